package com.ixlalia.ralralia.model;

/**
 * 话费充值页面信息
 */
public class RechargePageApiModel {

    //用户剩余摇币
    private int audmoney;
    //币种类型,SHAKE_B:摇币,YB:元宝
    private String biType;
    //所需币数
    private int biCorr;

    public int getAudmoney() {
        return audmoney;
    }

    public String getBiType() {
        return biType;
    }

    public int getBiCorr() {
        return biCorr;
    }
}
