/*
 * Plain holder for a simple trade: prizeId, exchangeid, sellerName and dealpoints, all Strings
 * with plain getters and setters, no checks, and null for any field never set.
 */
package com.ralralia.model;

/**
 * 简单的交易信息
 * 
 */
public class SimpleLottery {

	// 奖品编号
	private String prizeId;
	// 唯一码
	private String exchangeid;
	// 商品销售价格值
	private String sellerName;
	// 交易积分值
	private String dealpoints;

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}

	public String getExchangeid() {
		return exchangeid;
	}

	public void setExchangeid(String exchangeid) {
		this.exchangeid = exchangeid;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public String getDealpoints() {
		return dealpoints;
	}

	/**
	 * dealpoints is text, so it must be parsed before any arithmetic.
	 */
	public void setDealpoints(String dealpoints) {
		this.dealpoints = dealpoints;
	}

}
