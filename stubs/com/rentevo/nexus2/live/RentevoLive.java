package com.rentevo.nexus2.live;

import android.util.Log;

/** Stand-in for the sign-in service: nobody is ever signed in; each call only logs. */
public class RentevoLive {
	private static final RentevoLive instance = new RentevoLive();

	public static RentevoLive shared() { return instance; }

	public void checkLogin() { Log.i("RentevoLive", "checkLogin: not signed in"); }

	public boolean isLogined() { return false; }

	public String getLoginStartupUrl() { return null; }

	public void openRentevoLive(String url) { Log.i("RentevoLive", "open " + url); }

	public void showLoginDialogue() { Log.i("RentevoLive", "sign-in is not available"); }

	public String getLoginId() { return null; }
}
