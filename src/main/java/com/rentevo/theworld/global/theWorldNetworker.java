/*
 * Talks to the game server over HTTP POST for login, registration, saved progress, peers, battle
 * results, rankings and cash purchases, and downloads user pictures and uploads them to the GPU.
 * Every server call builds its form body by hand, writes it, and reads only the first reply line.
 * Failures are swallowed into a sentinel such as false, -1, "" or "No". State is shared through
 * static fields: logon stores the session index in token, and almost every other call returns its
 * sentinel at once while token is -1. The static ctx must be set by logon, a register method or
 * getRankgraph before the file-based helpers (ranking, pictures, phone encoding) run, and peer
 * codes shown to players are token rewritten in base 34 by long2alphaHex and read back by
 * alphaHex2long.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLUtils;
import android.util.Log;
import android.widget.Toast;

import com.rentevo.lib.utils.GvUtils;
import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.microedition.khronos.opengles.GL10;

/**
 * All members are static, so there is one session per process, and every network method blocks
 * until the server replies or the request fails.
 */
public class theWorldNetworker {
	
	/**
	 * Base that each endpoint name is appended to, as in serverURL + "Loginer.jsp"; picDown alone
	 * talks to a different host.
	 */
	private static String serverURL = "http://203.0.113.10:8080/TheWorldTwoNet/";
	/**
	 * Device identifier from GvUtils.getUUID, refreshed by logon and by each register method and
	 * compared with the first field of UUID.sav.
	 */
	public static String uniqueID;
	/**
	 * Context kept from the last logon, register or getRankgraph call; the file and phone helpers
	 * read it and throw if it was never set.
	 */
	private static Context ctx;
	/**
	 * Server-side user index taken from the OK reply of Loginer.jsp; -1 means not logged in, and
	 * every session call then returns its sentinel without any network traffic.
	 */
	private static long token = -1;
	/**
	 * logon resets exp to -1 and weaponlist and peerlist to ""; nothing else in this class assigns
	 * them.
	 */
	public static int exp;
	public static String weaponlist;
	public static String peerlist;
	
	/**
	 * Public, non-final integer codes 0 to 4 under these names.
	 */
	public static int SKT = 0;
	public static int KT = 1;
	public static int LGT = 2;
	public static int IOS = 3;
	public static int GoolePlay = 4;

	/**
	 * Reset to "no" by every logon and set to "NU" when the server reports the device as
	 * unregistered, so callers can tell that case apart from other logon failures.
	 */
	public static String ERROR = "no";

