// Stand-in for the UC game SDK (sign-in, pay, user centre, float button, exit): no UI and no server.
// It answers each listener at once on the calling thread and logs each call (tag "UCGameSDK").
// Init succeeds; login starts a new session once initialised; pay is never made (-500, the pay
// screen left); exit is confirmed (-702).
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class UCGameSDK
{
	private static final String TAG = "UCGameSDK";

	static UCGameSDK sdk = new UCGameSDK();

	private boolean initialised;
	private String sid;
	private UCOrientation orientation;
	private UCLoginFaceType loginFaceType;
	UCCallbackListener<String> logoutListener;

	protected UCGameSDK()
	{
	}

	public static UCGameSDK defaultSDK()
	{
		return sdk;
	}

	public void setOrientation(UCOrientation orientation)
	{
		Log.i(TAG, "setOrientation " + orientation);
		this.orientation = orientation;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
	{
		Log.i(TAG, "setLogoutNotifyListener");
		logoutListener = listener;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType)
	{
		Log.i(TAG, "setLoginUISwitch " + loginFaceType);
		this.loginFaceType = loginFaceType;
	}

	public void initSDK(Context context, UCLogLevel level, boolean debugMode, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		check(listener);
		Log.i(TAG, "initSDK " + info + ", level=" + level + ", debugMode=" + debugMode
				+ ", orientation=" + orientation + ", loginUI=" + loginFaceType);
		initialised = true;
		listener.callback(0, "init succeeded");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		check(listener);
		Log.i(TAG, "login");
		if (!initialised)
		{
			listener.callback(-10, "not initialised");
			return;
		}
		// The session id is a random UUID made here on each successful login, where the real SDK
		// gets one from UC's server; getSid returns null until the first login and then the latest
		// id.
		sid = UUID.randomUUID().toString();
		listener.callback(0, sid);
	}

	public String getSid()
	{
		return sid;
	}

	public void submitExtendData(String type, JSONObject data)
	{
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException
	{
		check(listener);
		Log.i(TAG, "pay " + info);
		listener.callback(-500, null);
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException
	{
		check(listener);
		Log.i(TAG, "enterUserCenter");
		listener.callback(!initialised ? -10 : sid == null ? -11 : 0, "");
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		check(listener);
		Log.i(TAG, "exitSDK");
		listener.callback(-702, "exit confirmed");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException
	{
		// After the null check this only logs: no floating button is created and the listener is
		// never called, where the real SDK puts a floating button over the activity.
		check(listener);
		Log.i(TAG, "createFloatButton");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException
	{
		Log.i(TAG, "showFloatButton x=" + x + ", y=" + y + ", visible=" + visible);
	}

	public void destoryFloatButton(Activity activity)
	{
		Log.i(TAG, "destoryFloatButton");
	}

	private static void check(UCCallbackListener<?> listener) throws UCCallbackListenerNullException
	{
		if (listener == null)
		{
			throw new UCCallbackListenerNullException("listener is null");
		}
	}
}
