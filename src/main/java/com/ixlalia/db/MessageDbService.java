/*
 * Stores and lists messages in the yqs_msg table through MessageDbHelper. Each call opens the
 * database at its start and closes it before returning. save adds one row per call, and getData
 * turns every row back into a YQSMSG.
 */
package com.ixlalia.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralralia.model.YQSMSG;

import java.util.ArrayList;

public class MessageDbService {

	private MessageDbHelper messageDbHelper;

	public MessageDbService(Context context) {
		messageDbHelper = new MessageDbHelper(context);
	}

	// 添加数据
	public void save(String messageType, String littleImage, String imageAddress, String date, String content) {
		SQLiteDatabase db = messageDbHelper.getWritableDatabase();
		// Values are passed as bind arguments, so text with quotes is stored as given, and the row
		// key comes from autoincrement.
		db.execSQL("insert into yqs_msg (messageType,littleImage,imageAddress,date,content) values(?,?,?,?,?)",
				new Object[] { messageType, littleImage, imageAddress, date,content});
		db.close();
	}

	// 读取数据
	public ArrayList<YQSMSG> getData() {
		ArrayList<YQSMSG> list = new ArrayList<YQSMSG>();
		SQLiteDatabase db = messageDbHelper.getReadableDatabase();
		// No selection or ordering is passed, so every row comes back in whatever order SQLite
		// returns it; an empty table gives an empty list.
		Cursor cursor = db.query("yqs_msg", null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			YQSMSG yqsmsg = new YQSMSG();
			String messageType = cursor
					.getString(cursor.getColumnIndex("messageType"));
			String littleImage = cursor.getString(cursor.getColumnIndex("littleImage"));
			String imageAddress = cursor.getString(cursor.getColumnIndex("imageAddress"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			String date = cursor.getString(cursor.getColumnIndex("date"));
			yqsmsg.setMessageType(messageType);
			yqsmsg.setLittleImage(littleImage);
			yqsmsg.setImageAddress(imageAddress);
			yqsmsg.setContent(content);
            yqsmsg.setDate(date);
			list.add(yqsmsg);
		}
		cursor.close();
		db.close();
		return list;
	}

}
