/*
 * Reads configuration from the package of the activity Unity currently holds: a string entry from
 * the manifest's application meta-data, looked up by a name such as one of the key constants, and
 * the installed version code. Both lookups catch every exception, log it under the tag "Sg" and
 * return a fallback, so callers never see a failure, only an empty string or 0.
 */
package com.beldaza.talkingdata;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class TalkingData
{
	// TalkingAD AppID & Channel
	public static final String TALKINGAD_APPID_METANAME = "com.qh.talkingad.appid";
	public static final String TALKINGAD_CHANNELID_METANAME = "com.qh.talkingad.channelid";
	
	// TalkingData AppID & Channel
	public static final String TALKINGDATA_APPID_METANAME = "com.qh.talkingdata.appid";
	public static final String TALKINGDATA_CHANNELID_METANAME = "com.qh.talkingdata.channelid";
	
	/**
	 * Read meta-data by name
	 * @param name Meta-data name
	 * @return Meta-data value
	 */
	public static String readMetaData(final String name)
	{
		// Returned when the lookup throws, for example when the manifest has no meta-data at all
		// so metaData is null; a key that is absent from existing meta-data instead gives null
		// from getString.
		String value = "";
		try 
		{
			ApplicationInfo acInfo = UnityPlayer.currentActivity.getPackageManager()
					.getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
			value = acInfo.metaData.getString(name);
			Log.i("Sg", "MainActivity.readMetaData " + name + ", " + value);
		} 
		catch (Exception e)
		{
			Log.e("Sg", "Read meta-data fail. name: " + name);
			e.printStackTrace();	
		}
		return value;
	}
	
	public static int readVersionCode()
	{
		int code = 0;
		try
		{
			PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();     
		    PackageInfo packInfo = packageManager.getPackageInfo(UnityPlayer.currentActivity.getPackageName(),0);
		    Log.i("Sg", "Version code: " + packInfo.versionCode);
		    code = packInfo.versionCode;
		}
		catch (Exception e) 
		{
			Log.e("Sg", "Read version code fail. " + e.getMessage());
			e.printStackTrace();
		}		
		return code;
	}
}
