package com.sponsorpay.sdk.android.advertiser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Stand-in for the ad network's install-referrer receiver: it logs the referrer it is given. */
public class InstallReferrerReceiver extends BroadcastReceiver {
	public static String lastReferrer;

	@Override
	public void onReceive(Context context, Intent intent) {
		lastReferrer = intent.getStringExtra("referrer");
		Log.i("InstallReferrer", "referrer " + lastReferrer);
	}
}
