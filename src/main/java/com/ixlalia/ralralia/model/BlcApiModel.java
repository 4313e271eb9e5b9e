package com.ixlalia.ralralia.model;

/**
 * 拼手气加入房间的返回结果
 */
public class BlcApiModel {

    //本次获得的博奖码
    private String thisBlcCode;
    //中奖几率,小数形式,如 0.1234 表示 12.34%
    private Double gl;

    public String getThisBlcCode() {
        return thisBlcCode;
    }

    public Double getGl() {
        return gl;
    }
}
