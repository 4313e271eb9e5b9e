/*
 * Watches the SMS provider and, on any change, reads the newest unread inbox message. If the
 * message contains a fixed keyword and a colon, the six characters after the first colon go into
 * the code field.
 */
package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

final class SmsCodeObserver extends ContentObserver {

    private Activity activity = null;

    private String lastCode = "";

    private EditText codeInput = null;

    public SmsCodeObserver(com.dorrafen.page.BasePage owner, Activity activity, Handler handler, EditText codeInput) {
        super(handler);
        this.activity = activity;
        this.codeInput = codeInput;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try {
            Uri mSmsUri = Uri.parse("content://sms/inbox");
            Cursor cursor = activity.managedQuery(mSmsUri, new String[] {"_id", "address", "body", "read" }, "read=?",
                    new String[] {"0" }, "date desc");
            if (cursor != null) {
                cursor.moveToFirst();
                // moveToFirst returns false on an empty result, so nothing is read when there are
                // no unread messages.
                if (cursor.moveToFirst()) {
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    int startIndex = body.indexOf(':');
                    if (startIndex != -1 && body.indexOf("易极付") != -1) {
                        // E.g. a body with ":123456" yields "123456"; fewer than six characters
                        // after the colon throw, and the catch below absorbs it.
                        lastCode = body.substring(startIndex + 1, startIndex + 7);
                        codeInput.setText(lastCode);
                    }
                    // Logged whenever an unread message exists, even when no code was taken.
                    Log.i("sms", "detected yijifu sms code ");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
