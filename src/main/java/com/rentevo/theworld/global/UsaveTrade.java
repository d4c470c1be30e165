/*
 * Saves the port array held in Status to the app-private file TWTTR.sav as comma-separated text
 * and restores it from that file. save writes each port's fields in a fixed order, then a
 * true/false marker saying whether a ship block follows, then the ship's fields, its pirateBattle
 * and m_item values and an optional bag with a length prefix. load walks the split tokens with a
 * running index in exactly that order, so any change to one method must be matched in the other.
 * The number of ports is not stored, so Status.m_port must already hold fully built ports, as many
 * as when the file was saved.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class UsaveTrade {

	/**
	 * Does nothing unless Status.save is true. Every value is followed by a comma, including the
	 * last, so the file ends with a comma; String.split drops that trailing empty token, so load
	 * never sees it.
	 */
	public static void save(Context ctx) {
		if(Status.save == false) {
			return;
		}
		try {
			Log.e("444444", "saveTrade ");
			FileOutputStream fWrite = ctx.openFileOutput("TWTTR.sav", Context.MODE_PRIVATE);
			OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
			// Only as many ports as Status.m_port holds are written, with no count prefix.
			for(int i=0;i<Status.m_port.length;i++) {

				OSW.write(Status.m_port[i].state+",");
				OSW.write(Status.m_port[i].working+",");
				OSW.write(Status.m_port[i].workendtime+",");
				OSW.write(Status.m_port[i].workstarttime+",");
				OSW.write(Status.m_port[i].level+",");
				OSW.write(Status.m_port[i].buildtime+",");
				OSW.write(Status.m_port[i].gold+",");
				OSW.write(Status.m_port[i].buildCash+",");

				// The true/false token tells load whether the ship fields follow for this port.
				if(Status.m_port[i].portShip !=null) {
					OSW.write("true,");
					OSW.write(Status.m_port[i].portShip.Maxstamina+",");
					OSW.write(Status.m_port[i].portShip.CurrentStamina+",");
					OSW.write(Status.m_port[i].portShip.MaxWeight+",");
					OSW.write(Status.m_port[i].portShip.Currentweight+",");
					OSW.write(Status.m_port[i].portShip.createTime+",");
					OSW.write(Status.m_port[i].portShip.gold+",");
					OSW.write(Status.m_port[i].portShip.cash+",");
					OSW.write(Status.m_port[i].portShip.index+",");
					OSW.write(Status.m_port[i].portShip.stateIndex+",");
					OSW.write(Status.m_port[i].portShip.level+",");
					OSW.write(Status.m_port[i].portShip.TradeTime+",");

					// pirateBattle and m_item are written without a length; load uses the array
					// lengths of a freshly built Ship, so those lengths must match.
					for(int j=0;j<Status.m_port[i].portShip.pirateBattle.length;j++) {
						OSW.write(Status.m_port[i].portShip.pirateBattle[j]+",");
					}

					OSW.write(Status.m_port[i].portShip.TradeStart+",");
					OSW.write(Status.m_port[i].portShip.forwardPort+",");
					OSW.write(Status.m_port[i].portShip.Tradestarttime+",");
					OSW.write(Status.m_port[i].portShip.Complete+",");
					OSW.write(Status.m_port[i].portShip.Piratecrash+",");

					for(int j=0;j<Status.m_port[i].portShip.m_item.length;j++) {
						OSW.write(Status.m_port[i].portShip.m_item[j]+",");
					}

					// The bag is written with an explicit length because load rebuilds it entry by
					// entry through add.
					if(Status.m_port[i].portShip.m_Bag == null) {
						OSW.write("false,");
					}
					else {
						OSW.write("true,");
						OSW.write(Status.m_port[i].portShip.m_Bag.length+",");
						for(int j=0;j<Status.m_port[i].portShip.m_Bag.length;j++) {
							OSW.write(Status.m_port[i].portShip.m_Bag[j]+",");
						}
					}
				}
				else {
					OSW.write("false,");
				}
				Log.e("444444", "saveTrade end ");
			}

			// Closing the writer flushes its buffered text into the file.
			OSW.close();
			fWrite.close();
		}
		catch(Exception e) {
			// Errors are only printed; the caller gets no signal that the save failed.
			e.printStackTrace();
		}
	}


	/**
	 * Overwrites the ports in place. num is the read cursor into the tokens and advances once for
	 * each value consumed.
	 */
	public static void load(Context ctx) {
		try {
			FileInputStream inp = ctx.openFileInput("TWTTR.sav");
			// For a local file, available() gives the remaining byte count, which sizes the
			// buffer. An empty file returns with the ports untouched, and a missing file throws
			// and is caught below.
			byte in[] = new byte[inp.available()];

			if(inp.available() == 0) {
				inp.close();
				return;
			}
			while(inp.read(in) != -1);
			inp.close();

			// Decodes with the platform default charset, the same one the writer in save uses.
			String result = new String(in);
			String parse[] = result.split(",");
			Log.d("444444","parse "+parse.length);
			int num = 0;
			int templeng = 0;
			for(int i=0;i<Status.m_port.length;i++) {
				Status.m_port[i].state = Integer.parseInt(parse[num]); num++;
				Status.m_port[i].working = Boolean.parseBoolean(parse[num]); num++;
				Status.m_port[i].workendtime = Long.parseLong(parse[num]); num++;
				Status.m_port[i].workstarttime= Long.parseLong(parse[num]); num++;
				Status.m_port[i].level = Integer.parseInt(parse[num]); num++;
				Status.m_port[i].buildtime= Long.parseLong(parse[num]); num++;
				Status.m_port[i].gold= Integer.parseInt(parse[num]); num++;
				Status.m_port[i].buildCash= Integer.parseInt(parse[num]); num++;
				// When the marker is true, num steps past it before the ship fields. The else
				// branch at the end steps past a false marker instead.
				if(Boolean.parseBoolean(parse[num])) {
					num++;
					// The zero-argument Ship is only a holder: every scalar field is overwritten
					// below, and its array lengths drive the two fixed-length loops.
					Status.m_port[i].portShip = new Ship(0,0,0,0L,0,0);
					Status.m_port[i].portShip.Maxstamina = Integer.parseInt(parse[num]); num++;
					Status.m_port[i].portShip.CurrentStamina = Integer.parseInt(parse[num]); num++;
					Status.m_port[i].portShip.MaxWeight = Integer.parseInt(parse[num]); num++;
					Status.m_port[i].portShip.Currentweight = Integer.parseInt(parse[num]); num++;
					Status.m_port[i].portShip.createTime = Long.parseLong(parse[num]); num++;
					Status.m_port[i].portShip.gold = Integer.parseInt(parse[num]); num++;
					Status.m_port[i].portShip.cash = Integer.parseInt(parse[num]); num++;
					Status.m_port[i].portShip.index = Integer.parseInt(parse[num]); num++;
					Status.m_port[i].portShip.stateIndex = Integer.parseInt(parse[num]); num++;
					Status.m_port[i].portShip.level = Integer.parseInt(parse[num]); num++;
					Status.m_port[i].portShip.TradeTime = Integer.parseInt(parse[num]); num++;

					for(int j=0;j<Status.m_port[i].portShip.pirateBattle.length;j++) {
						Status.m_port[i].portShip.pirateBattle[j] = Boolean.parseBoolean(parse[num]); num++;
					}
					Status.m_port[i].portShip.TradeStart = Boolean.parseBoolean(parse[num]);num++;
					Status.m_port[i].portShip.forwardPort = Boolean.parseBoolean(parse[num]); num++;
					Status.m_port[i].portShip.Tradestarttime = Long.parseLong(parse[num]); num++;
					Status.m_port[i].portShip.Complete = Boolean.parseBoolean(parse[num]); num++;
					Status.m_port[i].portShip.Piratecrash = Boolean.parseBoolean(parse[num]); num++;

					for(int j=0;j<Status.m_port[i].portShip.m_item.length;j++) {
						Status.m_port[i].portShip.m_item[j] = Integer.parseInt(parse[num]);num++;
					}

					// For example, the tokens "true,3,5,7,9," call add three times, with 5, 7 and
					// 9, each paired with 0L.
					if(Boolean.parseBoolean(parse[num])) {
						num++;
						templeng = Integer.parseInt(parse[num]);
						num++;
						for(int j=0;j<templeng;j++) {
							Status.m_port[i].portShip.add(Integer.parseInt(parse[num]),0L);
							num++;
						}
					}
					else {
						// Skips the false bag marker.
						num++;
					}
				}
				else {
					// Skips the false ship marker so the next port starts at its own first token.
					num++;
				}
			}
		}
		catch(Exception e) {
			// If parsing stops partway, ports already read keep their new values and later ports
			// keep their old ones.
			e.printStackTrace();
		}
	}
	/**
	 * Strips a leading minus sign and negates the rest, so "-12" becomes -(12) = -12. An empty
	 * string throws from charAt(0), and "-2147483648" throws because 2147483648 does not fit in an
	 * int.
	 */
	private static int parseInt(String inp) {
		int back;
		if(inp.charAt(0)=='-') {
			back = -Integer.parseInt(inp.substring(1));
		}
		else {
			back = Integer.parseInt(inp);
		}
		return back;
	}
}
