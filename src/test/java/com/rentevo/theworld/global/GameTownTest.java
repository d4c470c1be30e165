/*
 * Drives the town through Play as MainGame and Game would on a device, and checks Status's static
 * town state, the database tables and the drawn frame list. Build and production times in
 * Status.houseIF and House.ItemList are in minutes, so tests jump the clock with skip by the time
 * times 60000 plus a second, then wait for the effects to play. Reload checks clear a field first
 * and then call the tables' Load, proving the value came from storage rather than memory. build
 * and openProduction place houses through the catalogue; tapHouse and covers read back what is
 * drawn.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The town as MainGame drives Game: building, producing, editing, and what can't be afforded. */
@RunWith(RobolectricTestRunner.class)
public class GameTownTest {
	Play p = new Play();

	@Before
	public void start() {
		p.start(0);
		p.newPlayer("mayor");
	}

	@After
	public void stop() {
		p.stop();
	}

	/** A gold house (type 0) from the catalogue, confirmed where the catalogue put it. */
	void build() {
		p.tapOn("menu_cate", 0);
		p.tapOn("house_01_2x2", -1);
		p.waitMs(500);
		// Frame 2 of edit_ok confirms the house where the catalogue placed it.
		p.tapOn("edit_ok", 2);
	}

	/** The middle of the house's diamond: the lower half of its frame. */
	void tapHouse() {
		tapHouse("house_01_2x2");
	}

	void tapHouse(String drawable) {
		// where returns x, y, width and height; the tap goes to the horizontal centre and three
		// quarters down, such as 140,230 for a frame at 100,200 sized 80 by 40. The one-second
		// wait lets the popup open.
		int[] r = p.where(drawable, -1);
		p.tap(r[0] + r[2] / 2, r[1] + r[3] * 3 / 4);
		p.waitMs(1000);
	}

	@Test
	public void aHouseFromTheCatalogueIsPaidSavedAndDrawn() {
		int gold = Status.m_Gold;
		build();
		// The house costs houseIF[0].gold and is drawn as a construction site until built.
		assertEquals(gold - Status.houseIF[0].gold, Status.m_Gold);
		assertEquals(1, Status.m_house.length);
		assertTrue(p.shows("house_build_5x5"));
		// Gold is cleared as well as the houses, so the reload must restore both from their
		// tables.
		Status.m_house = null;
		Status.m_Gold = 0;
		HOUSETABLE.CreateDB.Load();
		MYTABLE.CreateDB.Load();
		assertEquals(1, Status.m_house.length);
		assertEquals(0, Status.m_house[0].m_HouseType);
		assertEquals(gold - Status.houseIF[0].gold, Status.m_Gold);
	}

	@Test
	public void aFinishedProductionIsCollectedIntoGoldAndSaved() {
		build();
		p.skip(Status.houseIF[0].time * 60000 + 1000);
		p.waitMs(2000); // the build effect, then production starts
		int gold = Status.m_Gold;
		// Production starts only after the build effect, so gold is read here, after the build has
		// already been paid for.
		p.skip(Status.houseIF[0].army_time * 60000 + 1000);
		assertTrue(Status.m_house[0].m_ProComplete);
		p.tapOn("trade_comp_wait", 0);
		p.waitMs(5000);
		assertEquals(gold + Status.houseIF[0].army_plus, Status.m_Gold);
		// The collected gold must be saved, not only added in memory.
		Status.m_Gold = 0;
		MYTABLE.CreateDB.Load();
		assertEquals(gold + Status.houseIF[0].army_plus, Status.m_Gold);
	}

	/** Production rows the list shows covered, as above the player's level. */
	int covers() {
		// Counts drawn frames starting with "m_contents_close " followed by a space, one for each
		// covered row.
		int n = 0;
		for (String line : p.screen())
			if (line.startsWith("m_contents_close "))
				n++;
		return n;
	}

