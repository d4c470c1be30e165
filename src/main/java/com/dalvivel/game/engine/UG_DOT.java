/*
 * A mutable 2D point whose coordinates start at zero unless passed to the constructor.
 */
package com.dalvivel.game.engine;

public class UG_DOT
{
	public float x;
	public float y;

	public UG_DOT ()
	{
		x = y = 0.0f;
	}

	public UG_DOT (float ix, float iy)
	{
		x = ix;
		y = iy;
	}
}
