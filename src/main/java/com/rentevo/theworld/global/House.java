/*
 * Models one building on the tile map, from placement through a timed or paid build to repeated
 * timed production, harvest and reward. The caller runs the Draw methods every frame with the
 * current time. DrawBuildHouse places or moves the house, DrawHouse advances the build and
 * production timers and turns taps into a Mode, DrawHouseMenu runs the popup for that Mode, and
 * drawProComplete then DrawGetEvent pay out a finished run. Timers are start timestamps compared
 * with the passed time. Tile flags, selection, resources and missions live in Status, and changes
 * are saved through HOUSETABLE, MYTABLE or UsaveBag.
 */
package com.rentevo.theworld.global;

import android.util.Log;
import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_DOT;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * A placed house: its type, its tile, its production timing and the state flags of its harvest
 * collection animation.
 *
 * One building on the tile map. It holds its type, anchor tile and timing, and runs its own
 * placement, move and confirm interface.
 *
 * State of one placed structure: its type, tile, build and production timers, and the popup it
 * shows. Mode holds 0 or one of the mode_* values. Those values are per-instance fields, so they
 * must not be changed on one house alone.
 *
 * One placed building. It tracks build completion, production timing and the state of its tap
 * popup.
 *
 * House keeps one building's production state: whether a product is running, when it started and
 * what it is. DrawProductionPopUp draws the building's production popup and handles its input on
 * every frame.
 */
public class House {

	/**
	 * True while the bag grid in DrawMakeFood is being dragged. A press inside the bag area clears
	 * it and a move sets it, and a bag cell only counts as an ingredient pick while it is false,
	 * so the end of a scroll does not take an item.
	 */
	boolean itemselector;
	/**
	 * Time of the last flash step. The tint level advances once more than 100 ms have passed since
	 * this value, and the value is then set to the passed time, so the rate does not depend on the
	 * frame rate.
	 */
	public long m_FlashTime;
	/**
	 * Start of the current popup animation. DrawEnviHouseMenuPopUp, DrawProducingPopUp and
	 * DrawSpeedUpPopUp divide the time since it by 50 to get their step, and each resets it while
	 * Status.ViewMove is true, which holds the popup at step 0 until the view stops.
	 */
	public long m_PopUpCrTime;
	/**
	 * Start time of the current production run, set from currenttime when production restarts.
	 *
	 * The value of currentTime when the current production started.
	 */
	public long m_ProStTime;
	/**
	 * Anchor tile saved by setMove before a move begins. In move mode the left placement button
	 * puts m_PosiTile back to it and occupies its tiles again through setBuild.
	 */
	Point m_beforepoint;
	/**
	 * Vertical scroll offset of the bag grid in DrawMakeFood, in pixels. It stays between the
	 * negative limit computed from the row count and 0, and step 1 of that popup's opening
	 * animation resets it to 0.
	 */
	private int t_Bag_moveY;
	/**
	 * Set by a press on the right-hand placement button, 78 px right of the left one. A release on
	 * that button confirms the placement or move in DrawBuildHouse only while this flag is set, so
	 * a press that started elsewhere cannot confirm.
	 */
	private boolean t_BuildCancleTouch;
	/**
	 * Set by a press on the left-hand placement button. A release there undoes a move or sets
	 * Status.t_houseRemove only while this flag is set.
	 */
	private boolean t_BuildOKTouch;
	private int t_Cableper;
	/**
	 * While true, DrawProductionPopUp runs DrawRecipeBuy on top of the recipe list. The close or
	 * back button then shuts only this purchase popup instead of the whole menu.
	 */
	private boolean t_DrawRecipeBuypopUp;
	/**
	 * True while the ingredient bag of DrawMakeFood is open. The first short tap on the recipe
	 * button sets it, and a later tap with all three ingredient slots filled starts production.
	 */
	private boolean t_MakeFoodMode;
	/**
	 * Time of the last DrawMakeFood animation step. t_MakeFoodper advances once more than 60 ms
	 * have passed since it.
	 */
	private long t_MakeFoodTime;
	private int t_MakeFoodper;
	private boolean t_armyTimeFast;
	/**
	 * Clock value taken from System.currentTimeMillis when the harvest ends. DrawGetEvent times
	 * the item scatter and its fade from this value.
	 */
	private long t_gettime;
	/**
	 * Time of the last harvest step. drawProComplete advances the harvest once more than 15 ms
	 * have passed since it.
	 */
	long t_hartime;
	/**
	 * Frame of the recipe button before the bag is open: 0 normally and 2 while pressed. A
	 * UT.gTouchRelease frame puts it back to 0.
	 */
	private int t_materialSelectBt;
	/**
	 * Frame of the buy button in DrawRecipeBuy: 1 while pressed and 0 after a UT.gTouchRelease
	 * frame.
	 */
	private int t_recipeBt;
	/**
	 * Row of the recipe list whose buy button was tapped. DrawRecipeBuy shows and prices this row,
	 * and copies it to recipenum when the purchase goes through.
	 */
	private int t_tempBuyrecipenum;
	/**
	 * Last Y position used for bag scrolling in DrawMakeFood. Each move adds the distance from it
	 * to t_Bag_moveY, and it only follows the finger while the scroll is not clamped.
	 */
	private int t_touchBefore;
	/**
	 * Y position at the press in the production popup. The tap test compares it with touchbefore,
	 * the latest Y, and treats more than 20 px of travel as a scroll rather than a purchase.
	 */
	private float t_touchBeforeOri;
	/**
	 * Second animation counter for layout 3 of the production buildings (type 15). It wraps at 17
	 * frames while t_workerper wraps at 26 there, and it is separate from t_worker2per.
	 */
	private int t_worker2Per;

	// 구조물의 생성완료...
	// 유무
	public boolean    m_Complete = false;
	// 구조물이 생산턴이면 true
	public boolean    m_ProductionTurn = false;                                  // 자동제조를 결정하는 값.
	// 어디에 표시할것인가?
	// 위치
	public Point      m_PosiTile = null;            // 집의 타일의 시작 위치.
	/**
	 * Build progress is measured from this time. DrawHouse turns the time since it, over the
	 * type's build minutes times 60000, into a percent, and DrawSpeedUpPopUp prices the build time
	 * still left from it.
	 */
	public long       m_creTime;                   // 건물 생성시간.
	// 생산데이타 값
	/**
	 * Every field starts at 0. It is replaced when a build finishes, and its time multiplied by
	 * 60000 gives the production duration.
	 *
	 * A snapshot of the chosen product's row, replaced on every purchase.
	 */
	// 생산품정보
	public trade_Item         m_produceType = new trade_Item(0, 0, 0,0,0,0,0);
	// 생산의 완성여부....
	public boolean    m_ProComplete = false;
	public boolean    m_HarvestComplete = false;
	/**
	 * m_HouseType - 12 picks the popup layout: 0 to 12. The ItemList index equals the layout for 0
	 * to 7; layout 8 uses 12, and layouts 9 to 12 use 8 to 11.
	 */
	// 구조물의 종류
	// 건물타입
	public int        m_HouseType;
	// 이벤트 획득의 유무
	public boolean    m_GetEvent = false;
	/**
	 * m_GetExp, m_GetItem and the two EventStart flags below are the steps of DrawGetEvent. The
	 * first pair records that each reward icon was reached; once both EventStart flags are true
	 * the event ends and all four are cleared together.
	 */
	public boolean    m_GetExp = false;
	public boolean    m_GetItem = false;
	public boolean    m_GetExpEventStart = false;
	public boolean    m_GetItemEventStart = false;
	/**
	 * Row of the bought recipe, -1 until DrawRecipeBuy sets it. Layout 5 uses it as a row of
	 * ItemList[5] and recipe; layout 8 uses it for ItemList[12] and adds 8 for recipe. Starting
	 * production leaves it set, so the recipe stays chosen for the next run.
	 */
	public int recipenum=-1;
	/**
	 * Stays -1 until a selection is made. Several house types add it to a base frame in
	 * DrawGetEvent.
	 *
	 * Starts at -1. A finished build sets it to 89 for types 0 to 5 or to 29 for types 6 to 11.
	 * Types 13 and 16 multiply it by 5 to pick their stage frames.
	 *
	 * The row index of the running product. House 8 recipes add 8.
	 */
	// 선택된 아이템의 번호...
	// 선택아이템 인덱스
	public int  m_Select_index = -1;
	/**
	 * Within this class only the upgrade area of layout 12 in DrawProductionPopUp changes it, by
	 * one on each release there.
	 */
	public int        m_level = 1;                                  // 업그레이드들을 단계적으로 관리해주는 파라미터.

	/**
	 * Whether every footprint tile under the current anchor is free. setTile keeps it current; it
	 * picks the tint frame of the footprint and decides whether a confirm goes ahead or only makes
	 * the warning call.
	 */
	public boolean	 m_BuildPoss = false;                                       // 타일의 배치 가능에 따른 색상값을 표현.

	// 하우스가 깜빡여야됨...
	// 깜빡임
	public boolean	 m_Flash = false;
	//하우스 팝업을 그릴것인지에 대한 변수...
	public boolean    m_DrawPopup = false;                                       // 선택하였을때 거기서 나오는 팝업
	/**
	 * When true, the open popup runs its closing animation; at the end of that animation the popup
	 * clears m_Flash, m_DrawPopup, this flag and Mode.
	 */
	public boolean    m_DeletePopUp = false;
	//애니매이션 처리를위한
	public		boolean m_buildEffect = false;
		/**
		 * Mode 0 is the idle state that resetState returns to. The mode_ values below are the
		 * other states Mode can take.
		 */
		// 메뉴타입
		public int Mode = 0;
		public int mode_DeleteHouse = 2;
		/**
		 * In this mode DrawHouse hands the frame to DrawBuildHouse, and a production run whose
		 * time is up does not complete until the move ends.
		 */
		public int mode_MoveHouse = 3;
		public int mode_DrawProductionMenu = 4;
		public int mode_DrawHouseSpeedUpPopup = 5;
		// 게임모드가 에딧모드로 바꼇을때 하우스 선택후 나타나는 팝업.
		public int mode_DrawEditPopUp = 6;
		/**
		 * Set by a tap on a house with a running production. DrawHouseMenu then runs
		 * DrawProducingPopUp with the countdown and the speed-up button.
		 */
		public int mode_DrawProducingMenu = 7;

		/**
		 * Frame index of each placement button: the OK button uses 0, or 1 while pressed, and the
		 * cancel button 2, or 3 while pressed. resetState and every UT.gTouchRelease frame in
		 * DrawBuildHouse put them back to 0 and 2.
		 */
		public int b_button_ok = 0;
		public int b_button_cancle = 2;

	/**
	 * Clock value when the building was confirmed in DrawBuildHouse.
	 */
	public long crtime = 0L;
	/**
	 * t_flash holds the direction of the flash tint and t_flashper its level from 0 to 3. Each
	 * step moves the level by one and reverses at either end, so the levels run 0, 1, 2, 3, 2, 1,
	 * 0 and repeat.
	 */
	boolean t_flash = false;
	int t_flashper = 0;
	// 이벤트 처리
	// 젤하우스 변수 지정
	long t_eventTime = 0L;
	/**
	 * Time of the last step of the item rise in DrawGetEvent, which steps every 100 ms.
	 */
	long t_itemtime = 0L;
	long t_exptime = 0L;
	/**
	 * Step of the reward icon animation in DrawGetEvent, advanced every 50 ms. drawProComplete
	 * sets it to 15 when a harvest ends, which is already at the step where both rewards are
	 * marked as reached.
	 */
	int t_getEventper = 0;
	int t_itemper = 0;
	int t_expper = 0;
	/**
	 * True from the tap on the finished-product marker until DrawGetEvent finishes. While it is
	 * set drawProComplete runs the harvest bar instead of the waiting marker.
	 */
	boolean t_harvestStart = false;
	/**
	 * Harvest step count, one per 15 ms. The bar starts to fade at step 35 and the harvest ends at
	 * step 53.
	 */
	int t_harPer = 0;
	int t_progressbar = 0;
	long t_harcomptime = 0L;
	/**
	 * Harvest bar percent, raised by 3 per step and capped at 100; step 34 is the first to reach
	 * the cap, since 34 times 3 is 102.
	 */
	int t_harprogper = 0;
	/**
	 * Time of the last worker animation step. The worker frames advance once more than 100 ms have
	 * passed since it.
	 */
	long t_worktime = 0L;
	int t_workerper = 0;
	/**
	 * Second worker frame counter. Starting it at 2 instead of 0 keeps the second worker two
	 * frames out of step with the first, because both counters advance together.
	 */
	int t_worker2per = 2;
	int t_itemMoveper = 0;
	/**
	 * Build bar percent from 0 to 100. During a timed build it is recomputed from m_creTime every
	 * frame; after a paid speed-up it climbs by 4 per frame from wherever it stood.
	 */
	int t_buildPercent = 0;
	int temp_mult = 1;
	/**
	 * Set when a harvest starts and cleared as soon as its reward is added, so the reward block in
	 * drawProComplete adds the product only once even if that block runs again on later frames.
	 */
	boolean setAddEffect = false;
	/**
	 * Fourteen scattered item icons for DrawGetEvent, with speed, gravity, angle and computed
	 * offsets per icon. drawProComplete seeds speed, gravity and angle with random values when a
	 * harvest ends, and DrawGetEvent computes the offsets.
	 */
	int[] itemv = new int[14];
	float[] itemg = new float[14];
	int[] itempostx = new int[14];
	int[] itemposty = new int[14];
	float[] itemAngle = new float[14];
	int t_timepercent = 0;
	/**
	 * Step counter of DrawEditPopUp, advanced every 50 ms measured from DEPtime rather than
	 * m_PopUpCrTime.
	 */
	int DEPpercent = 0;
	long DEPtime = 0L;
	// true면 매 프레임마다 남은 생산 시간을 3%씩 앞당긴다....
	public boolean t_PCTime = false;
	/**
	 * Vertical scroll offset of the production list, kept between HighUpLimit and 0; each row's y
	 * is high plus the row's own offset, so the drawn row and its tap rectangle move together.
	 */
	int high = 0;
	/**
	 * Latest Y position seen while scrolling the production list. Each move adds the distance from
	 * it to high, and the tap test measures travel from t_touchBeforeOri to it.
	 */
	float touchbefore = 0.0F;
	/**
	 * Horizontal offset of the production popup: 278 when fully off to the right, stepping down by
	 * 55 to 0 while it opens and back up while it closes.
	 */
	int t_productionpopmovex = 0;
	int t_closebutton = 0;
	/**
	 * One-shot flag for the closing animation of DrawProductionPopUp. The first closing frame
	 * clears it and restarts t_productionper at 0; it is set again once the popup is gone.
	 */
	boolean t_changetime = true;
	/**
	 * Animation step of the production popup, advanced every 30 ms. Steps 0 to 5 slide the popup
	 * in, steps 6 to 12 finish the merchant and the speech bubble, and list taps only count from
	 * step 6.
	 */
	int t_productionper = 0;
	long t_producntiontime = 0L;
	/**
	 * Lowest allowed value of high for the current layout; 0 means the list cannot scroll. Each
	 * layout sets it every frame before drawing its rows.
	 */
	int HighUpLimit = 0;
	/**
	 * Row chosen in layout 12 of the production popup. The study button starts production of this
	 * row, and the group 2 tap handler in DrawHouse resets it to 0 before the production menu
	 * opens.
	 */
	int arrowIndex = 0;
	int t_upgradeIndex = 0;
	/**
	 * One flag per recipe ingredient slot: 1 once the matching item was taken from the bag,
	 * otherwise 0. Closing the popup gives every flagged item back, and starting production clears
	 * all three.
	 */
	int[] material = new int[3];
	/**
	 * Frame of the create or study button in the single-product layouts and layout 12: 1 while
	 * pressed and 0 after a UT.gTouchRelease frame.
	 */
	int t_createIndex = 0;
	private int t_arrowLeft = 0;
	private int t_arrowRight = 0;
	/**
	 * X offset of the merchant picture in the recipe lists and DrawRecipeBuy, set from
	 * UTPLUS.PERCENT(-232, 0, ...) during the opening steps of DrawProductionPopUp.
	 */
	int t_marchantX = -232;
	/**
	 * Alpha of the merchant's speech bubble: 0 until step 6 of the opening animation, then rising
	 * to 255 at step 12.
	 */
	int t_speechalpha = 255;
	/**
	 * Frame of the recipe button while the bag is open: 1 normally and 3 while pressed.
	 */
	private int t_MakeFoodBT = 1;
	/**
	 * Per-row flag for the buy buttons of the recipe lists, set by a press on that row's button
	 * and cleared on the next UT.gTouch frame. Only a release on a row whose flag is set opens the
	 * purchase; the eight entries match the eight rows of ItemList[5] and ItemList[12].
	 */
	private boolean[] button = new boolean[8];
	/**
	 * Pressed look of the recipe buy buttons, set together with button and cleared on a
	 * UT.gTouchRelease frame, so it only picks the button frame and never gates a purchase.
	 */
	private boolean[] buttontouch = new boolean[8];

		/**
		 * Production rows per ItemList index. Purchases copy a row by passing its gold, weight,
		 * getItem, time, level, exp and tree fields to the constructor in that order, and time is
		 * in minutes. For example ItemList[0][1] costs 300 gold, yields 200, runs 30 minutes and
		 * needs level 5. Layouts map to indexes as the m_HouseType note above says; layout 2 pays
		 * in m_Tree and layout 12 in item 22, both by the tree column.
		 */
		static public trade_Item[][] ItemList =
		{
				//무역
				{
						new trade_Item(100,0,50,5,0,1,0),
						new trade_Item(300,0,200,30,5,1,0),
					new trade_Item(700,0,300,60,10,1,0),
					new trade_Item(1500,0,700,360,15,1,0),
				},
				
				//석유,경유등등
				{
						new trade_Item(200,2,1,5,0,1,0),
					new trade_Item(300,3,1,10,12,1,0),
							new trade_Item(400,4,1,20,14,1,0),
							new trade_Item(500,5,1,30,16,1,0),
							new trade_Item(800,8,1,60,18,1,0),
					new trade_Item(1200,12,1,120,20,1,0),
							new trade_Item(1500,15,1,180,22,1,0),
							new trade_Item(2000,20,1,360,24,1,0),
							new trade_Item(3000,30,1,720,26,1,0),
				},
				
				//원유,원광등등
				{
						new trade_Item(400,4,1,5,0,1,100),
					new trade_Item(800,8,1,10,9,1,200),
							new trade_Item(1200,12,1,20,11,1,300),
							new trade_Item(1600,16,1,30,13,1,400),
							new trade_Item(2400,24,1,60,15,1,600),
					 new trade_Item(3200,32,1,120,17,1,800),
							new trade_Item(4000,40,1,360,19,1,1000),
							new trade_Item(6000,60,1,720,21,1,1500),
				},
				
				//전기성별로 구분해서
				{
						new trade_Item(1000,0,200,5,0,1,0),
						new trade_Item(5000,0,600,30,15,1,0),
						new trade_Item(10000,0,1000,60,20,1,0),
						new trade_Item(30000,0,3000,360,30,1,0),
				},
				//공장
				{
						new trade_Item(400,4,1,5,0,1,0),
					new trade_Item(600,6,1,10,19,1,0),
							new trade_Item(800,8,1,20,21,1,0),
							new trade_Item(1000,10,1,30,23,1,0),
							new trade_Item(1500,15,1,60,25,1,0),
					new trade_Item(2000,20,1,120,27,1,0),
							new trade_Item(2500,25,1,180,29,1,0),
							new trade_Item(3000,30,1,360,31,1,0),
							new trade_Item(5000,50,1,720,33,1,0),
				},
				//로봇공장
				{
						new trade_Item(1200,6,1,60,0,1,0),
						new trade_Item(2000,10,1,60,0,1,0),
						new trade_Item(2800,14,1,60,0,1,0),
						new trade_Item(3600,18,1,60,0,1,0),
						new trade_Item(6200,31,1,60,0,1,0),
						new trade_Item(6800,34,1,60,0,1,0),
						new trade_Item(8000,40,1,60,0,1,0),
						new trade_Item(11600,58,1,60,0,1,0),
				},
				//제제소
				{
						new trade_Item(3000,30,1,5,0,1,0),
					},
				//제당소
				{
						new trade_Item(5000,50,1,10,0,1,0),
					},
				//댐
				{
						new trade_Item(6000,60,1,30,0,1,0),
					},
				//풍력
				{
						new trade_Item(10000,100,1,60,0,1,0),
					},
				//발전소
				{
						new trade_Item(1000,0,1,5,0,1,0),
					new trade_Item(2000,0,2,30,65,1,0),
							new trade_Item(3000,0,3,60,70,1,0),
							new trade_Item(7000,0,5,360,75,1,0),
				},
				//대륙간 무역
				{
						new trade_Item(8000,40,1,30,0,1,1),
					new trade_Item(12000,60,1,30,65,1,2),
					new trade_Item(20000,100,1,30,70,1,3),
					new trade_Item(40000,200,1,30,75,1,4),
				},
				//금속
				{
						new trade_Item(12400,62,1,180,0,1,0),
						new trade_Item(16600,83,1,180,0,1,0),
						new trade_Item(9200,46,1,180,0,1,0),
						new trade_Item(17600,88,1,180,0,1,0),
						new trade_Item(21600,108,1,180,0,1,0),
						new trade_Item(25000,125,1,180,0,1,0),
						new trade_Item(30000,150,1,180,0,1,0),
						new trade_Item(46000,230,1,180,0,1,0),
				},
		};
		// item ids of the three ingredients of each recipe
		public static  int[][] recipe =
	{
			{0,0,0},//빈값으로 만들어놓고 시작할것
			{1,1,9},
			{2,9,10},
			{3,3,11},
			{2,5,6},//압면금
			{10,11,14},
			{3,3,18},
			{4,7,8},//녹말가루(밀,옥수수)
			{0,18,18},
			{17,15,11},
			{13,15,10},
			{4,7,20},
			{4,19,19},
			{3,7,21},
			{16,20,20},
			{16,21,21},
		};
		
		public static int gemstone[] = {1,2,3,4};

/**
 * Creates a house of the given type anchored at the given tile. m_HouseType is set before setTile
 * because setTile reads the type's footprint size from Status.houseIF. m_BuildPoss is then set
 * false, and m_creTime ends holding the clock at construction.
 */
public House(int t_houseType, Point Tileindex, long time) {
	m_creTime = time;
	m_HouseType = t_houseType;
	setTile(Tileindex);
	m_BuildPoss = false;
	m_creTime = System.currentTimeMillis();
	// Types 25 and up and types 13 and 16 need no build time and start complete, which also
	// changes how DrawBuildHouse confirms them.
	if(m_HouseType >= 25 || m_HouseType == 13 || m_HouseType == 16){
		m_Complete = true;
	}
} 
/**
 * Same as the three-argument constructor, and in addition keeps t_mult in temp_mult.
 */
public House(int t_houseType, Point Tileindex,int t_mult, long time) {
	m_creTime = time;
	m_HouseType = t_houseType;
	setTile(Tileindex);
	m_BuildPoss = false;
	m_creTime = System.currentTimeMillis();
	if(m_HouseType >= 25 || m_HouseType == 13 || m_HouseType == 16){
		m_Complete = true;
	}
	this.temp_mult = t_mult;
} 



/**
 * Builds a house of the same type and multiplier anchored at a new Point made from the source's
 * anchor, then marks its footprint occupied at once through setBuild. Production state, timers and
 * Mode are not taken from the source.
 */
public House(House t_House) {
	m_creTime = System.currentTimeMillis();
	m_HouseType = t_House.m_HouseType;
	temp_mult = t_House.temp_mult;
	m_PosiTile = new Point(t_House.m_PosiTile);
	if(m_HouseType >= 25 || m_HouseType == 13 || m_HouseType == 16){
		m_Complete = true;
	}
	setBuild();
}

/**
 * Returns the house to the idle state: no flash, no popup, Mode 0 and button frames 0 and 2. The
 * global selection is cleared only when this house was the flashing one, and Status.EnableMoving
 * is switched off.
 */
public void resetState(){
	if (m_Flash){
		Status.SelectHousenum = -1;
	}
	m_Flash = m_DrawPopup = false;
	b_button_ok = 0;
	b_button_cancle = 2;
	Mode = 0;
	m_DeletePopUp = false;
	Status.EnableMoving = false;
}

/**
 * Moves the anchor to the given tile if the whole footprint fits inside the grid, and sets
 * m_BuildPoss from CheckTile. An anchor that does not fit leaves both m_PosiTile and m_BuildPoss
 * as they were.
 */
public void setTile(Point t_tileNum){
	int x = t_tileNum.x;
	int y = t_tileNum.y;
	// x must satisfy x + sizex <= grid width. With 20 columns and a 3-wide house, anchors 0 to 17
	// pass because 17 < 20 + 1 - 3 = 18. The same rule applies to y with the length of column x.
	if (t_tileNum.x < Status.m_tile.length+1-Status.houseIF[m_HouseType].housesizex&&                       //배치 가능한 부분을 만들어 놓는 루틴
			t_tileNum.y < Status.m_tile[t_tileNum.x].length+1-Status.houseIF[m_HouseType].housesizey){
		if(CheckTile(x,y,m_HouseType)){
			m_BuildPoss = true;
			m_PosiTile = t_tileNum;
		}else{
			m_BuildPoss = false;
			m_PosiTile = t_tileNum;
		}
	}
}
/**
 * Returns true only if every tile of the footprint starting at (x, y) has BuildPoss set. The
 * caller must have checked the bounds first, because the loop indexes the grid directly.
 */
private boolean CheckTile(int x,int y,int housetype){
	boolean tempselector = true;
	for(int i = 0 ;i<Status.houseIF[housetype].housesizex;i++){
		for(int j = 0 ;j<Status.houseIF[housetype].housesizey;j++){
			if(Status.m_tile[x+i][y+j].BuildPoss==false){
				tempselector = false;
				// The break leaves only the inner loop. The outer loop keeps going, but the result
				// is already false and nothing sets it back to true.
				break;
			}
		}
	}
	return tempselector;
}

