package com.rentevo.theworld.global;

import com.flurry.android.FlurryAgent;
import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

import java.util.HashMap;
import java.util.Map;

/**
 * One building on the tile map. It holds its type, anchor tile and timing, and runs its own
 * placement, move and confirm interface.
 */
public class House {

	public boolean m_Complete =false;
	public boolean m_ProductionTurn =false;
	public Point m_PosiTile=null;
	public boolean m_BuildPoss = false;
	public boolean m_Flash = false;
	public long m_FlashTime =0;
	
	public int Mode =0;
	
	public int mode_MoveHouse =3;
	
	public int b_button_ok = 0;
	public int b_button_cancle = 2;


	public long crtime = 0;

	boolean t_flash = false;
	int t_flashper = 0;

	private boolean t_BuildCancleTouch;
	private boolean t_BuildOKTouch;

	public long m_creTime;
	public int m_HouseType;

	Point m_beforepoint;

	public boolean DrawBuildHouse(UG_IMG[] m_ImgIF, UG_IMG t_tile, UG_IMG house, UG_IMG house_trade, UG_IMG house_army, UG_IMG house_envi, UG_IMG t_buildIcon, long currentTimeMillis) {

		int t_movex =0;
		int t_movey =0;
		// Button offsets from the anchor tile, chosen by footprint. A size not listed here, for
		// example 3x4, leaves both at 0.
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

		int t_draw=0;
	

		if(m_HouseType < 6 ){
		}
		else if(m_HouseType >= 6 && m_HouseType < 12){

		}
		else if(m_HouseType >= 12 && m_HouseType <= 24){

			
		}
		else if(m_HouseType >=25 || m_HouseType ==13 || m_HouseType ==16){

			
		}

		// Frames 0 and 2 are the two buttons at rest, and 1 and 3 are their pressed looks, so
		// every release shows both unpressed.
		if(UT.gTouchRelease ){
			b_button_ok =0;
			b_button_cancle =2;
		}
		if(t_specialHouse && UT.gTouch){
			t_BuildOKTouch =false;
			t_BuildCancleTouch =false;
			
		}

		 // Releasing the right-hand button, drawn 78 px right of the other, commits the placement.
		 // Its flag is set only by the press check further down, so a press and its release must
		 // come in separate frames.
		 if(t_BuildCancleTouch && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex+78,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey,54,42)){
			
			if(m_Flash ){
				if(m_BuildPoss){

					US.playSound(13);

					// A moved house is neither charged nor re-added. It is saved with the true
					// flag and the method returns before the build branch runs.
					if(Mode == mode_MoveHouse){
						resetState();
						setBuild();

						Status.setSort = true;

						Status.SelectHousenum = -1;
						HOUSETABLE.CreateDB.SAVE(this,true);
						UT.KeyInit();
						return true;
					}
					// Stays true unless a server cash change is needed and refused. The server is
					// asked only when the type costs money, and a refusal skips both the charges
					// and the registration below.
					boolean eventstart = true;
					if(m_HouseType < 6){
						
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

						
						Status.m_Popula += Status.houseIF[m_HouseType].Popula;
						Status.m_Gold -= Status.houseIF[m_HouseType].gold;
						Status.addgoldeffect(-Status.houseIF[m_HouseType].gold);
						Status.m_Tree -= Status.houseIF[m_HouseType].tree;
						Status.addtreeeffect(-Status.houseIF[m_HouseType].tree);
						Status.m_Enviro -= Status.houseIF[m_HouseType].envi;
					}
					else{

						if(Status.houseIF[m_HouseType].money >0){
							eventstart = theWorldNetworker.cashChange(TheworldtwoActivity.GameVer,theWorldNetworker.GoolePlay,Status.m_BattleStage,20,-Status.houseIF[m_HouseType].money);
						}
											
						
						if(eventstart){

							Status.m_Gold -= Status.houseIF[m_HouseType].gold;
							Status.addgoldeffect(-Status.houseIF[m_HouseType].gold);
							Status.m_Money -= Status.houseIF[m_HouseType].money;
							Status.addstareffect(-Status.houseIF[m_HouseType].money);
							// Types 25 and up add their envi value instead of subtracting it.
							Status.m_Enviro += Status.houseIF[m_HouseType].envi;
							if(m_HouseType >= 25 && m_HouseType <= 29){
								mission.CheckClear(5);
							}
						}
					}

					// Registration starts a new creation time before adding the house to the
					// status lists. It is saved only after that.
					if(eventstart){
						if(Status.Mission[1].State ==0){
							Status.Mission[1].State =1;
							UsaveMission.save(UG.gContext, 0);
						}
						Status.m_MenuPopUp = false;
						resetState();
						m_creTime = System.currentTimeMillis();
						setBuild();
						Status.AddHouse(this);
						if(t_specialHouse){
							Status.GameMode = Status.mode_NormalMode;
						}

								
						Map<String, String> articleParams = new HashMap<String, String>();
								
						articleParams.put("sort", ""+m_HouseType);
						articleParams.put("area", ""+Status.m_BattleStage);
								
						FlurryAgent.logEvent("Building", articleParams);
						crtime =  System.currentTimeMillis();
						
						MYTABLE.CreateDB.SaveMYUPDATE();
						
						HOUSETABLE.CreateDB.SAVE(this,false);

						if(m_HouseType == 13){
							mission.CheckClear(19);
						}
						if(m_HouseType == 16){
							mission.CheckClear(41);
						}
					}
						

					// When the cash change fails for a special house, input is not reset, so the
					// pending touch state survives. The method still returns true, even though
					// nothing was charged or registered.
					if(eventstart || !t_specialHouse){
						UT.KeyInit();
					}

					return true;

				}
				else{

					// An invalid spot plays a different sound and keeps the house in placement
					// mode.
					US.playSound(19);
					UT.KeyInit();
				}
			}

		}
		else if(t_BuildOKTouch && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x+22+t_movex,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y+t_movey,54,42)){
			if(m_Flash ){

				US.playSound(13);
				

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

		
		// Buttons react only while the house is flashing, which is the state this method uses for
		// a selected house.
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
		
			boolean t_houseTouch;
			// Special houses are hit-tested on two fixed triangles that share the edge from the
			// first to the second point, forming one diamond. Other types use halves 0 and 1 of
			// their per-type shape.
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
			// Every tile is tested and each hit calls setTile, so if the drag point lies over
			// several tiles the last one in scan order wins.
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
							setTile(new Point(i,j));
							UT.KeyInit();
						}
					}
				}
			}
		}
		
		
		if(m_BuildPoss){
			t_draw=3;
		}
		else{
			t_draw=4;
		}
	


		// Draws a frame from a 5-column sheet on every tile of the footprint: 3 when placement is
		// allowed, 4 when it is blocked. The anchor plus the footprint must stay inside m_tile.
		for(int i=0;i< Status.houseIF[m_HouseType].housesizex;i++){
			for(int j=0;j< Status.houseIF[m_HouseType].housesizey;j++){
				UG.DrawFrameEX(t_tile,Status.m_tile[m_PosiTile.x+i][m_PosiTile.y+j].x
						,Status.m_tile[m_PosiTile.x+i][m_PosiTile.y+j].y,44,26,5,t_draw); 
			}
	
			
		}
		

		if(m_Flash){
			
			// Every 100 ms the level steps once and bounces between 0 and 3 (0, 1, 2, 3, 2, 1, 0),
			// so one full pulse takes 600 ms.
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
			
			// The tint set here also covers both buttons. The default color is restored only after
			// they are drawn.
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

		// False means nothing was committed or moved this frame.
		return false;
	}

	/**
	 * Draws the waiting marker over completed production buildings (types 12 to 24) that are not
	 * in their production turn and not selected.
	 */
	public void DrawProductionPass(UG_IMG m_comp_wait,long currenttime){
		if(m_HouseType > 11 && m_HouseType < 25){
			if(!m_ProductionTurn && m_Complete && !m_Flash){
				int i = 0;
				// Toggles every 400 ms and bobs the marker by 2 px. At 1000 ms, 1000/400 = 2,
				// which is even, so i = 2. At 1200 ms, 1200/400 = 3, so i = 0.
				if((currenttime/400)%2 ==0){
					i=2;
				}
				else{
					i=0;
				}
				int fixx = 0;
				int fixy =0;
				// Footprints not listed, such as 2x2 or 4x4, get no offset.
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


}
