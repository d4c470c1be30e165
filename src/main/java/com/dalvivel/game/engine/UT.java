/*
 * Static helpers and global engine state: logging, a bounded random generator, integer math,
 * byte-order conversions, vibration, and the touch and pinch state. The touch fields hold the
 * latest press, move, release and second-finger positions in both screen and world coordinates,
 * with DONT_TOUCH marking "no position". KeyInit resets that state, and the rectangle tests read
 * it. Rand draws from the shared gRandom, and VIBRATOR needs gVib assigned first.
 */
package com.dalvivel.game.engine;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import java.util.Random;

public class UT {
	public static Context gContext;
	public static void DEBUG(String nStrDebug) {
		Log.d("MYTAG", nStrDebug+"\n");
	}
	/**
	 * Despite the name, this logs at debug level, just like DEBUG, and differs only in the tag
	 * MYERR.
	 */
	public static void ERROR(String nStrDebug) {
		Log.d("MYERR", nStrDebug+"\n");
	}	
	/**
	 * When nMax is zero or below it becomes 1 before the span is taken, so Rand(0, 0) gives a span
	 * of 1 and returns 0.
	 */
	public static int Rand(int nMin, int nMax){
		if(nMax <= 0) nMax = 1;
		int rValue;
		rValue = gRandom.nextInt();
		// The unsigned shift moves the high 16 bits down, and together with the mask this leaves a
		// value from 0 to 65535.
		rValue >>>=16;     // logical shift assignment
		rValue &= 0x0000FFFF;// AND assignment
		// Scales 0 to 65535 onto 0 to span-1 for a span nMax-nMin of 1 to 65536. With nMin 0 and
		// nMax 10, 65535 gives 9.
		rValue = (int)(((long)rValue * (nMax-nMin)) / 65536);   // scale to the span	
		// The quotient is also clamped to span-1. The result stays in
		// [nMin, nMax).
		if(rValue >= nMax-nMin) rValue = nMax-nMin - 1;
		rValue += nMin;
		return rValue;
	}
	/**
	 * Rounds up to a power of two from 2 to 2048: 5 gives 8 and 16 stays 16. Inputs of 2 or less,
	 * zero and negatives included, give 2, and anything above 2048 is capped at 2048.
	 */
	public static int GetSquare(int nNum){
		int rnValue;

		if(nNum > 2){
			if(nNum <= 4){
				rnValue = 4;
				}
			else if(nNum <= 8){
				rnValue = 8;
				}
			else if(nNum <= 16){
				rnValue = 16;
				}
			else if(nNum <= 32){
				rnValue = 32;
				}
			else if(nNum <= 64){
				rnValue = 64;
				}
			else if(nNum <= 128){
				rnValue = 128;
				}
			else if(nNum <= 256){
				rnValue = 256;
				}
			else if(nNum <= 512){
				rnValue = 512;
				}
			else if(nNum <= 1024){
				rnValue = 1024;
				}
			else if(nNum <= 2048){
				rnValue = 2048;
				}
			else{
				rnValue = 2048;
				}
			}
		else{
			rnValue = 2;
			}	

		return rnValue;
		}
	/**
	 * Fixed-point values keep 16 fraction bits, so FixedFromInt(3) is 196608; magnitudes above
	 * 32767 overflow the int.
	 */
	public static final int PRECISION = 16;
	public static int FixedFromInt(int value){
		return (value << PRECISION);
		}
	/////////////////////////////////////////////////////////////
	public static int PERCENT(int nFrom, int nTo, int nPercent)
	{
		int Temp; 
		int reValue;
		Temp = nTo - nFrom;
		reValue = Temp * nPercent / 100;
		return nFrom+reValue;
	}

	/**
	 * Counts decimal digits by repeated division: 1234 gives 4. Zero and negatives skip the loop
	 * and give 0.
	 */
	public static int LENGTH(int nNum)
	{
		int ttNum = nNum;
		int ttOffset = 0;
		while(ttNum > 0)
		{
			ttNum /= 10;
			ttOffset++;
		}	
		return ttOffset;
	}

	/**
	 * The maximum is seeded from element 0, so an empty array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int GetMax(int[] nArray)
	{
		int tMax = nArray[0];
		for(int i = 0; i < nArray.length; i++) {
			if(tMax < nArray[i]) tMax = nArray[i];
		}
		return tMax;
	}

 
	/**
	 * Sentinel stored in coordinate fields when no position is recorded; a rectangle test only
	 * matches it if the rectangle reaches 10001.
	 */
	static final int DONT_TOUCH = 10001; 
	public static float 	gTouchStartX;
	public static float 	gTouchStartY;
	public static float		gTouchX = DONT_TOUCH;
	public static float		gTouchY = DONT_TOUCH;
	public static float		gTouchScreenX = DONT_TOUCH;
	public static float		gTouchScreenY = DONT_TOUCH;
	public static float 	gTouchScreenStartX;
	public static float 	gTouchScreenStartY;
	public static float    	gTouchWorldX = DONT_TOUCH;
	public static float    	gTouchWorldY = DONT_TOUCH;
	public static float 	gTouchWorldStartX;
	public static float 	gTouchWorldStartY;
	public static boolean 	gTouch = false;
	public static boolean 	gTouchMove = false;
	public static int    	gTouchMoveTimer = 0;
	public static float    	gTouchMoveX = DONT_TOUCH;
	public static float    	gTouchMoveY = DONT_TOUCH;
	public static float		gTouchScreenMoveX = DONT_TOUCH;
	public static float		gTouchScreenMoveY = DONT_TOUCH;
	public static float	   	gTouchWorldMoveX = DONT_TOUCH;
	public static float	   	gTouchWorldMoveY = DONT_TOUCH;
	public static float		gTouchScreenReleaseX = DONT_TOUCH;
	public static float		gTouchScreenReleaseY = DONT_TOUCH;
	public static float    	gTouchWorldReleaseX = DONT_TOUCH;
	public static float		gTouchWorldReleaseY = DONT_TOUCH;
	public static boolean	gTouchRelease = false;
	public static boolean	gBackButton = false;

