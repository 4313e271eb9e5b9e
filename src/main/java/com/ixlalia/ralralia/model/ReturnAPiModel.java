package com.ixlalia.ralralia.model;

/**
 * 领取天降奖品的返回结果
 */
public class ReturnAPiModel {

    //奖品类型,SW:实物,SHAKE_B:摇币,YB:元宝
    private String prizeType;
    //奖品数据
    private String prizeData;
    //奖品名称
    private String title;

    public String getPrizeType() {
        return prizeType;
    }

    public String getPrizeData() {
        return prizeData;
    }

    public String getTitle() {
        return title;
    }
}
