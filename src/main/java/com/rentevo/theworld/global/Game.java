package com.rentevo.theworld.global;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_DOT;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The game after login. MainGame creates it, has it load its images one chunk per frame
 * (LoadImage, then Loadmenuimage) and then calls onDrawFrame every frame. It draws the town
 * (ground, houses and their markers, the house being placed, the selected house's menu), the HUD,
 * the build catalogue and the cards screen, and serves the popups that House asks for through
 * Status flags.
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
			TXT_REMOVE = 4, TXT_EXIT = 5, TXT_INFO = 6, TXT_BUILD = 7, TXT_LACK_FRIEND = 8;
	static final int[] TEXTS = { R.string.lack_gold, R.string.lack_wood, R.string.lack_star,
			R.string.lack_cost, R.string.remove_house, R.string.comment117, R.string.house_info,
			R.string.build_title, R.string.lack_friendship };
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
		init(m_ImgIFCard);
		init(m_ImgCardUI);
		init(m_ImgCardText);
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
		for (int i = s * PER_STEP; i < Math.min((s + 1) * PER_STEP, MENU_TABLE.length); i++)
			UG.CreateImage(m_ImgUI, m_TxtUI, MENU_TABLE[i][0], MENU_TABLE[i][1]);
		if ((s + 1) * PER_STEP >= MENU_TABLE.length) {
			UGPLUS.gPaint.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "NAMUMGOTHIC.TTF"));
			UGPLUS.gPaint.setTextSize(18.0f);
			UGPLUS.gPaint.setARGB(255, 255, 255, 255);
			for (int i = 0; i < TEXTS.length; i++)
				m_ImgText[i] = text(m_ImgText, m_TxtText, i, ctx.getString(TEXTS[i]));
			loadCards();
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
		tick(now);
		input(now);
		if (screen == SCR_CARD)
			drawCards(now);
		else
			drawTown(now);
		if (screen == SCR_BUILD)
			drawBuildMenu();
		else if (screen == SCR_TOWN)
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
		return Status.m_lackMessage || Status.m_Remove || m_HouseInfo || Status.m_End;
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
		if (screen == SCR_CARD) {
			cardsInput(now);
			return;
		}
		if (t_House == null && Status.SelectHousenum == -1) {
			if (button(BT_BUILD, 720, 400, BT_W, BT_H))
				openScreen(SCR_BUILD);
			else if (button(BT_EDIT, 640, 400, BT_W, BT_H))
				Status.GameMode = Status.GameMode == Status.mode_EditMode ? Status.mode_NormalMode : Status.mode_EditMode;
			else if (button(BT_CARDS, 80, 400, BT_W, BT_H))
				openCards();
		}
	}

	void openScreen(int s) {
		screen = s;
		Status.ScrollMove = true;
		Status.EnableMoving = true;
		Status.m_MenuPopUp = true;
	}

	void closeScreen() {
		if (screen == SCR_CARD && !closeCards())
			return;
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
		UG.screenDrawImage(m_ImgCardUI[CU_HUD], 80, 400);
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
			int[] text = { TXT_LACK_GOLD, TXT_LACK_WOOD, 0, 0, TXT_LACK_STAR, 0, TXT_LACK_COST, TXT_LACK_FRIEND };
			window(Status.m_lackselector < text.length ? text[Status.m_lackselector] : TXT_LACK_GOLD);
			UG.screenDrawFrameEX(ui[OKBT], 338, 292, 124, 39, 2, pressed == 310 ? 1 : 0);
		} else if (Status.m_Remove) {
			window(TXT_REMOVE);
			UG.screenDrawFrameEX(ui[YESNO], 265, 292, 124, 39, 2, pressed == 320 ? 2 : 0);
			UG.screenDrawFrameEX(ui[YESNO], 411, 292, 124, 39, 2, pressed == 321 ? 3 : 1);
		} else if (m_HouseInfo) {
			drawHouseInfo();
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

	// ---------------------------------------------------------------- cards

	static final int SCR_CARD = 3;
	static final int BT_CARDS = 1100;
	/** Card's images, in the slots its draw calls name (notes/game.md §5.4); battle draws its cards from here too. */
	public static UG_IMG[] m_ImgIFCard = new UG_IMG[122];
	static int[] m_TxtIFCard = new int[122];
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
	static final int REWARD = 109;

	/** The cards screen's own images. */
	static UG_IMG[] m_ImgCardUI = new UG_IMG[12];
	static int[] m_TxtCardUI = new int[12];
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
	static final int TXT_LIST = 0, TXT_DEPLOY = 1, TXT_KYOKA = 2, TXT_SEICHOU = 4, TXT_PACK = 6, TXT_RESULT = 7;
	static final int[] CARD_TEXTS = { R.string.card_list, R.string.card_deploy, R.string.card_kyoka_base,
			R.string.card_kyoka_feed, R.string.card_seichou_base, R.string.card_seichou_feed, R.string.card_pack,
			R.string.card_result };
	static UG_IMG[] m_ImgCardText = new UG_IMG[CARD_TEXTS.length];
	static int[] m_TxtCardText = new int[CARD_TEXTS.length];

	static final int MODE_LIST = 0, MODE_DEPLOY = 1, MODE_KYOKA = 2, MODE_SEICHOU = 3, MODE_PACK = 4;
	static final int ANIM_KYOKA = 1, ANIM_SEICHOU = 2, ANIM_PACK = 3;
	/**
	 * The grid: 5 x 2 cards a page, t_drawX the centre of a card, t_drawY the top of its row. The
	 * collection shows its cards whole; the other grids at GRID_S, to leave room for their panels.
	 */
	static final float GRID_S = 0.8f;
	static final int COLS = 5, ROWS = 2, GRID_X = 145, PITCH = 130, GRID_Y = 56;
	static final int PACK_X = 60, PACK_DX = 180, PRICE_Y = 180, BUY_Y = 355;
	/**
	 * The clear condition a reinforcement passes to CheckKoykaClear: the next number after those
	 * House checks. No mission in Status has it yet.
	 */
	static final int KYOKA_COND = 46;
	static final Random rnd = new Random();

	int cardMode, cardPage, base = -1, sacrifice = -1, dragCard = -1;
	/** The reinforcement, growth or pack opening being shown; animDone once it waits for a tap. */
	int anim;
	boolean animDone;
	long animTime;
	Card animCard, deal;
	List<Card> feed;
	Card[] priceCards = new Card[4];
	int[] townCam;
	float townZoom;

	/** Card's images, the reward blocks and the screen's own images and lines. */
	void loadCards() {
		for (int[] row : CARD_TABLE)
			UG.CreateImage(m_ImgIFCard, m_TxtIFCard, row[0], row[1]);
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
		townCam = new int[] { UG.orthoLeft, UG.orthoRight, UG.orthoTop, UG.orthoBottom };
		townZoom = UG.zoom;
		UG.orthoLeft = UG.orgorthoLeft;
		UG.orthoRight = UG.orgorthoRight;
		UG.orthoTop = UG.orgorthoTop;
		UG.orthoBottom = UG.orgorthoBottom;
		UG.zoom = 1f;
		UG.setCam();
		anim = 0;
		setCardMode(MODE_LIST);
	}

	/** The town's camera again; refused while a reinforcement or growth is still being applied. */
	boolean closeCards() {
		if (anim != 0 && !animDone)
			return false;
		anim = 0;
		UG.orthoLeft = townCam[0];
		UG.orthoRight = townCam[1];
		UG.orthoTop = townCam[2];
		UG.orthoBottom = townCam[3];
		UG.zoom = townZoom;
		UG.setCam();
		return true;
	}

	float gridScale() {
		return cardMode == MODE_LIST ? 1f : GRID_S;
	}

	int rowH() {
		return cardMode == MODE_LIST ? 170 : 142;
	}

	void setCardMode(int m) {
		cardMode = m;
		cardPage = 0;
		base = sacrifice = dragCard = -1;
		for (Card c : Status.m_myCard)
			c.t_kyokaselect = c.t_seichouselect = false;
		// each pack's price as a card: friendship, stars or gold, whichever it costs
		for (int p = 0; p < priceCards.length; p++) {
			int[] pack = Status.m_CardPack[p];
			priceCards[p] = pack[8] > 0 ? new Card(11, 0, 0, 0, pack[8])
					: pack[7] > 0 ? new Card(8, 0, pack[7], 0) : new Card(7, pack[6], 0, 0);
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
			if (cardMode == MODE_SEICHOU && (base < 0 ? !c.isMAXLEVEL() || c.star >= 3 : i == base || c.CardUse))
				continue;
			c.t_drawX = GRID_X + n % COLS * PITCH;
			c.t_drawY = n / COLS * rowH();
			c.t_drawScale = gridScale();
			shown[n++] = i;
		}
		return Arrays.copyOf(shown, n);
	}

	void cardsInput(long now) {
		if (anim != 0) {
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
		if (cardMode == MODE_PACK) {
			for (int p = 0; p < priceCards.length; p++)
				if (button(1111 + p, PACK_X + p * PACK_DX, BUY_Y, 125, 40))
					buyPack(p, now);
			return;
		}
		int[] shown = layoutCards();
		if (button(1107, 25, 180, 40, 40) && cardPage > 0)
			cardPage--;
		if (button(1108, 735, 180, 40, 40) && (cardPage + 1) * COLS * ROWS < shown.length)
			cardPage++;
		int top = GRID_Y - cardPage * ROWS * rowH(), lo = cardPage * COLS * ROWS;
		int hi = Math.min(shown.length, lo + COLS * ROWS), cost = deployedCost();
		for (int k = lo; k < hi; k++) {
			Card c = Status.m_myCard[shown[k]];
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
		for (Card c : Status.m_myCard)
			if (c.CardUse)
				cost += c.cost;
		return cost;
	}

	static void lack(int what) {
		Status.m_lackMessage = true;
		Status.m_lackselector = what;
		Status.m_blackPopUp = true;
	}

	/**
	 * A dropped card takes the row and the x it was dropped at; sorting by compareTo puts the
	 * collection in the grid's reading order again, and a new order is saved.
	 */
	void drop(int i, int x, int y) {
		Card c = Status.m_myCard[i];
		c.t_drawX = x;
		c.t_drawY = Math.max(0, y / rowH()) * rowH();
		Card[] before = Status.m_myCard.clone();
		sortCards(Status.m_myCard);
		if (Arrays.equals(before, Status.m_myCard))
			return;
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
			for (; j > 0 && c.compareTo(cards[j - 1]) < 0; j--)
				cards[j] = cards[j - 1];
			cards[j] = c;
		}
	}

	/** The deploy slots hold collection indexes: after the collection changed they follow their cards. */
	static void reindex(Card[] before) {
		List<Card> now = Arrays.asList(Status.m_myCard);
		for (int s = 0; s < Status.m_UseCardIndex.length; s++)
			if (Status.m_UseCardIndex[s] >= 0)
				Status.m_UseCardIndex[s] = now.indexOf(before[Status.m_UseCardIndex[s]]);
	}

	/** Takes cards that are not deployed out of the collection. */
	static void removeCards(List<Card> gone) {
		Card[] before = Status.m_myCard;
		List<Card> rest = new ArrayList<Card>(Arrays.asList(before));
		rest.removeAll(gone);
		Status.m_myCard = rest.toArray(new Card[0]);
		reindex(before);
	}

	/** DrawCardMugen's pulse has ended on card i: it takes or leaves a deploy slot as t_select says. */
	void deploy(int i, Card c) {
		if (c.t_select == c.CardUse)
			return;
		int[] slots = Status.m_UseCardIndex;
		for (int s = 0; s < slots.length; s++)
			if (c.t_select ? slots[s] < 0 : slots[s] == i) {
				slots[s] = c.t_select ? i : -1;
				break;
			}
		c.CardUse = c.t_select;
		UsaveCard.save(ctx);
	}

	/** The chosen card eats the picked ones: its price in gold is paid, then the exp is staged. */
	void reinforce(long now) {
		List<Card> fodder = new ArrayList<Card>();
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
		Status.FirstKyoka = false;
		MYTABLE.CreateDB.SaveMYUPDATE();
		int[] idx = new int[fodder.size()];
		for (int k = 0; k < idx.length; k++)
			idx[k] = Arrays.asList(Status.m_myCard).indexOf(fodder.get(k));
		b.setExp(idx);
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
		b.setSeichou(sacrifice);
		b.setLevel(1);
		removeCards(Arrays.asList(Status.m_myCard[sacrifice]));
		base = sacrifice = -1;
		startAnim(ANIM_SEICHOU, b, now);
	}

	/**
	 * Pays the pack in gold, friendship or stars (cashChange: the star packs are rows 2 and 3, which
	 * the price table names card packs 1 and 2, flags 22 and 23) and adds its card, which is then
	 * dealt face down and turned. Every pack holds one card (column 9 is 1 for each).
	 */
	void buyPack(int p, long now) {
		int[] pack = Status.m_CardPack[p];
		int gold = pack[6], star = pack[7], friend = pack[8];
		int need = Status.m_Gold < gold ? 0 : Status.m_Money < star ? 4 : Status.m_Friendship < friend ? 7 : -1;
		if (need >= 0) {
			lack(need);
			return;
		}
		if (star > 0 && !theWorldNetworker.cashChange(TheworldtwoActivity.GameVer, theWorldNetworker.GoolePlay,
				Status.m_BattleStage, 20 + p, -star))
			return;
		Status.m_Gold -= gold;
		Status.addgoldeffect(-gold);
		Status.m_Money -= star;
		Status.addstareffect(-star);
		Status.m_Friendship -= friend;
		Status.firstPack |= p == 2;
		Status.secondPack |= p == 3;
		MYTABLE.CreateDB.SaveMYUPDATE();
		Card won = packCard(pack);
		Card[] all = Arrays.copyOf(Status.m_myCard, Status.m_myCard.length + 1);
		all[all.length - 1] = new Card(won);
		Status.m_myCard = all;
		UsaveCard.save(ctx);
		deal = new Card(10, 0, 0, 0);
		deal.setCurrentXY(PACK_X + p * PACK_DX, PRICE_Y);
		deal.setToXY(337, 100);
		startAnim(ANIM_PACK, won, now);
	}

	/** A class by the pack's chances (columns 0 to 5, in percent), then any card of that class's list. */
	static Card packCard(int[] pack) {
		int[][][] lists = { Status.BattleNormalCard, Status.battleMagicCard, Status.battleRareCard,
				Status.battleEpicCard, Status.battleUniqCard, Status.battleLegendCard };
		int r = rnd.nextInt(100), c = 0;
		for (; c < lists.length - 1 && r >= pack[c]; c++)
			r -= pack[c];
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
		for (int k = 0; k < 5; k++)
			UG.screenDrawFrameEX(cu[CU_TABS], 10 + k * 135, 6, 130, 44, 5, k == cardMode ? k + 5 : k);
		UG.screenDrawFrame(m_ImgUI[BUILD_CLOSE], 750, 6, 40, pressed == 1101 ? 1 : 0);
		int line = cardMode == MODE_PACK ? drawPacks() : drawGrid(now);
		UG.screenDrawImage(m_ImgCardText[line], 238, 400);
		int[] have = { Status.m_Gold, Status.m_Money, Status.m_Friendship };
		for (int k = 0; k < have.length; k++) {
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
				if (i == dragCard)
					continue;
				c.x = c.t_drawX - 62;
				c.y = top + c.t_drawY;
				c.DrawCardScale(img, c.x, c.y, 1f);
			} else if (cardMode == MODE_DEPLOY) {
				if (c.DrawCardMugen(img, 0, top, now))
					deploy(i, c);
			} else if (cardMode == MODE_KYOKA) {
				if (c.DrawCardkyokaMugen(img, 0, top, now, base) && base < 0 && c.t_kyokaselect)
					base = i;
			} else if (c.DrawCardSeichouMugen(img, 0, top, now) && c.t_seichouselect) {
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
			if (p == 2 && !Status.firstPack || p == 3 && !Status.secondPack)
				UG.screenDrawImage(m_ImgCardUI[CU_NEW], x + 85, 60);
			Card c = priceCards[p];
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
			deal.MoveCard((int) Math.min(100, t / 4));
			if (t < 600) {
				deal.DrawCard(img[0], img, m_ImgIF[278]);
				if (t >= 400)
					deal.DrawCardWhite((int) ((t - 400) * 255 / 200));
				return;
			}
			if (!animDone) {
				US.playSound(18);
				c.setCurrentXY(deal.x, deal.y);
				animDone = true;
			}
			img[REWARD + 1] = img[74 + c.card_class];
			c.rewardCard(img, c.x + 1, c.y, 1f, 0);
			if (t < 800)
				c.DrawCardWhite((int) (255 - (t - 600) * 255 / 200));
		} else if (!animDone && anim == ANIM_SEICHOU) {
			c.DrawCardToMove(img, 1f, 400, 100, 13, true);
			animDone = true;
		} else if (!animDone && c.ExpUP()) {
			removeCards(feed);
			base = -1;
			for (int type : new int[] { 2, 6, 10 })
				c.DrawCardToMove(img, 1f, 400, 100, type);
			for (int i = 0; i < Status.Mission.length; i++)
				Status.Mission[i].CheckKoykaClear(KYOKA_COND, feed.size(), i);
			animDone = true;
		}
		if (anim != ANIM_PACK)
			c.DrawCardToMove(img, 1f, 400, 100);
		if (animDone)
			UG.screenDrawImage(m_ImgCardText[TXT_RESULT], 238, 300);
	}

	// ---------------------------------------------------------------- touch (UI thread)

	public void setTouchMoveEvent(int x, int y) {
	}

	public void setTouchDownEventSecond(int x, int y) {
		pressed = -1;
	}

	public void setpartnerID(String code) {
	}
}
