/*
 * Calls theWorldNetworker's static methods as this device and posts to the same server's pages
 * through Play.post to act as other devices, then checks what each side sees. logOn turns this
 * device's peer code back into its account index, and otherDevice reads the index from the login
 * reply, so tests can address both sides by index. Each test gets its own Play, started in the
 * Before method and stopped in the After method.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvivel.game.engine.UG;
import com.rentevo.lib.utils.GvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

/** The game's network jobs through theWorldNetworker, against the server stand-in; another player is another device's request. */
@RunWith(RobolectricTestRunner.class)
public class TheWorldNetworkerTest {
	Play p = new Play();

	@Before
	public void start() {
		p.start(0);
	}

	@After
	public void stop() {
		p.stop();
	}

	/** This device registers the ID and logs on; its account index (the token) comes back through its peer code. */
	int logOn(String id) {
		assertTrue(theWorldNetworker.register(id, UG.gContext));
		assertTrue(theWorldNetworker.logon(UG.gContext));
		// The peer code is the account index written by long2alphaHex, and alphaHex2long turns it
		// back.
		return (int) theWorldNetworker.alphaHex2long(theWorldNetworker.myPeerCode());
	}

	/** Another device registers the ID; its account index. */
	static int otherDevice(String id) {
		Play.post(Play.TWN + "Registerer.jsp", "UUID=device-" + id + "&USRID=" + id + "&PNO=zzzzzzzzz");
		// Loginer.jsp answers three characters followed by the index, which substring(3) keeps.
		return Integer.parseInt(Play.post(Play.TWN + "Loginer.jsp", "UUID=device-" + id + "&USRID=" + id).get(0).substring(3));
	}

	@Test
	public void takenIdIsRefusedAndANewOneRegistersAndLogsOn() {
		int other = otherDevice("taken");
		assertFalse(theWorldNetworker.register("taken", UG.gContext));
		assertFalse(theWorldNetworker.logon(UG.gContext)); // nothing saved for this device
		// Accounts are numbered in order, so the next registration after the taken one gets other
		// + 1.
		assertEquals(other + 1, logOn("fresh"));
	}

	@Test
	public void unknownDeviceIsAnsweredNuAndTheTitleOpensIdCreation() throws Exception {
		// UUID.sav holds this device's UUID and an ID, comma-joined; an ID the server never
		// registered makes the start's logon fail.
		File saved = new File(p.activity.getFilesDir(), "UUID.sav");
		FileWriter w = new FileWriter(saved);
		w.write(GvUtils.getUUID(p.activity) + ",ghost"); // an account the server doesn't know
		w.close();
		// The title takes taps only after the 7-second logo intro, and two taps start it.
		p.waitMs(7000);
		p.tap(400, 240);
		p.tap(400, 240);
		assertEquals("NU", theWorldNetworker.ERROR);
		// On NU the saved file is deleted and the title goes to ID creation.
		assertFalse(saved.exists());
		assertTrue(p.shows("intro_notibt"));
		assertTrue(p.messages().isEmpty()); // no "could not log on" toast
	}

	@Test
	public void coinsAndCardPacksAreReadAfterLogin() {
		p.newPlayer("rich");
		assertEquals(theWorldNetworker.getCoin(), Status.m_Money);
		assertTrue(Status.m_Money > 0);
		String[] prices = theWorldNetworker.getPack().split("&");
		String[] odds = theWorldNetworker.getcardPack().split("&")[3].split(",");
		// getPack's third &-field lands in m_CardPack[3][7], and the sixth number of getcardPack's
		// fourth group lands in m_CardPack[3][5].
		assertEquals(Integer.parseInt(prices[2]), Status.m_CardPack[3][7]);
		assertEquals(Integer.parseInt(odds[5]), Status.m_CardPack[3][5]);
	}

	@Test
	public void peerRequestSentByCodeIsAcceptedAndConfirmed() {
		int me = logOn("asker");
		int friend = otherDevice("friend");
		// The friend is addressed by peer code, not by index.
		assertEquals("OK", theWorldNetworker.PeerSetRequest(theWorldNetworker.long2alphaHex(friend)));
		assertEquals("OK", Play.post(Play.TWN + "PRAccept.jsp", "UIDX=" + me + "&PIDX=" + friend).get(0));
		// After the friend accepts, this side lists the index, the ID and 1, and
		// PeerFinalConfirm(true) empties the list.
		assertEquals(friend + ",friend,1", theWorldNetworker.getPeerRequests());
		assertTrue(theWorldNetworker.PeerFinalConfirm(friend, true));
		assertEquals("", theWorldNetworker.getPeerRequests());
	}

	@Test
	public void battleResultSentIsListedToTheFoeUntilConfirmed() {
		int me = logOn("attacker");
		int foe = otherDevice("defender");
		assertTrue(theWorldNetworker.BattleResultSet(foe, 1));
		assertEquals("1," + me + ",attacker,1", Play.post(Play.TWN + "BRList.jsp", "UIDX=" + foe).get(0));
		Play.post(Play.TWN + "BRSend.jsp", "UIDX=" + foe + "&FIDX=" + me + "&win=0");
		assertEquals(1, theWorldNetworker.BattleResultCntGet());
		assertEquals("2," + foe + ",defender,0", theWorldNetworker.BattleResultlistGet());
		// The first field of the listed line, 2, confirms it, which brings the count down to 0.
		assertTrue(theWorldNetworker.battleResultListConfirm(2));
		assertEquals(0, theWorldNetworker.BattleResultCntGet());
	}

	@Test
	public void rankingCountsThePlayersWithMoreExp() {
		logOn("veteran");
		otherDevice("novice"); // exp 0, as every new player
		assertTrue(theWorldNetworker.setExp(250));
		theWorldNetworker.getRankgraph(UG.gContext);
		// Three accounts are ranked here: 250 is first, 1 of 3 shown as 33%, and 0 is second, 2 of
		// 3 shown as 66%, with the fraction dropped rather than rounded.
		assertEquals("1th (33%)", theWorldNetworker.getRanking(250));
		assertEquals("2th (66%)", theWorldNetworker.getRanking(0));
	}
}
