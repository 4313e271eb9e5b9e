package com.ixlalia.ralralia.model;

/**
 * 领取邀请奖励的返回结果
 */
public class GetPrizeReturnAPiModel {

    //奖品类型
    private String prizeType;
    //奖品数据
    private String prizeData;

    public String getPrizeType() {
        return prizeType;
    }

    public String getPrizeData() {
        return prizeData;
    }
}
