/*
 * Keeps the whole game state in static fields that every screen reads and writes, and builds the
 * fixed tables those screens index into: house types, building sites, land expansions, item icons,
 * cards, card packs, battle stages, ports, ships, trade routes and missions. setStatus must run
 * before anything reads these fields. It resets a new player's values, rebuilds the tile grid and
 * the empty house lists, and, when asked, loads the saved files and enables their writes through
 * save. SetMission fills Mission on its own because it needs string resources, and ShopSave later
 * replaces the shop prices. AddHouse keeps m_house and the draw-order list t_SortHouse in step,
 * while the bag helpers keep m_bag a list of distinct item ids whose counts live in m_item.
 */
package com.rentevo.theworld.global;

import android.app.Activity;
import android.content.Context;

import com.dalvivel.game.engine.UG;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The game's state, all static: the player row that MYTABLE keeps, the town map and its houses,
 * the bag, missions, cards, battle and trade progress, the shared input flags, and the data tables
 * the rest of the game reads. setStatus fills it with a new player's values.
 */
public class Status
{
	/**
	 * Every Usave*.save except UsaveShop's writes only while this is set. setStatus sets it, so
	 * nothing is saved before the player's files are loaded.
	 */
	public static boolean save;

	// player row of table "mytable" (MYTABLE)
	public static String  MYID = "";
	/**
	 * setStatus clears this for a new player; nothing in this class sets it true.
	 */
	public static boolean m_IntroClear;
	/**
	 * setStatus starts a player at 1000 m_Gold, 100 m_Tree and m_Level 1, with the rest at 0.
	 * gainExp raises m_Level to m_Exp/EXP_PER_LEVEL+1 whenever that is higher.
	 */
	public static int     m_Enviro, m_Popula, m_MaxPopula, m_Army, m_Gold, m_Tree, m_Level, m_Exp;
	/**
	 * setStatus puts maxshutsujinCardnum at 3 and UseCardnumber at 0; m_UseCardIndex always has
	 * five slots, whatever this number is.
	 */
	public static int     m_Friendship, m_kyokaStone, m_BattleStage, UseCardnumber, maxshutsujinCardnum;
	/**
	 * Four slots, replaced by a new zeroed array on every setStatus, so each equipment level
	 * starts at 0.
	 */
	public static int[]   equipment;
	public static int     battleExp, battleLevel;
	/**
	 * Starts full at 10 of 10, with no training time recorded.
	 */
	public static int     m_TrainingGauge, m_TrainingGaugeMax;
	public static long    m_TrainingTime;
	/**
	 * All three trade-center flags and both trade times are cleared by setStatus.
	 */
	public static boolean m_fixTradeCenter, m_fixTradestart, t_reduceTradeFixTime;
	public static long    TradeFixTime, TradeBuildStartTime;
	/**
	 * Size of m_tile in tiles: m_tile is indexed [column below m_tileW][row below m_tileH], and
	 * SetTile must run again after either value changes. tileExpand holds the sizes that later
	 * expansions set.
	 */
	public static int     m_tileH, m_tileW;
	/**
	 * setStatus leaves this as it is, so it survives a reset.
	 */
	public static boolean GameVillive;
	/**
	 * True both when the class loads and after every setStatus.
	 */
	public static boolean FirstKyoka = true;
	public static boolean gmusic = true;
	public static boolean firstPack, secondPack;
	/**
	 * Stars the server holds for the player; not part of mytable.
	 */
	public static int     m_Money;

	// town map and houses
	public static Tile[][]           m_tile;
	/**
	 * Grows only through AddHouse in this class. A house's index here is what t_SortHouse entries
	 * hold in x, so reordering or removing entries would leave the draw order pointing at the
	 * wrong houses.
	 */
	public static House[]            m_house;
	/**
	 * One entry per house: x indexes m_house and y is the screen y that orders drawing.
	 */
	public static Point[]            t_SortHouse;
	/**
	 * Indexed by house type, 0 to 37, as laid out in setHouseTable.
	 */
	public static HouseInformation[] houseIF;
	/**
	 * Building-site sheet per footprint: {sizex, sizey, frame w, frame h, frames per row,
	 * m_ImgIF slot, x and y of the frame from the anchor tile}.
	 */
	public static int[][]            m_buildmode;
	/**
	 * One row per land expansion: {m_tileW and m_tileH after it, price in stars, price in gold}.
	 * Even rows are sold for gold and odd rows for stars.
	 */
	public static int[][]            tileExpand;

	// bag
	public static int[]   m_item;
	/**
	 * Distinct item ids, in the order they were first added; each id's count sits in m_item[id].
	 */
	public static int[]   m_bag;
	/**
	 * Per item id: [2] is its icon frame in the 68x68 item sheet, the only column read (trade value
	 * and weight come from its House.ItemList row, through Game.tradeItem).
	 */
	public static int[][] itemstatus;

	/**
	 * Null until SetMission runs; setStatus does not build it.
	 */
	public static mission[] Mission;

	// cards
	public static Card[]    m_myCard;
	/**
	 * Per pack: columns 0 to 5 the chance in percent of each card class, 6 the gold price, 7 the
	 * star price, 8 the friendship price, 9 the number of cards.
	 */
	public static int[][]   m_CardPack;
	/**
	 * Deploy slots, each the m_myCard index of a deployed card or -1 when free.
	 */
	public static int[]     m_UseCardIndex;
	/**
	 * The card catalogue, one list per class in the order of the picture sheets: {def, att, spd,
	 * cost} per card, in the order of Card's constructor.
	 */
	public static int[][]   BattleNormalCard, battleMagicCard, battleRareCard,
							battleEpicCard, battleUniqCard, battleLegendCard;
	/**
	 * One flag per deploy slot in battle.
	 */
	public static boolean[] m_enableBattlecard;

