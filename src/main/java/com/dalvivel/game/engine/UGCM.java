package com.dalvivel.game.engine;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Push registration id: UGCMrcvr stores it in the default preferences under "registration_id";
 * getRegID reads it back and keeps it in REG_ID.
 */
public class UGCM {
	public static String REG_ID = null;

	public static String getRegID(Context context) {
		REG_ID = PreferenceManager.getDefaultSharedPreferences(context).getString("registration_id", null);
		return REG_ID;
	}
}
