/*
 * Broadcasts push intents to the app as the system would, lets the main looper run the receivers,
 * then inspects Robolectric's shadows of the notification manager, toasts, started activities and
 * dialogs. message builds the receive intent with the extras the receivers read. Type 2 gives a
 * notification and starts PushActivity, whose dialog these tests open; type 1 gives a notification
 * and a toast. dialogFor launches PushActivity with a given intent and returns the latest dialog,
 * so it must be read right after its own launch. MainGame.gameStart is static and decides what OK
 * does, so the test that sets it restores it in finally.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.sponsorpay.sdk.android.advertiser.InstallReferrerReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Push messages as the system delivers them to the app's receivers (the manifest routes them). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	Application app = RuntimeEnvironment.getApplication();
	NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	Intent message(String type) {
		// The category is the app's package, so the intent matches this app's receivers.
		return new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
				.putExtra("title", "New event").putExtra("sender", "The World")
				.putExtra("message", "Double gold today").putExtra("pushtype", type);
	}

	void deliver(Intent intent) {
		app.sendBroadcast(intent);
		// Runs the receivers now instead of leaving the broadcast queued.
		ShadowLooper.idleMainLooper();
	}

	String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	void press(AlertDialog d, int button) {
		d.getButton(button).performClick();
		// Runs the click's handlers and any activity start before the test checks.
		ShadowLooper.idleMainLooper();
	}

	/** The dialog PushActivity shows for the message the receiver started it with. */
	AlertDialog dialogFor(Intent started) {
		Robolectric.buildActivity(PushActivity.class, started).setup();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String clock() {
		Calendar now = Calendar.getInstance();
		// Hours and minutes of the current time, the form the notification shows.
		return String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
	}

	@Test
	public void typeTwoPostsTheNotificationAndOpensTheDialog() {
		// The clock is read before and after delivery, so a minute that ticks over in between
		// still passes.
		String before = clock();
		deliver(message("2"));
		String after = clock();
		assertEquals(1, shadowOf(nm).size()); // one receiver handled it
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// Inflates the notification's custom view to read its text fields.
		View v = n.contentView.apply(app, null);
		assertEquals("The World", text(v, R.id.noti_sender));
		assertEquals("Double gold today", text(v, R.id.noti_message));
		String time = text(v, R.id.noti_time);
		assertTrue(time, time.equals(before) || time.equals(after));

		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(PushActivity.class.getName(), started.getComponent().getClassName());
		AlertDialog d = dialogFor(started);
		assertTrue(d.isShowing());
		assertEquals("The World", shadowOf(d).getTitle().toString());
		assertEquals("Double gold today", shadowOf(d).getMessage().toString());
		assertEquals("OK", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("CANCLE", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		press(d, DialogInterface.BUTTON_POSITIVE); // the game isn't running: it restarts
		assertEquals(DRMLicensing.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	/** The notification's intent is the received one: the manifest gives it to PushActivity. */
	@Test
	public void tappedNotificationOpensPushActivityWithItsMessage() throws Exception {
		deliver(message("1"));
		// A second message makes the tapped notification prove it carries its own text, not the
		// first one's.
		deliver(message("1").putExtra("message", "New quest open"));
		assertEquals(2, shadowOf(nm).size());
		shadowOf(nm).getAllNotifications().get(1).contentIntent.send();
		Intent tapped = shadowOf(app).getNextStartedActivity();
		ResolveInfo opens = app.getPackageManager().resolveActivity(tapped, PackageManager.MATCH_DEFAULT_ONLY);
		assertEquals(PushActivity.class.getName(), opens.activityInfo.name);
		assertEquals("New quest open", shadowOf(dialogFor(tapped)).getMessage().toString());
	}

	@Test
	public void otherTypeShowsItsToast() {
		deliver(message("1"));
		// The toast is the title after a leading space, then sender and message, each line ending
		// in a newline.
		assertEquals(" New event\nThe World\nDouble gold today\n", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shadowOf(nm).size());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** The buttons: a callback address opens it; while the game runs OK only closes; the other button only closes. */
	@Test
	public void dialogButtonsFollowTheCallbackAndTheRunningGame() {
		// leftbtn names the positive button, and callback is opened as a view intent when it is
		// pressed.
		Intent started = message("2").putExtra("leftbtn", "Go")
				.putExtra("callback", "http://www.studio.example/event");
		AlertDialog d = dialogFor(started);
		assertEquals("Go", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		press(d, DialogInterface.BUTTON_POSITIVE);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.studio.example/event", view.getDataString());

		// The negative button only closes: nothing is started.
		press(dialogFor(message("2")), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(app).getNextStartedActivity());

		MainGame.gameStart = true;
		try {
			// With the game running, OK only closes.
			press(dialogFor(message("2")), DialogInterface.BUTTON_POSITIVE);
			assertNull(shadowOf(app).getNextStartedActivity());
		} finally {
			MainGame.gameStart = false;
		}
	}

	@Test
	public void installReferrerReachesTheAdNetwork() {
		// The install referrer broadcast reaches the ad network's receiver, which keeps the
		// referrer string.
		deliver(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend"));
		assertEquals("utm_source=friend", InstallReferrerReceiver.lastReferrer);
	}
}