	// battle
	public static boolean     BattleMode;
	/**
	 * Not reset by setStatus.
	 */
	public static int         m_BattleMapDepth;
	/**
	 * Not reset by setStatus, so they keep their last values across a reset.
	 */
	public static int         battleX, battleY;
	/**
	 * Per stage: {area, best score}; the score stays 0 until the stage is cleared.
	 */
	public static int[][]     m_battleStages;
	/**
	 * One flag per area; with 100 stages of ten each, m_battleStages names areas 0 to 9.
	 */
	public static boolean[]   battleAreaClear;
	/**
	 * Emptied by setStatus.
	 */
	public static EnemyInfo[] m_Vs_EnemyInfo;

	// trade
	public static Port[]  m_port;
	/**
	 * Eight ship designs, built in setTradeTable.
	 */
	public static Ship[]  m_ShipList;
	/**
	 * Per trade route: column 0 the trip in minutes, 2 the pirate chance in percent, 8 the number of
	 * pirate slots (at most 7). The other columns are not read.
	 */
	public static int[][] TradeState;
	/**
	 * Reset to false by setStatus.
	 */
	public static boolean m_FirstTrade;

	// input and screen state
	public static final int mode_NormalMode = 0;
	/**
	 * The values GameMode takes; setStatus does not reset GameMode.
	 */
	public static final int mode_EditMode   = 1;
	public static int     GameMode = mode_NormalMode;
	/**
	 * Index into t_SortHouse, -1 for none.
	 */
	public static int     SelectHousenum = -1;
	/**
	 * Shared touch and selection flags, none of which setStatus resets.
	 */
	public static boolean SelectHouse, EnableMoving, ScrollMove, MenuTouchEnable, ViewMove;
	/**
	 * Starts true, so touches are taken from the moment the class loads.
	 */
	public static boolean touchEnable = true;
	public static boolean m_blackPopUp, m_MenuPopUp, m_lackMessage;
	public static int     m_lackselector;
	/**
	 * SetButtonReset sets TC_END on every finger release.
	 */
	public static boolean m_End, TC_END, TC_Shop, m_Remove, t_houseRemove, setSort;
	/**
	 * Times of the last touch down and release, paired with the fling speeds below.
	 */
	public static long    TouchDownTime, TouchEndTime;
	public static float   velocitX, velocitY;

	/**
	 * Camera move that setViewMove asks for: target world point, zoom and start time. Game moves
	 * the camera while ViewMove is set and clears it.
	 */
	public static int     ViewMoveX, ViewMoveY;
	public static float   ViewMoveZoom;
	public static long    ViewMoveTime;

	/**
	 * Floating numbers for the HUD, each {kind, amount, time}. Game draws and removes them.
	 */
	public static final int effect_gold = 0;
	/**
	 * Effect kinds, stored as the first long of an m_Effect entry.
	 */
	public static final int effect_tree = 1;
	public static final int effect_star = 2;
	public static final int effect_army = 3;
	/**
	 * addEffect appends entries in time order, so the oldest always comes first.
	 */
	public static ArrayList<long[]> m_Effect = new ArrayList<long[]>();

	/**
	 * Screen position of tile [0][0], the map's top corner. Column x runs down to the right and
	 * row y down to the left, half a 44x26 tile a step, so the 20x20 map of a new player is centred
	 * on (-282,-107), where MainGame first points the camera.
	 */
	private static final int TILE_X = -304;
	/**
	 * Worked example of SetTile's formula: tile [1][0] sits at (-282,-354), tile [0][1] at
	 * (-326,-354), and tile [19][19] at (-304,127).
	 */
	private static final int TILE_Y = -367;

	/*
	 * m_ImgIF slots named by houseIF[t].imageindex and m_buildmode[k][5], with the drawable Game
	 * loads there and its frames (w x h, per row x rows). The size in a drawable's name is not
	 * read; the frames here decide.
	 *   280 house_01_2x2     220x260, 1x1   type 0
	 *   281 house_02_5x4     220x260, 1x1   type 1
	 *   282 house_03_5x5     220x260, 1x1   type 2
	 *   283 house_04_6x6     220x260, 1x1   type 3
	 *   284 house_05_8x8     220x260, 1x1   type 4
	 *   285 house_06_9x9     220x260, 1x1   type 5
	 *   286 house_07_3x3     308x364, 1x1   type 6
	 *   287 house_08_4x4     308x364, 1x1   type 7
	 *   288 house_09_5x5     308x364, 1x1   type 8
	 *   289 house_10_6x6     308x364, 1x1   type 9
	 *   290 armyhouse_01     308x364, 2x1   types 10, 11
	 *   291 house_trade      264x312, 2x1   types 12, 24
	 *   292 house_13_2x2      88x104, 5x1   types 13, 16, 32, 34, 36
	 *   293 house_13_5x5     220x260, 3x1   types 14, 17, 20
	 *   294 house            352x416, 1x1   type 15
	 *   295 house_13_4x4     198x234, 4x1   types 18, 19, 21, 22
	 *   296 tradecenter      396x468, 1x1   type 23
	 *   297 house_15_1x1      44x52,  3x1   types 25, 26, 27
	 *   298 house_16_1x1      44x52,  3x1   types 28, 29, 30
	 *   299 house_17_1x1      44x52,  2x1   types 31, 33
	 *   300 house_13_3x3     132x156, 2x1   types 35, 37
	 *   320 house_build_5x4  198x234, 2x1   building site 4x5
	 *   321 house_build_5x5  220x260, 2x1   building site 5x5
	 *   322 house_build_6_6  264x312, 2x1   building site 6x6
	 *   323 house_build_7x7  308x364, 2x1   building site 7x7
	 *   324 house_build_8_8  352x416, 2x1   building site 8x8
	 *   325 house_build_9x9  396x468, 2x1   building site 9x9
	 */

