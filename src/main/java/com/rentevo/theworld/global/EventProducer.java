/*
 * Holds one OnCustomListner; each set call replaces the previous listener.
 */
package com.rentevo.theworld.global;

public class EventProducer {

	int count = 0;
	public OnCustomListner mCustomListner = null;

	public void setOnCustomListner(OnCustomListner cl) {
		mCustomListner = cl;
	}

}
