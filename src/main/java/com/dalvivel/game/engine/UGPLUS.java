/*
 * Draws numbers, clock times and numbers with label images, all built from a digit sprite strip,
 * in three parallel families: one draws on a passed Canvas with the shared gPaint, one passes the
 * same coordinates to UG.DrawFrame and UG.DrawImage, and one passes them to UG.screenDrawFrame and
 * UG.screenDrawImage. Each number routine splits the value into decimal digits from the least
 * significant upward and draws each digit as the strip frame whose index equals the digit, so
 * frame k of the strip must show digit k. Alignment variants first count digits to get the group
 * width, then shift the right-to-left digit walk by it; the label and time variants build on these
 * basic routines and draw extra images. The number routines share the static scratch fields reNum,
 * ArrNum, i, tOffset and tLength and overwrite them on every call, so their values carry no
 * meaning between calls. gPaint must be assigned before any Canvas drawing or alpha call, because
 * nothing here creates it.
 */
package com.dalvivel.game.engine;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.InputStream;

/**
 * Has only static members, so callers use the class directly and the scratch fields below act as
 * program-wide state.
 */
public class UGPLUS 
{
	public static Resources gResource;
	/**
	 * Last alpha written to gPaint by DrawBitmapSetAlpha; it starts at 0 as a static int default,
	 * so the first call always reaches setAlpha.
	 */
	public static int m_Alpha;
	/**
	 * Paint used by every Canvas draw in this class, so its alpha, text size and alignment apply
	 * to all of them; it is not assigned here.
	 */
	public static Paint gPaint;

	/**
	 * Decode options shared by every CreateBitmap call, so changing one of its fields affects all
	 * later loads.
	 */
	public static BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Working copy of the number being split; the digit loops destroy it by dividing it down to 0.
	 */
	public static long reNum = 0;
	/**
	 * Digit buffer indexed from the least significant digit; 20 slots cover the 19 digits a
	 * positive long can have. Each digit is stored and read back in the same loop pass, and slots
	 * beyond the current count keep values from earlier calls.
	 */
	public static long[] ArrNum = new long[20];
	/**
	 * Digit index shared by the digit loops; the counting loops also advance it.
	 */
	public static int i;
	/**
	 * tOffset holds a digit count and tLength a pixel width or half width derived from it; methods
	 * that declare a local tOffset leave this static one untouched.
	 */
	public static int tLength, tOffset;
	
	
	/**
	 * Opens raw resource nResID through UG.gContext.getResources() and decodes it with the shared
	 * options; openRawResource throws Resources.NotFoundException for an unknown id, and
	 * decodeStream returns null when the data can't be decoded.
	 */
	public static Bitmap CreateBitmap(int nResID)
	{
		InputStream is = UG.gContext.getResources().openRawResource(nResID);
		return BitmapFactory.decodeStream(is, null, options);
	}
	
	/**
	 * Recycling frees the pixel memory, so the bitmap must not be drawn afterward; null is skipped
	 * so unloaded slots can be passed.
	 */
	public static void FreeBitmap(Bitmap nImg)
	{
		if (nImg != null)
		{
			nImg.recycle();
		}
	}
	/**
	 * The array itself must be non-null; null elements are skipped by the single-bitmap overload.
	 */
	public static void FreeBitmap(Bitmap[] nImg)
	{
		for (int i=0; i<nImg.length; i++)
		{
			FreeBitmap(nImg[i]);	
		}
	}
	
	/**
	 * Clamps nAlpha to 0..255 and writes it to gPaint; the write is skipped only when both the
	 * stored alpha and the request are 255. Example: 300 becomes 255 and -5 becomes 0; a request
	 * equal to a stored non-255 value is still written.
	 */
	public static void DrawBitmapSetAlpha(int nAlpha)
	{
		if (m_Alpha != 255 || nAlpha != 255)
		{
			if		(nAlpha < 0)	nAlpha = 0;
			else if	(nAlpha > 255)	nAlpha = 255;
			
			gPaint.setAlpha(nAlpha);
			m_Alpha = nAlpha;
		}
	}
	/**
	 * Draws with (x, y) as the top-left corner; a null image is skipped silently and gPaint's
	 * alpha applies.
	 */
	public static void DrawBitmapImage(Canvas nC, Bitmap nImg, int x, int y)
	{
		if (nImg != null)
		{
			nC.drawBitmap(nImg, x, y, gPaint);
		}
	}
	/**
	 * Treats nImg as a horizontal strip of cells nWidth wide and shows cell nFrame at (x, y) by
	 * clipping to one cell and shifting the whole bitmap left. Example: nWidth 16, nFrame 3, x 50
	 * clips to 50..66 and draws the bitmap at x 2, so bitmap columns 48..63 appear. The clip spans
	 * the full bitmap height, and save/restore keeps the clip from leaking into later draws.
	 */
	public static void DrawBitmapFrame(Canvas nC, Bitmap nImg, int x, int y, int nWidth, int nFrame)
	{
		if (nImg != null)
		{
			nC.save();
			nC.clipRect(x, y, x+nWidth, y+nImg.getHeight());
			nC.drawBitmap(nImg, x-nFrame*nWidth, y, gPaint);
			nC.restore();
		}
	}
	/**
	 * Treats nImg as a grid with nCount cells per row: the column is nFrame % nCount and the row
	 * is nFrame / nCount. Example: nCount 4, nFrame 6 gives column 2, row 1, so the bitmap is
	 * drawn at (x - 2*nWidth, y - nHeight) inside an nWidth by nHeight clip.
	 */
	public static void DrawBitmapFrameEX(Canvas nC, Bitmap nImg, int x, int y, int nWidth, int nHeight, int nCount, int nFrame)
	{
		if (nImg != null)
		{
			nC.save();
			nC.clipRect(x, y, x+nWidth, y+nHeight);
			nC.drawBitmap(nImg, x-nFrame%nCount*nWidth, y-nFrame/nCount*nHeight, gPaint);
			nC.restore();
		}
	}
	/**
	 * Shows the nWidth by nHeight area of nImg whose top-left is (nSx, nSy) at screen position (x,
	 * y); the clip limits the output to that area.
	 */
	public static void DrawBitmapSetClip(Canvas nC, Bitmap nImg, int x, int y, int nSx, int nSy, int nWidth, int nHeight)
	{
		if (nImg != null)
		{
			nC.save();
			nC.clipRect(x, y, x+nWidth, y+nHeight);
			nC.drawBitmap(nImg, x-nSx, y-nSy, gPaint);
			nC.restore();
		}
	}
	/**
	 * Uses gPaint's text size as the baseline y, so the text sits about one text size below the
	 * canvas top; x is passed unchanged, so placement around nCenterX follows gPaint's text
	 * alignment.
	 */
	public static void DrawBitmapString(Canvas nC, String nStr, int nCenterX)
	{
		if(nStr != null)
		{
			nC.drawText(nStr, 0, nStr.length(), nCenterX, gPaint.getTextSize(), gPaint);
		}
	}
	/**
	 * Same as the overload above but measured from nY, so nY acts roughly as the top of the text;
	 * a null string draws nothing.
	 */
	public static void DrawBitmapString(Canvas nC, String nStr, int nCenterX, int nY)
	{
		if(nStr != null)
		{
			nC.drawText(nStr, 0, nStr.length(), nCenterX, nY+gPaint.getTextSize(), gPaint);
		}
	}
	
