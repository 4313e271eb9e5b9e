package com.ixlalia.ralralia.model;

/**
 * 联系人界面事件(EventBus)
 */
public class ContactPersonModel {

    //事件消息,如"刷新"
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
