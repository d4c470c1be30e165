/*
 * Persists the game's global player state as a single row in the SQLite table "mytable", mirroring
 * static fields of Status. CreateDB supplies the column names and the create statement.
 * SaveMYINSERT replaces the whole table with one fresh row, SaveMYUPDATE rewrites that row in
 * place, and Load copies it back into Status and then tops up the training gauge by elapsed time.
 * Both save methods then send the four equipment slots and battle experience through
 * theWorldNetworker. All three share DbOpenHelper.mDB: SaveMYINSERT uses it as already opened,
 * while the other two reopen it from DbOpenHelper.mDBHelper first.
 */
package com.rentevo.theworld.global;

import android.database.Cursor;
import android.database.SQLException;
import android.provider.BaseColumns;
import android.util.Log;

public final class MYTABLE {

	/**
	 * Turns a boolean into the 0 or 1 literal written into the SQL text, because the boolean
	 * columns hold integers; Load reverses this by treating any nonzero value as true.
	 */
	public static int getint(boolean sel) {
		return sel ? 1 : 0;
	}

	/**
	 * The column-name constants are shared by _CREATE, both save statements and Load, so renaming
	 * one changes the SQL in all of those places at once.
	 */
	public static final class CreateDB implements BaseColumns {
		// for storing data
		public static final String _TABLENAME = "mytable";
		public static final String m_IntroClear = "m_IntroClear";
		public static final String m_Enviro = "m_Enviro";
		public static final String m_Popula = "m_Popula";
		public static final String m_MaxPopula = "m_MaxPopula";
		public static final String m_Army = "m_Army";
		public static final String m_Gold = "m_Gold";
		public static final String m_Tree = "m_Tree";
		public static final String m_Level = "m_Level";
		public static final String m_Exp = "m_Exp";
		public static final String m_Friendship = "m_Friendship";
		public static final String m_kyokaStone = "m_kyokaStone";
		public static final String m_BattleStage = "m_BattleStage";
		public static final String UseCardnumber = "UseCardnumber";
		public static final String maxshutsujinCardnum = "maxshutsujinCardnum";
		public static final String equipment0 = "equipment0";

		public static final String equipment1 = "equipment1";

		public static final String equipment2 = "equipment2";

		public static final String equipment3 = "equipment3";

		public static final String battleExp = "battleExp";

		public static final String battleLevel = "battleLevel";
		public static final String m_TrainingGauge = "m_TrainingGauge";
		public static final String m_TrainingGaugeMax = "m_TrainingGaugeMax";
		public static final String m_TrainingTime = "m_TrainingTime";
		
		public static final String m_fixTradeCenter = "m_fixTradeCenter";
		public static final String m_fixTradestart = "m_fixTradestart";
		public static final String t_reduceTradeFixTime = "t_reduceTradeFixTime";
		
		public static final String TradeFixTime = "TradeFixTime";
		public static final String TradeBuildStartTime = "TradeBuildStartTime";
		public static final String m_tileH = "m_tileH";
		public static final String m_tileW = "m_tileW";

		
		public static final String MYID = "MYID";

		public static final String GameVillive = "GameVillive";
		public static final String FirstKyoka = "FirstKyoka";
		public static final String gmusic = "gmusic";
		public static final String firstPack = "firstPack";
		public static final String secondPack = "secondPack";
		/**
		 * Names all 36 columns of _CREATE, though in a different order: MYID comes near the end
		 * here but first in the table.
		 */
		public static final String[] all = { m_IntroClear, m_Enviro, m_Popula,
				m_MaxPopula, m_Army, m_Gold, m_Tree, m_Level, m_Exp,
				m_Friendship, m_kyokaStone, m_BattleStage, UseCardnumber,
				maxshutsujinCardnum, equipment0, equipment1, equipment2,
				equipment3, battleExp, battleLevel,m_TrainingGauge,m_TrainingGaugeMax,m_TrainingTime,
				m_fixTradeCenter,	
				m_fixTradestart,t_reduceTradeFixTime,
				TradeFixTime,TradeBuildStartTime,m_tileH,m_tileW
				,MYID,GameVillive,FirstKyoka,gmusic,firstPack,secondPack};

