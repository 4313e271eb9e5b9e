/*
 * Base for the app's activities. On create it stores itself as baseContext and fills baseAreaCode
 * from YqsApplication, and it reports resume and pause to MobclickAgent and JPushInterface. It
 * also has helpers for translucent or tinted status bars, for slide transitions, and for opening
 * JustTextActivity with a title and text. Subclasses call startActivityAnim and finishAnim in
 * place of the plain calls to get the matching slide animations.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, which runs before the lifecycle reaches onResume, where it
     * is passed to the analytics and push SDKs.
     */
    public Activity baseContext;
    public String baseAreaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContext = this;
        // A non-empty value already in the field is kept; otherwise the application supplies one.
        if (TextUtils.isEmpty(baseAreaCode)) {
            baseAreaCode = YqsApplication.getInstance().getAreaCode(this);
        }
    }

    /**
     * On API 19 and up, this makes the status bar translucent and paints a tint behind it in the
     * given color. On older versions it does nothing.
     */
    public void setSystemBar(Activity act, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
            SystemBarTintManager tintManager = new SystemBarTintManager(act);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }
    }

    /**
     * Sets the same translucent flag with no tint, so content draws under a see-through status
     * bar.
     */
    public void setSystemBar(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }
    }

    /**
     * color goes through Color.parseColor, so it must be a form such as '#RRGGBB', '#AARRGGBB' or
     * a named color, or the call throws IllegalArgumentException. The root view is painted on
     * every version, the status bar only on API 19 and up.
     */
    public void setBackgroundColor(Activity act, String color, View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
            SystemBarTintManager tintManager = new SystemBarTintManager(act);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(Color.parseColor(color));
        }
        rootView.setBackgroundColor(Color.parseColor(color));
    }

    public void startActivityAnim(Intent intent) {
        startActivity(intent);
        // The new screen slides in from the right while this one leaves to the left.
        overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
    }

    public void finishAnim() {
        finish();
        // The reverse of startActivityAnim: this screen leaves to the right as the previous one
        // comes back from the left.
        overridePendingTransition(R.anim.activity_in_left, R.anim.activity_out_right);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(baseContext);
        JPushInterface.onResume(baseContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(baseContext);
        JPushInterface.onPause(baseContext);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and finishAnim then applies the reverse slide
        // to that exit.
        super.onBackPressed();
        finishAnim();
    }

    public String getAreaCode() {
        return baseAreaCode;
    }

    public void setAreaCode(String areaCode) {
        this.baseAreaCode = areaCode;
    }

    public void startToRuleAct(String rule) {
        // Uses a fixed default title.
        startToRuleAct("规则", rule);
    }

    public void startToRuleAct(String title, String rule) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", rule);
        Intent intent = new Intent(this, JustTextActivity.class);
        intent.putExtras(bundle);
        // If a JustTextActivity is already in the task, the activities above it are closed and it
        // is shown for this intent instead of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
