/*
 * Watches for SMS content changes on the handler it is given. When the newest unread inbox message
 * contains a colon and a fixed marker text, it copies the six characters after the first colon
 * into the code field. SmsVerifyPage registers it and removes it again.
 */
package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

/**
 * 监听短信收件箱，自动填入验证码
 * */
final class SmsInboxObserver extends ContentObserver {

	private Activity activity = null;
	private String lastCode = "";
	private EditText codeInput = null;

	public SmsInboxObserver(SmsVerifyPage v, Activity activity,
			Handler handler, EditText codeInput) {
		super(handler);
		this.activity = activity;
		this.codeInput = codeInput;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		try {
			// The query sorts by date descending, so only the latest unread message is examined.
			Cursor cursor = activity.managedQuery(
					Uri.parse("content://sms/inbox"), new String[] { "_id",
							"address", "body", "read" }, "read=?",
					new String[] { "0" }, "date desc");
			if (cursor != null) {
				cursor.moveToFirst();

				if (cursor.moveToFirst()) {
					String body = cursor.getString(cursor.getColumnIndex("body"));
					int indexof = body.indexOf(':');
					if (indexof != -1 && body.indexOf("易极付") != -1) {
						// A body like "code:123456, ..." yields "123456". If fewer than six
						// characters follow the colon, substring throws and the catch below
						// swallows it, leaving the field unchanged.
						lastCode = body.substring(indexof + 1, indexof + 7);
						codeInput.setText(lastCode);
					}

					// This runs on every change that finds an unread message, whether or not it
					// matched.
					Log.i("sms", "detected yijifu sms code ");

				}
			}

		} catch (Throwable e1) {
			e1.printStackTrace();
		}

	};

}
