/*
 * A GLSurfaceView that renders through MainGame and forwards touch and back-key input to it.
 * setApp must run once to attach both the touch listener and the renderer. The touch handler
 * records the down point and time in fields shared across events. It marks a drag after more than
 * 3 pixels of movement, forwards second-pointer events while pinching, and on release writes the
 * fling velocity into Status.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalvivel.game.engine.UT;

public class GLView extends GLSurfaceView {
	private MainGame m_pApp;

	public GLView(Context context) {
		super(context);
	}

	public void setApp(MainGame pApp) {
		m_pApp = pApp;
		setTouchEvent();
		setRenderer(this.m_pApp);
	}

	float startx, starty;
	long starttime;
	boolean t_move = false;

	private void setTouchEvent() {
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Exceptions such as reading pointer 1 after it is gone are caught and logged. The
				// listener always returns true, so it consumes every touch event.
				try{
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Status.TC_Shop = true;
					Log.e("touch", "down");
					startx = event.getX();
					starty = event.getY();
					m_pApp.setTouchDownEvent((int) event.getX(),
							(int) event.getY());
					starttime = System.currentTimeMillis();
					break;
				case MotionEvent.ACTION_MOVE:
					Log.e("touch", "move");
					// While pinching, both pointers are forwarded on every move event.
					if (UT.pinching) {
						m_pApp.setTouchMoveEvent((int) event.getX(0),
								(int) event.getY(0));
						m_pApp.setTouchMoveEventSecond((int) event.getX(1),
								(int) event.getY(1));
					} else {
						// Euclidean distance from the down point, so a move from (0,0) to (3,1) is
						// about 3.16 and counts as a drag. t_move then stays set until release.
						if (Math.sqrt(Math.abs(Math.pow(
								startx - event.getX(), 2))
								+ Math.abs(Math.pow(starty - event.getY(), 2))) > 3) {
							t_move = true;
						}
						if (t_move) {
							if (UT.afterpinch) {
								m_pApp.setTouchMoveEvent((int) event.getX(),
										(int) event.getY());
							} else {
								m_pApp.setTouchMoveEvent((int) event.getX(),
										(int) event.getY());
							}
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					Status.SetButtonReset();
					Log.e("touch", "Release");
					Log.e("TUP", "1");
					Status.TouchEndTime = System.currentTimeMillis();
					// Velocity is measured in pixels per 10 ms: 200 px over 500 ms gives 200 / 50
					// = 4.
					Status.velocitX = (event.getX() - startx)
							/ (((Status.TouchEndTime - starttime)/10.0f));
					Status.velocitY = (event.getY() - starty)
							/ (((Status.TouchEndTime - starttime)/10.0f));
					Log.e("444444", " Status.velocitX "+Status.velocitX+" Status.velocitY "+Status.velocitY);
					
					m_pApp.setTouchUPEvent((int) event.getX(),
							(int) event.getY());
					t_move = false;
					break;
				// These unmasked action values match only when the pointer at index 1 goes up or
				// down.
				case MotionEvent.ACTION_POINTER_2_UP:
					Log.e("TUP", "2");
					m_pApp.setTouchUPEventSecond((int) event.getX(1),
							(int) event.getY(1));
					t_move = false;
					break;
				case MotionEvent.ACTION_POINTER_2_DOWN:
					m_pApp.setTouchDownEventSecond((int) event.getX(1),
							(int) event.getY(1));
					break;
				}
				}catch(Exception e){
					Log.e("toucherror","maybe -after pinch-");
				}
				return true;
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is forwarded to the game and consumed. P is consumed without any action, and all
		// other keys go to the base class.
		switch (keyCode) {
		case KeyEvent.KEYCODE_P:
			break;

		case KeyEvent.KEYCODE_BACK:
			this.m_pApp.setBackKeyUpEvent();
			break;

		default:
			return super.onKeyUp(keyCode, event);
		}

		return true;
	}

}
