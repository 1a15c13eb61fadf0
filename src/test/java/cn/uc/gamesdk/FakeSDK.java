package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

/**
 * For the tests: a UC SDK put in place of the stand-in's, whose login, pay and exit answer with
 * each of the given codes in turn (pay with the given order).
 */
public class FakeSDK extends UCGameSDK {
	private final OrderInfo order;
	private final int[] codes;

	private FakeSDK(OrderInfo order, int[] codes) {
		this.order = order;
		this.codes = codes;
	}

	public static void use(UCGameSDK replacement) {
		sdk = replacement;
	}

	public static void use(OrderInfo order, int... codes) {
		use(new FakeSDK(order, codes));
	}

	// The SDK's notice that the player logged out.
	public static void notifyLogout(int code, String data) {
		sdk.logoutListener.callback(code, data);
	}

	@Override
	public void login(Activity activity, UCCallbackListener<String> listener) {
		for (int code : codes) {
			listener.callback(code, "");
		}
	}

	@Override
	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
		for (int code : codes) {
			listener.callback(code, order);
		}
	}

	@Override
	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		for (int code : codes) {
			listener.callback(code, "");
		}
	}
}