	/**
	 * Rebuilds m_tile as m_tileW columns by m_tileH rows, every tile buildable and drawn with
	 * frame 0. Houses mark their footprints afterwards (HOUSETABLE.Load, House.setBuild).
	 */
	public static void SetTile()
	{
		// A new array every call, so any footprint marks on the old tiles are lost; houses must
		// mark theirs again afterwards.
		m_tile = new Tile[m_tileW][m_tileH];
		for(int i=0;i<m_tileW;i++)
		{
			// Screen x moves 22 right per column and 22 left per row, while y moves 13 down for
			// either, which gives the 44x26 diamond grid.
			for(int j=0;j<m_tileH;j++)
				m_tile[i][j] = new Tile(new Point(TILE_X+(i-j)*22,TILE_Y+(i+j)*13),0,true);
		}
	}

	/**
	 * Appends the house itself, not a copy, and its draw-order entry, then re-sorts. The y rule is
	 * HOUSETABLE.Load's: types from 24 on and types 13 and 16 are drawn 31 pixels higher.
	 */
	public static void AddHouse(House house)
	{
		// Stores the caller's House object itself, so later changes the caller makes to it show up
		// here.
		House[] temphouse = new House[m_house.length+1];
		for(int i=0;i<m_house.length;i++)
			temphouse[i] = m_house[i];
		temphouse[m_house.length] = house;
		m_house = temphouse;

		Point[] tempsort = new Point[t_SortHouse.length+1];
		for(int i=0;i<t_SortHouse.length;i++)
			tempsort[i] = t_SortHouse[i];
		// m_house has already been replaced, so m_house.length-1 is the new house's own index.
		tempsort[t_SortHouse.length] = new Point(m_house.length-1,sortY(house));
		t_SortHouse = tempsort;
		// The whole array is re-sorted on every add, so the new house takes its drawing place at
		// once.
		sort(t_SortHouse);
	}

	/**
	 * The drawing-order y of a house, HOUSETABLE.Load's rule: its tile's y, 31 higher for types
	 * from 24 on and for types 13 and 16.
	 */
	public static int sortY(House house)
	{
		// The house's m_PosiTile must lie inside m_tile, or this throws.
		int y = m_tile[house.m_PosiTile.x][house.m_PosiTile.y].y;
		// Type 12 gives false inside the brackets' negation and keeps the tile y; type 13, type 16
		// and any type from 24 on, such as 30, are drawn 31 higher.
		if(!(house.m_HouseType < 24 && house.m_HouseType != 13 && house.m_HouseType != 16))
			y -= 31;
		return y;
	}

	/**
	 * Sorts in place by y, top of the screen first. Equal y keep their order.
	 */
	public static void sort(Point[] points)
	{
		// The order comes from Point.compareTo, applied to the draw-order entries in place.
		Arrays.sort(points,new Comparator<Point>()
		{
			public int compare(Point a,Point b)
			{
				return a.compareTo(b);
			}
		});
	}

	/**
	 * Gives every field a new player's values and builds every table, then, when load is set,
	 * reads the player's files and turns saving on. Mission is left to SetMission and its saved
	 * states come in through UsaveMission. GameVillive and MYID are kept: MainGame sets them just
	 * before register and registerLive, which call this, and saves them right after.
	 */
	public static void setStatus(Context ctx, boolean load)
	{
		// With load false, save stays false, so none of the saving files except UsaveShop's write
		// until a later setStatus(ctx,true).
		save = load;

		m_IntroClear = false;
		m_Enviro = 0;
		m_Popula = 0;
		m_MaxPopula = 0;
		m_Army = 0;
		// A new player's starting resources.
		m_Gold = 1000;
		m_Tree = 100;
		m_Level = 1;
		m_Exp = 0;
		m_Friendship = 0;
		m_kyokaStone = 0;
		m_BattleStage = 0;
		UseCardnumber = 0;
		// Three of the five deploy slots at the start.
		maxshutsujinCardnum = 3;
		equipment = new int[4];
		battleExp = 0;
		battleLevel = 1;
		m_TrainingGauge = 10;
		m_TrainingGaugeMax = 10;
		m_TrainingTime = 0;
		m_fixTradeCenter = false;
		m_fixTradestart = false;
		t_reduceTradeFixTime = false;
		TradeFixTime = 0;
		TradeBuildStartTime = 0;
		// Both flags go back to their class-load values.
		FirstKyoka = true;
		gmusic = true;
		firstPack = false;
		secondPack = false;
		m_Money = 0;

		// A new player starts on a 20x20 map; tileExpand[0] takes it to 22x22.
		m_tileW = 20;
		m_tileH = 20;
		// Must come after the size is set and before any house marks its footprint.
		SetTile();
		// Empty house lists, with no selection, so SelectHousenum cannot point at a house from
		// before the reset.
		m_house = new House[0];
		t_SortHouse = new Point[0];
		SelectHousenum = -1;

		// Rebuilding houseIF puts every cash and money back to the table price until
		// UsaveShop.load or ShopSave overrides it.
		setHouseTable();
		// Each row adds 2 tiles to both sides: row 0 gives 22x22 for 1000 gold, row 1 gives 24x24
		// for 10 stars, and row 11 gives 44x44 for 60 stars.
		tileExpand = new int[][]{
				{22,22,0,1000},{24,24,10,0},{26,26,0,2000},{28,28,20,0},
				{30,30,0,3000},{32,32,30,0},{34,34,0,4000},{36,36,40,0},
				{38,38,0,5000},{40,40,50,0},{42,42,0,6000},{44,44,60,0}};

		// One count per item id, 0 to 51, all zero for a new player.
		m_item = new int[52];
		m_bag = new int[0];
		// ids: vegetables 0-8, potions 9-17, metals 18-22, grain 23-26, fruit 27-34, energy 36-43,
		// energy bolts 44-51; 35 is no item. [id][2] is the item's frame in the icon sheet, the only
		// column read: the frame House's harvest marker draws (ids 0-26 their own, fruit 30-37,
		// energy 50-65). An item's trade value and weight are its House.ItemList row (Game.tradeItem).
		itemstatus = new int[52][3];
		// Worked examples: id 5 maps to frame 5, id 27 to frame 30, id 35 to frame 38 and id 51 to
		// frame 65.
		for(int i=0;i<itemstatus.length;i++)
			itemstatus[i][2] = i < 27 ? i : i < 36 ? i + 3 : i + 14;

		// Also empties m_myCard and frees every deploy slot before UsaveCard.load refills them.
		setCardTable();

		// Stage i belongs to area i/10: stages 0 to 9 are area 0 and stage 99 is area 9, one area
		// for each battleAreaClear flag.
		m_battleStages = new int[100][2];
		for(int i=0;i<m_battleStages.length;i++)
			m_battleStages[i][0] = i/10;
		battleAreaClear = new boolean[10];
		m_Vs_EnemyInfo = new EnemyInfo[0];

		// Ports, ship designs and trade routes; m_FirstTrade is reset next.
		setTradeTable();
		m_FirstTrade = false;

		if(load)
		{
			// The load order matters: the deploy-slot loop below reads the m_myCard that
			// UsaveCard.load fills, so cards must load first.
			UsaveMission.load(ctx);
			UsaveBag.load(ctx);
			// Then the slots are rebuilt. For example, if the cards at indices 2 and 7 have
			// CardUse set, the slots become {2,7,-1,-1,-1}. Any CardUse card beyond the fifth gets
			// no slot, and unfilled slots stay -1.
			UsaveCard.load(ctx);
			// the deploy slots are not saved: they follow the cards' CardUse, in collection order
			for(int i=0,k=0;i<m_myCard.length && k<m_UseCardIndex.length;i++)
				if(m_myCard[i].CardUse)
					m_UseCardIndex[k++] = i;
			// Battle and trade progress load after the tables they write into have been rebuilt
			// above.
			UsaveBattle.load(ctx);
			UsaveTrade.load(ctx);
			// Shop files 0 to 7, the same numbering ShopSave uses for groups TW1 to TW8.
			for(int i=0;i<8;i++)
				UsaveShop.load(ctx,i);
		}
	}

