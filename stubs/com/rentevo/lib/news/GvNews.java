package com.rentevo.lib.news;

import android.util.Log;

/** Stand-in for the library's news banners: it only logs the banner asked for. */
public class GvNews {
	public static void showNewsBanner(int id) {
		Log.i("GvNews", "news banner " + id);
	}
}