		// for creating the database
		public static final String _CREATE = "create table " + _TABLENAME
				+ "(" + MYID + " text not null , " + m_IntroClear
				+ " boolean not null default 0 , " + m_Enviro
				+ " integer not null , " + m_Popula + " integer not null , "
				+ m_MaxPopula + " integer not null ," + m_Army
				+ " integer not null , " + m_Gold + " integer not null , "
				+ m_Tree + " integer not null , " + m_Level
				+ " integer not null, " + m_Exp + " integer not null ,"
				+ m_Friendship + " integer not null , " + m_kyokaStone
				+ " integer not null, " + m_BattleStage
				+ " integer not null, " + UseCardnumber
				+ " integer not null, " + 
				maxshutsujinCardnum + " integer not null, " +
				equipment0 + " integer not null, " +
				equipment1 + " integer not null, " +
				equipment2 + " integer not null, " +
				equipment3 + " integer not null, " +
				battleExp + " integer not null , " +
				battleLevel + " integer not null, " +
				
				m_TrainingGauge+" integer not null , "+
				m_TrainingGaugeMax + " integer not null , "+
				m_TrainingTime + " integer not null , "+
				
				m_fixTradeCenter + " boolean not null default 0 , "+
				m_fixTradestart + " boolean not null default 0 , "+
				t_reduceTradeFixTime + " boolean not null default 0, "+
				TradeFixTime + " integer not null , "+
				TradeBuildStartTime + " integer not null , "+
				m_tileH + " integer not null, " +
				m_tileW + " integer not null, " +
				GameVillive + " boolean not null default 0 ,"+
				FirstKyoka + " boolean not null default 1 ,"+
				gmusic + " boolean not null default 1 ,"+
				firstPack + " boolean not null default 0 ,"+
				secondPack + " boolean not null default 0);";

		/**
		 * Deletes every row and inserts one built from Status inside a single transaction, so the
		 * table ends with at most one row. Most values are spliced into the SQL text as numbers,
		 * with booleans passed through getint. It does not open the database itself, so
		 * DbOpenHelper.mDB must already be open and writable.
		 */
		public static void SaveMYINSERT() {
			try {

				DbOpenHelper.mDB.beginTransaction();
				// Clearing first keeps the table to the single row that SaveMYUPDATE and Load rely
				// on.
				DbOpenHelper.mDB.execSQL("DELETE FROM mytable");

				// MYID is passed as a bound argument
				DbOpenHelper.mDB
						.execSQL("insert into mytable ( "
								+ m_IntroClear + ","
								+ m_Enviro + ","
								+ m_Popula + ","
								+ m_MaxPopula + ","
								+ m_Army + ","
								+ m_Gold + ","
								+ m_Tree + ","
								+ m_Level + ","
								+ m_Exp + ","
								+ m_Friendship + ","
								+ m_kyokaStone + ","
								+ m_BattleStage + ","
								+ UseCardnumber + ","
								+ maxshutsujinCardnum + ","
								+ equipment0 + ","
								+ equipment1 + ","
								+ equipment2 + ","
								+ equipment3 + ","
								+ battleExp + ","
								+
								battleLevel + ","
								+
								
								m_TrainingGauge + ","
								+ m_TrainingGaugeMax + ","
								+ m_TrainingTime + ","
								
								+ m_fixTradeCenter + ","
								+ m_fixTradestart + ","
								+ t_reduceTradeFixTime + ","
								+ TradeFixTime + ","
								+ TradeBuildStartTime + ","
								+ m_tileH + ","
								+ m_tileW + ","
								
								+ MYID + ","
								+ GameVillive + ","
								+ FirstKyoka + ","
								+ gmusic + ","
								+ firstPack + ","
								+ secondPack + 
						") values(" 
								
								+ getint(Status.m_IntroClear) + ","
								+ Status.m_Enviro + ","
								+ Status.m_Popula + ","
								+ Status.m_MaxPopula + ","
								+ Status.m_Army + ","
								+ Status.m_Gold + ","
								+ Status.m_Tree + ","
								+ Status.m_Level + ","
								+ Status.m_Exp + ","
								+ Status.m_Friendship + ","
								+ Status.m_kyokaStone + ","
								+ Status.m_BattleStage + ","
								+ Status.UseCardnumber + ","
								+ Status.maxshutsujinCardnum + ","
								+ Status.equipment[0] + ","
								+ Status.equipment[1] + ","
								+ Status.equipment[2] + ","
								+ Status.equipment[3] + ","
								+ Status.battleExp + ","
								+ Status.battleLevel + ","
								
								+ Status.m_TrainingGauge + ","
								+ Status.m_TrainingGaugeMax + ","
								+ Status.m_TrainingTime + ","
								
								+ getint(Status.m_fixTradeCenter) + ","
								+ getint(Status.m_fixTradestart) + ","
								+ getint(Status.t_reduceTradeFixTime) + ","
								+ Status.TradeFixTime + ","
								+ Status.TradeBuildStartTime + ","
								+ Status.m_tileH + ","
								+ Status.m_tileW + ","
								
								+ "?,"
								+ getint(Status.GameVillive) + ","
								+ getint(Status.FirstKyoka) + ","
								+ getint(Status.gmusic) + ","
								+ getint(Status.firstPack) + ","
								+ getint(Status.secondPack) + 
								");", new Object[] { String.valueOf(Status.MYID) });

				// Reached only if both statements ran; on SQLException it is skipped, so
				// endTransaction rolls back the DELETE as well and the previous row survives.
				DbOpenHelper.mDB.setTransactionSuccessful();
			} catch (SQLException e) {

			} finally {
				DbOpenHelper.mDB.endTransaction();
			}
			// Runs whether or not the local save committed. The four slots are joined with "$", so
			// slots 3, 0, 12 and 7 give "3$0$12$7".
			theWorldNetworker.saveweapon(Status.equipment[0]+"$"+Status.equipment[1]
			                        +"$"+Status.equipment[2]+"$"+Status.equipment[3]);
			// Only battleExp is sent here; the other Status values are saved locally only.
			theWorldNetworker.setExp(Status.battleExp);
			Log.e("MYDB", "MYDB END");
		}

