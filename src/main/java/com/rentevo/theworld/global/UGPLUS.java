/*
 * Renders integers, clock-style times and decorated labels from sprite sheets in which the digit d
 * is frame d. There are two parallel families: Canvas and Bitmap methods that draw with the shared
 * gPaint, and UG_IMG methods that call the UG engine's world routines (DrawFrame, DrawImage) or
 * screen routines (screenDrawFrame, screenDrawImage). Every number routine peels decimal digits
 * off least significant first through the static scratch fields reNum, i, tOffset, tLength and
 * ArrNum, so each call overwrites the last one's values and calls must not overlap. Right-aligned
 * variants put digit k at posx - (k+1)*nGab, left-aligned ones shift that run right by its full
 * width, centred ones by half of it. Composite helpers measure number plus side images, draw the
 * images, then hand the digits to a left- or right-aligned routine.
 */
package com.rentevo.theworld.global;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;

/**
 * Coordinates follow one convention throughout: posx is the alignment anchor for the digit run,
 * and digits are drawn with y = posy - nH, so a digit cell nH tall ends at posy. Side images use y
 * = posy - imageHeight + an extra vertical offset, which lines their bottoms up with posy before
 * that offset is applied.
 */
public class UGPLUS {

	/**
	 * Resources that CreateBitmap decodes from; it must be assigned before the first CreateBitmap
	 * call.
	 */
	public static Resources gResource;
	/**
	 * The single Paint used by every Canvas draw in this class, so its alpha (set through
	 * DrawBitmapSetAlpha) and its text size and alignment apply to all of them until changed.
	 */
	public static Paint gPaint;

	/**
	 * Shared decode options that CreateBitmap rewrites on every call.
	 */
	public static BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Last alpha pushed into gPaint. As a static int it starts at 0, so the first
	 * DrawBitmapSetAlpha(255) is not skipped by the early return and does reach the paint.
	 */
	public static int m_Alpha;

	/**
	 * Scratch slots for one number's digits, filled from index 0 with the least significant digit;
	 * 20 slots cover the at most 19 decimal digits of a positive long.
	 */
	public static long[] ArrNum = new long[20];
	/**
	 * Working copy of the number being drawn, consumed by repeated division by 10 and reloaded
	 * from num before each pass.
	 */
	public static long reNum;
	/**
	 * Digit count of the last measured number; several methods declare a local of the same name
	 * that shadows this field, so they leave it unchanged.
	 */
	public static int tOffset;
	/**
	 * Pixel width of the last laid-out block, used as the shift for left and centre alignment and
	 * left in the field after the call.
	 */
	public static int tLength;
	/**
	 * Digit index shared by the loops; negative-number branches declare their own local i instead.
	 */
	public static int i;

	/**
	 * Loads a drawable resource by id into a Bitmap through gResource, after setting sample size
	 * 1, purgeable, dithering and ARGB_8888 on the shared options object.
	 */
	public static Bitmap CreateBitmap(int nResID) {

		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		return BitmapFactory.decodeResource(gResource, nResID);
	}

	/**
	 * Recycles a bitmap to release its pixel memory, skipping null; a recycled bitmap cannot be
	 * drawn again, so callers must drop their reference afterwards.
	 */
	public static void FreeBitmap(Bitmap nImg) {
		if (nImg != null)
			nImg.recycle();
	}

	/**
	 * Frees each element in turn; the array itself must not be null because its length is read,
	 * while null elements are skipped by the single-bitmap overload.
	 */
	public static void FreeBitmap(Bitmap[] nImg) {
		for (int i = 0; i < nImg.length; i++) {
			FreeBitmap(nImg[i]);
		}
	}

	/**
	 * Sets the paint alpha used by every later Canvas draw.
	 */
	public static void DrawBitmapSetAlpha(final int nAlpha_) {
		// Skips the paint update when alpha is already opaque and opaque is requested, which is
		// the common case on every frame.
		if (m_Alpha == 255 && nAlpha_ == 255)
			return;

		// Clamps into the 0–255 range Paint accepts, for example -5 becomes 0 and 300 becomes 255,
		// and records the clamped value so the next call can compare against it.
		int nAlpha = nAlpha_;
		if (nAlpha < 0)
			nAlpha = 0;
		else if (nAlpha > 255) {
			nAlpha = 255;
		}
		gPaint.setAlpha(nAlpha);
		m_Alpha = nAlpha;
	}

	/**
	 * Draws a whole bitmap with its top-left corner at (x, y) using gPaint, so the current alpha
	 * applies; a null bitmap draws nothing.
	 */
	public static void DrawBitmapImage(final Canvas nC, final Bitmap nImg,
			final int x, final int y) {
		if (nImg == null)
			return;
		nC.drawBitmap(nImg, x, y, gPaint);
	}

	/**
	 * Draws frame nFrame of a horizontal strip of equal-width frames: the clip keeps only an
	 * nWidth-wide window at x, and the whole strip is drawn shifted left by nWidth*nFrame so that
	 * frame lands in the window. With nWidth 12 and nFrame 3 the strip is drawn at x-36, so its
	 * columns 36 to 47 show.
	 */
	public static void DrawBitmapFrame(final Canvas nC, final Bitmap nImg,
			final int x, final int y, final int nWidth, final int nFrame) {
		if (nImg == null)
			return;

		// Saving before clipping and restoring afterwards keeps the narrow clip from leaking into
		// later draws on the same canvas.
		nC.save();
		nC.clipRect(x, y, x + nWidth, y + nImg.getHeight());
		nC.drawBitmap(nImg, x - nWidth * nFrame, y, gPaint);
		nC.restore();
	}

	/**
	 * Draws one cell of a grid sheet with nCount cells per row, cell index running left to right
	 * then top to bottom. Frame 7 with nCount 3 is column 7%3 = 1, row 7/3 = 2, so the sheet is
	 * drawn at (x - nWidth, y - 2*nHeight).
	 */
	public static void DrawBitmapFrameEX(final Canvas nC, final Bitmap nImg,
			final int x, final int y, final int nWidth, final int nHeight,
			final int nCount, final int nFrame) {
		if (nImg == null)
			return;

		nC.save();
		nC.clipRect(x, y, x + nWidth, y + nHeight);
		nC.drawBitmap(nImg, x - nWidth * (nFrame % nCount), y - nHeight
				* (nFrame / nCount), gPaint);
		nC.restore();
	}

	/**
	 * Draws the nWidth by nHeight region of the bitmap whose top-left is (nSx, nSy) so that it
	 * appears at (x, y): the sheet is offset by the source origin and clipped to the target
	 * rectangle.
	 */
	public static void DrawBitmapSetClip(final Canvas nC, final Bitmap nImg,
			final int x, final int y, final int nSx, final int nSy,
			final int nWidth, final int nHeight) {
		if (nImg == null)
			return;

		nC.save();
		nC.clipRect(x, y, x + nWidth, y + nHeight);
		nC.drawBitmap(nImg, x - nSx, y - nSy, gPaint);
		nC.restore();
	}

	/**
	 * Draws text with nCenterX as the x anchor; how the text sits around that x follows gPaint's
	 * text alignment. The baseline is at the text size, so the glyphs hang just below the canvas
	 * top.
	 */
	public static void DrawBitmapString(final Canvas nC, final String nStr,
			final int nCenterX) {
		if (nStr == null)
			return;
		nC.drawText(nStr, 0, nStr.length(), nCenterX, gPaint.getTextSize(),
				gPaint);
	}

	/**
	 * Same as the previous overload but with the baseline placed one text size below nY, so nY
	 * acts roughly as the top of the text line.
	 */
	public static void DrawBitmapString(final Canvas nC, final String nStr,
			final int nCenterX, final int nY) {
		if (nStr == null)
			return;
		nC.drawText(nStr, 0, nStr.length(), nCenterX, nY
				+ gPaint.getTextSize(), gPaint);
	}

