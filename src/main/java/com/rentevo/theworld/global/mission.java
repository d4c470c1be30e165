/*
 * Tracks progress for each mission in the shared Status.Mission array and moves it through numeric
 * State values. A reported condition number reaches CheckClear or CheckKyokaClear; matching
 * missions in State 1, 2 or 5 raise Clear and switch to State 3 once they reach their target.
 * MissionClear then opens follow-on missions by moving them from State 0 to 1, and it resets
 * repeating (mugen) missions with a larger next target. checkOpen applies the same opening rules
 * to missions already in State 4. CheckClear, MissionClear and CheckKyokaClear each end with a
 * UsaveMission.save call, each passing a different second argument.
 */
package com.rentevo.theworld.global;

import android.util.Log;

import com.dalvivel.game.engine.UG;

public class mission
{
	public int sort;
	public int State;
	/**
	 * When true, MissionClear resets the mission instead of finishing it, and its target is
	 * recomputed from mugenclearnum.
	 */
	public boolean mugen;
	public String[] Mission;
	public int MaxClear;
	public int m_gold;
	public int m_exp;
	/**
	 * Positions in Status.Mission to open when this mission is cleared; -1 in slot 0 means there
	 * are none, and since slot 0 is always read the array must not be empty.
	 */
	public int MissionStartnum[];
	/**
	 * Only a reported number equal to this value counts toward Clear.
	 */
	public int clearCondition;
	public int Clear=0;
	
	public boolean ShowClearNum;
	
	public String howMessage;
	
	/**
	 * When not -1, this is a Status.Mission position that must be in State 4 before the follow-on
	 * missions open.
	 */
	public int NextMissionCondition = -1;
	
	public mission(int t_sort,int t_state,boolean t_mugen,String[] t_misstion,int t_maxClear,int t_m_gold,int t_m_exp,int[] t_MissionStarnum,int t_clearCondition,boolean t_ShowClearNum,int t_NextMissionCondition,String t_how)
	{
		sort =t_sort;
		State = t_state;
		mugen = t_mugen;
		Mission = t_misstion;
		MaxClear = t_maxClear;
		m_gold = t_m_gold;
		m_exp = t_m_exp;
		MissionStartnum = t_MissionStarnum;
		clearCondition = t_clearCondition;
		ShowClearNum = t_ShowClearNum;
		NextMissionCondition = t_NextMissionCondition;
		howMessage = t_how;
	}
	
	public int mugenplus=0;
	/**
	 * Incremented by MissionClear on each completion of a repeating mission; it feeds the target
	 * formulas in both counting methods.
	 */
	public int mugenclearnum=0;
	public mission(int t_sort,int t_state,boolean t_mugen,String[] t_misstion,int t_maxClear,int t_m_gold,int t_m_exp,int[] t_MissionStarnum,int t_clearCondition,int t_mugenplus,boolean t_ShowClearNum,int t_NextMissionCondition,String t_how)
	{
		sort =t_sort;
		State = t_state;
		mugen = t_mugen;
		Mission = t_misstion;
		MaxClear = t_maxClear;
		m_gold = t_m_gold;
		m_exp = t_m_exp;
		MissionStartnum = t_MissionStarnum;
		clearCondition = t_clearCondition;
		mugenplus = t_mugenplus;
		ShowClearNum = t_ShowClearNum;
		NextMissionCondition = t_NextMissionCondition;
		howMessage = t_how;
	}
	
	
	/**
	 * Both counting methods set this to true whenever Clear grows; nothing in this class sets it
	 * back.
	 */
	public boolean t_clearChange = false;
	//조건이 맞으면 클리어 횟수를 올리고, 목표에 도달하면 State=3
	public void CheckMission(int CheckNumber,int index)
	{
		// Reports that arrive in any other State are ignored.
		if((State==1||State==2||State==5))
		{
			if(clearCondition==CheckNumber)
			{
				Log.e("test","t_condition "+CheckNumber+" index"+index);
				Clear++;
				t_clearChange = true;
				if(mugen)
				{
					//반복미션은 반복 횟수에 따라 목표 갯수가 늘어남
					int Max = MaxClear;
					// For index 52, with mugenclearnum 9: plus is 9/4 = 2, so Max = MaxClear + 1 +
					// 2. From mugenclearnum 20 onward, plus is capped at 5.
					if(index == 52)
					{
						int plus = 5;
						if(mugenclearnum/4 < 5)
						{
							plus = mugenclearnum/4;
						}
						Max = MaxClear + mugenclearnum % 4 + plus;
					}
					else if (mugen && mugenclearnum >= 1) 
					{
						// Rows apply only from the second run onward. Column 1 is -1 in every row,
						// so the additive branch is the one that runs. For example, row 37 with
						// MaxClear 1 and mugenclearnum 4 gives 1+4*1 = 5, which is capped to 3.
						for(int i = 0; i < mugenCondition.length; i ++)
						{

							if(mugenCondition[i][0] == index)
							{
								if(mugenCondition[i][1] != -1)
								{
									Max = MaxClear * mugenclearnum * mugenCondition[i][1];
									if(mugenCondition[i][3] != -1 && mugenCondition[i][3] < Max)
									{
										Max = mugenCondition[i][3];
									}
								}
								else if(mugenCondition[i][2] != -1)
								{
									Max = MaxClear + mugenclearnum * mugenCondition[i][2];
									if(mugenCondition[i][3] != -1 && mugenCondition[i][3] < Max)
									{
										Max = mugenCondition[i][3];
									}
								}
							}
						}
					}
					
					if(Max<=Clear)
					{
						State=3;
					}
				}
				else 
				{
					if(MaxClear<= Clear)
					{
						State=3;
					}
				}
			}
		}
	}
	
	
	//모든 미션에 클리어 조건 전달 후 저장
	static public void CheckClear(int clearnumber)
	{
			// The index passed is the array position, so the special cases and mugenCondition rows
			// match missions by position.
			for(int i=0;i<Status.Mission.length;i++)
			{
				Status.Mission[i].CheckMission(clearnumber,i);
			}

			// The state is saved once per report, after every mission has seen it.
			UsaveMission.save(UG.gContext,-1);
		
	}	
		
