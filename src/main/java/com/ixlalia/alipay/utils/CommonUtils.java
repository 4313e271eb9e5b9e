package com.ixlalia.alipay.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 公共方法：发短信
 */
public class CommonUtils {
	private static CommonUtils instance;

	public static CommonUtils getInstance() {
		if (instance == null)
			instance = new CommonUtils();
		return instance;
	}

	/** 打开短信界面，收件人和内容已填好 */
	public void sendSMS(Context context, String phone, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		intent.putExtra("sms_body", body);
		if (!(context instanceof android.app.Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
