package com.rentevo.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push library's receiver: each received message goes to onNotification.
 */
public abstract class GvC2dmReceiver extends BroadcastReceiver {
	/** Notifications posted by this process; the system makes a new receiver for each message. */
	protected static int notifyCount = 0;
	protected boolean disableToast = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			onNotification(context, intent);
		}
	}

	public abstract void onNotification(Context context, Intent intent);
}
