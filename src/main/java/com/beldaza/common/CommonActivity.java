package com.beldaza.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.beldaza.sanguo.R;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The base of the game's activity: hands results to the engine and shows the progress dialog and
 * hints, on the UI thread whatever thread the engine calls from.
 */
public class CommonActivity extends UnityPlayerActivity {

	// 接收结果的游戏对象。
	public static final String GAME_OBJECT = "SDKManager";

	// 当前活动，交给SDK和剪切板。
	protected Context context;

	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs once the subclass's onCreate has read what Initialize needs.
		Initialize();
	}

	protected void Initialize() {
	}

	// 发送结果给游戏。
	public void UnitySendMessage(String method, String arg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, method, arg);
	}

	public void ShowProgressDialog(final String title, final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progressDialog == null) {
					progressDialog = new Dialog(context, R.style.QHProgressDialog);
					progressDialog.setContentView(R.layout.qh_progressdialog);
					progressDialog.setCancelable(false);
				}
				progressDialog.setTitle(title);
				ImageView image = (ImageView) progressDialog.findViewById(R.id.loadingImageView);
				image.setContentDescription(message);
				progressDialog.show();
				((AnimationDrawable) image.getBackground()).start();
			}
		});
	}

	public void HideProgressDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
		});
	}

	public void ShowHint(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
