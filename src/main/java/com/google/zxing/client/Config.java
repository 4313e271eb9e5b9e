/*
 * Holds fixed switches for the scanner: autofocus, flash, vibration, beep, continuous focus and
 * which barcode kinds to decode.
 */
package com.google.zxing.client;

/**
 * KEY_FRONT_LIGHT is the one field that is not final, so it can change at run time; it starts off.
 */
public class Config {
	
	//自动对焦
	public static final boolean AOTO_FOCUS = true;
	
	//闪光灯
 	public static boolean  KEY_FRONT_LIGHT = false;//设置默认关闭闪光灯
 	
 	//振动
	public static final boolean KEY_VIBRATE = true;
	
	//音效
	public static final boolean KEY_PLAY_BEEP = false;
	
	//连续自动对焦
	public static final boolean KEY_DISABLE_CONTINUOUS_FOCUS = true;

	
	//1D条形码扫描
	public static final boolean KEY_DECODE_1D = false;
	
	//QR码扫描
	public static final boolean KEY_DECODE_QR = false;
	
	//DATA_MATRIX条码扫描
	public static final boolean KEY_DECODE_DATA_MATRIX = false;
}
