/*
 * Exercises stage and versus battles through a Play driver. Before each test, start runs with a
 * cash log port of 0 and a new player "ann" signs up and passes the prologue; teardown stops the
 * server and sound players. Tests tap HUD drawables by name, then check Status, the server's
 * records and, after relaunch, what the game loaded. deploy makes the single fighting card, and
 * openFirstStage followed by fight runs the tap sequence of one stage battle.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;

import java.util.Collections;

/** Stage battles and versus from the town's HUD, through the start's driver. */
@RunWith(RobolectricTestRunner.class)
public class BattleScreenTest {
	/**
	 * JUnit makes a new test instance for each test, so every test gets its own Play.
	 */
	Play p = new Play();

	@Before
	public void start() {
		p.start(0);
		p.newPlayer("ann");
	}

	@After
	public void stop() {
		p.stop();
	}

	/** The only card, deployed and saved (the cards screen's job). */
	void deploy(Card c) {
		// The card is marked in use, made the only card with slot 0 pointing at it, then written
		// through UsaveCard.save.
		c.CardUse = true;
		Status.m_myCard = new Card[] { c };
		Status.m_UseCardIndex[0] = 0;
		UsaveCard.save(p.activity);
	}

	/** The battle button, the first area, its first stage's popup. */
	void openFirstStage() {
		p.tapOn("battle_menu_bt", -1);
		// Frame 1 of the area-select sheet is the first area; tapOn fails when that frame is not
		// drawn.
		p.tapOn("battle_area_select", 1);
		p.tapOn("battle_stage", 1);
	}

	/** Fight, and the fight's course till its result. */
	void fight() {
		p.tapOn("battle_stage_battlebt", -1);
		// 2000 ms runs 40 frames, enough for the fight to reach its result.
		p.waitMs(2000);
	}

	@Test
	public void wonStageIsClearedRewardedAndSaved() {
		deploy(CardScreenTest.card(0, 0)); // 12 attack, 10 defence, 8 speed: 30 against stage 1's 5, 5 and 5
		p.tapOn("battle_menu_bt", -1);
		p.tapOn("battle_area_select", 1);
		int x = Status.battleX;
		// Dragging 100 pixels to the left moves battleX by -100.
		p.drag(500, 350, 400, 350); // MainGame pans the map
		assertEquals(x - 100, Status.battleX);
		p.tapOn("battle_stage", 1);
		assertTrue(Game.BattleMissionCheck);
		// The same drag while the stage popup is open leaves battleX where it was.
		p.drag(500, 350, 400, 350); // not under the stage's popup
		assertEquals(x - 100, Status.battleX);
		fight();
		assertTrue(p.shows("battle_win"));
		assertEquals(9, Status.m_TrainingGauge);
		assertEquals(1, Status.m_BattleStage);
		assertEquals(30, Status.m_battleStages[0][1]);
		assertEquals(10, Status.battleExp);
		assertEquals(2, Status.m_myCard.length);
		p.tapOn("battleresult_button", -1);
		assertTrue(p.shows("battle_stage")); // stage 1 cleared, stage 2 open
		p.back();
		p.back();
		assertFalse(Status.BattleMode);
		// relaunch runs launch and the title taps again, so the values checked below are those
		// held after restarting.
		p.relaunch();
		assertEquals(9, Status.m_TrainingGauge);
		assertEquals(1, Status.m_BattleStage);
		assertEquals(30, Status.m_battleStages[0][1]);
		assertEquals(10, Status.battleExp);
		assertEquals(2, Status.m_myCard.length);
	}

	@Test
	public void wonStagesTwoToFourPayAGoldAStarAndAStoneCard() {
		deploy(new Card(0, 0, "strong", 30, 30, 30, 1, 0L)); // 90 against stage 4's 60
		// Both the stage table and the stage index mark stage 1 cleared, which opens stage 2.
		Status.m_battleStages[0][1] = 1; // stage 1 cleared: the next open stage is stage 2
		Status.m_BattleStage = 1;
		int gold = Status.m_Gold, stars = Status.m_Money, stones = Status.m_kyokaStone;
		openFirstStage();
		fight();
		assertNotNull(p.where("card_s", 1)); // the gold card
		assertEquals(gold + 200, Status.m_Gold);
		p.tapOn("battleresult_button", -1);
		p.tapOn("battle_stage", 1);
		fight();
		assertEquals(stars + 3, Status.m_Money);
		// Exactly one cash change, "10 3", is logged over these fights.
		assertEquals(Collections.singletonList("10 3"), p.server.cashChanges);
		p.tapOn("battleresult_button", -1);
		p.tapOn("battle_stage", 1);
		fight();
		assertEquals(stones + 4, Status.m_kyokaStone);
		assertEquals(1, Status.m_myCard.length); // reward cards are paid, not kept
	}

	@Test
	public void lostStageOnlySpendsATrainingPointTillTheEquipmentTurnsIt() {
		deploy(new Card(0, 0, "weak", 4, 4, 4, 1, 0L)); // 12 against stage 1's 15
		openFirstStage();
		fight();
		assertTrue(p.shows("battle_lose"));
		assertEquals(9, Status.m_TrainingGauge);
		assertEquals(0, Status.m_BattleStage);
		assertEquals(0, Status.m_battleStages[0][1]);
		assertEquals(0, Status.battleExp);
		assertEquals(1, Status.m_myCard.length);
		p.tapOn("battleresult_button", -1);
		p.back();
		p.back();
		p.relaunch();
		assertEquals(9, Status.m_TrainingGauge);
		assertEquals(0, Status.m_BattleStage);
		Status.equipment[0] = 1; // attack doubled: 16 against 15
		openFirstStage();
		fight();
		assertTrue(p.shows("battle_win"));
		assertEquals(1, Status.m_BattleStage);
	}

