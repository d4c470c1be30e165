

//






package com.rentevo.theworld.global;

import android.content.Context;

public class Status {
    // ---- persistence switch: every Usave*.save returns when false (never assigned by existing code)
    public static boolean save = true;                 // Q1: or managed by setStatus

    // ---- player row of table "mytable" (MYTABLE / DbOpenHelper)
    public static String  MYID = "";
    public static boolean m_IntroClear = false;
    public static int     m_Enviro, m_Popula, m_MaxPopula, m_Army, m_Gold, m_Tree, m_Level, m_Exp;
    public static int     m_Friendship, m_kyokaStone, m_BattleStage, UseCardnumber, maxshutsujinCardnum;
    public static int[]   equipment = new int[4];      // columns equipment0..3
    public static int     battleExp, battleLevel;
    public static int     m_TrainingGauge, m_TrainingGaugeMax;
    public static long    m_TrainingTime;               // ms timestamp of last gauge regen
    public static boolean m_fixTradeCenter, m_fixTradestart, t_reduceTradeFixTime;
    public static long    TradeFixTime, TradeBuildStartTime;
    public static int     m_tileH, m_tileW;             // map size used by SetTile()
    public static boolean GameVillive = false, FirstKyoka = true, gmusic = true, firstPack = false, secondPack = false;
    public static int     m_Money;                      // server cash ("star") balance, not in mytable

    // ---- town map / houses
    public static Tile[][]           m_tile;            // [x][y]; built by SetTile()
    public static House[]            m_house;           // may be null until loaded / first AddHouse
    public static Point[]            t_SortHouse;       // (index into m_house, draw y), sorted by y
    public static HouseInformation[] houseIF = new HouseInformation[38]; // >= 36 (0..35 used), 36/37 seen in House.4
    public static int[][]            m_buildmode;       // [row][>=8]: 2 w, 3 h, 4 cols, 5 img, 6 dx, 7 dy
    public static int[][]            tileExpand = new int[12][4];

    // ---- items / bag
    public static int[]   m_item = new int[52];         // fixed length (TWTBA.sav has no count)
    public static int[]   m_bag = new int[0];           // distinct item ids held
    public static int[][] itemstatus = new int[52][3];  // [id][2] = icon frame

    // ---- missions
    public static mission[] Mission;                     // 59..61 entries (61 recommended), built by SetMission

    // ---- cards
    public static Card[]    m_myCard;
    public static int[][]   m_CardPack = new int[4][10];
    public static int[]     m_UseCardIndex;             // -1 = free slot
    public static int[][]   BattleNormalCard, battleMagicCard, battleRareCard,
                            battleEpicCard, battleUniqCard, battleLegendCard; // only .length used (8,16,7,7,7,7?)
    public static boolean[] m_enbaleBattlecard;          // only .length used; must be non-null before new ATMethod()

    // ---- battle
    public static boolean     BattleMode;
    public static int         m_BattleMapDepth;
    public static int         battleX, battleY;          // top-left of the 2400x1200 battle map
    public static int[][]     m_battleStages;            // fixed rows, column 1 persisted
    public static boolean[]   battleAreaClear;           // fixed length, persisted
    public static EnemyInfo[] m_Vs_EnemyInfo;

    // ---- trade
    public static Port[]  m_port;                        // >= 5, pre-populated
    public static Ship[]  m_ShipList;                    // 8 ship designs (index 0..7)
    public static int[][] TradeState;                    // [state][>=9]: 0 minutes, 2 pirate %, 8 slots (<=7)
    public static boolean m_FirsetTrade;

    // ---- UI / input state
    public static final int mode_NormalMode = 0;
    public static final int mode_EditMode   = 1;
    public static int     GameMode = mode_NormalMode;
    public static int     SelectHousenum = -1;           // index into t_SortHouse, -1 = none
    public static boolean SelectHouse, EnableMoving, ScrollMove, MenuTouchEnable, ViewMove;
    public static boolean touchEnable = true;            // never written by existing code
    public static boolean m_blackPopUp, m_MenuPopUp, m_lackMessage;
    public static int     m_lackselector;                // 0 gold, 1 tree, 4 cash, 6 card cost
    public static boolean m_End, TC_END, TC_Shop, m_Remove, t_houseRemove, setSort;
    public static long    TouchDownTime, TouchEndTime;
    public static float   velocitX, velocitY;            // px per 10 ms

    public static void SetTile() { }                     // (re)build m_tile from m_tileW/m_tileH; all placeable tiles BuildPoss=true
    public static void AddHouse(House house) { }          // append same object to m_house + Point(idx,y) to t_SortHouse, then sort
    public static void sort(Point[] points) { }           // in-place ascending y
    public static void setStatus(Context ctx, boolean flag) { } // defaults + allocate all tables; flag: load file saves? (Q1)
    public static void setTitle(Context ctx) { }          // loads localized texts (unknown target, Q2)
    public static void SetMission(Context ctx) { }        // Mission = new mission[N] from R.string.missionN/howN
    public static void SetButtonReset() { }               // on ACTION_UP: clear pressed-button states (TC_END=true?); never throw
    public static void ShopSave(String shopData) { }      // split server line -> UsaveShop.save(ctx,0..7) then UsaveShop.load(ctx,0..7)
    public static void addBag(int itemId) { }             // add id to m_bag if absent; counts unchanged
    public static void addBag(int itemId, int count) { }  // m_item[id]+=count; addBag(id)
    public static void deleteBag(int bagSlot) { }         // remove m_bag[bagSlot] (slot index, not item id)
    public static int  calAbil(int equipLevel, int slot) { return 0; } // equipment bonus; 0 for none
    public static int  getBuildindexInfo(int houseType) { return 0; }  // row of m_buildmode for this type
    public static int  getCash(long remainingMillis) { return 0; }     // cash price to finish now, >= 0
    public static int  getTotalCost() { return 0; }                    // max total cost of deployed cards
    public static void setViewMove(int worldX, int worldY, float zoom, long time, int mode) { } // start camera pan; ViewMove=true
    public static void addgoldeffect(int amount) { }      // floating +/- effect only (resource already changed)
    public static void addtreeeffect(int amount) { }
    public static void addstareffect(int amount) { }
    public static void addarmyeffect(int amount) { }
}
