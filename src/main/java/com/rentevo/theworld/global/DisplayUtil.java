/*
 * Scales sizes between a 1.5-density baseline and the device density read from UG.gContext. For
 * example, on a 3.0 device DPFromPixel(30) returns 60 and PixelFromDP(60) returns 30.
 */
package com.rentevo.theworld.global;

import com.dalvivel.game.engine.UG;

public class DisplayUtil {
	private final static float DEFAULT_HDIP_DENSITY_SCALE = 1.5f;
	
	public static int DPFromPixel( int pixel ){ 

		float scale = UG.gContext.getResources().getDisplayMetrics().density; 
		return (int) ( (pixel / DEFAULT_HDIP_DENSITY_SCALE) * scale );
	}

	public static int PixelFromDP( int DP ){
		float scale = UG.gContext.getResources().getDisplayMetrics().density; 
		return (int) ( (DP / scale) * DEFAULT_HDIP_DENSITY_SCALE );
	}
}
