package com.flurry.android;

import android.util.Log;

import java.util.Map;

/** Stand-in for the analytics agent: events are only logged. */
public class FlurryAgent {
	public static void logEvent(String event, Map<String, String> params) {
		Log.i("FlurryAgent", event + " " + params);
	}
}
