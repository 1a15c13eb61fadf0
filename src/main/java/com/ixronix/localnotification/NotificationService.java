/*
 * Posts one notification built from the "tickerText", "contentTitle" and "contentText" extras of
 * each start intent, which NotificationServices delivers through an AlarmManager PendingIntent,
 * and then stops itself. It builds the notification one of three ways by SDK level:
 * Notification.Builder.build from API 16, Builder.getNotification from API 11 to 15, and the
 * field-based Notification with setLatestEventInfo below that. All three post under the same id,
 * auto-cancel on tap and open the app's launch activity.
 */
package com.ixronix.localnotification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.UUID;

public class NotificationService extends Service
{
	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	@SuppressLint("NewApi")
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// A missing extra reads as null and is passed on as such.
		CharSequence tickerText = intent.getStringExtra("tickerText");
		CharSequence contentTitle = intent.getStringExtra("contentTitle");
		CharSequence contentText = intent.getStringExtra("contentText");
		long when = System.currentTimeMillis();
		
		Context context = getApplicationContext();	
		// Looks up the drawable "ic_launcher" by name; 0 means none was found.
		int icon = getAppIcon(context);
		int number = 1;
		
		// Fixed id: each new alarm replaces the notification still shown from the previous one
		// instead of stacking a second.
		int notificationId = 1;		
		int sdk = Build.VERSION.SDK_INT;
		if (sdk >= Build.VERSION_CODES.JELLY_BEAN)
		{
			Log.i("Sg", "Set notification for Android API " + sdk + " " + tickerText);	
			// Posted from this service's own context, so it works when the game is not running;
			// tapping opens the game's launcher activity, and SINGLE_TOP reuses it when it is
			// already on top.
			Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// A random request code keeps this PendingIntent from matching an earlier one, which
			// with flags 0 would otherwise be handed back unchanged.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 
					UUID.randomUUID().hashCode(), notificationIntent, 0);
			
			Notification notification = new Notification.Builder(context)
				.setSmallIcon(icon)
				.setTicker(tickerText)
				.setContentTitle(contentTitle)
				.setContentText(contentText)
				.setPriority(Notification.PRIORITY_MAX)
				.setContentIntent(contentIntent)
				.setNumber(number)				
				.build();

			// Removes the notification from the tray once the user taps it.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			mNotificationManager.notify(notificationId, notification);
		}
		else if (sdk < Build.VERSION_CODES.JELLY_BEAN && sdk >= Build.VERSION_CODES.HONEYCOMB)
		{
			Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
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
		else // Below API 11
		{
			Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
			PendingIntent contentIntent = PendingIntent.getActivity(context, 
					UUID.randomUUID().hashCode(), notificationIntent, 0);

			Notification notification = new Notification();
			notification.icon = icon;
			notification.tickerText = tickerText;
			notification.when = System.currentTimeMillis();
			notification.number = number;
			notification.flags |= Notification.FLAG_AUTO_CANCEL; // Clear automatic
			notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
			mNotificationManager.notify(notificationId, notification);
		}
		
		// The job is done: not sticky, so the system never restarts it with a null intent.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{	
		// Binding is not offered; the service is only started.
		return null;
	}
	
	/**
	 * @return The resource id of app icon
	 */
	public static int getAppIcon(Context context)
	{
		// Plugin uses "app_icon" instead, so the two can show different icons.
		return getAppIcon(context, "ic_launcher");
	}
	
	/**
	 * @param resName The resource name of app icon
	 * @return The resource id of app icon
	 */
	public static int getAppIcon(Context context, String resName)
	{
		Resources resources = context.getResources();
		// getIdentifier resolves a resource name at run time and returns 0 when the package has no
		// drawable of that name.
		int iconId = resources.getIdentifier(resName, "drawable", context.getPackageName());
		Log.i("Sg", "Icon id(" + resName + "): " + iconId);
		return iconId;
	}
}
