/*
 * Stores caller-built comma-separated strings in eight private slot files chosen by what, with 0
 * to 7 mapping to TW(what+1).sav, and loads each slot back into a fixed set of Status price
 * fields. save writes the string verbatim, so the caller must produce the tokens in the order the
 * matching load branch reads them. Each load branch parses integers from fixed token positions
 * into fixed array indexes; the two methods share only the file names and Status. Slot 0 also
 * depends on card-pack data fetched from theWorldNetworker.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class UsaveShop {
	public static void save(Context arg,int what,String arg1){
		FileOutputStream fWrite = null;
		OutputStreamWriter OSW = null;
		try{
			// The what checks are separate ifs and at most one can match. A value outside 0 to 7
			// leaves OSW null, so the close below throws a NullPointerException that the catch
			// prints, and no file is written.
			if(what==0){
				fWrite = arg.openFileOutput("TW1.sav", Context.MODE_PRIVATE);
				OSW = new OutputStreamWriter(fWrite);
				OSW.write(arg1);
			}
			
			if(what==1){
				fWrite = arg.openFileOutput("TW2.sav", Context.MODE_PRIVATE);
				OSW = new OutputStreamWriter(fWrite);
				OSW.write(arg1);
			}
			
			if(what==2){
				fWrite = arg.openFileOutput("TW3.sav", Context.MODE_PRIVATE);
				OSW = new OutputStreamWriter(fWrite);
				OSW.write(arg1);
			}
			
			if(what==3){
				fWrite = arg.openFileOutput("TW4.sav", Context.MODE_PRIVATE);
				OSW = new OutputStreamWriter(fWrite);
				OSW.write(arg1);
			}
			if(what==4){
				fWrite = arg.openFileOutput("TW5.sav", Context.MODE_PRIVATE);
				OSW = new OutputStreamWriter(fWrite);
				OSW.write(arg1);
			}
			if(what==5){
				fWrite = arg.openFileOutput("TW6.sav", Context.MODE_PRIVATE);
				OSW = new OutputStreamWriter(fWrite);
				OSW.write(arg1);
			}
			if(what==6){
				fWrite = arg.openFileOutput("TW7.sav", Context.MODE_PRIVATE);
				OSW = new OutputStreamWriter(fWrite);
				OSW.write(arg1);
			}
			if(what==7){
				fWrite = arg.openFileOutput("TW8.sav", Context.MODE_PRIVATE);
				OSW = new OutputStreamWriter(fWrite);
				OSW.write(arg1);
			}
			// Closing the writer flushes arg1 into the opened slot file before the stream itself
			// is closed.
			OSW.close();
			fWrite.close();
			Log.e("444444","saveBTEND ");
		}catch(Exception e){
			e.printStackTrace();
		}	
	}
	/**
	 * A missing file throws from openFileInput, and an empty file is skipped; either way Status is
	 * left unchanged. A branch with too few tokens stops at the first missing index and keeps the
	 * assignments already made.
	 */
	public static void load(Context arg, int what){
		try{
			String loadText="";
			if(what==0){
				FileInputStream inp = arg.openFileInput("TW1.sav");
				byte[] in = new byte[inp.available()];
				if(inp.available()!=0){
					while(!(inp.read(in) == -1));
					inp.close();
					loadText = new String(in);
					String[] temptxt = loadText.split(",");
					// The pack string comes from theWorldNetworker, not from the file. Nothing is
					// applied unless it is longer than one character, not even the file's own
					// first token. It must hold at least three '&'-separated integers, e.g.
					// "5&3&2" sets the three packs to 5, 3 and 2.
					String getpack = theWorldNetworker.getPack();
					if(getpack.length()>1){
						Log.e("test","packset");
						String[] temppack = getpack.split("&");
						Status.m_CardPack[0][8 ]= Integer.parseInt(temptxt[0]);
						Status.m_CardPack[1][6]=Integer.valueOf(temppack[0]);
						Status.m_CardPack[2][7]=Integer.valueOf(temppack[1]);
						Status.m_CardPack[3][7]=Integer.valueOf(temppack[2]);
					}
				}else inp.close();
			}

			if(what==1){
				FileInputStream inp = arg.openFileInput("TW2.sav");
				byte[] in = new byte[inp.available()];
				if(inp.available()!=0){
					while(!(inp.read(in) == -1));
					inp.close();
					loadText = new String(in);
					String[] temptxt = loadText.split(",");
				
					// Slot 1 fills houseIF 0 to 5 from six tokens; entries 1, 4 and 5 take a cash
					// price and the rest take gold.
					Status.houseIF[0].gold = Integer.parseInt(temptxt[0]);;
					Status.houseIF[1].cash = Integer.parseInt(temptxt[1]);;
					Status.houseIF[2].gold = Integer.parseInt(temptxt[2]);;
					Status.houseIF[3].gold = Integer.parseInt(temptxt[3]);;
					Status.houseIF[4].cash = Integer.parseInt(temptxt[4]);;
					Status.houseIF[5].cash = Integer.parseInt(temptxt[5]);;
				}else inp.close();
			}
			if(what==2){
				FileInputStream inp = arg.openFileInput("TW3.sav");
				byte[] in = new byte[inp.available()];
				if(inp.available()!=0){
					while(!(inp.read(in) == -1));
					inp.close();
					loadText = new String(in);
					String[] temptxt = loadText.split(",");
					
					// Slot 2 repeats slot 1's pattern shifted by six: houseIF 6 to 11, with 7, 10
					// and 11 set as cash.
					Status.houseIF[6].gold = Integer.parseInt(temptxt[0]);;
					Status.houseIF[7].cash = Integer.parseInt(temptxt[1]);;
					Status.houseIF[8].gold = Integer.parseInt(temptxt[2]);;
					Status.houseIF[9].gold = Integer.parseInt(temptxt[3]);;
					Status.houseIF[10].cash = Integer.parseInt(temptxt[4]);;
					Status.houseIF[11].cash = Integer.parseInt(temptxt[5]);;
				}else inp.close();
			}
			if(what==3){
				FileInputStream inp = arg.openFileInput("TW4.sav");
				byte[] in = new byte[inp.available()];
				if(inp.available()!=0){
					while(!(inp.read(in) == -1));
					inp.close();
					loadText = new String(in);
					String[] temptxt = loadText.split(",");
					// Slot 3 holds thirteen gold prices, with token k going to houseIF 12 + k,
					// e.g. token 4 to houseIF 16.
					Status.houseIF[12].gold = Integer.parseInt(temptxt[0]);;
					Status.houseIF[13].gold = Integer.parseInt(temptxt[1]);
					Status.houseIF[14].gold = Integer.parseInt(temptxt[2]);
					Status.houseIF[15].gold = Integer.parseInt(temptxt[3]);
					Status.houseIF[16].gold = Integer.parseInt(temptxt[4]);
					Status.houseIF[17].gold = Integer.parseInt(temptxt[5]);;
					Status.houseIF[18].gold = Integer.parseInt(temptxt[6]);
					Status.houseIF[19].gold = Integer.parseInt(temptxt[7]);
					Status.houseIF[20].gold = Integer.parseInt(temptxt[8]);
					Status.houseIF[21].gold = Integer.parseInt(temptxt[9]);
					Status.houseIF[22].gold = Integer.parseInt(temptxt[10]);
					Status.houseIF[23].gold = Integer.parseInt(temptxt[11]);
					Status.houseIF[24].gold = Integer.parseInt(temptxt[12]);
					
				}else inp.close();
			}
			if(what==4){
				FileInputStream inp = arg.openFileInput("TW5.sav");
				byte[] in = new byte[inp.available()];
				if(inp.available()!=0){
					while(!(inp.read(in) == -1));
					inp.close();
					loadText = new String(in);
					String[] temptxt = loadText.split(",");
					
					// Slot 4 holds eleven tokens for houseIF 25 to 35: the first four are gold and
					// the last seven are cash.
					Status.houseIF[25].gold = Integer.parseInt(temptxt[0]);;
					Status.houseIF[26].gold = Integer.parseInt(temptxt[1]);
					Status.houseIF[27].gold = Integer.parseInt(temptxt[2]);
					Status.houseIF[28].gold = Integer.parseInt(temptxt[3]);
					Status.houseIF[29].cash = Integer.parseInt(temptxt[4]);
					Status.houseIF[30].cash = Integer.parseInt(temptxt[5]);
					Status.houseIF[31].cash = Integer.parseInt(temptxt[6]);
					Status.houseIF[32].cash = Integer.parseInt(temptxt[7]);
					Status.houseIF[33].cash = Integer.parseInt(temptxt[8]);
					Status.houseIF[34].cash = Integer.parseInt(temptxt[9]);
					Status.houseIF[35].cash = Integer.parseInt(temptxt[10]);
				}else inp.close();
			}
			if(what==5){
				FileInputStream inp = arg.openFileInput("TW6.sav");
				byte[] in = new byte[inp.available()];
				if(inp.available()!=0){
					while(!(inp.read(in) == -1));
					inp.close();
					loadText = new String(in);
					String[] temptxt = loadText.split(",");
					// Slot 5 fills rows 0 to 11 of tileExpand, writing column 3 on even rows and
					// column 2 on odd rows.
					Status.tileExpand[0][3]=Integer.parseInt(temptxt[0]);
					Status.tileExpand[1][2]=Integer.parseInt(temptxt[1]);
					Status.tileExpand[2][3]=Integer.parseInt(temptxt[2]);
					Status.tileExpand[3][2]=Integer.parseInt(temptxt[3]);
					Status.tileExpand[4][3]=Integer.parseInt(temptxt[4]);
					Status.tileExpand[5][2]=Integer.parseInt(temptxt[5]);
					Status.tileExpand[6][3]=Integer.parseInt(temptxt[6]);
					Status.tileExpand[7][2]=Integer.parseInt(temptxt[7]);
					Status.tileExpand[8][3]=Integer.parseInt(temptxt[8]);
					Status.tileExpand[9][2]=Integer.parseInt(temptxt[9]);
					Status.tileExpand[10][3]=Integer.parseInt(temptxt[10]);
					Status.tileExpand[11][2]=Integer.parseInt(temptxt[11]);
				}else inp.close();
			}
			///////도킹////////
			if(what==6){
				FileInputStream inp = arg.openFileInput("TW7.sav");
				byte[] in = new byte[inp.available()];
				if(inp.available()!=0){
					while(!(inp.read(in) == -1));
					inp.close();
					loadText = new String(in);
					String[] temptxt = loadText.split(",");
					// Slot 6 starts at m_port 1, leaving entry 0 unchanged; ports 1 and 2 take
					// gold, and ports 3 and 4 take buildCash.
					Status.m_port[1].gold= Integer.parseInt(temptxt[0]);
					Status.m_port[2].gold= Integer.parseInt(temptxt[1]);
					Status.m_port[3].buildCash= Integer.parseInt(temptxt[2]);
					Status.m_port[4].buildCash= Integer.parseInt(temptxt[3]);
				}else inp.close();
			}
			//////////도킹 배 설계//////////
			if(what==7){
				FileInputStream inp = arg.openFileInput("TW8.sav");
				byte[] in = new byte[inp.available()];
				if(inp.available()!=0){
					while(!(inp.read(in) == -1));
					inp.close();
					loadText = new String(in);
					String[] temptxt = loadText.split(",");
					
					// Slot 7 alternates by index over m_ShipList 0 to 7: even entries take gold
					// and odd entries take cash.
					Status.m_ShipList[0].gold = Integer.parseInt(temptxt[0]);
					Status.m_ShipList[1].cash = Integer.parseInt(temptxt[1]);
					Status.m_ShipList[2].gold = Integer.parseInt(temptxt[2]);
					Status.m_ShipList[3].cash = Integer.parseInt(temptxt[3]);
					Status.m_ShipList[4].gold = Integer.parseInt(temptxt[4]);
					Status.m_ShipList[5].cash = Integer.parseInt(temptxt[5]);
					Status.m_ShipList[6].gold = Integer.parseInt(temptxt[6]);
					Status.m_ShipList[7].cash = Integer.parseInt(temptxt[7]);
				}else inp.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same sign handling as in the other save classes: "-7" has its '-' stripped, "7" is parsed,
	 * and the result is negated.
	 */
	private static int parseInt(String str){
		int a;
		
		if(str.charAt(0)=='-')
			a = -Integer.parseInt(str.substring(1));
		else
			a = Integer.parseInt(str);
		
		return a;
	}
}