	/**
	 * Builds one house type. cash, the star price UsaveShop refreshes, starts equal to money, the
	 * star price House charges, and ShopSave copies it there; level and mult are 1. The frame covers a footprint of sx by sy
	 * tiles: as wide as its diamond, twice as high, its bottom corner on the diamond's bottom
	 * corner. col and index pick the frame in the sheet at m_ImgIF[image].
	 */
	private static HouseInformation setHouse(int popula,int gold,int tree,int envi,int exp,int army_time,int army_plus,
			int time,int money,int sx,int sy,int col,int index,int image)
	{
		// For a 5x5 footprint the frame is 220x260, drawn at x -88 and y -130 from the anchor. A
		// 4x5 footprint gives 198x234 at -88, -117. Both match the m_buildmode rows of the same
		// size.
		return new HouseInformation(popula,gold,tree,envi,exp,army_time,army_plus,time,money,money,1,1,sx,sy,
				(sx+sy)*22,(sx+sy)*26,col,index,image,-(sy-1)*22,-(sx+sy)*13);
	}

	/**
	 * Types 0-5 make gold and 6-11 soldiers, army_plus each army_time minutes; 12-24 make goods
	 * and cost wood; 25 and up are decorations that raise the environment. Types 13, 16 and 25 up
	 * are finished when placed, so their time is 0. Gold prices are on the types UsaveShop sets
	 * .gold for, star prices (money) on those it sets .cash for.
	 */
	private static void setHouseTable()
	{
		// Row t is house type t. For example, type 0 costs 100 gold and type 1 costs 10 stars; a
		// row with both at 0, such as 13's wood-only price, costs only what its tree column asks.
		houseIF = new HouseInformation[]{
				//       Popula gold tree envi exp army_time army_plus time money sx sy col index image
				setHouse(5,  100, 0,   1,  5,  1,   20,   1,   0,  5, 5, 1, 0, 280),
				setHouse(10, 0,   0,   2,  10, 5,   100,  5,   10, 5, 5, 1, 0, 281),
				setHouse(15, 200, 0,   3,  15, 10,  200,  10,  0,  5, 5, 1, 0, 282),
				setHouse(20, 300, 0,   4,  20, 30,  500,  30,  0,  5, 5, 1, 0, 283),
				setHouse(30, 0,   0,   5,  30, 60,  1000, 60,  20, 5, 5, 1, 0, 284),
				setHouse(40, 0,   0,   6,  40, 120, 2000, 120, 30, 5, 5, 1, 0, 285),
				setHouse(2,  150, 0,   2,  5,  5,   5,    2,   0,  7, 7, 1, 0, 286),
				setHouse(3,  0,   0,   3,  10, 10,  10,   5,   15, 7, 7, 1, 0, 287),
				setHouse(4,  250, 0,   4,  15, 20,  20,   10,  0,  7, 7, 1, 0, 288),
				setHouse(5,  350, 0,   5,  20, 30,  30,   20,  0,  7, 7, 1, 0, 289),
				setHouse(6,  0,   0,   6,  30, 60,  50,   40,  25, 7, 7, 2, 0, 290),
				setHouse(8,  0,   0,   7,  40, 120, 80,   60,  35, 7, 7, 2, 1, 290),
				setHouse(1,  100, 0,   1,  0,  0,   0,    2,   0,  6, 6, 2, 0, 291),
				setHouse(1,  150, 10,  1,  0,  0,   0,    0,   0,  2, 2, 5, 0, 292),
				setHouse(1,  200, 20,  2,  0,  0,   0,    5,   0,  5, 5, 3, 0, 293),
				setHouse(2,  250, 30,  2,  0,  0,   0,    10,  0,  8, 8, 1, 0, 294),
				setHouse(1,  300, 30,  2,  0,  0,   0,    0,   0,  2, 2, 5, 1, 292),
				setHouse(2,  350, 40,  3,  0,  0,   0,    10,  0,  5, 5, 3, 1, 293),
				setHouse(2,  400, 50,  3,  0,  0,   0,    15,  0,  4, 5, 4, 0, 295),
				setHouse(2,  450, 50,  3,  0,  0,   0,    15,  0,  4, 5, 4, 1, 295),
				setHouse(2,  500, 60,  4,  0,  0,   0,    20,  0,  5, 5, 3, 2, 293),
				setHouse(3,  550, 70,  4,  0,  0,   0,    20,  0,  4, 5, 4, 2, 295),
				setHouse(3,  600, 80,  4,  0,  0,   0,    30,  0,  4, 5, 4, 3, 295),
				setHouse(3,  650, 100, 5,  0,  0,   0,    60,  0,  9, 9, 1, 0, 296),
				setHouse(1,  700, 20,  1,  0,  0,   0,    5,   0,  6, 6, 2, 1, 291),
				setHouse(0,  100, 0,   2,  0,  0,   0,    0,   0,  1, 1, 3, 0, 297),
				setHouse(0,  200, 0,   3,  0,  0,   0,    0,   0,  1, 1, 3, 1, 297),
				setHouse(0,  300, 0,   4,  0,  0,   0,    0,   0,  1, 1, 3, 2, 297),
				setHouse(0,  400, 0,   5,  0,  0,   0,    0,   0,  1, 1, 3, 0, 298),
				setHouse(0,  0,   0,   6,  0,  0,   0,    0,   10, 1, 1, 3, 1, 298),
				setHouse(0,  0,   0,   7,  0,  0,   0,    0,   20, 1, 1, 3, 2, 298),
				setHouse(0,  0,   0,   8,  0,  0,   0,    0,   30, 1, 1, 2, 0, 299),
				setHouse(0,  0,   0,   10, 0,  0,   0,    0,   40, 2, 2, 5, 2, 292),
				setHouse(0,  0,   0,   9,  0,  0,   0,    0,   50, 1, 1, 2, 1, 299),
				setHouse(0,  0,   0,   12, 0,  0,   0,    0,   60, 2, 2, 5, 3, 292),
				setHouse(0,  0,   0,   15, 0,  0,   0,    0,   70, 3, 3, 2, 0, 300),
				setHouse(0,  500, 0,   10, 0,  0,   0,    0,   0,  2, 2, 5, 4, 292),
				setHouse(0,  800, 0,   15, 0,  0,   0,    0,   0,  3, 3, 2, 1, 300)};

		// one building site per footprint of types 0-24 that are built over time; same frame as
		// the house
		m_buildmode = new int[][]{
				{4,5,198,234,2,320,-88,-117},
				{5,5,220,260,2,321,-88,-130},
				{6,6,264,312,2,322,-110,-156},
				{7,7,308,364,2,323,-132,-182},
				{8,8,352,416,2,324,-154,-208},
				{9,9,396,468,2,325,-176,-234}};
	}