	public void MissionClear(int index)
	{
		
		 if(MissionStartnum[0]!=-1)
		 {		 
		//클리어 > 다음 미션 open
			 
			 if(NextMissionCondition==-1 && OpenAreaCondition[index]<=Status.m_BattleStage)
			 {
				 for(int i=0;i<MissionStartnum.length;i++)
					{
					
						if(Status.Mission[MissionStartnum[i]].State==0)
						{
							Status.Mission[MissionStartnum[i]].State=1;
						}
				
					}
			 }
			 else if(!mugen && NextMissionCondition!=-1 && Status.Mission[NextMissionCondition].State==4 && OpenAreaCondition[index]<=Status.m_BattleStage)
			 {
				for(int i=0;i<MissionStartnum.length;i++)
				{
					if(Status.Mission[MissionStartnum[i]].State==0)
					{
						Status.Mission[MissionStartnum[i]].State=1;
					}
				}
			 }
		     
			 // A repeating mission goes back to State 0 with Clear at 0; the raised mugenclearnum
			 // makes its next target larger.
			 if(mugen)
		 {
			 mugenclearnum++;
			 State=0;			 
			 Clear=0;
			 for(int i=0;i<MissionStartnum.length;i++) //미션 오픈
			 {
				 if(Status.Mission[MissionStartnum[i]].State==0 && !Status.Mission[MissionStartnum[i]].mugen)
				 {
					 Status.Mission[MissionStartnum[i]].State=1;
				 }
				 else if(Status.Mission[MissionStartnum[i]].State==0 && Status.Mission[MissionStartnum[i]].mugen)
				 {
					 // A repeating follow-on stays closed if a row for this mission names, in
					 // column 5, a mission that has left State 0. In the table only row 23 does
					 // this: it points at 27.
					 boolean t_open = true;
					 for(int j=0;j< mugenCondition.length;j++)
					 {
						 if(mugenCondition[j][0] == index && mugenCondition[j][5] >= 0)
						 {
							 if(Status.Mission[mugenCondition[j][5]].State!=0)
							 {
								 t_open = false;
							 }
						 }
						
					 }
					 if(t_open)
					 {
						 Status.Mission[MissionStartnum[i]].State=1;
					 }
					
				 }
				
			 }
			 
			 // Missions 33 and 21 become active again right away instead of waiting in State 0.
			 if(index == 33 || index == 21)
			 {
				 State = 1;
			 }
		 }
		}
		else //다음 미션이 없을 경우
		{
			 // With no follow-ons, a repeating mission restarts directly in State 1.
			 if(mugen)
			 {
					mugenclearnum++;
					State=1;			 
					Clear=0;
			 }
			 
			 if(index==33)
			 {
				 State=1;
			 } 
			 
			 if(index == 52)
			 {
				 State = 1;
			 }
			 
			 if(index == 55)
			 {
				 State = 1;
			 }
			 
			 // These three end in State 4, overriding the State 1 that the repeating reset above
			 // may have set.
			 if(index == 14 ||index == 15 || index == 16)
			 {
				 State = 4;
			 }
			 
		}
		// The -2 argument marks saves made from a clear, as distinct from the -1 that CheckClear
		// passes.
		UsaveMission.save(UG.gContext,-2);
		
	}
	
