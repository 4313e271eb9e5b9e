package com.ixlalia.ralralia.model;

/**
 * APP平台公告
 */
public class YqsAppNotifyModel {

    //公告标题
    private String title;
    //公告内容
    private String content;

    public YqsAppNotifyModel() {
    }

    public YqsAppNotifyModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
