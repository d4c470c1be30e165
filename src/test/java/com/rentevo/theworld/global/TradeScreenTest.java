/*
 * Plays the trade screen through Play: it builds the first port, buys ship 1, loads bag items as
 * cargo and sails the first route, moving time forward with skip instead of waiting. Each test
 * starts from a new player already on the trade screen, so gold begins at 1000 and readyShip's
 * ship leaves 500. Port state is 1 while building, 2 once built with no ship and 4 with a ship
 * ready, and Game.portButton picks the port button from it.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ports, ships, cargo, voyages and pirates on the trade screen, through the start's driver. */
@RunWith(RobolectricTestRunner.class)
public class TradeScreenTest {
	/**
	 * Milliseconds, the unit skip takes.
	 */
	static final long MINUTE = 60000;
	Play p = new Play();

	@Before
	public void start() {
		p.start(0);
		p.newPlayer("trader");
		p.tapOn("menu_wheelicon", -1);
	}

	@After
	public void stop() {
		p.stop();
	}

	/** The first port built (free, 5 minutes), ship 1 bought (500 gold, 5 minutes) and built. */
	Ship readyShip() {
		p.tapOn("trade_minato_button", Game.PB_BUILD);
		// A second past the 5 minutes, so the build is done; 4 minutes alone still leave state 1.
		p.skip(5 * MINUTE + 1000);
		p.tapOn("trade_minato_button", Game.PB_SHIP);
		p.tapOn("menu_ship01", -1);
		p.skip(5 * MINUTE + 1000);
		return Status.m_port[0].portShip;
	}

	/** Items put straight into the bag, as a harvest puts them, then loaded onto the ship. */
	void loadCargo(int item, int count) {
		Status.addBag(item, count);
		p.tapOn("trade_minato_button", Game.PB_LOAD);
		// Index 1 loads as much as fits, and index 0 sends all the cargo back to the bag.
		p.tapOn("trade_setting_rl", 1);
	}

	void sailFirstRoute() {
		p.tapOn("trade_minato_button", Game.PB_SAIL);
		p.tapOn("trade_trade_course1", -1);
	}

	@Test
	public void portBuildsToCompletionOverTime() {
		assertEquals(25, US.PlayBackSoundIndex);
		p.tapOn("trade_minato_button", Game.PB_BUILD);
		assertEquals(1, Status.m_port[0].state);
		p.skip(4 * MINUTE);
		assertEquals(1, Status.m_port[0].state);
		p.skip(MINUTE + 1000);
		assertEquals(2, Status.m_port[0].state);
		assertTrue(p.shows("trade_minato_button"));
		assertEquals(Game.PB_SHIP, Game.portButton(Status.m_port[0]));
	}

	@Test
	public void shipIsBoughtAndLoadedWithinItsWeight() {
		Ship s = readyShip();
		assertEquals(500, Status.m_Gold);
		assertEquals(4, Status.m_port[0].state);
		// 60 units at 2 would weigh 120, so 50 go aboard for 100 and 10 stay in the bag.
		loadCargo(0, 60); // House.ItemList[1][0] weighs 2 a unit: 50 fit in the hold of 100
		assertEquals(50, s.m_item[0]);
		assertEquals(100, s.Currentweight);
		assertEquals(10, Status.m_item[0]);
		p.tapOn("trade_setting_rl", 1); // full: refused
		assertEquals(50, s.m_item[0]);
		assertEquals(10, Status.m_item[0]);
		p.tapOn("trade_setting_rl", 0); // all back to the bag
		assertEquals(0, s.Currentweight);
		assertEquals(60, Status.m_item[0]);
	}

	@Test
	public void voyageArrivingPaysGoldAndEmptiesTheShip() {
		Ship s = readyShip();
		loadCargo(0, 10); // House.ItemList[1][0] is worth 200 gold a unit
		sailFirstRoute();
		assertTrue(s.TradeStart);
		p.skip(3 * MINUTE); // the first voyage always meets pirates halfway
		p.tapOn("trade_negobt", 1); // fight: stamina 100 against 10
		// The fight costs the pirates' strength: 100 - 10 leaves 90.
		assertEquals(90, s.CurrentStamina);
		p.skip(3 * MINUTE);
		// On arrival the cargo is sold: 500 gold plus 10 units at 200 makes 2500.
		assertEquals(2500, Status.m_Gold);
		assertEquals(0, s.m_item[0]);
		assertEquals(0, s.Currentweight);
		// After arrival forwardPort is false while TradeStart stays true; 5 more minutes end the
		// voyage with stamina back at 100.
		assertFalse(s.forwardPort);
		p.skip(5 * MINUTE);
		assertFalse(s.TradeStart);
		assertEquals(100, s.CurrentStamina);
	}

