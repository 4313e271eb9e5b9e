/*
 * Shows a long Snackbar saying the user is not logged in, with an action that opens
 * `LoginActivity`. The action casts the context to `BaseActivity`, so callers must pass one.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.LoginActivity;

public class Yqs_Snackbar {
    public static void showUnLogin(final View view, final Context context) {
        Snackbar.make(view, "您还没有登录呢 ", Snackbar.LENGTH_LONG).setAction("登录", v -> {
            ((BaseActivity) context).startActivityAnim(new Intent(context, LoginActivity.class));
        }).show();
    }
}
