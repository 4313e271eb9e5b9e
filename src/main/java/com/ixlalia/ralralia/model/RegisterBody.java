package com.ixlalia.ralralia.model;

import java.io.Serializable;

/**
 * 注册请求体,在注册的几个页面之间传递
 */
public class RegisterBody implements Serializable {

    private static final long serialVersionUID = 1L;

    //用户名(手机号)
    private String username;
    //密码
    private String password;
    //短信验证码
    private String sendCode;
    //邀请码
    private String invitationiCode;
    //手机类型,如 android
    private String phoneType;
    //地区编码
    private String areaCode;
    //第三方头像
    private String headImg;
    //第三方平台类型
    private String sType;
    //第三方平台用户id
    private String uid;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

    public void setInvitationiCode(String invitationiCode) {
        this.invitationiCode = invitationiCode;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getsType() {
        return sType;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
