/*
 * Checks that TalkingData's static readers get the manifest meta-data and version code from the
 * game activity, and fall back to "" and 0 when UnityPlayer.currentActivity is null.
 */
package com.beldaza.talkingdata;

import static org.junit.Assert.assertEquals;

import com.beldaza.sanguo.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataTest {
	@Test
	public void readsMetaDataAndVersionCodeThroughTheGameActivity() {
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("TD_APP_ID", TalkingData.readMetaData(TalkingData.TALKINGDATA_APPID_METANAME));
		assertEquals(1, TalkingData.readVersionCode());
	}

	@Test
	public void withoutTheGameActivityGivesEmptyAndZero() {
		// Clearing the field the readers use is what takes them down the fallback path.
		UnityPlayer.currentActivity = null;
		assertEquals("", TalkingData.readMetaData(TalkingData.TALKINGDATA_APPID_METANAME));
		assertEquals(0, TalkingData.readVersionCode());
	}
}
