/*
 * A full-screen banner activity. onCreate reads BBan.sav and either shows BBan.png or finishes,
 * but it calls renewBan in both cases. renewBan posts the game ID, version and orientation to its
 * own endpoint on a background thread. On a "NO" reply, saveBan stores the new image and link and
 * rebuilds the view on the UI thread. Tapping the close button finishes the activity; tapping
 * elsewhere opens the link first and then finishes.
 */
package com.dalvivel.game.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class UBB extends Activity {
	private static String BannerURL = "http://203.0.113.10:8080/BannerInfoB.jsp";
	/**
	 * 0 means no readable cache.
	 */
	int BanVer;
	String BanLnk;

	Context ctx;
	boolean isLandscape;

	boolean FDLD;
	boolean cantget;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FDLD = false;
		cantget = true;
		ctx = this;
		// Must run before setContentView in setView, because window features cannot be requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Orientation supplied by the launching intent, defaulting to false; it is forwarded to
        // the server as isLand.
        isLandscape = getIntent().getBooleanExtra("isLandscape", false);

        getBanVer();
		// A cached banner is shown at once. With no cache the activity finishes, yet the refresh
		// still runs so a later launch may find a saved banner.
		if(BanVer != 0){
			setView();
		}else{
			finish();
		}
		renewBan();
	}

	/**
	 * Builds a full-parent layout with BBan.png as its background and a wrap-content child using
	 * the xbutton.png asset. A load failure finishes the activity. The method is called again
	 * after a download, which replaces the content view.
	 */
	private void setView(){
		LinearLayout rcmdLL3 = new LinearLayout(ctx);
		LinearLayout rcmd = new LinearLayout(ctx);
		try{
			LinearLayout.LayoutParams rcmdparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			rcmd.setLayoutParams(rcmdparam);
			rcmd.setBackgroundDrawable(Drawable.createFromStream(openFileInput("BBan.png"), null));
			rcmd.setGravity(0x35);	// for horizontal:right, vertical:top
			rcmd.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams rcmdLL3param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rcmdLL3.setLayoutParams(rcmdLL3param);
			rcmdLL3.setBackgroundDrawable(Drawable.createFromStream(getAssets().open("xbutton.png"), null));
			rcmd.addView(rcmdLL3);
			((Activity) ctx).setContentView(rcmd);
		}catch(Exception e){
			Log.e("setUBBview","UILAYOUT"+e);
			finish();
		}

		// The listeners are attached even after a caught failure, because both layouts are created
		// outside the try block.
		View.OnClickListener exitlistener = new View.OnClickListener(){
			public void onClick(View v){
				endthis();
			}
		};
		rcmdLL3.setOnClickListener(exitlistener);

		View.OnClickListener Bannerlistener = new View.OnClickListener(){
			public void onClick(View v){
				// Links starting with "http" open through ACTION_VIEW; any other value is sent to
				// a store activity as "PRODUCT_VIEW/<link>/0".
				if(BanLnk.startsWith("http")){
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(BanLnk));
					startActivity(intent);
				}else{
					Intent intent = new Intent();
		        	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        	intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
		        	intent.setAction("COLLAB_ACTION");
		        	intent.putExtra("com.skt.skaf.COL.URI",("PRODUCT_VIEW/"+BanLnk+"/0").getBytes());
		        	intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
		        	startActivity(intent);
				}
				endthis();
			}
		};
		rcmd.setOnClickListener(Bannerlistener);
	}

	private void endthis(){
		finish();
	}

	/**
	 * Follows the same reply handling as UB.renewBan, but the game ID comes from UT.GameID and the
	 * orientation is added. For example, the body is "GameID=7&BanVer=3&isLand=true".
	 */
	private void renewBan(){
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifiConn = ni != null && ni.isConnected();
		NetworkInfo mni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isMobileConn = mni != null && mni.isConnected();
		if(UT.UNfailed == false &&( isWifiConn || isMobileConn )){
			new Thread(new Runnable(){
				@Override
				public void run(){
					try{
						URL url = new URL(BannerURL);
						HttpURLConnection connection = (HttpURLConnection)url.openConnection();
						connection.setDefaultUseCaches(false);
						connection.setDoInput(true);
						connection.setDoOutput(true);
						connection.setRequestMethod("POST");

						String parameter = "GameID="+UT.GameID;
						parameter+="&BanVer="+BanVer;
						parameter+="&isLand="+isLandscape;
						Log.e("query : ", parameter);
						OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
						wr.write(parameter);
						wr.flush();
						BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
						int respond = connection.getResponseCode();
						Log.e("Netrespond",":"+respond);
						Log.e("CBAL",rd.readLine());
						String line = rd.readLine();
						Log.e("VTline",line);
						// Characters 1 and 2 of the second line carry the status; for "NO", the
						// version starts at index 4, and the image URL and link follow on the next
						// lines.
						if(line.charAt(1) == 'O' && line.charAt(2) =='K'){
							wr.close();
							rd.close();
							FDLD = false;
						}else if(line.charAt(1) == 'N' && line.charAt(2) == 'O'){
							int NewVer = Integer.parseInt(line.substring(4));
							String BanImgURL = rd.readLine();
							BanLnk = rd.readLine();
							saveBan(NewVer,BanImgURL,BanLnk);
							wr.close();
							rd.close();
						}else{
							wr.close();
							rd.close();
							cantget = true;
							FDLD = false;
						}
					}catch (Exception e){
						Log.e("net","네트워크에러"+e);
						if(BanVer == 0){
							cantget = true;
						}
					}
				}
			}).start();
		}else{
			if(BanVer == 0){
				cantget = true;
				FDLD = false;
			}
		}
	}

	/**
	 * Writes version and link to BBan.sav and the downloaded image to BBan.png in 4000-byte
	 * chunks. On failure it only logs, and unlike UB.saveBan it leaves BBan.sav in place.
	 */
	private void saveBan(int ver, String ImgURL, String MarketURL){
		Log.e("calling savban","?");
		try{
			FileOutputStream fWrite = openFileOutput("BBan.sav", Activity.MODE_PRIVATE);
			OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
			OSW.write(""+ver);
			OSW.write(",");
			OSW.write(MarketURL);

			FileOutputStream outputStream = openFileOutput("BBan.png", Activity.MODE_PRIVATE);

			URL url = new URL(ImgURL);
			InputStream in = url.openStream();

			BufferedInputStream bin = new BufferedInputStream(in);
			BufferedOutputStream bout = new BufferedOutputStream(outputStream);

			byte[] buffer = new byte[4000];
			int bytesRead;
			while ((bytesRead = bin.read(buffer, 0, 4000)) != -1) {
				bout.write(buffer, 0, bytesRead);
			}
			bout.close();
			bin.close();
			OSW.close();
			fWrite.close();
			outputStream.close();
			in.close();
			Log.e("filecompl","배너 다운로드 완료");
			// This runs on the network thread, and views may only be changed on the UI thread, so
			// setView is posted there.
			runOnUiThread(this::setView);
		}catch(Exception e1){
			Log.e("file error",""+e1);
		}
		FDLD = false;
	}

	/**
	 * Parses "version,link" from BBan.sav. An I/O failure or a non-numeric version sets BanVer to
	 * 0.
	 */
	private void getBanVer(){
		try{
			FileInputStream inp = openFileInput("BBan.sav");
			byte in[] = new byte[inp.available()];
			while(inp.read(in) > 0);
			inp.close();
			String[] parse = new String(in).split(",");
			Log.e("getban",parse[0]);
			BanVer = Integer.parseInt(parse[0]);
			Log.e("getban",parse[1]);
			BanLnk = parse[1];
		}catch (IOException | NumberFormatException ie){
			Log.e("Ferror","파일 입력실패");
			BanVer = 0;
		}
	}
}
