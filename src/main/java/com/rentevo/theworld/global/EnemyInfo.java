/*
 * Holds one enemy's stats. They are built either from explicit values or by parsing a record of
 * the form "userindex,name,live,exp,att$def$spd,i0$i1$i2$i3".
 */
package com.rentevo.theworld.global;

import android.util.Log;

public class EnemyInfo {
	public int att;
	public int def;
	public int spd;
	public int[] item;
	public int exp;
	public int flag;
	public int userindex;
	public String name;
	public boolean clear = false;
	public int live;
	public int stage;
	
	public EnemyInfo(int t_att, int t_def, int t_spd, int[] t_item, String t_name,
			int t_exp, int t_flag) {
		stage=0;
		exp = t_exp;
		att = t_att;
		def = t_def;
		spd = t_spd;
		item = t_item;
		name = t_name;
		flag = t_flag;
	}

	public EnemyInfo(String temp) {
		stage=0;
		try {
			String[] infocut = temp.split(",");
			userindex = Integer.parseInt(infocut[0]);
			name = infocut[1];
			live = Integer.parseInt(infocut[2]);
			exp = Integer.parseInt(infocut[3]);
			String[] ads;
			ads = infocut[4].split("\\$");
			String[] t_item = infocut[5].split("\\$");
			Log.e("test", "asdasd" + ads[0] + "ddd" + ads[1] + "ddd" + ads[2]);
			att = Integer.parseInt(ads[0]);
			def = Integer.parseInt(ads[1]);
			spd = Integer.parseInt(ads[2]);
			item = new int[4];
			try {
				item[0] = Integer.parseInt(t_item[0]);
				item[1] = Integer.parseInt(t_item[1]);
				item[2] = Integer.parseInt(t_item[2]);
				item[3] = Integer.parseInt(t_item[3]);
			} catch (Exception e) {
				item[0] = 1;
				item[1] = 1;
				item[2] = 1;
				item[3] = 1;
			}
			// The modulo of a negative double lies in (-3,0], so the offset lies in (-4,-1]. With
			// m_BattleStage 10 the stage lands between 6 and 9, then is clamped to 0..99.
			stage = (int) (((-(Math.random() * 1000)) % 3) - 1 + Status.m_BattleStage);
			if(stage>99){
				stage = 99;
			}else if(stage<0){
				stage =0;
			}
		} catch (Exception e) {
			Log.e("error", "enemyInfo " + e);
		}
	}
}