	/**
	 * Only pinching and the second-finger positions are reset by KeyInit; the start distances,
	 * centers, sizes and afterpinch keep their last values.
	 */
	public static boolean pinching = false;
	public static float pinchStartToTop=0;
	public static float pinchStartToBottom=0;
	public static float pinchStartToLeft=0;
	public static float pinchStartToRight=0;
	public static float pinchingScreencenterX=0;
	public static float pinchingScreencenterY=0;
	public static float pinchingWorldcenterX=0;
	public static float pinchingWorldcenterY=0;
	public static float	gTouchScreenSecondX = DONT_TOUCH;
	public static float	gTouchScreenSecondY = DONT_TOUCH;
	public static float	gTouchWorldSecondX = DONT_TOUCH;
	public static float	gTouchWorldSecondY = DONT_TOUCH;
	public static float	pinchingStartSize=0;
	public static float	pinchingSize=0;


	public static boolean afterpinch = false;

	/**
	 * Returns the press, move, release and second-finger positions to DONT_TOUCH and clears the
	 * flags and the move timer. The start positions and the pinch geometry are left as they are.
	 */
	public static void KeyInit()
	{
		gTouchX				= DONT_TOUCH;
		gTouchY				= DONT_TOUCH;
		gTouchScreenX		= DONT_TOUCH;
		gTouchScreenY		= DONT_TOUCH;
		gTouchWorldX		= DONT_TOUCH;
		gTouchWorldY		= DONT_TOUCH;
		gTouch 				= false;
		gTouchMove			= false;
		gTouchMoveTimer		= 0;
		gTouchMoveX			= DONT_TOUCH;
		gTouchMoveY			= DONT_TOUCH;
		gTouchScreenMoveX	= DONT_TOUCH;
		gTouchScreenMoveY	= DONT_TOUCH;
		gTouchWorldMoveX	= DONT_TOUCH;
		gTouchWorldMoveY	= DONT_TOUCH;
		gTouchScreenReleaseX= DONT_TOUCH;
		gTouchScreenReleaseY= DONT_TOUCH;
		gTouchWorldReleaseX	= DONT_TOUCH;
		gTouchWorldReleaseY	= DONT_TOUCH;
		gTouchRelease		= false;
		gBackButton			= false;
		pinching 			= false;
		gTouchScreenSecondX = DONT_TOUCH;
		gTouchScreenSecondY = DONT_TOUCH;
		gTouchWorldSecondX  = DONT_TOUCH;
		gTouchWorldSecondY  = DONT_TOUCH;
	}

