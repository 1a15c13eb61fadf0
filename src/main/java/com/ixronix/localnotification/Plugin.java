/*
 * Static entry points the Unity side calls, each using UnityPlayer.currentActivity as the context.
 * Three of them only forward to NotificationServices, which schedules alarms that start
 * NotificationService later; test instead posts a notification at once on the caller's thread,
 * with no alarm or service. test differs from the service in its id 20, an explicit intent to the
 * current activity class and the drawable name "app_icon", so its notification sits beside a
 * scheduled one rather than replacing it.
 */
package com.ixronix.localnotification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.UUID;

public class Plugin
{
	public static void ScheduleLocalNotification(
			String tickerText, 
			String title, 
			String content, 
			long delayMillis, 
			int repeat)
	{
		// Uses a fixed one-day interval; repeat 0 fires delayMillis from now, 1 treats delayMillis
		// as time since boot, 2 repeats daily; e.g. 3600000 with repeat 0 fires about an hour
		// after the call.
		NotificationServices.ScheduleLocalNotification(
				UnityPlayer.currentActivity, 
				tickerText, 
				title, 
				content, 
				delayMillis, 
				repeat);
	}
	
	public static void ScheduleLocalNotification2(
			String tickerText, 
			String title, 
			String content, 
			long delay, 
			long interval, 
			int repeat)
	{
		// interval is only used when repeat is 2, e.g. delay 60000 and interval 3600000 fire after
		// one minute and then hourly; any repeat other than 0, 1 or 2 schedules nothing.
		NotificationServices.ScheduleLocalNotification2(
				UnityPlayer.currentActivity, 
				tickerText, 
				title, 
				content, 
				delay, 
				interval, 
				repeat);
	}
	
	public static void CancelLocalNotification(String tickerText, 
			String title, 
			String content)
	{
		// The texts don't narrow the cancel: PendingIntent matching ignores extras, so this
		// cancels whichever alarm was last scheduled.
		NotificationServices.CancelLocalNotification(
				UnityPlayer.currentActivity, 
				tickerText, 
				title, 
				content);
	}
	
	public static void NotificationTest()
	{
		test("Text", "Title", "Content");
	}
	
	@SuppressLint("NewApi")
	public static void test(String tickerText, String contentTitle, String contentText)
	{
		NotificationManager mNotificationManager = (NotificationManager)
				UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();
		
		Context context = UnityPlayer.currentActivity.getApplicationContext();		
		int icon = getAppIcon(context);
		int number = 1;
		
		int notificationId = 20;
		int sdk = Build.VERSION.SDK_INT;
		if (sdk >= Build.VERSION_CODES.JELLY_BEAN)
		{
			Log.i("Sg", "Set notification for Android API " + sdk + " " + tickerText);			
			// Targets the running activity's own class rather than the launch intent, so a tap
			// returns to the activity class current at the time of this call.
			Intent notificationIntent = new Intent(UnityPlayer.currentActivity, UnityPlayer.currentActivity.getClass());
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Only this branch gives the activity, not the application context, to the
			// PendingIntent and builder; the random request code keeps each PendingIntent
			// separate.
			PendingIntent contentIntent = PendingIntent.getActivity(UnityPlayer.currentActivity, 
					UUID.randomUUID().hashCode(), notificationIntent, 0);
			
			Notification notification = new Notification.Builder(UnityPlayer.currentActivity)
				.setSmallIcon(icon)
				.setTicker(tickerText)
				.setContentTitle(contentTitle)
				.setContentText(contentText)
				.setPriority(Notification.PRIORITY_MAX)
				.setContentIntent(contentIntent)
				.setNumber(number)				
				.build();

			notification.flags |= Notification.FLAG_AUTO_CANCEL;	
			mNotificationManager.notify(notificationId, notification);
		}
		else if (sdk < Build.VERSION_CODES.JELLY_BEAN && sdk >= Build.VERSION_CODES.HONEYCOMB)
		{
			Intent notificationIntent = new Intent(UnityPlayer.currentActivity, UnityPlayer.currentActivity.getClass());
			PendingIntent contentIntent = PendingIntent.getActivity(context, 
					UUID.randomUUID().hashCode(), notificationIntent, 0);
			
			Notification notification = new Notification.Builder(context)
				.setSmallIcon(icon)
				.setTicker(tickerText)
				.setContentTitle(contentTitle)
				.setContentText(contentText)
				.setContentIntent(contentIntent)
				.setNumber(number)
				.getNotification();
			
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			mNotificationManager.notify(notificationId, notification);
		}
		else
		{
			Intent notificationIntent = new Intent(UnityPlayer.currentActivity, UnityPlayer.currentActivity.getClass());
			PendingIntent contentIntent = PendingIntent.getActivity(context, 
					UUID.randomUUID().hashCode(), notificationIntent, 0);
			
			Notification notification = new Notification();
			notification.icon = icon;
			notification.tickerText = tickerText;
			notification.when = System.currentTimeMillis();
			notification.number = number;
			notification.flags |= Notification.FLAG_AUTO_CANCEL; // Clear automatic
			// setLatestEventInfo supplies the title, text and tap action that the builder sets in
			// the newer branches.
			notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
			mNotificationManager.notify(notificationId, notification);
		}
	}
	
	/**
	 * @return The resource id of app icon
	 */
	public static int getAppIcon(Context context)
	{
		// Resolves the drawable "app_icon" by name; an id of 0 means it is missing.
		return getAppIcon(context, "app_icon");
	}
	
	/**
	 * @param resName The resource name of app icon
	 * @return The resource id of app icon
	 */
	public static int getAppIcon(Context context, String resName)
	{
		Resources resources = context.getResources();
		int iconId = resources.getIdentifier(resName, "drawable", context.getPackageName());
		Log.i("Sg", "Icon id(" + resName + "): " + iconId);
		return iconId;
	}
}
