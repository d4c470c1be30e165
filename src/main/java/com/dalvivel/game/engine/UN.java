/*
 * Runs a launch gate for the game: a two-second loading screen, then either a
 * consent-and-registration screen or, once registration has been saved on the device, a launch
 * report to the server. onCreate takes a snapshot of connectivity and device data through
 * throwDataToNETW, and a CountDownTimer then calls showAuth, which letter-encodes the phone number
 * and uses authifyed to pick a path. On the consent screen the checkbox and button listeners gate
 * authCustomer, whose success writes auth.sav through authify and may continue to rcmdpage, a
 * referral form that posts a gift request. Results reach the rest of the program through static
 * fields of UT. The destroyOK flag decides whether leaving the activity just finishes it or kills
 * the whole process through killapp.
 */
package com.dalvivel.game.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UN extends Activity{
	/**
	 * Holds the activity itself so anonymous listeners, where this means the listener, can still
	 * build dialogs and toasts.
	 */
	Context ctx;
	/**
	 * Read from the GameID extra, defaulting to 0, and sent as the first parameter of every
	 * request this class posts.
	 */
	private int gameID;
	/**
	 * Selects the asset and colour set: on the loading screen only 0 and 1 set a logo, while
	 * showAuth treats every value other than 0 like 1.
	 */
	private int publisherID;
	
	/**
	 * Screen width in pixels; layout sizes are designed for a 480-pixel-wide screen and multiplied
	 * by width/480.
	 */
	private int width;
	
	/**
	 * Code derived from the first letter of the operator name in throwDataToNETW: 1, 2, 3, or 0
	 * when unrecognised or unreadable.
	 */
	public  int Provider;
	/**
	 * Two-part OS release packed as major*10+minor by throwDataToNETW, for example 41 for a
	 * release string starting with 4.1.
	 */
	public  int OSver;
	/**
	 * Holds the normalized line number after throwDataToNETW, then showAuth replaces it with the
	 * letter-encoded form that the requests send.
	 */
	public String PhoneNo;
	public String Device;
	/**
	 * Screen size as "short*long", so the value is the same in either orientation.
	 */
	public String Ssize;
	/**
	 * Registration endpoint; authCustomer posts the device fields here.
	 */
	private static String UserInfoURL="http://203.0.113.1:8080/customerInfo.jsp" ;
	/**
	 * Launch-report endpoint; callExecuteInfo posts here when the device is already registered.
	 */
	private static String ExecuteInfoURL="http://203.0.113.1:8080/ExecuteInfo.jsp" ;
	
	/**
	 * Connectivity snapshot taken once in onCreate; the timer reads it again and does not re-check
	 * the network.
	 */
	public boolean isWifiConn;
	public boolean isMobileConn;
	/**
	 * Set while a referral request is in flight so repeated taps on the send button do nothing;
	 * every non-final outcome clears it.
	 */
	private boolean networking=false;
	/**
	 * Set when a registration request starts so repeated taps on the next button post only once;
	 * unchecking and rechecking the box clears it.
	 */
	private boolean confirmed;
	/**
	 * Mirrors the agreement checkbox by toggling on each click rather than reading
	 * CheckNext.isChecked().
	 */
	private boolean checked;
	/**
	 * Set when throwDataToNETW throws, which makes the timer skip showAuth and close the activity.
	 */
	private boolean ecatched=false;
	
	/**
	 * Colour string for the loading background, taken from the BGcolor extra.
	 */
	private String BGcolor;
	
	/**
	 * When false, onDestroy calls killapp and the whole process ends; killAuth sets it back to
	 * true before finishing so a normal exit only closes the activity.
	 */
	private boolean destroyOK;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Cleared on every launch; the failure paths of authCustomer and callExecuteInfo set it so
		// other code can see that this gate failed.
		UT.UNfailed=false;
		// True during the loading phase, so destroying the activity before the timer fires just
		// finishes it.
		destroyOK=true;
		// Orientation is requested before super.onCreate so the activity starts in portrait.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set, so these two calls
		// come before the loading layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		this.checked=false;
		this.ctx=this;
		// The launching intent supplies GameID, publisherID and BGcolor; missing ints default to
		// 0.
		Intent intent= getIntent();
		gameID=intent.getIntExtra("GameID", 0);
		publisherID=intent.getIntExtra("publisherID", 0);
		BGcolor = intent.getStringExtra("BGcolor");
		// A missing extra falls back to a fixed default colour.
		if(BGcolor==null)BGcolor="#ffde00";

		// Copied into UT so other parts of the program can read the current game id.
		UT.GameID=gameID;
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Read once here; every scaled dimension later in this class uses this value.
		width = displaymetrics.widthPixels;
		
		try{
			LinearLayout Loading =new LinearLayout(this);	 					
			LinearLayout.LayoutParams loadingparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			Loading.setLayoutParams(loadingparam);
			// BGcolor must be a string Color.parseColor accepts; an invalid one throws
			// IllegalArgumentException, which the IOException catch below does not handle.
			Loading.setBackgroundColor(Color.parseColor(BGcolor));
			Loading.setGravity(Gravity.CENTER);
			Loading.setOrientation(LinearLayout.VERTICAL);
					
			ImageView Logo =new ImageView(this);	 					
			// Logo height scales with width: on a 720-pixel-wide screen it is 720/480*105 = 157.5,
			// truncated to 157.
			LinearLayout.LayoutParams logoparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int)(((float)width/480)*105));
			Logo.setScaleType(ScaleType.FIT_XY);
			Logo.setLayoutParams(logoparam);
			// Only publisherID 0 or 1 gets a logo; for any other value the ImageView stays empty.
			if(publisherID==0) Logo.setImageDrawable(Drawable.createFromStream( getAssets().open("logoload.png"), null));
			if(publisherID==1) Logo.setImageDrawable(Drawable.createFromStream( getAssets().open("logoloadgk.png"), null));

			ProgressBar PB= new ProgressBar(this);
			LinearLayout.LayoutParams PBParam= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			PB.setLayoutParams(PBParam);
					
			Loading.addView(Logo);
			Loading.addView(PB);
			setContentView(Loading);
		} catch (IOException e) {
			Log.e("Layout",""+e);
		}
		// Wi-Fi and mobile are checked separately; a null NetworkInfo counts as not connected.
		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo wi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		 isWifiConn = wi != null && wi.isConnected();
		 NetworkInfo mi = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		 isMobileConn = mi != null && mi.isConnected();
		 if (isWifiConn||isMobileConn){
			 try{
				 // Fills PhoneNo, Device, Ssize, Provider and OSver; a missing or empty line
				 // number throws out of it, and that is caught here.
				 throwDataToNETW();
			 }catch(Exception e){
				 Log.e("UN!error!","cnat't get Device data- it's has SIMCARD?");
				 ecatched=true;
			 }
			 
		 }
		// Waits two seconds on the loading screen, then decides on the main thread whether to show
		// the gate; onTick is unused.
		CountDownTimer showauth = new CountDownTimer(2000,500){
	 		 public void onFinish(){
	 			 destroyOK=false;
	 			 // The gate needs a connection and device data that were read without error;
	 			 // otherwise killAuth finishes without registering. destroyOK is cleared first, so
	 			 // after this point leaving by other means kills the process.
	 			 if((isWifiConn || isMobileConn)&&!ecatched){
	 				 showAuth();
	 			 }else{
	 				 killAuth();
	 			 }
	 		 }
			@Override
			public void onTick(long arg0) {
			}
	 	 };
		showauth.start();
	}
	@Override
	public void onDestroy(){
		// When the activity is destroyed after the timer and not through killAuth, for example by
		// the back key, the process is killed rather than returning to the game.
		if(!destroyOK)killapp();
		super.onDestroy();
	}
	
	/**
	 * Encodes the phone number, then shows the consent screen if auth.sav does not hold OK, or
	 * reports the launch through callExecuteInfo if it does.
	 */
	public void showAuth(){
		try{
			// encode the phone number digit by digit into letters
			String orgPN = PhoneNo;
			// From here on the field holds the encoded form; UT.PhoneNo keeps the plain number for
			// the referral check in rcmdpage.
			PhoneNo = "";
			int bb=0;
			for(int i=0;i<orgPN.length();i++){
				// Running sum of 1 plus each digit, kept in 0..9; for "010" bb becomes 1, then 3,
				// then 4, so each output character depends on all earlier digits.
				bb = bb + Integer.parseInt("1") +Integer.parseInt(""+orgPN.charAt(i)); 
				if(bb>9) bb -= 10;
				char bp=0;
				// The character code is 122 minus bb, so bb 0 gives 122 and bb 9 gives 113.
				if(bb == 0) bp = (char)122;				
				else if(bb == 1) bp = (char)121;
				else if(bb == 2) bp = (char)120;
				else if(bb == 3) bp = (char)119;
				else if(bb == 4) bp = (char)118;
				else if(bb == 5) bp = (char)117;
				else if(bb == 6) bp = (char)116;
				else if(bb == 7) bp = (char)115;
				else if(bb == 8) bp = (char)114;
				else bp = (char)113;
				PhoneNo += bp;
				}
		}catch(Exception e){
			// A null number throws NullPointerException and a non-digit throws
			// NumberFormatException; either one closes the gate without a screen.
			Log.e("can't get phone No","killing authentification");
			killAuth();
			return;
		}
		
		// Anything but a stored OK, including a missing auth.sav, shows the consent screen.
		if(!authifyed()){
		Log.e("width",""+width);
		
		try{//ui lay out
			final CheckBox CheckNext;
			final Button buttonNext;
			// Publisher 0 uses the plain asset names and warm heading colour; the else branch
			// builds the same tree with the gk-suffixed assets and a cool heading colour.
			if(publisherID==0){
		 	LinearLayout Auth =new LinearLayout(this);
			LinearLayout.LayoutParams authiparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			Auth.setLayoutParams(authiparam);
			Auth.setOrientation(LinearLayout.VERTICAL);
			
			ImageView Head =new ImageView(this);	 					
			// Header image height is 258 units on the 480-wide design, for example 387 pixels on a
			// 720-pixel-wide screen.
			LinearLayout.LayoutParams headparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int)(((float)width/480)*258));
			Head.setScaleType(ScaleType.FIT_XY);
			Head.setLayoutParams(headparam);
			Head.setImageDrawable(Drawable.createFromStream( getAssets().open("head.png"), null));
					
			LinearLayout LL1 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams LL1param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			LL1.setLayoutParams(LL1param);
			LL1.setOrientation(LinearLayout.VERTICAL);

			LinearLayout LL2 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams LL2param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			LL2.setLayoutParams(LL2param);
			// Weight 1 lets this panel take the height left over after the header, the divider
			// image and the footer bar.
			LL2param.weight=1;
			LL2.setGravity(Gravity.CENTER);
			LL2.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("base.png"), null));
			LL2.setOrientation(LinearLayout.VERTICAL);
			
			ScrollView SV1 =new ScrollView(this);
			LinearLayout.LayoutParams SV1param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			SV1.setLayoutParams(SV1param);
			// Horizontal margins of 33 design units keep the scrolling text inside the background
			// artwork, for example 49 pixels each side at width 720.
			SV1param.setMargins((int)(((float)width/480)*33),0,(int)(((float)width/480)*33),0);

			LinearLayout LL6 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams LL6param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			LL6.setLayoutParams(LL6param);
			LL6.setGravity(Gravity.CENTER);
			LL6.setOrientation(LinearLayout.VERTICAL);

			// One params object is shared by every text view; it can be shared because none of
			// them changes it.
			LinearLayout.LayoutParams TVEparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			TextView TV1= new TextView(this);
			TV1.setLayoutParams(TVEparam);
			TV1.setTextColor(Color.parseColor("#FFDBBE"));
			TV1.setTextSize(14);
			TV1.setTypeface(null,Typeface.BOLD);
			TV1.setText("1. 수집회사 및 연락처");
			
			TextView TV6= new TextView(this);
			TV6.setLayoutParams(TVEparam);
			TV6.setTextColor(Color.parseColor("#B3B3B3"));
			TV6.setTextSize(11);
			TV6.setText("-회사명 : (주)샘플소프트\n"+
	                    " -연락처 : 070-0000-0000\n"+ 
	                    " *상담시간 : 월요일-금요일 (10:00-18:00 )\t토/일 휴무\n"+ 
	                    " *점심시간(12:00-1:00)전화상담불가\n");
			
			TextView TV7= new TextView(this);
			TV7.setLayoutParams(TVEparam);
			TV7.setTextColor(Color.parseColor("#FFDBBE"));
			TV7.setTextSize(14);
			TV7.setTypeface(null,Typeface.BOLD);
			TV7.setText("2. 수집하는 개인정보 항목 및 수집방법");
			
			TextView TV8= new TextView(this);
			TV8.setLayoutParams(TVEparam);
			TV8.setTextColor(Color.parseColor("#B3B3B3"));
			TV8.setTextSize(11);
			TV8.setText("회사는 원활한 고객상담, 각종 서비스 제공, 데이터 통계등을 위해 아래와 같은 개인정보를 수집하고 있습니다.\n");

			TextView TV9= new TextView(this);
			TV9.setLayoutParams(TVEparam);
			TV9.setTextColor(Color.parseColor("#B3B3B3"));
			TV9.setTypeface(null,Typeface.BOLD);
			TV9.setTextSize(12);
			TV9.setText("가. 수집항목");

			TextView TV10= new TextView(this);
			TV10.setLayoutParams(TVEparam);
			TV10.setTextColor(Color.parseColor("#B3B3B3"));
			TV10.setTextSize(11);
			TV10.setText("휴대전화번호,게임 이용기록, 접속로그 및 인증일자, 결제기록, 게임버전, 통신사정보, 단말기정보(모델명,가뵹메모리 및 파일사이즈,OS버전, 기기고유번호)\n");
			
			TextView TV11= new TextView(this);
			TV11.setLayoutParams(TVEparam);
			TV11.setTextColor(Color.parseColor("#B3B3B3"));
			TV11.setTypeface(null,Typeface.BOLD);
			TV11.setTextSize(12);
			TV11.setText("나. 개인정보 수집 방법");

			TextView TV12= new TextView(this);
			TV12.setLayoutParams(TVEparam);
			TV12.setTextColor(Color.parseColor("#B3B3B3"));
			TV12.setTextSize(11);
			TV12.setText("회사는 게임 구매 후 최초 실행시, 게임 이용중, 네트워크 접속시 개인정보를 수집합니다.\n");
			
			TextView TV13= new TextView(this);
			TV13.setLayoutParams(TVEparam);
			TV13.setTextColor(Color.parseColor("#FFDBBE"));
			TV13.setTextSize(14);
			TV13.setTypeface(null,Typeface.BOLD);
			TV13.setText("3. 개인정보의 수집 및 이용목적");

			TextView TV14= new TextView(this);
			TV14.setLayoutParams(TVEparam);
			TV14.setTextColor(Color.parseColor("#B3B3B3"));
			TV14.setTextSize(11);
			TV14.setText(" 회사는 수집한 개인정보를 다음의 목적을 위해 고지한 범위 내에서 사용 및 활용하며, 원칙적으로 이용자의 사전 동의 없이는 동 범위를 초과하여 이용하거나 이용자의 개인정보를 외부에 공개하지 않습니다.\n ( 단, 이용자가 사전에 개인정보 공개에 대하여 동의한 경우와 법령의 규정에 의거하거나, 수사 목적으로 법령에 정해진 절차와 방법에 따라 수사기관의 요구가 있는 경우에는 외부에 공개합니다. )\n");
			
			TextView TV15= new TextView(this);
			TV15.setLayoutParams(TVEparam);
			TV15.setTextColor(Color.parseColor("#B3B3B3"));
			TV15.setTypeface(null,Typeface.BOLD);
			TV15.setTextSize(12);
			TV15.setText("가. 서비스 제공에 관한 계약 이행 및 서비스 제공에 따른 요금정산");

			TextView TV16= new TextView(this);
			TV16.setLayoutParams(TVEparam);
			TV16.setTextColor(Color.parseColor("#B3B3B3"));
			TV16.setTextSize(11);
			TV16.setText("콘텐츠 제공, 특정 맞춤 서비스 제공, 정식구매인증, 구매 및 요금결제\n");
			
			TextView TV17= new TextView(this);
			TV17.setLayoutParams(TVEparam);
			TV17.setTextColor(Color.parseColor("#B3B3B3"));
			TV17.setTypeface(null,Typeface.BOLD);
			TV17.setTextSize(12);
			TV17.setText("나. 고객관리");

			TextView TV18= new TextView(this);
			TV18.setLayoutParams(TVEparam);
			TV18.setTextColor(Color.parseColor("#B3B3B3"));
			TV18.setTextSize(11);
			TV18.setText("고객 서비스 이용에 따른 본인확인, 개인식별불량 고객의 부정 이용방지와 비인가 사용방지, 인증 의사 확인, 분쟁 조정을 위한 기록보존, 불만처리 등 민원처리, 고지사항 전달\n");
			
			TextView TV19= new TextView(this);
			TV19.setLayoutParams(TVEparam);
			TV19.setTextColor(Color.parseColor("#B3B3B3"));
			TV19.setTypeface(null,Typeface.BOLD);
			TV19.setTextSize(12);
			TV19.setText("다. 신규서비스 개발 및 마케팅 광고의 활용");

			TextView TV20= new TextView(this);
			TV20.setLayoutParams(TVEparam);
			TV20.setTextColor(Color.parseColor("#B3B3B3"));
			TV20.setTextSize(11);
			TV20.setText("신규 서비스 개발, 통계학적 특성에 따른 서비스 제공 및 광고 게재, 서비스의 유효성 확인, 이벤트 및 광고성 정보 제공 및 참여기회 제공, 접속빈도파악, 고객의 서비스 이용에 대한 통계\n");

			TextView TV21= new TextView(this);
			TV21.setLayoutParams(TVEparam);
			TV21.setTextColor(Color.parseColor("#FFDBBE"));
			TV21.setTextSize(14);
			TV21.setTypeface(null,Typeface.BOLD);
			TV21.setText("4. 개인정보의 보유 및 이용기간");

			TextView TV22= new TextView(this);
			TV22.setLayoutParams(TVEparam);
			TV22.setTextColor(Color.parseColor("#B3B3B3"));
			TV22.setTextSize(11);
			TV22.setText("원칙적으로, 개인 정보 수집 및 이용목적이 달성된 후에는 해당 정보를 지체없이 파기합니다.\n"+
				          "단, 관계법령의 규정에 의하여 보존할 필요가 있는 경우 회사는 아래와 같이 관계법령에서 정한 일정한 기간 동안 개인정보를 보관합니다.\n");

			TextView TV23= new TextView(this);
			TV23.setLayoutParams(TVEparam);
			TV23.setTextColor(Color.parseColor("#B3B3B3"));
			TV23.setTypeface(null,Typeface.BOLD);
			TV23.setTextSize(12);
			TV23.setText("가. 보존항목");

			TextView TV24= new TextView(this);
			TV24.setLayoutParams(TVEparam);
			TV24.setTextColor(Color.parseColor("#B3B3B3"));
			TV24.setTextSize(11);
			TV24.setText("회사는 2. 수집하는 개인정보 항목 및 수집방법 중 가. 수집항목의 내용 모두를 보존합니다.\n");

			TextView TV25= new TextView(this);
			TV25.setLayoutParams(TVEparam);
			TV25.setTextColor(Color.parseColor("#B3B3B3"));
			TV25.setTypeface(null,Typeface.BOLD);
			TV25.setTextSize(12);
			TV25.setText("나. 관계법령에 의한 정보보유 사유");

			TextView TV26= new TextView(this);
			TV26.setLayoutParams(TVEparam);
			TV26.setTextColor(Color.parseColor("#B3B3B3"));
			TV26.setTextSize(11);
			TV26.setText( "상법, 전자상거래 등에서의 소비자보호에 관한 법률 등 관계법령의 규정에 의하여 보존할 필요가 있는 경우 회사는 관계법령에서 정한 일정한 기간동안 고객 정보를 보관합니다.\n"+
		                  " 이 경우 회사는 보관하는 정보를 그 보관의 목적으로만 이용하며 보존기간은 아래와 같습니다.\n"+
		                  "\n"+ 
		                  " 계약 또는 청약철회 등에 관한 기록\n"+
		                  " 보존 이유 : 전자상거래 등에서의 소비자보호에 관한 법률\n"+ 
		                  " 보존 기간 : 5년\n"+
		                  "\n"+ 	
		                  " 대금 결재 및 재화 등의 공급에 관한 기록\n"+ 
		                  " 보존 이유 : 전자상거래 등에서의 소비자보호에 관한 법률\n"+
		                  " 보존 기간 : 5년\n"+
		                  "\n"+ 
		                  " 소비자의 불만 또는 분쟁처리에 관한 기록\n"+
		                  " 보존 이유 : 전자상거래 등에서의 소비자보호에 관한 법률\n"+ 
		                  " 보존 기간 : 3년\n"+
		                  " 방문에 관한 기록\n"+
		                  " 보존 이유 : 통신비밀보호법\n"+
		                  " 보존 기간 : 3개월\n"+
		                  "\n"+
			    		  "");

			TextView TV4= new TextView(this);
			TV4.setLayoutParams(TVEparam);
			TV4.setTextColor(Color.parseColor("#FFDBBE"));
			TV4.setTextSize(14);
			TV4.setTypeface(null,Typeface.BOLD);
			TV4.setText("5.게임 약관");
	
			TextView TV2= new TextView(this);
			TV2.setLayoutParams(TVEparam);
			TV2.setTextColor(Color.parseColor("#B3B3B3"));
			TV2.setTextSize(11);
			TV2.setText( " 1. 게임의 모든 권리와 지적 재산은 샘플소프트에 귀속됩니다.\n"+
			             " 2. 게임 내에서의 유저에 의해 발생하는 내용은 샘플소프트가 책임지지 않습니다.\n"+
			             " 3. 소프트웨어를 임의로 수정하거나 비정상적인 행동(욕설,비방 포함)을 할경우 네트워크나 서버에서 차단 당할 수 있습니다.\n"+
			             " 4. 비정상 기기이거나 ,정상적인 방법을 통하여 게임 다운로드 및 실행을 하지 않은 경우에 게임은 제대로 작동되지 않을 수 있습니다.");

			// The order of addView sets the reading order of the policy sections; TV4 and TV2 are
			// added last even though they were built first.
			LL6.addView(TV1);
			LL6.addView(TV6);
			LL6.addView(TV7);
			LL6.addView(TV8);
			LL6.addView(TV9);
			LL6.addView(TV10);
			LL6.addView(TV11);
			LL6.addView(TV12);
			LL6.addView(TV13);
			LL6.addView(TV14);
			LL6.addView(TV15);
			LL6.addView(TV16);
			LL6.addView(TV17);
			LL6.addView(TV18);
			LL6.addView(TV19);
			LL6.addView(TV20);
			LL6.addView(TV21);
			LL6.addView(TV22);
			LL6.addView(TV23);
			LL6.addView(TV24);
			LL6.addView(TV25);
			LL6.addView(TV26);
			LL6.addView(TV4);
			LL6.addView(TV2);

			// A ScrollView takes a single child, so all text goes into LL6 first and only LL6 is
			// added.
			SV1.addView(LL6);

			LL2.addView(SV1);
			
			ImageView tofoot = new ImageView(this);	 					
			LinearLayout.LayoutParams tofootparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int)(((float)width/480)*53));
			tofoot.setScaleType(ScaleType.FIT_XY);
			tofoot.setLayoutParams(tofootparam);
			tofoot.setImageDrawable(Drawable.createFromStream( getAssets().open("tofoot.png"), null));
			
			LinearLayout LL3 =new LinearLayout(this);	 					
			// Footer bar height of 63 design units holds the checkbox and the next button side by
			// side.
			LinearLayout.LayoutParams LL3param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int)(((float)width/480)*63));
			LL3.setLayoutParams(LL3param);
			LL3.setGravity(Gravity.CENTER);
			LL3.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("foot.png"), null));
			LL3.setOrientation(LinearLayout.HORIZONTAL);
			
				CheckNext= new CheckBox(this);
				LinearLayout.LayoutParams Checkparam= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				CheckNext.setLayoutParams(Checkparam);
				// Starts unchecked to match checked, which onCreate set to false; both then flip
				// together on each click.
				CheckNext.setChecked(false);
				CheckNext.setText("동의합니다.");
				
				LinearLayout LL4 =new LinearLayout(this);	 					
				LinearLayout.LayoutParams LL4param= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				LL4.setLayoutParams(LL4param);
				LL4.setGravity(Gravity.RIGHT);
				// Left padding of 120 design units pushes the button away from the checkbox toward
				// the right edge.
				LL4.setPadding((int)(((float)width/480)*120), 0, 0, 0);
				LL4.setOrientation(LinearLayout.VERTICAL);
				
					buttonNext= new Button(this);
					// The button is sized 130 by 52 design units, for example 195 by 78 pixels at
					// width 720.
					LinearLayout.LayoutParams buttonparam= new LinearLayout.LayoutParams((int)(((float)width/480)*130),(int)(((float)width/480)*52));
					buttonNext.setLayoutParams(buttonparam);
					// Starts with the off image; the check listener swaps in the on image once the
					// box is ticked.
					buttonNext.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("nextoff.png"), null));
				LL4.addView(buttonNext);
			LL3.addView(CheckNext);
			LL3.addView(LL4);
					
			LL1.addView(LL2);
			LL1.addView(tofoot);
			LL1.addView(LL3);
			
			Auth.addView(Head);
			Auth.addView(LL1);
			setContentView(Auth);
			}
			else{
				
			// Same structure as the publisher-0 branch; only the asset names, company text and
			// heading colour differ.
			LinearLayout Auth =new LinearLayout(this);
			LinearLayout.LayoutParams authiparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			Auth.setLayoutParams(authiparam);
			Auth.setOrientation(LinearLayout.VERTICAL);
			
			ImageView Head =new ImageView(this);	 					
			LinearLayout.LayoutParams headparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int)(((float)width/480)*258));
			Head.setScaleType(ScaleType.FIT_XY);
			Head.setLayoutParams(headparam);
			Head.setImageDrawable(Drawable.createFromStream( getAssets().open("headgk.png"), null));
					
			LinearLayout LL1 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams LL1param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			LL1.setLayoutParams(LL1param);
			LL1.setOrientation(LinearLayout.VERTICAL);

			LinearLayout LL2 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams LL2param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			LL2.setLayoutParams(LL2param);
			LL2param.weight=1;
			LL2.setGravity(Gravity.CENTER);
			LL2.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("basegk.png"), null));
			LL2.setOrientation(LinearLayout.VERTICAL);
			
			ScrollView SV1 =new ScrollView(this);
			LinearLayout.LayoutParams SV1param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			SV1.setLayoutParams(SV1param);
			SV1param.setMargins((int)(((float)width/480)*33),0,(int)(((float)width/480)*33),0);

			LinearLayout LL6 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams LL6param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			LL6.setLayoutParams(LL6param);
			LL6.setGravity(Gravity.CENTER);
			LL6.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams TVEparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			TextView TV1= new TextView(this);
			TV1.setLayoutParams(TVEparam);
			TV1.setTextColor(Color.parseColor("#C8D7FF"));
			TV1.setTextSize(14);
			TV1.setTypeface(null,Typeface.BOLD);
			TV1.setText("1. 수집회사 및 연락처");
			
			TextView TV6= new TextView(this);
			TV6.setLayoutParams(TVEparam);
			TV6.setTextColor(Color.parseColor("#B3B3B3"));
			TV6.setTextSize(11);
			TV6.setText("-회사명 : (주)예시미디어\n"+
	                    " -연락처 : 070-0000-0001\n"+ 
	                    " *상담시간 : 월요일-금요일 (10:00-18:00 )\t토/일 휴무\n"+ 
	                    " *점심시간(12:00-1:00)전화상담불가\n");
			
			TextView TV7= new TextView(this);
			TV7.setLayoutParams(TVEparam);
			TV7.setTextColor(Color.parseColor("#C8D7FF"));
			TV7.setTextSize(14);
			TV7.setTypeface(null,Typeface.BOLD);
			TV7.setText("2. 수집하는 개인정보 항목 및 수집방법");
			
			TextView TV8= new TextView(this);
			TV8.setLayoutParams(TVEparam);
			TV8.setTextColor(Color.parseColor("#B3B3B3"));
			TV8.setTextSize(11);
			TV8.setText("회사는 원활한 고객상담, 각종 서비스 제공, 데이터 통계등을 위해 아래와 같은 개인정보를 수집하고 있습니다.\n");

			TextView TV9= new TextView(this);
			TV9.setLayoutParams(TVEparam);
			TV9.setTextColor(Color.parseColor("#B3B3B3"));
			TV9.setTypeface(null,Typeface.BOLD);
			TV9.setTextSize(12);
			TV9.setText("가. 수집항목");

			TextView TV10= new TextView(this);
			TV10.setLayoutParams(TVEparam);
			TV10.setTextColor(Color.parseColor("#B3B3B3"));
			TV10.setTextSize(11);
			TV10.setText("휴대전화번호,게임 이용기록, 접속로그 및 인증일자, 결제기록, 게임버전, 통신사정보, 단말기정보(모델명,가뵹메모리 및 파일사이즈,OS버전, 기기고유번호)\n");
			
			TextView TV11= new TextView(this);
			TV11.setLayoutParams(TVEparam);
			TV11.setTextColor(Color.parseColor("#B3B3B3"));
			TV11.setTypeface(null,Typeface.BOLD);
			TV11.setTextSize(12);
			TV11.setText("나. 개인정보 수집 방법");

			TextView TV12= new TextView(this);
			TV12.setLayoutParams(TVEparam);
			TV12.setTextColor(Color.parseColor("#B3B3B3"));
			TV12.setTextSize(11);
			TV12.setText("회사는 게임 구매 후 최초 실행시, 게임 이용중, 네트워크 접속시 개인정보를 수집합니다.\n");
			
			TextView TV13= new TextView(this);
			TV13.setLayoutParams(TVEparam);
			TV13.setTextColor(Color.parseColor("#C8D7FF"));
			TV13.setTextSize(14);
			TV13.setTypeface(null,Typeface.BOLD);
			TV13.setText("3. 개인정보의 수집 및 이용목적");

			TextView TV14= new TextView(this);
			TV14.setLayoutParams(TVEparam);
			TV14.setTextColor(Color.parseColor("#B3B3B3"));
			TV14.setTextSize(11);
			TV14.setText(" 회사는 수집한 개인정보를 다음의 목적을 위해 고지한 범위 내에서 사용 및 활용하며, 원칙적으로 이용자의 사전 동의 없이는 동 범위를 초과하여 이용하거나 이용자의 개인정보를 외부에 공개하지 않습니다.\n ( 단, 이용자가 사전에 개인정보 공개에 대하여 동의한 경우와 법령의 규정에 의거하거나, 수사 목적으로 법령에 정해진 절차와 방법에 따라 수사기관의 요구가 있는 경우에는 외부에 공개합니다. )\n");
			
			TextView TV15= new TextView(this);
			TV15.setLayoutParams(TVEparam);
			TV15.setTextColor(Color.parseColor("#B3B3B3"));
			TV15.setTypeface(null,Typeface.BOLD);
			TV15.setTextSize(12);
			TV15.setText("가. 서비스 제공에 관한 계약 이행 및 서비스 제공에 따른 요금정산");

			TextView TV16= new TextView(this);
			TV16.setLayoutParams(TVEparam);
			TV16.setTextColor(Color.parseColor("#B3B3B3"));
			TV16.setTextSize(11);
			TV16.setText("콘텐츠 제공, 특정 맞춤 서비스 제공, 정식구매인증, 구매 및 요금결제\n");
			
			TextView TV17= new TextView(this);
			TV17.setLayoutParams(TVEparam);
			TV17.setTextColor(Color.parseColor("#B3B3B3"));
			TV17.setTypeface(null,Typeface.BOLD);
			TV17.setTextSize(12);
			TV17.setText("나. 고객관리");

			TextView TV18= new TextView(this);
			TV18.setLayoutParams(TVEparam);
			TV18.setTextColor(Color.parseColor("#B3B3B3"));
			TV18.setTextSize(11);
			TV18.setText("고객 서비스 이용에 따른 본인확인, 개인식별불량 고객의 부정 이용방지와 비인가 사용방지, 인증 의사 확인, 분쟁 조정을 위한 기록보존, 불만처리 등 민원처리, 고지사항 전달\n");
			
			TextView TV19= new TextView(this);
			TV19.setLayoutParams(TVEparam);
			TV19.setTextColor(Color.parseColor("#B3B3B3"));
			TV19.setTypeface(null,Typeface.BOLD);
			TV19.setTextSize(12);
			TV19.setText("다. 신규서비스 개발 및 마케팅 광고의 활용");

			TextView TV20= new TextView(this);
			TV20.setLayoutParams(TVEparam);
			TV20.setTextColor(Color.parseColor("#B3B3B3"));
			TV20.setTextSize(11);
			TV20.setText("신규 서비스 개발, 통계학적 특성에 따른 서비스 제공 및 광고 게재, 서비스의 유효성 확인, 이벤트 및 광고성 정보 제공 및 참여기회 제공, 접속빈도파악, 고객의 서비스 이용에 대한 통계\n");

			TextView TV21= new TextView(this);
			TV21.setLayoutParams(TVEparam);
			TV21.setTextColor(Color.parseColor("#C8D7FF"));
			TV21.setTextSize(14);
			TV21.setTypeface(null,Typeface.BOLD);
			TV21.setText("4. 개인정보의 보유 및 이용기간");

			TextView TV22= new TextView(this);
			TV22.setLayoutParams(TVEparam);
			TV22.setTextColor(Color.parseColor("#B3B3B3"));
			TV22.setTextSize(11);
			TV22.setText("원칙적으로, 개인 정보 수집 및 이용목적이 달성된 후에는 해당 정보를 지체없이 파기합니다.\n"+
				          "단, 관계법령의 규정에 의하여 보존할 필요가 있는 경우 회사는 아래와 같이 관계법령에서 정한 일정한 기간 동안 개인정보를 보관합니다.\n");

			TextView TV23= new TextView(this);
			TV23.setLayoutParams(TVEparam);
			TV23.setTextColor(Color.parseColor("#B3B3B3"));
			TV23.setTypeface(null,Typeface.BOLD);
			TV23.setTextSize(12);
			TV23.setText("가. 보존항목");

			TextView TV24= new TextView(this);
			TV24.setLayoutParams(TVEparam);
			TV24.setTextColor(Color.parseColor("#B3B3B3"));
			TV24.setTextSize(11);
			TV24.setText("회사는 2. 수집하는 개인정보 항목 및 수집방법 중 가. 수집항목의 내용 모두를 보존합니다.\n");

			TextView TV25= new TextView(this);
			TV25.setLayoutParams(TVEparam);
			TV25.setTextColor(Color.parseColor("#B3B3B3"));
			TV25.setTypeface(null,Typeface.BOLD);
			TV25.setTextSize(12);
			TV25.setText("나. 관계법령에 의한 정보보유 사유");

			TextView TV26= new TextView(this);
			TV26.setLayoutParams(TVEparam);
			TV26.setTextColor(Color.parseColor("#B3B3B3"));
			TV26.setTextSize(11);
			TV26.setText( "상법, 전자상거래 등에서의 소비자보호에 관한 법률 등 관계법령의 규정에 의하여 보존할 필요가 있는 경우 회사는 관계법령에서 정한 일정한 기간동안 고객 정보를 보관합니다.\n"+
		                  " 이 경우 회사는 보관하는 정보를 그 보관의 목적으로만 이용하며 보존기간은 아래와 같습니다.\n"+
		                  "\n"+ 
		                  " 계약 또는 청약철회 등에 관한 기록\n"+
		                  " 보존 이유 : 전자상거래 등에서의 소비자보호에 관한 법률\n"+ 
		                  " 보존 기간 : 5년\n"+
		                  "\n"+ 	
		                  " 대금 결재 및 재화 등의 공급에 관한 기록\n"+ 
		                  " 보존 이유 : 전자상거래 등에서의 소비자보호에 관한 법률\n"+
		                  " 보존 기간 : 5년\n"+
		                  "\n"+ 
		                  " 소비자의 불만 또는 분쟁처리에 관한 기록\n"+
		                  " 보존 이유 : 전자상거래 등에서의 소비자보호에 관한 법률\n"+ 
		                  " 보존 기간 : 3년\n"+
		                  " 방문에 관한 기록\n"+
		                  " 보존 이유 : 통신비밀보호법\n"+
		                  " 보존 기간 : 3개월\n"+
		                  "\n"+
			    		  "");

			TextView TV4= new TextView(this);
			TV4.setLayoutParams(TVEparam);
			TV4.setTextColor(Color.parseColor("#C8D7FF"));
			TV4.setTextSize(14);
			TV4.setTypeface(null,Typeface.BOLD);
			TV4.setText("5.게임 약관");
	
			TextView TV2= new TextView(this);
			TV2.setLayoutParams(TVEparam);
			TV2.setTextColor(Color.parseColor("#B3B3B3"));
			TV2.setTextSize(11);
			TV2.setText( " 1. 게임의 모든 권리와 지적 재산은 예시미디어에 귀속됩니다.\n"+
			             " 2. 게임 내에서의 유저에 의해 발생하는 내용은 예시미디어가 책임지지 않습니다.\n"+
			             " 3. 소프트웨어를 임의로 수정하거나 비정상적인 행동(욕설,비방 포함)을 할경우 네트워크나 서버에서 차단 당할 수 있습니다.\n"+
			             " 4. 비정상 기기이거나 ,정상적인 방법을 통하여 게임 다운로드 및 실행을 하지 않은 경우에 게임은 제대로 작동되지 않을 수 있습니다.");

			LL6.addView(TV1);
			LL6.addView(TV6);
			LL6.addView(TV7);
			LL6.addView(TV8);
			LL6.addView(TV9);
			LL6.addView(TV10);
			LL6.addView(TV11);
			LL6.addView(TV12);
			LL6.addView(TV13);
			LL6.addView(TV14);
			LL6.addView(TV15);
			LL6.addView(TV16);
			LL6.addView(TV17);
			LL6.addView(TV18);
			LL6.addView(TV19);
			LL6.addView(TV20);
			LL6.addView(TV21);
			LL6.addView(TV22);
			LL6.addView(TV23);
			LL6.addView(TV24);
			LL6.addView(TV25);
			LL6.addView(TV26);
			LL6.addView(TV4);
			LL6.addView(TV2);

			SV1.addView(LL6);

			LL2.addView(SV1);
			
			ImageView tofoot = new ImageView(this);	 					
			LinearLayout.LayoutParams tofootparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int)(((float)width/480)*53));
			tofoot.setScaleType(ScaleType.FIT_XY);
			tofoot.setLayoutParams(tofootparam);
			tofoot.setImageDrawable(Drawable.createFromStream( getAssets().open("tofootgk.png"), null));
			
			LinearLayout LL3 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams LL3param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,(int)(((float)width/480)*63));
			LL3.setLayoutParams(LL3param);
			LL3.setGravity(Gravity.CENTER);
			LL3.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("footgk.png"), null));
			LL3.setOrientation(LinearLayout.HORIZONTAL);
			
				CheckNext= new CheckBox(this);
				LinearLayout.LayoutParams Checkparam= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				CheckNext.setLayoutParams(Checkparam);
				CheckNext.setChecked(false);
				// Only this branch sets the checkbox text colour, because the footer artwork
				// behind it differs.
				CheckNext.setTextColor(Color.BLACK);
				CheckNext.setText("동의합니다.");
				
				LinearLayout LL4 =new LinearLayout(this);	 					
				LinearLayout.LayoutParams LL4param= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				LL4.setLayoutParams(LL4param);
				LL4.setGravity(Gravity.RIGHT);
				LL4.setPadding((int)(((float)width/480)*120), 0, 0, 0);
				LL4.setOrientation(LinearLayout.VERTICAL);
				
					buttonNext= new Button(this);
					LinearLayout.LayoutParams buttonparam= new LinearLayout.LayoutParams((int)(((float)width/480)*130),(int)(((float)width/480)*52));
					buttonNext.setLayoutParams(buttonparam);
					buttonNext.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("nextoff.png"), null));
				LL4.addView(buttonNext);
			LL3.addView(CheckNext);
			LL3.addView(LL4);
					
			LL1.addView(LL2);
			LL1.addView(tofoot);
			LL1.addView(LL3);
			
			Auth.addView(Head);
			Auth.addView(LL1);
			setContentView(Auth);
			
			}
			// Starts registration only when the box is ticked and no request has been started
			// since it was last ticked; otherwise it explains that agreement is required.
			View.OnClickListener buttonlistener = new View.OnClickListener() {
	 			
				 public void onClick(View v) {
					 
					 try{
						if(checked){
							if(!confirmed){	
								// Set before the request so a second tap during the synchronous
								// call cannot start another.
								confirmed=true;
								buttonNext.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("nextoff.png"), null));
								Toast toast = Toast.makeText(ctx, "등록중입니다.", Toast.LENGTH_SHORT);
								toast.show();
								// Runs the whole HTTP exchange inside this click handler, and its
								// own dialogs report the outcome.
								authCustomer();
							}
						}else{
							AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
							ad.setMessage("동의에 체크 해주셔야 진행됩니다.");
							ad.setPositiveButton("확인", null);
							AlertDialog alt_bld = ad.create();
							alt_bld.show();
						}
					 } catch (IOException e) {
						// Only the asset read for the button image can throw IOException here;
						// authCustomer catches its own errors.
						e.printStackTrace(); 
					}
					
				 }
	 		};
			buttonNext.setOnClickListener(buttonlistener);
	
			// Toggles checked and the button image in step with the checkbox's own state, which
			// flips on each click.
			View.OnClickListener checklistener = new View.OnClickListener() {
	 			
				 public void onClick(View v) {
					 
					 try{
						 
						 if(!checked){
							 buttonNext.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("nexton.png"), null));
							 // Ticking again re-arms the next button even after an earlier request
							 // set confirmed.
							 confirmed=false;
							 checked=true;
						 }else{
							 buttonNext.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("nextoff.png"), null));
							 checked=false;
						 }
					 } catch (IOException e) {
						e.printStackTrace();
					 }
					 
				 }
			};
			CheckNext.setOnClickListener(checklistener);
		}catch(IOException e){
			Log.e("Layout",""+e);
		}
		
	}else callExecuteInfo();
	}
	/**
	 * Posts the device fields as form text, then reads the reply: a success writes auth.sav and
	 * continues, and a failure or any exception shows a dialog that sets UT.UNfailed and closes
	 * the gate.
	 */
	private void authCustomer(){
		 try {
				
				URL url = new URL( UserInfoURL);
				HttpURLConnection connection = (HttpURLConnection)url.openConnection();
				connection.setDefaultUseCaches(false);
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				
				// Values are appended without URL encoding; PhoneNo is already the letter-encoded
				// form from showAuth.
				String parameter = "GameID="+gameID;
				parameter += "&OSver="+OSver;
				parameter += "&keitaiNo="+PhoneNo;
				parameter += "&Device="+Device;
				parameter += "&Ssize="+Ssize;
				parameter += "&Provider="+Provider;
				 // The registration id is sent only when UGCM has one; otherwise the parameter is
				 // left out.
				 if((UGCM.getRegID(this))!=null)parameter +="&regID="+(UGCM.getRegID(this));

				Log.e("query : ",parameter);
				
				// Uses the platform default charset, unlike the UTF-8 writer in rcmdpage.
				OutputStreamWriter wr= new OutputStreamWriter(connection.getOutputStream());	
				wr.write(parameter);
				wr.flush();
				 
				// Opening the input stream completes the request, so the response code is read
				// after the body has been sent.
				BufferedReader rd= new BufferedReader(new InputStreamReader(connection.getInputStream()));

				int respond = connection.getResponseCode();
				Log.e("Netrespond", ":"+respond);				
				// The first response line is logged and discarded; only the second line carries
				// the result.
				Log.e("read", rd.readLine());
				String line = rd.readLine();
				if( line != null){
					Log.e("VTline", line);
					// The status is at positions 1 and 2, after a leading character; a second line
					// shorter than three characters throws and ends in the network-error dialog.
					if(line.charAt(1)=='O'&&line.charAt(2)=='K'){
						Log.e("VT","사용자 등록 성공");
						AlertDialog.Builder result = new AlertDialog.Builder(this);
						result.setTitle("등록성공");
						result.setMessage("등록해주셔서 감사합니다.");
						// A reply of exactly " OKR" saves registration and closes the gate without
						// the referral page.
						if(line.equals(" OKR")){
						result.setPositiveButton("확인", new AlertDialog.OnClickListener(){
							

				             public void onClick(DialogInterface dialog, int whichButton){
				            	 
				            	 authify();
          						 Log.e("VT","성공적 작업완료");
          						killAuth();
				             }
				         });
						}else{
							// Any other OK reply saves registration and may go on to the referral
							// page.
							result.setPositiveButton("확인", new AlertDialog.OnClickListener(){
								
					             public void onClick(DialogInterface dialog, int whichButton){
					            	 
					            	 authify();
	          						 Log.e("VT","성공적 작업완료");
	          						 // Set before rcmdpage so that leaving the referral page by
	          						 // other means finishes normally instead of killing the
	          						 // process.
	          						 destroyOK=true;
	          						 // UT.dorcmd decides whether the referral page is offered
	          						 // after registering.
	          						 if(UT.dorcmd){
	          							rcmdpage();
	          						 }else{
	          							 killAuth();
	          						 }
	          						
					             }
					         });
						}
						AlertDialog ad = result.create();
						ad.show();
					}else{
						Log.e("VT","사용자 등록 실패");
						AlertDialog.Builder result = new AlertDialog.Builder(this);
						result.setTitle("등록실패");
						result.setMessage("등록에 실패하였습니다.");
						result.setPositiveButton("확인", new AlertDialog.OnClickListener(){
							

				             public void onClick(DialogInterface dialog, int whichButton){
          						Log.e("VT","실패로 작업완료");
          						UT.UNfailed=true;
          						killAuth();
				             }
				         });
						AlertDialog ad = result.create();
						ad.show();
					}
					
				}
				
				// Streams are closed only when no exception occurred; when the second line is null
				// no dialog appears and the consent screen stays up with confirmed still set.
				wr.close();
				rd.close();
			} catch (Exception e) {
				Log.e("net","네트워크에러"+e);
				
				AlertDialog.Builder result = new AlertDialog.Builder(this);
				result.setTitle("등록실패");
				result.setMessage("네트워크에러입니다.");
				result.setPositiveButton("확인", new AlertDialog.OnClickListener(){
					

		             public void onClick(DialogInterface dialog, int whichButton){
      						Log.e("VT","실패로 작업완료");
      						UT.UNfailed=true;
      						killAuth();
		             }
		         });
				AlertDialog ad = result.create();
				ad.show();
				
			} 
		}
	/**
	 * Reports whether auth.sav exists and holds exactly OK; a missing or unreadable file yields
	 * false.
	 */
	private boolean authifyed(){
		boolean res = false;
		try {
			FileInputStream inp= openFileInput("auth.sav");
			// Sizes the buffer from available(), which for a small local file is its full length,
			// so a single read fills it.
			byte[] in= new byte[inp.available()];
			while(inp.read(in) > 0);
			inp.close();
			// Decoded with the default charset and compared exactly, so trailing bytes or
			// different text count as unregistered.
			if(new String(in).equals("OK")){
				res = true;
			}
		}catch( IOException e){
			Log.e("authF","파일 입력실패");
			return res;
		}		
		return res;
	}
	/**
	 * Marks the device as registered by writing OK to auth.sav, which authifyed reads on later
	 * launches; errors are only logged.
	 */
	private void authify(){
		try {
			
			// MODE_PRIVATE replaces any existing content, so the file holds only the two
			// characters written below.
			FileOutputStream fWrite = openFileOutput("auth.sav",Context.MODE_PRIVATE);
			OutputStreamWriter OSW =new OutputStreamWriter(fWrite);
			OSW.write("OK");
			OSW.close();
			fWrite.close();
		} catch (Exception e) {
			Log.e("authFer",""+e);
		}	 
	}
	/**
	 * Shows the referral form: the user enters a phone number to receive a gift, or picks the
	 * close button to skip; both senders' numbers are letter-encoded before posting.
	 */
	private void rcmdpage(){
		// Declared final outside the try so the listeners attached after the layout code can use
		// them.
		final Button buttonRcmd= new Button(this);
		final Button buttonClose= new Button(this);
		final EditText etext = new EditText(this);
		try{
		LinearLayout rcmd =new LinearLayout(this);
		LinearLayout.LayoutParams rcmdparam= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		rcmd.setLayoutParams(rcmdparam);
		rcmd.setGravity(Gravity.CENTER);
		rcmd.setOrientation(LinearLayout.VERTICAL);
		
		// Margins are set on the params object after setLayoutParams; the view keeps a reference
		// to it, so they still apply at layout time.
		rcmdparam.leftMargin=30;
		rcmdparam.rightMargin=30;
		
		LinearLayout.LayoutParams rcmdTVparam= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		
			LinearLayout rcmdLL1 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams rcmdLL1param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			rcmdLL1.setLayoutParams(rcmdLL1param);
			rcmdLL1.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("rcmdtitle.png"), null));
			rcmdLL1.setGravity(Gravity.CENTER);
			rcmdLL1.setOrientation(LinearLayout.VERTICAL);
			
				TextView rcmdTV1= new TextView(this);
				rcmdTV1.setLayoutParams(rcmdTVparam);
				rcmdTV1.setTextColor(Color.parseColor("#000000"));
				rcmdTV1.setTextSize(20);
				rcmdTV1.setText("추천인 등록하기");
				rcmdTV1.setPadding(0, 10, 0, 10);
			rcmdLL1.addView(rcmdTV1);
			
			LinearLayout rcmdLL11 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams rcmdLL11param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			rcmdLL11.setLayoutParams(rcmdLL11param);
			rcmdLL11.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("rcmdhead.png"), null));
			rcmdLL11.setGravity(Gravity.CENTER);
			rcmdLL11.setOrientation(LinearLayout.VERTICAL);
			
				TextView rcmdTV11= new TextView(this);
				rcmdTV11.setLayoutParams(rcmdTVparam);
				rcmdTV11.setTextColor(Color.parseColor("#e8e2df"));
				rcmdTV11.setTextSize(11);
				rcmdTV11.setText("추천인 전화번호");
				rcmdTV11.setPadding(0, 10, 0, 5);
			rcmdLL11.addView(rcmdTV11);
			
			LinearLayout rcmdLL2 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams rcmdLL2param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			rcmdLL2.setLayoutParams(rcmdLL2param);
			rcmdLL2.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("rcmdprompt.png"), null));
			rcmdLL2.setOrientation(LinearLayout.HORIZONTAL);
			rcmdLL2.setGravity(Gravity.CENTER);
			
				LinearLayout.LayoutParams etparam= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
				etext.setLayoutParams(etparam);
				etparam.leftMargin = 35;
				etparam.topMargin = 5;
				etparam.rightMargin = 35;
				etparam.bottomMargin= 15;
				// Keeps the number on one line so Enter cannot add a newline to the value that is
				// validated.
				etext.setSingleLine();
			rcmdLL2.addView(etext);
			
			LinearLayout rcmdLL3 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams rcmdLL3param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			rcmdLL3.setLayoutParams(rcmdLL3param);
			rcmdLL3.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("rcmdbuttons.png"), null));
			rcmdLL3.setOrientation(LinearLayout.HORIZONTAL);
			rcmdLL3.setGravity(Gravity.CENTER);
				
				LinearLayout.LayoutParams btrparam= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				buttonRcmd.setLayoutParams(btrparam);
				buttonRcmd.setText("       등록       ");
				btrparam.rightMargin=15;
				
				LinearLayout.LayoutParams btcparam= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				buttonClose.setLayoutParams(btcparam);
				buttonClose.setText("       없음       ");
				btcparam.leftMargin=15;
			rcmdLL3.addView(buttonRcmd);
			rcmdLL3.addView(buttonClose);
			
			LinearLayout rcmdLL4 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams rcmdLL4param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			rcmdLL4.setLayoutParams(rcmdLL4param);
			rcmdLL4.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("rcmdinst.png"), null));
			rcmdLL4.setOrientation(LinearLayout.VERTICAL);
			rcmdLL4.setGravity(Gravity.CENTER);
			rcmdLL4.setPadding(0, 20, 0, 20);
			
				TextView rcmdTV2= new TextView(this);
				rcmdTV2.setLayoutParams(rcmdTVparam);
				rcmdTV2.setTextColor(Color.parseColor("#e8e2df"));
				rcmdTV2.setTextSize(11);
				rcmdTV2.setText("추천인에게 유료아이템이 선물됩니다.");
				
				TextView rcmdTV3= new TextView(this);
				rcmdTV3.setLayoutParams(rcmdTVparam);
				rcmdTV3.setTextColor(Color.parseColor("#e8e2df"));
				rcmdTV3.setTextSize(11);
				rcmdTV3.setText("추천은 단 한번만 가능하며");
				
				TextView rcmdTV4= new TextView(this);
				rcmdTV4.setLayoutParams(rcmdTVparam);
				rcmdTV4.setTextColor(Color.parseColor("#ffde00"));
				rcmdTV4.setTextSize(11);
				rcmdTV4.setText("없음 선택시");
				
				TextView rcmdTV5= new TextView(this);
				rcmdTV5.setLayoutParams(rcmdTVparam);
				rcmdTV5.setTextColor(Color.parseColor("#ee0d08"));
				rcmdTV5.setTextSize(11);
				rcmdTV5.setText("더이상 추천페이지는 나오지 않습니다.");
				
			rcmdLL4.addView(rcmdTV2);
			rcmdLL4.addView(rcmdTV3);
			rcmdLL4.addView(rcmdTV4);
			rcmdLL4.addView(rcmdTV5);
			
			LinearLayout rcmdLL5 =new LinearLayout(this);	 					
			LinearLayout.LayoutParams rcmdLL5param= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			rcmdLL5.setLayoutParams(rcmdLL5param);
			rcmdLL5.setBackgroundDrawable(Drawable.createFromStream( getAssets().open("rcmdfoot.png"), null));
			
			
		rcmd.addView(rcmdLL1);
		rcmd.addView(rcmdLL11);
		rcmd.addView(rcmdLL2);
		rcmd.addView(rcmdLL3);
		rcmd.addView(rcmdLL4);
		rcmd.addView(rcmdLL5);
		
		setContentView(rcmd);
		}catch(Exception e){
			Log.e("rcmd","UILAYOUT"+e);
			killAuth();
		}
		// Validates the entered number, refuses the user's own number, then posts the encoded
		// giver and receiver and reacts to the first reply line.
		View.OnClickListener buttonRcmdlistener = new View.OnClickListener() {
  			
			 public void onClick(View v) {
				 String rcvr=etext.getText().toString();
				 // Accepts 9 to 14 characters starting with '0'; for example an 11-character
				 // number starting with 0 passes, while an 8- or 15-character one shows the number
				 // error.
				 if(!rcvr.equals("")&&rcvr.length()<=11+3&&rcvr.length()>=11-2&&rcvr.charAt(0)=='0'){
					 // Compared with UT.PhoneNo, the plain normalized number, because this.PhoneNo
					 // already holds the encoded form.
					 if(rcvr.equals(UT.PhoneNo)){
						 AlertDialog.Builder result = new AlertDialog.Builder(ctx);
						 	result.setTitle("전화번호오류");
						 	result.setMessage("자신은 추천할 수 없습니다.");
							result.setPositiveButton("돌아가기", new AlertDialog.OnClickListener(){
									

						             public void onClick(DialogInterface dialog, int whichButton){
						            	 
						             }
						         });
						AlertDialog ad = result.create();
						ad.show();
					 }else{
						 // While a request is in flight, further taps fall through and do nothing.
						 if(!networking){ 
							 buttonRcmd.setText("      전송중       ");
							 networking=true;
							 Toast.makeText(ctx, "전송중입니다.", Toast.LENGTH_SHORT).show();
							 String orgrcvr = rcvr;
							 try{
							 // encode both phone numbers digit by digit into letters
							 rcvr = "";
							 int bb=0;
							 for(int i=0;i<orgrcvr.length();i++){
								bb = bb + Integer.parseInt("1") +Integer.parseInt(""+orgrcvr.charAt(i)); 
								if(bb>9) bb -= 10;
								char bp=0;
								if(bb == 0) bp = (char)122;				
								else if(bb == 1) bp = (char)121;
								else if(bb == 2) bp = (char)120;
								else if(bb == 3) bp = (char)119;
								else if(bb == 4) bp = (char)118;
								else if(bb == 5) bp = (char)117;
								else if(bb == 6) bp = (char)116;
								else if(bb == 7) bp = (char)115;
								else if(bb == 8) bp = (char)114;
								else bp = (char)113;
									rcvr += bp;
							  }
							 // The giver is the device's own plain number from UT, encoded the
							 // same way as the receiver.
							 String orggvr = UT.PhoneNo;
							 String gvr = "";
							 	bb=0;
							 for(int i=0;i<orggvr.length();i++){
							 	bb = bb + Integer.parseInt("1") +Integer.parseInt(""+orggvr.charAt(i)); 
							 	if(bb>9) bb -= 10;
							 	char bp=0;
							 	if(bb == 0) bp = (char)122;				
							 	else if(bb == 1) bp = (char)121;
							 	else if(bb == 2) bp = (char)120;
							 	else if(bb == 3) bp = (char)119;
							 	else if(bb == 4) bp = (char)118;
							 	else if(bb == 5) bp = (char)117;
							 	else if(bb == 6) bp = (char)116;
							 	else if(bb == 7) bp = (char)115;
							 	else if(bb == 8) bp = (char)114;
							 	else bp = (char)113;
							 	gvr += bp;
							 }
							 
							   
								URL url = new URL( "http://203.0.113.1:8080/rcmdGift.jsp");
								HttpURLConnection connection = (HttpURLConnection)url.openConnection();
								connection.setDefaultUseCaches(false);
								connection.setDoInput(true);
								connection.setDoOutput(true);
								connection.setRequestMethod("POST");
								// The tag is URL-encoded with the platform default charset; the
								// content string below is appended unencoded.
								String rdmdtag = URLEncoder.encode(new String(UT.rcmdtag.getBytes("UTF-8")));
								String rdmdcontents = UT.rcmdcontent;
								
								String parameter = "GameID="+gameID;
								     parameter+= "&giver="+gvr;
								     parameter+= "&reciever="+rcvr;
								     parameter+= "&cttag="+rdmdtag;
								     parameter+= "&ctstring="+rdmdcontents;

								Log.e("query : ",parameter);
								 
								// This request writes and reads in UTF-8, unlike the registration
								// and launch requests.
								OutputStreamWriter wr= new OutputStreamWriter(connection.getOutputStream(),"UTF-8");	
								wr.write(parameter);
								wr.flush();
								 
								BufferedReader rd= new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));
								

								int respond = connection.getResponseCode();
								Log.e("Netrespond", ":"+respond);
								
								// Unlike authCustomer, the result is taken from the first line
								// with no skipped line.
								String line = rd.readLine();
								
								if( line != null){
									Log.e("VTline", line);
									// A reply starting with "No" means the receiver was not found;
									// the dialog re-enables sending so another number can be
									// tried.
									if(line.charAt(0)=='N' && line.charAt(1)=='o'){
										AlertDialog.Builder result = new AlertDialog.Builder(ctx);
										result.setTitle("상대가 없습니다.");
										result.setMessage("상대방이 해당 게임을 이용하고 있지 않습니다. 추천해주세요. 게임을 이용중이시라면 약관 동의를 부탁드립니다.");
										result.setPositiveButton("돌아가기", new AlertDialog.OnClickListener(){


								             public void onClick(DialogInterface dialog, int whichButton){
								            	 buttonRcmd.setText("       등록       ");
								            	 networking=false; 
								             }
								         });
										result.create().show();
									}else if(line.charAt(0)=='O'&&line.charAt(1)=='K'){
										AlertDialog.Builder result = new AlertDialog.Builder(ctx);
										result.setTitle("전달되었습니다.");
										result.setMessage("상대방에게 선물이 전달되었습니다.");
										result.setPositiveButton("확인", new AlertDialog.OnClickListener(){


								             public void onClick(DialogInterface dialog, int whichButton){
								            	 killAuth();
								             }
								         });
										result.create().show();
									}else{
										AlertDialog.Builder result = new AlertDialog.Builder(ctx);
										result.setTitle("알수없는에러");
										result.setMessage("예견되지않은 에러");
										result.setPositiveButton("확인", new AlertDialog.OnClickListener(){


								             public void onClick(DialogInterface dialog, int whichButton){
								            	 buttonRcmd.setText("       등록       ");
								            	 networking=false;
								             }
								         });
										result.create().show();
									}
									
								}
								
								wr.close();
								rd.close();
								
							} catch (Exception e) {
								Log.e("net","rcmd네트워크에러"+e);
								
								AlertDialog.Builder result = new AlertDialog.Builder(ctx);
								result.setTitle("에러");
								result.setMessage("전화번호가 알맞게 들어갔는지, 네트워크연결은 되어있는지 확인해 주세요.");
								result.setPositiveButton("확인", new AlertDialog.OnClickListener(){


						             public void onClick(DialogInterface dialog, int whichButton){
						            	 buttonRcmd.setText("       등록       ");
						            	 networking=false;
						             }
						         });
								result.create().show();
							} 
							 
						 }
					 }
				 }else{
					 AlertDialog.Builder result = new AlertDialog.Builder(ctx);
					 	result.setTitle("전화번호오류");
					 	result.setMessage("전화번호가 알맞지않습니다.");
						result.setPositiveButton("돌아가기", new AlertDialog.OnClickListener(){
								

					             public void onClick(DialogInterface dialog, int whichButton){
					            	 
					             }
					         });
					AlertDialog ad = result.create();
					ad.show();
				 }
			 }
 		};
 		buttonRcmd.setOnClickListener(buttonRcmdlistener);

 		// Skipping the referral finishes the gate through killAuth, so the process is not killed.
 		View.OnClickListener buttonCloselistener = new View.OnClickListener() {
  			
			 public void onClick(View v) {
				 killAuth();
			 }
 		};
 		buttonClose.setOnClickListener(buttonCloselistener);
	}
	/**
	 * Reports a launch of an already registered device; success finishes the gate, a refused reply
	 * kills the process after a dialog, and an exception finishes quietly with UT.UNfailed set.
	 */
	private void callExecuteInfo(){
		try {
			
			URL url = new URL( ExecuteInfoURL);
			HttpURLConnection connection = (HttpURLConnection)url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			
			String parameter = "GameID="+gameID;
			parameter += "&keitaiNo="+PhoneNo;
			// Uses the static REG_ID directly; if it is null, string concatenation sends the text
			// "null".
			parameter += "&regID="+UGCM.REG_ID;

			Log.e("query : ",parameter);
			
			OutputStreamWriter wr= new OutputStreamWriter(connection.getOutputStream());	
			wr.write(parameter);
			wr.flush();
			 
			BufferedReader rd= new BufferedReader(new InputStreamReader(connection.getInputStream()));

			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":"+respond);				
			// As in authCustomer, the first line is discarded and the status is read at positions
			// 1 and 2 of the second.
			Log.e("CBAL", rd.readLine());
			String line = rd.readLine();
			if( line != null){
				Log.e("VTline", line);
				if(line.charAt(1)=='O'&&line.charAt(2)=='K'){
					Log.e("VT","실행정보제공성공");
					killAuth();
				}else{
					Log.e("VT","실행정보제공실패");
					AlertDialog.Builder result = new AlertDialog.Builder(this);
					result.setTitle("실행정보제공실패");
					result.setMessage("어플리케이션을 제거후 다시설치한뒤 시도해 주십시오.");
					result.setPositiveButton("확인", new AlertDialog.OnClickListener(){
						

			             public void onClick(DialogInterface dialog, int whichButton){
         						Log.e("VT","실패로프로그램 완료");
         						UT.UNfailed=true;
         						killapp();
			             }
			         });
					AlertDialog ad = result.create();
					ad.show();
				}
				
			}
			
			wr.close();
			rd.close();
		} catch (Exception e) {
			Log.e("net","네트워크에러"+e);
			UT.UNfailed=true;
			killAuth();
		}
	}
	/**
	 * Sets destroyOK before finish so the onDestroy that follows does not kill the process.
	 */
	public void killAuth(){
		destroyOK=true;
		finish();
	}
	/**
	 * Fills the device fields used by the requests; a missing line number throws out to the
	 * caller, while operator and OS version errors are absorbed here.
	 */
	public void throwDataToNETW() {		
		TelephonyManager mng = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number can return null or an empty string; either one throws on charAt below,
		// and onCreate catches it.
		String Pno=mng.getLine1Number();
		// A number starting with '+' and '8' drops its first three characters and gains a leading
		// 0, so "+8x" followed by digits becomes "0" followed by those digits.
		if(Pno.charAt(0)=='+'&&Pno.charAt(1)=='8'){
			PhoneNo="0"+Pno.substring(3);
		}else{
			PhoneNo=Pno;
		}
		// The plain normalized number is published here, before showAuth encodes the field.
		UT.PhoneNo=PhoneNo;
		Device=android.os.Build.MODEL;
		// Shorter side first, so a 800 by 480 display gives "480*800" in either orientation.
		Display d = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  
		int w = d.getWidth();  
		int h = d.getHeight();  
		if(w<h){
			Ssize=w+"*"+h;
		}else{
			Ssize=h+"*"+w;
		}
		try{
			String Prov;
			// The SIM operator name is used when the SIM is ready; otherwise the name of the
			// network the device is registered on.
			if(mng.getSimState()==TelephonyManager.SIM_STATE_READY){
				Prov = mng.getSimOperatorName();
			}else{
				Prov = mng.getNetworkOperatorName();
			}
			// Only the first letter is checked, case-insensitively; an empty name throws here and
			// the catch sets Provider to 0.
			if(Prov.charAt(0)=='o'|| Prov.charAt(0)=='O'||Prov.charAt(0)=='k'|| Prov.charAt(0)=='K'){
				Provider=1;
			}else if(Prov.charAt(0)=='s'|| Prov.charAt(0)=='S'){
				Provider=2;
			}else if(Prov.charAt(0)=='l'|| Prov.charAt(0)=='L'||Prov.charAt(0)=='u'|| Prov.charAt(0)=='U'){
				Provider=3;
			}else{
				Log.e("CNPV","누구냐넌");
				Provider=0;
			}
			String osver = android.os.Build.VERSION.RELEASE;
			Log.e("osver string",osver);
			String tenth;
			String oneth;
			// For a release like "4.1.2" the dot is at index 1, so major is 4 and minor 1.
			if(osver.charAt(1)=='.'){
				tenth=""+osver.charAt(0);
				oneth=""+osver.charAt(2);
				Log.e("osver",tenth+" "+oneth);
			}else if(osver.charAt(2)=='.'){
				tenth=""+osver.charAt(0);
				oneth=""+osver.charAt(1);
				tenth= ""+(Integer.parseInt(tenth)*10+Integer.parseInt(oneth));
				oneth=""+osver.charAt(3);
			}else{
				Log.e("CNPV","누구냐넌");
				tenth="0";oneth="0";
			}
			// Packs the parts as tenth*10+oneth: "4.1.2" gives 41 and "10.0" gives 100.
			OSver = Integer.parseInt(tenth)*10+Integer.parseInt(oneth);
		}catch(Exception e){
			Log.e("can't get OperatorName","OSver incapable");
			Provider = 0;
			OSver = 30;
		}
		
	}
	/**
	 * Moves the task to the background, finishes, and then kills this process, so the game itself
	 * ends as well.
	 */
	private void killapp(){
		moveTaskToBack(true);
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
