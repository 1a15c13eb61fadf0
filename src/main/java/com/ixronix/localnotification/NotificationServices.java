package com.ixronix.localnotification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationServices
{	
	/**
	 * 86,400,000 ms; the int product fits, but a further factor such as 30 would overflow before
	 * widening to long.
	 */
	private static final long DAY = 1000 * 60 * 60 * 24;
	
	/**
	 * Schedule a local notification, repeating every day for repeat = 2
	 * @param tickerText Upper title text
	 * @param title Content title text
	 * @param content Content text
	 * @param delayMillis Delay or time to send (in unit: millis)
	 * @param repeat 0: once after delay, 1: once at elapsed time since boot, 2: daily
	 */
	public static void ScheduleLocalNotification(Activity activity, String tickerText, String title, String content, long delayMillis, int repeat)
	{
		ScheduleLocalNotification2(activity, tickerText, title, content, delayMillis, DAY, repeat);
	}
	
	/**
	 * Schedule a local notification for designated repeat interval
	 * @param tickerText Upper title text
	 * @param title Content title text
	 * @param content Content text
	 * @param delay Delay or time to send (in unit: millis)
	 * @param interval Repeat interval in millis, only works if repeat = 2
	 * @param repeat 0: once after delay, 1: once at elapsed time since boot, 2: designated interval
	 */
	public static void ScheduleLocalNotification2(Activity activity, String tickerText, String title, String content, long delay, long interval, int repeat)
	{
		Log.i("Sg", "ScheduleLocalNotification " + tickerText + ", " + title + ", " + content + ", " + delay + ", " + repeat);
		AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

		Intent intent = new Intent();
		intent.setClass(activity, NotificationService.class);
		intent.putExtra("tickerText", tickerText);
		intent.putExtra("contentTitle", title);
		intent.putExtra("contentText", content);
		// Extras are ignored when PendingIntents are matched, so every call shares this one with
		// request code 0, and a new alarm replaces the previous one; FLAG_UPDATE_CURRENT puts the
		// new texts in it.
		PendingIntent pIntent = PendingIntent.getService(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		switch(repeat)
		{
		// RTC does not wake the device, so the alert may fire late; case 1 takes an absolute time
		// since boot, not a delay; any other repeat value schedules nothing.
		case 0: manager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pIntent); break; // Once
		case 1: manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, delay, pIntent); break; // Elapsed time since boot
		case 2: manager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + delay, interval, pIntent); break; // Designated interval
		}
	}
	
	/**
	 * Cancel a local notification by designated parameters
	 */
	public static void CancelLocalNotification(Activity activity, String tickerText, String title, String content)
	{
		AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setClass(activity, NotificationService.class);
		intent.putExtra("tickerText", tickerText);
		intent.putExtra("contentTitle", title);
		intent.putExtra("contentText", content);
		PendingIntent pIntent = PendingIntent.getService(activity, 0, intent, 0);
		// Matching ignores extras, so any texts cancel the single pending alarm.
		manager.cancel(pIntent);
	}
}
