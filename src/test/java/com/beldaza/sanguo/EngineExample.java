package com.beldaza.sanguo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.beldaza.talkingdata.TalkingData;
import com.ixronix.localnotification.NotificationService;
import com.ixronix.localnotification.Plugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The start, not a test: Android (Robolectric here) launches MainActivity, and this does the
 * engine's part, calling from a thread of its own. The log shows what the engine receives (tag
 * Unity) and what the stand-ins were asked. Run:
 * mvn -B test -Dtest=EngineExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
	private final ExecutorService engine = Executors.newSingleThreadExecutor();

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		call(() -> { activity.setAppinfo(1001, 2002, true, false); return null; });
		call(() -> { activity.Login(); return null; });
		System.out.println("engine: GetLoginData() = " + call(activity::GetLoginData));
		call(() -> { activity.onSDKLoginInfo("r1", "Liu Bei", "12", 7, "Shu"); return null; });
		call(() -> { activity.BuyItemWithInfo("A1", 7, "r1", "Liu Bei", "12", 6f, "http://localhost/pay", "gift"); return null; });
		call(() -> { activity.ucSdkEnterUserCenter(); return null; });
		call(() -> { activity.tdat_onRegister("u1"); activity.tdat_createOrder("u1", "A1", 600, "CNY", "gold", "g60", 600, 1); activity.tdat_onCreateRole("Liu Bei"); activity.tdat_onCustEvent(3); return null; });
		call(() -> { activity.AddToClipBoard("gift code 42"); return null; });
		System.out.println("engine: TalkingData.readMetaData = " + call(() -> TalkingData.readMetaData(TalkingData.TALKINGAD_APPID_METANAME))
				+ ", readVersionCode = " + call(TalkingData::readVersionCode));
		call(() -> { Plugin.ScheduleLocalNotification("Sanguo", "Troops ready", "Your army is rested.", 60000, 0); return null; });

		// The alarm fires: Android starts NotificationService with the scheduled intent.
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		Robolectric.buildService(NotificationService.class, fired).create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		System.out.println("android: notification shown: "
				+ shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle());

		call(() -> { activity.SDKExit(); return null; });
	}

	// One engine call on the engine's thread, then the main looper runs what it posted.
	private <T> T call(Callable<T> call) throws Exception {
		T result = engine.submit(call).get();
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}
}
