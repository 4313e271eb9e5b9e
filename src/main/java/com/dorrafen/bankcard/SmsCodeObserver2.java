package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

final class SmsCodeObserver2 extends ContentObserver {
    private Activity activity = null;
    private String lastCode = "";
    private EditText codeField = null;

    public SmsCodeObserver2(PayVerifyView view, Activity activity, Handler handler, EditText editText) {
        super(handler);
        this.activity = activity;
        this.codeField = editText;
    }


    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);

        try {
            Uri SMS_INBOX = Uri.parse("content://sms/inbox");
            // Limited to unread rows and sorted newest first, so only the latest unread message is
            // examined.
            Cursor cur = this.activity.managedQuery(SMS_INBOX, new String[]{"_id", "address", "body",
                    "read"}, "read=?", new String[]{"0"}, "date desc");

            if (cur != null) {
                cur.moveToFirst();
                if (cur.moveToFirst()) {
                    String body = cur.getString(cur.getColumnIndex("body"));
                    int index1 = body.indexOf(':');
                    // 取冒号后的6位验证码
                    if (index1 != -1 && body.indexOf("易极付") != -1) {
                        // Takes the six characters right after the first colon, and only when the
                        // body contains the fixed marker text. Fewer than six characters after the
                        // colon make substring throw, which the catch absorbs.
                        this.lastCode = body.substring(index1 + 1, index1 + 7);
                        this.codeField.setText(this.lastCode);
                    }

                    Log.i("sms", "detected yijifu sms code ");
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
