/*
 * Runs a two-step third-party login through the Umeng social SDK and then logs in against the
 * app's own server. `login` starts OAuth with `loginListener`. On success, that listener saves the
 * platform `uid` in the shared field and calls `getThirdPartyUserInfo`, which shows a loading
 * dialog and asks for the profile, delivered to `userInfoListener`. That listener builds a
 * `LoginBody` and posts it through `RestService`. A "pleaseBinding" reply opens `RegisterActivity`
 * with a `RegisterBody`; any other reply with a user stores it globally and opens `MainActivity`.
 */
package com.ixlalia.ralralia.control.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.LoginBody;
import com.ixlalia.ralralia.model.RegisterBody;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.RegisterActivity;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ThirdParty {

    /**
     * Both navigation branches cast this to `BaseActivity`, so the activity passed in must be one.
     */
    public Activity context;
    public UMShareAPI umShareAPI;

    /**
     * Written by the OAuth callback and read later by the profile callback, so the second step
     * depends on the first having run.
     */
    private String uid;

    private UMAuthListener loginListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logger.d("三方授权成功");
            // A null data map ends the flow silently, with no toast and no profile request.
            if (data != null) {
                Logger.d("data.toString=" + data.toString());
                // A missing "uid" key leaves this null, and the profile callback then reports
                // failure.
                uid = data.get("uid");
                getThirdPartyUserInfo(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            YqsToast.showText(context, "登录失败");
            Logger.d("三方登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            YqsToast.showText(context, "登录取消");
            Logger.d("三方登录取消");
        }
    };
    /**
     * Each of its three callbacks dismisses the `LoadingDialog` that `getThirdPartyUserInfo`
     * showed.
     */
    private UMAuthListener userInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LoadingDialog.dismiss();
            Logger.d("获取第三方登录用户信息回调成功");
            Logger.d(data.toString());
            // An empty uid or an empty profile map stops before any server call.
            if (TextUtils.isEmpty(uid) || data.isEmpty()) {
                YqsToast.showText(context, "获取用户信息失败");
            } else {
                // The enum name is lowercased, e.g. `SHARE_MEDIA.WEIXIN` gives "weixin"; the same
                // value goes into both the login and register bodies.
                final String sType = platform.name().toLowerCase();
                LoginBody loginBody = new LoginBody();
                loginBody.setsType(sType);
                loginBody.setUid(uid);
                loginBody.setRegistrationId(JPushInterface.getRegistrationID(context));
                loginBody.setLoginVersion(UpdateUtils.newInstance(context).getVersionName());
                loginBody.setAreaCode(YqsApplication.getInstance().getAreaCode(context));
                final String userAgent = DeviceUtils.getUserAgent();
                RestService.api().login(loginBody, userAgent).enqueue(new YqsCallback<ApiModel<User>>(context) {
                    @Override
                    protected void onResponse(ApiModel<User> result) {
                        // This code means the third-party account has no bound phone number yet,
                        // so the user is sent to registration instead.
                        if (result.getCode().equals("pleaseBinding")) {
                            YqsToast.showText(context, "请先绑定手机号码");
                            Intent intent = new Intent(context, RegisterActivity.class);
                            RegisterBody registerBody = new RegisterBody();
                            // The avatar URL comes from the profile map captured from the
                            // enclosing callback.
                            registerBody.setHeadImg(data.get("profile_image_url"));
                            registerBody.setsType(sType);
                            registerBody.setUid(uid);
                            // Passed under the extra key "RegisterBody", which the receiving
                            // activity must read with the same key.
                            intent.putExtra("RegisterBody", registerBody);
                            ((BaseActivity) context).startActivityAnim(intent);
                        } else {
                            User user = result.getResult();
                            // A reply that is neither "pleaseBinding" nor carries a user gives no
                            // feedback and stays on the current screen.
                            if (user != null) {
                                YqsApplication.getInstance().setIsLogin(true);
                                YqsApplication.getInstance().setUser(user);
                                YqsToast.showText(context, "登录成功");
                                // The plain string "isLogin" is posted as the event, so
                                // subscribers must match on a String event.
                                EventBus.getDefault().post("isLogin");
                                Intent intent = new Intent(context, MainActivity.class);
                                ((BaseActivity) context).startActivityAnim(intent);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LoadingDialog.dismiss();
            Logger.d("获取第三方登录用户信息回调失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LoadingDialog.dismiss();
            Logger.d("获取第三方登录用户信息回调成功取消");
        }
    };

    /**
     * `Config.dialog` is static, so the dialog from the most recently constructed instance is the
     * one the SDK uses.
     */
    public ThirdParty(Activity context) {
        this.context = context;
        umShareAPI = UMShareAPI.get(context);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("请稍等...");
        Config.dialog = dialog;
    }

    public void login(SHARE_MEDIA shareMedia) {
        umShareAPI.doOauthVerify(context, shareMedia, loginListener);
    }

    /**
     * Public, but in the normal flow it is called from `loginListener` after `uid` has been set.
     */
    public void getThirdPartyUserInfo(SHARE_MEDIA shareMedia) {
        LoadingDialog.show(context);
        umShareAPI.getPlatformInfo(context, shareMedia, userInfoListener);
    }

}
