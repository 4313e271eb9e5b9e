package com.ralralia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 设备、版本与显示的公共方法
 */
public class Config {
	/** 是否输出调试日志 */
	public static boolean canLog() {
		return false;
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static String getMachineCode(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** 数字每三位加逗号 */
	public static String getMoneyString(String money) {
		try {
			return new DecimalFormat("#,###").format(Long.parseLong(money.trim()));
		} catch (Exception e) {
			return money;
		}
	}

	/** 转盘停在第 winprize 格（从 1 起，共 8 格）时的角度 */
	public static float getRotate(String winprize) {
		int n;
		try {
			n = Integer.parseInt(winprize.trim());
		} catch (Exception e) {
			n = 1;
		}
		return ((8 - (n - 1)) % 8) * 45f;
	}

	public static int getSceemWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getSceemHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/** {宽, 高} */
	public static int[] getSceemInfo(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	private static PackageInfo packageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}

	public static String getVersionName(Context context) {
		PackageInfo pi = packageInfo(context);
		return pi == null || pi.versionName == null ? "" : pi.versionName;
	}

	public static int getVersionCode(Context context) {
		PackageInfo pi = packageInfo(context);
		return pi == null ? 0 : pi.versionCode;
	}

	public static void hideInputSoftKey(Activity activity) {
		View v = activity.getCurrentFocus();
		if (v != null)
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/** 手机号中间四位显示为 * */
	public static String hideMiddleTelNo(String phone) {
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	public static boolean isMobileNO(String phone) {
		return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
	}

	/** 用浏览器打开网址 */
	public static void scanInterNet(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static boolean sdCardIsAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 用邮件发送错误报告 */
	public static void sendAppCrashReport(Context context, String crashReport) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, "错误报告");
		intent.putExtra(Intent.EXTRA_TEXT, crashReport);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, "发送错误报告"));
	}
}
