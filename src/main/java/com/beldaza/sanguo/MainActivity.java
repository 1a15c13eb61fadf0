/*
 * Connects the game to the UC game SDK and to two TalkingData trackers, and reports SDK results
 * back through UnitySendMessage with fixed message names. onCreate reads the version code and
 * manifest meta-data and starts ad tracking. Initialize then starts TCAgent. setAppinfo stores the
 * game ID and log/debug flags that the UC SDK init uses, and every later re-init after a failed
 * init or a -10 code reuses them. SDK calls are posted to the main thread, and their callbacks
 * turn status codes into messages or hints. The isLogging and isStartPay flags let the login and
 * pay callbacks ignore a repeated exit code.
 */
package com.beldaza.sanguo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.beldaza.common.CommonActivity;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONObject;

/**
 * UnitySendMessage, ShowHint, ShowProgressDialog, HideProgressDialog and the context field are not
 * declared here, so they come from CommonActivity.
 */
public class MainActivity extends CommonActivity {
	
	// 剪切板。
	public static ClipboardManager clipboard = null;

	// 包版本号。
	public int packageVersionCode;
	
	// TalkingData 应用ID和渠道号。
	public final String TALKINGDATA_APPID_METANAME = "com.qh.talkingdata.appid";
	public final String TALKINGDATA_CHANNELID_METANAME = "com.qh.talkingdata.channelid";
	/**
	 * Filled in onCreate by readMetaData and passed to TCAgent.init in Initialize; null when the
	 * manifest lacks the key, "" when reading the meta-data throws.
	 */
	public String tdAppId;
	public String tdchannelId;
	
	// TalkingAD 应用ID和渠道号。
	public final String TALKINGAD_APPID_METANAME = "com.qh.talkingad.appid";
	public final String TALKINGAD_CHANNELID_METANAME = "com.qh.talkingad.channelid";
	/**
	 * Read the same way as the TalkingData pair, but used only in onCreate for
	 * TalkingDataAppCpa.init.
	 */
	public String tdadAppId;
	public String tdadChannelId;
	
	// TalkingData 初始化。
	public void initTalkingData() {
		// Relies on tdAppId and tdchannelId having been read in onCreate; if they were not, null
		// IDs are passed.
		TCAgent.init(this, tdAppId, tdchannelId);
	}
	
	// 日志记录。
	public void onLogLoginSucced(String userId, String method) {
	}
	
	/**
	 * This and the other onLog* methods have empty bodies, so calls to them record nothing in this
	 * class.
	 */
	public void onLogRegSucced(String userId, String method) {
	}
	
	public void onLogData(String key, String data) {
	}
	
	public void onLogChargeRequest(String orderId, String iapId,
            double currencyAmount, String currencyType, double virtualCurrencyAmount,
            String paymentType) {
	}
	
	public void onLogChargeSuccess(String orderId) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.i("Sg", "MainActivity.onCreate start.");	
		
		// 读取包版本号。
		packageVersionCode = readVersionCode();
		Log.i("Sg", "Package version code: " + packageVersionCode);
		
		// 读取TalkingData AppID 和 ChannelID。
		tdAppId = readMetaData(TALKINGDATA_APPID_METANAME);
		tdchannelId = readMetaData(TALKINGDATA_CHANNELID_METANAME);
		Log.i("Sg", "TalkingData appId: " + tdAppId + ", channelId: " + tdchannelId);

		// 读取TalkingData Ad AppID 和 ChannelID。
		tdadAppId = readMetaData(TALKINGAD_APPID_METANAME);
		tdadChannelId = readMetaData(TALKINGAD_CHANNELID_METANAME);
		Log.i("Sg", "TalkingData Ad tracking init. appId: " + tdadAppId +
				", channelId: " + tdadChannelId);
		
		// 初始化TalkingData Ad追踪。
		TalkingDataAppCpa.init(this.getApplicationContext(), tdadAppId, tdadChannelId);
		
		Log.i("Sg", "MainActivity.onCreate end.");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// TCAgent.onResume here and TCAgent.onPause in onPause mark the start and end of each
		// period the activity is in the foreground.
		TCAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * initUC has an empty body, so the UC SDK is set up only when setAppinfo or a re-init path
	 * calls setAppinfoConfig.
	 */
	@Override
	protected void Initialize() {
		// 初始化TalkingData。
		initTalkingData();

		// 初始化UC。
		initUC();
	}


