/*
 * Bundles the data of one prize as private fields covering identity, names, images, prices and
 * currency, logistics, shop and payment details, each with a getter and setter and no logic
 * between them. It implements Serializable with a fixed serialVersionUID of 1L, and every field
 * type used (String, int, long, Integer, boolean) is serializable too, so a whole instance can go
 * through Java serialization. Most flags and amounts are strings, leaving parsing and comparison
 * to callers. Primitive fields read as 0 or false until set, while the two Integer fields read as
 * null.
 */
package com.ixlalia.ralralia.model;

import java.io.Serializable;

/**
 * 逸起赏服务器接口参数
 */
public class YqsAPIPrizeModel implements Serializable {
    //序列化ID
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so it reads as null until set, unlike the primitive prizeId and userId, which
     * read as 0.
     */
    private Integer userPrizeId;
    private String	yjPhone;
    private	String yjName;
    private String yjAddress;
    private	int prizeId;
    private	String prizeName;
    private	String prizeNumberLast;
    /**
     * Being a primitive int, an unset category reads as 0, so an object whose category was never
     * set looks the same as one set to 0.
     */
    private	int prizeCategory;//0:线上，1:线下
    private	String prizeBigImg;
    private	String prizeThumbImg;
    /**
     * The price and the currency amounts such as exchangeCurrency and sellCurrency are kept as
     * strings, so no arithmetic or rounding happens in this class.
     */
    private	String prizePrice;
    private	String exchangeCurrencyType;
    private	String exchangeCurrency;
    private	String rule;
    private	int userId;
    private	String xnMsg;
    private	String logisticsNo;
    private	String logisticsCompy;
    private	String xnInfo;
    private	String fxInfo;
    private	String sellCurrency;
    private	String logisticsStatus;
    private	String isShow;//是否显示
    private	String isSell;
    private	String validTime;
    /**
     * The fare amount is an int while its type is a separate string; nothing ties the two, so
     * setting one leaves the other unchanged.
     */
    private	int swFare;
    private	String swFareType;
    /**
     * Boxed like userPrizeId, so it can tell not set (null) apart from 0.
     */
    private	Integer isExchange;
    private	String owerName;
    private	String kqKami;
    private String note;
    private String zkIsLowPrize;
    /**
     * zkLowPrice is an int but the related zkLow and zkIsLowPrize are strings; each is stored
     * independently.
     */
    private int zkLowPrice;
    private String zkLow;
    private String xjMoney;
    private String shopName;
    private String shopPhone;
    private String isHot;
    private String payStatus;//支付状态
    private String isPay;//是否付邮费
    private String isShopEx;//是否门店兑换
    private String shopAddress;//门店地址
    private String exTypeDis;//兑换类型描述
    private String officialPhone;//官方电话
    private String fxPrat; //分享产品地址

    //兑换商品  goods
    private boolean freeShipping;
    private String hhBiType;//昏迷币类型
    /**
     * A long, so counts past the int limit of 2147483647 still fit; it reads as 0 until set.
     */
    private long hhNumber;//昏迷币数量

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

    public String getXnMsg() {
        return xnMsg;
    }

    public void setXnMsg(String xnMsg) {
        this.xnMsg = xnMsg;
    }

    public String getYjPhone() {
        return yjPhone;
    }

    public void setYjPhone(String yjPhone) {
        this.yjPhone = yjPhone;
    }

    public String getYjName() {
        return yjName;
    }

    public void setYjName(String yjName) {
        this.yjName = yjName;
    }

    public String getYjAddress() {
        return yjAddress;
    }

    public void setYjAddress(String yjAddress) {
        this.yjAddress = yjAddress;
    }

    public String getXnInfo() {
        return xnInfo;
    }

    public void setXnInfo(String xnInfo) {
        this.xnInfo = xnInfo;
    }

    public String getFxInfo() {
        return fxInfo;
    }

    public void setFxInfo(String fxInfo) {
        this.fxInfo = fxInfo;
    }

    public String getKqKami() {
        return kqKami;
    }

    public void setKqKami(String kqKami) {
        this.kqKami = kqKami;
    }

    public String getOwerName() {
        return owerName;
    }

    public void setOwerName(String owerName) {
        this.owerName = owerName;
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

    public String getFxPrat() {
        return fxPrat;
    }

    public void setFxPrat(String fxPrat) {
        this.fxPrat = fxPrat;
    }

    /**
     * isFreeShipping and getFreeShipping both return the same freeShipping field, so either name
     * gives the same answer; the is- form is the usual JavaBeans name for a boolean property, and
     * the get- form is a second reader of it.
     */
    public boolean isFreeShipping() {
        return freeShipping;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Same value as isFreeShipping; setFreeShipping is the only writer of the field.
     */
    public boolean getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the boxed value; assigning it to an int while it is still null throws
     * NullPointerException on unboxing.
     */
    public Integer getUserPrizeId() {
        return userPrizeId;
    }

    public void setUserPrizeId(Integer userPrizeId) {
        this.userPrizeId = userPrizeId;
    }

    public String getSellCurrency() {
        return sellCurrency;
    }

    public void setSellCurrency(String sellCurrency) {
        this.sellCurrency = sellCurrency;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getIsShopEx() {
        return isShopEx;
    }

    public void setIsShopEx(String isShopEx) {
        this.isShopEx = isShopEx;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getExTypeDis() {
        return exTypeDis;
    }

    public void setExTypeDis(String exTypeDis) {
        this.exTypeDis = exTypeDis;
    }

    /**
     * Like getUserPrizeId, this can return null, and unboxing it to int in that case throws
     * NullPointerException.
     */
    public Integer getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(Integer isExchange) {
        this.isExchange = isExchange;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getOfficialPhone() {
        return officialPhone;
    }

    public void setOfficialPhone(String officialPhone) {
        this.officialPhone = officialPhone;
    }

    /**
     * Returns 0 when never set, since prizeId is a primitive int.
     */
    public int getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    /**
     * The remaining count is kept as a string, so a caller that compares or decrements it must
     * parse it first; a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String getPrizeNumberLast() {
        return prizeNumberLast;
    }

    public void setPrizeNumberLast(String prizeNumberLast) {
        this.prizeNumberLast = prizeNumberLast;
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

    public String getPrizeThumbImg() {
        return prizeThumbImg;
    }

    public void setPrizeThumbImg(String prizeThumbImg) {
        this.prizeThumbImg = prizeThumbImg;
    }

    /**
     * Returns the price text exactly as stored; for example a value of "9.90" stays that string
     * with no numeric rounding.
     */
    public String getPrizePrice() {
        return prizePrice;
    }

    public void setPrizePrice(String prizePrice) {
        this.prizePrice = prizePrice;
    }

    public String getExchangeCurrencyType() {
        return exchangeCurrencyType;
    }

    public void setExchangeCurrencyType(String exchangeCurrencyType) {
        this.exchangeCurrencyType = exchangeCurrencyType;
    }

    public String getExchangeCurrency() {
        return exchangeCurrency;
    }

    public void setExchangeCurrency(String exchangeCurrency) {
        this.exchangeCurrency = exchangeCurrency;
    }

    /**
     * Flag fields such as isShow, isSell, isHot and isPay are strings rather than booleans, so
     * their accepted values are set by whoever fills them, not by this class.
     */
    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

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

    /**
     * Returns 0 when the fare was never set.
     */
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

    public String getXjMoney() {
        return xjMoney;
    }

    public void setXjMoney(String xjMoney) {
        this.xjMoney = xjMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The validity time is raw text; nothing here parses it or checks it against the current time.
     */
    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

}