	/**
	 * List lengths follow the rows of Card.Attribute.
	 */
	private static void setCardTable()
	{
		// Each row is {def, att, spd, cost}. Costs run from 1 or 2 for normal cards up to 8 for
		// legendary ones, so three legendary cards cost 24 against the 15 getTotalCost gives at
		// battle level 1.
		BattleNormalCard = new int[][]{
				{10,12,8,1},{12,10,9,1},{9,11,12,1},{14,9,8,1},{11,13,10,2},{13,12,11,2},{10,14,12,2},{15,13,9,2}};
		battleMagicCard = new int[][]{
				{18,22,20,2},{20,20,19,2},{22,18,21,2},{19,23,18,2},{21,21,22,2},{24,19,20,2},{20,24,21,3},{23,22,19,3},
				{25,21,22,3},{22,25,20,3},{24,23,23,3},{26,22,21,3},{23,26,22,3},{27,24,23,3},{25,27,24,3},{28,26,25,3}};
		battleRareCard = new int[][]{
				{35,40,38,4},{38,37,40,4},{40,39,36,4},{37,42,39,4},{42,38,41,4},{39,43,40,4},{44,41,42,4}};
		battleEpicCard = new int[][]{
				{55,60,58,5},{58,57,60,5},{60,59,56,5},{57,62,59,5},{62,58,61,5},{59,63,60,5},{64,61,62,5}};
		battleUniqCard = new int[][]{
				{75,80,78,6},{78,77,80,6},{80,79,76,6},{77,82,79,6},{82,78,81,6},{79,83,80,6},{84,81,82,6}};
		battleLegendCard = new int[][]{
				{100,105,102,8},{103,101,106,8},{106,104,100,8},{101,108,103,8},{108,102,105,8},{104,109,104,8},{110,107,108,8}};

		// A new player owns no cards.
		m_myCard = new Card[0];
		// The six chances in each row add up to 100. Pack 0 costs 500 friendship and pack 3 costs
		// 20 stars, with legendary odds of 0 and 2 percent.
		m_CardPack = new int[][]{
				{70,20,7,2,1,0,0,0,500,1},
				{50,30,12,5,2,1,1000,0,0,1},
				{30,35,20,10,4,1,0,10,0,1},
				{10,30,30,20,8,2,0,20,0,1}};
		// Five deploy slots, all free; the load step and card screens fill them with m_myCard
		// indices.
		m_UseCardIndex = new int[]{-1,-1,-1,-1,-1};
		m_enableBattlecard = new boolean[5];
	}

