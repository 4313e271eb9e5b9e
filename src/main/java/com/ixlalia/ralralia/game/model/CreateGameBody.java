package com.ixlalia.ralralia.game.model;

/**
 * 创建房间请求体
 */
public class CreateGameBody {

    private String betBiType;//押注类型:SHAKE_B,YB
    private int betBiNumber;//押注数量
    private int userId;//创建者id

    public String getBetBiType() {
        return betBiType;
    }

    public void setBetBiType(String betBiType) {
        this.betBiType = betBiType;
    }

    public int getBetBiNumber() {
        return betBiNumber;
    }

    public void setBetBiNumber(int betBiNumber) {
        this.betBiNumber = betBiNumber;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
