package com.rentevo.theworld.global;

import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_DOT;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

/**
 * House keeps one building's production state: whether a product is running, when it started and
 * what it is. DrawProductionPopUp draws the building's production popup and handles its input on
 * every frame.
 */
public class House {
	public long m_PopUpCrTime;
	/**
	 * The value of currentTime when the current production started.
	 */
	public long m_ProStTime;
	public boolean m_Complete = false;
	public boolean m_ProductionTurn = false;
	/**
	 * A snapshot of the chosen product's row, replaced on every purchase.
	 */
	public trade_Item m_produceType = new trade_Item(0,0,0,0,0,0,0);	
	/**
	 * m_HouseType - 12 picks the popup layout: 0 to 12. The ItemList index equals the layout for 0
	 * to 7; layout 8 uses 12, and layouts 9 to 12 use 8 to 11.
	 */
	public int m_HouseType;
	/**
	 * -1 means no recipe is chosen in houses 5 and 8. Otherwise it is the row within that house's
	 * recipe list.
	 */
	public int recipenum = -1;
	/**
	 * The row index of the running product. House 8 recipes add 8.
	 */
	public int m_Select_index = -1;
	public int m_level = 1;	
	public boolean m_Flash = false;
	public boolean m_DeletePopUp  = false;
	
	// item ids of the three ingredients of each recipe
	public static int[][] recipe;
	
