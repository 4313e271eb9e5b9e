package com.ixlalia.ralralia;

import android.content.Context;

import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.model.User;

/**
 * 应用入口：在 MyApplication 的初始化之上保存当前登录用户和所在地区。
 */
public class YqsApplication extends MyApplication {
    private static YqsApplication instance;
    private User user;
    private boolean isLogin;

    public static YqsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public User getUser_2() {
        return user;
    }

    /**
     * 保存登录用户，传 null 即注销
     */
    public void setUser(User user) {
        this.user = user;
        this.isLogin = user != null;
    }

    /**
     * 定位页保存的地区编码
     */
    public String getAreaCode(Context context) {
        return Preferences.singleton(context).read().getString("areacode", "");
    }
}
