/*
 * Drives the cards screen through Play's simulated taps, drags and frames, then checks the static
 * state in Status and MainGame and the save file TWTCD.sav. Each test gets a fresh game and a new
 * player from start, and stop ends it, so the card arrays a test assigns to Status at its top are
 * what the screen reads. The card helper builds cards straight from Status's battle tables. open
 * must run before any tab tap because the tabs only appear once the HUD's cards button has been
 * pressed. reinforceFirstWithNextTwo is static so MissionWindowTest can reuse it after reaching
 * the reinforce tab itself.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** The cards screen from the town's HUD: collection, deploy, reinforce, growth and packs. */
@RunWith(RobolectricTestRunner.class)
public class CardScreenTest {
	Play p = new Play();

	@Before
	public void start() {
		p.start(0);
		p.newPlayer("dealer");
	}

	@After
	public void stop() {
		p.stop();
	}

	/**
	 * Picks a stat row from one of six tables, in the order of the array below: cls 0 is
	 * BattleNormalCard and cls 5 is battleLegendCard; a cls outside 0..5 throws. The first four
	 * entries of the row become the card's stats. The name is cls and index joined by a dash, so
	 * card(0, 1) is named "0-1", which the drag test reads back after a load.
	 */
	static Card card(int cls, int index) {
		int[][][] lists = { Status.BattleNormalCard, Status.battleMagicCard, Status.battleRareCard,
				Status.battleEpicCard, Status.battleUniqCard, Status.battleLegendCard };
		int[] s = lists[cls][index];
		return new Card(index, cls, cls + "-" + index, s[0], s[1], s[2], s[3], 0L);
	}

	/** The HUD's cards button, then a tab: 0 cards, 1 deploy, 2 reinforce, 3 growth, 4 packs. */
	void open(int tab) {
		p.tap(116, 436);
		// The tabs are 135 pixels apart from x 75, so tab 2 (reinforce) is tapped at 345, the same
		// spot MissionWindowTest taps directly.
		p.tap(75 + tab * 135, 28);
	}

	String saved() throws Exception {
		// The tests check only that the save starts with "1,", which matches the single card each
		// of them leaves in the collection.
		return new String(Files.readAllBytes(new File(p.activity.getFilesDir(), "TWTCD.sav").toPath()));
	}

	@Test
	public void deployWithinTheCostLimitThenPastItAndAfterARestart() throws Exception {
		Status.m_myCard = new Card[] { card(5, 0), card(5, 1) }; // cost 8 each, the limit is 15
		open(1);
		// Deploys the first card: it is marked in use and takes deploy slot 0.
		p.tap(145, 120);
		p.waitMs(400);
		assertTrue(Status.m_myCard[0].CardUse);
		assertEquals(0, Status.m_UseCardIndex[0]);
		// A second cost-8 card would make 16, past the limit of 15, so it is refused with lack
		// message 6 and slot 1 stays at -1.
		p.tap(275, 120);
		p.waitMs(400);
		assertTrue(Status.m_lackMessage);
		assertEquals(6, Status.m_lackselector);
		assertFalse(Status.m_myCard[1].CardUse);
		assertEquals(-1, Status.m_UseCardIndex[1]);
		p.tap(400, 311); // OK
		// the deployed card keeps its slot after a restart
		p.relaunch();
		assertTrue(Status.m_myCard[0].CardUse);
		assertEquals(0, Status.m_UseCardIndex[0]);
		assertEquals(-1, Status.m_UseCardIndex[1]);
	}

	@Test
	public void aCutShortSaveLeavesNoEmptyCardSlot() throws Exception {
		// The save file is overwritten with a cut-short record before the relaunch; the game must
		// still start and fill every slot of m_myCard rather than leave one null.
		Files.write(new File(p.activity.getFilesDir(), "TWTCD.sav").toPath(), "2,0,0,10,10".getBytes());
		p.relaunch();
		assertTrue(MainGame.gameStart);
		for (Card c : Status.m_myCard)
			assertNotNull(c);
	}

	/** On the reinforce tab: the first card is the base, the next two go into it, then reinforce. */
	static void reinforceFirstWithNextTwo(Play p) {
		// The waits let each selection settle before the next tap; the final 1500 ms covers the
		// reinforce itself.
		p.tap(145, 120);
		p.waitMs(400);
		p.tap(275, 120);
		p.tap(405, 120);
		p.waitMs(400);
		p.tap(695, 374);
		p.waitMs(1500);
	}

