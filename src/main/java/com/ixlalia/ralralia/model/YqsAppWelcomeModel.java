/*
 * Holds the settings of one launch screen as six private fields with plain getters and setters and
 * no validation, so any field never set reads as null.
 */
package com.ixlalia.ralralia.model;

/**
 * APP开屏
 */
public class YqsAppWelcomeModel {

    //APP开屏名称
    private String welcomeName;
    //跳过按钮类型,Y:不显示按钮,M:购买商品,N:无操作
    private String welcomeBtnType;
    //跳过按钮名称
    private String btnName;
    //启动图片地址
    private String welcomeImg;
    //链接地址
    private String welcomeUrl;
    //显示时间
    private Integer remainTime;

    public String getWelcomeName() {
        return welcomeName;
    }

    public void setWelcomeName(String welcomeName) {
        this.welcomeName = welcomeName;
    }

    /**
     * Returns the button type code as stored; nothing here checks it against the listed letters,
     * so any other string or null passes through.
     */
    public String getWelcomeBtnType() {
        return welcomeBtnType;
    }

    public void setWelcomeBtnType(String welcomeBtnType) {
        this.welcomeBtnType = welcomeBtnType;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getWelcomeImg() {
        return welcomeImg;
    }

    public void setWelcomeImg(String welcomeImg) {
        this.welcomeImg = welcomeImg;
    }

    public String getWelcomeUrl() {
        return welcomeUrl;
    }

    public void setWelcomeUrl(String welcomeUrl) {
        this.welcomeUrl = welcomeUrl;
    }

    /**
     * Boxed Integer: null until set, and unboxing it to int in that state throws
     * NullPointerException.
     */
    public Integer getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(Integer remainTime) {
        this.remainTime = remainTime;
    }
}
