/*
 * Exercises friends, rank, the login gift, the prologue and the music switch through Play, while
 * other devices' players act directly on the server through Play.post to its JSP endpoints.
 * register creates such a player and returns its account index; the test's own player from
 * newPlayer is account 1, addressed as UIDX=1 or PIDX=1 in the posts. Server replies are read as
 * the first line of each post's result and compared literally, such as a friend count followed by
 * names joined with "$". Each test builds its player itself because start creates none.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Friends, rank, the gift after login, the prologue and the music switch, through the start's driver. */
@RunWith(RobolectricTestRunner.class)
public class FriendsScreenTest {
	Play p = new Play();

	@Before
	public void start() {
		p.start(0);
	}

	@After
	public void stop() {
		p.stop();
	}

	/** Another device's player; returns its account index. */
	static String register(String id) {
		// Registers the player, then logs in; the login reply's first line, minus its first three
		// characters, is the account index.
		Play.post(Play.TWN + "Registerer.jsp", "UUID=dev-" + id + "&USRID=" + id + "&PNO=x");
		return Play.post(Play.TWN + "Loginer.jsp", "UUID=dev-" + id + "&USRID=" + id).get(0).substring(3);
	}


	@Test
	public void playersBecomeFriendsByCodeAndOwnCodeIsRefused() {
		p.newPlayer("ann"); // account 1
		String bob = register("bob"), cid = register("cid"), dan = register("dan");
		p.tapOn("vs_partnership_button", -1);
		p.tapOn("partnership_sendbt", -1);
		// Sending the player's own code is refused with the comment142 toast.
		p.type(theWorldNetworker.myPeerCode());
		assertEquals(p.activity.getString(R.string.comment142), ShadowToast.getTextOfLatestToast());
		p.tapOn("partnership_sendbt", -1);
		// Another player's code is built from his account index with long2alphaHex.
		p.type(theWorldNetworker.long2alphaHex(Long.parseLong(bob)));
		assertTrue(p.messages().contains("toast: " + p.activity.getString(R.string.friend_request_sent)));

		Play.post(Play.TWN + "PRAccept.jsp", "UIDX=1&PIDX=" + bob); // bob says yes on his device
		Play.post(Play.TWN + "PRSend.jsp", "UIDX=" + cid + "&PIDX=1"); // cid and dan ask ann
		Play.post(Play.TWN + "PRSend.jsp", "UIDX=" + dan + "&PIDX=1");
		// Leaving and reopening the friends screen makes it load the acceptance and the two new
		// requests.
		p.back();
		p.tapOn("vs_partnership_button", -1);
		p.tapOn("partnership_currentbt", 2); // OK to bob's yes: the final confirm
		assertTrue(p.shows("ally_success_moji"));
		p.tapOn("smallpopup_notice_kakuninbt", -1);
		p.tapOn("partnership_currentbt", 0); // yes to cid
		List<String> popup = p.screen(); // the reward card, its amount the gain (1 then 0), not the total
		assertTrue(p.shows("heartcard") && popup.contains("card_costnum frame 1 at 170,284") && popup.contains("card_costnum frame 0 at 180,284"));
		p.tapOn("smallpopup_notice_kakuninbt", -1);
		p.tapOn("partnership_currentbt", 1); // no to dan
		assertFalse(p.shows("ally_success_moji"));

		// Two friends were accepted and the one refused is absent; the refused player's own
		// request list records the answer as 2.
		assertEquals("2,bob$cid", Play.post(Play.TWN + "getPlist.jsp", "UIDX=1").get(0));
		assertEquals("", Play.post(Play.TWN + "PRList.jsp", "UIDX=1").get(0));
		assertEquals("1,ann,2", Play.post(Play.TWN + "PRList.jsp", "UIDX=" + dan).get(0)); // dan hears no
		// Each new friend adds Game.FRIENDSHIP.
		assertEquals(2 * Game.FRIENDSHIP, Status.m_Friendship);
	}

