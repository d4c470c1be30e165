/*
 * Shows a single-line text field with an OK button and returns the typed text to the caller. The
 * request code read from the launching Intent picks the hint and the checks. Code 47 rejects
 * listed punctuation, more than 8 characters, standalone Korean letters and spaces. Code 48
 * rejects a shorter punctuation list and the player's own peer code. Invalid text shows a toast
 * and leaves the screen open; valid text is returned with RESULT_FIRST_USER, and any other code
 * just closes.
 */
package com.rentevo.theworld.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvivel.game.engine.UG;

public class inputAct extends Activity{
	/**
	 * Static, and set to the newest instance in onCreate; the click handler uses it for toasts and
	 * strings.
	 */
	private static Context ctx;
	/**
	 * The key under which the result text is put in the returned Intent; callers must read the
	 * extra with this same field.
	 */
	public static String resulttext="";
	/**
	 * Overwritten on each onCreate. It is 0 when the extra is missing, which makes OK simply
	 * close.
	 */
	public static int reqcode=0;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature cannot be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		reqcode=getIntent().getIntExtra("requestCode", 0);
		ctx=this;
		final Button buttonOK = new Button(this);
		final EditText etext = new EditText(this);
		LinearLayout root;
		LinearLayout etll;
		LinearLayout btll;
		try {
			root = new LinearLayout(this);
			LinearLayout.LayoutParams rootparam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			root.setLayoutParams(rootparam);
			root.setOrientation(LinearLayout.HORIZONTAL);

			etll = new LinearLayout(this);
			LinearLayout.LayoutParams etllparam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			etll.setLayoutParams(etllparam);
			// The weight is set after setLayoutParams but still applies, because the view holds
			// this same params object and reads it at layout time.
			etllparam.weight = 2f;
			// Codes other than 47 and 48 get no hint.
			if(reqcode==48)
				etext.setHint(UG.gContext.getString(R.string.comment133));
			else if(reqcode==47)
				etext.setHint(UG.gContext.getString(R.string.comment132));
			// The text field and the button share rootparam, so both fill their wrappers.
			etext.setLayoutParams(rootparam);
			etext.setSingleLine(true);
			etll.addView(etext);

			btll = new LinearLayout(this);
			LinearLayout.LayoutParams btllparam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			btll.setLayoutParams(btllparam);
			btllparam.weight = 8f;
			buttonOK.setText("OK");
			buttonOK.setLayoutParams(rootparam);  
			btll.addView(buttonOK);

			root.addView(etll);
			root.addView(btll);
			this.setContentView(root);
		} 
		catch (Exception e) {
			// On a layout failure the activity closes, though the listener below is still attached
			// to the button.
			Log.e("FriendCode", "UILAYOUT :" + e);
			this.finish();
		}
		View.OnClickListener buttonCloselistener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run in order and the first failing one shows its toast. For example,
				// "a-b" fails the punctuation check, "abcdefghi" (9 characters) fails the length
				// check, and "ab c" passes the first three and fails the space check.
				if(reqcode==47){
					String result=etext.getText().toString();
					
					if(result.contains("\"")||result.contains("&")||result.contains("%")||result.contains("$")||result.contains("#")||result.contains("@")||result.contains("#")||result.contains("'")||result.contains("`")||result.contains("!")||result.contains("~")||result.contains("-")||result.contains("_")||result.contains("^")||result.contains("(")||result.contains(")")||result.contains("\\")||result.contains("{")||result.contains("}")||result.contains(";")||result.contains(":")||result.contains("?")||result.contains("<")||result.contains(">")||result.contains(".")||result.contains(".")||result.contains("/")||result.contains("-")||result.contains("=")||result.contains("+")||result.contains("|")||result.contains("`")){
						Toast toast = Toast.makeText(ctx, ctx.getString(R.string.comment127),Toast.LENGTH_LONG);
						toast.show();
					}else if(result.length()>8){
						Toast toast = Toast.makeText(ctx, ctx.getString(R.string.comment128),Toast.LENGTH_LONG);
						toast.show();
					}else if(result.contains("ㄱ")||result.contains("ㄴ")||result.contains("ㄷ")||result.contains("ㄹ")||result.contains("ㅁ")||result.contains("ㅂ")||result.contains("ㅅ")||result.contains("ㅇ")||result.contains("ㅈ")||result.contains("ㅊ")||result.contains("ㅋ")||result.contains("ㅍ")||result.contains("ㅌ")||result.contains("ㅎ")||result.contains("ㅏ")||result.contains("ㅒ")||result.contains("ㅣ")||result.contains("ㅕ")||result.contains("ㅑ")||result.contains("ㅗ")||result.contains("ㅛ")||result.contains("ㅠ")||result.contains("ㅜ")||result.contains("ㅐ")||result.contains("ㅔ")||result.contains("ㅖ")||result.contains("ㅑ")||result.contains("ㅘ")||result.contains("ㅙ")||result.contains("ㅚ")||result.contains("ㅝ")||result.contains("ㅞ")||result.contains("ㅟ")||result.contains("ㅛ")||result.contains("ㅠ")||result.contains("ㅢ")||result.contains("ㅓ")){
						Toast toast = Toast.makeText(ctx, ctx.getString(R.string.comment129),Toast.LENGTH_LONG);
						toast.show();
					}else if(result.contains(" ")){
						Toast toast = Toast.makeText(ctx, ctx.getString(R.string.comment130),Toast.LENGTH_LONG);
						toast.show();
					}else{
						Intent i=new Intent();
						i.putExtra(inputAct.resulttext,result);
						// RESULT_FIRST_USER, not RESULT_OK, so callers must test for it.
						inputAct.this.setResult(RESULT_FIRST_USER, i);
						inputAct.this.finish();
					}
				}else if(reqcode==48){	
					String result=etext.getText().toString();
					Log.e("test","theWorldNetworker.myPeerCode() "+theWorldNetworker.myPeerCode()+" result "+result);
					if(result.contains("\"")||result.contains("&")||result.contains("%")||result.contains("$")||result.contains("#")||result.contains("@")||result.contains("#")||result.contains("'")||result.contains("`")){
						Toast toast = Toast.makeText(ctx, ctx.getString(R.string.comment131),Toast.LENGTH_LONG);
						toast.show();
					}
					else if(result.equalsIgnoreCase(theWorldNetworker.myPeerCode())){
						Toast toast = Toast.makeText(ctx, ctx.getResources().getString(R.string.comment142),Toast.LENGTH_LONG);
						toast.show();
					}else{
						Intent i=new Intent();
						i.putExtra(inputAct.resulttext,result);
						inputAct.this.setResult(RESULT_FIRST_USER, i);
						inputAct.this.finish();
					}
				}
				else{
					// No setResult is called here, so the caller receives RESULT_CANCELED.
					inputAct.this.finish();
				}
				
			}
		};
		buttonOK.setOnClickListener(buttonCloselistener);
	}
}
