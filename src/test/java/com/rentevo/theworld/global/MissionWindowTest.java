/*
 * Checks the missions window against Status.Mission, where in these tests State 3 marks a mission
 * ready to collect, 4 collected, and 1 open again or newly opened. Missions are cleared by playing
 * through Play (building, battling, reinforcing) or by setting State directly, and the reward is
 * then collected by tapping success_reward in the window. Game.missionLines builds each mission's
 * text, which must match the target House picks from mugenclearnum. The zoom test feeds raw
 * multi-touch MotionEvents to the game's view, because Play's single-finger helpers cannot pinch.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalvivel.game.engine.UG;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The missions window: a mission cleared by playing is collected once and opens the next ones. */
@RunWith(RobolectricTestRunner.class)
public class MissionWindowTest {
	Play p = new Play();

	@Before
	public void start() {
		p.start(0);
		p.newPlayer("hero1");
	}

	@After
	public void stop() {
		p.stop();
	}

	/** Builds the first house of the catalogue (a gold house, one minute) and lets it finish. */
	void buildGoldHouse() {
		p.tapOn("menu_cate", 0);
		// The catalogue's first slot, where openProduction in the town test puts slot 0.
		p.tap(215, 170);
		p.waitMs(500);
		p.tapOn("edit_ok", 2);
		// One minute of building plus a second.
		p.skip(61000);
		p.waitMs(1000);
	}

	@Test
	public void firstBuildIsCollectedOnceAndOpensTheNextMissions() {
		buildGoldHouse();
		assertEquals(3, Status.Mission[0].State);
		p.tapOn("menu_missionicon", -1);
		assertTrue(p.shows("success_reward"));
		int gold = Status.m_Gold, exp = Status.m_Exp;
		// The claim button's rectangle is kept so the same spot can be tapped after it is gone.
		int[] claim = p.where("success_reward", -1);
		p.tapOn("success_reward", -1);
		// The first build pays 100 gold and 10 exp once, then opens missions 2, 3 and 4.
		assertEquals(gold + 100, Status.m_Gold);
		assertEquals(exp + 10, Status.m_Exp);
		assertEquals(4, Status.Mission[0].State);
		for (int next : new int[] { 2, 3, 4 })
			assertEquals(1, Status.Mission[next].State);
		assertFalse(p.shows("success_reward"));
		p.tap(claim[0] + claim[2] / 2, claim[1] + claim[3] / 2); // the same spot again pays nothing
		assertEquals(gold + 100, Status.m_Gold);

		p.relaunch(); // the game started again: the missions come back from the save
		assertEquals(4, Status.Mission[0].State);
		assertEquals(1, Status.Mission[2].State);
	}

	@Test
	public void repeatingMissionOpensAgainAfterCollecting() {
		Status.Mission[29].State = 3; // "build another vegetable field", repeats, no followers
		Status.Mission[29].Clear = 1;
		p.tapOn("menu_missionicon", -1);
		int gold = Status.m_Gold;
		p.tapOn("success_reward", -1);
		assertEquals(gold + 100, Status.m_Gold);
		// A repeating mission goes back to State 1, its Clear count resets and mugenclearnum
		// counts the finished rounds.
		assertEquals(1, Status.Mission[29].State);
		assertEquals(0, Status.Mission[29].Clear);
		assertEquals(1, Status.Mission[29].mugenclearnum);
	}

	@Test
	public void roundTargetFollowsMugenclearnumAsHousePicksIt() {
		Status.Mission[33].State = 3; // "harvest the vegetable the town asks for", first round done
		p.tapOn("menu_missionicon", -1);
		// The target follows the mission's text after two spaces; round 0 asks for yasai[0], and
		// after collecting, round 1 asks for yasai[1].
		assertEquals(p.activity.getString(R.string.mission34) + "  " + mission.yasai[0][0], Game.missionLines(33)[0]);
		assertEquals(p.activity.getString(R.string.how4), Game.missionLines(33)[1]);
		p.tapOn("success_reward", -1);
		assertTrue(Game.missionLines(33)[0].endsWith(mission.yasai[1][0]));
		Status.Mission[55].mugenclearnum = 10; // House counts item 10 % 9
		// 10 % 9 is 1, so the window must name kudamono[1] for House's count to match.
		assertTrue(Game.missionLines(55)[0].endsWith(mission.kudamono[1][0]));
		Status.Mission[52].mugenclearnum = 10; // House counts item 10 % 4
		// 10 % 4 is 2, selecting houseki[2].
		assertTrue(Game.missionLines(52)[0].endsWith(mission.houseki[2][0]));
		assertEquals(p.activity.getString(R.string.mission30), Game.missionLines(29)[0]); // no target
	}

