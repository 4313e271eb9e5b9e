/*
 * Sends info messages under one fixed tag through the Umeng social Log utility whenever the
 * constant DEBUG is true.
 */
package com.ralralia.common;

import com.umeng.socialize.utils.Log;

public class LogUtils {

	private static final boolean DEBUG = true;
	private static final String TAG = "simpleTAG";

	public static void i(String info){
		if (DEBUG)
		Log.i(TAG,info);
	}
}
