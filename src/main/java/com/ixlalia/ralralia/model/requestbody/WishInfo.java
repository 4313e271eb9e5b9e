/*
 * Holds one wish project's details, its helpers and its shipping fields as private fields with
 * getters and setters, and builds a readable summary in toString. It covers much the same data as
 * YqsWishingUser but is not Serializable and keeps its fields private. The nested PassStatus class
 * holds named status strings, and HelpUserModel describes one helper inside helpUserList. No
 * method checks or derives one field from another; unset ints read 0 and unset strings and lists
 * read null.
 */
package com.ixlalia.ralralia.model.requestbody;

import java.util.List;

/**
 * 邮钱树用户许愿信息
 */

public class WishInfo {
    /**
     * 项目状态
     */
    public static class PassStatus {
        /**
         * These fields are static but not final, so they are not compile-time constants and cannot
         * serve as switch case labels; compare with equals instead.
         */
        public  static  String  FAIL="FAIL";
        public  static  String  ING="ING";
        public  static  String  WAITGET="WAITGET";
        public  static  String  ALREADY_PAY="ALREADY_PAY";
        public  static  String  SUCCESS="SUCCESS";
        public  static  String  FAIL_REFUND="FAIL_REFUND";
    }
    /**
     * {
     *     "helpUserList": [{
     *         "userId": 助力用户id，
     *         "username": 助力用户名，
     *         "nickname": 昵称，
     *         "headImg": 头像
     *     }],
     *     "helpThisWishingNum": 同会员项目份数
     * }
     */
    public class HelpUserModel {
        /**
         * HelpUserModel is a non-static inner class, so each instance needs an enclosing WishInfo
         * and is created as info.new HelpUserModel().
         */
        private int userId; //用户id
        private String username; //用户名
        private String nickname;  //昵称
        private String headImg; //头像
        /**
         * An int here, while YqsWishingUser's helper keeps this count as a String; it defaults to
         * 0 when unset.
         */
        private int helpNumber; //助力份数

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

        public int getHelpNumber() {
            return helpNumber;
        }

        public void setHelpNumber(int helpNumber) {
            this.helpNumber = helpNumber;
        }
    }

    /**
     * Uses the List interface, so any List implementation may be set, and the getter returns that
     * same object.
     */
    private List<HelpUserModel> helpUserList;
    /**
     * Stored separately from helpUserList; nothing here sums helpNumber values to produce it.
     */
    private int helpThisWishingNum;

    //许愿用户昵称
    private String nickname;
    //每人助力价格
    private int peoplePrice;
    //助力次数
    private int numberPeople;
    //未通过许愿原因
    private String rejectReason;
    //项目添加时间
    private String rowAddTime;
    //项目更新时间
    private String rowUpdateTime;
    //发起人来源
    private String source;
    //项目状态
    private String status;
    //项目故事
    private String story;
    //用户id
    private int userId;
    //用户名
    private String username;
    //助力有效期
    private String wishingEndTime;
    //项目实体-图片
    private String wishingImg;
    //项目实体-许愿价格
    private int wishingPrice;
    //项目实体-实体名称
    private String wishingTitle;
    //项目实体-Id
    private int wishingUserId;
    //项目已助力次数
    private int alreadyHelpNumber;
    private String headImg;
    //项目发布状态
    private String passStatus;
    /**
     * Kept as an unparsed string, so any date arithmetic must parse it first.
     */
    private String passTime;
    /**
     * Plain int with no range check here; an unset value reads 0.
     */
    private int raiseMonth;
    /**
     * Reads 0 when unset, which this class does not tell apart from a real id of 0.
     */
    private int officialId;
    public int getHelpThisWishingNum() {
        return helpThisWishingNum;
    }

    public void setHelpThisWishingNum(int helpThisWishingNum) {
        this.helpThisWishingNum = helpThisWishingNum;
    }

    public List<HelpUserModel> getHelpUserList() {
        return helpUserList;
    }

