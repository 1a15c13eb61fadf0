/*
 * Drives MainActivity under Robolectric and checks what it does through what reaches the log,
 * toasts, dialogs and the clipboard, since the UC SDK, TalkingData and Unity classes used here log
 * each call instead of acting. Before each test, setUp installs a fresh UCGameSDK and then builds
 * the activity, so no init flag or session carries over from an earlier test. sent() reads what
 * reached the engine from the "Unity" log tag. idle() runs what was posted to the main looper.
 * fromEngine makes a call from a second thread, as the engine does. A FakeSDK.use call partway
 * through a test changes how the next SDK call answers.
 */
package com.beldaza.sanguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import cn.uc.gamesdk.FakeSDK;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so a test can drive the activity's lifecycle further, as the start-up test does with
	 * pause().
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// An anonymous subclass, because the UCGameSDK constructor is protected and this test is
		// in another package. A fresh instance starts uninitialised with no session. It is
		// installed before the activity is built, so everything the activity does with the SDK
		// from start-up on reaches this instance.
		FakeSDK.use(new UCGameSDK() {});
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Messages come back in the order they were logged, so tests can compare whole call sequences
	 * with a list.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	// What the engine received.
	static List<String> sent() {
		List<String> messages = new ArrayList<String>();
		// Strips the prefix every Unity message carries: a message logged as UnitySendMessage
		// SDKManager.LoginSuccess("") is kept as LoginSuccess("").
		for (String message : logs("Unity")) {
			messages.add(message.replace("UnitySendMessage SDKManager.", ""));
		}
		return messages;
	}

	static void idle() {
		// Runs what runOnUiThread calls from other threads have queued on the main looper. Without
		// this, a test would assert before that work had run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Runs a call on a thread of its own, as the engine does, and fails with what it threw.
	static void fromEngine(final Runnable call) throws Throwable {
		// A one-element array lets the inner Runnable hand the throwable out, because a captured
		// local must be final.
		final Throwable[] thrown = new Throwable[1];
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					call.run();
				} catch (Throwable e) {
					thrown[0] = e;
				}
			}
		});
		thread.start();
		// Joining before the check means thrown[0] has been written and is visible to this thread.
		thread.join();
		if (thrown[0] != null) {
			// Rethrowing on the test thread makes an assertion or exception raised inside the call
			// fail the test, instead of being lost with the thread.
			throw thrown[0];
		}
		// Runs only after the call has returned, so UI work the call posted is finished before the
		// caller asserts.
		idle();
	}

	private void initUC() {
		// The second argument becomes the game id: the init log in the next test reads gameId=22.
		// idle() then lets init's posted steps run to the end.
		activity.setAppinfo(11, 22, false, false);
		idle();
	}

	@Test
	public void startUpReadsTheManifestAndStartsBothTrackersOnce() {
		assertEquals(1, activity.packageVersionCode);
		assertEquals(Arrays.asList("[TDAD_APP_ID/TDAD_CHANNEL] init com.beldaza.sanguo"),
				logs("TalkingDataAppCpa"));
		// The TCAgent onPause entry appears only once the activity is paused. Each tracker shows
		// exactly one init entry.
		controller.pause();
		assertEquals(Arrays.asList("[TD_APP_ID/TD_CHANNEL] init com.beldaza.sanguo",
				"[TD_APP_ID/TD_CHANNEL] onResume MainActivity",
				"[TD_APP_ID/TD_CHANNEL] onPause MainActivity"), logs("TCAgent"));
	}

	@Test
	public void setAppinfoFromTheEngineShowsProgressThenInitsAndShowsTheFloatButton() throws Throwable {
		fromEngine(new Runnable() {
			@Override
			public void run() {
				activity.setAppinfo(11, 22, true, false);
			}
		});
		// The progress dialog is the latest dialog. It appears among the shown dialogs but is no
		// longer showing, so init both showed it and hid it.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(ShadowDialog.getShownDialogs().contains(progress));
		assertFalse(progress.isShowing());
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
		// The initSDK entry already reports orientation=LANDSCAPE and loginUI=USE_WIDGET, which
		// proves both were set before init. The float button is created and shown only after init.
		assertEquals(Arrays.asList("setOrientation LANDSCAPE", "setLogoutNotifyListener",
				"setLoginUISwitch USE_WIDGET",
				"initSDK gameId=22, loginFaceOnRelogin=false, builtInTextBox=false, level=DEBUG, "
						+ "debugMode=false, orientation=LANDSCAPE, loginUI=USE_WIDGET",
				"createFloatButton", "showFloatButton x=0.0, y=100.0, visible=true"), logs("UCGameSDK"));
	}

	@Test
	public void failedInitShowsAHintAndInitsAgain() {
		FakeSDK.use(new UCGameSDK() {
			private int calls;

			@Override
			public void initSDK(Context context, UCLogLevel level, boolean debugMode, GameParamInfo info,
					UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
				// The comparison is true only on the first call, so init fails once with -1 and
				// every later call reaches the normal initSDK, which succeeds.
				if (calls++ == 0) {
					listener.callback(-1, "failed");
				} else {
					super.initSDK(context, level, debugMode, info, listener);
				}
			}
		});
		initUC();
		// showedToast looks at every toast, not only the latest. The failure hint was shown, and
		// the latest toast is the success one, so init ran a second time.
		assertTrue(ShadowToast.showedToast("初始化失败"));
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void loginAndReLoginReportEachOutcomeOnce() {
		activity.Login();
		idle();
		// A Login before init sends LoginFailed("NoInit"), and the success toast shows that init
		// was then run.
		assertEquals(Arrays.asList("LoginFailed(\"NoInit\")"), sent());
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
		activity.ReLogin();
		// Two -600 answers produce a single LoginExit in the expected list. No idle() is needed
		// after these calls, because the outcomes are already in the log when sent() reads it.
		FakeSDK.use(null, -600, -600);
		activity.Login();
		FakeSDK.use(null, -1);
		activity.Login();
		assertEquals(Arrays.asList("LoginFailed(\"NoInit\")", "LoginSuccess(\"\")", "LoginExit(\"\")",
				"LoginFailed(\"\")"), sent());
	}

	@Test
	public void getLoginDataGivesTheSessionOfEachLogin() {
		initUC();
		activity.Login();
		String first = activity.GetLoginData();
		activity.Login();
		// Each login on an initialised SDK draws a new random session id, so the second
		// GetLoginData differs from the first.
		assertEquals(UCGameSDK.defaultSDK().getSid(), activity.GetLoginData());
		assertNotEquals(first, activity.GetLoginData());
	}

	@Test
	public void onSDKLoginInfoSubmitsTheRole() {
		activity.onSDKLoginInfo("r1", "Liu Bei", "12", 7, "Shu");
		// zoneId goes into the JSON as a number, while roleLevel stays a string.
		assertEquals(Arrays.asList("submitExtendData loginGameRole {\"roleId\":\"r1\",\"roleName\":\"Liu Bei\","
				+ "\"roleLevel\":\"12\",\"zoneId\":7,\"zoneName\":\"Shu\"}"), logs("UCGameSDK"));
	}

	@Test
	public void buyReturnsPaidAndTheFirstCancelOnlyAndHintsOtherCodes() {
		activity.BuyItemWithInfo("A1", 3, "r1", "Liu Bei", "12", 6f, "http://localhost/pay", "x");
		idle();
		FakeSDK.use(null, -500, -500);
		activity.BuyItemWithInfo("A2", 3, "r1", "Liu Bei", "12", 6f, "http://localhost/pay", "x");
		idle();
		FakeSDK.use(new OrderInfo(6f, "alipay"), 0, -2);
		activity.BuyItemWithInfo("A3", 3, "r1", "Liu Bei", "12", 6f, "http://localhost/pay", "x");
		idle();
		// The format is code$itemId:amount:payWay, with an empty pay way when the SDK gives no
		// order. The second -500 for A2 sends nothing. Code 0 with OrderInfo(6f, "alipay") sends
		// "0$A3:6.0:alipay", and -2 sends nothing to the engine and only shows a toast.
		assertEquals(Arrays.asList("PayReturn(\"-500$A1:6.0:\")", "PayReturn(\"-500$A2:6.0:\")",
				"PayReturn(\"0$A3:6.0:alipay\")"), sent());
		assertEquals("购买失败 错误码:-2", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userCenterInitsAgainWhenNotInitialisedAndAsksForALogin() {
		activity.ucSdkEnterUserCenter();
		idle();
		// The first call finds the SDK uninitialised, so init runs. The second finds it
		// initialised but with no session yet, which gives the hint to log in.
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
		activity.ucSdkEnterUserCenter();
		idle();
		assertEquals("请先登录平台", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sdkExitQuitsOnlyWhenConfirmed() {
		FakeSDK.use(null, -703);
		activity.SDKExit();
		idle();
		// -703 sends nothing to the engine. Only -702 sends QuitGame.
		assertEquals(0, sent().size());
		FakeSDK.use(null, -702);
		activity.SDKExit();
		idle();
		assertEquals(Arrays.asList("QuitGame(\"\")"), sent());
		// destoryFloatButton is the only UCGameSDK entry, because FakeSDK's exitSDK replaces the
		// one that logs.
		assertEquals(Arrays.asList("destoryFloatButton"), logs("UCGameSDK"));
	}

	@Test
	public void logoutAndTheSdkLogoutNoticeAreLogged() {
		// Init registers the logout listener. Without initUC, notifyLogout would call through a
		// null listener.
		initUC();
		activity.Logout();
		FakeSDK.notifyLogout(0, "bye");
		List<String> logs = logs("Sg");
		assertTrue(logs.contains("Logout"));
		assertTrue(logs.contains("SDK退出账号了 statuscode = 0\ndata = bye"));
	}

	@Test
	public void talkingDataAdCallsReachTheTrackerWithTheirData() {
		activity.tdat_onRegister("u1");
		activity.tdat_onLogin("u1");
		activity.tdat_createOrder("u1", "A1", 600, "CNY", "gold", "g60", 600, 1);
		activity.tdat_onOrderPaySucc("u1", "A1", 600, "CNY", "alipay");
		activity.tdat_onCreateRole("Liu Bei");
		activity.tdat_onPay("gold", "A1", 600, "CNY", "alipay");
		activity.tdat_onCustEvent(1);
		activity.tdat_onCustEvent(10);
		activity.tdat_onCustEvent(11);
		List<String> events = new ArrayList<String>();
		for (String event : logs("TalkingDataAppCpa")) {
			events.add(event.replace("[TDAD_APP_ID/TDAD_CHANNEL] ", ""));
		}
		// Order.toString shapes the order line, and tdat_onCustEvent(11) adds no entry.
		assertEquals(Arrays.asList("init com.beldaza.sanguo", "onRegister u1", "onLogin u1",
				"onPlaceOrder u1 A1 600 CNY [gold/g60 600x1]", "onOrderPaySucc u1 A1 600 CNY alipay",
				"onCreateRole Liu Bei", "onPay gold A1 600 CNY alipay", "onCustEvent1 ", "onCustEvent10 "), events);
	}

	@Test
	public void addToClipBoardFromTheEngineAndTheUiThreadSetsTheTextAndReturns() throws Throwable {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		fromEngine(new Runnable() {
			@Override
			public void run() {
				activity.AddToClipBoard("first");
				activity.AddToClipBoard("second");
			}
		});
		// Both calls from the engine thread returned, since fromEngine joined the thread, and the
		// later text is the one left on the clipboard.
		assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		activity.AddToClipBoard("third");
		// No idle() is needed for a call made on the UI thread.
		assertEquals("third", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void alertShowsAnOkDialog() {
		MainActivity.alert(activity, "Title", "Message");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Message", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void readMetaDataGivesTheValueOrNullAndTheSdkVersionIsThePlatforms() {
		assertEquals("TDAD_CHANNEL", activity.readMetaData("com.qh.talkingad.channelid"));
		assertNull(activity.readMetaData("missing"));
		// 35 is the API level this Robolectric run reports.
		assertEquals(35, MainActivity.getAndroidSDKVersion());
	}
}
