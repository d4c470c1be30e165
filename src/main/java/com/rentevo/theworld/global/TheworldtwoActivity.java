/*
 * Runs the game full screen as a single activity, with MainGame shown inside a GLView. onCreate
 * reads the package version code, sets the shared context and billing helper, and installs a
 * static listener. That listener queues each CustomEvent with runOnUiThread so that handleEvent
 * can show toasts and dialogs. Text returned by other activities goes into MainGame, and pause and
 * resume reach both the view and US.
 */
package com.rentevo.theworld.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;
import com.dalvivel.game.engine.UT;

/**
 * The game's main activity: MainGame draws in a GLView, and events from the game's GL thread
 * (CustomEvent codes) are handled here on the UI thread.
 */
public class TheworldtwoActivity extends Activity {
	public static OnCustomListner m_CustomListner;
	public static IabHelper mHelper;
	public static int GameVer;

	MainGame mainGame;
	GLView glView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, which comes later, or
		// Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			// If the lookup fails, GameVer keeps the static default of 0 and the error is only
			// logged.
			GameVer = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("TheworldtwoActivity", e.toString());
		}
		UT.gContext = this;
		mHelper = new IabHelper(this);
		// The listener is static and is replaced on every onCreate. Toasts and dialogs must be
		// shown on the UI thread, so each event is posted there rather than handled on the
		// caller's thread.
		m_CustomListner = new OnCustomListner() {
			@Override
			public void OnCustomEvent(final CustomEvent event) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						handleEvent(event);
					}
				});
			}
		};
		mainGame = new MainGame(this);
		glView = new GLView(this);
		glView.setApp(mainGame);
		glView.setFocusableInTouchMode(true);
		setContentView(glView);
		glView.requestFocus();
	}

	void handleEvent(CustomEvent event) {
		switch (event.mValue) {
		case CustomEvent.Toast:
			Toast.makeText(this, event.mString, Toast.LENGTH_SHORT).show();
			break;
		case CustomEvent.Policy:
			new AlertDialog.Builder(this).setMessage(R.string.privacy_policy)
					.setPositiveButton(android.R.string.ok, null).show();
			break;
		case CustomEvent.Banner:
		case CustomEvent.SetMain:
			// No banner is shown over the game, so hiding it ("EE") and the switch to the
			// title leave the screen as it is.
			Log.i("TheworldtwoActivity", "event " + event.mValue + " " + event.mString);
			break;
		default:
			// Any other event value is ignored.
			if (event.mValue == CustomEvent.ENDMESSAGE) {
				// A cash transaction the server did not confirm: say so, and close the game.
				new AlertDialog.Builder(this).setMessage(R.string.cash_error).setCancelable(false)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}).show();
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_FIRST_USER with a non-null intent is used. Cancelled or RESULT_OK results
		// leave the game unchanged.
		if (resultCode != RESULT_FIRST_USER || data == null)
			return;
		String text = data.getStringExtra(inputAct.resulttext);
		// The request code selects the receiver: 47 goes to setID, 48 to partnerID, and any other
		// code is dropped.
		if (requestCode == 47)
			mainGame.setID(text);
		else if (requestCode == 48)
			mainGame.partnerID(text);
	}

	@Override
	protected void onPause() {
		super.onPause();
		glView.onPause();
		US.pauseBG();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
		US.restartBG();
	}
}
