/*
 * Checks the push receiver from both ends. A REGISTRATION broadcast sent through the app must
 * leave its registration_id where UGCM.getRegID and UGCM.REG_ID read it, and a RECEIVE with cat 1,
 * handed straight to UGCMrcvr.onReceive, must start UNotice and set UT's notice title and URL from
 * the extras.
 */
package com.dalvivel.game.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UGCMrcvrTest {
	@Test
	public void registrationIdReachesUGCM() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
		intent.putExtra("registration_id", "reg-42");
		context.sendBroadcast(intent);
		// The broadcast is delivered on the main looper, so the looper is idled before the id is
		// read.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals("reg-42", UGCM.getRegID(context));
		assertEquals("reg-42", UGCM.REG_ID);
	}

	/** A notice (cat 1) opens UNotice on its page; the manifest gives RECEIVE to the game's receiver, so it comes straight here. */
	@Test
	public void noticeOpensUNotice() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("cat", "1")
				.putExtra("title", "Maintenance").putExtra("uri", "http://www.studio.example:8080/Notices/today.html");
		// Called directly, with no broadcast, so the started activity is recorded without idling
		// the looper.
		new UGCMrcvr().onReceive(context, intent);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(UNotice.class.getName(), started.getComponent().getClassName());
		assertEquals("Maintenance", UT.noticetitle);
		assertEquals("http://www.studio.example:8080/Notices/today.html", UT.noticeURL);
	}
}
