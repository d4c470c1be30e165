/*
 * Models one trading ship as an item bag with per-item counts and a timed voyage whose progress is
 * read from the clock. SetStateIndex starts a voyage, rolling which pirate slots will fight and
 * resetting the flags. The game then polls getShpdrawIndex with the current time, which calls
 * getPirateNum and steps through drawing stages, holding at a due pirate battle. reset clears the
 * cargo and the trade flag.
 */
package com.rentevo.theworld.global;

public class Ship 
{
	public static int NeedCash[] = {1,1,3,5,10,20,30,30};
	public int Currentweight;
	public int gold;
	public int MaxWeight;
	/**
	 * Distinct item ids held, in the order add appended them; null means empty. Each id indexes
	 * m_item, so ids must be 0 to 50.
	 */
	public int[] m_Bag;
	public long  createTime;
	/**
	 * Stamina per ship index; the constructor picks its entry by tindex, so tindex must be 0 to 7.
	 */
	public int[] stamina = {100, 110, 120, 130, 140, 150, 150, 200};
	public int[] m_item = new int[51];
	public int Maxstamina = 100;
	public int cash;
	public int CurrentStamina = 100;
	public int stateIndex = 0;
	public int index;
	public int level = 0;
	public long TradeTime = 0;
	public long Tradestarttime;
	/**
	 * One flag per pirate slot of the current voyage: pirateBattle says the slot fights,
	 * pirateTime says it is passed or handled.
	 */
	public boolean[] pirateBattle = new boolean[7];
	public boolean[] pirateTime = new boolean[7];
	public boolean TradeStart = false;
	public boolean forwardPort = true;
	public boolean Complete = false;
	public boolean Piratecrash;
	
	public Ship(int tgold, int tweight, int tcash, long t_time, int tindex, int t_level)
	{
		gold = tgold;
		MaxWeight = tweight;
		createTime = t_time;
		cash = tcash;
		index = tindex;
		for(int i=0;i<m_item.length;i++)
			m_item[i] = 0;
		
		level = t_level;
		
		Maxstamina = stamina[tindex];
		CurrentStamina = stamina[tindex];
	}
	
	/**
	 * The copy starts with no bag, zero item counts and stamina at the default 100.
	 */
	public Ship(Ship ship)
	{
		gold = ship.gold;
		MaxWeight = ship.MaxWeight;
		createTime = ship.createTime;
		cash = ship.cash;
		index = ship.index;
		for(int i=0;i<m_item.length;i++)
			m_item[i] = 0;
		
		level = ship.level;

	}
	
	/**
	 * Adds t_settingNum to item num and appends num to m_Bag the first time it is seen; e.g. bag
	 * {4} and add(7, 3) give bag {4, 7} and m_item[7] raised by 3.
	 */
	public void add(int num, long t_settingNum)
	{
		if(m_Bag != null)
		{
			int selindex = -1;
			boolean t_selector = true;
			for(int i=0;i<m_Bag.length;i++)
			{
				if(m_Bag[i] == num)
				{
					t_selector = false;
					selindex = i;
					break;
				}
			}
			
			if( t_selector )
			{
				int temp[] = new int[m_Bag.length + 1];
				for(int i=0;i<m_Bag.length;i++)
					temp[i] = m_Bag[i];

				temp[temp.length - 1] = num;
				m_Bag = temp;
				m_item[m_Bag[m_Bag.length - 1]] += t_settingNum;
			}
			else
			{
				m_item[m_Bag[selindex]] += t_settingNum;
			}

		}
		else
		{
			m_Bag = new int[1];
			m_Bag[0] = num;
			
			// When the bag is created, a non-positive count is not stored, but num still enters
			// the bag.
			if( t_settingNum > 0 )
				m_item[m_Bag[0]] = (int) t_settingNum;
		}
	}
	
	/**
	 * itemIndex must appear in m_Bag exactly once, since the new array is one shorter. Items are
	 * copied from the end, so order reverses: {3, 7, 9} minus 7 gives {9, 3}.
	 */
	public void deleteBag(int itemIndex)
	{
		m_item[itemIndex] = 0;
		int [] t_bag = new int[m_Bag.length - 1];
		int number = 0;
		for( int i = m_Bag.length-1; i > -1; i--)
		{
			if( m_Bag[i] != itemIndex)
			{
				t_bag[number] = m_Bag[i];
				number++;
			}
		}
		m_Bag = t_bag;
	}
	
