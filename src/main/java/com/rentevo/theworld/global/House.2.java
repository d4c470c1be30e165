package com.rentevo.theworld.global;

import android.util.Log;
import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

/**
 * A placed house: its type, its tile, its production timing and the state flags of its harvest
 * collection animation.
 */
public class House {
	public int m_HouseType;
	
	public boolean m_ProductionTurn = false;
	/**
	 * Start time of the current production run, set from currenttime when production restarts.
	 */
	public long	m_ProStTime;
	
	// 어디에 표시할것인가?
	public Point m_PosiTile = null;
	
	// 생산데이타 값
	public trade_Item m_produceType = new trade_Item(0, 0, 0, 0, 0, 0, 0);
	
	public boolean m_ProComplete = false;
	public boolean m_HarvestComplete = false;
	public boolean m_GetEvent = false;
	public boolean m_GetExp = false;
	public boolean m_GetItem = false;
	public boolean m_GetExpEventStart = false;
	public boolean m_GetItemEventStart = false;
	
	
	/**
	 * Stays -1 until a selection is made. Several house types add it to a base frame in
	 * DrawGetEvent.
	 */
	public int m_Select_index = -1;
	
	public boolean m_Flash = false;
	
	// 이벤트 처리
	long t_eventTime = 0;
	long t_itemtime = 0;
	
	int t_getEventper = 0;
	int t_itemper= 0;
	int t_expper = 0;
	boolean t_harvestStart = false;
	
	/**
	 * Per-particle speed, gravity, computed x and y offsets, and launch angle in degrees for the
	 * 14 scattered items.
	 */
	int itemv[] = new int[14];
	float itemg[] = new float[14];
	int itempostx[] = new int[14];
	int itemposty[] = new int[14];
	float itemAngle [] = new float[14];
	
	private long t_gettime ;
	
	/**
	 * Draws and advances the harvest collection sequence, one step per call. Two icons fly out,
	 * the player taps any that are left, the item count rises and fades, then the house is reset,
	 * restarted where its type allows, and saved. m_PosiTile must be set before this is called.
	 */
	public void DrawGetEvent(UG_IMG m_item, UG_IMG tra_itemIcon, UG_IMG tra_percent, UG_IMG number, UG_IMG plus ,long currenttime) {
		int i_smallx = 0;
		int i_smally = 0;
		
		int e_smallx = 0;
		int e_smally = 0;
		
		int t_frameIndex = 0;
		
		// This picks the item frame from the house type. Types 13, 14, 16, 17, 20 and 24 add
		// m_Select_index to a base frame; the rest use fixed frames. A type above 24 matches
		// nothing and keeps frame 0.
		if( m_HouseType - 12 == 0 )
			t_frameIndex = 27;
		else if( m_HouseType - 13 == 0 )
		{
			t_frameIndex = m_Select_index;
					
			// Types 13 and 16 shift the item icon 36 right and 60 up, and the exp icon 1 right and
			// 60 up. All other types keep 0.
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
		
		
		// The counter rises by at most 1 per call, even after a long pause. The 15 steps take at
		// least 15 calls, each more than 50 after the last step. This runs outside the drawing
		// branch, so the counter keeps rising after the animation is over.
		if(t_eventTime + 50 < currenttime)
		{
			t_getEventper ++;
			t_eventTime = currenttime;
		
		}
		
		if( m_GetExp == false  && m_GetItem == false)
		{
			// Stages 0 to 14 move two icons. The item icon on the left drifts 2 px left per step,
			// rises to y-38 and lands at (-42, +16) by stage 8. The exp icon on the right appears
			// at stage 3 and lands at (+66, +16) by stage 11. The landing steps use frames 1 and 2
			// of the icon sheet.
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
				if( m_GetItem == false)
				{
					US.playSound(13);
					
					m_GetItem  = true;
					t_itemper=0;
				}
				
				if( m_GetExp == false)
				{
					US.playSound(13);
					
					m_GetExp = true;
					t_expper = 0;
				}
			}
			
		}
		
		// This resting icon and its touch rectangle sit where the exp icon lands in the final
		// stages, (+66, +16) with size 61x68. Moving one without the other makes the tap miss the
		// icon.
		if( m_GetItem == true && m_GetExp == false && m_GetExp == false)
		{
			
			UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 66 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + e_smally, 61, 68, 3, 0);
			UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 71 + e_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + e_smally, 68, 68, 15, 88,0.79f,0.79f);
					
