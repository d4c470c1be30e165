/*
 * Static helpers for the game: log wrappers, a bounded random number, array fills,
 * squared-distance hit tests on touch points, percent interpolation, big-endian byte conversion
 * and reading a raw resource into bytes. The hit tests read the engine's touch fields in UT, so
 * their results follow the latest touch those fields hold. All random values come from the single
 * shared gRandom.
 */
package com.rentevo.theworld.global;

import android.util.Log;

import com.dalvivel.game.engine.UT;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Random;

public class UTPLUS {
	
	/**
	 * One unseeded Random shared by every caller.
	 */
	public static Random gRandom = new Random();
	
	public static int gPOINTCount = 0;
	
	// 디버그 내용 출력
	public static void DEBUG( String nStrDebug )
	{
		Log.d("MYTAG", nStrDebug+"\n");
	}
	
	// 에러 출력
	public static void ERROR( String nStrDebug )
	{
		Log.d("MYERR", nStrDebug+"\n");
	}
	
	// 랜덤
	public static int Rand( int nMin, int nMax )
	{
		// Returns a value from nMin to nMax-1, for nMax-nMin from 1 to 65536.
		if( nMax <= 0 )
		{
			nMax = 1;
		}
		int number = gRandom.nextInt();
		// Keeps the top 16 bits, giving 0 to 65535.
		number = (number>>>16)&0xffff;
		// Scales 0 to 65535 onto the range: with range 10, 65535 gives 9.
		number = (int)(((long)number * (nMax-nMin)) / 65536);
		
		// Clamp so the result never reaches nMax.
		number = (number>=nMax-nMin) ? nMax-nMin-1 : number;
		
		return nMin + number;
	}
	
	//초기화
	public static void InitInt( int[] nInt )
	{
		int tLength = nInt.length;
		for ( int i=0; i<tLength; i++ )
		{
			nInt[i] = 0;
		}
	}
	
	// 두 값 차이의 제곱
	public static int GAB(int nFrom, int nTo)
	{
		// Squared difference, so 3 and 7 give 16. It overflows int once the difference exceeds
		// 46340.
		return ( nFrom > nTo ) ? 		(nFrom - nTo) * (nFrom - nTo) 
									:	(nTo - nFrom) * (nTo - nFrom); 
	}
	
	public static boolean TOUCH_RELEASE_CHECKIN( int nPosx, int nPosy, int nSize, boolean nBig )
	{
		// Hit circle for size 3 or any value other than 1 and 2; smaller sizes move the centre
		// closer and shrink the radius.
		int tCenterX = nPosx-23;
		int tCenterY = nPosy+116;
		int tGab = 95;
		if ( nSize == 2 )
		{
			 tCenterX = nPosx-16;
			 tCenterY = nPosy+78;
			 tGab = 65;
		}
		else if ( nSize == 1 )
		{
			tCenterX = nPosx-8;
			tCenterY = nPosy+39;
			tGab = 32;
		}
		
		if ( nBig == true )
		{
			// nBig doubles the radius. For example, nSize 1 at (100,100) gives centre (92,139) and
			// radius 32, so a release at (92,170) is at squared distance 961, within 1024, and
			// counts as a hit.
			tGab *= 2;
		}

		int tLength = GAB(	(int)UT.gTouchWorldReleaseX, tCenterX ) + 
						GAB(	(int)UT.gTouchWorldReleaseY, tCenterY );

		// Squared distances are compared, which avoids a square root; a point on the edge counts
		// as a hit.
		return ( tLength > (tGab*tGab) ) ? false : true;
	}
	
	public static boolean TOUCH_CHECKIN( int nPosx, int nPosy, int nGab )
	{
		int tLength = GAB(	(int)UT.gTouchWorldX, nPosx ) + 
						GAB(	(int)UT.gTouchWorldY, nPosy );
		
		return ( tLength <= (nGab*nGab) ) ? true : false;
	}
	
	// N%
	public static int PERCENT( int nFrom, int nTo, int nPercent )
	{
		int Temp = (nTo - nFrom);
		
		// Integer division truncates, so 0 to 10 at 25% gives 2, not 2.5.
		return nFrom + (Temp * nPercent)/100;
	}
	
	// N%
	public static float PERCENTf( float nFrom, float nTo, int nPercent )
	{
		float Temp = (nTo - nFrom);
		
		return nFrom + Temp * (0.01f*nPercent);
	}
	
	public static int GetFrame1232(int nTime)
	{
		// nTime%4 values 0, 1, 2, 3 map to frames 0, 1, 2, 1, a back-and-forth cycle.
		return ( nTime % 4 == 0 ) ?	0 :
									( ( nTime % 4 == 2 ) ? 2 : 1 );
	}
	
	public static void InitInt( int[] nArray, int nInit )
	{
		for ( int i = 0; i < nArray.length; i++ )
		{
			nArray[i] = nInit;
		}
	}
	
	public static void InitByte( byte[] nArray, int nInit )
	{
		for ( int i = 0; i < nArray.length; i++ )
		{
			nArray[i] = (byte)nInit;
		}
	}
	
	public static void SET_RANDOM( byte[] nList, int nMax )
	{
		// The index counters are bytes, so nMax must stay below 128, and nList.length must not
		// exceed nMax.
		byte[] ttList = new byte[nMax];
		for ( byte i = 0; i < ttList.length; i++ )
		{
			ttList[i] = i;
		}
		
		for ( int i = 0; i < 100; i++ )
		{
			int tIndex1 = UTPLUS.Rand(0, 1000)%nMax;
			int tIndex2 = UTPLUS.Rand(0, 1000)%nMax;
			byte tTemp = ttList[tIndex1];
			ttList[tIndex1] = ttList[tIndex2];
			ttList[tIndex2] = tTemp;
		}
		
		int tSearchCount = nList.length;
		int tOffset = 0;
		
		// Picks the values found in the first nList.length shuffled slots and writes them in
		// ascending order. With nMax 5, nList length 2 and shuffle [3,0,4,1,2], nList becomes
		// [0,3].
		for ( byte i=0; i < nMax; i++ )
		{
			for ( byte zz=0; zz < tSearchCount; zz++ )
			{
				if ( ttList[zz] == i )
				{
					nList[tOffset] = i;
					tOffset++;
				}
			}
		}
	}

	public static byte[] ByteFromLong(long data) {
		// ByteBuffer uses big-endian order by default, so the most significant byte comes first.
		ByteBuffer buf = ByteBuffer.allocate(8);
		
		//save long into byte buffer
		buf.putLong(data);
		
		//return ByteArray
		return buf.array();
	}
	
	public static long LongFromByte(byte[] b)
	{
		ByteBuffer buf = ByteBuffer.wrap(b);
		return buf.getLong();
	}
	
	public static byte[] ByteFromInt(int data) {
		ByteBuffer buf = ByteBuffer.allocate(4);
		
		//save int into byte buffer
		buf.putInt(data);
		
		//return ByteArray
		return buf.array();
	}
	
	public static long IntFromByte(byte[] b)
	{
		ByteBuffer buf = ByteBuffer.wrap(b);
		// Reads the first four bytes as a big-endian int and widens it to long.
		return buf.getInt();
	}
	
	public static void GC() {
	}
	
	public static byte[] readRawTextFile(int resId) {
		byte[] buffer = null;
		
		try {
			InputStream inputStream = UT.gContext.getResources().openRawResource(resId);
			
			// The buffer size comes from available() and is filled by a single read; an
			// IOException returns null.
			buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
		} catch (IOException e) {
			buffer = null;
		}
		
		return buffer;
	}

}
