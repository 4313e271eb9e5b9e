package com.ixlalia.ralralia.model;

/**
 * 每日任务
 */
public class TaskInfo {

    //摇一摇任务
    private Task shake;
    //博奖任务
    private Task blc;
    //每日登录任务
    private Task dayLogin;

    public Task getShake() {
        return shake;
    }

    public Task getBlc() {
        return blc;
    }

    public Task getDayLogin() {
        return dayLogin;
    }

    /**
     * 单项任务状态
     */
    public static class Task {
        //是否领取,Y:已领取
        private String isGet;
        //是否完成,Y:已完成
        private String isDo;
        //已完成次数
        private int doNum;

        public String getIsGet() {
            return isGet;
        }

        public String getIsDo() {
            return isDo;
        }

        public int getDoNum() {
            return doNum;
        }
    }
}
