/*
 * Shows a full-screen referral form over an image passed in through the launching Intent, where
 * the user types a friend's phone number and taps a button to submit it. onCreate builds the
 * layout, then attaches a click listener that does the rest of the work. The listener validates
 * the number, refuses the user's own number from UT.PhoneNo, encodes both numbers digit by digit,
 * and posts them as a form query together with UT.GameID, UT.rcmdtag and UT.rcmdcontent. The first
 * response line picks which dialog to show. The networking field is shared between the listener
 * and the dialog buttons, blocking new submissions until a failure dialog is dismissed, while
 * success closes the activity.
 */
package com.dalvivel.game.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UViralN extends Activity {
	/**
	 * Set true when a submission starts and cleared only by the buttons of failure dialogs, so
	 * taps made while it is true do nothing.
	 */
	boolean networking = false;
	/**
	 * Kept so the anonymous listeners can build dialogs and toasts with this activity as their
	 * context.
	 */
	Context ctx;
	/**
	 * Raw resource ids read from the "background" and "button" extras; both default to 0 when the
	 * extra is missing.
	 */
	int drawableRes;
	int buttonRes;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		networking = false;
        ctx = this;
        Intent intent = getIntent();
        // A missing "background" extra leaves 0, and openRawResource(0) throws
        // Resources.NotFoundException, which the catch below turns into finish().
        drawableRes = intent.getIntExtra("background",0);
        buttonRes = intent.getIntExtra("button",0);
    // When UT.UNfailed is true no UI is built and the activity closes at once through the else
    // branch.
    if (!UT.UNfailed) {
            // Declared final and outside the try so the click listener created later can read the
            // text and relabel the button.
            final Button buttonRcmd = new Button(this);
            final EditText etext = new EditText(this);
            try{
            	LinearLayout.LayoutParams rcmdparam ;
        		LinearLayout.LayoutParams etparam ;
        		LinearLayout.LayoutParams rcmdLL3param ;
        		LinearLayout.LayoutParams btrparam ;
    			LinearLayout rcmd = new LinearLayout(this);
    		    rcmdparam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
    			rcmd.setLayoutParams(rcmdparam);
            	rcmd.setBackgroundDrawable(Drawable.createFromStream(this.getResources().openRawResource(drawableRes),null));
            	// Gravity.BOTTOM pins the input row to the bottom edge of the background image.
            	rcmd.setGravity(Gravity.BOTTOM);
                rcmd.setOrientation(LinearLayout.VERTICAL);
            	LinearLayout rcmdLL3 = new LinearLayout(this);
            	rcmdLL3param =
               		 new LinearLayout.LayoutParams(
                 				LayoutParams.FILL_PARENT,	// 가로 길이
                        		LayoutParams.WRAP_CONTENT);			// 세로 길이
             	rcmdLL3.setLayoutParams(rcmdLL3param);
             	rcmdLL3.setOrientation(LinearLayout.HORIZONTAL);
             	rcmdLL3.setGravity(Gravity.CENTER);
             	rcmdLL3.setPadding(40, 0, 40, 15);
             		 etparam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
             		 etext.setLayoutParams(etparam);
             		 etext.setInputType(InputType.TYPE_CLASS_PHONE);
             		 // The weight is set after setLayoutParams on the same params object, so it
             		 // still applies at layout; with weights 5 and 1, the row's spare width is
             		 // split five to one between the field and the button.
             		 etparam.weight = 5;
             		 etext.setSingleLine();
             		 btrparam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
             		 		buttonRcmd.setLayoutParams(btrparam);
             	    		// With no "button" extra the button shows a text label; otherwise the
             	    		// raw resource becomes its background and no text is set.
             	    		if (buttonRes == 0){
             	    			buttonRcmd.setText("등록");
             	    		} else {
             	    		buttonRcmd.setBackgroundDrawable(Drawable.createFromStream(this.getResources().openRawResource(buttonRes),null));
             	    		} btrparam.weight=1;
             	 rcmdLL3.addView(etext);
             	 rcmdLL3.addView(buttonRcmd);
             	 rcmd.addView(rcmdLL3);
            	// Any exception while building the layout is logged and calls finish(); the
            	// listener below is still attached, since finish only takes effect after onCreate
            	// returns.
            	setContentView(rcmd);
            }catch(Exception e){Log.e("rcmd", "UILAYOUT"+e);finish();}
            
            View.OnClickListener buttonRcmdlistener = new View.OnClickListener() {
                public void onClick(View v) {
                	String rcvr = etext.getText().toString();
                	// Accepts 9 to 14 characters starting with '0', so "0101234567" passes while
                	// "1012345678" or "01012" reach the number-error dialog at the end. The phone
                	// input type can still admit non-digits, which make the parse in the encoding
                	// loop throw.
                	if (!rcvr.equals("")&&rcvr.length()<=14&&rcvr.length()>=9&&rcvr.charAt(0)=='0') {
                		
                		// Compares the raw typed text with UT.PhoneNo, before any encoding.
                		if (rcvr.equals(UT.PhoneNo)) {
                			AlertDialog.Builder result = new AlertDialog.Builder(ctx);
            			result.setTitle("전화번호오류");
            			result.setMessage("자신은 추천할 수 없슴니다.");
            			result.setPositiveButton("돌아가기",new DialogInterface.OnClickListener() {
            				public void onClick(DialogInterface dialog, int which) { } });
            			result.create().show();
                		} else if (networking==false) {
                	
            			buttonRcmd.setText("전송중 ");
                		
            			networking = true;
            			//다른메시지를 표시하고 준비된 버튼을 누르지 못하게 한다.
            			Toast.makeText(ctx, "전송중입니다.", Toast.LENGTH_SHORT).show(); 
        
                		//휴대폰번호를 암호화한다.
                		String orgrcvr = rcvr;
                		try{
                			//받는사람.
                			
                			int bb = 0;
                			rcvr = "";
                        	char bp;
                        	// Each character adds its digit plus one to a running total kept in
                        	// 0..9; the total is at most 9 + 10 = 19, so one subtraction of 10 is
                        	// enough. The total then maps to a letter, from 'z' for 0 down to 'q'
                        	// for 9. Example "010": 1 gives 'y', 1+2=3 gives 'w', 3+1=4 gives 'v',
                        	// giving "ywv". The output is always as long as the input.
                        	for (int i = 0;i<orgrcvr.length();i++){
                        		bb += 1+Integer.parseInt(""+orgrcvr.charAt(i));
                        		if (bb > 9) {bb=bb-10;}if (bb == 0) { bp = 'z';
                        		}else if (bb == 1) { bp = 'y';
                        		}else if (bb == 2) { bp = 'x';
                        		}else if (bb == 3) { bp = 'w';
                        		}else if (bb == 4) { bp = 'v';
                        		}else if (bb == 5) { bp = 'u';
                        		}else if (bb == 6) { bp = 't';
                        		}else if (bb == 7) { bp = 's';
                        		}else if (bb == 8) { bp = 'r';
                        		} else {bp = 'q';}
                        		rcvr += bp;
                        	}
                			String orggvr = UT.PhoneNo;
                			String gvr = "";
                			 // The total is reset first so the second encoded string does not
                			 // depend on the first number.
                			 bb = 0;
                        	for (int i = 0;i<orggvr.length();i++){
                        		bb += 1+Integer.parseInt(""+orggvr.charAt(i));
                        		if (bb > 9) {bb=bb-10;}if (bb == 0) { bp = 'z';
                        		}else if (bb == 1) { bp = 'y';
                        		}else if (bb == 2) { bp = 'x';
                        		}else if (bb == 3) { bp = 'w';
                        		}else if (bb == 4) { bp = 'v';
                        		}else if (bb == 5) { bp = 'u';
                        		}else if (bb == 6) { bp = 't';
                        		}else if (bb == 7) { bp = 's';
                        		}else if (bb == 8) { bp = 'r';
                        		} else {bp = 'q';}
                        		gvr+= bp;
                        	}
                        	
                        	URL url = new URL("http://203.0.113.10:8080/viralGift.jsp");
                            // The request runs synchronously within onClick, so the dialogs below
                            // are shown from the same call.
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setDefaultUseCaches(false);
                            connection.setDoInput(true);
                            connection.setDoOutput(true);
                            connection.setRequestMethod("POST");
                        	// The tag is URL-encoded, while UT.rcmdcontent is appended to the
                        	// query as it is.
                        	String rdmdtag = URLEncoder.encode(new String(UT.rcmdtag.getBytes("UTF-8")));
                        	String rdmdcontents=UT.rcmdcontent;
                    		String query = "GameID=" + UT.GameID;
                			query += "&giver=" + rcvr;
                			query += "&reciever=" + gvr;
                			query += "&cttag=" + rdmdtag;
                			query += "&ctstring=" + rdmdcontents;
        
                    		Log.e("query : ", query);
                    		// The body must be written before getInputStream, which sends the
                    		// request and waits for the response.
                    		OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                                wr.write(query);
                                wr.flush();
                                BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        
                        	// The status code is only logged; the dialog chosen below depends on
                        	// the body text alone.
                        	int respond = connection.getResponseCode();
                        	Log.e("Netrespond", ":"+respond);
        
                        	String line;
                        	line = rd.readLine();
        
                        	// Only the first response line is read.
                        	if(line != null) {
                        		Log.e("VTline", line);
                        			
                        		// The checks index straight into the line, so a line shorter than
                        		// the position checked throws StringIndexOutOfBoundsException and
                        		// ends in the catch's error dialog. "No" replies use the third
                        		// character, and after 'F' the fourth, to pick the message.
                        		if (line.charAt(0) == 'N'&&line.charAt(1) == 'o'){
        
                        			AlertDialog.Builder result = new AlertDialog.Builder(ctx);
                        			
                        			if (line.charAt(2) == 'G'){
                    				    		result.setTitle("상대가 없습니다.");
                    				    		result.setMessage("상대방이 해당 게임을 이용하고 있지 않습니다. 게임을 이용중이시라면 약관 동의를 부탁드립니다.");	
                        			} else if (line.charAt(2) == 'R'){
                    				    		result.setTitle("등록되지 않았습니다.");
                    				    		result.setMessage("고객님께서 서버에 등록되어있지 않습니다. 약관동의를 부탁드립니다.");
                        			} else if (line.charAt(2) == 'F'){
                        				result.setTitle("이미 등록된 고객");
                    				    		if (line.charAt(3)== 'F'){    				 
                        					result.setMessage("친구분께서 이미 고객님보다 먼저 설치하셨습니다. 다른 분에게 권해 보세요.");
                    				    		} else if (line.charAt(3)== 'G'){
        								result.setMessage("친구분께서 이미 다른 분에게 추천받았습니다. 다른 분에게 권해 보세요.");
                        				}
                        			}
                			    	
                				    // Dismissing a failure dialog restores the label and clears
                				    // networking so the user can try again.
                				    result.setPositiveButton("돌아가기",new DialogInterface.OnClickListener() {
                	    				public void onClick(DialogInterface dialog, int which) {
                	    					buttonRcmd.setText("등록");
                					    	networking = false;
                	    				} });
                			    	result.create().show();
                        			
                        		} else if (line.charAt(0) == 'O'&&line.charAt(1) == 'K'){
                        			// On "OK" the dialog's button closes the activity instead of
                        			// resetting state.
                        			AlertDialog.Builder result = new AlertDialog.Builder(ctx);
                			    result.setTitle("전달되었습니다.");
                			    result.setMessage("선물을 받았습니다.\n선물함을 확인해보세요.");	
                			    result.setPositiveButton("확인",new DialogInterface.OnClickListener() {
                	    				public void onClick(DialogInterface dialog, int which) {
                				    		finish();
                	    				} });
                			    result.create().show();
                        		}else{
                        			// Any other first line gets an unknown-error dialog whose
                        			// button also allows a retry.
                        			AlertDialog.Builder result = new AlertDialog.Builder(ctx);
                			    result.setTitle("알수없는에러");
                			    result.setMessage("예견되지않은 에러");	
                			    result.setPositiveButton("확인",new DialogInterface.OnClickListener() {
                	    				public void onClick(DialogInterface dialog, int which) {
                	    					buttonRcmd.setText("등록");
                					    	networking = false;
                	    				} });
                			    result.create().show();
                	    		}
                        	}
        
                        	wr.close();
                        	rd.close();
        
                	    						
                		} catch (Exception e){
                				// Failures in encoding, connecting, I/O or reading the reply all
                				// land here and show one common dialog that re-enables submission.
                				Log.e("net", "rcmd네트워크에러"+e);
                			AlertDialog.Builder result = new AlertDialog.Builder(ctx);
        			result.setTitle("에러");
        			result.setMessage("전화번호가 알맞게 들어갔는지, 네트워크연결은 되어있는지 확인해 주세요.");
        			result.setPositiveButton("확인",new DialogInterface.OnClickListener() {
        				public void onClick(DialogInterface dialog, int which) {
        					buttonRcmd.setText("등록 ");
        					networking = false;
        				} });
        			result.create().show();
                		}
                		
                	}} else {
			// Reached when the format check fails; its button does nothing, and networking is
			// untouched because no request was started.
			AlertDialog.Builder result = new AlertDialog.Builder(ctx);
			result.setTitle("전화번호오류");
			result.setMessage("전화번호가 알맞지않습니다.");
			result.setPositiveButton("돌아가기",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) { } });
			result.create().show();
			
                	}
                }
            };
        // The listener is attached even after a layout failure, but the activity is already
        // finishing by then.
        buttonRcmd.setOnClickListener(buttonRcmdlistener);
    	} else {finish();}

	}
}