	/**
	 * Right-aligns the digits just left of a suffix image that ends at posx. With num 42, nGab 10,
	 * posx 200, image width 16 and nGabWith 4, digit '2' is drawn at x 170 and '4' at 160, the gap
	 * runs 180 to 184 and the image occupies 184 to 200.
	 */
	public static void DrawBitmapNumByRightWithRight(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final Bitmap nImgWith, final int nGabWith, final int nWithH) {
		reNum = num;

		// Zero and negative values fall to the else branch and show a single '0' in the first
		// slot.
		if (reNum > 0) {

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			// Each pass takes the lowest digit with %10, drops it with /10 and draws it one nGab
			// further left than the previous one, so the number grows leftward from its right
			// edge.
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith, posy - nH, nW,
						(int) ArrNum[i]);

				i++;
			}
		} else {
			DrawBitmapFrame(nC, nImgNum, posx - nGab - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
		}
		// The image's bottom is aligned to posy and then moved by nWithH, so nWithH lifts or
		// lowers the suffix relative to the digits.
		DrawBitmapImage(nC, nImgWith, posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);

	}

	/**
	 * Puts a prefix image to the left of a right-aligned run of digits. The digit count is
	 * measured first because the prefix position depends on it: with num 42, nGab 10, posx 200,
	 * image width 16 and nGabWith 4, tLength is 40 and the image starts at x 160, while digits
	 * land at 194 and 184.
	 */
	public static void DrawBitmapNumByRightWithLeft(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final Bitmap nImgWith, final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		// First pass only counts digits, consuming reNum; the number is reloaded before the
		// drawing pass below.
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		// A zero has no digits for the loop to count, but it is still drawn as one '0', so it is
		// given one slot of width.
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nImgWith.getWidth() + nGabWith;

		DrawBitmapImage(nC, nImgWith, posx - tLength, posy
				- nImgWith.getHeight() + nWithH);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				// The two image-width terms cancel, so digit k sits at posx - (k+1)*nGab +
				// nGabWith regardless of the prefix image width.
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() + nImgWith.getWidth() + nGabWith,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			DrawBitmapFrame(nC, nImgNum, posx - nGab - nImgWith.getWidth()
					+ nImgWith.getWidth() + nGabWith, posy - nH, nW, 0);
		}
	}

	/**
	 * Like the prefix-image variant, but the prefix is frame nWithFrame of a strip whose frames
	 * are nFrameWidth wide, and that width replaces the image width in the layout sum.
	 */
	public static void DrawBitmapNumByRightWithLeftFrame(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final Bitmap nImgWith, final int nGabWith, final int nPosH,
			final int nWithFrame, final int nFrameWidth) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nFrameWidth + nGabWith;

		DrawBitmapFrame(nC, nImgWith, posx - tLength, posy
				- nImgWith.getHeight() + nPosH, nFrameWidth, nWithFrame);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab + nGabWith,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			DrawBitmapFrame(nC, nImgNum, posx - nGab + nGabWith, posy - nH, nW,
					0);
		}
	}

	/**
	 * Centres the digits plus a suffix image on posx by shifting everything right by half their
	 * combined width. With num 42, nGab 10, image width 16, nGabWith 4 and posx 100, tLength is
	 * 20, the digits fall at 90 and 80 and the image at 104, so the block spans 80 to 120.
	 */
	public static void DrawBitmapNumByCenterWithRight(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final Bitmap nImgWith, final int nGabWith, final int nWithH) {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = (tOffset * nGab + nImgWith.getWidth() + nGabWith) / 2;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith + tLength, posy - nH,
						nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			DrawBitmapFrame(nC, nImgNum, posx - nGab - nImgWith.getWidth()
					- nGabWith + tLength, posy - nH, nW, 0);
		}
		DrawBitmapImage(nC, nImgWith, posx - nImgWith.getWidth() + tLength,
				posy - nImgWith.getHeight() + nWithH);
	}

	/**
	 * Basic right-aligned number: digit k ends at posx - k*nGab. For 305 with nGab 10 and posx
	 * 100, '5' is at x 90, '0' at 80 and '3' at 70; zero or a negative value draws a single '0' at
	 * 90.
	 */
	public static void DrawBitmapNumByRight(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num) {
		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab, posy - nH,
						nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			DrawBitmapFrame(nC, nImgNum, posx - nGab, posy - nH, nW, 0);
		}
	}

	/**
	 * Int overload; the value is widened into the long reNum, so the digit loop is identical.
	 */
	public static void DrawBitmapNumByRight(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final int num) {
		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab, posy - nH,
						nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			DrawBitmapFrame(nC, nImgNum, posx - nGab, posy - nH, nW, 0);
		}
	}

	/**
	 * Left-aligned number starting at posx: the run is measured first and every digit is shifted
	 * right by its full width. For 42 with nGab 10 and posx 100, tLength is 20, so '2' is drawn at
	 * 110 and '4' at 100; zero draws a single '0' at 100.
	 */
	public static void DrawBitmapNumByLeft(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			DrawBitmapFrame(nC, nImgNum, posx - nGab + tLength, posy - nH, nW,
					0);
		}
	}

	/**
	 * Int overload of the left-aligned routine; layout and the zero case match the long version.
	 */
	public static void DrawBitmapNumByLeft(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final int num) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			DrawBitmapFrame(nC, nImgNum, posx - nGab + tLength, posy - nH, nW,
					0);
		}
	}

	/**
	 * Left-aligns the digits at posx and follows them with a suffix image. The image width and gap
	 * are added to tLength and subtracted again for each digit, so digits still start at posx;
	 * with 42, nGab 10, posx 100, width 16 and gap 4 the digits cover 100 to 120 and the image
	 * starts at 124.
	 */
	public static void DrawBitmapNumByLeftWithRight(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final int num,
			final Bitmap nImgWith, final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab + nImgWith.getWidth() + nGabWith;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab + tLength
						- nImgWith.getWidth() - nGabWith, posy - nH, nW,
						(int) ArrNum[i]);

				i++;
			}
		} else {
			DrawBitmapFrame(nC, nImgNum, posx - nGab + tLength
					- nImgWith.getWidth() - nGabWith, posy - nH, nW, 0);
		}
		DrawBitmapImage(nC, nImgWith, posx - nImgWith.getWidth() + tLength,
				posy - nImgWith.getHeight() + nWithH);
	}

	/**
	 * Centres the digits on posx using half their total width as the shift. For 305 with nGab 10
	 * and posx 100, tLength is 15 and the digits land at 105, 95 and 85, covering 85 to 115.
	 */
	public static void DrawBitmapNumByCenter(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num) {
		reNum = num;

		tOffset = 0;

		// Negative values are measured by their magnitude so the centring width counts their
		// digits.
		if (num < 0)
			reNum *= -1;

		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		tLength = tOffset * nGab / 2;

		reNum = num;
		if (num < 0)
			reNum *= -1;

		if (num > 0) {// 양수

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}

		} else if (num == 0) {
			// Zero has no counted digits and tLength stays 0, so it is centred on its own using
			// half the sprite width nW instead.
			DrawBitmapFrame(nC, nImgNum, posx - nW / 2, posy - nH, nW, 0);
		} else {

			// 1. 숫자를 배열에 저장한다.
			int i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		}

	}

	/**
	 * Int overload of the centred routine, with the same magnitude handling for negatives and the
	 * same separate centring for zero.
	 */
	public static void DrawBitmapNumByCenter(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final int num) {
		reNum = num;
		tOffset = 0;

		if (num < 0)
			reNum *= -1;

		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		tLength = tOffset * nGab / 2;

		reNum = num;
		if (num < 0)
			reNum *= -1;

		if (num > 0) {// 양수

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}

		} else if (num == 0) {
			DrawBitmapFrame(nC, nImgNum, posx - nW / 2, posy - nH, nW, 0);
		} else {

			// 1. 숫자를 배열에 저장한다.
			int i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawBitmapFrame(nC, nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		}

	}

	/**
	 * Centres a prefix image and the number together: total width is digits*nGab plus image width
	 * plus gap, the image starts half that width left of posx, and the left-aligned digits start
	 * right after image and gap. The argument expressions read tLength before DrawBitmapNumByLeft
	 * overwrites it, so that call has to stay last.
	 */
	public static void DrawBitmapNumByCenterWithLeft(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final Bitmap nImgWith, final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nImgWith.getWidth() + nGabWith;
		DrawBitmapImage(nC, nImgWith, posx - tLength / 2, posy
				- nImgWith.getHeight() + nWithH);
		DrawBitmapNumByLeft(nC, nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nImgWith.getWidth() + nGabWith, posy, num);
	}

	/**
	 * Centres a prefix image, the digits and a suffix image as one block. With 2 digits, nGab 10,
	 * a 16-wide prefix with gap 4, a 12-wide suffix with gap 2 and posx 100, the total is 54 and
	 * half is 27: the prefix covers 73 to 89, the digits 93 to 113 and the suffix 115 to 127. Zero
	 * and negatives count as one slot.
	 */
	public static void DrawBitmapNumByCenterWithLeftRight(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final Bitmap nImgWithF, final int nGabWithF, final int nWithFH,
			final Bitmap nImgWithB, final int nGabWithB, final int nWithBH) {
		reNum = num;

		tOffset = 0;
		if (reNum > 0) {
			i = 0;
			while (reNum > 0) {
				reNum /= 10;
				tOffset++;
				i++;
			}
		} else
			tOffset = 1;

		tLength = tOffset * nGab;
		tLength += nImgWithF.getWidth() + nGabWithF + nImgWithB.getWidth()
				+ nGabWithB;
		DrawBitmapImage(nC, nImgWithF, posx - tLength / 2, posy
				- nImgWithF.getHeight() + nWithFH);
		DrawBitmapImage(nC, nImgWithB, posx - tLength / 2
				+ nImgWithF.getWidth() + nGabWithF + tOffset * nGab + nGabWithB,
				posy - nImgWithB.getHeight() + nWithBH);
		DrawBitmapNumByLeft(nC, nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nImgWithF.getWidth() + nGabWithF, posy, num);
	}

	/**
	 * Same layout with both side pieces taken as frames of strips; a side whose frame width is 0
	 * or less is not drawn, though its gap still counts in the centring width.
	 */
	public static void DrawBitmapNumByCenterWithLeftFrameRightFrame(
			final Canvas nC, final Bitmap nImgNum, final int nW, final int nH,
			final int nGab, final int posx, final int posy, final long num,
			final Bitmap nImgWithF, final int nGabWithF, final int nWithFH,
			final int nFrameF, final int nFrameFW, final Bitmap nImgWithB,
			final int nGabWithB, final int nWithBH, final int nFrameB,
			final int nFrameBW) {
		reNum = num;

		tOffset = 0;
		if (reNum > 0) {
			i = 0;
			while (reNum > 0) {
				reNum /= 10;
				tOffset++;
				i++;
			}
		} else
			tOffset = 1;

		tLength = tOffset * nGab;
		tLength += nFrameFW + nGabWithF + nFrameBW + nGabWithB;
		if (nFrameFW > 0)
			DrawBitmapFrame(nC, nImgWithF, posx - tLength / 2, posy
					- nImgWithF.getHeight() + nWithFH, nFrameFW, nFrameF);
		if (nFrameBW > 0)
			DrawBitmapFrame(nC, nImgWithB, posx - tLength / 2 + nFrameFW
					+ nGabWithF + tOffset * nGab + nGabWithB, posy
					- nImgWithB.getHeight() + nWithBH, nFrameBW, nFrameB);
		DrawBitmapNumByLeft(nC, nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nFrameFW + nGabWithF, posy, num);

	}

	/**
	 * Draws three right-anchored groups separated by a slash image: nTime%100, then
	 * (nTime/1000)%60, then (nTime/1000)/60. For nTime 125430 that is 30, 05 and 2, with group k
	 * ending at nRight - k*nTimeGab. A group value under 10 gets an extra '0' drawn one nGab to
	 * its left so it always shows two digits.
	 */
	public static void DrawBitmapTime(final Canvas nC, final Bitmap nNumImg,
			final int nW, final int nH, final int nGab, final int nRight,
			final int nBootom, final Bitmap nSlashImg, final long nTime,
			final int nTimeGab, final int nSlashGab) {

		long ttTime = nTime;

		if (ttTime % 100 < 10) {
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight
					- nTimeGab * 0 - nGab, nBootom, 0);
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight
					- nTimeGab * 0, nBootom, ttTime % 100);
		} else {
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight
					- nTimeGab * 0, nBootom, ttTime % 100);
		}

		// The separator for a group sits nSlashGab left of that group's right edge, at a fixed
		// vertical offset from nBootom.
		DrawBitmapImage(nC, nSlashImg, nRight - nSlashGab - nTimeGab * 0,
				nBootom - 18);

		// Integer division drops the low part before the next two groups are derived from what
		// remains.
		ttTime /= 1000;

		if (ttTime % 60 < 10) { // 초
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight
					- nTimeGab * 1 - nGab, nBootom, 0);
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight
					- nTimeGab * 1, nBootom, ttTime % 60);
		} else {
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight
					- nTimeGab * 1, nBootom, ttTime % 60);
		}

		DrawBitmapImage(nC, nSlashImg, nRight - nSlashGab - nTimeGab * 1,
				nBootom - 18);

		// The leftmost group gets no zero padding, so it shows as many digits as it has.
		long ttTime1 = ttTime / 60;

		DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nRight - nTimeGab * 2,
				nBootom, ttTime1);
	}

	/**
	 * Centres a two-group value with a slash between them on nCenter, always reserving two digit
	 * slots per side. With nGab 10, nSlashGab 2, slash width 6 and nCenter 100, tLength is 25:
	 * minutes 7 draw '0' at 75 and '7' at 85, the slash at 97, and seconds 4 draw '0' at 105 and
	 * '4' at 115, filling 75 to 125.
	 */
	public static void DrawBitmapTimeShot(final Canvas nC,
			final Bitmap nNumImg, final int nW, final int nH, final int nGab,
			final int nCenter, final int nBootom, final Bitmap nSlashImg,
			final int nM, final int nS, final int nSlashGab, final int nSlashH) {
		int tLength = nGab * 4 + nSlashGab * 2 + nSlashImg.getWidth();
		tLength /= 2;

		int tOffset = nGab;

		// Both branches leave tOffset at 2*nGab + nSlashGab, so the slash position does not depend
		// on whether minutes were padded.
		if (nM < 10) {
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nCenter - tLength
					+ tOffset, nBootom, 0);
			tOffset += nGab;
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nCenter - tLength
					+ tOffset, nBootom, nM);
			tOffset += nSlashGab;
		} else {
			DrawBitmapNumByRight(nC, nNumImg, nW, nH, nGab, nCenter - tLength
					+ nGab * 2, nBootom, nM);
			tOffset += nGab + nSlashGab;
		}

		DrawBitmapImage(nC, nSlashImg, nCenter - tLength + tOffset, nBootom
				- nSlashImg.getHeight() + nSlashH);
		tOffset += nSlashImg.getWidth() + nSlashGab;

		if (nS < 10) {
			DrawBitmapNumByLeft(nC, nNumImg, nW, nH, nGab, nCenter - tLength
					+ tOffset, nBootom, 0);
			tOffset += nGab;
			DrawBitmapNumByLeft(nC, nNumImg, nW, nH, nGab, nCenter - tLength
					+ tOffset, nBootom, nS);
		} else {
			DrawBitmapNumByLeft(nC, nNumImg, nW, nH, nGab, nCenter - tLength
					+ tOffset, nBootom, nS);
		}
	}

	/**
	 * Draws at least two digits: the tens part ends at posx and the units digit ends at posx +
	 * nGab. For 7 that is '0' then '7'; for 42, '4' then '2'; values of 100 or more draw num/10 as
	 * a longer run ending at posx.
	 */
	public static void DrawBitmapLevelNum(final Canvas nC,
			final Bitmap nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num) {

		if (num < 10)
			DrawBitmapNumByRight(nC, nImgNum, nW, nH, nGab, posx, posy, 0);
		else
			DrawBitmapNumByRight(nC, nImgNum, nW, nH, nGab, posx, posy, num / 10);

		DrawBitmapNumByRight(nC, nImgNum, nW, nH, nGab, posx + nGab, posy, num % 10);
	}

	/**
	 * UG_IMG counterpart of DrawBitmapNumByRightWithRight, drawing through UG.DrawFrame and
	 * UG.DrawImage instead of a Canvas; the layout arithmetic is the same.
	 */
	public static void DrawNumByRightWithRight(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		if (reNum > 0) {

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith, posy - nH, nW,
						(int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nImgWith.getWidth() - nGabWith,
					posy - nH, nW, 0);
		}
		UG.DrawImage(nImgWith, posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);

	}

	/**
	 * Prefix-left layout whose prefix is frame 0 of nImgWith treated as a grid of nW by nH cells,
	 * 10 per row, so the layout sums nW rather than the image's width. The digits are placed as in
	 * DrawNumByRightWithLeft and end at posx + nGabWith.
	 */
	public static void DrawNumByRightWithLeftZero(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nW + nGabWith;

		UG.DrawFrameEX(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nWithH, nW, nH, 10, 0);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() + nImgWith.getWidth() + nGabWith,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nImgWith.getWidth()
					+ nImgWith.getWidth() + nGabWith, posy - nH, nW, 0);
		}
	}

	/**
	 * 2가지 이미지 중간에 덧붙일 리소스가 있고 중간이미지에 유닛이 있을경우
	 * @param nImgNum
	 * @param nW
	 * @param nH
	 * @param nGab
	 * @param posx
	 * @param posy
	 * @param num
	 * @param nImgWith
	 * @param nGabWith
	 * @param nWithH
	 * @param nUnitImg
	 * @param nUnitGabWith
	 * @param nUnitWithH
	 */
	public static void DrawNumByRightWithRightWithUnit(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH, final UG_IMG nUnitImg,
			final int nUnitGabWith, final int nUnitWithH) {
		// Right-aligns digits before a suffix image and, after every fourth digit that still has
		// more digits to its left, inserts a marker from nUnitImg and shifts every later digit a
		// further 23 pixels left. For 123456 the digits 6, 5, 4 and 3 are drawn normally, a marker
		// (frame 0) goes to the left of the '3', and '2' and '1' move 23 pixels left.
		reNum = num;

		int dotnum = 0;
		int dottime = 0;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith - dottime * 23, posy
						- nH, nW, (int) ArrNum[i]);

				// 단위선이 그려져야함.
				int t_w = posx - (i + 1) * nGab - nImgWith.getWidth()
						- nGabWith - dottime * 23;
				dotnum++;
				// The reNum > 0 test stops a marker in front of the leading group, so 1234 gets
				// none while 12345 gets one; the marker frame is the count of markers drawn before
				// it, so successive groups use successive frames.
				if (dotnum == 4 && reNum > 0) {
					UG.DrawFrameEX(nUnitImg, t_w - 19, posy - 19 + nUnitWithH,
							19, 21, 3, dottime);
					dotnum = 0;
					dottime++;
				}

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nImgWith.getWidth() - nGabWith,
					posy - nH, nW, 0);
		}

		UG.DrawImage(nImgWith, posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);
	}

	/**
	 * 2가지 이미지 중간에 덧붙일 리소스가 있고 중간이미지에 유닛이 있을경우
	 * @param nImgNum
	 * @param nW
	 * @param nH
	 * @param nGab
	 * @param posx
	 * @param posy
	 * @param num
	 * @param nImgWith
	 * @param nGabWith
	 * @param nWithH
	 * @param nImgDot
	 * @param DnGabWith
	 * @param DnWithH
	 */
	public static void DrawNumByRightPlusDotWithRight(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH, final UG_IMG nImgDot,
			final int DnGabWith, final int DnWithH) {
		// Right-aligns digits before a suffix image and inserts an nImgDot separator after every
		// third digit, shifting each later digit left by the dot width times the separators drawn
		// so far. The separator is drawn only while reNum > 9, that is while at least two more
		// digits remain, so 12345 gets one after '345'.
		reNum = num;

		int dotnum = 0;
		int dottime = 0;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith - nImgDot.getWidth()
						* dottime, posy - nH, nW, (int) ArrNum[i]);
				dotnum++;

				// 단위선이 그려져야함.
				if (dotnum == 3 && reNum > 9) {
					UG.DrawImage(
							nImgDot,
							posx - (i + 1 + 1) * nGab - nImgDot.getWidth() * 2
									- DnGabWith - nImgDot.getWidth() * dottime,
							posy - nImgDot.getHeight() + DnWithH);
					dotnum = 0;
					dottime++;
				}

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nImgWith.getWidth() - nGabWith,
					posy - nH, nW, 0);
		}
		UG.DrawImage(nImgWith, posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);
	}

	/**
	 * Right-aligns digits before a suffix image and pads with leading zeros to at least four digit
	 * slots, slot k ending at posx - (k-1)*nGab - image width - nGabWith. For 42 the two missing
	 * slots 3 and 4 are filled, giving 0042; values of 1000 or more are drawn unpadded. The
	 * padding tests use the int cast of num.
	 */
	public static void DrawNumByRightPlusZeroWithRight(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;
		int t_num = (int) num;

		if (reNum > 0) {

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith, posy - nH, nW,
						(int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nImgWith.getWidth() - nGabWith,
					posy - nH, nW, 0);
		}
		UG.DrawImage(nImgWith, posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);

		// Zero fills all four slots with '0'.
		if (t_num == 0) {
			UG.DrawFrame(nImgNum, posx - nGab - nImgWith.getWidth() - nGabWith,
					posy - nH, nW, 0);
			UG.DrawFrame(nImgNum, posx - nGab * 2 - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
			UG.DrawFrame(nImgNum, posx - nGab * 3 - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
			UG.DrawFrame(nImgNum, posx - nGab * 4 - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
		}
		// 4자리까지 앞을 0으로 채운다.
		if (t_num < 10) {
			UG.DrawFrame(nImgNum, posx - nGab * 2 - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
			UG.DrawFrame(nImgNum, posx - nGab * 3 - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
			UG.DrawFrame(nImgNum, posx - nGab * 4 - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
		} else if (t_num > 9 && t_num < 100) {
			UG.DrawFrame(nImgNum, posx - nGab * 3 - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
			UG.DrawFrame(nImgNum, posx - nGab * 4 - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
		} else if (t_num > 99 && t_num < 1000) {
			UG.DrawFrame(nImgNum, posx - nGab * 4 - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
		}
	}

	/**
	 * UG_IMG counterpart of DrawBitmapNumByRightWithLeft: the prefix image starts at posx -
	 * tLength, and because the image-width terms cancel, digits end at posx + nGabWith.
	 */
	public static void DrawNumByRightWithLeft(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nImgWith.getWidth() + nGabWith;

		UG.DrawImage(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nWithH);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() + nImgWith.getWidth() + nGabWith,
						posy - nH, nW, (int) ArrNum[i]);
				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nImgWith.getWidth()
					+ nImgWith.getWidth() + nGabWith, posy - nH, nW, 0);
		}
	}

	/**
	 * Right-aligned digits with a suffix image and four-digit unit markers, as in
	 * DrawNumByRightWithRightWithUnit, plus a prefix image placed after the digits are drawn. The
	 * digit loop consumes reNum, so the count is taken again in a second pass.
	 */
	public static void DrawNumByRightWithLeftWithRightWithUnit(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nLImgWith, final int nLGabWith, final int nWithLH,
			final UG_IMG nRImgWith, final int nRGabWith, final int nWithRH,
			final UG_IMG nUnitImg, final int nUnitGabWith, final int nUnitWithH) {

		reNum = num;
		int dotnum = 0;
		int dottime = 0;
		if (reNum > 0) {

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nRImgWith.getWidth() - nRGabWith - dottime * 23, posy
						- nH, nW, (int) ArrNum[i]);
				// 단위선이 그려져야함.
				int t_w = posx - (i + 1) * nGab - nRImgWith.getWidth()
						- nRGabWith - dottime * 23;
				dotnum++;
				if (dotnum == 4 && reNum > 0) {
					UG.DrawFrameEX(nUnitImg, t_w - 19, posy - 19 + nUnitWithH,
							19, 21, 3, dottime);
					dotnum = 0;
					dottime++;
				}

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nRImgWith.getWidth()
					- nRGabWith, posy - nH, nW, 0);
		}
		UG.DrawImage(nRImgWith, posx - nRImgWith.getWidth(), posy
				- nRImgWith.getHeight() + nWithRH);

		// 왼쪽 이미지
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		// Adding dottime*23 moves the prefix left by the same shift the unit markers gave the
		// leading digits, keeping it clear of them.
		tLength = tOffset * nGab + nLImgWith.getWidth() + nLGabWith + dottime
				* 23;

		UG.DrawImage(nLImgWith, posx - tLength - nLImgWith.nWidth, posy
				- nLImgWith.getHeight() + nWithLH);
	}

	/**
	 * Draws digits with a two-frame right piece, a two-frame left piece and a plus image in front.
	 * Each side image is treated as a strip of frames half its nWidth wide: the right one shows
	 * frame 1 and the left one frame 0, both raised a little above posy.
	 */
	public static void DrawNumByRightWithLeftWithRightWithplus(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nLImgWith, final UG_IMG nRImgWith, final UG_IMG nPlus) {

		reNum = num;

		// Positive values run from just left of the right image, while zero is placed using half
		// the right image width and the plus width instead.
		if (reNum > 0) {

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nRImgWith.getWidth(), posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nRImgWith.getWidth() / 2
					- nPlus.getWidth(), posy - nH, nW, 0);
		}
		UG.DrawFrame(nRImgWith, posx - nRImgWith.getWidth() / 2, posy
				- nRImgWith.getHeight() - 2, nRImgWith.nWidth / 2, 1);

		// 왼쪽 이미지
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		// The left piece and the plus image are positioned from the digit count, so they move left
		// as the number grows.
		tLength = tOffset * nGab + nLImgWith.getWidth() / 2;

		UG.DrawFrame(nLImgWith, posx - tLength - nLImgWith.nWidth / 2
				- nPlus.getWidth() - 3, posy - nLImgWith.getHeight() - 2,
				nLImgWith.nWidth / 2, 0);
		UG.DrawImage(nPlus, posx - tLength - nLImgWith.nWidth / 2
				- nPlus.getWidth(), posy - nPlus.getHeight() - 5);// +이미지
	}

	/**
	 * UG_IMG counterpart of DrawBitmapNumByRightWithLeftFrame: a strip frame of nFrameWidth sits
	 * at posx - tLength and digits end at posx + nGabWith.
	 */
	public static void DrawNumByRightWithLeftFrame(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nPosH, final int nWithFrame,
			final int nFrameWidth) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nFrameWidth + nGabWith;

		UG.DrawFrame(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nPosH, nFrameWidth, nWithFrame);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + nGabWith, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + nGabWith, posy - nH, nW, 0);
		}
	}

	/**
	 * Same layout as DrawNumByRightWithLeftFrame, with the digits drawn in the r, g, b colour. The
	 * prefix frame is drawn before UG.SetColor, so only the digit draws fall between SetColor and
	 * SetColorDefault.
	 */
	public static void DrawNumByRightWithLeftFrameWithRGB(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nPosH, final int nWithFrame,
			final int nFrameWidth, final int r, final int g, final int b) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nFrameWidth + nGabWith;

		UG.DrawFrame(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nPosH, nFrameWidth, nWithFrame);

		reNum = num;

		UG.SetColor(r, g, b);

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + nGabWith, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + nGabWith, posy - nH, nW, 0);
		}
		// Restores the default colour so the tint does not carry into whatever the caller draws
		// next.
		UG.SetColorDefault();
	}

	/**
	 * Same behaviour as DrawNumByRightWithLeftFrameWithRGB: prefix frame first, then tinted
	 * digits, then the default colour restored.
	 */
	public static void DrawNumByRightWithLeftFrame(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,final int nGabWith,
			final int nPosH, final int nWithFrame, final int nFrameWidth, final int r,
			final int g, final int b) {

		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nFrameWidth + nGabWith;

		UG.DrawFrame(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nPosH, nFrameWidth, nWithFrame);

		reNum = num;

		UG.SetColor(r, g, b);

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + nGabWith, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + nGabWith, posy - nH, nW, 0);
		}
		UG.SetColorDefault();
	}

	/**
	 * UG_IMG counterpart of DrawBitmapNumByCenterWithRight: digits and suffix are shifted right by
	 * half their combined width so the block is centred on posx.
	 */
	public static void DrawNumByCenterWithRight(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = (tOffset * nGab + nImgWith.getWidth() + nGabWith) / 2;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith + tLength, posy - nH,
						nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nImgWith.getWidth()
					- nGabWith + tLength, posy - nH, nW, 0);
		}
		UG.DrawImage(nImgWith, tLength + posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);
	}

	/**
	 * Centred digits plus a suffix taken from a grid of nimgW by nimgH cells, n_imgFramenum per
	 * row, cell n_num. The centring width uses nImgWith's full width, and the cell's right edge is
	 * placed at posx + tLength.
	 */
	public static void DrawNumByCenterWithRightFrame(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH, final int nimgW,
			final int nimgH, final int n_imgFramenum, final int n_num) {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = (tOffset * nGab + nImgWith.getWidth() + nGabWith) / 2;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith + tLength, posy - nH,
						nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - nImgWith.getWidth()
					- nGabWith + tLength, posy - nH, nW, 0);
		}

		UG.DrawFrameEX(nImgWith, tLength + posx - nimgW, posy - nimgH
				+ nWithH, nimgW, nimgH, n_imgFramenum, n_num);
	}

	/**
	 * UG_IMG right-aligned number, also the building block of the time and level helpers: digit k
	 * ends at posx - k*nGab and zero or a negative value draws one '0'.
	 */
	public static void DrawNumByRight(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final long num) {
		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab, posy - nH, nW,
						(int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab, posy - nH, nW, 0);
		}
	}

	public static void DrawNumByRight(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final int num) {
		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab, posy - nH, nW,
						(int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab, posy - nH, nW, 0);
		}
	}

	/**
	 * UG_IMG left-aligned number starting at posx, used by every centred composite for the digit
	 * run. It rewrites tLength, tOffset and i, so callers must read those fields before calling
	 * it.
	 */
	public static void DrawNumByLeft(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final long num) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
	}

	/**
	 * Left-aligned digits drawn at a scale, with spacing nGab*scale. For 3 digits, nGab 10, scale
	 * 1.5 and posx 100, tLength is 45 and the digits land at 130, 115 and 100; y uses posy -
	 * nH*scale so scaled bottoms stay at posy.
	 */
	public static void DrawNumByLeftScale(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final long num, final float scale) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = (int) (tOffset * nGab * scale);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrameScale(nImgNum, (int) (posx - (i + 1)
						* (nGab * scale) + tLength), (int) (posy - nH * scale),
						nW, (int) ArrNum[i], scale, scale);

				i++;
			}
		} else {
			UG.screenDrawFrameScale(nImgNum, (int) (posx - nGab * scale
					+ tLength), (int) (posy - nH * scale), nW, 0, scale, scale);
		}
	}

	/**
	 * Left-aligned screen number that always shows at least two digits. A value under 10 has its
	 * digits moved one nGab right and a '0' drawn at the original start: for 7 at posx 50 with
	 * nGab 10, '7' goes to 60 and '0' to 50.
	 */
	public static void DrawScreenNumByLeftWithZero(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx_,
			final int posy, final long num) {
		reNum = num;

		tOffset = 0;
		boolean t_zero = false;
		if (reNum < 10)
			t_zero = true;
		
		int t_postx = posx_;
		int posx = posx_;
		if (t_zero)
			posx += nGab;

		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
		if (t_zero)
			UG.screenDrawFrame(nImgNum, t_postx - nGab + tLength, posy - nH, nW, 0);
	}

	/**
	 * Left-aligned number drawn through the screen routine in the R, G, B colour; the colour is
	 * set before measuring and reset after the last digit.
	 */
	public static void DrawNumByLeftWithRGB(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, int R, int G, int B) {
		reNum = num;

		tOffset = 0;
		UG.SetColor(R, G, B);

		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
		
		UG.SetColorDefault();
	}

	/**
	 * Int overload of the left-aligned UG_IMG routine.
	 */
	public static void DrawNumByLeft(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final int num) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
	}

	/**
	 * UG_IMG counterpart of DrawBitmapNumByLeftWithRight: digits start at posx and the suffix
	 * starts at posx + digits*nGab + nGabWith. With 42, nGab 10, posx 100, width 16 and gap 4 the
	 * digits cover 100 to 120 and the suffix starts at 124.
	 */
	public static void DrawNumByLeftWithRight(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final int num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab + nImgWith.getWidth() + nGabWith;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength
						- nImgWith.getWidth() - nGabWith, posy - nH, nW,
						(int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + tLength
					- nImgWith.getWidth() - nGabWith, posy - nH, nW, 0);
		}
		UG.DrawImage(nImgWith, tLength + posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);
	}

	/**
	 * UG_IMG centred number, handled exactly like DrawBitmapNumByCenter: negatives drawn by their
	 * magnitude, zero centred with nW/2.
	 */
	public static void DrawNumByCenter(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final long num) {
		reNum = num;

		tOffset = 0;

		if (num < 0)
			reNum *= -1;

		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		tLength = tOffset * nGab / 2;

		reNum = num;
		if (num < 0)
			reNum *= -1;

		if (num > 0) {// 양수

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}

		} else if (num == 0) {
			UG.DrawFrame(nImgNum, posx - nW / 2, posy - nH, nW, 0);
		} else {

			// 1. 숫자를 배열에 저장한다.
			int i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		}

	}

	public static void DrawNumByCenter(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final int num) {
		reNum = num;
		tOffset = 0;

		if (num < 0)
			reNum *= -1;

		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		tLength = tOffset * nGab / 2;

		reNum = num;
		if (num < 0)
			reNum *= -1;

		if (num > 0) {// 양수

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}

		} else if (num == 0) {
			UG.DrawFrame(nImgNum, posx - nW / 2, posy - nH, nW, 0);
		} else {

			// 1. 숫자를 배열에 저장한다.
			int i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		}

	}

	/**
	 * Centred number whose sprites are drawn scaled, while the spacing nGab, the vertical offset
	 * nH and the centring width stay unscaled.
	 */
	public static void DrawNumByCenterWithScale(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final float scalx, final float scaly, final int num) {
		reNum = num;
		tOffset = 0;

		if (num < 0)
			reNum *= -1;

		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		tLength = tOffset * nGab / 2;

		reNum = num;
		if (num < 0)
			reNum *= -1;

		if (num > 0) {// 양수

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrameScale(nImgNum, tLength + (posx - (i + 1) * nGab),
						posy - nH, nW, (int) ArrNum[i], scalx, scaly);

				i++;
			}

		} else if (num == 0) {
			UG.DrawFrameScale(nImgNum, posx - nW / 2, posy - nH, nW, 0, scalx,
					scaly);
		} else {

			// 1. 숫자를 배열에 저장한다.
			int i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrameScale(nImgNum, tLength + (posx - (i + 1) * nGab),
						posy - nH, nW, (int) ArrNum[i], scalx, scaly);

				i++;
			}
		}
	}

	/**
	 * Centres a strip frame of width nFrameW and the digits as one block, the frame starting half
	 * the total width left of posx and the left-aligned digits following after nGabWith.
	 */
	public static void DrawNumByCenterWithLeftFrame(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nFrameW, final int nFrameIndex, final int nGabWith,
			final int nWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nFrameW + nGabWith;

		UG.DrawFrame(nImgWith, posx - tLength / 2, posy - nImgWith.getHeight()
				+ nWithH, nFrameW, nFrameIndex);

		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2 + nFrameW
				+ nGabWith, posy, num);
	}

	/**
	 * Same as DrawNumByCenterWithLeftFrame, but only the digit call is wrapped in SetColor and
	 * SetColorDefault, so the tint covers just the digits.
	 */
	public static void DrawNumByCenterWithLeftFrameRGB(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nFrameW, final int nFrameIndex, final int nGabWith,
			final int nWithH, final int R, final int G, final int B) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nFrameW + nGabWith;

		UG.DrawFrame(nImgWith, posx - tLength / 2, posy - nImgWith.getHeight()
				+ nWithH, nFrameW, nFrameIndex);

		UG.SetColor(R, G, B);
		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2 + nFrameW
				+ nGabWith, posy, num);
		UG.SetColorDefault();
	}

	/**
	 * Centred block whose prefix is cell nFrameIndex of a grid of nFrameW by nFrameH cells,
	 * nFrameCol per row; the vertical placement uses the cell height rather than the whole image
	 * height.
	 */
	public static void DrawNumByCenterWithLeftFrameEX(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nFrameW, final int nFrameH, final int nFrameCol,
			final int nFrameIndex, final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nFrameW + nGabWith;

		UG.DrawFrameEX(nImgWith, posx - tLength / 2, posy - nFrameH + nWithH,
				nFrameW, nFrameH, nFrameCol, nFrameIndex);

		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2 + nFrameW
				+ nGabWith, posy, num);
	}

	/**
	 * Grid-cell prefix as in DrawNumByCenterWithLeftFrameEX, with the digits alone tinted.
	 */
	public static void DrawNumByCenterWithLeftFrameEXRGB(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nFrameW, final int nFrameH, final int nFrameCol,
			final int nFrameIndex, final int nGabWith, final int nWithH,
			final int r, final int g, final int b) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nFrameW + nGabWith;

		UG.DrawFrameEX(nImgWith, posx - tLength / 2, posy - nFrameH + nWithH,
				nFrameW, nFrameH, nFrameCol, nFrameIndex);
		UG.SetColor(r, g, b);
		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2 + nFrameW
				+ nGabWith, posy, num);
		UG.SetColorDefault();
	}

	/**
	 * UG_IMG counterpart of DrawBitmapNumByCenterWithLeft: prefix image and left-aligned digits
	 * centred together on posx.
	 */
	public static void DrawNumByCenterWithLeft(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nImgWith.getWidth() + nGabWith;
		UG.DrawImage(nImgWith, posx - tLength / 2, posy - nImgWith.getHeight()
				+ nWithH);

		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nImgWith.getWidth() + nGabWith, posy, num);
	}

	/**
	 * UG_IMG counterpart of DrawBitmapNumByCenterWithLeftRight, with the same layout, worked
	 * example and one-slot rule for zero and negatives.
	 */
	public static void DrawNumByCenterWithLeftRight(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWithF,
			final int nGabWithF, final int nWithFH, final UG_IMG nImgWithB,
			final int nGabWithB, final int nWithBH) {
		reNum = num;

		tOffset = 0;
		if (reNum > 0) {
			i = 0;
			while (reNum > 0) {
				reNum /= 10;
				tOffset++;
				i++;
			}
		} else
			tOffset = 1;

		tLength = tOffset * nGab;
		tLength += nImgWithF.getWidth() + nGabWithF + nImgWithB.getWidth()
				+ nGabWithB;
		UG.DrawImage(nImgWithF, posx - tLength / 2, posy
				- nImgWithF.getHeight() + nWithFH);
		UG.DrawImage(nImgWithB, posx - tLength / 2 + nImgWithF.getWidth()
				+ nGabWithF + tOffset * nGab + nGabWithB, posy
				- nImgWithB.getHeight() + nWithBH);
		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nImgWithF.getWidth() + nGabWithF, posy, num);
	}

	/**
	 * UG_IMG counterpart of the frame-on-both-sides centred layout; a side with frame width 0 or
	 * less is skipped but its gap still counts.
	 */
	public static void DrawNumByCenterWithLeftFrameRightFrame(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nImgWithF, final int nGabWithF, final int nWithFH,
			final int nFrameF, final int nFrameFW, final UG_IMG nImgWithB,
			final int nGabWithB, final int nWithBH, final int nFrameB,
			final int nFrameBW) {
		reNum = num;

		tOffset = 0;
		if (reNum > 0) {
			i = 0;
			while (reNum > 0) {
				reNum /= 10;
				tOffset++;
				i++;
			}
		} else
			tOffset = 1;

		tLength = tOffset * nGab;
		tLength += nFrameFW + nGabWithF + nFrameBW + nGabWithB;
		if (nFrameFW > 0)
			UG.DrawFrame(nImgWithF, posx - tLength / 2, posy
					- nImgWithF.getHeight() + nWithFH, nFrameFW, nFrameF);
		if (nFrameBW > 0)
			UG.DrawFrame(nImgWithB, posx - tLength / 2 + nFrameFW + nGabWithF
					+ tOffset * nGab + nGabWithB, posy - nImgWithB.getHeight()
					+ nWithBH, nFrameBW, nFrameB);
		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2 + nFrameFW
				+ nGabWithF, posy, num);

	}

	/**
	 * UG_IMG counterpart of DrawBitmapTime: groups nTime%100, (nTime/1000)%60 and (nTime/1000)/60
	 * from right to left, the first two zero-padded to two digits.
	 */
	public static void DrawTime(final UG_IMG nNumImg, final int nW,
			final int nH, final int nGab, final int nRight, final int nBootom,
			final UG_IMG nSlashImg, final long nTime, final int nTimeGab,
			final int nSlashGab) {

		long ttTime = nTime;

		if (ttTime % 100 < 10) {
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 0 - nGab,
					nBootom, 0);
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 0,
					nBootom, ttTime % 100);
		} else {
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 0,
					nBootom, ttTime % 100);
		}

		UG.DrawImage(nSlashImg, nRight - nSlashGab - nTimeGab * 0, nBootom - 18);

		ttTime /= 1000;

		if (ttTime % 60 < 10) {
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 1 - nGab,
					nBootom, 0);
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 1,
					nBootom, ttTime % 60);
		} else {
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 1,
					nBootom, ttTime % 60);
		}

		UG.DrawImage(nSlashImg, nRight - nSlashGab - nTimeGab * 1, nBootom - 18);

		long ttTime1 = ttTime / 60;

		DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 2, nBootom,
				ttTime1);
	}

	/**
	 * Draws three groups taken by repeated division by 60, right to left: nTime%60, (nTime/60)%60
	 * and nTime/3600. For 3725 that is 05, 02 and 1; the first two groups are padded to two digits
	 * and the last is not.
	 */
	public static void DrawTimeSMH(final UG_IMG nNumImg, final int nW,
			final int nH, final int nGab, final int nRight, final int nBootom,
			final UG_IMG nSlashImg, final long nTime, final int nTimeGab,
			final int nSlashGab) {

		long ttTime = nTime;

		// 초
		if (ttTime % 60 < 10) {
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 0 - nGab,
					nBootom, 0);
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 0,
					nBootom, ttTime % 60);
		} else {
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 0,
					nBootom, ttTime % 60);
		}

		UG.DrawImage(nSlashImg, nRight - nSlashGab - nTimeGab * 0, nBootom - 18);

		ttTime /= 60;

		if (ttTime % 60 < 10) { // 분
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 1 - nGab,
					nBootom, 0);
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 1,
					nBootom, ttTime % 60);
		} else {
			DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 1,
					nBootom, ttTime % 60);
		}

		UG.DrawImage(nSlashImg, nRight - nSlashGab - nTimeGab * 1, nBootom - 18);

		long ttTime1 = ttTime / 60;

		DrawNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 2, nBootom,
				ttTime1);

	}

	/**
	 * UG_IMG counterpart of DrawBitmapTimeShot, with the same centring arithmetic and worked
	 * example.
	 */
	public static void DrawTimeShot(final UG_IMG nNumImg, final int nW,
			final int nH, final int nGab, final int nCenter, final int nBootom,
			final UG_IMG nSlashImg, final int nM, final int nS,
			final int nSlashGab, final int nSlashH) {
		int tLength = nGab * 4 + nSlashGab * 2 + nSlashImg.getWidth();
		tLength /= 2;

		int tOffset = nGab;

		if (nM < 10) {
			DrawNumByRight(nNumImg, nW, nH, nGab, nCenter - tLength + tOffset,
					nBootom, 0);
			tOffset += nGab;
			DrawNumByRight(nNumImg, nW, nH, nGab, nCenter - tLength + tOffset,
					nBootom, nM);
			tOffset += nSlashGab;
		} else {
			DrawNumByRight(nNumImg, nW, nH, nGab, nCenter - tLength + nGab * 2,
					nBootom, nM);
			tOffset += nGab + nSlashGab;
		}

		UG.DrawImage(nSlashImg, nCenter - tLength + tOffset, nBootom
				- nSlashImg.getHeight() + nSlashH);
		tOffset += nSlashImg.getWidth() + nSlashGab;

		if (nS < 10) {
			DrawNumByLeft(nNumImg, nW, nH, nGab, nCenter - tLength + tOffset,
					nBootom, 0);
			tOffset += nGab;
			DrawNumByLeft(nNumImg, nW, nH, nGab, nCenter - tLength + tOffset,
					nBootom, nS);
		} else {
			DrawNumByLeft(nNumImg, nW, nH, nGab, nCenter - tLength + tOffset,
					nBootom, nS);
		}

	}

	/**
	 * UG_IMG counterpart of DrawBitmapLevelNum: at least two digits, tens ending at posx and units
	 * at posx + nGab.
	 */
	public static void DrawLevelNum(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final long num) {

		if (num < 10)
			DrawNumByRight(nImgNum, nW, nH, nGab, posx, posy, 0);
		else
			DrawNumByRight(nImgNum, nW, nH, nGab, posx, posy, num / 10);

		DrawNumByRight(nImgNum, nW, nH, nGab, posx + nGab, posy, num % 10);
	}

	/**
	 * Screen-space counterpart of DrawNumByRightWithRight; only the UG routines called differ.
	 */
	public static void DrawScreenNumByRightWithRight(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		if (reNum > 0) {

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith, posy - nH, nW,
						(int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab - nImgWith.getWidth()
					- nGabWith, posy - nH, nW, 0);
		}
		UG.screenDrawImage(nImgWith, posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);

	}

	/**
	 * Screen-space counterpart of DrawNumByRightWithLeft, with digits ending at posx + nGabWith.
	 */
	public static void DrawScreenNumByRightWithLeft(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nImgWith.getWidth() + nGabWith;

		UG.screenDrawImage(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nWithH);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() + nImgWith.getWidth() + nGabWith,
						posy - nH, nW, (int) ArrNum[i]);
				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab - nImgWith.getWidth()
					+ nImgWith.getWidth() + nGabWith, posy - nH, nW, 0);
		}
	}

	/**
	 * Screen-space counterpart of DrawNumByRightWithLeftFrame.
	 */
	public static void DrawScreenNumByRightWithLeftFrame(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nPosH, final int nWithFrame,
			final int nFrameWidth) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nFrameWidth + nGabWith;

		UG.screenDrawFrame(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nPosH, nFrameWidth, nWithFrame);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + nGabWith,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab + nGabWith, posy - nH, nW, 0);
		}
	}

	/**
	 * Screen-space version of the tinted prefix-frame layout; the frame is drawn before
	 * UG.SetColor and only the digits are tinted.
	 */
	public static void DrawScreenNumByRightWithLeftFrameRGB(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nImgWith, final int nGabWith, final int nPosH,
			final int nWithFrame, final int nFrameWidth, final int r,
			final int g, final int b) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nFrameWidth + nGabWith;

		UG.screenDrawFrame(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nPosH, nFrameWidth, nWithFrame);

		reNum = num;

		UG.SetColor(r, g, b);

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + nGabWith,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab + nGabWith, posy - nH, nW, 0);
		}
		UG.SetColorDefault();
	}

	/**
	 * Screen-space counterpart of DrawNumByCenterWithRight, centring digits and suffix together on
	 * posx.
	 */
	public static void DrawScreenNumByCenterWithRight(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;
		tOffset = 0;
		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = (tOffset * nGab + nImgWith.getWidth() + nGabWith) / 2;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith + tLength, posy - nH,
						nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab - nImgWith.getWidth()
					- nGabWith + tLength, posy - nH, nW, 0);
		}
		UG.screenDrawImage(nImgWith, tLength + posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);
	}

	/**
	 * Screen-space right-aligned number, used by the screen time and level helpers.
	 */
	public static void DrawScreenNumByRight(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final long num) {
		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab, posy - nH,
						nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab, posy - nH, nW, 0);
		}
	}

	/**
	 * Int overload of the screen-space right-aligned number.
	 */
	public static void DrawScreenNumByRight(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final int num) {
		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab, posy - nH,
						nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab, posy - nH, nW, 0);
		}
	}

	/**
	 * Screen-space left-aligned number, the digit step of the screen centred composites; it
	 * rewrites the shared tLength, tOffset and i.
	 */
	public static void DrawScreenNumByLeft(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final long num) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
	}

	/**
	 * Int overload of the screen-space left-aligned number.
	 */
	public static void DrawScreenNumByLeft(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final int num) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
	}

	/**
	 * Screen-space counterpart of DrawNumByLeftWithRight.
	 */
	public static void DrawScreenNumByLeftWithRight(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final int num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab + nImgWith.getWidth() + nGabWith;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength
						- nImgWith.getWidth() - nGabWith, posy - nH, nW,
						(int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab + tLength
					- nImgWith.getWidth() - nGabWith, posy - nH, nW, 0);
		}
		UG.screenDrawImage(nImgWith, tLength + posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);
	}

	/**
	 * Screen-space centred number, with magnitude handling for negatives and nW/2 centring for
	 * zero.
	 */
	public static void DrawScreenNumByCenter(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final long num) {
		reNum = num;

		tOffset = 0;

		if (num < 0)
			reNum *= -1;

		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		tLength = tOffset * nGab / 2;

		reNum = num;
		if (num < 0)
			reNum *= -1;

		if (num > 0) {// 양수

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}

		} else if (num == 0) {
			UG.screenDrawFrame(nImgNum, posx - nW / 2, posy - nH, nW, 0);
		} else {

			// 1. 숫자를 배열에 저장한다.
			int i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		}

	}

	/**
	 * Int overload of the screen-space centred number.
	 */
	public static void DrawScreenNumByCenter(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final int num) {
		reNum = num;
		tOffset = 0;

		if (num < 0)
			reNum *= -1;

		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		tLength = tOffset * nGab / 2;

		reNum = num;
		if (num < 0)
			reNum *= -1;

		if (num > 0) {// 양수

			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}

		} else if (num == 0) {
			UG.screenDrawFrame(nImgNum, posx - nW / 2, posy - nH, nW, 0);
		} else {

			// 1. 숫자를 배열에 저장한다.
			int i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		}

	}

	/**
	 * Screen-space counterpart of DrawNumByCenterWithLeft.
	 */
	public static void DrawScreenNumByCenterWithLeft(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nImgWith.getWidth() + nGabWith;
		UG.screenDrawImage(nImgWith, posx - tLength / 2, posy
				- nImgWith.getHeight() + nWithH);

		DrawScreenNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nImgWith.getWidth() + nGabWith, posy, num);
	}

	/**
	 * Screen-space centred block with a strip-frame prefix of width nimgWidth.
	 */
	public static void DrawScreenNumByCenterWithLeftFrame(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH, final int nimgWidth,
			final int nimgWithIndex) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nimgWidth + nGabWith;

		UG.screenDrawFrame(nImgWith, posx - tLength / 2, posy
				- nImgWith.getHeight() + nWithH, nimgWidth, nimgWithIndex);

		DrawScreenNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nimgWidth + nGabWith, posy, num);
	}

	/**
	 * Screen-space centred block whose prefix is grid cell nimgWithIndex of nimgWidth by nimghigh
	 * cells, col per row.
	 */
	public static void DrawScreenNumByCenterWithLeftFrameEX(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nImgWith, final int nGabWith, final int nWithH,
			final int nimgWidth, final int nimghigh, final int col,
			final int nimgWithIndex) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nimgWidth + nGabWith;

		UG.screenDrawFrameEX(nImgWith, posx - tLength / 2, posy - nimghigh
				+ nWithH, nimgWidth, nimghigh, col, nimgWithIndex);

		DrawScreenNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nimgWidth + nGabWith, posy, num);
	}

	/**
	 * Grid-cell prefix as in DrawScreenNumByCenterWithLeftFrameEX, with only the digits tinted.
	 */
	public static void DrawScreenNumByCenterWithLeftFrameEXRGB(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nImgWith, final int nGabWith, final int nWithH,
			final int nimgWidth, final int nimghigh, final int col,
			final int nimgWithIndex, final int r, final int g, final int b) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nimgWidth + nGabWith;

		UG.screenDrawFrameEX(nImgWith, posx - tLength / 2, posy - nimghigh
				+ nWithH, nimgWidth, nimghigh, col, nimgWithIndex);
		UG.SetColor(r, g, b);
		DrawScreenNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nimgWidth + nGabWith, posy, num);
		UG.SetColorDefault();
	}

	/**
	 * Screen-space counterpart of DrawNumByCenterWithLeftRight.
	 */
	public static void DrawScreenNumByCenterWithLeftRight(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nImgWithF, final int nGabWithF, final int nWithFH,
			final UG_IMG nImgWithB, final int nGabWithB, final int nWithBH) {
		reNum = num;

		tOffset = 0;
		if (reNum > 0) {
			i = 0;
			while (reNum > 0) {
				reNum /= 10;
				tOffset++;
				i++;
			}
		} else
			tOffset = 1;

		tLength = tOffset * nGab;
		tLength += nImgWithF.getWidth() + nGabWithF + nImgWithB.getWidth()
				+ nGabWithB;
		UG.screenDrawImage(nImgWithF, posx - tLength / 2, posy
				- nImgWithF.getHeight() + nWithFH);
		UG.screenDrawImage(nImgWithB, posx - tLength / 2 + nImgWithF.getWidth()
				+ nGabWithF + tOffset * nGab + nGabWithB, posy
				- nImgWithB.getHeight() + nWithBH);
		DrawScreenNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nImgWithF.getWidth() + nGabWithF, posy, num);
	}

	/**
	 * Screen-space counterpart of DrawNumByCenterWithLeftFrameRightFrame; a side with frame width
	 * 0 or less is skipped.
	 */
	public static void DrawScreenNumByCenterWithLeftFrameRightFrame(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nImgWithF, final int nGabWithF, final int nWithFH,
			final int nFrameF, final int nFrameFW, final UG_IMG nImgWithB,
			final int nGabWithB, final int nWithBH, final int nFrameB,
			final int nFrameBW) {
		reNum = num;

		tOffset = 0;
		if (reNum > 0) {
			i = 0;
			while (reNum > 0) {
				reNum /= 10;
				tOffset++;
				i++;
			}
		} else
			tOffset = 1;

		tLength = tOffset * nGab;
		tLength += nFrameFW + nGabWithF + nFrameBW + nGabWithB;
		if (nFrameFW > 0)
			UG.screenDrawFrame(nImgWithF, posx - tLength / 2, posy
					- nImgWithF.getHeight() + nWithFH, nFrameFW, nFrameF);
		if (nFrameBW > 0)
			UG.screenDrawFrame(nImgWithB, posx - tLength / 2 + nFrameFW
					+ nGabWithF + tOffset * nGab + nGabWithB, posy
					- nImgWithB.getHeight() + nWithBH, nFrameBW, nFrameB);
		DrawScreenNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nFrameFW + nGabWithF, posy, num);

	}

	/**
	 * Screen-space counterpart of DrawTime.
	 */
	public static void DrawScreenTime(final UG_IMG nNumImg, final int nW,
			final int nH, final int nGab, final int nRight, final int nBootom,
			final UG_IMG nSlashImg, final long nTime, final int nTimeGab,
			final int nSlashGab) {

		long ttTime = nTime;

		if (ttTime % 100 < 10) {
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 0
					- nGab, nBootom, 0);
			DrawScreenNumByRight(nNumImg, nW, nH, nGab,
					nRight - nTimeGab * 0, nBootom, ttTime % 100);
		} else {
			DrawScreenNumByRight(nNumImg, nW, nH, nGab,
					nRight - nTimeGab * 0, nBootom, ttTime % 100);
		}

		UG.screenDrawImage(nSlashImg, nRight - nSlashGab - nTimeGab * 0,
				nBootom - 18);

		ttTime /= 1000;

		if (ttTime % 60 < 10) {
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 1
					- nGab, nBootom, 0);
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab
					* 1, nBootom, ttTime % 60);
		} else {
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab
					* 1, nBootom, ttTime % 60);
		}

		UG.screenDrawImage(nSlashImg, nRight - nSlashGab - nTimeGab * 1,
				nBootom - 18);

		long ttTime1 = ttTime / 60;

		DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight - nTimeGab * 2,
				nBootom, ttTime1);
	}

	/**
	 * Centred time with an optional hour group that widens the block when nHour > 0. With hours 1,
	 * minutes 5, seconds 9, nGab and nW 10, nSlashGab 2, slash width 6 and nCenter 200, tLength is
	 * 35: '1' ends at 175, a slash covers 177 to 183, minutes '05' cover 185 to 205, a slash 207
	 * to 213, and seconds '09' run from 215 to 235.
	 */
	public static void DrawScreenTimeShot(final UG_IMG nNumImg, final int nW,
			final int nH, final int nGab, final int nCenter, final int nBootom,
			final UG_IMG nSlashImg, final int nHour,final int nM, final int nS,
			final int nSlashGab, final int nSlashH) {

		int tLength = nGab * 4 + nSlashGab * 2 + nSlashImg.getWidth();
		if (nHour > 0)
			tLength += nSlashGab * 2 + nGab + nSlashImg.getWidth();
		tLength /= 2;

		int tOffset = nGab;
		
		if (nHour > 0) {
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nCenter - tLength+ tOffset,
					nBootom, nHour);
			tOffset += nSlashGab;
			UG.screenDrawImage(nSlashImg, nCenter - tLength + tOffset, nBootom
					- nSlashImg.getHeight() + nSlashH);
			tOffset += nSlashImg.getWidth() + nW + nSlashGab;
		}

		if (nM < 10) {
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nCenter - tLength+ tOffset,
					nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nCenter - tLength+ tOffset,
					nBootom, nM);
			tOffset += nSlashGab;
		} else {
			// Two-digit minutes end one nGab past the current offset and advance it by nW, which
			// matches the padded branch when nW equals nGab.
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nCenter - tLength
					+ tOffset + nGab, nBootom, nM);
			tOffset += nW + nSlashGab;
		}

		UG.screenDrawImage(nSlashImg, nCenter - tLength + tOffset, nBootom
				- nSlashImg.getHeight() + nSlashH);
		tOffset += nSlashImg.getWidth() + nSlashGab;

		if (nS < 10) {
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nCenter - tLength+ tOffset,
					nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nCenter - tLength+ tOffset,
					nBootom, nS);
		} else {
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nCenter - tLength+ tOffset,
					nBootom, nS);
		}

	}
	
	
	/**
	 * 오른쪽값 기준 시간 표시
	 * @param nNumImg
	 * @param nW
	 * @param nH
	 * @param nGab
	 * @param nRight
	 * @param nBootom
	 * @param nSlashImg
	 * @param nHour
	 * @param nM
	 * @param nS
	 * @param nSlashGab
	 * @param nSlashH
	 */
	public static void DrawScreenTimeShotByRight(final UG_IMG nNumImg, final int nW,
			final int nH, final int nGab, final int nRight, final int nBootom,
			final UG_IMG nSlashImg, final int nHour,final int nM, final int nS,
			final int nSlashGab, final int nSlashH) {

		// Same groups as DrawScreenTimeShot but anchored by the right edge: tLength is the full,
		// unhalved width and drawing starts at nRight - tLength. Without hours, using nGab 10,
		// nSlashGab 2 and slash width 6, tLength is 50, minutes cover nRight-50 to nRight-30, the
		// slash nRight-28 to nRight-22, and seconds end exactly at nRight.
		int tLength = nGab * 4 + nSlashGab * 2 + nSlashImg.getWidth();
		if (nHour > 0)
			tLength += nSlashGab * 2 + nGab + nSlashImg.getWidth();

		int tOffset = nGab;
		
		if (nHour > 0) {
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight - tLength+ tOffset,
					nBootom, nHour);
			tOffset += nSlashGab;
			UG.screenDrawImage(nSlashImg, nRight - tLength + tOffset, nBootom
					- nSlashImg.getHeight() + nSlashH);
			tOffset += nSlashImg.getWidth() + nGab + nSlashGab;
		}

		if (nM < 10) {
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight - tLength+ tOffset,
					nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight - tLength+ tOffset,
					nBootom, nM);
			tOffset += nSlashGab;
		} else {
			DrawScreenNumByRight(nNumImg, nW, nH, nGab, nRight - tLength
					+ tOffset + nGab, nBootom, nM);
			tOffset += nGab + nSlashGab;
		}

		UG.screenDrawImage(nSlashImg, nRight - tLength + tOffset, nBootom
				- nSlashImg.getHeight() + nSlashH);
		tOffset += nSlashImg.getWidth() + nSlashGab;

		if (nS < 10) {
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nRight - tLength+ tOffset,
					nBootom, 0);
			tOffset += nGab;
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nRight - tLength+ tOffset,
					nBootom, nS);
		} else {
			DrawScreenNumByLeft(nNumImg, nW, nH, nGab, nRight - tLength+ tOffset,
					nBootom, nS);
		}

	}

	/**
	 * Screen-space counterpart of DrawLevelNum.
	 */
	public static void DrawScreenLevelNum(final UG_IMG nImgNum, final int nW,
			final int nH, final int nGab, final int posx, final int posy,
			final long num) {

		if (num < 10)
			DrawScreenNumByRight(nImgNum, nW, nH, nGab, posx, posy, 0);
		else
			DrawScreenNumByRight(nImgNum, nW, nH, nGab, posx, posy, num / 10);

		DrawScreenNumByRight(nImgNum, nW, nH, nGab, posx + nGab, posy, num % 10);
	}

	/**
	 * Draws an image at (posx + withW, posy + withH) and left-aligns the digits at posx; withW and
	 * withH act as plain offsets, and the digit placement depends only on the second digit count.
	 */
	public static void DrawNumByLeftWithLeft(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG withn,
			final int withW, final int withH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += withn.getWidth() + withH;
		UG.DrawImage(withn, posx + withW, posy + withH);

		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
	}

	/**
	 * Draws a strip frame at posx + nGabWith and left-aligned digits that begin at posx +
	 * nFrameWidth, because nFrameWidth is folded into the tLength that shifts every digit.
	 */
	public static void DrawNumByLeftWithLeftFrame(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nPosH, final int nWithFrame,
			final int nFrameWidth) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += nGabWith + nPosH;

		UG.DrawFrame(nImgWith, posx + nGabWith, posy - nImgWith.getHeight()
				+ nPosH, nFrameWidth, nWithFrame);

		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab + nFrameWidth;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
	}

	/**
	 * Draws grid cell nFrameIndex of withWidth by withHeight cells, nFrameCol per row, with its
	 * right edge at posx + nFrameW, then tinted left-aligned digits starting at posx.
	 */
	public static void DrawscreenNumByLeftWithLeftFrame(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG withn,
			final int nFrameW, final int nFrameH, final int withWidth,
			final int withHeight, final int nFrameCol, final int nFrameIndex,
			final int r, final int g, final int b) {

		UG.screenDrawFrameEX(withn, posx - withWidth + nFrameW, posy
				- withHeight + nFrameH, withWidth, withHeight, nFrameCol,
				nFrameIndex);

		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab;

		reNum = num;

		UG.SetColor(r, g, b);

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + tLength,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}

		UG.SetColorDefault();
	}

	/**
	 * Centres a scaled grid-cell prefix and tinted digits on posx. The float sum added to tLength
	 * is truncated back to int by the compound assignment: with 2 digits, nGab 10, nFrameW 20,
	 * Scalex 1.5 and nGabWith 4, tLength becomes 20 + 34 = 54.
	 */
	public static void DrawNumByCenterWithLeftFrameScaleRGB(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nImgWith, final int nFrameW, final int nFrameH,
			final int nFrameCol, final int nFrameIndex, final int nGabWith,
			final int nWithH, final float Scalex, final float ScaleY,
			final int R, final int G, final int B) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += (nFrameW * Scalex + nGabWith);

		UG.screenDrawFrameEXScale(nImgWith, posx - tLength / 2, (int) (posy
				- nFrameH / ScaleY + nWithH), nFrameW, nFrameH, nFrameCol,
				nFrameIndex, Scalex, ScaleY);

		// DrawNumByLeftWithRGB sets and resets the colour itself, so no SetColor is needed around
		// this call.
		DrawNumByLeftWithRGB(nImgNum, nW, nH, nGab, (int) (posx - tLength / 2
				+ nFrameW * Scalex + nGabWith), posy, num, R, G, B);
	}

	/**
	 * Screen-space centred digits plus suffix, as in DrawScreenNumByCenterWithRight, except that
	 * the default colour is restored before the suffix is drawn, so a tint set by the caller
	 * reaches only the digits.
	 */
	public static void DrawScreenNumByCenterWithRightper(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = (tOffset * nGab + nImgWith.getWidth() + nGabWith) / 2;

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab
						- nImgWith.getWidth() - nGabWith + tLength, posy - nH,
						nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab - nImgWith.getWidth()
					- nGabWith + tLength, posy - nH, nW, 0);
		}
		
		UG.SetColorDefault();
		UG.screenDrawImage(nImgWith, tLength + posx - nImgWith.getWidth(), posy
				- nImgWith.getHeight() + nWithH);

	}

	/**
	 * Prefix-left layout whose prefix is grid cell nWithFrame of nFrameWidth by nFrameHeight
	 * cells, nFrameCol per row; the digits end at posx + nGabWith.
	 */
	public static void DrawNumByRightWithLeftFrameEX(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nPosH, final int nWithFrame,
			final int nFrameWidth, final int nFrameHeight, final int nFrameCol) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nFrameWidth + nGabWith;

		UG.DrawFrameEX(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nPosH, nFrameWidth, nFrameHeight, nFrameCol, nWithFrame);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + nGabWith, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + nGabWith, posy - nH, nW, 0);
		}
	}

	/**
	 * Same as DrawNumByRightWithLeftFrameEX, with only the digits tinted.
	 */
	public static void DrawNumByRightWithLeftFrameEXRGB(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nGabWith, final int nPosH, final int nWithFrame,
			final int nFrameWidth, final int nFrameHeight, final int nFrameCol,
			final int r, final int g, final int b) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab + nFrameWidth + nGabWith;

		UG.DrawFrameEX(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nPosH, nFrameWidth, nFrameHeight, nFrameCol, nWithFrame);

		reNum = num;
		
		UG.SetColor(r, g, b);

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + nGabWith, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + nGabWith, posy - nH, nW, 0);
		}
		
		UG.SetColorDefault();
	}

	/**
	 * Screen-space tinted layout with a strip-frame prefix of width nFrameW at posx - tLength and
	 * digits ending at posx + nGabWith.
	 */
	public static void DrawNumByLeftWithRightFrameScaleRGB(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG nImgWith, final int nFrameW, final int nFrameH,
			final int nFrameCol, final int nFrameIndex, final int nGabWith,
			final int nWithH, final int R, final int G, final int B) {
		reNum = num;

		int tOffset = 0;
		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = nGab * tOffset + nFrameW + nGabWith;

		UG.screenDrawFrame(nImgWith, posx - tLength, posy - nImgWith.getHeight()
				+ nWithH, nFrameW, nFrameIndex);

		reNum = num;
		UG.SetColor(R, G, B);

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.screenDrawFrame(nImgNum, posx - (i + 1) * nGab + nGabWith,
						posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.screenDrawFrame(nImgNum, posx - nGab + nGabWith, posy - nH, nW, 0);
		}
		UG.SetColorDefault();
	}

	/**
	 * Left-aligns the digits at posx and places a strip frame of width nFrameW directly after them
	 * at posx + digits*nGab.
	 */
	public static void DrawNumByLeftWithRightFrameScale(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nFrameW, final int nFrameH, final int nFrameCol,
			final int nFrameIndex, final int nGabWith, final int nWithH) {
		reNum = num;

		int tOffset = 0;
		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;
		tLength = nGab * tOffset;

		// Writes the digit count and width to the error log under the tag "test" on every call.
		Log.e("test", "tOffset " + tOffset + " tLength " + tLength);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab + tLength, posy
						- nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
		UG.DrawFrame(nImgWith, tLength + posx, posy - nImgWith.getHeight()
				+ nWithH, nFrameW, nFrameIndex);
	}

	/**
	 * Scaled variant: positive values draw scaled digits spaced nGab*Scale apart from posx, and
	 * the suffix frame starts at posx + (int)(nGab*Scale*digits).
	 */
	public static void DrawNumByLeftWithRightFrameScale(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG nImgWith,
			final int nFrameW, final int nFrameH, final int nFrameCol,
			final int nFrameIndex, final int nGabWith, final int nWithH,
			float Scale) {
		reNum = num;

		int tOffset = 0;
		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = (int) (nGab * Scale * tOffset);

		Log.e("test", "tOffset " + tOffset + " tLength " + tLength);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrameScale(nImgNum, (int) (posx - (i + 1)
						* (nGab * Scale) + tLength),
						(int) (posy - nH * Scale), nW, (int) ArrNum[i], Scale,
						Scale);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab + tLength, posy - nH, nW, 0);
		}
		UG.DrawFrame(nImgWith, tLength + posx, posy - nImgWith.getHeight()
				+ nWithH, nFrameW, nFrameIndex);
	}

	/**
	 * Places a left grid cell at posx - tLength, right-aligned digits, and a right grid cell after
	 * them. With 2 digits, nGab 10, LnFrameW 16, LnGabWith 4, RnFrameW 12, RnGabWith 2 and posx
	 * 200, tLength is 54: the left cell starts at 146, the digits cover 170 to 190 and the right
	 * cell starts at 190.
	 */
	public static void DrawNumByRightWithLeftRightFrameEX(final UG_IMG nImgNum,
			final int nW, final int nH, final int nGab, final int posx,
			final int posy, final long num, final UG_IMG LnImgWith,
			final int LnFrameW, final int LnFrameH, final int LnFrameCol,
			final int LnFrameIndex, final int LnGabWith, final int LnWithH,
			final UG_IMG RnImgWith, final int RnFrameW, final int RnFrameH,
			final int RnFrameCol, final int RnFrameIndex, final int RnGabWith,
			final int RnWithH) {
		reNum = num;

		i = 0;
		int tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		if (num == 0)
			tOffset = 1;

		tLength = nGab * tOffset + LnFrameW + LnGabWith + RnFrameW + RnGabWith;

		UG.DrawFrameEX(LnImgWith, posx - tLength, posy - LnFrameH + LnGabWith,
				LnFrameW, LnFrameH, LnFrameCol, LnFrameIndex);

		UG.DrawFrameEX(RnImgWith, posx - RnFrameW + RnGabWith, posy - RnFrameH
				+ RnGabWith, RnFrameW, RnFrameH, RnFrameCol, RnFrameIndex);

		reNum = num;

		if (reNum > 0) {
			// 1. 숫자를 배열에 저장한다.
			i = 0;
			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrame(nImgNum, posx - (i + 1) * nGab - RnFrameW
						+ RnGabWith, posy - nH, nW, (int) ArrNum[i]);

				i++;
			}
		} else {
			UG.DrawFrame(nImgNum, posx - nGab - RnFrameW + RnGabWith, posy
					- nH, nW, 0);
		}
	}

	/**
	 * Centres a left cell, the digits and a right cell on posx. Using the figures above with posx
	 * 100, tLength is 27: the left cell covers 77 to 93, the digits 93 to 113 and the right cell
	 * starts at 115. The count goes into a local, so the static tOffset is changed only by the
	 * final DrawNumByLeft call.
	 */
	public static void DrawNumByCenterWithLeftRightFrameEX(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG LnImgWith, final int LnFrameW, final int LnFrameH,
			final int LnFrameCol, final int LnFrameIndex, final int LnGabWith,
			final int LnWithH, final UG_IMG RnImgWith, final int RnFrameW,
			final int RnFrameH, final int RnFrameCol, final int RnFrameIndex,
			final int RnGabWith, final int RnWithH) {

		reNum = num;

		int ttOffset = 0;
		i = 0;
		while (reNum > 0) {
			reNum /= 10;
			ttOffset++;
			i++;
		}
		if (num == 0)
			ttOffset = 1;

		tLength = (nGab * ttOffset + LnFrameW + LnGabWith + RnFrameW + RnGabWith) / 2;

		UG.DrawFrameEX(LnImgWith, posx - tLength + LnGabWith, posy
				- LnFrameH + LnWithH, LnFrameW, LnFrameH, LnFrameCol,
				LnFrameIndex);

		UG.DrawFrameEX(RnImgWith, posx - tLength + (nGab * ttOffset)
				+ RnGabWith + LnFrameW + LnGabWith, posy - RnFrameH
				+ RnWithH, RnFrameW, RnFrameH, RnFrameCol, RnFrameIndex);

		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength + LnFrameW
				+ LnGabWith, posy, num);
	}

	/**
	 * Lays out left cell, digits and right cell from posx: the left cell starts at posx, the
	 * digits at posx + LnFrameW + LnGabWith, and the right cell RnGabWith past the last digit.
	 */
	public static void DrawNumByLeftWithLeftRightFrameEX(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG LnImgWith, final int LnFrameW, final int LnFrameH,
			final int LnFrameCol, final int LnFrameIndex, final int LnGabWith,
			final int LnWithH, final UG_IMG RnImgWith, final int RnFrameW,
			final int RnFrameH, final int RnFrameCol, final int RnFrameIndex,
			final int RnGabWith, final int RnWithH) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;
		tLength = tOffset * nGab;
		tLength += LnFrameW + LnGabWith;
		UG.DrawFrameEX(LnImgWith, posx, posy - LnFrameH + LnGabWith,
				LnFrameW, LnFrameH, LnFrameCol, LnFrameIndex);

		UG.DrawFrameEX(RnImgWith, tLength + posx + RnGabWith, posy
				- RnFrameH + RnGabWith, RnFrameW, RnFrameH, RnFrameCol,
				RnFrameIndex);

		DrawNumByLeft(nImgNum, nW, nH, nGab, posx
				+ LnFrameW + LnGabWith, posy, num);
	}

	/**
	 * Same layout as DrawNumByLeftWithLeftRightFrameEX; both cells are drawn before UG.SetColor,
	 * so only the digits are tinted.
	 */
	public static void DrawNumByLeftWithLeftRightFrameEXRGB(
			final UG_IMG nImgNum, final int nW, final int nH, final int nGab,
			final int posx, final int posy, final long num,
			final UG_IMG LnImgWith, final int LnFrameW, final int LnFrameH,
			final int LnFrameCol, final int LnFrameIndex, final int LnGabWith,
			final int LnWithH, final UG_IMG RnImgWith, final int RnFrameW,
			final int RnFrameH, final int RnFrameCol, final int RnFrameIndex,
			final int RnGabWith, final int RnWithH, final int r, final int g,
			final int b) {
		reNum = num;

		i = 0;
		tOffset = 0;
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}
		tOffset = tOffset == 0 ? 1 : tOffset;
		tLength = tOffset * nGab;
		tLength += LnFrameW + LnGabWith;

		UG.DrawFrameEX(LnImgWith, posx, posy - LnFrameH + LnGabWith,
				LnFrameW, LnFrameH, LnFrameCol, LnFrameIndex);

		UG.DrawFrameEX(RnImgWith, tLength + posx + RnGabWith, posy
				- RnFrameH + RnGabWith, RnFrameW, RnFrameH, RnFrameCol,
				RnFrameIndex);

		UG.SetColor(r, g, b);

		DrawNumByLeft(nImgNum, nW, nH, nGab, posx
				+ LnFrameW + LnGabWith, posy, num);

		UG.SetColorDefault();
	}

}
