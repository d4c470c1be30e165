/*
 * Saves the bag as comma-separated integers in the app-private file TWTBA.sav: first the length of
 * Status.m_bag, then its entries, then every entry of Status.m_item. load rebuilds m_bag at the
 * stored length but fills the existing m_item array in place, so m_item must already have the
 * length it had when saved.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class UsaveBag {
	
	public static void save(Context ctx)
	{
		if(Status.save==false)
			return;

		Log.e("444444","bag save");
			
		try
		{			
			FileOutputStream fWrite = ctx.openFileOutput("TWTBA.sav", Context.MODE_PRIVATE);
			OutputStreamWriter OSW = new OutputStreamWriter(fWrite);

			// For example, m_bag {4,7} and m_item {1} are written as "2,4,7,1,".
			OSW.write(Status.m_bag.length+",");
			for(int i=0; i<Status.m_bag.length; i++)	
				OSW.write(Status.m_bag[i]+",");	
			for(int i=0; i<Status.m_item.length; i++)	
				OSW.write(Status.m_item[i]+",");	

			
			OSW.close();
			fWrite.close();

			Log.e("444444","bag save END");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void load(Context ctx)
	{
		try
		{
			FileInputStream inp = ctx.openFileInput("TWTBA.sav");
			byte[] in = new byte[inp.available()];
			
			// An empty file leaves Status unchanged.
			if(inp.available()==0)
			{
				inp.close();
				return;
			}
			while(inp.read(in)!=-1){}

			inp.close();
			String buf = new String(in);

			// split drops the trailing empty field left by the final comma.
			String[] parse = buf.split(",");
			Log.d("444444","parse "+parse.length);
			int num=0;
			Status.m_bag = new int[Integer.parseInt(parse[num++])];
			
			for(int i=0; i<Status.m_bag.length; i++)	
				Status.m_bag[i] = Integer.parseInt(parse[num++]);	
			for(int i=0; i<Status.m_item.length; i++)	
				Status.m_item[i] = Integer.parseInt(parse[num++]);	
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private static int parseInt(String inp)
	{
		int back=0;
		
		// Input that is empty throws at charAt(0).
		if(inp.charAt(0)=='-')
			back = -(Integer.parseInt(inp.substring(1)));			
		else
			back = Integer.parseInt(inp);			
	
		return back;
	}
}