	//{index, 배수, 추가값, 최대값, ...}
	public static int[][] mugenCondition = {
											     {14, -1, -1, -1 , 2,  -1, -1 ,-1},
	 						                     {15, -1, -1, -1, 2,  -1 ,-1, -1},
	 						                     {16, -1, -1, -1, 2,  -2 , -1},
	 						                     {21, -1, -1, -1, 2,   -1 , -1 ,-1},
	 						                     {23, -1, -1, -1, 2,    27 , -1, -1},
	 						                     {28, -1, -1, -1, 2,    -1 , -1, -1},
	 						                     {29, -1, -1, -1, 2,    -1 , -1, -1},
	 						                     {33, -1, -1, -1, 2,   -1 , -1, -1},
	 						                     {37, -1, 1, 3 , -1,   -2 , -1},
	 						                     {38, -1, -1, -1, 2,    -1 , -1, -1},
	 						                     {39, -1, -1, -1, 2,    -1 , -1, -1},
	 						                     {40, -1, -1, -1, 2,   -1 , -1, -1},
	 						                     {52, -1, 2, -1  , 2,    -1, -1, -1},
	 						                     {55, -1, -1, -1 , -1,  -1, 100, 1}
	 						                     
	 						                     };
	
	/**
	 * Indexed by mission position and compared with Status.m_BattleStage. All 61 entries start at
	 * 0, and a position above 60 throws.
	 */
	public static int[] OpenAreaCondition = new int[61];
	
