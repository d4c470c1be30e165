/*
 * Stores battle progress in two app-private files, with a comma after each value. TWTBT.sav holds
 * column 1 of each Status.m_battleStages row and TWTBTAC.sav holds each Status.battleAreaClear
 * flag. save writes both only when Status.save is true; load reads the flags first, then the stage
 * values, into arrays that must already exist with the saved lengths. Each file has its own try
 * block, so a failure on one does not stop the other.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class UsaveBattle {
	
	public static void save(Context ctx)
	{
		if(Status.save==false)
			return;
			
		try
		{			
			FileOutputStream fWrite = ctx.openFileOutput("TWTBT.sav", Context.MODE_PRIVATE);
			OutputStreamWriter OSW = new OutputStreamWriter(fWrite);

			for(int i=0; i<Status.m_battleStages.length; i++)	
				OSW.write(Status.m_battleStages[i][1]+",");	

			
			OSW.close();
			fWrite.close();

			Log.e("444444","saveBTEND ");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		try
		{				
			Log.e("444444","saveBTAC ");
			FileOutputStream fWrite = ctx.openFileOutput("TWTBTAC.sav", Context.MODE_PRIVATE);
			OutputStreamWriter OSW = new OutputStreamWriter(fWrite);

			for(int i=0; i<Status.battleAreaClear.length; i++)	
				OSW.write(Status.battleAreaClear[i]+",");	
			
			OSW.close();
			fWrite.close();

			Log.e("444444","saveBTACEND");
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
			FileInputStream inp = ctx.openFileInput("TWTBTAC.sav");
			byte[] in = new byte[inp.available()];
			
			// An empty flag file skips the flags but still goes on to the stage file, unlike the
			// empty case below, which returns.
			if(inp.available()==0)
			{
				inp.close();
			}
			else
			{
				while(inp.read(in)!=-1){}

				inp.close();
				String buf = new String(in);

				String[] parse = buf.split(",");
				int num=0;
		
				for(int i=0; i<Status.battleAreaClear.length; i++)	
				{
					// Boolean.parseBoolean does not throw: any text other than "true" (case
					// ignored) gives false. Too few fields throws ArrayIndexOutOfBoundsException,
					// which the catch absorbs.
					Status.battleAreaClear[i] = Boolean.parseBoolean(parse[num++]);			
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	

		try
		{
			FileInputStream inp = ctx.openFileInput("TWTBT.sav");
			byte[] in = new byte[inp.available()];
			
			if(inp.available()==0)
			{
				inp.close();
				return;
			}
			while(inp.read(in)!=-1){}

			inp.close();
			String buf = new String(in);

			String[] parse = buf.split(",");
			int num=0;
	
			for(int i=0; i<Status.m_battleStages.length; i++)	
				Status.m_battleStages[i][1] = Integer.parseInt(parse[num++]);	
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private static int parseInt(String inp)
	{
		int back=0;
		
		if(inp.charAt(0)=='-')
			back = -(Integer.parseInt(inp.substring(1)));			
		else
			back = Integer.parseInt(inp);			
	
		return back;
	}
}