	/**
	 * Runs the placement and move interface for one frame: the footprint tint, the house image,
	 * the two buttons and the drag that moves the anchor. It returns true when a confirm with a
	 * free anchor was handled this frame, and false otherwise.
	 */
	public boolean DrawBuildHouse(UG_IMG[] m_ImgIF, UG_IMG t_tile, UG_IMG house, UG_IMG house_trade, UG_IMG house_army, UG_IMG house_envi, UG_IMG t_buildIcon, long currentTimeMillis) {

		int t_movex =0;
		int t_movey =0;
		// Button offsets from the anchor tile by footprint size. Sizes not listed keep offset 0,
		// 0.
		if(Status.houseIF[m_HouseType].housesizex == 2 && Status.houseIF[m_HouseType].housesizey == 2){
			t_movex = -83+13;
			t_movey = -111+21;
		}
		else if(Status.houseIF[m_HouseType].housesizex == 3 && Status.houseIF[m_HouseType].housesizey == 3){
			t_movex = -89+13;
			t_movey = -67+20;
		}
		else if(Status.houseIF[m_HouseType].housesizex == 4 && Status.houseIF[m_HouseType].housesizey == 4){
			t_movex = -87+13;
			t_movey = -57+20;
		}
		else if(Status.houseIF[m_HouseType].housesizex == 4 && Status.houseIF[m_HouseType].housesizey == 5){
			t_movex = -99+13;
			t_movey = -77+20;
		}
		else if(Status.houseIF[m_HouseType].housesizex == 5 && Status.houseIF[m_HouseType].housesizey == 5){
			t_movex = -90+13;
			t_movey = -98+20;
		}
		else if(Status.houseIF[m_HouseType].housesizex == 6 && Status.houseIF[m_HouseType].housesizey == 6){
			t_movex = -90+13;
			t_movey = -73+20;
		}
		else if(Status.houseIF[m_HouseType].housesizex == 7 && Status.houseIF[m_HouseType].housesizey == 7){
			t_movex = -94+13;
			t_movey = -83+20;
		}
		else if(Status.houseIF[m_HouseType].housesizex == 8 && Status.houseIF[m_HouseType].housesizey == 8){
			t_movex = -96+13;
			t_movey = -72+20;
		}
		else if(Status.houseIF[m_HouseType].housesizex == 9 && Status.houseIF[m_HouseType].housesizey == 9){
			t_movex = -98+13;
			t_movey = -67+20;
		}

		// Types from 25 on, and types 13 and 16, reset the button touches on every touch,
		// use a fixed touch shape and go back to normal mode once built
		boolean t_specialHouse = !(m_HouseType < 25 && m_HouseType != 13 && m_HouseType != 16);

		// Tile frame for the footprint, set below to 3 when the anchor is free and 4 when it is
		// blocked.
		int t_draw=0;
	

		if(m_HouseType < 6 ){
		}
		else if(m_HouseType >= 6 && m_HouseType < 12){

		}
		else if(m_HouseType >= 12 && m_HouseType <= 24){

			
		}
		else if(m_HouseType >=25 || m_HouseType ==13 || m_HouseType ==16){

			
		}

		// Button frames go back to unpressed on any UT.gTouchRelease frame, before the release
		// tests below run.
		if(UT.gTouchRelease ){
			b_button_ok =0;
			b_button_cancle =2;
		}
		if(t_specialHouse && UT.gTouch){
			t_BuildOKTouch =false;
			t_BuildCancleTouch =false;
			
		}

		 // Release on the right-hand button, accepted only if the press also started there. With a
		 // free anchor this confirms: in move mode it occupies the new tiles and saves; otherwise
		 // it charges the build cost and adds the house to Status.
		 if(t_BuildCancleTouch && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+78,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey,54,42)){
			
			// The buttons only act while the house is flashing, that is while it is the house
			// being placed or moved.
			if(m_Flash ){
				if(m_BuildPoss){

					US.playSound(US.SOUND_button);

					// Confirming a move charges nothing. The house keeps its build and production
					// state, occupies its new tiles, asks Status for a re-sort and is saved with
					// the flag true.
					if(Mode == mode_MoveHouse){
						resetState();
						setBuild();

						Status.setSort = true;

						Status.SelectHousenum = -1;
						HOUSETABLE.CreateDB.SAVE(this,true);
						UT.KeyInit();
						return true;
					}
					// eventstart stays true unless a money charge is made and
					// theWorldNetworker.cashChange returns false. On false nothing is deducted,
					// the house is not added and the placement stays open.
					boolean eventstart = true;
					if(m_HouseType < 6){
						
						// The money price goes through theWorldNetworker.cashChange with code 18
						// only when it is above 0; gold, environment, tree and money are then
						// deducted locally, each with its effect call.
						if(Status.houseIF[m_HouseType].money >0){
											
							eventstart = theWorldNetworker.cashChange(TheworldtwoActivity.GameVer,theWorldNetworker.GoolePlay,Status.m_BattleStage,18,-Status.houseIF[m_HouseType].money);
						}
											
						if(eventstart){
							Status.m_Gold -= Status.houseIF[m_HouseType].gold;
							Status.addgoldeffect(-Status.houseIF[m_HouseType].gold);
							Status.m_Enviro -= Status.houseIF[m_HouseType].envi;
							Status.m_Tree -= Status.houseIF[m_HouseType].tree;
							Status.addtreeeffect(-Status.houseIF[m_HouseType].tree);
							Status.m_Money -= Status.houseIF[m_HouseType].money;
							Status.addstareffect(-Status.houseIF[m_HouseType].money);
						}
					}
					else if (m_HouseType > 5 && 12 > m_HouseType){

						// Types 6 to 11 use cashChange code 19 and also add their Popula value to
						// Status.m_Popula.
						if(Status.houseIF[m_HouseType].money >0){
							eventstart = theWorldNetworker.cashChange(TheworldtwoActivity.GameVer,theWorldNetworker.GoolePlay,Status.m_BattleStage,19,-Status.houseIF[m_HouseType].money);
						}
											

					
						if(eventstart){
							Status.m_Popula += Status.houseIF[m_HouseType].Popula;
							Status.m_Gold -= Status.houseIF[m_HouseType].gold;
							Status.addgoldeffect(-Status.houseIF[m_HouseType].gold);
							Status.m_Enviro -= Status.houseIF[m_HouseType].envi;
							Status.m_Tree -= Status.houseIF[m_HouseType].tree;
							Status.addtreeeffect(-Status.houseIF[m_HouseType].tree);
							Status.m_Money -= Status.houseIF[m_HouseType].money;
							Status.addstareffect(-Status.houseIF[m_HouseType].money);
						}

					}
					else if(m_HouseType > 11 && 25 >m_HouseType){

						
						// Types 12 to 24 are charged gold, tree and environment with no money
						// step, so eventstart stays true for them.
						Status.m_Popula += Status.houseIF[m_HouseType].Popula;
						Status.m_Gold -= Status.houseIF[m_HouseType].gold;
						Status.addgoldeffect(-Status.houseIF[m_HouseType].gold);
						Status.m_Tree -= Status.houseIF[m_HouseType].tree;
						Status.addtreeeffect(-Status.houseIF[m_HouseType].tree);
						Status.m_Enviro -= Status.houseIF[m_HouseType].envi;
					}
					else{

						// Types 25 and up use cashChange code 20, and they add their environment
						// value instead of subtracting it.
						if(Status.houseIF[m_HouseType].money >0){
							eventstart = theWorldNetworker.cashChange(TheworldtwoActivity.GameVer,theWorldNetworker.GoolePlay,Status.m_BattleStage,20,-Status.houseIF[m_HouseType].money);
						}
											
						
						if(eventstart){

							Status.m_Gold -= Status.houseIF[m_HouseType].gold;
							Status.addgoldeffect(-Status.houseIF[m_HouseType].gold);
							Status.m_Money -= Status.houseIF[m_HouseType].money;
							Status.addstareffect(-Status.houseIF[m_HouseType].money);
							Status.m_Enviro += Status.houseIF[m_HouseType].envi;
							// Types 25 to 29 also report mission 5 when placed.
							if(m_HouseType >= 25 && m_HouseType <= 29){
								mission.CheckClear(5);
							}
						}
					}

					if(eventstart){
						// The first successful placement moves Mission[1] from state 0 to 1 and
						// saves the missions.
						if(Status.Mission[1].State ==0){
							Status.Mission[1].State =1;
							UsaveMission.save(UG.gContext, 0);
						}
						Status.m_MenuPopUp = false;
						resetState();
						// The build timer restarts here, so build time counts from the confirm
						// rather than from when placement began.
						m_creTime = System.currentTimeMillis();
						// setBuild marks the footprint occupied before Status.AddHouse adds this
						// instance.
						setBuild();
						Status.AddHouse(this);
						// Houses that start complete return the game to normal mode once placed;
						// other types leave the mode as it is.
						if(t_specialHouse){
							Status.GameMode = Status.mode_NormalMode;
						}

								
						// Logs a Flurry event named Building with the house type as sort and
						// Status.m_BattleStage as area.
						Map<String, String> articleParams = new HashMap<String, String>();
								
						articleParams.put("sort", ""+m_HouseType);
						articleParams.put("area", ""+Status.m_BattleStage);
								
						FlurryAgent.logEvent("Building", articleParams);
						crtime =  System.currentTimeMillis();
						
						MYTABLE.CreateDB.SaveMYUPDATE();
						
						// A newly placed house is saved with the flag false, where moves and later
						// state changes pass true.
						HOUSETABLE.CreateDB.SAVE(this,false);

						// Types 13 and 16 report missions 19 and 41 at placement, since they skip
						// the timed build where the other types report theirs.
						if(m_HouseType == 13){
							mission.CheckClear(19);
						}
						if(m_HouseType == 16){
							mission.CheckClear(41);
						}
					}
						

					// UT.KeyInit runs unless a money charge failed for a type that starts
					// complete.
					if(eventstart || !t_specialHouse){
						UT.KeyInit();
					}

					// Returns true after any confirm with a free anchor, including one whose money
					// charge failed.
					return true;

				}
				else{

					// A confirm on a blocked anchor only makes the US.SOUND_warning_fail_skull
					// call and UT.KeyInit; the house stays in placement.
					US.playSound(US.SOUND_warning_fail_skull);
					UT.KeyInit();
				}
			}

		}
		else if(t_BuildOKTouch && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey,54,42)){
			// Release on the left-hand button. In move mode it puts the house back on the tile
			// saved by setMove and occupies it again; otherwise it sets Status.t_houseRemove.
			// Either way the menu flag clears and the house returns to idle.
			if(m_Flash ){

				US.playSound(US.SOUND_button);
				

				if(Mode == mode_MoveHouse){
					m_PosiTile = m_beforepoint;
					setBuild();
					
					Status.SelectHousenum = -1;
				}
				else{
					Status.t_houseRemove = true;
				}
				Status.m_MenuPopUp = false;
				resetState();
		
				UT.KeyInit();

			}


		}

		
		// Press tests, run after the release tests above: a press on either button marks it
		// pressed, a press on the house picks it up, and otherwise a move while the house is
		// flashing and selected drags it.
		if(UT.TOUCH(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey,54,42)){

			if(m_Flash){
				b_button_ok =1;
				t_BuildOKTouch =true;
				
				UT.KeyInit();
			}
		}
		else if(UT.TOUCH(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex + 78,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey,54,42)){
			if(m_Flash){
				b_button_cancle =3;
				t_BuildCancleTouch = true;
								
				UT.KeyInit();
			}
		}

		else if(UT.TOUCH(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh)){
		
			// The frame box is only a first filter; the touch must also fall inside the house
			// outline below.
			boolean t_houseTouch;
			// Types that start complete test two fixed triangles offset from the anchor tile. The
			// others ask ATMethod.TouchCheckT for outline parts 0 and 1 of their type.
			if(t_specialHouse){
				t_houseTouch = ATMethod.TouchCheckT(new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+142,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+38)
								,new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+118,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+188)
								,new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+4,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+102)
								,new Point(UT.gTouchWorldX,UT.gTouchWorldY))
						|| ATMethod.TouchCheckT(new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+142,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+38)
								,new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+118,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+188)
								,new Point(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+255,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+142)
								,new Point(UT.gTouchWorldX,UT.gTouchWorldY));
			}
			else{
				t_houseTouch = ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY),m_HouseType,0)
						|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY),m_HouseType,1);
			}

			if(t_houseTouch){
				// Picking the house up starts the flash and sets Status.SelectHouse, which the
				// drag branch below requires.
				setFlash(System.currentTimeMillis());
				Status.SelectHouse = true;
				
				UT.KeyInit();
			}
		}
		else if(m_Flash && Status.SelectHouse){
			int plusx=0;
			int plusy=0;
			int plusx_top=0;
			int plusx_bottom=0;
			int plusx_left=0;
			int plusx_right=0;
			int plusy_left=0;
			int plusy_right=0;
			int plusy_bottom=0;
			// Per-type offsets of the drop diamond around each tile. A 44 by 26 box at (plusx,
			// plusy) is tested first, then two triangles sharing the top and bottom points, one
			// with the left point and one with the right. Types not listed keep all zeros.
			if(m_HouseType < 6 || m_HouseType == 14 || m_HouseType == 17 || m_HouseType == 20){
				plusx = -8;
				plusy = 51;
				plusx_top = 22;

				plusx_left = -95;
				plusy_left = 51;
				plusx_bottom = 1;
				plusy_bottom = 126;
				plusx_right = 118;
				plusy_right = 75;
			}
			else if(m_HouseType < 12){
				plusx = -21+8;
				plusy = 64+11;
				plusx_top = 22;

				plusx_left = -116-25;
				plusy_left = 70;
				plusx_bottom = -8;
				plusy_bottom = 177-1;
				plusx_right = 137+19;
				plusy_right = 112-7;
			}
			else if(m_HouseType ==12 || m_HouseType ==24){
				plusx = -21+17;
				plusy = 58;
				plusx_top = 22;

				plusx_left = -136+21;
				plusy_left = 61;
				plusx_bottom = -5+5;
				plusy_bottom = 152-1;
				plusx_right = 139;
				plusy_right = 91;
			}
			else if(m_HouseType ==15){
				plusx = -21+8;
				plusy = 64+12;
				plusx_top = 22;

				plusx_left = -163;
				plusy_left = 83;
				plusx_bottom = -10;
				plusy_bottom = 202;
				plusx_right = 175;
				plusy_right = 122;
			}
			
			else if(m_HouseType ==18 || m_HouseType ==19 || m_HouseType ==21 || m_HouseType ==22){
				plusx = -21+8;
				plusy = 43;
				plusx_top = 22;

				plusx_left = -94;
				plusy_left = 51;
				plusx_bottom = -17;
				plusy_bottom = 111;
				plusx_right = 100;
				plusy_right = 60;
			}
			else if(m_HouseType ==23){
				plusx = -18;
				plusy = 102;
				plusx_top = 22;

				plusx_left = -187;
				plusy_left = 93;
				plusx_bottom = -16;
				plusy_bottom = 227;
				plusx_right = 194;
				plusy_right = 137;
			}
			else if(m_HouseType ==25 || m_HouseType ==27 || m_HouseType ==28 || m_HouseType ==29 || m_HouseType ==30 || m_HouseType ==31 || m_HouseType ==33){
				plusx = -21+21;
				plusy = 0;
				plusx_top = 22;

				plusx_left = 0;
				plusy_left = 10;
				plusx_bottom = 20;
				plusy_bottom = 26;
				plusx_right = 43;
				plusy_right = 15;
			}
			else if(m_HouseType ==26){
				plusx = -11;
				plusy = 4;
				plusx_top = 22;

				plusx_left = -25;
				plusy_left = 21;
				plusx_bottom = -5;
				plusy_bottom = 36;
				plusx_right = 42;
				plusy_right = 16;
			}
			else if(m_HouseType ==27){
				plusx = -5;
				plusy = 7;
				plusx_top = 22;

				plusx_left = -25;
				plusy_left = 21;
				plusx_bottom = -5;
				plusy_bottom = 36;
				plusx_right = 42;
				plusy_right = 16;
			}
			else if(m_HouseType ==32 || m_HouseType ==34 || m_HouseType ==36 || m_HouseType ==13 || m_HouseType ==16){
				plusx = -3;
				plusy = 13;
				plusx_top = 22;

				plusx_left = -25;
				plusy_left = 21;
				plusx_bottom = 16;
				plusy_bottom = 51;
				plusx_right = 61;
				plusy_right = 31;
			}
			else if(m_HouseType == 35 || m_HouseType == 37){
				plusx = -5;
				plusy = 26;
				plusx_top = 22;

				plusx_left = -48;
				plusy_left = 31;
				plusx_bottom = 11;
				plusy_bottom = 76;
				plusx_right = 81;
				plusy_right = 46;
			}
			// Scans every tile of the grid and moves the anchor to each tile whose diamond holds
			// the moved touch point. setTile itself ignores tiles where the footprint would leave
			// the grid.
			for(int i=0;i < Status.m_tile.length;i++){
				for(int j=0;j< Status.m_tile[i].length;j++){
					if(UT.TOUCH_MOVE(Status.m_tile[i][j].x+plusx,Status.m_tile[i][j].y+plusy,44,26) ){
						if((	 ATMethod.TouchCheckT(   new Point(Status.m_tile[i][j].x+plusx_top,Status.m_tile[i][j].y)
								                              ,new Point(Status.m_tile[i][j].x+plusx_left,Status.m_tile[i][j].y+plusy_left)
							                                  ,new Point(Status.m_tile[i][j].x+plusx_bottom,Status.m_tile[i][j].y+plusy_bottom)
							                                  ,new Point(UT.gTouchWorldMoveX,UT.gTouchWorldMoveY))
						   ||ATMethod.TouchCheckT(   new Point(Status.m_tile[i][j].x+plusx_top,Status.m_tile[i][j].y)
				                  				  ,new Point(Status.m_tile[i][j].x+plusx_right,Status.m_tile[i][j].y+plusy_right)
				                                  ,new Point(Status.m_tile[i][j].x+plusx_bottom,Status.m_tile[i][j].y+plusy_bottom)
				                                  ,new Point(UT.gTouchWorldMoveX,UT.gTouchWorldMoveY))
				         )
						){
							// UT.KeyInit after each hit; the scan still continues over the
							// remaining tiles.
							setTile(new Point(i,j));
							UT.KeyInit();
						}
					}
				}
			}
		}
		
		
		// Frame 3 tints the footprint for a free anchor and frame 4 for a blocked one.
		if(m_BuildPoss){
			t_draw=3;
		}
		else{
			t_draw=4;
		}
	


		// Each footprint tile is passed to UG.DrawFrameEX with that frame. The anchor must keep
		// the footprint inside the grid, which setTile ensures.
		for(int i=0;i< Status.houseIF[m_HouseType].housesizex;i++){
			for(int j=0;j< Status.houseIF[m_HouseType].housesizey;j++){
				UG.DrawFrameEX(t_tile,Status.m_tile[m_PosiTile.x+i][m_PosiTile.y+j].x
						,Status.m_tile[m_PosiTile.x+i][m_PosiTile.y+j].y,44,26,5,t_draw); 
			}
	
			
		}
		

		// While flashing, the house image and both buttons use the tint from the flash level; when
		// not flashing only the house image is passed, with no tint and no buttons.
		if(m_Flash){
			
			// One flash step per 100 ms. The level moves in the current direction, and at 3 or 0
			// it is clamped and the direction flips; starting at level 0 with t_flash false, the
			// first step clamps -1 back to 0 and turns upward.
			if(m_FlashTime+100 < currentTimeMillis){
				if(t_flash){
					t_flashper++;
				}
				else{
					t_flashper--;
				}
				
				if(t_flashper >=3){
					t_flash = false;
					t_flashper = 3;
				}
				if(t_flashper <=0){
					t_flashper = 0;
					t_flash = true;
				}
				m_FlashTime = currentTimeMillis;
			}
			
			// Level 0 passes UG.SetColor(0.4, 0.4, 0.5), levels 1 and 2 pass 0.6 and 0.8 grey and
			// level 3 passes 1.0, so the tint ramps between the two ends.
			if(t_flashper ==0){
				UG.SetColor(0.4f,0.4f,0.5f);
			}
			else if(t_flashper ==1){
				UG.SetColor(0.6f,0.6f,0.6f);
			}
			else if(t_flashper ==2){
				UG.SetColor(0.8f,0.8f,0.8f);
			}
			else if(t_flashper ==3){
				UG.SetColor(1.0f,1.0f,1.0f);
			}
			
			UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex],
						   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX,
						   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
						   Status.houseIF[m_HouseType].framew,
						   Status.houseIF[m_HouseType].frameh,Status.houseIF[m_HouseType].framecol,
						   Status.houseIF[m_HouseType].frameindex);
			

			// The OK button sits at the offset computed above and the cancel button 78 px to its
			// right, with frames taken from b_button_ok and b_button_cancle.
			UG.DrawFrameEX(t_buildIcon,Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex,
										  Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey,54,42,2,b_button_ok);
						
			UG.DrawFrameEX(t_buildIcon,Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+78,
					 Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey,54,42,2,b_button_cancle);
			

				
			
			UG.SetColorDefault();
			
		}
		else{
			UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex],
						   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX,
						   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
						   Status.houseIF[m_HouseType].framew,
						   Status.houseIF[m_HouseType].frameh,Status.houseIF[m_HouseType].framecol,
						   Status.houseIF[m_HouseType].frameindex);
		}

		// Reached when no confirm with a free anchor was handled this frame.
		return false;
	}

	/**
	 * Marks the house as flashing and starts the flash timer at the given time.
	 */
	public void setFlash( long currentTimeMillis ) {
		m_Flash = true;
		m_FlashTime = currentTimeMillis;
	}

	/**
	 * Same loop as setBuild: clears BuildPoss on every footprint tile at m_PosiTile.
	 */
	public void SavesetBuild() {
		int x = m_PosiTile.x;
		int y = m_PosiTile.y;
		for ( int i = 0; i < Status.houseIF[m_HouseType].housesizex; i++ ) {
			for ( int j = 0; j < Status.houseIF[m_HouseType].housesizey; j++ ) {
				Status.m_tile[x + i][y + j].BuildPoss = false;
			}
		}
	}

	/**
	 * Marks the footprint tiles at m_PosiTile as taken by clearing their BuildPoss flags.
	 * m_PosiTile must be set and the footprint inside the grid.
	 */
	public void setBuild() {
		int x = m_PosiTile.x;
		int y = m_PosiTile.y;
		for ( int i = 0; i < Status.houseIF[m_HouseType].housesizex; i++ ) {
			for ( int j = 0; j < Status.houseIF[m_HouseType].housesizey; j++ ) {
				Status.m_tile[x + i][y + j].BuildPoss = false;
			}
		}
	}

	/**
	 * Frees the footprint tiles and keeps the anchor in m_beforepoint. Freeing first lets
	 * CheckTile accept new anchors that overlap the old spot, and the saved anchor lets the left
	 * button restore it.
	 */
	public void setMove() {
		m_beforepoint = m_PosiTile;
		int x = m_PosiTile.x;
		int y = m_PosiTile.y;
		for ( int i = 0; i < Status.houseIF[m_HouseType].housesizex; i++ ) {
			for ( int j = 0; j < Status.houseIF[m_HouseType].housesizey; j++ ) {
				Status.m_tile[x + i][y + j].BuildPoss = true;
			}
		}
	}

	/**
	 * Runs the house for one frame: advances the build and production timers, picks the images and
	 * handles taps. Types fall into four groups, 0 to 5, 6 to 11, 12 to 24 and 25 and up, each
	 * with its own branch. It returns true when a tap opened a popup this frame, after setting
	 * Mode, m_Flash and m_DrawPopup, and false otherwise.
	 */
	public boolean DrawHouse(UG_IMG m_ImgIF[],
			                 UG_IMG t_tile,
			                 UG_IMG t_house,
			                 UG_IMG t_house_trade,
			                 UG_IMG t_house_army,
			                 UG_IMG t_house_envi,
			                 UG_IMG t_LC_motion,
			                 UG_IMG Build_motion0,
			                 UG_IMG Build_motion1,
			                 UG_IMG Per_Bar0,
			                 UG_IMG Per_Bar1,
			                 UG_IMG base_tile,
			                 UG_IMG t_bulidIcon,
			                 UG_IMG scrollbar,
			                 UG_IMG arrow,
			                 UG_IMG contents_H,
			                 UG_IMG m_contents_Close,
			                 UG_IMG createButton,
			                 UG_IMG dispIcon,
			                 UG_IMG needWindow,
			                 UG_IMG studyButton,
			                 UG_IMG Successbar,
			                 UG_IMG SuccesG,
			                 UG_IMG UpgradeButton,long t_time){
		// Group index: 0 for types 0 to 5, 1 for 6 to 11, 2 for 12 to 24 and 3 for 25 and up.
		int t_houseTypeSelector=0;
		
		if(m_HouseType>5&&m_HouseType<12){
			t_houseTypeSelector=1;
		}
		else if(m_HouseType>11&&m_HouseType<25){
			t_houseTypeSelector=2;
		}					
		else if(m_HouseType>24){
			t_houseTypeSelector=3;
		}
		
		int t_movex=0;
		int t_movey=0;
		// Group 0, types 0 to 5, whose production restarts on its own after every harvest.
		if(t_houseTypeSelector==0){
			
			
			// Production timer, checked before any image call. The run is over once more than time
			// minutes times 60000 ms have passed since m_ProStTime.
			if(m_ProductionTurn){
				// A paid speed-up pulls the start time back by 3% of the run on every frame. A
				// 5-minute run is 300000 ms, so each frame moves it by 9000 ms and the run ends
				// within about 34 frames of paying.
				if(t_PCTime && !m_ProComplete){ m_ProStTime -= (long)(m_produceType.time* 60000 * 0.03f); }
				// Example: a 30-minute run started at 1000 ends on the first frame after 1801000,
				// when 1801001 - 1000 - 1800000 is above 0.
				if(t_time-m_ProStTime-(m_produceType.time*60000)>0){
  	   				// While the house is being moved the finished run waits; it completes on the
  	   				// first frame after the move ends.
  	   				if (Mode != mode_MoveHouse){
	   					m_ProComplete=true;
	   					m_ProStTime=0;
	   					
	   					m_ProductionTurn=false;
	   					
	   					// resetState runs whenever any house is selected, not only this one; the
	   					// m_Flash test guards only the line that clears the selection.
	   					if(Status.SelectHousenum!=-1){
	   						if(m_Flash)
	   							Status.SelectHousenum=-1;
	   						
								resetState();
						}
	   					
	   					t_PCTime = false;
	   					
	   					// Reached with a flashing house only when nothing was selected: the popup
	   					// closes, its timer restarts and Mode returns to 0.
	   					if(m_Flash){
	   						m_Flash=false;
	   						m_PopUpCrTime = t_time;
	   						m_DrawPopup=false;
	   						Mode=0;
	   					}
	   					
					}
				}	
			}
			if(m_Complete){
				// m_buildEffect is set by a paid speed-up in DrawSpeedUpPopUp; the bar then
				// finishes in quick steps instead of following the clock.
				if(m_buildEffect){
					// A move in progress hands the whole frame to DrawBuildHouse.
					if(Mode==mode_MoveHouse){
						DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
					}
					else{
						// Four percent per frame, so a build sped up at 40% reaches 100 after 15
						// frames.
						t_buildPercent+=4;
						if(m_Flash){
							if(m_FlashTime+100<t_time){	
								if(t_flash){
									t_flashper++;
								}
								else{
									t_flashper--;
								}
								if(t_flashper>=3){ t_flash=false;t_flashper=3; }
								if(t_flashper<=0){t_flashper=0; t_flash=true;}
								m_FlashTime=t_time;
							}
							if(t_flashper==0){
								UG.SetColor(0.4f, 0.4f, 0.5f);
							}
							else if(t_flashper==1){
								UG.SetColor(0.6f, 0.6f, 0.6f);
							}
							else if(t_flashper==2){
								UG.SetColor(0.8f, 0.8f, 0.8f);
							}
							else if(t_flashper==3){
								UG.SetColor(1.0f, 1.0f, 1.0f);
							}				
						}
						if(t_buildPercent>100){ t_buildPercent=100; }
						if(t_buildPercent>50){}
						// The construction image comes from the Status.m_buildmode row given by
						// Status.getBuildindexInfo: column 5 picks the m_ImgIF entry, 6 and 7 are
						// added to the tile position, and 2 to 4 fill the next arguments, with
						// frame 1.
						int DrawImageIndex=Status.getBuildindexInfo(m_HouseType);
						UG.DrawFrameEX(m_ImgIF[Status.m_buildmode[DrawImageIndex][5]],Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.m_buildmode[DrawImageIndex][6], Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.m_buildmode[DrawImageIndex][7],Status.m_buildmode[DrawImageIndex][2],Status.m_buildmode[DrawImageIndex][3],Status.m_buildmode[DrawImageIndex][4],1);
						// Build bar offsets by footprint size, the same values DrawProduceTime
						// uses for its progress bar.
						if(Status.houseIF[m_HouseType].housesizex==2 && Status.houseIF[m_HouseType].housesizey==2) 			{t_movex=-68;t_movey=25;}
						else if(Status.houseIF[m_HouseType].housesizex==3 && Status.houseIF[m_HouseType].housesizey==3){t_movex=-70;t_movey=39;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==4){t_movex=-74;t_movey=53;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-83;t_movey=51;}
						else if(Status.houseIF[m_HouseType].housesizex==5 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-74;t_movey=63;}
						else if(Status.houseIF[m_HouseType].housesizex==6 && Status.houseIF[m_HouseType].housesizey==6){t_movex=-76;t_movey=72;}
						else if(Status.houseIF[m_HouseType].housesizex==7 && Status.houseIF[m_HouseType].housesizey==7){t_movex=-78;t_movey=86;}
						else if(Status.houseIF[m_HouseType].housesizex==8 && Status.houseIF[m_HouseType].housesizey==8){t_movex=-80;t_movey=96;}
						else if(Status.houseIF[m_HouseType].housesizex==9 && Status.houseIF[m_HouseType].housesizey==9){t_movex=-82;t_movey=82;}
						UG.DrawImage(Per_Bar0, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey);
						UG.DrawSetClip(Per_Bar1, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+4, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey+4,0, 0, UTPLUS.PERCENT(0, 120, t_buildPercent), 10);
						// Completion of a sped-up build for types 0 to 5: mission 0, the
						// population cap rises by the type's Popula, the player row is saved and
						// the first run starts with the type's army_plus as yield and army_time as
						// minutes.
						if(t_buildPercent >=100){
							mission.CheckClear(0);
							m_buildEffect=false;
							Status.m_MaxPopula+=Status.houseIF[m_HouseType].Popula;
							MYTABLE.CreateDB.SaveMYUPDATE(); // the player row keeps the new cap
							
							m_Complete=true;
							
							m_ProductionTurn=true;        		// 생산턴으로 넘어가고
							m_ProStTime=t_time;			    		//현재 생산의 시작시간을 초기화하고
							// The army values fill the getItem and time fields, and exp comes from
							// the type, so the first run needs no purchase.
							m_produceType = new trade_Item(0,0,Status.houseIF[m_HouseType].army_plus,Status.houseIF[m_HouseType].army_time,0,
									Status.houseIF[m_HouseType].exp,0);
							
							resetState();
							if(m_Flash)
								Status.SelectHousenum=-1;
							
							// Frame index 89 for types 0 to 5; the reward and countdown code also
							// choose 89 for these types without reading this field.
							m_Select_index=89;
							
							HOUSETABLE.CreateDB.SAVE(this, true);

						}
						
					}
					
					
				}
				else{
					// Finished building without the bar: a move in progress goes to
					// DrawBuildHouse, the flashing branch shows the selected house, and the other
					// branch tests taps before its images.
					if(Mode==mode_MoveHouse){
						DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
					}
					else{
						// While flashing, no tap test runs in this branch.
						if (m_Flash){
							if(m_FlashTime+100<t_time){ 	
								if(t_flash){
									t_flashper++;
								}
								else{
									t_flashper--;
								}
								if(t_flashper>=3){ t_flash=false;t_flashper=3; }
								if(t_flashper<=0){t_flashper=0; t_flash=true;}
								m_FlashTime=t_time;
							}
							if(t_flashper==0){
								UG.SetColor(0.4f, 0.4f, 0.5f);
							}
							else if(t_flashper==1){
								UG.SetColor(0.6f, 0.6f, 0.6f);
							}
							else if(t_flashper==2){
								UG.SetColor(0.8f, 0.8f, 0.8f);
							}
							else if(t_flashper==3){
								UG.SetColor(1.0f, 1.0f, 1.0f);
							}				
							UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);

								
							// Worker animation over the house while a run is going.
							if (m_ProductionTurn){
								
								// Number of worker frames: 4 by default, 2 for type 2 and 3 for
								// type 3; both counters wrap at this number.
								int frameindex=4;
								if(m_HouseType==2){
									frameindex=2;
								}
								if(m_HouseType==3){
									frameindex=3;
								}
								
								
								// Both worker counters advance once per 100 ms, so a 4-frame loop
								// repeats every 400 ms.
								if(t_worktime+100<t_time){	
									t_workerper++;
									t_worker2per++;
									if(t_workerper>=frameindex){
										t_workerper=0;
									}
									if(t_worker2per>=frameindex){
										t_worker2per=0;
									}
									
									t_worktime=t_time;
								}
				
								
								
								// m_ProStTime - t_time is negative once the run has started, so
								// this test passes on every producing frame and the alpha comes
								// from ATMethod.getTimePercent(0, 255, start, 2000, now).
								if(m_ProStTime-t_time<2000){
									  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
									  UG.SetAlpha(talpha);
								  }
								// In the last 4000 ms of the run this second alpha replaces the
								// first one.
								if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
									  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
									  UG.SetAlpha(talpha);
								  }
								
								// Default worker offset and frame size; each of types 0 to 5
								// replaces them below.
								int plusx=24;
								int plusy=77;
								
								
								
								int col=2;
								int t_width=41;
								int t_high=36;

								if(m_HouseType==0){
									plusx=62;
									plusy=187;
									col=4;
									t_width=24;
									t_high=31;
								}
								else if(m_HouseType==1){
									plusx=108;
									plusy=196;
									col=4;
									t_width=17;
									t_high=24;
								}
								else if(m_HouseType==2){
									plusx=38;
									plusy=149;
									col=2;
									t_width=24;
									t_high=43;
								}
								else if(m_HouseType==3){
									plusx=102;
									plusy=202;
									col=3;
									t_width=18;
									t_high=24;
								}
								else if(m_HouseType==4){
									plusx=67;
									plusy=199;
									col=4;
									t_width=18;
									t_high=28;
								}
								else if(m_HouseType==5){
									plusx=160;
									plusy=177;
									col=4;
									t_width=27;
									t_high=29;
								}
								
								
								
								// Worker image m_ImgIF[m_HouseType + 256], so types 0 to 5 use
								// entries 256 to 261.
								UG.DrawFrameEX(m_ImgIF[m_HouseType+256], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy, 
										   t_width,t_high,col, t_workerper);
		
								
								UG.SetAlpha(255);
							}
							
							
							UG.SetColorDefault();
						}
						else{
							// Taps count only with no house selected, touch enabled, no house in
							// Game.t_House and neither the black popup nor the menu popup open.
							if(Status.SelectHousenum==-1 && Status.touchEnable && Game.t_House==null && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
								// A release inside the frame box must also fall inside outline
								// part 0 or 1 from ATMethod.TouchCheckT.
								if(UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
														Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
									if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
											|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
										// In normal mode a house without a finished run opens the
										// production menu when idle or the producing menu when a
										// run is going. A finished run opens nothing here, since
										// drawProComplete handles its marker; otherwise edit mode
										// opens the edit popup for a completed house.
										if (!m_ProComplete && Status.GameMode == Status.mode_NormalMode){
											if(Status.GameMode==Status.mode_NormalMode && !m_ProductionTurn){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawProductionMenu;
												// t_productionper restarts the production popup's
												// opening animation from step 0.
												t_productionper=0;
												UT.KeyInit();
												return true;
											}
											else if(Status.GameMode==Status.mode_NormalMode && m_ProductionTurn){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawProducingMenu;
												UT.KeyInit();
												return true;
											}
																						
											
										}
										else{
											// Edit mode opens the edit popup, which starts its own
											// step counter DEPpercent from 0.
											if(Status.GameMode==Status.mode_EditMode&&m_Complete){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawEditPopUp;
												DEPpercent = 0;
												UT.KeyInit();
												return true;
											}
										}
									}
								}
							}

							// The house image comes after the tap test, so a tap that opens a
							// popup returns before this frame's image call.
							UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
							//생산중인 하우스 모션 표현...
							if (m_ProductionTurn){
								// Same worker animation as in the flashing branch, without the
								// tint.
								int frameindex=4;
								if(m_HouseType==2){
									frameindex=2;
								}
								if(m_HouseType==3){
									frameindex=3;
								}
								
								
								if(t_worktime+100<t_time){	
									t_workerper++;
									t_worker2per++;
									if(t_workerper>=frameindex){
										t_workerper=0;
									}
									if(t_worker2per>=frameindex){
										t_worker2per=0;
									}
									
									t_worktime=t_time;
								}
				
								
								
								// The two-stage fade applies here too: fade-in alpha from the
								// start of the run and fade-out alpha in its last 4000 ms.
								if(m_ProStTime-t_time<2000){
									  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
									  UG.SetAlpha(talpha);
								  }
								if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
									  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
									  UG.SetAlpha(talpha);
								  }
								
								int plusx=24;
								int plusy=77;
								
								
								
								int col=2;
								int t_width=41;
								int t_high=36;
								
								if(m_HouseType==0){
									plusx=62;
									plusy=187;
									col=4;
									t_width=24;
									t_high=31;
								}
								else if(m_HouseType==1){
									plusx=108;
									plusy=196;
									col=4;
									t_width=17;
									t_high=24;
								}
								else if(m_HouseType==2){
									plusx=38;
									plusy=149;
									col=2;
									t_width=24;
									t_high=43;
								}
								else if(m_HouseType==3){
									plusx=102;
									plusy=202;
									col=3;
									t_width=18;
									t_high=24;
								}
								else if(m_HouseType==4){
									plusx=67;
									plusy=199;
									col=4;
									t_width=18;
									t_high=28;
								}
								else if(m_HouseType==5){
									plusx=160;
									plusy=177;
									col=4;
									t_width=27;
									t_high=29;
								}
								
								
								
								UG.DrawFrameEX(m_ImgIF[m_HouseType+256], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy, 
										   t_width,t_high,col, t_workerper);
		
								
								UG.SetAlpha(255);
							}
							
						}
					}
					
					
					
					
				}
			}
			else{
				// Timed build for types 0 to 5 that are not yet complete.
				if(Mode==mode_MoveHouse){
					DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
				}
				else{
					// Percent of build time passed. A 10-minute build 4 minutes in gives 240000 /
					// 600000 * 100 = 40; values past 100 are capped below.
					t_buildPercent=(int)((double)(t_time-m_creTime)/(Status.houseIF[m_HouseType].time*60000)*100);
						if (m_Flash){
							if(m_FlashTime+100<t_time){ 	
								if(t_flash){
									t_flashper++;
								}
								else{
									t_flashper--;
								}
								if(t_flashper>=3){ t_flash=false;t_flashper=3; }
								if(t_flashper<=0){t_flashper=0; t_flash=true;}
								m_FlashTime=t_time;
							}
							if(t_flashper==0){
								UG.SetColor(0.4f, 0.4f, 0.5f);
							}
							else if(t_flashper==1){
								UG.SetColor(0.6f, 0.6f, 0.6f);
							}
							else if(t_flashper==2){
								UG.SetColor(0.8f, 0.8f, 0.8f);
							}
							else if(t_flashper==3){
								UG.SetColor(1.0f, 1.0f, 1.0f);
							}				
						}
						if(t_buildPercent>100){ t_buildPercent=100; }
						if(t_buildPercent>100){ t_buildPercent=100; }
						if(t_buildPercent>50){}
						int DrawImageIndex=Status.getBuildindexInfo(m_HouseType);
						UG.DrawFrameEX(m_ImgIF[Status.m_buildmode[DrawImageIndex][5]],Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.m_buildmode[DrawImageIndex][6], Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.m_buildmode[DrawImageIndex][7],Status.m_buildmode[DrawImageIndex][2],Status.m_buildmode[DrawImageIndex][3],Status.m_buildmode[DrawImageIndex][4],1);
						
						if(Status.houseIF[m_HouseType].housesizex==2 && Status.houseIF[m_HouseType].housesizey==2) 			{t_movex=-68;t_movey=25;}
						else if(Status.houseIF[m_HouseType].housesizex==3 && Status.houseIF[m_HouseType].housesizey==3){t_movex=-70;t_movey=39;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==4){t_movex=-74;t_movey=53;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-83;t_movey=51;}
						else if(Status.houseIF[m_HouseType].housesizex==5 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-74;t_movey=63;}
						else if(Status.houseIF[m_HouseType].housesizex==6 && Status.houseIF[m_HouseType].housesizey==6){t_movex=-76;t_movey=72;}
						else if(Status.houseIF[m_HouseType].housesizex==7 && Status.houseIF[m_HouseType].housesizey==7){t_movex=-78;t_movey=86;}
						else if(Status.houseIF[m_HouseType].housesizex==8 && Status.houseIF[m_HouseType].housesizey==8){t_movex=-80;t_movey=96;}
						else if(Status.houseIF[m_HouseType].housesizex==9 && Status.houseIF[m_HouseType].housesizey==9){t_movex=-82;t_movey=82;}
						UG.DrawImage(Per_Bar0, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey);
						UG.DrawSetClip(Per_Bar1, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+4, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey+4,0, 0, UTPLUS.PERCENT(0, 120, t_buildPercent), 10);
						
				
						// When the build time is up the house completes as in the sped-up path:
						// mission 0, the population cap, a save of the player row and a first
						// production run.
						if(t_buildPercent >=100){
							mission.CheckClear(0);
							m_Complete=true;
							Status.m_MaxPopula+=Status.houseIF[m_HouseType].Popula;
							MYTABLE.CreateDB.SaveMYUPDATE(); // the player row keeps the new cap
							
							m_Complete=true;
							m_ProductionTurn=true;        		// 생산턴으로 넘어가고
							m_ProStTime=t_time;			    		//현재 생산의 시작시간을 초기화하고
							m_produceType = new trade_Item(0,0,Status.houseIF[m_HouseType].army_plus,Status.houseIF[m_HouseType].army_time,0,
											Status.houseIF[m_HouseType].exp,0);
							resetState();
							if(m_Flash)
								Status.SelectHousenum=-1;
							
							m_Select_index=89;
							
							HOUSETABLE.CreateDB.SAVE(this, true);
						}
						
						// An unbuilt house of types 0 to 11 tests UT.TOUCH here, where built
						// houses test UT.TOUCH_Release. A hit plays the build sound before the mode is
						// checked.
						if(Status.SelectHousenum==-1 && Status.touchEnable){
							// Taps are ignored while a house sits in Game.t_House or the black or
							// menu popup is open.
							if(Game.t_House==null && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
								if(UT.TOUCH(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
																	Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
									if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
										|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
										US.playSound(US.SOUND_build);
								
										// Normal mode opens the production menu even for an
										// unfinished house; DrawProductionPopUp turns that into
										// DrawSpeedUpPopUp while m_Complete is false.
										if(Status.GameMode==Status.mode_NormalMode){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawProductionMenu;
												t_productionper=0;
												UT.KeyInit();
									
												return true;
										}
										else{
											// m_Complete is only true here if the build completed
											// earlier in this same frame, so edit mode normally
											// opens nothing for an unfinished house.
											if(Status.GameMode==Status.mode_EditMode&&m_Complete){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawEditPopUp;
												DEPpercent = 0;
												UT.KeyInit();
												return true;
											}
										}
										// A hit that opened no popup still reaches UT.KeyInit.
										UT.KeyInit();
									}
									
								}
							}
						}
						
						// A pointer image bobs over the house while Mission[1] is in a state other
						// than 0, 1 or 4 and no popup or selection is active.
						if(Status.Mission[1].State==4 || Status.Mission[1].State==0 || Status.Mission[1].State==1){}
						else if(!Status.m_MenuPopUp&&!Status.m_blackPopUp){
							if(Status.SelectHousenum==-1){
								
								int t_y=0;
								// The parity of t_time / 200 alternates every 200 ms, giving
								// offsets 0 and 5 in turn.
								if((t_time/200)%2==1){
									t_y=0;
								}
								else{
									t_y=5;
								}
								UG.DrawImageRotateWith(Game.m_ImgIFBattle[190], Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69+69+60+t_y,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 31+54+30+t_y, 22,25, 45);
							}
							
						}
						
						
						UG.SetColorDefault();
					
				}
			}
		}
		else if(t_houseTypeSelector==1){
	
			// Group 1, types 6 to 11, with the same production timer as group 0.
			if(m_ProductionTurn){
				if(t_PCTime && !m_ProComplete){ m_ProStTime -= (long)(m_produceType.time* 60000 * 0.03f); }
				if(t_time-m_ProStTime-(m_produceType.time*60000)>0){
  	   				if (Mode != mode_MoveHouse){
	   					m_ProComplete=true;
	   					m_ProStTime=0;
	   					m_ProductionTurn=false;
	   					if(Status.SelectHousenum!=-1){
	   						if(m_Flash)
	   							Status.SelectHousenum=-1;
	   						
								resetState();
						}
	   					
	   					t_PCTime = false;
	   					
	   					if(m_Flash){
	   						m_Flash=false;
	   						m_PopUpCrTime = t_time;
	   						m_DrawPopup=false;
	   						Mode=0;
	   					}
	   					
					}
				}	
			}
			if(m_Complete){
				// For this group a paid speed-up already started production in DrawSpeedUpPopUp,
				// so the bar only finishes its animation and clears m_buildEffect.
				if(m_buildEffect){
					if(Mode==mode_MoveHouse){
						DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
					}
					else{
						t_buildPercent+=4;
						if(m_Flash){
							if(m_FlashTime+100<t_time){	
								if(t_flash){
									t_flashper++;
								}
								else{
									t_flashper--;
								}
								if(t_flashper>=3){ t_flash=false;t_flashper=3; }
								if(t_flashper<=0){t_flashper=0; t_flash=true;}
								m_FlashTime=t_time;
							}
							if(t_flashper==0){
								UG.SetColor(0.4f, 0.4f, 0.5f);
							}
							else if(t_flashper==1){
								UG.SetColor(0.6f, 0.6f, 0.6f);
							}
							else if(t_flashper==2){
								UG.SetColor(0.8f, 0.8f, 0.8f);
							}
							else if(t_flashper==3){
								UG.SetColor(1.0f, 1.0f, 1.0f);
							}				
						}
						if(t_buildPercent>100){ t_buildPercent=100; }
						if(t_buildPercent>50){}
						int DrawImageIndex=Status.getBuildindexInfo(m_HouseType);
						UG.DrawFrameEX(m_ImgIF[Status.m_buildmode[DrawImageIndex][5]],Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.m_buildmode[DrawImageIndex][6], Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.m_buildmode[DrawImageIndex][7],Status.m_buildmode[DrawImageIndex][2],Status.m_buildmode[DrawImageIndex][3],Status.m_buildmode[DrawImageIndex][4],1);
						if(Status.houseIF[m_HouseType].housesizex==2 && Status.houseIF[m_HouseType].housesizey==2) 			{t_movex=-68;t_movey=25;}
						else if(Status.houseIF[m_HouseType].housesizex==3 && Status.houseIF[m_HouseType].housesizey==3){t_movex=-70;t_movey=39;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==4){t_movex=-74;t_movey=53;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-83;t_movey=51;}
						else if(Status.houseIF[m_HouseType].housesizex==5 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-74;t_movey=63;}
						else if(Status.houseIF[m_HouseType].housesizex==6 && Status.houseIF[m_HouseType].housesizey==6){t_movex=-76;t_movey=72;}
						else if(Status.houseIF[m_HouseType].housesizex==7 && Status.houseIF[m_HouseType].housesizey==7){t_movex=-78;t_movey=86;}
						else if(Status.houseIF[m_HouseType].housesizex==8 && Status.houseIF[m_HouseType].housesizey==8){t_movex=-80;t_movey=96;}
						else if(Status.houseIF[m_HouseType].housesizex==9 && Status.houseIF[m_HouseType].housesizey==9){t_movex=-82;t_movey=82;}
						UG.DrawImage(Per_Bar0, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey);
						UG.DrawSetClip(Per_Bar1, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+4, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey+4,0, 0, UTPLUS.PERCENT(0, 120, t_buildPercent), 10);
						if(t_buildPercent >=100){
							m_buildEffect=false;
						}
						
					}
					
					
				}
				else{
					if(Mode==mode_MoveHouse){
						DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
					}
					else{
						if (m_Flash){
							if(m_FlashTime+100<t_time){ 	
								if(t_flash){
									t_flashper++;
								}
								else{
									t_flashper--;
								}
								if(t_flashper>=3){ t_flash=false;t_flashper=3; }
								if(t_flashper<=0){t_flashper=0; t_flash=true;}
								m_FlashTime=t_time;
							}
							if(t_flashper==0){
								UG.SetColor(0.4f, 0.4f, 0.5f);
							}
							else if(t_flashper==1){
								UG.SetColor(0.6f, 0.6f, 0.6f);
							}
							else if(t_flashper==2){
								UG.SetColor(0.8f, 0.8f, 0.8f);
							}
							else if(t_flashper==3){
								UG.SetColor(1.0f, 1.0f, 1.0f);
							}				
							UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);

								
							if (m_ProductionTurn){
								
								int frameindex=4;
								// Type 8 has 3 worker frames and the other types 4.
								if(m_HouseType-6==2){
									frameindex=3;
								}
								
								
								
								if(t_worktime+100<t_time){	
									t_workerper++;
									t_worker2per++;
									if(t_workerper>=frameindex){
										t_workerper=0;
									}
									if(t_worker2per>=frameindex){
										t_worker2per=0;
									}
									t_worktime=t_time;
								}
				
								
								
								if(m_ProStTime-t_time<2000){
									  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
									  UG.SetAlpha(talpha);
								  }
								if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
									  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
									  UG.SetAlpha(talpha);
								  }
								

								int plusx=24;
								int plusy=77;
								
								
								
								int col=2;
								int t_width=41;
								int t_high=36;

								// Worker offsets and frame sizes for types 6 to 11, indexed by
								// m_HouseType - 6.
								if(m_HouseType-6==0){
									plusx=122;
									plusy=178;
									col=2;
									t_width=41;
									t_high=36;
								}
								else if(m_HouseType-6==1){
									plusx=119;
									plusy=130;
									col=4;
									t_width=110;
									t_high=68;
								}
								else if(m_HouseType-6==2){
									plusx=83;
									plusy=152;
									col=3;
									t_width=64;
									t_high=67;
								}
								else if(m_HouseType-6==3){
									plusx=122;
									plusy=151;
									col=2;
									t_width=50;
									t_high=54;
								}
								else if(m_HouseType-6==4){
									plusx=153;
									plusy=159;
									col=2;
									t_width=53;
									t_high=40;
								}
								else if(m_HouseType-6==5){
									plusx=68;
									plusy=119;
									col=2;
									t_width=89;
									t_high=96;
								}
								
								
								
								// Worker image m_ImgIF[m_HouseType + 167], entries 173 to 178 for
								// types 6 to 11.
								UG.DrawFrameEX(m_ImgIF[m_HouseType+173-6], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy, 
										   t_width,t_high,col, t_workerper);
		
								
								// Types 6, 7 and 8 add a second worker at a fixed offset, animated
								// by t_worker2per so it runs out of step with the first.
								if(m_HouseType-6==0){
									UG.DrawFrameEX(m_ImgIF[m_HouseType+173-6], 
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx+73,
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy-31, 
											   t_width,t_high,col, t_worker2per);
								}
								if(m_HouseType-6==1){
								    UG.DrawFrameEX(m_ImgIF[m_HouseType+173-6], 
									   				Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx+25,
									   				Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy+23, 
									   				t_width,t_high,col, t_worker2per);
								}
								if(m_HouseType-6==2){
									 UG.DrawFrameEX(m_ImgIF[m_HouseType+173-6], 
												    Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx+40,
												    Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy-17, 
												    t_width,t_high,col, t_worker2per);
								}
								
								UG.SetAlpha(255);
							}
							
							
							UG.SetColorDefault();
						}
						else{
							// Same tap gates and popups as group 0 for a finished building.
							if(Status.SelectHousenum==-1 && Status.touchEnable && Game.t_House==null  && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
								if(UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
														Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
									if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
										|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
										if (!m_ProComplete && Status.GameMode == Status.mode_NormalMode){
											if(Status.GameMode==Status.mode_NormalMode && !m_ProductionTurn){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawProductionMenu;
												t_productionper=0;
												UT.KeyInit();
												return true;
											}
											else if(Status.GameMode==Status.mode_NormalMode && m_ProductionTurn){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawProducingMenu;
												UT.KeyInit();
												return true;
											}
																						
											
										}
										else{
											if(Status.GameMode==Status.mode_EditMode&&m_Complete){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawEditPopUp;
												DEPpercent = 0;
												UT.KeyInit();
												return true;
											}
										}
									}
								}
							}

							
							UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
							//생산중인 하우스 모션 표현...
							if (m_ProductionTurn){
								int frameindex=4;
								if(m_HouseType-6==2){
									frameindex=3;
								}
								
								
								
								if(t_worktime+100<t_time){	
									t_workerper++;
									t_worker2per++;
									if(t_workerper>=frameindex){
										t_workerper=0;
									}
									if(t_worker2per>=frameindex){
										t_worker2per=0;
									}
									t_worktime=t_time;
								}
				
								
								
								if(m_ProStTime-t_time<2000){
									  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
									  UG.SetAlpha(talpha);
								  }
								if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
									  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
									  UG.SetAlpha(talpha);
								  }
								

								int plusx=24;
								int plusy=77;
								
								
								
								int col=2;
								int t_width=41;
								int t_high=36;

								if(m_HouseType-6==0){
									plusx=122;
									plusy=178;
									col=2;
									t_width=41;
									t_high=36;
								}
								else if(m_HouseType-6==1){
									plusx=119;
									plusy=130;
									col=4;
									t_width=110;
									t_high=68;
								}
								else if(m_HouseType-6==2){
									plusx=83;
									plusy=152;
									col=3;
									t_width=64;
									t_high=67;
								}
								else if(m_HouseType-6==3){
									plusx=122;
									plusy=151;
									col=2;
									t_width=50;
									t_high=54;
								}
								else if(m_HouseType-6==4){
									plusx=153;
									plusy=159;
									col=2;
									t_width=53;
									t_high=40;
								}
								else if(m_HouseType-6==5){
									plusx=68;
									plusy=119;
									col=2;
									t_width=89;
									t_high=96;
								}
								
								
								
								UG.DrawFrameEX(m_ImgIF[m_HouseType+173-6], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy, 
										   t_width,t_high,col, t_workerper);
		
								
								if(m_HouseType-6==0){
									UG.DrawFrameEX(m_ImgIF[m_HouseType+173-6], 
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx+73,
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy-31, 
											   t_width,t_high,col, t_worker2per);
								}
								if(m_HouseType-6==1){
								    UG.DrawFrameEX(m_ImgIF[m_HouseType+173-6], 
									   				Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx+25,
									   				Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy+23, 
									   				t_width,t_high,col, t_worker2per);
								}
								if(m_HouseType-6==2){
									 UG.DrawFrameEX(m_ImgIF[m_HouseType+173-6], 
												    Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx+40,
												    Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy-17, 
												    t_width,t_high,col, t_worker2per);
								}
								
								UG.SetAlpha(255);
							}
							
						}
					}
					
					
					
					
				}
			}
			else{
				if(Mode==mode_MoveHouse){
					DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
				}
				else{
					// Timed build for types 6 to 11, with the same percent formula as group 0.
					t_buildPercent=(int)((double)(t_time-m_creTime)/(Status.houseIF[m_HouseType].time*60000)*100);
						if (m_Flash){
							if(m_FlashTime+100<t_time){ 	
								if(t_flash){
									t_flashper++;
								}
								else{
									t_flashper--;
								}
								if(t_flashper>=3){ t_flash=false;t_flashper=3; }
								if(t_flashper<=0){t_flashper=0; t_flash=true;}
								m_FlashTime=t_time;
							}
							if(t_flashper==0){
								UG.SetColor(0.4f, 0.4f, 0.5f);
							}
							else if(t_flashper==1){
								UG.SetColor(0.6f, 0.6f, 0.6f);
							}
							else if(t_flashper==2){
								UG.SetColor(0.8f, 0.8f, 0.8f);
							}
							else if(t_flashper==3){
								UG.SetColor(1.0f, 1.0f, 1.0f);
							}				
						}
						if(t_buildPercent>100){ t_buildPercent=100; }
						if(t_buildPercent>50){}
						int DrawImageIndex=Status.getBuildindexInfo(m_HouseType);
						UG.DrawFrameEX(m_ImgIF[Status.m_buildmode[DrawImageIndex][5]],Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.m_buildmode[DrawImageIndex][6], Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.m_buildmode[DrawImageIndex][7],Status.m_buildmode[DrawImageIndex][2],Status.m_buildmode[DrawImageIndex][3],Status.m_buildmode[DrawImageIndex][4],1);
						if(Status.houseIF[m_HouseType].housesizex==2 && Status.houseIF[m_HouseType].housesizey==2) 			{t_movex=-68;t_movey=25;}
						else if(Status.houseIF[m_HouseType].housesizex==3 && Status.houseIF[m_HouseType].housesizey==3){t_movex=-70;t_movey=39;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==4){t_movex=-74;t_movey=53;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-83;t_movey=51;}
						else if(Status.houseIF[m_HouseType].housesizex==5 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-74;t_movey=63;}
						else if(Status.houseIF[m_HouseType].housesizex==6 && Status.houseIF[m_HouseType].housesizey==6){t_movex=-76;t_movey=72;}
						else if(Status.houseIF[m_HouseType].housesizex==7 && Status.houseIF[m_HouseType].housesizey==7){t_movex=-78;t_movey=86;}
						else if(Status.houseIF[m_HouseType].housesizex==8 && Status.houseIF[m_HouseType].housesizey==8){t_movex=-80;t_movey=96;}
						else if(Status.houseIF[m_HouseType].housesizex==9 && Status.houseIF[m_HouseType].housesizey==9){t_movex=-82;t_movey=82;}
						UG.DrawImage(Per_Bar0, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey);
						UG.DrawSetClip(Per_Bar1, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+4, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey+4,0, 0, UTPLUS.PERCENT(0, 120, t_buildPercent), 10);
					
						
						// Completion for types 6 to 11: mission 4 instead of 0, no population cap
						// change, and the first run yields army_plus after army_time minutes.
						if(t_buildPercent >=100){
							m_Complete=true;
							
							mission.CheckClear(4);
							m_ProductionTurn=true;        		// 생산턴으로 넘어가고
							m_ProStTime=t_time;			    		//현재 생산의 시작시간을 초기화하고
							m_produceType = new trade_Item(0,0,Status.houseIF[m_HouseType].army_plus,Status.houseIF[m_HouseType].army_time,0,
											Status.houseIF[m_HouseType].exp,0);
							resetState();
							if(m_Flash)
								Status.SelectHousenum=-1;
							
							// Frame index 29 for types 6 to 11, the value their reward and
							// countdown code also use.
							m_Select_index=29;
							
							HOUSETABLE.CreateDB.SAVE(this, true);
						}
						
						if(Status.SelectHousenum==-1 && Status.touchEnable){
							if(Game.t_House==null && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
								if(UT.TOUCH(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
																	Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
									if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
										|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
										US.playSound(US.SOUND_build);
								
										if(Status.GameMode==Status.mode_NormalMode){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawProductionMenu;
												t_productionper=0;
												UT.KeyInit();
												return true;
										}
										else{
											if(Status.GameMode==Status.mode_EditMode&&m_Complete){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawEditPopUp;
												DEPpercent = 0;
												UT.KeyInit();
												return true;
											}
										}
										UT.KeyInit();
									}
									
								}
							}
						}
						
					UG.SetColorDefault();
					
					
					
					// Pointer over the house while Mission[3] is in a state other than 0, 1 or 4.
					if(Status.Mission[3].State==4 || Status.Mission[3].State==0 || Status.Mission[3].State==1){}
					else if(!Status.m_MenuPopUp&&!Status.m_blackPopUp){
						if(Status.SelectHousenum==-1){
							
							int t_y=0;
							if((t_time/200)%2==1){
								t_y=0;
							}
							else{
								t_y=5;
							}
							UG.DrawImageRotateWith(Game.m_ImgIFBattle[190], Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69+69+60+t_y,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 31+54+40+t_y, 22,25, 45);
						}
					}
					
				}
			}
		}
		else if(t_houseTypeSelector==2){
			// Base type of group 2. m_HouseType minus 12 is the layout used by every branch below,
			// from 0 for type 12 to 12 for type 24.
			int t_houseSelector=12;
			if(m_HouseType!=13 && m_HouseType==16){}
			
			
			
			if(m_ProductionTurn){
				if(t_PCTime && !m_ProComplete){ m_ProStTime -= (long)(m_produceType.time* 60000 * 0.03f); }
				if(t_time-m_ProStTime-(m_produceType.time*60000)>0){
  	   				if (Mode != mode_MoveHouse){
	   					m_ProComplete=true;
	   					m_ProStTime=0;
	   					m_ProductionTurn=false;
	   					if(Status.SelectHousenum!=-1){
	   						if(m_Flash)
	   							Status.SelectHousenum=-1;
	   						
								resetState();
						}
	   					
	   					t_PCTime = false;
	   					
	   					if(m_Flash){
	   						m_Flash=false;
	   						m_PopUpCrTime = t_time;
	   						m_DrawPopup=false;
	   						Mode=0;
	   					}
	   					
					}
				}
			}
			if(m_Complete){
				// A sped-up build of types 12 to 24 only finishes its bar here; DrawSpeedUpPopUp
				// already reported the missions, and these types start without a production run.
				if(m_buildEffect){
					if(Mode==mode_MoveHouse){
						DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
					}
					else{
						t_buildPercent+=4;
						if(m_Flash){
							if(m_FlashTime+100<t_time){	
								if(t_flash){
									t_flashper++;
								}
								else{
									t_flashper--;
								}
								if(t_flashper>=3){ t_flash=false;t_flashper=3; }
								if(t_flashper<=0){t_flashper=0; t_flash=true;}
								m_FlashTime=t_time;
							}
							if(t_flashper==0){
								UG.SetColor(0.4f, 0.4f, 0.5f);
							}
							else if(t_flashper==1){
								UG.SetColor(0.6f, 0.6f, 0.6f);
							}
							else if(t_flashper==2){
								UG.SetColor(0.8f, 0.8f, 0.8f);
							}
							else if(t_flashper==3){
								UG.SetColor(1.0f, 1.0f, 1.0f);
							}				
						}
						if(t_buildPercent>100){ t_buildPercent=100; }
						if(t_buildPercent>50){}
						int DrawImageIndex=Status.getBuildindexInfo(m_HouseType);
						UG.DrawFrameEX(m_ImgIF[Status.m_buildmode[DrawImageIndex][5]],Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.m_buildmode[DrawImageIndex][6], Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.m_buildmode[DrawImageIndex][7],Status.m_buildmode[DrawImageIndex][2],Status.m_buildmode[DrawImageIndex][3],Status.m_buildmode[DrawImageIndex][4],1);
						if(Status.houseIF[m_HouseType].housesizex==2 && Status.houseIF[m_HouseType].housesizey==2) 			{t_movex=-68;t_movey=25;}
						else if(Status.houseIF[m_HouseType].housesizex==3 && Status.houseIF[m_HouseType].housesizey==3){t_movex=-70;t_movey=39;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==4){t_movex=-74;t_movey=53;}
						else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-83;t_movey=51;}
						else if(Status.houseIF[m_HouseType].housesizex==5 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-74;t_movey=63;}
						else if(Status.houseIF[m_HouseType].housesizex==6 && Status.houseIF[m_HouseType].housesizey==6){t_movex=-76;t_movey=72;}
						else if(Status.houseIF[m_HouseType].housesizex==7 && Status.houseIF[m_HouseType].housesizey==7){t_movex=-78;t_movey=86;}
						else if(Status.houseIF[m_HouseType].housesizex==8 && Status.houseIF[m_HouseType].housesizey==8){t_movex=-80;t_movey=96;}
						else if(Status.houseIF[m_HouseType].housesizex==9 && Status.houseIF[m_HouseType].housesizey==9){t_movex=-82;t_movey=82;}
						UG.DrawImage(Per_Bar0, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey);
						UG.DrawSetClip(Per_Bar1, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+4, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey+4,0, 0, UTPLUS.PERCENT(0, 120, t_buildPercent), 10);
						if(t_buildPercent >=100){
							m_buildEffect=false;
						}
						
					}
					
					
				}
				else{
					if(Mode==mode_MoveHouse){
						DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
					}
					else{
						if (m_Flash){
							if(m_FlashTime+100<t_time){ 	
								if(t_flash){
									t_flashper++;
								}
								else{
									t_flashper--;
								}
								if(t_flashper>=3){ t_flash=false;t_flashper=3; }
								if(t_flashper<=0){t_flashper=0; t_flash=true;}
								m_FlashTime=t_time;
							}
							if(t_flashper==0){
								UG.SetColor(0.4f, 0.4f, 0.5f);
							}
							else if(t_flashper==1){
								UG.SetColor(0.6f, 0.6f, 0.6f);
							}
							else if(t_flashper==2){
								UG.SetColor(0.8f, 0.8f, 0.8f);
							}
							else if(t_flashper==3){
								UG.SetColor(1.0f, 1.0f, 1.0f);
							}				
							UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);

								
							// While flashing, each layout's animation runs over the building image
							// with the run fade, and no tap test runs.
							if (m_ProductionTurn){
								
								// Layout 0 (type 12): a 4-frame animation from t_LC_motion.
								if(m_HouseType-t_houseSelector==0){
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=4){
											t_workerper=0;
										}
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(t_LC_motion, 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+55,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+66, 
											98,165,4, t_workerper);
								
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==1 || m_HouseType-t_houseSelector==4){
									
									// Layouts 1 and 4 (types 13 and 16) show a growing crop
									// instead of a worker: five stage frames per product, picked
									// by the share of the run that has passed.
									if (m_ProductionTurn){
										// Percent of the run passed; a 30-minute run 9 minutes in
										// gives 540000 / 1800000 * 100 = 30.
										int t_timepercent=(int)((double)(t_time-m_ProStTime)/(m_produceType.time*60000)*100);

										if(t_timepercent>100){ t_timepercent=100; }
										
										
									
										
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=3){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
										
										// Stage 0 below 20%, then one more stage per 20%. At 30%
										// the stage is 1, and with m_Select_index 3 the frame is 3
										// * 5 + 1 = 16.
										int percentindex=0;
										if(t_timepercent>19&&t_timepercent<40){
											percentindex=1;
										}
										if(t_timepercent>39&&t_timepercent<60){
											percentindex=2;
										}
										if(t_timepercent>59&&t_timepercent<80){
											percentindex=3;
										}
										if(t_timepercent>79&&t_timepercent<=100){
											percentindex=4;
										}
										
										if(m_ProStTime-t_time<2000){
				  							  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										// In the last second before each 20% mark the alpha comes
										// from ATMethod.getTimePercent(180, 255, mark, 1000, now),
										// one test per mark at 20, 40, 60 and 80%.
										if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2)-t_time>0 ){
				  							  int talpha = ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2), 1000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4)-t_time>0 ){
				  							  int talpha = ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4), 1000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6)-t_time>0 ){
				  							  int talpha = ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6), 1000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8)-t_time>0 ){
				  							  int talpha = ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8), 1000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										
										// Type 16 uses images 155 and 156, type 13 images 153 and
										// 154; the crop frame is m_Select_index * 5 plus the
										// stage.
										if(m_HouseType-t_houseSelector==4){
											UG.DrawFrameEX(m_ImgIF[155], 
													   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+27,
													   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+51, 
													   73,55,
													   14, (m_Select_index*5)+percentindex);
										}
										else{
											UG.DrawFrameEX(m_ImgIF[153], 
													   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+27,
													   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+51, 
													   73,55,
													   14, (m_Select_index*5)+percentindex);
										}
										
										// The run fade is evaluated again so the worker after the
										// crop uses it instead of the stage alpha.
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										if(m_HouseType-t_houseSelector==4){
											 UG.DrawFrameEX(m_ImgIF[156], 
													    Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+35,
													    Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+70, 
											    	    27,29,
											    	    3, t_workerper);
										}
										else{
											 UG.DrawFrameEX(m_ImgIF[154], 
													    Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+35,
													    Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+68, 
											    	    25,31,
											    	    3, t_workerper);
										}
										
										
										UG.SetAlpha(255);
									}
									
								}
								else if(m_HouseType-t_houseSelector==2){
									// Layout 2 (type 14): 6 frames.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=6){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(m_ImgIF[157], 
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+24,
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+162, 
											   42,42,
											   3, t_workerper);
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==3){
									// Layout 3 (type 15): two looping animations and a cable car.
									if(t_worktime+100<t_time){	
										t_workerper++;
										t_worker2Per++;
										// The two counters wrap at 26 and 17 frames, so the pair
										// only lines up again every 442 steps, about 44 seconds at
										// 100 ms a step.
										if(t_workerper>=26){
											t_workerper=0;
										}
										if(t_worker2Per>=17){
											t_worker2Per=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(m_ImgIF[159], 
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+118,
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+77,
											   51,58,20, t_workerper);
									UG.DrawFrameEX(m_ImgIF[160], 
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+193,
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+89, 
											   37,37,
											   6, t_worker2Per);
									
									
									// 7초 주기로 케이블카가 올라갔다 내려온다
									long t_movetime=(t_time-m_ProStTime)%7000;
									
									
									// cableindex is 1 on the way up and 0 on the way down;
									// cablealpha changes only at the two ends of the upward half.
									int cableindex=0;
									int cablealpha=255;
									int cabley;
									
									if(t_movetime<=3500){
										// First 400 ms of the 7-second cycle: the car sits at the
										// bottom with an extra frame 0 image, and cablealpha comes
										// from ATMethod.getTimePercent(0, 255, 0, 400,
										// t_movetime).
										if(t_movetime<=400){
											cabley=0;
											cableindex=1;
											cablealpha=ATMethod.getTimePercent(0, 255, 0, 400, t_movetime);
											
											UG.DrawFrameEX(m_ImgIF[158], 
													   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+37,
													   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+84+cabley, 
													   40,58,
													   2, 0);
										}
										else if(t_movetime<=3000){
											// From 400 to 3000 ms the car rises by up to 34 px; at
											// 1700 ms it is halfway through that 2600 ms window.
											cabley=-ATMethod.getTimePercent(0, 34, 400, 2600, t_movetime);
											cableindex=1;
										}
										else{
											// From 3000 to 3500 ms it stays at the top with the
											// extra frame 0 image, and cablealpha comes from
											// ATMethod.getTimePercent(255, 0, 3000, 500,
											// t_movetime).
											cabley=-34;
											cablealpha=ATMethod.getTimePercent(255, 0, 3000, 500, t_movetime);
											cableindex=1;
											UG.DrawFrameEX(m_ImgIF[158], 
													   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+37,
													   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+84+cabley, 
													   40,58,
													   2, 0);
										}
									}
									else{
										// Second half of the cycle: 400 ms at the top, then back
										// down over 3100 ms, with cable frame 0.
										t_movetime-=3500;
										if(t_movetime<=400){
											cabley=-34;
										}
										else{
											cabley=-ATMethod.getTimePercent(34, 0, 400, 3100, t_movetime);
										}
									}
									UG.SetAlpha(cablealpha);
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
				
									UG.DrawFrameEX(m_ImgIF[158], 
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+37,
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+84+cabley, 
											   40,58,
											   2, cableindex);
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==5){
									// Layouts 5 to 12 each loop one animation that differs only in
									// frame count, image and offset. Layout 5 (type 17) has 8
									// frames.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=8){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(m_ImgIF[161], 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+69,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+157, 
											31, 60,
											4, t_workerper);
								
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==6){
									// Layout 6 (type 18): 14 frames.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=14){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									
									
									UG.DrawFrameEX(m_ImgIF[162], 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+39,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+183, 
											113, 40,
											4, t_workerper);
										
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==7){
									// Layout 7 (type 19): 10 frames.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=10){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(m_ImgIF[163], 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+44,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+176, 
											108, 41,
											4, t_workerper);
								
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==8){
									// Layout 8 (type 20): 12 frames.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=12){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(m_ImgIF[164], 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+47,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+161, 
											31, 43,
											6, t_workerper);
								
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==9){
									// Layout 9 (type 21): 15 frames.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=15){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(m_ImgIF[165], 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+35,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+160, 
											95, 63,
											5, t_workerper);
									
										
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==10){
									// Layout 10 (type 22): 9 frames.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=9){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(m_ImgIF[166], 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+67,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+155, 
											70, 74,
											3, t_workerper);
								
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==11){
									// Layout 11 (type 23): 20 frames.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=20){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(m_ImgIF[167], 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+67,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+136, 
											226, 74,
											4, t_workerper);
								
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==12){
									// Layout 12 (type 24): 5 frames.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=5){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(m_ImgIF[168], 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+95,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+160, 
											50, 58,
											5, t_workerper);
						
									
									UG.SetAlpha(255);
								}
								
							}
						
						
							UG.SetColorDefault();
						}
						else{
							// Same tap gates as the other groups.
							if(Status.SelectHousenum==-1 && Status.touchEnable && Game.t_House==null  && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
								if(UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
														Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
									if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
										|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
										
										
										// This group tests Status.MenuTouchEnable before the game
										// mode. In normal mode it opens the production or
										// producing menu, resetting arrowIndex to the first row;
										// in edit mode it opens the edit popup.
										if (!m_ProComplete && Status.MenuTouchEnable==false){
											if(Status.GameMode==Status.mode_NormalMode){
												arrowIndex=0;
												if(Status.GameMode==Status.mode_NormalMode && !m_ProductionTurn){
													Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
													m_Flash=true;
													m_DrawPopup = true;
													m_PopUpCrTime = System.currentTimeMillis();
													Mode=mode_DrawProductionMenu;
													t_productionper=0;
													UT.KeyInit();
													return true;
												}
												else if(Status.GameMode==Status.mode_NormalMode && m_ProductionTurn){
													Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
													m_Flash=true;
													m_DrawPopup = true;
													m_PopUpCrTime = System.currentTimeMillis();
													Mode=mode_DrawProducingMenu;
													UT.KeyInit();
													return true;
												}
																							
												
											}
											else if(Status.GameMode==Status.mode_EditMode&&m_Complete){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawEditPopUp;
												DEPpercent = 0;
												UT.KeyInit();
												return true;
											}
										}
										else{
											// With a finished run, or with Status.MenuTouchEnable
											// set, only edit mode can open a popup.
											if(Status.GameMode==Status.mode_EditMode&&m_Complete){
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawEditPopUp;
												DEPpercent = 0;
												UT.KeyInit();
												return true;
											}
										}
										
									}
								}
							}

							
							// Unselected images per layout: the building image first, then that
							// layout's animation over it.
							if(m_HouseType-t_houseSelector==0){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
								
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=4){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(t_LC_motion, 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+55,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+66, 
											98,165,4, t_workerper);
								
									
									UG.SetAlpha(255);
								
							}
							else if(m_HouseType-t_houseSelector==1 || m_HouseType-t_houseSelector==4){
								// The crop layouts also keep showing the ripe stage after the run
								// ends, below.
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
						
								// Same crop stages, stage blink and worker as in the flashing
								// branch.
								if (m_ProductionTurn){
									int t_timepercent=(int)((double)(t_time-m_ProStTime)/(m_produceType.time*60000)*100);

									if(t_timepercent>100){ t_timepercent=100; }
									
									
								
									
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=3){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
									
									int percentindex=0;
									if(t_timepercent>19&&t_timepercent<40){
										percentindex=1;
									}
									if(t_timepercent>39&&t_timepercent<60){
										percentindex=2;
									}
									if(t_timepercent>59&&t_timepercent<80){
										percentindex=3;
									}
									if(t_timepercent>79&&t_timepercent<=100){
										percentindex=4;
									}
									
									if(m_ProStTime-t_time<2000){
			  							  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
			  							  UG.SetAlpha(talpha);
			  						  }
									if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2)-t_time>0 ){
			  							  int talpha = ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2), 1000, t_time);
			  							  UG.SetAlpha(talpha);
			  						  }
									if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4)-t_time>0 ){
			  							  int talpha = ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4), 1000, t_time);
			  							  UG.SetAlpha(talpha);
			  						  }
									if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6)-t_time>0 ){
			  							  int talpha = ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6), 1000, t_time);
			  							  UG.SetAlpha(talpha);
			  						  }
									if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8)-t_time>0 ){
			  							  int talpha = ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8), 1000, t_time);
			  							  UG.SetAlpha(talpha);
			  						  }
									
									if(m_HouseType-t_houseSelector==4){
										UG.DrawFrameEX(m_ImgIF[155], 
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+27,
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+51, 
												   73,55,
												   14, (m_Select_index*5)+percentindex);
									}
									else{
										UG.DrawFrameEX(m_ImgIF[153], 
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+27,
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+51, 
												   73,55,
												   14, (m_Select_index*5)+percentindex);
									}
									
									if(m_ProStTime-t_time<2000){
										  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									if(m_HouseType-t_houseSelector==4){
										 UG.DrawFrameEX(m_ImgIF[156], 
												    Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+35,
												    Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+70, 
										    	    27,29,
										    	    3, t_workerper);
									}
									else{
										 UG.DrawFrameEX(m_ImgIF[154], 
												    Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+35,
												    Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+68, 
										    	    25,31,
										    	    3, t_workerper);
									}
									
									
									UG.SetAlpha(255);
								}
								// After a run of layout 1 or 4 ends and until the reward event
								// starts, the ripe stage (product * 5 + 4) stays in place. During
								// the harvest its alpha falls with t_harPer: the percent passed is
								// t_harPer / 54 * 100, so 27 gives 50.
								if(m_ProComplete && !m_GetEvent){
									if(t_harvestStart){
										int t_alpha=UTPLUS.PERCENT(255, 0, (int)((t_harPer/54f)*100));
										if(t_harPer > 53 ){ t_alpha=0;}
										UG.SetAlpha(t_alpha);
									}
									
									if(m_HouseType-t_houseSelector==4){
										UG.DrawFrameEX(m_ImgIF[155], 
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+27,
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+51, 
												   73,55,
												   14, (m_Select_index*5)+4);
									}
									else{
										UG.DrawFrameEX(m_ImgIF[153], 
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+27,
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+51, 
												   73,55,
												   14, (m_Select_index*5)+4);
									}
									
									UG.SetAlpha(255);
								}
								
							}
							else if(m_HouseType-t_houseSelector==2){
									// Layout 2 without a tint.
									UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
											   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
											   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
											   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
										if (m_ProductionTurn){
											if(t_worktime+100<t_time){	
												t_workerper++;
												if(t_workerper>=6){
													t_workerper=0;
												}
												
												t_worktime=t_time;
											}
							
											
											
											if(m_ProStTime-t_time<2000){
												  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
												  UG.SetAlpha(talpha);
											  }
											if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
												  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
												  UG.SetAlpha(talpha);
											  }
																					
											
											
											UG.DrawFrameEX(m_ImgIF[157], 
													Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+24,
													Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+162, 
													42,42,
													3, t_workerper);
								
										
											UG.SetAlpha(255);
										}
								
							}
							else if(m_HouseType-t_houseSelector==3){
								// Layout 3 without a tint; same cable car cycle.
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
								if (m_ProductionTurn){
										if(t_worktime+100<t_time){	
											t_workerper++;
											t_worker2Per++;
											if(t_workerper>=26){
												t_workerper=0;
											}
											if(t_worker2Per>=17){
												t_worker2Per=0;
											}
											
											t_worktime=t_time;
										}
						
										
										
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										
										UG.DrawFrameEX(m_ImgIF[159], 
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+118,
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+89,
												   51,58,20, t_workerper);
										UG.DrawFrameEX(m_ImgIF[160], 
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+193,
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+89, 
												   37,37,
												   6, t_worker2Per);
										
										
										// 7초 주기로 케이블카가 올라갔다 내려온다
										long t_movetime=(t_time-m_ProStTime)%7000;
										
										
										int cableindex=0;
										int cablealpha=255;
										int cabley;
										
										if(t_movetime<=3500){
											if(t_movetime<=400){
												cabley=0;
												cableindex=1;
												cablealpha=ATMethod.getTimePercent(0, 255, 0, 400, t_movetime);
												
												UG.DrawFrameEX(m_ImgIF[158], 
														   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+37,
														   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+84+cabley, 
														   40,58,
														   2, 0);
											}
											else if(t_movetime<=3000){
												cabley=-ATMethod.getTimePercent(0, 34, 400, 2600, t_movetime);
												cableindex=1;
											}
											else{
												cabley=-34;
												cablealpha=ATMethod.getTimePercent(255, 0, 3000, 500, t_movetime);
												cableindex=1;
												UG.DrawFrameEX(m_ImgIF[158], 
														   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+37,
														   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+84+cabley, 
														   40,58,
														   2, 0);
											}
										}
										else{
											t_movetime-=3500;
											if(t_movetime<=400){
												cabley=-34;
											}
											else{
												cabley=-ATMethod.getTimePercent(34, 0, 400, 3100, t_movetime);
											}
										}
										UG.SetAlpha(cablealpha);
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
					
										UG.DrawFrameEX(m_ImgIF[158], 
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+37,
												   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+84+cabley, 
												   40,58,
												   2, cableindex);
										
										UG.SetAlpha(255);
									}
								
							}
							else if(m_HouseType-t_houseSelector==5){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
									if (m_ProductionTurn){
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=8){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
						
										
										
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										
										UG.DrawFrameEX(m_ImgIF[161], 
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+69,
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+157, 
												31, 60,
												4, t_workerper);
							
										
										UG.SetAlpha(255);
									}
								
							}
							else if(m_HouseType-t_houseSelector==6){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
								if (m_ProductionTurn){
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=14){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
						
										
										
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										
										
										
										UG.DrawFrameEX(m_ImgIF[162], 
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+39,
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+183, 
												113, 40,
												4, t_workerper);
							
										
										UG.SetAlpha(255);
									}
								
							}
							else if(m_HouseType-t_houseSelector==7){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
								if (m_ProductionTurn){
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=10){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
						
										
										
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										
										UG.DrawFrameEX(m_ImgIF[163], 
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+44,
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+176, 
												108, 41,
												4, t_workerper);
							
										
										UG.SetAlpha(255);
									}
								
							}
							else if(m_HouseType-t_houseSelector==8){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
								if (m_ProductionTurn){
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=12){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
						
										
										
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										
										UG.DrawFrameEX(m_ImgIF[164], 
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+47,
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+161, 
												31, 43,
												6, t_workerper);
							
										
										UG.SetAlpha(255);
									}
								
							}
							else if(m_HouseType-t_houseSelector==9){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
								if (m_ProductionTurn){
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=15){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
						
										
										
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										
										UG.DrawFrameEX(m_ImgIF[165], 
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+35,
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+160, 
												95, 63,
												5, t_workerper);
									
										
										
										UG.SetAlpha(255);
									}
								
							}
							else if(m_HouseType-t_houseSelector==10){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
								if (m_ProductionTurn){
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=9){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
						
										
										
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										
										UG.DrawFrameEX(m_ImgIF[166], 
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+67,
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+155, 
												70, 74,
												3, t_workerper);
							
										
										UG.SetAlpha(255);
									}
								
							}
							else if(m_HouseType-t_houseSelector==11){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
								if (m_ProductionTurn){
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=20){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
						
										
										
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										
										UG.DrawFrameEX(m_ImgIF[167], 
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+67,
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+136, 
												226, 74,
												4, t_workerper);
							
										
										UG.SetAlpha(255);
									}
								
							}
							else if(m_HouseType-t_houseSelector==12){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
								if (m_ProductionTurn){
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=5){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
						
										
										
										if(m_ProStTime-t_time<2000){
											  int talpha = ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
											  UG.SetAlpha(talpha);
										  }
										
										
										UG.DrawFrameEX(m_ImgIF[168], 
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+95,
												Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+160, 
												50, 58,
												5, t_workerper);
							
										
										UG.SetAlpha(255);
									}
								
							}
							else{
								
								// Any other type in this group uses only the building image.
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
							}
							
						}
					
					
					}
				}
			}
				else{
					// Timed build for types 12 to 24.
					if(Mode==mode_MoveHouse){
						DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
					}
					else{
						t_buildPercent=(int)((double)(t_time-m_creTime)/(Status.houseIF[m_HouseType].time*60000)*100);
							if (m_Flash){
								if(m_FlashTime+100<t_time){ 	
									if(t_flash){
										t_flashper++;
									}
									else{
										t_flashper--;
									}
									if(t_flashper>=3){ t_flash=false;t_flashper=3; }
									if(t_flashper<=0){t_flashper=0; t_flash=true;}
									m_FlashTime=t_time;
								}
								if(t_flashper==0){
									UG.SetColor(0.4f, 0.4f, 0.5f);
								}
								else if(t_flashper==1){
									UG.SetColor(0.6f, 0.6f, 0.6f);
								}
								else if(t_flashper==2){
									UG.SetColor(0.8f, 0.8f, 0.8f);
								}
								else if(t_flashper==3){
									UG.SetColor(1.0f, 1.0f, 1.0f);
								}				
							}
							if(t_buildPercent>100){ t_buildPercent=100; }
							if(t_buildPercent>50){}
			
							int DrawImageIndex=Status.getBuildindexInfo(m_HouseType);
							// Type 23 uses construction frame 0 and the other types frame 1.
							int buildindex=1;
							if(m_HouseType==23){ buildindex=0; }
							UG.DrawFrameEX(m_ImgIF[Status.m_buildmode[DrawImageIndex][5]],Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.m_buildmode[DrawImageIndex][6], Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.m_buildmode[DrawImageIndex][7],Status.m_buildmode[DrawImageIndex][2],Status.m_buildmode[DrawImageIndex][3],Status.m_buildmode[DrawImageIndex][4],buildindex);
							
							
							if(Status.houseIF[m_HouseType].housesizex==2 && Status.houseIF[m_HouseType].housesizey==2) 			{t_movex=-68;t_movey=25;}
							else if(Status.houseIF[m_HouseType].housesizex==3 && Status.houseIF[m_HouseType].housesizey==3){t_movex=-70;t_movey=39;}
							else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==4){t_movex=-74;t_movey=53;}
							else if(Status.houseIF[m_HouseType].housesizex==4 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-83;t_movey=51;}
							else if(Status.houseIF[m_HouseType].housesizex==5 && Status.houseIF[m_HouseType].housesizey==5){t_movex=-74;t_movey=63;}
							else if(Status.houseIF[m_HouseType].housesizex==6 && Status.houseIF[m_HouseType].housesizey==6){t_movex=-76;t_movey=72;}
							else if(Status.houseIF[m_HouseType].housesizex==7 && Status.houseIF[m_HouseType].housesizey==7){t_movex=-78;t_movey=86;}
							else if(Status.houseIF[m_HouseType].housesizex==8 && Status.houseIF[m_HouseType].housesizey==8){t_movex=-80;t_movey=96;}
							else if(Status.houseIF[m_HouseType].housesizex==9 && Status.houseIF[m_HouseType].housesizey==9){t_movex=-82;t_movey=82;}
							UG.DrawImage(Per_Bar0, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey);
							UG.DrawSetClip(Per_Bar1, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+4, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey+4,0, 0, UTPLUS.PERCENT(0, 120, t_buildPercent), 10);
							
					
							// Completion reports a mission per type but starts no production;
							// these buildings wait until a product is ordered, and
							// DrawProductionPass marks them meanwhile.
							if(t_buildPercent >=100){
								m_Complete=true;
								if(m_HouseType==12){
									mission.CheckClear(20);
								}
								if(m_HouseType==14){
									mission.CheckClear(28);
								}
								if(m_HouseType==15){
									mission.CheckClear(40);
								}
								if(m_HouseType==17){
									mission.CheckClear(29);
								}
								if(m_HouseType==18){
									mission.CheckClear(31);
								}
								if(m_HouseType==19){
									mission.CheckClear(32);
								}
								if(m_HouseType==20){
									mission.CheckClear(33);
								}
								if(m_HouseType==21){
									mission.CheckClear(35);
								}
								if(m_HouseType==22){
									mission.CheckClear(36);
								}
								if(m_HouseType==23){
									mission.CheckClear(37);
								}
								if(m_HouseType==24){
									mission.CheckClear(38);
								}

							}
							
							// This group tests UT.TOUCH_Release on unfinished buildings, where
							// groups 0 and 1 test UT.TOUCH.
							if(Status.SelectHousenum==-1 && Status.touchEnable){
								if(Game.t_House==null && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
									if(UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
																		Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
										if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
											|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
											US.playSound(US.SOUND_build);
											
											// With Status.MenuTouchEnable set, only edit mode can
											// open a popup here.
											if(!Status.MenuTouchEnable){
			
												if(Status.GameMode==Status.mode_NormalMode){
														Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
														m_Flash=true;
														m_DrawPopup = true;
														m_PopUpCrTime = System.currentTimeMillis();
														Mode=mode_DrawProductionMenu;
														t_productionper=0;
														UT.KeyInit();
														return true;
				
												}
												else{
													if(Status.GameMode==Status.mode_EditMode&&m_Complete){
														Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
														m_Flash=true;
														m_DrawPopup = true;
														m_PopUpCrTime = System.currentTimeMillis();
														Mode=mode_DrawEditPopUp;
														DEPpercent = 0;
														UT.KeyInit();
														return true;
													}
												}
											}
											else{
												if(Status.GameMode==Status.mode_EditMode&&m_Complete){
													Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
													m_Flash=true;
													m_DrawPopup = true;
													m_PopUpCrTime = System.currentTimeMillis();
													Mode=mode_DrawEditPopUp;
													DEPpercent = 0;
													UT.KeyInit();
													return true;
												}
											}
											UT.KeyInit();
										}
										
									}
								}
							}
							
						UG.SetColorDefault();
						
						
						
						// Pointer while Mission[2] is in a state other than 0, 1 or 4.
						if(Status.Mission[2].State==4 || Status.Mission[2].State==0 || Status.Mission[2].State==1){}
						else if(!Status.m_MenuPopUp&&!Status.m_blackPopUp){
							if(Status.SelectHousenum==-1){
								
								int i;
								if((t_time/200)%2==1){
									i=0;
								}
								else{
									i=5;
								}
								UG.DrawImageRotateWith(Game.m_ImgIFBattle[190], Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69+69+60+i,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 31+54+40+i, 22,25, 45);
							}
						}
						
						
					}
				}
			
		}
		
		
		
		// Group 3, types 25 and up: these start complete, so only the move, flash and tap branches
		// exist.
		if(t_houseTypeSelector==3){
			if(m_ProductionTurn){
				if(t_PCTime && !m_ProComplete){ m_ProStTime -= (long)(m_produceType.time* 60000 * 0.03f); }
				if(t_time-m_ProStTime-(m_produceType.time*60000)>0){
  	   				if (Mode != mode_MoveHouse){
	   					m_ProComplete=true;
	   					m_ProStTime=0;
	   					m_ProductionTurn=false;
	   					if(Status.SelectHousenum!=-1){
	   						if(m_Flash)
	   							Status.SelectHousenum=-1;
	   						
								resetState();
						}
	   					
	   					t_PCTime = false;
	   					
	   					if(m_Flash){
	   						m_Flash=false;
	   						m_PopUpCrTime = t_time;
	   						m_DrawPopup=false;
	   						Mode=0;
	   					}
	   					
					}
				}	
			}
			// Nothing is passed for these types unless complete.
			if(m_Complete){
				if(Mode==mode_MoveHouse){
					DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
				}
				else{
					if(m_Flash){
						if(m_FlashTime+100<t_time){	
							if(t_flash){
								t_flashper++;
							}
							else{
								t_flashper--;
							}
							if(t_flashper>=3){ t_flash=false;t_flashper=3; }
							if(t_flashper<=0){t_flashper=0; t_flash=true;}
							m_FlashTime=t_time;
						}
						if(t_flashper==0){
							UG.SetColor(0.4f, 0.4f, 0.5f);
						}
						else if(t_flashper==1){
							UG.SetColor(0.6f, 0.6f, 0.6f);
						}
						else if(t_flashper==2){
							UG.SetColor(0.8f, 0.8f, 0.8f);
						}
						else if(t_flashper==3){
							UG.SetColor(1.0f, 1.0f, 1.0f);
						}	
								
						UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
									   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
									   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
									   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
									   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
							
						UG.SetColorDefault();
					}
					else{
						// Same tap gates and popups as groups 0 and 1.
						if(Status.SelectHousenum==-1 && Status.touchEnable && Game.t_House==null && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
							if(UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
																	Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
								if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
									|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
									if (!m_ProComplete && Status.GameMode == Status.mode_NormalMode){
										if(Status.GameMode==Status.mode_NormalMode && !m_ProductionTurn){
						
											Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
											m_Flash=true;
											m_DrawPopup = true;
											m_PopUpCrTime = System.currentTimeMillis();
											Mode=mode_DrawProductionMenu;
											t_productionper=0;
											UT.KeyInit();
											return true;
											
										}
										else if(Status.GameMode==Status.mode_NormalMode && m_ProductionTurn){
											Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
											m_Flash=true;
											m_DrawPopup = true;
											m_PopUpCrTime = System.currentTimeMillis();
											Mode=mode_DrawProducingMenu;
											UT.KeyInit();
											return true;
										}
																					
										
									}
									else{
										if(Status.GameMode==Status.mode_EditMode&&m_Complete){
											Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
											m_Flash=true;
											m_DrawPopup = true;
											m_PopUpCrTime = System.currentTimeMillis();
											Mode=mode_DrawEditPopUp;
											DEPpercent = 0;
											UT.KeyInit();
											return true;
										}
									}
								}
							}
						}
						
						
						//하우스 그림 그려줌...
						UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
									   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
									   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
									   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
									   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
					
					}
				}
			}

		}
		
		
		
		return false;
	}

	/**
	 * Marks a finished building of types 12 to 24 that has no running production and is not
	 * selected. The marker bobs 2 px every 400 ms and is placed by footprint size; 2 by 2 and 4 by
	 * 4 footprints keep offset 0, 0.
	 */
	public void DrawProductionPass(UG_IMG m_comp_wait,long currenttime){
		if(m_HouseType > 11 && m_HouseType < 25){
			if(!m_ProductionTurn && m_Complete && !m_Flash){
				int i = 0;
				if((currenttime/400)%2 ==0){
					i=2;
				}
				else{
					i=0;
				}
				int fixx = 0;
				int fixy =0;
				if(Status.houseIF[m_HouseType].housesizex == 3 && Status.houseIF[m_HouseType].housesizey == 3){
					fixx= -37-14;
					fixy = -67-13;
				}

				if(Status.houseIF[m_HouseType].housesizex == 4 && Status.houseIF[m_HouseType].housesizey == 5){
					fixx= -66;
					fixy = -64;
				}

				if(Status.houseIF[m_HouseType].housesizex == 5 && Status.houseIF[m_HouseType].housesizey == 5){
					fixx= -56;
					fixy = -60;
				}

				if(Status.houseIF[m_HouseType].housesizex == 6 && Status.houseIF[m_HouseType].housesizey == 6){
					fixx= -59;
					fixy = -61;
				}

				if(Status.houseIF[m_HouseType].housesizex == 7 && Status.houseIF[m_HouseType].housesizey == 7){
					fixx= -59;
					fixy = -65;
				}

				if(Status.houseIF[m_HouseType].housesizex == 8 && Status.houseIF[m_HouseType].housesizey == 8){
					fixx= -62;
					fixy = -59;
				}
				
				if(Status.houseIF[m_HouseType].housesizex == 9 && Status.houseIF[m_HouseType].housesizey == 9){
					fixx= -65;
					fixy = -59;
				}

				UG.DrawFrameEX(m_comp_wait,Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+fixx,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+i+fixy,90,104,2,1);
			}
		}
	}

	/**
	 * Runs a finished production run. Until the marker is tapped it bobs with the product icon;
	 * after the tap the harvest bar fills over 53 steps of at least 15 ms, then m_GetEvent is set,
	 * the scatter is seeded and the product is added once.
	 */
	public void drawProComplete(UG_IMG m_item, UG_IMG comp_wait, UG_IMG tra_harvesBar, UG_IMG tra_harvesProgress, UG_IMG tra_itemIcon, UG_IMG tra_percent, UG_IMG number, long currenttime) {
		// Product frame by layout: layouts 1, 2, 4, 5, 8 and 12 add m_Select_index to a base, the
		// others use a fixed frame. For layout 8, m_Select_index already includes 8, so its frames
		// start at 58. Types 6 to 11 use 29 and types 0 to 5 use 89.
		int _harnum = 0;
		if (m_HouseType - 12 == 0)// 나무수확
			_harnum = 27;
		else if (m_HouseType - 12 == 1)// 채소수확
			_harnum = m_Select_index;
		else if (m_HouseType - 12 == 2)// 과일수확
			_harnum = 30 + m_Select_index;
		else if (m_HouseType - 12 == 3)// 코코너츠
			_harnum = 27;
		else if (m_HouseType - 12 == 4)// 포션
			_harnum = 9 + m_Select_index;
		else if (m_HouseType - 12 == 5)// 에너지
			_harnum = 50 + m_Select_index;
		else if (m_HouseType - 12 == 6)// 알루미늄
			_harnum = 18;
		else if (m_HouseType - 12 == 7)// 아연
			_harnum = 19;
		else if (m_HouseType - 12 == 8)// 에너지볼트
			_harnum = 50 + m_Select_index;
		else if (m_HouseType - 12 == 9)// 티타늄
			_harnum = 20;
		else if (m_HouseType - 12 == 10)// 탄소섬유
			_harnum = 21;
		else if (m_HouseType - 12 == 11)// 알로이
			_harnum = 22;
		else if (m_HouseType - 12 == 12)// 밀,밀압자
			_harnum = 23 + m_Select_index;
		else if ((m_HouseType >= 6) && (m_HouseType <= 11))// 군사
			_harnum = 29;
		else if (m_HouseType < 6)// 금
			_harnum = 89;

		// Marker offsets by footprint size; other sizes keep 0, 0.
		int fixx = 0;
		int fixy = 0;
		if (Status.houseIF[m_HouseType].housesizex == 3 && Status.houseIF[m_HouseType].housesizey == 3) {
			fixx = -51;
			fixy = -80;
		}

		if (Status.houseIF[m_HouseType].housesizex == 3 && Status.houseIF[m_HouseType].housesizey == 3) {
			fixx = -51;
			fixy = -80;
		}
		if (Status.houseIF[m_HouseType].housesizex == 4 && Status.houseIF[m_HouseType].housesizey == 5) {
			fixx = -66;
			fixy = -64;
		}
		if (Status.houseIF[m_HouseType].housesizex == 5 && Status.houseIF[m_HouseType].housesizey == 5) {
			fixx = -56;
			fixy = -60;
		}
		if (Status.houseIF[m_HouseType].housesizex == 6 && Status.houseIF[m_HouseType].housesizey == 6) {
			fixx = -59;
			fixy = -61;
		}
		if (Status.houseIF[m_HouseType].housesizex == 7 && Status.houseIF[m_HouseType].housesizey == 7) {
			fixx = -59;
			fixy = -65;
		}
		if (Status.houseIF[m_HouseType].housesizex == 8 && Status.houseIF[m_HouseType].housesizey == 8) {
			fixx = -62;
			fixy = -59;
		}
		if (Status.houseIF[m_HouseType].housesizex == 9 && Status.houseIF[m_HouseType].housesizey == 9) {
			fixx = -65;
			fixy = -59;
		}

		// Waiting for the tap: the harvest bar percent is held at 0.
		if (t_harvestStart == false) {
			t_harprogper = 0;
			int t_num = 0;
			// The long quotient is cast to int before % 2. The cast can wrap to a negative value,
			// so t_num can be -1, and a negative t_num is replaced by 3.
			t_num = (int) ((currenttime) / 200) % 2;
			if (t_num < 0)
				t_num = 3;
			// t_num is added twice to y, so the marker moves by 0, 2 or 6 px.
			UG.DrawFrameEX(comp_wait, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + fixx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_num + fixy + (t_num), 90, 104, 2, 0);

			UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + fixx + 11, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_num + fixy + 10 + (t_num), 68, 68, 15, _harnum);

			// The tap area is 68 by 74 px at the marker with a single t_num offset, and taps count
			// only with nothing selected or open. A tap starts the harvest and arms setAddEffect.
			if (Status.SelectHousenum == -1 && Game.t_House == null && !Status.m_blackPopUp && !Status.m_MenuPopUp && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + fixx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_num + fixy, 68, 74)) {
				US.playSound(US.SOUND_harvest);
				t_harvestStart = true;
				t_harPer = 0;
				t_harprogper = 0;
				t_hartime = currenttime;
				setAddEffect = true;
				UT.KeyInit();
			}
		} else// 수확시작
		{
			// Harvest running: the bar fills, fades and then hands over to DrawGetEvent.
			int t_alpha = 255;

			// One harvest step per 15 ms: t_harPer by 1 and the bar by 3 percent.
			if (t_hartime + 15 < currenttime) {
				t_harPer++;
				t_harprogper += 3;
				t_hartime = currenttime;
				t_progressbar = 0;
			}

			if (t_harprogper > 100)
				t_harprogper = 100;

			// Bar alpha: 255 up to step 34, then 220, 180, 140 and 80 in bands, and 40 from step
			// 49 on.
			if (t_harPer >= 35 && t_harPer <= 38)
				t_alpha = 220;
			else if (t_harPer >= 39 && t_harPer <= 42)
				t_alpha = 180;
			else if (t_harPer >= 43 && t_harPer <= 45)
				t_alpha = 140;
			else if (t_harPer >= 46 && t_harPer <= 48)
				t_alpha = 80;
			else if (t_harPer >= 49)
				t_alpha = 40;

			// Bar offsets by footprint size, separate from the marker offsets above.
			int t_fixx = 0;
			int t_fixy = 0;

			if (Status.houseIF[m_HouseType].housesizex == 3 && Status.houseIF[m_HouseType].housesizey == 3) {
				t_fixx = -90;
				t_fixy = -55;
			}

			if (Status.houseIF[m_HouseType].housesizex == 4 && Status.houseIF[m_HouseType].housesizey == 5) {
				t_fixx = -105;
				t_fixy = -39;
			}
			if (Status.houseIF[m_HouseType].housesizex == 5 && Status.houseIF[m_HouseType].housesizey == 5) {
				t_fixx = -95;
				t_fixy = -35;
			}
			if (Status.houseIF[m_HouseType].housesizex == 6 && Status.houseIF[m_HouseType].housesizey == 6) {
				t_fixx = -98;
				t_fixy = -36;
			}
			if (Status.houseIF[m_HouseType].housesizex == 7 && Status.houseIF[m_HouseType].housesizey == 7) {
				t_fixx = -98;
				t_fixy = -40;
			}
			if (Status.houseIF[m_HouseType].housesizex == 8 && Status.houseIF[m_HouseType].housesizey == 8) {
				t_fixx = -101;
				t_fixy = -34;
			}
			if (Status.houseIF[m_HouseType].housesizex == 9 && Status.houseIF[m_HouseType].housesizey == 9) {
				t_fixx = -104;
				t_fixy = -34;
			}

			UG.SetAlpha(t_alpha);

			UG.DrawImage(tra_harvesBar, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_fixx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_fixy);
			UG.DrawSetClip(tra_harvesProgress, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_fixx + 18, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_fixy + 34, 0, 0, UT.PERCENT(0, 133, t_harprogper), 16);

			UG.SetColor(160, 74, 19);
			UGPLUS.DrawNumByCenterWithRight(number, 10, 12, 10, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_fixx + 94, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_fixy + 49, t_harprogper, tra_percent, 0, 0);
			UG.SetColorDefault();

			UG.SetAlpha(255.0f);

			// At step 53 the harvest ends: m_GetEvent is set, DrawGetEvent's step starts at 15,
			// and t_gettime is taken for the scatter.
			if (t_harPer >= 53) {
				m_GetEvent = true;
				t_eventTime = currenttime;
				t_getEventper = 15;
				t_gettime = System.currentTimeMillis();

				// Random scatter per icon: angle 50 to 89 degrees, speed 30 to 49 and gravity from
				// 9.5 up to 11.5. (Math.random() * 1000) % 40 lies in [0, 40), which the int cast
				// makes 0 to 39.
				for (int i = 0; i < itemAngle.length; i++) {
					int tangle = (int) (((Math.random() * 1000.0) % 40.0));
					itemAngle[i] = 50 + tangle;
					int t_v = (int) (((Math.random() * 1000.0) % 20.0));
					itemv[i] = 30 + t_v;
					float t_g = (float) (((Math.random() * 1000.0) % 2.0));

					itemg[i] = 9.5f + t_g;
					// Logs each gravity value with Log.e under the tag itemg.
					Log.e("itemg", "itemg [i] " + itemg[i]);
				}

				// Adds the product once per harvest. Types 0 to 5 add m_produceType.getItem to
				// gold, types 6 to 11 to m_Army, and types 12 to 24 read the amount from their
				// ItemList row by m_Select_index.
				if (setAddEffect) {
					if (m_HouseType < 6) {
						// The first gold harvest moves Mission[11] from state 0 to 1 and saves the
						// missions.
						if (Status.Mission[11].State == 0) {
							Status.Mission[11].State = 1;
							UsaveMission.save(UG.gContext, 0);
						}
						Status.m_Gold += m_produceType.getItem;
						Status.addgoldeffect(m_produceType.getItem);
					}

					if ((m_HouseType) >= 6 && (m_HouseType) <= 11) {
						Status.m_Army += m_produceType.getItem;
						Status.addarmyeffect(m_produceType.getItem);
					} else if (m_HouseType - 12 == 0)// 나무수확
					{
						// Layout 0 adds the row's getItem to m_Tree; Mission[56] in state 1, 2 or
						// 5 reports mission 43.
						Status.m_Tree += ItemList[0][m_Select_index].getItem;
						Status.addtreeeffect(ItemList[0][m_Select_index].getItem);

						if ((Status.Mission[56].State == 1 || Status.Mission[56].State == 2 || Status.Mission[56].State == 5)) {
							mission.CheckClear(43);
						}

					} else if (m_HouseType - 12 == 1)// 채소수확
					{
						// Layout 1 adds to item m_Select_index and puts it in the bag; mission 21
						// counts only when the product equals Mission[33].mugenclearnum % 9.
						Status.m_item[m_Select_index] += ItemList[1][m_Select_index].getItem;

						if ((m_Select_index == Status.Mission[33].mugenclearnum % 9 && (Status.Mission[33].State == 1 || Status.Mission[33].State == 2 || Status.Mission[33].State == 5))) {
							mission.CheckClear(21);
						}
						Status.addBag(m_Select_index);
					} else if (m_HouseType - 12 == 2)// 과일수확
					{
						// Layout 2 products are items 27 to 34; product 2 reports mission 45.
						Status.m_item[27 + m_Select_index] += ItemList[2][m_Select_index].getItem;
						Status.addBag(27 + m_Select_index);

						if (m_Select_index == 2 && (Status.Mission[58].State == 1 || Status.Mission[58].State == 2 || Status.Mission[58].State == 5)) {
							mission.CheckClear(45);
						}
					} else if (m_HouseType - 12 == 3)// 코코너츠
					{
						Status.m_Tree += ItemList[3][m_Select_index].getItem;
						Status.addtreeeffect(ItemList[3][m_Select_index].getItem);
					} else if (m_HouseType - 12 == 4)// 포션
					{
						// Layout 4 products are items 9 onward; mission 42 needs the product to
						// equal Mission[55].mugenclearnum % 9.
						Status.m_item[9 + m_Select_index] += ItemList[4][m_Select_index].getItem;

						if ((Status.Mission[55].State == 1 || Status.Mission[55].State == 2 || Status.Mission[55].State == 5) && Status.Mission[55].mugenclearnum % 9 == m_Select_index) {
							mission.CheckClear(42);
						}
						Status.addBag(9 + m_Select_index);
					} else if (m_HouseType - 12 == 5)// 에너지
					{
						// Layout 5 products are items 36 to 43; product 0 reports mission 30.
						Status.m_item[36 + m_Select_index] += ItemList[5][m_Select_index].getItem;
						if (m_Select_index == 0 && (Status.Mission[43].State == 1 || Status.Mission[43].State == 2 || Status.Mission[43].State == 5)) {
							mission.CheckClear(30);
						}
						Status.addBag(36 + m_Select_index);
					} else if (m_HouseType - 12 == 6)// 알루미늄
					{
						// Layouts 6, 7, 9, 10 and 11 add to the fixed items 18, 19, 20, 21 and 22.
						Status.m_item[18] += ItemList[6][m_Select_index].getItem;
						Status.addBag(18);
					} else if (m_HouseType - 12 == 7)// 아연
					{
						Status.m_item[19] += ItemList[7][m_Select_index].getItem;
						Status.addBag(19);
					} else if (m_HouseType - 12 == 8)// 에너지 볼트
					{
						// Layout 8 products are items 44 to 51, because m_Select_index is the
						// recipe row plus 8; the amount comes from ItemList[12] at m_Select_index
						// - 8.
						Status.m_item[36 + m_Select_index] += ItemList[12][m_Select_index - 8].getItem;
						if (m_Select_index - 8 == 0 && (Status.Mission[47].State == 1 || Status.Mission[47].State == 2 || Status.Mission[47].State == 5)) {
							mission.CheckClear(34);
						}
						Status.addBag(36 + m_Select_index);
					} else if (m_HouseType - 12 == 9)// 티타늄
					{
						Status.m_item[20] += ItemList[8][m_Select_index].getItem;
						Status.addBag(20);
					} else if (m_HouseType - 12 == 10)// 탄소섬유
					{
						Status.m_item[21] += ItemList[9][m_Select_index].getItem;
						Status.addBag(21);
					} else if (m_HouseType - 12 == 11)// 알로이
					{
						Status.m_item[22] += ItemList[10][m_Select_index].getItem;
						Status.addBag(22);
					} else if (m_HouseType - 12 == 12)// 밀,밀압자
					{

						// Layout 12 products are items 23 to 26; mission 39 needs the product to
						// equal Mission[52].mugenclearnum % 4.
						if (m_Select_index == Status.Mission[52].mugenclearnum % 4 && (Status.Mission[52].State == 1 || Status.Mission[52].State == 2 || Status.Mission[52].State == 5)) {
							mission.CheckClear(39);
						}

						Status.m_item[23 + m_Select_index] += ItemList[11][m_Select_index].getItem;
						Status.addBag(23 + m_Select_index);
					}
					// Cleared so the reward cannot be added a second time.
					setAddEffect = false;
				}
			}
		}


	}

	/**
	 * Runs the reward event after a harvest: two icons rise, the product scatters and fades, then
	 * experience is granted, the flags reset and types 0 to 11 start their next run. This class
	 * clears m_GetEvent only at the end of this method, so it must keep being called each frame
	 * until then.
	 */
	public void DrawGetEvent(UG_IMG m_item, UG_IMG tra_itemIcon, UG_IMG tra_percent, UG_IMG number, UG_IMG plus ,long currenttime) {
		int i_smallx = 0;
		int i_smally = 0;
		
		int e_smallx = 0;
		int e_smally = 0;
		
		int t_frameIndex = 0;
		
		// Product frame, written as m_HouseType - N == 0 tests but matching the table in
		// drawProComplete. Types 13 and 16 also move both icons 60 px up and the item icon 36 px
		// right.
		if( m_HouseType - 12 == 0 )
			t_frameIndex = 27;
		else if( m_HouseType - 13 == 0 )
		{
			t_frameIndex = m_Select_index;
					
			i_smallx = 36;
			i_smally = -60;
			
			e_smallx = 1;
			e_smally = -60;
		}
		else if( m_HouseType - 14  == 0 )
			t_frameIndex = m_Select_index + 30;
		else if( m_HouseType - 15  == 0 )
			t_frameIndex = 27;
		else if( m_HouseType - 16  == 0 )
		{
			t_frameIndex = m_Select_index + 9;
			
			i_smallx = 36;
			i_smally = -60;
			
			e_smallx = 1;
			e_smally = -60;
		}
		else if( m_HouseType - 17  == 0 )
			t_frameIndex = m_Select_index + 50;
		else if( m_HouseType - 18  == 0 )
			t_frameIndex = 18;
		else if( m_HouseType - 19  == 0 )
			t_frameIndex = 19;
		else if( m_HouseType - 20  == 0 )
			t_frameIndex = m_Select_index + 50;
		else if( m_HouseType - 21  == 0 )
			t_frameIndex = 20;
		else if( m_HouseType - 22  == 0 )
			t_frameIndex = 21;
		else if( m_HouseType - 23  == 0 )
			t_frameIndex = 22;
		else if( m_HouseType - 24  == 0 )
			t_frameIndex= m_Select_index + 23;
		else if( m_HouseType   >=  6 && 12 > m_HouseType  )
			t_frameIndex = 29;
		else if( m_HouseType   <  6 )
			t_frameIndex = 89;
		
		
		// One event step per 50 ms.
		if(t_eventTime + 50 < currenttime)
		{
			t_getEventper ++;
			t_eventTime = currenttime;
		
		}
		
		// Steps 0 to 14 move the item icon up and left and, from step 3, a second icon with frame
		// 88 up and right. drawProComplete starts the step at 15, so a harvest reaches the branch
		// for 15 and above on its first call, where both rewards are marked reached.
		if( m_GetExp == false  && m_GetItem == false)
		{
			if( t_getEventper == 0)
			{
				UG.SetAlpha(150);
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 26 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 5 + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 21 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 15  + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);			
				UG.SetAlpha(255);
			}
			else if( t_getEventper == 1)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 28 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 22  + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 23 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 12 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
			}
			else if( t_getEventper == 2)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 30 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 32  + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 25 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 22 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
			}
			else if( t_getEventper == 3)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 32 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 35  + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 27 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 25 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
			
				UG.SetAlpha(200);
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 50 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 5 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 55 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 15 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
				UG.SetAlpha(255);
				
			}
			else if( t_getEventper == 4)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 34 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 38  + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 29 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 28 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
							
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 52 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 21 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 57 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 11 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
				
				
			}
			else if( t_getEventper == 5)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 36 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + i_smally - 36, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 31 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 26 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
			
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 54 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 31 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 59 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 21 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
			}
			else if( t_getEventper == 6)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 38 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 32  + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 33 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 22 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 56 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 35 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 61 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 25 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
			}
			else if( t_getEventper == 7)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 40 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 22 + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 35 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 12 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 58 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 37 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 63 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 27 + e_smally, 68, 68, 15, 88,0.79f,0.79f);

			}
			else if( t_getEventper == 8)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 1);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 29 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 60 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 35 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 65 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 25 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
	
			}
			else if( t_getEventper == 9)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 2);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 22 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 62 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 31 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 67 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 21 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
			
			}
			else if( t_getEventper == 10)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 64 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 21 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 69 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 11 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
			
			}
			else if( t_getEventper == 11)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 66 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + e_smally, 61, 68, 3, 1);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 71 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 29 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
			}
			else if( t_getEventper == 12)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 66 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + e_smally, 61, 68, 3, 2);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 71 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 22 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
	
			}
			else if( t_getEventper == 13)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 66 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 71 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
				
			}
			else if( t_getEventper == 14)
			{
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 66 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + e_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 71 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
				
			}
			else if( t_getEventper >= 15)
			{
				// Each reward is marked once, with a US.SOUND_button call and its own step reset
				// to 0.
				if( m_GetItem == false)
				{
					US.playSound(US.SOUND_button);
					
					m_GetItem  = true;
					t_itemper=0;
				}
				
				if( m_GetExp == false)
				{
					US.playSound(US.SOUND_button);
					
					m_GetExp = true;
					t_expper = 0;
				}
			}
			
		}
		
		// Item reached but the second icon not yet: the second icon waits, and a release on it
		// marks it and starts its event.
		if( m_GetItem == true && m_GetExp == false && m_GetExp == false)
		{
			
			UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 66 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + e_smally, 61, 68, 3, 0);
			UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 71 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
					
			if(  Status.SelectHousenum == -1 && Game.t_House == null && Status.m_blackPopUp == false  && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 66 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + e_smally, 61, 68))
			{
				US.playSound(US.SOUND_button);
				
				m_GetExp = true;
				t_expper = 0;
				
				m_GetExpEventStart = true;
				UT.KeyInit();
			}
		
		}
		
		// Second icon reached but the item not yet: the item icon waits for a release on it.
		if( m_GetItem == false && m_GetExp == true && m_GetItem == false)
		{
			UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 0);
			UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
		
			if( Status.SelectHousenum == -1 && Game.t_House == null && Status.m_blackPopUp == false  && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68))
			{
				US.playSound(US.SOUND_button);
				
				m_GetItem  = true;
				t_itemper=0;
				
				UT.KeyInit();
			}
		}
		
		// Item animation, one step per 100 ms, running until step 11 starts both events.
		if(m_GetItem == true && m_GetItemEventStart == false)
		{
			if( t_itemtime + 100<  currenttime)
			{
				t_itemper++;
				t_itemtime = currenttime;
			}
			
			// Offset of the scatter origin by house type.
			int finalposx=0;
			int finalposy=0;
			
			// 하우스 종류별 아이템 표시 위치 보정
			if( m_HouseType == 13 || m_HouseType == 16)
			{
				finalposx = -13;
				finalposy = -23;
			}
			else if(  m_HouseType == 18 || m_HouseType == 19 || m_HouseType == 21 || m_HouseType == 22 )
			{
				finalposx = -24;
				finalposy = 19;
			}
			else if(  m_HouseType == 14 || m_HouseType == 17 ||  m_HouseType == 20  )
			{
				finalposx = -22;
				finalposy = 33;
			}
			else if( m_HouseType < 6 || m_HouseType == 12 || m_HouseType == 24 )
			{
				finalposx = -22;
				finalposy = 42;
			}
			else if( m_HouseType   >= 6 && 12 > m_HouseType )
			{
				finalposx = -25;
				finalposy = 58;
			}
			else if( m_HouseType == 15 )
			{
				finalposx = -27;
				finalposy = 68;
			}
			else if( m_HouseType == 23 )
			{
				finalposx = -26;
				finalposy = 73;
			}
			
			// Scatter time value: ATMethod.getTimePercent(0, 15000, t_gettime, 1500, now) divided
			// by 1450, logged with Log.e under the tag time.
			float time = ATMethod.getTimePercent(0, 15000, t_gettime, 1500, currenttime)/1450f;
			Log.e("time ", " time "+time);
			
			int t_alpha = 255;
			
			// After 250 ms the alpha comes from ATMethod.getTimePercent(255, 0, t_gettime + 500,
			// 200, now); the icons are skipped once it is 0 or less.
			if(  t_gettime  + 250< currenttime)
			{
				t_alpha = ATMethod.getTimePercent(255, 0, t_gettime  + 500, 200, currenttime);
			}
			
			
			if( t_alpha>0 )
			{
				// 아이템이 포물선을 그리며 흩어지는 효과
				for(int i =0; i < itempostx.length; i++)
				{
					// Projectile formula: x = v cos(a) t and y = -(v sin(a) t - g t² / 2), with
					// screen y growing downward. For v = 40, a = 60 degrees, g = 10 and t = 2 that
					// is x = 40 and y = -(69.3 - 20), cut to -49, so 49 px up.
					itempostx[i] = (int) (itemv[i] * Math.cos(itemAngle[i] * Math.PI / 180) * time);
					itemposty[i] = -(int) (itemv[i] * Math.sin(itemAngle[i] * Math.PI / 180) * time - itemg[i] *(time * time) / 2 );
					
					// Icons 7 to 13 mirror x, so seven go right and seven left.
					if( i > 6 )
					{
						itempostx[i] = -itempostx[i];
					}
			
			
					UG.SetAlpha(t_alpha);
					UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + finalposx +  itempostx[i] , Status.m_tile[m_PosiTile.x][m_PosiTile.y].y   + finalposy + itemposty[i], 68, 68, 15, t_frameIndex);
					UG.SetAlpha(255);
				}
			}
			
			// The product icon rises 2 px per step from y + 25 with its amount beside it; from
			// step 6 its alpha drops to 200, 170, 150 and 130.
			if(t_itemper == 0)
			{
				UG.SetAlpha(150);				
				UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 0);
				UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
			
				UG.SetAlpha(255);		
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 25  + i_smally, 68, 68, 15, t_frameIndex);
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6  + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 70 + i_smally, m_produceType.getItem,plus, -15, -19);
				
				
			}
			else if(  t_itemper == 1)
			{
		
				
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 15 + i_smally, 68, 68, 15, t_frameIndex);
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 60 + i_smally, m_produceType.getItem,plus, -15, -19);
				
			}
			else if(  t_itemper == 2)
			{
				
			
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 13 + i_smally, 68, 68, 15, t_frameIndex);
			
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 58 + i_smally, m_produceType.getItem,plus, -15, -19);
				
			}
			else if(  t_itemper == 3)
			{
				
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 11 + i_smally, 68, 68, 15, t_frameIndex);
			
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 56 + i_smally, m_produceType.getItem,plus, -15, -19);
				
			}
			else if(  t_itemper == 4)
			{
			
				
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 9 + i_smally, 68, 68, 15, t_frameIndex);
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 54 + i_smally, m_produceType.getItem,plus, -15, -19);
				
			}
			else if(  t_itemper == 5)
			{
				
				
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 7 + i_smally, 68, 68, 15, t_frameIndex);
				
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 52 + i_smally, m_produceType.getItem,plus, -15, -19);
				
			}
			else if(  t_itemper == 6)
			{
			
				
				UG.SetAlpha(200);		
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 5 + i_smally, 68, 68, 15, t_frameIndex);
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 50 + i_smally, m_produceType.getItem,plus, -15, -19);
				
				UG.SetAlpha(255);		
			}
			else if(  t_itemper == 7)
			{
				UG.SetAlpha(170);		
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 3 + i_smally, 68, 68, 15, t_frameIndex);
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 48 + i_smally, m_produceType.getItem,plus, -15, -19);
				
				UG.SetAlpha(255);		
		
			}
			else if(  t_itemper == 8)
			{
				UG.SetAlpha(150);		
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 1 + i_smally, 68, 68, 15, t_frameIndex);
		
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 46 + i_smally, m_produceType.getItem,plus, -15, -19);
				
				UG.SetAlpha(255);		
			}
			else if(  t_itemper == 9)
			{
				UG.SetAlpha(130);		
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 1 + i_smally, 68, 68, 15, t_frameIndex);
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 44 + i_smally, m_produceType.getItem,plus, -15, -19);
				
				UG.SetAlpha(255);		
			}
			else if(  t_itemper == 10)
			{
				UG.SetAlpha(130);		
				UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 83 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y - 1 + i_smally, 68, 68, 15, t_frameIndex);
				
				UGPLUS.DrawNumByLeftWithLeft(number, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 6 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 44 + i_smally, m_produceType.getItem,plus, -15, -19);
				
				UG.SetAlpha(255);		
			}
			else if(  t_itemper >=11)
			{
				// Step 11 starts both events, which ends the reward in the block below within the
				// same frame.
				m_GetItemEventStart = true;
				m_GetExpEventStart = true;
			}
		}
		
		// End of the event: experience from m_produceType.exp is granted, every harvest flag is
		// cleared, and then bag, player and house are saved.
		if( m_GetExpEventStart == true && m_GetItemEventStart == true)
		{
			resetState();
			Status.gainExp(m_produceType.exp);
			
			m_ProComplete = false;
			m_HarvestComplete = false;
			m_GetEvent = false;
			m_GetExp = false;
			m_GetItem = false;
			m_GetExpEventStart = false;
			m_GetItemEventStart = false;
			t_harvestStart = false;
			
			// Types 6 to 11 report mission 2 and restart at once with the type's army yield and
			// time; types 0 to 5 restart the same way. Types 12 to 24 stay idle until a product is
			// ordered again.
			if( m_HouseType >= 6 &&  12 > m_HouseType )
			{
				mission.CheckClear(2);
				
				m_ProductionTurn = true;
				m_ProStTime = currenttime;
				m_produceType = new trade_Item(0,0,Status.houseIF[m_HouseType].army_plus,Status.houseIF[m_HouseType].army_time,0,Status.houseIF[m_HouseType].exp,0);
				
				if( m_Flash == true)
					Status.SelectHousenum = -1;
				
				
				resetState();
				
				m_Select_index = 29;
				
			}
			else if( m_HouseType   <  6 )
			{
				m_ProductionTurn = true;
				m_ProStTime = currenttime;
				m_produceType = new trade_Item(0,0,Status.houseIF[m_HouseType].army_plus,Status.houseIF[m_HouseType].army_time,0,Status.houseIF[m_HouseType].exp,0);
				
				if( m_Flash == true)
					Status.SelectHousenum = -1;
				
				resetState();
				m_Select_index = 89;
			}
			
			UsaveBag.save(UG.gContext);
			MYTABLE.CreateDB.SaveMYUPDATE();
			HOUSETABLE.CreateDB.SAVE(this, true);
		}
	
		
	}

	/**
	 * Runs the popup for the current Mode: the production menu, or for types 25 and up a single
	 * info button, then the edit popup or the producing popup. Any other Mode leaves nothing to
	 * run.
	 */
	public void DrawHouseMenu( UG_IMG[] m_ImgIF, UG_IMG m_menuIcon, UG_IMG m_iTem, UG_IMG m_popUpbasecenter,
			UG_IMG m_popUpBaseUp, UG_IMG m_PopUpBase_down, UG_IMG PopUpName, UG_IMG Close, UG_IMG Contentbase,
			UG_IMG itemName, UG_IMG Scroll, UG_IMG Time, UG_IMG m_number, UG_IMG m_number2, UG_IMG m_number3,
			UG_IMG m_number4, UG_IMG timedot, UG_IMG m_plus, UG_IMG m_progressbar, UG_IMG m_progress, UG_IMG scrollbar,
			UG_IMG arrow, UG_IMG contents_H, UG_IMG m_contents_Close, UG_IMG createButton, UG_IMG dispIcon,
			UG_IMG needWindow, UG_IMG studyButton, UG_IMG Successbar, UG_IMG SuccesG, UG_IMG UpgradeButton,
			UG_IMG m_limiteNumber, UG_IMG menu_per, long currentTime ) {
		// 메뉴팝업
		int t_houseTypeSelector = 0;
		if ( m_HouseType > 5 && m_HouseType < 12 ) {
			t_houseTypeSelector = 1;
		}
		else if ( m_HouseType > 11 && m_HouseType < 25 ) {
			t_houseTypeSelector = 2;
		}
		else if ( m_HouseType > 24 ) {
			t_houseTypeSelector = 3;
		}

		if ( Mode == mode_DrawProductionMenu ) {
			// Types 25 and up have no products, so their production menu is only the info button.
			if ( t_houseTypeSelector == 3 ) {
				DrawEnviHouseMenuPopUp( m_ImgIF, m_menuIcon, currentTime, m_number );
			}
			else {
				DrawProductionPopUp( m_ImgIF, m_menuIcon, currentTime, m_iTem, m_popUpbasecenter, m_popUpBaseUp,
						m_PopUpBase_down, PopUpName, Close, Contentbase, itemName, Scroll, Time, m_number,
						scrollbar, arrow, contents_H, m_contents_Close, createButton, dispIcon, needWindow,
						studyButton, Successbar, SuccesG, UpgradeButton, m_limiteNumber, menu_per, m_number4 );
			}
		}
		else if ( Mode == mode_DrawEditPopUp ) {
			DrawEditPopUp( m_ImgIF, m_menuIcon, currentTime, m_number );
		}
		else if ( Mode == mode_DrawProducingMenu ) {
			DrawProducingPopUp( m_ImgIF, m_menuIcon, m_iTem, m_number, m_number3, timedot,
					m_plus, m_progressbar, m_progress, scrollbar, arrow, contents_H, m_contents_Close,
					createButton, dispIcon, needWindow, studyButton, Successbar, SuccesG, UpgradeButton,
					currentTime );
		}
	}

	/**
	 * Single-button popup for types 25 and up, or the speed-up popup while unfinished. The button
	 * slides up over steps 0 to 3 and settles at step 4; a tap on it opens house info and any
	 * other touch starts the close.
	 */
	private void DrawEnviHouseMenuPopUp( UG_IMG[] m_ImgIF, UG_IMG m_menuIcon, long currentTime, UG_IMG m_number ) {
		// Step = milliseconds since m_PopUpCrTime divided by 50; the cast applies to the
		// difference, so 130 ms gives step 2.
		int t_percent = (int) ( currentTime - m_PopUpCrTime ) / 50;
		// While Status.ViewMove is true the start time follows the clock, which holds the popup at
		// step 0 until the view stops.
		if ( Status.ViewMove )
			m_PopUpCrTime = currentTime;
		if ( !m_Complete ) {
			//건설중인 건물 메뉴팝업
			DrawSpeedUpPopUp( m_menuIcon, currentTime, m_number, m_ImgIF );
		}
		else {
			//완성된 건물 메뉴팝업
			//펼쳐짐
			if ( !m_DeletePopUp ) {
				if ( t_percent == 0 ) {
					//20%
					UG.screenDrawFrameEX( m_menuIcon, 343, 480, 114, 112, 2, 0 );
				}
				else if ( t_percent == 1 ) {
					//40%
					UG.screenDrawFrameEX( m_menuIcon, 343, 407, 114, 112, 2, 0 );
				}
				else if ( t_percent == 2 ) {
					//60%
					UG.screenDrawFrameEX( m_menuIcon, 343, 331, 114, 112, 2, 0 );
				}
				else if ( t_percent == 3 ) {
					//80%
					UG.screenDrawFrameEX( m_menuIcon, 343, 302, 114, 112, 2, 0 );
				}

				else if ( t_percent >= 4 ) {
					//100%
					UG.screenDrawFrameEX( m_menuIcon, 343, 307, 114, 112, 2, 0 );
					// House info is opened through Game's flags together with Status.m_blackPopUp,
					// which blocks the other touch tests here.
					if ( !Status.m_blackPopUp && UT.TOUCHscreen( 343, 307, 114, 112 ) ) {
						Status.m_blackPopUp = true;
						Game.m_HouseInfo = true;
						Game.HouseInfoOp = true;
						Game.HouseInfoTime = currentTime;
						UT.KeyInit();
					}
					else if ( !Status.m_blackPopUp && UT.gTouch ) {
						// Any touch outside the button starts the closing animation, timed again
						// from m_PopUpCrTime.
						m_DeletePopUp = true;
						m_PopUpCrTime = currentTime;
						UT.KeyInit();
					}
				}
			}
			else if ( m_DeletePopUp == true ) {
				// Closing: the button is scaled 1.1 and 1.05 on steps 0 and 1, then drops through
				// y 302, 331 and 411, and at step 5 the popup clears its state.
				if ( t_percent == 4 ) {
					UG.screenDrawFrameEX( m_menuIcon, 343, 411, 114, 112, 2, 0 );
				}

				else if ( t_percent == 3 ) {
					UG.screenDrawFrameEX( m_menuIcon, 343, 331, 114, 112, 2, 0 );
				}

				else if ( t_percent == 2 ) {
					UG.screenDrawFrameEX( m_menuIcon, 343, 302, 114, 112, 2, 0 );
				}
				else if ( t_percent == 1 ) {
					UG.screenDrawFrameEXScale( m_menuIcon, 339, 302, 114, 112, 2, 0, 1.05f, 1.05f );
				}

				else if ( t_percent == 0 ) {
					UG.screenDrawFrameEXScale( m_menuIcon, 334, 297, 114, 112, 2, 0, 1.1f, 1.1f );
				}
				else if ( t_percent >= 5 ) {
					if ( m_Flash == true ) {
						Status.SelectHousenum = -1;
					}
					m_Flash = false;
					m_DrawPopup = false;
					m_DeletePopUp = false;
					Mode = 0;
				}
			}
		}
	}

	/**
	 * Countdown for the running production: product icon and yield, a progress bar, and the
	 * remaining time as hours, minutes and seconds, the time only while time is left.
	 */
	public void DrawProduceTime( long CurrentTime, UG_IMG m_item, UG_IMG m_number1, UG_IMG m_number2, UG_IMG timedot, UG_IMG m_plus, UG_IMG m_progressbar, UG_IMG m_progress ) {
		// Seconds past the last whole minute since the run started.
		int sec = (int)( ( ( CurrentTime - m_ProStTime ) % 60000 ) / 1000 );
		// Remaining milliseconds of the run, negative once it is over.
		long p_time = ( m_produceType.time * 60000 ) - ( CurrentTime - m_ProStTime );
		int p_hour = (int)( p_time / 3600000 );
		int p_min = (int)( p_time % 3600000 ) / 60000;
		int i = (int)( p_time % 60000 ) / 1000;
		int d_hour, d_min, d_sec;
		d_hour = p_hour;
		d_min = p_min;
		// The seconds count down from the elapsed seconds. For a 30-minute run 125500 ms in, sec
		// is 5 and p_time is 1674500, giving p_min 27 and d_sec 55, so 0:27:55 is shown.
		d_sec = 60 - sec;
		// A full 60 seconds rolls into the minute, and 60 minutes into the hour.
		if ( d_sec == 60 ) {
			d_sec = 0;
			d_min++;
		}
		if ( d_min == 60 ) {
			d_min = 0;
			d_hour++;
		}

		// Product frame, the same table as drawProComplete.
		int t_frameIndex = 0;
		if ( ( m_HouseType - 12 ) == 0 )
			t_frameIndex = 27;
		else if ( ( m_HouseType - 12 ) == 1 )
			t_frameIndex = m_Select_index;
		else if ( ( m_HouseType - 12 ) == 2 )
			t_frameIndex = m_Select_index + 30;
		else if ( ( m_HouseType - 12 ) == 3 )
			t_frameIndex = 27;
		else if ( ( m_HouseType - 12 ) == 4 )
			t_frameIndex = m_Select_index + 9;
		else if ( ( m_HouseType - 12 ) == 5 )
			t_frameIndex = m_Select_index + 50;
		else if ( ( m_HouseType - 12 ) == 6 )
			t_frameIndex = 18;
		else if ( ( m_HouseType - 12 ) == 7 )
			t_frameIndex = 19;
		else if ( ( m_HouseType - 12 ) == 8 )
			t_frameIndex = m_Select_index + 50;
		else if ( ( m_HouseType - 12 ) == 9 )
			t_frameIndex = 20;
		else if ( ( m_HouseType - 12 ) == 10 )
			t_frameIndex = 21;
		else if ( ( m_HouseType - 12 ) == 11 )
			t_frameIndex = 22;
		else if ( ( m_HouseType - 12 ) == 12 )
			t_frameIndex = m_Select_index + 23;

		if ( m_HouseType >= 6 && m_HouseType <= 11 ) {
			t_frameIndex = 29;
		}
		else if ( m_HouseType < 6 ) {
			t_frameIndex = 89;
		}
		int t_movex = 0;
		int t_movey = 0;
		if ( Status.houseIF[m_HouseType].housesizex == 2 && Status.houseIF[m_HouseType].housesizey == 2 ) {
			t_movex = -68;
			t_movey = 25;
		}
		else if ( Status.houseIF[m_HouseType].housesizex == 3 && Status.houseIF[m_HouseType].housesizey == 3 ) {
			t_movex = -70;
			t_movey = 39;
		}
		else if ( Status.houseIF[m_HouseType].housesizex == 4 && Status.houseIF[m_HouseType].housesizey == 4 ) {
			t_movex = -74;
			t_movey = 53;
		}
		else if ( Status.houseIF[m_HouseType].housesizex == 4 && Status.houseIF[m_HouseType].housesizey == 5 ) {
			t_movex = -83;
			t_movey = 51;
		}
		else if ( Status.houseIF[m_HouseType].housesizex == 5 && Status.houseIF[m_HouseType].housesizey == 5 ) {
			t_movex = -74;
			t_movey = 63;
		}
		else if ( Status.houseIF[m_HouseType].housesizex == 6 && Status.houseIF[m_HouseType].housesizey == 6 ) {
			t_movex = -76;
			t_movey = 72;
		}
		else if ( Status.houseIF[m_HouseType].housesizex == 7 && Status.houseIF[m_HouseType].housesizey == 7 ) {
			t_movex = -78;
			t_movey = 86;
		}
		else if ( Status.houseIF[m_HouseType].housesizex == 8 && Status.houseIF[m_HouseType].housesizey == 8 ) {
			t_movex = -80;
			t_movey = 96;
		}
		else if ( Status.houseIF[m_HouseType].housesizex == 9 && Status.houseIF[m_HouseType].housesizey == 9 ) {
			t_movex = -82;
			t_movey = 82;
		}
		// 생산품
		UG.DrawFrameEX( m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex - 5,
				Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57, 68, 68, 15, t_frameIndex );
		UGPLUS.DrawNumByLeftWithLeft( m_number2, 20, 23, 19, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex + 75,
				Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57 + 45, m_produceType.getItem, m_plus, -15, -19 );
		UG.DrawImage( m_progressbar, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey );
		// Progress percent of the run, capped at 100.
		int t_timepercent = (int)( (double)( CurrentTime - m_ProStTime ) / (double)( m_produceType.time * 60000 ) * 100 );
		if ( t_timepercent > 100 )
			t_timepercent = 100;
		UG.DrawSetClip( m_progress, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex + 4,
				Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey + 3, 0, 0, UT.PERCENT( 0, 120, t_timepercent ), 18 );
		// 남은시간
		if ( p_time > 0 ) {
			// Digits use colour 160, 74, 19 until UG.SetColorDefault below.
			UG.SetColor( 160, 74, 19 );
			// Values below 10 go through DrawNumByRightWithLeftZero; each field sits 33 px right
			// of the one before, with the separator images at the same spacing.
			if ( d_hour < 10 ) {
				UGPLUS.DrawNumByRightWithLeftZero( m_number1, 10, 12, 10, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex - 5 + 45,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57 + 74, d_hour, m_number1, 0, 0 );
			}
			else {
				UGPLUS.DrawNumByRight( m_number1, 10, 12, 10, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex - 5 + 45,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57 + 74, d_hour );
			}
			if ( d_min < 10 ) {
				UGPLUS.DrawNumByRightWithLeftZero( m_number1, 10, 12, 10, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex - 5 + 45 + 33,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57 + 74, d_min, m_number1, 0, 0 );
			}
			else {
				UGPLUS.DrawNumByRight( m_number1, 10, 12, 10, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex - 5 + 45 + 33,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57 + 74, d_min );
			}
			if ( d_sec < 10 ) {
				UGPLUS.DrawNumByRightWithLeftZero( m_number1, 10, 12, 10, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex - 5 + 45 + 33 + 33,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57 + 74, d_sec, m_number1, 0, 0 );
			}
			else {
				UGPLUS.DrawNumByRight( m_number1, 10, 12, 10, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex - 5 + 45 + 33 + 33,
						Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57 + 74, d_sec );
			}
			UG.SetColorDefault();
			UG.DrawImage( timedot, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex - 5 + 49, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57 + 64 );
			UG.DrawImage( timedot, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex - 5 + 49 + 33, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey - 57 + 64 );
		}
	}

	/**
	 * Edit popup with three buttons for a completed house: info, move and remove; an unfinished
	 * house gets the speed-up popup instead. The step runs from DEPtime every 50 ms; opening uses
	 * steps 1 to 5 and closing steps 0 to 9.
	 */
	private void DrawEditPopUp(UG_IMG[] m_ImgIF, UG_IMG m_menuIcon, long t_time, UG_IMG m_number) {
		if (DEPtime + 50 < t_time) {
			DEPtime = t_time;
			DEPpercent++;
		}
		if(Status.ViewMove) m_PopUpCrTime = t_time;
		
		if (!m_Complete) {
			DrawSpeedUpPopUp(m_menuIcon, t_time, m_number, m_ImgIF);
		} else {
			if (!m_DeletePopUp) {
				if (DEPpercent == 0) {
				} else if (DEPpercent == 1) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 413, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 600, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 600, 114, 112, 2, 2);
				} else if (DEPpercent == 2) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 364, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 443, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 630, 114, 112, 2, 2);
				} else if (DEPpercent == 3) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 257, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 364, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 443, 114, 112, 2, 2);
				} else if (DEPpercent == 4) {
					UG.SetAlpha(100);
					UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 277, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 306, 114, 112, 2, 2);
					UG.SetAlpha(255);
				} else if (DEPpercent == 5) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 282, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 277, 114, 112, 2, 2);
				} else if (DEPpercent >= 6) {
					// While house info is open the buttons are not passed, but the tap tests below
					// still run behind Status.m_blackPopUp.
					if (!Game.m_HouseInfo)
					{
						UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
						UG.screenDrawFrameEX(m_menuIcon, 343, 282, 114, 112, 2, 1);
						UG.screenDrawFrameEX(m_menuIcon, 469, 282, 114, 112, 2, 2);
					}
					
					// Left button: opens house info.
					if (!Status.m_blackPopUp && UT.TOUCHscreen(216, 282, 114, 112)) {
						Status.m_blackPopUp = true;
						Game.m_HouseInfo = true;
						Game.HouseInfoOp = true;
						Game.HouseInfoTime = t_time;
						UT.KeyInit();
					} else if (!Status.m_blackPopUp && UT.TOUCHscreen(343, 282, 114, 112)) {
						// Middle button: switches to move mode; setMove frees the tiles and keeps
						// the anchor, and DrawHouse then hands the frame to DrawBuildHouse.
						Mode = mode_MoveHouse;
						setMove();
						m_DrawPopup = false;
						UT.KeyInit();
					} else if (!Status.m_blackPopUp && UT.TOUCHscreen(469, 282, 114, 112)) {
						// Right button: sets Status.m_Remove with the black popup; this class does
						// not remove the house itself.
						Status.m_blackPopUp = true;
						Status.m_Remove = true;
						UT.KeyInit();
					} else if (!Status.m_blackPopUp && UT.gTouch) {
						// Any other touch restarts the step at 0 and runs the closing animation.
						m_DeletePopUp = true;
						DEPpercent = 0;
						m_PopUpCrTime = t_time;
						DEPtime = t_time;
						UT.KeyInit();
					}
				}
			} else {
				// At step 9 the popup clears its state; through steps 0 to 8 the buttons leave,
				// the right one first.
				if (DEPpercent >= 9) {
					if (m_Flash)
					{
						Status.SelectHousenum = -1;	
					}
					m_Flash = false;
					m_DrawPopup = false;
					m_DeletePopUp = false;
					Mode = 0;
				}
				if (DEPpercent == 9) {
				} else if (DEPpercent == 8) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 630, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 630, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 630, 114, 112, 2, 2);
				} else if (DEPpercent == 7) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 373, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 630, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 630, 114, 112, 2, 2);
				} else if (DEPpercent == 6) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 369, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 630, 114, 112, 2, 2);
				} else if (DEPpercent == 5) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 277, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 316, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 395, 114, 112, 2, 2);
				} else if (DEPpercent == 4) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 277, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 316, 114, 112, 2, 2);
				} else if (DEPpercent == 3) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 282, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 307, 114, 112, 2, 2);
				} else if (DEPpercent == 2) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 282, 114, 112, 2, 1);
					UG.screenDrawFrameEX(m_menuIcon, 469, 282, 114, 112, 2, 2);
				} else if (DEPpercent == 1) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 282, 114, 112, 2, 1);
					UG.screenDrawFrameEXScale(m_menuIcon, 465, 277, 114, 112, 2, 2, 1.05f, 1.05f);
				} else if (DEPpercent == 0) {
					UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
					UG.screenDrawFrameEX(m_menuIcon, 343, 282, 114, 112, 2, 1);
					UG.screenDrawFrameEXScale(m_menuIcon, 460, 273, 114, 112, 2, 2, 1.1f, 1.1f);
				}
			}
		}
	}
	
	/**
	 * Popup for a house with a running production: the countdown on every frame, plus a speed-up
	 * button at x 275 and an info button at x 402 that slide in over steps 0 to 4.
	 */
	private void DrawProducingPopUp(UG_IMG[] m_ImgIF, UG_IMG m_menuIcon, UG_IMG m_iTem, UG_IMG m_number, UG_IMG m_number3, UG_IMG timedot, UG_IMG m_plus, UG_IMG m_progressbar, UG_IMG m_progress, UG_IMG scrollbar, UG_IMG arrow, UG_IMG contents_H, UG_IMG m_contents_Close, UG_IMG createButton, UG_IMG dispIcon, UG_IMG needWindow, UG_IMG studyButton, UG_IMG Successbar, UG_IMG SuccesG, UG_IMG UpgradeButton, long t_time) {
		DrawProduceTime(t_time, m_iTem, m_number, m_number3, timedot, m_plus, m_progressbar, m_progress);

		int t_percent = (int) (t_time - m_PopUpCrTime) / 50;
		if(Status.ViewMove) m_PopUpCrTime = t_time;

		if (!m_DeletePopUp) {
			if (t_percent == 0) {
				UG.screenDrawFrameEX(m_menuIcon, 275, 480, 114, 112, 2, 3);
			} else if (t_percent == 1) {
				UG.screenDrawFrameEX(m_menuIcon, 275, 407, 114, 112, 2, 3);
				UG.screenDrawFrameEX(m_menuIcon, 402, 430, 114, 112, 2, 0);
			} else if (t_percent == 2) {
				UG.screenDrawFrameEX(m_menuIcon, 275, 331, 114, 112, 2, 3);
				UG.screenDrawFrameEX(m_menuIcon, 402, 407, 114, 112, 2, 0);
			} else if (t_percent == 3) {
				UG.screenDrawFrameEX(m_menuIcon, 275, 302, 114, 112, 2, 3);
				UG.screenDrawFrameEX(m_menuIcon, 402, 331, 114, 112, 2, 0);
			} else if (t_percent == 4) {
				UG.screenDrawFrameEX(m_menuIcon, 275, 307, 114, 112, 2, 3);
				UG.screenDrawFrameEX(m_menuIcon, 402, 302, 114, 112, 2, 0);
			} else if (t_percent >= 5) {
				// Price of finishing now, from Status.getCash for the remaining milliseconds; the
				// same value is shown on the button and charged on a tap.
				int t_cash = Status.getCash(m_produceType.time * 60000 - (t_time - m_ProStTime));
				
				// While house info is open the buttons and price are not passed.
				if (Game.m_HouseInfo) {
				} else {
					UG.screenDrawFrameEX(m_menuIcon, 275, 307, 114, 112, 2, 3);
					UG.screenDrawFrameEX(m_menuIcon, 402, 307, 114, 112, 2, 0);
					UGPLUS.DrawScreenNumByCenter(m_ImgIF[278], 15, 16, 14, 331, 354, t_cash);
				}
				
				// A speed-up is accepted only while t_PCTime is false, so once per run, and only
				// with enough money; otherwise the lack message opens with selector 4.
				if (!t_PCTime && !Status.m_blackPopUp && UT.TOUCHscreen(275, 307, 114, 112)) {

					if (Status.m_Money >= t_cash) {
						if (m_Flash) {
							Log.e("MONEY",
									"________________________________________________________________________");
							// m_Money is reduced before cashChange with code 39; only a true
							// result sets t_PCTime, counts mission 1 and saves.
							Status.m_Money -= t_cash;
							if (theWorldNetworker.cashChange(
									TheworldtwoActivity.GameVer,
									theWorldNetworker.GoolePlay,
									Status.m_BattleStage, 39, -t_cash)) {
								Status.addstareffect(-t_cash);
								mission.CheckClear(1);
								// t_PCTime makes DrawHouse pull the start time back by 3% of the
								// run on every frame until the run ends.
								t_PCTime = true;
								US.playSound(US.SOUND_button);
								MYTABLE.CreateDB.SaveMYUPDATE();
								HOUSETABLE.CreateDB.SAVE(this, true);
							}
							UT.KeyInit();
						}
					} else {
						US.playSound(US.SOUND_warning_fail_skull);
						Status.m_blackPopUp = true;
						Status.m_lackMessage = true;
						Status.m_lackselector = 4;
						UT.KeyInit();
					}

				} else if (!Status.m_blackPopUp && UT.TOUCHscreen(402, 307, 114, 112)) {
					// Info button: opens house info behind the black popup.
					Status.m_blackPopUp = true;
					Game.m_HouseInfo = true;
					Game.HouseInfoOp = true;
					Game.HouseInfoTime = t_time;
					UT.KeyInit();
				} else if (!Status.m_blackPopUp && UT.gTouch) {
					// Any other touch starts the close, timed again from m_PopUpCrTime.
					m_DeletePopUp = true;
					m_PopUpCrTime = t_time;
					UT.KeyInit();
				}
			}
		} else {
			// Closing ends at step 6; steps 5 to 0 show the buttons leaving.
			if (t_percent >= 6) {
				if (m_Flash) {
					Status.SelectHousenum = -1;
				}
				m_Flash = false;
				m_DrawPopup = false;
				m_DeletePopUp = false;
				Mode = 0;
			}
			if (t_percent == 5) {
				UG.screenDrawFrameEX(m_menuIcon, 275, 430, 114, 112, 2, 3);
			} else if (t_percent == 4) {
				UG
.screenDrawFrameEX(m_menuIcon,
						275, 407, 114, 112, 2, 3);
				UG.screenDrawFrameEX(m_menuIcon, 402, 430, 114, 112, 2, 0);
			} else if (t_percent == 3) {
				UG
.screenDrawFrameEX(m_menuIcon,
						275, 331, 114, 112, 2, 3);
				UG.screenDrawFrameEX(m_menuIcon, 402, 407, 114, 112, 2, 0);
			} else if (t_percent == 2) {
				UG
.screenDrawFrameEX(m_menuIcon,
						275, 302, 114, 112, 2, 3);
				UG.screenDrawFrameEX(m_menuIcon, 402, 331, 114, 112, 2, 0);
			} else if (t_percent == 1) {
				UG.screenDrawFrameEX(m_menuIcon, 275, 307, 114, 112, 2, 3);
				UG.screenDrawFrameEXScale(m_menuIcon, 398, 302, 114, 112, 2, 0, 1.05f, 1.05f);
			} else if (t_percent == 0) {
				UG.screenDrawFrameEX(m_menuIcon, 275, 307, 114, 112, 2, 3);
				UG.screenDrawFrameEXScale(m_menuIcon, 393, 297, 114, 112, 2, 0, 1.1f, 1.1f);
			}
		}
	}
	
	/**
	 * Popup for an unfinished building: one speed-up button with the price of the remaining build
	 * time. A paid tap completes the building at once and, for types 0 to 11, starts the first
	 * run.
	 */
	private void DrawSpeedUpPopUp(UG_IMG m_menuIcon, long t_time, UG_IMG m_number2, UG_IMG[] m_ImgIF2) {
		int t_percent = (int) (t_time - m_PopUpCrTime) / 50;
		if(Status.ViewMove) m_PopUpCrTime = t_time;

		if (!m_DeletePopUp) {

			if (t_percent == 0) {
				UG.screenDrawFrameEX(m_menuIcon, 343, 480, 114, 112, 2, 3);
			} else if (t_percent == 1) {
				UG
.screenDrawFrameEX(m_menuIcon,
						343, 407, 114, 112, 2, 3);
			} else if (t_percent == 2) {
				UG
.screenDrawFrameEX(m_menuIcon,
						343, 331, 114, 112, 2, 3);
			} else if (t_percent == 3) {
				UG
.screenDrawFrameEX(m_menuIcon,
						343, 302, 114, 112, 2, 3);
			} else if (t_percent >= 4) {
				// A pointer sits beside the button unless Missions 3, 0 and 2 are all in state 0,
				// 1 or 4.
				if((Status.Mission[3].State == 4||Status.Mission[3].State == 0||Status.Mission[3].State == 1) 
				&& (Status.Mission[0].State == 4||Status.Mission[0].State == 0||Status.Mission[0].State == 1) 
				&& (Status.Mission[2].State == 4||Status.Mission[2].State == 0||Status.Mission[2].State == 1) ) 
				{
				} else {
					if(!Status.m_MenuPopUp && !Status.m_blackPopUp) {
						int x = (t_time/200) % 2 == 1 ? 0 : 5;
						UG.screenDrawImage(Game.m_ImgIFBattle[190], 475+x, 332);
					}
				}
				UG.screenDrawFrameEX(m_menuIcon, 343, 307, 114, 112, 2, 3);

				// Remaining build milliseconds: m_creTime plus the type's minutes times 60000,
				// minus now. A 10-minute build 4 minutes in passes 360000.
				int t_cash = Status.getCash( m_creTime + Status.houseIF[m_HouseType].time*1000*60 - t_time);
				UGPLUS.DrawScreenNumByCenter(m_ImgIF2[278], 15, 16, 14, 399, 355, t_cash);
				if (!Status.m_blackPopUp
						&& UT.TOUCHscreen(343, 307, 114, 112)) {
					// //////////////성공//////////////////
					if (t_cash <= Status.m_Money) {
						if (m_Flash) {
							Log.e("MONEY", "________________________________________________________________________");

							// Money is reduced before cashChange with code 11; the completion
							// below runs only on a true result.
							Status.m_Money -= t_cash;
							if (theWorldNetworker.cashChange(
									TheworldtwoActivity.GameVer,
									theWorldNetworker.GoolePlay,
									Status.m_BattleStage, 11, -t_cash)) {

								Status.SelectHousenum = -1;
								m_Flash = false;
								m_PopUpCrTime = t_time;
								m_DrawPopup = false;
								Mode = 0;
								// m_buildEffect together with m_Complete makes DrawHouse run the
								// quick bar animation instead of the timed build.
								m_buildEffect = true;
								m_Complete = true;
								Status.GameMode = Status.mode_NormalMode;
								US.playSound(US.SOUND_button);
								// Missions per type, the same pairs DrawHouse reports when a timed
								// build of types 12 to 24 ends.
								if (m_HouseType == 13) {
									mission.CheckClear(19);
								}
								if (m_HouseType == 12) {
									mission.CheckClear(20);
								}
								if (m_HouseType == 14) {
									mission.CheckClear(28);
								}
								if (m_HouseType == 15) {
									mission.CheckClear(40);
								}
								if (m_HouseType == 17) {
									mission.CheckClear(29);
								}
								if (m_HouseType == 18) {
									mission.CheckClear(31);
								}
								if (m_HouseType == 19) {
									mission.CheckClear(32);
								}
								if (m_HouseType == 20) {
									mission.CheckClear(33);
								}
								if (m_HouseType == 21) {
									mission.CheckClear(35);
								}
								if (m_HouseType == 22) {
									mission.CheckClear(36);
								}
								if (m_HouseType == 23) {
									mission.CheckClear(37);
								}
								if (m_HouseType == 24) {
									mission.CheckClear(38);
								}
								mission.CheckClear(1);

								// Types 6 to 11 report mission 4 and start their first run at once
								// with m_Select_index 29; types 0 to 5 start likewise with 89.
								if (m_HouseType >= 6 && 12 > m_HouseType) 
								{
									mission.CheckClear(4);
									US.playSound(US.SOUND_button);
									m_ProductionTurn = true;
									m_ProStTime = t_time;
									// 들어온 집의 군대 종류에 따라서 생산 아이템이 달라진다.

									m_produceType = new trade_Item(0, 0,
											Status.houseIF[m_HouseType].army_plus,
											Status.houseIF[m_HouseType].army_time,
											0,Status.houseIF[m_HouseType].exp,0);

									resetState();

									m_Select_index = 29;

								} 
								else if (m_HouseType < 6) 
								{
									US.playSound(US.SOUND_button);
									m_ProductionTurn = true;
									m_ProStTime = t_time;
									// 들어온 집의 군대 종류에 따라서 생산 아이템이 달라진다.

									m_produceType = new trade_Item(0, 0,
											Status.houseIF[m_HouseType].army_plus,
											Status.houseIF[m_HouseType].army_time,
											0,Status.houseIF[m_HouseType].exp,0);

									resetState();
									m_Select_index = 89;
								}
								MYTABLE.CreateDB.SaveMYUPDATE();
								HOUSETABLE.CreateDB.SAVE(this, true);

							}
							UT.KeyInit();
						}
					}
					// ////////////////실패/////////////////
					else {
						// Not enough money: the lack message opens with selector 4.
						US.playSound(US.SOUND_warning_fail_skull);
						Status.m_blackPopUp = true;
						Status.m_lackMessage = true;
						Status.m_lackselector = 4;
						UT.KeyInit();
					}

				} else if (!Status.m_blackPopUp && UT.gTouch) {
					m_DeletePopUp = true;
					m_PopUpCrTime = t_time;
					UT.KeyInit();
				}
			}
		} else {
			// Closing ends at step 5: the button is scaled up, drops and is gone.
			if (t_percent >= 5) {
				if (m_Flash) {
					Status.SelectHousenum = -1;
				}
				m_Flash = false;
				m_DrawPopup = false;
				m_DeletePopUp = false;
				Mode = 0;
			}
			if (t_percent == 4) {
				UG.screenDrawFrameEX(m_menuIcon, 343, 411, 114, 112, 2, 3);
			} else if (t_percent == 3) {
				UG
.screenDrawFrameEX(m_menuIcon,
						343, 331, 114, 112, 2, 3);
			} else if (t_percent == 2) {
				UG
.screenDrawFrameEX(m_menuIcon,
						343, 302, 114, 112, 2, 3);
			} else if (t_percent == 1) {
				UG.screenDrawFrameEXScale(m_menuIcon, 339, 302, 114, 112, 2, 3, 1.05f, 1.05f);
			} else if (t_percent == 0) {
				UG.screenDrawFrameEXScale(m_menuIcon, 334, 297, 114, 112, 2, 3, 1.1f, 1.1f);
			}
		}
	}

