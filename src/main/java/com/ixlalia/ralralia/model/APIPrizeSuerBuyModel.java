/*
 * Carries the details of one prize entry, with every field held as a String, including ids, counts
 * and currency amounts, behind plain getters and setters with no checks. Unset fields read as
 * null, so callers must check before use and parse any numeric text themselves.
 */
package com.ixlalia.ralralia.model;

public class APIPrizeSuerBuyModel {
    /**
     * userPrizeId and prizeId are both Strings here, while APIPrizeListModel.ContentBean holds
     * userPrizeId as an int.
     */
    private  String userPrizeId;
    private  String prizeId;
    private  String prizeName;
    /**
     * prizeNumberLast, exchangeCurrency and sellCurrency are Strings here but ints in ContentBean,
     * so values moved between the two models need a conversion.
     */
    private  String prizeNumberLast;
    private  String prizeThumbImg;
    private  String exchangeCurrencyType;
    private  String exchangeCurrency;
    private String owerName;
    /**
     * Stored as raw text, with no date parsing or format check.
     */
    private String validTime;
    private String sellCurrency;

    public String getUserPrizeId() {
        return userPrizeId;
    }

    public void setUserPrizeId(String userPrizeId) {
        this.userPrizeId = userPrizeId;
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

    public String getPrizeNumberLast() {
        return prizeNumberLast;
    }

    public void setPrizeNumberLast(String prizeNumberLast) {
        this.prizeNumberLast = prizeNumberLast;
    }

    public String getPrizeThumbImg() {
        return prizeThumbImg;
    }

    public void setPrizeThumbImg(String prizeThumbImg) {
        this.prizeThumbImg = prizeThumbImg;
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

    public String getOwerName() {
        return owerName;
    }

    public void setOwerName(String owerName) {
        this.owerName = owerName;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getSellCurrency() {
        return sellCurrency;
    }

    public void setSellCurrency(String sellCurrency) {
        this.sellCurrency = sellCurrency;
    }
}
