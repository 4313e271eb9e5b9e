package com.ixlalia.ralralia.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    //用户id
    private int userId;
    //用户名(手机号)
    private String username;
    //昵称
    private String nickname;
    //头像地址,可能是相对路径
    private String headImg;
    //性别
    private String gender;
    //生日,yyyy-MM-dd
    private String birthDay;
    //QQ号
    private String qq;
    //邮箱
    private String email;
    //职业
    private String occupation;
    //收入
    private String income;
    //爱好,逗号分隔
    private String hobby;
    //省份
    private String province;
    //城市
    private String city;
    //余额,单位为分的数字字符串
    private String balance;
    //元宝
    private int bomoney;
    //摇币,数字字符串
    private String audmoney;
    //等级
    private int userLV;
    //经验值
    private int userExp;
    //已绑定的第三方账号
    private List<UserThirdParty> sanfangs;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getIncome() {
        return income;
    }

    public String getHobby() {
        return hobby;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getBalance() {
        return balance;
    }

    public int getBomoney() {
        return bomoney;
    }

    public String getAudmoney() {
        return audmoney;
    }

    public int getUserLV() {
        return userLV;
    }

    public int getUserExp() {
        return userExp;
    }

    public List<UserThirdParty> getSanfangs() {
        return sanfangs;
    }

    /**
     * 已绑定的第三方账号
     */
    public static class UserThirdParty implements Serializable {

        private static final long serialVersionUID = 1L;

        //第三方平台类型,如 qq、sina
        private String sType;

        public String getsType() {
            return sType;
        }
    }
}
