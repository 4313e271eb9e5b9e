package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng share SDK's platform list (the SDK is not served here): the platforms the
 * app offers, each with the name the share board shows.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    SINA("新浪微博"),
    QQ("QQ"),
    QZONE("QQ空间");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The name shown to the user for this platform. */
    public String getShowWord() {
        return showWord;
    }
}
