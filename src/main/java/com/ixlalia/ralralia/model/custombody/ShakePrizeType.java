package com.ixlalia.ralralia.model.custombody;

/**
 * 摇一摇获取奖品
 *  - 奖品类型：摇币
YB
 - 奖品类型：拼币
SW
 - 奖品类型：人民币
RMB
 - 奖品类型：券
XX
 */

public class ShakePrizeType {
//奖品类型：摇币
    public static final String YB="YB";
    //奖品类型：拼币
    public static final String  SW="SW";
    //奖品类型：人民币
    public static final String  RMB="RMB";
    // 奖品类型：券
    public static final String XX="XX";
}