	@Test
	public void harvestExpRaisesTheLevelWhichIsSavedAndUncoversTheRowsItNeeded() {
		p.tapOn("menu_cate", 0);
		// Two taps on the page button reach the catalogue's third page.
		p.tapOn("build_down", 1);
		p.tapOn("build_down", 1);
		p.tapOn("house_trade", 0); // type 12, the lumber yard: rows of ItemList[0], levels 0, 5, 10, 15
		p.waitMs(500);
		p.tapOn("edit_ok", 2);
		p.skip(Status.houseIF[12].time * 60000 + 1000);
		p.waitMs(2000);
		tapHouse("house_trade");
		// At level 1, the rows needing levels 5, 10 and 15 are covered.
		assertEquals(3, covers());
		p.tap(664, 124); // the first row
		p.skip(House.ItemList[0][0].time * 60000 + 1000);
		// Adding the harvest's exp brings the total to exactly 4 times EXP_PER_LEVEL, which the
		// test expects to be level 5.
		int exp = 4 * Status.EXP_PER_LEVEL - House.ItemList[0][0].exp; // one harvest short of level 5
		Status.m_Exp = exp;
		p.tapOn("trade_comp_wait", 0);
		// Runs up to 200 frames, stopping as soon as the level changes, rather than waiting a
		// fixed time.
		for (int i = 0; i < 200 && Status.m_Level == 1; i++)
			p.frame();
		assertEquals(exp + House.ItemList[0][0].exp, Status.m_Exp);
		assertEquals(5, Status.m_Level);
		assertTrue(p.shows("m_levelup"));
		// Level is reset before the load to prove level 5 was saved.
		Status.m_Level = 1;
		MYTABLE.CreateDB.Load();
		assertEquals(5, Status.m_Level);
		p.waitMs(2000);
		assertFalse(p.shows("m_levelup"));
		tapHouse("house_trade");
		// Only the level 5 row is uncovered, leaving two.
		assertEquals(2, covers());
	}

	@Test
	public void editModeMovesAndRemovesAHouse() {
		build();
		p.skip(Status.houseIF[0].time * 60000 + 1000);
		p.waitMs(2000);
		// Frame 1 of menu_cate enters edit mode before the house is tapped.
		p.tapOn("menu_cate", 1);
		tapHouse();
		p.tapOn("edit_move", 1);
		int[] r = p.where("house_01_2x2", -1);
		int x = r[0] + r[2] / 2, y = r[1] + r[3] * 3 / 4;
		Point before = new Point(Status.m_house[0].m_PosiTile);
		// Dragging 100 by 50 pixels moves the house; the old tile must become buildable again and
		// the new one taken.
		p.drag(x, y, x + 100, y + 50);
		p.tapOn("edit_ok", 2);
		Point after = Status.m_house[0].m_PosiTile;
		assertFalse(before.x == after.x && before.y == after.y);
		assertTrue(Status.m_tile[before.x][before.y].BuildPoss);
		assertFalse(Status.m_tile[after.x][after.y].BuildPoss);
		// The sorted house table still holds a single row, so a move does not add one.
		Cursor sorted = DbOpenHelper.mDB.query(HOUSETABLE.CreateDB._SORTHOUSETABLENAME, null, null, null, null, null, null);
		assertEquals(1, sorted.getCount());
		sorted.close();

		tapHouse();
		// Frame 2 of edit_move asks to remove the house; yes removes it and frees its tile, and
		// the reload finds no house.
		p.tapOn("edit_move", 2);
		assertTrue(p.shows("small_window"));
		p.tapOn("smallpopup_notice_yesnobt", 0);
		assertEquals(0, Status.m_house.length);
		assertTrue(Status.m_tile[after.x][after.y].BuildPoss);
		Status.m_house = null;
		HOUSETABLE.CreateDB.Load();
		assertNull(Status.m_house);
	}

	@Test
	public void aHouseThePlayerCannotAffordOpensTheNotEnoughPopup() {
		// With 10 gold, picking the house starts no placement and opens the shortfall popup;
		// confirming clears both the message and the dark overlay.
		Status.m_Gold = 10;
		p.tapOn("menu_cate", 0);
		p.tapOn("house_01_2x2", -1);
		assertNull(Game.t_House);
		assertTrue(Status.m_lackMessage);
		assertTrue(p.shows("smallpopup_notice_kakuninbt"));
		p.tapOn("smallpopup_notice_kakuninbt", 0);
		assertFalse(Status.m_lackMessage);
		assertFalse(Status.m_blackPopUp);
		assertFalse(p.shows("smallpopup_notice_kakuninbt"));
	}

