/*
 * Stores and reads a few user settings through the shared preferences returned by
 * Preferences.singleton: the shake draw style, the last search filter text, and the last notice
 * title and body. Each getter supplies a default when nothing has been saved yet, and each setter
 * writes with commit(), which saves synchronously and ignores the boolean result.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlalia.ralralia.model.ShakeStyle;
import com.ixlalia.ralralia.model.YqsAppNotifyModel;

public class PreferencesUtils {
    private Context context;

    public PreferencesUtils(Context context) {
        this.context = context;
    }

    public static PreferencesUtils newInstance(Context context) {
        return new PreferencesUtils(context);
    }

    //用key存储摇奖样式
    public int getShakeStyle(){
        SharedPreferences sp = Preferences.singleton(context).read();
            // The style is kept as a ShakeStyle ordinal, and the default is random's ordinal, so
            // an unset style makes ShakeUtils pick one of the four styles at random.
            return sp.getInt("shakestyle", ShakeStyle.random.ordinal());
    }

    public void setShakeStyle(int key){
        Preferences.singleton(context).edit().putInt("shakestyle",key).commit();
    }

    //搜索框里面保存上一次选择的的text
    public void setSeachPopItemText(String text) {
        Preferences.singleton(context).edit().putString("seachtext", text).commit();
    }

    public String getSeachPopItemText() {
        SharedPreferences shared = Preferences.singleton(context).read();
        return shared.getString("seachtext", "全部");
    }

    //保存消息
    public void setNotifyMsg(YqsAppNotifyModel notifyModel) {
        // Title and content are saved in one edit, so a reader sees both values from the same
        // notice.
        Preferences.singleton(context).edit().putString("notifytitle", notifyModel.getTitle()).putString("notifymsg", notifyModel.getContent()).commit();
    }

    public YqsAppNotifyModel getNotifyMsg() {
        SharedPreferences shared = Preferences.singleton(context).read();
        String title = shared.getString("notifytitle", "提示:");
        String msg = shared.getString("notifymsg", "暂无公告");
        return new YqsAppNotifyModel(title, msg);
    }
}
