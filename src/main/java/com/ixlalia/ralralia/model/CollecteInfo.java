/*
 * Mutable bean for one ad record with a name, shake style, currency settings, image, colour, rule,
 * counts and address. AdvertisingMain and AdvInfoModel keep the id, currency and count values as
 * Strings, but this class stores advId, shakeStyle, the currency fields and both counts as int.
 * Values moving between these classes therefore need parsing or formatting. Unset int fields read
 * 0 and Strings read null.
 */
package com.ixlalia.ralralia.model;

public class CollecteInfo {
	
    private String advName;
    /**
     * An int id, so 0 means unset and a non-numeric id from the String forms elsewhere cannot be
     * held.
     */
    private int advId;
    private int shakeStyle;
    private int currencyType;
    private int currencyNumber;
    /**
     * Stored as an int, so arithmetic works directly, unlike the String currencyLast in
     * AdvertisingMain.
     */
    private int currencyLast;
    private String imgPath;
    private String backGroundColor;
    private String shakeRule;
    private int browseCount;
    private int shakeCount;
    private String address;
    
    
  
	
	
	public int getAdvId() {
		return advId;
	}
	public void setAdvId(int advId) {
		this.advId = advId;
	}
	public int getBrowseCount() {
		return browseCount;
	}
	public void setBrowseCount(int browseCount) {
		this.browseCount = browseCount;
	}
	
	
	
	public String getAdvName() {
		return advName;
	}
	public void setAdvName(String advName) {
		this.advName = advName;
	}
	
	public int getShakeStyle() {
		return shakeStyle;
	}
	public void setShakeStyle(int shakeStyle) {
		this.shakeStyle = shakeStyle;
	}
	public int getCurrencyType() {
		return currencyType;
	}
	public void setCurrencyType(int currencyType) {
		this.currencyType = currencyType;
	}
	public int getCurrencyNumber() {
		return currencyNumber;
	}
	public void setCurrencyNumber(int currencyNumber) {
		this.currencyNumber = currencyNumber;
	}
	
	public int getCurrencyLast() {
		return currencyLast;
	}
	public void setCurrencyLast(int currencyLast) {
		this.currencyLast = currencyLast;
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
	public int getShakeCount() {
		return shakeCount;
	}
	public void setShakeCount(int shakeCount) {
		this.shakeCount = shakeCount;
	}
}