			// A tap counts only when no house is selected, Game.t_House is null and no black popup
			// is shown.
			if(  Status.SelectHousenum == -1 && Game.t_House == null && Status.m_blackPopUp == false  && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 66 + e_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + e_smally, 61, 68))
			{
				US.playSound(13);
				
				// Tapping the exp icon also raises m_GetExpEventStart. The sequence still finishes
				// only when the item step counter reaches 11.
				m_GetExp = true;
				t_expper = 0;
				
				m_GetExpEventStart = true;
				UT.KeyInit();
			}
		
		}
		
		// Mirror of the block above for the left item icon at (-42, +16). Its tap rectangle must
		// match the landing spot in the same way.
		if( m_GetItem == false && m_GetExp == true && m_GetItem == false)
		{
			UG.DrawFrameEX(tra_itemIcon, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68, 3, 0);
			UG.DrawFrameEXScale(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 37 + i_smallx,Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 26 + i_smally, 68, 68, 15, t_frameIndex,0.79f,0.79f);
		
			if( Status.SelectHousenum == -1 && Game.t_House == null && Status.m_blackPopUp == false  && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x - 42 + i_smallx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + 16 + i_smally, 61, 68))
			{
				US.playSound(13);
				
				m_GetItem  = true;
				t_itemper=0;
				
				UT.KeyInit();
			}
		}
		
		// The item pop-up runs once m_GetItem is set, until its start flag is raised. Its step
		// advances at most once per call, and only after more than 100 has passed since the last
		// step.
		if(m_GetItem == true && m_GetItemEventStart == false)
		{
			if( t_itemtime + 100<  currenttime)
			{
				t_itemper++;
				t_itemtime = currenttime;
			}
			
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
			
			float time = ATMethod.getTimePercent(0, 15000, t_gettime, 1500, currenttime)/1450f;
			Log.e("time ", " time "+time);
			
			int t_alpha = 255;
			
			// Alpha stays at 255 until more than 250 has passed since t_gettime, then comes from
			// getTimePercent. Once it reaches 0 the particle loop is skipped.
			if(  t_gettime  + 250< currenttime)
			{
				t_alpha = ATMethod.getTimePercent(255, 0, t_gettime  + 500, 200, currenttime);
			}
			
			
			if( t_alpha>0 )
			{
				// 아이템이 포물선을 그리며 흩어지는 효과
				for(int i =0; i < itempostx.length; i++)
				{
					// Projectile motion: x = v·cos(a)·t and y = -(v·sin(a)·t − g·t²/2), negated
					// because screen y grows downward. For v = 20, a = 60°, g = 10, t = 2: x =
					// 20·0.5·2 = 20, and y = -(int)(34.64 − 20) = -14, which is 14 px up.
					itempostx[i] = (int) (itemv[i] * Math.cos(itemAngle[i] * Math.PI / 180) * time);
					itemposty[i] = -(int) (itemv[i] * Math.sin(itemAngle[i] * Math.PI / 180) * time - itemg[i] *(time * time) / 2 );
					
					// Entries 7 to 13 are mirrored in x, so half of the 14 items fly left and half
					// fly right.
					if( i > 6 )
					{
						itempostx[i] = -itempostx[i];
					}
			
			
					UG.SetAlpha(t_alpha);
					UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + finalposx +  itempostx[i] , Status.m_tile[m_PosiTile.x][m_PosiTile.y].y   + finalposy + itemposty[i], 68, 68, 15, t_frameIndex);
					UG.SetAlpha(255);
				}
			}
			
			// Steps 0 to 10 lift the item icon and its count. The icon goes from y+25 to y+15 at
			// step 1, then rises 2 px per step to y-1, with the number always 45 px below it. From
			// step 6 on, alpha falls through 200, 170, 150 and 130.
			if(t_itemper == 0)
			{
				// Step 0 also redraws the left icon at alpha 150 beneath the rising item.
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
				m_GetItemEventStart = true;
				m_GetExpEventStart = true;
			}
		}
		
		// Both start flags are set together only when the item step counter reaches 11. A tap on
		// the exp icon alone never finishes the collection, so the reset and the save wait for the
		// item animation.
		if( m_GetExpEventStart == true && m_GetItemEventStart == true)
		{
			resetState();
			
			m_ProComplete = false;
			m_HarvestComplete = false;
			m_GetEvent = false;
			m_GetExp = false;
			m_GetItem = false;
			m_GetExpEventStart = false;
			m_GetItemEventStart = false;
			t_harvestStart = false;
			
			// Only types 6 to 11 and types below 6 restart production here, timed from currenttime
			// with values from Status.houseIF. Types 6 to 11 also report mission 2. Types 12 and
			// up only have their flags cleared.
			if( m_HouseType >= 6 &&  12 > m_HouseType )
			{
				mission.CheckClear(2);
				
				m_ProductionTurn = true;
				m_ProStTime = currenttime;
				m_produceType = new trade_Item(0,0,Status.houseIF[m_HouseType].army_plus,Status.houseIF[m_HouseType].army_time,0,Status.houseIF[m_HouseType].exp,0);
				
				// With m_Flash set, the house selection is cleared as well.
				if( m_Flash == true)
					Status.SelectHousenum = -1;
				
				
				resetState();
				
				// 29 and 89 are the same fixed frames these types use in the frame pick at the top
				// of DrawGetEvent.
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
			
			// Saving comes after every flag is cleared and production is restarted, so the stored
			// house does not come back in the middle of a collection.
			UsaveBag.save(UG.gContext);
			MYTABLE.CreateDB.SaveMYUPDATE();
			HOUSETABLE.CreateDB.SAVE(this, true);
		}
	
		
	}

}