	/**
	 * Reads the "uuid,userid" record that a register method saved to UUID.sav, and only if the
	 * saved uuid equals the current device UUID posts both to Loginer.jsp. Returns true only on an
	 * "OK,<index>" reply, which stores the index in token. A missing file, a short record, a
	 * non-OK reply or any exception returns false and leaves token as it was.
	 */
	public static boolean logon (Context ctxt)
	{
		// Stored first so that PhoneEnc, the picture helpers and getRanking can use it later.
		ctx = ctxt;
		exp  =-1;
		weaponlist = "";
		peerlist = "";
		// Cleared on each attempt so that a stale "NU" from an earlier logon is not seen.
		ERROR = "no";
		uniqueID = GvUtils.getUUID(ctx);
		Log.e("uniqueID", "uniqueID " + uniqueID);
		try
		{
			FileInputStream inp = ctx.openFileInput("UUID.sav");
			// available() sizes the buffer to the whole small file, and the empty loop keeps
			// reading until no more bytes arrive.
			byte[] in = new byte[inp.available()];
			while(inp.read(in) > 0);
			inp.close();
			String result = new String(in);
			// parse[0] is the saved device uuid and parse[1] the user id; a record without a comma
			// makes parse[1] throw, and the catch turns that into false.
			String [] parse = result.split(",");
			
			if (uniqueID.equals(parse[0]))
			{
				URL url = new URL(serverURL + "Loginer.jsp");
				HttpURLConnection connection =(HttpURLConnection) url.openConnection();
				connection.setDefaultUseCaches(false);
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				String parameter = "UUID=" + uniqueID;
				// Only the user id is URL-encoded; the uuid is appended as it is.
				parameter += "&USRID=" + URLEncoder.encode(parse[1], "UTF-8");
				
				OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
				wr.write(parameter);
				wr.flush();
				String line;
				// getInputStream is called before getResponseCode, so an HTTP error status
				// surfaces as an IOException in the catch, and the logged code is only reached for
				// successful replies. Every request below uses the same order.
				BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				int respond = connection.getResponseCode();
				Log.e("Netrespond", ":" + respond);
				// Only the first reply line is used; a line shorter than two characters makes
				// charAt(1) throw and ends in the catch.
				line = rd.readLine();
				if (line != null)
				{
					Log.e("VTline", line);
					if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) {
						String splites[] = line.split(",");
						// A reply of "OK,42" splits into ["OK","42"] and sets token to 42; parsing
						// goes through Integer.parseInt, so the index must fit in an int.
						token = Integer.parseInt(splites[1]);
						Log.e("444444", "token Set" + token);
						return true;
					} else if ((line.charAt(0) == 'N')&&(line.charAt(1) == 'M')) {
						Log.e("UUID", " server ID no Matching");
					} else if ((line.charAt(0) == 'N')&&(line.charAt(1) == 'U')) {
						// NU is the only reply that deletes UUID.sav, so later logons fail at
						// openFileInput until a register call writes the file again.
						ERROR = "NU";
						inp.close();
						File uuidFile = new File(ctx.getFilesDir(), "UUID.sav");
					    if(uuidFile.delete()) {
				    		Log.e("UUID", " Delete UUID");
				    	}
						Log.e("UUID", " server NO registered Device ");
						return false;
					}
					else {
						Log.e("UUID", " server line no understanding ");
					}
				}
				else
					Log.e("UUID", " server line exit : " );
			}
			else
			{
				Log.e("UUID", "UUID doesnt match : " + uniqueID + " != " + result);
			}
		}
		catch (Exception we)
		{
			we.printStackTrace();
		}
		return false;
	}
	/**
	 * Returns "" before a successful logon and otherwise returns token in base 34, least
	 * significant digit first; for example, token 36 gives "21".
	 */
	public static String myPeerCode()
	{
		if (token == -1) return "";
		return long2alphaHex (token);
	}

	/**
	 * Posts the device uuid, the URL-encoded user id and the PhoneEnc code to Registerer.jsp. OK
	 * and RN replies both save "uuid,userid" to UUID.sav, which is exactly what logon reads back,
	 * and return true. NO and unknown replies send a Toast CustomEvent through
	 * TheworldtwoActivity.m_CustomListner and return false. Registration does not set token, so
	 * logon must follow.
	 */
	public static boolean register (String USRID, Context tctx)
	{
		boolean result = false;
		try{
			ctx = tctx;
			// Status.setStatus receives false here and true in the two Live variants.
			Status.setStatus(ctx, false);
			uniqueID = GvUtils.getUUID(ctx);
			
			Log.e("uniqueID", uniqueID);
			
			String EnPno = PhoneEnc();
		
			// Only an empty code aborts before the request; PhoneEnc's failure value "zzzzzzzzz"
			// is not empty and is still sent.
			if (EnPno.equals(""))return false;
		
			URL url = new URL(serverURL + "Registerer.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UUID=" + uniqueID;
			parameter += "&USRID=" + URLEncoder.encode(USRID, "UTF-8");
			// PNO is appended without encoding; PhoneEnc only produces the letters q to z, so no
			// character needs escaping.
			parameter += "&PNO=" + EnPno;
			Log.e("prepond", ":" + parameter);
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) {
					// MODE_PRIVATE replaces any earlier record. The user id is written as given,
					// so it must not contain a comma: logon splits on commas and would send only
					// the text up to the next comma.
					FileOutputStream fWrite = ctx.openFileOutput("UUID.sav", Context.MODE_PRIVATE);
					OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
					OSW.write(uniqueID);
					OSW.write(",");
					OSW.write(USRID);
					OSW.close();
					fWrite.close();
					Log.e("UUID", "UUID registered");
					result = true;
				} 
				else if ((line.charAt(0) == 'R') && (line.charAt(1) == 'N')) {
					FileOutputStream fWrite = ctx.openFileOutput("UUID.sav", Context.MODE_PRIVATE);
					OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
					OSW.write(uniqueID);
					OSW.write(",");
					OSW.write(USRID);
					OSW.close();
					fWrite.close();
					Log.e("UUID", "UUID reAssigned");
					result = true;
				}
				else if ((line.charAt(0) == 'N') && (line.charAt(1) == 'O')) {
					Log.e("test", "ID 중복");
					// The message goes to the activity's listener as a CustomEvent rather than as
					// a direct Toast, unlike the Live variants.
					TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.Toast, "ID가 중복되었습니다."));
					result = false;
				}
				else {
					Log.e("UUID", "UUID registering ERROR : unknown server respond");
					TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.Toast, "서버 점검중입니다."));
					result = false;
				}
			}
			else {
				// A reply with no line leaves result false and shows no message.
				Log.e("UUID", "UUID registering ERROR : no line");
			}
		} catch (Exception we) {
			we.printStackTrace();
			Log.e("UUID", "UUID registering ERROR : Exception unknown");
			
		}
		return result;
	}
	/**
	 * Same flow as register, but against RegistererLive.jsp and with Status.setStatus given true;
	 * failure messages are shown as a Toast built on UG.gContext rather than sent as a
	 * CustomEvent.
	 */
	public static boolean registerLive (String USRID, Context tctx)
	{
		boolean result = false;
		try{
			ctx = tctx;
			Status.setStatus(ctx, true);
			uniqueID = GvUtils.getUUID(ctx);
			
		
			String EnPno = PhoneEnc();
		
			if (EnPno.equals("")) return false;
		
			URL url = new URL(serverURL + "RegistererLive.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UUID=" + uniqueID;
			parameter += "&USRID=" + URLEncoder.encode(USRID, "UTF-8");
			parameter += "&PNO=" + EnPno;
			Log.e("prepond", ":" + parameter);
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) {
					FileOutputStream fWrite = ctx.openFileOutput("UUID.sav", Context.MODE_PRIVATE);
					OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
					OSW.write(uniqueID);
					OSW.write(",");
					OSW.write(USRID);
					OSW.close();
					fWrite.close();
					Log.e("UUID", "UUID registered");
					result = true;
				} 
				else if ((line.charAt(0) == 'R') && (line.charAt(1) == 'N')) {
					FileOutputStream fWrite = ctx.openFileOutput("UUID.sav", Context.MODE_PRIVATE);
					OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
					OSW.write(uniqueID);
					OSW.write(",");
					OSW.write(USRID);
					OSW.close();
					fWrite.close();
					Log.e("UUID", "UUID reAssigned");
					result = true;
				}
				else if ((line.charAt(0) == 'N') && (line.charAt(1) == 'O')) {
					Log.e("test", "test NO ID 중복");
					Toast toast = Toast.makeText(UG.gContext, "ID가 중복되었습니다.", Toast.LENGTH_LONG);
					toast.show();
					result = false;
				}
				else {
					Log.e("UUID", "UUID registering ERROR : unknown server respond");
					Toast toast = Toast.makeText(UG.gContext, "서버 점검중입니다.", Toast.LENGTH_LONG);
					toast.show();
					result = false;
				}
			}
			else {
				Log.e("UUID", "UUID registering ERROR : no line");
			}
		} catch (Exception we) {
			we.printStackTrace();
			Log.e("UUID", "UUID registering ERROR : Exception unknown");
			
		}
		return result;
	}
/**
 * Identical to registerLive except for the RegistererChLive.jsp endpoint and its log text. All
 * three register methods write the record that logon parses, so a change to that format must be
 * made in all three.
 */
