/*
 * Plain record of a rectangle's four edges and its center point.
 */
package com.dalvivel.game.engine;

public class UG_RECT {
	public int nLeft, nRight;
	public int nTop, nBottom;
	public int nCenterX;
	public int nCenterY;
}
