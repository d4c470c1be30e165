package com.rentevo.theworld.global;

import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

/**
 * 클래스명: ATMethod AT에서 사용하는 그림그리기 및
 * 다른 유틸리티메서드들의 묶음
 *
 */
public class ATMethod{
	/**
	 * 터치가 삼각형 안에 있는지 없는지 체크한다.
	 * 
	 * @param P1 삼각형의 첫번째 포인트
	 * @param P2 삼각형의 두번째 포인트
	 * @param P3 삼각형의 세번째 포인트
	 * @param TouchPoint 체크하고자 하는 점
	 * @return 삼각형안에 들어오면 true 밖이면 false리턴
	 */
	public static boolean TouchCheckT(Point P1 , Point P2 , Point P3 , Point TouchPoint) {

		// Each term is the cross product of two vertex vectors taken from the touch point. The
		// point is inside only when all three share one sign, so either winding order works. A
		// point on an edge or vertex gives a zero and returns false, as does any point for a
		// degenerate triangle.
		double t_sel1 = (P1.x - TouchPoint.x) * (P3.y - TouchPoint.y)
				- (P3.x - TouchPoint.x) * (P1.y - TouchPoint.y);
		double t_sel2 = (P3.x - TouchPoint.x) * (P2.y - TouchPoint.y)
				- (P2.x - TouchPoint.x) * (P3.y - TouchPoint.y);
		double t_sel3 = (P2.x - TouchPoint.x) * (P1.y - TouchPoint.y)
				- (P1.x - TouchPoint.x) * (P2.y - TouchPoint.y);
		boolean t_sel = false;
		if (t_sel1 > 0 && t_sel2 > 0 && t_sel3 > 0) {
			t_sel = true;
		} else if (t_sel1 < 0 && t_sel2 < 0 && t_sel3 < 0) {
			t_sel = true;
		}
		return t_sel;
	}

	/**
	 * 이미지를 회전해서 그린다.
	 * 
	 * @param image 회전할 이미지
	 * @param targetx 그릴타겟의 x좌표
	 * @param targety 그릴타겟의 y좌표
	 * @param centerx 회전할 중심점의 x좌표
	 * @param centery 회전할 중심점의 y좌표
	 * @param ang 회전할 angle 각도(라디안 타입)
	 */
	public static void rotate(UG_IMG image, float targetx, float targety,
			float centerx, float centery, float ang) {
		int nx, ny;
		float cosq = (float) Math.cos(ang);
		float sinq = (float) Math.sin(ang);
		// Rotate the target about the centre. Each coordinate is truncated to int before and after
		// adding the centre back.
		nx = (int) ((targetx - centerx) * cosq - (targety - centery) * sinq);
		ny = (int) ((targety - centery) * cosq + (targetx - centerx) * sinq);
		nx = (int) (nx + centerx);
		ny = (int) (ny + centery);
		// The draw angle is passed in whole degrees, truncated toward zero: 1.0 rad becomes 57.
		UG.DrawImageRotate(image, nx, ny, ToDegree(ang));
	}

	/**
	 * 디그리를 라디안각도로 변환해준다.
	 * 
	 * @param degree 디그리 형식의 각도
	 * @return 라디안 각도
	 */
	public static float ToRadian(float degree) {
		return (float) (degree * (Math.PI / 180.0));
	}

	/**
	 * 라디안각도를 디그리각으로 변환해준다.
	 * 
	 * @param radian 라디안형식의 각도
	 * @return 디그리 각
	 */
	public static int ToDegree(float radian) {
		return (int) (radian * (180.0 / Math.PI));
	}

	/**
	 * 숫자를 그린다.
	 * 
	 * @param ug_IMG 그릴 숫자에 맞는 이미지
	 * @param w 숫자폭
	 * @param h 숫자높이
	 * @param number 그릴 숫자
	 */
	public static void drawNumBerN(UG_IMG ug_IMG, int w, int h, int number) {
		// Digits go from the units leftward. Each one shifts the GL matrix left by w and forward
		// by 1 in z, and the shift is not undone, so the caller's transform ends moved by
		// (digits-1)*w. Expects number >= 0.
		int num = number;
		while (num >= 10) {
			int t_num = num % 10;
			num /= 10;
			UG.DrawFrameEXN(ug_IMG, w, h, 10, t_num);
			UG.gGl.glTranslatef(-w, 0, 1);
		}
		int t_num = num % 10;
		UG.DrawFrameEXN(ug_IMG, w, h, 10, t_num);

	}

