package com.ixlalia.ralralia.model;

import com.umeng.socialize.media.UMImage;

/**
 * 分享内容
 */
public class ShareModel {

    //分享的广告或奖品id
    private String advId;
    //分享类型,ShareType 的名称
    private String shareType;
    //标题
    private String title;
    //文字内容
    private String text;
    //点击跳转的链接
    private String targetUrl;
    //分享的图片
    private UMImage umImage;

    public ShareModel() {
    }

    public ShareModel(String advId, String shareType) {
        this.advId = advId;
        this.shareType = shareType;
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public UMImage getUmImage() {
        return umImage;
    }

    public void setUmImage(UMImage umImage) {
        this.umImage = umImage;
    }

    /**
     * 分享类型
     */
    public enum ShareType {
        //广告
        ADV,
        //博彩奖品
        BLC
    }
}
