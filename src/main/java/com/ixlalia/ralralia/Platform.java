/*
 * Holds display names of release channels as string constants written in Unicode escapes, most
 * with a readable comment beside them. The fields are public, static and not final, so any code
 * can reassign them.
 */
package com.ixlalia.ralralia;

public class Platform {
	
	/**
	 * Unicode escapes are resolved at compile time, so each value holds the plain characters and
	 * must be compared with equals.
	 */
	public static String GUANFANG = "\u5b98\u65b9\u7248";  	//官方版
	public static String JIUYAO_91 = "91\u5e02\u573a";		//91市场
	public static String JIFENG = "\u673a\u950b\u5e02\u573a";		//机锋市场
	public static String BAIDU = "\u767e\u5ea6\u5e94\u7528";			//百度应用
	public static String YINGYONGBAO = "\u5e94\u7528\u5b9d";	//应用宝
	public static String ANZHISHICHANG = "\u5b89\u667a\u5e02\u573a";//安智市场
	public static String ANZUOSHICHANG = "\u5b89\u5353\u5e02\u573a";//安卓市场
	public static String YINGYONGHUI = "\u5e94\u7528\u6c47";	//应用汇
	public static String MUMAYI = "\u6728\u8682\u8681";		//木蚂蚁
	public static String LESHANGDIAN = "\u4e50\u5546\u5e97";	//乐商店
	public static String XIAOMI = "\u5c0f\u7c73\u5e02\u573a";		//小米市场
	public static String ENDUOWANG = "N\u591a\u7f51"; 	//N多网
	public static String GUGE = "\u8c37\u6b4cplay"; 			//谷歌play
	public static String SOUGOU = "\u641c\u72d7\u5e02\u573a"; 		//搜狗市场
	public static String KUCHUANSHICHANG = "\u9177\u4f20\u5e02\u573a"; //酷传市场
	public static String YUNYINGSHANG = "\u8fd0\u8425\u5546";	//运营商
	public static String GUANGDIANTONG = "\u5e7f\u70b9\u901a";	//广点通
	public static String MEIZU = "\u9b45\u65cf\u5e02\u573a";			//魅族市场
	public static String SANLIULING_360 = "360\u5e02\u573a";	//360市场
	/**
	 * The one constant with no readable comment beside it.
	 */
	public static String OPPO = "oppo\u5e02\u573a";
	public static String KEKEQIANG = "\u53ef\u53ef\u5899";		//可可墙
	public static String DUOMENG = "\u591a\u76df";		//多盟
	public static String FENSITONG = "\u7c89\u4e1d\u901a";		//粉丝通
}
