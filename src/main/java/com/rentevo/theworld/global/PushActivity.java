/*
 * Shows an incoming push message as a dialog and can forward to another screen. onCreate reads the
 * sender, message, type, button labels and callback from the launching intent's extras, builds
 * _targetIntent from the callback, and shows an AlertDialog. The positive button calls start to
 * launch that intent only while MainGame.gameStart is false. Every way of closing the dialog ends
 * in finishAct, which cancels the dialog and finishes the activity.
 */
package com.rentevo.theworld.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.rentevo.lib.utils.GvUtils;

public class PushActivity extends Activity {

	Intent _targetIntent;
	PendingIntent pendingIntent;
	AlertDialog alert;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent _intent = getIntent();
		Bundle bundle = _intent.getExtras();
		Log.e("MYTEST", "PUSH ACT START");

		// The title is only logged; the dialog uses the sender as its title.
		String _title = bundle.getString("title");

		Log.e("MYTEST", "_title " + _title);

		String _sender = bundle.getString("sender");

		Log.e("MYTEST", "_sender " + _sender);

		String _message = bundle.getString("message");

		Log.e("MYTEST", "_message " + _message);

		int _type = 1;

		String strType = bundle.getString("pushtype");

		Log.e("MYTEST", "strType " + strType);

		// A missing or non-numeric pushtype keeps type 1.
		if (strType != null) {
			try {

				_type = Integer.parseInt(strType);
			} catch (NumberFormatException e) {
				_type = 1; // DEFAULT -> TEXT PUSH
				e.printStackTrace();
			}
		}

		Log.e("MYTEST", "_type " + _type);
		
		String _lbtn;
		String _rbtn;
		_lbtn = bundle.getString("leftbtn");
		_rbtn = bundle.getString("rightbtn");
		
		Log.e("MYTEST", "_lbtn " + _lbtn);
		Log.e("MYTEST", "_rbtn " + _rbtn);
		// Missing labels fall back to fixed button texts.
		if(_lbtn==null){
			_lbtn = "OK";
		}
		if(_rbtn==null){
			_rbtn = "CANCLE";
		}
		String _callback = bundle.getString("callback");

		// A callback shorter than 8 characters, or an empty one, is treated as none: the target
		// becomes the package's DRMLicensing activity with the MAIN action. Otherwise the callback
		// is opened as a URI with ACTION_VIEW.
		if (_callback == null || _callback.length() < 8) {
			Log.e("MYTEST", "_callback == null || _callback.length()< 8");
			_targetIntent = new Intent("android.intent.action.MAIN");
			_targetIntent.setClassName(PushActivity.this,
					PushActivity.this.getPackageName() + ".DRMLicensing");
			GvUtils.log("make intent for"
					+ PushActivity.this.getPackageName() + ".DRMLicensing");
		} else {
			Log.e("MYTEST", "_callback == null || _callback.length()< 8 else ");
			_targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_callback));
		}

		// The target receives all push extras unchanged.
		_targetIntent.putExtras(bundle);

		switch(_type){
		// The default case falls through into case 1, so every push type shows this same dialog,
		// and alert is always set before finishAct can use it.
		default:
		case 1:
			
			
			
			
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(PushActivity.this);
			
			
			alert = 
			alertBuilder.
					setTitle(_sender).setMessage(_message)
					.setIcon(R.drawable.ic_launcher)
					.setPositiveButton(_lbtn, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									
									if (MainGame.gameStart == false) {
										// 여기서 푸쉬로 넘어가야한다.!
										start();

									}
									finishAct();
								}
							})
					.setNegativeButton(_rbtn, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									
									finishAct();
								}
							}).create();
			// Covers closing without a button, such as the back key. Button clicks also dismiss
			// the dialog, so finishAct can be reached twice.
			alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					
					finishAct();
				}
			});
			
			alert.show();
			

			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.e("test", "PUSHACTIVITY DESTROY");
		
		super.onDestroy();
	}

	public void finishAct() {
		
		alert.cancel();
		finish();
	}

	public final void start() {
		
		startActivity(_targetIntent);
		
	}

}
