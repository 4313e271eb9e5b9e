package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Stand-in for the UMeng share SDK's ShareAction (the SDK is not served here).
 * <p>
 * {@link #open()} shows a plain share board listing the display list; picking a platform calls the
 * board callback (or shares to it when no callback is set). {@link #share()} hands the title, text
 * and target url to Android's own share sheet (an ACTION_SEND chooser); the outcome reaches the
 * callback through UMShareAPI.onActivityResult, which the activities forward. The image is kept
 * but not sent: the system sheet gets plain text only.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    /** Platforms the share board offers, in this order. */
    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    /** Shows the share board. */
    public void open() {
        final SHARE_MEDIA[] platforms = displayList != null && displayList.length > 0
                ? displayList : SHARE_MEDIA.values();
        String[] words = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            words[i] = platforms[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA picked = platforms[which];
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(picked), picked);
                        } else {
                            setPlatform(picked);
                            share();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Hands the content to the system share sheet. */
    public void share() {
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            body.append(text);
        }
        if (!TextUtils.isEmpty(targetUrl)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(targetUrl);
        }
        if (body.length() == 0 && !TextUtils.isEmpty(title)) {
            body.append(title);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TITLE, title);
        }
        String chooserTitle = platform != null ? "分享到" + platform.getShowWord() : "分享";
        UMShareAPI.get(activity).startShare(activity, send, chooserTitle, platform, listener);
    }
}
