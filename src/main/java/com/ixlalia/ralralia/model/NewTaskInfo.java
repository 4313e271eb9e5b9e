package com.ixlalia.ralralia.model;

/**
 * 新手任务(完善个人资料)
 */
public class NewTaskInfo {

    //任务标识,如head/email/occupation/qq/sex/nickname/birth/income/hobby
    private String taskKey;
    //是否完成,Y:已完成
    private String isDo;
    //是否领取,Y:已领取
    private String isGet;

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getIsDo() {
        return isDo;
    }

    public void setIsDo(String isDo) {
        this.isDo = isDo;
    }

    public String getIsGet() {
        return isGet;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }
}
