/*
 * Lets the user change app settings: three switches stored in preferences under the public keys, a
 * dialog that picks the shake style, and entries that open the new-user guide, the help page, the
 * app-store listing or an update check. onCreate binds shake_style, looks up the other widgets by
 * id, attaches listeners and then restores the switches. Switch changes go through
 * onCheckedChanged to isCheck. Turning push off waits for a confirmation dialog, which either
 * stops push and saves the change or turns the switch back on.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.PreferencesUtils;
import com.ixlalia.ralralia.control.util.UpdateUtils;
import com.ixlalia.ralralia.model.ShakeStyle;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private String tag = SettingActivity.class.getSimpleName();

    /**
     * Changing any of these key strings leaves settings saved under the old key unread, so
     * initCheck falls back to false for them.
     */
    public static final String SUCCESS_ON_OFF = "success_music";

    public static final String MUSIC_ON_OFF = "shake_music";

    public static final String PUSH_ON_OFF = "push_control";

    private SwitchCompat shakeMusic;
    private SwitchCompat successMusic;
    private SwitchCompat pushControl;
    private TextView newUserGuide;
    private TextView CheckVersion;
    private View suggestApp;
    private TextView let_pingfen;
    private TextView help_center;
    private TextView clearCache;
    private TextView point_wall;
    @Bind(R.id.shake_style)
    TextView shake_style;
    /**
     * The dialog position is the index into this array, and the positive-button switch maps
     * positions 0 to 4 to ShakeStyle constants in this same order, so reordering one requires
     * reordering the other.
     */
    private final String[] shakeStyleText = new String[]{ "随机", "幸运转盘", "幸运老虎机", "幸运九宫格", "摇骰子"};

    /**
     * Holds the dialog selection between taps; it is reset to the stored style each time the
     * dialog opens, so confirming without a tap saves the style at the stored position.
     */
    private int whichTmp = 0;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        ButterKnife.bind(this);
        initViews();
        initEvent();
        // This runs after initEvent, so a stored value that differs from a switch's initial state
        // fires onCheckedChanged, which writes the value back and, for the push switch turning
        // off, opens the confirmation dialog.
        initCheck();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * These widgets are found by id rather than through ButterKnife; an id missing from
     * setting_layout leaves its field null, and initEvent then fails on it.
     */
    private void initViews() {
        shakeMusic = (SwitchCompat) findViewById(R.id.shake_music);
        successMusic = (SwitchCompat) findViewById(R.id.success_music);
        pushControl = (SwitchCompat) findViewById(R.id.push_control);
        newUserGuide = (TextView) findViewById(R.id.new_user_guide);
        CheckVersion = (TextView) findViewById(R.id.check_version);
        suggestApp = findViewById(R.id.suggest_app);
        let_pingfen = (TextView) findViewById(R.id.ping_fen);
        help_center = (TextView) findViewById(R.id.help_center);
        clearCache = (TextView) findViewById(R.id.clear_cache);
        point_wall = (TextView) findViewById(R.id.point_wall);
    }

    /**
     * Each flag defaults to false, so with nothing saved yet every switch starts off.
     */
    private void initCheck(){

        boolean b_shakeMusic = Preferences.singleton(this).read().getBoolean(MUSIC_ON_OFF, false);
        boolean b_successMusic = Preferences.singleton(this).read().getBoolean(SUCCESS_ON_OFF, false);
        boolean b_pushControl = Preferences.singleton(this).read().getBoolean(PUSH_ON_OFF, false);
        shakeMusic.setChecked(b_shakeMusic);
        successMusic.setChecked(b_successMusic);
        pushControl.setChecked(b_pushControl);
    }

    /**
     * All three switches report to this activity's onCheckedChanged, and the text entries share
     * onClickListener, which dispatches on the view id.
     */
    private void initEvent(){
        shakeMusic.setOnCheckedChangeListener(this);
        successMusic.setOnCheckedChangeListener(this);
        pushControl.setOnCheckedChangeListener(this);
        newUserGuide.setOnClickListener(onClickListener);
        help_center.setOnClickListener(onClickListener);
        CheckVersion.setOnClickListener(onClickListener);
        let_pingfen.setOnClickListener(onClickListener);
        clearCache.setOnClickListener(onClickListener);
        shake_style.setOnClickListener(onClickListener);
    }

    public void Back(View view){
        finish();
    }

    View.OnClickListener onClickListener = view -> {

        switch (view.getId()){
            case R.id.shake_style://选择摇奖方式
                // The stored style is read again on each open, so the dialog's checked item
                // reflects the last confirmed choice.
                PreferencesUtils preferencesUtils = PreferencesUtils.newInstance(SettingActivity.this);
                int shakeStyle = preferencesUtils.getShakeStyle();
                whichTmp = shakeStyle;
                new AlertDialog.Builder(SettingActivity.this).setTitle("选择多样摇奖方式")
                        .setSingleChoiceItems(shakeStyleText, shakeStyle,
                                (dialog, which) -> {
                                    whichTmp = which;
                                })
                        .setPositiveButton("确定", (dialog, which) -> {
                            // For example, opening with stored style 2 and tapping position 4 sets
                            // whichTmp to 4, so OK saves ShakeStyle.dice.ordinal(); a stored value
                            // outside 0 to 4 reaches default and saves nothing, and Cancel leaves
                            // the preference unchanged.
                            switch (whichTmp) {
                                case 0:
                                    preferencesUtils.setShakeStyle(ShakeStyle.random.ordinal());
                                    break;
                                case 1:
                                    preferencesUtils.setShakeStyle(ShakeStyle.luckyturntable.ordinal());
                                    break;
                                case 2:
                                    preferencesUtils.setShakeStyle(ShakeStyle.tiger.ordinal());
                                    break;
                                case 3:
                                    preferencesUtils.setShakeStyle(ShakeStyle.ninecard.ordinal());
                                    break;
                                case 4:
                                    preferencesUtils.setShakeStyle(ShakeStyle.dice.ordinal());
                                    break;
                                default:
                                    break;
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.new_user_guide://新手指引
                Intent intents = new Intent(baseContext, NewZhiYinActivity.class);
                startActivityAnim(intents);
                break;

            case R.id.check_version://检查版本更新
                checkUpdate();
                break;

            case R.id.ping_fen://去评分
                try {
                    // If no installed app handles the market scheme, startActivity throws
                    // ActivityNotFoundException, and the catch turns it into a toast.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent status = new Intent(Intent.ACTION_VIEW, uri);
                    status.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(status);
                } catch (Exception e) {
                    YqsToast.showText(baseContext, "未找到相关应用市场");
                }
                break;

            case R.id.help_center://帮助中心
                Intent help_center = new Intent(baseContext, BasicWebViewActivity.class);
                help_center.putExtra("url","http://m.apphost.example/help/");
                startActivityAnim(help_center);
                break;
        }
    };

    private void checkUpdate(){
        // UpdateUtils.downLoad is a shared static flag; while it is true, no second check is
        // started and only a toast is shown.
        if(!UpdateUtils.downLoad){//如果本次更新没有在下载期间
            UpdateUtils.newInstance(baseContext).UpadateVersion("Setting");//检查新版本
        } else {
            YqsToast.showText(baseContext, "更新中...");
        }
        // The flag is logged negated, so the output is true when a check was just started.
        Logger.d("UpdateUtils.downLoad"+(!UpdateUtils.downLoad));
    }

    /**
     * commit writes synchronously, so the value is already saved when this returns.
     */
    private void isCheck(String wiperSwitch, boolean checkState){
        Preferences.singleton(this).edit().putBoolean(wiperSwitch, checkState).commit();
    }

    // 开关状态发生改变时触发
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The sound switches save at once. The push switch resumes push and saves when turned on,
        // but when turned off it leaves the saved value alone until the user confirms in the
        // dialog.
        switch (buttonView.getId()){
            case R.id.shake_music:
                isCheck(MUSIC_ON_OFF, isChecked);
                break;
            case R.id.success_music://成功音效
                isCheck(SUCCESS_ON_OFF, isChecked);
                break;
            case R.id.push_control:
                if (!isChecked) {
                    Tosat_Dialog("关闭后将不能接受天降,是否关闭", isChecked);
                } else {
                    JPushInterface.resumePush(getApplicationContext());
                    isCheck(PUSH_ON_OFF, isChecked);
                }
                break;
        }
    }


    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must choose: OK stops
     * push and saves false. If baseContext is null no dialog appears, and the switch stays off
     * while the saved value is unchanged.
     */
    private void Tosat_Dialog(String msg, boolean isChecked) {
        if (baseContext != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(baseContext);
            builder.setCancelable(false);
            builder.setTitle("提示").setMessage(msg).setIcon(0);
            builder.setPositiveButton("确定", (dialog, which) -> {
                JPushInterface.stopPush(getApplicationContext());
                isCheck(PUSH_ON_OFF, isChecked);
            });
            // Re-checking the switch fires onCheckedChanged with true, which resumes push and
            // saves true again.
            builder.setNegativeButton("取消", (dialog, which) -> pushControl.setChecked(true));
            builder.show();
        }
    }
}
