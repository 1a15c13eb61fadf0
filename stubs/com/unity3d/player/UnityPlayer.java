// Stand-in for Unity's player (com.unity3d.player.UnityPlayer): the engine does not run here, so a
// message sent to it is logged (tag "Unity") as the engine would receive it.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	// The activity the game runs in; UnityPlayerActivity sets it when it is created.
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String arg)
	{
		Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(\"" + arg + "\")");
	}
}
