package com.ixlalia.ralralia.control.util;

import android.app.Activity;
import android.text.TextUtils;

import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 第三方分享(友盟)。
 * basicShare/customShare 分享成功后把分享的广告或奖品(ShareModel 的 advId、shareType)上报服务端;
 * basicShares 只分享,不上报。分享的结果提示后再交给 setOnShareListeners 设置的监听。
 * 分享回调依赖页面在 onActivityResult 里转给 UMShareAPI。
 */
public class ThirdPartyShare {

    /**
     * 分享面板上的平台
     */
    private static final SHARE_MEDIA[] DISPLAY_LIST = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE
    };

    private final Activity activity;
    private onShareListeners shareListeners;

    public ThirdPartyShare(Activity activity) {
        this.activity = activity;
    }

    /**
     * 分享结果回调
     */
    public interface onShareListeners {
        void onResult();

        void onError();

        void onCancel();
    }

    public void setOnShareListeners(onShareListeners shareListeners) {
        this.shareListeners = shareListeners;
    }

    /**
     * 打开分享面板,分享成功后上报服务端
     */
    public void basicShare(ShareModel shareModel) {
        openShareBoard(shareModel, true);
    }

    /**
     * 打开分享面板,只分享不上报
     */
    public void basicShares(ShareModel shareModel) {
        openShareBoard(shareModel, false);
    }

    /**
     * 直接分享到指定平台,分享成功后上报服务端
     */
    public void customShare(SHARE_MEDIA platform, ShareModel shareModel) {
        share(platform, shareModel, true);
    }

    private void openShareBoard(final ShareModel shareModel, final boolean report) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(DISPLAY_LIST);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                share(share_media, shareModel, report);
            }
        });
        shareAction.open();
    }

    /**
     * 分享到一个平台;ShareModel 里为空的内容不带上
     */
    private void share(final SHARE_MEDIA platform, final ShareModel shareModel, final boolean report) {
        ShareAction share = new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        YqsToast.showText(activity, "分享成功");
                        if (report) {
                            reportShare(shareModel, share_media);
                        }
                        if (shareListeners != null) {
                            shareListeners.onResult();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Logger.d("分享失败:" + share_media + " " + throwable);
                        YqsToast.showText(activity, "分享失败");
                        if (shareListeners != null) {
                            shareListeners.onError();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        YqsToast.showText(activity, "分享取消");
                        if (shareListeners != null) {
                            shareListeners.onCancel();
                        }
                    }
                });
        if (!TextUtils.isEmpty(shareModel.getTitle())) {
            share.withTitle(shareModel.getTitle());
        }
        if (!TextUtils.isEmpty(shareModel.getText())) {
            share.withText(shareModel.getText());
        }
        if (shareModel.getUmImage() != null) {
            share.withMedia(shareModel.getUmImage());
        }
        if (!TextUtils.isEmpty(shareModel.getTargetUrl())) {
            share.withTargetUrl(shareModel.getTargetUrl());
        }
        share.share();
    }

    /**
     * 上报分享完成(广告 ADV / 博彩奖品 BLC 的分享),平台以枚举名上报;没有分享类型时不上报
     */
    private void reportShare(ShareModel shareModel, SHARE_MEDIA platform) {
        if (TextUtils.isEmpty(shareModel.getShareType())) {
            return;
        }
        String advId = shareModel.getAdvId() == null ? "" : shareModel.getAdvId();
        RestService.api().shareCallback(advId, shareModel.getShareType(), String.valueOf(platform))
                .enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                        ApiModel body = response == null ? null : response.body();
                        if (body == null || !TextUtils.equals(body.getCode(), "SUCCESS")) {
                            Logger.w("分享上报失败:" + (body == null ? "无返回" : body.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger.w("分享上报失败:" + t);
                    }
                });
    }
}
