/*
 * Holds the data for one ad detail view as a mutable bean: the top-level fields carry counts and
 * flags, while the nested YqsShop and Prizes classes carry the shop record and each prize entry.
 * Every member is a private field with a plain getter and setter, so the class keeps no invariants
 * and does no validation. Any field left unset stays null, or 0/false for the int and boolean
 * fields. Counts come in mixed types: browse, shake and remaining-currency counts are String,
 * while share and want counts are int, so callers must parse the string ones before doing
 * arithmetic.
 */
package com.ixlalia.ralralia.model;

import java.util.List;

public class AdvInfoModel {
	/**
	 * Null until setShop is called; nothing here creates a default shop.
	 */
	private YqsShop shop;// （店铺信息）
	/**
	 * Kept as text rather than a number, so "12" and "012" are different values here; parse before
	 * comparing or adding.
	 */
	private String browseCount;// （浏览量）
	private String shakeCount;// （实际摇一摇量）
	private String currencyLast;// （摇币剩余数）
	private int    shareCount;// （分享量）
	private int    iwantCount;// （我想要的人数）
	/**
	 * The list reference is stored as given by setPrizes, so later changes to that list show
	 * through getPrizes; null until set.
	 */
	private List<Prizes> prizes;// （奖品）
	/**
	 * A primitive boolean, so if it is never set it reads as false, the same as a user who does
	 * not want it.
	 */
	private boolean thisUserWant;// （当前用户是否想要）
	private String advName;// （广告名称）
	private String shopLogo;// （店铺logo图片）
	
	
	
	/**
	 * The getter uses the is-prefix, so under JavaBeans naming the property is thisUserWant.
	 */
	public boolean isThisUserWant() {
		return thisUserWant;
	}
	public void setThisUserWant(boolean thisUserWant) {
		this.thisUserWant = thisUserWant;
	}
	public String getAdvName() {
		return advName;
	}
	public void setAdvName(String advName) {
		this.advName = advName;
	}
	public YqsShop getShop() {
		return shop;
	}
	public void setShop(YqsShop shop) {
		this.shop = shop;
	}
	public String getShopLogo() {
		return shopLogo;
	}
	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}
	public String getBrowseCount() {
		return browseCount;
	}
	public void setBrowseCount(String browseCount) {
		this.browseCount = browseCount;
	}
	public String getShakeCount() {
		return shakeCount;
	}
	public void setShakeCount(String shakeCount) {
		this.shakeCount = shakeCount;
	}
	public String getCurrencyLast() {
		return currencyLast;
	}
	public void setCurrencyLast(String currencyLast) {
		this.currencyLast = currencyLast;
	}
	public int getShareCount() {
		return shareCount;
	}
	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}
	public int getIwantCount() {
		return iwantCount;
	}
	public void setIwantCount(int iwantCount) {
		this.iwantCount = iwantCount;
	}
	public List<Prizes> getPrizes() {
		return prizes;
	}
	public void setPrizes(List<Prizes> prizes) {
		this.prizes = prizes;
	}

	/**
	 * Shop record, static so it can be built without an AdvInfoModel instance. All ten fields are
	 * Strings, including the id and both row timestamps, so no number or date parsing happens
	 * here.
	 */
	public static class YqsShop{
		private String shopName;
		private String shopId;//店铺id
		private String shopAddress;
		private String shopPhone;
		private String wechat;
		private String touch;
		private String officialWebsite;
		/**
		 * Both timestamps are raw text; the caller must parse them before ordering or comparing.
		 */
		private String rowAddTime;
		private String rowUpdateTime;
		private String agentId;
		
		
		public String getShopId() {
			return shopId;
		}
		public void setShopId(String shopId) {
			this.shopId = shopId;
		}
		public String getShopName() {
			return shopName;
		}
		public void setShopName(String shopName) {
			this.shopName = shopName;
		}
		public String getAgentId() {
			return agentId;
		}
		public void setAgentId(String agentId) {
			this.agentId = agentId;
		}
		public String getShopAddress() {
			return shopAddress;
		}
		public void setShopAddress(String shopAddress) {
			this.shopAddress = shopAddress;
		}
		public String getShopPhone() {
			return shopPhone;
		}
		public void setShopPhone(String shopPhone) {
			this.shopPhone = shopPhone;
		}
		public String getWechat() {
			return wechat;
		}
		public void setWechat(String wechat) {
			this.wechat = wechat;
		}
		public String getTouch() {
			return touch;
		}
		public void setTouch(String touch) {
			this.touch = touch;
		}
		public String getOfficialWebsite() {
			return officialWebsite;
		}
		public void setOfficialWebsite(String officialWebsite) {
			this.officialWebsite = officialWebsite;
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
	}
	/**
	 * Prize entry, static so it can be built on its own. The remaining quantity is a String while
	 * the stock is an int, so the two cannot be compared without parsing.
	 */
	public static class Prizes {
		private String prizeThumbImg;//（奖品缩略图）
		private String prizeName;// （奖品名称）
		private String prizeId;
		private String prizeNumberLast;// （奖品剩余数量）
		/**
		 * The display flag is held as a String rather than a boolean, and the values it takes are
		 * not checked here.
		 */
		private String isShow;// （是否显示奖品）
		private String exchangeCurrencyType;// （兑换币种）
		private String exchangeCurrency;// （兑换所需币值）
		/**
		 * An int that reads 0 when never set, which looks the same as an empty stock.
		 */
		private int    prizeStock;// （奖品库存）
		
		
		public int getPrizeStock() {
			return prizeStock;
		}
		public void setPrizeStock(int prizeStock) {
			this.prizeStock = prizeStock;
		}
		public String getPrizeId() {
			return prizeId;
		}
		public void setPrizeId(String prizeId) {
			this.prizeId = prizeId;
		}
		public String getPrizeThumbImg() {
			return prizeThumbImg;
		}
		public void setPrizeThumbImg(String prizeThumbImg) {
			this.prizeThumbImg = prizeThumbImg;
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
		public String getIsShow() {
			return isShow;
		}
		public void setIsShow(String isShow) {
			this.isShow = isShow;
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
	}
}
