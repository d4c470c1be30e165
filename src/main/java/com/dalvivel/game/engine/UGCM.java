/*
 * Mirrors the push registration id from the default shared preferences into the static REG_ID. It
 * reads the id once at class initialisation and again on every later change to those preferences.
 */
package com.dalvivel.game.engine;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Push registration id: UGCMrcvr stores it in the default preferences under "registration_id";
 * getRegID reads it back and keeps it in REG_ID. UN's later runs read REG_ID alone, so it holds
 * the stored id from the process's start (the application's preferences) and follows each id
 * stored after that (the preferences hold their listeners weakly, hence the field).
 */
public class UGCM {
	private static final SharedPreferences.OnSharedPreferenceChangeListener REG_ID_LISTENER =
			new SharedPreferences.OnSharedPreferenceChangeListener() {
				@Override
				public void onSharedPreferenceChanged(SharedPreferences p, String key) {
					// Runs for a change to any key, not only registration_id, and rereads the id
					// each time. Once the key is removed, the id reads back as null.
					REG_ID = p.getString("registration_id", null);
				}
			};
	public static String REG_ID = getRegID(ActivityThread.currentApplication());

	public static String getRegID(Context context) {
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
		// Registered before the read, so a change that lands between the two still updates REG_ID.
		p.registerOnSharedPreferenceChangeListener(REG_ID_LISTENER);
		REG_ID = p.getString("registration_id", null);
		return REG_ID;
	}
}
