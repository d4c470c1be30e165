/*
 * Runs the town game frame by frame on the GL thread. Each onDrawFrame first serves pending work
 * (the prologue, a friend code, the gift check). Then tick applies House's requests left in
 * Status, pans the camera and advances trade and the training gauge, and input handles either the
 * open popup or the open screen. Last come the drawing layers: town or full screen, then overlays,
 * then popups. The int screen decides which input and draw methods run, and openScreen and
 * closeScreen switch it together with Status's menu flags. Images sit in static UG_IMG arrays that
 * table-driven loaders fill slot by slot, and every change to the player is saved through the
 * table and save classes right after it is made.
 */
package com.rentevo.theworld.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;

import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_DOT;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;
import com.rentevo.lib.utils.GvUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The game after login. MainGame creates it, has it load its images one chunk per frame
 * (LoadImage, then Loadmenuimage) and then calls onDrawFrame every frame. It draws the town
 * (ground, houses and their markers, the house being placed, the selected house's menu), the HUD,
 * the build catalogue and the screens the HUD opens (missions, cards, trade, shop, bag, land,
 * friends, battle and versus), a new player's prologue, and serves the popups that House asks
 * for through Status flags.
 * Touch methods run on the UI thread and only store values; everything else runs on the GL
 * thread.
 */
public class Game {
	/**
	 * The house being placed, or null when none. pick sets it; it is cleared when DrawBuildHouse
	 * returns true (confirmed or cancelled) or when tick sees Status.t_houseRemove.
	 */
	public static House t_House;
	/**
	 * m_HouseInfo keeps the info popup open. HouseInfoOp stays true while its opening zoom runs,
	 * which drawHouseInfo times from HouseInfoTime over 200 ms and then clears.
	 */
	public static boolean m_HouseInfo, HouseInfoOp;
	public static long HouseInfoTime;
	/**
	 * Sized 191 so that slot 190, the town's hint arrow that LoadImage loads, fits above the
	 * battle screen's own slots, whose highest is B_MAP + 7 = 37.
	 */
	public static UG_IMG[] m_ImgIFBattle = new UG_IMG[191];
	public static int[] m_TxtIFBattle = new int[191];
	/**
	 * What MainGame's battle map obeys: BattleMissionCheck while a stage's popup is up,
	 * t_battleSettingfocusmove while the map moves to the stage fought, t_battleSettingevent while a
	 * fight and its result are on screen; t_Battle_Option_Selector is the battle screen's tab (0
	 * stages, 1 versus).
	 */
	public static boolean BattleMissionCheck, t_battleSettingfocusmove, m_MissionOpen, t_giftSetEvent;
	public static int t_Battle_Option_Selector;
	/**
	 * Instance flags: t_normalImageLoad turns true on LoadImage's last step and tloadmenuImage on
	 * Loadmenuimage's last step, so the caller can poll them to know when to stop stepping.
	 */
	public boolean t_battleSettingevent, t_normalImageLoad, tloadmenuImage;

	/** The town array House draws from; slots below 280 are fixed by House, the rest by Status. */
	static UG_IMG[] m_ImgIF = new UG_IMG[340];
	/**
	 * Texture handles parallel to m_ImgIF; UG.CreateImage fills both arrays at the same slot, so
	 * each image and its handle always share an index.
	 */
	static int[] m_TxtIF = new int[340];
	/** Images Game passes into House's draw calls and draws itself. */
	static UG_IMG[] m_ImgUI = new UG_IMG[64];
	/**
	 * m_ImgUI is shared by two tables: UI_TABLE fills slots 0 to 26 during LoadImage, MENU_TABLE
	 * fills slots 40 and up during Loadmenuimage.
	 */
	static int[] m_TxtUI = new int[64];

	// m_ImgUI slots: images handed to House
	static final int TILE = 0, BUILDICON = 1, LC_MOTION = 2, BAR0 = 3, BAR1 = 4, MENUICON = 5,
			POP_C = 6, POP_UP = 7, POP_DOWN = 8, POPNAME = 9, CLOSE = 10, CONTENT = 11, SCROLL = 12,
			TIME = 13, NUM10 = 14, NUM20 = 15, NUM15 = 16, TIMEDOT = 17, PLUS = 18, PROG_BAR = 19,
			PROG = 20, STUDY = 21, COMP_WAIT = 22, HARV_BAR = 23, HARV_PROG = 24, ITEMICON = 25, PERCENT = 26;
	// m_ImgUI slots: Game's own HUD and popups
	static final int HUD_BAR = 40, HUD_ICON = 41, BUTTONS = 42, BUILD_PANEL = 43, BUILD_CLOSE = 44,
			BUILD_ARROW = 45, WINDOW = 46, YESNO = 47, OKBT = 48, INFO = 49, SIGN = 50;
	static final int LEVELBAR = 60, LEVELUP = 61;

	/** {m_ImgIF slot, drawable}: the town's images; slots 280 and up are the ones Status's houseIF and m_buildmode name. */
	static final int[][] TOWN_TABLE = {
			{ 16, R.drawable.menu_number1 }, { 24, R.drawable.m_item6868 }, { 31, R.drawable.m_tree_itemname },
			{ 62, R.drawable.build_needicon }, { 75, R.drawable.house_recipe }, { 77, R.drawable.m_disp_icon },
			{ 84, R.drawable.m_contents_close }, { 89, R.drawable.reci_bt }, { 90, R.drawable.house_recipe_materi_window },
			{ 91, R.drawable.house_speech_bubble }, { 94, R.drawable.trade_item_foodimage_128_100 }, { 95, R.drawable.trade_materi_select_make_bt },
			{ 96, R.drawable.t_merchant }, { 98, R.drawable.scpeech_food_text }, { 102, R.drawable.trade_down_popup },
			{ 103, R.drawable.trade_uppopup }, { 104, R.drawable.trade_res_title }, { 106, R.drawable.bag_door1 },
			{ 107, R.drawable.bag_door2 }, { 108, R.drawable.bag_back }, { 109, R.drawable.bag_scroll },
			{ 110, R.drawable.m_scrollbarh }, { 111, R.drawable.bag_text1 }, { 112, R.drawable.speech_blank_window2 },
			{ 113, R.drawable.bag_itemwindow }, { 153, R.drawable.ani_farm_image }, { 154, R.drawable.hatake_yasai_person },
			{ 155, R.drawable.chicken_farm }, { 156, R.drawable.hatake_kudamono_person }, { 157, R.drawable.woodworking_person },
			{ 158, R.drawable.storage_cable_driving }, { 159, R.drawable.storage_worker1 }, { 160, R.drawable.storage_worker2 },
			{ 161, R.drawable.res_char_01 }, { 162, R.drawable.cow_farm }, { 163, R.drawable.pig_farm },
			{ 164, R.drawable.res_char_02 }, { 165, R.drawable.sheep_farm }, { 166, R.drawable.mine_char },
			{ 167, R.drawable.tradecenter_worker }, { 168, R.drawable.gemstone_char }, { 173, R.drawable.army01_char },
			{ 174, R.drawable.army02_char }, { 175, R.drawable.army03_char }, { 176, R.drawable.army04_char },
			{ 177, R.drawable.army05_char }, { 178, R.drawable.army06_char }, { 256, R.drawable.house_01_worker },
			{ 257, R.drawable.house_02_worker }, { 258, R.drawable.house_03_worker }, { 259, R.drawable.house_04_worker },
			{ 260, R.drawable.house_05_worker }, { 261, R.drawable.house_06_worker }, { 268, R.drawable.m_create_button },
			{ 269, R.drawable.trade_focus_image }, { 271, R.drawable.m_needwindow }, { 272, R.drawable.trade_buy_button },
			{ 273, R.drawable.trade_contents_window2 }, { 274, R.drawable.trade_contents_window3 }, { 275, R.drawable.m_arrow },
			{ 278, R.drawable.star_number },
			{ 280, R.drawable.house_01_2x2 }, { 281, R.drawable.house_02_5x4 }, { 282, R.drawable.house_03_5x5 },
			{ 283, R.drawable.house_04_6x6 }, { 284, R.drawable.house_05_8x8 }, { 285, R.drawable.house_06_9x9 },
			{ 286, R.drawable.house_07_3x3 }, { 287, R.drawable.house_08_4x4 }, { 288, R.drawable.house_09_5x5 },
			{ 289, R.drawable.house_10_6x6 }, { 290, R.drawable.armyhouse_01 }, { 291, R.drawable.house_trade },
			{ 292, R.drawable.house_13_2x2 }, { 293, R.drawable.house_13_5x5 }, { 294, R.drawable.house },
			{ 295, R.drawable.house_13_4x4 }, { 296, R.drawable.tradecenter }, { 297, R.drawable.house_15_1x1 },
			{ 298, R.drawable.house_16_1x1 }, { 299, R.drawable.house_17_1x1 }, { 300, R.drawable.house_13_3x3 },
			{ 320, R.drawable.house_build_5x4 }, { 321, R.drawable.house_build_5x5 }, { 322, R.drawable.house_build_6_6 },
			{ 323, R.drawable.house_build_7x7 }, { 324, R.drawable.house_build_8_8 }, { 325, R.drawable.house_build_9x9 },
	};

	/** {m_ImgUI slot, drawable}: what House draws from the single images Game hands it. */
	static final int[][] UI_TABLE = {
			{ TILE, R.drawable.background_part }, { BUILDICON, R.drawable.edit_ok }, { LC_MOTION, R.drawable.lc_motion },
			{ BAR0, R.drawable.build_bar }, { BAR1, R.drawable.build_time }, { MENUICON, R.drawable.edit_move },
			{ POP_C, R.drawable.m_popup_base }, { POP_UP, R.drawable.m_popup_base_up }, { POP_DOWN, R.drawable.m_popupbase_down },
			{ POPNAME, R.drawable.m_popup_name }, { CLOSE, R.drawable.m_tree_close }, { CONTENT, R.drawable.m_contents1 },
			{ SCROLL, R.drawable.m_tree_scroll }, { TIME, R.drawable.m_tree_time }, { NUM10, R.drawable.menu_number2 },
			{ NUM20, R.drawable.menu_number3 }, { NUM15, R.drawable.build_get_num }, { TIMEDOT, R.drawable.pro_dot },
			{ PLUS, R.drawable.pro_plus }, { PROG_BAR, R.drawable.pro_progressbar }, { PROG, R.drawable.pro_progress },
			{ STUDY, R.drawable.m_study }, { COMP_WAIT, R.drawable.trade_comp_wait }, { HARV_BAR, R.drawable.trade_harves_bar },
			{ HARV_PROG, R.drawable.trade_harves_progress }, { ITEMICON, R.drawable.trade_itemicon }, { PERCENT, R.drawable.trade_per },
	};

	/** {m_ImgUI slot, drawable}: HUD, catalogue and popups, loaded by Loadmenuimage. */
	static final int[][] MENU_TABLE = {
			{ HUD_BAR, R.drawable.resource_window },
			{ HUD_ICON, R.drawable.menucatesymbol }, { BUTTONS, R.drawable.menu_cate },
			{ BUILD_PANEL, R.drawable.build_contents }, { BUILD_CLOSE, R.drawable.build_close },
			{ BUILD_ARROW, R.drawable.build_down }, { WINDOW, R.drawable.small_window },
			{ YESNO, R.drawable.smallpopup_notice_yesnobt }, { OKBT, R.drawable.smallpopup_notice_kakuninbt },
			{ INFO, R.drawable.house_info }, { SIGN, R.drawable.menu_plus },
			{ LEVELBAR, R.drawable.menu_levelbar }, { LEVELUP, R.drawable.m_levelup },
	};

	/** Text lines made into textures by Loadmenuimage, one slot each in m_ImgText. */
	static final int TXT_LACK_GOLD = 0, TXT_LACK_WOOD = 1, TXT_LACK_STAR = 2, TXT_LACK_COST = 3,
			TXT_REMOVE = 4, TXT_EXIT = 5, TXT_INFO = 6, TXT_BUILD = 7, TXT_LACK_STONE = 8, TXT_LACK_FRIEND = 9,
			TXT_LACK_TRAINING = 10;
	/**
	 * Kept in the order of the TXT_ constants: entry k is the string of the constant whose value
	 * is k, for example TXT_EXIT = 5 is comment117.
	 */
	static final int[] TEXTS = { R.string.lack_gold, R.string.lack_wood, R.string.lack_star,
			R.string.lack_cost, R.string.remove_house, R.string.comment117, R.string.house_info,
			R.string.build_title, R.string.lack_stone, R.string.lack_friendship, R.string.lack_training };
	/**
	 * Sized by TEXTS, so a new line needs both a TXT_ constant and its string at that index here.
	 */
	static UG_IMG[] m_ImgText = new UG_IMG[TEXTS.length];
	static int[] m_TxtText = new int[TEXTS.length];

	/**
	 * The SCR_ values of all sections form one space: 0 town, 1 build, 2 missions, 3 cards, 4
	 * battle, 5 versus, 6 trade, 7 to 9 shop, bag and land, 10 friends, 12 prologue. They must
	 * stay distinct because onDrawFrame and screenInput compare screen against each of them.
	 */
	static final int SCR_TOWN = 0, SCR_BUILD = 1;
	/**
	 * Table rows loaded per step. With 88 town rows and 27 UI rows, LoadImage needs steps 0 to 9;
	 * step 9 loads rows 108 to 114. Loadmenuimage's 13 menu rows and 10 friend rows take two
	 * steps.
	 */
	static final int PER_STEP = 12;
	// HUD buttons: frames of the button sheet, and where they sit
	static final int BT_BUILD = 0, BT_EDIT = 1, BT_EDIT_ON = 2;
	/**
	 * Used for both the HUD buttons' hit rectangles and the frames drawn there, so the two stay
	 * the same size.
	 */
	static final int BT_W = 72, BT_H = 72;

	/**
	 * Used for strings, the font asset and the save calls. friendsInput also casts it to Activity,
	 * so it must be one.
	 */
	Context ctx;
	int screen = SCR_TOWN;
	/**
	 * The step number of Loadmenuimage's first call, -1 until then, so its steps may go on from
	 * wherever LoadImage's count stopped.
	 */
	int menuBase = -1;
	/**
	 * The build catalogue's page, PER_PAGE house types each.
	 */
	int buildPage;
	/** The button being held: set on press, acted on at release over the same button. */
	int pressed = -1;
	/** Camera pan started by Status.setViewMove: where it began. */
	float moveFromX, moveFromY;
	/**
	 * True while a pan is under way, so the start point is taken only on the pan's first frame.
	 */
	boolean moving;

	/**
	 * Only fills every shared image array with empty UG_IMG objects; the pictures load later in
	 * steps. The arrays are static, so a second Game replaces the first one's entries.
	 */
	public Game(Context context) {
		ctx = context;
		init(m_ImgIF);
		init(m_ImgUI);
		init(m_ImgIFBattle);
		init(m_ImgText);
		init(m_ImgMission);
		init(m_ImgMisText);
		init(m_ImgTrade);
		init(m_ImgTradeText);
		init(m_ImgShop);
		init(m_ImgShopText);
		init(m_ImgFriend);
		init(m_ImgFText);
		init(m_ImgStory);
		init(m_ImgIFCard);
		init(m_ImgCardUI);
		init(m_ImgCardText);
		init(m_ImgBattleText);
		init(m_ImgVsPic);
	}

	static void init(UG_IMG[] img) {
		for (int i = 0; i < img.length; i++)
			img[i] = new UG_IMG();
	}

	/** Town images, PER_STEP a frame; the house and construction sheets come from Status's tables. */
	public void LoadImage(int step) {
		int all = TOWN_TABLE.length + UI_TABLE.length;
		// Row i walks both tables as one list: i below 88 is a TOWN_TABLE row, and i = 88 onward
		// is UI_TABLE row i - 88. For example, step 7 loads rows 84 to 95: town rows 84 to 87,
		// then UI rows 0 to 7.
		for (int i = step * PER_STEP; i < Math.min((step + 1) * PER_STEP, all); i++) {
			if (i < TOWN_TABLE.length)
				UG.CreateImage(m_ImgIF, m_TxtIF, TOWN_TABLE[i][0], TOWN_TABLE[i][1]);
			else
				UG.CreateImage(m_ImgUI, m_TxtUI, UI_TABLE[i - TOWN_TABLE.length][0], UI_TABLE[i - TOWN_TABLE.length][1]);
		}
		// True on the step whose range reaches the end, and on any later step number, which loads
		// nothing more but repeats the arrow and the flag.
		if ((step + 1) * PER_STEP >= all) {
			UG.CreateImage(m_ImgIFBattle, m_TxtIFBattle, 190, R.drawable.battlearrow);
			t_normalImageLoad = true;
		}
	}

	/** HUD, catalogue and popup images, then the text lines. Steps go on from LoadImage's count. */
	public void Loadmenuimage(int step) {
		// The first call fixes menuBase, so s counts from 0 whatever step number the caller
		// passes. If the caller goes on at 10 after LoadImage, calls 10 and 11 are s 0 and 1.
		if (menuBase < 0)
			menuBase = step;
		int s = step - menuBase;
		int all = MENU_TABLE.length + FRIEND_TABLE.length;
		// Same single-list walk over MENU_TABLE and FRIEND_TABLE: 23 rows, so s 0 loads rows 0 to
		// 11 and s 1 loads rows 12 to 22 and then finishes.
		for (int i = s * PER_STEP; i < Math.min((s + 1) * PER_STEP, all); i++) {
			if (i < MENU_TABLE.length)
				UG.CreateImage(m_ImgUI, m_TxtUI, MENU_TABLE[i][0], MENU_TABLE[i][1]);
			else
				UG.CreateImage(m_ImgFriend, m_TxtFriend, FRIEND_TABLE[i - MENU_TABLE.length][0], FRIEND_TABLE[i - MENU_TABLE.length][1]);
		}
		if ((s + 1) * PER_STEP >= all) {
			// The shared paint gets its font, size and colour before any text() call below,
			// because every text texture is drawn with it. rowText changes the size and restores
			// it afterwards.
			UGPLUS.gPaint.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "NAMUMGOTHIC.TTF"));
			UGPLUS.gPaint.setTextSize(18.0f);
			UGPLUS.gPaint.setARGB(255, 255, 255, 255);
			for (int i = 0; i < TEXTS.length; i++)
				m_ImgText[i] = text(m_ImgText, m_TxtText, i, ctx.getString(TEXTS[i]));
			for (int[] r : MISSION_TABLE)
				UG.CreateImage(m_ImgMission, m_TxtMission, r[0], r[1]);
			// The title goes into slot MIS_ROWS, after the four row slots that listMissions
			// rewrites.
			text(m_ImgMisText, m_TxtMisText, MIS_ROWS, ctx.getString(R.string.mission_title));
			loadTrade();
			loadShop();
			loadCards();
			loadBattle();
			// Set last, after the trade, shop, card and battle images and lines, so a poller that
			// sees it can use every screen.
			tloadmenuImage = true;
		}
	}

	/** One line of text, centred in a 324 x 30 texture, as MainGame makes its texts. */
	static UG_IMG text(UG_IMG[] img, int[] tex, int slot, String line) {
		// A 4-bit-per-channel bitmap is enough for one line of white text. x 162 below is half its
		// 324 width.
		Bitmap frame = Bitmap.createBitmap(324, 30, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas();
		canvas.setBitmap(frame);
		UGPLUS.DrawBitmapString(canvas, line, 162, 0);
		UG.CreateImageFromBitmap(img, tex, slot, frame);
		// Recycled right after the upload, so CreateImageFromBitmap must be finished with the
		// bitmap when it returns.
		frame.recycle();
		return img[slot];
	}

	public void onDrawFrame(int fps) {
		long now = System.currentTimeMillis();
		// Runs first, so a prologue it starts is the screen that tick, input and the draw calls
		// see on this same frame.
		serve();
		// Before input, so touchEnable already reflects this frame's screen and popups when House
		// reads it.
		tick(now);
		input(now);
		// The prologue draws alone, with no town under it and no popup over it.
		if (screen == SCR_PROLOGUE) {
			drawPrologue();
			return;
		}
		// First layer: the cards and battle screens cover the whole view; every other screen has
		// the town drawn beneath it.
		if (screen == SCR_CARD)
			drawCards(now);
		else if (screen == SCR_BATTLE || screen == SCR_VS)
			drawBattle(now);
		else
			drawTown(now);
		// Second layer: the panels drawn over the town. The HUD is drawn only on the town screen
		// itself, so it is hidden under every panel.
		if (screen == SCR_BUILD)
			drawBuildMenu();
		else if (screen == SCR_MISSION)
			drawMissions();
		else if (screen == SCR_TRADE)
			drawTrade(now);
		else if (screen == SCR_FRIEND)
			drawFriends();
		else if (screen == SCR_TOWN)
			drawHUD();
		// Third layer: shop, bag and land expansion. None of them is SCR_TOWN, so the town shows
		// under them without its HUD.
		if (screen == SCR_SHOP)
			drawShop();
		else if (screen == SCR_BAG)
			drawBag();
		else if (screen == SCR_EXPAND)
			drawExpand();
		// Last, so the dimming and any popup lie above every screen.
		drawPopups();
	}

	/** Requests House left in Status, and the camera pan of Status.setViewMove. */
	void tick(long now) {
		// House asks for its placement to be dropped; the flag is reset at once so this runs only
		// once per request.
		if (Status.t_houseRemove) {
			t_House = null;
			Status.t_houseRemove = false;
		}
		// A house moved or finished asks for a new drawing order: the order is rebuilt, then
		// saved.
		if (Status.setSort) {
			Status.setSort = false;
			resort();
			HOUSETABLE.CreateDB.SAVESORTHOUSE();
		}
		// The pan runs VIEW_MOVE_MS from Status.ViewMoveTime, the centre moving linearly from
		// where it was to the target. At 150 ms, p is 0.5 and the centre is halfway; the zoom is
		// set to the target at once.
		if (Status.ViewMove) {
			if (!moving) {
				moving = true;
				// The start is the current centre of the ortho bounds, taken once so later frames
				// interpolate from a fixed point.
				moveFromX = (UG.orthoLeft + UG.orthoRight) / 2f;
				moveFromY = (UG.orthoTop + UG.orthoBottom) / 2f;
			}
			float p = Math.min(1f, (now - Status.ViewMoveTime) / (float) VIEW_MOVE_MS);
			UG.camZoom(moveFromX + (Status.ViewMoveX - moveFromX) * p,
					moveFromY + (Status.ViewMoveY - moveFromY) * p, Status.ViewMoveZoom);
			if (p >= 1f) {
				Status.ViewMove = false;
				moving = false;
			}
		}
		// Trade and the training gauge advance every frame, whatever screen is open.
		tradeTick(now);
		refill(now);
		boolean popup = popupOpen();
		// House takes town touches only on the bare town screen; any open screen or popup stops
		// them.
		Status.touchEnable = screen == SCR_TOWN && !popup;
	}

	static final int VIEW_MOVE_MS = 300;

	boolean popupOpen() {
		// Every condition that drawPopups draws a window for. popupInput answers them in the same
		// order, so the shown popup is always the one taking taps.
		return Status.m_lackMessage || Status.m_Remove || m_HouseInfo || Status.m_End || allyName != null || giftStars > 0;
	}

	/** Rebuilds the drawing order from the houses' tiles, the rule HOUSETABLE.Load uses. */
	static void resort() {
		if (Status.m_house == null)
			return;
		// Point x is the house's index in m_house and y its sort key. After sorting,
		// t_SortHouse[s].x gives the house drawn s-th.
		Status.t_SortHouse = new Point[Status.m_house.length];
		for (int i = 0; i < Status.m_house.length; i++)
			Status.t_SortHouse[i] = new Point(i, Status.sortY(Status.m_house[i]));
		Status.sort(Status.t_SortHouse);
		// SelectHousenum is a position in t_SortHouse, which the sort just reordered, so the old
		// selection would point at another house.
		Status.SelectHousenum = -1;
	}

	/** True once on the release of a button whose press was seen on an earlier frame. */
	boolean button(int id, int x, int y, int w, int h) {
		// A press over the rectangle claims the button. KeyInit consumes it so no other button
		// tests the same press this frame.
		if (UT.TOUCHscreen(x, y, w, h)) {
			UT.KeyInit();
			pressed = id;
		}
		// Fires only for the button that holds the press; a release over a button pressed
		// elsewhere does nothing.
		if (pressed == id && UT.TOUCHscreen_Release(x, y, w, h)) {
			// The release is consumed too, so one lift of the finger fires one button only.
			UT.KeyInit();
			pressed = -1;
			return true;
		}
		return false;
	}

	/** Popups first, then the screen's own buttons, so a tap on them never reaches the town. */
	void input(long now) {
		// An open popup takes all input, so taps never reach the screen beneath it.
		if (popupOpen())
			popupInput();
		else
			screenInput(now);
		// a release away from the held button lets it go
		if (UT.gTouchRelease)
			pressed = -1;
	}

	void screenInput(long now) {
		if (screen == SCR_PROLOGUE) {
			prologueInput();
			return;
		}
		House h = selected();
		// a complete house's production list closes itself on back (House.DrawProductionPopUp)
		if (UT.gBackButton && !(h != null && h.m_DrawPopup && h.Mode == h.mode_DrawProductionMenu
				&& h.m_HouseType < 25 && h.m_Complete && !h.m_DeletePopUp)) {
			UT.KeyInit();
			if (screen != SCR_TOWN)
				closeScreen();
			else
				Status.m_End = true;
			return;
		}
		if (screen == SCR_BUILD) {
			buildInput(now);
			return;
		}
		if (screen == SCR_MISSION) {
			missionInput();
			return;
		}
		if (screen == SCR_TRADE) {
			tradeInput(now);
			return;
		}
		if (screen == SCR_SHOP || screen == SCR_BAG || screen == SCR_EXPAND) {
			shopInput();
			return;
		}
		if (screen == SCR_FRIEND) {
			friendsInput();
			return;
		}
		if (screen == SCR_CARD) {
			cardsInput(now);
			return;
		}
		if (screen == SCR_BATTLE || screen == SCR_VS) {
			battleInput(now);
			return;
		}
		// The HUD answers only when nothing is being placed or selected. Ids 0 and 1 are the
		// button frames; the others are numbers kept apart from every other screen's ids, because
		// pressed holds one id for all of them.
		if (t_House == null && Status.SelectHousenum == -1) {
			if (button(BT_BUILD, 720, 400, BT_W, BT_H))
				openScreen(SCR_BUILD);
			else if (button(1450, 320, 400, BT_W, BT_H))
				openShop(SCR_SHOP);
			else if (button(1451, 400, 400, BT_W, BT_H))
				openShop(SCR_BAG);
			else if (button(1452, 560, 400, BT_W, BT_H))
				openShop(SCR_EXPAND);
			else if (button(BT_EDIT, 640, 400, BT_W, BT_H))
				Status.GameMode = Status.GameMode == Status.mode_EditMode ? Status.mode_NormalMode : Status.mode_EditMode;
			else if (button(1000, 0, 400, BT_W, BT_H))
				openMissions();
			else if (button(1399, 240, 400, BT_W, BT_H))
				openTrade();
			else if (button(1500, 480, 400, BT_W, BT_H))
				openFriends();
			else if (button(1501, 728, 44, 64, 64))
				switchMusic();
			else if (button(BT_CARDS, 80, 400, BT_W, BT_H))
				openCards();
			else if (button(BT_BATTLE, 160, 400, BT_W, BT_H))
				openBattle();
		}
	}

	void openScreen(int s) {
		screen = s;
		// Only the missions screen raises m_MissionOpen.
		m_MissionOpen = s == SCR_MISSION;
		// Status's menu flags are raised together here and lowered together in closeScreen, so the
		// two must stay paired.
		Status.ScrollMove = true;
		Status.EnableMoving = true;
		Status.m_MenuPopUp = true;
	}

	void closeScreen() {
		// The cards and battle screens may refuse: cards while an animation is applying, battle
		// while it steps back a level, and then the screen stays open.
		if (screen == SCR_CARD && !closeCards())
			return;
		if ((screen == SCR_BATTLE || screen == SCR_VS) && !closeBattle())
			return;
		if (screen == SCR_TRADE)
			US.PlayBackSound(US.SOUND_main_theme); // the main theme again
		if (screen == SCR_FRIEND)
			townCamera();
		screen = SCR_TOWN;
		m_MissionOpen = false;
		Status.ScrollMove = false;
		Status.EnableMoving = false;
		Status.m_MenuPopUp = false;
	}

	// ---------------------------------------------------------------- town

	void drawTown(long now) {
		UG_IMG[] ui = m_ImgUI;
		// Each tile draws its DrawType frame from a sheet of 44 x 26 frames, 5 to a row.
		for (int i = 0; i < Status.m_tile.length; i++)
			for (int j = 0; j < Status.m_tile[i].length; j++)
				UG.DrawFrameEX(ui[TILE], Status.m_tile[i][j].x, Status.m_tile[i][j].y, 44, 26, 5, Status.m_tile[i][j].DrawType);
		if (Status.m_house == null || Status.t_SortHouse == null)
			return;
		// Houses draw in t_SortHouse order. A house reporting itself touched becomes the
		// selection, stored as its position s in that order and not as its m_house index.
		for (int s = 0; s < Status.t_SortHouse.length; s++) {
			House h = Status.m_house[Status.t_SortHouse[s].x];
			if (h.DrawHouse(m_ImgIF, null, null, null, null, null, ui[LC_MOTION], null, null, ui[BAR0], ui[BAR1],
					ui[TILE], ui[BUILDICON], null, null, null, null, null, null, null, null, null, null, null, now))
				Status.SelectHousenum = s;
		}
		// A second pass, so production and harvest markers lie above every house. A house with a
		// get event shows that instead of its harvest marker.
		for (int s = 0; s < Status.t_SortHouse.length; s++) {
			House h = Status.m_house[Status.t_SortHouse[s].x];
			if (!h.m_ProComplete && !h.m_GetEvent)
				h.DrawProductionPass(ui[COMP_WAIT], now);
			if (h.m_GetEvent)
				h.DrawGetEvent(m_ImgIF[24], ui[ITEMICON], ui[PERCENT], ui[NUM20], ui[PLUS], now);
			else if (h.m_ProComplete)
				h.drawProComplete(m_ImgIF[24], ui[COMP_WAIT], ui[HARV_BAR], ui[HARV_PROG], ui[ITEMICON], ui[PERCENT], ui[NUM10], now);
		}
		// True once placement ends, whether confirmed or cancelled, so the house being placed is
		// let go.
		if (t_House != null && t_House.DrawBuildHouse(m_ImgIF, ui[TILE], null, null, null, null, ui[BUILDICON], now))
			t_House = null;
		// The bound check guards a selection left over from a longer order.
		if (Status.SelectHousenum != -1 && Status.SelectHousenum < Status.t_SortHouse.length) {
			House h = Status.m_house[Status.t_SortHouse[Status.SelectHousenum].x];
			if (h.m_DrawPopup)
				h.DrawHouseMenu(m_ImgIF, ui[MENUICON], m_ImgIF[24], ui[POP_C], ui[POP_UP], ui[POP_DOWN], ui[POPNAME],
						ui[CLOSE], ui[CONTENT], m_ImgIF[31], ui[SCROLL], ui[TIME], ui[NUM10], null, ui[NUM20],
						ui[NUM15], ui[TIMEDOT], ui[PLUS], ui[PROG_BAR], ui[PROG], null, null, null, m_ImgIF[84],
						null, m_ImgIF[77], null, ui[STUDY], null, null, null, ui[NUM20], null, now);
		}
	}

	// ---------------------------------------------------------------- HUD

	static final int EFFECT_MS = 1000, LEVELUP_MS = 2000;

	void drawHUD() {
		UG_IMG[] ui = m_ImgUI;
		UG.screenDrawImage(ui[HUD_BAR], 0, 0);
		// Gold, wood, stars and army in the order of HUD_ICON frames 0 to 3, 130 px apart.
		// Population uses frame 4 and level and exp use frame 5.
		int[] values = { Status.m_Gold, Status.m_Tree, Status.m_Money, Status.m_Army };
		for (int k = 0; k < values.length; k++) {
			UG.screenDrawFrame(ui[HUD_ICON], 8 + k * 130, 6, 24, k);
			UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 38 + k * 130, 26, values[k]);
		}
		UG.screenDrawFrame(ui[HUD_ICON], 528, 6, 24, 4);
		UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 558, 26, Status.m_Popula);
		// SIGN frame 2 sits between population and its maximum.
		UG.screenDrawFrame(ui[SIGN], 600, 10, 16, 2);
		UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 618, 26, Status.m_MaxPopula);
		UG.screenDrawFrame(ui[HUD_ICON], 668, 6, 24, 5);
		UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 696, 26, Status.m_Level);
		// the bar fills with the exp toward the next level; m_levelup shows a moment after a rise
		UG.screenDrawSetClip(ui[LEVELBAR], 726, 10, 0, 0, 64 * (Status.m_Exp % Status.EXP_PER_LEVEL) / Status.EXP_PER_LEVEL, 20);
		UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 730, 26, Status.m_Exp);
		long now = System.currentTimeMillis();
		// The level-up picture shows for LEVELUP_MS after Status.m_LevelUpTime.
		if (now - Status.m_LevelUpTime < LEVELUP_MS)
			UG.screenDrawImage(ui[LEVELUP], 300, 120);
		// Each effect is {resource kind, amount, start time}. Walking from the end lets removals
		// happen without skipping an entry; effects older than a second or of zero amount are
		// dropped.
		for (int k = Status.m_Effect.size() - 1; k >= 0; k--) {
			long[] e = Status.m_Effect.get(k);
			if (now - e[2] > EFFECT_MS || e[1] == 0) {
				Status.m_Effect.remove(k);
				continue;
			}
			// Each effect sits under its resource's column and moves 1 px per 40 ms, 25 px over
			// its second. SIGN frame 1 marks a loss and frame 0 a gain.
			int kind = (int) e[0], y = 40 + (int) ((now - e[2]) / 40);
			UG.screenDrawFrame(ui[SIGN], 20 + kind * 130, y + 4, 16, e[1] < 0 ? 1 : 0);
			UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 38 + kind * 130, y + 20, Math.abs(e[1]));
		}
		UG.screenDrawFrame(ui[BUTTONS], 720, 400, BT_W, BT_BUILD);
		// The edit button shows BT_EDIT_ON while edit mode is on.
		UG.screenDrawFrame(ui[BUTTONS], 640, 400, BT_W, Status.GameMode == Status.mode_EditMode ? BT_EDIT_ON : BT_EDIT);
		UG.screenDrawImage(m_ImgMission[MIS_BT], 0, 400);
		drawMissionMark();
		UG.screenDrawImage(m_ImgTrade[T_WHEEL], 240, 400);
		UG.screenDrawImage(m_ImgShop[SH_SHOP_BT], 320, 400);
		UG.screenDrawImage(m_ImgShop[SH_BAG_BT], 400, 400);
		UG.screenDrawImage(m_ImgShop[SH_LAND_BT], 560, 400);
		UG.screenDrawImage(m_ImgFriend[FR_HUD], 480, 400);
		// The friends button carries the waiting requests' count only when there are some.
		if (requestCount > 0)
			UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 536, 404, requestCount);
		// Music frame 0 while music is on, 1 while off.
		UG.screenDrawFrame(m_ImgFriend[FR_MUSIC], 728, 44, 64, Status.gmusic ? 0 : 1);
		UG.screenDrawImage(m_ImgCardUI[CU_HUD], 80, 400);
		UG.screenDrawImage(m_ImgIFBattle[B_HUD], 160, 400);
	}

	// ---------------------------------------------------------------- build catalogue

	static final int PER_PAGE = 6;

	void buildInput(long now) {
		// Ids 100 to 102 and 200 to 205 are the catalogue's own, apart from every other screen's.
		if (button(100, 650, 70, 40, 40)) {
			closeScreen();
			return;
		}
		if (button(101, 110, 370, 40, 40) && buildPage > 0)
			buildPage--;
		// Next is taken only while a type exists past this page. With 14 types the pages are 0 to
		// 2, and at page 2, 18 is not below 14.
		if (button(102, 650, 370, 40, 40) && (buildPage + 1) * PER_PAGE < Status.houseIF.length)
			buildPage++;
		for (int k = 0; k < PER_PAGE; k++) {
			int type = buildPage * PER_PAGE + k;
			// Cells are 3 to a row, 180 x 130 px apart. Type k = 4 of a page sits at x 310, y 240.
			// closeScreen runs before pick, because pick raises m_MenuPopUp again and closeScreen
			// would lower it.
			if (type < Status.houseIF.length && button(200 + k, 130 + k % 3 * 180, 110 + k / 3 * 130, 170, 120)) {
				closeScreen();
				pick(type, now);
			}
		}
	}

	/**
	 * A house the player can afford is put on the first free spot and flashes, so DrawBuildHouse
	 * lets the player move, confirm or cancel it; otherwise the "not enough" popup opens.
	 */
	void pick(int type, long now) {
		HouseInformation info = Status.houseIF[type];
		// Gold is checked first, then wood, then stars (selector 4); the first resource short
		// decides the message. The cost is not taken here.
		int lack = Status.m_Gold < info.gold ? 0 : Status.m_Tree < info.tree ? 1 : Status.m_Money < info.money ? 4 : -1;
		if (lack >= 0) {
			lack(lack);
			return;
		}
		// Tiles are tried row by row, and the first spot setTile accepts wins. When no tile fits,
		// nothing is placed and no message opens.
		for (int i = 0; i < Status.m_tile.length; i++)
			for (int j = 0; j < Status.m_tile[i].length; j++) {
				House h = new House(type, new Point(i, j), now);
				h.setTile(new Point(i, j)); // the constructor leaves m_BuildPoss false; this checks the spot
				if (h.m_BuildPoss) {
					t_House = h;
					t_House.setFlash(now);
					Status.m_MenuPopUp = true;
					// The camera pans to the chosen tile at the current zoom, taking VIEW_MOVE_MS
					// through tick.
					Status.setViewMove(Status.m_tile[i][j].x + 46, Status.m_tile[i][j].y + 67, UG.zoom, now, 0);
					return;
				}
			}
	}

	void drawBuildMenu() {
		UG_IMG[] ui = m_ImgUI;
		UG.screenDrawImage(ui[BUILD_PANEL], 100, 60);
		UG.screenDrawImage(m_ImgText[TXT_BUILD], 238, 70);
		UG.screenDrawFrame(ui[BUILD_CLOSE], 650, 70, 40, pressed == 100 ? 1 : 0);
		UG.screenDrawFrame(ui[BUILD_ARROW], 110, 370, 40, 0);
		UG.screenDrawFrame(ui[BUILD_ARROW], 650, 370, 40, 1);
		for (int k = 0; k < PER_PAGE; k++) {
			int type = buildPage * PER_PAGE + k;
			if (type >= Status.houseIF.length)
				break;
			HouseInformation info = Status.houseIF[type];
			int x = 130 + k % 3 * 180, y = 110 + k / 3 * 130;
			// Fits the picture in a 160 x 80 box and never enlarges it. A 320 x 160 frame gets
			// min(0.5, 0.5) = 0.5.
			float scale = Math.min(1f, Math.min(160f / info.framew, 80f / info.frameh));
			// the engine keeps a scaled frame's bottom where the unscaled one's would be
			UG.screenDrawFrameEXScale(m_ImgIF[info.imageindex], x + 5, y - (int) (info.frameh * (1 - scale)),
					info.framew, info.frameh, info.framecol, info.frameindex, scale, scale);
			int[] cost = { info.gold, info.tree, info.money };
			// Costs of zero are skipped, and n packs the shown ones side by side 56 px apart,
			// using icon frames 0 gold, 1 wood and 2 stars.
			for (int c = 0, n = 0; c < cost.length; c++) {
				if (cost[c] == 0)
					continue;
				UG.screenDrawFrame(ui[HUD_ICON], x + n * 56, y + 92, 24, c);
				UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, x + 24 + n * 56, y + 112, cost[c]);
				n++;
			}
		}
	}

	// ---------------------------------------------------------------- missions

	static final int SCR_MISSION = 2;
	// m_ImgMission slots
	static final int MIS_BT = 0, MIS_WINDOW = 1, MIS_ROW = 2, MIS_CLOSE = 3, MIS_CLAIM = 4, MIS_NUM = 5, MIS_REWARD = 6,
			MIS_MARK = 7, MIS_MARK_NEW = 8, MIS_MARK_NUM = 9;
	static final int[][] MISSION_TABLE = {
			{ MIS_BT, R.drawable.menu_missionicon }, { MIS_WINDOW, R.drawable.menu_mission_window },
			{ MIS_ROW, R.drawable.menu_missionlist }, { MIS_CLOSE, R.drawable.clear_x },
			{ MIS_CLAIM, R.drawable.success_reward }, { MIS_NUM, R.drawable.missionnumwindow },
			{ MIS_REWARD, R.drawable.mission_reward_window }, { MIS_MARK, R.drawable.menu_success_new },
			{ MIS_MARK_NEW, R.drawable.mission_successandnew }, { MIS_MARK_NUM, R.drawable.menucatenewsuccessnumber },
	};
	/**
	 * Slot k of MISSION_TABLE is row k, so the arrays are as long as the table.
	 */
	static UG_IMG[] m_ImgMission = new UG_IMG[MISSION_TABLE.length];
	static int[] m_TxtMission = new int[MISSION_TABLE.length];
	/** The listed rows' mission texts, then the window's title in slot MIS_ROWS. */
	static final int MIS_ROWS = 4;
	static UG_IMG[] m_ImgMisText = new UG_IMG[MIS_ROWS + 1];
	static int[] m_TxtMisText = new int[MIS_ROWS + 1];
	/**
	 * Row k's top is ROW_Y + 64k; the claim button sits 10 px below it.
	 */
	static final int ROW_X = 120, ROW_Y = 108, ROW_H = 64;

	/** Indexes of the open missions (State 1, 2, 3 or 5), claimable ones first. */
	int[] listed = new int[0];
	int missionPage;

	/** checkOpen first, so missions whose conditions were met since the last look are listed. */
	void openMissions() {
		mission.checkOpen();
		missionPage = 0;
		listMissions();
		openScreen(SCR_MISSION);
	}

	void listMissions() {
		// Two passes over the missions: the claimable ones (State 3) first, then the open ones (1,
		// 2, 5). States 0 and 4 are never listed.
		int n = 0;
		int[] l = new int[Status.Mission.length];
		for (int pass = 0; pass < 2; pass++)
			for (int i = 0; i < Status.Mission.length; i++) {
				int st = Status.Mission[i].State;
				if (pass == 0 ? st == 3 : st == 1 || st == 2 || st == 5)
					l[n++] = i;
			}
		listed = Arrays.copyOf(l, n);
		// After a claim empties the last page, the view steps back one page.
		if (missionPage * MIS_ROWS >= n && missionPage > 0)
			missionPage--;
		// The four row textures are rebuilt for the page on every list, so slot k always shows row
		// k of the current page.
		for (int k = 0; k < MIS_ROWS && missionPage * MIS_ROWS + k < n; k++)
			rowText(k, missionLines(listed[missionPage * MIS_ROWS + k]));
	}

	/**
	 * A mission's row: its text, then how to do it (howMessage). The repeating missions whose
	 * target House picks by mugenclearnum (33 by % 9, 55 by % 9, 52 by % 4) add this round's
	 * target, the first line of that row of mission's tables, as it stands.
	 */
	static String[] missionLines(int i) {
		mission m = Status.Mission[i];
		// Only missions 33, 55 and 52 have a round target. For 33 at mugenclearnum 10, the target
		// is row 10 % 9 = 1 of yasai.
		String target = i == 33 ? mission.yasai[m.mugenclearnum % 9][0] : i == 55 ? mission.kudamono[m.mugenclearnum % 9][0]
				: i == 52 ? mission.houseki[m.mugenclearnum % 4][0] : null;
		return new String[] { target == null ? m.Mission[0] : m.Mission[0] + "  " + target, m.howMessage };
	}

	/**
	 * A mission's two lines, wider and smaller than text()'s, each squeezed to the row's width
	 * when it is longer.
	 */
	static void rowText(int slot, String[] lines) {
		// Two lines in a 420 x 28 bitmap: the first at size 13 on top, the second at size 11 from
		// y 13, both centred at x 210.
		Bitmap frame = Bitmap.createBitmap(420, 28, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas();
		canvas.setBitmap(frame);
		for (int l = 0; l < lines.length; l++) {
			UGPLUS.gPaint.setTextSize(l == 0 ? 13.0f : 11.0f);
			float w = UGPLUS.gPaint.measureText(lines[l]);
			// A line wider than 416 px is squeezed to fit. A line measuring 520 px gets a scale of
			// 0.8.
			UGPLUS.gPaint.setTextScaleX(w > 416 ? 416 / w : 1f);
			UGPLUS.DrawBitmapString(canvas, lines[l], 210, l * 13);
		}
		// The shared paint goes back to text()'s size 18 and unsqueezed width, which every later
		// text() call expects.
		UGPLUS.gPaint.setTextScaleX(1f);
		UGPLUS.gPaint.setTextSize(18.0f);
		UG.CreateImageFromBitmap(m_ImgMisText, m_TxtMisText, slot, frame);
		frame.recycle();
	}

	void missionInput() {
		// The window's own ids are 1001 to 1003 and 1010 to 1013.
		if (button(1001, 650, 66, 40, 40)) {
			closeScreen();
			return;
		}
		if (button(1002, 110, 370, 40, 40) && missionPage > 0) {
			missionPage--;
			listMissions();
		}
		if (button(1003, 650, 370, 40, 40) && (missionPage + 1) * MIS_ROWS < listed.length) {
			missionPage++;
			listMissions();
		}
		for (int k = 0; k < MIS_ROWS && missionPage * MIS_ROWS + k < listed.length; k++) {
			int i = listed[missionPage * MIS_ROWS + k];
			// Only claimable rows have a button. The return follows because claim rebuilds listed,
			// which the loop is reading.
			if (Status.Mission[i].State == 3 && button(1010 + k, 560, ROW_Y + k * ROW_H + 10, 100, 40)) {
				claim(i);
				return;
			}
		}
	}

	/**
	 * Pays a cleared mission's gold and exp and closes it unless it repeats (MissionClear pays
	 * nothing and never sets State 4). checkOpen runs before MissionClear so its save keeps what
	 * checkOpen opened. MissionClear opens the followers or re-arms a repeating mission.
	 */
	void claim(int i) {
		mission m = Status.Mission[i];
		Status.m_Gold += m.m_gold;
		Status.gainExp(m.m_exp);
		// A repeating mission keeps its state so that MissionClear can re-arm it.
		if (!m.mugen)
			m.State = 4;
		mission.checkOpen();
		m.MissionClear(i);
		US.playSound(US.SOUND_success);
		MYTABLE.CreateDB.SaveMYUPDATE();
		listMissions();
	}

	void drawMissions() {
		UG_IMG[] mi = m_ImgMission, ui = m_ImgUI;
		UG.screenDrawImage(mi[MIS_WINDOW], 100, 60);
		UG.screenDrawImage(m_ImgMisText[MIS_ROWS], 238, 70);
		UG.screenDrawFrame(mi[MIS_CLOSE], 650, 66, 40, pressed == 1001 ? 1 : 0);
		UG.screenDrawFrame(ui[BUILD_ARROW], 110, 370, 40, 0);
		UG.screenDrawFrame(ui[BUILD_ARROW], 650, 370, 40, 1);
		for (int k = 0; k < MIS_ROWS && missionPage * MIS_ROWS + k < listed.length; k++) {
			int i = listed[missionPage * MIS_ROWS + k], y = ROW_Y + k * ROW_H;
			mission m = Status.Mission[i];
			// Row frame 1 marks a claimable mission.
			UG.screenDrawFrameEX(mi[MIS_ROW], ROW_X, y, 560, 60, 1, m.State == 3 ? 1 : 0);
			UG.screenDrawImage(m_ImgMisText[k], 130, y + 3);
			m.t_clearChange = false; // shown: the HUD's mark no longer calls it new
			if (m.State == 3)
				UG.screenDrawFrame(mi[MIS_CLAIM], 560, y + 10, 100, pressed == 1010 + k ? 1 : 0);
			else if (m.ShowClearNum) {
				UG.screenDrawImage(mi[MIS_NUM], 130, y + 32);
				UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 136, y + 49, m.Clear);
				// Mission[52] raises its goal each round (mission.CheckMission); from the second
				// round its row shows the count alone. Every other goal is MaxClear.
				if (i != 52 || m.mugenclearnum == 0) {
					// The slash and goal go after the count's digits, 10 px each: Clear 12 puts
					// them at x 156.
					int x = 136 + 10 * String.valueOf(m.Clear).length();
					UG.screenDrawFrame(ui[SIGN], x, y + 35, 16, 2);
					UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, x + 16, y + 49, m.MaxClear);
				}
			}
			UG.screenDrawImage(mi[MIS_REWARD], 240, y + 30);
			UG.screenDrawFrame(ui[HUD_ICON], 244, y + 31, 24, 0);
			UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 270, y + 49, m.m_gold);
			UG.screenDrawFrame(ui[HUD_ICON], 330, y + 31, 24, 5);
			UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 356, y + 49, m.m_exp);
		}
	}

	/**
	 * The mission button's mark: how many missions are ready to collect (State 3), on
	 * mission_successandnew while one of them has progress the window has not shown yet
	 * (t_clearChange, which drawMissions clears), on menu_success_new once all were shown.
	 */
	void drawMissionMark() {
		int ready = 0;
		boolean fresh = false;
		for (mission m : Status.Mission)
			if (m.State == 3) {
				ready++;
				// Any one claimable mission with unshown progress switches the mark to its
				// new-style picture.
				fresh |= m.t_clearChange;
			}
		if (ready == 0)
			return;
		UG.screenDrawImage(m_ImgMission[fresh ? MIS_MARK_NEW : MIS_MARK], 44, 396);
		// Centres the count on x 58 with 8 px digits: one digit starts at 54, two at 50.
		UGPLUS.DrawScreenNumByLeft(m_ImgMission[MIS_MARK_NUM], 8, 12, 8, 58 - 4 * String.valueOf(ready).length(), 412, ready);
	}

	// ---------------------------------------------------------------- popups

	static final int WIN_X = 238, WIN_Y = 148;

	void popupInput() {
		boolean back = UT.gBackButton;
		// Yes on the exit question releases the store helper, then ends the process.
		if (Status.m_End) {
			if (button(300, 265, 292, 124, 39)) {
				if (TheworldtwoActivity.mHelper != null)
					TheworldtwoActivity.mHelper.dispose();
				TheworldtwoActivity.mHelper = null;
				System.exit(0);
			}
			// The back key answers no to the exit question, as to every other popup below.
			if (button(301, 411, 292, 124, 39) || back) {
				UT.KeyInit();
				Status.m_End = false;
			}
		} else if (Status.m_lackMessage) {
			if (button(310, 338, 292, 124, 39) || back) {
				UT.KeyInit();
				Status.m_lackMessage = false;
				Status.m_blackPopUp = false;
			}
		} else if (Status.m_Remove) {
			House h = selected();
			if (button(320, 265, 292, 124, 39)) {
				remove(h);
			} else if (button(321, 411, 292, 124, 39) || back) {
				UT.KeyInit();
				Status.m_Remove = false;
				Status.m_blackPopUp = false;
				// Cancelling a removal returns the house to its normal state.
				if (h != null)
					h.resetState();
			}
		} else if (m_HouseInfo) {
			// The whole 400 x 300 window is the button, so any tap on it closes the info.
			if (button(330, 200, 90, 400, 300) || back) {
				UT.KeyInit();
				m_HouseInfo = false;
				HouseInfoOp = false;
				Status.m_blackPopUp = false;
			}
		} else if (allyName != null || giftStars > 0) {
			if (button(1530, 338, 292, 124, 39) || back) {
				UT.KeyInit();
				// When both a new friend and a gift wait, the first OK clears the friend's popup
				// and the next frame shows the gift's.
				if (allyName != null)
					allyName = null;
				else
					giftStars = 0;
			}
		}
	}

	static House selected() {
		// SelectHousenum indexes t_SortHouse; -1 or a stale position gives null.
		if (Status.SelectHousenum < 0 || Status.t_SortHouse == null || Status.SelectHousenum >= Status.t_SortHouse.length)
			return null;
		return Status.m_house[Status.t_SortHouse[Status.SelectHousenum].x];
	}

	/** Frees the tiles, deletes the row, drops the house and saves the new order and the player. */
	void remove(House h) {
		Status.m_Remove = false;
		Status.m_blackPopUp = false;
		if (h == null)
			return;
		h.resetState();
		// Frees the tiles the house stood on before it leaves the list.
		h.setMove();
		HOUSETABLE.CreateDB.deleteHouse(h.crtime);
		// The new array is one shorter and keeps every other house, so h must be in m_house.
		House[] rest = new House[Status.m_house.length - 1];
		for (int i = 0, k = 0; i < Status.m_house.length; i++)
			if (Status.m_house[i] != h)
				rest[k++] = Status.m_house[i];
		Status.m_house = rest;
		// Positions in the drawing order changed, so the order is rebuilt and the selection reset.
		resort();
		HOUSETABLE.CreateDB.delete();
		US.playSound(US.SOUND_destroy);
		MYTABLE.CreateDB.SaveMYUPDATE();
	}

	void drawPopups() {
		UG_IMG[] ui = m_ImgUI;
		if (Status.m_blackPopUp || popupOpen()) {
			// The dimming rectangle starts 100 px before the screen origin's world point and is
			// 2400 x 1200, alpha 120 of 255.
			UG_DOT zero = UG.calcDotScreen2World(new UG_DOT(0, 0));
			UG.DrawFillRect((int) zero.x - 100, (int) zero.y - 100, 2400, 1200, 0, 0, 0, 120);
		}
		if (Status.m_End) {
			window(TXT_EXIT);
			UG.screenDrawFrameEX(ui[YESNO], 265, 292, 124, 39, 2, pressed == 300 ? 2 : 0);
			// YESNO frames: 0 and 1 are yes and no at rest, 2 and 3 the same pressed.
			UG.screenDrawFrameEX(ui[YESNO], 411, 292, 124, 39, 2, pressed == 301 ? 3 : 1);
		} else if (Status.m_lackMessage) {
			// Maps the lack selector to its line: 0 gold, 1 wood, 2 stones, 3 training, 4 stars, 6
			// card cost, 7 friendship. Entry 5 holds TXT_LACK_GOLD, and a selector past the table
			// shows gold's line too.
			int[] text = { TXT_LACK_GOLD, TXT_LACK_WOOD, TXT_LACK_STONE, TXT_LACK_TRAINING, TXT_LACK_STAR, 0, TXT_LACK_COST, TXT_LACK_FRIEND };
			window(Status.m_lackselector < text.length ? text[Status.m_lackselector] : TXT_LACK_GOLD);
			UG.screenDrawFrameEX(ui[OKBT], 338, 292, 124, 39, 2, pressed == 310 ? 1 : 0);
		} else if (Status.m_Remove) {
			window(TXT_REMOVE);
			UG.screenDrawFrameEX(ui[YESNO], 265, 292, 124, 39, 2, pressed == 320 ? 2 : 0);
			UG.screenDrawFrameEX(ui[YESNO], 411, 292, 124, 39, 2, pressed == 321 ? 3 : 1);
		} else if (m_HouseInfo) {
			drawHouseInfo();
		} else if (allyName != null || giftStars > 0) {
			UG.screenDrawImage(ui[WINDOW], WIN_X, WIN_Y);
			if (allyName != null) {
				UG.screenDrawImage(m_ImgFriend[FR_ALLY], WIN_X + 62, WIN_Y + 17);
				// the reward card beside the window, the "+" on its corner (the friends screen shows 1:1)
				allyCard.DrawCard(m_ImgIFCard[0], m_ImgIFCard, m_ImgIF[278]);
				// The plus sits 10 px above and left of the reward card's corner.
				UG.screenDrawImage(m_ImgFriend[FR_PLUS], allyCard.x - 10, allyCard.y - 10);
			} else
				UG.screenDrawImage(m_ImgFriend[FR_GIFT], WIN_X + 138, WIN_Y + 12);
			UG.screenDrawImage(m_ImgFText[FT_POPUP], WIN_X, WIN_Y + 67);
			UG.screenDrawFrameEX(ui[OKBT], 338, 292, 124, 39, 2, pressed == 1530 ? 1 : 0);
		}
	}

	void window(int text) {
		UG.screenDrawImage(m_ImgUI[WINDOW], WIN_X, WIN_Y);
		UG.screenDrawImage(m_ImgText[text], WIN_X, WIN_Y + 67);
	}

	/** The selected house's table values: population, gold, exp and build minutes. */
	void drawHouseInfo() {
		House h = selected();
		if (h == null)
			return;
		float scale = 1f;
		if (HouseInfoOp) {
			// Grows from 0 to 1 over 200 ms. At 100 ms the scale is 0.5 and the box starts at x
			// 300, so it stays centred on x 400.
			scale = Math.min(1f, (System.currentTimeMillis() - HouseInfoTime) / 200f);
			if (scale >= 1f)
				HouseInfoOp = false;
		}
		UG.screenDrawFrameEXScale(m_ImgUI[INFO], 400 - (int) (200 * scale), 390 - 300, 400, 300, 1, 0, scale, scale);
		// The contents wait until the box has fully opened.
		if (HouseInfoOp)
			return;
		HouseInformation info = Status.houseIF[h.m_HouseType];
		UG.screenDrawImage(m_ImgText[TXT_INFO], 238, 100);
		UG.screenDrawFrameEX(m_ImgIF[info.imageindex], 220, 150, info.framew, info.frameh, info.framecol, info.frameindex);
		// Population, gold, exp and build minutes, one row per 40 px.
		int[] values = { info.Popula, info.gold, info.exp, info.time };
		for (int k = 0; k < values.length; k++)
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM10], 10, 12, 10, 450, 170 + k * 40, values[k]);
	}

	// ---------------------------------------------------------------- trade

	static final int SCR_TRADE = 6;
	/** The trade screen's views: the ports, the ship designs for a port, a ship's cargo, the sea. */
	static final int TV_PORTS = 0, TV_SHIPS = 1, TV_CARGO = 2, TV_SEA = 3;
	// m_ImgTrade slots; T_SHIP + design index, T_COURSE + route
	static final int T_BG = 0, T_TITLE = 1, T_CLOSE = 2, T_PORT = 3, T_PORTNAME = 4, T_STATE = 5, T_BT = 6,
			T_NUM = 7, T_NUM_Y = 8, T_DOT = 9, T_SHIPCELL = 10, T_SLOT = 11, T_RL = 12, T_ARROW = 13,
			T_GAUGE_BACK = 14, T_GAUGE = 15, T_MAP = 16, T_SHIPMARK = 17, T_PIRATE = 18, T_NEGO = 19, T_FLAG = 20,
			T_NEGOBT = 21, T_DEFEATBT = 22, T_WHEEL = 23, T_STAMINA = 24, T_WEIGHT = 25, T_TIME = 26,
			T_SHIP = 27, T_COURSE = 35;
	/** Frames of the port button sheet; the port's action is the frame it shows. */
	static final int PB_BUILD = 0, PB_FAST = 1, PB_SHIP = 2, PB_LOAD = 3, PB_MAP = 4, PB_SAIL = 5, PB_SELL = 6;
	static final int[][] TRADE_TABLE = {
			{ T_BG, R.drawable.trade_haikei }, { T_TITLE, R.drawable.trade_title }, { T_CLOSE, R.drawable.trade_close },
			{ T_PORT, R.drawable.trade_minato_bottom }, { T_PORTNAME, R.drawable.menu_portname },
			{ T_STATE, R.drawable.trade_minato_state_moji }, { T_BT, R.drawable.trade_minato_button },
			{ T_NUM, R.drawable.trade_setting_num_w }, { T_NUM_Y, R.drawable.trade_setting_num_y },
			{ T_DOT, R.drawable.trade_state_dot }, { T_SHIPCELL, R.drawable.trade_ship_contents },
			{ T_SLOT, R.drawable.trade_setting_item_window }, { T_RL, R.drawable.trade_setting_rl },
			{ T_ARROW, R.drawable.trade_setting_arrow }, { T_GAUGE_BACK, R.drawable.trade_setting_weight_window },
			{ T_GAUGE, R.drawable.trade_setting_weight_gauge }, { T_MAP, R.drawable.trade_trade_map },
			{ T_SHIPMARK, R.drawable.trade_trade_ship }, { T_PIRATE, R.drawable.trade_trade_pirate_ship },
			{ T_NEGO, R.drawable.trade_negowindow }, { T_FLAG, R.drawable.trade_trade_pirate_flag },
			{ T_NEGOBT, R.drawable.trade_negobt }, { T_DEFEATBT, R.drawable.trade_continue_defeat_bt },
			{ T_WHEEL, R.drawable.menu_wheelicon }, { T_STAMINA, R.drawable.trade_manusstamina },
			{ T_WEIGHT, R.drawable.trade_bag_weight }, { T_TIME, R.drawable.trade_statetime },
			{ T_SHIP, R.drawable.menu_ship01 }, { T_SHIP + 1, R.drawable.menu_ship02 }, { T_SHIP + 2, R.drawable.menu_ship03 },
			{ T_SHIP + 3, R.drawable.menu_ship04 }, { T_SHIP + 4, R.drawable.menu_ship05 }, { T_SHIP + 5, R.drawable.menu_ship06 },
			{ T_SHIP + 6, R.drawable.menu_ship07 }, { T_SHIP + 7, R.drawable.menu_ship08 },
			{ T_COURSE, R.drawable.trade_trade_course1 }, { T_COURSE + 1, R.drawable.trade_trade_course2 },
			{ T_COURSE + 2, R.drawable.trade_trade_course3 }, { T_COURSE + 3, R.drawable.trade_trade_course4 },
			{ T_COURSE + 4, R.drawable.trade_trade_course5 }, { T_COURSE + 5, R.drawable.trade_trade_course6 },
			{ T_COURSE + 6, R.drawable.trade_trade_course7 }, { T_COURSE + 7, R.drawable.trade_trade_course8 },
			{ T_COURSE + 8, R.drawable.trade_trade_course9 }, { T_COURSE + 9, R.drawable.trade_trade_course10 },
			{ T_COURSE + 10, R.drawable.trade_trade_course11 }, { T_COURSE + 11, R.drawable.trade_trade_course12 },
	};
	static UG_IMG[] m_ImgTrade = new UG_IMG[T_COURSE + 12];
	static int[] m_TxtTrade = new int[T_COURSE + 12];
	static final int TT_PIRATES = 0, TT_DEFEAT = 1, TT_WON = 2, TT_PAID = 3, TT_LOST = 4, TT_HEAVY = 5, TT_ROUTE = 6, TT_SOLD = 7;
	static final int[] TRADE_TEXTS = { R.string.trade_pirates, R.string.trade_defeat, R.string.trade_won,
			R.string.trade_paid, R.string.trade_lost, R.string.trade_heavy, R.string.trade_route, R.string.trade_sold };
	static UG_IMG[] m_ImgTradeText = new UG_IMG[TRADE_TEXTS.length];
	static int[] m_TxtTradeText = new int[TRADE_TEXTS.length];
	static final int PORT_X = 10, PORT_W = 156, PORT_Y = 70, CELL_X = 250, CELLS = 18, LANE_Y = 70, LANE_H = 33, MSG_MS = 2000;

	/**
	 * tradeMsg is a TRADE_TEXTS index, or -1 for no message. cargoPage counts pages of CELLS
	 * cells.
	 */
	int tradeView, tradePort, cargoPage, tradeMsg = -1;
	long tradeMsgTime;
	/** The ship's last drawing step per port (Ship.getShpdrawIndex). */
	int[] shipStep = new int[0];
	/** The pirate meeting on screen was fought and lost: the choice is now pay (Pflag 15) or give up. */
	boolean pirateLost;

	/** The trade images and text lines, with the menu images (the HUD shows the trade button). */
	void loadTrade() {
		for (int[] row : TRADE_TABLE)
			UG.CreateImage(m_ImgTrade, m_TxtTrade, row[0], row[1]);
		for (int i = 0; i < TRADE_TEXTS.length; i++)
			m_ImgTradeText[i] = text(m_ImgTradeText, m_TxtTradeText, i, ctx.getString(TRADE_TEXTS[i]));
	}

	void openTrade() {
		openScreen(SCR_TRADE);
		tradeView = TV_PORTS;
		US.PlayBackSound(US.SOUND_trade);
	}

	/**
	 * Every frame, on any screen: ports and ship building advance (Port.setTime), sailing ships
	 * move; a ship that reaches its port sells its cargo and turns home, and one back home is emptied.
	 */
	void tradeTick(long now) {
		// Resized, and so reset to 0, whenever the number of ports changes.
		if (shipStep.length != Status.m_port.length)
			shipStep = new int[Status.m_port.length];
		for (int k = 0; k < Status.m_port.length; k++) {
			Port p = Status.m_port[k];
			p.setTime(now);
			Ship s = p.portShip;
			// Ports with no ship, or with a ship not under way, have nothing to advance.
			if (s == null || !s.TradeStart)
				continue;
			shipStep[k] = s.getShpdrawIndex(now);
			// Step 6 while outward means arrival. arrive clears forwardPort, so step 6 on the way
			// back never sells twice. Step -2 means the ship is back.
			if (shipStep[k] == 6 && s.forwardPort)
				arrive(s);
			else if (shipStep[k] == -2)
				home(s);
		}
	}

	/**
	 * Arrival: the cargo sells at the items' trade values, tradeItem(id).gold a unit (the value
	 * House's production popup shows). The hold empties and the return leg starts where the
	 * outward one ended.
	 */
	void arrive(Ship s) {
		int gold = 0;
		if (s.m_Bag != null)
			for (int id : s.m_Bag) {
				// Each unit sells for its trade value: 5 units worth 20 gold bring 100.
				gold += s.m_item[id] * tradeItem(id).gold;
				s.deleteBag(id);
			}
		s.Currentweight = 0;
		s.forwardPort = false;
		// The return leg's clock starts where the outward one ended. With TradeTime 10 minutes and
		// the arrival seen at 10 minutes, the ship shows 10 minutes left for the way home.
		s.Tradestarttime += s.TradeTime;
		Status.m_Gold += gold;
		Status.addgoldeffect(gold);
		MYTABLE.CreateDB.SaveMYUPDATE();
		UsaveTrade.save(ctx);
		msg(TT_SOLD);
	}

	/**
	 * The ship back in its port, empty. It rests to full stamina there: no rule restores stamina,
	 * and without one a ship that fought could never win again.
	 */
	void home(Ship s) {
		s.reset();
		s.Currentweight = 0;
		s.Piratecrash = false;
		s.CurrentStamina = s.Maxstamina;
		pirateLost = false;
		UsaveTrade.save(ctx);
	}

	/**
	 * The pirate fight, the plainest the data allows (the battle's rule, wins, needs a foe's attack,
	 * defence and speed, which pirates lack): the pirates' strength is the route's pirate chance
	 * (Status.TradeState[route][2]). A ship with more stamina wins and loses that much stamina;
	 * otherwise it loses.
	 */
	static boolean fightPirates(Ship s) {
		// Example: with a pirate chance of 30, a ship with 50 stamina wins and keeps 20; one with
		// exactly 30 loses.
		int pirates = Status.TradeState[s.stateIndex][2];
		if (s.CurrentStamina <= pirates)
			return false;
		s.CurrentStamina -= pirates;
		return true;
	}

	/** The pirates met are behind the ship: getPirateNum passes their slot from now on. */
	void pirateDone(Ship s, long now) {
		// The slot of the meeting under way, found by the time, is cleared.
		s.pirateBattle[s.getPirateNum(now)] = false;
		s.Piratecrash = false;
		pirateLost = false;
		UsaveTrade.save(ctx);
	}

	static Ship pirateShip() {
		// The first port whose ship is caught by pirates; only one meeting is handled at a time.
		for (Port p : Status.m_port)
			if (p.portShip != null && p.portShip.TradeStart && p.portShip.Piratecrash)
				return p.portShip;
		return null;
	}

	/**
	 * Pays a trade price: stars go through the server first (cashChange with the purchase's flag),
	 * then gold and stars leave Status and the player row is saved. Short of either, the "not
	 * enough" popup opens and nothing is paid.
	 */
	boolean pay(int gold, int stars, int flag) {
		if (Status.m_Gold < gold || Status.m_Money < stars) {
			// Gold is checked first (selector 0), stars second (4).
			lack(Status.m_Gold < gold ? 0 : 4);
			return false;
		}
		// The server is asked first, so a refused change leaves the local balances untouched.
		// Prices without stars never call it.
		if (stars > 0 && !theWorldNetworker.cashChange(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay,
				Status.m_BattleStage, flag, -stars))
			return false;
		Status.m_Gold -= gold;
		Status.addgoldeffect(-gold);
		Status.m_Money -= stars;
		Status.addstareffect(-stars);
		MYTABLE.CreateDB.SaveMYUPDATE();
		return true;
	}

	void msg(int text) {
		tradeMsg = text;
		tradeMsgTime = System.currentTimeMillis();
	}

	static int portButton(Port p) {
		// Port states: 0 unbuilt, 1 port building, 2 built with no ship, 3 ship building. Any
		// other state means a ship is there, loading or sailing.
		if (p.state == 0)
			return PB_BUILD;
		if (p.state == 1 || p.state == 3)
			return PB_FAST;
		if (p.state == 2)
			return PB_SHIP;
		return p.portShip.TradeStart ? PB_MAP : PB_LOAD;
	}

	void portAction(int k, long now) {
		Port p = Status.m_port[k];
		tradePort = k;
		switch (portButton(p)) {
		case PB_BUILD: // ports 1-2 cost gold, 3-4 stars (Pflag 17)
			if (pay(p.gold, p.buildCash, 17)) {
				p.state = 1;
				p.workstarttime = now;
				// buildtime is in minutes: 5 minutes end 300000 ms after now.
				p.workendtime = now + p.buildtime * 60000;
				UsaveTrade.save(ctx);
			}
			break;
		case PB_FAST: // the port (Pflag 13) or its ship (12) done now, at House's price for the time left
			// The star price for the time left comes from Status.getCash. Flag 13 speeds up the
			// port's building, 12 the ship's.
			if (pay(0, Status.getCash(p.workendtime - now), p.state == 1 ? 13 : 12)) {
				// An end time already past lets setTime finish the work on this very frame.
				p.workendtime = now - 1;
				p.setTime(now);
			}
			break;
		case PB_SHIP:
			tradeView = TV_SHIPS;
			break;
		case PB_LOAD:
			tradeView = TV_CARGO;
			cargoPage = 0;
			break;
		default:
			tradeView = TV_SEA;
		}
	}

	/** A design bought for the port, for gold or for stars (Pflag 16); the port builds it for the design's minutes. */
	void buyShip(int i, long now) {
		Ship d = Status.m_ShipList[i];
		Port p = Status.m_port[tradePort];
		if (!pay(d.gold, d.cash, 16))
			return;
		// A new Ship built from the design's values, so the design in m_ShipList is left as it
		// was.
		p.portShip = new Ship(d.gold, d.MaxWeight, d.cash, d.createTime, d.index, d.level);
		// State 3: the port now builds the ship until workendtime.
		p.state = 3;
		p.workstarttime = now;
		p.workendtime = now + d.createTime * 60000;
		UsaveTrade.save(ctx);
		tradeView = TV_PORTS;
	}

	/**
	 * An idle ship sold: its price comes back in full, gold as gold and stars through the server
	 * (Pflag 41, ship sale); no sale price is given, and the full price is the plainest rule. Its
	 * cargo goes back to the bag and the port is as before the ship was bought.
	 */
	void sellShip(Port p) {
		Ship s = p.portShip;
		// The stars are refunded through the server before anything else. A refused refund keeps
		// the ship and its cargo.
		if (s.cash > 0 && !theWorldNetworker.cashChange(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay,
				Status.m_BattleStage, 41, s.cash))
			return;
		// The cargo goes back to the bag before the ship is dropped.
		if (s.m_Bag != null)
			for (int id : s.m_Bag)
				unload(s, id);
		Status.m_Gold += s.gold;
		Status.addgoldeffect(s.gold);
		Status.m_Money += s.cash;
		Status.addstareffect(s.cash);
		MYTABLE.CreateDB.SaveMYUPDATE();
		p.portShip = null;
		// State 2: a built port without a ship, ready to buy another design.
		p.state = 2;
		UsaveTrade.save(ctx);
		tradeView = TV_PORTS;
	}

	/**
	 * An item's trade value (gold) and weight: its row of House.ItemList, found from the item id
	 * the way House's harvest stores each product in Status.m_item.
	 */
	static trade_Item tradeItem(int id) {
		if (id < 9) // vegetables
			return House.ItemList[1][id];
		if (id < 18) // potions
			return House.ItemList[4][id - 9];
		// Ids 18 to 22 map to ItemList rows 6 to 10, column 0: id 20 is ItemList[8][0].
		if (id < 23) // aluminium, zinc, titanium, carbon fibre, alloy: the first row, one unit
			return House.ItemList[id - 12][0];
		if (id < 27) // grain
			return House.ItemList[11][id - 23];
		// Example: id 30 is fruit, ItemList[2][3].
		if (id < 35) // fruit
			return House.ItemList[2][id - 27];
		if (id < 44) // energy
			return House.ItemList[5][id - 36];
		return House.ItemList[12][id - 44]; // energy bolts
	}

	/** The items in the bag or on the ship, by id; a ship holds ids below its m_item length. */
	static int[] cargoIds(Ship s) {
		int[] ids = new int[s.m_item.length];
		int n = 0;
		// An id is shown when either the bag or the ship holds some of it.
		for (int id = 0; id < s.m_item.length; id++)
			if (Status.m_item[id] > 0 || s.m_item[id] > 0)
				ids[n++] = id;
		return Arrays.copyOf(ids, n);
	}

	/** All of the bag's item that fits the ship's weight limit goes aboard; the rest is refused. */
	void load(Ship s, int id) {
		int w = tradeItem(id).weight;
		// Units that fit are the free weight over the unit weight. MaxWeight 100, 70 loaded and
		// weight 4 fit 7; a bag of 10 sends 7 and shows the heavy message. A weight of 0 counts as
		// 1.
		int n = Math.min(Status.m_item[id], (s.MaxWeight - s.Currentweight) / Math.max(1, w));
		if (n < Status.m_item[id])
			msg(TT_HEAVY);
		if (n <= 0)
			return;
		Status.m_item[id] -= n;
		// A bag slot whose count reaches 0 is removed, so m_bag lists only items still held.
		if (Status.m_item[id] == 0)
			for (int b = 0; b < Status.m_bag.length; b++)
				if (Status.m_bag[b] == id) {
					Status.deleteBag(b);
					break;
				}
		s.add(id, n);
		s.Currentweight += n * w;
		UsaveBag.save(ctx);
		UsaveTrade.save(ctx);
	}

	/** All of the item on the ship goes back to the bag. */
	void unload(Ship s, int id) {
		int n = s.m_item[id];
		if (n == 0)
			return;
		s.deleteBag(id);
		// The ship's load drops by the same units times weight that loading added.
		s.Currentweight -= n * tradeItem(id).weight;
		Status.addBag(id, n);
		UsaveBag.save(ctx);
		UsaveTrade.save(ctx);
	}

	void tradeInput(long now) {
		Ship pirate = pirateShip();
		// The pirate popup takes every tap until it is settled.
		if (pirate != null) {
			if (button(1390, 250, 290, 130, 44)) {
				// the pirates' price is the design's NeedCash in stars: Pflag 14 before a fight, 15 after a lost one
				if (pay(0, Ship.NeedCash[pirate.index], pirateLost ? 15 : 14)) {
					pirateDone(pirate, now);
					msg(TT_PAID);
				}
			} else if (button(1391, 420, 290, 130, 44)) {
				// After a lost fight, the second button gives the ship up: it goes home with its
				// hold emptied.
				if (pirateLost) {
					home(pirate);
					msg(TT_LOST);
				} else if (fightPirates(pirate)) {
					pirateDone(pirate, now);
					msg(TT_WON);
				} else
					pirateLost = true;
			}
			return;
		}
		// Close leaves a sub-view for the ports; from the ports it closes trade.
		if (button(1300, 748, 8, 44, 44)) {
			if (tradeView == TV_PORTS)
				closeScreen();
			tradeView = TV_PORTS;
			return;
		}
		// May be null on the ports view, which never reads it.
		Ship s = Status.m_port[tradePort].portShip;
		if (tradeView == TV_PORTS) {
			for (int k = 0; k < Status.m_port.length; k++)
				if (button(1301 + k, PORT_X + k * PORT_W + 10, PORT_Y + 250, 130, 40))
					portAction(k, now);
		} else if (tradeView == TV_SHIPS) {
			for (int i = 0; i < Status.m_ShipList.length; i++)
				if (button(1310 + i, 20 + i % 4 * 192, 70 + i / 4 * 200, 180, 190))
					buyShip(i, now);
		} else if (tradeView == TV_CARGO) {
			int[] ids = cargoIds(s);
			// A page past the end wraps to the first, so the page arrow cycles through the pages.
			if (cargoPage * CELLS >= ids.length)
				cargoPage = 0;
			if (button(1320, 45, 400, 130, 40)) {
				tradeView = TV_SEA;
				msg(TT_ROUTE);
			} else if (ids.length > CELLS && button(1321, 680, 4, 60, 40))
				cargoPage++;
			else if (button(1322, 45, 310, 130, 40)) {
				sellShip(Status.m_port[tradePort]);
				return;
			}
			for (int k = 0; k < CELLS && cargoPage * CELLS + k < ids.length; k++) {
				// Cells are 6 to a row, 90 x 132 px apart; each cell has a take-off button on its
				// left and a load button on its right.
				int id = ids[cargoPage * CELLS + k], x = CELL_X + k % 6 * 90, y = 80 + k / 6 * 132;
				if (button(1330 + k, x + 4, y + 100, 40, 24))
					unload(s, id);
				else if (button(1350 + k, x + 46, y + 100, 40, 24))
					load(s, id);
			}
		} else if (s.TradeStart) {
			// Time left on this leg. Started 4 minutes into a 10-minute leg, it is 6 minutes.
			long left = s.TradeTime - (now - s.Tradestarttime);
			// this leg done now (Pflag 40): the pirates still ahead are passed by
			if (button(1385, 45, 400, 130, 40) && pay(0, Status.getCash(left), 40)) {
				Arrays.fill(s.pirateBattle, false);
				// Start moved back by a whole leg, so the time left is 0 and the next tradeTick
				// ends the leg.
				s.Tradestarttime = now - s.TradeTime;
			}
		} else {
			// A ship not under way takes the route tapped; each lane is 33 px tall.
			for (int k = 0; k < Status.TradeState.length; k++)
				if (button(1370 + k, 236, LANE_Y + k * LANE_H, 548, 28)) {
					s.SetStateIndex(k);
					UsaveTrade.save(ctx);
				}
		}
	}

	void drawTrade(long now) {
		UG_IMG[] t = m_ImgTrade;
		UG.screenDrawImage(t[T_BG], 0, 0);
		UG.screenDrawImage(t[T_TITLE], 300, 4);
		UG.screenDrawFrame(t[T_CLOSE], 748, 8, 44, pressed == 1300 ? 1 : 0);
		Ship s = Status.m_port[tradePort].portShip;
		if (tradeView == TV_PORTS) {
			for (int k = 0; k < Status.m_port.length; k++)
				drawPort(k, PORT_X + k * PORT_W, PORT_Y, now);
		} else if (tradeView == TV_SHIPS) {
			for (int i = 0; i < Status.m_ShipList.length; i++) {
				Ship d = Status.m_ShipList[i];
				int x = 20 + i % 4 * 192, y = 70 + i / 4 * 200;
				UG.screenDrawImage(t[T_SHIPCELL], x, y);
				UG.screenDrawImage(t[T_SHIP + i], x + 30, y + 8);
				UG.screenDrawImage(t[T_WEIGHT], x + 10, y + 96);
				num(t[T_NUM], x + 40, y + 114, d.MaxWeight);
				UG.screenDrawImage(t[T_STAMINA], x + 100, y + 96);
				num(t[T_NUM], x + 130, y + 114, d.Maxstamina);
				UG.screenDrawImage(t[T_TIME], x + 10, y + 124);
				num(t[T_NUM], x + 40, y + 142, (int) d.createTime);
				price(x + 10, y + 176, d.gold, d.cash);
			}
		} else if (tradeView == TV_CARGO) {
			drawShipPanel(s);
			UG.screenDrawFrame(t[T_BT], 45, 400, 130, PB_SAIL);
			price(45, 300, s.gold, s.cash); // the sale's refund
			UG.screenDrawFrame(t[T_BT], 45, 310, 130, PB_SELL);
			int[] ids = cargoIds(s);
			if (ids.length > CELLS)
				UG.screenDrawImage(t[T_ARROW], 680, 4);
			for (int k = 0; k < CELLS && cargoPage * CELLS + k < ids.length; k++) {
				int id = ids[cargoPage * CELLS + k], x = CELL_X + k % 6 * 90, y = 80 + k / 6 * 132;
				UG.screenDrawImage(t[T_SLOT], x, y);
				// The item's picture is frame itemstatus[id][2] of the item sheet, 68 x 68 px, 15
				// frames to a row.
				UG.screenDrawFrameEX(m_ImgIF[24], x + 11, y + 2, 68, 68, 15, Status.itemstatus[id][2]);
				num(t[T_NUM], x + 6, y + 94, Status.m_item[id]); // in the bag
				num(t[T_NUM_Y], x + 50, y + 94, s.m_item[id]); // on the ship
				UG.screenDrawFrame(t[T_RL], x + 4, y + 100, 40, 0);
				UG.screenDrawFrame(t[T_RL], x + 46, y + 100, 40, 1);
			}
		} else {
			drawShipPanel(s);
			if (s.TradeStart) {
				long left = s.TradeTime - (now - s.Tradestarttime);
				drawTime(120, 310, left);
				price(45, 360, 0, Status.getCash(left));
				UG.screenDrawFrame(t[T_BT], 45, 400, 130, PB_FAST);
			}
			UG.screenDrawImage(t[T_MAP], 230, LANE_Y - 4);
			for (int k = 0; k < Status.TradeState.length; k++) {
				int y = LANE_Y + k * LANE_H;
				UG.screenDrawImage(t[T_COURSE + k], 236, y);
				num(t[T_NUM], 242, y + 22, Status.TradeState[k][0]); // minutes
				num(t[T_NUM_Y], 284, y + 22, Status.TradeState[k][2]); // pirate chance
			}
			for (int k = 0; k < Status.m_port.length; k++) {
				Ship v = Status.m_port[k].portShip;
				if (v == null || !v.TradeStart || k >= shipStep.length || shipStep[k] < 1)
					continue;
				// Step 1 is drawn at x 330 and each later step 85 px further, so step 3 is at 500,
				// on the ship's route lane.
				int x = 330 + (shipStep[k] - 1) * 85, y = LANE_Y + v.stateIndex * LANE_H + 2;
				UG.screenDrawImage(t[T_SHIPMARK], x, y);
				if (v.Piratecrash)
					UG.screenDrawImage(t[T_PIRATE], x + 38, y);
			}
		}
		Ship pirate = pirateShip();
		if (pirate != null) {
			// After a lost fight the two buttons come from the defeat sheet: pay, or give up.
			int bt = pirateLost ? T_DEFEATBT : T_NEGOBT;
			UG.screenDrawImage(t[T_NEGO], 200, 130);
			UG.screenDrawImage(t[T_FLAG], 220, 150);
			UG.screenDrawImage(m_ImgTradeText[pirateLost ? TT_DEFEAT : TT_PIRATES], 238, 220);
			price(260, 284, 0, Ship.NeedCash[pirate.index]);
			UG.screenDrawFrame(t[bt], 250, 290, 130, 0);
			UG.screenDrawFrame(t[bt], 420, 290, 130, 1);
		}
		// A message stays MSG_MS after msg set it.
		if (tradeMsg >= 0 && now - tradeMsgTime < MSG_MS)
			UG.screenDrawImage(m_ImgTradeText[tradeMsg], 238, 44);
	}

	/** A port card: name, state, its ship, the price or time left, and the button of its next step. */
	void drawPort(int k, int x, int y, long now) {
		UG_IMG[] t = m_ImgTrade;
		Port p = Status.m_port[k];
		Ship s = p.portShip;
		UG.screenDrawImage(t[T_PORT], x, y);
		UG.screenDrawFrame(t[T_PORTNAME], x + 5, y + 8, 140, k);
		// Frame 5 while its ship sails, otherwise the port's state.
		UG.screenDrawFrame(t[T_STATE], x + 5, y + 44, 140, s != null && s.TradeStart ? 5 : p.state);
		if (s != null)
			UG.screenDrawImage(t[T_SHIP + s.index], x + 15, y + 80);
		// Unbuilt ports show their build price, building ones their time left and the star price
		// to finish now.
		if (p.state == 0)
			price(x + 10, y + 200, p.gold, p.buildCash);
		else if (p.state == 1 || p.state == 3) {
			drawTime(x + 75, y + 190, p.workendtime - now);
			price(x + 10, y + 230, 0, Status.getCash(p.workendtime - now));
		} else if (s != null && s.TradeStart)
			drawTime(x + 75, y + 190, s.TradeTime - (now - s.Tradestarttime));
		UG.screenDrawFrame(t[T_BT], x + 10, y + 250, 130, portButton(p));
	}

	/** The ship, its stamina and its load against its weight limit. */
	void drawShipPanel(Ship s) {
		UG_IMG[] t = m_ImgTrade;
		UG.screenDrawImage(t[T_SHIP + s.index], 50, 80);
		UG.screenDrawImage(t[T_STAMINA], 20, 180);
		num(t[T_NUM], 50, 198, s.CurrentStamina);
		UG.screenDrawImage(t[T_WEIGHT], 20, 210);
		num(t[T_NUM], 50, 228, s.Currentweight);
		num(t[T_NUM], 140, 228, s.MaxWeight);
		UG.screenDrawImage(t[T_GAUGE_BACK], 20, 240);
		// The gauge fills in proportion to the load: 70 of 100 gives 140 of 200 px. A limit of 0
		// counts as 1.
		UG.screenDrawSetClip(t[T_GAUGE], 20, 240, 0, 0, 200 * s.Currentweight / Math.max(1, s.MaxWeight), 20);
	}

	static void num(UG_IMG digits, int x, int bottom, int n) {
		// Digits 12 x 16 from the sheet, 11 px apart.
		UGPLUS.DrawScreenNumByLeft(digits, 12, 16, 11, x, bottom, n);
	}

	/** A star price when there is one, otherwise the gold price. */
	void price(int x, int bottom, int gold, int stars) {
		// HUD_ICON frame 2 for stars, 0 for gold.
		UG.screenDrawFrame(m_ImgUI[HUD_ICON], x, bottom - 20, 24, stars > 0 ? 2 : 0);
		num(m_ImgTrade[T_NUM], x + 28, bottom, stars > 0 ? stars : gold);
	}

	void drawTime(int centre, int bottom, long ms) {
		// Negative times show as zero. 3725000 ms shows as 1:02:05.
		long sec = Math.max(0, ms) / 1000;
		UGPLUS.DrawScreenTimeShot(m_ImgTrade[T_NUM], 12, 16, 11, centre, bottom, m_ImgTrade[T_DOT],
				(int) (sec / 3600), (int) (sec / 60 % 60), (int) (sec % 60), 2, 0);
	}

	// ---------------------------------------------------------------- shop, bag and land expansion

	static final int SCR_SHOP = 7, SCR_BAG = 8, SCR_EXPAND = 9;
	/** m_ImgShop slots. SH_GOODS frames (32x32): 0 gold, 1 wood, 2 reinforce stone, 3 army, 4 battle energy, 5 star, 6 won. */
	static final int SH_SHOP_BT = 0, SH_BAG_BT = 1, SH_LAND_BT = 2, SH_PANEL = 3, SH_GOODS = 4, SH_CONFIRM = 5,
			SH_BAG_PANEL = 6, SH_EQUIP = 7, SH_RAISE = 8, SH_LAND = 9, SH_X = 10, SH_SOLD = 11;
	static final int[][] SHOP_TABLE = {
			{ SH_SHOP_BT, R.drawable.menu_shop }, { SH_BAG_BT, R.drawable.item_icon }, { SH_LAND_BT, R.drawable.build_extend },
			{ SH_PANEL, R.drawable.star_window }, { SH_GOODS, R.drawable.starimage }, { SH_CONFIRM, R.drawable.koubai_kakunin },
			{ SH_BAG_PANEL, R.drawable.item_haikei }, { SH_EQUIP, R.drawable.item_abil }, { SH_RAISE, R.drawable.item_kyuka_button },
			{ SH_LAND, R.drawable.extend_image }, { SH_X, R.drawable.build_extend_x }, { SH_SOLD, R.drawable.sold_out },
	};
	static UG_IMG[] m_ImgShop = new UG_IMG[SHOP_TABLE.length];
	static int[] m_TxtShop = new int[SHOP_TABLE.length];
	static final int TX_SHOP = 0, TX_BUY = 1, TX_BAG = 2, TX_EXPAND = 3;
	static final int[] SHOP_TEXTS = { R.string.shop_title, R.string.shop_confirm, R.string.bag_title, R.string.expand_confirm };
	static UG_IMG[] m_ImgShopText = new UG_IMG[SHOP_TEXTS.length];
	static int[] m_TxtShopText = new int[SHOP_TEXTS.length];

	/**
	 * The shop's goods: 0-14 are bought with stars through cashChange (Pflag 24 + good: gold,
	 * wood, reinforce stones, army and battle energy, each for the 10, 50 or 100 stars its label
	 * names), 15-21 are the star packs bought with real money (Pflag 43-49, the 20 to 1600 stars
	 * their labels name). Nothing says what a purchase brings or what a pack costs, so one rule is
	 * taken: every 10 stars bring 1000 gold, 100 wood, 1 stone, 100 soldiers or 1 battle energy,
	 * and a pack costs 100 won a star.
	 */
	static final int[] STAR_PRICE = { 10, 50, 100 }, PER_10_STARS = { 1000, 100, 1, 100, 1 },
			PACK_STARS = { 20, 60, 110, 240, 800, 1500, 1600 };
	/**
	 * 22 goods: 15 star purchases, 5 kinds at 3 prices each, then 7 star packs.
	 */
	static final int GOODS = 22, WON_PER_STAR = 100;
	/** Raising an equipment from level L costs L + 1 stones and L + 1 times this gold (no table gives it). */
	static final int RAISE_GOLD = 500;
	/**
	 * The bag shows 3 x 3 cells a page.
	 */
	static final int BAG_COLS = 3, BAG_CELLS = 9;

	/**
	 * shopPage counts PER_PAGE goods; bagPage counts BAG_CELLS items.
	 */
	int shopPage, bagPage;
	/** The good whose purchase waits for yes or no, -1 for none. */
	int shopPick = -1;

	void loadShop() {
		for (int i = 0; i < SHOP_TABLE.length; i++)
			UG.CreateImage(m_ImgShop, m_TxtShop, SHOP_TABLE[i][0], SHOP_TABLE[i][1]);
		for (int i = 0; i < SHOP_TEXTS.length; i++)
			text(m_ImgShopText, m_TxtShopText, i, ctx.getString(SHOP_TEXTS[i]));
	}

	/** The shop, bag or expansion screen, from its start. */
	void openShop(int s) {
		openScreen(s);
		shopPage = bagPage = 0;
		shopPick = -1;
	}

	static int pflag(int good) {
		// Goods 0 to 14 get flags 24 to 38, packs 15 to 21 get 43 to 49.
		return good < 15 ? 24 + good : 28 + good;
	}

	/** The stars a good costs, or a pack brings. */
	static int stars(int good) {
		// Good 4 is the middle price, 50 stars; good 16 is the second pack, 60 stars.
		return good < 15 ? STAR_PRICE[good % 3] : PACK_STARS[good - 15];
	}

	static int amount(int good) {
		// Good 4 is wood at 50 stars: 50 / 10 × 100 = 500 wood. A pack's amount is its stars.
		return good < 15 ? stars(good) / 10 * PER_10_STARS[good / 3] : stars(good);
	}

	/** The good's SH_GOODS frame. */
	static int kind(int good) {
		// Every 3 goods are one kind at the three prices: good 7 is kind 2, stones.
		return good < 15 ? good / 3 : 5;
	}

	/** The "not enough" popup: selector 0 gold, 1 wood, 2 reinforce stones, 3 training, 4 stars, 6 card cost, 7 friendship. */
	static void lack(int selector) {
		// The selector picks the line drawPopups shows, and the dim layer is raised with it.
		Status.m_lackMessage = true;
		Status.m_lackselector = selector;
		Status.m_blackPopUp = true;
	}

	void shopInput() {
		if (screen == SCR_EXPAND) {
			// Yes works only while an expansion step remains; otherwise the window stays up until
			// no is tapped.
			if (button(1440, 265, 292, 124, 39) && nextExpand() >= 0)
				expand();
			else if (button(1441, 411, 292, 124, 39))
				closeScreen();
			return;
		}
		if (screen == SCR_BAG) {
			if (button(1420, 650, 70, 40, 40)) {
				closeScreen();
				return;
			}
			if (button(1421, 130, 370, 40, 40) && bagPage > 0)
				bagPage--;
			// Next only while items exist past this page: 20 items give pages 0 to 2.
			if (button(1422, 337, 370, 40, 40) && (bagPage + 1) * BAG_CELLS < Status.m_bag.length)
				bagPage++;
			for (int k = 0; k < Status.equipment.length; k++)
				if (button(1430 + k, 594, 123 + k * 72, 96, 36))
					raise(k);
			return;
		}
		// A pending purchase takes every tap until it is answered.
		if (shopPick >= 0) {
			if (button(1403, 265, 292, 124, 39)) {
				buy(shopPick);
				shopPick = -1;
			} else if (button(1404, 411, 292, 124, 39))
				shopPick = -1;
			return;
		}
		if (button(1400, 650, 70, 40, 40)) {
			closeScreen();
			return;
		}
		if (button(1401, 110, 370, 40, 40) && shopPage > 0)
			shopPage--;
		// 22 goods at 6 a page: pages 0 to 3, and the last holds goods 18 to 21.
		if (button(1402, 650, 370, 40, 40) && (shopPage + 1) * PER_PAGE < GOODS)
			shopPage++;
		for (int k = 0; k < PER_PAGE; k++)
			if (shopPage * PER_PAGE + k < GOODS && button(1410 + k, 130 + k % 3 * 180, 110 + k / 3 * 130, 170, 120))
				shopPick = shopPage * PER_PAGE + k;
	}

	/** A star purchase through cashChange, then the player's row is saved; packs go to the store. */
	void buy(int good) {
		if (good >= 15) {
			buyPack(good);
			return;
		}
		int price = stars(good), n = amount(good);
		// Checked here first, so a purchase the player cannot afford never reaches the server.
		if (Status.m_Money < price) {
			lack(4);
			return;
		}
		if (!theWorldNetworker.cashChange(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay, Status.m_BattleStage, pflag(good), -price))
			return;
		Status.m_Money -= price;
		Status.addstareffect(-price);
		// Kind 0 gold, 1 wood, 2 stones, 3 army; the rest, kind 4, fills the training gauge.
		if (kind(good) == 0) {
			Status.m_Gold += n;
			Status.addgoldeffect(n);
		} else if (kind(good) == 1) {
			Status.m_Tree += n;
			Status.addtreeeffect(n);
		} else if (kind(good) == 2)
			Status.m_kyokaStone += n;
		else if (kind(good) == 3) {
			Status.m_Army += n;
			Status.addarmyeffect(n);
		} else
			Status.m_TrainingGauge += n;
		MYTABLE.CreateDB.SaveMYUPDATE();
		US.playSound(US.SOUND_success);
	}

	/**
	 * A star pack: the store takes the payment; once it is paid, the cash log records the sale and
	 * cashBuy gives the stars on the server. The install's UUID also stands for the device's id.
	 */
	void buyPack(int good) {
		int stars = stars(good);
		// The store's product id is "star" plus the pack's stars, for example "star60". The name
		// is SText's entry at the pack's flag minus 10, entries 33 to 39.
		String sku = "star" + stars, name = theWorldNetworker.SText[pflag(good) - 10];
		// An unpaid or failed purchase shows a toast and gives nothing.
		if (!TheworldtwoActivity.mHelper.purchase(sku)) {
			TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.Toast, ctx.getString(R.string.shop_unpaid)));
			return;
		}
		// The same install id is passed in both of the log's id positions.
		String uuid = GvUtils.getUUID(ctx);
		new UNRentevoCashLog().SendRentevoBuyCashLog(uuid, GvUtils.getPhoneNumber(ctx), uuid, Build.MODEL,
				"" + TheworldtwoActivity.GameVer, DRMLicensing.GID, name, sku, stars * WON_PER_STAR, 1);
		// The stars are added locally only once the server has accepted them.
		if (theWorldNetworker.cashBuy(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay, Status.m_BattleStage, stars, name)) {
			Status.m_Money += stars;
			Status.addstareffect(stars);
			US.playSound(US.SOUND_success);
		}
	}

	/** One level more for the equipment slot, paid in stones and gold; calAbil gives its bonus. */
	void raise(int slot) {
		int level = Status.equipment[slot] + 1;
		// Going from level 2 to 3 takes 3 stones and 1500 gold. Stones are checked first (selector
		// 2), then gold (0).
		if (Status.m_kyokaStone < level)
			lack(2);
		else if (Status.m_Gold < level * RAISE_GOLD)
			lack(0);
		else {
			Status.m_kyokaStone -= level;
			Status.m_Gold -= level * RAISE_GOLD;
			Status.addgoldeffect(-level * RAISE_GOLD);
			Status.equipment[slot] = level;
			MYTABLE.CreateDB.SaveMYUPDATE();
			UsaveCard.save(ctx); // sends the card totals, which the equipment scales
			US.playSound(US.SOUND_success);
		}
	}

	/** The first tileExpand row larger than the map, -1 once the map has taken every step. */
	static int nextExpand() {
		// Rows hold {width, height, star price, gold price} in growing width. With a map 20 wide,
		// the first row wider than 20 is the next step.
		for (int r = 0; r < Status.tileExpand.length; r++)
			if (Status.tileExpand[r][0] > Status.m_tileW)
				return r;
		return -1;
	}

	/**
	 * Pays the next step (its gold, or its stars through cashChange), grows the map, marks the
	 * houses' footprints on the new tiles again, as HOUSETABLE.Load does, and saves the player.
	 * Tile [i][j] keeps its place on the screen, so the houses keep theirs and their order.
	 */
	void expand() {
		int[] row = Status.tileExpand[nextExpand()];
		// Both balances are checked before the server is asked, so a refusal leaves nothing half
		// paid.
		if (Status.m_Gold < row[3]) {
			lack(0);
			return;
		}
		if (Status.m_Money < row[2]) {
			lack(4);
			return;
		}
		if (row[2] > 0 && !theWorldNetworker.cashChange(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay, Status.m_BattleStage, 21, -row[2]))
			return;
		Status.m_Gold -= row[3];
		Status.addgoldeffect(-row[3]);
		Status.m_Money -= row[2];
		Status.addstareffect(-row[2]);
		Status.m_tileW = row[0];
		Status.m_tileH = row[1];
		// SetTile makes the tiles for the new size. The houses' footprints then have to be marked
		// on them again, which SavesetBuild does for each house.
		Status.SetTile();
		for (House h : Status.m_house)
			h.SavesetBuild();
		MYTABLE.CreateDB.SaveMYUPDATE();
		closeScreen();
	}

	void drawShop() {
		UG.screenDrawImage(m_ImgShop[SH_PANEL], 100, 60);
		UG.screenDrawImage(m_ImgShopText[TX_SHOP], 238, 70);
		UG.screenDrawFrame(m_ImgUI[BUILD_CLOSE], 650, 70, 40, pressed == 1400 ? 1 : 0);
		UG.screenDrawFrame(m_ImgUI[BUILD_ARROW], 110, 370, 40, 0);
		UG.screenDrawFrame(m_ImgUI[BUILD_ARROW], 650, 370, 40, 1);
		for (int k = 0; k < PER_PAGE && shopPage * PER_PAGE + k < GOODS; k++)
			drawGood(shopPage * PER_PAGE + k, 130 + k % 3 * 180, 110 + k / 3 * 130);
		if (shopPick >= 0) {
			UG.screenDrawImage(m_ImgShop[SH_CONFIRM], WIN_X, WIN_Y);
			UG.screenDrawImage(m_ImgShopText[TX_BUY], WIN_X, WIN_Y + 20);
			drawGood(shopPick, 300, 200);
			yesNo(1403);
		}
	}

	/** What a good brings, and under it its price in stars or won. */
	void drawGood(int good, int x, int y) {
		UG.screenDrawFrame(m_ImgShop[SH_GOODS], x + 10, y + 10, 32, kind(good));
		// Numbers from NUM20, 20 x 23 px digits 19 apart.
		UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM20], 20, 23, 19, x + 50, y + 37, amount(good));
		UG.screenDrawFrame(m_ImgShop[SH_GOODS], x + 10, y + 50, 32, good < 15 ? 5 : 6);
		// Goods show their star price, packs their price in won: the 60-star pack shows 6000.
		UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM20], 20, 23, 19, x + 50, y + 77, good < 15 ? stars(good) : stars(good) * WON_PER_STAR);
	}

	void yesNo(int id) {
		// Yes is button id and no is id + 1, the pairs shopInput tests: 1403 and 1404, 1440 and
		// 1441.
		UG.screenDrawFrameEX(m_ImgUI[YESNO], 265, 292, 124, 39, 2, pressed == id ? 2 : 0);
		UG.screenDrawFrameEX(m_ImgUI[YESNO], 411, 292, 124, 39, 2, pressed == id + 1 ? 3 : 1);
	}

	/** The bag's items with their counts, a page at a time; the equipment slots with their level, cost and raise button. */
	void drawBag() {
		UG.screenDrawImage(m_ImgShop[SH_BAG_PANEL], 100, 60);
		UG.screenDrawImage(m_ImgShopText[TX_BAG], 238, 70);
		UG.screenDrawFrame(m_ImgUI[BUILD_CLOSE], 650, 70, 40, pressed == 1420 ? 1 : 0);
		UG.screenDrawFrame(m_ImgUI[BUILD_ARROW], 130, 370, 40, 0);
		UG.screenDrawFrame(m_ImgUI[BUILD_ARROW], 337, 370, 40, 1);
		for (int k = 0; k < BAG_CELLS; k++) {
			// Cells are 84 px apart, and slot is the bag index this cell shows on this page.
			int x = 130 + k % BAG_COLS * 84, y = 110 + k / BAG_COLS * 84, slot = bagPage * BAG_CELLS + k;
			UG.screenDrawFrameEX(m_ImgIF[113], x, y, 79, 79, 2, 0);
			if (slot < Status.m_bag.length) {
				UG.screenDrawFrameEX(m_ImgIF[24], x + 6, y + 6, 68, 68, 15, Status.itemstatus[Status.m_bag[slot]][2]);
				UGPLUS.DrawScreenNumByLeft(m_ImgIF[16], 10, 14, 9, x + 8, y + 74, Status.m_item[Status.m_bag[slot]]);
			}
		}
		for (int k = 0; k < Status.equipment.length; k++) {
			// The costs shown are what raise will charge for the next level.
			int y = 105 + k * 72, next = Status.equipment[k] + 1;
			UG.screenDrawFrame(m_ImgShop[SH_EQUIP], 400, y + 12, 48, k);
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM20], 20, 23, 19, 455, y + 47, Status.equipment[k]);
			UG.screenDrawFrame(m_ImgShop[SH_GOODS], 500, y + 2, 32, 0);
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM10], 10, 12, 10, 536, y + 26, next * RAISE_GOLD);
			UG.screenDrawFrame(m_ImgShop[SH_GOODS], 500, y + 36, 32, 2);
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM10], 10, 12, 10, 536, y + 60, next);
			UG.screenDrawFrameEX(m_ImgShop[SH_RAISE], 594, y + 18, 96, 36, 1, pressed == 1430 + k ? 1 : 0);
		}
		UG.screenDrawFrame(m_ImgShop[SH_GOODS], 400, 378, 32, 2);
		UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM20], 20, 23, 19, 440, 405, Status.m_kyokaStone);
	}

	/** The next step's size and price, or "sold out" once the map has taken every step. */
	void drawExpand() {
		int r = nextExpand();
		UG.screenDrawImage(m_ImgShop[SH_LAND], WIN_X, WIN_Y);
		UG.screenDrawImage(m_ImgShopText[TX_EXPAND], WIN_X, WIN_Y + 20);
		// The "sold out" picture replaces size and price once no step is left.
		if (r < 0)
			UG.screenDrawImage(m_ImgShop[SH_SOLD], 320, 220);
		else {
			int[] row = Status.tileExpand[r];
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM20], 20, 23, 19, 330, 237, row[0]);
			UG.screenDrawImage(m_ImgShop[SH_X], 372, 218);
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM20], 20, 23, 19, 392, 237, row[1]);
			UG.screenDrawFrame(m_ImgShop[SH_GOODS], 310, 250, 32, row[2] > 0 ? 5 : 0);
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM20], 20, 23, 19, 350, 277, row[2] > 0 ? row[2] : row[3]);
		}
		yesNo(1440);
	}

	// ---------------------------------------------------------------- friends, rank, gift, prologue, music

	static final int SCR_FRIEND = 10, SCR_PROLOGUE = 12;
	// m_ImgFriend slots
	static final int FR_PANEL = 0, FR_CODE = 1, FR_NUM = 2, FR_SEND = 3, FR_ROWBT = 4, FR_HUD = 5, FR_PLUS = 6,
			FR_ALLY = 7, FR_GIFT = 8, FR_MUSIC = 9;
	/** {m_ImgFriend slot, drawable}: the friends screen, the HUD's friends and music buttons, the friend and gift popups. */
	static final int[][] FRIEND_TABLE = {
			{ FR_PANEL, R.drawable.vs_alliance_cate }, { FR_CODE, R.drawable.partnership_code_window },
			{ FR_NUM, R.drawable.partnership_num_window }, { FR_SEND, R.drawable.partnership_sendbt },
			{ FR_ROWBT, R.drawable.partnership_currentbt }, { FR_HUD, R.drawable.vs_partnership_button },
			{ FR_PLUS, R.drawable.vs_friendshipplus }, { FR_ALLY, R.drawable.ally_success_moji },
			{ FR_GIFT, R.drawable.menu_gift }, { FR_MUSIC, R.drawable.bt01 },
	};
	static UG_IMG[] m_ImgFriend = new UG_IMG[FRIEND_TABLE.length];
	static int[] m_TxtFriend = new int[FRIEND_TABLE.length];
	/** Text lines of the friends screen and its popups: code, rank, the two headings, REQUEST_ROWS requests, FRIEND_ROWS friends, popup. */
	static final int REQUEST_ROWS = 4, FRIEND_ROWS = 7, FT_CODE = 0, FT_RANK = 1, FT_REQ = 2, FT_LIST = 3, FT_ROW = 4,
			FT_FRIEND = FT_ROW + REQUEST_ROWS, FT_POPUP = FT_FRIEND + FRIEND_ROWS;
	/**
	 * Slots 0 to 3 are the fixed lines, 4 to 7 the requests, 8 to 14 the friends, and 15 the popup
	 * line.
	 */
	static UG_IMG[] m_ImgFText = new UG_IMG[FT_POPUP + 1];
	static int[] m_TxtFText = new int[FT_POPUP + 1];
	/** A request's line by its state on the server: 0 asks the player, 1 and 2 answer the player's own request. */
	static final int[] NOTE = { R.string.friend_asks, R.string.friend_accepted, R.string.friend_denied };
	/** Plain rule (no table gives one): each new friend is worth this many friendship points. */
	static final int FRIENDSHIP = 10;

	/** {m_ImgStory slot, drawable}: loaded when the prologue starts and freed when it ends; the text lines follow. */
	static final int[][] STORY_TABLE = {
			{ 0, R.drawable.story_back }, { 1, R.drawable.story0 }, { 2, R.drawable.story1 }, { 3, R.drawable.story2 },
			{ 4, R.drawable.story3 }, { 5, R.drawable.story4 }, { 6, R.drawable.story5 }, { 7, R.drawable.story6 },
			{ 8, R.drawable.chara }, { 9, R.drawable.title }, { 10, R.drawable.start_kakunin },
	};
	static final int[] PROLOGUE = { R.string.prologue1, R.string.prologue2, R.string.prologue3, R.string.prologue4,
			R.string.prologue5, R.string.prologue6, R.string.prologue7, R.string.prologue8, R.string.prologue9,
			R.string.prologue10, R.string.prologue11, R.string.prologue12, R.string.prologue13, R.string.prologue14,
			R.string.prologue15, R.string.prologue16, R.string.prologue17, R.string.prologue18, R.string.prologue19,
			R.string.prologue20, R.string.prologue21, R.string.prologue22, R.string.prologue23 };
	/** One page per story picture; the lines are shared out in order. */
	static final int ST_LINE = STORY_TABLE.length, PAGES = 7;
	/**
	 * The prologue's pictures take slots 0 to 10 and its 23 lines take slots 11 to 33.
	 */
	static UG_IMG[] m_ImgStory = new UG_IMG[ST_LINE + PROLOGUE.length];
	static int[] m_TxtStory = new int[ST_LINE + PROLOGUE.length];

	/** A friend code from inputAct, set on the UI thread, sent on the GL thread. */
	volatile String partnerCode;
	/** The server's notes for the player, each {uidx, name, state}. */
	ArrayList<String[]> requests = new ArrayList<String[]>();
	/**
	 * Friends' names as loadPeer returns them, plus any added this session.
	 */
	ArrayList<String> friends = new ArrayList<String>();
	String rank = "", allyName;
	/** The new friend's reward: the friendship card with the points gained. */
	Card allyCard;
	/** The finger's move since it went down, in screen px: stored on the UI thread, read on the GL thread. */
	volatile int dragY;
	/** The first request and friend shown; the first row when the drag under way began (-1: none). */
	int requestTop, friendTop, dragFrom = -1;
	/**
	 * requestCount is shown on the HUD; giftStars, while above 0, keeps the gift popup open;
	 * prologuePage runs from 0 to PAGES - 1.
	 */
	int requestCount, giftStars, prologuePage;

	/** Work left for the GL thread: a new player's prologue, a friend code to send, the gift check after login. */
	void serve() {
		// Starts on every frame where the intro is not cleared and the prologue is not already up.
		if (!Status.m_IntroClear && screen != SCR_PROLOGUE)
			startPrologue();
		// Cleared before the network call, so a code the UI thread sets during the call waits for
		// the next frame.
		String code = partnerCode;
		if (code != null) {
			partnerCode = null;
			// The server's reply starts with OK on success; anything else counts as failed.
			boolean sent = theWorldNetworker.PeerSetRequest(code).startsWith("OK");
			TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.Toast,
					ctx.getString(sent ? R.string.friend_request_sent : R.string.friend_request_failed)));
		}
		// Held back while the prologue is up, and then done once.
		if (t_giftSetEvent && screen != SCR_PROLOGUE) {
			t_giftSetEvent = false;
			int n = 0;
			try {
				// A reply that is not a number counts as no gift.
				n = Integer.parseInt(theWorldNetworker.cashGift().trim());
			} catch (NumberFormatException e) {
			}
			// the waiting stars are taken in as a star change with the "gift received" flag
			if (n > 0 && theWorldNetworker.cashChange(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay, Status.m_BattleStage, 42, n)) {
				// The stars count only once the server has taken the change.
				Status.m_Money += n;
				giftStars = n;
				text(m_ImgFText, m_TxtFText, FT_POPUP, ctx.getString(R.string.gift_received, n));
			}
			// A negative count from the server shows as none.
			requestCount = Math.max(0, theWorldNetworker.getPeerRequestCnt());
		}
	}

	/** Shown 1:1, as Card draws the new friend's reward card in world coordinates. */
	void openFriends() {
		openScreen(SCR_FRIEND);
		screenCamera();
		friends.clear();
		// The reply is a count, a comma, then names joined by '$': "2,a$b" gives a and b. Nothing
		// after the comma leaves the list empty.
		String[] peers = theWorldNetworker.loadPeer().split(",", 2);
		if (peers.length == 2 && peers[1].length() > 0)
			friends.addAll(Arrays.asList(peers[1].split("\\$")));
		requestTop = friendTop = 0;
		// the player's standing: the place by exp in the graph fetched at login; the gold of the area reached goes to the server
		rank = theWorldNetworker.getRanking(Status.battleExp);
		// Area is the stage index over 10: stage 23 is area 2.
		theWorldNetworker.saveGoldArea(Status.m_Gold, Status.m_BattleStage / 10);
		refreshRequests();
	}

	void refreshRequests() {
		requests.clear();
		// Notes are joined by '&', and each is uidx, name and state split by commas; any note
		// without three fields is dropped.
		for (String note : theWorldNetworker.getPeerRequests().split("&")) {
			String[] q = note.split(",");
			if (q.length == 3)
				requests.add(q);
		}
		requestCount = requests.size();
		// Keeps a full window of rows when possible: 6 requests allow a first row of at most 2.
		requestTop = Math.max(0, Math.min(requestTop, requests.size() - REQUEST_ROWS));
		UG_IMG[] t = m_ImgFText;
		int[] tex = m_TxtFText;
		text(t, tex, FT_CODE, ctx.getString(R.string.friend_code, theWorldNetworker.myPeerCode()));
		text(t, tex, FT_RANK, ctx.getString(R.string.friend_rank, rank));
		text(t, tex, FT_REQ, ctx.getString(R.string.friend_requests));
		text(t, tex, FT_LIST, ctx.getString(R.string.friend_list, friends.size()));
		rows();
	}

	/** The request and friend lines shown, from the first of each. */
	void rows() {
		UG_IMG[] t = m_ImgFText;
		int[] tex = m_TxtFText;
		for (int r = 0; r < Math.min(requests.size() - requestTop, REQUEST_ROWS); r++) {
			String[] q = requests.get(requestTop + r);
			// The state picks the note's wording, with the name filled in.
			text(t, tex, FT_ROW + r, ctx.getString(NOTE[Integer.parseInt(q[2])], q[1]));
		}
		for (int k = 0; k < Math.min(friends.size() - friendTop, FRIEND_ROWS); k++)
			text(t, tex, FT_FRIEND + k, friends.get(friendTop + k));
	}

	/**
	 * A drag that starts on the request lines (left of their buttons) scrolls the requests, any
	 * other the friends: a row for each row's height the finger moved, as far as the last row.
	 */
	void scrollFriends() {
		// A finger lifted ends the drag, so the next touch starts a new one.
		if (!UT.gTouch) {
			dragFrom = -1;
			dragY = 0;
			return;
		}
		// A drag starting left of x 400 is on the request lines.
		boolean onRequests = UT.gTouchScreenStartX < 400;
		int top = onRequests ? requestTop : friendTop;
		// The first row when the drag began, so each frame measures from there and not from the
		// last frame.
		if (dragFrom < 0)
			dragFrom = top;
		// Moving down shows earlier rows, one row per 40 px of requests or 30 px of friends. A 90
		// px drag down from friend 5 gives 5 - 3 = 2.
		int to = onRequests ? Math.max(0, Math.min(dragFrom - dragY / 40, requests.size() - REQUEST_ROWS))
				: Math.max(0, Math.min(dragFrom - dragY / 30, friends.size() - FRIEND_ROWS));
		// Rows are redrawn only when the first row really changes.
		if (to == top)
			return;
		if (onRequests)
			requestTop = to;
		else
			friendTop = to;
		rows();
	}

	/**
	 * Close; "add by code" opens the input screen (its result comes back through setpartnerID); a
	 * request gets yes or no (PeerAccept), an answer to the player's own request gets OK
	 * (PeerFinalConfirm). A yes, and an accepted request, make a friend.
	 */
	void friendsInput() {
		scrollFriends();
		if (button(1502, 660, 50, 40, 40)) {
			closeScreen();
			return;
		}
		if (button(1503, 420, 60, 200, 40)) {
			Intent t = new Intent(ctx, inputAct.class);
			// Code 48 marks the input screen's result, which comes back through setpartnerID.
			t.putExtra("requestCode", 48);
			((Activity) ctx).startActivityForResult(t, 48);
			return;
		}
		for (int r = 0; r < Math.min(requests.size() - requestTop, REQUEST_ROWS); r++) {
			String[] q = requests.get(requestTop + r);
			long idx = Long.parseLong(q[0]);
			// State 0 is someone asking the player; states 1 and 2 answer the player's own
			// request.
			boolean asks = q[2].equals("0");
			if (button(1510 + r * 2, 400, 185 + r * 40, 60, 30)) {
				boolean ok = asks ? theWorldNetworker.PeerAccept(idx, true) : theWorldNetworker.PeerFinalConfirm(idx, true);
				// A friend is added on an accepted ask or an accepted answer; a denied answer (2)
				// or a name already listed adds nothing.
				if (ok && !q[2].equals("2") && !friends.contains(q[1]))
					addFriend(q[1]);
				refreshRequests();
				return;
			}
			// Only a request asking the player has a no button.
			if (asks && button(1511 + r * 2, 470, 185 + r * 40, 60, 30)) {
				theWorldNetworker.PeerAccept(idx, false);
				refreshRequests();
				return;
			}
		}
	}

	/** The list goes to the server; the friendship points are the reward, shown in a popup. */
	void addFriend(String name) {
		friends.add(name);
		// The server keeps the count and the names joined by '$', the form openFriends splits.
		theWorldNetworker.savePeer(friends.size(), String.join("$", friends));
		Status.m_Friendship += FRIENDSHIP;
		MYTABLE.CreateDB.SaveMYUPDATE();
		allyName = name;
		// Card class 11 is the friendship card that setCardMode also uses for friendship prices,
		// here showing the points gained.
		allyCard = new Card(11, 0, 0, 0, FRIENDSHIP);
		// The card sits left of the popup window.
		allyCard.setCurrentXY(WIN_X - 135, WIN_Y + 12);
		text(m_ImgFText, m_TxtFText, FT_POPUP, ctx.getString(R.string.friend_new, name));
	}

	void drawFriends() {
		UG_IMG[] f = m_ImgFriend, t = m_ImgFText;
		UG.screenDrawImage(f[FR_PANEL], 50, 40);
		UG.screenDrawFrame(m_ImgUI[BUILD_CLOSE], 660, 50, 40, pressed == 1502 ? 1 : 0);
		UG.screenDrawImage(f[FR_CODE], 70, 60);
		UG.screenDrawImage(t[FT_CODE], 70, 65);
		UG.screenDrawImage(f[FR_SEND], 420, 60);
		UG.screenDrawImage(f[FR_NUM], 70, 105);
		UG.screenDrawImage(t[FT_RANK], 70, 110);
		UG.screenDrawImage(t[FT_REQ], 70, 150);
		UG.screenDrawImage(t[FT_LIST], 420, 150);
		for (int r = 0; r < Math.min(requests.size() - requestTop, REQUEST_ROWS); r++) {
			boolean asks = requests.get(requestTop + r)[2].equals("0");
			UG.screenDrawImage(t[FT_ROW + r], 70, 185 + r * 40);
			// Row buttons: frame 0 yes, 1 no, 2 OK for an answer.
			UG.screenDrawFrame(f[FR_ROWBT], 400, 185 + r * 40, 60, asks ? 0 : 2);
			if (asks)
				UG.screenDrawFrame(f[FR_ROWBT], 470, 185 + r * 40, 60, 1);
		}
		for (int k = 0; k < Math.min(friends.size() - friendTop, FRIEND_ROWS); k++)
			UG.screenDrawImage(t[FT_FRIEND + k], 420, 185 + k * 30);
	}

	/** Music off stops the track first, as every US call is skipped while it is off; on starts the town's theme. */
	void switchMusic() {
		// Stopped before the flag drops; the saved flag restores the choice later.
		if (Status.gmusic) {
			US.StopBackSound();
			Status.gmusic = false;
		} else {
			Status.gmusic = true;
			US.PlayBackSound(US.SOUND_main_theme);
		}
		MYTABLE.CreateDB.SaveMYUPDATE();
	}

	void startPrologue() {
		// The story's images and lines load only when the prologue starts.
		for (int[] row : STORY_TABLE)
			UG.CreateImage(m_ImgStory, m_TxtStory, row[0], row[1]);
		for (int i = 0; i < PROLOGUE.length; i++)
			text(m_ImgStory, m_TxtStory, ST_LINE + i, ctx.getString(PROLOGUE[i]));
		prologuePage = 0;
		openScreen(SCR_PROLOGUE);
	}

	/** A tap turns the page; the last page's start button, or the back key, ends the story for good. */
	void prologueInput() {
		boolean last = prologuePage == PAGES - 1;
		if (UT.gBackButton || last && button(1541, 620, 415, 160, 50)) {
			UT.KeyInit();
			Status.m_IntroClear = true;
			MYTABLE.CreateDB.SaveMYUPDATE();
			// Freed once the story ends, which it does only once per player.
			UG.FreeImage(m_ImgStory, m_TxtStory);
			closeScreen();
		} else if (!last && button(1540, 0, 0, 800, 480))
			prologuePage++;
	}

	void drawPrologue() {
		UG_IMG[] st = m_ImgStory;
		UG.screenDrawImage(st[0], 0, 0);
		if (prologuePage == 0)
			UG.screenDrawImage(st[9], 250, 8);
		UG.screenDrawImage(st[1 + prologuePage], 200, 75);
		UG.screenDrawImage(st[8], 20, 260);
		int from = prologuePage * PROLOGUE.length / PAGES, to = (prologuePage + 1) * PROLOGUE.length / PAGES;
		for (int i = from; i < to; i++)
			UG.screenDrawImage(st[ST_LINE + i], 238, 300 + (i - from) * 34);
		if (prologuePage == PAGES - 1)
			UG.screenDrawImage(st[10], 620, 415);
	}

	// ---------------------------------------------------------------- cards

	static final int SCR_CARD = 3;
	static final int BT_CARDS = 1100;
	/** Card's images, in the slots its draw calls name; battle draws its cards from here too. */
	public static UG_IMG[] m_ImgIFCard = new UG_IMG[122];
	static int[] m_TxtIFCard = new int[122];
	/**
	 * Card's own slots; 0 to 121 covers the reward block at 109 + 12.
	 */
	static final int[][] CARD_TABLE = {
			{ 0, R.drawable.card_s }, { 4, R.drawable.card_class }, { 5, R.drawable.card_gauge_bar },
			{ 6, R.drawable.card_gauge }, { 7, R.drawable.card_level }, { 9, R.drawable.card_star },
			{ 10, R.drawable.card_costnum }, { 11, R.drawable.card_tran_tip }, { 74, R.drawable.card_normal },
			{ 75, R.drawable.card_magic }, { 76, R.drawable.card_rare }, { 77, R.drawable.card_epic },
			{ 78, R.drawable.card_unique }, { 79, R.drawable.card_legend }, { 87, R.drawable.card_lvnum_white },
			{ 89, R.drawable.cost_symbol }, { 93, R.drawable.heartcard }, { 94, R.drawable.card_shuchusen },
			{ 95, R.drawable.card_maruta }, { 96, R.drawable.card_abil }, { 97, R.drawable.card_moon },
			{ 99, R.drawable.card_tran_bk }, { 100, R.drawable.card_quardrangle }, { 101, R.drawable.card_att },
			{ 106, R.drawable.max_level },
	};
	/**
	 * rewardCard's two blocks (selector 0 at 109, 1 at 38) hold the same parts as the main slots:
	 * {offset in the block, main slot}. The picture (+1) is the class's sheet, set before each draw.
	 */
	static final int[][] REWARD_PARTS = { { 0, 0 }, { 1, 74 }, { 2, 4 }, { 3, 5 }, { 4, 6 }, { 5, 7 }, { 6, 10 },
			{ 7, 11 }, { 8, 9 }, { 11, 87 }, { 12, 89 } };
	/**
	 * The second reward block's base; REWARD + 1 is the picture slot set before each reward draw.
	 */
	static final int REWARD = 109;

	/** The cards screen's own images. */
	static UG_IMG[] m_ImgCardUI = new UG_IMG[12];
	static int[] m_TxtCardUI = new int[12];
	/**
	 * CU_PACK + p is pack p's picture, for p 0 to 3.
	 */
	static final int CU_HUD = 0, CU_BG = 1, CU_TABS = 2, CU_KYOKA = 3, CU_GROW = 4, CU_BUY = 5, CU_NEW = 6,
			CU_COST = 7, CU_PACK = 8;
	static final int[][] CARD_UI_TABLE = {
			{ CU_HUD, R.drawable.card_focus }, { CU_BG, R.drawable.card_status_window },
			{ CU_TABS, R.drawable.card_category_button_0 }, { CU_KYOKA, R.drawable.card_kakuninbutton },
			{ CU_GROW, R.drawable.card_seichoubutton }, { CU_BUY, R.drawable.card_buybt },
			{ CU_NEW, R.drawable.card_new_buy }, { CU_COST, R.drawable.card_cost_window },
			{ CU_PACK, R.drawable.card_pack01 }, { CU_PACK + 1, R.drawable.card_pack02 },
			{ CU_PACK + 2, R.drawable.card_pack03 }, { CU_PACK + 3, R.drawable.card_pack04 },
	};
	/**
	 * Kyoka and seichou each use two lines: the base line until a base is picked, then the next
	 * line.
	 */
	static final int TXT_LIST = 0, TXT_DEPLOY = 1, TXT_KYOKA = 2, TXT_SEICHOU = 4, TXT_PACK = 6, TXT_RESULT = 7;
	static final int[] CARD_TEXTS = { R.string.card_list, R.string.card_deploy, R.string.card_kyoka_base,
			R.string.card_kyoka_feed, R.string.card_seichou_base, R.string.card_seichou_feed, R.string.card_pack,
			R.string.card_result };
	static UG_IMG[] m_ImgCardText = new UG_IMG[CARD_TEXTS.length];
	static int[] m_TxtCardText = new int[CARD_TEXTS.length];

	/**
	 * Mode k is tab k, so the tab buttons pass their index.
	 */
	static final int MODE_LIST = 0, MODE_DEPLOY = 1, MODE_KYOKA = 2, MODE_SEICHOU = 3, MODE_PACK = 4;
	/**
	 * 0 means no animation.
	 */
	static final int ANIM_KYOKA = 1, ANIM_SEICHOU = 2, ANIM_PACK = 3;
	/**
	 * The grid: 5 x 2 cards a page, t_drawX the centre of a card, t_drawY the top of its row. The
	 * collection shows its cards whole; the other grids at GRID_S, to leave room for their panels.
	 */
	static final float GRID_S = 0.8f;
	/**
	 * A card's centre x is 145 + column × 130. Row tops are row × rowH, counted from GRID_Y.
	 */
	static final int COLS = 5, ROWS = 2, GRID_X = 145, PITCH = 130, GRID_Y = 56;
	/**
	 * Pack p's picture, price card and buy button sit 180 px apart from x 60.
	 */
	static final int PACK_X = 60, PACK_DX = 180, PRICE_Y = 180, BUY_Y = 355;
	/**
	 * The clear condition a reinforcement passes to CheckKyokaClear: the next number after those
	 * House checks. Mission[60] counts it.
	 */
	static final int KYOKA_COND = 46;
	static final Random rnd = new Random();

	/**
	 * base and sacrifice are collection indexes, -1 for none; dragCard is the card being dragged
	 * in the collection.
	 */
	int cardMode, cardPage, base = -1, sacrifice = -1, dragCard = -1;
	/** The reinforcement, growth or pack opening being shown; animDone once it waits for a tap. */
	int anim;
	/**
	 * Set once the animation's effect is applied and it only waits for a tap.
	 */
	boolean animDone;
	long animTime;
	/**
	 * animCard is the card the animation shows; deal is the face-down card a pack deals.
	 */
	Card animCard, deal;
	/**
	 * The cards fed to the base, removed once the exp is spent.
	 */
	List<Card> feed;
	Card[] priceCards = new Card[4];
	/**
	 * The town's ortho bounds and zoom, saved by screenCamera and restored by townCamera.
	 */
	int[] townCam;
	float townZoom;

	/** Card's images, the reward blocks and the screen's own images and lines. */
	void loadCards() {
		for (int[] row : CARD_TABLE)
			UG.CreateImage(m_ImgIFCard, m_TxtIFCard, row[0], row[1]);
		// Both reward blocks point at the main slots' images, so no second texture is made.
		for (int block : new int[] { 38, REWARD })
			for (int[] part : REWARD_PARTS)
				m_ImgIFCard[block + part[0]] = m_ImgIFCard[part[1]];
		for (int[] row : CARD_UI_TABLE)
			UG.CreateImage(m_ImgCardUI, m_TxtCardUI, row[0], row[1]);
		for (int i = 0; i < CARD_TEXTS.length; i++)
			text(m_ImgCardText, m_TxtCardText, i, ctx.getString(CARD_TEXTS[i]));
	}

	/** Card draws in world coordinates: while the screen is open the camera shows the screen 1:1. */
	void openCards() {
		openScreen(SCR_CARD);
		screenCamera();
		// Any earlier animation is dropped.
		anim = 0;
		setCardMode(MODE_LIST);
	}

	/** The town's camera again; refused while a reinforcement or growth is still being applied. */
	boolean closeCards() {
		// Refused between a reinforcement's start and the end of its staged exp.
		if (anim != 0 && !animDone)
			return false;
		anim = 0;
		townCamera();
		return true;
	}

	/** Keeps the town's camera and shows the screen 1:1. */
	void screenCamera() {
		// Saved before the 1:1 view replaces it.
		townCam = new int[] { UG.orthoLeft, UG.orthoRight, UG.orthoTop, UG.orthoBottom };
		townZoom = UG.zoom;
		oneToOne();
	}

	static void oneToOne() {
		// The original bounds at zoom 1 show the screen at one world unit per pixel.
		UG.orthoLeft = UG.orgorthoLeft;
		UG.orthoRight = UG.orgorthoRight;
		UG.orthoTop = UG.orgorthoTop;
		UG.orthoBottom = UG.orgorthoBottom;
		UG.zoom = 1f;
		UG.setCam();
	}

	void townCamera() {
		UG.orthoLeft = townCam[0];
		UG.orthoRight = townCam[1];
		UG.orthoTop = townCam[2];
		UG.orthoBottom = townCam[3];
		UG.zoom = townZoom;
		UG.setCam();
	}

	float gridScale() {
		// Only the collection shows cards at full size.
		return cardMode == MODE_LIST ? 1f : GRID_S;
	}

	int rowH() {
		// Rows are 170 px for full cards and 142 for cards at 0.8.
		return cardMode == MODE_LIST ? 170 : 142;
	}

	void setCardMode(int m) {
		cardMode = m;
		cardPage = 0;
		// A new mode starts with no base, sacrifice, drag or marks left from the last.
		base = sacrifice = dragCard = -1;
		for (Card c : Status.m_myCard)
			c.t_kyokaselect = c.t_seichouselect = false;
		// each pack's price as a card: friendship, stars or gold, whichever it costs
		for (int p = 0; p < priceCards.length; p++) {
			int[] pack = Status.m_CardPack[p];
			// Pack columns 6 gold, 7 stars, 8 friendship. The price card shows friendship if any,
			// else stars (class 8), else gold (class 7).
			priceCards[p] = pack[8] > 0 ? new Card(11, 0, 0, 0, pack[8])
					: pack[7] > 0 ? new Card(8, 0, pack[7], 0) : new Card(7, pack[6], 0, 0);
			// Each price card sits under its pack's picture.
			priceCards[p].setCurrentXY(PACK_X + p * PACK_DX, PRICE_Y);
		}
	}

	/**
	 * The collection's indexes the grid shows in this mode and step, each laid out on it. Growth
	 * shows first the cards at their top level with a star to gain (a card has pictures for stars
	 * 0 to 3), then the cards that may be given up for the chosen one.
	 */
	int[] layoutCards() {
		Card[] all = Status.m_myCard;
		int[] shown = new int[all.length];
		int n = 0;
		for (int i = 0; i < all.length; i++) {
			Card c = all[i];
			// Growth without a base shows only cards at top level with fewer than 3 stars. With a
			// base, it hides the base itself and deployed cards.
			if (cardMode == MODE_SEICHOU && (base < 0 ? !c.isMAXLEVEL() || c.star >= 3 : i == base || c.CardUse))
				continue;
			// Shown card n = 7 sits in column 2 and row 1: x 405, y one row down.
			c.t_drawX = GRID_X + n % COLS * PITCH;
			c.t_drawY = n / COLS * rowH();
			c.t_drawScale = gridScale();
			shown[n++] = i;
		}
		return Arrays.copyOf(shown, n);
	}

	void cardsInput(long now) {
		if (anim != 0) {
			// A tap after the animation ends it and reapplies the mode, clearing its selections.
			if (animDone && UT.gTouchRelease) {
				UT.KeyInit();
				anim = 0;
				setCardMode(cardMode);
			}
			return;
		}
		if (button(1101, 750, 6, 40, 40)) {
			closeScreen();
			return;
		}
		for (int k = 0; k < 5; k++)
			if (button(1102 + k, 10 + k * 135, 6, 130, 44))
				setCardMode(k);
		// The pack tab only has buy buttons.
		if (cardMode == MODE_PACK) {
			for (int p = 0; p < priceCards.length; p++)
				if (button(1111 + p, PACK_X + p * PACK_DX, BUY_Y, 125, 40))
					buyCardPack(p, now);
			return;
		}
		int[] shown = layoutCards();
		if (button(1107, 25, 180, 40, 40) && cardPage > 0)
			cardPage--;
		// Next only while cards remain past this page's 10.
		if (button(1108, 735, 180, 40, 40) && (cardPage + 1) * COLS * ROWS < shown.length)
			cardPage++;
		// Page p lifts the grid by two rows per page. In the collection, page 1's top is 56 - 340
		// = -284, so its rows at 340 and 510 land at 56 and 226.
		int top = GRID_Y - cardPage * ROWS * rowH(), lo = cardPage * COLS * ROWS;
		int hi = Math.min(shown.length, lo + COLS * ROWS), cost = deployedCost();
		for (int k = lo; k < hi; k++) {
			Card c = Status.m_myCard[shown[k]];
			// A drag starts only in the collection, on a card's 125 x 165 box, with no other drag
			// going.
			if (cardMode == MODE_LIST && dragCard < 0 && UT.gTouch
					&& UT.TOUCHscreen(c.t_drawX - 62, top + c.t_drawY, 125, 165))
				dragCard = shown[k];
			else if (cardMode == MODE_DEPLOY)
				c.DrawShuttsujinTouch(m_ImgIFCard, 0, top, cost, true);
			else if (cardMode == MODE_KYOKA)
				c.DrawkyokaTouch(m_ImgIFCard, 0, top);
			else if (cardMode == MODE_SEICHOU)
				c.DrawSeichouTouch(m_ImgIFCard, 0, top);
		}
		if (dragCard >= 0 && UT.gTouchRelease) {
			// y is passed relative to the grid's top, so it lines up with t_drawY.
			drop(dragCard, (int) UT.gTouchScreenReleaseX, (int) UT.gTouchScreenReleaseY - top);
			dragCard = -1;
			UT.KeyInit();
		}
		if (cardMode == MODE_KYOKA && button(1109, 620, 352, 150, 44))
			reinforce(now);
		if (cardMode == MODE_SEICHOU && button(1110, 620, 352, 150, 44))
			grow(now);
	}

	static int deployedCost() {
		int cost = 0;
		// Totals the costs of the deployed cards, shown against Status.getTotalCost.
		for (Card c : Status.m_myCard)
			if (c.CardUse)
				cost += c.cost;
		return cost;
	}

	/**
	 * A dropped card takes the row and the x it was dropped at; sorting by compareTo puts the
	 * collection in the grid's reading order again, and a new order is saved.
	 */
	void drop(int i, int x, int y) {
		Card c = Status.m_myCard[i];
		c.t_drawX = x;
		// Snaps to the top of the row dropped in: y 200 with rows of 170 becomes 170, and a drop
		// above the grid becomes row 0.
		c.t_drawY = Math.max(0, y / rowH()) * rowH();
		// A copy of the old order, to tell whether the sort moved anything and to remap the deploy
		// slots.
		Card[] before = Status.m_myCard.clone();
		sortCards(Status.m_myCard);
		// An unchanged order is not saved.
		if (Arrays.equals(before, Status.m_myCard))
			return;
		// Slots must follow their cards before the save, or they would point at whatever now sits
		// at the old indexes.
		reindex(before);
		UsaveCard.save(ctx);
	}

	/**
	 * Insertion sort by compareTo. Two cards of one row never compare as 1, so only its -1 (this
	 * card comes first) is read, which keeps the sort stable and in reading order.
	 */
	static void sortCards(Card[] cards) {
		for (int i = 1; i < cards.length; i++) {
			Card c = cards[i];
			int j = i;
			// Stops at the first card that does not compare as -1, so equal cards keep their
			// order.
			for (; j > 0 && c.compareTo(cards[j - 1]) < 0; j--)
				cards[j] = cards[j - 1];
			cards[j] = c;
		}
	}

	/** The deploy slots hold collection indexes: after the collection changed they follow their cards. */
	static void reindex(Card[] before) {
		List<Card> now = Arrays.asList(Status.m_myCard);
		// indexOf gives -1 for a card no longer in the collection, which frees its slot.
		for (int s = 0; s < Status.m_UseCardIndex.length; s++)
			if (Status.m_UseCardIndex[s] >= 0)
				Status.m_UseCardIndex[s] = now.indexOf(before[Status.m_UseCardIndex[s]]);
	}

	/** Takes cards that are not deployed out of the collection. */
	static void removeCards(List<Card> gone) {
		Card[] before = Status.m_myCard;
		List<Card> rest = new ArrayList<Card>(Arrays.asList(before));
		// removeAll takes every card equal to one in gone.
		rest.removeAll(gone);
		Status.m_myCard = rest.toArray(new Card[0]);
		reindex(before);
	}

	/** DrawCardMugen's pulse has ended on card i: it takes or leaves a deploy slot as t_select says. */
	void deploy(int i, Card c) {
		// Nothing to do when the selection already matches the deployment.
		if (c.t_select == c.CardUse)
			return;
		int[] slots = Status.m_UseCardIndex;
		for (int s = 0; s < slots.length; s++)
			if (c.t_select ? slots[s] < 0 : slots[s] == i) {
				// Deploying takes the first free slot; withdrawing frees the slot that held i.
				slots[s] = c.t_select ? i : -1;
				break;
			}
		c.CardUse = c.t_select;
		UsaveCard.save(ctx);
	}

	/** The chosen card eats the picked ones: its price in gold is paid, then the exp is staged. */
	void reinforce(long now) {
		List<Card> fodder = new ArrayList<Card>();
		// Every marked card but the base is food.
		for (int i = 0; i < Status.m_myCard.length; i++)
			if (i != base && Status.m_myCard[i].t_kyokaselect)
				fodder.add(Status.m_myCard[i]);
		if (base < 0 || fodder.isEmpty())
			return;
		Card b = Status.m_myCard[base];
		int price = b.getKyokaPRICE();
		if (Status.m_Gold < price) {
			lack(0);
			return;
		}
		Status.m_Gold -= price;
		Status.addgoldeffect(-price);
		// The first reinforcement has been made.
		Status.FirstKyoka = false;
		MYTABLE.CreateDB.SaveMYUPDATE();
		int[] idx = new int[fodder.size()];
		// Indexes are taken now, before the fed cards leave the collection, for setExp to read.
		for (int k = 0; k < idx.length; k++)
			idx[k] = Arrays.asList(Status.m_myCard).indexOf(fodder.get(k));
		b.setExp(idx);
		// Kept so drawAnim removes exactly these cards once their exp is spent.
		feed = fodder;
		startAnim(ANIM_KYOKA, b, now);
	}

	/**
	 * The chosen card gains a star and gives up the other. setSeichou puts its stats back to their
	 * base values, so it starts over at level 1, where those are its stats.
	 */
	void grow(long now) {
		if (base < 0 || sacrifice < 0)
			return;
		Card b = Status.m_myCard[base];
		// Called with the sacrifice's index while it still points at that card.
		b.setSeichou(sacrifice);
		b.setLevel(1);
		// Removed after setSeichou, which reads it by index, and before the indexes are cleared.
		removeCards(Arrays.asList(Status.m_myCard[sacrifice]));
		base = sacrifice = -1;
		startAnim(ANIM_SEICHOU, b, now);
	}

	/**
	 * Pays the pack in gold, friendship or stars (cashChange: the star packs are rows 2 and 3, which
	 * the price table names card packs 1 and 2, flags 22 and 23) and adds its card, which is then
	 * dealt face down and turned. Every pack holds one card (column 9 is 1 for each).
	 */
	void buyCardPack(int p, long now) {
		int[] pack = Status.m_CardPack[p];
		int gold = pack[6], star = pack[7], friend = pack[8];
		// Checked in the order gold, stars, friendship; the first short resource decides the
		// message.
		int need = Status.m_Gold < gold ? 0 : Status.m_Money < star ? 4 : Status.m_Friendship < friend ? 7 : -1;
		if (need >= 0) {
			lack(need);
			return;
		}
		// Only star prices go to the server: pack 2 is flag 22, pack 3 is flag 23.
		if (star > 0 && !theWorldNetworker.cashChange(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay,
				Status.m_BattleStage, 20 + p, -star))
			return;
		Status.m_Gold -= gold;
		Status.addgoldeffect(-gold);
		Status.m_Money -= star;
		Status.addstareffect(-star);
		Status.m_Friendship -= friend;
		// Marks a star pack as bought once, which removes its "new" mark.
		Status.firstPack |= p == 2;
		Status.secondPack |= p == 3;
		MYTABLE.CreateDB.SaveMYUPDATE();
		Card drawn = packCard(pack);
		Card[] all = Arrays.copyOf(Status.m_myCard, Status.m_myCard.length + 1);
		// The collection gets new Card(drawn); drawn itself is what the animation moves.
		all[all.length - 1] = new Card(drawn);
		Status.m_myCard = all;
		UsaveCard.save(ctx);
		// Card class 10 is dealt from the pack's price spot to (337, 100).
		deal = new Card(10, 0, 0, 0);
		deal.setCurrentXY(PACK_X + p * PACK_DX, PRICE_Y);
		deal.setToXY(337, 100);
		startAnim(ANIM_PACK, drawn, now);
	}

	/** A class by the pack's chances (columns 0 to 5, in percent), then any card of that class's list. */
	static Card packCard(int[] pack) {
		int[][][] lists = { Status.BattleNormalCard, Status.battleMagicCard, Status.battleRareCard,
				Status.battleEpicCard, Status.battleUniqCard, Status.battleLegendCard };
		// r falls through the chances in order. With chances 50, 30, 15, 4, 1, 0, r = 85 leaves 35
		// after the first and 5 after the second, which is below 15: class 2.
		int r = rnd.nextInt(100), c = 0;
		// The last class takes whatever r remains.
		for (; c < lists.length - 1 && r >= pack[c]; c++)
			r -= pack[c];
		// Any card of the class, with equal chance.
		int i = rnd.nextInt(lists[c].length);
		int[] s = lists[c][i];
		// the name shown comes from the name strip; the name kept is the class and the index
		return new Card(i, c, c + "-" + i, s[0], s[1], s[2], s[3], System.currentTimeMillis());
	}

	void startAnim(int kind, Card c, long now) {
		anim = kind;
		animCard = c;
		animDone = false;
		animTime = now;
	}

	void drawCards(long now) {
		UG_IMG[] cu = m_ImgCardUI;
		UG.screenDrawImage(cu[CU_BG], 0, 0);
		// The open tab shows frame k + 5.
		for (int k = 0; k < 5; k++)
			UG.screenDrawFrameEX(cu[CU_TABS], 10 + k * 135, 6, 130, 44, 5, k == cardMode ? k + 5 : k);
		UG.screenDrawFrame(m_ImgUI[BUILD_CLOSE], 750, 6, 40, pressed == 1101 ? 1 : 0);
		// Each part returns the line to show under it.
		int line = cardMode == MODE_PACK ? drawPacks() : drawGrid(now);
		UG.screenDrawImage(m_ImgCardText[line], 238, 400);
		int[] have = { Status.m_Gold, Status.m_Money, Status.m_Friendship };
		for (int k = 0; k < have.length; k++) {
			// HUD_ICON frames 0 gold and 2 stars; friendship is frame 5 of the card sheet.
			if (k < 2)
				UG.screenDrawFrame(m_ImgUI[HUD_ICON], 260 + k * 140, 446, 24, k * 2);
			else
				UG.screenDrawFrameEX(m_ImgIFCard[96], 260 + k * 140, 448, 26, 20, 4, 5);
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM10], 10, 12, 10, 290 + k * 140, 466, have[k]);
		}
		if (anim != 0)
			drawAnim(now);
	}

	/** The grid of this mode with its page arrows and panel; returns the line to show. */
	int drawGrid(long now) {
		UG_IMG[] img = m_ImgIFCard, cu = m_ImgCardUI;
		int[] shown = layoutCards();
		int top = GRID_Y - cardPage * ROWS * rowH(), lo = cardPage * COLS * ROWS;
		int hi = Math.min(shown.length, lo + COLS * ROWS);
		UG.screenDrawFrame(m_ImgUI[BUILD_ARROW], 25, 180, 40, 0);
		UG.screenDrawFrame(m_ImgUI[BUILD_ARROW], 735, 180, 40, 1);
		for (int k = lo; k < hi; k++) {
			int i = shown[k];
			Card c = Status.m_myCard[i];
			if (cardMode == MODE_LIST) {
				// The dragged card is left out here and drawn under the finger afterwards.
				if (i == dragCard)
					continue;
				c.x = c.t_drawX - 62;
				c.y = top + c.t_drawY;
				c.DrawCardScale(img, c.x, c.y, 1f);
			} else if (cardMode == MODE_DEPLOY) {
				if (c.DrawCardMugen(img, 0, top, now))
					deploy(i, c);
			} else if (cardMode == MODE_KYOKA) {
				// The first card marked becomes the base.
				if (c.DrawCardkyokaMugen(img, 0, top, now, base) && base < 0 && c.t_kyokaselect) {
					if (c.isMAXLEVEL())
						c.t_kyokaselect = false; // a card at its top level is refused as the base
					else
						base = i;
				}
			} else if (c.DrawCardSeichouMugen(img, 0, top, now) && c.t_seichouselect) {
				// In growth, the first card picked is the base; each later undeployed pick
				// replaces the sacrifice and unmarks the previous one.
				if (base < 0)
					base = i;
				else if (!c.CardUse) {
					if (sacrifice >= 0)
						Status.m_myCard[sacrifice].t_seichouselect = false;
					sacrifice = i;
				}
			}
		}
		if (cardMode == MODE_LIST) {
			if (dragCard >= 0) {
				float x = UT.gTouchMove ? UT.gTouchScreenMoveX : UT.gTouchScreenX;
				float y = UT.gTouchMove ? UT.gTouchScreenMoveY : UT.gTouchScreenY;
				// Drawn so that the finger sits near the card's middle.
				Status.m_myCard[dragCard].DrawCardxyScale(img, (int) x - 62, (int) y - 82, 1f);
			}
			return TXT_LIST;
		}
		if (cardMode == MODE_DEPLOY) {
			UG.screenDrawImage(cu[CU_COST], 290, 352);
			UG.screenDrawImage(img[89], 300, 365);
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM10], 10, 12, 10, 330, 378, deployedCost());
			UG.screenDrawFrame(m_ImgUI[SIGN], 370, 362, 16, 2);
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM10], 10, 12, 10, 392, 378, Status.getTotalCost());
			return TXT_DEPLOY;
		}
		if (base >= 0)
			Status.m_myCard[base].DrawCardxyScale(img, 20, 350, 0.55f);
		if (cardMode == MODE_KYOKA) {
			if (base >= 0) {
				UG.screenDrawFrame(m_ImgUI[HUD_ICON], 470, 362, 24, 0);
				UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM10], 10, 12, 10, 500, 382, Status.m_myCard[base].getKyokaPRICE());
			}
			UG.screenDrawFrameEX(cu[CU_KYOKA], 620, 352, 150, 44, 2, pressed == 1109 ? 1 : 0);
			return base < 0 ? TXT_KYOKA : TXT_KYOKA + 1;
		}
		UG.screenDrawFrameEX(cu[CU_GROW], 620, 352, 150, 44, 2, pressed == 1110 ? 1 : 0);
		return base < 0 ? TXT_SEICHOU : TXT_SEICHOU + 1;
	}

	/** Each pack: its picture, its price as a card, its buy button; the star packs say "new" until bought once. */
	int drawPacks() {
		for (int p = 0; p < priceCards.length; p++) {
			int x = PACK_X + p * PACK_DX;
			UG.screenDrawImage(m_ImgCardUI[CU_PACK + p], x, 60);
			// The star packs show "new" until their first purchase.
			if (p == 2 && !Status.firstPack || p == 3 && !Status.secondPack)
				UG.screenDrawImage(m_ImgCardUI[CU_NEW], x + 85, 60);
			Card c = priceCards[p];
			// A star price card (class 8) draws through a different DrawCard form.
			if (c.card_class == 8)
				c.DrawCard(m_ImgIFCard[0], m_ImgIF[278], c.x, c.y, 1f);
			else
				c.DrawCard(m_ImgIFCard[0], m_ImgIFCard, m_ImgIF[278]);
			UG.screenDrawFrameEX(m_ImgCardUI[CU_BUY], x, BUY_Y, 125, 40, 2, pressed == 1111 + p ? 1 : 0);
		}
		return TXT_PACK;
	}

	/**
	 * Reinforcement: ExpUP hands out the staged exp a step a frame and DrawCardToMove takes each
	 * level up; when it is spent the fed cards go, each stat is worked out again from the level (the
	 * typed DrawCardToMove, which saves the cards) and the missions count the fed cards. Growth:
	 * DrawCardToMove with a star type puts the staged star on and saves. A pack: the face-down card
	 * is dealt to the middle and whitens, turns, and the card it held fades in.
	 */
	void drawAnim(long now) {
		UG_IMG[] img = m_ImgIFCard;
		UG.DrawFillRect(0, 0, 800, 480, 0, 0, 0, 160);
		Card c = animCard;
		long t = now - animTime;
		if (anim == ANIM_PACK) {
			// The dealt card moves t/4 percent of its way, arriving at 400 ms.
			deal.MoveCard((int) Math.min(100, t / 4));
			// From 400 to 600 ms it whitens: 500 ms gives 127.
			if (t < 600) {
				deal.DrawCard(img[0], img, m_ImgIF[278]);
				if (t >= 400)
					deal.DrawCardWhite((int) ((t - 400) * 255 / 200));
				return;
			}
			// At 600 ms, once: the turn sound plays and the card inside takes the dealt card's
			// place.
			if (!animDone) {
				US.playSound(US.SOUND_turn);
				c.setCurrentXY(deal.x, deal.y);
				animDone = true;
			}
			// The reward picture slot takes the class's sheet, 74 + class, before each draw.
			img[REWARD + 1] = img[74 + c.card_class];
			c.rewardCard(img, c.x + 1, c.y, 1f, 0);
			// From 600 to 800 ms the white fades back: 700 ms gives 128.
			if (t < 800)
				c.DrawCardWhite((int) (255 - (t - 600) * 255 / 200));
		} else if (!animDone && anim == ANIM_SEICHOU) {
			// One call puts the star on, so growth is applied on its first frame.
			c.DrawCardToMove(img, 1f, 400, 100, 13, true);
			animDone = true;
		} else if (!animDone && c.ExpUP()) {
			removeCards(feed);
			base = -1;
			for (int type : new int[] { 2, 6, 10 })
				c.DrawCardToMove(img, 1f, 400, 100, type);
			// Every mission is checked with the number of cards fed.
			for (int i = 0; i < Status.Mission.length; i++)
				Status.Mission[i].CheckKyokaClear(KYOKA_COND, feed.size(), i);
			animDone = true;
		}
		// The card is drawn every frame of both reinforcement and growth.
		if (anim != ANIM_PACK)
			c.DrawCardToMove(img, 1f, 400, 100);
		if (animDone)
			UG.screenDrawImage(m_ImgCardText[TXT_RESULT], 238, 300);
	}

	// ---------------------------------------------------------------- battle and versus

	static final int SCR_BATTLE = 4, SCR_VS = 5;
	static final int BT_BATTLE = 1200;
	/** The battle screen's views: the areas, then an area's stages on the battle map. */
	static final int BV_AREA = 0, BV_MAP = 1;
	// m_ImgIFBattle slots (190 is the town's hint arrow); B_MAP + k is the k-th 600x600 tile of the map, 4 x 2
	static final int B_HUD = 0, B_TABS = 1, B_CLOSE = 2, B_AREAWIN = 3, B_AREA = 4, B_GAUGEWIN = 5, B_GAUGE = 6,
			B_NUM = 7, B_STAGE = 8, B_INFO = 9, B_ENEMY = 10, B_FIGHT = 11, B_INFOCLOSE = 12, B_RESULT = 13, B_WIN = 14,
			B_LOSE = 15, B_OK = 16, B_VS = 17, B_HIT = 18, B_POWER = 19, B_BG = 20, V_ROW = 21, V_START = 22,
			V_CLEAR = 23, V_HISTORY = 24, V_BG = 25, V_CONFIRM = 26, V_RESEARCH = 27, V_PRICE = 28, B_MAP = 30;
	static final int[][] BATTLE_TABLE = {
			{ B_HUD, R.drawable.battle_menu_bt }, { B_TABS, R.drawable.battle_cate_button }, { B_CLOSE, R.drawable.battle_close },
			{ B_AREAWIN, R.drawable.battle_areawindow }, { B_AREA, R.drawable.battle_area_select },
			{ B_GAUGEWIN, R.drawable.battle_stage_guagewindow }, { B_GAUGE, R.drawable.battle_stage_guage },
			{ B_NUM, R.drawable.battle_number }, { B_STAGE, R.drawable.battle_stage }, { B_INFO, R.drawable.battle_enemystage_abil_window },
			{ B_ENEMY, R.drawable.battle_enemy_picture }, { B_FIGHT, R.drawable.battle_stage_battlebt },
			{ B_INFOCLOSE, R.drawable.battle_select_close }, { B_RESULT, R.drawable.battleresult_base }, { B_WIN, R.drawable.battle_win },
			{ B_LOSE, R.drawable.battle_lose }, { B_OK, R.drawable.battleresult_button }, { B_VS, R.drawable.battle_vs_big },
			{ B_HIT, R.drawable.battle_blow_effect }, { B_POWER, R.drawable.battle_powerg }, { B_BG, R.drawable.battle_base_image },
			{ V_ROW, R.drawable.vs_info_window }, { V_START, R.drawable.vs_battle_start }, { V_CLEAR, R.drawable.vs_clear },
			{ V_HISTORY, R.drawable.vs_def_history }, { V_BG, R.drawable.vs_map }, { V_CONFIRM, R.drawable.battle_kakuninbt },
			{ V_RESEARCH, R.drawable.vs_research }, { V_PRICE, R.drawable.vs_smallstarcre },
			{ B_MAP, R.drawable.battle_map1 }, { B_MAP + 1, R.drawable.battle_map2 }, { B_MAP + 2, R.drawable.battle_map3 },
			{ B_MAP + 3, R.drawable.battle_map4 }, { B_MAP + 4, R.drawable.battle_map5 }, { B_MAP + 5, R.drawable.battle_map6 },
			{ B_MAP + 6, R.drawable.battle_map7 }, { B_MAP + 7, R.drawable.battle_map8 },
	};
	/** Text lines: the fixed ones, the stage popup's title, VS_ROWS opponents' names, VS_ROWS history lines. */
	static final int VS_ROWS = 5, TB_STATS = 0, TB_ENEMY = 1, TB_YOU = 2, TB_COST = 3, TB_HISTORY = 4, TB_NONE = 5,
			TB_TITLE = 6, TB_NAME = 7, TB_HIST = TB_NAME + VS_ROWS;
	static final int[] BATTLE_TEXTS = { R.string.battle_stats, R.string.battle_enemy, R.string.battle_you,
			R.string.battle_cost, R.string.vs_history, R.string.vs_none };
	/**
	 * Slots 0 to 5 are the fixed lines, 6 the stage title, 7 to 11 names and 12 to 16 history
	 * lines.
	 */
	static UG_IMG[] m_ImgBattleText = new UG_IMG[TB_HIST + VS_ROWS];
	static int[] m_TxtBattleText = new int[TB_HIST + VS_ROWS];
	/** The opponents' pictures; the files go when the battle screen closes. */
	static UG_IMG[] m_ImgVsPic = new UG_IMG[VS_ROWS];
	/**
	 * VS_PICS is the tag under which the pictures' files are saved and later deleted.
	 */
	static int[] m_TxtVsPic = new int[VS_ROWS];
	static final int VS_PICS = 1;

	/**
	 * No table gives a stage's enemy, a win's exp or the battle levels; these are the plainest
	 * rules: stage s's enemy has ENEMY_STEP x (s + 1) attack, defence and speed, a win there brings
	 * STAGE_EXP x (s + 1) battle exp, every LEVEL_EXP battle exp is a battle level, and a fight
	 * takes one training point.
	 */
	static final int ENEMY_STEP = 5, STAGE_EXP = 10, LEVEL_EXP = 100, TRAINING_MS = 180000;
	/** The clear condition a won battle passes to CheckClear: the next after KYOKA_COND. Mission[59] counts it. */
	static final int BATTLE_COND = 47;
	/**
	 * Ten stages per area; the map pan lasts FOCUS_MS and the fight FIGHT_MS.
	 */
	static final int STAGES = 10, FOCUS_MS = 300, FIGHT_MS = 1500;
	/** No price is given for a re-search (SText's "re-search", Pflag 50): the shop's smallest star price. */
	static final int RESEARCH_STARS = 10;

	/**
	 * area and stage index the open area and the chosen stage; foe is the opponent's row, -1
	 * before one is fought.
	 */
	int battleView, area, stage = -1, foe = -1;
	/** The last fight: its sides' totals, outcome, exp and reward card, and when its shown part began. */
	int[] mine, foeStats;
	/**
	 * hit and fightDone make the hit and result sounds play once.
	 */
	boolean won, hit, fightDone, vsHistory;
	/**
	 * fromX to toX and fromY to toY are the map pan's ends.
	 */
	int gained, historyCount, fromX, fromY, toX, toY;
	Card reward;
	long fightTime;
	/** The defence history's notes, each {BRIDX, attacker's uidx, attacker's name, 1 when the attacker won}. */
	ArrayList<String[]> history = new ArrayList<String[]>();

	void loadBattle() {
		for (int[] row : BATTLE_TABLE)
			UG.CreateImage(m_ImgIFBattle, m_TxtIFBattle, row[0], row[1]);
		for (int i = 0; i < BATTLE_TEXTS.length; i++)
			text(m_ImgBattleText, m_TxtBattleText, i, ctx.getString(BATTLE_TEXTS[i]));
	}

	/**
	 * The fight's rule (nothing in the code decides a fight; this is the plainest the data gives):
	 * each side's attack, defence and speed added up, the deployed side's being UsaveCard.totals
	 * (the deployed cards' totals scaled by the equipment, as UsaveCard.save sends them). The
	 * greater sum wins; a tie goes to the foe.
	 */
	static boolean wins(int[] mine, int[] foe) {
		// Example: attack, defence and speed of 30, 20 and 10 sum to 60 and lose to stage 9's 150.
		return power(mine) > power(foe);
	}

	static int power(int[] s) {
		return s[0] + s[1] + s[2];
	}

	static int[] enemy(int stage) {
		// Stage 3's enemy has 20 in each stat.
		int v = ENEMY_STEP * (stage + 1);
		return new int[] { v, v, v };
	}

	static void addExp(int exp) {
		Status.battleExp += exp;
		// 250 battle exp is level 3.
		Status.battleLevel = 1 + Status.battleExp / LEVEL_EXP;
	}

	/** The training gauge refills while playing by MYTABLE.Load's rule: a point per three minutes, to the top. */
	static void refill(long now) {
		if (Status.m_TrainingGauge < Status.m_TrainingGaugeMax && Status.m_TrainingTime + TRAINING_MS < now) {
			// Whole periods since the last refill are added, up to the maximum. 2 of 5 with 7
			// minutes gone gives 4, and the minute left over is not carried.
			Status.m_TrainingGauge = (int) Math.min(Status.m_TrainingGaugeMax, Status.m_TrainingGauge + (now - Status.m_TrainingTime) / TRAINING_MS);
			Status.m_TrainingTime = now;
		}
	}

	/** A fight takes a training point; with none left the "not enough" popup opens (selector 3) and nothing is fought. */
	static boolean train(long now) {
		if (Status.m_TrainingGauge < 1) {
			lack(3);
			return false;
		}
		if (Status.m_TrainingGauge == Status.m_TrainingGaugeMax)
			Status.m_TrainingTime = now; // a full gauge counts its three minutes from the first point spent
		// Taken before the fight is worked out.
		Status.m_TrainingGauge--;
		return true;
	}

	/** An area opens with its first stage; a stage once the one before it is cleared (m_BattleStage is the last open one). */
	static int firstStage(int a) {
		// Column 0 of each stage row is its area.
		for (int s = 0; s < Status.m_battleStages.length; s++)
			if (Status.m_battleStages[s][0] == a)
				return s;
		// An area with no stages reports the count, which is never open.
		return Status.m_battleStages.length;
	}

	/** The stage's marker on the map: the area's ten stages zigzag from left to right. */
	static int stageX(int k) {
		// Stage k = 3 is at x 810, an odd stage at y 650.
		return 150 + k * 220;
	}

	static int stageY(int k) {
		return k % 2 == 0 ? 450 : 650;
	}

	/** battleX for a map point at the middle of the screen, kept where MainGame lets the map be (covering the screen). */
	static int centreX(int x) {
		// Keeps the map covering the screen. The first stage's centre at 200 gives 200, clamped to
		// -1; stage 5's 1300 gives -900.
		return Math.max(-1599, Math.min(-1, 400 - x));
	}

	static int centreY(int y) {
		return Math.max(-733, Math.min(60, 240 - y));
	}

	void openBattle() {
		openScreen(SCR_BATTLE);
		screenCamera();
		// Tells the shared battle map code the battle screen is open.
		Status.BattleMode = true;
		showAreas();
		US.PlayBackSound(US.SOUND_readytobattle);
	}

	/** The areas, from either tab; the map may not be panned or zoomed here. */
	void showAreas() {
		screen = SCR_BATTLE;
		battleView = BV_AREA;
		t_Battle_Option_Selector = 0;
		// Depth 0 is the area list.
		Status.m_BattleMapDepth = 0;
		Status.EnableMoving = true;
	}

	/** The area's map at 1:1, its next stage in the middle; MainGame pans and zooms it now. */
	void showMap(int a) {
		area = a;
		battleView = BV_MAP;
		Status.m_BattleMapDepth = 1;
		Status.EnableMoving = false;
		// The map is drawn at 1:1 as the centring assumes.
		oneToOne();
		// The area's stage after the last open one, counted from the area's first stage and kept
		// within 0 to 9.
		int k = Math.min(STAGES - 1, Math.max(0, Status.m_BattleStage - firstStage(a)));
		Status.battleX = centreX(stageX(k) + 50);
		Status.battleY = centreY(stageY(k) + 50);
	}

	/**
	 * The versus tab: the kept opponents, or, when none is left to beat, a new list; then their
	 * pictures (Live players have one) and names.
	 */
	void openVs() {
		screen = SCR_VS;
		t_Battle_Option_Selector = 1;
		Status.m_BattleMapDepth = 0;
		Status.EnableMoving = true;
		vsHistory = false;
		// A fresh list is fetched only when every listed opponent is beaten.
		boolean left = false;
		for (EnemyInfo e : Status.m_Vs_EnemyInfo)
			left |= !e.clear;
		if (!left)
			newFoes();
		// Last time's pictures go before this list's load into the same slots.
		UG.FreeImage(m_ImgVsPic, m_TxtVsPic);
		for (int k = 0; k < Math.min(VS_ROWS, Status.m_Vs_EnemyInfo.length); k++) {
			EnemyInfo e = Status.m_Vs_EnemyInfo[k];
			// live == 1 has a picture on the server; the rest get the default picture.
			if (e.live == 1)
				theWorldNetworker.getnLoadUserPic(m_ImgVsPic, m_TxtVsPic, k, e.name, VS_PICS);
			else
				UG.CreateImage(m_ImgVsPic, m_TxtVsPic, k, R.drawable.whoimage_64_64);
			text(m_ImgBattleText, m_TxtBattleText, TB_NAME + k, e.name);
		}
		historyCount = Math.max(0, theWorldNetworker.BattleResultCntGet());
	}

	/** A new list of opponents from the server (the player is left out of it), saved. */
	void newFoes() {
		ArrayList<EnemyInfo> list = new ArrayList<EnemyInfo>();
		// Records are joined by '&'; EnemyInfo parses each one. Nameless rows and the player's own
		// are dropped, and at most 5 are kept.
		for (String r : theWorldNetworker.VSList(Status.battleExp).split("&")) {
			EnemyInfo e = new EnemyInfo(r);
			if (e.name != null && !e.name.equals(Status.MYID) && list.size() < VS_ROWS)
				list.add(e);
		}
		Status.m_Vs_EnemyInfo = list.toArray(new EnemyInfo[0]);
		UsaveVS.save(ctx);
	}

	/** The re-search: a new list for RESEARCH_STARS stars (cashChange, Pflag 50), then the tab again. */
	void research() {
		// The new list is fetched only once the stars are paid.
		if (pay(0, RESEARCH_STARS, 50)) {
			newFoes();
			openVs();
		}
	}

	/** Who attacked the player and how it went, the notes not yet confirmed. */
	void openHistory() {
		vsHistory = true;
		history.clear();
		for (String note : theWorldNetworker.BattleResultlistGet().split("&")) {
			String[] q = note.split(",");
			// Each note needs its four fields: id, attacker's uidx, name, and 1 when the attacker
			// won.
			if (q.length == 4)
				history.add(q);
		}
		historyCount = history.size();
		for (int k = 0; k < Math.min(VS_ROWS, history.size()); k++) {
			String[] q = history.get(k);
			// The wording depends on whether the attacker won.
			text(m_ImgBattleText, m_TxtBattleText, TB_HIST + k,
					ctx.getString(q[3].equals("1") ? R.string.vs_attacked_won : R.string.vs_attacked_lost, q[2]));
		}
	}

	/**
	 * Back and close step out one level: a fight on screen first runs its course, the stage popup
	 * closes, the history goes back to the opponents, versus and the map to the areas. Leaving
	 * gives the town its camera, music and map back and drops the opponents' picture files.
	 */
	boolean closeBattle() {
		// A pan or a fight on screen refuses back and close until it ends.
		if (t_battleSettingfocusmove || t_battleSettingevent)
			return false;
		if (BattleMissionCheck) {
			BattleMissionCheck = false;
			return false;
		}
		if (screen == SCR_VS && vsHistory) {
			vsHistory = false;
			return false;
		}
		if (screen == SCR_VS || battleView == BV_MAP) {
			showAreas();
			return false;
		}
		// Past every level: the screen closes.
		Status.BattleMode = false;
		townCamera();
		// The opponents' picture files go with the screen.
		theWorldNetworker.delalltempimage(VS_PICS);
		US.PlayBackSound(US.SOUND_main_theme);
		return true;
	}

	/**
	 * A stage fought: a training point, the rule, and for a win the stage's best score (the
	 * deployed side's sum), the next stage and the area's clear, exp, the stage's reward (a card
	 * kept, or a reward card paid), the missions, and the saves. The camera then moves to the stage.
	 */
	void fightStage(int s, long now) {
		if (!train(now))
			return;
		BattleMissionCheck = false;
		// Both fights use the deployed totals against the stage's enemy.
		startFight(UsaveCard.totals(), enemy(s), now);
		if (won) {
			// Stage 4 gives 50 exp.
			gained = STAGE_EXP * (s + 1);
			addExp(gained);
			// Column 1 keeps the best sum; above 0 means the stage is cleared.
			Status.m_battleStages[s][1] = Math.max(Status.m_battleStages[s][1], power(mine));
			// Only winning the newest open stage opens the next, and never past the last.
			if (s == Status.m_BattleStage && s < Status.m_battleStages.length - 1)
				Status.m_BattleStage++;
			boolean all = true;
			for (int[] row : Status.m_battleStages)
				all &= row[0] != Status.m_battleStages[s][0] || row[1] > 0;
			// The area is clear when every one of its stages has a score.
			Status.battleAreaClear[Status.m_battleStages[s][0]] = all;
			reward = stageReward(s);
			// Classes below 7 are battle cards and join the collection; 7 and above are reward
			// cards paid at once.
			if (reward.card_class < 7) {
				Card[] cards = Arrays.copyOf(Status.m_myCard, Status.m_myCard.length + 1);
				cards[cards.length - 1] = reward;
				Status.m_myCard = cards;
				UsaveCard.save(ctx);
			} else
				payReward(reward);
			// New missions are opened before the won battle counts toward them.
			mission.checkOpen();
			mission.CheckClear(BATTLE_COND);
			UsaveBattle.save(ctx);
		}
		MYTABLE.CreateDB.SaveMYUPDATE();
		// The pan targets the fought stage's marker.
		int k = s - firstStage(area);
		fromX = Status.battleX;
		fromY = Status.battleY;
		toX = centreX(stageX(k) + 50);
		toY = centreY(stageY(k) + 50);
		// The fight waits while the map moves; drawFight starts it at the end of the pan.
		t_battleSettingevent = false;
		t_battleSettingfocusmove = true;
	}

	/**
	 * No table gives a stage's reward; the plainest rule, by the stage's index s: s % 4 == 0 gives a
	 * battle card (drawn as the first pack draws one), 1, 2 and 3 a reward card of (s + 1) * 100
	 * gold (class 7), s + 1 stars (class 8) or s + 1 magic stones (class 9).
	 */
	static Card stageReward(int s) {
		int kind = s % 4, n = s + 1;
		// s 5 gives 600 gold, s 6 gives 7 stars, s 7 gives 8 stones, and s 8 a pack-0 card.
		if (kind == 0)
			return packCard(Status.m_CardPack[0]);
		// Classes 7, 8 and 9 carry gold, stars and stones.
		Card c = new Card(6 + kind, kind == 1 ? n * 100 : 0, kind == 2 ? n : 0, kind == 3 ? n : 0);
		// Where drawFight shows it.
		c.setCurrentXY(356, 170);
		return c;
	}

	/** A reward card pays at once: gold and stones into Status, stars through the server (cashChange, Pflag 10). */
	static void payReward(Card c) {
		Status.m_Gold += c.gold;
		Status.addgoldeffect(c.gold);
		Status.m_kyokaStone += c.magicstone;
		// Stars are added only when the server accepts them.
		if (c.cash > 0 && theWorldNetworker.cashChange(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay,
				Status.m_BattleStage, 10, c.cash)) {
			Status.m_Money += c.cash;
			Status.addstareffect(c.cash);
		}
	}

	/** An opponent fought by the same rule: the result goes to the server (and so to his history); a win beats him for good. */
	void fightFoe(int k, long now) {
		EnemyInfo e = Status.m_Vs_EnemyInfo[k];
		if (!train(now))
			return;
		foe = k;
		// The opponent's stored attack, defence and speed.
		startFight(UsaveCard.totals(), new int[] { e.att, e.def, e.spd }, now);
		// Sent win or lose.
		theWorldNetworker.BattleResultSet(e.userindex, won ? 1 : 0);
		if (won) {
			e.clear = true;
			// Exp by the opponent's stage: stage 2 gives 30.
			gained = STAGE_EXP * (e.stage + 1);
			addExp(gained);
			UsaveVS.save(ctx);
		}
		MYTABLE.CreateDB.SaveMYUPDATE();
	}

	void startFight(int[] a, int[] b, long now) {
		mine = a;
		foeStats = b;
		// Decided at once; the drawing only replays it.
		won = wins(a, b);
		// Cleared here, so a lost fight shows neither exp nor reward.
		gained = 0;
		reward = null;
		hit = fightDone = false;
		fightTime = now;
		t_battleSettingevent = true;
		oneToOne(); // the fight draws the cards in the world
		US.PlayBackSound(US.SOUND_battle);
		US.playSound(US.SOUND_b_swing);
	}

	void battleInput(long now) {
		if (t_battleSettingfocusmove)
			return;
		// After the result only the OK button works; the map comes back with its music.
		if (t_battleSettingevent) {
			if (fightDone && button(1222, 335, 340, 130, 44)) {
				t_battleSettingevent = false;
				US.PlayBackSound(US.SOUND_readytobattle);
			}
			return;
		}
		// The stage popup: fight, or close.
		if (BattleMissionCheck) {
			if (button(1220, 335, 300, 130, 44))
				fightStage(stage, now);
			else if (button(1221, 555, 105, 40, 40))
				BattleMissionCheck = false;
			return;
		}
		if (button(1203, 750, 6, 40, 40)) {
			closeScreen();
			return;
		}
		if (button(1201, 10, 6, 130, 44)) {
			showAreas();
			return;
		}
		if (button(1202, 145, 6, 130, 44)) {
			openVs();
			return;
		}
		if (screen == SCR_VS)
			vsInput(now);
		else if (battleView == BV_AREA) {
			// An area opens once its first stage is open; areas are 5 to a row.
			for (int a = 0; a < Status.battleAreaClear.length; a++)
				if (firstStage(a) <= Status.m_BattleStage && button(1210 + a, 80 + a % 5 * 135, 90 + a / 5 * 150, 120, 100))
					showMap(a);
		} else {
			for (int k = 0, s = firstStage(area); k < STAGES; k++, s++)
				if (s <= Status.m_BattleStage && worldButton(1230 + k, Status.battleX + stageX(k), Status.battleY + stageY(k), 100, 100)) {
					stage = s;
					BattleMissionCheck = true;
					// The title names the stage counted from 1.
					text(m_ImgBattleText, m_TxtBattleText, TB_TITLE, ctx.getString(R.string.battle_stage_title, s + 1));
				}
		}
	}

	void vsInput(long now) {
		// The history button toggles between the opponents and the history.
		if (button(1245, 20, 420, 130, 44)) {
			if (vsHistory)
				vsHistory = false;
			else
				openHistory();
			return;
		}
		if (!vsHistory && button(1246, 650, 420, 130, 44)) {
			research();
			return;
		}
		if (vsHistory) {
			for (int k = 0; k < Math.min(VS_ROWS, history.size()); k++)
				if (button(1250 + k, 620, 104 + k * 50, 60, 30)) {
					// A confirmed note leaves the server's list, which is reloaded.
					theWorldNetworker.battleResultListConfirm(Integer.parseInt(history.get(k)[0]));
					openHistory();
					return;
				}
			return;
		}
		// Beaten opponents have no fight button.
		for (int k = 0; k < Math.min(VS_ROWS, Status.m_Vs_EnemyInfo.length); k++)
			if (!Status.m_Vs_EnemyInfo[k].clear && button(1240 + k, 560, 73 + k * 70, 110, 40))
				fightFoe(k, now);
	}

	/** button() for a rectangle of the world, where the camera shows it now. */
	boolean worldButton(int id, int x, int y, int w, int h) {
		// Both corners pass through the camera, so the rectangle scales with the zoom.
		UG_DOT a = UG.calcDotWorld2screen(new UG_DOT(x, y)), b = UG.calcDotWorld2screen(new UG_DOT(x + w, y + h));
		return button(id, (int) a.x, (int) a.y, (int) (b.x - a.x), (int) (b.y - a.y));
	}

	void drawBattle(long now) {
		UG_IMG[] b = m_ImgIFBattle;
		if (screen == SCR_VS)
			drawVs();
		else if (battleView == BV_MAP)
			drawMap();
		else {
			UG.screenDrawImage(b[B_BG], 0, 0);
			UG.screenDrawImage(b[B_AREAWIN], 50, 60);
			for (int a = 0; a < Status.battleAreaClear.length; a++) {
				int x = 80 + a % 5 * 135, y = 90 + a / 5 * 150;
				// Frame 2 for a cleared area, 1 for an open one, 0 for a locked one.
				UG.screenDrawFrame(b[B_AREA], x, y, 120, Status.battleAreaClear[a] ? 2 : firstStage(a) <= Status.m_BattleStage ? 1 : 0);
				num(b[B_NUM], x + 50, y + 95, a + 1);
			}
		}
		UG.screenDrawFrameEX(b[B_TABS], 10, 6, 130, 44, 2, t_Battle_Option_Selector == 0 ? 2 : 0);
		UG.screenDrawFrameEX(b[B_TABS], 145, 6, 130, 44, 2, t_Battle_Option_Selector == 1 ? 3 : 1);
		UG.screenDrawFrame(b[B_CLOSE], 750, 6, 40, pressed == 1203 ? 1 : 0);
		UG.screenDrawImage(b[B_GAUGEWIN], 330, 16);
		// Same proportion as the ship gauge: 3 of 5 fills 120 of 200 px.
		UG.screenDrawSetClip(b[B_GAUGE], 332, 18, 0, 0, 200 * Status.m_TrainingGauge / Math.max(1, Status.m_TrainingGaugeMax), 20);
		num(b[B_NUM], 545, 36, Status.m_TrainingGauge);
		UG.screenDrawFrame(m_ImgUI[SIGN], 572, 20, 16, 2);
		num(b[B_NUM], 590, 36, Status.m_TrainingGaugeMax);
		if (BattleMissionCheck)
			drawStageInfo();
		if (t_battleSettingfocusmove || t_battleSettingevent)
			drawFight(now);
	}

	/** The map's eight tiles and the area's stages: locked, open, or cleared. */
	void drawMap() {
		UG_IMG[] b = m_ImgIFBattle;
		// Eight 600 px tiles, 4 across and 2 down, at the map's offset.
		for (int t = 0; t < 8; t++)
			UG.DrawImage(b[B_MAP + t], Status.battleX + t % 4 * 600, Status.battleY + t / 4 * 600);
		for (int k = 0, s = firstStage(area); k < STAGES; k++, s++) {
			int x = Status.battleX + stageX(k), y = Status.battleY + stageY(k);
			// Frame 2 cleared, 1 open, 0 locked.
			UG.DrawFrame(b[B_STAGE], x, y, 100, Status.m_battleStages[s][1] > 0 ? 2 : s <= Status.m_BattleStage ? 1 : 0);
			UGPLUS.DrawNumByLeft(b[B_NUM], 12, 16, 11, x + 40, y + 96, s + 1);
		}
	}

	/** The chosen stage's enemy against the deployed side, the price in training, fight or close. */
	void drawStageInfo() {
		UG_IMG[] b = m_ImgIFBattle, t = m_ImgBattleText;
		// Row 0 is the enemy, row 1 the player's side.
		int[][] rows = { enemy(stage), UsaveCard.totals() };
		UG.screenDrawImage(b[B_INFO], 200, 100);
		UG.screenDrawImage(t[TB_TITLE], 238, 106);
		UG.screenDrawFrame(b[B_INFOCLOSE], 555, 105, 40, pressed == 1221 ? 1 : 0);
		UG.screenDrawImage(t[TB_STATS], 276, 145);
		for (int r = 0; r < 2; r++) {
			UG.screenDrawImage(t[r == 0 ? TB_ENEMY : TB_YOU], 108, 180 + r * 35);
			for (int c = 0; c < 3; c++)
				num(b[B_NUM], 345 + c * 90, 202 + r * 35, rows[r][c]);
		}
		UG.screenDrawImage(t[TB_COST], 238, 255);
		UG.screenDrawFrame(b[B_FIGHT], 335, 300, 130, pressed == 1220 ? 1 : 0);
	}

	/**
	 * A stage fight first moves the map to the stage. Then the deployed cards face the enemy (an
	 * opponent's picture in versus) with each side's sum, and the result: won or lost, the exp and
	 * the reward card.
	 */
	void drawFight(long now) {
		UG_IMG[] b = m_ImgIFBattle;
		long t = now - fightTime;
		if (t_battleSettingfocusmove) {
			// A linear pan over FOCUS_MS; at 150 ms the map is halfway.
			float p = Math.min(1f, t / (float) FOCUS_MS);
			Status.battleX = fromX + (int) ((toX - fromX) * p);
			Status.battleY = fromY + (int) ((toY - fromY) * p);
			if (p < 1f)
				return;
			t_battleSettingfocusmove = false;
			t_battleSettingevent = true;
			// The fight's clock restarts at the end of the pan.
			fightTime = now;
			t = 0;
		}
		UG.DrawFillRect(0, 0, 800, 480, 0, 0, 0, 160);
		// For FIGHT_MS the sides face each other; after that the result shows.
		if (t < FIGHT_MS) {
			for (int s = 0, n = 0; s < Status.m_UseCardIndex.length; s++)
				if (Status.m_UseCardIndex[s] >= 0)
					Status.m_myCard[Status.m_UseCardIndex[s]].DrawCardxyScale(m_ImgIFCard, 20 + n++ * 70, 150, 0.5f);
			if (screen == SCR_VS)
				UG.screenDrawImage(m_ImgVsPic[foe], 620, 170);
			else
				UG.screenDrawImage(b[B_ENEMY], 600, 150);
			UG.screenDrawImage(b[B_VS], 300, 150);
			// Both bars are relative to the greater sum: 60 against 150 draws 120 px against 300.
			int most = Math.max(1, Math.max(power(mine), power(foeStats)));
			UG.screenDrawSetClip(b[B_POWER], 40, 300, 0, 0, 300 * power(mine) / most, 20);
			UG.screenDrawSetClip(b[B_POWER], 460, 300, 0, 0, 300 * power(foeStats) / most, 20);
			num(b[B_NUM], 40, 345, power(mine));
			num(b[B_NUM], 460, 345, power(foeStats));
			// Halfway through, the hit lands on the loser's side, with its sound played once.
			if (t > FIGHT_MS / 2) {
				UG.screenDrawImage(b[B_HIT], won ? 590 : 100, 140);
				if (!hit)
					US.playSound(US.SOUND_B_hit);
				hit = true;
			}
			return;
		}
		// The result sound plays once, the first frame after the fight.
		if (!fightDone)
			US.playSound(won ? 26 : 28);
		fightDone = true;
		UG.screenDrawImage(b[B_RESULT], 200, 90);
		UG.screenDrawImage(b[won ? B_WIN : B_LOSE], 300, 100);
		if (won) {
			UG.screenDrawFrame(m_ImgUI[HUD_ICON], 230, 175, 24, 5);
			num(b[B_NUM], 260, 195, gained);
		}
		// Reward cards draw as themselves; battle cards through the reward block with their
		// class's sheet.
		if (reward != null && reward.card_class > 6)
			reward.DrawCard(m_ImgIFCard[0], m_ImgIFCard, m_ImgIF[278]);
		else if (reward != null) {
			m_ImgIFCard[REWARD + 1] = m_ImgIFCard[74 + reward.card_class];
			reward.rewardCard(m_ImgIFCard, 356, 170, 0.9f, 0);
		}
		UG.screenDrawFrame(b[B_OK], 335, 340, 130, pressed == 1222 ? 1 : 0);
	}

	/** The opponents with picture, name, exp and sides, a fight button or "beaten"; or the defence history. */
	void drawVs() {
		UG_IMG[] b = m_ImgIFBattle, t = m_ImgBattleText;
		UG.screenDrawImage(b[V_BG], 0, 0);
		UG.screenDrawFrame(b[V_HISTORY], 20, 420, 130, vsHistory ? 1 : 0);
		// The count of defence notes not yet confirmed.
		num(b[B_NUM], 160, 450, historyCount);
		if (vsHistory) {
			UG.screenDrawImage(t[TB_HISTORY], 238, 60);
			for (int k = 0; k < Math.min(VS_ROWS, history.size()); k++) {
				UG.screenDrawImage(b[V_ROW], 120, 94 + k * 50);
				UG.screenDrawImage(t[TB_HIST + k], 130, 102 + k * 50);
				UG.screenDrawFrame(b[V_CONFIRM], 620, 104 + k * 50, 60, pressed == 1250 + k ? 1 : 0);
			}
			return;
		}
		UG.screenDrawImage(b[V_PRICE], 560, 430);
		num(b[B_NUM], 588, 450, RESEARCH_STARS);
		UG.screenDrawFrame(b[V_RESEARCH], 650, 420, 130, pressed == 1246 ? 1 : 0);
		// An empty list shows the "none" line.
		if (Status.m_Vs_EnemyInfo.length == 0)
			UG.screenDrawImage(t[TB_NONE], 238, 200);
		for (int k = 0; k < Math.min(VS_ROWS, Status.m_Vs_EnemyInfo.length); k++) {
			EnemyInfo e = Status.m_Vs_EnemyInfo[k];
			int y = 60 + k * 70;
			UG.screenDrawImage(b[V_ROW], 120, y);
			UG.screenDrawImage(m_ImgVsPic[k], 121, y + 1);
			UG.screenDrawImage(t[TB_NAME + k], 170, y + 2);
			UG.screenDrawFrame(m_ImgUI[HUD_ICON], 200, y + 36, 24, 5);
			num(b[B_NUM], 228, y + 56, e.exp);
			int[] s = { e.att, e.def, e.spd };
			for (int c = 0; c < 3; c++)
				num(b[B_NUM], 310 + c * 80, y + 56, s[c]);
			if (e.clear)
				UG.screenDrawImage(b[V_CLEAR], 560, y + 13);
			else
				UG.screenDrawFrame(b[V_START], 560, y + 13, 110, pressed == 1240 + k ? 1 : 0);
		}
	}

	// ---------------------------------------------------------------- touch (UI thread)

	public void setTouchMoveEvent(int x, int y) {
		// The move since the finger went down, in screen px, which scrollFriends reads on the GL
		// thread.
		dragY = (int) ((y - UT.gTouchStartY) / UG.sizeFactor);
	}

	public void setTouchDownEventSecond(int x, int y) {
		// A second finger releases the held button, so nothing fires from a two-finger touch.
		pressed = -1;
	}

	public void setpartnerID(String code) {
		// Stored only; serve sends it on the GL thread.
		partnerCode = code;
	}
}
