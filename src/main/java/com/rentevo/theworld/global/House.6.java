package com.rentevo.theworld.global;

import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

public class House {

	public boolean				m_Complete		= false;					// 유무
	public Point				m_PosiTile		= null;						// 위치
	public trade_Item			m_produceType	= new trade_Item( 0, 0, 0, 0, 0, 0, 0 );	// 생산품정보
	public int					m_Select_index	= -1;						// 선택아이템 인덱스
	public int					m_HouseType;									// 건물타입
	public long					m_ProStTime;
	public boolean				m_Flash			= false;					// 깜빡임
	public long					m_FlashTime;
	public long					m_PopUpCrTime;
	public boolean				m_DrawPopup		= false;
	public boolean				m_DeletePopUp	= false;
	Point						m_beforepoint;
	public int					Mode			= 0;		// 메뉴타입
	public int					mode_DrawProductionMenu = 4;
	public int					mode_DrawEditPopUp		= 6;
	public int					mode_DrawProducingMenu	= 7;

	public void DrawHouseMenu( UG_IMG[] m_ImgIF, UG_IMG m_menuIcon, UG_IMG m_iTem, UG_IMG m_popUpbasecenter,
			UG_IMG m_popUpBaseUp, UG_IMG m_PopUpBase_down, UG_IMG PopUpName, UG_IMG Close, UG_IMG Contentbase,
			UG_IMG itemName, UG_IMG Scroll, UG_IMG Time, UG_IMG m_number, UG_IMG m_number2, UG_IMG m_number3,
			UG_IMG m_number4, UG_IMG timedot, UG_IMG m_plus, UG_IMG m_progressbar, UG_IMG m_progress, UG_IMG scrollbar,
			UG_IMG arrow, UG_IMG contents_H, UG_IMG m_contents_Close, UG_IMG createButton, UG_IMG dispIcon,
			UG_IMG needWindow, UG_IMG studyButton, UG_IMG Successbar, UG_IMG SuccesG, UG_IMG UpgradeButton,
			UG_IMG m_limiteNumber, UG_IMG menu_per, long currentTime ) {
		// 메뉴팝업
		int t_houseTypeSelector = 0;
		// Type bands: 0-5 give selector 0, 6-11 give 1, 12-24 give 2, and 25 and up give 3. Only
		// band 3 gets the short icon menu; every other band shares the full production popup.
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

	private void DrawEnviHouseMenuPopUp( UG_IMG[] m_ImgIF, UG_IMG m_menuIcon, long currentTime, UG_IMG m_number ) {
		// Each animation step lasts 50 ms, so the opening slide reaches its resting frame after
		// 200 ms (t_percent 4).
		int t_percent = (int) ( currentTime - m_PopUpCrTime ) / 50;
		// While the view is moving, the start time keeps being reset, so the popup replays from
		// its first frame once movement stops.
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
					// A tap inside the icon opens the house info. A tap anywhere else starts the
					// closing animation instead.
					if ( !Status.m_blackPopUp && UT.TOUCHscreen( 343, 307, 114, 112 ) ) {
						Status.m_blackPopUp = true;
						Game.m_HouseInfo = true;
						Game.HouseInfoOp = true;
						Game.HouseInfoTime = currentTime;
						UT.KeyInit();
					}
					else if ( !Status.m_blackPopUp && UT.gTouch ) {
						m_DeletePopUp = true;
						// Restarting the timer makes t_percent count from 0 again for the closing
						// sequence below.
						m_PopUpCrTime = currentTime;
						UT.KeyInit();
					}
				}
			}
			else if ( m_DeletePopUp == true ) {
				// Closing runs 0 to 4 in time. It starts with the enlarged icon (1.1x, then 1.05x)
				// and then slides down, so it looks like the opening reversed.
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

	public void DrawProduceTime( long CurrentTime, UG_IMG m_item, UG_IMG m_number1, UG_IMG m_number2, UG_IMG timedot, UG_IMG m_plus, UG_IMG m_progressbar, UG_IMG m_progress ) {
		// sec is the number of whole seconds into the current minute of production. d_sec = 60 -
		// sec counts down within that minute.
		int sec = (int)( (long)( ( CurrentTime - m_ProStTime ) % 60000 ) / 1000 );
		// m_produceType.time is in minutes. For example, with time 5 and 61500 ms elapsed, p_time
		// is 238500, p_min is 3 and d_sec is 59, so 0:03:59 is shown.
		long p_time = ( m_produceType.time * 60000 ) - ( CurrentTime - m_ProStTime );
		int p_hour = (int)( (long)p_time / 3600000 );
		int p_min = (int)( p_time % 3600000 ) / 60000;
		int i = (int)( p_time % 60000 ) / 1000;
		int d_hour, d_min, d_sec;
		d_hour = p_hour;
		d_min = p_min;
		d_sec = 60 - sec;
		// A full 60 seconds is carried into the minutes, and a full 60 minutes into the hours.
		if ( d_sec == 60 ) {
			d_sec = 0;
			d_min++;
		}
		if ( d_min == 60 ) {
			d_min = 0;
			d_hour++;
		}

		int t_frameIndex = 0;
		// Frame lookup covers types 12-24 only. Some of these use a fixed icon and others offset
		// m_Select_index into the item sheet.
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

		// These ranges override the lookup above. Types 25 and up keep frame 0.
		if ( m_HouseType >= 6 && m_HouseType <= 11 ) {
			t_frameIndex = 29;
		}
		else if ( m_HouseType < 6 ) {
			t_frameIndex = 89;
		}
		int t_movex = 0;
		int t_movey = 0;
		// The offset depends on the footprint size. Sizes not listed here, including mixed sizes
		// other than 4x5, keep offset 0,0.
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
		int t_timepercent = (int)( (double)( CurrentTime - m_ProStTime ) / (double)( m_produceType.time * 60000 ) * 100 );
		// Capped so the bar never draws past full once production time is over.
		if ( t_timepercent > 100 )
			t_timepercent = 100;
		UG.DrawSetClip( m_progress, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_movex + 4,
				Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_movey + 3, 0, 0, UT.PERCENT( 0, 120, t_timepercent ), 18 );
		// 남은시간
		if ( p_time > 0 ) {
			UG.SetColor( 160, 74, 19 );
			// Values below 10 get a leading zero. The hour, minute and second fields sit 33 px
			// apart, with the colons between them.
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

	public void setFlash( long currentTimeMillis ) {
		m_Flash = true;
		m_FlashTime = currentTimeMillis;
	}

	/**
	 * Marks every tile under the footprint as unbuildable. m_PosiTile must be set, and the whole
	 * footprint must lie inside Status.m_tile.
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
	 * Frees the footprint tiles so the house can be placed again. This stores the Point reference,
	 * not a copy, so it holds the old spot only if m_PosiTile is replaced rather than having its x
	 * or y changed.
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
	
}
