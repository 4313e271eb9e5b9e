/*
 * Mutable bean for one shake ad record, combining shop identity fields with the shake settings and
 * currency amounts. Each field has a plain getter and setter with no checks. String fields default
 * to null and the three long fields default to 0. Most values that look numeric, such as the shake
 * number and currency amounts, are Strings, while shopId and isShopBuy are longs.
 */
package com.ixlalia.ralralia.model;

public class AdvertisingMain {

	
	private long abcSb;
	/**
	 * A long rather than a boolean, so callers test its numeric value; it reads 0 when unset.
	 */
	private long isShopBuy; // 商家货源是否开启
	/**
	 * A primitive long, so an unset id reads 0 rather than null. AdvInfoModel.YqsShop keeps shopId
	 * as a String, so copying between the two needs conversion.
	 */
	private long shopId;
	private String shopBBtUrl;	
	private String shopName;
	/**
	 * The key is a String here, while CollecteInfo holds advId as an int.
	 */
	private String advId;	//主键id
	private String advName;//摇一摇标题
	private String shakeNumber; //摇一摇次数
	private String shakeStyle;//摇一摇方式
	private String currencyType;//所用币类型
	/**
	 * Amounts are Strings; parse them before any arithmetic or comparison.
	 */
	private String currencyNumber;//所用币数量
	private String currencyLast;//剩余摇币
	private String shakeCode;//兑换码
	private String imgPath;//摇一摇图片
	private String backGroundColor;//摇一摇背景色
	private String shakeRule;//摇一摇规则
	private String address;

	
	
	public long getAbcSb() {
		return abcSb;
	}
	public void setAbcSb(long abcSb) {
		this.abcSb = abcSb;
	}
	public long getIsShopBuy() {
		return isShopBuy;
	}
	public void setIsShopBuy(long isShopBuy) {
		this.isShopBuy = isShopBuy;
	}
	public long getShopId() {
		return shopId;
	}
	public void setShopId(long shopId) {
		this.shopId = shopId;
	}
	public String getShopBBtUrl() {
		return shopBBtUrl;
	}
	public void setShopBBtUrl(String shopBBtUrl) {
		this.shopBBtUrl = shopBBtUrl;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getAdvId() {
		return advId;
	}
	public void setAdvId(String advId) {
		this.advId = advId;
	}
	public String getAdvName() {
		return advName;
	}
	public void setAdvName(String advName) {
		this.advName = advName;
	}
	public String getShakeNumber() {
		return shakeNumber;
	}
	public void setShakeNumber(String shakeNumber) {
		this.shakeNumber = shakeNumber;
	}
	public String getShakeStyle() {
		return shakeStyle;
	}
	public void setShakeStyle(String shakeStyle) {
		this.shakeStyle = shakeStyle;
	}
	public String getCurrencyType() {
		return currencyType;
	}
	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
	public String getCurrencyNumber() {
		return currencyNumber;
	}
	public void setCurrencyNumber(String currencyNumber) {
		this.currencyNumber = currencyNumber;
	}
	public String getCurrencyLast() {
		return currencyLast;
	}
	public void setCurrencyLast(String currencyLast) {
		this.currencyLast = currencyLast;
	}
	public String getShakeCode() {
		return shakeCode;
	}
	public void setShakeCode(String shakeCode) {
		this.shakeCode = shakeCode;
	}
	public String getImgPath() {
		return imgPath;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public String getBackGroundColor() {
		return backGroundColor;
	}
	public void setBackGroundColor(String backGroundColor) {
		this.backGroundColor = backGroundColor;
	}
	public String getShakeRule() {
		return shakeRule;
	}
	public void setShakeRule(String shakeRule) {
		this.shakeRule = shakeRule;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	
	
	
	
	
	
}
