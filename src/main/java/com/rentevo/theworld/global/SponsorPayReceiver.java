/*
 * Forwards every install broadcast to a fresh SponsorPay SDK InstallReferrerReceiver, which
 * handles it with the same context and intent.
 */
package com.rentevo.theworld.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sponsorpay.sdk.android.advertiser.InstallReferrerReceiver;

public class SponsorPayReceiver extends BroadcastReceiver{

	
	@Override
	public void onReceive(Context context, Intent intent) {
		InstallReferrerReceiver spInstallReferrerReceiver = new InstallReferrerReceiver();
		spInstallReferrerReceiver.onReceive(context, intent);
	}
}
