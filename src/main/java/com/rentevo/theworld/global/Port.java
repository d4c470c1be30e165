/*
 * Holds one port's build and production cycle: state code, timings, gold, build cost and an
 * optional Ship. setTime moves state 1 to 2 or 3 to 4 once the given time exceeds workendtime,
 * saving trade data through UsaveTrade each time.
 */
package com.rentevo.theworld.global;

import com.dalvivel.game.engine.UG;

public class Port {
	public int state = 0; // 건설 시작 = 0, 건설중 = 1 , 완성 =2(배 만들기 시작) ,제작중=3, 대기중 = 4
	public int level;
	public boolean working = false;
	public long workendtime = 0;
	public long buildtime;
	public long workstarttime = 0;
	public Ship portShip = null;
	public int gold = 0;
	public int buildCash= 0;
	public Port(int t_state) {
		state = t_state;
	}

	public Port(int t_level, long t_createtime, int t_gold, int t_buildCash) {
		state = 0;
		workstarttime = 0;
		level = t_level;
		buildtime = t_createtime;
		gold = t_gold;
		buildCash= t_buildCash;
	}

	/**
	 * A step from 1 to 2 does not fall into the state 3 check, so each call advances at most one
	 * stage.
	 */
	public void setTime(long time) {
		if (state == 1) {
			if (time > workendtime) {
				state++;
				UsaveTrade.save(UG.gContext);

			}

		}
		if (state == 3) {
			if (time > workendtime) {
				state++;
				UsaveTrade.save(UG.gContext);
			}
		}
	}

}
