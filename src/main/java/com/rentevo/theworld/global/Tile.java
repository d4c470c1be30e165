/*
 * Stores a grid position copied from a Point, plus a draw type and a build flag.
 */
package com.rentevo.theworld.global;

public class Tile 
{
	public int x;
	public int y;
	public int DrawType;
	public boolean BuildPoss;
	
	Tile(Point t_p, int drawtype, boolean buildposs)
	{
		x = t_p.x;
		y = t_p.y;
		DrawType = drawtype;
		BuildPoss = buildposs;
	}
}
