/*
 * Shows a server-supplied banner that slides down over the top of the game screen. renewBan reads
 * the cached version and link from Ban.sav. It then posts the game ID and version on a background
 * thread. A "NO" reply brings a new version, image URL and link, which saveBan writes to Ban.sav
 * and Ban.png. drawbanner waits until FDLD is false and cantget is false, loads the image once
 * through UG.loadBan, and then draws and animates it every frame. Touches fold it, unfold it, or
 * open the link through callMarketlnk, which picks the launch method from the provider number
 * given to the constructor.
 */
package com.dalvivel.game.engine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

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
import java.util.List;

public class UB {
	private String BanImgURL;
	private static String BannerURL = "http://203.0.113.10:8080/BannerInfo.jsp";
	/**
	 * Single-element holders handed to UG.loadBan; only slot 0 is ever used.
	 */
	private UG_IMG[] m_ImgBan = new UG_IMG[1];
	private int[] m_TxtBan = new int[1];
	/**
	 * True until the banner state is settled, and drawbanner draws nothing while it stays true. It
	 * is cleared by renewBan when a cache exists, by the server thread on an OK or unknown reply,
	 * and by saveBan.
	 */
	public Boolean FDLD;
	/**
	 * Set on the first drawn frame, after the image is loaded and the geometry computed, so that
	 * work runs only once.
	 */
	public Boolean BLDD;

	/**
	 * Right edge of the centred image, (viewSizeX + width) / 2; for example, width 400 on a
	 * 480-wide view gives 440, and Drawposx gives 40.
	 */
	private int Drawposw; 
	private int Drawposh; 
	private int Drawposy;
	private int Drawposx;

	// 1: sliding out, 2: folding back, 0: not moving
	private int bannerMoveFlag;

	/**
	 * Version read from Ban.sav, 0 when there is no readable cache; it is posted to the server so
	 * the server can say whether a newer banner exists.
	 */
	private int BanVer;
	private String BanLnk;

	/**
	 * Once true, drawbanner never draws.
	 */
	private boolean cantget;

	private int gameID;

	/**
	 * Pixels the image is shifted upward: it starts at the full image height (hidden), reaches 0
	 * when fully shown, and changes by 2 each frame.
	 */
	private int offset;

	/**
	 * Folded position: only the bottom 27 pixels stay visible. For a 120-pixel image this is 93,
	 * so the folded image is drawn at y = -93.
	 */
	private int offsetSize;

	Context ctx;

	/**
	 * Provider numbers compared in callMarketlnk; that method also sets 4 and 0.
	 */
	public static final int KT = 1;
	public static final int SKT = 2;
	public static final int LGT = 3;
	private int marketNo;

	public UB(int GID,Context cont, int Provider){
		m_ImgBan[0] = new UG_IMG();
		FDLD = true;
		BLDD = false;
		bannerMoveFlag = 0;
		gameID = GID;
		ctx = cont;
		cantget = false;
		marketNo = Provider;
	}

	/**
	 * Parses "version,link" from Ban.sav. A missing file or a non-numeric version sets BanVer to
	 * 0, which the rest of the class treats as having no cache.
	 */
	private void getBanVer(){
		try{
			FileInputStream inp = ctx.openFileInput("Ban.sav");
			// The buffer is sized from available(), and the loop reads until read returns 0 or -1.
			byte in[] = new byte[inp.available()];
			while(inp.read(in) > 0);
			inp.close();
			String[] parse = new String(in).split(",");
			Log.e("getban",parse[0]);
			BanVer = Integer.parseInt(parse[0]);
			Log.e("getban",parse[1]);
			BanLnk = parse[1];
		}catch (Exception ie){
			Log.e("Ferror","파일 입력실패");
			BanVer = 0;
		}
	}

	/**
	 * Writes version and link to Ban.sav, then copies the image at ImgURL into Ban.png in
	 * 4000-byte chunks. On any exception, Ban.sav is deleted so the next getBanVer yields version
	 * 0, and cantget blocks drawing. FDLD is cleared on both paths.
	 */
	private void saveBan(int ver, String ImgURL, String MarketURL){
		Log.e("calling savban","?");
		try{
			FileOutputStream fWrite = ctx.openFileOutput("Ban.sav", Context.MODE_PRIVATE);
			OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
			OSW.write(""+ver);
			OSW.write(",");
			OSW.write(MarketURL);

			FileOutputStream outputStream = ctx.openFileOutput("Ban.png", Context.MODE_PRIVATE);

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

		}catch(Exception e1){
			Log.e("file error",""+e1);
			ctx.deleteFile("Ban.sav");
			cantget = true;
		}
		FDLD = false;
	}

