/*
 * Saves the game's houses to SQLite and rebuilds them from it. SAVE writes one House as a row of
 * _HOUSETABLENAME, either inserting it or updating it by its crtime, which is stored in
 * HOUSEINDEX. Load reads every row back into the shared Status.m_house array and then builds
 * Status.t_SortHouse, which pairs each house index with a vertical screen position taken from
 * Status.m_tile. SAVESORTHOUSE and delete clear _SORTHOUSETABLENAME and copy that pairing array
 * into it. SAVESORTHOUSE, delete, SAVE and Load each first store a writable database in the shared
 * DbOpenHelper.mDB, and deleteHouse uses that field as it stands, so one of them must have run
 * before it.
 */
package com.rentevo.theworld.global;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.provider.BaseColumns;
import android.util.Log;

public final class HOUSETABLE {
	
	public static final class CreateDB implements BaseColumns {
		public static final String _SORTHOUSETABLENAME                = "_SORTHOUSETABLENAME";
		public static final String t_SortHousex                       = "t_SortHousex";
		public static final String t_SortHousey                       = "t_SortHousey";
		
		/**
		 * Each row holds one Status.t_SortHouse entry: x is an index into Status.m_house and y is
		 * that house's screen position, as Load builds them.
		 */
		public static final String _SORTHOUSECREATE                    = 
																			"create table "+_SORTHOUSETABLENAME+"("
																			+t_SortHousex+" integer not null , "
																			+t_SortHousey+" integer not null "
																			+");";
	
		public static final String _HOUSETABLENAME                      = "_HOUSETABLENAME";
		/**
		 * Holds the House's crtime. SAVE's update and deleteHouse match rows on it, and Load
		 * copies it back into crtime. The schema declares no key on it, so SAVE's data flag alone
		 * decides between inserting and updating.
		 */
		public static final String HOUSEINDEX                           = "HOUSEINDEX";
	    
		public static final String m_HouseType                          = "m_HouseType";
		public static final String m_creTime                            = "m_creTime";
		public static final String m_ProStTime                          = "m_ProStTime";
		public static final String m_Complete                           = "m_Complete";

		public static final String m_ProductionTurn                     = "m_ProductionTurn";
		public static final String m_PosiTilex                          = "m_PosiTilex";
		public static final String m_PosiTiley                          = "m_PosiTiley";
		public static final String m_produceTypegold			        = "m_produceTypegold";
		public static final String m_produceTypeweight                  = "m_produceTypeweight";
		public static final String m_produceTypegetItem                 = "m_produceTypegetItem";
		public static final String m_produceTypetime	  		        = "m_produceTypetime";
		public static final String m_produceTypelevel		        	= "m_produceTypelevel";
		public static final String m_produceTypeexp          	        = "m_produceTypeexp";
		public static final String m_produceTypetree                   	= "m_produceTypetree";
		public static final String m_ProComplete         	            = "m_ProComplete";
		public static final String m_HarvestComplete                    = "m_HarvestComplete";
		public static final String m_GetEvent                           = "m_GetEvent";
		public static final String m_GetExp                             = "m_GetExp";
		public static final String m_GetItem                            = "m_GetItem";
		public static final String recipenum                            = "recipenum";
		public static final String m_GetExpEventStart                   = "m_GetExpEventStart";
		public static final String m_GetItemEventStart                  = "m_GetItemEventStart";
		public static final String m_Select_index                       = "m_Select_index";
		public static final String t_PCTime                             = "t_PCTime";
		public static final String Mode                                 = "Mode";

		public static final String m_level                          	= "m_level";
		public static final String m_buildEffect                        = "m_buildEffect";
	    