	/**
	 * Shared scratch state for every number-drawing method here. Each method overwrites it, and
	 * nested calls (for example DrawNumByCenterWithLeft into DrawNumByLeftScale) reset it, so no
	 * value survives a call. Twenty slots hold any long, whose largest value has 19 decimal
	 * digits.
	 */
	public static long[] ArrNum = new long[20];
	public static long reNum;
	public static int i = 0;
	public static int tLength = 0;
	public static int tOffset = 0;

	/**
	 * 가운데를 기준으로 왼쪽 이미지가 붙은 숫자를 그린다.
	 * 
	 * @param nImgNum 숫자 그림의 이미지
	 * @param nW 숫자 폭
	 * @param nH 숫자 높이
	 * @param nGab 숫자간 간격
	 * @param posx 숫자 포지션
	 * @param posy 숫자 포지션
	 * @param num 그릴 숫자
	 * @param nImgWith 숫자에 붙은 이미지
	 * @param nGabWith 이미지 간격
	 * @param nWithH 이미지 높이
	 * @param Scale 이미지 크기
	 */
	public static void DrawNumByCenterWithLeft(UG_IMG nImgNum, int nW, int nH,
			int nGab, int posx, int posy, long num, UG_IMG nImgWith,
			int nGabWith, int nWithH, float Scale) {

		reNum = num;
		tOffset = 0;
		i = 0;
		// 끝자리부터
		// 일의 자리부터 백의 자리까지 있다
		// 예: 123 이면 tOffset = 3
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		// 0 일때는 예외처리
		tOffset = tOffset == 0 ? tOffset = 1 : tOffset;

		// Total width of digits, icon and gap, centred on posx. For 123 with nGab 10, icon width
		// 20, nGabWith 4 and Scale 1: tLength is 54, the icon is at posx-27 and the digits start
		// at posx-3. The compound += truncates the float sum to int.
		tLength = tOffset * nGab;
		tLength += (nImgWith.getWidth() * Scale + nGabWith * Scale);
		UG.SetColorDefault();
		UG.DrawImageScale(nImgWith, posx - tLength / 2, (int) (posy
				- nImgWith.getHeight() * Scale + nWithH * Scale), Scale, Scale);

		// Digits are drawn tinted black, and the default colour is restored afterwards.
		UG.SetColor(0, 0, 0);
		DrawNumByLeftScale(nImgNum, nW, nH, nGab, (int) (posx - tLength / 2
				+ nImgWith.getWidth() * Scale + nGabWith * Scale), posy, num, Scale);
		UG.SetColorDefault();

	}

