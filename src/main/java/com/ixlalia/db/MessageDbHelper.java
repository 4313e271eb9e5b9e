/*
 * Creates and versions the SQLite file that holds one message table, with text columns named by
 * the constants below; MessageDbService reads and writes that table through this helper.
 */
package com.ixlalia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this value makes onUpgrade run on existing installs, which discards every stored
	 * row.
	 */
	private final static int DATABASEVERSION = 1;
	private final static String DATABASENAME = "yqs_msg.db";
	private final static String MESSAGETYPE = "messageType"; //消息类型
	private final static String LITTLEIMAGE = "littleImage"; //小图片
	private final static String IMAGEADDRESS = "imageAddress"; //大图片地址
	private final static String DATE = "date"; //日期
	private final static String CONTENT = "content"; //内容
	
	public MessageDbHelper(Context context) {
		super(context, DATABASENAME, null, DATABASEVERSION);
	}

	 @Override
	 public void onCreate(SQLiteDatabase db) {
		 // These column names must match the literal names MessageDbService uses in its insert and
		 // its column lookups.
		 db.execSQL("CREATE TABLE yqs_msg (" +
			 		"database_no integer primary key autoincrement, "+
		 			MESSAGETYPE +" varchar(255), " +
			 		LITTLEIMAGE +" varchar(255), " +
			 		IMAGEADDRESS +" varchar(255), " +
			 		DATE +" varchar(255), " +
			 		CONTENT + " varchar(255)" +
			 		") ");
	 }

	 @Override
	 public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS yqs_msg");
		onCreate(db);
	 }
}
