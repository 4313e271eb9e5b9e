/*
 * Serializable holder for the matching rule of a small room: prize id, name, image, live points,
 * pre-bid count, the RMB purchase flag and price, several counts, a unit, and start, end and past
 * times. Every field is a String with a plain getter and setter; nothing is parsed or checked, so
 * counts, prices, flags and times must be converted by callers, and any field never set reads as
 * null.
 */
package com.ralralia.model;

import java.io.Serializable;

/*小房间匹配规则*/

public class Small implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances readable; changing it makes older serialized
     * forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6276781325666760195L;
    // 奖品ID
    private String prizeid;
    // 奖品名称
    private String prizename;
    // 奖品图片
    private String prizeimgpath;
    // 商品实时积分
    private String dealpoints;
    // 预出价次数
    private String advcount;
    // 是否允许人民币购买
    private String isrmbbuy;
    // 人民币价格
    private String rmbprice;
    /**
     * prizecount, prizeunit, prizeexcount and rmbcount carry no comment and no checks; they hold
     * whatever text the setters receive.
     */
    private String prizecount;
    private String prizeunit;
    private String prizeexcount;
    private String rmbcount;
    // 结束时间
    private String endtime;
    /**
     * pasttime is stored apart from starttime and endtime, and the class does not derive it from
     * them.
     */
    private String pasttime;
    // 开始时间
    private String starttime;

    public String getPrizeid() {
        return prizeid;
    }

    public void setPrizeid(String prizeid) {
        this.prizeid = prizeid;
    }

    public String getPrizename() {
        return prizename;
    }

    public void setPrizename(String prizename) {
        this.prizename = prizename;
    }

    public String getPrizeimgpath() {
        return prizeimgpath;
    }

    public void setPrizeimgpath(String prizeimgpath) {
        this.prizeimgpath = prizeimgpath;
    }

    public String getPrizecount() {
        return prizecount;
    }

    public void setPrizecount(String prizecount) {
        this.prizecount = prizecount;
    }

    public String getPrizeunit() {
        return prizeunit;
    }

    public void setPrizeunit(String prizeunit) {
        this.prizeunit = prizeunit;
    }

    public String getPrizeexcount() {
        return prizeexcount;
    }

    public void setPrizeexcount(String prizeexcount) {
        this.prizeexcount = prizeexcount;
    }

    public String getDealpoints() {
        return dealpoints;
    }

    public void setDealpoints(String dealpoints) {
        this.dealpoints = dealpoints;
    }

    public String getAdvcount() {
        return advcount;
    }

    public void setAdvcount(String advcount) {
        this.advcount = advcount;
    }

    /**
     * isrmbbuy is a String rather than a boolean, so callers must agree on its text values.
     */
    public String getIsrmbbuy() {
        return isrmbbuy;
    }

    public void setIsrmbbuy(String isrmbbuy) {
        this.isrmbbuy = isrmbbuy;
    }

    /**
     * rmbprice is stored as text with no currency or precision rules applied.
     */
    public String getRmbprice() {
        return rmbprice;
    }

    public void setRmbprice(String rmbprice) {
        this.rmbprice = rmbprice;
    }

    public String getRmbcount() {
        return rmbcount;
    }

    public void setRmbcount(String rmbcount) {
        this.rmbcount = rmbcount;
    }

    /**
     * endtime and starttime are independent strings; nothing here enforces that the start comes
     * before the end.
     */
    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getPasttime() {
        return pasttime;
    }

    public void setPasttime(String pasttime) {
        this.pasttime = pasttime;
    }

}
