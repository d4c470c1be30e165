package com.rentevo.theworld.global;

import android.util.Log;
import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

public class House {
	public Point m_PosiTile = null;

	public trade_Item m_produceType = new trade_Item(0, 0, 0, 0, 0, 0, 0);

	public boolean m_GetEvent = false;
	public int m_Select_index = -1;

	// 젤하우스 변수 지정
	long t_eventTime = 0;
	int t_getEventper = 0;
	boolean t_harvestStart = false;
	int t_harPer = 0;
	int t_progressbar = 0;

	private long t_gettime;
	int t_harprogper = 0;
	long t_hartime;
	boolean setAddEffect = false;
	public int m_HouseType;

	int itemv[] = new int[14];
	float itemg[] = new float[14];
	float itemAngle[] = new float[14];

	public void drawProComplete(UG_IMG m_item, UG_IMG comp_wait, UG_IMG tra_harvesBar, UG_IMG tra_harvesProgress, UG_IMG tra_itemIcon, UG_IMG tra_percent, UG_IMG number, long currenttime) {
		int _harnum = 0;
		// Picks the icon frame for m_item. House types 12 to 24 are told apart by m_HouseType -
		// 12, and most add m_Select_index. For example, type 16 with index 2 gives frame 11. Types
		// 6 to 11 share one frame, and types below 6 share another. Any other type keeps frame 0.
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

		int fixx = 0;
		int fixy = 0;
		// Draw offsets depend on the house footprint from Status.houseIF. Sizes not listed here
		// keep an offset of 0, 0.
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

		if (t_harvestStart == false) {
			t_harprogper = 0;
			int t_num = 0;
			// t_num alternates between 0 and 1 every 200 ms. It is added twice to y, so the bubble
			// bobs by 0 or 2 px.
			t_num = (int) ((currenttime) / 200) % 2;
			if (t_num < 0)
				t_num = 3;
			UG.DrawFrameEX(comp_wait, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + fixx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_num + fixy + (t_num), 90, 104, 2, 0);

			UG.DrawFrameEX(m_item, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + fixx + 11, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_num + fixy + 10 + (t_num), 68, 68, 15, _harnum);

			// A tap is taken only when no house is selected, no other house is pending and no
			// popup is open. UT.KeyInit then consumes the touch.
			if (Status.SelectHousenum == -1 && Game.t_House == null && !Status.m_blackPopUp && !Status.m_MenuPopUp && UT.TOUCH_Release(Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + fixx, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_num + fixy, 68, 74)) {
				US.playSound(20);
				t_harvestStart = true;
				t_harPer = 0;
				t_harprogper = 0;
				t_hartime = currenttime;
				setAddEffect = true;
				UT.KeyInit();
			}
		} else// 수확시작
		{
			int t_alpha = 255;

			// Progress advances at most one step per frame, and only when more than 15 ms have
			// passed since the last step. The speed therefore depends on the frame rate.
			if (t_hartime + 15 < currenttime) {
				t_harPer++;
				t_harprogper += 3;
				t_hartime = currenttime;
				t_progressbar = 0;
			}

			if (t_harprogper > 100)
				t_harprogper = 100;

			// After the bar fills, alpha steps down from 255 to 40 over steps 35 to 49.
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
			// The clip width is t_harprogper scaled by UT.PERCENT against the 133 px bar.
			UG.DrawSetClip(tra_harvesProgress, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_fixx + 18, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_fixy + 34, 0, 0, UT.PERCENT(0, 133, t_harprogper), 16);

			UG.SetColor(160, 74, 19);
			UGPLUS.DrawNumByCenterWithRight(number, 10, 12, 10, Status.m_tile[m_PosiTile.x][m_PosiTile.y].x + 22 + t_fixx + 94, Status.m_tile[m_PosiTile.x][m_PosiTile.y].y + t_fixy + 49, t_harprogper, tra_percent, 0, 0);
			UG.SetColorDefault();

			// Restores full opacity so later draws are not faded.
			UG.SetAlpha(255.0f);

			// Completion needs 53 steps. The bar is already full after 34 steps (34 × 3 = 102,
			// capped to 100), and the fade starts at step 35.
			if (t_harPer >= 53) {
				m_GetEvent = true;
				t_eventTime = currenttime;
				t_getEventper = 15;
				t_gettime = System.currentTimeMillis();

				// Each of the 14 burst items gets an angle of 50 to 89, a speed of 30 to 49 and a
				// gravity from 9.5 up to, but not including, 11.5.
				for (int i = 0; i < itemAngle.length; i++) {
					int tangle = (int) (((Math.random() * 1000.0) % 40.0));
					itemAngle[i] = 50 + tangle;
					int t_v = (int) (((Math.random() * 1000.0) % 20.0));
					itemv[i] = 30 + t_v;
					float t_g = (float) (((Math.random() * 1000.0) % 2.0));

					itemg[i] = 9.5f + t_g;
					Log.e("itemg", "itemg [i] " + itemg[i]);
				}

				// Nothing in this method sets t_harvestStart back to false, so this block runs on
				// every frame after completion. setAddEffect is cleared below, so the reward is
				// added only once per tap.
				if (setAddEffect) {
					// Gold types, below 6, match none of the branches in the following chain. So
					// they get only this reward.
					if (m_HouseType < 6) {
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
						Status.m_Tree += ItemList[0][m_Select_index].getItem;
						Status.addtreeeffect(ItemList[0][m_Select_index].getItem);

						if ((Status.Mission[56].State == 1 || Status.Mission[56].State == 2 || Status.Mission[56].State == 5)) {
							mission.CheckClear(43);
						}

					} else if (m_HouseType - 12 == 1)// 채소수확
					{
						Status.m_item[m_Select_index] += ItemList[1][m_Select_index].getItem;

						// Counts only when the chosen item equals the mission's mugenclearnum % 9.
						if ((m_Select_index == Status.Mission[33].mugenclearnum % 9 && (Status.Mission[33].State == 1 || Status.Mission[33].State == 2 || Status.Mission[33].State == 5))) {
							mission.CheckClear(21);
						}
						Status.addBag(m_Select_index);
					} else if (m_HouseType - 12 == 2)// 과일수확
					{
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
						Status.m_item[9 + m_Select_index] += ItemList[4][m_Select_index].getItem;

						if ((Status.Mission[55].State == 1 || Status.Mission[55].State == 2 || Status.Mission[55].State == 5) && Status.Mission[55].mugenclearnum % 9 == m_Select_index) {
							mission.CheckClear(42);
						}
						Status.addBag(9 + m_Select_index);
					} else if (m_HouseType - 12 == 5)// 에너지
					{
						Status.m_item[36 + m_Select_index] += ItemList[5][m_Select_index].getItem;
						if (m_Select_index == 0 && (Status.Mission[43].State == 1 || Status.Mission[43].State == 2 || Status.Mission[43].State == 5)) {
							mission.CheckClear(30);
						}
						Status.addBag(36 + m_Select_index);
					} else if (m_HouseType - 12 == 6)// 알루미늄
					{
						Status.m_item[18] += ItemList[6][m_Select_index].getItem;
						Status.addBag(18);
					} else if (m_HouseType - 12 == 7)// 아연
					{
						Status.m_item[19] += ItemList[7][m_Select_index].getItem;
						Status.addBag(19);
					} else if (m_HouseType - 12 == 8)// 에너지 볼트
					{
						// This type reads ItemList[12] at m_Select_index - 8, so the index must be
						// at least 8. It writes to the same m_item range, 36 + index, as type 17.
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

						// The mission target here cycles over 4 items, using mugenclearnum % 4.
						if (m_Select_index == Status.Mission[52].mugenclearnum % 4 && (Status.Mission[52].State == 1 || Status.Mission[52].State == 2 || Status.Mission[52].State == 5)) {
							mission.CheckClear(39);
						}

						Status.m_item[23 + m_Select_index] += ItemList[11][m_Select_index].getItem;
						Status.addBag(23 + m_Select_index);
					}
					setAddEffect = false;
				}
			}
		}


	}
}
