/*
 * Holds one page of a prize list response: paging counters and flags at the top level, and the
 * items in content as ContentBean objects. Each field has a plain getter and setter with no checks
 * or derived values, so every value is whatever was last set. Fields that were never set keep the
 * Java defaults of 0, false or null. Nothing here computes one field from another, so the paging
 * flags and counts are stored independently.
 */
package com.ixlalia.ralralia.model;

import java.util.List;

public class APIPrizeListModel {

    /**
     * firstPage and first are separate fields with separate accessors, and so are lastPage and
     * last. Setting one never changes the other, so callers must read the one their data fills.
     */
    private boolean firstPage;
    private boolean lastPage;
    /**
     * totalPages, totalElements, numberOfElements, size and number are plain ints with no range
     * check; a count that was never set reads as 0, which looks the same as a real zero.
     */
    private int totalPages;
    private int totalElements;
    private boolean last;
    private int numberOfElements;
    /**
     * Stays null unless set; SortBean declares no fields, so an instance carries no values.
     */
    private SortBean sort;
    private boolean first;
    private int size;
    private int number;

    /**
     * Null until set. getContent returns this same reference, so callers should check for null,
     * and changes made to the returned list are seen through this object.
     */
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public SortBean getSort() {
        return sort;
    }

    public void setSort(SortBean sort) {
        this.sort = sort;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Stores the given list as is, without copying, so later edits by the caller show through
     * getContent.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Has no members, so it only gives the sort field a type.
     */
    public static class SortBean {
    }

    /**
     * One prize entry in the list. Like the outer class, it is a plain holder: each field is
     * exposed through a getter and setter that store and return the value unchanged, and it reads
     * as 0, false or null when never set.
     */
    public static class ContentBean {
        private String exchangeCurrencyType;
        private int exchangeCurrency;
        private String exchangeTime;
        /**
         * isExchange is an int, while isSell and isSelfEmployed are Strings, so each flag must be
         * tested in its own type.
         */
        private int isExchange;
        private String note;
        private String prizeBigImg;
        private int prizeCategory;
        /**
         * prizeId is a String, while userPrizeId, shopId and userId are ints; an int id that was
         * never set reads as 0.
         */
        private String prizeId;
        private int prizeLv;
        private String prizeName;
        private int prizeNumberLast;
        /**
         * prizePrice, zkLowPrice, xjMoney and swFare are ints with no unit or range check here;
         * negative values are stored as given.
         */
        private int prizePrice;
        private int prizeSource;
        private String prizeThumbImg;
        private int prizeTypeId;
        private String rowAddTime;
        private String rowUpdateTime;
        private String rule;
        private int sellCurrency;
        private int shopId;
        private String shopName;
        private int swFare;
        private String swFareType;
        private int userId;
        private int userPrizeId;
        /**
         * validTime, exchangeTime, rowAddTime and rowUpdateTime are kept as raw Strings; this
         * class does no parsing or format check on them.
         */
        private String validTime;
        private int xjMoney;
        private String zkIsLowPrize;
        private String zkLow;
        private int zkLowPrice;
        private String isSelfEmployed;

        private int alreadySellNumber;
        private String payOrderNo;
        private String payStatus;
        private String payCurrType;
        /**
         * payMoney is text, not a number, so any arithmetic on it needs parsing first, including
         * handling of null.
         */
        private String payMoney;
        private String payBody;
        private String nickname;
        private String username;
        private String logisticsCompy;
        private String logisticsStatus;
        private String logisticsNo;
        private String fxPrat;
        /**
         * The only boolean in ContentBean, read through isFreeShipping; it is false when never
         * set.
         */
        private boolean freeShipping;
        private String xnMsg; //虚拟奖品
        /**
         * Unlike the other fields, invitationiCount and headImg have package access, so other
         * classes in this package can read and write them without the accessors.
         */
        String invitationiCount; //邀请人数
        String headImg; //被邀请人头像

        /**
         * hhNumber is the only long field; its getter and setter keep the full long range, unlike
         * the int fields around it.
         */
        private long hhNumber;
        private String hhBiType;

        public String getHhBiType() {
            return hhBiType;
        }

        public void setHhBiType(String hhBiType) {
            this.hhBiType = hhBiType;
        }

        public long getHhNumber() {
            return hhNumber;
        }

        public void setHhNumber(long hhNumber) {
            this.hhNumber = hhNumber;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * Returns the String as stored; a caller that needs a count must parse it and handle null
         * or non-numeric text.
         */
        public String getInvitationiCount() {
            return invitationiCount;
        }

        public void setInvitationiCount(String invitationiCount) {
            this.invitationiCount = invitationiCount;
        }

        public String getXnMsg() {
            return xnMsg;
        }

        public void setXnMsg(String xnMsg) {
            this.xnMsg = xnMsg;
        }

        public boolean isFreeShipping() {
            return freeShipping;
        }

        public void setFreeShipping(boolean freeShipping) {
            this.freeShipping = freeShipping;
        }

        public String getFxPrat() {
            return fxPrat;
        }

        public void setFxPrat(String fxPrat) {
            this.fxPrat = fxPrat;
        }

        public String getLogisticsCompy() {
            return logisticsCompy;
        }

        public void setLogisticsCompy(String logisticsCompy) {
            this.logisticsCompy = logisticsCompy;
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

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPrizeLv() {
            return prizeLv;
        }

        public void setPrizeLv(int prizeLv) {
            this.prizeLv = prizeLv;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getPayCurrType() {
            return payCurrType;
        }

        public void setPayCurrType(String payCurrType) {
            this.payCurrType = payCurrType;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayBody() {
            return payBody;
        }

        public void setPayBody(String payBody) {
            this.payBody = payBody;
        }

        public String getPrizeId() {
            return prizeId;
        }

        public void setPrizeId(String prizeId) {
            this.prizeId = prizeId;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getExchangeCurrencyType() {
            return exchangeCurrencyType;
        }

        public void setExchangeCurrencyType(String exchangeCurrencyType) {
            this.exchangeCurrencyType = exchangeCurrencyType;
        }

        public int getExchangeCurrency() {
            return exchangeCurrency;
        }

        public void setExchangeCurrency(int exchangeCurrency) {
            this.exchangeCurrency = exchangeCurrency;
        }

        public String getPrizeThumbImg() {
            return prizeThumbImg;
        }

        public void setPrizeThumbImg(String prizeThumbImg) {
            this.prizeThumbImg = prizeThumbImg;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getIsSelfEmployed() {
            return isSelfEmployed;
        }

        public void setIsSelfEmployed(String isSelfEmployed) {
            this.isSelfEmployed = isSelfEmployed;
        }

        public int getPrizePrice() {
            return prizePrice;
        }

        public void setPrizePrice(int prizePrice) {
            this.prizePrice = prizePrice;
        }

        public int getAlreadySellNumber() {
            return alreadySellNumber;
        }

        public void setAlreadySellNumber(int alreadySellNumber) {
            this.alreadySellNumber = alreadySellNumber;
        }

        public int getPrizeNumberLast() {
            return prizeNumberLast;
        }

        public void setPrizeNumberLast(int prizeNumberLast) {
            this.prizeNumberLast = prizeNumberLast;
        }

        public int getUserPrizeId() {
            return userPrizeId;
        }

        public void setUserPrizeId(int userPrizeId) {
            this.userPrizeId = userPrizeId;
        }

        public int getPrizeCategory() {
            return prizeCategory;
        }

        public void setPrizeCategory(int prizeCategory) {
            this.prizeCategory = prizeCategory;
        }

        public String getPrizeBigImg() {
            return prizeBigImg;
        }

        public void setPrizeBigImg(String prizeBigImg) {
            this.prizeBigImg = prizeBigImg;
        }

        public int getPrizeTypeId() {
            return prizeTypeId;
        }

        public void setPrizeTypeId(int prizeTypeId) {
            this.prizeTypeId = prizeTypeId;
        }

        /**
         * isSell is declared among the accessors rather than with the other fields, but it behaves
         * like them: private, and null until set.
         */
        private String isSell;

        public String getIsSell() {
            return isSell;
        }

        public void setIsSell(String isSell) {
            this.isSell = isSell;
        }


        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public int getSwFare() {
            return swFare;
        }

        public void setSwFare(int swFare) {
            this.swFare = swFare;
        }

        public String getSwFareType() {
            return swFareType;
        }

        public void setSwFareType(String swFareType) {
            this.swFareType = swFareType;
        }

        public String getZkIsLowPrize() {
            return zkIsLowPrize;
        }

        public void setZkIsLowPrize(String zkIsLowPrize) {
            this.zkIsLowPrize = zkIsLowPrize;
        }

        public int getZkLowPrice() {
            return zkLowPrice;
        }

        public void setZkLowPrice(int zkLowPrice) {
            this.zkLowPrice = zkLowPrice;
        }

        public String getZkLow() {
            return zkLow;
        }

        public void setZkLow(String zkLow) {
            this.zkLow = zkLow;
        }

        public int getXjMoney() {
            return xjMoney;
        }

        public void setXjMoney(int xjMoney) {
            this.xjMoney = xjMoney;
        }


        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public int getPrizeSource() {
            return prizeSource;
        }

        public void setPrizeSource(int prizeSource) {
            this.prizeSource = prizeSource;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns the int exactly as stored; this class gives no meaning to particular values.
         */
        public int getIsExchange() {
            return isExchange;
        }

        public void setIsExchange(int isExchange) {
            this.isExchange = isExchange;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public void setExchangeTime(String exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public int getSellCurrency() {
            return sellCurrency;
        }

        public void setSellCurrency(int sellCurrency) {
            this.sellCurrency = sellCurrency;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }


    }
}
