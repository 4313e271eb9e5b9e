/*
 * Holds the main data of one listed entry as string fields plus one int counter, each with a plain
 * getter and setter. No method validates the status or join-type codes, parses the time strings or
 * links related fields, so values stay exactly as set. The counter countThisUserBlc is the only
 * field with an explicit start value, 0; every string field reads as null until set.
 */
package com.ixlalia.ralralia.model;

/**
 * 逸起赏福袋主要信息,用于显示和接收服务器上传的JSON
 */
public class YqsBlcMainModel {
    //福袋列表ID
    private String blcId;
    //福袋列表名称
    private String blcName;
    //福袋类型ID
    private String typeId;
    //福袋状态(F:福袋创建，N:福袋可用，B:福袋报损，S:亡语，X:福袋下架)
    private String blcStatus;
    //参与方式(M:上下线，L:仅线上参与，K:仅下线参与)
    private String joinType;
    //使用币种
    private String useCurrency;
    //开奖地址
    private String address;
    //福袋详情图
    private String imgPath;
    //开奖时间
    private String openTime;
    //福袋显示开始时间
    private String showStartTime;
    //福袋显示结束时间
    private String showEndTime;
    //精准开奖时间(删除状态值为[D]则示指定开奖时间,[N]则示不指定开奖时间)
    private String isSpecificTime;
    //精准开奖时间的用户ID(如没有指定开奖时间，则此字段可为空)
    private String specificTime;
    //商户ID
    private String shopId;
    //福袋列表创建日期
    private String rowAddTime;
    //福袋列表更新日期
    private String rowUpdateTime;

    //福袋临时字段，用于统计当前福袋参与人数
    private int countThisUserBlc = 0;

    public String getBlcId() {
        return blcId;
    }

    /**
     * The id is text, so two ids compare as strings.
     */
    public void setBlcId(String blcId) {
        this.blcId = blcId;
    }

    public String getBlcName() {
        return blcName;
    }

    public void setBlcName(String blcName) {
        this.blcName = blcName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns the status letter as stored; a value outside the listed letters, or null, is passed
     * through unchanged, and the same holds for the join type.
     */
    public String getBlcStatus() {
        return blcStatus;
    }

    public void setBlcStatus(String blcStatus) {
        this.blcStatus = blcStatus;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public String getUseCurrency() {
        return useCurrency;
    }

    public void setUseCurrency(String useCurrency) {
        this.useCurrency = useCurrency;
    }

    /**
     * The address is free text with no format check.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    /**
     * Start and end of the display window are separate strings; nothing here compares them or
     * checks that the start precedes the end, so a caller deciding visibility must parse both.
     */
    public String getShowStartTime() {
        return showStartTime;
    }

    public void setShowStartTime(String showStartTime) {
        this.showStartTime = showStartTime;
    }

    public String getShowEndTime() {
        return showEndTime;
    }

    public void setShowEndTime(String showEndTime) {
        this.showEndTime = showEndTime;
    }

    /**
     * The flag and specificTime are stored independently; setting the flag does not clear or fill
     * specificTime.
     */
    public String getIsSpecificTime() {
        return isSpecificTime;
    }

    public void setIsSpecificTime(String isSpecificTime) {
        this.isSpecificTime = isSpecificTime;
    }

    public String getSpecificTime() {
        return specificTime;
    }

    public void setSpecificTime(String specificTime) {
        this.specificTime = specificTime;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    /**
     * Starts at 0 and changes only through setCountThisUserBlc; no method here increments it, so
     * the counting is done by whoever calls the setter.
     */
    public int getCountThisUserBlc() {
        return countThisUserBlc;
    }

    public void setCountThisUserBlc(int countThisUserBlc) {
        this.countThisUserBlc = countThisUserBlc;
    }
}