public static boolean registerChLive (String USRID, Context tctx)
{
	boolean result = false;
	try{
		ctx = tctx;
		Status.setStatus(ctx, true);
		uniqueID = GvUtils.getUUID(ctx);
		
	
		String EnPno = PhoneEnc();
	
		if (EnPno.equals("")) return false;
	
		URL url = new URL(serverURL + "RegistererChLive.jsp");
		HttpURLConnection connection =(HttpURLConnection) url.openConnection();
		connection.setDefaultUseCaches(false);
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		String parameter = "UUID=" + uniqueID;
		parameter += "&USRID=" + URLEncoder.encode(USRID, "UTF-8");
		parameter += "&PNO=" + EnPno;
		Log.e("prepond", ":" + parameter);
		
		OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
		wr.write(parameter);
		wr.flush();
		String line;
		
		BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		int respond = connection.getResponseCode();
		Log.e("Netrespond", ":" + respond);
		
		line = rd.readLine();
		if (line != null)
		{
			Log.e("VTline", line);
			if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) {
				FileOutputStream fWrite = ctx.openFileOutput("UUID.sav", Context.MODE_PRIVATE);
				OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
				OSW.write(uniqueID);
				OSW.write(",");
				OSW.write(USRID);
				OSW.close();
				fWrite.close();
				Log.e("UUID", "UUID registered");
				result = true;
			} 
			else if ((line.charAt(0) == 'R') && (line.charAt(1) == 'N')) {
				FileOutputStream fWrite = ctx.openFileOutput("UUID.sav", Context.MODE_PRIVATE);
				OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
				OSW.write(uniqueID);
				OSW.write(",");
				OSW.write(USRID);
				OSW.close();
				fWrite.close();
				Log.e("UUID", "UUID reAssigned");
				result = true;
			}
			else if ((line.charAt(0) == 'N') && (line.charAt(1) == 'O')) {
				Log.e("test", "test NO ID 중복 chlive");
				Toast toast = Toast.makeText(UG.gContext, "ID가 중복되었습니다.", Toast.LENGTH_LONG);
				toast.show();
				result = false;
			}
			else {
				Log.e("UUID", "UUID registering ERROR : unknown server respond");
				Toast toast = Toast.makeText(UG.gContext, "서버 점검중입니다.", Toast.LENGTH_LONG);
				toast.show();
				result = false;
			}
		}
		else {
			Log.e("UUID", "UUID registering ERROR : no line");
		}
	} catch (Exception we) {
		we.printStackTrace();
		Log.e("UUID", "UUID registering ERROR : Exception unknown");
		
	}
	return result;
}

	/**
	 * Posts experience, Cinfo, the weapon list, the peer count and the peer list to saveECWP.jsp
	 * in a single request. The string arguments are concatenated without URL encoding, so they
	 * must not contain '&', '=' or other characters that carry meaning in a form body.
	 */
	public static Boolean saveECWP (int expP, String Cinfo,  String weapon, int pcnt,  String Peer)
	{
		if (token == -1) return false;
		// Returns a boxed Boolean, but every path assigns true or false, so unboxing by callers
		// never meets null.
		Boolean result = true;
		try
		{
			URL url = new URL(serverURL + "saveECWP.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&exp=" + expP;
			parameter += "&Cinfo=" + Cinfo;
			parameter += "&Weapon=" + weapon;
			parameter += "&Pcnt=" + pcnt;
			parameter += "&Plist=" + Peer; 
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				// Any reply whose first two characters are OK counts as success, for example "OK"
				// or "OK,1"; everything else gives false.
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) result = true;
				else result = false;
			}
			else
				result = false;
		}
		catch (Exception e) {
			Log.e("Server Error", "SAVEEWP" + e);
			result = false;
		}
		return result;
	}
	/**
	 * Saves gold and area for the session: an OK reply gives true, while any other reply, an empty
	 * reply or an exception gives false.
	 */
	public static Boolean saveGoldArea(int gold, int area)
	{
		if (token == -1) return false;
		Boolean result = true;
		try
		{
			URL url = new URL(serverURL + "saveGoldArea.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&gold=" + gold;
			parameter += "&area=" + area;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) result = true;
				else result = false;
			}
			else
				result = false;
		}
		catch (Exception e) {
			Log.e("Server Error", "SAVEGoldArea" + e);
			result = false;
		}
		return result;
	}
	/**
	 * Returns the raw first reply line for the caller to parse: "" when not logged in and "No"
	 * when the reply is empty or the request fails. Callers must check for both sentinels before
	 * parsing.
	 */
	public static String loadECWP ()
	{
		if (token == -1) return "";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "getECWP.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = line;
			}
			else
				result = "No";
		}
		catch (Exception e) {
			Log.e("Server Error", "GETECWP" + e);
			result = "No";
		}
		return result;
	}
	/**
	 * The parameter shadows the static weaponlist field, which this method leaves untouched; the
	 * list is sent unencoded as Weapon.
	 */
	public static Boolean saveweapon (String weaponlist)
	{
		if (token == -1) return false;
		Boolean result = true;
		try
		{
			URL url = new URL(serverURL + "saveWpData.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&Weapon=" + weaponlist;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) result = true;
				else result = false;
			}
			else
				result = false;
		}
		catch (Exception e) {
			Log.e("Server Error", "SAVEWEAPON" + e);
			result = false;
		}
		return result;
	}
	/**
	 * Returns "NO" in upper case when not logged in but "No" when the request fails, so a caller
	 * testing for one spelling will miss the other.
	 */
	public static String getMoney ()
	{
		if (token == -1) return "NO";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "mos.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = line;
			}
			else
				result = "No";
		}
		catch (Exception e) {
			Log.e("Server Error", "GETWEAPON" + e);
			result = "No";
		}
		return result;
	}
	/**
	 * Same contract as getMoney but against roc.jsp: "NO" before logon, "No" on failure, and
	 * otherwise the first reply line.
	 */
	public static String getcardPack ()
	{
		if (token == -1) return "NO";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "roc.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = line;
			}
			else
				result = "No";
		}
		catch (Exception e) {
			Log.e("Server Error", "GETWEAPON" + e);
			result = "No";
		}
		return result;
	}
	public static String loadweapon ()
	{
		if (token == -1) return "";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "getWeapon.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			// This readLine consumes the first reply line, so line below holds the second one, and
			// a one-line reply ends as "No".
			Log.e("read", rd.readLine());
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = line;
			}
			else
				result = "No";
		}
		catch (Exception e) {
			Log.e("Server Error", "GETWEAPON" + e);
			result = "No";
		}
		return result;
	}
	/**
	 * Sends the peer count and peer list to savePlist.jsp; the peerlist parameter shadows the
	 * static field of the same name, which is not changed.
	 */
	public static Boolean savePeer (int pcnt,  String peerlist)
	{
		if (token == -1) return false;
		Boolean result = true;
		try
		{
			URL url = new URL(serverURL + "savePlist.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&Pcnt=" + pcnt;
			parameter += "&Plist=" + peerlist;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) result = true;
				else result = false;
			}
			else
				result = false;
		}
		catch (Exception e) {
			Log.e("Server Error", "SAVEPEER" + e);
			result = false;
		}
		return result;
	}
	/**
	 * Its sentinels differ from the other loaders: "" before logon, and "0" when the reply is
	 * empty or the request fails.
	 */
	public static String getPack ()
	{
		if (token == -1) return "";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "packval.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = line;
			}
			else
				result = "0";
		}
		catch (Exception e) {
			Log.e("Server Error", "GETPACK" + e);
			result = "0";
		}
		return result;
	}
	/**
	 * Returns the first line of getPlist.jsp's reply, "" before logon, or "No" on failure.
	 */
	public static String loadPeer ()
	{
		if (token == -1) return "";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "getPlist.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = line;
			}
			else
				result = "No";
		}
		catch (Exception e) {
			Log.e("Server Error", "GETPEER" + e);
			result = "No";
		}
		return result;
	}

	/**
	 * Parses the first reply line as an int. An empty or non-numeric reply throws
	 * NumberFormatException and gives -1, the same value returned when not logged in or on a
	 * network failure.
	 */
	public static int getExp()
	{
		if (token == -1) return -1;
		int result = -1;
		try
		{
			URL url = new URL(serverURL + "getEXP.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = Integer.parseInt(line);
			}
			else
				result = -1;
		}
		catch (Exception e) {
			Log.e("Server Error", "GETEXP" + e);
			result = -1;
		}
		return result;
	}
	/**
	 * Same as getExp but against getCoin.jsp, with -1 as the single sentinel for every failure.
	 */
	public static int getCoin()
	{
		if (token == -1) return -1;
		int result = -1;
		try
		{
			URL url = new URL(serverURL + "getCoin.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = Integer.parseInt(line);
			}
			else
				result = -1;
		}
		catch (Exception e) {
			Log.e("Server Error", "GETEXP" + e);
			result = -1;
		}
		return result;
	}
	/**
	 * Returns the first line of getCinfo.jsp's reply, "" before logon, or "No" when the reply is
	 * empty or the request fails.
	 */
	public static String getCinfo ()
	{
		if (token == -1) return "";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "getCinfo.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = line;
			}
			else
				result = "No";
		}
		catch (Exception e) {
			Log.e("Server Error", "GETCinfo" + e);
			result = "No";
		}
		return result;
	}
	/**
	 * Cinfo is sent unencoded, and the method returns true only for a reply that starts with OK.
	 */
	public static Boolean saveCinfo(String Cinfo)
	{
		if (token == -1) return false;
		Boolean result = true;
		try
		{
			URL url = new URL(serverURL + "saveCinfo.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&Cinfo=" + Cinfo;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) result = true;
				else result = false;
			}
			else
				result = false;
		}
		catch (Exception e) {
			Log.e("Server Error", "SAVECinfo" + e);
			result = false;
		}
		return result;
	}
	/**
	 * Returns a primitive boolean, unlike saveCinfo, but applies the same OK-prefix rule.
	 */
	public static boolean setExp (int expP)
	{
		if (token == -1) return false;
		boolean result = false;
		try
		{
			URL url = new URL(serverURL + "saveEXP.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&exp=" + expP;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) result = true;
				else result = false;
			}
			else
				result = false;
		}
		catch (Exception e) {
			Log.e("Server Error", "SAVEEXP" + e);
			result = false;
		}
		return result;
	}

	/**
	 * Returns the raw reply line from PRList.jsp; both "not logged in" and failure give "", so an
	 * empty result cannot tell an empty list from an error.
	 */
	public static String getPeerRequests ()
	{
		if (token == -1) return "";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "PRList.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null) result = line;				
			else result = "";
		}
		catch (Exception e) {
			Log.e("Server Error", "PRList : " + e);
			result = "";
		}
		return result;
	}
	/**
	 * -1 covers not logged in, an empty reply, a non-numeric reply and a network failure alike.
	 */
	public static int getPeerRequestCnt()
	{
		if (token == -1) return -1;
		int result = -1;
		try
		{
			URL url = new URL(serverURL + "PRCnt.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null) result = Integer.parseInt(line);				
		}
		catch (Exception e) {
			Log.e("Server Error", "PRList : " + e);
		}
		return result;
	}
	/**
	 * ok selects PRAccept.jsp or PRDeny.jsp. The field order is reversed compared with the other
	 * peer calls: indx goes in UIDX and the session token in PIDX.
	 */
	public static boolean PeerAccept (long indx, boolean ok)
	{
		if (token == -1) return false;
		boolean result = false;
		try
		{
			URL url;
			if (ok)	url = new URL(serverURL + "PRAccept.jsp");
			else url = new URL(serverURL + "PRDeny.jsp");
			
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + indx;
			parameter += "&PIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) result = true;	
				else result = false;
			}
			else result = false;
				
		}
		catch (Exception e) {
			Log.e("Server Error", "PeerAccept" + e);
			result = false;
		}
		return result;
	}
	/**
	 * Posts the session token as UIDX and indx as PIDX to PRAcceptedC.jsp, and returns true only
	 * when the reply starts with OK.
	 */
	public static boolean PeerFinalConfirm (long indx, boolean ok)
	{
		if (token == -1) return false;
		boolean result = false;
		try
		{
			URL url = new URL(serverURL + "PRAcceptedC.jsp");
			
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&PIDX=" + indx;
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) return true;	
				else result = false;
			}
			else result = false;
				
		}
		catch (Exception e) {
			Log.e("Server Error", "PeerAccept" + e);
			result = false;
		}
		return result;
	}
	/**
	 * Turns a typed peer code back into an index with alphaHex2long (for example, "21" becomes 2 +
	 * 1*34 = 36) and returns PRSend.jsp's reply line, or "" on failure or before logon. Characters
	 * outside the code alphabet count as digit 0, so a mistyped code still sends some index.
	 */
	public static String PeerSetRequest (String peerCode)
	{
		if (token == -1) return "";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "PRSend.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&PIDX=" + alphaHex2long(peerCode);
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = line;
			}
			else result = "";
				
		}
		catch (Exception e) {
			Log.e("Server Error", "PeerSend" + e);
			result = "";
		}
		return result;
	}
	/**
	 * Returns the first line of BRList.jsp's reply, or "" both before logon and on failure.
	 */
	public static String BattleResultlistGet ()
	{
		if (token == -1) return "";
		String result = "";
		try
		{

			URL url = new URL(serverURL + "BRList.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				result = line;
				Log.e("vtline", ":" + line);
			}
			else 
				result = "";
				
		}
		catch (Exception e) {
			Log.e("Server Error", "BRList : " + e);
			result = "";
		}
		return result;
	}
	/**
	 * Parses BRCnt.jsp's first reply line as an int; -1 stands for every failure, including a
	 * non-numeric reply.
	 */
	public static int BattleResultCntGet ()
	{
		if (token == -1) return -1;
		int result = -1;
		try
		{
			URL url = new URL(serverURL + "BRCnt.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				result = Integer.parseInt(line);
			}
			else
				result = -1;
				
		}
		catch (Exception e) {
			Log.e("Server Error", "BRList : " + e);
			result = -1;
		}
		return result;
	}
	/**
	 * Sends only the BRIDX entry index and not the token; the token check only requires that a
	 * logon happened first.
	 */
	public static boolean battleResultListConfirm(int indx)
	{
		if (token == -1)
			return false;
		boolean result = false;
		try
		{
			URL url = new URL(serverURL + "BRAccept.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "BRIDX=" + indx;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) result = true;	
				else result = false;
			}
			else
				result = false;
				
		}
		catch (Exception e) {
			Log.e("Server Error", "BRSend" + e);
			result = false;
		}
		return result;
	}
	/**
	 * Reports a result against Foeindx, with i sent as the win field.
	 */
	public static boolean BattleResultSet(int Foeindx, int i)
	{
		if (token == -1) return false;
		boolean result = false;
		try
		{
			URL url = new URL(serverURL + "BRSend.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&FIDX=" + Foeindx;
			parameter += "&win=" + i;
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				// An "OV" reply is accepted as success in the same way as "OK".
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) return true;	
				else if ((line.charAt(0) == 'O') && (line.charAt(1) == 'V')) return true;	
				else result = false;
			}
			else
				result = false;
				
		}
		catch (Exception e) {
			Log.e("Server Error", "BRSend" + e);
			result = false;
		}
		return result;
	}
	/**
	 * Computes a rank from the cached rankgraph.sav written by getRankgraph, without asking the
	 * server. After skipping the first line, each "threshold,count" line adds its count to result2
	 * when exp <= threshold and to elses otherwise; result2 starts at 1 so the player is counted
	 * too. For example, lines "100,5" and "50,10" with exp 60 give result2 = 6 and elses = 10, so
	 * x = 6/16*100 = 37 and the text is "6th (37%)".
	 */
	public static String getRanking (int exp)
	{
		if (token == -1) return "";
		
		String result = "";
		long elses = 0;
		long result2 = 1;
		try 
		{
			FileReader fr;
			fr = new FileReader(ctx.getFileStreamPath("rankgraph.sav"));
			BufferedReader br = new BufferedReader(fr);
			br.readLine();
			while (br.ready())
			{
				String [] parse = br.readLine().split(",");
				if (exp <= Integer.parseInt(parse[0])) result2 += Integer.parseInt(parse[1]);
				else elses += Integer.parseInt(parse[1]);
			}
			br.close();
		}
		catch (Exception e) {
			Log.e("Ranking Error", "get Ranking : " + e);
			// A missing file or a malformed line sets result2 to -1, and the text is still built
			// from that value instead of an exception reaching the caller.
			result2 = -1;
		}
		// Float division keeps the fraction until the final truncation to a whole percent.
		int x = (int)(((float)result2/(float)(result2+elses))*100.0f);
		result = result2+"th ("+x+"%)";
		return result;
	}
	/**
	 * Sets ctx, downloads rankgraph.jsp's reply and overwrites rankgraph.sav with it line by line.
	 * No form fields are written, so no session data is sent, although a logon is still required.
	 */
	public static void getRankgraph(Context contx)
	{
		if (token == -1) return;
		
		try
		{
			ctx = contx;
			URL url = new URL(serverURL + "rankgraph.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoOutput(true);
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			// Flushing the untouched writer sends the request with an empty body.
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			
			FileOutputStream fWrite = ctx.openFileOutput("rankgraph.sav", Context.MODE_PRIVATE);
			OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
			while(true)
			{
				line = rd.readLine();
				// Copying stops at the first empty line as well as at the end of the stream, so
				// nothing after a blank line is cached.
				if (line ==null || line.equals("")) break;
				OSW.write(line+"\n");
			}
			OSW.close();
			fWrite.close();
			Log.e("RankGraph", "Rnak graph saved");
		}
		catch (Exception e) {
			Log.e("Server Error", "Rankgraph : " + e);
		}
	}
	
	
	/**
	 * Sends only exp, not the token, to quenkerList.jsp and returns the first reply line, "No" on
	 * failure, or "" before logon.
	 */
	public static String VSList(int exp)
	{
		if (token == -1) return "";
		
		String result = "";

		try
		{
			URL url = new URL(serverURL + "quenkerList.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "exp=" + exp;
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				result = line;				
			}
			else
				result = "No";
		}
		catch (Exception e) {
			Log.e("Server Error", "VSList : " + e);
			result = "No";
		}
		return result;
	}
	// Peer codes are base 34 (0-9 and A-Z without I and O), least significant digit first
	public static long alphaHex2long(String alphex)
	{
		long result = 0;
		int adder;
		for (int i = 0; i < alphex.length(); i++)
		{
			switch (alphex.charAt(i))
			{
			case '0' :
				adder = 0;
				break;
			case '1' :
				adder = 1;
				break;
			case '2' :
				adder = 2;
				break;
			case '3' :
				adder = 3;
				break;
			case '4' :
				adder = 4;
				break;
			case '5' :
				adder = 5;
				break;
			case '6' :
				adder = 6;
				break;
			case '7' :
				adder = 7;
				break;
			case '8' :
				adder = 8;
				break;
			case '9' :
				adder = 9;
				break;
			case 'a' :
				adder = 10;
				break;
			case 'A' :
				adder = 10;
				break;
			case 'b' :
				adder = 11;
				break;
			case 'B' :
				adder = 11;
				break;
			case 'c' :
				adder = 12;
				break;
			case 'C' :
				adder = 12;
				break;
			case 'd' :
				adder = 13;
				break;
			case 'D' :
				adder = 13;
				break;
			case 'e' :
				adder = 14;
				break;
			case 'E' :
				adder = 14;
				break;
			case 'f' :
				adder = 15;
				break;
			case 'F' :
				adder = 15;
				break;
			case 'g' :
				adder = 16;
				break;
			case 'G' :
				adder = 16;
				break;
			case 'h' :
				adder = 17;
				break;
			case 'H' :
				adder = 17;
				break;
			case 'j' :
				adder = 18;
				break;
			case 'J' :
				adder = 18;
				break;
			case 'k' :
				adder = 19;
				break;
			case 'K' :
				adder = 19;
				break;
			case 'l' :
				adder = 20;
				break;
			case 'L' :
				adder = 20;
				break;
			case 'm' :
				adder = 21;
				break;
			case 'M' :
				adder = 21;
				break;
			case 'n' :
				adder = 22;
				break;
			case 'N' :
				adder = 22;
				break;
			case 'p' :
				adder = 23;
				break;
			case 'P' :
				adder = 23;
				break;
			case 'q' :
				adder = 24;
				break;
			case 'Q' :
				adder = 24;
				break;
			case 'r' :
				adder = 25;
				break;
			case 'R' :
				adder = 25;
				break;
			case 's' :
				adder = 26;
				break;
			case 'S' :
				adder = 26;
				break;
			case 't' :
				adder = 27;
				break;
			case 'T' :
				adder = 27;
				break;
			case 'u' :
				adder = 28;
				break;
			case 'U' :
				adder = 28;
				break;
			case 'v' :
				adder = 29;
				break;
			case 'V' :
				adder = 29;
				break;
			case 'w' :
				adder = 30;
				break;
			case 'W' :
				adder = 30;
				break;
			case 'x' :
				adder = 31;
				break;
			case 'X' :
				adder = 31;
				break;
			case 'y' :
				adder = 32;
				break;
			case 'Y' :
				adder = 32;
				break;
			case 'z' :
				adder = 33;
				break;
			case 'Z' :
				adder = 33;
				break;
			default :
				adder = 0;
			}
			// Math.pow yields a double, and the compound assignment converts the running sum back
			// to long at each step.
			result += adder*Math.pow(34, i);
		}
		return result;
	}
	/**
	 * Writes input least significant digit first and always emits at least two characters, because
	 * the final quotient is appended even when it is 0. For example, 36 gives remainder 2 and
	 * quotient 1, so "21"; 5 gives "50", which alphaHex2long reads back as 5.
	 */
	public static String long2alphaHex (long input)
	{
		String result = "";
		long source = input;
		int remain;
		boolean roop = true;
		while (roop)
		{
			remain = (int)(source%34);
			// Subtracting the remainder first makes the division exact.
			source = (source-remain)/34;
			result += L2atable(remain);
			// The loop ends once the quotient is a single base-34 digit, and that digit is written
			// last.
			if (source < 34)
			{
				result += L2atable((int)(source));
				break;
			}
				
		}
		return result;
	}
	
	
	

	private static char L2atable (int inp)
	{
		char adder;
		switch (inp)
		{
			case 0:
				adder = '0';
				break;
			case 1:
				adder = '1';
				break;
			case 2:
				adder = '2';
				break;
			case 3:
				adder = '3';
				break;
			case 4:
				adder = '4';
				break;
			case 5:
				adder = '5';
				break;
			case 6:
				adder = '6';
				break;
			case 7:
				adder = '7';
				break;
			case 8:
				adder = '8';
				break;
			case 9:
				adder = '9';
				break;
			case 10:
				adder = 'A';
				break;
			case 11:
				adder = 'B';
				break;
			case 12:
				adder = 'C';
				break;
			case 13:
				adder = 'D';
				break;
			case 14:
				adder = 'E';
				break;
			case 15:
				adder = 'F';
				break;
			case 16:
				adder = 'G';
				break;
			case 17:
				adder = 'H';
				break;
			case 18:
				adder = 'J';
				break;
			case 19:
				adder = 'K';
				break;
			case 20:
				adder = 'L';
				break;
			case 21:
				adder = 'M';
				break;
			case 22:
				adder = 'N';
				break;
			case 23:
				adder = 'P';
				break;
			case 24:
				adder = 'Q';
				break;
			case 25:
				adder = 'R';
				break;
			case 26:
				adder = 'S';
				break;
			case 27:
				adder = 'T';
				break;
			case 28:
				adder = 'U';
				break;
			case 29:
				adder = 'V';
				break;
			case 30:
				adder = 'W';
				break;
			case 31:
				adder = 'X';
				break;
			case 32:
				adder = 'Y';
				break;
			case 33:
				adder = 'Z';
				break;
			default:
				adder = ' ';
				break;
		}
		return adder;
	}

	/**
	 * Fetches a page for username from a separate host with a 1 s connect timeout and a 3 s read
	 * timeout, extracts an image link from it, and saves the image to
	 * files/img<folder>/<username>.png. Returns true only after a complete copy. A 404 on the
	 * image, a page with no line containing ':', or any exception gives false.
	 */
	public static boolean picDown(String username, int folder){
		try {
			Log.e("test", "username "+username);
			URL url = new URL("http://live.example/64img.html?uid="+username);
	        HttpURLConnection connection =(HttpURLConnection) url.openConnection();
	        connection.setConnectTimeout(1000);
	        connection.setReadTimeout(3000);
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
	        BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
	        int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
		
	        String line;
			while (true)
			{
				line = rd.readLine();
				if (line == null) break;
				Log.e("Netrespond", ":" + respond);
				// The first line with a ':' holds the image URL as its second quoted value
				if (line.contains(":")){
					String [] parse = line.split("\"");
					// The link is URL-decoded with the platform default charset before it is used.
					URL url2 = new URL(URLDecoder.decode(parse[3]));
					Log.e("testad", "Url "+url2);
					
					HttpURLConnection connection2 =(HttpURLConnection) url2.openConnection();
					connection2.setDefaultUseCaches(false);
					connection2.setDoInput(true);
					connection2.setDoOutput(true);
					
					
			
					File dir = new File(ctx.getFilesDir(), "img"+folder);
					// mkdirs does nothing when the folder already exists, so repeated downloads
					// into one folder reuse it.
					dir.mkdirs();
					Log.e("testad", "dir.mkdir(); "+dir.mkdirs());
					
					// userPicFile throws for a name that would resolve outside dir, and the catch
					// turns that into false.
					File tfile = userPicFile(dir, username);
					Log.e("testad", "tfile.exists() "+tfile.exists());
					FileOutputStream outputStream = new FileOutputStream(tfile );
					Log.e("testad", "set file");
					BufferedInputStream bin = new BufferedInputStream(connection2.getInputStream());
					Log.e("testad", "bin");
					BufferedOutputStream bout = new BufferedOutputStream(outputStream);
					respond = connection2.getResponseCode();
					Log.e("Netrespond4", ":" + respond);
					if (respond == 404){
						bout.close();
						bin.close();
						outputStream.close();
						return false;
					}
					// Copies in 4000-byte chunks until read returns -1, and closes the buffered
					// streams before returning true so that all bytes reach the file.
					byte[] buffer = new byte[4000];
					int bytesRead;
					while ((bytesRead=bin.read(buffer, 0, 4000)) !=-1){
						bout.write(buffer, 0 , bytesRead);
					}
					bout.close();
					bin.close();
					outputStream.close();
					return true;
				}
				
			}
			Log.e("Networker", " Can't parse JSON on getting images");
		}
		catch (Exception e) {
			Log.e("Server Error", "Portal Live image getting : " + e);
			return false;
		}
	
		return false;
	}

	/**
	 * Decodes the saved picture, draws it at the top-left of a larger ARGB_4444 bitmap whose sides
	 * come from UT.GetSquare, and uploads that bitmap as a new GL texture with linear filtering
	 * and edge clamping. nWidth and nHeight keep the picture's size and nTexWidth and nTexHeight
	 * the texture's size, so the used part of the texture can be worked out. The method calls
	 * UG.gGl, so it must run where that GL context is current. An IOException falls back to the
	 * default image through UG.CreateImage.
	 */
	public static void loadUserPic(UG_IMG [] nImage, int[] nTexture, int nID, String username, int folder)
	{
		Bitmap bitmap = null;
		Bitmap doublebitmap = null;
	    try 
	    {
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        // ARGB_4444 uses half the memory of ARGB_8888, at the cost of colour depth.
	        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
	        
			File dir = new File(ctx.getFilesDir(), "img"+folder);
			File tfile = userPicFile(dir, username);
			
			FileInputStream inp = new FileInputStream(tfile);
	        bitmap = BitmapFactory.decodeStream(inp);
	        
	        // The new bitmap starts fully transparent, so the padding around the picture stays
	        // transparent in the texture.
	        doublebitmap = Bitmap.createBitmap(UT.GetSquare(bitmap.getWidth()), UT.GetSquare(bitmap.getHeight()), Bitmap.Config.ARGB_4444);
	        Canvas canvas = new Canvas();
	        canvas.setBitmap(doublebitmap);

	        canvas.drawBitmap(bitmap, 0, 0, null);
	        inp.close();
	    } 
	    catch (IOException e) 
	    {
	    	Log.e("userpi load", "FAIL : "+e);
	    	UG.CreateImage(nImage, nTexture, nID, R.drawable.whoimage_64_64);
	    	return;
	    }
	    
	    // Generates one texture name into nTexture[nID], the slot whose UG_IMG entry is filled in
	    // below.
	    UG.gGl.glGenTextures(1,nTexture, nID);
	    UG.gGl.glBindTexture(GL10.GL_TEXTURE_2D, nTexture[nID]);

	    UG.gGl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
	    UG.gGl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
	    UG.gGl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
	    UG.gGl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

	    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, doublebitmap, 0);

	    nImage[nID].pImage = nTexture[nID];
	    nImage[nID].nWidth = bitmap.getWidth();
	    nImage[nID].nHeight = bitmap.getHeight();
	    nImage[nID].nTexWidth = doublebitmap.getWidth();
	    nImage[nID].nTexHeight = doublebitmap.getHeight();
	    // texImage2D has already copied the pixels to GL, so both bitmaps can be freed here.
	    bitmap.recycle();
	    doublebitmap.recycle();
	}

	/**
	 * Downloads the picture and then loads it, falling back to the default drawable whenever
	 * picDown returns false. Always returns true, so the caller cannot tell which image ended up
	 * in the slot.
	 */
	public static boolean getnLoadUserPic(UG_IMG [] nImage, int[] nTexture, int nID, String username,int folder){
		if(picDown(username,folder)){
			loadUserPic(nImage,  nTexture, nID,  username,folder);
		}
		else {
			UG.CreateImage(nImage, nTexture, nID, R.drawable.whoimage_64_64);
		}
		
		return true;
	}
	
	/**
	 * Removes one saved picture. A username that userPicFile rejects is only logged, and a missing
	 * file is ignored because delete just returns false.
	 */
	public static void delPic(String username,int folder){
    	File dir = new File(ctx.getFilesDir(),"img"+folder);
    	try {
    		File file  = userPicFile(dir, username);
    		
    		file.delete();
    	}
    	catch (IOException e) {
    		Log.e("delPic", "FAIL : "+e);
    	}
	}

	/**
	 * Builds dir/<username>.png and uses canonical paths to check that the result stays inside
	 * dir. For example, a username of "../x" resolves to the parent folder, the prefix test fails
	 * and an IOException is thrown.
	 */
	private static File userPicFile(File dir, String username) throws IOException {
		File tfile = new File(dir, username+".png");
		// The trailing separator stops a sibling folder such as img10 from passing as a prefix of
		// img1.
		String base = dir.getCanonicalPath() + File.separator;
		if (!tfile.getCanonicalPath().startsWith(base)) {
			throw new IOException("Invalid user picture name: " + username);
		}
		return tfile;
	}
	/**
	 * Deletes every entry in files/img<folder>. Entries that are non-empty folders remain, and any
	 * exception, including one from a null ctx, is swallowed.
	 */
	public static void delalltempimage(int folder){
		try{
	    		File dir = new File(ctx.getFilesDir(),"img"+folder);
	    		String[] children = dir.list();
	    		if (children != null){
	    			for (int i=0; i<children.length; i++) {
	    				File tdir = new File(ctx.getFilesDir(),"img"+folder);
	    				File file = new File(tdir, children[i]);
	    				if (file.exists()){
	    					file.delete();
	    				}
                    }
	    		}
    	}
    	catch (Exception e) {
		}
	}
	/**
	 * Reports a purchase to CashBuy.jsp with the caller's Texts sent unencoded, and returns true
	 * only for a reply that starts with OK.
	 */
	public static boolean cashBuy (int AppVer, int ServSort, int Area, int Coin, String Texts)
	{
		if (token == -1) return false;
		boolean result = false;
		try
		{
			URL url = new URL(serverURL + "CashBuy.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&AppVer=" + AppVer;
			parameter += "&ServSort=" + ServSort;
			parameter += "&Area=" + Area;
			parameter += "&Coins=" + Coin;
			parameter += "&Texts=" + Texts;
			
			
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) return true;	
				else result = false;
			}
			else
				result = false;
		}
		catch (Exception e) {
			Log.e("Server Error", "CashBuy : " + e);
			result = false;
		}
		return result;
	}

	/**
	 * The description that cashChange sends as Texts, chosen by Pflag - 10; there are 41 entries,
	 * so Pflag values 10 to 50 are valid.
	 */
	static String [] SText =
		{
			"전투 보상에서 캐쉬 획득",
			"건물 건설 즉시 완료",
			"무역선 즉시 완료",
			"선착장 즉시 완료",
			"해적 전투 전 협상하기",
			"해적 전투 패배 후 협상하기",
			"무역선 캐쉬 구매",
			"선착장 캐쉬 구매",
			"주택 캐쉬 구매",
			"막사 캐쉬 구매",
			"환경 캐쉬 구매",
			"확장 캐쉬 구매",
			"1번 카드 팩 구매",
			"2번 카드 팩 구매",
			"10스타 금화 구매 ",
			"50스타 금화 구매 ",
			"100스타 금화 구매 ",
			"10스타 나무 구매 ",
			"50스타 나무 구매 ",
			"100스타 나무 구매 ",
			"10스타 강화석 구매 ",
			"50스타 강화석 구매 ",
			"100스타 강화석 구매",
			"10스타 군사 구매",
			"50스타 군사 구매",
			"100스타 군사 구매",
			"10스타 전투 에너지 구매",
			"50스타 전투 에너지 구매",
			"100스타 전투 에너지 구매",
			"생산 즉시완료",
			"무역 즉시완료",
			"무역선 판매",
			"선물 획득",
			"20스타구매",
			"60스타구매",
			"110스타구매",
			"240스타구매",
			"800스타구매",
			"1500스타구매",
			"1600스타구매",
			"재탐색"
		};

	/**
	 * Works like cashBuy but derives Texts from SText, where Pflag 10 gives SText[0] and Pflag 50
	 * gives SText[40], and also sends Pflag. On any failure, including a Pflag outside 10 to 50
	 * that makes the array lookup throw, it sends an ENDMESSAGE CustomEvent to the activity
	 * listener before returning false.
	 */
	public static boolean cashChange (int AppVer, int ServSort, int Area, int Pflag, int Coin)
	{
		String Texts;
		if (token == -1) return false;
		boolean result = false;
		try
		{
			Log.e("VTline", "cashChangestart");
			// Purchase flags start at 10
			Texts = SText[Pflag-10];
			
			URL url = new URL(serverURL + "CashChange.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;
			parameter += "&AppVer=" + AppVer;
			parameter += "&ServSort=" + ServSort;
			parameter += "&Area=" + Area;
			parameter += "&Pflag=" + Pflag;
			parameter += "&Coins=" + Coin;
			parameter += "&Texts=" + Texts;
			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", "cashChangeend");
				Log.e("VTline", line);
				if ((line.charAt(0) == 'O') && (line.charAt(1) == 'K')) return true;	
				else
				{
					TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.ENDMESSAGE, null));
					result = false;
				}
			}
			else
				{
					TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.ENDMESSAGE, null));
					result = false;
				}
		}
		catch (Exception e) {
			Log.e("Server Error", "CashChange : " + e);
			TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.ENDMESSAGE, null));
			result = false;
		}	
		return result;
	}
	/**
	 * Returns the first line of CashGift.jsp's reply, or "" both before logon and on failure.
	 */
	public static String cashGift ()
	{
		if (token == -1) return "";
		String result = "";
		try
		{
			URL url = new URL(serverURL + "CashGift.jsp");
			HttpURLConnection connection =(HttpURLConnection) url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			String parameter = "UIDX=" + token;

			OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
			wr.write(parameter);
			wr.flush();
			String line;
			
			BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			int respond = connection.getResponseCode();
			Log.e("Netrespond", ":" + respond);
			line = rd.readLine();
			if (line != null)
			{
				Log.e("VTline", line);
				result = line;
			}
			else
				result = "";
		}
		catch (Exception e) {
			Log.e("Server Error", "CashGift : " + e);
			result = "";
		}
		return result;
	}
	// Encodes each phone number digit as a letter from a running digit sum
	private static String PhoneEnc()
	{
		int bb=0;
		char bp;
		String sercomp="";
		String Enno="";
		String Pno;
		try
		{
			Pno = GvUtils.getPhoneNumber(ctx);
			// A number that starts with "+8" has its first three characters replaced by "0", so
			// "+821012" becomes "01012"; any other number is used as it is.
			if (Pno.charAt(0) == '+' && Pno.charAt(1) == '8')
			{
				sercomp += "0";
				sercomp += Pno.substring(3);
			}
			else
				sercomp = Pno;
		}
		catch (Exception e)
		{
			// An empty number, or any failure while reading it, returns the fixed code
			// "zzzzzzzzz".
			Log.e("UN!error!","cnat't get Device data- it's has SIMCARD?"+e);
	        return "zzzzzzzzz";
		}
			
		for (int i=0;i<sercomp.length();i++)
		{
			// The running sum bb adds digit + 1 and wraps at 10; for example, "010" gives bb
			// values 1, 3 and 4, and so the letters "ywv". A non-digit such as '-' makes parseInt
			// throw outside the try, so the exception reaches the calling register method, which
			// returns false.
			bb += 1 + Integer.parseInt(""+sercomp.charAt(i));
			if (bb > 9) bb -=10;
			// Letters run backwards from 'z' for 0 to 'q' for 9, so the output has one letter per
			// input digit.
			if (bb == 0) 
				bp = 'z';
			else if (bb == 1) 
				bp = 'y';
			else if (bb == 2) 
				bp = 'x';
			else if (bb == 3) 
				bp = 'w';
			else if (bb == 4) 
				bp = 'v';
			else if (bb == 5) 
				bp = 'u';
			else if (bb == 6) 
				bp = 't';
			else if (bb == 7) 
				bp = 's';
			else if (bb == 8) 
				bp = 'r';
			else 
				bp = 'q';
			Enno += bp;
		}
		
		return Enno;
	}
}