	/**
	 * Port and ship build times are in minutes. Port 0 is free, ports 1-2 cost gold and 3-4 stars;
	 * even ship designs cost gold and odd ones stars.
	 */
	private static void setTradeTable()
	{
		m_port = new Port[]{
				new Port(1,5,0,0),
				new Port(2,30,1000,0),
				new Port(3,60,2000,0),
				new Port(4,120,0,20),
				new Port(5,180,0,40)};
		m_ShipList = new Ship[]{
				new Ship(500,100,0,5,0,1),
				new Ship(0,150,5,10,1,2),
				new Ship(1000,200,0,20,2,3),
				new Ship(0,250,10,30,3,4),
				new Ship(2000,300,0,60,4,5),
				new Ship(0,400,20,90,5,6),
				new Ship(4000,500,0,120,6,7),
				new Ship(0,600,40,180,7,8)};
		// Route 0 takes 5 minutes with a 10 percent pirate chance and 1 slot; route 11 takes 480
		// minutes with 65 percent and the maximum of 7 slots.
		TradeState = new int[][]{
				{5,0,10,0,0,0,0,0,1},
				{10,0,15,0,0,0,0,0,1},
				{15,0,20,0,0,0,0,0,2},
				{30,0,25,0,0,0,0,0,2},
				{45,0,30,0,0,0,0,0,3},
				{60,0,35,0,0,0,0,0,3},
				{90,0,40,0,0,0,0,0,4},
				{120,0,45,0,0,0,0,0,4},
				{180,0,50,0,0,0,0,0,5},
				{240,0,55,0,0,0,0,0,5},
				{360,0,60,0,0,0,0,0,6},
				{480,0,65,0,0,0,0,0,7}};
	}

	/**
	 * Names the activity after the game.
	 */
	public static void setTitle(Context ctx)
	{
		// Only an Activity has a window title, so for any other Context this does nothing.
		if(ctx instanceof Activity)
			((Activity)ctx).setTitle(R.string.title_activity_theworldtwo);
	}

