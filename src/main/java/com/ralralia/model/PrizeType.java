/*
 * Serializable holder for a prize's redemption settings and delivery details: prize and exchange
 * types, postage, address, contact name, phone, total points, a buy flag, discount, prize price
 * and disprize, all kept as text with plain accessors.
 */
package com.ralralia.model;

import java.io.Serializable;

public class PrizeType implements Serializable {

	/**
	 * Fixed stream id keeps serialized copies compatible.
	 */
	private static final long serialVersionUID = 7467638442196679980L;
	private String prizetype;
	private String exchangetype;
	private String postage;
	private String address;
	private String  linkman;
	private String msisdn;
	/**
	 * allpoints, discount and prizeprice are Strings and need parsing before arithmetic; compared
	 * as text, "100" sorts before "99".
	 */
	private String allpoints;
	/**
	 * The buy flag is text, and an unset value reads null, so checks must handle null before
	 * comparing.
	 */
	private String isbuy;
	private String discount;
	private String prizeprice;
	private String disprize;
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public String getPrizetype() {
		return prizetype;
	}

	public void setPrizetype(String prizetype) {
		this.prizetype = prizetype;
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

	public String getAllpoints() {
		return allpoints;
	}

	public void setAllpoints(String allpoints) {
		this.allpoints = allpoints;
	}

	public String getIsbuy() {
		return isbuy;
	}

	public void setIsbuy(String isbuy) {
		this.isbuy = isbuy;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getPrizeprice() {
		return prizeprice;
	}

	public void setPrizeprice(String prizeprice) {
		this.prizeprice = prizeprice;
	}

	public String getDisprize() {
		return disprize;
	}

	public void setDisprize(String disprize) {
		this.disprize = disprize;
	}

	
}
