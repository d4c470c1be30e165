/*
 * Saves the array of EnemyInfo entries held in Status to TWTVS.sav as comma-separated text and
 * restores it. The entry count is written first, and each entry's item array is written with its
 * own length, so load can size every array from the file. Before writing, save replaces any item
 * array that is null or shorter than 4 with four 1s, changing the in-memory state. load builds a
 * fresh array and puts the previous one back if any exception occurs.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class UsaveVS {
	
	/**
	 * Does nothing unless Status.save is true.
	 */
	public static void save(Context ctx) {
		if(Status.save == false) {
			return;
		}
		try {
			Log.e("444444", "saveVS ");
			// MODE_PRIVATE: the old file is replaced.
			FileOutputStream fWrite = ctx.openFileOutput("TWTVS.sav", Context.MODE_PRIVATE);			
			OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
			// The count comes first so load can size the new array.
			OSW.write(Status.m_Vs_EnemyInfo.length+",");
			for(int i=0;i<Status.m_Vs_EnemyInfo.length;i++) {
				OSW.write(Status.m_Vs_EnemyInfo[i].exp + ",");
				OSW.write(Status.m_Vs_EnemyInfo[i].att + ",");
				OSW.write(Status.m_Vs_EnemyInfo[i].def + ",");
				OSW.write(Status.m_Vs_EnemyInfo[i].spd + ",");
				
				// The replacement happens in Status itself, not only in the file. For example, an
				// item array {7,8} is replaced and written as "4,1,1,1,1,". Arrays of length 4 or
				// more are kept as they are.
				if(Status.m_Vs_EnemyInfo[i].item == null) {
					Status.m_Vs_EnemyInfo[i].item = new int[4];					
					Status.m_Vs_EnemyInfo[i].item[3] = Status.m_Vs_EnemyInfo[i].item[2] = Status.m_Vs_EnemyInfo[i].item[1] = Status.m_Vs_EnemyInfo[i].item[0] = 1;
				}
				else if(Status.m_Vs_EnemyInfo[i].item.length < 4){
					Status.m_Vs_EnemyInfo[i].item = new int[4];
					Status.m_Vs_EnemyInfo[i].item[3] = Status.m_Vs_EnemyInfo[i].item[2] = Status.m_Vs_EnemyInfo[i].item[1] = Status.m_Vs_EnemyInfo[i].item[0] = 1;
				}
				
				
				OSW.write(Status.m_Vs_EnemyInfo[i].item.length + ",");
				for(int j=0;j<Status.m_Vs_EnemyInfo[i].item.length;j++) {	
					OSW.write(Status.m_Vs_EnemyInfo[i].item[j] + ",");				
				}
				// The name is written raw, so it must contain no comma: load reads it back as
				// exactly one token.
				OSW.write(Status.m_Vs_EnemyInfo[i].name + ",");				
				OSW.write(Status.m_Vs_EnemyInfo[i].live + ",");				
				OSW.write(Status.m_Vs_EnemyInfo[i].userindex + ",");				
				OSW.write(Status.m_Vs_EnemyInfo[i].clear + ",");				
				OSW.write(Status.m_Vs_EnemyInfo[i].stage + ",");
			}
			// Closing the writer flushes its buffered text into the file.
			OSW.close();
			fWrite.close();
			Log.e("444444", "saveVS End ");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}		
	
	public static void saveFile(Context ctx) {
	}
	
	public static void load(Context ctx) {
		// Keeps the current array so the catch block can restore it.
		EnemyInfo[] old = Status.m_Vs_EnemyInfo;
		try {
			Log.d("444444","Load File");
			FileInputStream inp = ctx.openFileInput("TWTVS.sav");
			Log.d("444444","in make");
			byte in[] = new byte[inp.available()];
			Log.d("444444","in end");
			Log.d("444444","while start");
			// An empty file returns with Status.m_Vs_EnemyInfo untouched.
			if(inp.available() == 0) {
				inp.close();
				return;
			}
			while(inp.read(in) != -1);			
			Log.d("444444","while end ");
			
			Log.d("444444","Load File ????????????????");
			inp.close();
			Log.d("444444","end");

			String result = new String(in);
			String parse[] = result.split(",");			
			Log.d("444444","parse enemy "+parse.length);
			int num = 0;
			
			// The saved count sizes a new array that replaces the old one before any entry is
			// parsed; if parsing fails, the old one is put back.
			Status.m_Vs_EnemyInfo = new EnemyInfo[Integer.parseInt(parse[num])];
			num++;
			for(int i=0;i<Status.m_Vs_EnemyInfo.length;i++) {
				// A placeholder whose fields are all overwritten; its one-element item array is
				// replaced by one sized from the file.
				Status.m_Vs_EnemyInfo[i] = new EnemyInfo(0,0,0,new int[1],"",0,0);
				Status.m_Vs_EnemyInfo[i].exp = Integer.parseInt(parse[num]); num++;
				Status.m_Vs_EnemyInfo[i].att = Integer.parseInt(parse[num]); num++;
				Status.m_Vs_EnemyInfo[i].def = Integer.parseInt(parse[num]); num++;
				Status.m_Vs_EnemyInfo[i].spd = Integer.parseInt(parse[num]); num++;
				Status.m_Vs_EnemyInfo[i].item = new int[Integer.parseInt(parse[num])]; num++;
				for(int j=0;j<Status.m_Vs_EnemyInfo[i].item.length;j++) {
					Status.m_Vs_EnemyInfo[i].item[j] = Integer.parseInt(parse[num]); num++;
				}
				Status.m_Vs_EnemyInfo[i].name = parse[num]; num++;
				Status.m_Vs_EnemyInfo[i].live = Integer.parseInt(parse[num]); num++;
				Status.m_Vs_EnemyInfo[i].userindex = Integer.parseInt(parse[num]); num++;
				// parseBoolean returns true only for "true", ignoring case; any other token gives
				// false.
				Status.m_Vs_EnemyInfo[i].clear = Boolean.parseBoolean(parse[num]); num++;
				Status.m_Vs_EnemyInfo[i].stage = Integer.parseInt(parse[num]); num++;
			}
			
			Log.d("444444","parse enemy end "+parse.length);
		}
		catch(Exception e) {
			Status.m_Vs_EnemyInfo = old;
			e.printStackTrace();
		}
	}
	/**
	 * Same sign handling as in the trade saver: "-5" becomes -(5) = -5. An empty string throws
	 * from charAt(0).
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