		/**
		 * Boolean columns hold 0 or 1, because SAVE writes them through getBoolean. recipenum and
		 * m_Select_index fall back to -1 only when an insert omits them, and SAVE always supplies
		 * them. The insert in SAVE names its columns, so the order here need not match it.
		 */
		public static final String _HOUSECREATE                         =
			     															"create table "+_HOUSETABLENAME+"("
		    	 															+HOUSEINDEX+" integer not null , "
			     															+m_HouseType+" integer not null , "
			     															+m_creTime+" integer not null , "
			     															+m_ProStTime+" integer not null , "
			     															+m_Complete+" boolean not null default 0 , "
			     															+m_ProductionTurn+" boolean not null default 0 , "
			     															+m_PosiTilex+" integer not null , "
			     															+m_PosiTiley+" integer not null , "
					 														+m_produceTypegold+" integer not null , "
					 														+m_produceTypeweight+" integer not null, "
				 															+m_produceTypegetItem+" integer not null,"
					 														+m_produceTypetime+" integer not null , "
					 														+m_produceTypelevel+" integer not null, "
					 														+m_produceTypeexp+" integer not null, "
					 														+m_produceTypetree+" integer not null, "
																			+m_ProComplete+" boolean not null default 0 , "
					 														+m_HarvestComplete+" boolean not null default 0 , "
																			+m_GetEvent+" boolean not null default 0 , "
					 														+m_GetExp+" boolean not null default 0 , "
					 														+m_GetItem+" boolean not null default 0 , "
				 															+m_GetExpEventStart+" boolean not null default 0 , "
					 														+m_GetItemEventStart+" boolean not null default 0 , "
					 														+recipenum+" integer default -1, "
					 														+m_Select_index+" integer default -1, "
					 														+m_level+" integer not null , "
			 																+m_buildEffect+" boolean not null default 0 , "
			 																+Mode+" integer not null , "
			 																+t_PCTime+" integer not null "
					 														+");";
		
		/**
		 * Clears the sort table, then inserts one row per Status.t_SortHouse entry, each in its
		 * own transaction. A row that throws is logged and skipped while later rows still go in.
		 * The clearing runs outside any transaction, and when t_SortHouse is null the table is
		 * simply left empty.
		 */
		public static void SAVESORTHOUSE() {
			int i;
			
			// getWritableDatabase is stored in the shared field, and deleteHouse later reuses
			// whatever is there.
			DbOpenHelper.mDB              = DbOpenHelper.mDBHelper.getWritableDatabase();
			DbOpenHelper.mDB.delete(_SORTHOUSETABLENAME,null, null);
			if(Status.t_SortHouse != null){
			for(i=0;i<Status.t_SortHouse.length;i++){
				ContentValues value = new ContentValues();
				
				value.put(t_SortHousex, Status.t_SortHouse[i].x);
				value.put(t_SortHousey, Status.t_SortHouse[i].y);
				try {
					
					DbOpenHelper.mDB.beginTransaction();
					DbOpenHelper.mDB.insert(_SORTHOUSETABLENAME, null, value);
					DbOpenHelper.mDB.setTransactionSuccessful();
				}catch(Exception e) {
					Log.e("MYDB", "SORTHOUSE FAIL");
					
				}finally {
					DbOpenHelper.mDB.endTransaction();
					}
				}
			}
		}
		/**
		 * Gives the same end state as SAVESORTHOUSE when nothing fails, but all inserts share one
		 * transaction. If any insert throws, the failure is logged and the transaction ends
		 * without being marked successful, so none of the new rows are kept. The clearing already
		 * ran outside the transaction, so the table is then left empty.
		 */
		public static void delete() {
			int i;
			
			DbOpenHelper.mDB              = DbOpenHelper.mDBHelper.getWritableDatabase();
			DbOpenHelper.mDB.delete(_SORTHOUSETABLENAME,null, null);
			if(Status.t_SortHouse != null){
				try {
					
					DbOpenHelper.mDB.beginTransaction();
			for(i=0;i<Status.t_SortHouse.length;i++){
				ContentValues value = new ContentValues();
				
				value.put(t_SortHousex, Status.t_SortHouse[i].x);
				value.put(t_SortHousey, Status.t_SortHouse[i].y);

					DbOpenHelper.mDB.insert(_SORTHOUSETABLENAME, null, value);
				
				}
					// This is reached only after every insert has returned without throwing.
					DbOpenHelper.mDB.setTransactionSuccessful();
				}catch(Exception e) {
					Log.e("MYDB", "SORTHOUSE FAIL");
					
				}finally {
					DbOpenHelper.mDB.endTransaction();
					}
			}
		}
		
