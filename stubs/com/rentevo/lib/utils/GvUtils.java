package com.rentevo.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the library's utilities: debug log, this install's UUID and the device's line
 * number.
 */
public class GvUtils {
	private static boolean debugLog;

	public static void setDebugLogEnable(boolean enable) { debugLog = enable; }

	public static void log(String msg) {
		if (debugLog) Log.d("GvUtils", msg);
	}

	/** A UUID made on first use and kept in the app's preferences, so it survives restarts. */
	public static String getUUID(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences("gvutils", Context.MODE_PRIVATE);
		String id = prefs.getString("uuid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", id).commit();
		}
		return id;
	}

	public static String getPhoneNumber(Context ctx) {
		return ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
	}
}
