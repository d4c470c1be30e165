package com.rentevo.theworld.global;
import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

/**
 * State of one placed structure: its type, tile, build and production timers, and the popup it
 * shows. Mode holds 0 or one of the mode_* values. Those values are per-instance fields, so they
 * must not be changed on one house alone.
 */
public class House {	
	public long m_creTime;
	public long m_FlashTime;
	public long m_PopUpCrTime;
	public long m_ProStTime;
	/**
	 * Read only by the type 15 (offset 3) drawing, where it wraps at 17. It is a separate field
	 * from t_worker2per.
	 */
	private int t_worker2Per;
		
	public int  m_HouseType;						// 구조물의 종류
	public boolean m_Complete=false;				// 구조물의 생성완료...
	public boolean m_ProductionTurn=false;          // 구조물이 생산턴이면 true
	public Point m_PosiTile = null;
	/**
	 * Every field starts at 0. It is replaced when a build finishes, and its time multiplied by
	 * 60000 gives the production duration.
	 */
	public trade_Item m_produceType=new trade_Item(0,0,0,0,0,0,0);
	public boolean m_ProComplete=false;             // 생산의 완성여부....
	public boolean m_GetEvent=false;                // 이벤트 획득의 유무
	/**
	 * Starts at -1. A finished build sets it to 89 for types 0 to 5 or to 29 for types 6 to 11.
	 * Types 13 and 16 multiply it by 5 to pick their stage frames.
	 */
	public int m_Select_index=-1;                   // 선택된 아이템의 번호...
	
	public boolean m_Flash=false;					// 하우스가 깜빡여야됨...
	public boolean m_DrawPopup=false;				//하우스 팝업을 그릴것인지에 대한 변수...
	public boolean m_buildEffect=false;
	
	public int Mode=0;		                
	public int mode_MoveHouse=3;
	public int mode_DrawProductionMenu=4;
	public int mode_DrawEditPopUp = 6;										// 게임모드가 에딧모드로 바꼇을때 하우스 선택후 나타나는 팝업.
	public int mode_DrawProducingMenu=7;
	
	
	boolean t_flash=false;
	int t_flashper=0;
	boolean t_harvestStart=false;
	int t_harPer=0;
	long t_worktime=0;
	int t_workerper=0;
	/**
	 * Starts at 2, so the second worker of types 6 to 8 stays two frames out of step with
	 * t_workerper; both counters advance together.
	 */
	int t_worker2per=2;
	int t_buildPercent=0;
	int t_timepercent=0;
	int DEPpercent=0;
	public boolean t_PCTime = false;    // true면 매 프레임마다 남은 생산 시간을 3%씩 앞당긴다....
	int t_productionper=0;
	int arrowIndex=0;
 
