package com.ixlalia.ralralia;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 旧版各平台分享：args 为 {用户id, 广告id, 应用id, 签名}
 */
public class UMShare {
	private static void share(Activity activity, SHARE_MEDIA platform, String text, UMImage image) {
		new ShareAction(activity).setPlatform(platform).withText(text).withMedia(image).share();
	}

	public static void shareWx(Activity activity, String text, UMImage image, String[] args) {
		share(activity, SHARE_MEDIA.WEIXIN, text, image);
	}

	public static void shareWxCircle(Activity activity, String text, UMImage image, String[] args) {
		share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, text, image);
	}

	public static void shareSina(Activity activity, String text, UMImage image, String[] args) {
		share(activity, SHARE_MEDIA.SINA, text, image);
	}

	public static void shareQQzone(Activity activity, String text, UMImage image, String[] args) {
		share(activity, SHARE_MEDIA.QZONE, text, image);
	}

	/** 腾讯微博、易信不在分享面板里，交给系统分享 */
	public static void shareTencentWB(Activity activity, String text, UMImage image, String[] args) {
		share(activity, null, text, image);
	}

	public static void shareYiXin(Activity activity, String text, UMImage image, String[] args) {
		share(activity, null, text, image);
	}
}