	//클리어된 미션의 다음 미션들을 오픈
	public static void checkOpen()
	{
		// Unlike MissionClear, this method has no one-off test on the prerequisite branch and does
		// not save.
		for(int i=0;i<Status.Mission.length;i++)
		{
			if(Status.Mission[i].MissionStartnum[0]!=-1 && Status.Mission[i].State==4)
			{
				if(Status.Mission[i].NextMissionCondition==-1 && OpenAreaCondition[i]<=Status.m_BattleStage)
				{
					for(int j=0;j<Status.Mission[i].MissionStartnum.length;j++)
					{
						if(Status.Mission[Status.Mission[i].MissionStartnum[j]].State==0)
						{
							Status.Mission[Status.Mission[i].MissionStartnum[j]].State=1;
						}
					}
				}
				else if(Status.Mission[i].NextMissionCondition!=-1)
				{
					 if(OpenAreaCondition[i]<=Status.m_BattleStage)
					 {
					     if(Status.Mission[Status.Mission[i].NextMissionCondition].State==4 )
						 {
						      for(int j=0;j<Status.Mission[i].MissionStartnum.length;j++)
							  {
								   if(Status.Mission[Status.Mission[i].MissionStartnum[j]].State==0)
								   {
                                      Status.Mission[Status.Mission[i].MissionStartnum[j]].State=1;
						
							    } 
						    }  			
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds length rather than 1. It has no index-52 case and no mugenclearnum >= 1 guard, so rows
	 * apply even on the first run.
	 */
	public void CheckKyokaClear(int CheckNumber,int length,int index)
	{
		
		
		if(State==1||State==2||State==5)
		{
			if(clearCondition==CheckNumber)
			{
				
				Clear+=length;
				t_clearChange = true;
				if(mugen)
				{
					int Max = MaxClear;
					if(mugen)
					{
						for(int i=0;i<mugenCondition.length;i++)
						{
							
							if(mugenCondition[i][0] == index)
							{
								if(mugenCondition[i][1] != -1)
								{
									Log.e("testt", "Clear 1 "+" Max "+Max);
									Max = MaxClear * mugenclearnum*mugenCondition[i][1];
									if(mugenCondition[i][3] != -1 && mugenCondition[i][3] < Max)
									{
										Max = mugenCondition[i][3];
									}
								}
								else if(mugenCondition[i][2] != -1)
								{
									Log.e("testt", "Clear 2 "+" Max "+Max);
									Max = MaxClear + mugenclearnum * mugenCondition[i][2];
									if(mugenCondition[i][3] != -1 && mugenCondition[i][3] < Max)
									{
										Max = mugenCondition[i][3];
									}
								}
							}
						}
						Log.e("testt", "Clear "+" Max "+Max);
					}			
							
					// For example, with MaxClear 5, mugenclearnum 2 and an added value of 2, Max
					// is 9, so the State is 3 once Clear reaches 9.
					if(Clear>=Max)
					{
						Log.e("testt", "Clear "+" Max "+Max);
						State=3;
					}
				}
				else 
				{
					Log.e("testt", "Clear "+" MaxClear "+MaxClear);
					
					if(MaxClear<= Clear)
					{
						State=3;
					}
				}
			}
		}
		// This saves on every call, even when the State or condition did not match.
		UsaveMission.save(UG.gContext,CheckNumber-100);
	}
	
	
	 /**
	  * The yasai and kudamono rows each hold four strings. In houseki, rows 2 and 3 hold only
	  * three.
	  */
	 public static String[][] yasai = {{"호박 10개 생산하기","야채는 기본 무역품 입니다","야채밭에서 야채를 생산하고","수확할 수 있습니다."},
           {"밀 10개 생산하기","야채는 기본 무역품 입니다","야채밭에서 야채를 생산하고","수확할 수 있습니다."},
           {"토마토 10개 생산하기","야채는 기본 무역품 입니다","야채밭에서 야채를 생산하고","수확할 수 있습니다."},
           {"감자 10개 생산하기","야채는 기본 무역품 입니다","야채밭에서 야채를 생산하고","수확할 수 있습니다."},
           {"당근 10개 생산하기","야채는 기본 무역품 입니다","야채밭에서 야채를 생산하고","수확할 수 있습니다."},
           {"오이 10개 생산하기","야채는 기본 무역품 입니다","야채밭에서 야채를 생산하고","수확할 수 있습니다."},
           {"고구마 10개 생산하기","야채는 기본 무역품 입니다","야채밭에서 야채를 생산하고","수확할 수 있습니다."},
           {"양파 10개 생산하기","야채는 기본 무역품 입니다","야채밭에서 야채를 생산하고","수확할 수 있습니다."},
           {"배추 10개 생산하기","야채는 기본 무역품 입니다","야채밭에서 야채를 생산하고","수확할 수 있습니다."}};
         
	 
	 public static String[][] kudamono = {{"사과 10개 생산하기","과일은 좋은 무역품입니다","과일 밭에서 과일을 ","생산하고 수확할 수 있습니다."},
		 								  {"배 10개 생산하기","과일은 좋은 무역품입니다","과일 밭에서 과일을 ","생산하고 수확할 수 있습니다."},
		 								  {"수박 10개 생산하기","과일은 좋은 무역품입니다","과일 밭에서 과일을 ","생산하고 수확할 수 있습니다."},
		 								  {"포도 10개 생산하기","과일은 좋은 무역품입니다","과일 밭에서 과일을 ","생산하고 수확할 수 있습니다."},
		 								  {"딸기 10개 생산하기","과일은 좋은 무역품입니다","과일 밭에서 과일을 ","생산하고 수확할 수 있습니다."},
		 								  {"오렌지 10개 생산하기","과일은 좋은 무역품입니다","과일 밭에서 과일을 ","생산하고 수확할 수 있습니다."},
		 								  {"복숭아 10개 생산하기","과일은 좋은 무역품입니다","과일 밭에서 과일을 ","생산하고 수확할 수 있습니다."},
		 								  {"레몬 10개 생산하기","과일은 좋은 무역품입니다","과일 밭에서 과일을 ","생산하고 수확할 수 있습니다."},
		 								  {"아세로라 10개 생산하기","과일은 좋은 무역품입니다","과일 밭에서 과일을 ","생산하고 수확할 수 있습니다."}};

	 
	 public static String[][] houseki = {{"루비 생산","루비는 아름다운 붉은 빛을 내어","교역품으로 인기가 그만입니다.","루비를 생산해 주십시오."},
		 								 {"사파이어 생산","보랏 빛의 아름다운 보석","사파이어를 생산해 주십시오."},
		 								 {"에메랄드 생산","에메랄드 빛의 아름다운 보석","에메랄드를 생산해 주십시오."},
		 								 {"다이아몬드 생산","다이아몬드는 보석의 왕입니다.","반드시 비싸게 팔아오겠습니다.","다이아몬드를 생산해 주십시오."}};	 
	
}
