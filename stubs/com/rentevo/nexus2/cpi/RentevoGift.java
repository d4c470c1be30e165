package com.rentevo.nexus2.cpi;

import android.util.Log;

/** Stand-in for the install-reward service: it only logs the request. */
public class RentevoGift {
	public static void requestRentevoGift() { Log.i("RentevoGift", "gift requested"); }
}