	/**
	 * Row i of Status.TradeState drives the voyage: column 0 is minutes, converted to ms; column 8
	 * is the slot count; column 2 is the fight chance.
	 */
	public void SetStateIndex(int i)
	{
		for(int j=0;j < pirateBattle.length;j++)
			pirateBattle[j] = false;
		
		stateIndex = i;
		TradeTime = (Status.TradeState[i][0]) * 1000 * 60;
		Tradestarttime = System.currentTimeMillis();
		
		for(int j=0;j < Status.TradeState[i][8];j++)
		{
			// temp runs from 1 to 100, so a chance of 30 makes a slot fight for temp 1 to 29, 29
			// times in 100.
			int temp = (int)(Math.random() * 100.0 + 1.0);
			if( temp < Status.TradeState[i][2] )
				pirateBattle[j] = true;
			else
				pirateBattle[j] = false;

			// The first slot rolled while Status.m_FirstTrade is false always fights, and setting
			// the flag limits this to once.
			if( !Status.m_FirstTrade )
			{
				pirateBattle[j] = true;
				Status.m_FirstTrade = true;
			}
			
		}
		
		for(int j=0;j < Status.TradeState[i][8];j++)
			pirateTime[j] = false;
			
		TradeStart = true;
		forwardPort = true;
		Complete = false;
		Piratecrash = false;
	}
	
	/**
	 * Splits the voyage into slots+1 equal parts, pirate j being due at (j+1)*piratetime; 600000
	 * ms and 2 slots give 200000. Returns the first unhandled battle slot that is due, marking
	 * non-battle slots it passes; otherwise it returns the last slot index, or -1 with no slots.
	 */
	public int getPirateNum(long time)
	{
		long curtime = time - Tradestarttime;
		long tradetime = TradeTime;
		long piratetime = (tradetime / (Status.TradeState[stateIndex][8]+1));
		int i = 0;
		
		for(i=0; i< Status.TradeState[stateIndex][8] ; i++)
		{
			if( pirateTime[i] )
				continue;
			
			if( pirateBattle[i] )
			{
				if((i+1) * piratetime <= curtime)
					return i;
				else
					break;
			}
			else
			{
				pirateTime[i] = true;
			}
		}
		return i = Status.TradeState[stateIndex][8] -1; 
	}

	
	/**
	 * Maps elapsed time to a stage by fifths of TradeTime: outbound 1 to 5, then 6 with Complete
	 * set; return 6 down to 2, then -2 with TradeStart cleared. With TradeTime 600000, 250000 ms
	 * out gives 3.
	 */
	public int getShpdrawIndex(long time)
	{
		int i ;
		long timeleng = TradeTime/5;
		long curtime = (time - Tradestarttime);

		long piratetime = (TradeTime / (Status.TradeState[stateIndex][8]+1));
		
		int piratenumber = getPirateNum(time);
		
		
		if( forwardPort)
		{
			if( piratenumber >= 0)
			{
				if( pirateBattle[piratenumber] && (piratenumber+1) * piratetime <= curtime)
				{
					// Moves the start back so elapsed time equals the pirate's due time, keeping
					// the ship at that stage on each poll while the slot stays unmarked.
					Tradestarttime = time - ( piratenumber+1 )* piratetime;
					curtime = (time - Tradestarttime);
					Piratecrash = true;
				}
			}
			
			if(curtime < 1 * timeleng) 			i = 1; 
			else if (curtime < 2 * timeleng) 	i = 2; 
			else if (curtime < 3 * timeleng)	i = 3; 
			else if (curtime < 4 * timeleng)	i = 4; 
			else if (curtime < 5 * timeleng) 	i = 5;
			else
			{
				Complete = true;
				i = 6;
			}
		}
		else
		{
			if(curtime < 1 * timeleng)			i = 6; 
			else if (curtime < 2 * timeleng) 	i = 5; 
			else if (curtime < 3 * timeleng) 	i = 4; 
			else if (curtime < 4 * timeleng) 	i = 3; 
			else if (curtime < 5 * timeleng) 	i = 2;
			else
			{
				TradeStart = false;
				i = -2;
			}		
		}
		return i;
	}
	
	/**
	 * Voyage timing and pirate flags are left as they were.
	 */
	public void reset()
	{
		TradeStart = false;
		m_Bag = null;
		for(int i=0;i<m_item.length;i++)
			m_item[i] = 0;
	}

}
