/*
 * Holds the full detail of one prize to be redeemed: rule text, name, ids, redemption code,
 * validity times, address, prize and exchange types, postage, money-purchase limits and price, the
 * related advert id and a phone number. All 25 fields are Strings with plain getters and setters,
 * so absent values read null, and numbers and times arrive as unparsed text. It does not implement
 * Serializable, so it cannot be written with Java object streams or passed where Serializable is
 * required.
 */
package com.ralralia.model;

public class AwardDetailInfo {
	private String rule;//兑奖规则
	private String name;//奖品名称
	private String exchangeid;//奖品id
	private String exchangecode;//兑换码
	/**
	 * Flag kept as text, so checks compare strings; an unset flag is null, not false.
	 */
	private String isexchange;
	private String companyName;//公司名称
	private String imgpath;
	private String points;
	/**
	 * starttime and endtime are text, so ordering or expiry checks must first parse them in
	 * whatever format the source uses.
	 */
	private String endtime;
	private String starttime;
	private String adress;
	private String exchangetype;
	private String prizetype;//奖品类型
	private String postage;//邮费
	/**
	 * Like the other counts and prices here, excount and maxexcount are text, so comparing them
	 * needs parsing: "10" is less than "9" as strings.
	 */
	private String excount;
	private String isrmbbuy;
	private String rmbcount;//若可以用钱兑换 则提供用钱买的数量
	private String rmbprice;//可用钱购买的价格
	private String maxexcount;
	private String advid;
	/**
	 * Phone number stored as plain text with no format check.
	 */
	private String msisdn;
	private String isOfficial;
	private String prizeprice;
	private String pasttime;
	private String note;
	
	/**
	 * The getters and setters below follow a different order from the fields; each one still maps
	 * only to the field of the same name.
	 */
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getAdvid() {
		return advid;
	}
	public void setAdvid(String advid) {
		this.advid = advid;
	}
	public String getPrizeprice() {
		return prizeprice;
	}
	public void setPrizeprice(String prizeprice) {
		this.prizeprice = prizeprice;
	}
	public String getIsOfficial() {
		return isOfficial;
	}
	public void setIsOfficial(String isOfficial) {
		this.isOfficial = isOfficial;
	}
	public String getPasttime() {
		return pasttime;
	}
	public void setPasttime(String pasttime) {
		this.pasttime = pasttime;
	}
	public String getRule() {
		return rule;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getExchangeid() {
		return exchangeid;
	}
	public void setExchangeid(String exchangeid) {
		this.exchangeid = exchangeid;
	}
	public String getExchangecode() {
		return exchangecode;
	}
	public void setExchangecode(String exchangecode) {
		this.exchangecode = exchangecode;
	}
	public String getIsexchange() {
		return isexchange;
	}
	public void setIsexchange(String isexchange) {
		this.isexchange = isexchange;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrizetype() {
		return prizetype;
	}
	public void setPrizetype(String prizetype) {
		this.prizetype = prizetype;
	}
	public String getImgpath() {
		return imgpath;
	}
	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}
	public String getAdress() {
		return adress;
	}
	public void setAdress(String adress) {
		this.adress = adress;
	}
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
	public String getPoints() {
		return points;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public String getExchangetype() {
		return exchangetype;
	}
	public void setExchangetype(String exchangetype) {
		this.exchangetype = exchangetype;
	}
	public String getPostage() {
		return postage;
	}
	public void setPostage(String postage) {
		this.postage = postage;
	}
	public String getIsrmbbuy() {
		return isrmbbuy;
	}
	public void setIsrmbbuy(String isrmbbuy) {
		this.isrmbbuy = isrmbbuy;
	}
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
	public String getMsisdn() {
		return msisdn;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	
}