	/**
	 * 오른쪽 정렬로 숫자를 그린다. 숫자 왼쪽에 이미지를 붙인다.
	 * 
	 * @param nW
	 *            숫자 폭
	 * @param nH
	 *            숫자 높이
	 * @param nGab
	 *            숫자 간격
	 * @param nImgWith
	 *            숫자 옆에 붙은 이미지
	 * @param nGabWith
	 *            숫자 이미지와 이미지간의 간격
	 * @param nWithH
	 *            이미지 높이
	 * @param Scale
	 *            이미지 크기
	 */
	public static void DrawNumByRightWithLeft(UG_IMG nImgNum, int nW, int nH,
			int nGab, int posx, int posy, long num, UG_IMG nImgWith,
			int nGabWith, int nWithH, float Scale) {

		reNum = num;
		// This local count shadows the static tOffset, which is left untouched here.
		int tOffset = 0;
		i = 0;
		// 끝자리부터
		// 일의 자리부터 백의 자리까지 있다
		// 예: 123 이면 tOffset = 3
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		// 0 일때는 예외처리
		if (num == 0)
			tOffset = 1;

		tLength = (int) (nGab * tOffset + nImgWith.getWidth() * Scale + nGabWith);

		UG.SetColorDefault();
		// The icon's left edge is posx - tLength. Digits are right-aligned, so the units digit
		// starts at posx - nGab*Scale + nGabWith*Scale, the icon-width terms cancelling.
		UG.DrawImageScale(nImgWith, posx - tLength, (int) (posy
				- nImgWith.getHeight() * Scale + nWithH * Scale), Scale, Scale);

		UG.SetColor(0, 0, 0);
		reNum = num;
		if (reNum > 0) {
			i = 0;

			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				UG.DrawFrameScale(nImgNum, (int) (posx - (i + 1)
						* nGab * Scale -
						nImgWith.getWidth() * Scale + nImgWith.getWidth()
						* Scale + nGabWith * Scale), (int) (posy - nH * Scale),
						nW, (int) ArrNum[i], Scale, Scale);
				i++;
			}
		} else {

			UG.DrawFrameScale(nImgNum,
					(int) (posx - nGab * Scale - nImgWith.getWidth() * Scale
							+ nImgWith.getWidth() * Scale + nGabWith * Scale),
					(int) (posy - nH * Scale), nW, 0, Scale, Scale);
		}
		UG.SetColorDefault();

	}

	private static void DrawNumByLeftScale(UG_IMG nImgNum, int nW, int nH,
			int nGab, int posx, int posy, long num, float scale) {
		reNum = num;
		tOffset = 0;
		i = 0;
		// 끝자리부터
		// 일의 자리부터 백의 자리까지 있다
		// 예: 123 이면 tOffset = 3
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		// 0 일때는 예외처리
		if (num == 0)
			tOffset = 1;

		tLength = tOffset * nGab;
		reNum = num;
		if (reNum > 0) {
			i = 0;

			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				// Digit i counts from the units, so adding tLength*scale puts the most significant
				// digit at posx. For 123 with nGab 10 and scale 1: tLength is 30, the units digit
				// is at posx+20, tens at posx+10, hundreds at posx.
				UG.DrawFrameEXScale(nImgNum, (int) (posx
						- (i + 1) * (nGab * scale) + (int) (tLength * scale)),
						(int) (posy - nH * scale), nW, nH, 10, (int) ArrNum[i],
						scale, scale);
				i++;
			}
		} else {

			UG.DrawFrameEXScale(nImgNum, (int) (posx - nGab * scale + (int) (tLength * scale)),
					(int) (posy - nH * scale), nW, nH, 10, 0, scale, scale);
		}
	}
	/**
	 * 단순하게 숫자를 그린다.
	 * @param ug_IMG 숫자 그림 이미지
	 * @param w x 좌표
	 * @param h y 좌표
	 * @param number 그릴 숫자
	 */
	public static void drawNumBer(UG_IMG ug_IMG, float w, float h,
			float Scale, int number) {
		int num = number;
		float tempw = w;
		// Right-aligned: w is the right edge, and each digit steps 10*Scale left, units digit
		// first. For 45 at w 100 and Scale 1, the 5 is at 90 and the 4 at 80. tempw stays float,
		// so fractional steps accumulate before each cast.
		while (num > 9) {
			tempw -= (10f * Scale);
			int t_num = num % 10;
			num /= 10;
			UG.DrawFrameScale(ug_IMG, (int) tempw, (int) h, 10, t_num, Scale,
					Scale);

		}
		tempw -= (10f * Scale);
		int t_num = num % 10;
		UG.DrawFrameScale(ug_IMG, (int) tempw, (int) h, 10, t_num, Scale, Scale);

	}

	public static void drawNumBer(UG_IMG ug_IMG, float w, float h,
			float ScaleX, float ScaleY, int number) {
		int num = number;
		float tempw = w;
		// Same layout as above; only ScaleX sets the step.
		while (num > 9) {
			tempw -= (10f * ScaleX);
			int t_num = num % 10;
			num /= 10;
			UG.DrawFrameScale(ug_IMG, (int) tempw, (int) h, 10, t_num, ScaleX,
					ScaleY);

		}
		tempw -= (10f * ScaleX);
		int t_num = num % 10;
		UG.DrawFrameScale(ug_IMG, (int) tempw, (int) h, 10, t_num, ScaleX,
				ScaleY);

	}

	/**
	 * x, y좌표가 w, h를 넘어가면 w,h 좌표까지가 그려지도록 한다. (drawW, drawH) 의 두 세트로 할당되어 있어야함
	 * 
	 * @param x
	 *            화면 start x 좌표
	 * @param y
	 *            화면 start y 좌표
	 * @param w
	 *            화면 x 좌표
	 * @param h
	 *            화면 y 좌표
	 * @param draw_x
	 *            그림의 x 좌표
	 * @param draw_y
	 *            그림의 y 좌표
	 * @param drawW
	 *            그림의 넓이
	 * @param drawH
	 *            그림의 높이
	 * @param ug_IMG
	 *            프레임 이미지
	 * @param index
	 *            그림 순서
	 * @param col
	 *            이미지 1줄 갯수
	 */
	static boolean DrawSelectareaFrameEX(int x, int y, int w, int h, int draw_x,
			int draw_y, int drawW, int drawH, UG_IMG ug_IMG, int col, int index) {
		int startX = 0;
		int startY = 0;
		int endx = drawW;
		int endy = drawH;

		int col_startx = 0;
		int col_starty = 0;
		// Frames are laid out row by row, col per row. With col 10 and index 13 the source cell is
		// row 1, column 3, so it starts at (3*drawW, drawH). col must be nonzero whenever index is
		// positive.
		if (index > 0) {
			int t_y = index / col;
			int t_x = index % col;

			col_starty = t_y * drawH;
			col_startx = t_x * drawW;
		}
		boolean enable = false;

		// draw_x and draw_y are relative to (x, y), so these sums reduce to draw_x + drawW > 0 and
		// draw_x < w: some part of the frame overlaps the clip box.
		if ((x + draw_x + drawW) > x && (x + draw_x) < (x + w)) {
			if (((y + draw_y + drawH) > y && (y + draw_y) < (y + h))
					|| ((y + draw_y) >= y && (y + draw_y + drawH) < (y + h))) {
				enable = true;
			}
		}

		// Trim to the box. With w 100, draw_x -5 and drawW 20, startX becomes 5, draw_x 0 and endx
		// 15, so source columns 5 to 19 land at the box's left edge.
		if (enable) {
			if (x + draw_x < x) {
				startX = x - (x + draw_x);
				draw_x = 0;
				endx -= startX;
			}
			if (x + draw_x + drawW > x + w) {
				endx = x + w - (x + draw_x);
			}
			if (y + draw_y < y) {
				startY = y - (y + draw_y);
				draw_y = 0;
				endy -= startY;
			}
			if (y + draw_y + drawH > y + h) {
				endy = y + h - (y + draw_y);

			}

		}
		if (enable) {
			UG.DrawSetClip(ug_IMG, x + draw_x, y + draw_y, col_startx
					+ startX, col_starty + startY, endx, endy);
		}
		// True only when something was drawn.
		return enable;

	}

	/**
	 * x, y좌표가 w, h 를 넘어가면 w,h 좌표까지가 그려지도록 한다.
	 */
	static boolean DrawSelectarea(int x, int y, int w, int h, int draw_x,
			int draw_y, int drawW, int drawH, UG_IMG ug_IMG) {
		int startX = 0;
		int startY = 0;
		int endx = drawW;
		int endy = drawH;
		boolean enable = false;

		if ((x + draw_x + drawW) > x && (x + draw_x) < (x + w) || ((x + draw_x) >= x && (x + draw_x) < (x + w))) {
			if (((y + draw_y + drawH) > y && (y + draw_y) < (y + h))
					|| ((y + draw_y) >= y && (y + draw_y + drawH) < (y + h))) {
				enable = true;
			}
		}

		if (enable) {
			if (x + draw_x < x) {
				startX = x - (x + draw_x);
				draw_x = 0;
				endx -= startX;
			}
			if (x + draw_x + drawW > x + w) {
				endx = x + w - (x + draw_x);
			}
			if (y + draw_y < y) {
				startY = y - (y + draw_y);
				draw_y = 0;
				endy -= startY;
			}
			if (y + draw_y + drawH > y + h) {
				endy = y + h - (y + draw_y);
			}
		}
		if (enable) {
			UG.DrawSetClip(ug_IMG, x + draw_x, y + draw_y, startX,
					startY, endx, endy);
		}
		return enable;

	}

	/**
	 * 가운데 정렬(좌측 이미지가 붙어있는) 숫자를 그린다.
	 * 
	 * @param nImgNum 숫자 이미지
	 * @param nW 숫자넓이
	 * @param nH 숫자 높이
	 * @param nGab 숫자 간격
	 * @param posx 그릴위치 x
	 * @param posy 그릴위치 y
	 * @param num 그릴숫자
	 * @param nImgWith 숫자 옆에 붙은 이미지
	 * @param nFrameW 이미지 넓이
	 * @param nFrameH 이미지 높이
	 * @param col uv 그리기 위한 변수
	 * @param nFrameIndex uv 그리기 위한 변수
	 * @param nGabWith 숫자와 이미지 간격
	 * @param nWithH 이미지 y 위치 보정값
	 * @param startX uv 그리기 위한 시작 x 변수
	 * @param starty uv 그리기 위한 시작 y 변수
	 * @param w uv 그리기 위한 넓이 변수
	 * @param h uv 그리기 위한 높이 변수
	 */
	public static void DrawNumByCenterWithLeftFrame(UG_IMG nImgNum, int nW,
			int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith,
			int nFrameW, int nFrameH, int col, int nFrameIndex, int nGabWith,
			int nWithH, int startX, int starty, int w, int h) {

		reNum = num;
		tOffset = 0;
		i = 0;
		// 끝자리부터
		// 일의 자리부터 백의 자리까지 있다
		// 예: 123 이면 tOffset = 3
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		// 0 일때는 예외처리
		tOffset = tOffset == 0 ? tOffset = 1 : tOffset;

		tLength = tOffset * nGab;
		tLength += (nFrameW + nGabWith);
		// The icon sits at the left of the centred block, and the digits follow after nFrameW +
		// nGabWith.
		DrawSelectareaFrameEX(startX, starty, w, h, posx - tLength / 2, posy
				+ nWithH, nFrameW, nFrameH, nImgWith, col, nFrameIndex);
		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2 + nFrameW
				+ nGabWith, posy, num, startX, starty, w, h);

	}

	/**
	 * 왼쪽에서 오른쪽으로 숫자를 그린다.
	 * 
	 * @param startX
	 *            uv 그리기 위한 시작 x 변수
	 * @param starty
	 *            uv 그리기 위한 시작 y 변수
	 * @param w
	 *            uv 그리기 위한 넓이 변수
	 * @param h
	 *            uv 그리기 위한 높이 변수
	 */
	public static void DrawNumByLeft(UG_IMG nImgNum, int nW, int nH, int nGab,
			int posx, int posy, long num, int startX, int starty, int w, int h) {
		reNum = num;
		tOffset = 0;
		i = 0;
		// 끝자리부터
		// 일의 자리부터 백의 자리까지 있다
		// 예: 123 이면 tOffset = 3
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		// 0 일때는 예외처리
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab;
		reNum = num;
		if (reNum > 0) {
			i = 0;

			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				// Digit frames come from a 10-column sheet, with frame index equal to the digit,
				// clipped to the (startX, starty, w, h) box. The most significant digit lands at
				// posx, as in DrawNumByLeftScale.
				DrawSelectareaFrameEX(startX, starty, w, h, posx
						- (i + 1) * nGab + tLength, posy - nH, nW,
						nH, nImgNum, 10, (int) ArrNum[i]);
				i++;
			}
		} else {

			DrawSelectareaFrameEX(startX, starty, w, h, posx - nGab + tLength,
					posy - nH, nW, nH, nImgNum, 10, 0);
		}
	}

	/**
	 * 왼쪽에서 오른쪽으로 숫자를 그린다.
	 * 
	 * @param nImgNum
	 *            숫자 그림
	 * @param nW
	 *            숫자 그림 가로크기
	 * @param nH
	 *            숫자 그림 세로 크기
	 * @param nGab
	 *            숫자 간격
	 * @param posx
	 *            해당 출력 기준점
	 * @param posy
	 *            해당 출력기준점
	 * @param num
	 *            출력할 숫자
	 */
	public static void DrawNumByLeftScale(UG_IMG nImgNum, int nW, int nH,
			int nGab, int posx, int posy, long num, int startX, int starty,
			int w, int h) {
		reNum = num;
		tOffset = 0;
		i = 0;
		// 끝자리부터
		// 일의 자리부터 백의 자리까지 있다
		// 예: 123 이면 tOffset = 3
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		// 0 일때는 예외처리
		if (num == 0)
			tOffset = 1;
		tLength = tOffset * nGab;
		reNum = num;
		if (reNum > 0) {
			i = 0;

			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				// Same positions as DrawNumByLeft, drawn with UG.DrawFrame and no clipping.
				UG.DrawFrame(nImgNum,
						posx - (i + 1) * (nGab) + tLength, posy
								- nH,
						nW, (int) ArrNum[i]);
				i++;
			}
		} else {

			UG.DrawFrame(nImgNum,
					posx - nGab + tLength, posy - nH, nW, 0);
		}
	}

	/**
	 * 숫자 옆에 이미지를 붙여서 (오른쪽 정렬) 로 숫자를 그린다.
	 * 
	 * @param nImgNum 숫자
	 * @param nW 숫자 넓이
	 * @param nH 숫자 높이
	 * @param nGab 숫자 간격
	 * @param posx 그림 위치 x
	 * @param posy 그림 위치 y
	 * @param nImgWith 숫자 옆에 붙은 그림
	 * @param nFrameW 숫자 옆에 붙은 이미지 넓이
	 * @param nFrameH 숫자 옆에 붙은 이미지 높이
	 * @param startX uv 그리기 위한 시작 x 변수
	 * @param starty uv 그리기 위한 시작 y 변수
	 * @param w uv 그리기 위한 넓이 변수
	 * @param h uv 그리기 위한 높이 변수
	 */
	public static void DrawNumByRightWithLeftFrameEX(UG_IMG nImgNum, int nW,
			int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWith,
			int nFrameW, int nFrameH, int col, int nFrameIndex, int nGabWith,
			int nWithH, int startX, int starty, int w, int h) {

		reNum = num;
		int tOffset = 0;
		i = 0;
		// 끝자리부터
		// 일의 자리부터 백의 자리까지 있다
		// 예: 123 이면 tOffset = 3
		while (reNum > 0) {
			reNum /= 10;
			tOffset++;
			i++;
		}

		// 0 일때는 예외처리
		if (num == 0)
			tOffset = 1;

		tLength = nGab * tOffset + nFrameW + nGabWith;
		// The icon's left edge is posx - tLength. Digits are right-aligned, so the units digit
		// starts at posx - nGab + nGabWith.
		DrawSelectareaFrameEX(startX, starty, w, h, posx - tLength, posy
				+ nWithH, nFrameW, nFrameH, nImgWith, col, nFrameIndex);
		reNum = num;
		if (reNum > 0) {
			i = 0;

			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawSelectareaFrameEX(startX, starty, w, h, posx
						- (i + 1) * nGab + nGabWith, posy - nH, nW,
						nH, nImgNum, 10, (int) ArrNum[i]);
				i++;
			}
		} else {

			DrawSelectareaFrameEX(startX, starty, w, h, posx - nGab
					+ nGabWith, posy - nH, nW, nH, nImgNum, 10, 0);
		}
	}

	/**
	 * 오른쪽 정렬로 그림을 그린다. 그리는 숫자의 오른쪽 끝이 x위치, y위치가 된다.
	 * 
	 * @param startX uv 그리기 위한 시작 x 변수
	 * @param starty uv 그리기 위한 시작 y 변수
	 * @param w uv 그리기 위한 넓이 변수
	 * @param h uv 그리기 위한 높이 변수
	 */
	public static void DrawNumByRight(UG_IMG nImgNum, int nW, int nH, int nGab,
			int posx, int posy, int num, int nGabWith, int nWithH, int startX,
			int starty, int w, int h) {

		reNum = num;

		// No digit count is needed: the units digit starts at posx - nGab + nGabWith and each
		// higher digit moves nGab left. Zero and negative values both draw a single 0.
		if (reNum > 0) {
			i = 0;

			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawSelectareaFrameEX(startX, starty, w, h, posx
						- (i + 1) * nGab + nGabWith, posy - nH, nW,
						nH, nImgNum, 10, (int) ArrNum[i]);
				i++;
			}
		} else {

			DrawSelectareaFrameEX(startX, starty, w, h, posx - nGab
					+ nGabWith, posy - nH, nW, nH, nImgNum, 10, 0);
		}
	}

	/**
	 * 오른쪽 정렬로 숫자를 그린다. 이때 후에 따라붙는 이미지가 클 경우 중앙정렬이 맞지 않는다.
	 * 
	 * @param startX uv 그리기 위한 시작 x 변수
	 * @param starty uv 그리기 위한 시작 y 변수
	 * @param w uv 그리기 위한 넓이 변수
	 * @param h uv 그리기 위한 높이 변수
	 */
	public static void DrawNumByRightWithRight(UG_IMG nImgNum, int nW, int nH,
			int nGab, int posx, int posy, long num, UG_IMG nImgWith,
			int nWithWidth, int nWithHeight, int col, int nWithindex,
			int nGabWith, int nWithH, int startX, int starty, int w, int h) {

		reNum = num;

		// Digits end left of the icon: the units digit starts at posx - nGab - icon width -
		// nGabWith. The icon is drawn last, at posx - icon width, bottom-aligned by posy - height
		// + nWithH.
		if (reNum > 0) {
			i = 0;

			while (reNum > 0) {
				ArrNum[i] = reNum % 10;
				reNum /= 10;
				DrawSelectareaFrameEX(startX, starty, w, h, posx
						- (i + 1) * nGab - nImgWith.getWidth()
						- nGabWith, posy - nH, nW, nH, nImgNum, 10,
						(int) ArrNum[i]);
				i++;
			}
		} else {

			DrawSelectareaFrameEX(startX, starty, w, h, posx - nGab
					- nImgWith.getWidth() - nGabWith, posy - nH, nW, nH,
					nImgNum, 10, 0);
		}
		DrawSelectareaFrameEX(startX, starty, w, h, posx - nImgWith.getWidth(),
				posy - nImgWith.getHeight() + nWithH, nWithWidth,
				nWithHeight, nImgWith, col, nWithindex);
	}

	/**
	 * 가운데 정렬로 숫자를 그린다. 이때, 숫자의 앞뒤에 이미지를 붙인다.
	 * 
	 * @param nImgNum 숫자 이미지
	 * @param nW 숫자 넓이
	 * @param nH 숫자 높이
	 * @param nGab 숫자 간격
	 * @param posx 그림 위치 x
	 * @param posy 그림 위치 y
	 * @param num 그릴 숫자
	 * @param nImgWithF 숫자 앞에 붙는 이미지
	 * @param nGabWithF 숫자와 붙는 부분의 간격
	 * @param nWithFH 숫자와 붙는 부분의 간격
	 * @param nImgWithB 숫자 뒤에 붙는 이미지
	 * @param nGabWithB 숫자와 붙는 부분의 간격
	 * @param nWithBH 숫자와 붙는 부분의 간격
	 * @param startX uv 그리기 위한 시작 x 변수
	 * @param starty uv 그리기 위한 시작 y 변수
	 * @param w uv 그리기 위한 넓이 변수
	 * @param h uv 그리기 위한 높이 변수
	 */
	public static void DrawNumByCenterWithLeftRight(UG_IMG nImgNum, int nW,
			int nH, int nGab, int posx, int posy, long num, UG_IMG nImgWithF,
			int nGabWithF, int nWithFH, UG_IMG nImgWithB, int nGabWithB,
			int nWithBH, int startX, int starty, int w, int h) {
		reNum = num;
		tOffset = 0;

		if (reNum > 0) {
			i = 0;
			// 끝자리부터
			// 일의 자리부터 백의 자리까지 있다
			// 예: 123 이면 tOffset = 3
			while (reNum > 0) {
				reNum /= 10;
				tOffset++;
				i++;
			}
		} else
			tOffset = 1;

		tLength = tOffset * nGab;
		// Block width counts both icons and both gaps. The back icon sits after the digits plus
		// nGabWithB. Zero or negative numbers count as one digit.
		tLength += (nImgWithF.getWidth() + nGabWithF + nImgWithB.getWidth() + nGabWithB);

		DrawSelectarea(startX, starty, w, h,
				posx - tLength / 2,
				posy - nImgWithF.getHeight() + nWithFH, nImgWithF.getWidth(),
				nImgWithF.getHeight(), nImgWithF);

		DrawSelectarea(startX,
				starty,
				w,
				h,
				posx - tLength / 2 + nImgWithF.getWidth() + nGabWithF + tOffset
						* nGab + nGabWithB,
				posy - nImgWithB.getHeight() + nWithBH, nImgWithB.getWidth(),
				nImgWithB.getHeight(), nImgWithB);

		DrawNumByLeft(nImgNum, nW, nH, nGab, posx - tLength / 2
				+ nImgWithF.getWidth() + nGabWithF, posy, num, startX, starty,
				w, h);
	}

	public static boolean TouchCheckT(Point m_PosiTile, Point TouchPoint,
			int m_HouseType, int selector) {
		int x = Status.houseIF[m_HouseType].housesizex;
		int y = Status.houseIF[m_HouseType].housesizey;
		Point P1 = null;
		Point P2 = null;
		Point P3 = null;
		// selector must be 0 or 1. Any other value leaves P1 to P3 null and the cross products
		// below throw NullPointerException. For a house larger than one tile, corners come from
		// tiles up to x-1 and y-1 away, so those indices must stay within Status.m_tile.
		if (x == 1 && y == 1) {

			if (selector == 0) {
				P1 = new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 24,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y);
				P2 = new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 21,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26);
				P3 = new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 5,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 11);
			} else if (selector == 1) {
				P1 = new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 24,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y);
				P2 = new Point(
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 50,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 14);
				P3 = new Point(
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 20,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26);
			}

		} else {
			if (selector == 0) {
				P1 = new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 24,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y);
				P2 = new Point(Status.m_tile[m_PosiTile.x + x - 1][m_PosiTile.y].x + 21,
						Status.m_tile[m_PosiTile.x + x - 1][m_PosiTile.y].y + 26);
				P3 = new Point(Status.m_tile[m_PosiTile.x + x - 1][m_PosiTile.y
						+ y - 1].x - 5,
						Status.m_tile[m_PosiTile.x + x - 1][m_PosiTile.y + y
								- 1].y + 11);
			} else if (selector == 1) {
				P1 = new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 24,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y);
				P2 = new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y + y - 1].x + 50,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y + y - 1].y + 26);
				P3 = new Point(
						Status.m_tile[m_PosiTile.x
								+ x - 1][m_PosiTile.y + y - 1].x + 20,
						Status.m_tile[m_PosiTile.x+x - 1][m_PosiTile.y + y
								- 1].y + 11);
			}
		}
		double t_sel1 = (P1.x - TouchPoint.x) * (P3.y - TouchPoint.y) - (P3.x - TouchPoint.x) * (P1.y - TouchPoint.y);
		double t_sel2 = (P3.x - TouchPoint.x) * (P2.y - TouchPoint.y) - (P2.x - TouchPoint.x) * (P3.y - TouchPoint.y);
		double t_sel3 = (P2.x - TouchPoint.x) * (P1.y - TouchPoint.y) - (P1.x - TouchPoint.x) * (P2.y - TouchPoint.y);
		boolean t_sel = false;
		if (t_sel1 > 0 && t_sel2 > 0 && t_sel3 > 0) {
			t_sel = true;
		} else if (t_sel1 < 0 && t_sel2 < 0 && t_sel3 < 0) {
			t_sel = true;
		}
		return t_sel;
	}

	/**
	 * 타임 정보를 받고 0~100까지 어디에 위치하는가를 구하는 메소드
	 * 
	 * @param from
	 *            시작 값
	 * @param to
	 *            끝 값
	 * @param fromTime
	 *            시작 타임
	 * @param totime
	 *            전체 시간
	 * @param time
	 *            현재 타임
	 */
	public static int getTimePercent(int from, int to, long fromTime,
			long totime, long time) {
		// Elapsed share of totime, truncated and capped at 100 but not floored, so a time before
		// fromTime gives a negative percent. Example: fromTime 1000, totime 400, time 1250 gives
		// 62. With totime 0 the double division yields infinity, which is capped to 100, or, when
		// no time has elapsed, NaN, which casts to 0.
		long t_time = time - fromTime;
		int per = (int) ((double) t_time / totime * 100);

		per = per > 100 ? 100 : per;

		return UT.PERCENT(from, to, per);
	}

	/**
	 * 타임 정보를 받고 0~100까지 어디에 위치하는가를 구하는 메소드
	 * 
	 * @param from
	 *            시작 값
	 * @param to
	 *            끝 값
	 * @param fromTime
	 *            시작 타임
	 * @param totime
	 *            전체 시간
	 * @param time
	 *            현재 타임
	 */
	public static float getTimePercent(float from, float to, long fromTime,
			long totime, long time) {
		// Same rule as the int version above.
		long t_time = time - fromTime;
		int per = (int) ((double) t_time / totime * 100);

		per = per > 100 ? 100 : per;

		return UTPLUS.PERCENTf(from, to, per);
	}

	/**
	 * Sized from Status.m_enableBattlecard when an ATMethod instance is created; every other
	 * member is static.
	 */
	int[] t_maruta_button = new int[Status.m_enableBattlecard.length];

}
