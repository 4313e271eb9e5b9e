/*
 * Remembers which one-time guide popups the user has already seen, storing one boolean flag per
 * guide in the preferences file opened by Preferences. Each guide has an is/set pair: the getter
 * reads its key with a default of false, so a fresh install shows every guide, and the setter
 * writes true and commits. Nothing here ever writes false, so once set a guide stays dismissed
 * until app data is cleared. showPop displays a NewGuidePop centred over a given view.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ixlalia.ralralia.view.widget.NewGuidePop;

public class GuideUtils {
    /**
     * Used both to reach the Preferences singleton and to build the popup.
     */
    private Context context;
    private boolean isBoJiangShared = false;
    /**
     * These strings are the stored keys for the flags; changing a value makes existing installs
     * lose the saved flag and show that guide again.
     */
    private final String BOJIANGSHARED = "bojiangshared";
    private final String HUADONGZHIYING = "huadongzhiyin";
    private final String BEGINBOJIANG = "beginbojiang";
    private final String QIANDAOZHIYIN = "qiandaozhiyin";
    private final String SHEZHIZHIYIN = "shezhizhiyin";
    private final String SHOUCANGHIYIN = "shoucangzhiyin";
    private final String SHOUYEWENZI = "shouyewenzi";
    private final String IKNOW = "iknow";
    private final String SHAKEPHONE = "shakephone";//手机摇晃动画


    public GuideUtils(Context context) {
        this.context = context;
    }

    public static GuideUtils newInstance(Context context) {
        GuideUtils guideUtils = new GuideUtils(context);
        return guideUtils;
    }

    public void showPop(View parent,String guide) {
        // View.post holds the runnable until the view is attached to a window, so showAtLocation
        // gets a parent with a window; a new popup is built on every call.
        parent.post(() -> {
            new NewGuidePop(context, guide).showAtLocation(parent, Gravity.CENTER,0,0);
        });
    }

    /**
     * 播奖结果提示
     */
    public boolean isBoJiangShared(){
        return Preferences.singleton(context).read().getBoolean(BOJIANGSHARED,false);
    }

    public void setBoJiangShared() {
        // commit writes synchronously on the calling thread and its boolean result is ignored, so
        // a failed write just leaves the guide unmarked.
        Preferences.singleton(context).edit().putBoolean(BOJIANGSHARED, true).commit();
    }

    /**
     * 滑动手指指引
     */
    public boolean isHuDongZhiYin(){
        return Preferences.singleton(context).read().getBoolean(HUADONGZHIYING,false);
    }

    public void setHuDongZhiYin() {
        Preferences.singleton(context).edit().putBoolean(HUADONGZHIYING, true).commit();
    }

    /**
     * 开始播奖
     */
    public boolean isBeginBoJiang(){
        return Preferences.singleton(context).read().getBoolean(BEGINBOJIANG,false);
    }

    public void setBeginBoJiang() {
        Preferences.singleton(context).edit().putBoolean(BEGINBOJIANG, true).commit();
    }
    /**
     * 签到指引
     */
    public boolean isQianDaoZhiYin(){
        return Preferences.singleton(context).read().getBoolean(QIANDAOZHIYIN,false);
    }

    public void setQianDaoZhiYin() {
        Preferences.singleton(context).edit().putBoolean(QIANDAOZHIYIN, true).commit();
    }
    /**
     * 设置指引
     */
    public boolean isSheZhiZhiYin(){
        return Preferences.singleton(context).read().getBoolean(SHEZHIZHIYIN,false);
    }

    public void setSheZhiZhiYin() {
        Preferences.singleton(context).edit().putBoolean(SHEZHIZHIYIN, true).commit();
    }
    /**
     * 收藏指引
     */
    public boolean isShouCangZhiYin(){
        return Preferences.singleton(context).read().getBoolean(SHOUCANGHIYIN,false);
    }

    public void setShouCangZhiYin() {
        Preferences.singleton(context).edit().putBoolean(SHOUCANGHIYIN, true).commit();
    }
    /**
     * 首页摇钱树说明文字
     */
    public boolean isShouYeWenZhi(){
        return Preferences.singleton(context).read().getBoolean(SHOUYEWENZI,false);
    }

    public void setShouYeWenZhi() {
        Preferences.singleton(context).edit().putBoolean(SHOUYEWENZI, true).commit();
    }
    /**
     * 我知道了
     */
    public boolean isIKnow(){
        return Preferences.singleton(context).read().getBoolean(IKNOW,false);
    }

    public void setIKnow() {
        Preferences.singleton(context).edit().putBoolean(IKNOW, true).commit();
    }
    /**
     * 摇钱时手机透视
     */
    public boolean isShakePhone(){
        return Preferences.singleton(context).read().getBoolean(SHAKEPHONE,false);
    }

    public void setShakePhone() {
        Preferences.singleton(context).edit().putBoolean(SHAKEPHONE, true).commit();
    }

}
