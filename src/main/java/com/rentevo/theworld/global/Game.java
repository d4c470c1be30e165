package com.rentevo.theworld.global;

import android.content.Context;

import com.dalvivel.game.engine.UG_IMG;

public class Game {
	public static House t_House;
	public static boolean m_HouseInfo, HouseInfoOp;
	public static long HouseInfoTime;
	public static UG_IMG[] m_ImgIFBattle = new UG_IMG[191];
	public static int[] m_TxtIFBattle = new int[191];
	public static boolean BattleMissionCheck, t_battleSettingfocusmove, m_MissionOpen, t_giftSetEvent;
	public static int t_Battle_Option_Selector;
	public boolean t_battleSettingevent, t_normalImageLoad, tloadmenuImage;

	public Game(Context context) {
	}

	public void LoadImage(int step) {
		t_normalImageLoad = true;
	}

	public void Loadmenuimage(int step) {
		tloadmenuImage = true;
	}

	public void onDrawFrame(int fps) {
	}

	public void setTouchMoveEvent(int x, int y) {
	}

	public void setTouchDownEventSecond(int x, int y) {
	}

	public void setpartnerID(String code) {
	}
}
