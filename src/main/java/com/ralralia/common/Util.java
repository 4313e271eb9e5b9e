package com.ralralia.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 公共小工具
 */
public class Util {
	public static int dpToPx(Resources res, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	}

	/** 摇币数每三位加逗号 */
	public static String ConvertMoney(String money) {
		try {
			return new DecimalFormat("#,###").format(Long.parseLong(money.trim()));
		} catch (Exception e) {
			return money == null ? "0" : money;
		}
	}

	/** 11 位手机号 */
	public static boolean isMobile(String phone) {
		return phone != null && Pattern.matches("^1\\d{10}$", phone);
	}

	public static void openSoftInput(Context context, View view) {
		view.requestFocus();
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void hideSoftInput(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