/**
 * Production menu for complete buildings of types 12 to 24, or the speed-up popup while
 * unfinished; types below 12 match no layout. It slides in from the right and starts a run on a
 * short tap: buying a row (layouts 0 to 4 and 11), choosing and filling a recipe (5 and 8), a
 * create button (6, 7, 9, 10) or a row plus study (12).
 */
private void DrawProductionPopUp(UG_IMG[] m_ImgIF,UG_IMG m_menuIcon,long currentTime,UG_IMG m_iTem,UG_IMG m_popUpbasecenter,UG_IMG m_popUpBaseUp,UG_IMG m_PopUpBase_down,UG_IMG popUpName,UG_IMG close,UG_IMG contentbase,UG_IMG itemName, UG_IMG scroll,UG_IMG time,UG_IMG m_number,UG_IMG scrollbar,UG_IMG arrow,
			  UG_IMG contents_H,UG_IMG m_contents_Close,UG_IMG createButton,UG_IMG dispIcon,UG_IMG needWindow,UG_IMG studyButton,UG_IMG Successbar,UG_IMG SuccesG,UG_IMG UpgradeButton,UG_IMG m_limiteNumber,UG_IMG menu_percent,UG_IMG m_number3) {
	
	// Status.EnableMoving stays true while this popup runs; resetState turns it off when the popup
	// closes.
	Status.EnableMoving = true;

	// A UT.gTouch frame clears the buy-button flags before the press tests below can set them
	// again; a UT.gTouchRelease frame clears only their pressed look.
	if(UT.gTouch)
	{
		for(int i=0;i<button.length;i++){
			button[i] = false;
		}
	}

	if(UT.gTouchRelease)
	{
		for(int i=0;i<buttontouch.length;i++){
			buttontouch[i] = false;
		}
	}

	// One step per 30 ms.
	if(((t_producntiontime+30) < currentTime)){
		t_productionper++;
		t_producntiontime = currentTime;
	}
	if(Status.ViewMove)
		m_PopUpCrTime = currentTime;
	
	// An unfinished building gets the speed-up popup instead of the menu.
	if(!m_Complete){
		DrawSpeedUpPopUp(m_menuIcon,currentTime,m_number,m_ImgIF);
	}else{
			if(!m_DeletePopUp && !Status.m_blackPopUp)
			{
				// Close or back button: shuts the recipe purchase popup if it is open, else starts
				// closing the whole menu.
				int move_x = t_productionpopmovex;
				if(
					UT.TOUCHscreen_Release(747+move_x,17,44,43)
					|| UT.gBackButton
				)
				{
					if(t_DrawRecipeBuypopUp)
					{
						t_DrawRecipeBuypopUp = false;
						US.playSound(US.SOUND_button);
					}else{
						m_DeletePopUp = true;
						US.playSound(US.SOUND_button);
					}
					
					// give back the ingredients already put into the recipe
					if(m_HouseType-12==5 || m_HouseType-12==8)
					{
						// Layout 8 recipes are rows 8 to 15 of recipe, so plusnum is 8; each
						// flagged slot's item goes back to the bag by one.
						int plusnum = 0;
						if(m_HouseType-12==8){plusnum=8;}
						for (int i = 0; i < material.length; i++) 
						{
							if(material[i] == 1)
							{
								Status.addBag(recipe[recipenum+plusnum][i], 1);
								material[i] = 0;
							}
						}
						MYTABLE.CreateDB.SaveMYUPDATE();
					}
					UT.KeyInit();
				}
			}
		
		    if(!m_DeletePopUp )	
		    {
		    	// slide the popup in and fade in the merchant's speech bubble
				if(t_productionper == 0){
					// Steps 0 and 1 also close the ingredient bag, so the menu always reopens on
					// the list.
					t_MakeFoodMode=false;
					t_productionpopmovex = 278;
					t_speechalpha = 0;
					// Merchant slide: percent 0, 10, 20, 40, 60, 80, 90, 95, 97 and 100 over steps
					// 0 to 9, with the popup in place from step 5.
					t_marchantX =UTPLUS.PERCENT(-232, 0, 0);
				}
				else if(t_productionper == 1){	
					t_MakeFoodMode=false;
					t_productionpopmovex = 223;
					t_speechalpha = 0;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 10);
				}
				else if(t_productionper == 2){
					t_productionpopmovex = 168;	
					t_speechalpha = 0;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 20);
				}
				else if(t_productionper == 3){
					t_productionpopmovex = 113;	
					t_speechalpha = 0;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 40);
					
				}
				else if(t_productionper == 4){
					t_productionpopmovex = 58;
					t_speechalpha = 0;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 60);
					
				}
				else if(t_productionper == 5){
					t_productionpopmovex = 0;
					t_speechalpha = 0;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 80);
					
				}
				else if(t_productionper == 6){
					// The speech bubble fades in from step 6: alpha 150, 180, 200, 210, 230, 240
					// and 255.
					t_productionpopmovex = 0;
					t_speechalpha = 150;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 90);
					
				}
				else if(t_productionper == 7){
					t_productionpopmovex = 0;
					
					t_speechalpha = 180;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 95);
				}
				else if(t_productionper == 8){
					t_productionpopmovex = 0;
					
					t_speechalpha = 200;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 97);
				}
				else if(t_productionper == 9){
					t_productionpopmovex = 0;
					t_speechalpha = 210;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 100);
				}
				else if(t_productionper == 10){
					t_productionpopmovex = 0;	
					t_speechalpha = 230;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 100);
				}
				else if(t_productionper == 11){
					t_productionpopmovex = 0;
					t_speechalpha = 240;
					t_marchantX =UTPLUS.PERCENT(-232, 0, 100);
				}
				else if(t_productionper == 12){
					t_productionpopmovex = 0;	
					t_speechalpha = 255;
					
					t_marchantX =UTPLUS.PERCENT(-232, 0, 100);
				}
			// Scrolling applies only to the list layouts: 0, 1, 2, 3, 4 and 11, and 5 and 8 before
			// a recipe is chosen.
			if(t_productionper >= 6 && m_HouseType-12 != 6 && m_HouseType-12 != 7 && m_HouseType-12 != 9 && m_HouseType-12 != 10 && m_HouseType-12 != 12 && (m_HouseType-12 !=5 || recipenum == -1 ) && (m_HouseType-12 !=8 || recipenum == -1 )){
				int move_x = t_productionpopmovex;
				// A press in the list area starts a scroll and records its Y in both touchbefore
				// and t_touchBeforeOri; in the recipe lists it also marks the buy button under the
				// finger.
				if(!Status.m_blackPopUp && UT.TOUCHscreen(538,73, 236,392)){
					Status.ScrollMove = true;
					touchbefore = UT.gTouchScreenY;
					t_touchBeforeOri = UT.gTouchScreenY;
					
					if((m_HouseType-12==5||m_HouseType-12==8) && recipenum == -1)
					{
						if(m_HouseType-12!=8){
							for(int i = 0; i< ItemList[5].length; i++)
							{
								// Rows are 107 px apart (i * 6 + i * 101); the buy button is 97 by
								// 28 px, 101 px right and 26 px down inside each row.
								if(UT.TOUCHscreen(move_x+547+101, high+74+i*6+i*101+26, 97, 28)){
									buttontouch[i] = true;
									button[i] = true;
								}
							}
						}else{
							for(int i = 0; i< ItemList[12].length; i++)
							{
								if(UT.TOUCHscreen(move_x+547+101, high+74+i*6+i*101+26, 97, 28)){
									buttontouch[i] = true;
									button[i] = true;
								}
							}
						}
					}
					
					UT.KeyInit();
				}
				else if( !Status.m_blackPopUp && UT.TOUCHscreen(747+move_x,17,44,43)){
					// Press on the close button shows its pressed frame; the release is handled at
					// the top of the method.
					t_closebutton = 1;
					UT.KeyInit();
				}
				else if( !Status.m_blackPopUp && UT.TOUCHscreen_MOVE(538,73, 236,392) && Status.ScrollMove){


					// Dragging moves the list by the Y change since the last frame, clamped
					// between HighUpLimit and 0.
					high = high + (int)(UT.gTouchScreenMoveY-touchbefore);
						if(high> 0){high = 0;}
						if(high < HighUpLimit){high = HighUpLimit;}
					touchbefore = UT.gTouchScreenMoveY;
					UT.KeyInit();
				}
						// Any release ends the scroll and unpresses the close button.
						if(UT.gTouchRelease){
							t_closebutton = 0;
							Status.ScrollMove = false;
						}
					
				
				
			}
				
			
		    }else{
		    	// First closing frame: the step counter restarts, and the popup slides right 55 px
		    	// per step until it leaves at step 6.
		    	if(t_changetime){
					t_changetime = false;
					m_PopUpCrTime = currentTime;
					t_productionper = 0;
				}
				
					// At step 6 the menu resets the house and shuts the recipe and bag popups;
					// recipenum is kept.
					if(t_productionper >= 6){
						t_changetime = true;
						if(m_Flash)
							Status.SelectHousenum = -1;
						resetState();	
						Status.EnableMoving = false;
						t_DrawRecipeBuypopUp=false;
						t_MakeFoodMode = false;
					}
					
					if(t_productionper == 5){
							t_productionpopmovex = 278;
					}
					else if(t_productionper == 4){
							t_productionpopmovex = 223;
					}
					else if(t_productionper == 3){
							t_productionpopmovex = 168;
					}
					else if(t_productionper == 2){
							t_productionpopmovex = 113;	
					}
					else if(t_productionper == 1){
							t_productionpopmovex = 58;
					}
					else if(t_productionper == 0){
							t_productionpopmovex = 0;	
					}
					
		    }
		    
	if(m_HouseType-12==0)
		{
			
			// Four rows at 107 px span 428 px against a 392 px window, so the list can scroll 40
			// px.
			HighUpLimit = -40;

	       UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
	       for(int i = 0; i< ItemList[0].length; i++)
	       {
	    	   // Row i sits at y = high + 74 + 107 i; the same rectangle is the tap target below.
	    	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
           	   UG.screenDrawFrameEX(m_iTem, 559+t_productionpopmovex, high+74+i*6+i*101+20, 68, 68,15, 27);
           	   UG.screenDrawFrameEX(itemName,529+t_productionpopmovex, high+74+i*6+i*101+12, 128, 15, 8, 27);
           	   // frame index of the production time label
           	   int t =0;
           	   // Minutes map to frames 0 to 11 in the order 1, 3, 5, 10, 20, 30, 60, 120, 180,
           	   // 360, 720, 1440; any other value gives 0. A 30-minute row uses frame 5.
           	   if(ItemList[0][i].time == 1){
          	    	t = 0;
            	  }else if(ItemList[0][i].time == 3){
            		  t = 1;
            	  }else if(ItemList[0][i].time == 5){
            		  t = 2;
            	  }else if(ItemList[0][i].time == 10){
            		  t = 3;
            	  }else if(ItemList[0][i].time == 20){
            		  t = 4;
            	  }else if(ItemList[0][i].time == 30){
            		  t = 5;
            	  }else if(ItemList[0][i].time == 60){
            		  t = 6;
            	  }else if(ItemList[0][i].time == 120){
            		  t = 7;
            	  }else if(ItemList[0][i].time == 180){
            		  t = 8;
            	  }else if(ItemList[0][i].time == 360){
            		  t = 9;
            	  }else if(ItemList[0][i].time == 720){
            		  t = 10;
            	  }else if(ItemList[0][i].time == 1440){
            		  t = 11;
            	  }
          	    UG.screenDrawFrameEX(time, 547+t_productionpopmovex+18, high+74+i*6+i*101+76,56, 17,2,t);
          	  // Price in brown (69, 29, 19) when affordable and in red otherwise.
          	  if(Status.m_Gold >= ItemList[0][i].gold){
    			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[0][i].gold, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,69,29,19);
          	  }else{
          		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[0][i].gold, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,255,0,0);
          	  }
          	   // Yield of the row, under the price.
          	   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+82, ItemList[0][i].getItem, m_ImgIF[62], 26, 20,4,1,0,4, 1.0f, 1.0f,255,255,255);

          	 // A release inside both the list window and the row, after the opening animation,
          	 // with no black popup and no close in progress.
          	 if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
        	       // only a short tap counts, not the end of a scroll drag
        	       boolean t_touchEvent=false;
        	       // Finger travel from press to last move, in px.
        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
        	  	
        	  	 // A tap needs at most 20 px of travel and less than 200 ms since
        	  	 // Status.TouchDownTime: 12 px in 150 ms buys, 30 px only scrolls.
        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
        	  	
        	  	 if(t_touchEvent){
					// In this layout a level check comes first. A row above the player's level
					// only plays the warning sound and never checks gold.
					if(ItemList[0][i].level <= Status.m_Level){
					
						// A purchase takes the gold, starts the run from now, copies the row into
						// m_produceType and keeps the row in m_Select_index before saving player
						// and house.
						if(Status.m_Gold >= ItemList[0][i].gold){
							US.playSound(US.SOUND_button);
					    	Status.m_Gold -= ItemList[0][i].gold;
					    	Status.addgoldeffect(-ItemList[0][i].gold);
					    	m_ProductionTurn = true;
					    	m_ProStTime = currentTime;
					    	m_produceType = new trade_Item(ItemList[0][i].gold,ItemList[0][i].weight,ItemList[0][i].getItem,ItemList[0][i].time,ItemList[0][i].level,ItemList[0][i].exp,ItemList[0][i].tree);
					    	if(m_Flash)
					    		Status.SelectHousenum = -1;
					    	resetState();
					    	m_Select_index = i;
					       MYTABLE.CreateDB.SaveMYUPDATE();
					    	HOUSETABLE.CreateDB.SAVE(this,true);
						}
						else {
							// Short of gold: the lack message opens with selector 0.
							Status.m_blackPopUp = true;
							Status.m_lackMessage = true;
							Status.m_lackselector = 0;
						}
					}
					else{
						US.playSound(US.SOUND_warning_fail_skull);
						
					}
					UT.KeyInit();
        	  	 }
        	 	}
        	 	// Rows above the player's level are covered and show their required level.
        	 	if(ItemList[0][i].level > Status.m_Level)
        		 {
	        		UG.screenDrawImage( m_contents_Close,547+t_productionpopmovex, high+74+i*6+i*101);
	        		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19, 547+t_productionpopmovex+123, high+74+i*6+i*101+88,ItemList[0][i].level);
        		 }


	       }
	       // The popup frame, title, close button and footer come after the rows.
	       UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
	       UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
	       UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
	       UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);

	        // Scroll thumb y from 81 at the top toward 407 at HighUpLimit, by the share high /
	        // HighUpLimit.
	        if(high != 0){
				   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
			   }
			   else{
				   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
			   }
	   }
	else if(m_HouseType-12==1)
	{
		// Nine rows span 963 px; less the 392 px window that is 571, and the limit is -575.
		HighUpLimit = -575;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
        for(int i = 0; i< ItemList[1].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
    	   UG.screenDrawFrameEX(m_iTem, 559+t_productionpopmovex, high+74+i*6+i*101+20, 68, 68,15, i);
    	   UG.screenDrawFrameEX(itemName, 529+t_productionpopmovex, high+74+i*6+i*101+12, 128, 15, 8, i);
    	   int t =0;
        if(ItemList[1][i].time == 1){
       	    	t = 0;
         	  }else if(ItemList[1][i].time == 3){
         		  t = 1;
         	  }else if(ItemList[1][i].time == 5){
         		  t = 2;
         	  }else if(ItemList[1][i].time == 10){
         		  t = 3;
         	  }else if(ItemList[1][i].time == 20){
         		  t = 4;
         	  }else if(ItemList[1][i].time == 30){
         		  t = 5;
         	  }else if(ItemList[1][i].time == 60){
         		  t = 6;
         	  }else if(ItemList[1][i].time == 120){
         		  t = 7;
         	  }else if(ItemList[1][i].time == 180){
         		  t = 8;
         	  }else if(ItemList[1][i].time == 360){
         		  t = 9;
         	  }else if(ItemList[1][i].time == 720){
         		  t = 10;
         	  }else if(ItemList[1][i].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 547+t_productionpopmovex+18, high+74+i*6+i*101+76,56, 17,2,t);
        	  if(Status.m_Gold >= ItemList[1][i].gold){
  			   // Layout 1 shows and charges half the row's gold, with full gold and weight on the
  			   // bottom line. ItemList[1][2] has gold 400, so it costs 200.
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[1][i].gold/2, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[1][i].gold/2, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 667+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[1][i].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 728+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[1][i].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
  	 if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
  	      
  		 
	       boolean t_touchEvent=false;
	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	  	
	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	  	
	  	 if(t_touchEvent){
		        // The half price is (int)(gold / 2.0f), so an odd price would round down.
		        if(Status.m_Gold >= (int)(ItemList[1][i].gold/2.0f) && ItemList[1][i].level <= Status.m_Level){
		        	US.playSound(US.SOUND_button);
			    	Status.m_Gold -= ((int)(ItemList[1][i].gold/2.0f));
			    	Status.addgoldeffect(-(int)(ItemList[1][i].gold/2.0f));
			    	m_ProductionTurn = true;
			    	m_ProStTime = currentTime;
			    	m_produceType = new trade_Item(ItemList[1][i].gold,ItemList[1][i].weight,ItemList[1][i].getItem,ItemList[1][i].time,ItemList[1][i].level,ItemList[1][i].exp,ItemList[1][i].tree);
			    	if(m_Flash)
			    		Status.SelectHousenum = -1;
			        resetState();
			        m_Select_index = i;
			        MYTABLE.CreateDB.SaveMYUPDATE();
			    	HOUSETABLE.CreateDB.SAVE(this,true);
			    }else{
			    	// Only a gold shortage opens the lack message here; a row above the player's
			    	// level does nothing.
			    	if(Status.m_Gold < (int)(ItemList[1][i].gold/2.0f)){
			    		US.playSound(US.SOUND_warning_fail_skull);
			    		Status.m_lackMessage = true;
			    		Status.m_blackPopUp = true;
			    		Status.m_lackselector =0;
			    	}
			    }
		        UT.KeyInit();
	  	 }
  	}
  	if(ItemList[1][i].level > Status.m_Level)
	 {
  		UG.screenDrawImage( m_contents_Close,547+t_productionpopmovex, high+74+i*6+i*101);
  		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19, 547+t_productionpopmovex+123, high+74+i*6+i*101+88,ItemList[1][i].level);
	 }

        }
        UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
        UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
        UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
        UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
		   if(high != 0){
			   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
		   }
		   else{
			   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
		   }
	}
	else if(m_HouseType-12==2)
	{
		// Layout 2 has eight rows at the same 107 px pitch.
		HighUpLimit = -575;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
        for(int i = 0; i< ItemList[2].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
    	   // Fruit pictures and names start at frame 30.
    	   UG.screenDrawFrameEX(m_iTem, 559+t_productionpopmovex, high+74+i*6+i*101+20, 68, 68,15, i+30);
    	   UG.screenDrawFrameEX(itemName, 529+t_productionpopmovex, high+74+i*6+i*101+12, 128, 15, 8, i+30);
    	   int t =0;
        if(ItemList[2][i].time == 1){
       	    	t = 0;
         	  }else if(ItemList[2][i].time == 3){
         		  t = 1;
         	  }else if(ItemList[2][i].time == 5){
         		  t = 2;
         	  }else if(ItemList[2][i].time == 10){
         		  t = 3;
         	  }else if(ItemList[2][i].time == 20){
         		  t = 4;
         	  }else if(ItemList[2][i].time == 30){
         		  t = 5;
         	  }else if(ItemList[2][i].time == 60){
         		  t = 6;
         	  }else if(ItemList[2][i].time == 120){
         		  t = 7;
         	  }else if(ItemList[2][i].time == 180){
         		  t = 8;
         	  }else if(ItemList[2][i].time == 360){
         		  t = 9;
         	  }else if(ItemList[2][i].time == 720){
         		  t = 10;
         	  }else if(ItemList[2][i].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 547+t_productionpopmovex+18, high+74+i*6+i*101+76,56, 17,2,t);
        	  // Layout 2 prices in m_Tree by the tree column, 100 to 1500.
        	  if(Status.m_Tree >= ItemList[2][i].tree){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[2][i].tree, dispIcon, 21, 18,4,3,0,3, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[2][i].tree, dispIcon, 21, 18,4,3,0,3, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 667+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[2][i].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 728+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[2][i].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
        	      
        		 
	        	       boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						// A failed layout 2 tap makes the warning call and opens the black popup
						// in every case; selector 1 is set only when trees are short.
						if(Status.m_Tree >= ItemList[2][i].tree && ItemList[2][i].level <= Status.m_Level){
					        	 US.playSound(US.SOUND_button);
					    	    Status.m_Tree -= ItemList[2][i].tree;
					    	    Status.addtreeeffect(-ItemList[2][i].tree);
					    	    m_ProductionTurn = true;
						    	m_ProStTime = currentTime;
					            m_produceType = new trade_Item(ItemList[2][i].gold,ItemList[2][i].weight,ItemList[2][i].getItem,ItemList[2][i].time,ItemList[2][i].level,ItemList[2][i].exp,ItemList[2][i].tree);
					            if(m_Flash)
						    		Status.SelectHousenum = -1;
					            resetState();
					            m_Select_index = i;
					            MYTABLE.CreateDB.SaveMYUPDATE();
					        	HOUSETABLE.CreateDB.SAVE(this,true);
					    }else{
					    		US.playSound(US.SOUND_warning_fail_skull);
					    		Status.m_lackMessage = true;
					    		Status.m_blackPopUp = true;
					    		if(Status.m_Tree < ItemList[2][i].tree){
					    			Status.m_lackselector = 1;
					    		}
					    }
						UT.KeyInit();
	        	  	 }
        	 	}
        	 	if(ItemList[2][i].level > Status.m_Level)
        		 {
	        		UG.screenDrawImage( m_contents_Close,547+t_productionpopmovex, high+74+i*6+i*101);
	        		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19, 547+t_productionpopmovex+123, high+74+i*6+i*101+88,ItemList[2][i].level);
        		 }

      }
      UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
      UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
      UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
      UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
	    if(high != 0){
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
	   }
	   else{
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
	   }
	}
	else if(m_HouseType-12==3)
	{

		// Layout 3 has four rows at full gold.
		HighUpLimit = -40;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
        for(int i = 0; i< ItemList[3].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
    	   // Layouts 0 and 3 use the same picture and name, frame 27, for every row.
    	   UG.screenDrawFrameEX(m_iTem, 559+t_productionpopmovex, high+74+i*6+i*101+24, 68, 68,15, 27);
    	   UG.screenDrawFrameEX(itemName, 529+t_productionpopmovex, high+74+i*6+i*101+12, 128, 15, 8, 27);
    	   int t =0;
        if(ItemList[3][i].time == 1){
       	    	t = 0;
         	  }else if(ItemList[3][i].time == 3){
         		  t = 1;
         	  }else if(ItemList[3][i].time == 5){
         		  t = 2;
         	  }else if(ItemList[3][i].time == 10){
         		  t = 3;
         	  }else if(ItemList[3][i].time == 20){
         		  t = 4;
         	  }else if(ItemList[3][i].time == 30){
         		  t = 5;
         	  }else if(ItemList[3][i].time == 60){
         		  t = 6;
         	  }else if(ItemList[3][i].time == 120){
         		  t = 7;
         	  }else if(ItemList[3][i].time == 180){
         		  t = 8;
         	  }else if(ItemList[3][i].time == 360){
         		  t = 9;
         	  }else if(ItemList[3][i].time == 720){
         		  t = 10;
         	  }else if(ItemList[3][i].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 547+t_productionpopmovex+18, high+74+i*6+i*101+76,56, 17,2,t);
        	  if(Status.m_Gold >= ItemList[3][i].gold){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[3][i].gold, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[3][i].gold, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,255,0,0);
        	  }
        	 
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
        	      
        		 
	        	       boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
					if(Status.m_Gold >= ItemList[3][i].gold && ItemList[3][i].level <= Status.m_Level){
				        US.playSound(US.SOUND_button);
				    	Status.m_Gold -= ItemList[3][i].gold;
				    	Status.addgoldeffect(-ItemList[3][i].gold);
				    	m_ProductionTurn = true;
				    	m_ProStTime = currentTime;
				    	m_produceType = new trade_Item(ItemList[3][i].gold,ItemList[3][i].weight,ItemList[3][i].getItem,ItemList[3][i].time,ItemList[3][i].level,ItemList[3][i].exp,ItemList[3][i].tree);
				    	if(m_Flash)
				    		Status.SelectHousenum = -1;
				        resetState();
				        m_Select_index = i;
					       MYTABLE.CreateDB.SaveMYUPDATE();
					    	HOUSETABLE.CreateDB.SAVE(this,true);
				    }
				    else{
				    	if(Status.m_Gold < (int)(ItemList[3][i].gold/2.0f)){
				    		US.playSound(US.SOUND_warning_fail_skull);
				    	Status.m_lackMessage = true;
			    		Status.m_blackPopUp = true;
			    		Status.m_lackselector =0;
				    	}
				    }
					UT.KeyInit();
	        	  	 }
        	 	}

			
			// The yield line comes after the tap handling in this layout.
			UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+82, ItemList[3][i].getItem, m_ImgIF[62], 26, 20,4,1,0,4, 1.0f, 1.0f,255,255,255);
			if(ItemList[3][i].level > Status.m_Level)
       		 {
       		UG.screenDrawImage( m_contents_Close,547+t_productionpopmovex, high+74+i*6+i*101);
       		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19, 547+t_productionpopmovex+123, high+74+i*6+i*101+88,ItemList[3][i].level);
       		 }
      }

      UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
      UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
      UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
      UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
	   if(high != 0){
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
	   }
	   else{
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
	   }
	}
	else if(m_HouseType-12==4)
	{
		// Layout 4 charges half the gold like layout 1, with pictures from frame 9.
		HighUpLimit = -575;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
        for(int i = 0; i< ItemList[4].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
    	   UG.screenDrawFrameEX(m_iTem, 559+t_productionpopmovex, high+74+i*6+i*101+20, 68, 68,15, i+9);
    	   UG.screenDrawFrameEX(itemName, 529+t_productionpopmovex, high+74+i*6+i*101+12, 128, 15, 8, i+9);
    	   int t =0;
        if(ItemList[4][i].time == 1){
       	    	t = 0;
         	  }else if(ItemList[4][i].time == 3){
         		  t = 1;
         	  }else if(ItemList[4][i].time == 5){
         		  t = 2;
         	  }else if(ItemList[4][i].time == 10){
         		  t = 3;
         	  }else if(ItemList[4][i].time == 20){
         		  t = 4;
         	  }else if(ItemList[4][i].time == 30){
         		  t = 5;
         	  }else if(ItemList[4][i].time == 60){
         		  t = 6;
         	  }else if(ItemList[4][i].time == 120){
         		  t = 7;
         	  }else if(ItemList[4][i].time == 180){
         		  t = 8;
         	  }else if(ItemList[4][i].time == 360){
         		  t = 9;
         	  }else if(ItemList[4][i].time == 720){
         		  t = 10;
         	  }else if(ItemList[4][i].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 547+t_productionpopmovex+18, high+74+i*6+i*101+76,56, 17,2,t);
        	  if(Status.m_Gold >= ItemList[4][i].gold/2){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[4][i].gold/2, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[4][i].gold/2, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 667+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[4][i].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 728+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[4][i].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
	        	      
        		 
	        	       boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
					if(Status.m_Gold >= (int)(ItemList[4][i].gold/2.0f) && ItemList[4][i].level <= Status.m_Level){
				        US.playSound(US.SOUND_button);
					    Status.m_Gold -= ((int)(ItemList[4][i].gold/2.0f));
					    Status.addgoldeffect(-(int)(ItemList[4][i].gold/2.0f));
					    m_ProductionTurn = true;
					    m_ProStTime = currentTime;
					    m_produceType = new trade_Item(ItemList[4][i].gold,ItemList[4][i].weight,ItemList[4][i].getItem,ItemList[4][i].time,ItemList[4][i].level,ItemList[4][i].exp,ItemList[4][i].tree);
					   if(m_Flash)
					    	Status.SelectHousenum = -1;
					    resetState();
					    m_Select_index = i;
					        MYTABLE.CreateDB.SaveMYUPDATE();
				        	HOUSETABLE.CreateDB.SAVE(this,true);
					    }else{
					    	if(Status.m_Gold < (int)(ItemList[4][i].gold/2.0f)){
					    		US.playSound(US.SOUND_warning_fail_skull);
					    	  Status.m_lackMessage = true;
					    		Status.m_blackPopUp = true;
					    		Status.m_lackselector =0;
					    	}
					    }
					UT.KeyInit();
	        	  	 }
        	 	}
        	 	if(ItemList[4][i].level > Status.m_Level)
        		 {
	        		UG.screenDrawImage( m_contents_Close,547+t_productionpopmovex, high+74+i*6+i*101);
	        		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19, 547+t_productionpopmovex+123, high+74+i*6+i*101+88,ItemList[4][i].level);
        		 }
      }
      UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
      UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
      UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
      UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
	   if(high != 0){
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
	   }
	   else{
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
	   }
	}
	else if(m_HouseType-12==5)
	{
			// darken the whole map behind the recipe popup
			UG_DOT zerodot = new UG_DOT();
			// The overlay starts 100 px up and left of the point UG.calcDotScreen2World returns
			// for screen (0, 0), is 4000 by 3200 and uses alpha 130.
			zerodot.x=0.0f;
			zerodot.y=0.0f;
			zerodot = UG.calcDotScreen2World(zerodot);
			UG.DrawFillRect((int)zerodot.x-100,(int)zerodot.y-100,4000,3200,0,0,0,130);
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
		// Until a recipe is bought the layout lists ItemList[5] with the merchant; after that it
		// shows the chosen recipe and its three ingredient slots.
		if(recipenum == -1)
		{
			UG.screenDrawImage(m_ImgIF[96], t_marchantX+15, 240);
		UG.SetAlpha(t_speechalpha);
		UG.screenDrawImage(m_ImgIF[91], t_marchantX+20, 102);
		UG.screenDrawFrameEX(m_ImgIF[98], t_marchantX+27, 110,198,125,1,0);
		
		UG.SetAlpha(255);
		// Eight rows span 856 px; less the 392 px window that is 464, and the limit is -465.
		HighUpLimit = -465;
		
	        for(int i = 0; i< ItemList[5].length; i++)
	        {

	     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
	     	   // Recipe picture frame i at half scale and name frame i + 50.
	     	   UG.screenDrawFrameEXScale(m_ImgIF[94], 559+t_productionpopmovex, high+74+i*6+i*101+20-42, 128,100,8, i, 0.5f,0.5f);
	     	  UG.screenDrawFrameEX(itemName, 546+t_productionpopmovex, high+74+i*6+i*101+12, 128, 15, 8, i+50);
	     	 int t =0;
	           if(ItemList[5][i].time == 1){
	          	    	t = 0;
	            	  }else if(ItemList[5][i].time == 3){
	            		  t = 1;
	            	  }else if(ItemList[5][i].time == 5){
	            		  t = 2;
	            	  }else if(ItemList[5][i].time == 10){
	            		  t = 3;
	            	  }else if(ItemList[5][i].time == 20){
	            		  t = 4;
	            	  }else if(ItemList[5][i].time == 30){
	            		  t = 5;
	            	  }else if(ItemList[5][i].time == 60){
	            		  t = 6;
	            	  }else if(ItemList[5][i].time == 120){
	            		  t = 7;
	            	  }else if(ItemList[5][i].time == 180){
	            		  t = 8;
	            	  }else if(ItemList[5][i].time == 360){
	            		  t = 9;
	            	  }else if(ItemList[5][i].time == 720){
	            		  t = 10;
	            	  }else if(ItemList[5][i].time == 1440){
	            		  t = 11;
	            	  }
	           	    UG.screenDrawFrameEX(time, 547+t_productionpopmovex+18, high+74+i*6+i*101+76,56, 17,2,t);
	           	   
	           	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 667+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[5][i].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
	           	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 728+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[5][i].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
	           	  
	           	  // buttontouch picks the pressed frame of each row's buy button.
	           	  if(buttontouch[i])
	        		  UG.screenDrawFrameEX(m_ImgIF[272], 547+t_productionpopmovex+101, high+74+i*6+i*101+26, 97, 28,1,1);
		        else
		        	UG.screenDrawFrameEX(m_ImgIF[272], 547+t_productionpopmovex+101, high+74+i*6+i*101+26, 97, 28,1,0);
	           	  
	           	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392))
               {
	           		  
	           		  // Only a release on a button whose press was recorded counts, and the flag
	           		  // is used up at once.
	           		  if(button[i] && UT.TOUCHscreen_Release(547+t_productionpopmovex+101,high+74+i*6+i*101+26, 97,28)){
	           			  button[i] = false;
	           			  boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
							// With half the price in gold and the level reached, the purchase
							// popup opens for this row; the gold itself is taken in DrawRecipeBuy.
							if(Status.m_Gold >= (int)(ItemList[5][i].gold/2.0f) && ItemList[5][i].level <= Status.m_Level){
				        US.playSound(US.SOUND_button);
				        t_tempBuyrecipenum = i;
				        t_DrawRecipeBuypopUp=true;
				        
						    HOUSETABLE.CreateDB.SAVE(this,true);
							}
					    
						UT.KeyInit();
	        	  	 }
	           		  }else{
		           		  // Any other short tap in the list opens the lack message if this row's
		           		  // half price is not covered.
		           		  boolean t_touchEvent=false;
		        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
		        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
		        	  	
		        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
		        	  	
		        	  	 if(t_touchEvent){
							if(Status.m_Gold < (int)(ItemList[5][i].gold/2.0f)){
					    		US.playSound(US.SOUND_warning_fail_skull);
					    	Status.m_lackMessage = true;
				    		Status.m_blackPopUp = true;
				    		Status.m_lackselector =0;
					    
						UT.KeyInit();
					    }
		        	  	 }
		           		  
	           		  }
	           		  
	                  
	        	}
	   	 	if(ItemList[5][i].level > Status.m_Level)
	   		 {
	   		UG.screenDrawImage( m_contents_Close,547+t_productionpopmovex, high+74+i*6+i*101);
	   		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19, 547+t_productionpopmovex+123, high+74+i*6+i*101+88,ItemList[5][i].level);
	   		 }

	      }
	   	
	   if(high != 0){
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
	   }
	   else{
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
	   }
		
		}else{ // a recipe is selected
			// Recipe view: no scrolling, the recipe picture, three ingredient slots, price and
			// weight, and the recipe button.
			HighUpLimit = 0;
			UG.screenDrawImage(m_ImgIF[75], t_productionpopmovex+547, 74);
			UG.screenDrawFrameEXScale(m_ImgIF[94], t_productionpopmovex+602, 101, 128,100,8, recipenum, 1.0f,1.0f);
			UG.screenDrawFrameEX(itemName, 601+t_productionpopmovex+6, 221, 128, 15, 8, recipenum+50);
			UG.screenDrawImage(m_ImgIF[90],561+t_productionpopmovex+6, 259);
			UG.screenDrawImage(m_ImgIF[90],633+t_productionpopmovex+6, 259);
			UG.screenDrawImage(m_ImgIF[90],705+t_productionpopmovex+6, 259);
			UGPLUS.DrawNumByLeftWithRightFrameScaleRGB(m_number, 10, 12, 10, 646+t_productionpopmovex+6, 374, ItemList[5][recipenum].gold, dispIcon, 21, 18,4,1,0,2, 69,29,19);
			UGPLUS.DrawNumByLeftWithRightFrameScaleRGB(m_number, 10, 12, 10, 747+t_productionpopmovex+6, 374, ItemList[5][recipenum].weight, dispIcon, 21, 18,4,2,0,2, 69,29,19);
		
			// ingredients not put in yet are drawn greyed out
			if(material[0] == 0){
				// Empty slots pass grey 120 to UG.SetColor before the ingredient picture.
				UG.SetColor(120, 120, 120);
				UG.screenDrawFrameEX(m_ImgIF[24], 558+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum][0]);
				UG.SetColorDefault();
			}else {
				UG.screenDrawFrameEX(m_ImgIF[24], 558+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum][0]);
			}
			if(material[1] == 0){
				UG.SetColor(120, 120, 120);
				UG.screenDrawFrameEX(m_ImgIF[24], 631+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum][1]);
				UG.SetColorDefault();
			}else {
				UG.screenDrawFrameEX(m_ImgIF[24], 631+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum][1]);
			}
			if(material[2] == 0){
				UG.SetColor(120, 120, 120);
				UG.screenDrawFrameEX(m_ImgIF[24], 702+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum][2]);
				UG.SetColorDefault();
			}else {
				UG.screenDrawFrameEX(m_ImgIF[24], 702+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum][2]);
			}
			
			// Before the bag opens the button frame comes from t_materialSelectBt, afterwards from
			// t_MakeFoodBT.
			if(!t_MakeFoodMode){
				UG.screenDrawFrameEX(m_ImgIF[95], 612+t_productionpopmovex+6,405, 105,36,2,t_materialSelectBt);
			}
			else{
				UG.screenDrawFrameEX(m_ImgIF[95], 612+t_productionpopmovex+6,405, 105,36,2,t_MakeFoodBT);
			}
			
			// Both button frames return to unpressed on a UT.gTouchRelease frame, before the press
			// and release tests.
			if(UT.gTouchRelease){
				t_materialSelectBt = 0;
				t_MakeFoodBT = 1;
			}	
			
			// A press sets the pressed frames; a release that passes the tap test opens the bag
			// the first time and, once all three slots are filled, starts production.
			if(UT.TOUCHscreen(612+t_productionpopmovex+6,405,105,36)){
				t_materialSelectBt = 2;
				t_MakeFoodBT = 3;
				UT.KeyInit();
			}else if(UT.TOUCHscreen_Release(612+t_productionpopmovex+6,405,105,36)){
				boolean t_touchEvent=false;
	     	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	     	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	     	  	
	     	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	     	  	
	     	  	 if(t_touchEvent){				 
					if(!t_MakeFoodMode){
						US.playSound(US.SOUND_button);
						t_MakeFoodMode=true;
						t_MakeFoodper = 0;
						
					}
					else{
						// A recipe run charges nothing more, since the ingredients already left
						// the bag in DrawMakeFood. The slots are cleared and the bag saved, while
						// recipenum stays so the same recipe can be filled again.
						if(material[0]==1 && material[1]==1 && material[2]==1)
						{

			    	    	US.playSound(US.SOUND_button);
			    	    	m_ProductionTurn = true;
			    	    	m_ProStTime = currentTime;
			    	    	m_produceType = new trade_Item(ItemList[5][recipenum].gold,ItemList[5][recipenum].weight,ItemList[5][recipenum].getItem,ItemList[5][recipenum].time,ItemList[5][recipenum].level,ItemList[5][recipenum].exp,ItemList[5][recipenum].tree);
			    	    	if(m_Flash)
			    	    		Status.SelectHousenum = -1;
			    	        resetState();
			    	        // m_Select_index is the recipe row, so layout 5 products land on items
			    	        // 36 onward.
			    	        m_Select_index = recipenum;
			    	        material[0] = material[1] = material[2] = 0;
			    	        UsaveBag.save(UG.gContext);
			    	        HOUSETABLE.CreateDB.SAVE(this,true);
						}
					}
					UT.KeyInit();
	     	  	 }
	     	 	}
			
		
		}
	       

	       UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
	       UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
	       UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
	       UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
	      if(t_DrawRecipeBuypopUp) DrawRecipeBuy(m_ImgIF);		
	      if(t_MakeFoodMode) DrawMakeFood(m_ImgIF, currentTime);
	}
	else if(m_HouseType-12==6)
	{

		// Layout 6 offers one product, ItemList[6][0], with a create button and no scrolling.
		HighUpLimit = 0;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);


	    UG.screenDrawImage(m_ImgIF[273], t_productionpopmovex+543, high+74);
	    // Picture frame 0 for layout 6; layouts 7, 9 and 10 use frames 1, 2 and 3.
	    UG.screenDrawFrameEX(m_ImgIF[269], t_productionpopmovex+543+13, high+74+51,220,153,4,0);
 	    UG.screenDrawFrameEX(itemName, 543+t_productionpopmovex+60, high+74+18,128, 15,8,18);
 	    
 	    int t =0;
        if(ItemList[6][0].time == 1){
       	    	t = 0;
         	  }else if(ItemList[6][0].time == 3){
         		  t = 1;
         	  }else if(ItemList[6][0].time == 5){
         		  t = 2;
         	  }else if(ItemList[6][0].time == 10){
         		  t = 3;
         	  }else if(ItemList[6][0].time == 20){
         		  t = 4;
         	  }else if(ItemList[6][0].time == 30){
         		  t = 5;
         	  }else if(ItemList[6][0].time == 60){
         		  t = 6;
         	  }else if(ItemList[6][0].time == 120){
         		  t = 7;
         	  }else if(ItemList[6][0].time == 180){
         		  t = 8;
         	  }else if(ItemList[6][0].time == 360){
         		  t = 9;
         	  }else if(ItemList[6][0].time == 720){
         		  t = 10;
         	  }else if(ItemList[6][0].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 543+t_productionpopmovex+51, high+74+225,56, 17,2,t);
        	  // Half price again: ItemList[6][0] has gold 3000, so 1500 is shown and charged.
        	  if(Status.m_Gold >= ItemList[6][0].gold/2){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[6][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[6][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 633+t_productionpopmovex, high+74+286, ItemList[6][0].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+286, ItemList[6][0].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  UG.screenDrawFrameEX(m_ImgIF[268], t_productionpopmovex + 543+55,high+74+325,137,36, 1,t_createIndex);

 	    
        	  // The create button works only after the opening animation, with no black popup or
        	  // close in progress.
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp)
        	  {
	        	  if(UT.gTouchRelease)
	        		  t_createIndex = 0;
	        	  
	        	  if(UT.TOUCHscreen(t_productionpopmovex + 543+55,high+74+325,137,36))
	        	  {
	        		  t_createIndex = 1;
	        		  UT.KeyInit();
	        	  }
	        	  // A release on the create button that passes the tap test buys the single
	        	  // product.
	        	  if(UT.TOUCHscreen_Release(t_productionpopmovex + 543+55,high+74+325,137,36))
	        	  {
	        		boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Gold >= (int)(ItemList[6][0].gold/2.0f) && ItemList[6][0].level <= Status.m_Level){
					        US.playSound(US.SOUND_button);
					    	Status.m_Gold -= ((int)(ItemList[6][0].gold/2.0f));
					    	Status.addgoldeffect(-(int)(ItemList[6][0].gold/2.0f));
					    	m_ProductionTurn = true;
					    	m_ProStTime = currentTime;
					    	m_produceType = new trade_Item(ItemList[6][0].gold,ItemList[6][0].weight,ItemList[6][0].getItem,ItemList[6][0].time,ItemList[6][0].level,ItemList[6][0].exp,ItemList[6][0].tree);
					    	if(m_Flash)
					    		Status.SelectHousenum = -1;
					        resetState();
					        // Single-product layouts keep m_Select_index 0.
					        m_Select_index = 0;
					        MYTABLE.CreateDB.SaveMYUPDATE();
					    	HOUSETABLE.CreateDB.SAVE(this,true);
					    }else{
					    	if(Status.m_Gold < (int)(ItemList[6][0].gold/5.0f)){
					    		US.playSound(US.SOUND_warning_fail_skull);
					    	Status.m_lackMessage = true;
				    		Status.m_blackPopUp = true;
				    		Status.m_lackselector =0;
					    	}
					    }
						UT.KeyInit();
	        	  	 }
	        	  }
        	  }

           UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
       
          UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
       UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
       UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
       
	
	   if(high != 0){
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
	   }
	   else{
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
	   }
	}
	else if(m_HouseType-12==8)
	{

		// Layout 8 mirrors layout 5 with ItemList[12], recipe rows 8 to 15, recipe pictures i + 8
		// and names i + 58.
		UG_DOT zerodot = new UG_DOT();
		zerodot.x=0.0f;
		zerodot.y=0.0f;
		zerodot = UG.calcDotScreen2World(zerodot);
		UG.DrawFillRect((int)zerodot.x-100,(int)zerodot.y-100,4000,3200,0,0,0,130);
	UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
	if(recipenum == -1)
	{
		UG.screenDrawImage(m_ImgIF[96], t_marchantX+15, 240);
	UG.SetAlpha(t_speechalpha);
	UG.screenDrawImage(m_ImgIF[91], t_marchantX+20, 102);
	UG.screenDrawFrameEX(m_ImgIF[98], t_marchantX+27, 110,198,125,1,0);
	UG.SetAlpha(255);
	HighUpLimit = -465;
        for(int i = 0; i< ItemList[12].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
     	   
     	  UG.screenDrawFrameEXScale(m_ImgIF[94], 559+t_productionpopmovex, high+74+i*6+i*101+24-42, 128,100,8, i+8, 0.5f,0.5f);
    	   UG.screenDrawFrameEX(itemName, 539+t_productionpopmovex, high+74+i*6+i*101+12, 128, 15, 8, i+58);
    	   int t =0;
        if(ItemList[12][i].time == 1){
       	    	t = 0;
         	  }else if(ItemList[12][i].time == 3){
         		  t = 1;
         	  }else if(ItemList[12][i].time == 5){
         		  t = 2;
         	  }else if(ItemList[12][i].time == 10){
         		  t = 3;
         	  }else if(ItemList[12][i].time == 20){
         		  t = 4;
         	  }else if(ItemList[12][i].time == 30){
         		  t = 5;
         	  }else if(ItemList[12][i].time == 60){
         		  t = 6;
         	  }else if(ItemList[12][i].time == 120){
         		  t = 7;
         	  }else if(ItemList[12][i].time == 180){
         		  t = 8;
         	  }else if(ItemList[12][i].time == 360){
         		  t = 9;
         	  }else if(ItemList[12][i].time == 720){
         		  t = 10;
         	  }else if(ItemList[12][i].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 547+t_productionpopmovex+18, high+74+i*6+i*101+76,56, 17,2,t);
        	   
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 667+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[12][i].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 728+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[12][i].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  
        	  if(buttontouch[i])
        		  UG.screenDrawFrameEX(m_ImgIF[272], 547+t_productionpopmovex+101, high+74+i*6+i*101+26, 97, 28,1,1);
	        else
	        	UG.screenDrawFrameEX(m_ImgIF[272], 547+t_productionpopmovex+101, high+74+i*6+i*101+26, 97, 28,1,0);
           	  
           	 
        	  
        	 if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392))
        	 {
	        	  if(button[i] && UT.TOUCHscreen_Release(547+t_productionpopmovex+101,high+74+i*6+i*101+26, 97,28))
	           	  {
	        		  button[i] = false;
	           			  boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
							// Unlike layout 5, a failed layout 8 tap on a buy button opens the
							// lack message here when gold is short.
							if(Status.m_Gold >= (int)(ItemList[12][i].gold/2.0f) && ItemList[12][i].level <= Status.m_Level){
				        US.playSound(US.SOUND_button);
				        t_tempBuyrecipenum = i;
				        t_DrawRecipeBuypopUp=true;
							}else if(Status.m_Gold < (int)(ItemList[12][i].gold/2.0f)){
					    		US.playSound(US.SOUND_warning_fail_skull);
					    		Status.m_lackMessage = true;
				    		Status.m_blackPopUp = true;
				    		Status.m_lackselector =0;
					    }
						UT.KeyInit();
		        	  	 }
		           		  }
	        	 }

  	 	if(ItemList[12][i].level > Status.m_Level)
  		 {
  		UG.screenDrawImage( m_contents_Close,547+t_productionpopmovex, high+74+i*6+i*101);
  		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19, 547+t_productionpopmovex+123, high+74+i*6+i*101+88,ItemList[12][i].level);
  		 }

      }
    if(high != 0){
	   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
   }
   else{
	   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
   }
	
	}else{
		HighUpLimit = 0;
		UG.screenDrawImage(m_ImgIF[75], t_productionpopmovex+547, 74);
		// The chosen recipe uses picture and recipe row recipenum + 8.
		UG.screenDrawFrameEXScale(m_ImgIF[94], t_productionpopmovex+602, 101, 128,100,8, recipenum+8, 1.0f,1.0f);
		UG.screenDrawFrameEX(itemName, 601+t_productionpopmovex+6, 221, 128, 15, 8, recipenum+58);
		UG.screenDrawImage(m_ImgIF[90],561+t_productionpopmovex+6, 259);
		UG.screenDrawImage(m_ImgIF[90],633+t_productionpopmovex+6, 259);
		UG.screenDrawImage(m_ImgIF[90],705+t_productionpopmovex+6, 259);
		UGPLUS.DrawNumByLeftWithRightFrameScaleRGB(m_number, 10, 12, 10, 646+t_productionpopmovex+6, 374, ItemList[12][recipenum].gold, dispIcon, 21, 18,4,1,0,2, 69,29,19);
		UGPLUS.DrawNumByLeftWithRightFrameScaleRGB(m_number, 10, 12, 10, 747+t_productionpopmovex+6, 374, ItemList[12][recipenum].weight, dispIcon, 21, 18,4,2,0,2, 69,29,19);
	
		if(material[0] == 0){
			UG.SetColor(120, 120, 120);
			UG.screenDrawFrameEX(m_ImgIF[24], 558+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum+8][0]);
			UG.SetColorDefault();
		}else {
			UG.screenDrawFrameEX(m_ImgIF[24], 558+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum+8][0]);
		}
		if(material[1] == 0){
			UG.SetColor(120, 120, 120);
			UG.screenDrawFrameEX(m_ImgIF[24], 631+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum+8][1]);
			UG.SetColorDefault();
		}else {
			UG.screenDrawFrameEX(m_ImgIF[24], 631+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum+8][1]);
		}
		if(material[2] == 0){
			UG.SetColor(120, 120, 120);
			UG.screenDrawFrameEX(m_ImgIF[24], 702+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum+8][2]);
			UG.SetColorDefault();
		}else {
			UG.screenDrawFrameEX(m_ImgIF[24], 702+t_productionpopmovex+6,256, 68, 68,15,recipe[recipenum+8][2]);
		}
		
		if(!t_MakeFoodMode){
			UG.screenDrawFrameEX(m_ImgIF[95], 612+t_productionpopmovex+6,405, 105,36,2,t_materialSelectBt);
		}
		else{
			UG.screenDrawFrameEX(m_ImgIF[95], 612+t_productionpopmovex+6,405, 105,36,2,t_MakeFoodBT);
		}
		
		if(UT.gTouchRelease){
			t_materialSelectBt = 0;
			t_MakeFoodBT = 1;
		}	
		
		if(UT.TOUCHscreen(612+t_productionpopmovex+6,405,105,36)){
			t_materialSelectBt = 2;
			t_MakeFoodBT = 3;
			UT.KeyInit();
		}else if(UT.TOUCHscreen_Release(612+t_productionpopmovex+6,405,105,36)){
			boolean t_touchEvent=false;
     	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
     	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
     	  	
     	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
     	  	
     	  	 if(t_touchEvent){				 
				if(!t_MakeFoodMode){
					US.playSound(US.SOUND_button);
					t_MakeFoodMode=true;
					t_MakeFoodper = 0;
					
				}
				else{
					if(material[0]==1 && material[1]==1 && material[2]==1)
					{

		    	    	US.playSound(US.SOUND_button);
		    	    	m_ProductionTurn = true;
		    	    	m_ProStTime = currentTime;
		    	    	m_produceType = new trade_Item(ItemList[12][recipenum].gold,ItemList[12][recipenum].weight,ItemList[12][recipenum].getItem,ItemList[12][recipenum].time,ItemList[12][recipenum].level,ItemList[12][recipenum].exp,ItemList[12][recipenum].tree);
		    	    	if(m_Flash)
		    	    		Status.SelectHousenum = -1;
		    	        resetState();
		    	        // m_Select_index is recipenum + 8, which drawProComplete maps to items 44
		    	        // to 51 and reduces by 8 to read ItemList[12].
		    	        m_Select_index = recipenum +8;
		    	        material[0] = material[1] = material[2] = 0;
		    	        UsaveBag.save(UG.gContext);
		    	        HOUSETABLE.CreateDB.SAVE(this,true);
					}
				}
				UT.KeyInit();
     	  	 }
     	 	}
		
	
	}
       

       UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
       UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
       UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
       UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
      if(t_DrawRecipeBuypopUp) DrawRecipeBuy(m_ImgIF);		
      if(t_MakeFoodMode) DrawMakeFood(m_ImgIF, currentTime);
	}
	else if(m_HouseType-12==7)
	{

		// Layout 7 is layout 6 with ItemList[7][0] and picture frame 1.
		HighUpLimit = 0;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);

    UG.screenDrawImage(m_ImgIF[273], t_productionpopmovex+543, high+74);
    UG.screenDrawFrameEX(m_ImgIF[269], t_productionpopmovex+543+13, high+74+51,220,153,4,1);
 	    UG.screenDrawFrameEX(itemName, 543+t_productionpopmovex+60, high+74+18,128, 15,8,19);
 	    
 	    int t =0;
        if(ItemList[7][0].time == 1){
       	    	t = 0;
         	  }else if(ItemList[7][0].time == 3){
         		  t = 1;
         	  }else if(ItemList[7][0].time == 5){
         		  t = 2;
         	  }else if(ItemList[7][0].time == 10){
         		  t = 3;
         	  }else if(ItemList[7][0].time == 20){
         		  t = 4;
         	  }else if(ItemList[7][0].time == 30){
         		  t = 5;
         	  }else if(ItemList[7][0].time == 60){
         		  t = 6;
         	  }else if(ItemList[7][0].time == 120){
         		  t = 7;
         	  }else if(ItemList[7][0].time == 180){
         		  t = 8;
         	  }else if(ItemList[7][0].time == 360){
         		  t = 9;
         	  }else if(ItemList[7][0].time == 720){
         		  t = 10;
         	  }else if(ItemList[7][0].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 543+t_productionpopmovex+51, high+74+225,56, 17,2,t);
        	  if(Status.m_Gold >= ItemList[7][0].gold/2){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[7][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[7][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 633+t_productionpopmovex, high+74+286, ItemList[7][0].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+286, ItemList[7][0].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  UG.screenDrawFrameEX(m_ImgIF[268], t_productionpopmovex + 543+55,high+74+325,137,36, 1,t_createIndex);

 	    
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp)
        	  {
	        	  if(UT.gTouchRelease)
	        		  t_createIndex = 0;
	        	  
	        	  if(UT.TOUCHscreen(t_productionpopmovex + 543+55,high+74+325,137,36))
	        	  {
	        		  t_createIndex = 1;
	        		  UT.KeyInit();
	        	  }
	        	  if(UT.TOUCHscreen_Release(t_productionpopmovex + 543+55,high+74+325,137,36))
	        	  {
	        		boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Gold >= (int)(ItemList[7][0].gold/2.0f) && ItemList[7][0].level <= Status.m_Level){
					        US.playSound(US.SOUND_button);
					    	Status.m_Gold -= ((int)(ItemList[7][0].gold/2.0f));
					    	Status.addgoldeffect(-(int)(ItemList[7][0].gold/2.0f));
					    	m_ProductionTurn = true;
					    	m_ProStTime = currentTime;
					    	m_produceType = new trade_Item(ItemList[7][0].gold,ItemList[7][0].weight,ItemList[7][0].getItem,ItemList[7][0].time,ItemList[7][0].level,ItemList[7][0].exp,ItemList[7][0].tree);
					    	if(m_Flash)
					    		Status.SelectHousenum = -1;
					        resetState();
					        m_Select_index = 0;
					        MYTABLE.CreateDB.SaveMYUPDATE();
					    	HOUSETABLE.CreateDB.SAVE(this,true);
					    }else{
					    	if(Status.m_Gold < (int)(ItemList[7][0].gold/2.0f)){
					    		US.playSound(US.SOUND_warning_fail_skull);
					    	Status.m_lackMessage = true;
				    		Status.m_blackPopUp = true;
				    		Status.m_lackselector =0;
					    	}
					    }
						UT.KeyInit();
	        	  	 }
	        	  }
        	  }

           UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
       
       UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
       UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
       UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
       
	
	   if(high != 0){
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
	   }
	   else{
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
	   }
	}
	
	else if(m_HouseType-12==9)
	{
		// Layout 9 is layout 6 with ItemList[8][0] and picture frame 2.
		HighUpLimit = 0;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);

    UG.screenDrawImage(m_ImgIF[273], t_productionpopmovex+543, high+74);
    UG.screenDrawFrameEX(m_ImgIF[269], t_productionpopmovex+543+13, high+74+51,220,153,4,2);
 	    UG.screenDrawFrameEX(itemName, 543+t_productionpopmovex+60, high+74+18,128, 15,8,20);
 	    
 	    int t =0;
        if(ItemList[8][0].time == 1){
       	    	t = 0;
         	  }else if(ItemList[8][0].time == 3){
         		  t = 1;
         	  }else if(ItemList[8][0].time == 5){
         		  t = 2;
         	  }else if(ItemList[8][0].time == 10){
         		  t = 3;
         	  }else if(ItemList[8][0].time == 20){
         		  t = 4;
         	  }else if(ItemList[8][0].time == 30){
         		  t = 5;
         	  }else if(ItemList[8][0].time == 60){
         		  t = 6;
         	  }else if(ItemList[8][0].time == 120){
         		  t = 7;
         	  }else if(ItemList[8][0].time == 180){
         		  t = 8;
         	  }else if(ItemList[8][0].time == 360){
         		  t = 9;
         	  }else if(ItemList[8][0].time == 720){
         		  t = 10;
         	  }else if(ItemList[8][0].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 543+t_productionpopmovex+51, high+74+225,56, 17,2,t);
        	  if(Status.m_Gold >= ItemList[8][0].gold/2){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[8][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[8][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 633+t_productionpopmovex, high+74+286, ItemList[8][0].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+286, ItemList[8][0].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  UG.screenDrawFrameEX(m_ImgIF[268], t_productionpopmovex + 543+55,high+74+325,137,36, 1,t_createIndex);

 	    
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp)
        	  {
	        	  if(UT.gTouchRelease)
	        		  t_createIndex = 0;
	        	  
	        	  if(UT.TOUCHscreen(t_productionpopmovex + 543+55,high+74+325,137,36))
	        	  {
	        		  t_createIndex = 1;
	        		  UT.KeyInit();
	        	  }
	        	  if(UT.TOUCHscreen_Release(t_productionpopmovex + 543+55,high+74+325,137,36))
	        	  {
	        		boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Gold >= (int)(ItemList[8][0].gold/2.0f) && ItemList[8][0].level <= Status.m_Level){
					        US.playSound(US.SOUND_button);
					    	Status.m_Gold -= ((int)(ItemList[8][0].gold/2.0f));
					    	Status.addgoldeffect(-(int)(ItemList[8][0].gold/2.0f));
					    	m_ProductionTurn = true;
					    	m_ProStTime = currentTime;
					    	m_produceType = new trade_Item(ItemList[8][0].gold,ItemList[8][0].weight,ItemList[8][0].getItem,ItemList[8][0].time,ItemList[8][0].level,ItemList[8][0].exp,ItemList[8][0].tree);
					    	if(m_Flash)
					    		Status.SelectHousenum = -1;
					        resetState();
					        m_Select_index = 0;
					        MYTABLE.CreateDB.SaveMYUPDATE();
					    	HOUSETABLE.CreateDB.SAVE(this,true);
					    		
					    }else{
					    	if(Status.m_Gold < (int)(ItemList[8][0].gold/2.0f)){
					    		US.playSound(US.SOUND_warning_fail_skull);
					    	Status.m_lackMessage = true;
				    		Status.m_blackPopUp = true;
				    		Status.m_lackselector =0;
					    	}
					    }
						UT.KeyInit();
	        	  	 }
	        	  }
        	  }
    
           UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
       
       UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
       UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
       UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
       
	
	   if(high != 0){
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
	   }
	   else{
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
	   }
		
	}
	
	else if(m_HouseType-12==10)
	{

		// Layout 10 is layout 6 with ItemList[9][0] and picture frame 3.
		HighUpLimit = 0;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);

    UG.screenDrawImage(m_ImgIF[273], t_productionpopmovex+543, high+74);
    UG.screenDrawFrameEX(m_ImgIF[269], t_productionpopmovex+543+13, high+74+51,220,153,4,3);
 	    UG.screenDrawFrameEX(itemName, 543+t_productionpopmovex+60, high+74+18,128, 15,8,21);
 	    
 	    int t =0;
        if(ItemList[9][0].time == 1){
       	    	t = 0;
         	  }else if(ItemList[9][0].time == 3){
         		  t = 1;
         	  }else if(ItemList[9][0].time == 5){
         		  t = 2;
         	  }else if(ItemList[9][0].time == 10){
         		  t = 3;
         	  }else if(ItemList[9][0].time == 20){
         		  t = 4;
         	  }else if(ItemList[9][0].time == 30){
         		  t = 5;
         	  }else if(ItemList[9][0].time == 60){
         		  t = 6;
         	  }else if(ItemList[9][0].time == 120){
         		  t = 7;
         	  }else if(ItemList[9][0].time == 180){
         		  t = 8;
         	  }else if(ItemList[9][0].time == 360){
         		  t = 9;
         	  }else if(ItemList[9][0].time == 720){
         		  t = 10;
         	  }else if(ItemList[9][0].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 543+t_productionpopmovex+51, high+74+225,56, 17,2,t);
        	  if(Status.m_Gold >= ItemList[9][0].gold/2){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[9][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[9][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 633+t_productionpopmovex, high+74+286, ItemList[9][0].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+286, ItemList[9][0].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  UG.screenDrawFrameEX(m_ImgIF[268], t_productionpopmovex + 543+55,high+74+325,137,36, 1,t_createIndex);

 	    
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp)
        	  {
	        	  if(UT.gTouchRelease)
	        		  t_createIndex = 0;
	        	  
	        	  if(UT.TOUCHscreen(t_productionpopmovex + 543+55,high+74+325,137,36))
	        	  {
	        		  t_createIndex = 1;
	        		  UT.KeyInit();
	        	  }
	        	  if(UT.TOUCHscreen_Release(t_productionpopmovex + 543+55,high+74+325,137,36))
	        	  {
	        		boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Gold >= (int)(ItemList[9][0].gold/2.0f) && ItemList[9][0].level <= Status.m_Level){
					        US.playSound(US.SOUND_button);
					    	Status.m_Gold -= ((int)(ItemList[9][0].gold/2.0f));
					    	Status.addgoldeffect(-(int)(ItemList[9][0].gold/2.0f));
					    	m_ProductionTurn = true;
					    	m_ProStTime = currentTime;
					    	m_produceType = new trade_Item(ItemList[9][0].gold,ItemList[9][0].weight,ItemList[9][0].getItem,ItemList[9][0].time,ItemList[9][0].level,ItemList[9][0].exp,ItemList[9][0].tree);
					    	if(m_Flash)
					    		Status.SelectHousenum = -1;
					        resetState();
					        m_Select_index = 0;
					        MYTABLE.CreateDB.SaveMYUPDATE();
					    	HOUSETABLE.CreateDB.SAVE(this,true);
					    		
					    }else{
					    	if(Status.m_Gold < (int)(ItemList[9][0].gold/2.0f)){
					    		US.playSound(US.SOUND_warning_fail_skull);
					    	Status.m_lackMessage = true;
				    		Status.m_blackPopUp = true;
				    		Status.m_lackselector =0;
					    	}
					    }
						UT.KeyInit();
	        	  	 }
	        	  }
        	  }
    
           UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
       
       UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
       UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
       UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
       
	
	   if(high != 0){
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
	   }
	   else{
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
	   }
	}
	
	
	else if(m_HouseType-12==11)
	{

		// Layout 11 lists ItemList[10], four rows at full gold, like layout 3.
		HighUpLimit = -40;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
        for(int i = 0; i< ItemList[10].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
    	   UG.screenDrawFrameEX(m_iTem, 559+t_productionpopmovex, high+74+i*6+i*101+20, 68, 68,15, 22);
    	   UG.screenDrawFrameEX(itemName, 529+t_productionpopmovex, high+74+i*6+i*101+12, 128, 15, 8, 22);
    	   int t =0;
        if(ItemList[10][i].time == 1){
       	    	t = 0;
         	  }else if(ItemList[10][i].time == 3){
         		  t = 1;
         	  }else if(ItemList[10][i].time == 5){
         		  t = 2;
         	  }else if(ItemList[10][i].time == 10){
         		  t = 3;
         	  }else if(ItemList[10][i].time == 20){
         		  t = 4;
         	  }else if(ItemList[10][i].time == 30){
         		  t = 5;
         	  }else if(ItemList[10][i].time == 60){
         		  t = 6;
         	  }else if(ItemList[10][i].time == 120){
         		  t = 7;
         	  }else if(ItemList[10][i].time == 180){
         		  t = 8;
         	  }else if(ItemList[10][i].time == 360){
         		  t = 9;
         	  }else if(ItemList[10][i].time == 720){
         		  t = 10;
         	  }else if(ItemList[10][i].time == 1440){
         		  t = 11;
         	  }
        	    UG.screenDrawFrameEX(time, 547+t_productionpopmovex+18, high+74+i*6+i*101+76,56, 17,2,t);
        	  if(Status.m_Gold >= ItemList[10][i].gold){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[10][i].gold, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[10][i].gold, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,255,0,0);
        	  }
          	   // The yield line uses frame 7 of the icon row.
          	   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 698+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[10][i].getItem, m_ImgIF[62], 26, 20,4,7,0,4, 1.0f, 1.0f,255,255,255);
         	 if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
        	      
        		 
	        	       boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Gold >= ItemList[10][i].gold && ItemList[10][i].level <= Status.m_Level){
				        US.playSound(US.SOUND_button);
				    	Status.m_Gold -= ItemList[10][i].gold;
				    	Status.addgoldeffect(-ItemList[10][i].gold);
				    	m_ProductionTurn = true;
				    	m_ProStTime = currentTime;
				    	m_produceType = new trade_Item(ItemList[10][i].gold,ItemList[10][i].weight,ItemList[10][i].getItem,ItemList[10][i].time,ItemList[10][i].level,ItemList[10][i].exp,ItemList[10][i].tree);
				    	if(m_Flash)
				    		Status.SelectHousenum = -1;
			            resetState();
			            m_Select_index = i; 
				        MYTABLE.CreateDB.SaveMYUPDATE();
				    	HOUSETABLE.CreateDB.SAVE(this,true);
				    }else
				    {
				    	if(Status.m_Gold < ItemList[10][i].gold){
				    		US.playSound(US.SOUND_warning_fail_skull);
				    	Status.m_lackMessage = true;
			    		Status.m_blackPopUp = true;
			    		Status.m_lackselector =0;
				    	}
				    }
					UT.KeyInit();
	        	  	 }
        	 	}
        	
        	 if(ItemList[10][i].level > Status.m_Level)
        		 {
	        		UG.screenDrawImage( m_contents_Close,547+t_productionpopmovex, high+74+i*6+i*101);
	        		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19, 547+t_productionpopmovex+123, high+74+i*6+i*101+88,ItemList[10][i].level);
        		 }

      }
      UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
      UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
      UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
      UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
	   if(high != 0){
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
	   }
	   else{
		   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
	   }
	}
	else if(m_HouseType-12==12)
	{

		// Layout 12 lists ItemList[11] in 88 px rows and spends item 22 by each row's tree column
		// instead of gold: 1, 2, 3 or 4.
		HighUpLimit = 0;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
                for(int i = 0; i< ItemList[11].length; i++)
                {
                	UG.screenDrawImage(m_ImgIF[274], 534+t_productionpopmovex, high+72+i*88);
             	   UG.screenDrawFrameEX(m_iTem, 551+t_productionpopmovex, high+72+i*88+1, 68, 68,15, i+23);
             	   UG.screenDrawFrameEX(itemName, 616+t_productionpopmovex, high+72+i*88+20, 128, 15, 8,  i+23);
             	   // Cost in red when m_item[22] holds fewer than the row needs.
             	   if(Status.m_item[22] >= ItemList[11][i].tree){
       			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 759+t_productionpopmovex, high+72+i*88+35, ItemList[11][i].tree,m_ImgIF[62] , 26, 20,4,7,0,4, 1.0f, 1.0f,69,29,19);
                	  }else{
                		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 759+t_productionpopmovex, high+72+i*88+35, ItemList[11][i].tree,m_ImgIF[62] , 26, 20,4,7,0,4, 1.0f, 1.0f,255,0,0);
                	  }
                	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 672+t_productionpopmovex, high+72+i*88+68, ItemList[11][i].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
                	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 749+t_productionpopmovex, high+72+i*88+68, ItemList[11][i].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
                	  int t =0;
                      if(ItemList[11][i].time == 1){
                     	    	t = 0;
                       	  }else if(ItemList[11][i].time == 3){
                       		  t = 1;
                       	  }else if(ItemList[11][i].time == 5){
                       		  t = 2;
                       	  }else if(ItemList[11][i].time == 10){
                       		  t = 3;
                       	  }else if(ItemList[11][i].time == 20){
                       		  t = 4;
                       	  }else if(ItemList[11][i].time == 30){
                       		  t = 5;
                       	  }else if(ItemList[11][i].time == 60){
                       		  t = 6;
                       	  }else if(ItemList[11][i].time == 120){
                       		  t = 7;
                       	  }else if(ItemList[11][i].time == 180){
                       		  t = 8;
                       	  }else if(ItemList[11][i].time == 360){
                       		  t = 9;
                       	  }else if(ItemList[11][i].time == 720){
                       		  t = 10;
                       	  }else if(ItemList[11][i].time == 1440){
                       		  t = 11;
                       	  }
                      	    // Time label at 58 px down inside each 88 px row.
                      	    UG.screenDrawFrameEX(time, 534+t_productionpopmovex+22, i*88+(high+72+58),56, 17,2,t);
                      	  
                      	   
                      	  // highlight the selected row
                      	  if(i == arrowIndex)
                      		  UG.screenDrawImage(m_ImgIF[275], 534+t_productionpopmovex,high+72+i*88);
                      
                      	// A release on a row selects it for the study button; no tap test applies
                      	// here.
                      	if(UT.TOUCHscreen_Release(534+t_productionpopmovex,high+72+i*88,260, 85))
                      	{
                    	    arrowIndex = i;
                    	    UT.KeyInit();
                      	}
                      	
                      	 // Rows above the player's level get a scaled cover and their level.
                      	 if(ItemList[11][i].level > Status.m_Level)
                   		 {
                  		UG.screenDrawImageScale(m_ImgIF[84], 534+t_productionpopmovex, high+72+i*88-18, 1.1111112f, 0.83158416f);
                  		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19,  534+t_productionpopmovex+148, high+72+i*88+73,ItemList[11][i].level);
                   		 }

                }
                // Upgrade area at x 611 and high + 203: each release there raises m_level by one
                // at no cost.
                if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp)
                {
                	  if(UT.gTouchRelease)
                		  t_upgradeIndex = 0;
                	  
                	  if(UT.TOUCHscreen(t_productionpopmovex + 541+70,high+74+129,106,26))
                	  {
                		  t_upgradeIndex = 1;
                		  UT.KeyInit();
                	  }
                	  if(UT.TOUCHscreen_Release(t_productionpopmovex + 541+70,high+74+129,106,26))
                	  {
                		  US.playSound(US.SOUND_button);
                		  m_level++;
                		  UT.KeyInit();
                	  }
                }
                // Count of item 22 below the rows.
                UG.screenDrawImage(m_ImgIF[271], 534+t_productionpopmovex, high+425);
                UGPLUS.DrawScreenNumByCenter(m_number3, 15, 16, 15, 612+t_productionpopmovex, high+425+24, Status.m_item[22]);
                
                UG.screenDrawFrameEX(studyButton, t_productionpopmovex + 657,high+425,137,36, 1,t_createIndex);
                
                if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp)
                {
                	 if(UT.gTouchRelease)
   	        		  t_createIndex = 0;
   	        	  
   	        	  if(UT.TOUCHscreen(t_productionpopmovex + 657,high+425,137,36))
   	        	  {
   	        		  t_createIndex = 1;
   	        		  UT.KeyInit();
   	        	  }
   	        	  if(UT.TOUCHscreen_Release(t_productionpopmovex + 657,high+425,137,36))
   	        	  {
   	        		boolean t_touchEvent=false;
   	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
   	        	  	 long t_time = System.currentTimeMillis() - Status.TouchDownTime;
   	        	  	
   	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
   	        	  	
   	        	  	 if(t_touchEvent){
                	
	                	    // Study: with enough of item 22 and the level reached, the cost is
	                	    // taken, the bag slot goes when the count reaches 0, and the selected
	                	    // row starts.
	                	    if(Status.m_item[22] >= ItemList[11][arrowIndex].tree && ItemList[11][arrowIndex].level <= Status.m_Level){
		                	     US.playSound(US.SOUND_button);
		                	     Status.m_item[22] -=ItemList[11][arrowIndex].tree;
		                	     // drop the used-up item from the bag
		                	     if(Status.m_item[22] == 0 && Status.m_bag != null){
		                	    	 // Only the first bag slot holding item 22 is removed.
		                	    	 for(int i=0;i<Status.m_bag.length;i++){
		                	    		 if(Status.m_bag[i]==22){
		                	    			 Status.deleteBag(i);
		                	    			 break;
		                	    		 }
		                	    	 }
		                	     }

	 					    	m_ProductionTurn = true;
	 					    	m_ProStTime = currentTime;
	 					    	m_produceType = new trade_Item(ItemList[11][arrowIndex].gold,ItemList[11][arrowIndex].weight,ItemList[11][arrowIndex].getItem,ItemList[11][arrowIndex].time,ItemList[11][arrowIndex].level,ItemList[11][arrowIndex].exp,ItemList[11][arrowIndex].tree);
	 					    	if(m_Flash)
	 					    		Status.SelectHousenum = -1;
	 				            resetState();
	 				            m_Select_index = arrowIndex;
	 				            // The bag is saved here, where the gold layouts save the player
	 				            // row instead.
	 				            UsaveBag.save(UG.gContext);
	 				            HOUSETABLE.CreateDB.SAVE(this,true);
	 				       }
	   	        		UT.KeyInit();
   	        	  	 }
   	        	  }
                }

                  UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);

               UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
               UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
               UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);
               
		
		   if(high != 0){
			   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
		   }
		   else{
			   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
		   }

	}
	 
		}
	
	}

    /**
     * Bag popup for filling recipe slots. The bag, the merchant and the speech bubble slide in
     * over steps 1 to 19 of 60 ms each; a short tap on a bag item moves one of it into the first
     * empty slot that needs it.
     */
    private void DrawMakeFood(UG_IMG [] m_ImgIF, long time)
    {
    	if(t_MakeFoodTime+60 < time)
        {
        	t_MakeFoodper++;
            t_MakeFoodTime = time;
        }
    	int bagX=0;
    	int CharacterX=0;
    	int speechX=0;
    	int SpeechAlpha=255;

        
    	// Steps 1 to 7 slide the bag, 8 to 14 the merchant and 14 to 19 the speech bubble; past
    	// step 19 every offset stays 0 and the alpha 255.
    	if(t_MakeFoodper == 0)
        {
            bagX = UTPLUS.PERCENT(-504,0,0);
            CharacterX = UTPLUS.PERCENT(-441,0,0);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 1)
        {
        	// Step 1 also resets the bag scroll to the top.
        	t_Bag_moveY=0;
        	bagX = UTPLUS.PERCENT(-504,0,20);
        	CharacterX = UTPLUS.PERCENT(-441,0,0);
        	speechX = UTPLUS.PERCENT(-20,0,0);
        	SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 2)
        {
        	bagX = UTPLUS.PERCENT(-504,0,40);
        	CharacterX = UTPLUS.PERCENT(-441,0,0);
        	speechX = UTPLUS.PERCENT(-20 ,0,0);
        	SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 3)
        {

        	bagX = UTPLUS.PERCENT(-504,0,60);
        	CharacterX = UTPLUS.PERCENT(-441,0,0);
        	speechX = UTPLUS.PERCENT(-20,0,0);
        	SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 4)
        {

        	bagX = UTPLUS.PERCENT(-504,0,80);
        	CharacterX = UTPLUS.PERCENT(-441,0,0);
        	speechX = UTPLUS.PERCENT(-20,0,0);
        	SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 5)
        {
        	bagX = UTPLUS.PERCENT(-504,0,90);
        	CharacterX = UTPLUS.PERCENT(-441,0,0);
        	speechX = UTPLUS.PERCENT(-20,0,0);
        	SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 6)
        {

        	bagX = UTPLUS.PERCENT(-504,0,95);
        	CharacterX = UTPLUS.PERCENT(-441,0,0);
        	speechX = UTPLUS.PERCENT(-20,0,0);
        	SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 7)
        {
        	bagX = UTPLUS.PERCENT(-504,0,100);
        	CharacterX = UTPLUS.PERCENT(-441,0,0);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 8)
        {
            CharacterX = UTPLUS.PERCENT(-441,0,10);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 9)
        {
            CharacterX = UTPLUS.PERCENT(-441,0,20);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 10)
        {
            CharacterX = UTPLUS.PERCENT(-441,0,40);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 11)
        {
            CharacterX = UTPLUS.PERCENT(-441,0,60);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 12)
        {
            CharacterX = UTPLUS.PERCENT(-441,0,80);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 13)
        {
            CharacterX = UTPLUS.PERCENT(-441,0,90);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 14)
        {
        	CharacterX = UTPLUS.PERCENT(-441,0,95);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 150;
        }
        else if(t_MakeFoodper == 15)
        {
            speechX = UTPLUS.PERCENT(-20,0,20);
            SpeechAlpha = 180;
        }
        else if(t_MakeFoodper == 16)
        {
            speechX = UTPLUS.PERCENT(-20,0,40);
            SpeechAlpha = 200;
        }
        else if(t_MakeFoodper == 17)
        {
            speechX = UTPLUS.PERCENT(-20,0,60);
            SpeechAlpha = 220;
        }
        else if(t_MakeFoodper == 18)
        {
            speechX = UTPLUS.PERCENT(-20,0,80);
            SpeechAlpha = 240;
        }
        else if(t_MakeFoodper == 19)
        {
            speechX = UTPLUS.PERCENT(-20,0,100);
            SpeechAlpha = 250;
        }
        
    	
    	// World point for screen (0, 0), used to place the bag cells in world coordinates.
    	UG_DOT tzerodot = new UG_DOT();
		tzerodot.x = 0;
		tzerodot.y = 0;
		UG_DOT zerodot = UG.calcDotScreen2World(tzerodot);
        
        UG.screenDrawImage(m_ImgIF[96],CharacterX+15,13);
        UG.SetAlpha(SpeechAlpha);
        UG.screenDrawImage(m_ImgIF[112],CharacterX+speechX+220,21);
        UG.screenDrawImage(m_ImgIF[111],CharacterX+speechX+240,30);
        UG.SetAlpha(255f);
        UG.screenDrawImage(m_ImgIF[108],0+bagX,213);
        
        // A missing or empty bag gives a 3 by 5 grid of empty cells.
        if(Status.m_bag==null||Status.m_bag.length==0)
		{

			for(int i=0;i<3;i++)
			{
				
				for(int j=0;j<5;j++)
				{

					UG.DrawFrameEX(m_ImgIF[113], (int)zerodot.x+23+bagX+(j*91),(int)zerodot.y+ (i*91)+232, 79, 79,2, 0);
				}
			}
		}
        else
        {
        	
			// Grid rows: at least 5, else enough for every item. 23 items give 4, raised to 5; 27
			// items give 5 plus 1 for the remainder, so 6.
			int ynum=Status.m_bag.length/5;
			
			if(ynum<5)
			{
				ynum=5;
			}
			else if(Status.m_bag.length%5!=0)
			{
				ynum+=1;
			}
			int tempwidht=79;
			int tempheight=79;
			// Scroll limit: rows times 91 px less the 245 px window, negated; 6 rows give -301.
			int high=-(ynum*91-245);
			int selnum = 0;

			for(int i=0;i<ynum;i++)
			{
				for(int j=0;j<5;j++)
				{
					// Every cell passes through ATMethod.DrawSelectareaFrameEX with the 493 by 250
					// bag area as its area arguments, and its result gates the tap.
					boolean temptouevent = ATMethod.DrawSelectareaFrameEX((int)zerodot.x+bagX,(int)zerodot.y+215,493,250, (j*91)+23, (i*91)+18+t_Bag_moveY, tempwidht, tempheight, m_ImgIF[113], 0, 0);
					// selnum walks the bag slots in row order; cells past the last slot stay
					// empty.
					if(Status.m_bag.length-1>=selnum)
					{
						int t_itemindex=Status.m_bag[selnum];
						int plusindex=0;
						// Layout 8 recipes sit 8 rows further down in recipe.
						if(m_HouseType-12==8)
					    {
							plusindex=8;
					    }

				        ATMethod.DrawSelectareaFrameEX((int)zerodot.x+bagX,(int)zerodot.y+215,493,250, (j*91)+23+6, (i*91)+18+8+t_Bag_moveY, tempwidht-11, tempheight-11, m_ImgIF[24], 15, Status.itemstatus[t_itemindex][2]);
				        ATMethod.DrawNumByRight(m_ImgIF[16], 10, 14, 9, (j*91)+23+71, (i*91)+18+10+14+t_Bag_moveY, Status.m_item[Status.m_bag[selnum]], 0, 0,(int)zerodot.x+bagX,(int)zerodot.y+215,493,250);
						if( temptouevent&&UT.TOUCH_Release((int)zerodot.x+bagX+23+(j*91)+6, (int)zerodot.y+215+18+(i*91)+t_Bag_moveY, tempwidht, tempheight))
						{


							US.playSound(US.SOUND_button);
							if(!itemselector)
							{
								
									if(material[0]==0&&recipe[recipenum+plusindex][0]==t_itemindex)
									{
										Status.m_item[Status.m_bag[selnum]]--;
										material[0]=1;
										if(Status.m_item[Status.m_bag[selnum]]==0)
										{
											Status.deleteBag(selnum);
										}
									}
									else if(material[1]==0&&recipe[recipenum+plusindex][1]==t_itemindex)
									{
										Status.m_item[Status.m_bag[selnum]]--;
										material[1]=1;
										if(Status.m_item[Status.m_bag[selnum]]==0)
										{
											Status.deleteBag(selnum);
										}
									}
									else if(material[2]==0&&recipe[recipenum+plusindex][2]==t_itemindex)
									{
										Status.m_item[Status.m_bag[selnum]]--;
										material[2]=1;
										if(Status.m_item[Status.m_bag[selnum]]==0)
										{
											Status.deleteBag(selnum);
										}
									}

							}
							UT.KeyInit();
						}
					}
					selnum++;
				}
			}
			int per = UTPLUS.PERCENT(0, 152, (int)(((float)t_Bag_moveY/(float)high)*100));
			UG.DrawImage(m_ImgIF[110], (int)zerodot.x+bagX+473, (int)zerodot.y+238);
			UG.DrawImage(m_ImgIF[109], (int)zerodot.x+bagX+475, (int)zerodot.y+242+per);
			
			if(UT.TOUCHscreen(12,217,478,245))
			{

				itemselector = false;
				t_touchBefore = (int)UT.gTouchScreenY;
				UT.KeyInit();
			}

			if(UT.TOUCHscreen_MOVE(12,217,478,245))
			{

				itemselector=true;
				int tscroll=(int)(UT.gTouchScreenMoveY-t_touchBefore);
				t_Bag_moveY+=tscroll;
				if(t_Bag_moveY>0)
				{
					t_Bag_moveY = 0;
				}
				else if(t_Bag_moveY<high)
				{
					t_Bag_moveY = high;
				}
				else
				{
					t_touchBefore = (int)UT.gTouchScreenMoveY;
				}
				
				UT.KeyInit();
			}
			
			
		}
		
        
        
        UG.screenDrawImage(m_ImgIF[106],0+bagX,173);
        UG.screenDrawImage(m_ImgIF[107],0+bagX,451);
        
    }

    private void DrawRecipeBuy(UG_IMG [] m_ImgIF)
    {
    	int plusindex=0;
		if(m_HouseType-12==8)
	    {
			plusindex=8;
		}
        UG_DOT tzerodot = new UG_DOT();
		tzerodot.x = 0;
		tzerodot.y = 0;
		tzerodot = UG.calcDotScreen2World(tzerodot);

        UG.DrawFillRect((int)tzerodot.x - 100, (int)tzerodot.y-100, 4000, 3200, 0, 0, 0, 130);
   
       UG.screenDrawImage(m_ImgIF[96],t_marchantX+15,240);
       
       
        UG.screenDrawImage(m_ImgIF[91],t_marchantX+20,102);
        UG.screenDrawFrameEX(m_ImgIF[98],t_marchantX+27,110,198,125,1,1);
       
        UG.screenDrawImage(m_ImgIF[102],238,96);
        UG.screenDrawFrameEXScale(m_ImgIF[94],308,101,128,100,8,t_tempBuyrecipenum+plusindex,1f,1f);
        UG.screenDrawFrameEX(m_ImgIF[31],313,211,128,15,8,t_tempBuyrecipenum+50+plusindex);
        
       UG.screenDrawImage(m_ImgIF[90], 273, 259);
       UG.screenDrawImage(m_ImgIF[90], 345, 259);
       UG.screenDrawImage(m_ImgIF[90], 417, 259);

      UG.screenDrawFrameEX(m_ImgIF[24],270,256,68,68, 15, recipe[t_tempBuyrecipenum+plusindex][0]);
        UG.screenDrawFrameEX(m_ImgIF[24],343,256,68,68,15, recipe[t_tempBuyrecipenum+plusindex][1]);
        UG.screenDrawFrameEX(m_ImgIF[24],414,256,68,68,15, recipe[t_tempBuyrecipenum+plusindex][2]);
      
        UG.screenDrawFrameEX(m_ImgIF[104],  284, 341, 186, 26, 1, 3);
      
		int plusitemIndex=0;
		if(m_HouseType-12==8)
	    {
			plusitemIndex = 7;
	    }
      
        UGPLUS.DrawScreenNumByRightWithLeftFrame(m_ImgIF[16], 10, 14, 9 , 463, 362, (int)(ItemList[plusitemIndex+5][t_tempBuyrecipenum].gold/2f), m_ImgIF[77], -1, 0, 1, 21);
       

        
        UG.screenDrawFrameEX(m_ImgIF[89], 324, 386, 105, 31, 1, t_recipeBt);
        
        if(UT.gTouchRelease)
        {
        	t_recipeBt=0;
        }
        if(UT.TOUCHscreen(324, 386, 105, 31))
        {
        	
        	t_recipeBt=1;
            UT.KeyInit();
        }
        if(UT.TOUCHscreen_Release(324, 386, 105, 31))
        {
        	US.playSound(US.SOUND_button);
            recipenum=t_tempBuyrecipenum;
            Status.m_Gold-=(int)(ItemList[plusitemIndex+5][t_tempBuyrecipenum].gold/2f);
            Status.addgoldeffect(-(int)(ItemList[plusitemIndex+5][t_tempBuyrecipenum].gold/2f));
            t_DrawRecipeBuypopUp=false;
            MYTABLE.CreateDB.SaveMYUPDATE();
            HOUSETABLE.CreateDB.SAVE(this, true);
            UT.KeyInit();
        }
       
       UG.screenDrawImage(m_ImgIF[103],238,0);

	}
}
