package com.ixlalia.ralralia.model;

/**
 * 通讯录好友
 */
public class FriendPhoneInfo {

    //姓名
    private String name;
    //手机号
    private String phone;
    //类型,YQS:已注册用户
    private String type;
    //本地:排序首字母,A-Z或#
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
