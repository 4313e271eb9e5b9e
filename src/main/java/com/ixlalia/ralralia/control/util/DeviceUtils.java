package com.ixlalia.ralralia.control.util;

import android.os.Build;
import android.text.TextUtils;

/**
 * 设备信息
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * 登录请求头里的 User-Agent:系统的 http.agent,取不到时按同样的格式用系统版本和机型拼出,
     * 如 "Dalvik/2.1.0 (Linux; U; Android 7.0; MI 5 Build/NRD90M)"
     */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(agent)) {
            String vm = System.getProperty("java.vm.version");
            agent = "Dalvik/" + (TextUtils.isEmpty(vm) ? "2.1.0" : vm)
                    + " (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")";
        }
        // 请求头只接受可见的 ASCII 字符,其余换成 '?'
        StringBuilder sb = new StringBuilder(agent.length());
        for (int i = 0; i < agent.length(); i++) {
            char c = agent.charAt(i);
            sb.append(c >= 0x20 && c < 0x7f ? c : '?');
        }
        return sb.toString();
    }
}