		/**
		 * Overwrites the stored row with the current Status values. Unlike SaveMYINSERT, it
		 * reopens mDB for writing first, and it leaves MYID unchanged.
		 */
		public static void SaveMYUPDATE() {
			DbOpenHelper.mDB = DbOpenHelper.mDBHelper.getWritableDatabase();
			Log.e("MYDB", "MYDB UPDATE");

			try {

				DbOpenHelper.mDB.beginTransaction();

				// There is no WHERE clause, so every row is set; with the one row kept by
				// SaveMYINSERT, that is the player's row. If the table is empty, nothing is
				// written and no error is raised, yet the network calls below still run.
				DbOpenHelper.mDB
						.execSQL("UPDATE mytable SET "

								+ m_IntroClear + " = " + getint(Status.m_IntroClear) + ","
								+ m_Enviro + " = " + Status.m_Enviro + ","
								+ m_Popula + " = " + Status.m_Popula + ","
								+ m_MaxPopula + " = " + Status.m_MaxPopula + ","
								+ m_Army + " = " +Status.m_Army + ","
								+ m_Gold + " = " + Status.m_Gold + ","
								+ m_Tree + " = " + Status.m_Tree + ","
								+ m_Level + " = " + Status.m_Level + ","
								+ m_Exp + " = " + Status.m_Exp + ","
								+ m_Friendship + " = " + Status.m_Friendship + ","
								+ m_kyokaStone + " = " + Status.m_kyokaStone + ","
								+ m_BattleStage + " = " + Status.m_BattleStage + ","
								+ UseCardnumber + " = " + Status.UseCardnumber + ","
								+ maxshutsujinCardnum + " = " + Status.maxshutsujinCardnum + ","
								+ equipment0 + " = " +Status.equipment[0] + ","
								+ equipment1 + " = " +Status.equipment[1] + ","
								+ equipment2 + " = " +Status.equipment[2] + ","
								+ equipment3 + " = " +Status.equipment[3] + ","
								
								+ battleExp+ " = " + Status.battleExp + ","+
								
								battleLevel+ " = " + Status.battleLevel + ","+
								
								
								m_TrainingGauge + " = " + Status.m_TrainingGauge + ","
								+
								m_TrainingGaugeMax + " = " + Status.m_TrainingGaugeMax + ","
								+ m_TrainingTime + " = " + Status.m_TrainingTime+ ","
								+ m_fixTradeCenter + " = " + getint(Status.m_fixTradeCenter) + ","
								+ m_fixTradestart + " = " + getint(Status.m_fixTradestart) + ","
								+ t_reduceTradeFixTime + " = " + getint(Status.t_reduceTradeFixTime) + ","
								+ TradeFixTime + " = " + Status.TradeFixTime + ","
								+ TradeBuildStartTime + " = " + Status.TradeBuildStartTime + ","
								+ m_tileH + " = " + Status.m_tileH + ","
								+ m_tileW + " = " + Status.m_tileW + ","
								+ GameVillive + " = " + getint(Status.GameVillive) + ","
								+ FirstKyoka + " = " + getint(Status.FirstKyoka) + ","
								+ gmusic + " = " + getint(Status.gmusic) + ","
								
								+ firstPack + " = " + getint(Status.firstPack) + ","
								+ secondPack + " = " + getint(Status.secondPack) + ";"
								);

				DbOpenHelper.mDB.setTransactionSuccessful();
			} catch (SQLException e) {

			} finally {
				// Without setTransactionSuccessful, as after an SQLException, this rolls the
				// update back and the stored row keeps its old values.
				DbOpenHelper.mDB.endTransaction();
			}

			theWorldNetworker.saveweapon(Status.equipment[0]+"$"+Status.equipment[1]
			                        +"$"+Status.equipment[2]+"$"+Status.equipment[3]);
			theWorldNetworker.setExp(Status.battleExp);
			Log.e("MYDB", "MYDB END");

		}

