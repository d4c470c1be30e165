/*
 * Runs the start activity through Play from the logo intro to the town: the title taps, ID
 * creation through the input screen, loading and the prologue. The tests check what the screen
 * shows, Status and the saved UUID.sav. Each test waits out the 7-second intro in start before its
 * first tap.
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The title, account and login as a user meets them, through the start's driver. */
@RunWith(RobolectricTestRunner.class)
public class TheworldtwoActivityTest {
	Play p = new Play();

	@Before
	public void start() {
		p.start(0);
		p.waitMs(7000); // the logo intro
	}

	@After
	public void stop() {
		p.stop();
	}

	/** The title takes a start tap on the first touch after a release, as its check is written. */
	void tapTitle() {
		p.tap(400, 240);
		p.tap(400, 240);
	}

	void createId(String id) {
		p.tap(470, 320); // yes: open the ID popup
		p.tap(400, 200); // the ID field opens the input screen
		p.type(id);
		p.tap(550, 200); // confirm
	}

	void loadIntoTown() {
		// Stops early once loading sets gameStart; the cap of 200 frames keeps a failed load from
		// hanging, and the assert after it then reports the failure.
		for (int i = 0; i < 200 && !MainGame.gameStart; i++)
			p.frame();
		p.frame();
		p.passPrologue(); // a new player's story
	}

	@Test
	public void newDeviceRegistersAndReachesTheTown() {
		tapTitle();
		assertTrue(p.shows("intro_notibt"));
		createId("hero1");
		loadIntoTown();
		assertTrue(MainGame.gameStart);
		assertEquals("hero1", Status.MYID);
		assertTrue(p.shows("resource_window"));
		assertTrue(p.shows("background_part"));
		// Registration writes UUID.sav, which a later launch logs on with.
		assertTrue(new File(p.activity.getFilesDir(), "UUID.sav").exists());
	}

	@Test
	public void returningDeviceLogsOnStraightIntoTheTown() {
		tapTitle();
		createId("hero2");
		loadIntoTown();
		// launch keeps the files, so the UUID.sav from the first run lets the title log on without
		// showing intro_notibt.
		p.launch(); // the game started again on the same device
		p.waitMs(7000);
		assertTrue(p.shows("intro_title")); // the new renderer uploads its own intro images
		tapTitle();
		assertFalse(p.shows("intro_notibt"));
		loadIntoTown();
		assertTrue(MainGame.gameStart);
		assertEquals("hero2", Status.MYID);
	}

	@Test
	public void forbiddenCharacterIsRefused() {
		tapTitle();
		p.tap(470, 320);
		p.tap(400, 200);
		p.type("he!ro");
		// The character is refused as soon as it is typed, with no confirm tap.
		assertEquals(p.activity.getString(R.string.comment127), ShadowToast.getTextOfLatestToast());
		// nothing registered: the server still doesn't know this device
		String uuid = com.rentevo.lib.utils.GvUtils.getUUID(p.activity);
		// Loginer.jsp answers NU for this device's UUID, so nothing was registered.
		assertEquals("NU", Play.post(Play.TWN + "Loginer.jsp", "UUID=" + uuid + "&USRID=x").get(0));
	}

	@Test
	public void takenIdIsRefusedWithTheToast() {
		// Another device's UUID takes the ID first.
		Play.post(Play.TWN + "Registerer.jsp", "UUID=other-device&USRID=taken&PNO=zzzzzzzzz");
		tapTitle();
		createId("taken");
		assertEquals("ID가 중복되었습니다.", ShadowToast.getTextOfLatestToast());
		assertFalse(MainGame.gameStart);
	}

	@Test
	public void backOnTheTitleOpensTheExitDialogAndNoClosesIt() {
		p.back();
		// Back sets m_End and opens the yes/no popup, and no at (470, 310) clears both.
		assertTrue(Status.m_End);
		assertTrue(p.shows("smallpopup_notice_yesnobt"));
		p.tap(470, 310); // no
		assertFalse(Status.m_End);
		assertFalse(p.shows("smallpopup_notice_yesnobt"));
	}
}