	@Test
	public void battleWinAndReinforcementAdvanceTheirMissions() {
		Status.Mission[3].State = 3; // "build an army house", done: collecting it opens both
		p.tapOn("menu_missionicon", -1);
		p.tapOn("success_reward", -1);
		assertEquals(1, Status.Mission[59].State);
		assertEquals(1, Status.Mission[60].State);
		p.back();
		// Three class-0 cards with the first deployed to slot 0, so the battle has a deck and the
		// reinforce later has a base and two to feed.
		Status.m_myCard = new Card[] { CardScreenTest.card(0, 0), CardScreenTest.card(0, 0), CardScreenTest.card(0, 0) };
		Status.m_myCard[0].CardUse = true;
		Status.m_UseCardIndex[0] = 0;
		p.tapOn("battle_menu_bt", -1);
		p.tapOn("battle_area_select", 1);
		p.tapOn("battle_stage", 1);
		p.tapOn("battle_stage_battlebt", -1);
		p.waitMs(2000);
		assertTrue(p.shows("battle_win"));
		// Winning the battle counts once toward mission 59.
		assertEquals(1, Status.Mission[59].Clear);
		p.tapOn("battleresult_button", -1);
		p.back();
		p.back();
		p.tap(116, 436); // cards, then the reinforce tab: the first card takes in the next two
		p.tap(345, 28);
		CardScreenTest.reinforceFirstWithNextTwo(p);
		assertEquals(2, Status.m_myCard.length); // the reward card and the reinforced one
		// Two reinforcements are counted, yet mission 60 stays open.
		assertEquals(2, Status.Mission[60].Clear);
		assertEquals(1, Status.Mission[60].State);
	}

	@Test
	public void hudMarkCountsReadyMissionsTillCollected() {
		assertFalse(p.shows("mission_successandnew") || p.shows("menu_success_new"));
		buildGoldHouse();
		// The HUD number shows one ready mission until the window is opened.
		assertTrue(p.shows("mission_successandnew")); // ready, and not shown in the window yet
		assertTrue(p.screen().toString().contains("menucatenewsuccessnumber \"1\""));
		p.tapOn("menu_missionicon", -1);
		p.back();
		assertFalse(p.shows("mission_successandnew"));
		// After viewing, only the ready mark stays; collecting removes it and the number.
		assertTrue(p.shows("menu_success_new")); // still ready to collect
		p.tapOn("menu_missionicon", -1);
		p.tapOn("success_reward", -1);
		p.back();
		assertFalse(p.shows("menu_success_new") || p.shows("menucatenewsuccessnumber"));
	}

	@Test
	public void windowBlocksTownZoomWhileOpen() {
		p.tapOn("menu_missionicon", -1);
		// While the window is open, m_MissionOpen makes the town ignore the pinch, so the zoom
		// stays the same.
		assertTrue(Game.m_MissionOpen);
		float zoom = UG.zoom;
		pinch();
		assertEquals(zoom, UG.zoom, 0f);
		p.back();
		assertFalse(Game.m_MissionOpen);
		pinch();
		assertNotEquals(zoom, UG.zoom, 0f);
	}

	/** Two fingers spread apart on the town, as a device reports them. */
	void pinch() {
		touch(MotionEvent.ACTION_DOWN, 1, 350, 240, 0, 0);
		touch(MotionEvent.ACTION_MOVE, 1, 340, 240, 0, 0);
		touch(MotionEvent.ACTION_POINTER_2_DOWN, 2, 340, 240, 450, 240);
		for (int i = 1; i <= 5; i++)
			touch(MotionEvent.ACTION_MOVE, 2, 340 - 20 * i, 240, 450 + 20 * i, 240);
		touch(MotionEvent.ACTION_POINTER_2_UP, 2, 240, 240, 550, 240);
		touch(MotionEvent.ACTION_UP, 1, 240, 240, 0, 0);
	}

	/**
	 * Pointer ids run from 0; x1 and y1 are read only when there are two fingers. After dispatch,
	 * the event is recycled and one frame runs so the game handles the touch before the next one.
	 */
	void touch(int action, int fingers, int x0, int y0, int x1, int y1) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = i == 0 ? x0 : x1;
			coords[i].y = i == 0 ? y0 : y1;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		p.activity.glView.dispatchTouchEvent(e);
		e.recycle();
		p.frame();
	}
}
