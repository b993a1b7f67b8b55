/*
 * Opens caibo.db through SQLiteOpenHelper and keeps the schema of its single accounts table, whose
 * column names come from CaiboContract.AccountColumns. The provider asks this helper for readable
 * or writable databases. The first open runs onCreate. An open of a file stored with a lower
 * version runs onUpgrade, which may rebuild the table.
 */
package com.sylevo.cp365.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylevo.cp365.util.LogUtils;

public class CaiboDatabase extends SQLiteOpenHelper{
	private static final String TAG = LogUtils.makeLogTag(CaiboDatabase.class);
	private static final String DATABASE = "caibo.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, with the
	 * stored version as oldVersion and this value as newVersion.
	 */
	private static final int DATABASE_VERSION = 5;
	
	public CaiboDatabase(Context context){
		super(context, DATABASE, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db){
		// _id is the autoincrementing row key. user_id is required but not unique, so two inserts
		// with the same user id give two rows. All other columns are nullable TEXT, including the
		// codes and status values.
		db.execSQL("CREATE TABLE " 
				+ "accounts" + "("
				+ CaiboContract.Accounts._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + CaiboContract.Accounts.USER_ID + " TEXT NOT NULL,"
                + CaiboContract.Accounts.NICK_NAME + " TEXT,"
                + CaiboContract.Accounts.USER_NAME + " TEXT,"
                + CaiboContract.Accounts.USER_MOBILE + " TEXT,"
                + CaiboContract.Accounts.TYPE + " TEXT,"
                + CaiboContract.Accounts.USER_ACCOUNT_STATUS + " TEXT,"
                + CaiboContract.Accounts.HOSPITAL_NAME + " TEXT,"
                + CaiboContract.Accounts.FIRST_DEPT_CODE + " TEXT,"
                + CaiboContract.Accounts.SECOND_DEPT_CODE + " TEXT,"
                + CaiboContract.Accounts.FIRST_DEPT_TEXT + " TEXT,"
                + CaiboContract.Accounts.SECOND_DEPT_TEXT + " TEXT,"
                + CaiboContract.Accounts.HOSPITAL + " TEXT,"
                + CaiboContract.Accounts.OVERALL_HEAD_IMG + " TEXT,"
                + CaiboContract.Accounts.PROFESSION_NAME + " TEXT,"
                + CaiboContract.Accounts.ROLE_PROFESSION_CODE + " TEXT,"
                + CaiboContract.Accounts.USER_PART_ID + " TEXT,"
                + CaiboContract.Accounts.DEPARTMENTS_ID + " TEXT,"
                + CaiboContract.Accounts.SKILL_SYMPTOM + " TEXT,"
                + CaiboContract.Accounts.USER_STATUS + " TEXT,"
                + CaiboContract.Accounts.ID_CARD_NO + " TEXT,"
                + CaiboContract.Accounts.TRUE_NAME + " TEXT"
                + ")");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		// Only a jump of two or more versions drops the accounts table and every stored row, and
		// creates it again. For example, 3 to 5 drops the table and 4 to 5 keeps it with its rows.
		if(newVersion - oldVersion >= 2)
		{
			// IF EXISTS keeps the drop from failing when the table is already missing.
			db.execSQL("DROP TABLE IF EXISTS " + "accounts");
			// Reusing onCreate keeps an upgraded schema identical to a fresh install's.
			onCreate(db);
		}
	}
}
