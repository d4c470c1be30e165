/*
 * Holds one colour as four public float channels: red, green, blue and alpha.
 */
package com.dalvivel.game.engine;

public class UG_COLOR
{
	public float	fRed;
	public float	fGreen;
	public float	fBlue;
	public float	fAlpha;
}
