/*
 * Creates and opens the SQLite file "mydb.db" at version 1, which holds three tables. They are
 * _HOUSETABLENAME for per-building rows, mytable for player state, and a third defined by
 * HOUSETABLE.CreateDB._SORTHOUSECREATE. open() builds a helper and stores both the helper and the
 * writable database in static fields, so all callers share whatever the latest open() produced.
 * close() acts on that shared database and needs a prior open(). The constructor only keeps the
 * Context until open() uses it.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbOpenHelper
{
    private static final String DATABASE_NAME = "mydb.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Static and replaced on each open(), so two DbOpenHelper instances share one handle.
     */
    public static SQLiteDatabase mDB;
    private Context mCtx = null;

    public static DatabaseHelper mDBHelper = null; 
    /**
     * A non-static inner class, so it needs an enclosing DbOpenHelper instance; open() creates it
     * for exactly that reason.
     */
    public class DatabaseHelper extends SQLiteOpenHelper
    {
    	
    	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

    	/**
    	 * SQLiteOpenHelper calls this only when the database file does not exist yet, on the first
    	 * getWritableDatabase call.
    	 */
    	@Override
        public void onCreate(SQLiteDatabase db)
        {
    		Log.e("MYDB", "MYDB CREATE");
    		// Booleans are stored by SQLite as 0 or 1, and every flag here starts at 0. recipenum
    		// and m_Select_index default to -1 when an insert omits them.
    		db.execSQL("create table _HOUSETABLENAME(HOUSEINDEX integer not null , " +
    				"m_HouseType integer not null , " +
    				"m_creTime integer not null , " +
    				"m_ProStTime integer not null , " +
    				"m_Complete boolean not null default 0 , " +
    				"m_ProductionTurn boolean not null default 0 , " +
    				"m_PosiTilex integer not null , " +
    				"m_PosiTiley integer not null , "+
    				"m_produceTypegold integer not null , " +
    				"m_produceTypeweight integer not null, " +
    				"m_produceTypegetItem integer not null," +
    				"m_produceTypetime integer not null , " +
    				"m_produceTypelevel integer not null, " +
    				"m_produceTypeexp integer not null, " +
    				"m_produceTypetree integer not null, " +
    				"m_ProComplete boolean not null default 0 , " +
    				"m_HarvestComplete boolean not null default 0 , " +
    				"m_GetEvent boolean not null default 0 , " +
    				"m_GetExp boolean not null default 0 , " +
    				"m_GetItem boolean not null default 0 , " +
    				"m_GetExpEventStart boolean not null default 0 , " +
    				"m_GetItemEventStart boolean not null default 0 , " +
    				"recipenum integer default -1, " +
    				"m_Select_index integer default -1, " +
    				"m_level integer not null , " +
    				"m_buildEffect boolean not null default 0 , " +
    				"Mode integer not null , " +
    				"t_PCTime integer not null );" 
    				);
            // FirstKyoka and gmusic default to 1, and the other boolean flags default to 0.
            db.execSQL("create table mytable(MYID text not null , " +
            		"m_IntroClear boolean not null default 0 , " +
            		"m_Enviro integer not null , " +
            		"m_Popula integer not null , " +
            		"m_MaxPopula integer not null ," +
            		"m_Army integer not null , " +
            		"m_Gold integer not null , " +
            		"m_Tree integer not null , " +
            		"m_Level integer not null, " +
            		"m_Exp integer not null ," +
            		"m_Friendship integer not null , " +
            		"m_kyokaStone integer not null, " +
            		"m_BattleStage integer not null, " +
            		"UseCardnumber integer not null, " + 
            		"maxshutsujinCardnum integer not null, " + 
            		"equipment0 integer not null, " + 
            		"equipment1 integer not null, " + 
            		"equipment2 integer not null, " + 
            		"equipment3 integer not null, " + 
            		"battleExp integer not null , " +
            		"battleLevel integer not null, " +
            		"m_TrainingGauge integer not null , " +
            		"m_TrainingGaugeMax integer not null , " +
            		"m_TrainingTime integer not null , " +
            		"m_fixTradeCenter boolean not null default 0 , " +
            		"m_fixTradestart boolean not null default 0 , " +
            		"t_reduceTradeFixTime boolean not null default 0, " +
            		"TradeFixTime integer not null , " +
            		"TradeBuildStartTime integer not null , " +
            		"m_tileH integer not null, " +
            		"m_tileW integer not null, " +
            		"GameVillive boolean not null default 0 ," +
            		"FirstKyoka boolean not null default 1 ," +
            		"gmusic boolean not null default 1 ," +
            		"firstPack boolean not null default 0 ," +
            		"secondPack boolean not null default 0" +
            		");"
            );
            db.execSQL(HOUSETABLE.CreateDB._SORTHOUSECREATE);
            Log.e("MYDB", "MYDB CREATEEND");
        }

        /**
         * Runs only when the stored version is below DATABASE_VERSION, and then replays the create
         * statements.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        	 onCreate(db);
        }
    }

    public DbOpenHelper(Context context)
    {
        this.mCtx = context;
    }

    public DbOpenHelper open() throws SQLException
    {
    	mDBHelper = new DatabaseHelper(mCtx, DATABASE_NAME, null, DATABASE_VERSION);
    	// The first call creates the file and triggers onCreate; failure to open surfaces as an
    	// SQLException.
    	mDB = mDBHelper.getWritableDatabase();
    	return this;
    }

    public void close()
    {
    	// mDB is static, so this closes the database from the most recent open() on any instance.
    	mDB.close();
    }

   
}
