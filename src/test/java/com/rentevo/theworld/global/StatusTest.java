/*
 * Calls Status's static methods directly, without Play, and checks the new-player and loaded
 * states, the drawing order of houses, the tile grid, the bag, shop prices, star prices for
 * waiting time and the mission chain. setUp gives UG.gContext the Robolectric application and
 * calls SetMission before each test. setStatus(ctx, false) then starts a new player and
 * setStatus(ctx, true) reads back what the Usave classes wrote, so each test begins from one of
 * these two states.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalvivel.game.engine.UG;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		// MainGame.onSurfaceCreated sets it through UG.Init
		UG.gContext = ctx;
		Status.SetMission(ctx);
	}

	@Test
	public void setStatusFalseStartsANewPlayerAndTrueLoadsTheSavedFiles() {
		Status.setStatus(ctx, true);
		Status.Mission[5].State = 3;
		UsaveMission.save(ctx, 0);
		Status.addBag(7, 4);
		UsaveBag.save(ctx);
		Status.m_myCard = new Card[] { new Card(2, 1, "card", 20, 22, 19, 2, 0L) };
		UsaveCard.save(ctx);
		Status.m_battleStages[3][1] = 2;
		Status.battleAreaClear[1] = true;
		UsaveBattle.save(ctx);
		Status.m_port[2].state = 4;
		UsaveTrade.save(ctx);
		// After loading, houseIF[7].cash is 2, the second number of this list, against 15 for a
		// new player.
		UsaveShop.save(ctx, 2, "1,2,3,4,5,6");

		Status.SetMission(ctx);
		// false ignores the files just written, so every field checked below has its new-player
		// value.
		Status.setStatus(ctx, false);
		assertFalse(Status.save);
		assertEquals(0, Status.Mission[5].State);
		assertEquals(0, Status.m_item[7]);
		assertEquals(0, Status.m_myCard.length);
		assertEquals(0, Status.m_battleStages[3][1]);
		assertEquals(0, Status.m_port[2].state);
		assertEquals(15, Status.houseIF[7].cash);

		Status.setStatus(ctx, true);
		assertTrue(Status.save);
		assertEquals(3, Status.Mission[5].State);
		// The bag save kept item 7 in one slot and its count of 4.
		assertArrayEquals(new int[] { 7 }, Status.m_bag);
		assertEquals(4, Status.m_item[7]);
		assertEquals(22, Status.m_myCard[0].attack);
		assertEquals(2, Status.m_battleStages[3][1]);
		assertTrue(Status.battleAreaClear[1]);
		assertEquals(4, Status.m_port[2].state);
		assertEquals(2, Status.houseIF[7].cash);
	}

	@Test
	public void addHouseKeepsTheHouseItselfAndDrawsFromTheTopDown() {
		Status.setStatus(ctx, false);
		House low = new House(0, new Point(5, 5), 0L);
		House top = new House(0, new Point(0, 0), 0L);
		// one tile row below low's anchor, but decorations are drawn 31 pixels higher
		House decoration = new House(25, new Point(5, 6), 0L);
		// AddHouse rebuilds t_SortHouse, whose x is an index into m_house, in top-down drawing
		// order, so the decoration sorts before low even though its anchor is a row lower.
		Status.AddHouse(low);
		Status.AddHouse(top);
		Status.AddHouse(decoration);

		assertEquals(3, Status.t_SortHouse.length);
		// assertSame proves m_house holds the very object passed in.
		assertSame(top, Status.m_house[Status.t_SortHouse[0].x]);
		assertSame(decoration, Status.m_house[Status.t_SortHouse[1].x]);
		assertSame(low, Status.m_house[Status.t_SortHouse[2].x]);
	}

	@Test
	public void setTileLaysAnIsometricGridThatHousesMark() {
		Status.setStatus(ctx, false);
		Status.m_tileW = 12;
		Status.m_tileH = 10;
		// One step in i moves a tile 22 right and 13 down on screen, one step in j moves it 22
		// left and 13 down, which lays the grid out as a diamond.
		Status.SetTile();
		assertEquals(12, Status.m_tile.length);
		assertEquals(10, Status.m_tile[11].length);
		assertEquals(22, Status.m_tile[4][3].x - Status.m_tile[3][3].x);
		assertEquals(13, Status.m_tile[4][3].y - Status.m_tile[3][3].y);
		assertEquals(-22, Status.m_tile[3][4].x - Status.m_tile[3][3].x);
		assertEquals(13, Status.m_tile[3][4].y - Status.m_tile[3][3].y);

		// ATMethod's tile test finds a tap in the middle of a tile on that tile only
		Point middle = new Point(Status.m_tile[3][3].x + 20, Status.m_tile[3][3].y + 13);
		assertTrue(hits(new Point(3, 3), middle));
		assertFalse(hits(new Point(4, 3), middle));
		assertFalse(hits(new Point(3, 4), middle));

		// type 18 stands on 4 x 5 tiles
		new House(18, new Point(2, 3), 0L).setBuild();
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 10; j++) {
				// under covers i 2 to 5 and j 3 to 7, the 4 x 5 footprint from anchor (2, 3);
				// setBuild must clear BuildPoss there and nowhere else.
				boolean under = i >= 2 && i < 6 && j >= 3 && j < 8;
				assertEquals(i + "," + j, !under, Status.m_tile[i][j].BuildPoss);
			}
		}
	}

	private static boolean hits(Point tile, Point touch) {
		// A hit if either call, with last argument 0 or 1, answers true.
		return ATMethod.TouchCheckT(tile, touch, 25, 0) || ATMethod.TouchCheckT(tile, touch, 25, 1);
	}

	@Test
	public void everyTypeBuiltOverTimeHasABuildingSiteOfItsFootprint() {
		Status.setStatus(ctx, false);
		for (int type = 0; type < 25; type++) {
			if (type == 13 || type == 16)
				continue;
			// getBuildindexInfo maps a type to its row of m_buildmode, whose first two numbers
			// must equal the type's housesizex and housesizey.
			int[] site = Status.m_buildmode[Status.getBuildindexInfo(type)];
			assertEquals("type " + type, Status.houseIF[type].housesizex, site[0]);
			assertEquals("type " + type, Status.houseIF[type].housesizey, site[1]);
		}
	}

	@Test
	public void bagHoldsEachItemOnceAndDeletesBySlot() {
		Status.setStatus(ctx, false);
		// a harvest counts the item itself, then puts it in the bag
		Status.m_item[40] += 3;
		// A second add of 40 takes no new slot and leaves its count at the 3 set above, while
		// addBag(12, 2) brings a new item from 0 to 2.
		Status.addBag(40);
		Status.addBag(40);
		Status.addBag(12, 2);
		Status.addBag(5, 1);
		assertArrayEquals(new int[] { 40, 12, 5 }, Status.m_bag);
		assertEquals(3, Status.m_item[40]);
		assertEquals(2, Status.m_item[12]);

		// deleteBag takes a slot, not an item: slot 1 holds 12, so 40 and 5 remain with no gap.
		Status.deleteBag(1);
		assertArrayEquals(new int[] { 40, 5 }, Status.m_bag);
	}

	@Test
	public void shopSaveAppliesTheReplyAndOnNoTheKeptOne() {
		Status.setStatus(ctx, true);
		// Seven groups joined by &: a first number, then price lists numbered 1 to 60, so each
		// assert shows which position landed where.
		Status.ShopSave("9&1,2,3,4,5,6&7,8,9,10,11,12&13,14,15,16,17,18,19,20,21,22,23,24,25"
				+ "&26,27,28,29,30,31,32,33,34,35,36&37,38,39,40,41,42,43,44,45,46,47,48"
				+ "&49,50,51,52&53,54,55,56,57,58,59,60");
		assertShopPrices();

		Status.setStatus(ctx, false);
		// With the reply NO, ShopSave applies the prices saved from the earlier reply, even after
		// setStatus(false).
		Status.ShopSave("NO");
		assertShopPrices();
	}

	private static void assertShopPrices() {
		// Each price equals its position in the reply: houses 0 to 35 take 1 to 36 in order, the
		// twelve tileExpand rows take 37 to 48, ports 1 to 4 take 49 to 52 and ships 0 to 7 take
		// 53 to 60.
		assertEquals(1, Status.houseIF[0].gold);
		assertEquals(6, Status.houseIF[5].cash);
		assertEquals(12, Status.houseIF[11].cash);
		assertEquals(25, Status.houseIF[24].gold);
		assertEquals(36, Status.houseIF[35].cash);
		assertEquals(37, Status.tileExpand[0][3]);
		assertEquals(48, Status.tileExpand[11][2]);
		assertEquals(49, Status.m_port[1].gold);
		assertEquals(52, Status.m_port[4].buildCash);
		assertEquals(60, Status.m_ShipList[7].cash);
	}

	@Test
	public void getCashChargesAStarPerStartedTenMinutes() {
		// Rounds up to whole started 600000 ms blocks: 1 and 600000 cost 1, 600001 costs 2, and
		// zero or negative times cost nothing.
		assertEquals(0, Status.getCash(-5));
		assertEquals(0, Status.getCash(0));
		assertEquals(1, Status.getCash(1));
		assertEquals(1, Status.getCash(600000));
		assertEquals(2, Status.getCash(600001));
	}

	@Test
	public void everyMissionOpensAndCanBeClaimed() {
		Status.setStatus(ctx, false);
		assertEquals(61, Status.Mission.length);
		// what House does at the first build and at the first gold harvest
		assertEquals(0, Status.Mission[1].State);
		assertEquals(0, Status.Mission[11].State);
		Status.Mission[1].State = 1;
		Status.Mission[11].State = 1;

		boolean[] claimed = new boolean[61];
		// Up to 61 rounds, one per mission, so even a chain where each claim opens only the next
		// mission gets through; a mission still at 0 waits for a later round.
		for (int round = 0; round < 61; round++) {
			for (int i = 0; i < 61; i++) {
				mission m = Status.Mission[i];
				if (claimed[i] || m.State == 0 || m.State == 4)
					continue;
				// Up to 1000 calls for conditions that need many events; 3 means cleared and 4
				// claimed.
				for (int n = 0; n < 1000 && m.State != 3; n++)
					mission.CheckClear(m.clearCondition);
				assertEquals("mission " + i, 3, m.State);
				// as the mission window claims it
				if (!m.mugen)
					m.State = 4;
				m.MissionClear(i);
				claimed[i] = true;
			}
		}
		for (int i = 0; i < 61; i++)
			assertTrue("mission " + i, claimed[i]);
	}
}
