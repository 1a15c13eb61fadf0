/*
 * Checks Plugin's local notifications: the alarm that each repeat mode schedules, that cancelling
 * removes it, and what NotificationService posts when started with the alarm's intent. The game
 * activity is built before each test. Alarms are read back from Robolectric's AlarmManager shadow,
 * and posted notifications from the NotificationManager shadow by id. The alarm test compares each
 * newly scheduled alarm with the expected type, trigger time and repeat interval.
 */
package com.ixronix.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.beldaza.sanguo.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Reads the application's AlarmManager, which is the one Plugin schedules on, as the
		// assertions show.
		alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	private static Notification posted(int id) {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(id);
	}

	private static void assertAlarm(ScheduledAlarm alarm, int type, long triggerAt, long interval) {
		assertEquals(type, alarm.getType());
		// A tolerance of 1000 ms, because the test reads the clock before the call and Plugin
		// reads it again inside.
		assertEquals(triggerAt, alarm.getTriggerAtMs(), 1000);
		assertEquals(interval, alarm.getIntervalMs());
	}

	@Test
	public void schedulesOnceAtBootTimeDailyAndAtAGivenInterval() {
		long now = System.currentTimeMillis();
		Plugin.ScheduleLocalNotification("T", "Title", "Text", 5000, 0);
		// Mode 0 gives a one-off wall-clock alarm at now + 5000.
		assertAlarm(alarms.getNextScheduledAlarm(), AlarmManager.RTC, now + 5000, 0);
		Plugin.ScheduleLocalNotification("T", "Title", "Text", 5000, 1);
		// Mode 1 gives an elapsed-realtime wakeup whose trigger is the delay itself, 5000, not now
		// plus the delay.
		assertAlarm(alarms.getNextScheduledAlarm(), AlarmManager.ELAPSED_REALTIME_WAKEUP, 5000, 0);
		Plugin.ScheduleLocalNotification("T", "Title", "Text", 5000, 2);
		// Mode 2 repeats every 86400000 ms, which is 24 h.
		assertAlarm(alarms.getNextScheduledAlarm(), AlarmManager.RTC, now + 5000, 86400000L);
		Plugin.ScheduleLocalNotification2("T", "Title", "Text", 5000, 3600000L, 2);
		// ScheduleLocalNotification2 takes its repeat interval from the caller, here 3600000 ms (1
		// h).
		assertAlarm(alarms.getNextScheduledAlarm(), AlarmManager.RTC, now + 5000, 3600000L);
		Plugin.ScheduleLocalNotification("T", "Title", "Text", 5000, 3);
		// After mode 3 no alarm at all is left, so the alarms from the earlier calls are not kept
		// either.
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void cancelRemovesTheAlarmWhateverTheTexts() {
		Plugin.ScheduleLocalNotification("T", "Title", "Text", 5000, 2);
		// The texts given to cancel differ from the scheduled ones, yet the alarm still goes.
		Plugin.CancelLocalNotification("other", "texts", "given");
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void notificationTestPostsAtOnce() {
		Plugin.NotificationTest();
		Notification notification = posted(20);
		assertEquals("Title", shadowOf(notification).getContentTitle());
		assertEquals("Content", shadowOf(notification).getContentText());
	}

	@Test
	public void theAlarmPostsTheLatestTextsWhenTheGameIsNotRunningAndTapOpensTheGame() {
		Plugin.ScheduleLocalNotification("A", "Title A", "Text A", 5000, 2);
		Plugin.ScheduleLocalNotification("B", "Title B", "Text B", 5000, 2);
		// The intent saved in the alarm's PendingIntent is what Android would deliver to the
		// service when the alarm fires.
		Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		// With no game activity, the service takes its not-running path.
		UnityPlayer.currentActivity = null;
		NotificationService service = Robolectric.buildService(NotificationService.class, fired).create().get();
		assertEquals(Service.START_NOT_STICKY, service.onStartCommand(fired, 0, 1));
		Notification notification = posted(1);
		// Two schedules were made, and the notification carries the second one's texts.
		assertEquals("Title B", shadowOf(notification).getContentTitle());
		assertEquals("Text B", shadowOf(notification).getContentText());
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		// Tapping opens MainActivity with FLAG_ACTIVITY_SINGLE_TOP set.
		assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		// Below API 11 the texts and the tap are set on the plain notification.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 10);
		// A new start id, with SDK_INT forced to 10 through reflection, so the same intent goes
		// down the pre-API-11 path and again posts under id 1.
		service.onStartCommand(fired, 0, 2);
		notification = posted(1);
		assertEquals("Title B", shadowOf(notification).getContentTitle());
		tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
	}
}
