package com.ixlalia.ralralia.model;

/**
 * 修改用户资料请求体
 */
public class EditUserBody {

    //昵称
    private String nickname;
    //性别,男/女
    private String gender;
    //QQ号
    private String qq;
    //邮箱
    private String email;
    //职业
    private String occupation;
    //收入
    private String income;
    //生日,如 1990-5-17
    private String birthDay;
    //爱好,逗号分隔
    private String hobby;
    //省份
    private String province;
    //城市
    private String city;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
