/*
 * Holds one process-wide handle to the private "yqs_config" SharedPreferences file plus a single
 * Editor. The first Context passed to singleton opens the file and later contexts are ignored;
 * every caller of edit() shares the same Editor, so pending puts from different callers are
 * committed together.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    public static Preferences preferences;
    private final String preferencesName = "yqs_config";
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;

    private Preferences(Context context){
        sp = context.getSharedPreferences(preferencesName,  Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static Preferences singleton(Context context){
        synchronized (Preferences.class) {
            if (preferences == null) {
                preferences = new Preferences(context);
            }
        }

        return preferences;
    }

    public SharedPreferences.Editor edit(){
        return editor;
    }

    public SharedPreferences read(){
        return sp;
    }
}