	/**
	 * Inclusive bounds on the world press point: with x 10 and w 20, X values from 10 through 30
	 * match. gTouch is not checked; a cleared position fails through the sentinel instead.
	 */
	public static boolean TOUCH(int x, int y, int w, int h){
		if(			gTouchWorldX >= x
				&&	gTouchWorldX <= x+w
				&&	gTouchWorldY >= y
				&&	gTouchWorldY <= y+h
				)			return true;						
		else					return false;
	}
	/**
	 * True only while gTouch is set and the world press point lies outside the inclusive
	 * rectangle.
	 */
	public static boolean TOUCH_ELSE(int nX, int nY, int nW, int nH){
		if(gTouch				== true
				&&(gTouchWorldX	< nX
				||	gTouchWorldX> nX+nW||gTouchWorldY < nY
						||	gTouchWorldY> nY+nH)){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same inclusive test applied to the world move point.
	 */
	public static boolean TOUCH_MOVE(int x, int y, int w, int h){
		if(			gTouchWorldMoveX >= x
				&&	gTouchWorldMoveX <= x+w
				&&	gTouchWorldMoveY >= y
				&&	gTouchWorldMoveY <= y+h)	return true;						
		else									return false;
	}

	/**
	 * Same inclusive test applied to the world release point.
	 */
	public static boolean TOUCH_Release(int x, int y, int w, int h){
		if(			gTouchWorldReleaseX >= x
				&&	gTouchWorldReleaseX <= x+w
				&&	gTouchWorldReleaseY >= y
				&&	gTouchWorldReleaseY <= y+h)	return true;						
		else							return false;
	}

	/**
	 * Screen-coordinate form of TOUCH, with the same inclusive bounds.
	 */
	public static boolean TOUCHscreen(int x, int y, int w, int h){
		if(			gTouchScreenX >= x
				&&	gTouchScreenX <= x+w
				&&	gTouchScreenY >= y
				&&	gTouchScreenY <= y+h)	return true;						
		else						return false;
	}
	/**
	 * Screen-coordinate form of TOUCH_ELSE, also requiring gTouch.
	 */
	public static boolean TOUCHscreen_ELSE(int nX, int nY, int nW, int nH){
		if(			gTouch				== true
				&&(gTouchScreenX	< nX
				||	gTouchScreenX  > nX+nW||gTouchScreenY < nY
						||	gTouchScreenY> nY+nH)) return true;						
		else						return false;
	}
	
	
	public static boolean TOUCHscreen_MOVE(int x, int y, int w, int h){
		if(			gTouchScreenMoveX >= x
				&&	gTouchScreenMoveX <= x+w
				&&	gTouchScreenMoveY >= y
				&&	gTouchScreenMoveY <= y+h)	return true;						
		else									return false;
	}

	public static boolean TOUCHscreen_Release(int x, int y, int w, int h){
		if(			gTouchScreenReleaseX >= x
				&&	gTouchScreenReleaseX <= x+w
				&&	gTouchScreenReleaseY >= y
				&&	gTouchScreenReleaseY <= y+h)	return true;						
		else							return false;
	}

	public static boolean UNfailed = false;

	public static Vibrator gVib;

	//////////////////////////////////////////////////////////////////////////////////
	public static int GAB(int nFrom, int nTo){
		int tResult;	
		if(nFrom > nTo)	tResult = (nFrom-nTo)*(nFrom-nTo);
		else			tResult = (nTo-nFrom)*(nTo-nFrom);	
		return tResult;
	}
	/**
	 * Integer mean truncated toward zero: {1, 2, 4} gives 2. An empty array divides by zero and
	 * throws ArithmeticException.
	 */
	public static int Everage(int[] nList){
		int tTotal = 0;
		for(int i=0; i< nList.length; i++) { 
			tTotal += nList[i];
		}		
		return tTotal/nList.length;	
	}
	/**
	 * Reads eight bytes big-endian from offset count; masking with 0xFF stops negative bytes from
	 * sign-extending over the higher bits.
	 */
	public static long LongFromByte(byte[] value, int count){
		return (((long)value[count + 0] & 0xFF) << 56) |
				(((long)value[count + 1] & 0xFF) << 48) |
				(((long)value[count + 2] & 0xFF) << 40) |
				(((long)value[count + 3] & 0xFF) << 32) | 
				(((long)value[count + 4] & 0xFF) << 24) |
				(((long)value[count + 5] & 0xFF) << 16) |
				(((long)value[count + 6] & 0xFF) << 8) |
				(((long)value[count + 7] & 0xFF));
	}
	/**
	 * Writes the most significant byte first, so LongFromByte(ByteFromLong(v), 0) returns v.
	 */
	public static byte[] ByteFromLong(long value){
		byte b[] = new byte[8];
		b[7] = (byte) (value);
		b[6] = (byte) (value >> 8);
		b[5] = (byte) (value >> 16);
		b[4] = (byte) (value >> 24);
		b[3] = (byte) (value >> 32);
		b[2] = (byte) (value >> 40);
		b[1] = (byte) (value >> 48);
		b[0] = (byte) (value >> 56);
		return b;
	}
	/**
	 * Reads four bytes little-endian, the opposite order to the long helpers: bytes {1, 0, 0, 0}
	 * give 1.
	 */
	public static int IntFromByte(byte[] arr, int offset) {
		int value;
		value = (arr[offset+3] & 0xFF) << 24
				| (arr[offset+2] & 0xFF) << 16
				| (arr[offset+1] & 0xFF) << 8
				| (arr[offset] & 0xFF);
		return value;
	}

	/**
	 * Writes the least significant byte first, matching IntFromByte.
	 */
	public static byte[] ByteFromInt(int value) {
		byte[] arr = new byte[4];
		arr[3] = (byte) (value >> 24);
		arr[2] = (byte) (value >> 16);
		arr[1] = (byte) (value >> 8);
		arr[0] = (byte) (value);
		return arr;
	}


	public static int GameID;
	public static String PhoneNo;
	/**
	 * Vibrator.vibrate takes milliseconds; gVib must be assigned before this call, or it throws
	 * NullPointerException.
	 */
	public static void VIBRATOR(int nTime){
		gVib.vibrate(nTime);
	}

	/**
	 * Shared unseeded generator used by Rand.
	 */
	public static Random gRandom = new Random();
	
	public static String rcmdtag;
	public static String rcmdcontent;
	public static boolean dorcmd = false;

	public static String giftcontents = null;

	public static String noticeURL = "http://www.studio.example:8080/Notices/2base.html";
	public static String noticetitle = "공지사항";
}