	/**
	 * Right-aligns a suffix image at posx and places the digits before it, ending nGabWith short
	 * of the suffix. Example: num 345, nGab 10, suffix width 20, nGabWith 4, posx 200 puts 5 at
	 * 166, 4 at 156, 3 at 146 and the suffix at 180. posy is the digits' bottom line, and nWithH
	 * moves the suffix down from bottom alignment.
	 */
	public static void DrawBitmapNumByRightWithRight(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, Bitmap nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    // Peels off the lowest digit; i counts the digits already drawn, so each new digit
			    // lands one nGab further left.
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab-nImgWith.getWidth()-nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		// Zero and negative values take this branch and draw a single 0 in the units cell.
    		DrawBitmapFrame(nC, nImgNum, posx-nGab-nImgWith.getWidth()-nGabWith, posy-nH, nW, 0);
    	}
    	DrawBitmapImage(nC, nImgWith, posx-nImgWith.getWidth(), posy-nImgWith.getHeight()+nWithH);
    }
	/**
	 * Draws a prefix image to the left of a right-anchored number. Example: num 345, nGab 10,
	 * prefix width 20, nGabWith 4, posx 100 gives tLength 30 + 20 + 4 = 54, so the prefix sits at
	 * 46 and the digits at 94, 84 and 74.
	 */
	public static void DrawBitmapNumByRightWithLeft(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, Bitmap nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		int tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		// Zero has no digits to count but still draws one 0, so it reserves one cell; for a
		// negative value the count stays 0.
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab+nImgWith.getWidth()+nGabWith;
		DrawBitmapImage(nC, nImgWith, posx-tLength, posy-nImgWith.getHeight()+nWithH);
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    // The subtracted and added prefix widths cancel, so the units digit's left edge is
			    // posx - nGab + nGabWith.
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab-nImgWith.getWidth()+nImgWith.getWidth()+nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		DrawBitmapFrame(nC, nImgNum, posx-nGab-nImgWith.getWidth()+nImgWith.getWidth()+nGabWith, posy-nH, nW, 0);
    	}
    }
	/**
	 * Same layout as DrawBitmapNumByRightWithLeft, except the prefix is cell nWithFrame of width
	 * nFrameWidth in the nImgWith strip, drawn through DrawBitmapFrame. Its vertical position
	 * still uses the full bitmap height, and the digits end at posx + nGabWith.
	 */
	public static void DrawBitmapNumByRightWithLeftFrame(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, Bitmap nImgWith, int nGabWith, int nPosH, int nWithFrame, int nFrameWidth)
    {
		reNum = num;
		int tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab+nFrameWidth+nGabWith;
		DrawBitmapFrame(nC, nImgWith, posx-tLength, posy-nImgWith.getHeight()+nPosH, nFrameWidth, nWithFrame);
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab+nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		DrawBitmapFrame(nC, nImgNum, posx-nGab+nGabWith, posy-nH, nW, 0);
    	}
    }
	/**
	 * Centers digits plus suffix on posx: tLength is half the total width, and the right-aligned
	 * layout of DrawBitmapNumByRightWithRight is shifted right by it. Example: num 42, nGab 10,
	 * suffix width 20, nGabWith 4, posx 100 gives tLength 22, digits 4 and 2 at 78 and 88, and the
	 * suffix at 102, spanning 78..122. An odd total is truncated by the integer division.
	 */
	public static void DrawBitmapNumByCenterWithRight(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, Bitmap nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = (tOffset*nGab+nImgWith.getWidth()+nGabWith)/2;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab-nImgWith.getWidth()-nGabWith+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		DrawBitmapFrame(nC, nImgNum, posx-nGab-nImgWith.getWidth()-nGabWith+tLength, posy-nH, nW, 0);
    	}
    	
    	DrawBitmapImage(nC, nImgWith, tLength+posx-nImgWith.getWidth(), posy-nImgWith.getHeight()+nWithH);
    }
	/**
	 * Right-aligns the number so the units cell ends at posx; example: 345 with nGab 10 and posx
	 * 100 puts 5 at 90, 4 at 80 and 3 at 70. Values at or below zero draw a single 0.
	 */
	public static void DrawBitmapNumByRight(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		DrawBitmapFrame(nC, nImgNum, posx-nGab, posy-nH, nW, 0);
    	}
    }
	/**
	 * int overload; the value is widened into the long reNum and laid out the same way.
	 */
	public static void DrawBitmapNumByRight(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, int num)
    {
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		DrawBitmapFrame(nC, nImgNum, posx-nGab, posy-nH, nW, 0);
    	}
    }
	/**
	 * Left-aligns the number at posx by counting digits first and shifting the right-to-left walk
	 * right by digits * nGab. Example: 345 with nGab 10 and posx 50 gives tLength 30 and puts 3 at
	 * 50, 4 at 60 and 5 at 70. Zero reserves one cell and draws 0 at posx; a negative value counts
	 * 0 digits, so its single 0 lands at posx - nGab.
	 */
	public static void DrawBitmapNumByLeft(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		DrawBitmapFrame(nC, nImgNum, posx-nGab+tLength, posy-nH, nW, 0);
    	}
    }
	/**
	 * int overload with the same layout, widened into the long scratch fields.
	 */
	public static void DrawBitmapNumByLeft(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, int num)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		DrawBitmapFrame(nC, nImgNum, posx-nGab+tLength, posy-nH, nW, 0);
    	}
    }
	/**
	 * Left-aligns the digits at posx and puts the suffix after them: tLength covers digits, gap
	 * and suffix, and subtracting the suffix width and gap brings the digits back to start at
	 * posx. Example: 42 with nGab 10, suffix width 20, nGabWith 4, posx 50 puts 4 at 50, 2 at 60
	 * and the suffix at 74.
	 */
	public static void DrawBitmapNumByLeftWithRight(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, int num, Bitmap nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab+nImgWith.getWidth()+nGabWith;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab+tLength-nImgWith.getWidth()-nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		DrawBitmapFrame(nC, nImgNum, posx-nGab+tLength-nImgWith.getWidth()-nGabWith, posy-nH, nW, 0);
    	}
    	
    	DrawBitmapImage(nC, nImgWith, tLength+posx-nImgWith.getWidth(), posy-nImgWith.getHeight()+nWithH);
    }
	/**
	 * Centers the number's magnitude on posx; negative values are made positive and drawn with no
	 * minus sign. Example: -123 with nGab 10 and posx 100 gives tLength 15 and puts 1 at 85, 2 at
	 * 95, 3 at 105. Zero counts no digits and is centered by the frame width nW instead, at posx -
	 * nW/2.
	 */
	public static void DrawBitmapNumByCenter(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		reNum = num;
		tOffset = 0;
		if (num<0)	reNum *= -1;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tLength = tOffset*nGab/2;
		
		reNum = num;
		if (num<0)	reNum *= -1;
    	if (num > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		if (num == 0)		DrawBitmapFrame(nC, nImgNum, posx-nW/2, posy-nH, nW, 0);
    		else
    		{
    			// This local i shadows the static i, so the negative branch leaves the shared
    			// counter untouched.
    			int i=0;
    			while (reNum>0)
    			{
    				ArrNum[i] = reNum%10;
    				reNum /= 10;
    				DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
    				i++;
    			}
    			
    		}
    	}
    }
	/**
	 * int overload with the same centering; the value is widened before the sign flip.
	 */
	public static void DrawBitmapNumByCenter(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, int num)
    {
		reNum = num;
		tOffset = 0;
		if (num<0)	reNum *= -1;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tLength = tOffset*nGab/2;
		
		reNum = num;
		if (num<0)	reNum *= -1;
    	if (num > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		if (num == 0)		DrawBitmapFrame(nC, nImgNum, posx-nW/2, posy-nH, nW, 0);
    		else
    		{
    			int i=0;
    			while (reNum>0)
    			{
    				ArrNum[i] = reNum%10;
    				reNum /= 10;
    				DrawBitmapFrame(nC, nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
    				i++;
    			}
    			
    		}
    	}
    }
	/**
	 * Draws a prefix image and the number centered as one group on posx; the count is forced to at
	 * least 1, so zero and negatives still reserve a cell. Example: 7 with nGab 10, prefix width
	 * 20, nGabWith 4, posx 100 gives tLength 34, so the prefix goes at 83 and the number starts at
	 * 107, spanning 83..117.
	 */
	public static void DrawBitmapNumByCenterWithLeft(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, Bitmap nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (tOffset == 0) ? 1 : tOffset;
		tLength = tOffset*nGab;
		tLength += nImgWith.getWidth()+nGabWith;
		DrawBitmapImage(nC, nImgWith, posx-tLength/2, posy-nImgWith.getHeight()+nWithH);
		// The arguments are evaluated before DrawBitmapNumByLeft runs and overwrites tLength and
		// tOffset, so the computed position is used as intended.
		DrawBitmapNumByLeft(nC, nImgNum, nW, nH, nGab, posx-tLength/2+nImgWith.getWidth()+nGabWith, posy, num);
    }
	/**
	 * Centers front image, digits and back image on posx as one group. The front image starts at
	 * posx - tLength/2, the digits start after it and gap nGabWithF, and the back image goes after
	 * digits * nGab plus nGabWithB. Zero and negatives count as one digit cell.
	 */
	public static void DrawBitmapNumByCenterWithLeftRight(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, Bitmap nImgWithF, int nGabWithF, int nWithFH, Bitmap nImgWithB, int nGabWithB, int nWithBH)
    {
		reNum = num;
		tOffset = 0;
		if (reNum > 0)
		{
			i = 0;
			while (reNum > 0)
			{
				reNum /= 10;
				tOffset++;
				i++;
			}
		}
		else	tOffset = 1;
		tLength = tOffset*nGab;
		tLength += nImgWithF.getWidth()+nGabWithF + nImgWithB.getWidth()+nGabWithB;
		
		DrawBitmapImage(nC, nImgWithF, posx-tLength/2, posy-nImgWithF.getHeight()+nWithFH);
		DrawBitmapImage(nC, nImgWithB, posx-tLength/2+nImgWithF.getWidth()+nGabWithF+tOffset*nGab+nGabWithB, posy-nImgWithB.getHeight()+nWithBH);
		DrawBitmapNumByLeft(nC, nImgNum, nW, nH, nGab, posx-tLength/2+nImgWithF.getWidth()+nGabWithF, posy, num);
    }
	/**
	 * Frame-based version of DrawBitmapNumByCenterWithLeftRight: each side image is one cell of
	 * its strip with the given frame width. A frame width of 0 skips that image, but its gap still
	 * counts in the group width.
	 */
	public static void DrawBitmapNumByCenterWithLeftFrameRightFrame(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num,
			Bitmap nImgWithF, int nGabWithF, int nWithFH, int nFrameF, int nFrameFW, Bitmap nImgWithB, int nGabWithB, int nWithBH, int nFrameB, int nFrameBW)
    {
		reNum = num;
		tOffset = 0;
		if (reNum > 0)
		{
			i = 0;
			while (reNum > 0)
			{
				reNum /= 10;
				tOffset++;
				i++;
			}
		}
		else	tOffset = 1;
		tLength = tOffset*nGab;
		tLength += nFrameFW+nGabWithF + nFrameBW+nGabWithB;
		
		if ( nFrameFW > 0 ) DrawBitmapFrame(nC, nImgWithF, posx-tLength/2, posy-nImgWithF.getHeight()+nWithFH, nFrameFW, nFrameF);
		if ( nFrameBW > 0 ) DrawBitmapFrame(nC, nImgWithB, posx-tLength/2+nFrameFW+nGabWithF+tOffset*nGab+nGabWithB, posy-nImgWithB.getHeight()+nWithBH, nFrameBW, nFrameB);
		DrawBitmapNumByLeft(nC, nImgNum, nW, nH, nGab, posx-tLength/2+nFrameFW+nGabWithF, posy, num);
    }
	
	/**
	 * Draws three right-aligned fields from nRight leftward, each nTimeGab apart: nTime % 100,
	 * then (nTime / 1000) % 60, then nTime / 60000 with no wrap. Example: nTime 125340 draws 40,
	 * 05 and 2. The first two fields get a leading 0 one nGab to their left when below 10, and a
	 * slash image is drawn at the fixed height nBootom - 18 beside each of them.
	 */
	public static void DrawBitmapTime(Canvas nC, Bitmap nNumImg, int nW, int nH, int nGab, int nRight, int nBootom, Bitmap nSlashImg, long nTime, int nTimeGab, int nSlashGab)
	{
		long ttTime = nTime;
		
		if (ttTime%100 < 10)
		{
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight-nTimeGab*0-nGab, nBootom, 0);
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight-nTimeGab*0, nBootom, ttTime%100);
		}
		else	DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight-nTimeGab*0, nBootom, ttTime%100);
		DrawBitmapImage(nC, nSlashImg, nRight-nSlashGab-nTimeGab*0, nBootom-18);
		ttTime /= 1000;
		if (ttTime%60 < 10)
		{
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight-nTimeGab*1-nGab, nBootom, 0);
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight-nTimeGab*1, nBootom, ttTime%60);
		}
		else	DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight-nTimeGab*1, nBootom, ttTime%60);
		DrawBitmapImage(nC, nSlashImg, nRight-nSlashGab-nTimeGab*1, nBootom-18);
		ttTime /= 60;
		DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight-nTimeGab*2, nBootom, ttTime);
	}
	/**
	 * Draws a centered minutes/seconds pair around one slash: tLength is half the width of four
	 * digit cells, two gaps and the slash. Example: nGab 10, nSlashGab 3, slash width 6, nCenter
	 * 100 gives start 74; minute 7 becomes 0 and 7 ending at 94, the slash goes at 97, and the
	 * seconds start at 106.
	 */
	public static void DrawBitmapTimeShot(Canvas nC, Bitmap nNumImg, int nW, int nH, int nGab, int nCenter, int nBootom, Bitmap nSlashImg, int nM, int nS, int nSlashGab, int nSlashH)
	{
		int tLength = nGab*4+nSlashGab*2+nSlashImg.getWidth();
		tLength /= 2;
		// Starts at one cell because DrawBitmapNumByRight draws to the left of its x, so x = start
		// + nGab fills the first cell.
		int tOffset = nGab;
		
		if (nM < 10)
		{
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nM);
			tOffset += nSlashGab;
		}
		else	
		{
			// Both minute branches leave tOffset at 2*nGab + nSlashGab, so the slash position does
			// not depend on padding; minutes of 100 or more spread further left.
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nCenter-tLength+nGab*2, nBootom, nM);
			tOffset += nGab+nSlashGab;
		}		
		
		DrawBitmapImage(nC, nSlashImg, nCenter-tLength+tOffset, nBootom-nSlashImg.getHeight()+nSlashH);
		tOffset += nSlashImg.getWidth()+nSlashGab;
		
		if (nS < 10)
		{
			DrawBitmapNumByLeft(nC, nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawBitmapNumByLeft(nC, nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nS);
		}
		else
		{
			DrawBitmapNumByLeft(nC, nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nS);
		}
	}
	/**
	 * Draws a two-digit value: the tens (or 0 below 10) right-aligned at posx and the units in the
	 * next cell. Example: 7 draws 0 then 7; values of 100 or more put several digits in the tens
	 * call, extending left.
	 */
	public static void DrawBitmapLevelNum(Canvas nC, Bitmap nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		if (num<10)		DrawBitmapNumByRight(nC, nImgNum, nW, nH, nGab, posx, posy, 0);
		else			DrawBitmapNumByRight(nC, nImgNum, nW, nH, nGab, posx, posy, num/10);
		DrawBitmapNumByRight(nC, nImgNum, nW, nH, nGab, posx+nGab, posy, num%10);
    }
	
	/**
	 * Same layout as DrawBitmapNumByRightWithRight, passing the same coordinates to UG.DrawFrame
	 * and UG.DrawImage with no Canvas argument.
	 */
	public static void DrawNumByRightWithRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab-nImgWith.getWidth()-nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.DrawFrame(nImgNum, posx-nGab-nImgWith.getWidth()-nGabWith, posy-nH, nW, 0);
    	}
    	UG.DrawImage(nImgWith, posx-nImgWith.getWidth(), posy-nImgWith.getHeight()+nWithH);
    }
	/**
	 * Same layout as DrawBitmapNumByRightWithLeft, drawn through UG.DrawImage and UG.DrawFrame;
	 * the digits end at posx + nGabWith.
	 */
	public static void DrawNumByRightWithLeft(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		int tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab+nImgWith.getWidth()+nGabWith;
		UG.DrawImage(nImgWith, posx-tLength, posy-nImgWith.getHeight()+nWithH);
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab-nImgWith.getWidth()+nImgWith.getWidth()+nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.DrawFrame(nImgNum, posx-nGab-nImgWith.getWidth()+nImgWith.getWidth()+nGabWith, posy-nH, nW, 0);
    	}
    }
	/**
	 * Same layout as DrawBitmapNumByRightWithLeftFrame, with the prefix cell drawn through
	 * UG.DrawFrame.
	 */
	public static void DrawNumByRightWithLeftFrame(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nPosH, int nWithFrame, int nFrameWidth)
    {
		reNum = num;
		int tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab+nFrameWidth+nGabWith;
		UG.DrawFrame(nImgWith, posx-tLength, posy-nImgWith.getHeight()+nPosH, nFrameWidth, nWithFrame);
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab+nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.DrawFrame(nImgNum, posx-nGab+nGabWith, posy-nH, nW, 0);
    	}
    }
	/**
	 * Same centering as DrawBitmapNumByCenterWithRight: half the group width shifts both digits
	 * and suffix right.
	 */
	public static void DrawNumByCenterWithRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = (tOffset*nGab+nImgWith.getWidth()+nGabWith)/2;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab-nImgWith.getWidth()-nGabWith+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.DrawFrame(nImgNum, posx-nGab-nImgWith.getWidth()-nGabWith+tLength, posy-nH, nW, 0);
    	}
    	
    	UG.DrawImage(nImgWith, tLength+posx-nImgWith.getWidth(), posy-nImgWith.getHeight()+nWithH);
    }
	/**
	 * Same right alignment as DrawBitmapNumByRight through UG.DrawFrame; values at or below zero
	 * draw a single 0.
	 */
	public static void DrawNumByRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.DrawFrame(nImgNum, posx-nGab, posy-nH, nW, 0);
    	}
    }
	/**
	 * int overload, widened into the long reNum.
	 */
	public static void DrawNumByRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, int num)
    {
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.DrawFrame(nImgNum, posx-nGab, posy-nH, nW, 0);
    	}
    }
	/**
	 * Same left alignment as DrawBitmapNumByLeft through UG.DrawFrame; zero reserves one cell.
	 */
	public static void DrawNumByLeft(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.DrawFrame(nImgNum, posx-nGab+tLength, posy-nH, nW, 0);
    	}
    }
	/**
	 * int overload with the same left alignment.
	 */
	public static void DrawNumByLeft(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, int num)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.DrawFrame(nImgNum, posx-nGab+tLength, posy-nH, nW, 0);
    	}
    }
	/**
	 * Same layout as DrawBitmapNumByLeftWithRight: digits start at posx and the suffix follows
	 * after nGabWith.
	 */
	public static void DrawNumByLeftWithRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, int num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab+nImgWith.getWidth()+nGabWith;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab+tLength-nImgWith.getWidth()-nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.DrawFrame(nImgNum, posx-nGab+tLength-nImgWith.getWidth()-nGabWith, posy-nH, nW, 0);
    	}
    	
    	UG.DrawImage(nImgWith, tLength+posx-nImgWith.getWidth(), posy-nImgWith.getHeight()+nWithH);
    }
	/**
	 * Same magnitude centering as DrawBitmapNumByCenter; zero is centered by nW and negatives draw
	 * without a sign.
	 */
	public static void DrawNumByCenter(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		reNum = num;
		tOffset = 0;
		if (num<0)	reNum *= -1;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tLength = tOffset*nGab/2;
		
		reNum = num;
		if (num<0)	reNum *= -1;
    	if (num > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		if (num == 0)		UG.DrawFrame(nImgNum, posx-nW/2, posy-nH, nW, 0);
    		else
    		{
    			// Local counter shadowing the static i, as in the Canvas version.
    			int i=0;
    			while (reNum>0)
    			{
    				ArrNum[i] = reNum%10;
    				reNum /= 10;
    				UG.DrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
    				i++;
    			}
    			
    		}
    	}
    }
	/**
	 * int overload of the centered drawing.
	 */
	public static void DrawNumByCenter(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, int num)
    {
		reNum = num;
		tOffset = 0;
		if (num<0)	reNum *= -1;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tLength = tOffset*nGab/2;
		
		reNum = num;
		if (num<0)	reNum *= -1;
    	if (num > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.DrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		if (num == 0)		UG.DrawFrame(nImgNum, posx-nW/2, posy-nH, nW, 0);
    		else
    		{
    			int i=0;
    			while (reNum>0)
    			{
    				ArrNum[i] = reNum%10;
    				reNum /= 10;
    				UG.DrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
    				i++;
    			}
    			
    		}
    	}
    }
	/**
	 * Centers a prefix cell of width nFrameW, cell nFrameIndex, plus the number on posx, then
	 * hands the digits to DrawNumByLeft. Zero and negatives count as one cell.
	 */
	public static void DrawNumByCenterWithLeftFrame(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nFrameW, int nFrameIndex, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (tOffset == 0) ? 1 : tOffset;
		tLength = tOffset*nGab;
		tLength += nFrameW+nGabWith;
		UG.DrawFrame(nImgWith, posx-tLength/2, posy-nImgWith.getHeight()+nWithH, nFrameW, nFrameIndex);
		DrawNumByLeft(nImgNum, nW, nH, nGab, posx-tLength/2+nFrameW+nGabWith, posy, num);
    }
	/**
	 * Same grouping as DrawBitmapNumByCenterWithLeft through UG.DrawImage and DrawNumByLeft.
	 */
	public static void DrawNumByCenterWithLeft(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (tOffset == 0) ? 1 : tOffset;
		tLength = tOffset*nGab;
		tLength += nImgWith.getWidth()+nGabWith;
		UG.DrawImage(nImgWith, posx-tLength/2, posy-nImgWith.getHeight()+nWithH);
		DrawNumByLeft(nImgNum, nW, nH, nGab, posx-tLength/2+nImgWith.getWidth()+nGabWith, posy, num);
    }
	/**
	 * Same three-part centering as DrawBitmapNumByCenterWithLeftRight, through UG.DrawImage and
	 * DrawNumByLeft.
	 */
	public static void DrawNumByCenterWithLeftRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWithF, int nGabWithF, int nWithFH, UG_IMG nImgWithB, int nGabWithB, int nWithBH)
    {
		reNum = num;
		tOffset = 0;
		if (reNum > 0)
		{
			i = 0;
			while (reNum > 0)
			{
				reNum /= 10;
				tOffset++;
				i++;
			}
		}
		else	tOffset = 1;
		tLength = tOffset*nGab;
		tLength += nImgWithF.getWidth()+nGabWithF + nImgWithB.getWidth()+nGabWithB;
		UG.DrawImage(nImgWithF, posx-tLength/2, posy-nImgWithF.getHeight()+nWithFH);
		UG.DrawImage(nImgWithB, posx-tLength/2+nImgWithF.getWidth()+nGabWithF+tOffset*nGab+nGabWithB, posy-nImgWithB.getHeight()+nWithBH);
		DrawNumByLeft(nImgNum, nW, nH, nGab, posx-tLength/2+nImgWithF.getWidth()+nGabWithF, posy, num);
    }
	/**
	 * Frame version of the three-part centering; a frame width of 0 skips that side image but
	 * keeps its gap in the width.
	 */
	public static void DrawNumByCenterWithLeftFrameRightFrame(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num,
			UG_IMG nImgWithF, int nGabWithF, int nWithFH, int nFrameF, int nFrameFW, UG_IMG nImgWithB, int nGabWithB, int nWithBH, int nFrameB, int nFrameBW)
    {
		reNum = num;
		tOffset = 0;
		if (reNum > 0)
		{
			i = 0;
			while (reNum > 0)
			{
				reNum /= 10;
				tOffset++;
				i++;
			}
		}
		else	tOffset = 1;
		tLength = tOffset*nGab;
		tLength += nFrameFW+nGabWithF + nFrameBW+nGabWithB;
		
		if ( nFrameFW > 0 ) UG.DrawFrame(nImgWithF, posx-tLength/2, posy-nImgWithF.getHeight()+nWithFH, nFrameFW, nFrameF);
		if ( nFrameBW > 0 ) UG.DrawFrame(nImgWithB, posx-tLength/2+nFrameFW+nGabWithF+tOffset*nGab+nGabWithB, posy-nImgWithB.getHeight()+nWithBH, nFrameBW, nFrameB);
		DrawNumByLeft(nImgNum, nW, nH, nGab, posx-tLength/2+nFrameFW+nGabWithF, posy, num);
    }
	
	/**
	 * Same fields and spacing as DrawBitmapTime: nTime % 100, (nTime / 1000) % 60, then nTime /
	 * 60000, with slashes at nBootom - 18.
	 */
	public static void DrawTime(UG_IMG nNumImg, int nW, int nH, int nGab, int nRight, int nBootom, UG_IMG nSlashImg, long nTime, int nTimeGab, int nSlashGab)
	{
		long ttTime = nTime;
		
		if (ttTime%100 < 10)
		{
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*0-nGab, nBootom, 0);
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*0, nBootom, ttTime%100);
		}
		else	DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*0, nBootom, ttTime%100);
		UG.DrawImage(nSlashImg, nRight-nSlashGab-nTimeGab*0, nBootom-18);
		ttTime /= 1000;
		if (ttTime%60 < 10)
		{
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*1-nGab, nBootom, 0);
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*1, nBootom, ttTime%60);
		}
		else	DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*1, nBootom, ttTime%60);
		UG.DrawImage(nSlashImg, nRight-nSlashGab-nTimeGab*1, nBootom-18);
		ttTime /= 60;
		DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*2, nBootom, ttTime);
	}
	/**
	 * Like DrawTime but splits plain seconds: nTime % 60, (nTime / 60) % 60, then nTime / 3600
	 * with no wrap. Example: nTime 3725 draws 05, 02 and 1 from right to left.
	 */
	public static void DrawTimeSMH(UG_IMG nNumImg, int nW, int nH, int nGab, int nRight, int nBootom, UG_IMG nSlashImg, long nTime, int nTimeGab, int nSlashGab)
	{
		long ttTime = nTime;
		
		if (ttTime%60 < 10)
		{
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*0-nGab, nBootom, 0);
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*0, nBootom, ttTime%60);
		}
		else	DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*0, nBootom, ttTime%60);
		UG.DrawImage(nSlashImg, nRight-nSlashGab-nTimeGab*0, nBootom-18);
		ttTime /= 60;
		if (ttTime%60 < 10)
		{
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*1-nGab, nBootom, 0);
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*1, nBootom, ttTime%60);
		}
		else	DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*1, nBootom, ttTime%60);
		UG.DrawImage(nSlashImg, nRight-nSlashGab-nTimeGab*1, nBootom-18);
		ttTime /= 60;
		DrawNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*2, nBootom, ttTime);
	}
	/**
	 * Same centered minutes/slash/seconds layout as DrawBitmapTimeShot, through the UG drawing
	 * calls.
	 */
	public static void DrawTimeShot(UG_IMG nNumImg, int nW, int nH, int nGab, int nCenter, int nBootom, UG_IMG nSlashImg, int nM, int nS, int nSlashGab, int nSlashH)
	{
		int tLength = nGab*4+nSlashGab*2+nSlashImg.getWidth();
		tLength /= 2;
		int tOffset = nGab;
		
		if (nM < 10)
		{
			DrawNumByRight(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawNumByRight(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nM);
			tOffset += nSlashGab;
		}
		else	
		{
			DrawNumByRight(nNumImg, nW, nH, nGab, nCenter-tLength+nGab*2, nBootom, nM);
			tOffset += nGab+nSlashGab;
		}		
		
		UG.DrawImage(nSlashImg, nCenter-tLength+tOffset, nBootom-nSlashImg.getHeight()+nSlashH);
		tOffset += nSlashImg.getWidth()+nSlashGab;
		
		if (nS < 10)
		{
			DrawNumByLeft(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawNumByLeft(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nS);
		}
		else
		{
			DrawNumByLeft(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nS);
		}
	}
	/**
	 * Same two-cell level layout as DrawBitmapLevelNum.
	 */
	public static void DrawLevelNum(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		if (num<10)		DrawNumByRight(nImgNum, nW, nH, nGab, posx, posy, 0);
		else			DrawNumByRight(nImgNum, nW, nH, nGab, posx, posy, num/10);
		DrawNumByRight(nImgNum, nW, nH, nGab, posx+nGab, posy, num%10);
    }
	
	/**
	 * Same layout as DrawBitmapNumByRightWithRight through UG.screenDrawFrame and
	 * UG.screenDrawImage.
	 */
	public static void DrawScreenNumByRightWithRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab-nImgWith.getWidth()-nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.screenDrawFrame(nImgNum, posx-nGab-nImgWith.getWidth()-nGabWith, posy-nH, nW, 0);
    	}
    	UG.screenDrawImage(nImgWith, posx-nImgWith.getWidth(), posy-nImgWith.getHeight()+nWithH);
    }
	/**
	 * Same prefix-and-number layout as DrawBitmapNumByRightWithLeft through the screen calls; the
	 * digits end at posx + nGabWith.
	 */
	public static void DrawScreenNumByRightWithLeft(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		int tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab+nImgWith.getWidth()+nGabWith;
		UG.screenDrawImage(nImgWith, posx-tLength, posy-nImgWith.getHeight()+nWithH);
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab-nImgWith.getWidth()+nImgWith.getWidth()+nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.screenDrawFrame(nImgNum, posx-nGab-nImgWith.getWidth()+nImgWith.getWidth()+nGabWith, posy-nH, nW, 0);
    	}
    }
	/**
	 * Same layout as DrawBitmapNumByRightWithLeftFrame, with the prefix cell drawn through
	 * UG.screenDrawFrame.
	 */
	public static void DrawScreenNumByRightWithLeftFrame(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nPosH, int nWithFrame, int nFrameWidth)
    {
		reNum = num;
		int tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab+nFrameWidth+nGabWith;
		UG.screenDrawFrame(nImgWith, posx-tLength, posy-nImgWith.getHeight()+nPosH, nFrameWidth, nWithFrame);
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab+nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.screenDrawFrame(nImgNum, posx-nGab+nGabWith, posy-nH, nW, 0);
    	}
    }
	/**
	 * Same centered digits-plus-suffix layout as DrawBitmapNumByCenterWithRight through the screen
	 * calls.
	 */
	public static void DrawScreenNumByCenterWithRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = (tOffset*nGab+nImgWith.getWidth()+nGabWith)/2;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab-nImgWith.getWidth()-nGabWith+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.screenDrawFrame(nImgNum, posx-nGab-nImgWith.getWidth()-nGabWith+tLength, posy-nH, nW, 0);
    	}
    	
    	UG.screenDrawImage(nImgWith, tLength+posx-nImgWith.getWidth(), posy-nImgWith.getHeight()+nWithH);
    }
	/**
	 * Same right alignment as DrawBitmapNumByRight through UG.screenDrawFrame.
	 */
	public static void DrawScreenNumByRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.screenDrawFrame(nImgNum, posx-nGab, posy-nH, nW, 0);
    	}
    }
	/**
	 * int overload, widened into the long reNum.
	 */
	public static void DrawScreenNumByRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, int num)
    {
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.screenDrawFrame(nImgNum, posx-nGab, posy-nH, nW, 0);
    	}
    }
	/**
	 * Same left alignment as DrawBitmapNumByLeft through UG.screenDrawFrame.
	 */
	public static void DrawScreenNumByLeft(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.screenDrawFrame(nImgNum, posx-nGab+tLength, posy-nH, nW, 0);
    	}
    }
	/**
	 * int overload with the same left alignment.
	 */
	public static void DrawScreenNumByLeft(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, int num)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.screenDrawFrame(nImgNum, posx-nGab+tLength, posy-nH, nW, 0);
    	}
    }
	/**
	 * Same layout as DrawBitmapNumByLeftWithRight through the screen calls.
	 */
	public static void DrawScreenNumByLeftWithRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, int num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (num==0)? 1 : tOffset;
		tLength = tOffset*nGab+nImgWith.getWidth()+nGabWith;
		
		reNum = num;
    	if (reNum > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab+tLength-nImgWith.getWidth()-nGabWith, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		UG.screenDrawFrame(nImgNum, posx-nGab+tLength-nImgWith.getWidth()-nGabWith, posy-nH, nW, 0);
    	}
    	
    	UG.screenDrawImage(nImgWith, tLength+posx-nImgWith.getWidth(), posy-nImgWith.getHeight()+nWithH);
    }
	/**
	 * Same magnitude centering as DrawBitmapNumByCenter; zero is centered by nW.
	 */
	public static void DrawScreenNumByCenter(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		reNum = num;
		tOffset = 0;
		if (num<0)	reNum *= -1;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tLength = tOffset*nGab/2;
		
		reNum = num;
		if (num<0)	reNum *= -1;
    	if (num > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		if (num == 0)		UG.screenDrawFrame(nImgNum, posx-nW/2, posy-nH, nW, 0);
    		else
    		{
    			// Local counter shadowing the static i, as in the other centered routines.
    			int i=0;
    			while (reNum>0)
    			{
    				ArrNum[i] = reNum%10;
    				reNum /= 10;
    				UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
    				i++;
    			}
    			
    		}
    	}
    }
	/**
	 * int overload of the centered screen drawing.
	 */
	public static void DrawScreenNumByCenter(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, int num)
    {
		reNum = num;
		tOffset = 0;
		if (num<0)	reNum *= -1;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tLength = tOffset*nGab/2;
		
		reNum = num;
		if (num<0)	reNum *= -1;
    	if (num > 0)
    	{
			i = 0;
			while (reNum > 0)
			{
			    ArrNum[i] = reNum%10;
			    reNum /= 10;
			    UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
			    i++;
			}
    	}
    	else
    	{
    		if (num == 0)		UG.screenDrawFrame(nImgNum, posx-nW/2, posy-nH, nW, 0);
    		else
    		{
    			int i=0;
    			while (reNum>0)
    			{
    				ArrNum[i] = reNum%10;
    				reNum /= 10;
    				UG.screenDrawFrame(nImgNum, posx-(i+1)*nGab+tLength, posy-nH, nW, (int)ArrNum[i]);
    				i++;
    			}
    			
    		}
    	}
    }
	/**
	 * Same prefix-plus-number centering as DrawBitmapNumByCenterWithLeft, finishing with
	 * DrawScreenNumByLeft.
	 */
	public static void DrawScreenNumByCenterWithLeft(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith, int nGabWith, int nWithH)
    {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0)
		{
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = (tOffset == 0) ? 1 : tOffset;
		tLength = tOffset*nGab;
		tLength += nImgWith.getWidth()+nGabWith;
		UG.screenDrawImage(nImgWith, posx-tLength/2, posy-nImgWith.getHeight()+nWithH);
		DrawScreenNumByLeft(nImgNum, nW, nH, nGab, posx-tLength/2+nImgWith.getWidth()+nGabWith, posy, num);
    }
	/**
	 * Same three-part centering as DrawBitmapNumByCenterWithLeftRight through the screen calls.
	 */
	public static void DrawScreenNumByCenterWithLeftRight(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWithF, int nGabWithF, int nWithFH, UG_IMG nImgWithB, int nGabWithB, int nWithBH)
    {
		reNum = num;
		tOffset = 0;
		if (reNum > 0)
		{
			i = 0;
			while (reNum > 0)
			{
				reNum /= 10;
				tOffset++;
				i++;
			}
		}
		else	tOffset = 1;
		tLength = tOffset*nGab;
		tLength += nImgWithF.getWidth()+nGabWithF + nImgWithB.getWidth()+nGabWithB;
		UG.screenDrawImage(nImgWithF, posx-tLength/2, posy-nImgWithF.getHeight()+nWithFH);
		UG.screenDrawImage(nImgWithB, posx-tLength/2+nImgWithF.getWidth()+nGabWithF+tOffset*nGab+nGabWithB, posy-nImgWithB.getHeight()+nWithBH);
		DrawScreenNumByLeft(nImgNum, nW, nH, nGab, posx-tLength/2+nImgWithF.getWidth()+nGabWithF, posy, num);
    }
	/**
	 * Frame version of the three-part centering through UG.screenDrawFrame; a zero frame width
	 * skips that image but keeps its gap.
	 */
	public static void DrawScreenNumByCenterWithLeftFrameRightFrame(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num,
			UG_IMG nImgWithF, int nGabWithF, int nWithFH, int nFrameF, int nFrameFW, UG_IMG nImgWithB, int nGabWithB, int nWithBH, int nFrameB, int nFrameBW)
    {
		reNum = num;
		tOffset = 0;
		if (reNum > 0)
		{
			i = 0;
			while (reNum > 0)
			{
				reNum /= 10;
				tOffset++;
				i++;
			}
		}
		else	tOffset = 1;
		tLength = tOffset*nGab;
		tLength += nFrameFW+nGabWithF + nFrameBW+nGabWithB;
		
		if ( nFrameFW > 0 ) UG.screenDrawFrame(nImgWithF, posx-tLength/2, posy-nImgWithF.getHeight()+nWithFH, nFrameFW, nFrameF);
		if ( nFrameBW > 0 ) UG.screenDrawFrame(nImgWithB, posx-tLength/2+nFrameFW+nGabWithF+tOffset*nGab+nGabWithB, posy-nImgWithB.getHeight()+nWithBH, nFrameBW, nFrameB);
		DrawScreenNumByLeft(nImgNum, nW, nH, nGab, posx-tLength/2+nFrameFW+nGabWithF, posy, num);
    }
	/**
	 * Same three-field time layout as DrawBitmapTime through the screen calls.
	 */
	public static void DrawScreenTime(UG_IMG nNumImg, int nW, int nH, int nGab, int nRight, int nBootom, UG_IMG nSlashImg, long nTime, int nTimeGab, int nSlashGab)
	{
		long ttTime = nTime;
		
		if (ttTime%100 < 10)
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*0-nGab, nBootom, 0);
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*0, nBootom, ttTime%100);
		}
		else	DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*0, nBootom, ttTime%100);
		UG.screenDrawImage(nSlashImg, nRight-nSlashGab-nTimeGab*0, nBootom-18);
		ttTime /= 1000;
		if (ttTime%60 < 10)
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*1-nGab, nBootom, 0);
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*1, nBootom, ttTime%60);
		}
		else	DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*1, nBootom, ttTime%60);
		UG.screenDrawImage(nSlashImg, nRight-nSlashGab-nTimeGab*1, nBootom-18);
		ttTime /= 60;
		DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-nTimeGab*2, nBootom, ttTime);
	}
	/**
	 * Centered minutes/seconds like DrawTimeShot, with an optional hour field. A positive nHour
	 * widens the group by one cell, two slash gaps and a slash, and draws hour and slash first.
	 * Unlike DrawTimeShot, the slash after the minutes is placed from the digit width nW. Example:
	 * nGab 10, nW 12, nSlashGab 3, slash width 6, nCenter 100, no hour, minute 7 puts the minute
	 * cells ending at 94, the slash at 99 and the seconds at 108.
	 */
	public static void DrawScreenTimeShot(UG_IMG nNumImg, int nW, int nH, int nGab, int nCenter, int nBootom, UG_IMG nSlashImg, int nHour, int nM, int nS, int nSlashGab, int nSlashH)
	{
		int tLength = nGab*4+nSlashGab*2+nSlashImg.getWidth();
		if ( nHour > 0 )
		{
			tLength += nSlashGab*2+nGab+nSlashImg.getWidth();
		}
		tLength /= 2;
		int tOffset = nGab;
		
		if ( nHour > 0 )
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nHour);
			tOffset += nSlashGab;
			UG.screenDrawImage(nSlashImg, nCenter-tLength+tOffset, nBootom-nSlashImg.getHeight()+nSlashH);
			// Advances past the slash, a digit width and a gap, so the minutes' first cell ends at
			// this offset.
			tOffset += nSlashImg.getWidth()+nW+nSlashGab;
		}
		
		if (nM < 10)
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nM);
			// Both minute branches end at the minutes' left edge + nW + nSlashGab, so the slash
			// lands in the same place with or without padding.
			tOffset += nW-nGab+nSlashGab;
		}
		else	
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset+nGab, nBootom, nM);
			tOffset += nW+nSlashGab;
		}		
		
		UG.screenDrawImage(nSlashImg, nCenter-tLength+tOffset, nBootom-nSlashImg.getHeight()+nSlashH);
		tOffset += nSlashImg.getWidth()+nSlashGab;
		
		if (nS < 10)
		{
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nS);
		}
		else
		{
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nCenter-tLength+tOffset, nBootom, nS);
		}
	}
	/**
	 * Same sequence as DrawScreenTimeShot but anchored on the right: tLength is not halved, so the
	 * group ends near nRight, and the offsets advance by nGab where DrawScreenTimeShot uses nW.
	 */
	public static void DrawScreenTimeShotByRight(UG_IMG nNumImg, int nW, int nH, int nGab, int nRight, int nBootom, UG_IMG nSlashImg, int nHour, int nM, int nS, int nSlashGab, int nSlashH)
	{
		int tLength = nGab*4+nSlashGab*2+nSlashImg.getWidth();
		if ( nHour > 0 )
		{
			tLength += nSlashGab*2+nGab+nSlashImg.getWidth();
		}
		int tOffset = nGab;
		
		if ( nHour > 0 )
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, nHour);
			tOffset += nSlashGab;
			UG.screenDrawImage(nSlashImg, nRight-tLength+tOffset, nBootom-nSlashImg.getHeight()+nSlashH);
			tOffset += nSlashImg.getWidth()+nGab+nSlashGab;
		}
		if (nM < 10)
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, nM);
			tOffset += nSlashGab;
		}
		else	
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-tLength+tOffset+nGab, nBootom, nM);
			tOffset += nGab+nSlashGab;
		}		
		
		UG.screenDrawImage(nSlashImg, nRight-tLength+tOffset, nBootom-nSlashImg.getHeight()+nSlashH);
		tOffset += nSlashImg.getWidth()+nSlashGab;
		
		if (nS < 10)
		{
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, nS);
		}
		else
		{
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, nS);
		}
	}
	/**
	 * Draws hours, minutes and seconds as one group centered on nRight, using half of five digit
	 * cells, two gaps and one slash width. The hour is always drawn; below 10 it gets a 0 drawn
	 * one cell left of the group start, because tOffset begins at 0 rather than nGab. Minutes and
	 * seconds follow the same padding rules as DrawScreenTimeShotByRight.
	 */
	public static void DrawScreenHMSTimeByCenter(UG_IMG nNumImg, int nW, int nH, int nGab, int nRight, int nBootom, UG_IMG nSlashImg, int nHour, int nM, int nS, int nSlashGab, int nSlashH)
	{
		int tLength = nGab*5+nSlashGab*2+nSlashImg.getWidth();
		tLength /= 2;
		int tOffset = 0;
		
		{
			if ( nHour < 10 ) DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, nHour);
			tOffset += nSlashGab;
			UG.screenDrawImage(nSlashImg, nRight-tLength+tOffset, nBootom-nSlashImg.getHeight()+nSlashH);
			tOffset += nSlashImg.getWidth()+nGab+nSlashGab;
		}
		if (nM < 10)
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, nM);
			tOffset += nSlashGab;
		}
		else	
		{
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight-tLength+tOffset+nGab, nBootom, nM);
			tOffset += nGab+nSlashGab;
		}		
		
		UG.screenDrawImage(nSlashImg, nRight-tLength+tOffset, nBootom-nSlashImg.getHeight()+nSlashH);
		tOffset += nSlashImg.getWidth()+nSlashGab;
		
		if (nS < 10)
		{
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, nS);
		}
		else
		{
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nRight-tLength+tOffset, nBootom, nS);
		}
	}
	/**
	 * Same two-cell level layout as DrawBitmapLevelNum through DrawScreenNumByRight.
	 */
	public static void DrawScreenLevelNum(UG_IMG nImgNum, int nW, int nH, int nGab, int posx, int posy, long num)
    {
		if (num<10)		DrawScreenNumByRight(nImgNum, nW, nH, nGab, posx, posy, 0);
		else			DrawScreenNumByRight(nImgNum, nW, nH, nGab, posx, posy, num/10);
		DrawScreenNumByRight(nImgNum, nW, nH, nGab, posx+nGab, posy, num%10);
    }
}