	/** A drag up on the friends list brings the ninth friend in; one on the requests, the fifth request's buttons. */
	@Test
	public void dragsReachTheNinthFriendAndTheFifthRequest() {
		p.newPlayer("ann");
		// Nine friends are saved straight to the server so the list is longer than its visible
		// rows.
		Play.post(Play.TWN + "savePlist.jsp", "UIDX=1&Pcnt=9&Plist=f1$f2$f3$f4$f5$f6$f7$f8$f9");
		for (String id : new String[] { "b1", "b2", "b3", "b4", "b5" })
			Play.post(Play.TWN + "PRSend.jsp", "UIDX=" + register(id) + "&PIDX=1");
		p.tapOn("vs_partnership_button", -1);
		Game g = MainGame.m_Game;
		// The last visible row is friendTop plus FRIEND_ROWS minus 1; it shows the seventh friend
		// before scrolling.
		assertEquals("f7", g.friends.get(g.friendTop + Game.FRIEND_ROWS - 1));
		// An 80-pixel drag up moves the last visible row from the seventh friend to the ninth.
		p.drag(600, 380, 600, 300);
		assertEquals("f9", g.friends.get(g.friendTop + Game.FRIEND_ROWS - 1));
		p.drag(200, 330, 200, 270);
		p.tap(430, 320); // yes on the last row
		// Accepting the fifth request appends that player to the end of the friend list.
		assertTrue(Play.post(Play.TWN + "getPlist.jsp", "UIDX=1").get(0).endsWith("$b5"));
	}

	@Test
	public void rankFollowsTheExp() {
		String bob = register("bob");
		// A player with 500 exp ranks above the new player.
		Play.post(Play.TWN + "saveEXP.jsp", "UIDX=" + bob + "&exp=500");
		p.newPlayer("ann");
		p.tapOn("vs_partnership_button", -1);
		assertTrue(MainGame.m_Game.rank.startsWith("2th"));
		p.back();
		// Raising battleExp to 600 and reopening puts the player first, so the rank is worked out
		// again each time the screen opens.
		Status.battleExp = 600;
		p.tapOn("vs_partnership_button", -1);
		assertTrue(MainGame.m_Game.rank.startsWith("1th"));
	}

	@Test
	public void waitingGiftIsShownOnceAndReceived() {
		p.newPlayer("ann");
		assertFalse(p.shows("menu_gift"));
		// A 30-coin gift on top of a starting 100 gives 130, both in Status and on the server.
		p.server.gift("ann", 30);
		p.relaunch();
		assertTrue(p.shows("menu_gift"));
		assertEquals(130, Status.m_Money);
		assertEquals("130", Play.post(Play.TWN + "getCoin.jsp", "UIDX=1").get(0));
		p.tapOn("smallpopup_notice_kakuninbt", -1);
		assertFalse(p.shows("menu_gift"));
		// After the popup is confirmed, a second relaunch shows nothing and pays nothing again.
		p.relaunch();
		assertFalse(p.shows("menu_gift"));
		assertEquals(130, Status.m_Money);
	}

	@Test
	public void prologueShowsOnceAndIsSaved() {
		// A new sign-up shows the story before the town's resource window; passing it sets
		// m_IntroClear, which is saved, so the relaunch goes straight to the town.
		p.signUp("ann");
		assertTrue(p.shows("story_back"));
		assertFalse(p.shows("resource_window"));
		p.passPrologue();
		assertTrue(Status.m_IntroClear);
		assertTrue(p.shows("resource_window"));
		p.relaunch();
		assertFalse(p.shows("story_back"));
		assertTrue(p.shows("resource_window"));
	}

	@Test
	public void musicOffStopsTheBackSoundAndStaysOffAfterARestart() {
		p.newPlayer("ann");
		assertNotNull(US.m_Player);
		// Frame 0 of bt01 turns music off, which stops the player and clears gmusic; the setting
		// survives a relaunch, and frame 1 turns the player back on.
		p.tapOn("bt01", 0);
		assertNull(US.m_Player);
		assertFalse(Status.gmusic);
		p.relaunch();
		assertFalse(Status.gmusic);
		assertNull(US.m_Player);
		p.tapOn("bt01", 1);
		assertNotNull(US.m_Player);
	}
}
