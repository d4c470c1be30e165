/*
 * Saves and restores each mission's State, Clear and mugenclearnum as comma-separated integers in
 * the private file TWTMiss.sav, three tokens per entry of Status.Mission in array order. The file
 * carries no count, so load assumes Status.Mission already has the length it had when it was
 * saved.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class UsaveMission {

	@SuppressWarnings("deprecation")
	public static void save(Context arg, int dol) {
		// Only save checks Status.save; load always runs.
		if(Status.save){
			try {
				Log.e("Test","save mission ");
				Log.e("444444","TWTMiss");
				FileOutputStream fWrite = arg.openFileOutput("TWTMiss.sav", Context.MODE_PRIVATE);
				OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
				for(int i=0; i<Status.Mission.length; i++){
					OSW.write(Status.Mission[i].State+",");
					OSW.write(Status.Mission[i].Clear+",");
					OSW.write(Status.Mission[i].mugenclearnum+",");
				}
				OSW.close();
				fWrite.close();
				Log.e("Test","save mission end");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressWarnings("deprecation")
	public static void load(Context arg) {
			try {
				String loadText;
				Log.e("444444","TWTMiss.sav");
				FileInputStream inp = arg.openFileInput("TWTMiss.sav");
				byte[] in = new byte[inp.available()];
				int tempnum=0;
				if (inp.available() != 0) {
					while (!(inp.read(in) == -1));
					inp.close();
					loadText = new String(in);
					String[] temptxt = loadText.split(",");
					
					// Values are written into the existing Mission objects in place. If tokens run
					// out or fail to parse, the missions already filled keep their new values and
					// the rest keep their old ones.
					for (int i = 0; i < Status.Mission.length; i++) {
						Status.Mission[i].State = Integer.parseInt(temptxt[tempnum]);
						tempnum++;
						Status.Mission[i].Clear = Integer.parseInt(temptxt[tempnum]);
						tempnum++;
						Status.Mission[i].mugenclearnum = Integer.parseInt(temptxt[tempnum]);
						tempnum++;
					}
				} else
					inp.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	private static int parseInt(String str) {
		int a;

		if (str.charAt(0) == '-')
			a = -Integer.parseInt(str.substring(1));
		else
			a = Integer.parseInt(str);

		return a;
	}

}
