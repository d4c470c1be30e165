/*
 * Plain holder for an image's size, its texture size, an image handle and a reload ID that starts
 * at -1.
 */
package com.dalvivel.game.engine;

public class UG_IMG {
	public int nWidth;
	public int nHeight;
	public int nTexHeight;
	public int nTexWidth;
	public int pImage;			//image pointer
	public int nReloadID = -1;	//Should be -1
	public boolean truecolcor;
	public int getWidth() {
		return nWidth;
	}
	public int getHeight() {
		return nHeight;
	}
}