	/**
	 * A house of the catalogue's third page (types 12 to 17, slot k), built, finished and tapped,
	 * so its production popup slides in.
	 */
	House openProduction(int k, String drawable, int frame) {
		// Enough gold for any house, so the build never stops at the shortfall popup.
		Status.m_Gold = 100000;
		p.tapOn("menu_cate", 0);
		// Two taps on the page button reach the third page, as in the level test.
		p.tap(670, 390);
		p.tap(670, 390);
		// Three slots per row 180 pixels apart and rows 130 apart: slot 5 is at 575,300, slot 0 at
		// 215,170.
		p.tap(215 + k % 3 * 180, 170 + k / 3 * 130);
		p.waitMs(500);
		p.tapOn("edit_ok", 2);
		p.skip(Status.houseIF[12 + k].time * 60000 + 1000);
		p.waitMs(2000);
		int[] r = p.where(drawable, frame);
		p.tap(r[0] + r[2] / 2, r[1] + r[3] * 3 / 4);
		p.waitMs(1000);
		// The new player has only this house, so it is always index 0.
		return Status.m_house[0];
	}

	@Test
	public void backOnAProductionPopupClosesItAndGivesBackTheIngredients() {
		House h = openProduction(5, "house_13_5x5", 1);
		p.tap(696, 221); // recipe 1 (items 1, 1, 9)
		p.tapOn("reci_bt", -1);
		// Two of item 1 go into the bag, one is used, and back must return it so the bag holds two
		// again.
		Status.addBag(1, 2);
		p.tapOn("trade_materi_select_make_bt", -1);
		p.waitMs(1000);
		p.tapOn("bag_itemwindow", 0); // item 1 goes in
		assertEquals(1, Status.m_item[1]);
		p.back();
		p.waitMs(1000);
		// Back closes the production popup without leaving the town or opening another window.
		assertFalse(h.m_DrawPopup);
		assertFalse(Status.m_End);
		assertFalse(p.shows("small_window"));
		assertEquals(2, Status.m_item[1]);
	}

	@Test
	public void aRecipeIsSoldForHalfItsRowsGold() {
		openProduction(5, "house_13_5x5", 1);
		// Gold is set to exactly half the row's gold, so the recipe's charge leaves exactly 0.
		Status.m_Gold = House.ItemList[5][1].gold / 2;
		p.tap(696, 221); // recipe 1
		p.tapOn("reci_bt", -1);
		assertEquals(0, Status.m_Gold);
	}

	@Test
	public void theIdleMarkerIsNotDrawnUnderTheDoneBubble() {
		House h = openProduction(0, "house_trade", 0);
		p.tap(664, 124); // the first product
		p.skip(House.ItemList[0][0].time * 60000 + 1000);
		assertTrue(h.m_ProComplete);
		// Once production is done, frame 0 of trade_comp_wait is drawn and frame 1 is not.
		assertNotNull(p.where("trade_comp_wait", 0));
		assertNull(p.where("trade_comp_wait", 1));
	}

	/** The bag draws a harvested fruit (item 27) with the icon of its harvest marker. */
	@Test
	public void aHarvestedFruitShowsInTheBagWithItsMarkersIcon() {
		openProduction(2, "house_13_5x5", 0); // type 14, the fruit farm
		// The tree count is set to what the first fruit row needs, so it can be produced.
		Status.m_Tree = House.ItemList[2][0].tree;
		p.tap(664, 124); // the first fruit
		p.skip(House.ItemList[2][0].time * 60000 + 1000);
		p.tapOn("m_item6868", 30); // the marker
		p.waitMs(5000);
		// Item 27 receives the row's getItem amount.
		assertEquals(House.ItemList[2][0].getItem, Status.m_item[27]);
		p.tapOn("item_icon", -1);
		assertArrayEquals(new int[] { 136, 116, 68, 68 }, p.where("m_item6868", 30)); // the first bag cell
	}

	@Test
	public void thePopulationCapOfAFinishedHouseSurvivesARestart() {
		build();
		p.skip(Status.houseIF[0].time * 60000 + 1000);
		p.waitMs(2000);
		// A finished house raises the population cap by its Popula, and the relaunch must restore
		// it.
		assertEquals(Status.houseIF[0].Popula, Status.m_MaxPopula);
		p.relaunch();
		assertEquals(Status.houseIF[0].Popula, Status.m_MaxPopula);
	}
}