	/**
	 * Advances timers and draws this house for one frame, with t_time as the frame clock compared
	 * against m_creTime, m_ProStTime and m_FlashTime. It returns true only when a tap on this
	 * house opened a popup, and then it returns before the house is drawn. m_PosiTile must be set,
	 * and m_HouseType must index Status.houseIF.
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
		// Selector is 0 for types up to 5, 1 for 6 to 11, 2 for 12 to 24, and 3 for 25 and above.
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
		if(t_houseTypeSelector==0){
			
			
			if(m_ProductionTurn){
				// Each frame with t_PCTime set pulls the start time back by 3% of the full
				// duration. With time 10 that is 600000 * 0.03 = 18000 per frame. From a fresh
				// start, the finish check below passes after 34 frames (34 * 3% = 102%). The step
				// stops once m_ProComplete is set, and t_PCTime is cleared on finish.
				if(t_PCTime && !m_ProComplete){ m_ProStTime -= (long)(m_produceType.time* 60000 * 0.03f); }
				// Production finishes only when elapsed time is strictly past time * 60000. For
				// example, a start of 1000 with time 2 finishes once t_time exceeds 121000. In
				// move mode the finish is held back and m_ProductionTurn stays set, so the check
				// passes on a later frame.
				if(t_time-m_ProStTime-(m_produceType.time*60000)>0){
  	   				if (Mode != mode_MoveHouse){
	   					m_ProComplete=true;
	   					// The start time is zeroed and m_ProductionTurn is cleared, so neither the
	   					// 3% step nor this check runs again for this house until production
	   					// restarts.
	   					m_ProStTime=0;
	   					
	   					m_ProductionTurn=false;
	   					
	   					// resetState runs whenever any house is selected. The global selection is
	   					// cleared only when this house is the flashing one.
	   					if(Status.SelectHousenum!=-1){
	   						if(m_Flash)
	   							Status.SelectHousenum=-1;
	   						
								resetState();
						}
	   					
	   					t_PCTime = false;
	   					
	   					// If this house's popup was open, it is closed and Mode returns to 0, so a
	   					// finished production leaves no menu of this house up. m_PopUpCrTime takes
	   					// t_time here.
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
				if(m_buildEffect){
					if(Mode==mode_MoveHouse){
						DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
					}
					else{
						// Build effect: the bar gains 4 per frame, so from 0 it reaches 100 in 25
						// frames whatever the house's build time.
						t_buildPercent+=4;
						if(m_Flash){
							// Pulse step: t_flashper walks 0 up to 3 and back, one step per frame
							// in which more than 100 of t_time has passed, so a full cycle takes
							// at least 600. t_flash holds the direction. The two clamps keep the
							// value in 0..3, so one of the four colour branches always matches.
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
								// Step 0 is the darkest and slightly tinted (0.5 on the last
								// channel). Step 3 is 1.0 on all three.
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
						// Progress bar offset by footprint. Any size not listed, including every
						// non-square size except 4x5, leaves t_movex and t_movey at 0.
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
						// The fill's clip width is PERCENT(0, 120, t_buildPercent), so the fill
						// runs from 0 to 120 across the build; with a linear PERCENT, 50% gives
						// 60. It sits 4 inside the back bar.
						UG.DrawSetClip(Per_Bar1, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+4, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey+4,0, 0, UTPLUS.PERCENT(0, 120, t_buildPercent), 10);
						// End of the build effect for types 0 to 5. It adds the house's
						// population, starts its first production with army_plus, army_time and
						// exp from the house table, and saves. Types 6 to 24 only clear
						// m_buildEffect at this point.
						if(t_buildPercent >=100){
							mission.CheckClear(0);
							m_buildEffect=false;
							Status.m_MaxPopula+=Status.houseIF[m_HouseType].Popula;
							
							m_Complete=true;
							
							m_ProductionTurn=true;        		// 생산턴으로 넘어가고
							m_ProStTime=t_time;			    		//현재 생산의 시작시간을 초기화하고
							m_produceType = new trade_Item(0,0,Status.houseIF[m_HouseType].army_plus,Status.houseIF[m_HouseType].army_time,0,
									Status.houseIF[m_HouseType].exp,0);
							
							resetState();
							if(m_Flash)
								Status.SelectHousenum=-1;
							
							// Types 0 to 5 set the selection index to 89 when a build ends; types
							// 6 to 11 use 29.
							m_Select_index=89;
							
							// The save comes last so the call sees the production start time and
							// item set above.
							HOUSETABLE.CreateDB.SAVE(this, true);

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
								
								// Worker loop length is 4 frames, 2 for type 2 and 3 for type 3.
								// Both counters wrap at the same length.
								int frameindex=4;
								if(m_HouseType==2){
									frameindex=2;
								}
								if(m_HouseType==3){
									frameindex=3;
								}
								
								
								// The counters step at most once per frame, and only after more
								// than 100 of t_time has passed since the last step.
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
									  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
									  UG.SetAlpha(talpha);
								  }
								// Fade-out: alpha goes from 255 to 0 over the last 4000 before the
								// finish time. This check runs after the fade-in so its SetAlpha
								// call is the later one.
								if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
									  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
									  UG.SetAlpha(talpha);
								  }
								
								// The defaults are overwritten for each of types 0 to 5 below.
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
								
								
								
								// Worker sheets sit at m_ImgIF[m_HouseType + 256], so type 0 uses
								// 256 and type 5 uses 261.
								UG.DrawFrameEX(m_ImgIF[m_HouseType+256], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy, 
										   t_width,t_high,col, t_workerper);
		
								
								// Alpha goes back to 255 before the tint reset below.
								UG.SetAlpha(255);
							}
							
							
							UG.SetColorDefault();
						}
						else{
							// A tap counts only when no house is selected, touch is enabled,
							// Game.t_House is null and neither popup flag is up. The hit box is
							// the house frame rectangle. TouchCheckT is then tried with 0 and with
							// 1 as its last argument, and either match counts.
							if(Status.SelectHousenum==-1 && Status.touchEnable && Game.t_House==null && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
								if(UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
														Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
									if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
											|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
										// In normal mode the production menu opens while the house
										// is idle, and the producing menu opens while a production
										// runs. A finished but uncollected house (m_ProComplete)
										// falls to the edit-mode test instead, so it opens nothing
										// in normal mode.
										if (!m_ProComplete && Status.GameMode == Status.mode_NormalMode){
											if(Status.GameMode==Status.mode_NormalMode && !m_ProductionTurn){
												// The camera target is the tile shifted by -69-5+120
												// = +46 in x and 31-84+120 = +67 in y. A tile at
												// (300, 200) targets (346, 267).
												Status.setViewMove((Status.m_tile[m_PosiTile.x][m_PosiTile.y].x-69-5+120), (Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+31-84+120), UG.zoom, t_time,0);
												m_Flash=true;
												m_DrawPopup = true;
												// Here the popup time comes from
												// System.currentTimeMillis(), while the
												// production-finish path stores t_time.
												m_PopUpCrTime = System.currentTimeMillis();
												Mode=mode_DrawProductionMenu;
												t_productionper=0;
												UT.KeyInit();
												// Returning here skips the house draw below for this
												// one frame.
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
											// The edit popup needs a built house and restarts
											// DEPpercent at 0.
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
				
								
								
								if(m_ProStTime-t_time<2000){
									  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
									  UG.SetAlpha(talpha);
								  }
								if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
									  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
				if(Mode==mode_MoveHouse){
					DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
				}
				else{
					// Build progress comes from the time since m_creTime. Table time 2 gives
					// 120000 for the whole build, so 30000 elapsed reads 25. A table time of 0
					// divides by zero in double arithmetic. The infinity casts to
					// Integer.MAX_VALUE and is clamped to 100; when elapsed is also 0, the NaN
					// casts to 0.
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
						
				
						// Timed build finish for types 0 to 5: the same steps as the build-effect
						// finish, but driven by m_creTime and reporting mission 0.
						if(t_buildPercent >=100){
							mission.CheckClear(0);
							m_Complete=true;
							Status.m_MaxPopula+=Status.houseIF[m_HouseType].Popula;
							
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
						// houses test UT.TOUCH_Release. A hit plays sound 12 before the mode is
						// checked.
						if(Status.SelectHousenum==-1 && Status.touchEnable){
							if(Game.t_House==null && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
								if(UT.TOUCH(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
																	Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
									if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
										|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
										US.playSound(12);
								
										// In normal mode a tap on an unbuilt house opens the
										// production menu. Edit mode can open its popup only if
										// the build finished earlier in this same call, since
										// m_Complete is false on entry to this branch.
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
										// Reached when the hit test passed but no popup opened.
										UT.KeyInit();
									}
									
								}
							}
						}
						
						// The hint arrow is hidden while Mission[1].State is 0, 1 or 4, while a
						// popup is up, or while a house is selected.
						if(Status.Mission[1].State==4 || Status.Mission[1].State==0 || Status.Mission[1].State==1){}
						else if(!Status.m_MenuPopUp&&!Status.m_blackPopUp){
							if(Status.SelectHousenum==-1){
								
								int t_y=0;
								// The bob switches between 0 and 5 every 200 of t_time. At t_time
								// 1000, 1000/200 = 5 is odd, so the offset is 0; at 1200 it is 5.
								// The arrow sits at tile x+60 and y+115, plus the bob.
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
	
			if(m_ProductionTurn){
				if(t_PCTime && !m_ProComplete){ m_ProStTime -= (long)(m_produceType.time* 60000 * 0.03f); }
				// Same finish rule as types 0 to 5: strictly past time * 60000, and held back in
				// move mode.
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
						// For types 6 to 11 the build effect ends without changing population or
						// production and without saving.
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
								
								// Worker loop length for types 6 to 11 is 4 frames, or 3 for type
								// 8.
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
									  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
									  UG.SetAlpha(talpha);
								  }
								if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
									  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
								
								
								
								// Worker sheets start at m_ImgIF[173] for type 6 (m_HouseType +
								// 173 - 6) and run up to 178 for type 11.
								UG.DrawFrameEX(m_ImgIF[m_HouseType+173-6], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+plusx,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+plusy, 
										   t_width,t_high,col, t_workerper);
		
								
								// Types 6, 7 and 8 draw a second worker from the same sheet at
								// offsets (+73, -31), (+25, +23) and (+40, -17). It runs on
								// t_worker2per, so the two workers stay out of step.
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
									  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
									  UG.SetAlpha(talpha);
								  }
								if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
									  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
		
								
								// Second worker for types 6 to 8, with the same offsets as in the
								// flashing branch above.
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
					// Same elapsed-time progress as types 0 to 5; a table time of 0 clamps to 100
					// in the same way.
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
					
						
						// Timed finish for types 6 to 11 reports mission 4, starts production and
						// saves. Unlike types 0 to 5, this path does not add to
						// Status.m_MaxPopula.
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
							
							// Types 6 to 11 store 29 here, where types 0 to 5 store 89.
							m_Select_index=29;
							
							HOUSETABLE.CreateDB.SAVE(this, true);
						}
						
						if(Status.SelectHousenum==-1 && Status.touchEnable){
							if(Game.t_House==null && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
								if(UT.TOUCH(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
																	Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
									if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
										|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
										US.playSound(12);
								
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
					
					
					
					// This arrow follows Mission[3] and sits 10 lower (y+125) than the one for
					// types 0 to 5.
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
			// Types 12 to 24 are split below by their offset from 12, which runs 0..12.
			int t_houseSelector=12;
			if(m_HouseType!=13 && m_HouseType==16){}
			
			
			
			if(m_ProductionTurn){
				if(t_PCTime && !m_ProComplete){ m_ProStTime -= (long)(m_produceType.time* 60000 * 0.03f); }
				// Same finish rule as the other groups: strictly past time * 60000, and held back
				// in move mode.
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
								
								// Offset 0 (type 12) loops 4 frames of t_LC_motion, 98x165 in 4
								// columns.
								if(m_HouseType-t_houseSelector==0){
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=4){
											t_workerper=0;
										}
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(t_LC_motion, 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+55,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+66, 
											98,165,4, t_workerper);
								
									
									UG.SetAlpha(255);
								}
								else if(m_HouseType-t_houseSelector==1 || m_HouseType-t_houseSelector==4){
									
									if (m_ProductionTurn){
										// Share of the production elapsed, capped at 100. Time 10
										// with 300000 elapsed gives 50. It can be negative if
										// m_ProStTime is ahead of t_time, which leaves stage 0.
										int t_timepercent=(int)((double)(t_time-m_ProStTime)/(m_produceType.time*60000)*100);

										if(t_timepercent>100){ t_timepercent=100; }
										
										
									
										
										if(t_worktime+100<t_time){	
											t_workerper++;
											if(t_workerper>=3){
												t_workerper=0;
											}
											
											t_worktime=t_time;
										}
										
										// The stage runs 0..4 in 20% steps: below 20 is 0, 20 to
										// 39 is 1, 40 to 59 is 2, 60 to 79 is 3, and 80 to 100 is
										// 4. The frame is m_Select_index * 5 + stage in a
										// 14-column sheet, so each selection owns five frames in a
										// row. Selection 2 at 45% gives frame 12.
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
				  							  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										// A short pulse from 180 to 255 plays in the 1000 before
										// each 20% mark. With time 10 the marks fall 120000,
										// 240000, 360000 and 480000 after the start.
										if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2)-t_time>0 ){
				  							  int talpha = (int)ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2), 1000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4)-t_time>0 ){
				  							  int talpha = (int)ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4), 1000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6)-t_time>0 ){
				  							  int talpha = (int)ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6), 1000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8)-t_time>0 ){
				  							  int talpha = (int)ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8), 1000, t_time);
				  							  UG.SetAlpha(talpha);
				  						  }
										
										// Type 16 (offset 4) uses sheets 155 and 156. Type 13
										// (offset 1) uses 153 and 154, whose worker is 25x31 at
										// y+68 instead of 27x29 at y+70.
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
										
										// Alpha is set again before the worker is drawn, because
										// the stage pulse above may have left it between 180 and
										// 255.
										if(m_ProStTime-t_time<2000){
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									// Offsets 2 and 5 to 12 each loop their own sheet (157, then
									// 161 to 168) at a fixed frame count. The idle branch below
									// repeats the same counts and positions.
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=6){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									// Offset 3 (type 15) runs two loops at once: t_workerper over
									// 26 frames and t_worker2Per over 17.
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
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									
									
									// cableindex is 1 for the whole up half and stays 0 for the
									// down half, so each half uses its own frame of the two-column
									// sheet.
									int cableindex=0;
									int cablealpha=255;
									// cabley has no default, and every path through the branch
									// below assigns it before use.
									int cabley;
									
									// The 7000 cycle has an up half and a down half. For the first
									// 400 the car stays at the bottom while cablealpha fades in,
									// and an extra frame-0 copy is drawn. From 400 to 3000 cabley
									// moves from 0 to -34. From 3000 to 3500 it holds at -34 while
									// cablealpha fades out, and a frame-0 copy is drawn again.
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
											// If the ramp is linear, t_movetime 1700 is halfway
											// through the 400..3000 span (1300 of 2600), which
											// gives cabley about -17.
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
										// Rebasing makes the down half run 0..3500 too. The car
										// holds at -34 for the first 400, then returns from -34 to
										// 0 over the remaining 3100.
										t_movetime-=3500;
										if(t_movetime<=400){
											cabley=-34;
										}
										else{
											cabley=-ATMethod.getTimePercent(34, 0, 400, 3100, t_movetime);
										}
									}
									// cablealpha is set first. The production fade checks after it
									// set alpha again whenever their conditions hold.
									UG.SetAlpha(cablealpha);
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=8){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=14){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=10){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=12){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=15){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=9){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=20){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
									if(t_worktime+100<t_time){	
										t_workerper++;
										if(t_workerper>=5){
											t_workerper=0;
										}
										
										t_worktime=t_time;
									}
					
									
									
									if(m_ProStTime-t_time<2000){
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
							if(Status.SelectHousenum==-1 && Status.touchEnable && Game.t_House==null  && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
								if(UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
														Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
									if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
										|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
										
										
										// A production popup opens only when MenuTouchEnable is
										// false and the house is not finished. Every other case
										// falls through to the edit-mode test.
										if (!m_ProComplete && Status.MenuTouchEnable==false){
											if(Status.GameMode==Status.mode_NormalMode){
												// Resets the popup arrow index each time a
												// normal-mode popup opens for types 12 to 24.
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

							
							// Offset 0 animates t_LC_motion on every frame in this branch, whether
							// or not m_ProductionTurn is set.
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
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
										  UG.SetAlpha(talpha);
									  }
									
									
									UG.DrawFrameEX(t_LC_motion, 
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX+55,
											Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY+66, 
											98,165,4, t_workerper);
								
									
									UG.SetAlpha(255);
								
							}
							else if(m_HouseType-t_houseSelector==1 || m_HouseType-t_houseSelector==4){
								UG.DrawFrameEX(m_ImgIF[Status.houseIF[m_HouseType].imageindex], 
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].x +Status.houseIF[m_HouseType].housefixX,
										   Status.m_tile[m_PosiTile.x][m_PosiTile.y].y +Status.houseIF[m_HouseType].housefixY, 
										   Status.houseIF[m_HouseType].framew,Status.houseIF[m_HouseType].frameh,
										   Status.houseIF[m_HouseType].framecol, Status.houseIF[m_HouseType].frameindex);
						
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
									
									// Same 20% stage frames and pre-mark pulses as the
									// production-turn drawing above.
									if(m_ProStTime-t_time<2000){
			  							  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
			  							  UG.SetAlpha(talpha);
			  						  }
									if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2)-t_time>0 ){
			  							  int talpha = (int)ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.2), 1000, t_time);
			  							  UG.SetAlpha(talpha);
			  						  }
									if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4)-t_time>0 ){
			  							  int talpha = (int)ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.4), 1000, t_time);
			  							  UG.SetAlpha(talpha);
			  						  }
									if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6)-t_time>0 ){
			  							  int talpha = (int)ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.6), 1000, t_time);
			  							  UG.SetAlpha(talpha);
			  						  }
									if(m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8)-t_time<1000 && m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8)-t_time>0 ){
			  							  int talpha = (int)ATMethod.getTimePercent(180, 255, m_ProStTime+(long)((double)(m_produceType.time*60000)*0.8), 1000, t_time);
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
										  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
										  UG.SetAlpha(talpha);
									  }
									if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
										  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
								// A finished but uncollected house keeps showing stage frame 4.
								// Once t_harvestStart is set, alpha falls with t_harPer over 54
								// steps (27 gives 50%, about 127) and is forced to 0 past 53.
								if(m_ProComplete && !m_GetEvent){
									if(t_harvestStart){
										int t_alpha=UTPLUS.PERCENT(255, 0, (int)((float)(t_harPer/54f)*100));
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
												  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
												  UG.SetAlpha(talpha);
											  }
											if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
												  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
										// No default; each branch below assigns cabley before it
										// is read.
										int cabley;
										
										// Same 7000 cycle as the production-turn drawing above:
										// bottom and fade-in to 400, rise to -34 by 3000, fade-out
										// at the top to 3500.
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
											// Down half rebased to 0..3500: hold at -34 for 400,
											// then return to 0 over 3100.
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
											  int talpha = (int)ATMethod.getTimePercent(0, 255, m_ProStTime, 2000, t_time);
											  UG.SetAlpha(talpha);
										  }
										if(m_ProStTime+(m_produceType.time*60000)-t_time<4000){
											  int talpha = (int)ATMethod.getTimePercent(255, 0, m_ProStTime+(m_produceType.time*60000)-4000, 4000, t_time);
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
								
								// Offsets with no case above (1 and 4 are shared) draw only the
								// house image.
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
					if(Mode==mode_MoveHouse){
						DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
					}
					else{
						// Same elapsed-time progress and clamp to 100 as the other groups.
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
							// Type 23 takes frame 0 of its build sheet; every other type takes
							// frame 1.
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
							
					
							// Timed finish for types 12 to 24 sets m_Complete and reports the
							// mission tied to the type; types 13 and 16 report none. No production
							// is started and no save is made on this path.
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
							
							if(Status.SelectHousenum==-1 && Status.touchEnable){
								if(Game.t_House==null && !Status.m_blackPopUp&&!Status.m_MenuPopUp){	
									// This unbuilt branch tests UT.TOUCH_Release, where the
									// unbuilt branches for types 0 to 11 test UT.TOUCH.
									if(UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+Status.houseIF[m_HouseType].housefixX, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+Status.houseIF[m_HouseType].housefixY,
																		Status.houseIF[m_HouseType].framew, Status.houseIF[m_HouseType].frameh)){
										if(ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,0)
											|| ATMethod.TouchCheckT(m_PosiTile,new Point(UT.gTouchWorldX,UT.gTouchWorldY), m_HouseType,1)){
											US.playSound(12);
											
											// When MenuTouchEnable is set, only the edit-mode
											// popup can open.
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
						
						
						
						// The hint arrow is hidden while Mission[2].State is 0, 1 or 4, while a
						// popup is up, or while a house is selected. It sits at tile x+60 and
						// y+125, plus a bob of 0 or 5.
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
		
		
		
		// Types 25 and above have no build stage or progress bar. Nothing is drawn for them until
		// m_Complete is set.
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
			if(m_Complete){
				if(Mode==mode_MoveHouse){
					DrawBuildHouse(m_ImgIF,base_tile,t_house,t_house_trade,t_house_army,t_house_envi,t_bulidIcon,t_time);
				}
				else{
					// While flashing, only the tinted house is drawn, and taps are not read.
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
		
		
		
		// False means no popup opened during this call.
		return false;
	}

}
