package com.ixlalia.ralralia.model;

/**
 * 列表弹窗的一项
 */
public class ListPopwindowModel {

    //图标资源id
    private int resourceId;
    //文字
    private String text;

    public ListPopwindowModel(int resourceId, String text) {
        this.resourceId = resourceId;
        this.text = text;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getText() {
        return text;
    }
}