	/**
	 * Builds the 61 missions. Only Mission[0] starts open; the first build opens Mission[1] and
	 * the first gold harvest Mission[11] (House). Claiming a mission opens the ones listed in its
	 * MissionStartnum. Every repeating mission has no followers, so it reopens at once, except 14,
	 * 15 and 16, which mission.MissionClear closes for good. The clear conditions are the numbers
	 * House passes to mission.CheckClear: 0 a gold house finished, 1 a build finished with stars,
	 * 2 soldiers collected, 4 an army house finished, 5 a decoration of type 25-29 placed, 19, 20,
	 * 28, 40, 41, 29, 31, 32, 33, 35, 36, 37, 38 a building of type 13, 12, 14, 15, 16, 17, 18, 19,
	 * 20, 21, 22, 23, 24 finished, and the harvests 43 (Mission[56]), 21 (33), 45 (58), 42 (55),
	 * 30 (43), 34 (47), 39 (52). Game passes 47 for a stage battle won (Mission[59]) and 46 with
	 * the number of cards fed to a reinforcement (Mission[60], CheckKyokaClear); the army house's
	 * mission opens both. The sort is the mission's kind: 0 building, 1 harvest, 2 army,
	 * 3 stars and decorations.
	 */
	public static void SetMission(Context ctx)
	{
		// The five help strings are read once and shared by every mission that shows them;
		// missions 59 and 60 read how6 and how7 inline.
		String how1 = ctx.getString(R.string.how1);
		String how2 = ctx.getString(R.string.how2);
		String how3 = ctx.getString(R.string.how3);
		String how4 = ctx.getString(R.string.how4);
		String how5 = ctx.getString(R.string.how5);

		// A mission's index is its place in this array, and MissionStartnum holds such indices,
		// with {-1} meaning none. For example, Mission[0] opens when the game starts, clears on
		// condition 0 after 1 time, pays 100 gold and 10 exp, and opens Mission[2], [3] and [4].
		Mission = new mission[]{
				//          sort state mugen  text                                            MaxClear gold exp  MissionStartnum          clear ShowClearNum next how
				new mission(0, 1, false, new String[]{ctx.getString(R.string.mission1)},  1,   100,  10,  new int[]{2,3,4},       0,  false, -1, how1),
				new mission(3, 0, false, new String[]{ctx.getString(R.string.mission2)},  1,   100,  10,  new int[]{21},          1,  false, -1, how2),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission3)},  1,   150,  15,  new int[]{5,15,56},     20, false, -1, how1),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission4)},  1,   150,  15,  new int[]{6,9,59,60},   4,  false, -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission5)},  1,   150,  15,  new int[]{7,29,33},     19, false, -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission6)},  1,   200,  20,  new int[]{8,58},        28, false, -1, how1),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission7)},  1,   100,  10,  new int[]{13},          2,  false, -1, how3),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission8)},  1,   200,  20,  new int[]{10,40},       40, false, -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission9)},  1,   250,  25,  new int[]{12,55},       41, false, -1, how1),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission10)}, 2,   300,  30,  new int[]{23,37},       4,  true,  -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission11)}, 1,   250,  25,  new int[]{52},          38, false, -1, how1),
				new mission(3, 0, false, new String[]{ctx.getString(R.string.mission12)}, 1,   100,  10,  new int[]{16,28},       5,  false, -1, how5),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission13)}, 1,   300,  30,  new int[]{17,18,43},    29, false, -1, how1),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission14)}, 5,   300,  30,  new int[]{14,30},       2,  true,  -1, how3),
				new mission(2, 0, true,  new String[]{ctx.getString(R.string.mission15)}, 10,  500,  50,  new int[]{-1},          2,  true,  -1, how3),
				new mission(0, 0, true,  new String[]{ctx.getString(R.string.mission16)}, 3,   500,  50,  new int[]{-1},          0,  true,  -1, how1),
				new mission(3, 0, true,  new String[]{ctx.getString(R.string.mission17)}, 3,   300,  30,  new int[]{-1},          5,  true,  -1, how5),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission18)}, 1,   300,  30,  new int[]{19},          31, false, -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission19)}, 1,   350,  35,  new int[]{47},          33, false, -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission20)}, 1,   350,  35,  new int[]{20},          32, false, -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission21)}, 1,   400,  40,  new int[]{22},          35, false, -1, how1),
				new mission(3, 0, true,  new String[]{ctx.getString(R.string.mission22)}, 3,   300,  30,  new int[]{-1},          1,  true,  -1, how2),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission23)}, 1,   450,  45,  new int[]{24},          36, false, -1, how1),
				new mission(2, 0, true,  new String[]{ctx.getString(R.string.mission24)}, 10,  300,  30,  new int[]{-1},          2,  true,  -1, how3),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission25)}, 1,   500,  50,  new int[]{25,38},       37, false, -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission26)}, 5,   800,  80,  new int[]{26},          0,  true,  -1, how1),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission27)}, 3,   800,  80,  new int[]{27},          4,  true,  -1, how1),
				new mission(3, 0, false, new String[]{ctx.getString(R.string.mission28)}, 10,  800,  80,  new int[]{-1},          5,  true,  -1, how5),
				new mission(3, 0, true,  new String[]{ctx.getString(R.string.mission29)}, 5,   200,  20,  new int[]{-1},          5,  true,  -1, how5),
				new mission(0, 0, true,  new String[]{ctx.getString(R.string.mission30)}, 1,   100,  10,  new int[]{-1},          19, false, -1, how1),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission31)}, 30,  600,  60,  new int[]{49},          2,  true,  -1, how3),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission32)}, 2,   400,  40,  new int[]{32},          20, true,  -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission33)}, 3,   400,  40,  new int[]{34},          19, true,  -1, how1),
				new mission(1, 0, true,  new String[]{ctx.getString(R.string.mission34)}, 3,   200,  20,  new int[]{-1},          21, true,  -1, how4),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission35)}, 2,   500,  50,  new int[]{35},          28, true,  -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission36)}, 2,   500,  50,  new int[]{36},          38, true,  -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission37)}, 2,   600,  60,  new int[]{41},          29, true,  -1, how1),
				new mission(2, 0, true,  new String[]{ctx.getString(R.string.mission38)}, 1,   300,  30,  new int[]{-1},          4,  false, -1, how1),
				new mission(0, 0, true,  new String[]{ctx.getString(R.string.mission39)}, 1,   200,  20,  new int[]{-1},          0,  false, -1, how1),
				new mission(0, 0, true,  new String[]{ctx.getString(R.string.mission40)}, 1,   200,  20,  new int[]{-1},          20, false, -1, how1),
				new mission(0, 0, true,  new String[]{ctx.getString(R.string.mission41)}, 1,   200,  20,  new int[]{-1},          40, false, -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission42)}, 2,   600,  60,  new int[]{42},          31, true,  -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission43)}, 2,   600,  60,  new int[]{44},          32, true,  -1, how1),
				new mission(1, 0, false, new String[]{ctx.getString(R.string.mission44)}, 1,   200,  20,  new int[]{-1},          30, false, -1, how4),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission45)}, 2,   700,  70,  new int[]{45},          33, true,  -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission46)}, 2,   700,  70,  new int[]{46},          35, true,  -1, how1),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission47)}, 2,   800,  80,  new int[]{48},          36, true,  -1, how1),
				new mission(1, 0, false, new String[]{ctx.getString(R.string.mission48)}, 1,   250,  25,  new int[]{-1},          34, false, -1, how4),
				new mission(0, 0, false, new String[]{ctx.getString(R.string.mission49)}, 1,   1000, 100, new int[]{50},          37, false, -1, how1),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission50)}, 50,  1000, 100, new int[]{51},          2,  true,  -1, how3),
				new mission(3, 0, false, new String[]{ctx.getString(R.string.mission51)}, 20,  1000, 100, new int[]{53},          5,  true,  -1, how5),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission52)}, 100, 2000, 200, new int[]{54},          2,  true,  -1, how3),
				new mission(1, 0, true,  new String[]{ctx.getString(R.string.mission53)}, 3,   200,  20,  new int[]{-1},          39, true,  -1, how4),
				new mission(3, 0, false, new String[]{ctx.getString(R.string.mission54)}, 30,  1500, 150, new int[]{57},          5,  true,  -1, how5),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission55)}, 200, 3000, 300, new int[]{-1},          2,  true,  -1, how3),
				new mission(1, 0, true,  new String[]{ctx.getString(R.string.mission56)}, 3,   200,  20,  new int[]{-1},          42, true,  -1, how4),
				new mission(1, 0, false, new String[]{ctx.getString(R.string.mission57)}, 1,   100,  10,  new int[]{31,39},       43, false, -1, how4),
				new mission(3, 0, false, new String[]{ctx.getString(R.string.mission58)}, 10,  1000, 100, new int[]{-1},          1,  true,  -1, how2),
				new mission(1, 0, false, new String[]{ctx.getString(R.string.mission59)}, 1,   150,  15,  new int[]{-1},          45, false, -1, how4),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission60)}, 3,   500,  50,  new int[]{-1},          47, true,  -1, ctx.getString(R.string.how6)),
				new mission(2, 0, false, new String[]{ctx.getString(R.string.mission61)}, 3,   500,  50,  new int[]{-1},          46, true,  -1, ctx.getString(R.string.how7))};
	}

	/**
	 * Runs on every finger release, so the exit dialog's buttons show unpressed again.
	 */
	public static void SetButtonReset()
	{
		// Only sets the flag; clearing it is left to whatever draws the exit dialog.
		TC_END = true;
	}

	/**
	 * shopData is mos.jsp's line: the eight groups of TW1.sav to TW8.sav joined with '&', the
	 * values in a group with ','. "NO" (no login) and "No" (no answer) bring no prices, and then
	 * only the files kept from before are applied. The star prices UsaveShop puts in houseIF's
	 * cash become money, the price House charges.
	 */
	public static void ShopSave(String shopData)
	{
		// equalsIgnoreCase lets one test cover both "NO" and "No". shopData must not be null.
		if(!shopData.equalsIgnoreCase("no"))
		{
			// Group i goes to shop file i. A line with fewer than eight groups saves only those,
			// and a line with more would pass indices of 8 and above to UsaveShop.save.
			String[] group = shopData.split("&");
			for(int i=0;i<group.length;i++)
				UsaveShop.save(UG.gContext,i,group[i]);
		}
		// Loads all eight files whether or not anything was saved just now, so previously kept
		// prices still apply.
		for(int i=0;i<8;i++)
			UsaveShop.load(UG.gContext,i);
		// Every type's money is overwritten; types whose cash UsaveShop left alone keep their
		// table price, because setHouse starts cash equal to money.
		for(int i=0;i<houseIF.length;i++)
			houseIF[i].money = houseIF[i].cash;
	}

	/**
	 * Puts an item id in the bag once; its count in m_item is the caller's.
	 */
	public static void addBag(int itemId)
	{
		// A linear scan, so adding an id that is already present leaves m_bag unchanged.
		for(int i=0;i<m_bag.length;i++)
		{
			if(m_bag[i]==itemId)
				return;
		}
		int[] temp = new int[m_bag.length+1];
		for(int i=0;i<m_bag.length;i++)
			temp[i] = m_bag[i];
		temp[m_bag.length] = itemId;
		m_bag = temp;
	}

	/**
	 * The count is added before the slot check. For example, addBag(5,3) called twice leaves
	 * m_item[5] at 6, with 5 in m_bag once.
	 */
	public static void addBag(int itemId, int count)
	{
		m_item[itemId] += count;
		addBag(itemId);
	}

	/**
	 * Removes the bag slot, not an item id; the other slots keep their order.
	 */
	public static void deleteBag(int bagSlot)
	{
		// bagSlot must be a valid index into a non-empty bag; otherwise the new array's size or
		// the copy throws. For example, m_bag {4,9,2} with deleteBag(1) becomes {4,2}. The m_item
		// count is left untouched.
		int[] temp = new int[m_bag.length-1];
		int num = 0;
		for(int i=0;i<m_bag.length;i++)
		{
			if(i!=bagSlot)
				temp[num++] = m_bag[i];
		}
		m_bag = temp;
	}

	/**
	 * Exp a level takes. No source gives the level rule; this is the plainest: m_Exp is the
	 * total ever gained, and each EXP_PER_LEVEL of it is one level, so level 2 comes at 100 exp
	 * and level 5 at 400. The level only rises.
	 */
	public static final int EXP_PER_LEVEL = 100;
	/**
	 * When gainExp last raised the level; Game shows m_levelup for a moment after it.
	 */
	public static long m_LevelUpTime;

	/**
	 * Adds exp from a harvest or a mission and raises m_Level by the rule above. The caller
	 * saves the player row (MYTABLE.CreateDB.SaveMYUPDATE).
	 */
	public static void gainExp(int exp)
	{
		// Worked example: at 90 exp, gaining 30 gives 120, so 120/100+1 = 2, which exceeds level 1
		// and raises m_Level to 2.
		m_Exp += exp;
		// A gain that crosses several levels, such as 0 to 250 exp, jumps straight to level 3 with
		// a single timestamp.
		if(m_Exp/EXP_PER_LEVEL+1 > m_Level)
		{
			m_Level = m_Exp/EXP_PER_LEVEL+1;
			m_LevelUpTime = System.currentTimeMillis();
		}
	}

	/**
	 * An equipment's level is its bonus, whatever the slot: level 2 triples the stat it scales.
	 */
	public static int calAbil(int equipLevel, int slot)
	{
		return equipLevel;
	}

	/**
	 * The building-site row of m_buildmode whose footprint is the type's.
	 */
	public static int getBuildindexInfo(int houseType)
	{
		// Types 0 to 5 and 14 match row 1 (5x5), 6 to 11 row 3 (7x7), 12 and 24 row 2 (6x6), 15
		// row 4 (8x8), 18 row 0 (4x5) and 23 row 5 (9x9).
		for(int i=0;i<m_buildmode.length;i++)
		{
			if(m_buildmode[i][0]==houseIF[houseType].housesizex && m_buildmode[i][1]==houseIF[houseType].housesizey)
				return i;
		}
		// Footprints with no building site, such as the 2x2 of types 13 and 16, which are finished
		// when placed, fall back to row 0.
		return 0;
	}

	/**
	 * Star price of finishing now: one star for each started ten minutes left, none when no time
	 * is left. 180000 ms costs 1 star, 660000 ms costs 2.
	 */
	public static int getCash(long remainingMillis)
	{
		if(remainingMillis<=0)
			return 0;
		// Rounds up by adding 599999 before dividing: 600000 ms costs 1 star, and 600001 ms costs
		// 2.
		return (int)((remainingMillis+599999)/600000);
	}

	/**
	 * Total cost the deployed cards may have: 10 plus 5 per battle level, so 20 at level 2.
	 */
	public static int getTotalCost()
	{
		// At battle level 1 this is 15.
		return 10+battleLevel*5;
	}

	public static void setViewMove(int worldX, int worldY, float zoom, long time, int mode)
	{
		// A second call before Game finishes the move replaces the target and restarts it from the
		// new time.
		ViewMoveX = worldX;
		ViewMoveY = worldY;
		ViewMoveZoom = zoom;
		ViewMoveTime = time;
		ViewMove = true;
	}

	/**
	 * The four effects only record the number the caller has already added or taken away.
	 */
	public static void addgoldeffect(int amount)
	{
		// Gold effects are drawn from the amount passed in, which may be negative for a spend.
		addEffect(effect_gold,amount);
	}

	public static void addtreeeffect(int amount)
	{
		addEffect(effect_tree,amount);
	}

	public static void addstareffect(int amount)
	{
		addEffect(effect_star,amount);
	}

	public static void addarmyeffect(int amount)
	{
		addEffect(effect_army,amount);
	}

	private static void addEffect(int kind, int amount)
	{
		// The kind, the amount and the current time, all stored as longs in one three-element
		// entry that Game reads by position.
		m_Effect.add(new long[]{kind,amount,System.currentTimeMillis()});
	}
}
