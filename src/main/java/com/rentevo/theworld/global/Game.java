package com.rentevo.theworld.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_DOT;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The game after login. MainGame creates it, has it load its images one chunk per frame
 * (LoadImage, then Loadmenuimage) and then calls onDrawFrame every frame. It draws the town
 * (ground, houses and their markers, the house being placed, the selected house's menu), the HUD,
 * the build catalogue, the friends screen and a new player's prologue, and serves the popups that
 * House asks for through Status flags.
 * Touch methods run on the UI thread and only store values; everything else runs on the GL
 * thread.
 */
public class Game {
	public static House t_House;
	public static boolean m_HouseInfo, HouseInfoOp;
	public static long HouseInfoTime;
	public static UG_IMG[] m_ImgIFBattle = new UG_IMG[191];
	public static int[] m_TxtIFBattle = new int[191];
	public static boolean BattleMissionCheck, t_battleSettingfocusmove, m_MissionOpen, t_giftSetEvent;
	public static int t_Battle_Option_Selector;
	public boolean t_battleSettingevent, t_normalImageLoad, tloadmenuImage;

	/** The town array House draws from; slots below 280 are fixed by House, the rest by Status. */
	static UG_IMG[] m_ImgIF = new UG_IMG[340];
	static int[] m_TxtIF = new int[340];
	/** Images Game passes into House's draw calls and draws itself. */
	static UG_IMG[] m_ImgUI = new UG_IMG[64];
	static int[] m_TxtUI = new int[64];

	// m_ImgUI slots: images handed to House
	static final int TILE = 0, BUILDICON = 1, LC_MOTION = 2, BAR0 = 3, BAR1 = 4, MENUICON = 5,
			POP_C = 6, POP_UP = 7, POP_DOWN = 8, POPNAME = 9, CLOSE = 10, CONTENT = 11, SCROLL = 12,
			TIME = 13, NUM10 = 14, NUM20 = 15, NUM15 = 16, TIMEDOT = 17, PLUS = 18, PROG_BAR = 19,
			PROG = 20, STUDY = 21, COMP_WAIT = 22, HARV_BAR = 23, HARV_PROG = 24, ITEMICON = 25, PERCENT = 26;
	// m_ImgUI slots: Game's own HUD and popups
	static final int HUD_BAR = 40, HUD_ICON = 41, BUTTONS = 42, BUILD_PANEL = 43, BUILD_CLOSE = 44,
			BUILD_ARROW = 45, WINDOW = 46, YESNO = 47, OKBT = 48, INFO = 49, SIGN = 50;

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
	};

	/** Text lines made into textures by Loadmenuimage, one slot each in m_ImgText. */
	static final int TXT_LACK_GOLD = 0, TXT_LACK_WOOD = 1, TXT_LACK_STAR = 2, TXT_LACK_COST = 3,
			TXT_REMOVE = 4, TXT_EXIT = 5, TXT_INFO = 6, TXT_BUILD = 7;
	static final int[] TEXTS = { R.string.lack_gold, R.string.lack_wood, R.string.lack_star,
			R.string.lack_cost, R.string.remove_house, R.string.comment117, R.string.house_info,
			R.string.build_title };
	static UG_IMG[] m_ImgText = new UG_IMG[TEXTS.length];
	static int[] m_TxtText = new int[TEXTS.length];

	static final int SCR_TOWN = 0, SCR_BUILD = 1;
	static final int PER_STEP = 12;
	// HUD buttons: frames of the button sheet, and where they sit
	static final int BT_BUILD = 0, BT_EDIT = 1, BT_EDIT_ON = 2;
	static final int BT_W = 72, BT_H = 72;

	Context ctx;
	int screen = SCR_TOWN;
	int menuBase = -1;
	int buildPage;
	/** The button being held: set on press, acted on at release over the same button. */
	int pressed = -1;
	/** Camera pan started by Status.setViewMove: where it began. */
	float moveFromX, moveFromY;
	boolean moving;

	public Game(Context context) {
		ctx = context;
		init(m_ImgIF);
		init(m_ImgUI);
		init(m_ImgIFBattle);
		init(m_ImgText);
		init(m_ImgFriend);
		init(m_ImgFText);
		init(m_ImgStory);
	}

	static void init(UG_IMG[] img) {
		for (int i = 0; i < img.length; i++)
			img[i] = new UG_IMG();
	}

	/** Town images, PER_STEP a frame; the house and construction sheets come from Status's tables. */
	public void LoadImage(int step) {
		int all = TOWN_TABLE.length + UI_TABLE.length;
		for (int i = step * PER_STEP; i < Math.min((step + 1) * PER_STEP, all); i++) {
			if (i < TOWN_TABLE.length)
				UG.CreateImage(m_ImgIF, m_TxtIF, TOWN_TABLE[i][0], TOWN_TABLE[i][1]);
			else
				UG.CreateImage(m_ImgUI, m_TxtUI, UI_TABLE[i - TOWN_TABLE.length][0], UI_TABLE[i - TOWN_TABLE.length][1]);
		}
		if ((step + 1) * PER_STEP >= all) {
			UG.CreateImage(m_ImgIFBattle, m_TxtIFBattle, 190, R.drawable.battlearrow);
			t_normalImageLoad = true;
		}
	}

	/** HUD, catalogue and popup images, then the text lines. Steps go on from LoadImage's count. */
	public void Loadmenuimage(int step) {
		if (menuBase < 0)
			menuBase = step;
		int s = step - menuBase;
		int all = MENU_TABLE.length + FRIEND_TABLE.length;
		for (int i = s * PER_STEP; i < Math.min((s + 1) * PER_STEP, all); i++) {
			if (i < MENU_TABLE.length)
				UG.CreateImage(m_ImgUI, m_TxtUI, MENU_TABLE[i][0], MENU_TABLE[i][1]);
			else
				UG.CreateImage(m_ImgFriend, m_TxtFriend, FRIEND_TABLE[i - MENU_TABLE.length][0], FRIEND_TABLE[i - MENU_TABLE.length][1]);
		}
		if ((s + 1) * PER_STEP >= all) {
			UGPLUS.gPaint.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "NAMUMGOTHIC.TTF"));
			UGPLUS.gPaint.setTextSize(18.0f);
			UGPLUS.gPaint.setARGB(255, 255, 255, 255);
			for (int i = 0; i < TEXTS.length; i++)
				m_ImgText[i] = text(m_ImgText, m_TxtText, i, ctx.getString(TEXTS[i]));
			tloadmenuImage = true;
		}
	}

	/** One line of text, centred in a 324 x 30 texture, as MainGame makes its texts. */
	static UG_IMG text(UG_IMG[] img, int[] tex, int slot, String line) {
		Bitmap frame = Bitmap.createBitmap(324, 30, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas();
		canvas.setBitmap(frame);
		UGPLUS.DrawBitmapString(canvas, line, 162, 0);
		UG.CreateImageFromBitmap(img, tex, slot, frame);
		frame.recycle();
		return img[slot];
	}

	public void onDrawFrame(int fps) {
		long now = System.currentTimeMillis();
		serve();
		tick(now);
		input(now);
		if (screen == SCR_PROLOGUE) {
			drawPrologue();
			return;
		}
		drawTown(now);
		if (screen == SCR_BUILD)
			drawBuildMenu();
		else if (screen == SCR_FRIEND)
			drawFriends();
		else
			drawHUD();
		drawPopups();
	}

	/** Requests House left in Status, and the camera pan of Status.setViewMove. */
	void tick(long now) {
		if (Status.t_houseRemove) {
			t_House = null;
			Status.t_houseRemove = false;
		}
		if (Status.setSort) {
			Status.setSort = false;
			resort();
			HOUSETABLE.CreateDB.SAVESORTHOUSE();
		}
		if (Status.ViewMove) {
			if (!moving) {
				moving = true;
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
		boolean popup = popupOpen();
		Status.touchEnable = screen == SCR_TOWN && !popup;
	}

	static final int VIEW_MOVE_MS = 300;

	boolean popupOpen() {
		return Status.m_lackMessage || Status.m_Remove || m_HouseInfo || Status.m_End || allyName != null || gift > 0;
	}

	/** Rebuilds the drawing order from the houses' tiles, the rule HOUSETABLE.Load uses. */
	static void resort() {
		if (Status.m_house == null)
			return;
		Status.t_SortHouse = new Point[Status.m_house.length];
		for (int i = 0; i < Status.m_house.length; i++)
			Status.t_SortHouse[i] = new Point(i, Status.sortY(Status.m_house[i]));
		Status.sort(Status.t_SortHouse);
		Status.SelectHousenum = -1;
	}

	/** True once on the release of a button whose press was seen on an earlier frame. */
	boolean button(int id, int x, int y, int w, int h) {
		if (UT.TOUCHscreen(x, y, w, h)) {
			UT.KeyInit();
			pressed = id;
		}
		if (pressed == id && UT.TOUCHscreen_Release(x, y, w, h)) {
			UT.KeyInit();
			pressed = -1;
			return true;
		}
		return false;
	}

	/** Popups first, then the screen's own buttons, so a tap on them never reaches the town. */
	void input(long now) {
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
		if (UT.gBackButton) {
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
		if (screen == SCR_FRIEND) {
			friendsInput();
			return;
		}
		if (t_House == null && Status.SelectHousenum == -1) {
			if (button(BT_BUILD, 720, 400, BT_W, BT_H))
				openScreen(SCR_BUILD);
			else if (button(BT_EDIT, 640, 400, BT_W, BT_H))
				Status.GameMode = Status.GameMode == Status.mode_EditMode ? Status.mode_NormalMode : Status.mode_EditMode;
			else if (button(1500, 480, 400, BT_W, BT_H))
				openFriends();
			else if (button(1501, 728, 44, 64, 64))
				switchMusic();
		}
	}

	void openScreen(int s) {
		screen = s;
		Status.ScrollMove = true;
		Status.EnableMoving = true;
		Status.m_MenuPopUp = true;
	}

	void closeScreen() {
		screen = SCR_TOWN;
		Status.ScrollMove = false;
		Status.EnableMoving = false;
		Status.m_MenuPopUp = false;
	}

	// ---------------------------------------------------------------- town

	void drawTown(long now) {
		UG_IMG[] ui = m_ImgUI;
		for (int i = 0; i < Status.m_tile.length; i++)
			for (int j = 0; j < Status.m_tile[i].length; j++)
				UG.DrawFrameEX(ui[TILE], Status.m_tile[i][j].x, Status.m_tile[i][j].y, 44, 26, 5, Status.m_tile[i][j].DrawType);
		if (Status.m_house == null || Status.t_SortHouse == null)
			return;
		for (int s = 0; s < Status.t_SortHouse.length; s++) {
			House h = Status.m_house[Status.t_SortHouse[s].x];
			if (h.DrawHouse(m_ImgIF, null, null, null, null, null, ui[LC_MOTION], null, null, ui[BAR0], ui[BAR1],
					ui[TILE], ui[BUILDICON], null, null, null, null, null, null, null, null, null, null, null, now))
				Status.SelectHousenum = s;
		}
		for (int s = 0; s < Status.t_SortHouse.length; s++) {
			House h = Status.m_house[Status.t_SortHouse[s].x];
			h.DrawProductionPass(ui[COMP_WAIT], now);
			if (h.m_GetEvent)
				h.DrawGetEvent(m_ImgIF[24], ui[ITEMICON], ui[PERCENT], ui[NUM20], ui[PLUS], now);
			else if (h.m_ProComplete)
				h.drawProComplete(m_ImgIF[24], ui[COMP_WAIT], ui[HARV_BAR], ui[HARV_PROG], ui[ITEMICON], ui[PERCENT], ui[NUM10], now);
		}
		if (t_House != null && t_House.DrawBuildHouse(m_ImgIF, ui[TILE], null, null, null, null, ui[BUILDICON], now))
			t_House = null;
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

	static final int EFFECT_MS = 1000;

	void drawHUD() {
		UG_IMG[] ui = m_ImgUI;
		UG.screenDrawImage(ui[HUD_BAR], 0, 0);
		int[] values = { Status.m_Gold, Status.m_Tree, Status.m_Money, Status.m_Army };
		for (int k = 0; k < values.length; k++) {
			UG.screenDrawFrame(ui[HUD_ICON], 8 + k * 130, 6, 24, k);
			UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 38 + k * 130, 26, values[k]);
		}
		UG.screenDrawFrame(ui[HUD_ICON], 528, 6, 24, 4);
		UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 558, 26, Status.m_Popula);
		UG.screenDrawFrame(ui[SIGN], 600, 10, 16, 2);
		UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 618, 26, Status.m_MaxPopula);
		UG.screenDrawFrame(ui[HUD_ICON], 668, 6, 24, 5);
		UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 696, 26, Status.m_Level);
		UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 730, 26, Status.m_Exp);
		long now = System.currentTimeMillis();
		for (int k = Status.m_Effect.size() - 1; k >= 0; k--) {
			long[] e = Status.m_Effect.get(k);
			if (now - e[2] > EFFECT_MS || e[1] == 0) {
				Status.m_Effect.remove(k);
				continue;
			}
			int kind = (int) e[0], y = 40 + (int) ((now - e[2]) / 40);
			UG.screenDrawFrame(ui[SIGN], 20 + kind * 130, y + 4, 16, e[1] < 0 ? 1 : 0);
			UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 38 + kind * 130, y + 20, Math.abs(e[1]));
		}
		UG.screenDrawFrame(ui[BUTTONS], 720, 400, BT_W, BT_BUILD);
		UG.screenDrawFrame(ui[BUTTONS], 640, 400, BT_W, Status.GameMode == Status.mode_EditMode ? BT_EDIT_ON : BT_EDIT);
		UG.screenDrawImage(m_ImgFriend[FR_HUD], 480, 400);
		if (requestCount > 0)
			UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, 536, 404, requestCount);
		UG.screenDrawFrame(m_ImgFriend[FR_MUSIC], 728, 44, 64, Status.gmusic ? 0 : 1);
	}

	// ---------------------------------------------------------------- build catalogue

	static final int PER_PAGE = 6;

	void buildInput(long now) {
		if (button(100, 650, 70, 40, 40)) {
			closeScreen();
			return;
		}
		if (button(101, 110, 370, 40, 40) && buildPage > 0)
			buildPage--;
		if (button(102, 650, 370, 40, 40) && (buildPage + 1) * PER_PAGE < Status.houseIF.length)
			buildPage++;
		for (int k = 0; k < PER_PAGE; k++) {
			int type = buildPage * PER_PAGE + k;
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
		int lack = Status.m_Gold < info.gold ? 0 : Status.m_Tree < info.tree ? 1 : Status.m_Money < info.money ? 4 : -1;
		if (lack >= 0) {
			Status.m_lackMessage = true;
			Status.m_lackselector = lack;
			Status.m_blackPopUp = true;
			return;
		}
		for (int i = 0; i < Status.m_tile.length; i++)
			for (int j = 0; j < Status.m_tile[i].length; j++) {
				House h = new House(type, new Point(i, j), now);
				h.setTile(new Point(i, j)); // the constructor leaves m_BuildPoss false; this checks the spot
				if (h.m_BuildPoss) {
					t_House = h;
					t_House.setFlash(now);
					Status.m_MenuPopUp = true;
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
			float scale = Math.min(1f, Math.min(160f / info.framew, 80f / info.frameh));
			// the engine keeps a scaled frame's bottom where the unscaled one's would be
			UG.screenDrawFrameEXScale(m_ImgIF[info.imageindex], x + 5, y - (int) (info.frameh * (1 - scale)),
					info.framew, info.frameh, info.framecol, info.frameindex, scale, scale);
			int[] cost = { info.gold, info.tree, info.money };
			for (int c = 0, n = 0; c < cost.length; c++) {
				if (cost[c] == 0)
					continue;
				UG.screenDrawFrame(ui[HUD_ICON], x + n * 56, y + 92, 24, c);
				UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, x + 24 + n * 56, y + 112, cost[c]);
				n++;
			}
		}
	}

	// ---------------------------------------------------------------- popups

	static final int WIN_X = 238, WIN_Y = 148;

	void popupInput() {
		boolean back = UT.gBackButton;
		if (Status.m_End) {
			if (button(300, 265, 292, 124, 39)) {
				if (TheworldtwoActivity.mHelper != null)
					TheworldtwoActivity.mHelper.dispose();
				TheworldtwoActivity.mHelper = null;
				System.exit(0);
			}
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
				if (h != null)
					h.resetState();
			}
		} else if (m_HouseInfo) {
			if (button(330, 200, 90, 400, 300) || back) {
				UT.KeyInit();
				m_HouseInfo = false;
				HouseInfoOp = false;
				Status.m_blackPopUp = false;
			}
		} else if (allyName != null || gift > 0) {
			if (button(1530, 338, 292, 124, 39) || back) {
				UT.KeyInit();
				if (allyName != null)
					allyName = null;
				else
					gift = 0;
			}
		}
	}

	static House selected() {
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
		h.setMove();
		HOUSETABLE.CreateDB.deleteHouse(h.crtime);
		House[] rest = new House[Status.m_house.length - 1];
		for (int i = 0, k = 0; i < Status.m_house.length; i++)
			if (Status.m_house[i] != h)
				rest[k++] = Status.m_house[i];
		Status.m_house = rest;
		resort();
		HOUSETABLE.CreateDB.delete();
		US.playSound(15);
		MYTABLE.CreateDB.SaveMYUPDATE();
	}

	void drawPopups() {
		UG_IMG[] ui = m_ImgUI;
		if (Status.m_blackPopUp || popupOpen()) {
			UG_DOT zero = UG.calcDotScreen2World(new UG_DOT(0, 0));
			UG.DrawFillRect((int) zero.x - 100, (int) zero.y - 100, 2400, 1200, 0, 0, 0, 120);
		}
		if (Status.m_End) {
			window(TXT_EXIT);
			UG.screenDrawFrameEX(ui[YESNO], 265, 292, 124, 39, 2, pressed == 300 ? 2 : 0);
			UG.screenDrawFrameEX(ui[YESNO], 411, 292, 124, 39, 2, pressed == 301 ? 3 : 1);
		} else if (Status.m_lackMessage) {
			int[] text = { TXT_LACK_GOLD, TXT_LACK_WOOD, 0, 0, TXT_LACK_STAR, 0, TXT_LACK_COST };
			window(Status.m_lackselector < text.length ? text[Status.m_lackselector] : TXT_LACK_GOLD);
			UG.screenDrawFrameEX(ui[OKBT], 338, 292, 124, 39, 2, pressed == 310 ? 1 : 0);
		} else if (Status.m_Remove) {
			window(TXT_REMOVE);
			UG.screenDrawFrameEX(ui[YESNO], 265, 292, 124, 39, 2, pressed == 320 ? 2 : 0);
			UG.screenDrawFrameEX(ui[YESNO], 411, 292, 124, 39, 2, pressed == 321 ? 3 : 1);
		} else if (m_HouseInfo) {
			drawHouseInfo();
		} else if (allyName != null || gift > 0) {
			UG.screenDrawImage(ui[WINDOW], WIN_X, WIN_Y);
			if (allyName != null) {
				UG.screenDrawImage(m_ImgFriend[FR_ALLY], WIN_X + 62, WIN_Y + 17);
				UG.screenDrawImage(m_ImgFriend[FR_PLUS], WIN_X + 110, WIN_Y + 102);
				UGPLUS.DrawScreenNumByLeft(ui[NUM10], 10, 12, 10, WIN_X + 150, WIN_Y + 112, Status.m_Friendship);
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
			scale = Math.min(1f, (System.currentTimeMillis() - HouseInfoTime) / 200f);
			if (scale >= 1f)
				HouseInfoOp = false;
		}
		UG.screenDrawFrameEXScale(m_ImgUI[INFO], 400 - (int) (200 * scale), 390 - 300, 400, 300, 1, 0, scale, scale);
		if (HouseInfoOp)
			return;
		HouseInformation info = Status.houseIF[h.m_HouseType];
		UG.screenDrawImage(m_ImgText[TXT_INFO], 238, 100);
		UG.screenDrawFrameEX(m_ImgIF[info.imageindex], 220, 150, info.framew, info.frameh, info.framecol, info.frameindex);
		int[] values = { info.Popula, info.gold, info.exp, info.time };
		for (int k = 0; k < values.length; k++)
			UGPLUS.DrawScreenNumByLeft(m_ImgUI[NUM10], 10, 12, 10, 450, 170 + k * 40, values[k]);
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
	/** Text lines of the friends screen and its popups: code, rank, the two headings, ROWS requests, FRIEND_ROWS friends, popup. */
	static final int ROWS = 4, FRIEND_ROWS = 7, FT_CODE = 0, FT_RANK = 1, FT_REQ = 2, FT_LIST = 3, FT_ROW = 4,
			FT_FRIEND = FT_ROW + ROWS, FT_POPUP = FT_FRIEND + FRIEND_ROWS;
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
	static UG_IMG[] m_ImgStory = new UG_IMG[ST_LINE + PROLOGUE.length];
	static int[] m_TxtStory = new int[ST_LINE + PROLOGUE.length];

	/** A friend code from inputAct, set on the UI thread, sent on the GL thread. */
	volatile String partnerCode;
	/** The server's notes for the player, each {uidx, name, state}. */
	ArrayList<String[]> requests = new ArrayList<String[]>();
	ArrayList<String> friends = new ArrayList<String>();
	String rank = "", allyName;
	int requestCount, gift, page;

	/** Work left for the GL thread: a new player's prologue, a friend code to send, the gift check after login. */
	void serve() {
		if (!Status.m_IntroClear && screen != SCR_PROLOGUE)
			startPrologue();
		String code = partnerCode;
		if (code != null) {
			partnerCode = null;
			boolean sent = theWorldNetworker.PeerSetRequest(code).startsWith("OK");
			TheworldtwoActivity.m_CustomListner.OnCustomEvent(new CustomEvent(CustomEvent.Toast,
					ctx.getString(sent ? R.string.friend_request_sent : R.string.friend_request_failed)));
		}
		if (t_giftSetEvent && screen != SCR_PROLOGUE) {
			t_giftSetEvent = false;
			int n = 0;
			try {
				n = Integer.parseInt(theWorldNetworker.cashGift().trim());
			} catch (NumberFormatException e) {
			}
			// the waiting stars are taken in as a star change with the "gift received" flag
			if (n > 0 && theWorldNetworker.cashChange(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay, Status.m_BattleStage, 42, n)) {
				Status.m_Money += n;
				gift = n;
				text(m_ImgFText, m_TxtFText, FT_POPUP, ctx.getString(R.string.gift_received, n));
			}
			requestCount = Math.max(0, theWorldNetworker.getPeerRequestCnt());
		}
	}

	void openFriends() {
		openScreen(SCR_FRIEND);
		friends.clear();
		String[] peers = theWorldNetworker.loadPeer().split(",", 2);
		if (peers.length == 2 && peers[1].length() > 0)
			friends.addAll(Arrays.asList(peers[1].split("\\$")));
		// the player's standing: the place by exp in the graph fetched at login; the gold of the area reached goes to the server
		rank = theWorldNetworker.getRanking(Status.battleExp);
		theWorldNetworker.saveGoldArea(Status.m_Gold, Status.m_BattleStage / 10);
		refreshRequests();
	}

	void refreshRequests() {
		requests.clear();
		for (String note : theWorldNetworker.getPeerRequests().split("&")) {
			String[] q = note.split(",");
			if (q.length == 3)
				requests.add(q);
		}
		requestCount = requests.size();
		UG_IMG[] t = m_ImgFText;
		int[] x = m_TxtFText;
		text(t, x, FT_CODE, ctx.getString(R.string.friend_code, theWorldNetworker.myPeerCode()));
		text(t, x, FT_RANK, ctx.getString(R.string.friend_rank, rank));
		text(t, x, FT_REQ, ctx.getString(R.string.friend_requests));
		text(t, x, FT_LIST, ctx.getString(R.string.friend_list, friends.size()));
		for (int r = 0; r < Math.min(requests.size(), ROWS); r++)
			text(t, x, FT_ROW + r, ctx.getString(NOTE[Integer.parseInt(requests.get(r)[2])], requests.get(r)[1]));
		for (int k = 0; k < Math.min(friends.size(), FRIEND_ROWS); k++)
			text(t, x, FT_FRIEND + k, friends.get(k));
	}

	/**
	 * Close; "add by code" opens the input screen (its result comes back through setpartnerID); a
	 * request gets yes or no (PeerAccept), an answer to the player's own request gets OK
	 * (PeerFinalConfirm). A yes, and an accepted request, make a friend.
	 */
	void friendsInput() {
		if (button(1502, 660, 50, 40, 40)) {
			closeScreen();
			return;
		}
		if (button(1503, 420, 60, 200, 40)) {
			Intent t = new Intent(ctx, inputAct.class);
			t.putExtra("requestCode", 48);
			((Activity) ctx).startActivityForResult(t, 48);
			return;
		}
		for (int r = 0; r < Math.min(requests.size(), ROWS); r++) {
			String[] q = requests.get(r);
			long idx = Long.parseLong(q[0]);
			boolean asks = q[2].equals("0");
			if (button(1510 + r * 2, 400, 185 + r * 40, 60, 30)) {
				boolean ok = asks ? theWorldNetworker.PeerAccept(idx, true) : theWorldNetworker.PeerFinalConfirm(idx, true);
				if (ok && !q[2].equals("2") && !friends.contains(q[1]))
					addFriend(q[1]);
				refreshRequests();
				return;
			}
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
		theWorldNetworker.savePeer(friends.size(), String.join("$", friends));
		Status.m_Friendship += FRIENDSHIP;
		MYTABLE.CreateDB.SaveMYUPDATE();
		allyName = name;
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
		for (int r = 0; r < Math.min(requests.size(), ROWS); r++) {
			boolean asks = requests.get(r)[2].equals("0");
			UG.screenDrawImage(t[FT_ROW + r], 70, 185 + r * 40);
			UG.screenDrawFrame(f[FR_ROWBT], 400, 185 + r * 40, 60, asks ? 0 : 2);
			if (asks)
				UG.screenDrawFrame(f[FR_ROWBT], 470, 185 + r * 40, 60, 1);
		}
		for (int k = 0; k < Math.min(friends.size(), FRIEND_ROWS); k++)
			UG.screenDrawImage(t[FT_FRIEND + k], 420, 185 + k * 30);
	}

	/** Music off stops the track first, as every US call is skipped while it is off; on starts the town's theme. */
	void switchMusic() {
		if (Status.gmusic) {
			US.StopBackSound();
			Status.gmusic = false;
		} else {
			Status.gmusic = true;
			US.PlayBackSound(23);
		}
		MYTABLE.CreateDB.SaveMYUPDATE();
	}

	void startPrologue() {
		for (int[] row : STORY_TABLE)
			UG.CreateImage(m_ImgStory, m_TxtStory, row[0], row[1]);
		for (int i = 0; i < PROLOGUE.length; i++)
			text(m_ImgStory, m_TxtStory, ST_LINE + i, ctx.getString(PROLOGUE[i]));
		page = 0;
		openScreen(SCR_PROLOGUE);
	}

	/** A tap turns the page; the last page's start button, or the back key, ends the story for good. */
	void prologueInput() {
		boolean last = page == PAGES - 1;
		if (UT.gBackButton || last && button(1541, 620, 415, 160, 50)) {
			UT.KeyInit();
			Status.m_IntroClear = true;
			MYTABLE.CreateDB.SaveMYUPDATE();
			UG.FreeImage(m_ImgStory, m_TxtStory);
			closeScreen();
		} else if (!last && button(1540, 0, 0, 800, 480))
			page++;
	}

	void drawPrologue() {
		UG_IMG[] st = m_ImgStory;
		UG.screenDrawImage(st[0], 0, 0);
		if (page == 0)
			UG.screenDrawImage(st[9], 250, 8);
		UG.screenDrawImage(st[1 + page], 200, 75);
		UG.screenDrawImage(st[8], 20, 260);
		int from = page * PROLOGUE.length / PAGES, to = (page + 1) * PROLOGUE.length / PAGES;
		for (int i = from; i < to; i++)
			UG.screenDrawImage(st[ST_LINE + i], 238, 300 + (i - from) * 34);
		if (page == PAGES - 1)
			UG.screenDrawImage(st[10], 620, 415);
	}

	// ---------------------------------------------------------------- touch (UI thread)

	public void setTouchMoveEvent(int x, int y) {
	}

	public void setTouchDownEventSecond(int x, int y) {
		pressed = -1;
	}

	public void setpartnerID(String code) {
		partnerCode = code;
	}
}
