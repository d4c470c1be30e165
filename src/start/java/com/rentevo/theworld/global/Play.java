/*
 * Runs the game activity under Robolectric and drives it as a device would. start prepares
 * GameServer, the phone line and media info, and launch resets game statics and builds
 * TheworldtwoActivity with an 800 x 480 GL surface. Every input helper sends touch, key or text
 * input and then advances frames. Each frame idles the main looper by FRAME_MS, draws through the
 * GL10 made by GLRecorder and keeps that frame's draws, which where, screen and shows read back by
 * matching texture ids to UG_IMG fields found by reflection in MainGame and Game. Callers must run
 * start before any other helper and stop afterwards.
 */
package com.rentevo.theworld.global;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import standin.GLRecorder;
import standin.GameServer;

/**
 * The start: runs the game under Robolectric as a device would. It starts the game server
 * stand-in, launches TheworldtwoActivity, plays the GL thread with the GL stand-in (one frame
 * per FRAME_MS of the game's clock), replays a script of user input and prints what the screen
 * shows after each step. Tests drive the game through the same methods.
 *
 * Script steps, separated by ';': "tap X Y", "tap DRAWABLE [FRAME]" (the middle of where the last
 * frame drew it), "drag X1 Y1 X2 Y2", "back", "type TEXT" (typed into the input screen the game
 * opened, then OK), "wait MS" (frames go on), "skip MS" (the clock jumps, then one frame).
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * Both the looper time given to each frame and the step of waitMs, so "wait 1000" runs 20
	 * frames.
	 */
	public static final long FRAME_MS = 50;
	/**
	 * The line number the telephony shadow reports once start has run.
	 */
	public static final String PHONE = "01012345678";

	/**
	 * Set by start and cleared by stop, so it is null before start; tests read its cashChanges.
	 */
	public GameServer server;
	public TheworldtwoActivity activity;
	public GLRecorder recorder = new GLRecorder();
	public GL10 gl = recorder.create();
	/**
	 * Replaced on every frame, so it only ever holds the most recent frame's draws.
	 */
	public List<GLRecorder.Draw> draws = new ArrayList<GLRecorder.Draw>();
	/**
	 * How many toasts messages has already counted, so each call reports only when the count has
	 * grown.
	 */
	int toastsSeen;
	Dialog dialogSeen;

	@Test
	public void play() {
		// The replacement is never undone, so error output stays hidden for everything run later
		// in this JVM.
		System.setErr(new java.io.PrintStream(new java.io.ByteArrayOutputStream())); // the game's stack traces
		// 10111 goes to GameServer as the cash log port; BattleScreenTest passes 0 instead.
		start(10111);
		System.out.println("== start");
		print();
		// An unset property gives one empty step, which is skipped; each step is trimmed before it
		// is run and before it is printed.
		for (String step : System.getProperty("script", "").split(";")) {
			if (step.trim().length() == 0)
				continue;
			step(step.trim());
			System.out.println("== " + step.trim());
			print();
		}
	}

	/** Server stand-in, device values, the activity and the GL surface, then one frame. */
	public void start(int cashLogPort) {
		dalvik.system.CloseGuard.setEnabled(false); // leak reports would bury the printout
		// The http.proxyPort property, or 18080 when it is unset, is the first port handed to
		// GameServer.start.
		server = GameServer.start(Integer.getInteger("http.proxyPort", 18080), cashLogPort);
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
		// the device's media player: each track plays a minute (the music seeks up to 36 s in)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		launch();
	}

	/**
	 * The activity as the system starts it, with its GL surface created. Statics that a new
	 * process would start without are cleared first, as tests share one JVM.
	 */
	public void launch() {
		Game.t_House = null;
		Game.m_HouseInfo = Game.HouseInfoOp = Game.m_MissionOpen = Game.t_giftSetEvent = false;
		Game.BattleMissionCheck = Game.t_battleSettingfocusmove = false;
		Status.m_lackMessage = Status.m_blackPopUp = Status.m_Remove = Status.m_End = Status.m_MenuPopUp = false;
		Status.BattleMode = Status.ViewMove = Status.setSort = Status.t_houseRemove = false;
		Status.m_BattleMapDepth = 0;
		Status.GameMode = Status.mode_NormalMode;
		Status.SelectHousenum = -1;
		UT.KeyInit();
		// setup() takes the activity through create, start and resume, so mainGame and glView
		// exist before the surface calls below.
		activity = Robolectric.buildActivity(TheworldtwoActivity.class).setup().get();
		// No GL thread runs here, so the surface callbacks are called by hand; the 800 x 480 size
		// is the one where and screen assume when they scale world coordinates.
		activity.mainGame.onSurfaceCreated(gl, null);
		activity.mainGame.onSurfaceChanged(gl, 800, 480);
		// One frame right away, so draws is filled as soon as launch returns.
		frame();
	}

	/** A new player's way into the town: signUp, then through the prologue. */
	public void newPlayer(String id) {
		signUp(id);
		passPrologue();
	}

	/**
	 * The intro, two taps on the title, the ID popup, the ID typed into the input screen, confirm,
	 * and the loading frames until the game draws (for a new player, the prologue).
	 */
	public void signUp(String id) {
		// Coordinates are pixels on the 800 x 480 surface, and the order matters: the wait of 7000
		// ms is 140 frames of intro, and type needs the input screen that the tap before it
		// opened.
		for (String step : ("wait 7000;tap 400 240;tap 400 240;tap 470 320;tap 400 200;type " + id + ";tap 550 200").split(";"))
			step(step);
		loading();
	}

	/** The game started again on this device: the intro, two taps on the title, loading into the game. */
	public void relaunch() {
		launch();
		for (String step : "wait 7000;tap 400 240;tap 400 240".split(";"))
			step(step);
		loading();
	}

	void loading() {
		// Runs at most 400 frames (20 s at FRAME_MS) until MainGame.gameStart turns true, then one
		// more, so draws holds a frame drawn after loading.
		for (int i = 0; i < 400 && !MainGame.gameStart; i++)
			frame();
		frame();
	}

	/** Taps through the prologue, if it shows, to its start button. */
	public void passPrologue() {
		// At most 20 taps, stopping once story_back is no longer drawn; each tap runs three
		// frames, so shows reads the screen as it stands after that tap.
		for (int i = 0; i < 20 && shows("story_back"); i++)
			if (shows("start_kakunin"))
				tapOn("start_kakunin", -1);
			else
				tap(400, 240);
	}

	/** The end of the process: the server stops and the sound players go. */
	@After
	public void stop() {
		// The null check lets stop run even when start failed or stop already ran.
		if (server != null)
			server.stop();
		server = null;
		US.ReleasePlayer();
	}

	public void step(String step) {
		// The verb is split off only once, so "type" keeps the spaces in its text, while n holds
		// the rest split on whitespace; for "tap 400 240", n is ["400", "240"].
		String[] a = step.split("\\s+", 2);
		String[] n = a.length > 1 ? a[1].split("\\s+") : new String[0];
		// A first argument that is not all digits is a drawable name, as in "tap battle_stage 1",
		// which becomes tapOn("battle_stage", 1).
		if (a[0].equals("tap") && !n[0].matches("\\d+"))
			tapOn(n[0], n.length > 1 ? Integer.parseInt(n[1]) : -1);
		else if (a[0].equals("tap"))
			tap(Integer.parseInt(n[0]), Integer.parseInt(n[1]));
		else if (a[0].equals("skip"))
			skip(Long.parseLong(n[0]));
		else if (a[0].equals("drag"))
			drag(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
		else if (a[0].equals("back"))
			back();
		else if (a[0].equals("type"))
			type(a.length > 1 ? a[1] : "");
		else if (a[0].equals("wait"))
			waitMs(Long.parseLong(n[0]));
		else
			throw new IllegalArgumentException("unknown step: " + step);
	}

	/** One GL frame, after the UI thread has run what was posted to it. */
	public void frame() {
		// Runs the main looper's tasks due within FRAME_MS and moves its clock by that much before
		// drawing, so timers and the game's clock advance 50 ms per frame.
		ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
		activity.mainGame.onDrawFrame(gl);
		draws = recorder.takeDraws();
		// A second idle runs whatever onDrawFrame posted to the UI thread, so it has happened
		// before the next step reads state.
		ShadowLooper.idleMainLooper();
	}

	public void waitMs(long ms) {
		// Rounds up to whole frames: 120 ms runs 3 frames, at t = 0, 50 and 100.
		for (long t = 0; t < ms; t += FRAME_MS)
			frame();
	}

	/** The game's clock jumps ahead, as while the device sleeps, then one frame. */
	public void skip(long ms) {
		// The clock moves with no frames in between, so the game sees the whole jump at once in
		// the single frame that follows.
		org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(ms));
		frame();
	}

	/** Taps the middle of the drawable (of that frame, unless -1) as the last frame drew it. */
	public void tapOn(String drawable, int frame) {
		int[] r = where(drawable, frame);
		if (r == null)
			throw new IllegalStateException(drawable + " is not on the screen");
		// Taps the middle of the rectangle: r = {100, 200, 60, 40} taps (130, 220).
		tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	/** Screen x, y, width and height of the first draw of the drawable (and frame) in the last frame. */
	public int[] where(String drawable, int frame) {
		Map<Integer, UG_IMG> images = textureImages();
		// World units per ortho width mapped onto 800 pixels; this one horizontal scale is used
		// for both axes here.
		float scale = 800f / (UG.orthoRight - UG.orthoLeft);
		for (GLRecorder.Draw d : draws) {
			UG_IMG img = images.get(d.texture);
			// Draws whose texture matches no known image are skipped, and a frame of -1 matches
			// any frame of the sheet.
			if (img == null || !name(img).equals(drawable) || frame >= 0 && frameOf(d, img) != frame)
				continue;
			// Screen draws already carry pixels; world draws are shifted by the ortho origin and
			// scaled, so with orthoLeft 0 and orthoRight 400 (scale 2) a world x of 50 becomes
			// 100.
			if (d.screen)
				return new int[] { (int) d.x, (int) d.y, (int) d.w, (int) d.h };
			return new int[] { (int) ((d.x - UG.orthoLeft) * scale), (int) ((d.y - UG.orthoTop) * scale), (int) (d.w * scale), (int) (d.h * scale) };
		}
		return null;
	}

	/**
	 * Gives the sprite-sheet cell a draw used, counted row by row, taking the source offset from
	 * srcX and srcY for screen draws or from u and v times the texture size for world draws; for
	 * an image 200 wide, a 50 x 50 draw from (100, 50) is row 1 of 4 columns, cell 2, so 1 * 4 + 2
	 * = 6.
	 */
	static int frameOf(GLRecorder.Draw d, UG_IMG img) {
		// A draw of no size, or one at least as large as the whole image in both width and height,
		// is not a cell and gives -1.
		if (d.w <= 0 || d.h <= 0 || d.w >= img.nWidth && d.h >= img.nHeight)
			return -1;
		float sx = d.screen ? d.srcX : d.u * img.nTexWidth, sy = d.screen ? d.srcY : d.v * img.nTexHeight;
		return Math.round(sy / d.h) * Math.max(1, (int) (img.nWidth / d.w)) + Math.round(sx / d.w);
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// The press time and the event time are both now; the last argument is the meta state,
		// left at 0.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.glView.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(int x, int y) {
		// One frame passes between press and release so the game sees the touch held, and two
		// frames after release let its response reach the draws.
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
		frame();
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		// Ten moves in equal integer steps: from x 500 to 400 they go 490, 480 and so on down to
		// 400.
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
		frame();
	}

	public void back() {
		// Only an ACTION_UP back key is sent, with no ACTION_DOWN before it.
		activity.glView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
		frame();
	}

	/** Types into the input screen the game started for a result, presses OK, hands the result back. */
	public void type(String text) {
		ShadowActivity main = shadowOf(activity);
		// Takes the next recorded start-for-result, so each type needs the game to have started a
		// new input screen since the last one.
		ShadowActivity.IntentForResult started = main.getNextStartedActivityForResult();
		if (started == null)
			throw new IllegalStateException("no input screen is open");
		// The input screen is built from the captured intent, as the system would start it.
		inputAct input = Robolectric.buildActivity(inputAct.class, started.intent).setup().get();
		ViewGroup root = (ViewGroup) input.findViewById(android.R.id.content);
		// The first EditText and the first Button found depth-first take the text and the click.
		find(root, EditText.class).setText(text);
		find(root, Button.class).performClick();
		ShadowLooper.idleMainLooper();
		// The result code and intent reach the main activity only when the click finished the
		// input screen; otherwise the game gets no result.
		if (input.isFinishing())
			main.receiveResult(started.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
		frame();
		frame();
	}

	/**
	 * Depth-first: the view itself when it has the type, else the first match among its children
	 * in order, or null when there is none.
	 */
	static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type);
				if (t != null)
					return t;
			}
		return null;
	}

	/**
	 * Each image of the last frame by drawable name and screen position, with the frame drawn when
	 * it is one frame of a sheet. World draws repeated in a row are folded into a count, and
	 * digits drawn side by side into one number.
	 */
	public List<String> screen() {
		// Each draw gets a name: texture 0 is "rect", a texture with no known image is "tex" plus
		// its id, and anything else is its drawable name.
		Map<Integer, UG_IMG> images = textureImages();
		List<String> out = new ArrayList<String>();
		String lastName = null, digits = "";
		int repeat = 0, lastX = 0, lastY = 0, numX = 0, lastFrame = -1;
		for (GLRecorder.Draw d : draws) {
			UG_IMG img = images.get(d.texture);
			String name = d.texture == 0 ? "rect" : img == null ? "tex" + d.texture : name(img);
			int x = (int) d.x, y = (int) d.y;
			if (!d.screen) {
				// World coordinates are scaled separately: x onto 800 pixels across, y onto 480
				// pixels down.
				x = (int) ((d.x - UG.orthoLeft) * 800 / (UG.orthoRight - UG.orthoLeft));
				y = (int) ((d.y - UG.orthoTop) * 480 / (UG.orthoBottom - UG.orthoTop));
			}
			// Draws starting past the right or bottom edge are dropped; screen draws lying wholly
			// left of or above the screen are dropped as well, while world draws there are kept.
			if (x >= 800 || y >= 480 || d.screen && (x + d.w <= 0 || y + d.h <= 0))
				continue;
			int frame = img == null ? -1 : frameOf(d, img);
			boolean digit = name.contains("number") || name.contains("_num");
			// A world draw with the same name and frame as the last draw only counts as a repeat;
			// the count is added as "(+N more)" when a different line starts or the loop ends.
			if (!d.screen && (name + frame).equals(lastName + lastFrame)) {
				repeat++;
				continue;
			}
			// Digit sprites of one name on the same row, within one width plus 2 pixels of the
			// previous digit, join into one number: gold_num frame 1 at 100,20, then frame 5 at
			// 112,20 with width 12, gives gold_num "15" at 100,20.
			if (digit && frame >= 0 && name.equals(lastName) && y == lastY && Math.abs(x - lastX) <= d.w + 2) {
				digits = x < lastX ? frame + digits : digits + frame;
				numX = Math.min(numX, x);
				out.set(out.size() - 1, name + " \"" + digits + "\" at " + numX + "," + y);
			} else {
				if (repeat > 0)
					out.set(out.size() - 1, out.get(out.size() - 1) + " (+" + repeat + " more)");
				repeat = 0;
				// A new line starts its digit string over with this draw's frame, or empty when
				// the draw is not a digit.
				digits = digit && frame >= 0 ? "" + frame : "";
				numX = x;
				out.add(name + (digit && frame >= 0 ? " \"" + frame + "\"" : frame >= 0 ? " frame " + frame : "") + " at " + x + "," + y);
			}
			lastName = name;
			lastFrame = frame;
			lastX = x;
			lastY = y;
		}
		// The last line's repeat count is attached here, as no later line would trigger it.
		if (repeat > 0)
			out.set(out.size() - 1, out.get(out.size() - 1) + " (+" + repeat + " more)");
		return out;
	}

	/** True when the last frame drew the drawable of that name. */
	public boolean shows(String drawable) {
		for (String line : screen())
			if (line.startsWith(drawable + " "))
				return true;
		return false;
	}

	/** New toast texts and the open dialog's text since the last call. */
	public List<String> messages() {
		List<String> out = new ArrayList<String>();
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		// However many toasts appeared since the last call, only the latest one's text is
		// reported.
		if (toasts.size() > toastsSeen)
			out.add("toast: " + ShadowToast.getTextOfLatestToast().replace('\n', ' '));
		toastsSeen = toasts.size();
		Dialog d = ShadowDialog.getLatestDialog();
		// The latest dialog is reported on every call for as long as it stays showing, not just
		// once.
		if (d != null && d.isShowing()) {
			TextView message = d.findViewById(android.R.id.message);
			// When the dialog has no android.R.id.message view, its toString is printed instead.
			out.add("dialog: " + (message != null ? message.getText() : d.toString()));
		}
		return out;
	}

	void print() {
		for (String line : screen())
			System.out.println("  " + line);
		for (String line : messages())
			System.out.println("  " + line);
	}

	/** A request to the server stand-in, as another device or the game's own server would send it. */
	public static List<String> post(String url, String body) {
		try {
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.getOutputStream().write(body.getBytes("UTF-8"));
			// An error status makes getInputStream throw, and any IOException comes back as a
			// RuntimeException.
			java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(c.getInputStream(), "UTF-8"));
			List<String> lines = new ArrayList<String>();
			for (String line; (line = in.readLine()) != null;)
				lines.add(line);
			in.close();
			return lines;
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Base of the game server's JSP pages, which BattleScreenTest posts to through post.
	 */
	public static final String TWN = "http://203.0.113.10:8080/TheWorldTwoNet/";

	/** Texture name to image, from every image array of MainGame and Game. */
	Map<Integer, UG_IMG> textureImages() {
		// Keyed by UG_IMG.pImage, the texture id that the recorded draws carry; Game's fields are
		// read after MainGame's, so on a shared id Game's image wins.
		Map<Integer, UG_IMG> images = new HashMap<Integer, UG_IMG>();
		collect(activity.mainGame, MainGame.class, images);
		// When MainGame.m_Game is null, only Game's static fields are read, as collect skips
		// instance fields without an owner.
		collect(MainGame.m_Game, Game.class, images);
		return images;
	}

	static void collect(Object owner, Class<?> type, Map<Integer, UG_IMG> images) {
		for (Field f : type.getDeclaredFields()) {
			// The simple-name prefix lets through both UG_IMG fields and UG_IMG[] fields.
			if (!f.getType().getSimpleName().startsWith("UG_IMG"))
				continue;
			if (!Modifier.isStatic(f.getModifiers()) && owner == null)
				continue;
			try {
				// Lets private fields be read as well.
				f.setAccessible(true);
				Object v = f.get(Modifier.isStatic(f.getModifiers()) ? null : owner);
				if (v instanceof UG_IMG)
					images.put(((UG_IMG) v).pImage, (UG_IMG) v);
				else if (v != null)
					for (int i = 0; i < Array.getLength(v); i++)
						if (Array.get(v, i) != null)
							images.put(((UG_IMG) Array.get(v, i)).pImage, (UG_IMG) Array.get(v, i));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The drawable an image was made from; "text" for a text texture. */
	static String name(UG_IMG img) {
		// A positive nReloadID is a resource id and gives its entry name; -1000 marks a text
		// texture; any other value falls back to "tex" plus the texture id.
		if (img.nReloadID > 0)
			return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(img.nReloadID);
		return img.nReloadID == -1000 ? "text" : "tex" + img.pImage;
	}
}
