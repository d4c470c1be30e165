package com.rentevo.theworld.global;

public class House {

	boolean itemselector;
	public long m_FlashTime;
	public long m_PopUpCrTime;
	public long m_ProStTime;
	Point m_beforepoint;
	private int t_Bag_moveY;
	private boolean t_BuildCancleTouch;
	private boolean t_BuildOKTouch;
	private int t_Cableper;
	private boolean t_DrawRecipeBuypopUp;
	private boolean t_MakeFoodMode;
	private long t_MakeFoodTime;
	private int t_MakeFoodper;
	private boolean t_armyTimeFast;
	private long t_gettime;
	long t_hartime;
	private int t_materialSelectBt;
	private int t_recipeBt;
	private int t_tempBuyrecipenum;
	private int t_touchBefore;
	private float t_touchBeforeOri;
	private int t_worker2Per;

	public boolean    m_Complete = false;
	public boolean    m_ProductionTurn = false;                                  // 자동제조를 결정하는 값.
	public Point      m_PosiTile = null;            // 집의 타일의 시작 위치.
	public long       m_creTime;                   // 건물 생성시간.
	public trade_Item         m_produceType = new trade_Item(0, 0, 0,0,0,0,0);
	public boolean    m_ProComplete = false;
	public boolean    m_HarvestComplete = false;
	public int        m_HouseType;
	public boolean    m_GetEvent = false;
	public boolean    m_GetExp = false;
	public boolean    m_GetItem = false;
	public boolean    m_GetExpEventStart = false;
	public boolean    m_GetItemEventStart = false;
	public int recipenum=-1;
	public int  m_Select_index = -1;
	public int        m_level = 1;                                  // 업그레이드들을 단계적으로 관리해주는 파라미터.

	public boolean	 m_BuildPoss = false;                                       // 타일의 배치 가능에 따른 색상값을 표현.

	public boolean	 m_Flash = false;
	public boolean    m_DrawPopup = false;                                       // 선택하였을때 거기서 나오는 팝업
	public boolean    m_DeletePopUp = false;
	//애니매이션 처리를위한
	public		boolean m_buildEffect = false;
		/**
		 * Mode 0 is the idle state that resetState returns to. The mode_ values below are the
		 * other states Mode can take.
		 */
		public int Mode = 0;
		public int mode_DeleteHouse = 2;
		public int mode_MoveHouse = 3;
		public int mode_DrawProductionMenu = 4;
		public int mode_DrawHouseSpeedUpPopup = 5;
		public int mode_DrawEditPopUp = 6;
		public int mode_DrawProducingMenu = 7;

		public int b_button_ok = 0;
		public int b_button_cancle = 2;

	public long crtime = 0L;
	boolean t_flash = false;
	int t_flashper = 0;
	long t_eventTime = 0L;
	long t_itemtime = 0L;
	long t_exptime = 0L;
	int t_getEventper = 0;
	int t_itemper = 0;
	int t_expper = 0;
	boolean t_harvestStart = false;
	int t_harPer = 0;
	int t_progressbar = 0;
	long t_harcomptime = 0L;
	int t_harprogper = 0;
	long t_worktime = 0L;
	int t_workerper = 0;
	int t_worker2per = 2;
	int t_itemMoveper = 0;
	int t_buildPercent = 0;
	int temp_mult = 1;
	boolean setAddEffect = false;
	int[] itemv = new int[14];
	float[] itemg = new float[14];
	int[] itempostx = new int[14];
	int[] itemposty = new int[14];
	float[] itemAngle = new float[14];
	int t_timepercent = 0;
	int DEPpercent = 0;
	long DEPtime = 0L;
	public boolean t_PCTime = false;
	int high = 0;
	float touchbefore = 0.0F;
	int t_productionpopmovex = 0;
	int t_closebutton = 0;
	boolean t_changetime = true;
	int t_productionper = 0;
	long t_producntiontime = 0L;
	int HighUpLimit = 0;
	int arrowIndex = 0;
	int t_upgradeIndex = 0;
	int[] material = new int[3];
	int t_createIndex = 0;
	private int t_arrowLeft = 0;
	private int t_arrowRight = 0;
	int t_marchantX = -232;
	int t_speechalpha = 255;
	private int t_MakeFoodBT = 1;
	private boolean[] button = new boolean[8];
	private boolean[] buttontouch = new boolean[8];

		/**
		 * The first index picks a building group and the second picks a row in that group. The
		 * rows have different lengths, so the second index must stay below the length of the
		 * chosen row.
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

public House(int t_houseType, Point Tileindex, long time) {
	m_creTime = time;
	m_HouseType = t_houseType;
	setTile(Tileindex);
	m_BuildPoss = false;
	m_creTime = System.currentTimeMillis();
	// Type 13, type 16 and every type from 25 up start out finished. All three constructors repeat
	// this rule, so a change must be made in each one.
	if(m_HouseType >= 25 || m_HouseType == 13 || m_HouseType == 16){
		m_Complete = true;
	}
} 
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



public House(House t_House) {
	m_creTime = System.currentTimeMillis();
	m_HouseType = t_House.m_HouseType;
	temp_mult = t_House.temp_mult;
	// The position is copied here, so moving the copy does not move the source house.
	m_PosiTile = new Point(t_House.m_PosiTile);
	if(m_HouseType >= 25 || m_HouseType == 13 || m_HouseType == 16){
		m_Complete = true;
	}
	setBuild();
}

public void resetState(){
	// Only a house that is currently flashing clears the global selection, so resetting some other
	// house does not drop it.
	if (m_Flash){
		Status.SelectHousenum = -1;
	}
	m_Flash = m_DrawPopup = false;
	// These restore the same defaults the fields start with: OK at 0, cancel at 2 and Mode at 0.
	b_button_ok = 0;
	b_button_cancle = 2;
	Mode = 0;
	m_DeletePopUp = false;
	Status.EnableMoving = false;
}

/**
 * m_HouseType must be set before this is called, since it picks the footprint size from
 * Status.houseIF.
 */
public void setTile(Point t_tileNum){
	int x = t_tileNum.x;
	int y = t_tileNum.y;
	// The footprint must fit inside the grid: x + housesizex may not exceed the column count. With
	// 20 columns and a width of 2, x can be at most 18, covering columns 18 and 19. The x test
	// runs first, so m_tile[x] is only read for an x that is in range. If either test fails,
	// m_PosiTile and m_BuildPoss keep their old values.
	if (t_tileNum.x < Status.m_tile.length+1-Status.houseIF[m_HouseType].housesizex&&                       //배치 가능한 부분을 만들어 놓는 루틴
			t_tileNum.y < Status.m_tile[t_tileNum.x].length+1-Status.houseIF[m_HouseType].housesizey){
		if(CheckTile(x,y,m_HouseType)){
			m_BuildPoss = true;
			// This keeps a reference to the caller's Point, not a copy, so later changes to that
			// object also move this house.
			m_PosiTile = t_tileNum;
		}else{
			m_BuildPoss = false;
			m_PosiTile = t_tileNum;
		}
	}
}
/**
 * Returns true only when every tile the footprint covers has BuildPoss set. The break leaves only
 * the inner loop, but the result stays false once any tile fails.
 */
private boolean CheckTile(int x,int y,int housetype){
	boolean tempselector = true;
	for(int i = 0 ;i<Status.houseIF[housetype].housesizex;i++){
		for(int j = 0 ;j<Status.houseIF[housetype].housesizey;j++){
			if(Status.m_tile[x+i][y+j].BuildPoss==false){
				tempselector = false;
				break;
			}
		}
	}
	return tempselector;
}
}
