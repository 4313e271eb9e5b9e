/*
 * Serializable holder for one prize as offered or won: ids, name, stock, sale and exchange flags,
 * money-purchase settings, price, image, points, expiry, redemption code and time, payment fields,
 * discount and level. Two fields, awardPrice and morePrice, are int; the other 24 are String. The
 * accessors read and write the fields directly, with no checks or conversions.
 */
package com.ralralia.model;

import java.io.Serializable;

public class Lottery implements Serializable {
	/**
	 * Same numeric id as NoConverModel's; ids are matched per class, so sharing the value has no
	 * effect on either class.
	 */
	private static final long serialVersionUID = -8385417109331243016L;
	private String prizeid;//礼品id
	private String prizename;//礼品名称
	private String exchangeid;//兑换id
	private String prizecount;//礼品总数
	private String issale;
	private String isexchange;
	private String isrmbbuy;//是否允许用钱购买当前礼品
	/**
	 * rmbcount, maxexcount and excount are text; compare them only after parsing, since "12" is
	 * greater than "9" as a number but less as a string.
	 */
	private String rmbcount;//超过此数量 必须通过购买兑换
	private String maxexcount;//每个账户兑换上限
	private String price;
	private String imgpath;
	private String dealpoints;
	/**
	 * Expiry is stored as text, and the spelling exprietime carries into getExprietime and
	 * setExprietime.
	 */
	private String exprietime;//兑奖过期时间
	/**
	 * Primitive ints default to 0, so a Lottery whose prices were never set reports 0 rather than
	 * null, and that 0 cannot be told apart from a price explicitly set to zero.
	 */
	private int awardPrice;//所需再摇金额
	private int morePrice;//再赢一轮的价格
	private String postage;//邮费、快递费用
	/**
	 * Named prizeType here but prizetype in the other models, so its accessors are getPrizeType
	 * and setPrizeType.
	 */
	private String prizeType;
	private String convertCode;//兑换码
	private String convertTime;//兑换时间
	private String exchangetype;//0：不实物,1：需要实物
	private String payid;
	/**
	 * discount, price and rmbprice are Strings with no format check; any arithmetic on them must
	 * parse first and handle null.
	 */
	private String discount;
	/**
	 * paypasstime holds whatever time text is set; nothing here checks or compares it.
	 */
	private String paypasstime;
	private String excount;//当前用户兑换的次数
	private String rmbprice;
	private String prizelevel;
	public String getPrizelevel() {
		return prizelevel;
	}
	public void setPrizelevel(String prizelevel) {
		this.prizelevel = prizelevel;
	}
	public String getPaypasstime() {
		return paypasstime;
	}
	public void setPaypasstime(String paypasstime) {
		this.paypasstime = paypasstime;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getPayid() {
		return payid;
	}
	public void setPayid(String payid) {
		this.payid = payid;
	}
	public String getRmbprice() {
		return rmbprice;
	}
	public void setRmbprice(String rmbprice) {
		this.rmbprice = rmbprice;
	}
	public String getExchangetype() {
		return exchangetype;
	}
	public void setExchangetype(String exchangetype) {
		this.exchangetype = exchangetype;
	}
	public String getPrizeType() {
		return prizeType;
	}
	public void setPrizeType(String prizeType) {
		this.prizeType = prizeType;
	}
	public String getConvertCode() {
		return convertCode;
	}
	public void setConvertCode(String convertCode) {
		this.convertCode = convertCode;
	}
	public String getConvertTime() {
		return convertTime;
	}
	public void setConvertTime(String convertTime) {
		this.convertTime = convertTime;
	}
	public int getAwardPrice() {
		return awardPrice;
	}
	public void setAwardPrice(int awardPrice) {
		this.awardPrice = awardPrice;
	}
	public int getMorePrice() {
		return morePrice;
	}
	public void setMorePrice(int morePrice) {
		this.morePrice = morePrice;
	}
	public String getPostage() {
		return postage;
	}
	public void setPostage(String postage) {
		this.postage = postage;
	}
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
	public String getExprietime() {
		return exprietime;
	}
	public void setExprietime(String exprietime) {
		this.exprietime = exprietime;
	}
	public String getDealpoints() {
		return dealpoints;
	}
	public void setDealpoints(String dealpoints) {
		this.dealpoints = dealpoints;
	}
	public String getImgpath() {
		return imgpath;
	}
	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getExchangeid() {
		return exchangeid;
	}
	public void setExchangeid(String exchangeid) {
		this.exchangeid = exchangeid;
	}
	public String getPrizecount() {
		return prizecount;
	}
	public void setPrizecount(String prizecount) {
		this.prizecount = prizecount;
	}
	public String getIssale() {
		return issale;
	}
	public void setIssale(String issale) {
		this.issale = issale;
	}
	public String getIsexchange() {
		return isexchange;
	}
	public void setIsexchange(String isexchange) {
		this.isexchange = isexchange;
	}
	public String getIsrmbbuy() {
		return isrmbbuy;
	}
	public void setIsrmbbuy(String isrmbbuy) {
		this.isrmbbuy = isrmbbuy;
	}
	public String getRmbcount() {
		return rmbcount;
	}
	public void setRmbcount(String rmbcount) {
		this.rmbcount = rmbcount;
	}
	public String getExcount() {
		return excount;
	}
	public void setExcount(String excount) {
		this.excount = excount;
	}
	public String getMaxexcount() {
		return maxexcount;
	}
	public void setMaxexcount(String maxexcount) {
		this.maxexcount = maxexcount;
	}

}
