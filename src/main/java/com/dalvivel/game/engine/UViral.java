/*
 * Shows a recommend-a-friend form built in code and checks the phone number typed into it. It
 * turns that number and the user's own number into letter strings and posts them to a server with
 * a content tag and body, then shows the server's one-line answer in a dialog. onCreate builds the
 * view tree from asset images, then attaches two click listeners that share the EditText, the send
 * button and the networking flag. The flag blocks a second send until a dialog button clears it or
 * the screen closes on success. When UT.UNfailed is true the screen closes at once.
 */
package com.dalvivel.game.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UViral extends Activity {
	/**
	 * Holds the activity so the anonymous listeners below can pass it as the Context for dialogs
	 * and toasts.
	 */
	Context ctx;
	/**
	 * True from the moment a send starts until a failure dialog's button is pressed; while it is
	 * true, taps on the send button do nothing.
	 */
	boolean networking = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		networking=false;
		// Must run before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ctx=this;
		// The form is built only when UT.UNfailed is false; otherwise the else branch at the end
		// finishes the activity.
		if (!UT.UNfailed) {
		// Declared final and outside the try so the anonymous listeners can reach them, and so the
		// listeners are still attached even if building the layout fails.
		final Button buttonRcmd = new Button(this);
		final Button buttonClose = new Button(this);
		final EditText etext = new EditText(this);
		try{
			LinearLayout rcmd = new LinearLayout(this);
			LinearLayout.LayoutParams rcmdparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT);
			rcmd.setLayoutParams(rcmdparam);
			rcmd.setGravity(Gravity.CENTER);
			rcmd.setOrientation(LinearLayout.VERTICAL);
			// The params object is already assigned to rcmd, so margins set afterwards still take
			// effect when the view is laid out.
			rcmdparam.leftMargin=30;
			rcmdparam.rightMargin=30;
				// 박스 1 타이틀							--------------------------------------------
				LinearLayout.LayoutParams rcmdTVparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				// rcmdTVparam, created just above, is shared by every TextView on the form, so a
				// change to it changes them all.
				LinearLayout rcmdLL1 = new LinearLayout(this);
				LinearLayout.LayoutParams rcmdLL1param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				rcmdLL1.setLayoutParams(rcmdLL1param);
				// Opening a missing asset throws, which skips the rest of the layout and lands in
				// the catch that finishes the activity.
				rcmdLL1.setBackgroundDrawable(Drawable.createFromStream(getAssets().open("rcmdtitle.png"), null));
				rcmdLL1.setGravity(Gravity.CENTER);
				rcmdLL1.setOrientation(LinearLayout.VERTICAL);
				TextView rcmdTV1 = new TextView(this);
				rcmdTV1.setLayoutParams(rcmdTVparam);
				rcmdTV1.setTextColor(Color.parseColor("#000000"));
				rcmdTV1.setTextSize(20f);
				rcmdTV1.setText("친구 추천했어요");
				rcmdTV1.setPadding(0, 10, 0, 10);
				rcmdLL1.addView(rcmdTV1);
				
				LinearLayout rcmdLL11 = new LinearLayout(this);
				LinearLayout.LayoutParams rcmdLL11param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				rcmdLL11.setLayoutParams(rcmdLL11param);
				rcmdLL11.setBackgroundDrawable(Drawable.createFromStream(getAssets().open("rcmdhead.png"), null));
				rcmdLL11.setGravity(Gravity.CENTER);
				rcmdLL11.setOrientation(LinearLayout.VERTICAL);
				TextView rcmdTV11 = new TextView(this);
				rcmdTV11.setLayoutParams(rcmdTVparam);
				rcmdTV11.setTextColor(Color.parseColor("#e8e2df"));
				rcmdTV11.setTextSize(11f);
				rcmdTV11.setText("친구 전화번호");
				rcmdTV11.setPadding(0, 10, 0, 5);
				rcmdLL11.addView(rcmdTV11);
				
				// 박스 2, 전화번호입력							--------------------------------------------
				LinearLayout rcmdLL2 = new LinearLayout(this);
				LinearLayout.LayoutParams rcmdLL2param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				rcmdLL2.setLayoutParams(rcmdLL2param);
				rcmdLL2.setBackgroundDrawable(Drawable.createFromStream(getAssets().open("rcmdprompt.png"), null));
				rcmdLL2.setOrientation(LinearLayout.HORIZONTAL);
				rcmdLL2.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams etparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					etext.setLayoutParams(etparam);
					// Margins are set after setLayoutParams on the same object, so they still
					// apply at layout time.
					etparam.leftMargin=35;
					etparam.topMargin=5;
					etparam.rightMargin=35;
					etparam.bottomMargin=15;
					etext.setSingleLine();
					rcmdLL2.addView(etext);
				
				// 박스 3, 버튼								--------------------------------------------
				LinearLayout rcmdLL3 = new LinearLayout(this);
				LinearLayout.LayoutParams rcmdLL3param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				rcmdLL3.setLayoutParams(rcmdLL3param);
				rcmdLL3.setBackgroundDrawable(Drawable.createFromStream(getAssets().open("rcmdbuttons.png"), null));
				rcmdLL3.setOrientation(LinearLayout.HORIZONTAL);
				rcmdLL3.setGravity(Gravity.CENTER);
				LinearLayout.LayoutParams btrparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					buttonRcmd.setLayoutParams(btrparam);
					// The spaces widen the button. The three failure dialogs restore this exact
					// string, so change them together.
					buttonRcmd.setText("       등록       ");
					btrparam.rightMargin=15;
				LinearLayout.LayoutParams btcparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					buttonClose.setLayoutParams(btcparam);
					buttonClose.setText("       없음       ");
					btcparam.leftMargin=15;
					rcmdLL3.addView(buttonRcmd);
					rcmdLL3.addView(buttonClose);
					
				//박스 4 설명									--------------------------------------------
				LinearLayout rcmdLL4 = new LinearLayout(this);
				LinearLayout.LayoutParams rcmdLL4param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				rcmdLL4.setLayoutParams(rcmdLL4param);
				rcmdLL4.setBackgroundDrawable(Drawable.createFromStream(getAssets().open("rcmdinst.png"), null));
				rcmdLL4.setOrientation(LinearLayout.VERTICAL);
				rcmdLL4.setGravity(Gravity.CENTER);
				rcmdLL4.setPadding(0,20,0,20);
				TextView rcmdTV2 = new TextView(this);
				rcmdTV2.setLayoutParams(rcmdTVparam);
				rcmdTV2.setTextColor(Color.parseColor("#e8e2df"));
				rcmdTV2.setTextSize(11f);
				rcmdTV2.setText("1. 친구에게 게임을 추천함");
				TextView rcmdTV3 = new TextView(this);
				rcmdTV3.setLayoutParams(rcmdTVparam);
				rcmdTV3.setTextColor(Color.parseColor("#e8e2df"));
				rcmdTV3.setTextSize(11f);
				rcmdTV3.setText("2. 친구가 게임을 설치한다");
				TextView rcmdTV4 = new TextView(this);
				rcmdTV4.setLayoutParams(rcmdTVparam);
				rcmdTV4.setTextColor(Color.parseColor("#e8e2df"));
				rcmdTV4.setTextSize(11f);
				rcmdTV4.setText("3. 친구가 게임을 실행한다");
				TextView rcmdTV5 = new TextView(this);
				rcmdTV5.setLayoutParams(rcmdTVparam);
				rcmdTV5.setTextColor(Color.parseColor("#e8e2df"));
				rcmdTV5.setTextSize(11f);
				rcmdTV5.setText("4. 전화번호를 등록하고 선물합을 확인");

				rcmdLL4.addView(rcmdTV2);
				rcmdLL4.addView(rcmdTV3);
				rcmdLL4.addView(rcmdTV4);
				rcmdLL4.addView(rcmdTV5);
				//박스 5 하단									--------------------------------------------
				LinearLayout rcmdLL5 = new LinearLayout(this);
				LinearLayout.LayoutParams rcmdLL5param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				rcmdLL5.setLayoutParams(rcmdLL5param);
				rcmdLL5.setBackgroundDrawable(Drawable.createFromStream(getAssets().open("rcmdfoot.png"), null));
				
			// The order of addView sets the top-to-bottom order of the strips: title, header,
			// input, buttons, instructions, footer.
			rcmd.addView(rcmdLL1);
			rcmd.addView(rcmdLL11);
			rcmd.addView(rcmdLL2);
			rcmd.addView(rcmdLL3);
			rcmd.addView(rcmdLL4);
			rcmd.addView(rcmdLL5);
			
			setContentView(rcmd);
		}
		catch(Exception e){
			// Any failure while loading images or building views ends the screen, and the listener
			// code below still runs.
			Log.e("rcmd","UILAYOUT"+e);
			finish();
		}
	View.OnClickListener buttonRcmdlistener = new Button.OnClickListener(){	// 등록, 버튼 클릭
		public void onClick(View v){
			String rcvr = etext.getText().toString();
			// Accepts 9 to 14 characters that start with '0'. For example, "0101234567" passes,
			// while "1012345678" and any 15-character entry are refused. Non-digit characters are
			// not checked here; they make parseInt throw during encoding, which shows the error
			// dialog.
			if(rcvr.equals("") || rcvr.length()>14 || rcvr.length()<9 || rcvr.charAt(0)!='0'){			// 전화번호부터 거른다.
				AlertDialog.Builder result = new AlertDialog.Builder(ctx);			
				result.setTitle("전화번호오류");
				result.setMessage( "전화번호가 알맞지않습니다." );
				result.setPositiveButton("돌아가기",new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int whichButton){}
				});
				result.create().show();
			}
			else if(rcvr.equals(UT.PhoneNo)){			// 자기 자신의 번호는 거른다.
				AlertDialog.Builder result = new AlertDialog.Builder(ctx);			
				result.setTitle("전화번호오류");
				result.setMessage( "자신은 추천할 수 없습니다." );
				result.setPositiveButton("돌아가기",new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int whichButton){}
				});
				result.create().show();
			}
			else if(!networking){
				buttonRcmd.setText("      전송중       ");
				networking=true;
				Toast.makeText(ctx, "전송중입니다.",Toast.LENGTH_SHORT).show();
				// Keeps the raw input, because rcvr is reused below to build the encoded string.
				String orgrcvr = rcvr;
				try{
					// 각 자리 숫자를 누적합에 따라 문자로 바꾼다
					int bb=0;
					// Each digit is added, plus one, to a running total kept in 0..9, and the
					// total picks a letter. For example, "010" gives totals 1, 3, 4, which become
					// "ywv".
					rcvr="";
					for(int i=0;i<orgrcvr.length();i++)
					{	bb=bb+1+Integer.parseInt(""+orgrcvr.charAt(i));
					// The largest possible total is 9+1+9 = 19, so one subtraction of 10 always
					// brings it back into 0..9.
					if(bb>9)bb=bb-10;
					char bp;
					// The chain maps total t to the letter 'z' minus t: 0 to 'z' and so on down to
					// 9 to 'q'.
					if(bb==0)bp='z';
					else if(bb==1)bp='y';
					else if(bb==2)bp='x';
					else if(bb==3)bp='w';
					else if(bb==4)bp='v';
					else if(bb==5)bp='u';
					else if(bb==6)bp='t';
					else if(bb==7)bp='s';
					else if(bb==8)bp='r';
					else bp='q';
					rcvr = rcvr + bp;
					}
					// The user's own number goes through the same encoding; a non-digit character
					// in it also throws into the catch.
					String orggvr = UT.PhoneNo;
					String gvr = "";
					bb=0;
					for(int i=0;i<orggvr.length();i++)
					{	bb=bb+1+Integer.parseInt(""+orggvr.charAt(i));
					if(bb>9)bb=bb-10;
					char bp;
					if(bb==0)bp='z';
					else if(bb==1)bp='y';
					else if(bb==2)bp='x';
					else if(bb==3)bp='w';
					else if(bb==4)bp='v';
					else if(bb==5)bp='u';
					else if(bb==6)bp='t';
					else if(bb==7)bp='s';
					else if(bb==8)bp='r';
					else bp='q';
					gvr = gvr + bp;
					}
					URL url = new URL("http://203.0.113.10:8080/viralGift.jsp");
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setDefaultUseCaches(false);
					connection.setDoInput(true);
					connection.setDoOutput(true);
					connection.setRequestMethod("POST");
					// The tag is URL-encoded before it goes into the body; the content on the next
					// line is appended as it is.
					String rdmdtag = URLEncoder.encode(new String(UT.rcmdtag.getBytes("UTF-8")));
					String rdmdcontents = UT.rcmdcontent;
					String query;
					// 파라미터 설정
					query = "GameID="+UT.GameID;			// 게임ID
					query += "&giver="+rcvr;
					query += "&reciever="+gvr;
					query += "&cttag="+rdmdtag;					// 내용물 태그
					query += "&ctstring="+rdmdcontents;			// 내용물 본문
					Log.e("query : ", query);
						// The body must be written before the input stream is requested, because
						// reading the response completes the request.
						OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream(),"UTF-8");	// 쿼리 전송
						wr.write(query);
						wr.flush();
					// getInputStream waits for the server. An HTTP status of 400 or above makes it
					// throw, so that case ends in the catch.
					BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
					int respond = connection.getResponseCode();
					Log.e("Netrespond",":"+respond);
					String line;
					// Only the first line of the response is read and acted on.
					line = rd.readLine();
					if(line!=null){
						Log.e("VTline",line);
						// Codes starting with "No" are refusals: third letter G, R or F, and for F
						// a fourth letter F or G picks the message. A line too short for these
						// character checks throws into the catch. A "No" line with any other third
						// letter shows a dialog with only the button.
						if(line.charAt(0)=='N'&&line.charAt(1)=='o'){
							AlertDialog.Builder result = new AlertDialog.Builder(ctx);							
							if(line.charAt(2)=='G'){
								result.setTitle("상대가 없습니다.");
								result.setMessage("상대방이 해당 게임을 이용하고 있지 않습니다. 게임을 이용중이시라면 약관 동의를 부탁드립니다.");
							}
							else if(line.charAt(2)=='R'){
								result.setTitle("등록되지 않았습니다.");
								result.setMessage("고객님께서 서버에 등록되어있지 않습니다. 약관동의를 부탁드립니다.");
							}
							else if(line.charAt(2)=='F'){
								result.setTitle("이미 등록된 고객");
								if(line.charAt(3)=='F')
									result.setMessage("친구분께서 이미 고객님보다 먼저 설치하셨습니다. 다른 분에게 권해 보세요.");
								else if(line.charAt(3)=='G')
									result.setMessage("친구분께서 이미 다른 분에게 추천받았습니다. 다른 분에게 권해 보세요.");
							}
							// Resets the button label and the flag so the user can correct the
							// number and send again.
							result.setPositiveButton("돌아가기",new DialogInterface.OnClickListener(){
		    				public void onClick(DialogInterface dialog, int whichButton){
		    					buttonRcmd.setText("       등록       ");
		    					networking=false;
		    				}
							});
							result.create().show();
						}
						else
						if(line.charAt(0)=='O'&&line.charAt(1)=='K'){
							AlertDialog.Builder result = new AlertDialog.Builder(ctx);			
							result.setTitle("전달되었습니다.");
							result.setMessage( "선물을 받았습니다.\n선물함을 확인해보세요." );
							result.setPositiveButton("확인",new DialogInterface.OnClickListener(){
		    				public void onClick(DialogInterface dialog, int whichButton){
		    					finish();
		    				}
							});
							result.create().show();
						}
						else{
							AlertDialog.Builder result = new AlertDialog.Builder(ctx);	
							result.setTitle("알수없는에러");
							result.setMessage( "예견되지않은 에러");
							result.setPositiveButton("확인",new DialogInterface.OnClickListener(){
		    					public void onClick(DialogInterface dialog, int whichButton){
		    						buttonRcmd.setText("       등록       ");
		    						networking=false;
		    					}
							});
							result.create().show();
						}
					}
						// The streams are closed only when nothing above has thrown.
						wr.close();
					rd.close();
				}
				catch(Exception e){
					// Covers a bad digit, a network or HTTP failure and a malformed response line
					// alike, and always lets the user retry.
					Log.e("net","rcmd네트워크에러"+e);
						AlertDialog.Builder result = new AlertDialog.Builder(ctx);				
						result.setTitle("에러");
						result.setMessage( "전화번호가 알맞게 들어갔는지, 네트워크연결은 되어있는지 확인해 주세요.");
						result.setPositiveButton("확인",new DialogInterface.OnClickListener(){
	    				public void onClick(DialogInterface dialog, int whichButton){
	    					buttonRcmd.setText("       등록       ");
	    					networking=false;
	    				}
						});
						result.create().show();
					}
				}
			}
		};
		buttonRcmd.setOnClickListener(buttonRcmdlistener);
		View.OnClickListener buttonCloselistener = new Button.OnClickListener(){	// 돌아가기, 버튼 클릭
			public void onClick(View v){
				// Closes the form without sending, even while a send is in progress.
				finish();
			}
		};
		buttonClose.setOnClickListener(buttonCloselistener);
	}
	else
		finish();
	}
}