	/**
	 * The request is sent only when UT.UNfailed is false and Wi-Fi or mobile data is connected.
	 * Otherwise, having no cache marks the banner as unavailable.
	 */
	public void renewBan(){
		getBanVer();

		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifiConn = ni != null && ni.isConnected();
		NetworkInfo mi = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isMobileConn = mi != null && mi.isConnected();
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

						// For example, the body is "GameID=7&BanVer=3".
						String parameter = "GameID="+gameID;
						parameter+="&BanVer="+BanVer;
						Log.e("query : ", parameter);
						OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
						wr.write(parameter);
						wr.flush();
						BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
						int respond = connection.getResponseCode();
						Log.e("Netrespond",":"+respond);
						// The first response line is only logged; the status is on the second
						// line.
						Log.e("CBAL",rd.readLine());
						String line = rd.readLine();
						Log.e("VTline",line);
						// Status is read from characters 1 and 2. "OK" keeps the cached banner.
						// "NO" parses the version from index 4 on (a line "xNO 6" gives 6), and
						// the next two lines are the image URL and the link.
						if(line.charAt(1) == 'O' && line.charAt(2) =='K'){
							wr.close();
							rd.close();
							FDLD = false;
						}else if(line.charAt(1) == 'N' && line.charAt(2) == 'O'){
							int NewVer = Integer.parseInt(line.substring(4));
							BanImgURL = rd.readLine();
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
						// A cached banner still shows after a network error; only a missing cache
						// is marked unusable.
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
		// With a cache, drawing may start at once, even while the thread is still fetching a newer
		// banner.
		if(BanVer != 0) FDLD = false;
	}

	/**
	 * Meant to be called every frame; it returns true only when a tap on the banner body has
	 * launched the link.
	 */
	public Boolean drawbanner(){
		if(FDLD == false && cantget == false){
			if(BLDD == false){
				UG.loadBan(m_ImgBan,m_TxtBan,0);
				Drawposx = (UG.viewSizeX-m_ImgBan[0].nWidth)/2;
				Drawposy = 0;
				Drawposw = (UG.viewSizeX+m_ImgBan[0].nWidth)/2;
				offset = m_ImgBan[0].nHeight;
				offsetSize = offset - 27;
				Drawposh = offsetSize;
				BLDD = true;
				bannerMoveFlag = 1;
			}
			UG.screenDrawImage(m_ImgBan[0], Drawposx, Drawposy-offset);
			// Slide out reduces offset by 2 until it is ≤ 0; fold raises it by 2 until it is ≥
			// offsetSize. A 120-pixel image therefore takes 60 frames to slide out.
			if(bannerMoveFlag == 1){
				if(offset<=0){
					bannerMoveFlag = 0;
				}else{offset-=2;}
			}else if(bannerMoveFlag ==2){
				if(offset>=offsetSize){
					bannerMoveFlag = 0;
				}else{offset+=2;}
			}
			// Hit boxes are tested in order. First comes the 37-pixel strip at the right edge,
			// which folds the banner. Next is the area above the 27-pixel tab, which opens the
			// link. Last is the left 89 pixels of the tab, which unfolds it. When folded (offset =
			// offsetSize), the first two boxes have no height, so only the tab responds.
			if(UT.TOUCHscreen(Drawposw-37, 0, Drawposw, Drawposy-offset+offsetSize-33)){
				bannerMoveFlag = 2;
				UT.KeyInit();
				Log.e("touch","bx");
				return false;
			}
			else if(UT.TOUCHscreen(Drawposx, 0, Drawposw, Drawposy-offset+offsetSize)){
				UT.KeyInit();
		        callMarketlnk();
		        Log.e("touch","banner");

	    		return true;
			}
			else if(UT.TOUCHscreen(Drawposx, Drawposy-offset+offsetSize, Drawposx+89, Drawposy-offset + m_ImgBan[0].nHeight)){
				bannerMoveFlag = 1;
				UT.KeyInit();
				Log.e("touch","news");
				return false;
			}
		}
		return false;
	}


	public void foldBanner(){
		bannerMoveFlag = 2;
	}

	/**
	 * For provider 3, installed packages are scanned and marketNo becomes 3 or 4 depending on
	 * which store package is found, or 0 if neither is. Values 4 and 0 skip later scans, and 0
	 * launches nothing. With an empty package list, marketNo stays 3.
	 */
	private void callMarketlnk(){
		if(marketNo==LGT){
			PackageManager pm = ctx.getPackageManager();
			List<ApplicationInfo> appList = pm.getInstalledApplications(0);
			int nSize = appList.size();
			for (int i = 0; i < nSize; i++) {
				ApplicationInfo app = appList.get(i);
				if(app.packageName.indexOf("android.lgt.appstore")!=-1){
					marketNo = LGT;
					break;
				}else if(app.packageName.indexOf("com.lguplus.appstore")!=-1){
					marketNo = 4;
					break;
				}else if(i==nSize-1){
					marketNo = 0;
				}
			}
		}
		Log.e("marketNo",""+marketNo);
		if(marketNo==KT){
			boolean adult;
			// The '+' prefix is stripped from the field itself, so later taps no longer carry the
			// adult extra.
			if(BanLnk.charAt(0)=='+'){
				adult=true;
				BanLnk = BanLnk.substring(1);
			}else{
				adult=false;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setType("vnd.kt.olleh.storefront/detail.kt.olleh.storefront");
			intent.putExtra("CONTENT_TYPE", "APPLICATION");
			intent.putExtra("P_TYPE", "c");
			intent.putExtra("P_ID",BanLnk);
			intent.putExtra("N_ID", "A");
			if(adult){
				intent.putExtra("IS_ADULT", "ADULT");
			}
			intent.putExtra("CAT_TYPE", "GAME");
			ctx.startActivity(intent);
		}else if(marketNo==SKT){
			Intent intent = new Intent();
        	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        	intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
        	intent.setAction("COLLAB_ACTION");
        	// The URI is passed as bytes of "PRODUCT_VIEW/<link>/0".
        	intent.putExtra("com.skt.skaf.COL.URI",("PRODUCT_VIEW/"+BanLnk+"/0").getBytes());
        	intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
        	ctx.startActivity(intent);
		}else if(marketNo==LGT){
				Intent intent = new Intent();
				intent.setClassName("android.lgt.appstore", "android.lgt.appstore.Store");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("payload", "PID="+BanLnk);
				ctx.startActivity(intent);
		}else if(marketNo==4){
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setData(Uri.parse("ozstore://STORE/PID="+BanLnk));
	    	ctx.startActivity(intent);
		}
	}
}
