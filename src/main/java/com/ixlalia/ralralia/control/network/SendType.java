package com.ixlalia.ralralia.control.network;

/**
 * 接口参数类型：短信验证码类型与排行榜类型，以名字传给服务器。
 */
public enum SendType {
    /** 注册 */
    REGISTER,
    /** 绑定第三方账号 */
    BINDING,
    /** 找回密码 */
    CHANGE_PWD,
    /** 好运榜 */
    HY,
    /** 摇奖榜 */
    YS,
    /** 富豪榜 */
    FH
}
