/*
 * Drives the town screen through Play's taps and checks what the shop's goods, the bag's equipment
 * raising and the map expansion change in Status, on the test server and in the saved game. Each
 * test builds its game with town, and the After method stops it, so no game carries over into the
 * next test. relaunch restarts from the saved files, so asserts after it check what was saved
 * rather than the live fields.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The shop, the bag with the equipment, and the land expansion, from the town's HUD. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreenTest {
	Play p = new Play();

	@After
	public void stop() {
		p.stop();
	}

	/** A new player in the town: 1000 gold and the server's 100 stars. */
	void town(int cashLogPort) {
		p.start(cashLogPort);
		p.newPlayer("shopper");
	}


	/**
	 * Taps a good at (x, y), then the confirmation's yes button at (327, 311); the expansion test
	 * reuses that same yes tap for its own dialog.
	 */
	void buy(int x, int y) {
		p.tap(x, y); // the good
		p.tap(327, 311); // yes
	}

	@Test
	public void starPurchaseAddsWhatItNamesAndIsRefusedWithoutStars() {
		town(0);
		p.tapOn("menu_shop", -1);
		buy(575, 170); // 10000 gold for 100 stars
		assertEquals(11000, Status.m_Gold);
		assertEquals(0, Status.m_Money);
		// A buy the stars can't cover sets m_lackMessage with m_lackselector 4, opens small_window
		// and leaves the gold as it was.
		buy(215, 170); // 1000 gold for 10 stars: none left
		assertTrue(Status.m_lackMessage);
		assertEquals(4, Status.m_lackselector);
		assertTrue(p.shows("small_window"));
		assertEquals(11000, Status.m_Gold);
		p.tap(400, 311); // ok
		// relaunch reloads the saved game, so 11000 proves the gold bought with stars was saved.
		p.relaunch();
		assertEquals(11000, Status.m_Gold);
		assertEquals(0, Status.m_Money); // the server's count
	}

	@Test
	public void starPackStaysUnpaidUntilTheTestPaysItThenIsLogged() {
		town(10111);
		p.tapOn("menu_shop", -1);
		p.tapOn("build_down", 1);
		p.tapOn("build_down", 1); // goods 12-17: the 20-star pack is the fourth
		buy(215, 300);
		assertEquals(100, Status.m_Money);
		assertTrue(p.messages().contains("toast: " + p.activity.getString(R.string.shop_unpaid)));
		assertTrue(p.server.cashLogBuys.isEmpty());
		// setPaid marks star20 for one purchase only, since IabHelper.purchase removes the mark,
		// so a further buy would be refused again.
		IabHelper.setPaid("star20");
		buy(215, 300);
		assertEquals(120, Status.m_Money);
		assertEquals(Collections.singletonList("star20 2000"), p.server.cashLogBuys);
	}

	@Test
	public void bagShowsItsItemsAndRaisingEquipmentRaisesItsBonus() {
		town(0);
		Status.addBag(3, 5); // as a harvest leaves it
		Status.m_kyokaStone = 1;
		p.tapOn("item_icon", -1);
		assertNotNull(p.where("m_item6868", Status.itemstatus[3][2]));
		Status.m_myCard = new Card[] { new Card(0, 0, "deployed", 4, 4, 4, 1, true, 0L) };
		// Read before the raise, so the assert below measures exactly one level's gain for card 0.
		int bonus = Status.calAbil(Status.equipment[0], 0);
		p.tapOn("item_kyuka_button", 0); // attack: 1 stone and 500 gold
		assertEquals(bonus + 1, Status.calAbil(Status.equipment[0], 0));
		// getCinfo.jsp must answer the three totals joined by $, so a raise also updates what the
		// server keeps for UIDX 1.
		int[] t = UsaveCard.totals(); // what the others fight
		assertEquals(t[0] + "$" + t[1] + "$" + t[2], Play.post(Play.TWN + "getCinfo.jsp", "UIDX=1").get(0));
		assertEquals(0, Status.m_kyokaStone);
		// 1000 gold minus the 500 the raise cost.
		assertEquals(500, Status.m_Gold);
		p.tapOn("item_kyuka_button", 0); // the next level needs 2 stones
		assertTrue(Status.m_lackMessage);
		assertEquals(2, Status.m_lackselector);
		assertEquals(1, Status.equipment[0]);
	}

	@Test
	public void expansionGrowsTheMapAndKeepsTheHouses() {
		town(0);
		p.tapOn("menu_cate", 0);
		p.tap(215, 170); // the first house type, 100 gold
		p.waitMs(500); // the camera goes to it
		p.tapOn("edit_ok", 2); // the right-hand button places it
		// The placed house's tile, kept to check that the expansion leaves it taken.
		Point at = Status.m_house[0].m_PosiTile;
		p.tapOn("build_extend", -1);
		p.tap(327, 311); // 22 x 22 for 1000 gold: 900 left
		assertTrue(Status.m_lackMessage);
		assertEquals(20, Status.m_tile.length);
		p.tap(400, 311); // ok
		// Topped up to exactly the 1000 price, so the second yes succeeds and spends it all.
		Status.m_Gold = 1000;
		p.tap(327, 311);
		assertEquals(22, Status.m_tile.length);
		assertEquals(22, Status.m_tile[0].length);
		assertFalse(Status.m_tile[at.x][at.y].BuildPoss);
		assertTrue(Status.m_tile[21][21].BuildPoss);
		p.tapOn("build_extend", -1);
		// Past 22 x 22 the price is in stars: 100 - 10 leaves 90.
		p.tap(327, 311); // the next step is sold for 10 stars
		assertEquals(24, Status.m_tile.length);
		assertEquals(90, Status.m_Money);
		p.relaunch();
		assertEquals(24, Status.m_tile.length);
		// The reloaded house is looked for 4 tiles on in x and y from at, the same 4 the map grew
		// from 20 to 24.
		assertFalse(Status.m_tile[at.x + 4][at.y + 4].BuildPoss);
	}
}
