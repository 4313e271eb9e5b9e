/*
 * Holds one wish record with its pricing, participant, counter and image data as private fields,
 * each with a plain getter and setter. No method computes or checks one value from another, so
 * totals, per-person prices and carried-over values stay exactly as set. The image list is held by
 * reference, so it is shared with whoever passed it in.
 */
package com.ixlalia.ralralia.model;

import java.util.ArrayList;

/**
 * 逸起赏愿望基准对象
 */
public class YqsWishingOfficial {
    //福袋ID
    private int wishingOfficialId;
    //逸起赏愿望名称
    private String wishingTitle;
    //愿望报名总价
    private int wishingPrice;
    //参加愿望最低人数
    private int numberPeople;
    //参加愿望单人价格
    private int peoplePrice;
    //愿望征集月数
    private int raiseMonth;
    //当月需要士气值
    private int receiveNumber;
    //上月遗留士气值
    private int receiveNumberLast;
    //领取截至时间
    private String receiveEndTime;
    //信息添加人
    private String addOper;
    //信息添加时间
    private String rowAddTime;
    //信息修改时间
    private String rowUpdateTime;
    //福袋缩略图
    private String wishingImg;
    //福袋图片列表
    private ArrayList<String> yqsWishingImgs;

    public String getWishingTitle() {
        return wishingTitle;
    }

    public void setWishingTitle(String wishingTitle) {
        this.wishingTitle = wishingTitle;
    }

    public int getWishingOfficialId() {
        return wishingOfficialId;
    }

    public void setWishingOfficialId(int wishingOfficialId) {
        this.wishingOfficialId = wishingOfficialId;
    }

    /**
     * Returns the stored total as is; for example with numberPeople 10 and peoplePrice 50 it still
     * returns whatever setWishingPrice gave, not 500, because no method multiplies the two.
     */
    public int getWishingPrice() {
        return wishingPrice;
    }

    public void setWishingPrice(int wishingPrice) {
        this.wishingPrice = wishingPrice;
    }

    public int getNumberPeople() {
        return numberPeople;
    }

    public void setNumberPeople(int numberPeople) {
        this.numberPeople = numberPeople;
    }

    public int getPeoplePrice() {
        return peoplePrice;
    }

    public void setPeoplePrice(int peoplePrice) {
        this.peoplePrice = peoplePrice;
    }

    public int getRaiseMonth() {
        return raiseMonth;
    }

    public void setRaiseMonth(int raiseMonth) {
        this.raiseMonth = raiseMonth;
    }

    /**
     * The current and last-month values are separate ints; nothing here carries the last value
     * into the current one or adds them.
     */
    public int getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(int receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public int getReceiveNumberLast() {
        return receiveNumberLast;
    }

    public void setReceiveNumberLast(int receiveNumberLast) {
        this.receiveNumberLast = receiveNumberLast;
    }

    public String getReceiveEndTime() {
        return receiveEndTime;
    }

    public void setReceiveEndTime(String receiveEndTime) {
        this.receiveEndTime = receiveEndTime;
    }

    public String getAddOper() {
        return addOper;
    }

    public void setAddOper(String addOper) {
        this.addOper = addOper;
    }

    public String getRowAddTime() {
        return rowAddTime;
    }

    public void setRowAddTime(String rowAddTime) {
        this.rowAddTime = rowAddTime;
    }

    public String getRowUpdateTime() {
        return rowUpdateTime;
    }

    public void setRowUpdateTime(String rowUpdateTime) {
        this.rowUpdateTime = rowUpdateTime;
    }

    public String getWishingImg() {
        return wishingImg;
    }

    public void setWishingImg(String wishingImg) {
        this.wishingImg = wishingImg;
    }

    /**
     * Returns the same list object that was set, not a copy, so changes made through it show in
     * this record; it is null until set.
     */
    public ArrayList<String> getYqsWishingImgs() {
        return yqsWishingImgs;
    }

    /**
     * Stores the caller's list reference directly; later changes to that list by the caller are
     * visible here.
     */
    public void setYqsWishingImgs(ArrayList<String> yqsWishingImgs) {
        this.yqsWishingImgs = yqsWishingImgs;
    }
}