	@Test
	public void reinforceEatsTwoCardsForGold() throws Exception {
		Status.m_myCard = new Card[] { card(0, 0), card(0, 0), card(0, 0) };
		Card kept = Status.m_myCard[0];
		int gold = Status.m_Gold;
		open(2);
		reinforceFirstWithNextTwo(p);
		assertEquals(gold - 600, Status.m_Gold); // class 0 with no exp costs 600
		// Both fed cards are removed and the base stays as the same object, not a copy.
		assertArrayEquals(new Card[] { kept }, Status.m_myCard);
		assertEquals(160, kept.exp); // 80% of a level's 100 from each
		assertEquals(2, kept.level);
		assertTrue(saved().startsWith("1,"));
	}

	@Test
	public void aCardAtItsTopLevelIsRefusedAsTheReinforcementBase() {
		Card top = card(0, 0);
		top.setLevel(10);
		Status.m_myCard = new Card[] { top, card(0, 1) };
		int gold = Status.m_Gold;
		open(2);
		// The top-level card cannot be the base, so this tap selects nothing and the next tap's
		// card becomes base index 1.
		p.tap(145, 120); // refused
		p.waitMs(400);
		p.tap(275, 120); // the base instead
		p.waitMs(400);
		p.tap(695, 374); // nothing to feed it
		assertFalse(top.t_kyokaselect);
		// With no cards fed, the reinforce tap changes nothing: no flag on the refused card, no
		// gold spent, no card removed.
		assertEquals(1, MainGame.m_Game.base);
		assertEquals(gold, Status.m_Gold);
		assertEquals(2, Status.m_myCard.length);
	}

	@Test
	public void growthGivesAStarForAnotherCard() throws Exception {
		Card top = card(0, 0);
		top.setLevel(10);
		Status.m_myCard = new Card[] { top, card(0, 1) };
		open(3);
		p.tap(145, 120); // only the top-level card is offered first
		p.waitMs(400);
		p.tap(145, 120); // then the other
		p.waitMs(400);
		// Down and up are sent as separate touches, each followed by one frame, so the screen
		// captured next is the first frame of the growth.
		p.touch(MotionEvent.ACTION_DOWN, 695, 374);
		p.frame();
		p.touch(MotionEvent.ACTION_UP, 695, 374);
		p.frame(); // the growing card: its new star at 110% and its speed still shown
		List<String> grown = p.screen();
		assertTrue(grown.contains("card_star frame 1 at 358,126"));
		assertEquals(2, Collections.frequency(grown, "card_costnum frame 8 at 442,225"));
		p.waitMs(300);
		assertArrayEquals(new Card[] { top }, Status.m_myCard);
		assertEquals(1, top.star);
		assertEquals(1, top.level);
		// Reloading the save confirms the new star was written.
		UsaveCard.load(p.activity);
		assertEquals(1, Status.m_myCard[0].star);
	}

	@Test
	public void packsAddACardForGoldOrStars() throws Exception {
		int gold = Status.m_Gold, stars = Status.m_Money;
		open(4);
		p.tap(122, 375); // the friendship pack: no friendship yet
		assertTrue(Status.m_lackMessage);
		// The friendship pack's shortfall uses lack message 7, the deploy limit uses 6.
		assertEquals(7, Status.m_lackselector);
		p.tap(400, 311);
		p.tap(302, 375); // the gold pack
		p.waitMs(1000);
		assertEquals(1, Status.m_myCard.length);
		assertEquals(gold - 1000, Status.m_Gold);
		assertTrue(saved().startsWith("1,"));
		p.tap(400, 240); // the opened card goes
		// The star pack takes 10 from m_Money and sets firstPack.
		p.tap(482, 375); // the first star pack
		assertEquals(2, Status.m_myCard.length);
		assertEquals(stars - 10, Status.m_Money);
		assertTrue(Status.firstPack);
	}

	@Test
	public void aDraggedCardTakesItsPlaceInTheCollection() throws Exception {
		Card a = card(0, 0), b = card(0, 1), c = card(0, 2);
		a.CardUse = true;
		Status.m_myCard = new Card[] { a, b, c };
		Status.m_UseCardIndex[0] = 0;
		open(0);
		// The deployed card moves from index 0 to 1 and its deploy slot follows it; the load
		// confirms the new order reached the save.
		p.drag(145, 140, 340, 140); // between the second and the third
		assertArrayEquals(new Card[] { b, a, c }, Status.m_myCard);
		assertEquals(1, Status.m_UseCardIndex[0]);
		UsaveCard.load(p.activity);
		assertEquals("0-1", Status.m_myCard[0].name);
		assertEquals("0-0", Status.m_myCard[1].name);
	}
}
