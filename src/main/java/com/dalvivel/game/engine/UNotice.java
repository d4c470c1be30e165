/*
 * Activity that shows a notice page in a WebView above a button that closes the screen. On create
 * it takes its title from UT.noticetitle. When UT.UNfailed is false it loads UT.noticeURL with
 * JavaScript enabled. Otherwise, or if building the views throws, it finishes without setting any
 * content.
 */
package com.dalvivel.game.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class UNotice extends Activity {
	Context ctx;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(UT.noticetitle);
        ctx = this;
        if(!UT.UNfailed) {
            try {
            	LinearLayout GiftList = new LinearLayout(this);
                GiftList.setOrientation(LinearLayout.VERTICAL);
            	ScrollView SVgift = new ScrollView(this);
        		// The ScrollView wraps its content and is added to the vertical root before the
        		// button, so the button sits below the page.
        		LinearLayout.LayoutParams SVparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        		SVgift.setLayoutParams(SVparam);
        		SVgift.setBackgroundColor(Color.parseColor("#7e7e7e"));
        		LinearLayout LLgift = new LinearLayout(this);
        		LLgift.setOrientation(LinearLayout.VERTICAL);
        		
        		WebView mweb = new WebView(this);
        		WebSettings set = mweb.getSettings();
        		set.setJavaScriptEnabled(true);
        		// loadUrl only starts the load, so page or network errors from the site never
        		// reach the catch below; it sees only exceptions thrown while the views are built.
        		mweb.loadUrl(UT.noticeURL);
        		SVgift.addView(mweb);

        		Button giftback = new Button(this);
                giftback.setText("돌아가기");
                
        		View.OnClickListener giftbacklistener = new View.OnClickListener() {
     			   @Override
     			   public void onClick(View v) {
     				   finish();
     			   }
     			};
     			
        		giftback.setOnClickListener(giftbacklistener);
     			
             	GiftList.addView(SVgift);
             	GiftList.addView(giftback);
        		setContentView(GiftList);
                
            } catch (Exception e) {
	            // Finishing here means a failed build never leaves a partly built screen on
	            // display.
	            Log.e("net", "네트워크에러" + e);
	            finish();
	        }
        } else {
       	    finish();
        }
       

    }
}
