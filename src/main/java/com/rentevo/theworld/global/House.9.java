package com.rentevo.theworld.global;
import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_DOT;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

public class House {
	
	private int t_Bag_moveY;
	public int recipenum = -1;
	int high=0;
	boolean itemselector;
	private long                 t_MakeFoodTime ;
	private int                  t_MakeFoodper;
	private int                  t_recipeBt;
	private int                  t_tempBuyrecipenum;
	private boolean              t_DrawRecipeBuypopUp;
	private int                  t_touchBefore;
	int[] material= new int[3];
	int t_marchantX=-232;
	
	public static int[][] recipe;
    public int m_HouseType;
    
    private void DrawMakeFood(UG_IMG [] m_ImgIF, long time)
    {
    	// The animation advances one step each time more than 60 time units have passed since the
    	// last step, so its speed follows the clock rather than the frame rate.
    	if(t_MakeFoodTime+60 < time)
        {
        	t_MakeFoodper++;
            t_MakeFoodTime = time;
        }
    	int bagX=0;
    	int CharacterX=0;
    	int speechX=0;
    	int SpeechAlpha=255;

        
    	// Steps 0 to 19 slide in the bag, then the character, then the speech bubble. From step 8
    	// on, the bag keeps its initial offset of 0, and from step 20 on, every offset stays 0
    	// with the speech fully opaque.
    	if(t_MakeFoodper == 0)
        {
            bagX = UTPLUS.PERCENT(-504,0,0);
            CharacterX = UTPLUS.PERCENT(-441,0,0);
            speechX = UTPLUS.PERCENT(-20,0,0);
            SpeechAlpha = 0;
        }
        else if(t_MakeFoodper == 1)
        {
        	// The bag scroll is reset to the top as the bag starts to slide in.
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
        
    	
    	UG_DOT tzerodot = new UG_DOT();
		tzerodot.x = 0;
		tzerodot.y = 0;
		// This is the screen origin in world coordinates. The world-space bag cells are shifted by
		// it so they line up with the screen-space images.
		UG_DOT zerodot = UG.calcDotScreen2World(tzerodot);
        
        UG.screenDrawImage(m_ImgIF[96],CharacterX+15,13);
        UG.SetAlpha(SpeechAlpha);
        UG.screenDrawImage(m_ImgIF[112],CharacterX+speechX+220,21);
        UG.screenDrawImage(m_ImgIF[111],CharacterX+speechX+240,30);
        // Alpha goes back to opaque so the speech fade does not carry over to later draws.
        UG.SetAlpha(255f);
        UG.screenDrawImage(m_ImgIF[108],0+bagX,213);
        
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
        	
			// At least 5 rows are always drawn. From 25 items up, a partial row adds one: 27 items
			// gives 5 + 1 = 6 rows, while 12 items still gives 5.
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
			// This is the lowest allowed scroll offset, and it is always at most -210 (5 rows:
			// -(455 - 245)). It is never zero, so the scrollbar division below is defined.
			int high=-(ynum*91-245);
			int selnum = 0;

			for(int i=0;i<ynum;i++)
			{
				for(int j=0;j<5;j++)
				{
					boolean temptouevent = ATMethod.DrawSelectareaFrameEX((int)zerodot.x+bagX,(int)zerodot.y+215,493,250, (j*91)+23, (i*91)+18+t_Bag_moveY, tempwidht, tempheight, m_ImgIF[113], 0, 0);
					// Cells are counted row by row. Cells past the end of the bag show only the
					// empty frame.
					if(Status.m_bag.length-1>=selnum)
					{
						int t_itemindex=Status.m_bag[selnum];
						int plusindex=0;
						// House type 20 uses recipe rows shifted by 8. recipenum + plusindex must
						// be a valid recipe row.
						if(m_HouseType-12==8)
					    {
							plusindex=8;
					    }

				        ATMethod.DrawSelectareaFrameEX((int)zerodot.x+bagX,(int)zerodot.y+215,493,250, (j*91)+23+6, (i*91)+18+8+t_Bag_moveY, tempwidht-11, tempheight-11, m_ImgIF[24], 15, Status.itemstatus[t_itemindex][2]);
				        ATMethod.DrawNumByRight(m_ImgIF[16], 10, 14, 9, (j*91)+23+71, (i*91)+18+10+14+t_Bag_moveY, Status.m_item[Status.m_bag[selnum]], 0, 0,(int)zerodot.x+bagX,(int)zerodot.y+215,493,250);
						if( temptouevent&&UT.TOUCH_Release((int)zerodot.x+bagX+23+(j*91)+6, (int)zerodot.y+215+18+(i*91)+t_Bag_moveY, tempwidht, tempheight))
						{


							US.playSound(13);
							// A drag sets itemselector, so a release that ends a scroll does not
							// consume an item.
							if(!itemselector)
							{
								
									// Each tap fills only the first empty material slot that
									// matches the tapped item, using one unit. When the count
									// reaches 0, the item is removed from the bag.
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
			// The scroll ratio maps onto the 152-pixel track. A moveY of -105 with high at -210
			// gives 50%.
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
				// The offset is clamped to [high, 0]. The drag anchor moves only on an unclamped
				// move.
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

        // The dimming rectangle starts at the world-space screen origin so it covers the screen
        // wherever the view sits.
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
      
		// The item table offset is 7, not the 8 used for recipe rows.
		int plusitemIndex=0;
		if(m_HouseType-12==8)
	    {
			plusitemIndex = 7;
	    }
      
        // The recipe price is half the item's gold, truncated: 125 gold costs 62.
        UGPLUS.DrawScreenNumByRightWithLeftFrame(m_ImgIF[16], 10, 14, 9 , 463, 362, (int)(ItemList[plusitemIndex+5][t_tempBuyrecipenum].gold/2f), m_ImgIF[77], -1, 0, 1, 21);
       

        
        UG.screenDrawFrameEX(m_ImgIF[89], 324, 386, 105, 31, 1, t_recipeBt);
        
        // The button shows its pressed frame only while touched and falls back on any release.
        if(UT.gTouchRelease)
        {
        	t_recipeBt=0;
        }
        if(UT.TOUCHscreen(324, 386, 105, 31))
        {
        	
        	t_recipeBt=1;
            UT.KeyInit();
        }
        // The purchase updates recipenum, gold and the popup flag before both saves, so the stored
        // state includes it.
        if(UT.TOUCHscreen_Release(324, 386, 105, 31))
        {
        	US.playSound(13);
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
