package com.ixlalia.ralralia.model;

/**
 * 愿望详情刷新事件(EventBus)
 */
public class WishDetailEvent {

    //事件消息,如"帮助成功"/"领取成功"
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
