package com.ixlalia.ralralia.model;

/**
 * 奖品详情刷新的 EventBus 事件
 */
public class PrizeInfoModel {

    //消息,如 "撤销成功"
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
