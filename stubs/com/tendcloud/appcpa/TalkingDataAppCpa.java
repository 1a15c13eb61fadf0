// Stand-in for TalkingData's ad tracking (com.tendcloud.appcpa.TalkingDataAppCpa): there is no
// server here, so each event is logged (tag "TalkingDataAppCpa") with all its data, under the app
// id and channel given to init.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa
{
	private static String appId;
	private static String channelId;

	public static void init(Context context, String appId, String channelId)
	{
		TalkingDataAppCpa.appId = appId;
		TalkingDataAppCpa.channelId = channelId;
		log("init", context.getPackageName());
	}

	public static void onRegister(String accountId)
	{
		log("onRegister", accountId);
	}

	public static void onLogin(String accountId)
	{
		log("onLogin", accountId);
	}

	public static void onPlaceOrder(String accountId, Order order)
	{
		log("onPlaceOrder", accountId + " " + order);
	}

	public static void onOrderPaySucc(String accountId, String orderId, int amount, String currency, String payType)
	{
		log("onOrderPaySucc", accountId + " " + orderId + " " + amount + " " + currency + " " + payType);
	}

	public static void onCreateRole(String roleName)
	{
		log("onCreateRole", roleName);
	}

	public static void onPay(String itemName, String orderId, int amount, String currency, String payment)
	{
		log("onPay", itemName + " " + orderId + " " + amount + " " + currency + " " + payment);
	}

	public static void onCustEvent1()
	{
		log("onCustEvent1", "");
	}

	public static void onCustEvent2()
	{
		log("onCustEvent2", "");
	}

	public static void onCustEvent3()
	{
		log("onCustEvent3", "");
	}

	public static void onCustEvent4()
	{
		log("onCustEvent4", "");
	}

	public static void onCustEvent5()
	{
		log("onCustEvent5", "");
	}

	public static void onCustEvent6()
	{
		log("onCustEvent6", "");
	}

	public static void onCustEvent7()
	{
		log("onCustEvent7", "");
	}

	public static void onCustEvent8()
	{
		log("onCustEvent8", "");
	}

	public static void onCustEvent9()
	{
		log("onCustEvent9", "");
	}

	public static void onCustEvent10()
	{
		log("onCustEvent10", "");
	}

	private static void log(String event, String data)
	{
		Log.i("TalkingDataAppCpa", "[" + appId + "/" + channelId + "] " + event + " " + data);
	}
}
