/*
 * Holds a sign-in record's count and two sign-in flags as plain fields with getters and setters.
 */
package com.ixlalia.ralralia.model;

/**
 * 签到实体
 */

public class businginInfo {
    public class NumbersGet{}
    //{存拼券数量（次数）}
    private String numbers;
    //0（未签）,1（已签）
    private String isSingin;
    //0(已经签到),1(可以操作签到)
    private int isClick;

    public String getIsSingin() {
        return isSingin;
    }

    public void setIsSingin(String isSingin) {
        this.isSingin = isSingin;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    /**
     * An unset isClick reads 0, the same value the field's comment gives for already signed in.
     */
    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }
}
