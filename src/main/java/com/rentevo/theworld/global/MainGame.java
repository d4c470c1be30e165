/*
 * Runs the app's OpenGL render loop through three stages. First comes a timed splash sequence,
 * then a title screen where a tap logs the player on or opens an ID-creation dialog, then a
 * loading stage that feeds game images one step per frame before every frame is handed to the
 * static Game instance. The touch handlers take first- and second-finger events and either pan the
 * main map or move and clamp the battle-map offset. They also pinch-zoom, reading and writing
 * static Status and UT fields that the game shares. onSurfaceCreated must run before anything
 * else, since it creates m_Game and the intro images, and every touch handler ignores input until
 * m_Game exists.
 */
package com.rentevo.theworld.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.rentevo.lib.news.GvNews;
import com.rentevo.nexus2.cpi.RentevoGift;
import com.rentevo.nexus2.live.RentevoLive;
import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_DOT;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainGame implements GLSurfaceView.Renderer {
	/**
	 * Created once in onSurfaceCreated and null until then, which is why every touch handler and
	 * the loading stage check or depend on it.
	 */
	public static Game m_Game;
	/**
	 * Parallel to txt_intro: slot indices are fixed by loadIntroImage (0 to 20 are used), and
	 * onDrawFrame and DrawEXIT draw by those same indices.
	 */
	UG_IMG[] img_intro = new UG_IMG[25];
	public static boolean GameStart = false;
	int[] txt_intro = new int[25];
	/**
	 * True through the splash and title screens; cleared only when both image-loading phases have
	 * finished in onDrawFrame, which ends the intro and starts passing frames to m_Game.
	 */
	boolean Introstart = true;
	/**
	 * True while the roughly six-second splash timeline runs; onDrawFrame clears it once that
	 * timeline passes its 6000 ms mark.
	 */
	boolean CIStart = true;

	/**
	 * Set by setID and consumed on the next ID-creation frame, so the bitmap work for the typed ID
	 * happens inside onDrawFrame rather than in setID.
	 */
	private boolean loadIDImage;

	/**
	 * Second popup of the ID-creation dialog, opened by a completed press and release on the yes
	 * button; while it is up, the first dialog's buttons ignore touches.
	 */
	private boolean ID_CRTPOPUP;

	private boolean Id_CreateMode;
	/**
	 * Enables the confirm button only after loadIDImage has rendered an entered ID into slot 10.
	 */
	private boolean INSERTID;
	private boolean ID_CM_NOBT;
	/**
	 * Press-then-release flags: a touch inside a button sets its flag, and the action runs only if
	 * the release also lands inside that button.
	 */
	private boolean ID_CM_YESBT;

	private boolean ID_CM_COMBT;
	private long LogINTime;
	private long SetANITime;
	/**
	 * Frame indices passed to screenDrawFrameEX for the button images: set to 1 while pressed and
	 * reset to 0 on any release.
	 */
	private int t_yesBTID;
	private int t_noBTID;
	private int t_comBTID;
	/**
	 * Static, but the constructor sets it false, so each new MainGame uploads the intro images
	 * once in onSurfaceCreated.
	 */
	static boolean loadImage;
	public static boolean gameStart = false;
	public static boolean giftSetUp = true;
	/**
	 * Set when a logon succeeds; it shows the loading overlay, and after loading it triggers the
	 * one-time post-login setup, which clears it again.
	 */
	boolean loadstart = false;
	/**
	 * Step counter passed to Game.LoadImage and Game.Loadmenuimage and also used for the spinner
	 * angle (loadnum * 30); it keeps counting across both loading phases.
	 */
	int loadnum = 0;

	/**
	 * Start time of the splash timeline; every splash fade and clip is timed as an offset from it.
	 */
	private long CItime;
	/**
	 * Makes the first onDrawFrame reset CItime to that frame's time, so the delay between
	 * construction and the first frame does not shorten the splash.
	 */
	private boolean CITimeSet = true;

	/**
	 * Dragging, the touch-down point and the previous point (beforex, beforey) feed the drag
	 * deltas in setTouchMoveEvent; a second finger clears dragging.
	 */
	boolean dragging = false;
	float t_touchdownX = 0f;
	float t_touchdownY = 0f;
	/**
	 * m_FPS holds the frame count of the last window longer than one second and is passed to
	 * Game.onDrawFrame each frame.
	 */
	int m_FPS = 0;
	int m_FPSCount = 0;
	long m_StartTime = 0;
	boolean Ginited = false;
	boolean imrenewed = false;
	float beforex;
	float beforey;
	/**
	 * Exit-dialog button state: [0] and [2] pick the pressed frame of yes and no, and [1] and [3]
	 * arm the matching release action.
	 */
	private boolean SPUMyesnoBT[] = new boolean[4];
	private Context context;
	public static int gZ = 0;
	private boolean SetLogIn = false;
	private boolean SetLogInANI = true;
	public static DbOpenHelper dbopen;

	private boolean surfacecreate;
	private boolean create;
	/**
	 * Makes the splash sound play only once, even though its branch runs on every frame for the
	 * first two seconds.
	 */
	private boolean RenteVoSD = false;
	public OnCustomListner CumLis = null;

	/**
	 * Prepares the static Status, database and text paint before any GL surface exists; GL work is
	 * left to onSurfaceCreated.
	 */
	public MainGame(Context context) {

		US.USInit(context);
		Status.SetMission(context);
		Status.setTitle(context);
		Status.setStatus(context, false);
		dbopen = new DbOpenHelper(context);
		dbopen = dbopen.open();
		MYTABLE.CreateDB.Load();
		Log.d("test", "load vs");

		this.context = context;

		Log.d("test", "vs loadend");
		Log.d("test", "status set");
		for (int i = 0; i < img_intro.length; i++) {
			img_intro[i] = new UG_IMG();
		}
		loadImage = false;
		// Shared paint, set to centered alignment, so a text x of half the bitmap width centers
		// the line; loadIntroImage and loadIDImage later change its typeface, size and colour.
		UGPLUS.gPaint = new Paint();
		Typeface tFont = Typeface.createFromAsset(context.getAssets(),
				"H2HDRM.TTF");
		UGPLUS.gPaint.setTypeface(tFont);
		UGPLUS.gPaint.setAntiAlias(true);
		UGPLUS.gPaint.setColor(Color.WHITE);
		UGPLUS.gPaint.setTextSize(20);
		UGPLUS.gPaint.setTextAlign(Paint.Align.CENTER);

		// setTouchMoveEvent pans only when both of these are false, so the map cannot be dragged
		// until the post-login block in onDrawFrame clears them.
		Status.ScrollMove = true;
		Status.EnableMoving = true;
		// Overwritten on the first frame through CITimeSet.
		CItime = System.currentTimeMillis();
	}

	/**
	 * Fills the intro slots: drawables go in directly, and each text slot is drawn into an
	 * ARGB_4444 bitmap with the shared paint, passed to CreateImageFromBitmap and recycled right
	 * after.
	 */
	private void loadIntroImage() {
		Log.e("test", "load images");
		UG.CreateImageTrue(img_intro, txt_intro, 0, R.drawable.intro_title);
		UG.CreateImageTrue(img_intro, txt_intro, 1,
				R.drawable.intro_touch_the_screen);
		UG.CreateImageTrue(img_intro, txt_intro, 2,
				R.drawable.intro_loading);
		UG.CreateImageTrue(img_intro, txt_intro, 3, R.drawable.intro_canbt);
		UG.CreateImageTrue(img_intro, txt_intro, 4, R.drawable.intro_combt);
		UG.CreateImageTrue(img_intro, txt_intro, 5, R.drawable.intro_nobt);
		UG.CreateImageTrue(img_intro, txt_intro, 6, R.drawable.intro_notibt);
		UG.CreateImageTrue(img_intro, txt_intro, 7, R.drawable.intro_popup);
		UG.CreateImageTrue(img_intro, txt_intro, 8, R.drawable.intro_yesbt);

		// 366 by 50 bitmap holding two lines at y 0 and 25, each centered at x 183; onDrawFrame
		// draws it as two 366 by 25 frames, 0 and 1.
		Bitmap tBaseFrame = Bitmap.createBitmap(183 * 2, 50,
				Bitmap.Config.ARGB_4444);
		Canvas tCanvas = new Canvas();
		tCanvas.setBitmap(tBaseFrame);
		Typeface tFont = Typeface.createFromAsset(UG.gContext.getAssets(),
				"NANUMGOTHICBOLD.TTF");
		UGPLUS.gPaint.setTypeface(tFont);
		UGPLUS.gPaint.setTextSize(17.0f);
		UGPLUS.gPaint.setARGB(255, 255, 255, 255);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment145), 183, 0);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment146), 183, 25);
		UG.CreateImageFromBitmap(img_intro, txt_intro, 9, tBaseFrame);
		tBaseFrame.recycle();

		tBaseFrame = Bitmap.createBitmap(108 * 2, 20,
				Bitmap.Config.ARGB_4444);
		tCanvas = new Canvas();
		tCanvas.setBitmap(tBaseFrame);
		UGPLUS.gPaint.setTextSize(15.0f);
		UGPLUS.gPaint.setARGB(255, 0, 0, 0);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment147), 108, 0);
		UG.CreateImageFromBitmap(img_intro, txt_intro, 10, tBaseFrame);
		tBaseFrame.recycle();

		tBaseFrame = Bitmap.createBitmap(108 * 2, 20,
				Bitmap.Config.ARGB_4444);
		tCanvas = new Canvas();
		tCanvas.setBitmap(tBaseFrame);
		UGPLUS.gPaint.setTextSize(16.0f);
		UGPLUS.gPaint.setARGB(255, 255, 255, 255);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment148), 108, 0);
		UG.CreateImageFromBitmap(img_intro, txt_intro, 11, tBaseFrame);
		tBaseFrame.recycle();

		// 400 pixels wide, so the centered text is drawn at x 200.
		tBaseFrame = Bitmap.createBitmap(100 * 4, 20,
				Bitmap.Config.ARGB_4444);
		tCanvas = new Canvas();
		tCanvas.setBitmap(tBaseFrame);
		UGPLUS.gPaint.setTextSize(14.0f);
		UGPLUS.gPaint.setARGB(255, 255, 0, 0);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment149), 200, 0);
		UG.CreateImageFromBitmap(img_intro, txt_intro, 12, tBaseFrame);
		tBaseFrame.recycle();

		// exit popup
		UG.CreateImageTrue(img_intro, txt_intro, 13, R.drawable.bi_button);
		UG.CreateImage(img_intro, txt_intro, 14,
				R.drawable.smallpopup_notice_yesnobt);
		UG.CreateImage(img_intro, txt_intro, 15, R.drawable.small_window);
		// Six lines at 30-pixel spacing in a 324 by 180 bitmap; DrawEXIT draws only frame 5 (324
		// by 30), the line at y 150.
		tBaseFrame = Bitmap.createBitmap(81 * 4, 180,
				Bitmap.Config.ARGB_4444);
		tCanvas = new Canvas();
		tCanvas.setBitmap(tBaseFrame);
		tFont = Typeface.createFromAsset(UG.gContext.getAssets(),
				"NAMUMGOTHIC.TTF");
		UGPLUS.gPaint.setTypeface(tFont);
		UGPLUS.gPaint.setTextSize(18.0f);
		UGPLUS.gPaint.setARGB(255, 255, 255, 255);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment42), 162, 0);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment43), 162, 30);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment44), 162, 60);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment41), 162, 90);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment40), 162, 120);
		UGPLUS.DrawBitmapString(tCanvas,
				UG.gContext.getString(R.string.comment117), 162, 150);
		UG.CreateImageFromBitmap(img_intro, txt_intro, 16, tBaseFrame);
		tBaseFrame.recycle();
		UG.CreateImageTrue(img_intro, txt_intro, 17, R.drawable.cis);

		// If the package lookup throws, t_i stays null and no version text is drawn into slot 18.
		PackageInfo t_i = null;
		try {
			t_i = UG.gContext.getPackageManager().getPackageInfo(
					UG.gContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		// version label
		tBaseFrame = Bitmap.createBitmap(50 * 2, 30,
				Bitmap.Config.ARGB_4444);
		tCanvas = new Canvas();
		tCanvas.setBitmap(tBaseFrame);
		tFont = Typeface.createFromAsset(UG.gContext.getAssets(),
				"NAMUMGOTHIC.TTF");
		UGPLUS.gPaint.setTypeface(tFont);
		UGPLUS.gPaint.setTextSize(18.0f);
		UGPLUS.gPaint.setARGB(255, 0, 0, 0);
		if (t_i != null)
			UGPLUS.DrawBitmapString(tCanvas, "V." + t_i.versionName, 50, 0);
		Log.e("TEST", t_i.versionName);
		UG.CreateImageFromBitmap(img_intro, txt_intro, 18, tBaseFrame);
		tBaseFrame.recycle();

		UG.CreateImageTrue(img_intro, txt_intro, 19, R.drawable.grade);
		UG.CreateImageTrue(img_intro, txt_intro, 20, R.drawable.privacy_policy);

		// loadImage is static but cleared in the constructor, so onSurfaceCreated skips these
		// uploads once this instance has done them.
		loadImage = true;
	}

	/**
	 * Replaces slot 10, drawn at 293,192 in the creation popup, with Status.MYID in black,
	 * centered at x 108 of a 216 by 20 bitmap; the earlier text in that slot is overwritten.
	 */
	private void loadIDImage() {
		Log.e("test", "load id");
		Bitmap tBaseFrame = Bitmap.createBitmap(108 * 2, 20,
				Bitmap.Config.ARGB_4444);
		Canvas tCanvas = new Canvas();
		tCanvas.setBitmap(tBaseFrame);
		Typeface tFont = Typeface.createFromAsset(UG.gContext.getAssets(),
				"NANUMGOTHICBOLD.TTF");
		UGPLUS.gPaint.setTypeface(tFont);
		UGPLUS.gPaint.setTextSize(17.0f);
		UGPLUS.gPaint.setARGB(255, 0, 0, 0);
		UGPLUS.DrawBitmapString(tCanvas, Status.MYID, 108, 0);

		UG.CreateImageFromBitmap(img_intro, txt_intro, 10, tBaseFrame);
		tBaseFrame.recycle();
	}

	public void loadResource() {
	}

	public void keyDown() {

	}

	public void setKeyDownEvent(int nKey) {
	}

	/**
	 * Records the touch-down point as both the drag start and the previous point, and clears
	 * MenuTouchEnable, which a drag of over 15 pixels in setTouchMoveEvent sets again.
	 */
	public void setTouchDownEvent(int nX, int nY) {

		UG.calcTouchWorldDown(nX, nY);
		Log.e("444444", " selethouse " + (Status.SelectHouse)
				+ " selethousenum " + Status.SelectHousenum + " blackpopup "
				+ Status.m_blackPopUp + " menupopup " + Status.m_MenuPopUp);
		Log.d("444444", "lackmessage " + Status.m_lackMessage);
		if (m_Game != null) {
			Status.TouchDownTime = System.currentTimeMillis();
			Status.MenuTouchEnable = false;
			Log.e("[SGSG]", "PushTouchDown" + gZ);
			gZ++;
			t_touchdownX = UT.gTouchScreenX;
			t_touchdownY = UT.gTouchScreenY;
			dragging = true;
			beforex = UT.gTouchScreenX;
			beforey = UT.gTouchScreenY;
		}
	}

	/**
	 * Outside battle it moves the map camera; in battle it shifts Status.battleX and battleY
	 * instead, and either way the event is then passed on to m_Game.
	 */
	public void setTouchMoveEvent(int nX, int nY) {

		if (m_Game != null) {
			UG.calcTouchWorldMove(nX, nY, 1);

			Log.e("test", "dragging" + (dragging) + "Status.SelectHouse "
					+ (Status.SelectHouse) + "Status.ScrollMove "
					+ (Status.ScrollMove) + "Status.EnableMoving "
					+ (Status.EnableMoving) + " Status.BattleMode "
					+ Status.BattleMode);
			if (!Status.BattleMode) {
				Log.e("test", "dragging" + (dragging) + "Status.SelectHouse "
						+ (Status.SelectHouse) + "Status.ScrollMove "
						+ (Status.ScrollMove) + "Status.EnableMoving "
						+ (Status.EnableMoving));
				// The main map pans only for a one-finger drag with no house being selected and
				// with both ScrollMove and EnableMoving false.
				if (!UT.pinching && dragging && !Status.SelectHouse
						&& !Status.ScrollMove && !Status.EnableMoving) {
					if (Status.SelectHousenum == -1) {
						Log.e("[SGSG]", "touchstart" + gZ + " " + UG.zoom);
						// After the first move step the delta is taken from the previous point,
						// otherwise from the touch start; e.g. previous x 400, now 410, zoom 2
						// gives an x argument of -(410 - 400) * 2 = -20.
						if (UT.gTouchMoveTimer > 1) {
							UG.camMove(-(UT.gTouchScreenMoveX - (beforex))* UG.zoom,
									-(UT.gTouchScreenMoveY - beforey)* UG.zoom);
						} else {
							UG.camMove(
									-(UT.gTouchScreenMoveX - UT.gTouchScreenStartX)
											* UG.zoom,
									-(UT.gTouchScreenMoveY - UT.gTouchScreenStartY)
											* UG.zoom);
						}
						// a drag of more than 15 pixels disables menu touches
						if (UT.gTouchScreenMoveX > t_touchdownX) {
							if (UT.gTouchScreenMoveX - t_touchdownX > 15) {
								Status.MenuTouchEnable = true;
							}
						} else {
							if (t_touchdownX - UT.gTouchScreenMoveX > 15) {
								Status.MenuTouchEnable = true;
							}

						}
						if (UT.gTouchScreenMoveY > t_touchdownY) {
							if (UT.gTouchScreenMoveY - t_touchdownY > 15) {
								Status.MenuTouchEnable = true;
							}
						} else {
							if (t_touchdownY - UT.gTouchScreenMoveY > 15) {
								Status.MenuTouchEnable = true;
							}

						}

						// The previous point is updated only after it has been used, so the next
						// step's delta covers just the motion since this event.
						beforex = UT.gTouchScreenMoveX;
						beforey = UT.gTouchScreenMoveY;
					} else {
						// With a house selected, panning still works unless that house (found
						// through t_SortHouse into m_house) is complete and showing its production
						// menu.
						if (!(Status.m_house[Status.t_SortHouse[Status.SelectHousenum].x].Mode == Status.m_house[Status.t_SortHouse[Status.SelectHousenum].x].mode_DrawProductionMenu)
								|| !(Status.m_house[Status.t_SortHouse[Status.SelectHousenum].x].m_Complete)) {
							Log.e("[SGSG]", "touchstart" + gZ + " " + UG.zoom);
							if (UT.gTouchMoveTimer > 1) {
								UG.camMove(-(UT.gTouchScreenMoveX - (beforex))* UG.zoom,
										-(UT.gTouchScreenMoveY - beforey)* UG.zoom);
							} else {
								UG.camMove(
										-(UT.gTouchScreenMoveX - UT.gTouchScreenStartX)
												* UG.zoom,
										-(UT.gTouchScreenMoveY - UT.gTouchScreenStartY)
												* UG.zoom);
							}
							beforex = UT.gTouchScreenMoveX;
							beforey = UT.gTouchScreenMoveY;
						}
					}
				}
			} else if (!Game.BattleMissionCheck) {
				if (!UT.pinching && dragging) {
					Log.e("[SGSG]", "touchstart" + gZ + " " + UG.zoom);

					// The battle offset moves only at map depth above 0 and while no
					// battle-setting focus move or setting event is running.
					if (Status.m_BattleMapDepth > 0
							&& !Game.t_battleSettingfocusmove) {
						if (!(m_Game == null) && !(m_Game.t_battleSettingevent)) {
							if (UT.gTouchMoveTimer > 1) {
								UG_DOT temp = new UG_DOT();
								UG_DOT tempscreenup = new UG_DOT();
								UG_DOT tempscreendown = new UG_DOT();
								UG_DOT calpointup = new UG_DOT();
								UG_DOT calpointdown = new UG_DOT();
								tempscreenup.x = 0;
								tempscreenup.y = 62;
								tempscreendown.x = 800;
								tempscreendown.y = 467;
								// The old offset is kept in temp so each axis can be restored on
								// its own. The map spans 2400 by 1200 world units from (battleX,
								// battleY). A move on x stands only if the map's left edge stays
								// left of screen x 0 and its right edge right of 800; the y axis
								// uses 61 and 466.
								temp.x = Status.battleX;
								temp.y = Status.battleY;
								Status.battleX += ((UT.gTouchScreenMoveX - (beforex)) * UG.zoom);
								Status.battleY += ((UT.gTouchScreenMoveY - beforey) * UG.zoom);
								calpointup.x = (Status.battleX);
								calpointup.y = (Status.battleY);
								calpointdown.x = (float) (Status.battleX + 2400.0);
								calpointdown.y = (float) (Status.battleY + 1200.0);
								UG_DOT resultup = UG.calcDotWorld2screen(calpointup);
								UG_DOT resultdown = UG.calcDotWorld2screen(calpointdown);

								// undo the move if the map would no longer cover the screen
								if (resultup.x < 0 && resultdown.x > 800) {

								} else {
									Status.battleX = (int) temp.x;
								}

								if (resultup.y < 61 && resultdown.y > 466) {

								} else {
									Status.battleY = (int) temp.y;
								}
							} else {
								UG_DOT temp = new UG_DOT();
								UG_DOT tempscreenup = new UG_DOT();
								UG_DOT tempscreendown = new UG_DOT();
								UG_DOT calpointup = new UG_DOT();
								UG_DOT calpointdown = new UG_DOT();
								tempscreenup.x = 0;
								tempscreenup.y = 62;
								tempscreendown.x = 800;
								tempscreendown.y = 467;
								temp.x = Status.battleX;
								temp.y = Status.battleY;
								Status.battleX += (UT.gTouchScreenMoveX - UT.gTouchScreenStartX)
										* UG.zoom;
								Status.battleY += (UT.gTouchScreenMoveY - UT.gTouchScreenStartY)
										* UG.zoom;
								calpointup.x = (Status.battleX);
								calpointup.y = (Status.battleY);
								calpointdown.x = (float) (Status.battleX + 2400.0);
								calpointdown.y = (float) (Status.battleY + 1200.0);
								UG_DOT resultup = UG.calcDotWorld2screen(calpointup);
								UG_DOT resultdown = UG.calcDotWorld2screen(calpointdown);

								if (resultup.x < 0 && resultdown.x > 800) {

								} else {
									Status.battleX = (int) temp.x;
								}

								if (resultup.y < 61 && resultdown.y > 466) {

								} else {
									Status.battleY = (int) temp.y;
								}
							}
						}
						// The previous point advances even when a battle-setting event blocks the
						// move, so a blocked drag does not jump once it is allowed again.
						beforex = UT.gTouchScreenMoveX;
						beforey = UT.gTouchScreenMoveY;
					}
				}
			}
			// Runs for every move once m_Game exists, whatever mode handling happened above.
			m_Game.setTouchMoveEvent(nX, nY);
		}
	}

	/**
	 * Ends the one-finger gesture: it clears the house-select flag, closes any running pinch and
	 * stops dragging.
	 */
	public void setTouchUPEvent(int nX, int nY) {

		if (m_Game != null) {
			Status.SelectHouse = false;
			Log.e("[SGSG]", "PushTouchUP");
			UG.calcTouchWorldRelease(nX, nY, 0);

			if (UT.pinching) {
				UG.endPinch();
				UT.afterpinch = false;
			}
			dragging = false;
		}
	}

	/**
	 * A second finger starts a pinch and clears dragging, so one-finger panning stays off until
	 * the next first-finger touch-down.
	 */
	public void setTouchDownEventSecond(int nX, int nY) {
		if (m_Game != null) {
			UT.pinching = true;
			Log.e("pincnic", "pinching");
			gZ++;
			UG.calcTouchWorldSecond(nX, nY);
			UG.startpinch();
			dragging = false;
			m_Game.setTouchDownEventSecond(nX, nY);
		}
	}

	/**
	 * Zooms by UG.zoom / UG.pinchRate(). In battle, only with the menu popup flag set and a map
	 * depth above 0, the offset is then snapped so the 2400 by 1200 map still fills the screen
	 * band from y 61 to 466.
	 */
	public void setTouchMoveEventSecond(int nX, int nY) {

		if (m_Game != null) {
			Log.e("pinching!", "Pmoving");
			UG.calcTouchWorldSecond(nX, nY);
			if (Status.BattleMode && Status.m_MenuPopUp) {
				if (Status.m_BattleMapDepth > 0) {
					if (!Status.EnableMoving
							&& (!Status.BattleMode
									|| Game.t_Battle_Option_Selector != 1
									|| Game.t_Battle_Option_Selector != 0)
							&& !(m_Game == null)
							&& !(m_Game.t_battleSettingevent)
							&& !Game.t_battleSettingfocusmove) {
						UG.pinchZoom(UG.zoom/UG.pinchRate());

						UG_DOT temp = new UG_DOT();
						UG_DOT tempscreenup = new UG_DOT();
						UG_DOT tempscreendown = new UG_DOT();
						UG_DOT calpointup = new UG_DOT();
						UG_DOT calpointdown = new UG_DOT();
						tempscreenup.x = 0;
						tempscreenup.y = 61;
						tempscreendown.x = 800;
						tempscreendown.y = 466;
						temp.x = Status.battleX;
						temp.y = Status.battleY;
						calpointup.x = (Status.battleX);
						calpointup.y = (Status.battleY);
						calpointdown.x = (float) (Status.battleX + 2400.0);
						calpointdown.y = (float) (Status.battleY + 1200.0);
						UG_DOT tmp = UG.calcDotWorld2screen(calpointup);
						UG_DOT tmp2 = UG.calcDotWorld2screen(calpointdown);

						// Screen corners (800,466) and (0,61) are converted to world points for
						// the snap; e.g. if screen y 466 maps to world y 1500 and the map bottom
						// is above it, battleY becomes 1500 - 1200 + 1 = 301.
						UG_DOT screentogamedownXY = UG.calcDotScreen2World(tempscreendown);
						UG_DOT screentogameupXY = UG.calcDotScreen2World(tempscreenup);
						calpointup.x = (Status.battleX);
						calpointup.y = (Status.battleY);
						calpointdown.x = (float) (Status.battleX + 2400.0);
						calpointdown.y = (float) (Status.battleY + 1200.0);
						UG_DOT resultup = UG.calcDotWorld2screen(calpointup);
						UG_DOT resultdown = UG.calcDotWorld2screen(calpointdown);

						// snap the battle map back to the screen edges after zooming
						if (resultdown.y < 466) {
							Status.battleY = (int) (screentogamedownXY.y - 1200 + 1);
						} else if (resultup.y > 61) {
							Status.battleY = (int) (screentogameupXY.y - 1);
						}

						if (resultdown.x < 800) {
							Status.battleX = (int) (screentogamedownXY.x - 2400 - 1);
						} else if (resultup.x > 0) {
							Status.battleX = (int) (screentogameupXY.x - 1);
						}
					}
					Log.e("test", "battle zoom" + UG.zoom/UG.pinchRate());
				}
			} else if (!Game.m_MissionOpen) {
				if (Status.SelectHousenum == -1) {
					if (!Status.EnableMoving) {
						UG.pinchZoom(UG.zoom/UG.pinchRate());
					}
				} else {
					if (!(Status.m_house[Status.t_SortHouse[Status.SelectHousenum].x].Mode == Status.m_house[Status.t_SortHouse[Status.SelectHousenum].x].mode_DrawProductionMenu)
							|| !(Status.m_house[Status.t_SortHouse[Status.SelectHousenum].x].m_Complete)) {
						if (!Status.EnableMoving) {
							UG.pinchZoom(UG.zoom/UG.pinchRate());
						}

					}
				}
				Log.e("test", "zoom" + UG.zoom);
				Log.e("test",
						"dddd : " + UG.zoom/UG.pinchRate());
			}
		}
	}

	/**
	 * Ends the pinch if one is running and clears UT.afterpinch in every case.
	 */
	public void setTouchUPEventSecond(int nX, int nY) {
		if (m_Game != null) {
			Log.e("pinching", "PushTouchUP" + UT.pinching);
			UG.calcTouchWorldSecond(nX, nY);
			if (UT.pinching) {
				UG.endPinch();
			}
			UT.afterpinch = false;
			UT.KeyInit();
		}
	}

	/**
	 * Back on the title opens the exit dialog; once it is open, or in the game, it is read from
	 * UT.gBackButton.
	 */
	public void setBackKeyUpEvent() {
		if (Introstart && !Status.m_End)
			Status.m_End = true;
		else
			UT.gBackButton = true;
	}

	public void OnPause() {
	}

	/**
	 * Guarded by surfacecreate so a recreated surface on the same instance does not re-run init or
	 * replace m_Game; UG.Init runs before the image uploads, and m_Game is created after them.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (!surfacecreate) {
			Log.e("test", "surfacecreate ");
			UG.Init(gl, context, 800, 480);
			if (!loadImage) {
				loadIntroImage();

			}
			m_Game = new Game(context);

			UG.gGl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
			surfacecreate = true;

		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		if (!create) {
			Log.e("test", "surfacecreate ");
			Log.d("test", "game set");
			Log.d("test", "game end");
			// The larger side always goes first, so Setup gets landscape order; e.g. 720 by 1280
			// gives Setup(1280, 720).
			if (height > width) {
				UG.Setup(height, width);
			} else {
				UG.Setup(width, height);
			}
			create = true;
			Log.d("test", "game end");
			UG.camZoom(-282f, -107f, 1f);
			UG.setCam();
		}
	}
	private void postDelayed(Runnable runnable, int i) {

	}

	/**
	 * Works through splash, title, loading and game in order; each stage ends by changing CIStart,
	 * Introstart or loadstart, which the next frame reads.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {
		long ct = System.currentTimeMillis();

		UG.setCam();
		long curTime = System.currentTimeMillis();

		if (CITimeSet) {
			CItime = curTime;
			CITimeSet = false;
		}

		m_FPSCount++;
		// Counts frames until more than a second has passed since m_StartTime; e.g. 58 frames in
		// 1010 ms sets m_FPS to 58 and restarts the count.
		if (curTime - m_StartTime > 1000) {
			m_FPS = m_FPSCount;
			m_FPSCount = 0;
			m_StartTime = curTime;
		}
		UG.gGl.glClearColor(83.0f / 255f, 204.0f / 255f, 253.0f / 255f, 1.0f);
		UG.gGl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Timeline from CItime: the first clip shows from 0 to 2000 ms, the next pair from 2000 to
		// 4000 and the last from 4000 to 6000, each with 500 ms fades at both ends. Slot 19 fades
		// in over 0 to 500 ms and out from 5500, and past 6000 ms the splash ends.
		if (CIStart) {

			UG_DOT t_zero = UG.calcDotScreen2World(new UG_DOT(0, 0));
			UG.DrawFillRect((int) t_zero.x - 100, (int) t_zero.y - 100, 3600,
					2400, 255, 255, 255, 255);

			if (CItime + 500 >= curTime) {
				UG.SetAlpha(ATMethod.getTimePercent(0, 255, CItime, 500,
						curTime));
			}
			if (CItime + 5500 <= curTime) {
				UG.SetAlpha(ATMethod.getTimePercent(255, 0, CItime + 5500, 500,
						curTime));
			}
			UG.screenDrawImage(img_intro[19], 698, 15);
			UG.SetAlpha(255f);
			if (CItime + 2000 >= curTime) {
				// Plays the splash sound once, first re-running US.USInit when US.ctx is null.
				if (!RenteVoSD) {
					if (US.ctx == null) {
						US.USInit(UG.gContext);
					}
					RenteVoSD = true;
					US.playSound(US.SOUND_RenteVo);
				}
				if (CItime + 500 >= curTime) {
					UG.SetAlpha(ATMethod
							.getTimePercent(0, 255, CItime, 500, curTime));
				} else if (CItime + 1500 <= curTime) {
					UG.SetAlpha(ATMethod.getTimePercent(255, 0, CItime + 1500,
							500, curTime));
				}
				// All splash pictures are clips of slot 17 stacked vertically: rows 0 to 91, 91 to
				// 163, 163 to 330 and 330 to 492.
				UG.screenDrawSetClip(img_intro[17], 154, 171, 0, 0, 494, 91);
				UG.SetAlpha(255f);

			} else if (CItime + 4000 >= curTime) {
				if (CItime + 2500 >= curTime) {
					UG.SetAlpha(ATMethod.getTimePercent(0, 255, CItime + 2000,
							500, curTime));
				} else if (CItime + 3500 <= curTime) {
					UG.SetAlpha(ATMethod.getTimePercent(255, 0, CItime + 3500,
							500, curTime));
				}
				UG.screenDrawSetClip(img_intro[17], 113, 199, 0, 91, 259, 72);
				UG.screenDrawSetClip(img_intro[17], 392, 115, 0, 163, 306, 167);
				UG.SetAlpha(255f);

			} else if (CItime + 6000 >= curTime) {
				if (CItime + 4500 >= curTime) {
					UG.SetAlpha(ATMethod.getTimePercent(0, 255, CItime + 4000,
							500, curTime));
				} else if (CItime + 5500 <= curTime) {
					UG.SetAlpha(ATMethod.getTimePercent(255, 0, CItime + 5500,
							500, curTime));
				}
				UG.screenDrawSetClip(img_intro[17], 219, 152, 0, 330, 357, 162);
				UG.SetAlpha(255f);
			} else {
				// Clearing CIStart makes this end-of-splash block run only once; the second banner
				// waits four seconds on its own thread so the render loop is not held up.
				CIStart = false;
				US.PlayBackSound(US.SOUND_intro);
				TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.SetMain,""));
				RentevoLive.shared().checkLogin();
				GvNews.showNewsBanner(2126);
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							Thread.sleep(4000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						GvNews.showNewsBanner(2128);

					}
				}).start();
				SetLogIn = true;
				LogINTime = CItime;
			}
		} else if (Introstart) {
			// Title layout: the top-right button sits at 631,0 with a 169 by 46 touch area, the
			// version label at 700,450, and the policy link only when the device language is
			// English.
			UG.screenDrawImage(img_intro[0], 0, 0);
			UG.screenDrawImage(img_intro[13], 631, 0);
			UG.screenDrawImage(img_intro[18], 700, 450);
			Locale systemLocale = UG.gContext.getResources().getConfiguration().locale;
			String strLanguage = systemLocale.getLanguage();
			if (strLanguage.equalsIgnoreCase("en")) {
				UG.screenDrawImage(img_intro[20], 5, 450);
			}
			// A new touch clears the pending ID-dialog press flags, and a release resets the
			// button frames, so a press counts only within one touch.
			if (!Status.m_End) {
				if (UT.gTouch) {
					ID_CM_NOBT = false;
					ID_CM_YESBT = false;
					ID_CM_COMBT = false;

				}
			}
			if (!Status.m_End) {
				if (UT.gTouchRelease) {
					t_noBTID = 0;
					t_yesBTID = 0;
					t_comBTID = 0;
				}
			}
			if (!Status.m_End) {
				// Ignored while the ID dialog is open; it opens the live page if already logged
				// in, otherwise the login dialog.
				if (UT.TOUCHscreen_Release(631, 0, 169, 46)) {
					if (!Id_CreateMode) {
						Log.e("test", "rentevo");
						if (RentevoLive.shared().isLogined()) {
							RentevoLive.shared().openRentevoLive(
									RentevoLive.shared().getLoginStartupUrl());
						} else {
							Log.e("test", "showLoginDialogue");
							RentevoLive.shared().showLoginDialogue();
						}
						UT.KeyInit();
					}
				}
			}
			if (strLanguage.equalsIgnoreCase("en")) {
				if (UT.TOUCHscreen_Release(5, 450, 140,
						27)) {
					TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.Policy,""));
					UT.KeyInit();
				}
			}
			if (!loadstart) {
				// Blinks the touch prompt: shown for 300 ms of every 600 ms.
				if (System.currentTimeMillis() % 600 < 300) {
					UG.screenDrawImage(img_intro[1], 272, 429);
				}
			}
			if (!Status.m_End) {
				if (UT.gTouch) {
					if (!Id_CreateMode) {
						// A tap anywhere except the top-right button or the English policy link
						// starts logon. With a UUID.sav file it logs on, first registering the
						// logged-in ID if not yet done. Without the file but logged in, it
						// registers and logs on. Otherwise it opens ID creation. Logon error "NU"
						// also opens ID creation, and any other error shows a toast.
						if (UT.TOUCHscreen_Release(0, 0, 800, 480)
								&& !UT.TOUCHscreen_Release(631, 0, 169, 46)) {
							if (!(strLanguage.equalsIgnoreCase("en") && UT.TOUCHscreen_Release(5, 450, 140, 27))) {
								File tempfile = new File(UG.gContext
										.getFilesDir()
										+ File.separator + "UUID.sav");
								Log.e("File.exist ", "tempfile.exsist "
										+ tempfile.exists());
								if (tempfile.exists()) {
									if (RentevoLive.shared().isLogined()
											&& !Status.GameVillive) {
										theWorldNetworker.registerChLive(

												RentevoLive.shared()
														.getLoginId(),
												UG.gContext);
										MYTABLE.CreateDB.Load();
										Status.MYID = RentevoLive.shared()
												.getLoginId();
										Log.e("test", "111111111");
										MYTABLE.CreateDB.SaveMYINSERT();
									}

									if (theWorldNetworker.logon(context)) {
										loadstart = true;
									} else {
										if (theWorldNetworker.ERROR
												.equalsIgnoreCase("NU")) {
											Id_CreateMode = true;
										} else {
											TheworldtwoActivity.m_CustomListner
													.OnCustomEvent(new CustomEvent(
															CustomEvent.Toast,
															UG.gContext
																	.getString(R.string.comment150)));
										}
									}
								} else if (RentevoLive.shared().isLogined()
										&& !tempfile.exists()) {
									Status.GameVillive = true;
									theWorldNetworker
											.registerLive(

													RentevoLive.shared()
															.getLoginId(),
													UG.gContext);
									MYTABLE.CreateDB.Load();
									Status.MYID = RentevoLive.shared()
											.getLoginId();
									Log.e("test", "44444444444");
									MYTABLE.CreateDB.SaveMYINSERT();
									if (theWorldNetworker.logon(context)) {
										loadstart = true;
									} else {
										loadstart = false;
										if (theWorldNetworker.ERROR
												.equalsIgnoreCase("NU")) {
											Id_CreateMode = true;
										} else {
											TheworldtwoActivity.m_CustomListner
													.OnCustomEvent(new CustomEvent(
															CustomEvent.Toast,
															UG.gContext
																	.getString(R.string.comment150)));

										}
									}
								} else {
									// 아이디 생성창 띄우기
									Id_CreateMode = true;
								}
								UT.KeyInit();

							}

						}
					}
				}
			}
			if (Id_CreateMode) {
				// setID leaves loadIDImage set; the ID is drawn into slot 10 here, and only then
				// is the confirm button enabled.
				if (loadIDImage) {
					loadIDImage = false;
					loadIDImage();
					INSERTID = true;
				}
				UG.screenDrawImage(img_intro[6], 185, 100);
				UG.screenDrawFrameEX(img_intro[9], 218, 198, 366, 25, 1, 0);
				UG.screenDrawFrameEX(img_intro[9], 218, 220, 366, 25, 1, 1);
				UG.screenDrawFrameEX(img_intro[5], 275, 300, 131, 45, 1,
						t_noBTID);
				if (!Status.m_End) {
					if (!ID_CRTPOPUP) {
						// The no button closes the dialog on touch; the small spot at 566,120
						// closes it on release.
						if (UT.TOUCHscreen(275, 300, 131, 45)) {
							Id_CreateMode = false;
							UT.KeyInit();
						}
					}
				}
				if (!Status.m_End) {
					if (!ID_CRTPOPUP) {
						if (ID_CM_NOBT) {
							if (UT.TOUCHscreen_Release(275, 300, 131,
									45)) {
								ID_CM_NOBT = false;
								Id_CreateMode = false;
								UT.KeyInit();
							}
						}
					}
				}
				if (!Status.m_End) {
					if (!ID_CRTPOPUP) {
						if (UT.TOUCHscreen_Release(566, 120, 26, 24)) {
							Id_CreateMode = false;
							UT.KeyInit();
						}
					}
				}

				UG.screenDrawFrameEX(img_intro[8], 429, 300, 95, 45, 1, 0);
				if (!Status.m_End) {
					if (!ID_CRTPOPUP) {
						// Yes takes two steps: a touch arms ID_CM_YESBT and shows the pressed
						// frame, and a release inside the button opens the input popup.
						if (UT.TOUCHscreen(429, 300, 95, 45)) {
							ID_CM_YESBT = true;
							t_yesBTID = 1;
							UT.KeyInit();
						}
					}
				}
				if (!Status.m_End) {
					if (!ID_CRTPOPUP) {
						if (ID_CM_YESBT) {

							if (UT.TOUCHscreen_Release(429, 300, 95,
									45)) {
								ID_CM_YESBT = true;
								ID_CRTPOPUP = true;
								UT.KeyInit();
							}

						}
					}
				}

				if (ID_CRTPOPUP) {
					UG.screenDrawImage(img_intro[7], 124, 148);
					UG.screenDrawImage(img_intro[10], 293, 192);
					UG.screenDrawImage(img_intro[11], 293, 223);
					UG.screenDrawImage(img_intro[12], 196, 243);
					if ((!Status.m_End)) {
						// Opens the text-input activity with request code 47; setID is where an
						// entered ID is stored for the next frame to render.
						if (UT.TOUCHscreen(293, 186, 217, 35)) {
							Intent t = new Intent(context,inputAct.class);
							t.putExtra("requestCode", 47);
							((Activity)context).startActivityForResult(t, 47);
							UT.KeyInit();
						}
					}

					if ((!Status.m_End)) {
						if (UT.TOUCHscreen(627, 167, 31, 28)) {
							ID_CRTPOPUP = false;
							UT.KeyInit();
						}
					}
					UG.screenDrawFrameEX(img_intro[4], 525, 180, 64, 43, 2,
							t_comBTID);
					if (INSERTID) {
						if (UT.TOUCHscreen(525, 180, 64, 43)) {
							ID_CM_COMBT = true;
							t_comBTID = 1;
							UT.KeyInit();
						}
					}
					if (INSERTID) {
						if (ID_CM_COMBT) {
							if (UT.TOUCHscreen_Release(525, 180,
									64, 43)) {
								ID_CM_COMBT = false;
								// When logged in, it registers the typed ID through registerLive,
								// then stores the login ID as MYID before saving; otherwise it
								// uses register with the typed ID. A failed registration leaves
								// the dialog open, and a logon error "NU" reopens creation mode.
								if (RentevoLive.shared().isLogined()) {
									if (theWorldNetworker
											.registerLive(

													Status.MYID, UG.gContext)) {
										MYTABLE.CreateDB.Load();
										Status.MYID = RentevoLive.shared()
												.getLoginId();
										Log.e("test",
												"22222222222222222222");
										MYTABLE.CreateDB.SaveMYINSERT();

										Id_CreateMode = false;

										if (theWorldNetworker
												.logon(context)) {
											loadstart = true;
										} else {
											if (theWorldNetworker.ERROR
													.equalsIgnoreCase("NU")) {
												Id_CreateMode = true;
											}
										}
									}
								} else if (theWorldNetworker.register(
										Status.MYID, UG.gContext)) {
									MYTABLE.CreateDB.Load();
									Log.e("test", "3333333333333333");
									MYTABLE.CreateDB.SaveMYINSERT();
									Id_CreateMode = false;
									if (theWorldNetworker.logon(context)) {
										loadstart = true;
									} else {
										if (theWorldNetworker.ERROR
												.equalsIgnoreCase("NU")) {
											Id_CreateMode = true;
										}
									}

								}

								UT.KeyInit();
							}
						}
					}
				}

			}
			if (loadstart) {
				// Dims the screen and turns the loading frame by loadnum * 30 about its centre
				// (41,41), so the spinner advances each frame.
				UG.DrawFillRect((int) UG
						.calcDotScreen2World(new UG_DOT(0, 0)).x - 100,
						(int) UG.calcDotScreen2World(new UG_DOT(0, 0)).y - 100,
						2400, 1200, 0, 0, 0, 120);
				UG.DrawFrameEX(img_intro[2], (int)UG.calcDotScreen2World(new UG_DOT(0, 0)).x + 359, (int)
								UG.calcDotScreen2World(new UG_DOT(0, 0)).y + 126,
								82,82,2, 0);
				UG.DrawFrameEXRotateWith(img_intro[2], (int)UG.calcDotScreen2World(new UG_DOT(0, 0)).x + 359 + 41, (int)
								UG.calcDotScreen2World(new UG_DOT(0, 0)).y + 126 +41,
								82,82,2, 41, 41, 1, loadnum * 30);
				// load the game images one step per frame
				if (!m_Game.t_normalImageLoad) {
					m_Game.LoadImage(loadnum);
					loadnum++;
				} else if (!m_Game.tloadmenuImage) {
					m_Game.Loadmenuimage(loadnum);
					loadnum++;
				} else if (m_Game.tloadmenuImage && m_Game.t_normalImageLoad) {
					Introstart = false;
					US.StopBackSound();
					US.PlayBackSound(US.SOUND_main_theme);
				}
			}
		}
		// Runs once after loading, because loadstart is cleared within it. It reloads status and
		// tables, logs a Connect event with the device language, frees the intro images and reads
		// coins and card packs.
		if (!Introstart && loadstart) {
			theWorldNetworker.getRankgraph(UG.gContext);
			Status.setStatus(context, true);
			MYTABLE.CreateDB.Load();
			HOUSETABLE.CreateDB.Load();
			UsaveVS.load(UG.gContext);
			loadstart = false;
			Locale systemLocale =UG.gContext.getResources().getConfiguration().locale;
			String strCountry = systemLocale.getDisplayCountry();
			String strCountry2 = systemLocale.getCountry();
			String strLanguage = systemLocale.getLanguage();
			Map<String, String> articleParams = new HashMap<String, String>();
			articleParams.put("Language", "" + strLanguage);
			FlurryAgent.logEvent("Connect", articleParams);

			UG.FreeImage(img_intro, txt_intro);
			try {
				TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.Banner,"EE"));
			} catch (Exception e) {
				Log.e("hide error", e.toString());
			}
			theWorldNetworker.logon(UG.gContext);
			Log.e("444444", "getCoin()" + theWorldNetworker.getCoin());
			Status.m_Money = theWorldNetworker.getCoin();
			String getpack = theWorldNetworker.getPack();
			String getcardpack = theWorldNetworker.getcardPack();
			// getcardpack must hold four '&' groups of at least six comma-separated integers, and
			// getpack three '&' values; e.g. getpack "3&5&7" puts 3 in row 1 column 6 and 5 and 7
			// in rows 2 and 3 column 7. A non-numeric field throws NumberFormatException from
			// Integer.valueOf.
			if (getpack.length() > 1) {
				Log.e("test", "packset");
				String[] temppack;
				temppack = getpack.split("&");
				String[] GCP = getcardpack.split("&");
				String[] GCP1 = GCP[0].split(",");
				String[] GCP2 = GCP[1].split(",");
				String[] GCP3 = GCP[2].split(",");
				String[] GCP4 = GCP[3].split(",");
				int[][] temp = { { Integer.valueOf(GCP1[0]),
						Integer.valueOf(GCP1[1]), Integer.valueOf(GCP1[2]),
						Integer.valueOf(GCP1[3]), Integer.valueOf(GCP1[4]),Integer.valueOf(GCP1[5]), 0, 0, 500, 1 },
						{ Integer.valueOf(GCP2[0]), Integer.valueOf(GCP2[1]),
								Integer.valueOf(GCP2[2]),
								Integer.valueOf(GCP2[3]),
								Integer.valueOf(GCP2[4]),
								Integer.valueOf(GCP2[5]),
								Integer.valueOf(temppack[0]), 0, 0, 1 },
						{ Integer.valueOf(GCP3[0]), Integer.valueOf(GCP3[1]),
								Integer.valueOf(GCP3[2]),
								Integer.valueOf(GCP3[3]),
								Integer.valueOf(GCP3[4]),
								Integer.valueOf(GCP3[5]), 0,
								Integer.valueOf(temppack[1]), 0, 1 },
						{ Integer.valueOf(GCP4[0]), Integer.valueOf(GCP4[1]),
								Integer.valueOf(GCP4[2]),
								Integer.valueOf(GCP4[3]),
								Integer.valueOf(GCP4[4]),
								Integer.valueOf(GCP4[5]), 0,
								Integer.valueOf(temppack[2]), 0, 1 } };
				Status.m_CardPack = temp;
			}

			RentevoGift.requestRentevoGift();

			// Clearing both flags lets setTouchMoveEvent and the pinch handler move the map from
			// now on.
			Game.t_giftSetEvent = true;
			Status.ScrollMove = false;
			Status.EnableMoving = false;
			GvNews.showNewsBanner(2127);
			Status.ShopSave(theWorldNetworker.getMoney());
			UT.KeyInit();

		}
		if (!Introstart && m_Game != null) {
			gameStart = true;
			m_Game.onDrawFrame(m_FPS);
		} else {
			gameStart = false;
		}
		UG.setCam();
		UG.DrawBorder();
		UG.gGl.glFlush();

		// The exit dialog is drawn last so it sits over the title, and only during the intro.
		if (Introstart) {
			if (Status.m_End) {
				DrawEXIT();
			}
		}
	}
	/**
	 * Frames 0 and 1 of slot 14 are yes and no at rest, and 2 and 3 are pressed. Yes, once pressed
	 * and released inside, disposes the purchase helper and exits the process, while no, or a back
	 * press, closes the dialog.
	 */
	private void DrawEXIT() {
		UG_DOT t_zero = UG.calcDotScreen2World(new UG_DOT(0, 0));
		UG.DrawFillRect((int) t_zero.x, (int) t_zero.y, 3600, 2400, 0, 0, 0,
				120);

		if (Status.TC_END) {
			Status.TC_END = false;
			SPUMyesnoBT[0] = false;
			SPUMyesnoBT[2] = false;
		}
		if (UT.gTouch) {
			SPUMyesnoBT[1] = false;
			SPUMyesnoBT[3] = false;
		}

		UG.screenDrawImage(img_intro[15], 238, 148);
		UG.screenDrawFrameEX(img_intro[16], 238, 215, 324, 30, 1, 5);

		if (!SPUMyesnoBT[0]) {
			UG.screenDrawFrameEX(img_intro[14], 265, 292, 124, 39, 2, 0);
		} else {

			UG.screenDrawFrameEX(img_intro[14], 265, 292, 124, 39, 2, 2);
		}

		if (!SPUMyesnoBT[2]) {
			UG.screenDrawFrameEX(img_intro[14], 411, 292, 124, 39, 2, 1);
		} else {

			UG.screenDrawFrameEX(img_intro[14], 411, 292, 124, 39, 2, 3);
		}

		if (UT.TOUCHscreen(265, 292, 124, 39)) {
			UT.KeyInit();
			SPUMyesnoBT[1] = SPUMyesnoBT[0] = true;
		}

		if (SPUMyesnoBT[1]) {
			if (UT.TOUCHscreen_Release(265, 292, 124, 39)) {
				UT.KeyInit();
				if (TheworldtwoActivity.mHelper != null)
					TheworldtwoActivity.mHelper.dispose();
				TheworldtwoActivity.mHelper = null;
				System.exit(0);
			}
		}
		if (UT.TOUCHscreen(411, 292, 124, 39)) {
			UT.KeyInit();
			SPUMyesnoBT[3] = SPUMyesnoBT[2] = true;
		}

		// && binds tighter than ||, so a back press alone closes the dialog without any touch on
		// no.
		if (SPUMyesnoBT[3] && UT.TOUCHscreen_Release(411, 292, 124, 39)
				|| UT.gBackButton) {
			UT.KeyInit();
			Status.m_blackPopUp = false;
			Status.m_End = false;
		}
	}
	public void calcEvent() {
	}

	/**
	 * Only stores the ID and raises loadIDImage; the bitmap is built on the next ID-creation frame
	 * in onDrawFrame.
	 */
	public void setID(String result) {
		loadIDImage = true;

		Log.d("444444", "result  " + result);
		Status.MYID = result;
	}

	/**
	 * Needs m_Game, so it must not be called before onSurfaceCreated has run.
	 */
	public void partnerID(String result) {
		m_Game.setpartnerID(result);
	}
}
