/*
 * Single shared accessor for SharedPreferences plus the key names used with it. Typed save and get
 * overloads use the USER_INFO file. The city and first-visit pairs use files named by the
 * CITY_INFO and FIRSTIN_INFO constants. Each save opens an editor, writes one key and commits it
 * synchronously. Each read supplies a fixed or caller-given default for a missing key.
 */
package com.ralralia.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 配置信息
 *
 */
public class AppConfig {

    /**
     * 用户信息文件名称
     */
    public static final String USER_INFO = "userInfo";

    /**
     * Set only on the first getAppConfig call. Every later call returns the same instance and
     * ignores its context, so the first caller's context serves all reads and writes.
     */
    private Context mContext = null;

    private static AppConfig appConfig;

    /**
     * Lazy creation with no locking. The first call must pass a non-null context, or every later
     * read or write fails.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }

        return appConfig;
    }

    /**
     * 保存数据KEY
     **/
    public static final String APP_USER = "user.phone";

    public static final String MEMORY_CACHE = "memoryCache";

    public static final String GET_ADDRESS = "getAddress";
    public static final String GET_PHONE = "getPhone";
    public static final String USER_NAME = "getName";

    public static final String QR_URL = "qrcode_url";

    // 感应或音乐开关KEY
    public final static String SHAKE_VOICE = "shake_voice";
    public final static String SHAKE_VIBRATOR = "shake_vibrator";
    public final static String SUCCESS_MUSIC = "success_music";

    public final static String SELF_ANIMA = "self_anima";

    public final static String MAIN_ANIMA = "main_anima";

    public final static String AUTO_LOGIN = "auto_login";
    public final static String AUTO_LOCATION = "auto_location";
    public final static String AUTO_CHECKUP = "auto_checkup";

    public static final String APPTIPS = "apptips";

    /**
     * Fixed message text, not preference keys.
     */
    public static final String smsStrPre = "亲爱的";
    public static final String smsStrInfo = "我发现了一个摇钱树，真的是摇钱树！快来一起发财吧！http://www.app.example/";

    // 屏幕像素宽
    public static final String P_WIDHT = "pwidth";
    // 屏幕像素高
    public static final String P_HEIGHT = "pheight";
    // 屏幕密度
    public static final String P_DENSITY = "pdensity";

    // 发送数据保存KEY
    public static final String CITY = "city";
    public static final String PROVINCE = "province";

    // 百度云推送KEY
    public static final String BAIDU_USERID = "baidu_userid";
    public static final String BAIDU_CHANNELID = "baidu_channelid";
    // 极光云推送KEY
    public static final String PUSH_REGISTRATIONID = "push_registrationid";
    //是否可用
    public static final String PUSH_CONTROL = "push_control";
    // 推送消息记录
    public static final String PUSH_MSG_SAVE = "push_msg_save";

    // 城市信息KEY
    public static final String CITY_INFO = "city_info";
    // 首次登陆
    public static final String FIRSTIN = "firstin";
    // 首次登陆信息
    public static final String FIRSTIN_INFO = "firstin_info";
    // 昵称KEY
    public static final String NICK_NAME = "nick_name";

    /**
     * Not a preference key like the others, though it sits among them.
     */
    public static final String BIND_ACTION = "cn.omt.supers.onbind";
    public static final String BIND = "bind";
    //从本地联系人中获取手机号的KEY
    public static final String Is_Permision="ispermitReadContacts";
    //商家入驻KEY
    public static final String MERCHANTSIN_NAME = "MerchantsIn_name";
    public static final String MERCHANTSIN_PHONE = "MerchantsIn_phone";
    public static final String MERCHANTSIN_TYPE = "MerchantsIn_type";
    public static final String MERCHANTSIN_CONTACTER = "MerchantsIn_contacter";

    /**
     * Mode 0 is Context.MODE_PRIVATE. commit blocks until written, and its success flag is
     * ignored.
     */
    public void saveValue(String key, int value) {
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void saveValue(String key, boolean value) {
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void saveValue(String key, String value) {
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void saveValue(String key, long value) {
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Removes the key only from the USER_INFO file, not from the city or first-visit files.
     */
    public void clearKey(String key) {
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }

    public boolean getBooleanValue(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO,
                0);
        // A missing key reads as true, so a flag such as SHAKE_VOICE is on until it is saved as
        // false.
        return sp.getBoolean(key, true);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO,
                0);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * A missing key reads as 0. As with the other typed getters, a key saved with another type
     * makes the read throw ClassCastException.
     */
    public int getIntValue(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO,
                0);
        return sp.getInt(key, 0);
    }

    public int getIntValue(String key, int defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO,
                0);
        return sp.getInt(key, defaultValue);
    }

    public String getStringValue(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO,
                0);
        // A missing key reads as "", so callers can't tell an absent key from a stored empty
        // string.
        return sp.getString(key, "");
    }

    public String getStringValue(String key, String defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO,
                0);
        return sp.getString(key, defaultValue);
    }

    public long getLongValue(String key, long defvalue) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO,
                0);
        return sp.getLong(key, defvalue);
    }

    public long getLongValue(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO,
                0);
        // A missing key reads as -1.
        return sp.getLong(key, -1);
    }

    public String getCityValue(String key, String defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(CITY_INFO,
                0);
        return sp.getString(key, defaultValue);
    }

    public void saveCityValue(String key, String value) {
        SharedPreferences settings = mContext.getSharedPreferences(CITY_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getFirstinValue(String key, String defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(FIRSTIN_INFO,
                0);
        return sp.getString(key, defaultValue);
    }

    public void saveFirstinValue(String key, String value) {
        SharedPreferences settings = mContext.getSharedPreferences(FIRSTIN_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