	@Test
	public void piratesArePaidOffWithStarsAndTheVoyageGoesOn() {
		Ship s = readyShip();
		// Opens loading but loads nothing, so the ship sails empty.
		p.tapOn("trade_minato_button", Game.PB_LOAD);
		sailFirstRoute();
		p.skip(3 * MINUTE);
		assertTrue(s.Piratecrash);
		assertTrue(p.shows("trade_negowindow"));
		int stars = Status.m_Money;
		p.tapOn("trade_negobt", 0);
		// Paying off costs NeedCash[0] stars, and the voyage still reaches its port.
		assertEquals(stars - Ship.NeedCash[0], Status.m_Money);
		assertFalse(p.shows("trade_negowindow"));
		p.skip(3 * MINUTE);
		assertFalse(s.forwardPort);
	}

	@Test
	public void lostFightGivenUpLosesTheCargoAndBringsTheShipHome() {
		Ship s = readyShip();
		loadCargo(0, 10);
		sailFirstRoute();
		s.CurrentStamina = 10; // worn down to the route's pirates' strength
		p.skip(3 * MINUTE);
		p.tapOn("trade_negobt", 1);
		assertTrue(p.shows("trade_continue_defeat_bt"));
		p.tapOn("trade_continue_defeat_bt", 1); // give up
		assertFalse(s.TradeStart);
		assertEquals(0, s.m_item[0]);
		assertEquals(0, s.Currentweight);
		// Gold stays at 500 because the lost cargo is never sold.
		assertEquals(500, Status.m_Gold);
	}

	@Test
	public void tradeSurvivesAReload() {
		Ship s = readyShip();
		loadCargo(0, 10);
		sailFirstRoute();
		long start = s.Tradestarttime;
		// relaunch rebuilds the ship from the saved files, so it is fetched again; weight 20 is 10
		// units at 2.
		p.relaunch();
		s = Status.m_port[0].portShip;
		assertEquals(4, Status.m_port[0].state);
		assertTrue(s.TradeStart);
		assertEquals(start, s.Tradestarttime);
		assertEquals(10, s.m_item[0]);
		assertEquals(20, s.Currentweight);
		assertTrue(s.pirateBattle[0]);
	}

	@Test
	public void shipBoughtWithStarsIsSoldBackAndThePortIsFree() {
		p.tapOn("trade_minato_button", Game.PB_BUILD);
		p.skip(5 * MINUTE + 1000);
		int stars = Status.m_Money;
		p.tapOn("trade_minato_button", Game.PB_SHIP);
		p.tapOn("menu_ship02", -1); // 5 stars
		// Ship 2 takes 10 minutes to build, and its 5 stars are gone once it is done.
		p.skip(10 * MINUTE + 1000);
		assertEquals(stars - 5, Status.m_Money);
		p.tapOn("trade_minato_button", Game.PB_LOAD);
		// Selling a ship bought with stars refunds them through the server, whose getCoin for UIDX
		// 1 then matches, and leaves the port at state 2 with no ship, even after a relaunch.
		p.tapOn("trade_minato_button", Game.PB_SELL);
		assertEquals(stars, Status.m_Money);
		assertEquals("" + stars, Play.post(Play.TWN + "getCoin.jsp", "UIDX=1").get(0)); // refunded through the server
		assertEquals(2, Status.m_port[0].state);
		assertEquals(null, Status.m_port[0].portShip);
		assertEquals(Game.PB_SHIP, Game.portButton(Status.m_port[0]));
		p.relaunch();
		assertEquals(2, Status.m_port[0].state);
		assertEquals(null, Status.m_port[0].portShip);
	}

	@Test
	public void shipBoughtWithGoldIsSoldBackWithItsCargoReturnedToTheBag() {
		Ship s = readyShip();
		loadCargo(0, 10);
		p.tapOn("trade_minato_button", Game.PB_SELL);
		// Selling a ship bought with gold returns the 500, bringing gold back to 1000, and puts
		// its 10 units of cargo back in the bag.
		assertEquals(1000, Status.m_Gold);
		assertEquals(10, Status.m_item[0]);
		assertEquals(0, s.Currentweight);
		assertEquals(null, Status.m_port[0].portShip);
		assertTrue(p.shows("trade_minato_bottom"));
	}
}