	@Test
	public void emptyTrainingGaugeRefusesAFightTillItRefills() {
		deploy(CardScreenTest.card(0, 0));
		Status.m_TrainingGauge = 0;
		// The refill is timed from the current time on Robolectric's clock.
		Status.m_TrainingTime = ShadowSystem.currentTimeMillis();
		openFirstStage();
		p.tapOn("battle_stage_battlebt", -1);
		assertTrue(Status.m_lackMessage);
		assertEquals(3, Status.m_lackselector);
		assertFalse(MainGame.m_Game.t_battleSettingfocusmove || MainGame.m_Game.t_battleSettingevent);
		p.tapOn("smallpopup_notice_kakuninbt", -1);
		p.skip(2 * 60000);
		assertEquals(0, Status.m_TrainingGauge);
		// 120000 ms plus 61000 ms is 181000 ms since m_TrainingTime, just past three minutes, so
		// one point is back.
		p.skip(60000 + 1000); // a point per three minutes
		assertEquals(1, Status.m_TrainingGauge);
		fight();
		assertTrue(p.shows("battle_win"));
		// The fight spends the point that was just refilled.
		assertEquals(0, Status.m_TrainingGauge);
	}

	@Test
	public void versusFightGoesToTheOpponentsHistoryAndHisToOurs() {
		// register gives bob's id, which is then sent as UIDX in the server requests.
		String bob = FriendsScreenTest.register("bob");
		deploy(CardScreenTest.card(0, 0));
		p.tapOn("battle_menu_bt", -1);
		p.tapOn("battle_cate_button", 1);
		assertEquals(1, Status.m_Vs_EnemyInfo.length); // the player is left out of the list
		assertEquals("bob", Status.m_Vs_EnemyInfo[0].name);
		assertTrue(p.shows("whoimage_64_64"));
		p.tapOn("vs_battle_start", 0);
		p.waitMs(2000);
		assertTrue(p.shows("battle_win")); // 30 against bob's 1, 1 and 1
		// The first line of bob's battle list records the fight against ann.
		assertEquals("1,1,ann,1", Play.post(Play.TWN + "BRList.jsp", "UIDX=" + bob).get(0));
		p.tapOn("battleresult_button", -1);
		assertTrue(p.shows("vs_clear"));
		UsaveVS.load(p.activity);
		assertTrue(Status.m_Vs_EnemyInfo[0].clear);
		// bob strikes back and wins: the player's history lists it until she has seen it
		Play.post(Play.TWN + "BRSend.jsp", "UIDX=" + bob + "&FIDX=1&win=1");
		p.tapOn("vs_def_history", -1);
		assertEquals("bob", MainGame.m_Game.history.get(0)[2]);
		// Acknowledging the history empties it in the game, and the server's list for UIDX 1 comes
		// back empty.
		p.tapOn("battle_kakuninbt", 0);
		assertTrue(MainGame.m_Game.history.isEmpty());
		assertEquals("", Play.post(Play.TWN + "BRList.jsp", "UIDX=1").get(0));
	}

	@Test
	public void researchBuysANewListForStarsAndIsRefusedWithout() {
		FriendsScreenTest.register("bob");
		p.tapOn("battle_menu_bt", -1);
		p.tapOn("battle_cate_button", 1);
		assertEquals(1, Status.m_Vs_EnemyInfo.length);
		FriendsScreenTest.register("cid");
		int stars = Status.m_Money;
		p.tapOn("vs_research", 0);
		assertEquals(2, Status.m_Vs_EnemyInfo.length); // cid is in the new list
		assertEquals(stars - 10, Status.m_Money);
		// One cash change, "50 -10", is logged for the research.
		assertEquals(Collections.singletonList("50 -10"), p.server.cashChanges);
		// With 5 stars the research is refused: the lack message opens with selector 4 and no new
		// cash change is logged.
		Status.m_Money = 5;
		p.tapOn("vs_research", 0);
		assertTrue(Status.m_lackMessage);
		assertEquals(4, Status.m_lackselector);
		assertEquals(1, p.server.cashChanges.size());
	}

	@Test
	public void aLiveOpponentKeepsHisPictureAfterARestart() {
		// bob registers through RegistererLive.jsp with a device id, a user id and a PNO value.
		Play.post(Play.TWN + "RegistererLive.jsp", "UUID=dev-bob&USRID=bob&PNO=x");
		p.tapOn("battle_menu_bt", -1);
		p.tapOn("battle_cate_button", 1);
		assertFalse(p.shows("whoimage_64_64")); // his own picture
		p.relaunch();
		// After the restart the loaded opponent has live set to 1.
		assertEquals(1, Status.m_Vs_EnemyInfo[0].live);
		p.tapOn("battle_menu_bt", -1);
		p.tapOn("battle_cate_button", 1);
		assertFalse(p.shows("whoimage_64_64"));
	}
}