	///////////////////////////////////////////////////////////////////
	/// UC
	///////////////////////////////////////////////////////////////////
	protected void initUC() {
	}
	
	// 退出sdk，最好在游戏的退出界面调用
	public void SDKExit() {
		Log.i("Sg", "Start SDK Exit");
		
		// Exit function should run in main thread.
		Handler mainHandler = new Handler(Looper.getMainLooper());
	     // exitSDK always runs on the main thread, whatever thread called SDKExit; codes other
	     // than -703 and -702 are only logged, and an exception from exitSDK is printed with no
	     // message sent.
	     mainHandler.post(new Runnable() {
	    	 @Override
			public void run() {
	    		 try {
					UCGameSDK.defaultSDK().exitSDK(MainActivity.this, new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							Log.i("Sg", "SDK Exit callback code = " + code + "\nmsg = " + msg);
							// -703: 继续游戏，不做处理；-702: SDK 已退出。
							if (-703 == code) {
							} else if (-702 == code) {
								
								// SDK 已退出，销毁悬浮按钮并通知游戏退出。
								ucSdkDestoryFloatButton();
								UnitySendMessage("QuitGame", "");
							} 
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	}
	     });
	}

	
	/**
	 * Set by setAppinfo: m_gameId goes into GameParamInfo, m_logOpen and m_debugMode are reused by
	 * every re-init, and m_cpId is only stored and logged.
	 */
	private int m_cpId;
	private int m_gameId;
	private boolean m_logOpen;
	private boolean m_debugMode;

	// 设置应用标识。
	public void setAppinfo(int cpId, int gameId, boolean logOpen, boolean debugMode) {
		Log.i("Sg", "setAppinfo <UC>. cpId: " + cpId + ", gameId: " + gameId +
				", logOpen: " + logOpen + ", debugMode: " + debugMode);
		
		m_cpId = cpId;
		m_gameId = gameId;
		m_logOpen = logOpen;
		m_debugMode = debugMode;
		
		// 配置应用标识。
		setAppinfoConfig(m_logOpen, m_debugMode);
	}

	// 设置应用标识, Private。
	private boolean isLogging = false;
	/**
	 * isStartPay is set by BuyItemWithInfo and cleared only by a -500 pay callback; isLogging is
	 * set by Login and cleared by each login callback.
	 */
	private boolean isStartPay = false;
	public void setAppinfoConfig(final boolean logOpen, final boolean debugMode) {
		Log.i("Sg", "set App Info Config UC");
		// The dialog is shown on the calling thread before the init is posted, and
		// HideProgressDialog is called only from the initSDK callback.
		ShowProgressDialog("提示", "正在初始化...");
		Log.i("Sg", this.toString());
		// SDK 初始化需在主线程执行。
		Handler mainHandler = new Handler(Looper.getMainLooper());
	     mainHandler.post(new Runnable() {
	    	 @Override
			public void run() {
	    		 Log.i("Sg", "UCGameSDK initing...");
	    		 
	    		 try {
	    			 // 创建游戏信息参数对象。
					GameParamInfo gpi = new GameParamInfo();
					// 设置游戏ID。
					gpi.setGameId(m_gameId);

					// For example, logOpen true gives DEBUG and false gives ERROR; debugMode is
					// passed to initSDK unchanged.
					UCLogLevel level = logOpen ? UCLogLevel.DEBUG : UCLogLevel.ERROR;
					
					// 创建功能设置参数对象。
					FeatureSwitch fSwitch = new FeatureSwitch(
							// 是否在二次登录时显示登录框。
							false, 
							// 是否使用SDK内建的文本框。
							false 
			                );
					gpi.setFeatureSwitch(fSwitch);
					// Orientation, logout listener and login UI style are all applied before
					// initSDK is called in the same posted task.
					UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
					UCGameSDK.defaultSDK().setLogoutNotifyListener(logoutListener);
					Log.i("Sg", "m_cpId = " + m_cpId + "\n" +
							"m_gameId = " + m_gameId + "\n" +
							"logOpen = " + logOpen + "\n" +
							"debugMode = " + debugMode);
					UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
					UCGameSDK.defaultSDK().initSDK(MainActivity.this, level, debugMode, gpi, 
			                new UCCallbackListener<String>() {
								@Override
								public void callback(int statusCode, String result) {
									HideProgressDialog();
									Log.i("Sg", "UCGameSDK Init callBack msg:" + result + ", code:" + statusCode);
									if (statusCode == 0) {
										ShowHint("初始化成功");

										// Both calls share one try, so if createFloatButton
										// throws, showFloatButton is skipped and the error is only
										// logged.
										try {
											ucSdkCreateFloatButton();
											showFloatButton();
										} catch (Exception e) {
											e.printStackTrace();
											Log.e("Sg", e.getMessage());
										}
									} else {
										
										// 初始化失败，重新进行初始化，防止后续整个流程无法进行。
										Log.e("Sg", "UCGameSDK Init failed.");
										// The retry below uses the stored m_logOpen and
										// m_debugMode fields, not this call's arguments, and each
										// failed callback starts another full init with a new
										// progress dialog.
										ShowHint("初始化失败");

										// 重新配置应用标识。
										setAppinfoConfig(m_logOpen, m_debugMode);
									}
								}
							});

				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
					Log.e("Sg", e.toString());
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("Sg", e.toString());
				}
		         // Logged once initSDK returns or its exception is caught, so it says nothing
		         // about the result the callback reports.
		         Log.i("Sg", "UCGameSDK inited.");
	    	}
	     });
	}

	// SDK 账号退出通知，仅记录日志。
	UCCallbackListener<String> logoutListener = new UCCallbackListener<String>() {
		// Registered in setAppinfoConfig; an account logout from the SDK only produces this log
		// entry and sends no message.
		@Override
		public void callback(int statuscode, String data) {
			Log.i("Sg", "SDK退出账号了 statuscode = " + statuscode + "\ndata = " + data);
		}
	};

	
	public void onSDKLoginInfo(String roleId, String roleName, String level, int zoneId,
			String zoneName) {
		Log.i("Sg", "onSDKLoginInfo(roleId=\"" + roleId
				+ "\", roleName=\"" + roleName
				+ "\", level=\"" + level
				+ "\", zoneId=\"" + zoneId
				+ "\", zoneName=\"" + zoneName + "\")");

		try {
			// The level argument is sent under the key "roleLevel" and zoneId as a number. For
			// example, roleId "r1", level "12" and zoneId 3 give
			// {"roleId":"r1","roleName":...,"roleLevel":"12","zoneId":3,"zoneName":...}.
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", roleId);
			jsonExData.put("roleName", roleName);
			jsonExData.put("roleLevel", level);
			jsonExData.put("zoneId", zoneId);
			jsonExData.put("zoneName", zoneName);
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Sg", e.getMessage());
		}
	}

	// 登录。
	public void Login()
	{
		Log.i("Sg", "Start Login UC");
		
		// Set before the login UI opens and cleared on every callback path, so only the first -600
		// after a Login call sends LoginExit.
		isLogging = true;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().login(MainActivity.this, new UCCallbackListener<String>() {
						@Override
						public void callback(int statusCode, String result) {
							Log.i("Sg", "login callback. statusCode: " + statusCode + ", result: " + result);
							// 0 sends LoginSuccess, -600 sends LoginExit, -10 sends LoginFailed
							// with "NoInit" and re-initialises the SDK, and any other code sends
							// LoginFailed with an empty string. The login itself is not retried
							// here.
							switch (statusCode) {
								case 0:
									isLogging = false;
									UnitySendMessage("LoginSuccess", "");
									break;
		
								case -600:
									// A second -600 for the same login finds the flag already
									// cleared and is only logged.
									if (isLogging) {
										isLogging = false;
										// 用户退出登录。
										UnitySendMessage("LoginExit", "");
									} else {
										Log.i("Sg", "Login Exit!!Shit it's return twice!");
									}
									break;
									
								case -10:
									UnitySendMessage("LoginFailed", "NoInit");
									setAppinfoConfig(m_logOpen, m_debugMode);
									isLogging = false;
									break;
									
								default:
									isLogging = false;
									UnitySendMessage("LoginFailed", "");
									break;
							}
							
						}
					});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();			
				}
			}
		});
	}
	
	// 重新登录。
	public void ReLogin() {
		Log.i("Sg", "ReLogin");
		// Identical to Login; the current SDK session is not ended first.
		Login(); 
	}

	// 注销。
	public void Logout() {
		// Only logs; nothing is called on the SDK, so the SDK session is left as it was.
		Log.i("Sg", "Logout");
	}

	//获取登录的SessionId。
	public String GetLoginData() {
		// Returns whatever session ID the UC SDK currently holds, so the value depends on a login
		// having succeeded.
		return UCGameSDK.defaultSDK().getSid();
	}

	public void BuyItemWithInfo(final String orderId, int serverId, final String roleId, final String roleName,
			final String grade, final float amount, final String url, final String extraInfo) {

		// serverId appears only in this log; it is not passed into PaymentInfo.
		Log.i("Sg", "BuyItemWithInfo(" + orderId + ", " + serverId + ", " + roleId
				+ ", " + roleName + ", " + grade + ", " + amount + ", " + url + ", " + extraInfo);

		isStartPay = true;

		// 支付需在主线程执行。
		Handler mainHandler = new Handler(Looper.getMainLooper());
	     mainHandler.post(new Runnable() {
	    	 @Override
			public void run() {
	 		
	    		// UC支付。
					PaymentInfo pInfo = new PaymentInfo();
					// 设置是否允许连续支付。
					pInfo.setAllowContinuousPay(true);					
					// 设置CP透传的订单号。
					pInfo.setTransactionNumCP(orderId);
					// 设置角色ID。
					pInfo.setRoleId(roleId);
					// 设置角色名。
					pInfo.setRoleName(roleName);
					// 设置角色等级。
					pInfo.setGrade(grade);
					// 设置充值地址。
					pInfo.setNotifyUrl(url);
					pInfo.setAmount(amount);
					pInfo.setCustomInfo(extraInfo);
					
					// Only UCCallbackListenerNullException is caught around pay; other exceptions
					// are not caught in this method.
					try {

						// 跳转支付。
						UCGameSDK.defaultSDK().pay(context, pInfo, 
								new UCCallbackListener<OrderInfo>() {
									@Override
									public void callback(int statusCode, OrderInfo result) {
										Log.i("Sg", "Pay callback. statusCode: " + statusCode + ", result: " + result);
										// Built as status code, "$", orderId, ":", amount, ":",
										// pay way name. For example, code 0, orderId "A1", order
										// amount 6.0 and pay way "X" give "0$A1:6.0:X". With a
										// null result and amount 6.0 the message is
										// "-500$A1:6.0:", using the requested amount and an empty
										// pay way.
										String payMessage = "" + statusCode;
										if (result != null) {
											payMessage += ("$" + orderId + ":" + result.getOrderAmount() + ":" +
													result.getPayWayName());
										} else {
											payMessage += ("$" + orderId + ":" + amount + ":");
										}

										Log.i("Sg", "Pay message: " + payMessage);
										// -500 is reported only while isStartPay is set and clears
										// it; because only this branch clears the flag, a 0 or
										// failure code leaves it set until a -500 arrives.
										if (statusCode == -500) {
											if (isStartPay) {
												isStartPay = false;
												// 支付退出。
												UnitySendMessage("PayReturn", payMessage);
											} else {
												Log.i("Sg", "Shit! this SDK is fucking kidding me!!");
											}
										} else {
											// Success sends the same PayReturn message name as an
											// exit, so the receiver can tell them apart only by
											// the status code at the start of payMessage. Other
											// codes show a hint and send no message.
											if (statusCode == 0) {
									        	// 已经支付（不一定充值到账）。
												UnitySendMessage("PayReturn", payMessage);
											} else {
									        	// 支付失败。
												ShowHint("购买失败 错误码:" + statusCode);
											}
										}
									}
								});
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();			
					}
	    	}
	     });
	}


	public void ucSdkEnterUserCenter() {
		Log.i("Sg", "ucSdkEnterUserCenter");
		
		// 用户中心需在主线程打开。
		Handler mainHandler = new Handler(Looper.getMainLooper());
	     mainHandler.post(new Runnable() {
	    	 @Override
			public void run() {
	 		
				try {
					// Non-zero codes: -11 shows a hint, -10 re-initialises the SDK with the stored
					// flags, and any other code is ignored.
					UCGameSDK.defaultSDK().enterUserCenter(context, new UCCallbackListener<String>() {
						@Override
						public void callback(int statusCode, String result) {
							Log.i("Sg", "ucSdkEnterUserCenter callback. statusCode: " + statusCode + ", result: " + result);
							if (statusCode != 0) {
								if (statusCode == -11) {
									ShowHint("请先登录平台");
								} else if (statusCode == -10) {
									// 重新配置应用标识。
									setAppinfoConfig(m_logOpen, m_debugMode);
								}
							}
						}
					});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}

	    	}
	     });
	}

	//创建浮动按钮
	private void ucSdkCreateFloatButton() throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		Log.i("Sg", "ucSdkCreateFloatButton");
		// The callback only logs; the declared exceptions pass to the caller, which is the initSDK
		// success callback that catches them.
		UCGameSDK.defaultSDK().createFloatButton(this,new UCCallbackListener<String>(){
			@Override
			public void callback(int statuscode, String data) {
				Log.i("Sg", "ucSdkCreateFloatButton callback. statuscode: " + statuscode + ", data: " + data);
			}
		});
	}

	//将悬浮窗设置为显示
	private void showFloatButton() {
		Log.i("Sg", "showFloatButton");
		try {
			// Called only from the initSDK success callback, after createFloatButton has returned
			// without throwing.
			UCGameSDK.defaultSDK().showFloatButton(this, 0, 100, true);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
    
    //销毁悬浮按钮
	private void ucSdkDestoryFloatButton() {
		Log.i("Sg", "ucSdkDestoryFloatButton");
		// Called from SDKExit when the exit callback reports -702.
		UCGameSDK.defaultSDK().destoryFloatButton(this);
	}

    
    public static void alert(MainActivity activity, String title, String message) {
        // The dialog cannot be cancelled, so only the OK button, which has no listener, closes it.
        new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setCancelable(false)
            .create()
            .show();
    }
	

	///////////////////////////////////////////////////////////////////
	/// Utils methods
	///////////////////////////////////////////////////////////////////

	// 读取配置在AndroidManifest.xml中的Meta-Data属性值。
	public String readMetaData(String name) {
		String s;
		try
		{
		    // Any exception makes this method return "", including the NullPointerException thrown
		    // when the manifest has no meta-data at all.
		    ApplicationInfo appInfo = this.getPackageManager()
		            .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		    // Bundle.getString returns null when the key is absent, so the caller can get null as
		    // well as "".
		    s = appInfo.metaData.getString(name);
			Log.i("Sg", "MainActivity.readMetaData " + name + ", " + s);
		}
		catch (Exception ex)
		{
			Log.e("Sg", "Read meta-data fail. name: " + name);
			ex.printStackTrace();
			s = "";
		}
		return s;
	}
	
	// 读取应用版本号。
	private int readVersionCode() {
		// Returns 0 when package info cannot be read, so 0 means "unknown" to callers such as
		// onCreate.
		int reVal = 0;
		try {
			PackageManager manager = this.getPackageManager();  
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);    
			Log.i("Sg", "Version code: " + info.versionCode);
			reVal = info.versionCode;
		} catch (Exception e) {
			Log.e("Sg", "Read version code fail. " + e.getMessage());
			e.printStackTrace();
		}
		
		return reVal;
	}
	
	
	// ###################################################
	// TalkingData Ad API
	// ###################################################
	public void tdat_onRegister(String inID) {
		Log.i("Sg", "MainActivity.tdat_onRegister " + inID);
		// This and the other tdat_ methods log and then pass their arguments to TalkingDataAppCpa
		// unchanged.
		TalkingDataAppCpa.onRegister(inID);
	}
	
	public void tdat_onLogin(String inID) {
		Log.i("Sg", "MainActivity.tdat_onLogin " + inID);
		TalkingDataAppCpa.onLogin(inID);
	}
	
	public void tdat_createOrder(
			String accountID,
			String orderID,
			int totalPrice,
			String currencyType,
			String category,
			String itemID,
			int itemPrice,
			int itemCount) {
		Log.i("Sg", "MainActivity.tdat_createOrder " + accountID + ", " +
				orderID + ", " +
				totalPrice + ", " +
				currencyType + ", " +
				category + ", " +
				itemID + ", " +
				itemPrice + ", " +
				itemCount);
		// Builds a one-item order. totalPrice is not checked against itemPrice times itemCount, so
		// itemPrice 6 with count 2 should come with totalPrice 12 from the caller.
		Order order = Order.createOrder(orderID, totalPrice, currencyType);
		order.addItem(category, itemID, itemPrice, itemCount);
		TalkingDataAppCpa.onPlaceOrder(accountID, order);
	}
	
	public void tdat_onOrderPaySucc(String accountID, String orderID, int totalPrice, String currencyType, String payType) {
		Log.i("Sg", "MainActivity.tdat_onOrderPaySucc " + accountID + ", " +
				orderID + ", " +
				totalPrice + ", " +
				currencyType + ", " +
				payType);
		TalkingDataAppCpa.onOrderPaySucc(accountID, orderID, totalPrice, currencyType, payType);
	}
	
	public void tdat_onCreateRole(String roleName) {
		Log.i("Sg", "MainActivity.tdat_onCreateRole " + roleName);
		TalkingDataAppCpa.onCreateRole(roleName);
	}
	
	public void tdat_onPay(String itemName, String orderID, int amount, String currency, String payment) {
		Log.i("Sg", "MainActivity.tdat_onPay " + itemName + ", " +
				orderID + ", " +
				amount + ", " +
				currency + ", " +
				payment);
		TalkingDataAppCpa.onPay(itemName, orderID, amount, currency, payment);
	}
	
	public void tdat_onCustEvent(int eventID) {
		Log.i("Sg", "MainActivity.tdat_onCustEvent " + eventID);
		// IDs 1 to 10 each map to the matching onCustEvent method; any other ID is only logged.
		switch(eventID) {
		case 1:
			TalkingDataAppCpa.onCustEvent1();
			break;
		case 2:
			TalkingDataAppCpa.onCustEvent2();
			break;
		case 3:
			TalkingDataAppCpa.onCustEvent3();
			break;
		case 4:
			TalkingDataAppCpa.onCustEvent4();
			break;
		case 5:
			TalkingDataAppCpa.onCustEvent5();
			break;
		case 6:
			TalkingDataAppCpa.onCustEvent6();
			break;
		case 7:
			TalkingDataAppCpa.onCustEvent7();
			break;
		case 8:
			TalkingDataAppCpa.onCustEvent8();
			break;
		case 9:
			TalkingDataAppCpa.onCustEvent9();
			break;
		case 10:
			TalkingDataAppCpa.onCustEvent10();
			break;
		}
	}


	
	public static int getAndroidSDKVersion() {
		int version = 0;
		try {
			// Returns Build.VERSION.SDK_INT, boxed and then unboxed back to int.
			version = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
		} catch (NumberFormatException e) {
			Log.d("error", e.toString());
		}
		return version;
	}
	
    private android.os.Handler handler = new android.os.Handler();
	@SuppressLint("NewApi")
	public void AddToClipBoard(final String inputStr) {
		// Gives the calling thread a Looper if it has none, so this can be called from a thread
		// that lacks one; only that Looper is quit at the end.
		boolean prepared = Looper.myLooper() == null;
		if (prepared) {
			Looper.prepare();
		}
		// Below HONEYCOMB, the text is set through the activity's context with setText. From
		// HONEYCOMB up, a plain-text ClipData with a null label is set through the application
		// context. Either way, the manager is kept in the static clipboard field, which all
		// instances share.
		if (getAndroidSDKVersion() < android.os.Build.VERSION_CODES.HONEYCOMB) {
			clipboard = (ClipboardManager)(this.context.getSystemService(Context.CLIPBOARD_SERVICE));
			clipboard.setText(inputStr);
		} else {
			clipboard = (ClipboardManager) context.getApplicationContext()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText(null, inputStr));
		}
		if (prepared) {
			Looper.myLooper().quit();
		}
	}

}
