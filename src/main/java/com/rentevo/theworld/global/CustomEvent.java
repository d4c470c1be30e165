/*
 * Pairs an int event code with a string value; the constants name codes 0 to 7, leaving 2 unnamed,
 * and ENDMESSAGE alone is not final.
 */
package com.rentevo.theworld.global;

public class CustomEvent {

	public static final int BackPress = 0;
	public static final int Toast = 1;
	public static final int Banner = 3;
	public static final int Internet = 4;
	public static final int SetMain = 5;
	public static final int Policy = 6;
	public int mValue;
	public String mString;

	public CustomEvent(int iVal, String strVal) {
		mValue = iVal;
		mString = strVal;
	}

	public static int ENDMESSAGE = 7;
}
