package com.dorrafen.micropay.activity;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付SDK的应用基类：保存一次支付会话中的数据。
 */
public class SDKApplication extends Application {
    private static SDKApplication instance;
    private static final Map<String, Object> session = new HashMap<String, Object>();

    public static SDKApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 清空会话数据，开始新的支付
     */
    public static void resetSession() {
        session.clear();
    }

    public void putValue(String key, Object value) {
        session.put(key, value);
    }

    /** The session's data, read and written by the SDK's Session. */
    static Map<String, Object> session() {
        return session;
    }

    /** The card type's name, as the SDK's pages show it. */
    public static String getCardTypeName(String cardType) {
        return com.dorrafen.www.paymentcenter.utils.BindCardUtils.getCardTypeName(cardType);
    }

    public static String getLabel(String cardType) {
        return getCardTypeName(cardType);
    }

    /** "￥" for yuan (CNY or none), else the currency's code. */
    public static String getCurrencySymbol(String currency) {
        return currency == null || "CNY".equals(currency) ? "￥" : currency;
    }
}
