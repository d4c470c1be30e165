package com.rentevo.theworld.global;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
 * Script steps, separated by ';': "tap X Y", "drag X1 Y1 X2 Y2", "back", "type TEXT" (typed
 * into the input screen the game opened, then OK), "wait MS".
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	public static final long FRAME_MS = 50;
	public static final String PHONE = "01012345678";

	public GameServer server;
	public TheworldtwoActivity activity;
	public GLRecorder recorder = new GLRecorder();
	public GL10 gl = recorder.create();
	public List<GLRecorder.Draw> draws = new ArrayList<GLRecorder.Draw>();
	int toastsSeen;
	Dialog dialogSeen;

	@Test
	public void play() {
		System.setErr(new java.io.PrintStream(new java.io.ByteArrayOutputStream())); // the game's stack traces
		start(10111);
		System.out.println("== start");
		print();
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
		server = GameServer.start(Integer.getInteger("http.proxyPort", 18080), cashLogPort);
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
		// the sounds are short silent clips: the player reports them as 100 ms long
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		launch();
	}

	/** The activity as the system starts it, with its GL surface created. */
	public void launch() {
		activity = Robolectric.buildActivity(TheworldtwoActivity.class).setup().get();
		activity.mainGame.onSurfaceCreated(gl, null);
		activity.mainGame.onSurfaceChanged(gl, 800, 480);
		frame();
	}

	@After
	public void stop() {
		if (server != null)
			server.stop();
		server = null;
	}

	public void step(String step) {
		String[] a = step.split("\\s+", 2);
		String[] n = a.length > 1 ? a[1].split("\\s+") : new String[0];
		if (a[0].equals("tap"))
			tap(Integer.parseInt(n[0]), Integer.parseInt(n[1]));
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
		ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
		activity.mainGame.onDrawFrame(gl);
		draws = recorder.takeDraws();
		ShadowLooper.idleMainLooper();
	}

	public void waitMs(long ms) {
		for (long t = 0; t < ms; t += FRAME_MS)
			frame();
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.glView.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
		frame();
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
		frame();
	}

	public void back() {
		activity.glView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
		frame();
	}

	/** Types into the input screen the game started for a result, presses OK, hands the result back. */
	public void type(String text) {
		ShadowActivity main = shadowOf(activity);
		ShadowActivity.IntentForResult started = main.getNextStartedActivityForResult();
		if (started == null)
			throw new IllegalStateException("no input screen is open");
		inputAct input = Robolectric.buildActivity(inputAct.class, started.intent).setup().get();
		ViewGroup root = (ViewGroup) input.findViewById(android.R.id.content);
		find(root, EditText.class).setText(text);
		find(root, Button.class).performClick();
		ShadowLooper.idleMainLooper();
		if (input.isFinishing())
			main.receiveResult(started.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
		frame();
		frame();
	}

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

	/** Each image of the last frame by drawable name and screen position, repeats folded. */
	public List<String> screen() {
		Map<Integer, String> names = textureNames();
		List<String> out = new ArrayList<String>();
		String last = null;
		int repeat = 0;
		for (GLRecorder.Draw d : draws) {
			String name = d.texture == 0 ? "rect" : names.containsKey(d.texture) ? names.get(d.texture) : "tex" + d.texture;
			int x = (int) d.x, y = (int) d.y;
			if (!d.screen) {
				x = (int) ((d.x - UG.orthoLeft) * 800 / (UG.orthoRight - UG.orthoLeft));
				y = (int) ((d.y - UG.orthoTop) * 480 / (UG.orthoBottom - UG.orthoTop));
			}
			if (x >= 800 || y >= 480 || d.screen && (x + d.w <= 0 || y + d.h <= 0))
				continue;
			String line = name + " at " + x + "," + y + (d.screen && (d.srcX != 0 || d.srcY != 0) ? " frame@" + d.srcX + "," + d.srcY : "");
			if (last != null && line.split(" at ")[0].equals(last.split(" at ")[0]) && !d.screen) {
				repeat++;
				continue;
			}
			if (repeat > 0)
				out.set(out.size() - 1, out.get(out.size() - 1) + " (+" + repeat + " more)");
			repeat = 0;
			out.add(line);
			last = line;
		}
		if (repeat > 0)
			out.set(out.size() - 1, out.get(out.size() - 1) + " (+" + repeat + " more)");
		return out;
	}

	/** True when the last frame drew the drawable of that name. */
	public boolean shows(String drawable) {
		for (String line : screen())
			if (line.startsWith(drawable + " at "))
				return true;
		return false;
	}

	/** New toast texts and the open dialog's text since the last call. */
	public List<String> messages() {
		List<String> out = new ArrayList<String>();
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		if (toasts.size() > toastsSeen)
			out.add("toast: " + ShadowToast.getTextOfLatestToast().replace('\n', ' '));
		toastsSeen = toasts.size();
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			TextView message = d.findViewById(android.R.id.message);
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

	public static final String TWN = "http://203.0.113.10:8080/TheWorldTwoNet/";

	/** Texture name to drawable name, from every image array of MainGame and Game. */
	Map<Integer, String> textureNames() {
		Map<Integer, String> names = new HashMap<Integer, String>();
		collect(activity.mainGame, MainGame.class, names);
		collect(MainGame.m_Game, Game.class, names);
		return names;
	}

	static void collect(Object owner, Class<?> type, Map<Integer, String> names) {
		for (Field f : type.getDeclaredFields()) {
			if (!f.getType().getSimpleName().startsWith("UG_IMG"))
				continue;
			if (!Modifier.isStatic(f.getModifiers()) && owner == null)
				continue;
			try {
				f.setAccessible(true);
				Object v = f.get(Modifier.isStatic(f.getModifiers()) ? null : owner);
				if (v instanceof UG_IMG)
					name((UG_IMG) v, names);
				else if (v != null)
					for (int i = 0; i < Array.getLength(v); i++)
						if (Array.get(v, i) != null)
							name((UG_IMG) Array.get(v, i), names);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static void name(UG_IMG img, Map<Integer, String> names) {
		if (img.pImage == 0)
			return;
		String name = img.nReloadID == -1000 ? "text" : "tex" + img.pImage;
		if (img.nReloadID > 0)
			name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(img.nReloadID);
		names.put(img.pImage, name);
	}
}