		/**
		 * Removes every row whose HOUSEINDEX equals sel, meaning the house whose crtime is sel. It
		 * runs outside a transaction on whatever database DbOpenHelper.mDB currently holds.
		 */
		public static void deleteHouse(long sel) {
			DbOpenHelper.mDB.execSQL("delete from "+_HOUSETABLENAME+" where "+HOUSEINDEX+" = "+sel+";");
		}
		
		/**
		 * Maps true to 1 and false to 0, so flags can be concatenated into SQL text as numbers.
		 * Load reads any non-zero value back as true, so the round trip keeps each flag.
		 */
		public static int getBoolean(boolean m)      {
			int r = 0;
			
			if(m == true)
		    r= 1;
			
			return r;
		}
		
		/**
		 * Writes house ht. With data set to true it updates the row whose HOUSEINDEX equals
		 * ht.crtime; if no row matches, nothing is written and no error is raised. With data set
		 * to false it inserts a new row whose HOUSEINDEX is ht.crtime. Only SQLException is
		 * caught: it is logged and the transaction ends without success, which discards the write.
		 */
		public static void SAVE(House ht,boolean data)  {
	 		
	 		DbOpenHelper.mDB = DbOpenHelper.mDBHelper.getWritableDatabase();
	 		Log.e("MYDB", "HOUSE UPDATE"+data);
			
			ContentValues value = new ContentValues();
			value.put(HOUSETABLE.CreateDB.m_HouseType, ht.m_HouseType);
			value.put(HOUSETABLE.CreateDB.m_creTime, ht.m_creTime);
			value.put(HOUSETABLE.CreateDB.m_ProStTime, ht.m_ProStTime);
			value.put(HOUSETABLE.CreateDB.m_Complete, ht.m_Complete);
			value.put(HOUSETABLE.CreateDB.m_ProductionTurn, ht.m_ProductionTurn);
			value.put(HOUSETABLE.CreateDB.m_PosiTilex, ht.m_PosiTile.x);
			value.put(HOUSETABLE.CreateDB.m_PosiTiley, ht.m_PosiTile.y);
			value.put(HOUSETABLE.CreateDB.m_produceTypegold, ht.m_produceType.gold);
			value.put(HOUSETABLE.CreateDB.m_produceTypeweight, ht.m_produceType.weight);
			value.put(HOUSETABLE.CreateDB.m_produceTypegetItem, ht.m_produceType.getItem);
			value.put(HOUSETABLE.CreateDB.m_produceTypetime, ht.m_produceType.time);
			value.put(HOUSETABLE.CreateDB.m_produceTypelevel, ht.m_produceType.level);
			value.put(HOUSETABLE.CreateDB.m_produceTypeexp, ht.m_produceType.exp);
			value.put(HOUSETABLE.CreateDB.m_produceTypetree, ht.m_produceType.tree);
			value.put(HOUSETABLE.CreateDB.m_ProComplete, ht.m_ProComplete);
			value.put(HOUSETABLE.CreateDB.m_HarvestComplete, ht.m_HarvestComplete);
			value.put(HOUSETABLE.CreateDB.m_GetEvent,ht.m_GetEvent);
			value.put(HOUSETABLE.CreateDB.m_GetExp, ht.m_GetExp);
			value.put(HOUSETABLE.CreateDB.m_GetItem,ht.m_GetItem);
			value.put(HOUSETABLE.CreateDB.m_GetExpEventStart,ht.m_GetExpEventStart);
			value.put(HOUSETABLE.CreateDB.m_GetItemEventStart,ht.m_GetItemEventStart);
			value.put(HOUSETABLE.CreateDB.recipenum,ht.recipenum);
			value.put(HOUSETABLE.CreateDB.m_Select_index,ht.m_Select_index);
			value.put(HOUSETABLE.CreateDB.m_level,ht.m_level);
			value.put(HOUSETABLE.CreateDB.m_buildEffect,ht.m_buildEffect);
			value.put(HOUSETABLE.CreateDB.Mode,ht.Mode);
			value.put(HOUSETABLE.CreateDB.t_PCTime,ht.t_PCTime);
			value.put(HOUSETABLE.CreateDB.HOUSEINDEX,ht.crtime); 

				try {
					DbOpenHelper.mDB.beginTransaction();
					
					if(data) {
		// Every flag, t_PCTime included, goes through getBoolean. Numbers are concatenated as
		// decimal text, so a house with m_level 3 gives "m_level = 3".
		DbOpenHelper.mDB.execSQL("UPDATE "+HOUSETABLE.CreateDB._HOUSETABLENAME+
									" SET "+CreateDB.m_HouseType+ " = "+ht.m_HouseType+ " , "
											+CreateDB.m_creTime+" = "+ht.m_creTime+" , "
											+CreateDB.m_ProStTime+" = "+ht.m_ProStTime+" , "
											+CreateDB.m_Complete+" = "+getBoolean(ht.m_Complete)+" , "
											+CreateDB.m_ProductionTurn+" = "+getBoolean(ht.m_ProductionTurn)+" , "
											+CreateDB.m_PosiTilex+" = "+ht.m_PosiTile.x+" , "
											+CreateDB.m_PosiTiley+" = "+ht.m_PosiTile.y+" , "
											+CreateDB.m_produceTypegold+" = "+ht.m_produceType.gold+" , "
											+CreateDB.m_produceTypeweight+" = "+ht.m_produceType.weight+" , "
											+CreateDB.m_produceTypegetItem+" = "+ht.m_produceType.getItem+" , "
											+CreateDB.m_produceTypetime+" = "+ht.m_produceType.time+" , "
											+CreateDB.m_produceTypelevel+" = "+ht.m_produceType.level+" , "
											+CreateDB.m_produceTypeexp+" = "+ht.m_produceType.exp+" , "
											+CreateDB.m_produceTypetree+" = "+ht.m_produceType.tree+" , " 
											+CreateDB.m_ProComplete+" = "+getBoolean(ht.m_ProComplete)+" , "
											+CreateDB.m_HarvestComplete+" = "+getBoolean(ht.m_HarvestComplete)+" , "
											+CreateDB.m_GetEvent+" = "+getBoolean(ht.m_GetEvent)+" , "
											+CreateDB.m_GetExp+" = "+getBoolean(ht.m_GetExp)+" , "
											+CreateDB.m_GetItem+" = "+getBoolean(ht.m_GetItem)+" , " 
											+CreateDB.m_GetExpEventStart+" = "+getBoolean(ht.m_GetExpEventStart)+" , "
											+CreateDB.m_GetItemEventStart+" = "+getBoolean(ht.m_GetItemEventStart)+" , "
											+CreateDB.recipenum+" = "+ht.recipenum+" , "
											+CreateDB.m_Select_index+" = "+ht.m_Select_index+" , "
											+CreateDB.m_level+" = "+ht.m_level+" , " 
											+CreateDB.m_buildEffect+" = "+getBoolean(ht.m_buildEffect)+" , "
											+CreateDB.Mode+" = "+ht.Mode+" , "
											+CreateDB.t_PCTime+" = "+getBoolean(ht.t_PCTime)+
									" where "+CreateDB.HOUSEINDEX+" = " +ht.crtime +";");  
					}else {
						
		// The column list and the VALUES list must stay in the same order, one value per name.
		// HOUSEINDEX comes last in both and takes ht.crtime.
		DbOpenHelper.mDB.execSQL("insert into "+HOUSETABLE.CreateDB._HOUSETABLENAME+"("
											+CreateDB.m_HouseType+","
											+CreateDB.m_creTime+" , "
											+CreateDB.m_ProStTime+" , "
											+CreateDB.m_Complete+" , " 
											+CreateDB.m_ProductionTurn+" , "
											+CreateDB.m_PosiTilex+" , "
											+CreateDB.m_PosiTiley+" , "
											+CreateDB.m_produceTypegold+" , "
											+CreateDB.m_produceTypeweight+" , " 
											+CreateDB.m_produceTypegetItem+" , "
											+CreateDB.m_produceTypetime+" , "
											+CreateDB.m_produceTypelevel+" , "
											+CreateDB.m_produceTypeexp+" , "
											+CreateDB.m_produceTypetree 
											+" , "+CreateDB.m_ProComplete+" , "   
											+CreateDB.m_HarvestComplete+" , "
											+CreateDB.m_GetEvent+" , "
											+CreateDB.m_GetExp+" , " 
											+CreateDB.m_GetItem+" , "
											+CreateDB.m_GetExpEventStart+" , "
											+CreateDB.m_GetItemEventStart+" , "
											+CreateDB.recipenum+" , " 
											+CreateDB.m_Select_index+" , "
											+CreateDB.m_level+" , " 
											+CreateDB.m_buildEffect+" , "
											+CreateDB.Mode+" , "
											+CreateDB.t_PCTime 
											+" , "
											+CreateDB.HOUSEINDEX 
									+ " ) VALUES("
										      
		+ht.m_HouseType+","
											+ht.m_creTime+","
											+ht.m_ProStTime+","
											+getBoolean(ht.m_Complete)+","
											+getBoolean(ht.m_ProductionTurn)+","
											+ht.m_PosiTile.x+","
											+ht.m_PosiTile.y+","
											+ht.m_produceType.gold+","
											+ht.m_produceType.weight+","
											+ht.m_produceType.getItem+","
											+ht.m_produceType.time+","
											+ht.m_produceType.level+","
											+ht.m_produceType.exp+","
											+ht.m_produceType.tree+","
											+getBoolean(ht.m_ProComplete)+","
											+getBoolean(ht.m_HarvestComplete)+","
											+getBoolean(ht.m_GetEvent)+","
											+getBoolean(ht.m_GetExp)+","
											+getBoolean(ht.m_GetItem)+","
											+getBoolean(ht.m_GetExpEventStart)+"," 
											+getBoolean(ht.m_GetItemEventStart)+"," 
											+ ht.recipenum +","
											+ht.m_Select_index+","
											+ ht.m_level +","
											+getBoolean(ht.m_buildEffect)+"," 
											+ht.Mode+","
											+getBoolean(ht.t_PCTime)+","
									+ ht.crtime + ");");
					}
					// This is reached only when execSQL did not throw. Without it, endTransaction
					// below rolls the statement back.
					DbOpenHelper.mDB.setTransactionSuccessful();
					Log.e("MYDB", "HOUSE UPDATE END"+data);
					
					}catch(SQLException e) {
					Log.e("SQLExceptionHOUSE", "house e "+e.getMessage());
					
				}finally {
					DbOpenHelper.mDB.endTransaction();
				}
				
	}
		
