/*
 * Draws nothing, unlike a real OpenGL ES driver: calls not handled below are ignored, and every
 * method answers false, 0, 0f, "" or null, so glGetString gives "" rather than the driver's
 * strings and glGetIntegerv leaves its array untouched.
 */
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Stand-in for the device's OpenGL ES 1.x: one object that is GL10, GL11 and GL11Ext. It draws
 * nothing; it hands out unique texture names and records each draw call of a frame (the bound
 * texture and where it lands), so a host can tell what the screen shows. Not a renderer.
 */
public class GLRecorder implements InvocationHandler {

	/** One draw: texture 0 means an untextured fill. */
	public static class Draw {
		public int texture;
		public boolean screen;
		/** Screen draws: top-left in view pixels. World draws: the translation in world units. */
		public float x, y, w, h;
		/** Screen draws: the source rectangle's left and top in the texture. */
		public int srcX, srcY;
		/** World draws: the smallest texture coordinates, 0 to 1. */
		public float u, v;

		public String toString() {
			return (screen ? "screen " : "world ") + "tex " + texture + " at " + (int) x + "," + (int) y;
		}
	}

	private final List<Draw> draws = new ArrayList<Draw>();
	private int nextTexture = 1;
	private int bound;
	private boolean textured = true;
	private float tx, ty;
	/**
	 * All textures share this one crop, whereas GL keeps GL_TEXTURE_CROP_RECT_OES per texture
	 * object.
	 */
	private int[] crop = new int[4];
	private int viewHeight;
	private java.nio.FloatBuffer vertices, texCoords;

	public GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL11.class, GL11Ext.class }, this);
	}

	/** The draws since the last call, in order. */
	public synchronized List<Draw> takeDraws() {
		List<Draw> out = new ArrayList<Draw>(draws);
		draws.clear();
		return out;
	}

	@Override
	public synchronized Object invoke(Object proxy, Method m, Object[] a) {
		String n = m.getName();
		// glDeleteTextures is ignored here, so names are never freed or handed out again, as GL
		// may do.
		if (n.equals("glGenTextures")) {
			int[] names = (int[]) a[1];
			for (int i = 0; i < (Integer) a[0]; i++)
				names[(Integer) a[2] + i] = nextTexture++;
		} else if (n.equals("glBindTexture")) {
			bound = (Integer) a[1];
		} else if (n.equals("glEnable") || n.equals("glDisable")) {
			if ((Integer) a[0] == GL10.GL_TEXTURE_2D)
				textured = n.equals("glEnable");
		} else if (n.equals("glViewport")) {
			viewHeight = (Integer) a[3];
		} else if (n.equals("glLoadIdentity")) {
			tx = ty = 0;
		} else if (n.equals("glTranslatex")) {
			tx += (Integer) a[0] / 65536f;
			ty += (Integer) a[1] / 65536f;
		} else if (n.equals("glTranslatef")) {
			tx += (Float) a[0];
			ty += (Float) a[1];
		} else if (n.equals("glVertexPointer") && a[3] instanceof java.nio.FloatBuffer) {
			vertices = (java.nio.FloatBuffer) a[3];
		} else if (n.equals("glTexCoordPointer") && a[3] instanceof java.nio.FloatBuffer) {
			texCoords = (java.nio.FloatBuffer) a[3];
		} else if (n.equals("glTexParameteriv") && (Integer) a[1] == GL11Ext.GL_TEXTURE_CROP_RECT_OES) {
			System.arraycopy((int[]) a[2], (Integer) a[3], crop, 0, 4);
		} else if (n.equals("glDrawTexfOES")) {
			Draw d = new Draw();
			d.texture = bound;
			d.screen = true;
			d.w = (Float) a[3];
			d.h = (Float) a[4];
			d.x = (Float) a[0];
			d.y = viewHeight - (Float) a[1] - d.h;
			d.srcX = crop[0];
			d.srcY = crop[1] + crop[3];
			draws.add(d);
		} else if (n.equals("glDrawArrays")) {
			Draw d = new Draw();
			d.texture = textured ? bound : 0;
			d.x = tx;
			d.y = ty;
			// the drawn rectangle and its texture corner, from the arrays the draw read
			float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
			d.u = d.v = Float.MAX_VALUE;
			for (int i = (Integer) a[1]; i < (Integer) a[1] + (Integer) a[2]; i++) {
				if (vertices != null && 2 * i + 1 < vertices.limit()) {
					minX = Math.min(minX, vertices.get(2 * i));
					maxX = Math.max(maxX, vertices.get(2 * i));
					minY = Math.min(minY, vertices.get(2 * i + 1));
					maxY = Math.max(maxY, vertices.get(2 * i + 1));
				}
				if (texCoords != null && 2 * i + 1 < texCoords.limit()) {
					d.u = Math.min(d.u, texCoords.get(2 * i));
					d.v = Math.min(d.v, texCoords.get(2 * i + 1));
				}
			}
			if (minX <= maxX) {
				d.x += minX;
				d.y += minY;
				d.w = maxX - minX;
				d.h = maxY - minY;
			}
			draws.add(d);
		}
		Class<?> r = m.getReturnType();
		if (r == boolean.class) return false;
		if (r == int.class) return 0;
		if (r == float.class) return 0f;
		if (r == String.class) return "";
		return null;
	}
}