	/**
	 * Scroll offset of the list: 0 at the top, down to HighUpLimit.
	 */
	int high = 0;
	/**
	 * The last touch Y seen while scrolling. t_touchBeforeOri keeps the Y where the touch went
	 * down, for the tap test.
	 */
	float touchbefore = 0.0f;
	/**
	 * The popup's horizontal slide offset: 0 when in place, 278 when slid off.
	 */
	int t_productionpopmovex = 0;
	int t_closebutton = 0;
	boolean t_changetime = true;
	/**
	 * The animation step, restarted at 0 when closing begins. Input is accepted from step 6.
	 */
	int t_productionper = 0;
	long t_producntiontime = 0;
	int HighUpLimit = 0;
	/**
	 * The selected row in layout 12, defaulting to the first row.
	 */
	int arrowIndex =0;
	int t_upgradeIndex = 0;
	/**
	 * Per-ingredient flags for the chosen recipe: 1 placed, 0 not.
	 */
	int[] material = new int[3];
	private boolean t_DrawRecipeBuypopUp;
	int t_createIndex=0;
	private float t_touchBeforeOri = 0;
	private int t_tempBuyrecipenum; 
	/**
	 * The merchant's x position, sliding from -232 to 0.
	 */
	int t_marchantX = -232;     
	private boolean t_MakeFoodMode;
	int t_speechalpha = 255;
	private int t_MakeFoodper;
	private int t_MakeFoodBT =1;
	private int t_materialSelectBt;
	/**
	 * One entry per recipe row, so each recipe list holds at most 8 rows.
	 */
	private boolean[] button = new boolean[8];
	private boolean[] buttontouch = new boolean[8];
		
private void DrawProductionPopUp(UG_IMG[] m_ImgIF,UG_IMG m_menuIcon,long currentTime,UG_IMG m_iTem,UG_IMG m_popUpbasecenter,UG_IMG m_popUpBaseUp,UG_IMG m_PopUpBase_down,UG_IMG popUpName,UG_IMG close,UG_IMG contentbase,UG_IMG itemName, UG_IMG scroll,UG_IMG time,UG_IMG m_number,UG_IMG scrollbar,UG_IMG arrow,
			  UG_IMG contents_H,UG_IMG m_contents_Close,UG_IMG createButton,UG_IMG dispIcon,UG_IMG needWindow,UG_IMG studyButton,UG_IMG Successbar,UG_IMG SuccesG,UG_IMG UpgradeButton,UG_IMG m_limiteNumber,UG_IMG menu_percent,UG_IMG m_number3) {
	
	// EnableMoving is set to true on every frame the popup is drawn. Only the end of the close
	// sequence sets it back to false.
	Status.EnableMoving = true;

	if(UT.gTouch)
	{
		// The row-button flags are cleared when a new touch goes down. This runs before the scroll
		// handler below sets them again in the same frame. The flag then lasts until release,
		// which lets the release test see which button the press began on.
		for(int i=0;i<button.length;i++){
			button[i] = false;
		}
	}

	if(UT.gTouchRelease)
	{
		// The pressed-look flags are cleared on release, so a button shows its pressed frame only
		// while the finger is down.
		for(int i=0;i<buttontouch.length;i++){
			buttontouch[i] = false;
		}
	}

	// t_productionper is the animation step. It advances by at most one per call, and only once
	// more than 30 units of currentTime have passed since the last step. Nearly every timed effect
	// in the popup keys off this counter.
	if(((t_producntiontime+30) < currentTime)){
		t_productionper++;
		t_producntiontime = currentTime;
	}
	if(Status.ViewMove)
		m_PopUpCrTime = currentTime;
	
	// The product list is shown only once the house is complete. Until then only the speed-up
	// popup is drawn.
	if(!m_Complete){
		DrawSpeedUpPopUp(m_menuIcon,currentTime,m_number,m_ImgIF);
	}else{
			// The close button does nothing while the popup is already closing or while a black
			// modal popup is up.
			if(!m_DeletePopUp && !Status.m_blackPopUp)
			{
				int move_x = t_productionpopmovex;
				// This close box follows the slide offset, so it moves with the popup during the
				// animation.
				if(
					UT.TOUCHscreen_Release(747+move_x,17,44,43)
					|| UT.gBackButton
				)
				{
					// While the recipe purchase popup is open, close dismisses only that
					// sub-popup. The ingredient refund below runs in either case.
					if(t_DrawRecipeBuypopUp)
					{
						t_DrawRecipeBuypopUp = false;
						US.playSound(13);
					}else{
						m_DeletePopUp = true;
						US.playSound(13);
					}
					
					// give back the ingredients already put into the recipe
					if(m_HouseType-12==5 || m_HouseType-12==8)
					{
						// Recipe rows for house 8 start at row 8 of recipe[], after house 5's
						// rows. So house 5 with recipenum 3 uses recipe[3], and house 8 with
						// recipenum 3 uses recipe[11].
						int plusnum = 0;
						if(m_HouseType-12==8){plusnum=8;}
						for (int i = 0; i < material.length; i++) 
						{
							if(material[i] == 1)
							{
								// Only ingredients already placed (flag 1) go back, one of each,
								// into the bag. This needs a valid recipenum whenever any flag is
								// 1.
								Status.addBag(recipe[recipenum+plusnum][i], 1);
								// Clearing each flag as it is refunded means a second close cannot
								// return the same ingredient twice.
								material[i] = 0;
							}
						}
						// The player table is saved after the refund so the returned ingredients
						// persist.
						MYTABLE.CreateDB.SaveMYUPDATE();
					}
					UT.KeyInit();
				}
			}
		
		    if(!m_DeletePopUp )	
		    {
		    	// slide the popup in and fade in the merchant's speech bubble
				if(t_productionper == 0){
					// During the slide-in the offset goes from 278 at step 0 down to 0 at step 5.
					// The merchant's position comes from UTPLUS.PERCENT between -232 and 0, with
					// the third argument rising from 0 to 100 by step 9.
					t_MakeFoodMode=false;
					t_productionpopmovex = 278;
					t_speechalpha = 0;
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
					// The speech bubble stays invisible until the popup has stopped moving. It
					// then fades from 150 at step 6 to 255 at step 12. After step 12 nothing
					// changes, so the last values hold.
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
			// List scrolling and row pressing only happen for the scrolling list layouts. Houses
			// 6, 7, 9, 10 and 12 show a fixed panel. Houses 5 and 8 only qualify while no recipe
			// is chosen (recipenum == -1). Input also waits for step 6, when the popup has
			// finished sliding in.
			if(t_productionper >= 6 && m_HouseType-12 != 6 && m_HouseType-12 != 7 && m_HouseType-12 != 9 && m_HouseType-12 != 10 && m_HouseType-12 != 12 && (m_HouseType-12 !=5 || recipenum == -1 ) && (m_HouseType-12 !=8 || recipenum == -1 )){
				int move_x = t_productionpopmovex;
				// ScrollMove is set only when the touch starts inside the list area (538,73,
				// 236x392). A drag that starts elsewhere therefore never scrolls the list.
				if(!Status.m_blackPopUp && UT.TOUCHscreen(538,73, 236,392)){
					Status.ScrollMove = true;
					touchbefore = UT.gTouchScreenY;
					t_touchBeforeOri = UT.gTouchScreenY;
					
					// In the recipe lists each row's small button is tracked separately. A press
					// records its row in button[] and buttontouch[].
					if((m_HouseType-12==5||m_HouseType-12==8) && recipenum == -1)
					{
						if(m_HouseType-12!=8){
							// button and buttontouch hold 8 entries, so each recipe list
							// (ItemList[5] and ItemList[12]) must have at most 8 rows.
							for(int i = 0; i< ItemList[5].length; i++)
							{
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
					// While held, the close button is drawn with frame 1. Frame 0 is restored on
					// release below.
					t_closebutton = 1;
					UT.KeyInit();
				}
				else if( !Status.m_blackPopUp && UT.TOUCHscreen_MOVE(538,73, 236,392) && Status.ScrollMove){


					// Scrolling moves the list by the finger's change in Y since the last move.
					// For example, touchbefore 300 and a move to 280 take 20 from high, so the
					// list moves up.
					high = (int)(high + (int)(UT.gTouchScreenMoveY-touchbefore));
						// high stays within [HighUpLimit, 0]: 0 is the top of the list and
						// HighUpLimit is the furthest it can scroll up. HighUpLimit is set in the
						// layout code further down, so this clamp uses the previous frame's value.
						if(high> 0){high = 0;}
						if(high < HighUpLimit){high = HighUpLimit;}
					touchbefore = UT.gTouchScreenMoveY;
					UT.KeyInit();
				}
						// Releasing anywhere ends the scroll and un-presses the close button, even
						// outside the list.
						if(UT.gTouchRelease){
							t_closebutton = 0;
							Status.ScrollMove = false;
						}
					
				
				
			}
				
			
		    }else{
		    	// t_changetime makes the step counter restart at 0 exactly once when closing
		    	// begins. It is set back to true when the slide-out ends, so the next close
		    	// restarts the counter again.
		    	if(t_changetime){
					t_changetime = false;
					m_PopUpCrTime = currentTime;
					t_productionper = 0;
				}
				
					// At step 6 the slide-out has ended (offset 278 was reached at step 5). The
					// popup state is then reset. None of the offset cases below match at step 6 or
					// later, so the popup stays at 278.
					if(t_productionper >= 6){
						t_changetime = true;
						if(m_Flash)
							Status.SelectHousenum = -1;
						resetState();	
						// This runs after the unconditional true at the top of the method. On the
						// frame the popup finishes closing, EnableMoving therefore ends up false.
						Status.EnableMoving = false;
						t_DrawRecipeBuypopUp=false;
						t_MakeFoodMode = false;
					}
					
					// The slide-out mirrors the slide-in. The offset goes 0, 58, 113, 168, 223,
					// 278 over steps 0 to 5, which is 55 px per step.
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
			
			// HighUpLimit varies by layout. It is -40 for the short lists (layouts 0, 3, 11), -575
			// for layouts 1, 2 and 4, -465 for the recipe lists, and 0 for the fixed panels.
			HighUpLimit = -40;

	       UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
	       for(int i = 0; i< ItemList[0].length; i++)
	       {
	    	   // Row i starts at high + 74 + 107*i: a 101 px row plus a 6 px gap. For example, row
	    	   // 2 sits at high + 288.
	    	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
           	   UG.screenDrawFrameEX(m_iTem, 559+t_productionpopmovex, high+74+i*6+i*101+20, 68, 68,15, 27);
           	   UG.screenDrawFrameEX(itemName,529+t_productionpopmovex, high+74+i*6+i*101+12, 128, 15, 8, 27);
           	   // frame index of the production time label
           	   int t =0;
           	   // Production times 1, 3, 5, 10, 20, 30, 60, 120, 180, 360, 720 and 1440 map to
           	   // label frames 0 to 11. Any other value falls back to frame 0, the same as time 1.
           	   // The same table appears in every layout below.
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
          	  // The price is drawn brown when affordable and red when not. The same colour rule is
          	  // used for the cost figures in every layout.
          	  if(Status.m_Gold >= ItemList[0][i].gold){
    			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[0][i].gold, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,69,29,19);
          	  }else{
          		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[0][i].gold, m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,255,0,0);
          	  }
          	   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+82, ItemList[0][i].getItem, m_ImgIF[62], 26, 20,4,1,0,4, 1.0f, 1.0f,255,255,255);

          	 // A row is picked only if the release lands in both the list viewport and the row's
          	 // box. A row partly scrolled out of view can only be tapped on its visible part. The
          	 // boxes ignore t_productionpopmovex, which is 0 by step 6.
          	 if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
        	       // only a short tap counts, not the end of a scroll drag
        	       boolean t_touchEvent=false;
        	       // A release only counts as a tap if the finger moved at most 20 px from where
        	       // it went down and was held under 200 ms. For example, a 15 px move in 150 ms
        	       // is a tap, while a 25 px scroll drag is not. The same test guards every action
        	       // in this method.
        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
        	  	
        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
        	  	
        	  	 if(t_touchEvent){
					// In this layout a level check comes first. A row above the player's level
					// only plays sound 19 and never checks gold.
					if(ItemList[0][i].level <= Status.m_Level){
					
						if(Status.m_Gold >= ItemList[0][i].gold){
							US.playSound(13);
					    	// This layout charges the row's full gold value.
					    	Status.m_Gold -= (int)ItemList[0][i].gold;
					    	Status.addgoldeffect(-(int)ItemList[0][i].gold);
					    	m_ProductionTurn = true;
					    	m_ProStTime = currentTime;
					    	// m_produceType gets a new trade_Item built from the row's fields in
					    	// constructor order: gold, weight, getItem, time, level, exp, tree.
					    	m_produceType = new trade_Item(ItemList[0][i].gold,ItemList[0][i].weight,ItemList[0][i].getItem,ItemList[0][i].time,ItemList[0][i].level,ItemList[0][i].exp,ItemList[0][i].tree);
					    	if(m_Flash)
					    		Status.SelectHousenum = -1;
					    	resetState();
					    	// The chosen row index is stored after resetState() has run.
					    	m_Select_index = i;
					       MYTABLE.CreateDB.SaveMYUPDATE();
					    	HOUSETABLE.CreateDB.SAVE(this,true);
						}
						else {
							// Lack selector 0 is used for a gold shortfall.
							Status.m_blackPopUp = true;
							Status.m_lackMessage = true;
							Status.m_lackselector = 0;
						}
					}
					else{
						US.playSound(19);
						
					}
					UT.KeyInit();
        	  	 }
        	 	}
        	 	// Rows above the player's level are covered by a closed overlay that shows the
        	 	// level needed.
        	 	if(ItemList[0][i].level > Status.m_Level)
        		 {
	        		UG.screenDrawImage( m_contents_Close,547+t_productionpopmovex, high+74+i*6+i*101);
	        		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19, 547+t_productionpopmovex+123, high+74+i*6+i*101+88,ItemList[0][i].level);
        		 }


	       }
	       UG.screenDrawImage(m_popUpBaseUp, 521+t_productionpopmovex,0);
	       UG.screenDrawFrameEX(popUpName, 560+t_productionpopmovex, 33, 209, 19, 1, m_HouseType-12);
	       UG.screenDrawFrameEX(close, 747+t_productionpopmovex, 17, 44, 43, 2, t_closebutton);
	       UG.screenDrawImage(m_PopUpBase_down, 521+t_productionpopmovex,460);

	        // When high is 0 the thumb is drawn straight at 81 without dividing. That keeps the
	        // fixed panels, whose HighUpLimit is 0, from computing 0/0. Otherwise the thumb is
	        // placed at the percentage high / HighUpLimit along 81 to 407. For example, high -287
	        // with limit -575 gives 49.
	        if(high != 0){
				   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
			   }
			   else{
				   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
			   }
	   }
	else if(m_HouseType-12==1)
	{
		// This layout charges half the row's gold, rounded down. For example, gold 75 costs 37.
		// The full gold value and the weight are drawn on the row's second line.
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
  			   // The price shown is the halved cost, matching what the purchase below deducts.
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, (int)(ItemList[1][i].gold/2), m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, (int)(ItemList[1][i].gold/2), m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 667+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[1][i].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 728+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[1][i].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
  	 if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
  	      
  		 
	       boolean t_touchEvent=false;
	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	  	
	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	  	
	  	 if(t_touchEvent){
		        // Both the halved cost and the level requirement must hold. The lack message
		        // appears only for a gold shortfall.
		        if(Status.m_Gold >= (int)(ItemList[1][i].gold/2.0f) && ItemList[1][i].level <= Status.m_Level){
		        	US.playSound(13);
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
			    	if(Status.m_Gold < (int)(ItemList[1][i].gold/2.0f)){
			    		US.playSound(19);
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
		HighUpLimit = -575;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
        for(int i = 0; i< ItemList[2].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
    	   // Icon and name frames for this layout start at 30. Layout 1 starts at 0, layout 4 at
    	   // 9, and layout 12 at 23.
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
        	  // This layout's cost is Status.m_Tree, compared with the row's tree field.
        	  if(Status.m_Tree >= ItemList[2][i].tree){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[2][i].tree, dispIcon, 21, 18,4,3,0,3, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, ItemList[2][i].tree, dispIcon, 21, 18,4,3,0,3, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 667+t_productionpopmovex, high+74+i*6+i*101+81, (int)(ItemList[2][i].gold), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 728+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[2][i].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
        	      
        		 
	        	       boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Tree >= ItemList[2][i].tree && ItemList[2][i].level <= Status.m_Level){
					        	 US.playSound(13);
					    	    Status.m_Tree -= (int)ItemList[2][i].tree;
					    	    Status.addtreeeffect(-(int)ItemList[2][i].tree);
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
					    		US.playSound(19);
					    		Status.m_lackMessage = true;
					    		Status.m_blackPopUp = true;
					    		// Lack selector 1 marks a tree shortfall. The gold shortfalls
					    		// elsewhere use 0.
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

		HighUpLimit = -40;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
        for(int i = 0; i< ItemList[3].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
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
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
					// This layout deducts the row's full gold value.
					if(Status.m_Gold >= ItemList[3][i].gold && ItemList[3][i].level <= Status.m_Level){
				        US.playSound(13);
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
				    		US.playSound(19);
				    	Status.m_lackMessage = true;
			    		Status.m_blackPopUp = true;
			    		Status.m_lackselector =0;
				    	}
				    }
					UT.KeyInit();
	        	  	 }
        	 	}

			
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
        	  if(Status.m_Gold >= (int)(ItemList[4][i].gold/2)){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, (int)(ItemList[4][i].gold/2), m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 697+t_productionpopmovex, high+74+i*6+i*101+47, (int)(ItemList[4][i].gold/2), m_ImgIF[62], 26, 20,4,0,0,4, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 667+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[4][i].gold, dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 728+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[4][i].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
	        	      
        		 
	        	       boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
					// Half the row's gold is charged here, the same as in layout 1.
					if(Status.m_Gold >= (int)(ItemList[4][i].gold/2.0f) && ItemList[4][i].level <= Status.m_Level){
				        US.playSound(13);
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
					    		US.playSound(19);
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
			// Screen (0,0) is converted to world coordinates first. The fill then starts 100 px
			// before that point and spans 4000x3200, so it covers the view wherever the map is
			// scrolled.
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
		// The recipe list can scroll up by 465 px.
		HighUpLimit = -465;
		
	        for(int i = 0; i< ItemList[5].length; i++)
	        {

	     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
	     	   // Recipe icons in the list are drawn at half scale. The selected-recipe view draws
	     	   // the same frame at full size.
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
	           	  
	           	  // The button under the finger shows frame 1 until release clears buttontouch.
	           	  if(buttontouch[i])
	        		  UG.screenDrawFrameEX(m_ImgIF[272], 547+t_productionpopmovex+101, high+74+i*6+i*101+26, 97, 28,1,1);
		        else
		        	UG.screenDrawFrameEX(m_ImgIF[272], 547+t_productionpopmovex+101, high+74+i*6+i*101+26, 97, 28,1,0);
	           	  
	           	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392))
               {
	           		  
	           		  // The purchase needs button[i] as well as a release on the button. So only a
	           		  // press that began on this same row's button can open the recipe purchase.
	           		  if(button[i] && UT.TOUCHscreen_Release(547+t_productionpopmovex+101,high+74+i*6+i*101+26, 97,28)){
	           			  // The flag is cleared as soon as the release is handled, so one press
	           			  // opens the purchase popup at most once.
	           			  button[i] = false;
	           			  boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
							if(Status.m_Gold >= (int)(float)ItemList[5][i].gold && ItemList[5][i].level <= Status.m_Level){
				        US.playSound(13);
				        // Choosing a recipe here takes no gold. It only records which row to offer
				        // and opens the DrawRecipeBuy popup.
				        t_tempBuyrecipenum = i;
				        t_DrawRecipeBuypopUp=true;
				        
						    HOUSETABLE.CreateDB.SAVE(this,true);
							}
					    
						UT.KeyInit();
	        	  	 }
	           		  }else{
		           		  // This branch handles a release in the list area that did not finish a
		           		  // press on this row's button. It only raises the lack message, and only
		           		  // when gold is below half this row's gold.
		           		  boolean t_touchEvent=false;
		        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
		        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
		        	  	
		        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
		        	  	
		        	  	 if(t_touchEvent){
							if(Status.m_Gold < (int)(ItemList[5][i].gold/2.0f)){
					    		US.playSound(19);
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
			// A chosen recipe shows a single fixed panel, so there is no scrolling.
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
				// Ingredients not yet placed are tinted grey (120,120,120). The default colour
				// must be restored so later drawing is unaffected.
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
			
			// The same button is drawn with different frame pairs. Before make-food mode it uses
			// t_materialSelectBt (0, or 2 while pressed); in make-food mode it uses t_MakeFoodBT
			// (1, or 3 while pressed).
			if(!t_MakeFoodMode){
				UG.screenDrawFrameEX(m_ImgIF[95], 612+t_productionpopmovex+6,405, 105,36,2,t_materialSelectBt);
			}
			else{
				UG.screenDrawFrameEX(m_ImgIF[95], 612+t_productionpopmovex+6,405, 105,36,2,t_MakeFoodBT);
			}
			
			// The release reset comes before the press test, so a finger still held this frame
			// keeps the pressed frame.
			if(UT.gTouchRelease){
				t_materialSelectBt = 0;
				t_MakeFoodBT = 1;
			}	
			
			// A touch still down only shows the pressed frame. Action waits for the release
			// branch.
			if(UT.TOUCHscreen(612+t_productionpopmovex+6,405,105,36)){
				t_materialSelectBt = 2;
				t_MakeFoodBT = 3;
				UT.KeyInit();
			}else if(UT.TOUCHscreen_Release(612+t_productionpopmovex+6,405,105,36)){
				boolean t_touchEvent=false;
	     	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	     	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	     	  	
	     	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	     	  	
	     	  	 if(t_touchEvent){				 
					// The first tap on this button only switches to the make-food view, which
					// DrawMakeFood draws. Production starts on a later tap.
					if(!t_MakeFoodMode){
						US.playSound(13);
						t_MakeFoodMode=true;
						t_MakeFoodper = 0;
						
					}
					else{
						// The second tap starts production only when all three ingredient flags
						// are 1. Otherwise the tap is consumed and nothing starts.
						if(material[0]==1 && material[1]==1 && material[2]==1)
						{

			    	    	US.playSound(13);
			    	    	m_ProductionTurn = true;
			    	    	m_ProStTime = currentTime;
			    	    	m_produceType = new trade_Item(ItemList[5][recipenum].gold,ItemList[5][recipenum].weight,ItemList[5][recipenum].getItem,ItemList[5][recipenum].time,ItemList[5][recipenum].level,ItemList[5][recipenum].exp,ItemList[5][recipenum].tree);
			    	    	if(m_Flash)
			    	    		Status.SelectHousenum = -1;
			    	        resetState();
			    	        // m_Select_index for this house is the recipe row itself, without the
			    	        // +8 offset used by house 8.
			    	        m_Select_index = recipenum;
			    	        // Clearing the flags here matters because the ingredients are used up
			    	        // by this production. The close handler returns every ingredient whose
			    	        // flag is 1, so leaving them set would give the ingredients back after
			    	        // they were spent.
			    	        material[0] = material[1] = material[2] = 0;
			    	        // The ingredients were taken from the bag when they were placed, so
			    	        // the bag is saved here rather than the player table.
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

		// The single-product panels (layouts 6, 7, 9, 10) do not scroll. high stays 0 and the
		// scroll thumb stays at its top position.
		HighUpLimit = 0;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);


	    // Layouts 6, 7, 9 and 10 share this panel and differ only in frame: 0, 1, 2, 3 for the
	    // picture and 18 to 21 for the name.
	    UG.screenDrawImage(m_ImgIF[273], t_productionpopmovex+543, high+74);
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
        	  if(Status.m_Gold >= (int)(ItemList[6][0].gold/2)){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[6][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[6][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 633+t_productionpopmovex, high+74+286, (int)(ItemList[6][0].gold), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+286, ItemList[6][0].weight, dispIcon, 21, 18,4,2,0,2, 1.0f, 1.0f,255,255,255);
        	  UG.screenDrawFrameEX(m_ImgIF[268], t_productionpopmovex + 543+55,high+74+325,137,36, 1,t_createIndex);

 	    
        	  // The create button is active only once the popup has slid in and while no modal
        	  // popup is up or closing is under way. The panel has no list, so no viewport check
        	  // is needed.
        	  if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp)
        	  {
	        	  // The create button's pressed frame is cleared on release before this frame's
	        	  // press is tested.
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
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						// Cost is half the product's gold, rounded down. For example, gold 301
						// costs 150.
						if(Status.m_Gold >= (int)(ItemList[6][0].gold/2.0f) && ItemList[6][0].level <= Status.m_Level){
					        US.playSound(13);
					    	Status.m_Gold -= ((int)(ItemList[6][0].gold/2.0f));
					    	Status.addgoldeffect(-(int)(ItemList[6][0].gold/2.0f));
					    	m_ProductionTurn = true;
					    	m_ProStTime = currentTime;
					    	m_produceType = new trade_Item(ItemList[6][0].gold,ItemList[6][0].weight,ItemList[6][0].getItem,ItemList[6][0].time,ItemList[6][0].level,ItemList[6][0].exp,ItemList[6][0].tree);
					    	if(m_Flash)
					    		Status.SelectHousenum = -1;
					        resetState();
					        // These panels offer a single product, so the chosen index is always
					        // 0.
					        m_Select_index = 0;
					        MYTABLE.CreateDB.SaveMYUPDATE();
					    	HOUSETABLE.CreateDB.SAVE(this,true);
					    }else{
					    	if(Status.m_Gold < (int)(ItemList[6][0].gold/5.0f)){
					    		US.playSound(19);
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

		// The second recipe house uses the same darkened backdrop and merchant as house 5.
		UG_DOT zerodot = new UG_DOT();
		zerodot.x=0.0f;
		zerodot.y=0.0f;
		zerodot = UG.calcDotScreen2World(zerodot);
		// The overlay is black at alpha 130.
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
        // This layout reads ItemList[12]. Layout 9 uses ItemList[8], layout 10 uses ItemList[9],
        // layout 11 uses ItemList[10], and layout 12 uses ItemList[11].
        for(int i = 0; i< ItemList[12].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
     	   
     	  // This house's recipe icons start at frame 8 and its names at frame 58. These sit right
     	  // after house 5's frames 0 and 50.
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
	        	  // As in house 5, only a release that ends a press begun on this row's button
	        	  // counts.
	        	  if(button[i] && UT.TOUCHscreen_Release(547+t_productionpopmovex+101,high+74+i*6+i*101+26, 97,28))
	           	  {
	        		  button[i] = false;
	           			  boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
							// Opening the purchase popup needs half the row's gold and the level.
							// Neither is deducted here.
							if(Status.m_Gold >= (int)(ItemList[12][i].gold/2.0f) && ItemList[12][i].level <= Status.m_Level){
				        US.playSound(13);
				        t_tempBuyrecipenum = i;
				        t_DrawRecipeBuypopUp=true;
							}else if(Status.m_Gold < (int)(ItemList[12][i].gold/2.0f)){
					    		US.playSound(19);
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
		// The selected recipe's icon and name also use the +8 and +58 offsets.
		UG.screenDrawFrameEXScale(m_ImgIF[94], t_productionpopmovex+602, 101, 128,100,8, recipenum+8, 1.0f,1.0f);
		UG.screenDrawFrameEX(itemName, 601+t_productionpopmovex+6, 221, 128, 15, 8, recipenum+58);
		UG.screenDrawImage(m_ImgIF[90],561+t_productionpopmovex+6, 259);
		UG.screenDrawImage(m_ImgIF[90],633+t_productionpopmovex+6, 259);
		UG.screenDrawImage(m_ImgIF[90],705+t_productionpopmovex+6, 259);
		UGPLUS.DrawNumByLeftWithRightFrameScaleRGB(m_number, 10, 12, 10, 646+t_productionpopmovex+6, 374, ItemList[12][recipenum].gold, dispIcon, 21, 18,4,1,0,2, 69,29,19);
		UGPLUS.DrawNumByLeftWithRightFrameScaleRGB(m_number, 10, 12, 10, 747+t_productionpopmovex+6, 374, ItemList[12][recipenum].weight, dispIcon, 21, 18,4,2,0,2, 69,29,19);
	
		if(material[0] == 0){
			UG.SetColor(120, 120, 120);
			// Ingredient item ids come from recipe row recipenum + 8.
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
     	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
     	  	
     	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
     	  	
     	  	 if(t_touchEvent){				 
				if(!t_MakeFoodMode){
					US.playSound(13);
					t_MakeFoodMode=true;
					t_MakeFoodper = 0;
					
				}
				else{
					if(material[0]==1 && material[1]==1 && material[2]==1)
					{

		    	    	US.playSound(13);
		    	    	m_ProductionTurn = true;
		    	    	m_ProStTime = currentTime;
		    	    	m_produceType = new trade_Item(ItemList[12][recipenum].gold,ItemList[12][recipenum].weight,ItemList[12][recipenum].getItem,ItemList[12][recipenum].time,ItemList[12][recipenum].level,ItemList[12][recipenum].exp,ItemList[12][recipenum].tree);
		    	    	if(m_Flash)
		    	    		Status.SelectHousenum = -1;
		    	        resetState();
		    	        // The second recipe house stores m_Select_index as recipenum + 8. That
		    	        // matches its rows in recipe[] (plusnum 8 in the close handler) and its
		    	        // icon frames (i + 8). For example, recipenum 2 gives index 10.
		    	        m_Select_index = recipenum +8;
		    	        // The flags are cleared so the close handler does not refund ingredients
		    	        // that this production used.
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

		// This layout is the same panel as layout 6, with frame 1 and ItemList[7].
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
        	  if(Status.m_Gold >= (int)(ItemList[7][0].gold/2)){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[7][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[7][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 633+t_productionpopmovex, high+74+286, (int)(ItemList[7][0].gold), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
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
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Gold >= (int)(ItemList[7][0].gold/2.0f) && ItemList[7][0].level <= Status.m_Level){
					        US.playSound(13);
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
					    		US.playSound(19);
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
		HighUpLimit = 0;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);

    UG.screenDrawImage(m_ImgIF[273], t_productionpopmovex+543, high+74);
    UG.screenDrawFrameEX(m_ImgIF[269], t_productionpopmovex+543+13, high+74+51,220,153,4,2);
 	    UG.screenDrawFrameEX(itemName, 543+t_productionpopmovex+60, high+74+18,128, 15,8,20);
 	    
 	    int t =0;
        // Layout 9 reads ItemList[8], so from here on the layout number and the ItemList index no
        // longer match.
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
        	  if(Status.m_Gold >= (int)(ItemList[8][0].gold/2)){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[8][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[8][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 633+t_productionpopmovex, high+74+286, (int)(ItemList[8][0].gold), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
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
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Gold >= (int)(ItemList[8][0].gold/2.0f) && ItemList[8][0].level <= Status.m_Level){
					        US.playSound(13);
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
					    		US.playSound(19);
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

		HighUpLimit = 0;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);

    UG.screenDrawImage(m_ImgIF[273], t_productionpopmovex+543, high+74);
    UG.screenDrawFrameEX(m_ImgIF[269], t_productionpopmovex+543+13, high+74+51,220,153,4,3);
 	    UG.screenDrawFrameEX(itemName, 543+t_productionpopmovex+60, high+74+18,128, 15,8,21);
 	    
 	    int t =0;
        // Layout 10 reads ItemList[9].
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
        	  if(Status.m_Gold >= (int)(ItemList[9][0].gold/2)){
  			   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[9][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,69,29,19);
        	  }else{
        		UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 708+t_productionpopmovex, high+74+240, (int)(ItemList[9][0].gold/2.0f), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,0,0);
        	  }
        	  UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 633+t_productionpopmovex, high+74+286, (int)(ItemList[9][0].gold), dispIcon, 21, 18,4,1,0,2, 1.0f, 1.0f,255,255,255);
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
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Gold >= (int)(ItemList[9][0].gold/2.0f) && ItemList[9][0].level <= Status.m_Level){
					        US.playSound(13);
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
					    		US.playSound(19);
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

		HighUpLimit = -40;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
        // Layout 11 reads ItemList[10] and charges the full gold.
        for(int i = 0; i< ItemList[10].length; i++)
        {

     	   UG.screenDrawImage(contentbase, 547+t_productionpopmovex, high+74+i*6+i*101);
    	   // Every row in this layout uses the same icon and name frame, 22.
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
          	   UGPLUS.DrawNumByCenterWithLeftFrameScaleRGB(m_number, 10, 12, 10, 698+t_productionpopmovex, high+74+i*6+i*101+81, ItemList[10][i].getItem, m_ImgIF[62], 26, 20,4,7,0,4, 1.0f, 1.0f,255,255,255);
         	 if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp && UT.TOUCHscreen_Release(538,73, 236,392) && UT.TOUCHscreen_Release(547,high+74+i*6+i*101, 234,101)){
        	      
        		 
	        	       boolean t_touchEvent=false;
	        	       int tempLength = (int)((t_touchBeforeOri > touchbefore) ? (t_touchBeforeOri-touchbefore) : (touchbefore-t_touchBeforeOri)); 
	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
	        	  	
	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
	        	  	
	        	  	 if(t_touchEvent){
						if(Status.m_Gold >= ItemList[10][i].gold && ItemList[10][i].level <= Status.m_Level){
				        US.playSound(13);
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
				    	if(Status.m_Gold < (int)ItemList[10][i].gold){
				    		US.playSound(19);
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

		HighUpLimit = 0;
		UG.screenDrawImage(m_popUpbasecenter, 522+t_productionpopmovex, 63);
                // Rows in this layout are 88 px apart, starting at high + 72. For example, row 3
                // is at high + 336. HighUpLimit 0 means they never scroll.
                for(int i = 0; i< ItemList[11].length; i++)
                {
                	UG.screenDrawImage(m_ImgIF[274], 534+t_productionpopmovex, high+72+i*88);
             	   UG.screenDrawFrameEX(m_iTem, 551+t_productionpopmovex, high+72+i*88+1, 68, 68,15, i+23);
             	   UG.screenDrawFrameEX(itemName, 616+t_productionpopmovex, high+72+i*88+20, 128, 15, 8,  i+23);
             	   // A row is affordable when the count of item 22 is at least the row's tree
             	   // value. That count is drawn below at 1798.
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
                      	    UG.screenDrawFrameEX(time, 534+t_productionpopmovex+22, i*88+(high+72+58),56, 17,2,t);
                      	  
                      	   
                      	  // highlight the selected row
                      	  if(i == arrowIndex)
                      		  UG.screenDrawImage(m_ImgIF[275], 534+t_productionpopmovex,high+72+i*88);
                      
                      	// Tapping a row only selects it through arrowIndex. Production is started
                      	// by the study button.
                      	if(UT.TOUCHscreen_Release(534+t_productionpopmovex,high+72+i*88,260, 85))
                      	{
                    	    arrowIndex = i;
                    	    UT.KeyInit();
                      	}
                      	
                      	 if(ItemList[11][i].level > Status.m_Level)
                   		 {
                  		UG.screenDrawImageScale(m_ImgIF[84], 534+t_productionpopmovex, high+72+i*88-18, 1.1111112f, 0.83158416f);
                  		UGPLUS.DrawScreenNumByLeft(m_limiteNumber, 20, 23, 19,  534+t_productionpopmovex+148, high+72+i*88+73,ItemList[11][i].level);
                   		 }

                }
                if(!Status.m_blackPopUp && t_productionper >= 6  && !m_DeletePopUp)
                {
                	  if(UT.gTouchRelease)
                		  t_upgradeIndex = 0;
                	  
                	  // The upgrade button keeps its own pressed index, t_upgradeIndex, which is
                	  // reset on release.
                	  if(UT.TOUCHscreen(t_productionpopmovex + 541+70,high+74+129,106,26))
                	  {
                		  t_upgradeIndex = 1;
                		  UT.KeyInit();
                	  }
                	  // Each release on this button adds one to m_level.
                	  if(UT.TOUCHscreen_Release(t_productionpopmovex + 541+70,high+74+129,106,26))
                	  {
                		  US.playSound(13);
                		  m_level++;
                		  UT.KeyInit();
                	  }
                }
                UG.screenDrawImage(m_ImgIF[271], 534+t_productionpopmovex, high+425);
                UGPLUS.DrawScreenNumByCenter(m_number3, 15, 16, 15, 612+t_productionpopmovex, high+425+24, Status.m_item[22]);
                
                // The study button shares t_createIndex with the create button of the
                // single-product panels.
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
   	        	  	 long t_time = (long)System.currentTimeMillis() - Status.TouchDownTime;
   	        	  	
   	        	  	 if(tempLength <= 20 && t_time < 200){t_touchEvent=true;}
   	        	  	
   	        	  	 if(t_touchEvent){
                	
	                	    // Production uses the row chosen by arrowIndex, which starts at 0. If
	                	    // no row was tapped, the first row is used. Its cost is
	                	    // Status.m_item[22], counted by that row's tree field.
	                	    if(Status.m_item[22] >= ItemList[11][arrowIndex].tree && ItemList[11][arrowIndex].level <= Status.m_Level){
		                	     US.playSound(13);
		                	     // Example: holding 5 with a row tree value of 3 leaves 2 in
		                	     // m_item[22].
		                	     Status.m_item[22] -=((int)ItemList[11][arrowIndex].tree);
		                	     // drop the used-up item from the bag
		                	     if(Status.m_item[22] == 0 && Status.m_bag != null){
		                	    	 // Once the count reaches 0, the first bag slot holding item
		                	    	 // 22 is removed. Only that one slot goes, because of the
		                	    	 // break.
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
	 				            // This house uses up a bag item rather than gold, so the bag is
	 				            // saved here.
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
               
		
		   // With HighUpLimit 0 the list never scrolls, so the thumb is drawn at 81 here.
		   if(high != 0){
			   UG.screenDrawImage(scroll, t_productionpopmovex+793, UTPLUS.PERCENT(81, 407, (int)(((float)high/(float)HighUpLimit)*100)));
		   }
		   else{
			   UG.screenDrawImage(scroll, t_productionpopmovex+793, 81);
		   }

	}
	 
		}
	
	}
}
