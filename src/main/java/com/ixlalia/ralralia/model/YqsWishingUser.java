/*
 * Holds one wish entry and its helper list as a plain serializable record. Every field is set and
 * read through its own getter and setter, and no method computes, checks or links one field to
 * another. Fields without a value keep Java defaults, so unset ints read 0 and unset strings and
 * lists read null. The nested HelpUserModel describes one helper, and helpUserList holds a list of
 * them for this entry. Fields are package-private, so other classes in this package can read or
 * write them without the accessors.
 */
package com.ixlalia.ralralia.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 邮钱树用户许愿信息
 */

public class YqsWishingUser implements Serializable {

    /**
     * Changing this id makes previously serialized instances fail to deserialize with
     * InvalidClassException, so keep it when only compatible changes are made.
     */
    private static final long serialVersionUID = 1L;
    int luckUserId; //幸运用户Id
    int wishingUserId; //许愿实体Id
    String wishingTitle;  //许愿名称
    String story; // 	项目故事
    /**
     * Nothing in this class derives the sum; callers must supply the total already computed.
     */
    int wishingPrice;    //许愿价格=手续费+商品价格
    int numberPeople;   //助力人数
    /**
     * The class keeps this count independent of numberPeople and helpUserList, and each is updated
     * only through its own setter.
     */
    int alreadyHelpNumber;  //已助力人数
    int peoplePrice; //每人助力价格
    int userId; // 用户Id
    String status; //状态=已发布,已播报
    String rejectReason;  //拒绝原因
    String source;  //来源=自购,公益
    int officialId;  //所属关联项目id 官方
    int raiseMonth;   //众筹月份
    /**
     * Dates and times are kept as strings with no parsing here, so their format is whatever the
     * setter received.
     */
    String wishingEndTime;  //助力有效期
    String passTime; //项目通过时间(作为倒计时使用,也作为进入广场的标识)

    String wishingSta;  //许愿状态=进行中、完成（募资成功，交易成功）
    String rowAddTime;  //添加时间
    String rowUpdateTime; //更新时间
    String nickname;    //昵称
    String headImg;     //头像
    String username;    //用户名
    String wishingImg; //图片

    /**
     * This is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * YqsWishingUser and must be created as outer.new HelpUserModel(). Serializing a helper also
     * serializes that enclosing entry.
     */
    public class HelpUserModel implements Serializable {

        private static final long serialVersionUID = 1L;
        int userId; //用户id
        String username; //用户名
        String nickname;  //昵称
        String headImg; //头像
        /**
         * Held as a String here, unlike the int helpNumber in WishInfo.HelpUserModel, so
         * arithmetic needs parsing first.
         */
        String helpNumber; //助力份数

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHelpNumber() {
            return helpNumber;
        }

        public void setHelpNumber(String helpNumber) {
            this.helpNumber = helpNumber;
        }
    }

    /**
     * Null until setHelpUserList is called; no empty list is created by default.
     */
    ArrayList<HelpUserModel> helpUserList; // 助力用户名列表
    /**
     * A separate count from helpUserList; its value is not derived from the list's size here.
     */
    int helpThisWishingNum; // 同品牌助力份数

    public int getLuckUserId() {
        return luckUserId;
    }

    public void setLuckUserId(int luckUserId) {
        this.luckUserId = luckUserId;
    }

    public int getWishingUserId() {
        return wishingUserId;
    }

    public void setWishingUserId(int wishingUserId) {
        this.wishingUserId = wishingUserId;
    }

    public String getWishingTitle() {
        return wishingTitle;
    }

    public void setWishingTitle(String wishingTitle) {
        this.wishingTitle = wishingTitle;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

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

    public int getAlreadyHelpNumber() {
        return alreadyHelpNumber;
    }

    public void setAlreadyHelpNumber(int alreadyHelpNumber) {
        this.alreadyHelpNumber = alreadyHelpNumber;
    }

    public int getPeoplePrice() {
        return peoplePrice;
    }

    public void setPeoplePrice(int peoplePrice) {
        this.peoplePrice = peoplePrice;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getOfficialId() {
        return officialId;
    }

    public void setOfficialId(int officialId) {
        this.officialId = officialId;
    }

    public int getRaiseMonth() {
        return raiseMonth;
    }

    public void setRaiseMonth(int raiseMonth) {
        this.raiseMonth = raiseMonth;
    }

    public String getWishingEndTime() {
        return wishingEndTime;
    }

    public void setWishingEndTime(String wishingEndTime) {
        this.wishingEndTime = wishingEndTime;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getWishingSta() {
        return wishingSta;
    }

    public void setWishingSta(String wishingSta) {
        this.wishingSta = wishingSta;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWishingImg() {
        return wishingImg;
    }

    public void setWishingImg(String wishingImg) {
        this.wishingImg = wishingImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing images through it alters
     * this entry.
     */
    public ArrayList<String> getYqsWishingImgs() {
        return yqsWishingImgs;
    }

    public void setYqsWishingImgs(ArrayList<String> yqsWishingImgs) {
        this.yqsWishingImgs = yqsWishingImgs;
    }

    /**
     * Field declarations may sit after the methods that use them, and Java resolves them the same
     * as fields declared at the top.
     */
    ArrayList<String> yqsWishingImgs;  //许愿图片集合

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }

    /**
     * Kept apart from status and wishingSta; no method here maps one status field onto another.
     */
    String passStatus;  //项目发布状态


    public int getHelpThisWishingNum() {
        return helpThisWishingNum;
    }

    public void setHelpThisWishingNum(int helpThisWishingNum) {
        this.helpThisWishingNum = helpThisWishingNum;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsCompy() {
        return logisticsCompy;
    }

    public void setLogisticsCompy(String logisticsCompy) {
        this.logisticsCompy = logisticsCompy;
    }

    /**
     * The three logistics fields are independent strings with no defaults, so each is null until
     * set.
     */
    String logisticsStatus;//物流状态
    String logisticsNo;//快递单号
    String logisticsCompy;//快递公司

    /**
     * Like getYqsWishingImgs, this hands back the stored list object itself, so callers share it
     * with this entry.
     */
    public ArrayList<HelpUserModel> getHelpUserList() {
        return helpUserList;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * up here, and passing null clears it.
     */
    public void setHelpUserList(ArrayList<HelpUserModel> helpUserList) {
        this.helpUserList = helpUserList;
    }
}
