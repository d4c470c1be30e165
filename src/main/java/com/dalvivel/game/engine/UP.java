/*
 * Activity that fetches a gift list from a server and lets the user claim one gift. onCreate reads
 * resource IDs, sizes and colors from the launching Intent and turns UT.PhoneNo into letters. It
 * POSTs that value with UT.GameID, then parses the reply into at most ten rows, each a label and a
 * button. A row's button calls getGift with that row's index and content, which POSTs the index
 * and, on a reply starting with 'O', stores the content in UT.giftcontents and finishes. Both
 * requests run directly in onCreate and in the click callback, and any exception in onCreate ends
 * in an error dialog and finish.
 */
package com.dalvivel.game.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class UP extends Activity {
	Context ctx;
    /* Initializing GIFT LIST*/
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        // These are raw resource IDs for the root background, each row's background and each row's
        // button; 0 is not a valid resource, so omitting one makes openRawResource throw and the
        // catch shows the error dialog.
        int bgRes = intent.getIntExtra("background", 0);
        int itemRes = intent.getIntExtra("itemline", 0);
        int buttonRes = intent.getIntExtra("button", 0);
        // All of these are layout weights except itemHeight, which becomes a row height in pixels.
        // With the defaults the root gives the list 425 and the footer 65 out of 800, the list
        // splits 480 into 65 + 350 + 65, and each row gives the label 75 and the button 25 out of
        // 100.
        int margin = intent.getIntExtra("margin", 65);
        int listHeight = intent.getIntExtra("listHeight", 425);
        int itemHeight = intent.getIntExtra("itemHeight", 65);
        int buttonlength = intent.getIntExtra("buttonlength", 25);
        // Both must be strings that Color.parseColor accepts, such as #RRGGBB; fontColor colors
        // gift labels and NoColor colors the empty-list message.
        String NoColor = intent.getStringExtra("NoColor");
        String fontColor = intent.getStringExtra("fontColor");
        
        ctx = this;
        if(!UT.UNfailed) {
        	Toast.makeText(this, "통신중입니다.", Toast.LENGTH_SHORT).show();
        	try {
        		// This indeterminate dialog is dismissed only after setContentView has run.
        		ProgressDialog dialog = ProgressDialog.show(this, "", "로딩 중입니다. 잠시 기다려주세요", true);
        		
        		// encode the phone number digit by digit into letters
        		String rcvr = UT.PhoneNo;
        		String orgrcvr = rcvr;
    			// bb is a running sum: each digit adds digit+1 and the total wraps at 10, so each
    			// letter depends on every digit before it. Example: "01" gives bb=1 -> 'y', then
    			// 1+2=3 -> 'w', so "yw". bb is 0..9 before each add and at most 19 after, so one
    			// subtraction of 10 is always enough.
    			int bb=0;
	            rcvr="";
	        	for(int i=0; i<orgrcvr.length(); i++) {
	        		// A non-digit character makes parseInt throw NumberFormatException, which
	        		// skips the request and lands in the catch.
	        		bb+=1+Integer.parseInt(""+orgrcvr.charAt(i));
	        		if(bb>9)
	        			bb-=10;
	        		char bp;
	        		// Values 0..9 map to 'z' down to 'q', so the result holds only the letters q
	        		// to z and can go into the body without escaping.
	        		if(bb==0) {
	        			bp = 'z';
	        		} else if(bb==1) {
	        			bp = 'y';
	        		} else if(bb==2) {
	        			bp = 'x';
	        		} else if(bb==3) {
	        			bp = 'w';
	        		} else if(bb==4) {
	        			bp = 'v';
	        		} else if(bb==5) {
	        			bp = 'u';
	        		} else if(bb==6) {
	        			bp = 't';
	        		} else if(bb==7) {
	        			bp = 's';
	        		} else if(bb==8) {
	        			bp = 'r';
	        		} else {
	        			bp = 'q';
	        		}
	        		rcvr+=bp;
	        	}
	            URL url = new URL("http://203.0.113.1:8080/giftlist.jsp");
	            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
	            connection.setDefaultUseCaches(false);
	            connection.setDoInput(true);
	            // getOutputStream needs doOutput to be true, and with POST the parameters travel
	            // in the request body.
	            connection.setDoOutput(true);
	            connection.setRequestMethod("POST");
	            // The body is written as key=value pairs with no URL encoding, so GameID is sent
	            // exactly as UT.GameID turns into text.
	            String parameter = "GameID=" + UT.GameID;
	            parameter += "&reciever=" + rcvr;
	            Log.e("query : ", parameter);
	            OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream(), "UTF8");
	            wr.write(parameter);
	            // Flushing sends the body now; the writer stays open and is closed with the reader
	            // once the layout is built.
	            wr.flush();
	            // getInputStream throws IOException for an HTTP error status, so the code logged
	            // next comes from a readable response, and any such failure goes to the catch.
	            BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
	            int respond = connection.getResponseCode();
	            Log.e("Netrespond", ":" + respond);
	            
	            LinearLayout GiftList = new LinearLayout(this);
	            LinearLayout.LayoutParams GLparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
	            GiftList.setLayoutParams(GLparam);
	            GiftList.setBackgroundDrawable(Drawable.createFromStream(getResources().openRawResource(bgRes), null));
	    		// Bottom gravity puts the body and footer at the bottom. Their weights total 490
	    		// of 800 with the defaults, so the remaining 310 stays empty above them.
	    		GiftList.setGravity(Gravity.BOTTOM);
	    		GiftList.setWeightSum(800);
	    		GiftList.setOrientation(LinearLayout.VERTICAL);
	            
		    		LinearLayout lbody = new LinearLayout(this);
		    		LinearLayout.LayoutParams bodyparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    		lbody.setLayoutParams(bodyparam);
		    		lbody.setOrientation(LinearLayout.HORIZONTAL);
		    		lbody.setGravity(Gravity.CENTER);
			    		
			    		// Height 0 plus a weight sizes this row only by listHeight out of 800. The
			    		// view holds this same params object, so setting fields after
			    		// setLayoutParams still takes effect before layout.
			    		bodyparam.weight = listHeight;
			    		bodyparam.height = 0;
			    		lbody.setWeightSum(480);
			    		
			    		LinearLayout lleft = new LinearLayout(this);
		    			LinearLayout.LayoutParams sideparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		    			sideparam.weight = margin;
		    			lleft.setLayoutParams(sideparam);
		    		LinearLayout lsim = new LinearLayout(this);
		    			LinearLayout.LayoutParams simparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		    			// The list column gets what the two margins leave of 480; a margin of 240
		    			// or more leaves it a weight of zero or below.
		    			simparam.weight = 480-2*margin;
		    			simparam.width = 0;
		        		lsim.setLayoutParams(simparam);
		        		
		        		ScrollView SVgift = new ScrollView(this);
			    		LinearLayout.LayoutParams SVparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
			    		SVgift.setLayoutParams(SVparam);
			    		
			    		LinearLayout LLgift = new LinearLayout(this);
			    		LLgift.setOrientation(LinearLayout.VERTICAL);
	        		
			    		// Ten slots cap the list, and the while test stops at linecnt 10, so gifts
			    		// after the tenth are never read from the reply.
			    		LinearLayout [] LLgiftline = new LinearLayout[10];
			    		TextView [] TVgifttext = new TextView[10];
			    		Button [] giftbutton = new Button[10];
			    		View.OnClickListener [] giftbuttonlistener = new View.OnClickListener[10];
			    		
			    		// Every label shares TVparam. Its weight and width are set inside the
			    		// loop, so when no gift is parsed the empty-list texts get it with
			    		// wrap-content width and no weight.
			    		LinearLayout.LayoutParams TVparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        		
	        		
			    			LinearLayout.LayoutParams BTparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			    			BTparam.width = 0;
			    			BTparam.weight = buttonlength;
			    		LinearLayout.LayoutParams llgparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    			// All rows share this one params object, so each row is exactly itemHeight
		    			// pixels tall.
		    			llgparam.height = itemHeight;
		    			
	    		int linecnt=0;
	            // The reply is read in groups: an index line, a tag line, a content line, then a
	            // line that is either the next index or "EOF". Example: 3, Sword, abc, EOF gives
	            // one row labeled " Sword" whose button claims gift 3 with content abc.
	            String line=rd.readLine();
        		int gindex;
        		String gtag, gcontent;
	            while(!line.equals("EOF") && linecnt<10) {
	            	TVparam.weight = 100-buttonlength;
	    			TVparam.width = 0;
	        		//parse line
	        		gindex = Integer.parseInt(line);
	        		gtag = rd.readLine();
	        		gcontent = rd.readLine();
	        		// Reading ahead here lets the loop test see "EOF" before another row is built.
	        		line=rd.readLine();
    				LLgiftline[linecnt] = new LinearLayout(this);
    				LLgiftline[linecnt].setLayoutParams(llgparam);
    				LLgiftline[linecnt].setOrientation(LinearLayout.HORIZONTAL);
    				LLgiftline[linecnt].setGravity(Gravity.CENTER_VERTICAL);
    				LLgiftline[linecnt].setBackgroundDrawable(Drawable.createFromStream(getResources().openRawResource(itemRes), null));
    				LLgiftline[linecnt].setWeightSum(100);
	        		
	        		//setLayout
	        			TVgifttext[linecnt] = new TextView(this);
	        			TVgifttext[linecnt].setText(" "+gtag);
	        			TVgifttext[linecnt].setLayoutParams(TVparam);
	        			
	        			// Color.parseColor runs once per row, so a bad fontColor fails on the
	        			// first gift and sends the whole screen to the catch.
	        			TVgifttext[linecnt].setTextColor(Color.parseColor(fontColor));
	        			
	        			giftbutton[linecnt] = new Button(this);
	        			giftbutton[linecnt].setLayoutParams(BTparam);
	        			giftbutton[linecnt].setBackgroundDrawable(Drawable.createFromStream(getResources().openRawResource(buttonRes), null));
	        			
	        			// Final copies are needed because the anonymous listener can capture only
	        			// effectively final locals, and gindex and gcontent change on every pass.
	        			final int gindex_final = gindex;
	        			final String content_final = gcontent;
	        			giftbuttonlistener[linecnt] = new View.OnClickListener() {
		        			   @Override
		        			   public void onClick(View v) {
		        				   // getGift runs its network call inside this same click
		        				   // callback, between showing and dismissing this dialog.
		        				   ProgressDialog sending = ProgressDialog.show(ctx, "", "전송 중입니다. 잠시 기다려주세요", true);
		        				   getGift(gindex_final, content_final);
		        				   sending.dismiss();
		        			   }
	        			};
	        			giftbutton[linecnt].setOnClickListener(giftbuttonlistener[linecnt]);
        			
	        			LLgiftline[linecnt].addView(TVgifttext[linecnt]);
	        			LLgiftline[linecnt].addView(giftbutton[linecnt]);
		        		
		        	LLgift.addView(LLgiftline[linecnt]);
		        	linecnt++;
	            } // end of while
	            
	            
	            // With no gift rows, slot 0 instead holds a centered two-line message in NoColor,
	            // and TVgifttext[1] is used for the second line.
	            if(linecnt == 0) {
		        	LLgiftline[0] = new LinearLayout(this);
		        	LinearLayout.LayoutParams noparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		        	LLgiftline[0].setLayoutParams(noparam);
		        	LLgiftline[0].setGravity(Gravity.CENTER);
		        	LLgiftline[0].setOrientation(LinearLayout.VERTICAL);
		        	
		        	TVgifttext[0] = new TextView(this);
		        	TVgifttext[0].setLayoutParams(TVparam);
		        	TVgifttext[0].setText("선물이 없습니다.");
		        	TVgifttext[0].setTextColor(Color.parseColor(NoColor));
		        	
		        	TVgifttext[1] = new TextView(this);
		        	TVgifttext[1].setLayoutParams(TVparam);
		        	TVgifttext[1].setGravity(Gravity.CENTER);
		        	TVgifttext[1].setText("다른 유저분의 추천인으로 등록되시면 유료 아이템을 선물로 드립니다.");
		        	TVgifttext[1].setTextColor(Color.parseColor(NoColor));
		        	
		        	LLgiftline[0].addView(TVgifttext[0]);
		        	LLgiftline[0].addView(TVgifttext[1]);
		        	LLgift.addView(LLgiftline[0]);
	        	}
	        	
        		SVgift.addView(LLgift);
        		lsim.addView(SVgift);
        		
        		LinearLayout lright = new LinearLayout(this);
    			// lright reuses sideparam, so both margins always get the same weight.
    			lright.setLayoutParams(sideparam);
    		
    			// The add order sets the horizontal positions: left margin, list column, then
    			// right margin.
    			lbody.addView(lleft);
        		lbody.addView(lsim);
    			lbody.addView(lright);
        		
        		LinearLayout lfoot = new LinearLayout(this);
    			LinearLayout.LayoutParams footparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    			lfoot.setLayoutParams(footparam);
    			// This is set after setLayoutParams on the same object. The footer stays empty and
    			// only reserves margin weight below the list.
    			footparam.weight = margin;
    			        		
    			GiftList.addView(lbody);
	            GiftList.addView(lfoot);
	            
	        	
	
	            // The screen is shown only after the whole reply has been read, so the loading
	            // dialog covers the full request.
	            setContentView(GiftList);
	            dialog.dismiss();
	            
	            wr.close();
	            rd.close();
	            
        	} catch (Exception e) {
	            // Network, parsing and resource failures all end here with an alert, followed by
	            // finish.
	            Log.e("net", "네트워크에러" + e);
	            AlertDialog.Builder result = new AlertDialog.Builder(this);
	            result.setTitle("네트워크에러");
	            result.setMessage("네트워크 혹은 서버의 문제로 연결이 불가능합니다.");

		        result.setPositiveButton("확인",new DialogInterface.OnClickListener() {
	        	    @Override
		        	public void onClick(DialogInterface dialog, int id) {
		        		// Returning adds nothing; the alert closes itself when its button is
		        		// pressed.
		        		return;
		        	}
		        });

		        result.create().show();
	            finish();
	        }
        } else {
        	Toast.makeText(this, "네트워크가 연결되어있지 않습니다.", Toast.LENGTH_SHORT).show();
        	finish();
        }
    } // end of onCreate
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

    	
    /**
     * Posts GiftID=<index> to the claim endpoint and acts on the first character of the first
     * reply line: 'O' stores content and finishes, 'N' only finishes, and any other character
     * leaves the screen open with no further message.
     */
    private void getGift(int Gindex, String content) {
		Log.e("Getgift", Gindex+" "+content);
		try {
			Toast.makeText(this, "선물을 가져오고있습니다.", Toast.LENGTH_SHORT).show();
	        URL url=new URL("http://203.0.113.1:8080/giftget.jsp");
	        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
	        connection.setDefaultUseCaches(false);
	        connection.setDoInput(true);
	        connection.setDoOutput(true);
	        connection.setRequestMethod("POST");
            String parameter = "GiftID=" + Gindex;
            Log.e("query : ", parameter);
            OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream(), "UTF8");
            wr.write(parameter);
            wr.flush();
            BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            int respond = connection.getResponseCode();
            Log.e("Netrespond", ":" + respond);
            
            String line=rd.readLine();
            
            if(line!=null) {
        		Log.e("readline", ":" + line);
        		// An empty first line makes charAt(0) throw StringIndexOutOfBoundsException, which
        		// the catch reports with the network-error toast.
        		if(line.charAt(0)=='O') {
        			/*성공!*/
        			Toast.makeText(this, "선물을 받았습니다..", Toast.LENGTH_SHORT).show();
        			// content comes from the third line of this gift's group in the list reply,
        			// not from this response.
        			UT.giftcontents = content;
        			finish();
        		} else if(line.charAt(0)=='N') { 
        			/* 선물 없음 */
        			Toast.makeText(this, "그런선물 업쇼.", Toast.LENGTH_SHORT).show();
        			Log.e("Netanswer", "NO gift like that");
        			finish();
        		}
        	} else {
        		/*멀쩡하지 않은 응답*/
        		Toast.makeText(this, "왜냐...", Toast.LENGTH_SHORT).show();
        		// With a null first line the activity stays open and no further request is made.
        		Log.e("Netanswer", "NULL");
        	}
	        	

	    } catch (Exception e) {
	        // Failures here only show a toast; unlike onCreate, the activity is not finished.
	        Log.e("net", "네트워크에러" + e);
	        Toast.makeText(this, "네트워크에러로 인해 선물을 받아오지 못했습니다.", Toast.LENGTH_SHORT).show();
	    }
	}
} // end of Activity
