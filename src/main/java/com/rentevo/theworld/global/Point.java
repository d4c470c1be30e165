/*
 * Integer 2D point. The float constructor truncates by casting, and compareTo and compareToX order
 * points by y alone or by x alone, returning -1, 0 or 1.
 */
package com.rentevo.theworld.global;

public class Point {

	public int x, y;

	public Point(int t_x, int t_y) {
		x = t_x;
		y = t_y;
	}

	Point(float t_x, float t_y) {
		x = (int) t_x;
		y = (int) t_y;
	}

	public Point(Point point) {
		x = point.x;
		y = point.y;
	}
	
	public String toString(){
		return "x : "+x +" y : "+y;
	}
	
	 public int compareTo(Point pivot) {
		 
		 int ret;
		 
		 if(y<pivot.y) ret = -1;
		 else if(y>pivot.y) ret = 1;
		 else ret = 0;
		 
		 return ret;
		 
	}
	 
	 public int compareToX(Point pivot) {
		 
		 int ret;
		 
		 if(x<pivot.x) ret = -1;
		 else if(x>pivot.x) ret = 1;
		 else ret = 0;
		 
		 return ret;
		 
	}

}
