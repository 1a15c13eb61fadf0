// Stand-in for TalkingData's session tracker (com.tendcloud.tenddata.TCAgent): there is no server
// here, so each call is logged (tag "TCAgent") with its data, under the app id and channel given
// to init.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TCAgent
{
	private static String appId;
	private static String channelId;

	public static void init(Context context, String appId, String channelId)
	{
		TCAgent.appId = appId;
		TCAgent.channelId = channelId;
		log("init", context.getPackageName());
	}

	public static void onResume(Activity activity)
	{
		log("onResume", activity.getLocalClassName());
	}

	public static void onPause(Activity activity)
	{
		log("onPause", activity.getLocalClassName());
	}

	private static void log(String event, String data)
	{
		Log.i("TCAgent", "[" + appId + "/" + channelId + "] " + event + " " + data);
	}
}
