/*
 * Holds a project's title, story, price, helper count and a length value as plain fields with
 * getters and setters, none of them validated.
 */
package com.ixlalia.ralralia.model.requestbody;

public class ReleaseInfo {
    //项目名称
    private String wishingTitle;
    //项目故事
    private String  story;
    //许愿价格
    private String wishingPrice;
    //助力次数
    private int numberPeople;
    //项目发布的时间（长度）
    private int aging;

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

    public String getWishingPrice() {
        return wishingPrice;
    }

    /**
     * The price is kept as text, unlike the int price in WishInfo, so nothing here checks that it
     * is numeric.
     */
    public void setWishingPrice(String wishingPrice) {
        this.wishingPrice = wishingPrice;
    }

    public int getNumberPeople() {
        return numberPeople;
    }

    public void setNumberPeople(int numberPeople) {
        this.numberPeople = numberPeople;
    }

    public int getAging() {
        return aging;
    }

    /**
     * No unit or range is enforced, and an unset value reads 0.
     */
    public void setAging(int aging) {
        this.aging = aging;
    }
}