    /**
     * Stores the caller's list reference without copying it; passing null clears it.
     */
    public void setHelpUserList(List<HelpUserModel> helpUserList) {
        this.helpUserList = helpUserList;
    }

    /**
     * The three logistics fields are declared after their accessors, and Java treats them as
     * ordinary fields regardless of position.
     */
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

    //物流状态
    private String logisticsStatus;
    //物流单号
    private String logisticsNo;
    //物流公司
    private String logisticsCompy;

    /**
     * Returns whatever string was set; it is not checked against the PassStatus values.
     */
    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * This id is separate from each helper's userId in helpUserList, and setting one never changes
     * the other.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWishingEndTime() {
        return wishingEndTime;
    }

    /**
     * Kept as an unparsed string like passTime, so its format is whatever the setter received.
     */
    public void setWishingEndTime(String wishingEndTime) {
        this.wishingEndTime = wishingEndTime;
    }

    public String getWishingImg() {
        return wishingImg;
    }

    /**
     * A single image string, whereas YqsWishingUser also carries a list of images.
     */
    public void setWishingImg(String wishingImg) {
        this.wishingImg = wishingImg;
    }

    public int getWishingPrice() {
        return wishingPrice;
    }

    /**
     * Stored as given; nothing here relates it to peoplePrice times numberPeople.
     */
    public void setWishingPrice(int wishingPrice) {
        this.wishingPrice = wishingPrice;
    }

    public String getWishingTitle() {
        return wishingTitle;
    }

    public void setWishingTitle(String wishingTitle) {
        this.wishingTitle = wishingTitle;
    }

    public int getWishingUserId() {
        return wishingUserId;
    }

    public void setWishingUserId(int wishingUserId) {
        this.wishingUserId = wishingUserId;
    }

    /**
     * Not compared with numberPeople here, so reaching or passing that count triggers nothing in
     * this class.
     */
    public int getAlreadyHelpNumber() {
        return alreadyHelpNumber;
    }

    public void setAlreadyHelpNumber(int alreadyHelpNumber) {
        this.alreadyHelpNumber = alreadyHelpNumber;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public int getRaiseMonth() {
        return raiseMonth;
    }

    public void setRaiseMonth(int raiseMonth) {
        this.raiseMonth = raiseMonth;
    }

    public int getOfficialId() {
        return officialId;
    }

    public void setOfficialId(int officialId) {
        this.officialId = officialId;
    }

    /**
     * The summary lists most scalar fields, with strings in single quotes, but leaves out
     * helpUserList, helpThisWishingNum, passStatus and the three logistics fields.
     */
    @Override
    public String toString() {
        // Null strings print as the word null inside the quotes. For example, nickname null,
        // numberPeople 3 and peoplePrice 5 start the output as WishInfo{nickname='null',
        // numberPeople=3, peoplePrice=5, ...}.
        return "WishInfo{" +
                "nickname='" + nickname + '\'' +
                ", numberPeople=" + numberPeople +
                ", peoplePrice=" + peoplePrice +
                ", rejectReason='" + rejectReason + '\'' +
                ", rowAddTime='" + rowAddTime + '\'' +
                ", rowUpdateTime='" + rowUpdateTime + '\'' +
                ", source='" + source + '\'' +
                ", status='" + status + '\'' +
                ", story='" + story + '\'' +
                ", userId=" + userId +
                ", username='" + username + '\'' +
                ", wishingEndTime='" + wishingEndTime + '\'' +
                ", wishingImg='" + wishingImg + '\'' +
                ", wishingPrice=" + wishingPrice +
                ", wishingTitle='" + wishingTitle + '\'' +
                ", wishingUserId=" + wishingUserId +
                ", alreadyHelpNumber=" + alreadyHelpNumber +
                ", headImg='" + headImg + '\'' +
                ", passTime='" + passTime + '\'' +
                ", raiseMonth=" + raiseMonth +
                ", officialId=" + officialId +
                '}';
    }
}
