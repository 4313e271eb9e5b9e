package com.ixlalia.ralralia.model;

/**
 * 摇一摇动画样式,保存的是 ordinal,顺序不能改
 */
public enum ShakeStyle {
    //随机
    random,
    //大转轮
    luckyturntable,
    //老虎机
    tiger,
    //九宫格翻牌
    ninecard,
    //骰子
    dice
}
