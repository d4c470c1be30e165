package com.rentevo.theworld.global;

import android.util.Log;
import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

/**
 * One placed building. It tracks build completion, production timing and the state of its tap
 * popup.
 */
public class House {
	public boolean m_Complete = false;
	public boolean m_ProductionTurn = false;
	public trade_Item m_produceType = new trade_Item(0, 0, 0, 0, 0, 0, 0);
	public long m_ProStTime;
	public int m_Select_index = -1;
	public boolean m_Flash = false;
	public boolean m_DrawPopup = false;
	public long m_PopUpCrTime;
	public boolean m_DeletePopUp = false;
	public boolean m_buildEffect = false;


	public int Mode = 0;

	public int mode_MoveHouse = 3;
	
	int DEPpercent = 0;
	long DEPtime = 0;

	public boolean t_PCTime = false;
	public long m_creTime;
	public int m_HouseType;

	/**
	 * Edit popup with info, move and remove buttons. A house still under construction shows the
	 * speed-up popup instead.
	 */
	private void DrawEditPopUp(UG_IMG[] m_ImgIF, UG_IMG m_menuIcon, long t_time, UG_IMG m_number) {
		// DEPpercent moves ahead by at most one step per call, and only after 50 ms have passed
		// since the last step. A slow frame rate therefore stretches the edit popup animation.
		if (DEPtime + 50 < t_time) {
			DEPtime = t_time;
			DEPpercent++;
		}
		// While the view is moving, the popup timestamp keeps following the clock.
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
					// Step 4 is drawn at alpha 100. Alpha goes back to 255 so later drawing is not
					// faded.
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
					if (!Game.m_HouseInfo)
					{
						UG.screenDrawFrameEX(m_menuIcon, 216, 282, 114, 112, 2, 0);
						UG.screenDrawFrameEX(m_menuIcon, 343, 282, 114, 112, 2, 1);
						UG.screenDrawFrameEX(m_menuIcon, 469, 282, 114, 112, 2, 2);
					}
					
					// The touch rectangles match the settled icon positions drawn at step 6 and
					// beyond.
					if (!Status.m_blackPopUp && UT.TOUCHscreen(216, 282, 114, 112)) {
						Status.m_blackPopUp = true;
						Game.m_HouseInfo = true;
						Game.HouseInfoOp = true;
						Game.HouseInfoTime = t_time;
						UT.KeyInit();
					} else if (!Status.m_blackPopUp && UT.TOUCHscreen(343, 282, 114, 112)) {
						// Moving the house leaves the popup without the closing animation.
						Mode = mode_MoveHouse;
						setMove();
						m_DrawPopup = false;
						UT.KeyInit();
					} else if (!Status.m_blackPopUp && UT.TOUCHscreen(469, 282, 114, 112)) {
						Status.m_blackPopUp = true;
						Status.m_Remove = true;
						UT.KeyInit();
					} else if (!Status.m_blackPopUp && UT.gTouch) {
						m_DeletePopUp = true;
						DEPpercent = 0;
						m_PopUpCrTime = t_time;
						DEPtime = t_time;
						UT.KeyInit();
					}
				}
			} else {
				// The state is reset before the drawing switch, so at step 9 nothing is drawn and
				// the popup is already closed.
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
					// While closing, the icon is scaled up and moved up and to the left as it
					// grows.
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
	 * Production popup: the progress time is drawn first, then the speed-up and info buttons.
	 */
	private void DrawProducingPopUp(UG_IMG[] m_ImgIF, UG_IMG m_menuIcon, UG_IMG m_iTem, UG_IMG m_number, UG_IMG m_number3, UG_IMG timedot, UG_IMG m_plus, UG_IMG m_progressbar, UG_IMG m_progress, UG_IMG scrollbar, UG_IMG arrow, UG_IMG contents_H, UG_IMG m_contents_Close, UG_IMG createButton, UG_IMG dispIcon, UG_IMG needWindow, UG_IMG studyButton, UG_IMG Successbar, UG_IMG SuccesG, UG_IMG UpgradeButton, long t_time) {
		DrawProduceTime(t_time, m_iTem, m_number, m_number3, timedot, m_plus, m_progressbar, m_progress);

		// Each animation step lasts 50 ms. The cast applies to the elapsed long before dividing,
		// so 230 ms elapsed gives step 4. Steps 0 to 4 slide the icons in, and from step 5 on the
		// buttons accept touches.
		int t_percent = (int) (t_time - m_PopUpCrTime) / 50;
		// Holds the animation at step 0 while the view moves, so it starts over once the view
		// stops.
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
				// Remaining production time in ms, with m_produceType.time taken as minutes. For
				// time 5 and 120000 ms elapsed, getCash receives 180000.
				int t_cash = Status.getCash(m_produceType.time * 60000 - (t_time - m_ProStTime));
				
				if (Game.m_HouseInfo) {
				} else {
					UG.screenDrawFrameEX(m_menuIcon, 275, 307, 114, 112, 2, 3);
					UG.screenDrawFrameEX(m_menuIcon, 402, 307, 114, 112, 2, 0);
					UGPLUS.DrawScreenNumByCenter(m_ImgIF[278], 15, 16, 14, 331, 354, t_cash);
				}
				
				// t_PCTime is set once this speed-up succeeds, so production can be paid for only
				// once.
				if (!t_PCTime && !Status.m_blackPopUp && UT.TOUCHscreen(275, 307, 114, 112)) {

					if (Status.m_Money >= t_cash) {
						// Money moves only while m_Flash is set. The local balance drops before
						// cashChange, and the completion steps run only when cashChange returns
						// true.
						if (m_Flash) {
							Log.e("MONEY",
									"________________________________________________________________________");
							Status.m_Money -= t_cash;
							if (theWorldNetworker.cashChange(
									TheworldtwoActivity.GameVer,
									theWorldNetworker.GoolePlay,
									Status.m_BattleStage, 39, -t_cash)) {
								Status.addstareffect(-t_cash);
								mission.CheckClear(1);
								t_PCTime = true;
								US.playSound(13);
								MYTABLE.CreateDB.SaveMYUPDATE();
								HOUSETABLE.CreateDB.SAVE(this, true);
							}
							UT.KeyInit();
						}
					} else {
						US.playSound(19);
						Status.m_blackPopUp = true;
						Status.m_lackMessage = true;
						Status.m_lackselector = 4;
						UT.KeyInit();
					}

				} else if (!Status.m_blackPopUp && UT.TOUCHscreen(402, 307, 114, 112)) {
					Status.m_blackPopUp = true;
					Game.m_HouseInfo = true;
					Game.HouseInfoOp = true;
					Game.HouseInfoTime = t_time;
					UT.KeyInit();
				} else if (!Status.m_blackPopUp && UT.gTouch) {
					m_DeletePopUp = true;
					m_PopUpCrTime = t_time;
					UT.KeyInit();
				}
			}
		} else {
			// Closing lasts 6 steps (300 ms) here. The speed-up popup needs only 5.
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
	 * Speed-up popup for a house still under construction. Paying completes it at once.
	 */
	private void DrawSpeedUpPopUp(UG_IMG m_menuIcon, long t_time, UG_IMG m_number2, UG_IMG[] m_ImgIF2) {
		int t_percent = (int) (t_time - m_PopUpCrTime) / 50;
		// Holds the animation at step 0 while the view moves, so it starts over once the view
		// stops.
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
				// The bobbing hint icon is hidden while missions 3, 0 and 2 are all in state 0, 1
				// or 4.
				if((Status.Mission[3].State == 4||Status.Mission[3].State == 0||Status.Mission[3].State == 1) 
				&& (Status.Mission[0].State == 4||Status.Mission[0].State == 0||Status.Mission[0].State == 1) 
				&& (Status.Mission[2].State == 4||Status.Mission[2].State == 0||Status.Mission[2].State == 1) ) 
				{
				} else {
					if(!Status.m_MenuPopUp && !Status.m_blackPopUp) {
						// x switches between 0 and 5 every 200 ms, which makes the hint icon bob.
						int x = (t_time/200) % 2 == 1 ? 0 : 5;
						UG.screenDrawImage(Game.m_ImgIFBattle[190], 475+x, 332);
					}
				}
				UG.screenDrawFrameEX(m_menuIcon, 343, 307, 114, 112, 2, 3);

				// Remaining build time in ms: creation time plus houseIF time in minutes, minus
				// now. For time 3 and 60000 ms since m_creTime, getCash receives 120000.
				int t_cash = Status.getCash( m_creTime + Status.houseIF[m_HouseType].time*1000*60 - t_time);
				UGPLUS.DrawScreenNumByCenter(m_ImgIF2[278], 15, 16, 14, 399, 355, t_cash);
				if (!Status.m_blackPopUp
						&& UT.TOUCHscreen(343, 307, 114, 112)) {
					// //////////////성공//////////////////
					if (t_cash <= Status.m_Money) {
						// Same rule as the production speed-up: the balance drops first, and the
						// house completes only if cashChange returns true.
						if (m_Flash) {
							Log.e("MONEY", "________________________________________________________________________");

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
								m_buildEffect = true;
								m_Complete = true;
								Status.GameMode = Status.mode_NormalMode;
								US.playSound(13);
								// Each listed house type clears its own mission once its build is
								// paid off.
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

								// Types 6 to 11 also clear mission 4 and use select index 29,
								// while types below 6 use index 89. Types 12 and up finish
								// building without starting production.
								if (m_HouseType >= 6 && 12 > m_HouseType) 
								{
									mission.CheckClear(4);
									US.playSound(13);
									m_ProductionTurn = true;
									m_ProStTime = t_time;
									// 들어온 집의 군대 종류에 따라서 생산 아이템이 달라진다.

									m_produceType = new trade_Item(0, 0,
											Status.houseIF[m_HouseType].army_plus,
											Status.houseIF[m_HouseType].army_time,
											0,Status.houseIF[m_HouseType].exp,0);

									// resetState runs after m_produceType is replaced and before
									// the select index is set.
									resetState();

									m_Select_index = 29;

								} 
								else if (m_HouseType < 6) 
								{
									US.playSound(13);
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
						US.playSound(19);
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
			// Closing takes 5 steps (250 ms). After that the house selection is cleared if it was
			// highlighted, and Mode returns to 0.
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
}
