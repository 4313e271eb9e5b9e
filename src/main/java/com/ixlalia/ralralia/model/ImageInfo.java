package com.ixlalia.ralralia.model;

/**
 * 广告条图片
 */
public class ImageInfo {

    //图片地址
    private String bannerUrl;
    //点击跳转的链接
    private String link;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getLink() {
        return link;
    }
}
