package com.android.vending.billing;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's in-app billing helper. No store can be reached here, so every
 * purchase answers unpaid; only a test's own call to setPaid marks a product as paid.
 */
public class IabHelper {
	private static final Set<String> paid = new HashSet<String>();

	public IabHelper(Context context) {
	}

	/** For tests only: the next purchase of this product answers paid. */
	public static void setPaid(String sku) {
		paid.add(sku);
	}

	/** A purchase of the product: paid only when a test marked it with setPaid, once per mark. */
	public boolean purchase(String sku) {
		return paid.remove(sku);
	}

	/**
	 * Only logs, whereas Google's sample IabHelper unbinds its billing service here.
	 */
	public void dispose() {
		Log.i("IabHelper", "disposed");
	}
}
