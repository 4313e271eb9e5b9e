package com.ixlalia.ralralia.model;

/**
 * 新消息事件(EventBus)
 */
public class MessageModel {

    //消息标识
    private String mst;

    public String getMst() {
        return mst;
    }

    public void setMst(String mst) {
        this.mst = mst;
    }
}
