package com.ixlalia.ralralia.model;

/**
 * 我的级别(经验任务完成情况)
 */
public class MyLevelInfo {

    //任务标识,如SHAKE/SIGN/BLC/RECHARGE/SHARE/COLLECT/COMMENT/IWANT/INVITE
    private String taskKey;
    //是否完成,Y:已完成
    private String isDo;

    public String getTaskKey() {
        return taskKey;
    }

    public String getIsDo() {
        return isDo;
    }
}
