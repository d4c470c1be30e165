/*
 * Persists the player's cards to the private file TWTCD.sav as one comma-separated text record and
 * rebuilds Status.m_myCard from it. save writes a count token and then seventeen fields per card,
 * in exactly the order load reads them back, so a field added to one must go at the same position
 * in the other. save also sends the deployed totals from totals() to theWorldNetworker. save is
 * skipped when Status.save is false, while load always runs.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class UsaveCard {
	@SuppressWarnings("deprecation")
	public static void save(Context arg){
		if(Status.save){
			try{
				Log.e("444444","saveCard");
				// MODE_PRIVATE replaces any earlier contents, so each save is a full snapshot
				// rather than an append.
				FileOutputStream fWrite = arg.openFileOutput("TWTCD.sav", Context.MODE_PRIVATE);
				OutputStreamWriter OSW = new OutputStreamWriter(fWrite);
				// Every value ends with a comma, the last one included, and load's split drops
				// that trailing empty token; two cards give 1 + 2×17 = 35 tokens. No field, names
				// included, may hold a comma, or load would shift every later value.
				OSW.write(Status.m_myCard.length+",");
				for(int i=0; i<Status.m_myCard.length; i++){
					OSW.write(Status.m_myCard[i].card_Index+",");
					OSW.write(Status.m_myCard[i].card_class+",");
					OSW.write(Status.m_myCard[i].attack+",");
					OSW.write(Status.m_myCard[i].attbase+",");
					OSW.write(Status.m_myCard[i].defence+",");
					OSW.write(Status.m_myCard[i].defbase+",");
					OSW.write(Status.m_myCard[i].speed+",");
					OSW.write(Status.m_myCard[i].spdbase+",");
					OSW.write(Status.m_myCard[i].exp+",");
					OSW.write(Status.m_myCard[i].level+",");
					OSW.write(Status.m_myCard[i].gold+",");
					OSW.write(Status.m_myCard[i].cash+",");
					OSW.write(Status.m_myCard[i].star+",");
					OSW.write(Status.m_myCard[i].magicstone+",");
					OSW.write(Status.m_myCard[i].cost+",");
					OSW.write(Status.m_myCard[i].CardUse+",");
					OSW.write(Status.m_myCard[i].name+",");
				}
				
				int[] total = totals();
				// The totals go out joined by '$', e.g. attack 90, defence 40 and speed 25 become
				// "90$40$25".
				theWorldNetworker.saveCinfo(String.valueOf(total[0])+"$"+String.valueOf(total[1])+"$"+String.valueOf(total[2]));
				
				OSW.close();
				fWrite.close();
				Log.e("444444","saveCard End");
			}catch(Exception e){
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * The deployed side's attack, defence and speed, as save sends them and battles fight with
	 * them. Totals count only cards with CardUse set, then scale by equipment. For example, a
	 * summed attack of 30 with calAbil(equipment[0],0) giving 2 makes 90. The defence factor also
	 * adds the calAbil value for equipment[2].
	 */
	public static int[] totals(){
		// Without a card array the result is {0,0,0}, and equipment is not consulted.
		int tempatt=0,tempdef=0,tempspd=0;
		if(Status.m_myCard!=null){
			for(int i=0;i<Status.m_myCard.length;i++){
				if(Status.m_myCard[i].CardUse){
					tempatt+=Status.m_myCard[i].attack;
					tempdef+=Status.m_myCard[i].defence;
					tempspd+=Status.m_myCard[i].speed;
				}
			}
			tempatt*=Status.calAbil(Status.equipment[0],0)+1;
			// E.g. a summed defence of 10, with calAbil giving 1 for equipment[1] and 2 for
			// equipment[2], is multiplied by 1+1+2 = 4 to give 40.
			tempdef*=Status.calAbil(Status.equipment[1],1)+1+Status.calAbil(Status.equipment[2],2);
			tempspd*=Status.calAbil(Status.equipment[3],3)+1;
		}
		return new int[]{tempatt,tempdef,tempspd};
	}
	
	@SuppressWarnings("deprecation")
	public static void load(Context arg){
		Card[] prevCards = Status.m_myCard;
		try{
			int tempnum=0;
			String loadText;
			FileInputStream inp = arg.openFileInput("TWTCD.sav");	
			// The buffer is sized by available() and filled until end of stream. An empty file
			// leaves the cards untouched, and a missing one throws into the catch.
			byte[] in = new byte[inp.available()];
			if(inp.available()!=0){
				while(!(inp.read(in) == -1));
				inp.close();
				loadText = new String(in);
				String[] temptxt = loadText.split(",");
				// The first token is the card count. The array is replaced before any card is
				// parsed; if parsing fails, the previous array is put back.
				Status.m_myCard = new Card[Integer.parseInt(temptxt[tempnum])];
				tempnum ++;
				for(int i=0; i<Status.m_myCard.length; i++){
					// The constructor arguments are placeholders; each field is overwritten from
					// the next token.
					Status.m_myCard[i]= new Card(0,0,"",0,0,0,0,0L);
					Status.m_myCard[i].card_Index = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].card_class = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].attack = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].attbase = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].defence = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].defbase = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].speed = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].spdbase = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].exp = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].level = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].gold = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].cash = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].star = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].magicstone = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].cost = Integer.parseInt(temptxt[tempnum]);
					tempnum ++;
					// Only the text "true", in any letter case, loads as true; anything else gives
					// false and drops the card from totals().
					Status.m_myCard[i].CardUse = Boolean.parseBoolean(temptxt[tempnum]);
					tempnum ++;
					Status.m_myCard[i].name = temptxt[tempnum];
					tempnum ++;
				}
			}else inp.close();

		}catch(Exception e){
			e.printStackTrace();
			Status.m_myCard = prevCards;
		}
	
	}

	/**
	 * A leading '-' is stripped and the parsed rest is negated, so "-12" gives -12; an empty
	 * string throws from charAt.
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
