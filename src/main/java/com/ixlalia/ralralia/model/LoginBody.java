package com.ixlalia.ralralia.model;

/**
 * 登录请求体
 */
public class LoginBody {

    //用户名(手机号)
    private String username;
    //RSA 加密后的密码
    private String password;
    //第三方平台类型,如 qq
    private String sType;
    //第三方平台用户id
    private String uid;
    //极光推送注册id
    private String registrationId;
    //登录时的app版本
    private String loginVersion;
    //地区编码
    private String areaCode;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setLoginVersion(String loginVersion) {
        this.loginVersion = loginVersion;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