		/**
		 * Replaces Status.m_house with one House per table row, then rebuilds Status.t_SortHouse
		 * from those houses. If the table is empty, an error is logged and Status.m_house keeps
		 * its previous value; the sort array is still rebuilt from it if it is non-null.
		 */
		public static void Load()               {
			  
			DbOpenHelper.mDB = DbOpenHelper.mDBHelper.getWritableDatabase();
			Cursor c = DbOpenHelper.mDB.query(CreateDB._HOUSETABLENAME, null, null, null, null, null, null);
			int i = 0;
			if(c.moveToFirst()) {
				
				boolean bo = true;
				// The array is sized to the row count, and i advances once per row, so m_house[i]
				// follows the cursor's row order.
				Status.m_house = new House[c.getCount()];
				while(bo) {
					// The constructor arguments are placeholders. Every stored column is read over
					// them below, and position and produce type get fresh objects.
					Status.m_house[i] = new House(0,new Point(0,0),0);
					
					Status.m_house[i].crtime = c.getLong(c.getColumnIndex(HOUSETABLE.CreateDB.HOUSEINDEX));
					Status.m_house[i].m_HouseType = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_HouseType));
					Status.m_house[i].m_creTime = c.getLong(c.getColumnIndex(HOUSETABLE.CreateDB.m_creTime));
					Status.m_house[i].m_ProStTime = c.getLong(c.getColumnIndex(HOUSETABLE.CreateDB.m_ProStTime));
					// Any non-zero stored value reads as true, matching the 1 that getBoolean
					// writes.
					Status.m_house[i].m_Complete =  c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_Complete)) == 0?false:true ;
					Status.m_house[i].m_ProductionTurn  = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_ProductionTurn)) == 0?false:true ;
					Status.m_house[i].m_PosiTile = new Point(0,0);
					Status.m_house[i].m_PosiTile.x = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_PosiTilex));
					Status.m_house[i].m_PosiTile.y = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_PosiTiley));
					Status.m_house[i].m_produceType = new trade_Item(0,0,0,0,0,0,0);
					Status.m_house[i].m_produceType.gold = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_produceTypegold));
					Status.m_house[i].m_produceType.weight = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_produceTypeweight));
					Status.m_house[i].m_produceType.getItem = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_produceTypegetItem));
					Status.m_house[i].m_produceType.time = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_produceTypetime));
					Status.m_house[i].m_produceType.level = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_produceTypelevel));
					Status.m_house[i].m_produceType.exp = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_produceTypeexp));
					Status.m_house[i].m_produceType.tree = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_produceTypetree));
					Status.m_house[i].m_ProComplete = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_ProComplete)) == 0? false : true;
					Status.m_house[i].m_HarvestComplete = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_HarvestComplete)) == 0?false:true;
					Status.m_house[i].m_GetEvent = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_GetEvent)) == 0? false:true;
					Status.m_house[i].m_GetExp = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_GetExp)) == 0? false:true;
					Status.m_house[i].m_GetItem = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_GetItem)) == 0? false:true;
					Status.m_house[i].m_GetExpEventStart = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_GetExpEventStart)) == 0? false:true;
					Status.m_house[i].m_GetItemEventStart = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_GetItemEventStart)) == 0? false:true;
					Status.m_house[i].recipenum = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.recipenum));
					Status.m_house[i].m_Select_index = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_Select_index));
					Status.m_house[i].m_level = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_level));
					Status.m_house[i].m_buildEffect = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.m_buildEffect)) == 0? false:true;
					Status.m_house[i].Mode = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.Mode));
					Status.m_house[i].t_PCTime = c.getInt(c.getColumnIndex(HOUSETABLE.CreateDB.t_PCTime)) == 0? false:true;
					
					// SavesetBuild runs only after every field, including position and produce
					// type, has been filled in from the row.
					Status.m_house[i].SavesetBuild();
					
					
					i++;
							
					// moveToNext returns false after the last row, which ends the loop.
					bo = c.moveToNext();
				}
				}else{
					
					Log.e("MYDB", "_HOUSETABLENAMELOAD ERROR");
				}
			if(Status.m_house != null) {
				// There is one entry per house, at the same index. x holds the index into
				// Status.m_house, and y comes from the Status.m_tile cell under the house's
				// m_PosiTile.
				Status.t_SortHouse = new Point[Status.m_house.length];
				for(i=0;i<Status.t_SortHouse.length;i++) {
					// For example, if house 2 stands on a tile whose y is 400, type 5 gives
					// Point(2, 400), while type 13, 16 or any type of 24 or above gives Point(2,
					// 369).
					if(Status.m_house[i].m_HouseType < 24 && Status.m_house[i].m_HouseType != 13 && Status.m_house[i].m_HouseType != 16) {
						
						Status.t_SortHouse[i] = new Point(i,Status.m_tile[Status.m_house[i].m_PosiTile.x][Status.m_house[i].m_PosiTile.y].y);
						}else {
							// other house types are drawn 31 pixels higher
					Status.t_SortHouse[i] = new Point(i,Status.m_tile[Status.m_house[i].m_PosiTile.x][Status.m_house[i].m_PosiTile.y].y - 31 );
						}
					
					
				}
				
				
				// Status.sort is called only when there are at least two entries.
				if(Status.t_SortHouse.length > 1)
					Status.sort(Status.t_SortHouse);
			}
		}
	}
}