		/**
		 * Copies the first row of mytable into Status, turns the stored 0/1 columns back into
		 * booleans, credits training gauge points for time passed since m_TrainingTime, then calls
		 * Status.SetTile. If the table has no row, it only logs, leaving Status untouched and
		 * SetTile uncalled.
		 */
		public static void Load() {
			
			DbOpenHelper.mDB = DbOpenHelper.mDBHelper
					.getReadableDatabase();

			// The query reads all columns with no filter; any extra rows are ignored because only
			// the first is read.
			Cursor c = DbOpenHelper.mDB.query(_TABLENAME, null,
					null, null, null, null, null);

			if (c != null) {
				
				if (c.moveToFirst()) {

					
					Log.e("MYDB", "MYDATA LOAD ALL");
					
					
					// Columns are found by name through getColumnIndex, so the table's column
					// order does not matter here.
					Status.m_IntroClear = 
							((c.getInt(c.getColumnIndex(CreateDB.m_IntroClear)) ==0)?false:true);
					Status.m_Enviro = c.getInt(c.getColumnIndex(CreateDB.m_Enviro));
					Status.m_Popula = c.getInt(c.getColumnIndex(CreateDB.m_Popula));
					Status.m_MaxPopula = c.getInt(c.getColumnIndex(CreateDB.m_MaxPopula));
					Status.m_Army = c.getInt(c.getColumnIndex(CreateDB.m_Army));
					Status.m_Gold = c.getInt(c.getColumnIndex(CreateDB.m_Gold));
					Status.m_Tree = c.getInt(c.getColumnIndex(CreateDB.m_Tree));
					Status.m_Level = c.getInt(c.getColumnIndex(CreateDB.m_Level));
					Status.m_Exp = c.getInt(c.getColumnIndex(CreateDB.m_Exp));
					Status.m_Friendship = c.getInt(c
							.getColumnIndex(CreateDB.m_Friendship));
					Status.m_kyokaStone = c.getInt(c.getColumnIndex(CreateDB.m_kyokaStone));
					Status.m_BattleStage = c.getInt(c
							.getColumnIndex(CreateDB.m_BattleStage));
					Status.UseCardnumber = c.getInt(c.getColumnIndex(CreateDB.UseCardnumber));
					Status.maxshutsujinCardnum = c.getInt(c.getColumnIndex(CreateDB.maxshutsujinCardnum));
					Status.equipment[0] = c.getInt(c.getColumnIndex(CreateDB.equipment0));
					Status.equipment[1] = c.getInt(c.getColumnIndex(CreateDB.equipment1));
					Status.equipment[2] = c.getInt(c.getColumnIndex(CreateDB.equipment2));
					Status.equipment[3] = c.getInt(c.getColumnIndex(CreateDB.equipment3));
					Status.battleExp = c.getInt(c.getColumnIndex(CreateDB.battleExp));
					Status.battleLevel = c.getInt(c.getColumnIndex(CreateDB.battleLevel));
					Status.m_TrainingGauge = c.getInt(c.getColumnIndex(CreateDB.m_TrainingGauge));
					Status.m_TrainingGaugeMax = c.getInt(c.getColumnIndex(CreateDB.m_TrainingGaugeMax));
					// m_TrainingTime and the two trade times are read with getLong; m_TrainingTime
					// is later compared against System.currentTimeMillis milliseconds.
					Status.m_TrainingTime = c.getLong(c.getColumnIndex(CreateDB.m_TrainingTime));
					Status.m_fixTradeCenter = ((c.getInt(c.getColumnIndex(CreateDB.m_fixTradeCenter)) ==0)?false:true);
					Status.m_fixTradestart = ((c.getInt(c.getColumnIndex(CreateDB.m_fixTradestart)) ==0)?false:true);
					Status.t_reduceTradeFixTime = ((c.getInt(c.getColumnIndex(CreateDB.t_reduceTradeFixTime)) ==0)?false:true);
					Status.TradeFixTime = c.getLong(c.getColumnIndex(CreateDB.TradeFixTime));
					Status.TradeBuildStartTime = c.getLong(c.getColumnIndex(CreateDB.TradeBuildStartTime));
					Status.m_tileH = c.getInt(c.getColumnIndex(CreateDB.m_tileH));
					Status.m_tileW = c.getInt(c.getColumnIndex(CreateDB.m_tileW));
					Status.MYID = c.getString(c.getColumnIndex(CreateDB.MYID));
					Status.GameVillive = c.getInt(c.getColumnIndex(CreateDB.GameVillive))==0?false:true;
					
					Status.FirstKyoka = c.getInt(c.getColumnIndex(CreateDB.FirstKyoka))==0?false:true;
					Status.gmusic = c.getInt(c.getColumnIndex(CreateDB.gmusic))==0?false:true;
					Status.firstPack = c.getInt(c.getColumnIndex(CreateDB.firstPack))==0?false:true;
					Status.secondPack = c.getInt(c.getColumnIndex(CreateDB.secondPack))==0?false:true;

					// one training gauge point per three minutes elapsed
					if(Status.m_TrainingGauge < Status.m_TrainingGaugeMax
							&&(Status.m_TrainingTime + 180000L < System.currentTimeMillis()) ){
						
						// Entered only when the gauge is below its maximum and more than 180000 ms
						// have passed. For example, with a gauge of 2 of 5 and a stamp 600000 ms
						// old, 600000/180000 = 3 points, giving 5.
						long diff = (System.currentTimeMillis() - Status.m_TrainingTime);
						int gadd = (int) (diff/180000L);
						Status.m_TrainingGauge+=gadd;
						
						// Caps the gain at the maximum, so a gauge of 4 of 5 plus 3 points becomes
						// 5, not 7.
						if(Status.m_TrainingGaugeMax< Status.m_TrainingGauge){
							Status.m_TrainingGauge = Status.m_TrainingGaugeMax;
						}
						// The stamp resets to now rather than advancing by whole periods, so the
						// remainder is dropped: 600000 ms credits 3 points and the leftover 60000
						// ms is not carried over.
						Status.m_TrainingTime = System.currentTimeMillis();
					}
					
					// Runs after every field, including m_tileH and m_tileW, has been restored.
					Status.SetTile();
				} else {
					Log.e("MYDB", "MYDATA LOAD ERROR");
					

				}
			}

		}

	

		

	}
}
