package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetWorkUtils {

    private final Context context;

    private NetWorkUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static NetWorkUtils newInstnce(Context context) {
        return new NetWorkUtils(context);
    }

    /**
     * 当前是否有可用(已连接或正在连接)的网络
     */
    public boolean isNetworkEnable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
