package com.dalvivel.game.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rentevo.theworld.global.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.GLRecorder;
import standin.GameServer;

/** The engine's screens against the server stand-in, each started as a game starts it. */
@RunWith(RobolectricTestRunner.class)
public class UScreensTest {
	private static final int GAME = 7;
	/** This device's line; friends who agreed to the terms on their own devices before and after it. */
	private static final String ME = "01012345678", EARLY = "01087654321", LATE = "01055556666";
	private final Context app = RuntimeEnvironment.getApplication();
	private GameServer server;

	@Before
	public void start() {
		server = GameServer.start(Integer.getInteger("http.proxyPort"), 0);
		shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(ME);
		UT.UNfailed = false;  // the engine's statics as a new process has them
		UT.giftcontents = null;
		UT.KeyInit();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void unConsentSendsTheUserInfo() throws Exception {
		UN un = agree();
		assertEquals("등록성공", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(un.isFinishing());
		assertEquals("OK", Files.readString(un.getFileStreamPath("auth.sav").toPath()));
		assertEquals(ME, UT.PhoneNo);
		assertEquals(" OKR", post("customerInfo.jsp", "GameID=" + GAME + "&keitaiNo=" + enc(ME)).get(1));  // the stand-in knows this phone
	}

	/** An auth.sav left empty by a cut-short write reads as no consent yet: the terms show again and agreeing completes. */
	@Test
	@SuppressWarnings("removal")
	public void unEmptyAuthFileAsksForConsentAgain() throws Exception {
		app.openFileOutput("auth.sav", Context.MODE_PRIVATE).close();
		Thread main = Thread.currentThread(), watchdog = new Thread(() -> {  // Robolectric runs no JUnit timeout: a hung read is stopped here
			try {
				Thread.sleep(60000);
				main.stop();
			} catch (InterruptedException finished) {
			}
		});
		watchdog.setDaemon(true);
		watchdog.start();
		UN un = agree();
		watchdog.interrupt();
		assertEquals("등록성공", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("OK", Files.readString(un.getFileStreamPath("auth.sav").toPath()));
	}

	/** The push id that UGCMrcvr stores after UN's first run goes with its later run, which reads UGCM.REG_ID. */
	@Test
	public void unLaterRunSendsTheStoredRegId() {
		agree();
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-7"));
		shadowOf(Looper.getMainLooper()).idle();
		agree();
		assertEquals("reg-7", server.regID);
	}

	@Test
	public void upListsTheGiftsAndClaimsOne() throws Exception {
		agree();
		for (String gift : new String[] {"Gold&ctstring=500", "Gem&ctstring=5"}) {  // a friend recommends this phone (UN's recommender page)
			assertEquals("OK", post("rcmdGift.jsp", "GameID=" + GAME + "&giver=" + enc(LATE) + "&reciever=" + enc(ME) + "&cttag=" + gift).get(0));
		}
		UP up = giftBox();
		assertEquals(List.of(" Gold", " Gem"), texts(up));
		all(up, Button.class).get(0).performClick();
		assertEquals("500", UT.giftcontents);
		assertEquals("선물을 받았습니다..", ShadowToast.getTextOfLatestToast());
		assertTrue(up.isFinishing());
		UP box = giftBox();
		assertEquals(List.of(" Gem"), texts(box));
		server.stop();  // the claim finds no server: its sending dialog still goes
		all(box, Button.class).get(0).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void uViralShowsEachAnswer() throws Exception {
		showsEachAnswer(UViral.class, new Intent(app, UViral.class));
	}

	@Test
	public void uViralNShowsEachAnswer() throws Exception {
		showsEachAnswer(UViralN.class, new Intent(app, UViralN.class).putExtra("background", R.drawable.small_window).putExtra("button", R.drawable.bi_button));
	}

	@Test
	public void ubbShowsTheBannerTheStandInServes() throws Exception {
		UT.GameID = GAME;
		Intent start = new Intent(app, UBB.class).putExtra("isLandscape", true);
		UBB first = Robolectric.buildActivity(UBB.class, start).setup().get();
		assertTrue(first.isFinishing());  // no banner saved yet: it fetches one for the next start
		File saved = first.getFileStreamPath("BBan.sav");
		for (int i = 0; i < 200 && saved.length() == 0; i++) Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
		UBB ubb = Robolectric.buildActivity(UBB.class, start).setup().get();
		View banner = ((ViewGroup) ubb.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(480, banner.getBackground().getIntrinsicWidth());  // the stand-in's banner.png, 480 x 80
		assertEquals(80, banner.getBackground().getIntrinsicHeight());
		banner.performClick();
		Intent link = shadowOf(ubb).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://203.0.113.10:8080/Notices/2base.html", link.getDataString());
		assertTrue(ubb.isFinishing());
	}

	@Test
	public void ubDrawsTheBannerAndItsTapOpensTheStore() throws Exception {
		GLRecorder recorder = new GLRecorder();
		GL10 gl = recorder.create();
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		UG.Init(gl, game, 800, 480);
		UG.Setup(800, 480);
		UB ub = new UB(GAME, game, UB.SKT);
		ub.renewBan();
		for (int i = 0; i < 200 && ub.FDLD; i++) Thread.sleep(50);
		for (int frame = 0; frame < 45; frame++) ub.drawbanner();  // it slides down 2 px a frame
		List<GLRecorder.Draw> drawn = recorder.takeDraws();
		GLRecorder.Draw last = drawn.get(drawn.size() - 1);  // at the top of the screen, 480 x 80
		assertArrayEquals(new float[] {160, 0, 480, 80}, new float[] {last.x, last.y, last.w, last.h}, 0);
		UG.calcTouchWorldDown(400, 30);
		assertTrue(ub.drawbanner());
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals("com.skt.skaf.A000Z00040", store.getComponent().getPackageName());
		assertEquals("PRODUCT_VIEW/0000000001/0", new String(store.getByteArrayExtra("com.skt.skaf.COL.URI")));
	}

	@Test
	public void uNoticeLoadsTheNoticeUrl() {
		UNotice notice = Robolectric.buildActivity(UNotice.class).setup().get();
		assertEquals(UT.noticeURL, shadowOf(all(notice, WebView.class).get(0)).getLastLoadedUrl());
	}

	/** Runs UN as a game starts it and, on a first run, agrees to the terms. */
	private UN agree() {
		UN un = Robolectric.buildActivity(UN.class, new Intent(app, UN.class).putExtra("GameID", GAME).putExtra("publisherID", 0)).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));  // the 2 s splash
		if (!un.isFinishing()) {
			all(un, CheckBox.class).get(0).performClick();
			all(un, Button.class).get(1).performClick();  // Next (the check box is the first Button)
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return un;
	}

	private UP giftBox() {
		Intent start = new Intent(app, UP.class).putExtra("background", R.drawable.small_window).putExtra("itemline", R.drawable.intro_popup)
				.putExtra("button", R.drawable.bi_button).putExtra("fontColor", "#ffffff").putExtra("NoColor", "#ffde00");
		return Robolectric.buildActivity(UP.class, start).setup().get();
	}

	/** Sends a recommender in each case the stand-in tells apart, and checks the message shown for each. */
	private void showsEachAnswer(Class<? extends Activity> type, Intent start) throws Exception {
		UT.rcmdtag = "Gold";
		UT.rcmdcontent = "500";
		UT.GameID = GAME;
		UT.PhoneNo = ME;  // as UN reads them before the user agrees
		post("customerInfo.jsp", "GameID=" + GAME + "&keitaiNo=" + enc(EARLY));
		List<String> shown = new ArrayList<>();
		shown.add(recommend(type, start, LATE));
		agree();
		shown.add(recommend(type, start, LATE));
		shown.add(recommend(type, start, EARLY));
		post("customerInfo.jsp", "GameID=" + GAME + "&keitaiNo=" + enc(LATE));
		shown.add(recommend(type, start, LATE));
		shown.add(recommend(type, start, LATE));
		assertEquals(List.of(
				"고객님께서 서버에 등록되어있지 않습니다. 약관동의를 부탁드립니다.",            // NoR
				"상대방이 해당 게임을 이용하고 있지 않습니다. 게임을 이용중이시라면 약관 동의를 부탁드립니다.",  // NoG
				"친구분께서 이미 고객님보다 먼저 설치하셨습니다. 다른 분에게 권해 보세요.",          // NoFF
				"선물을 받았습니다.\n선물함을 확인해보세요.",                                   // OK
				"친구분께서 이미 다른 분에게 추천받았습니다. 다른 분에게 권해 보세요."),            // NoFG
				shown);
	}

	private String recommend(Class<? extends Activity> type, Intent start, String friend) {
		Activity screen = Robolectric.buildActivity(type, start).setup().get();
		all(screen, EditText.class).get(0).setText(friend);
		all(screen, Button.class).get(0).performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The engine's phone encoding (UN.showAuth): a running digit sum, each step a letter down from 'z'. */
	private static String enc(String phone) {
		StringBuilder s = new StringBuilder();
		int sum = 0;
		for (char c : phone.toCharArray()) s.append((char) ('z' - (sum = (sum + 1 + c - '0') % 10)));
		return s.toString();
	}

	/** A request from another device, through the same proxy setting; the reply's lines. */
	private static List<String> post(String path, String body) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.1:8080/" + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		try (BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
			return r.lines().collect(Collectors.toList());
		}
	}

	private static List<String> texts(Activity screen) {
		return all(screen, TextView.class).stream().filter(v -> !(v instanceof Button)).map(v -> v.getText().toString()).collect(Collectors.toList());
	}

	/** The views of a type on a screen, in layout order. */
	private static <T extends View> List<T> all(Activity screen, Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(screen.findViewById(android.R.id.content), type, found);
		return found;
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> into) {
		if (type.isInstance(v)) into.add(type.cast(v));
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
	}
}
