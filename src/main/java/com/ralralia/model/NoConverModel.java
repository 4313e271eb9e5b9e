/*
 * Serializable record of one redemption entry: id, code, time, points, image, validity, name,
 * prize type and price, exchange type, postage, award flag, level, goods name, payment id,
 * discount and a pass-time field. It has 17 String fields and no behaviour beyond plain accessors,
 * so every value is stored as received, reads null until set, and must be parsed by callers before
 * any numeric or time use.
 */
package com.ralralia.model;

import java.io.Serializable;

/**
 * 兑换记录model
 * 
 *
 */
public class NoConverModel implements Serializable {

	/**
	 * Same value as Lottery's serialVersionUID; since Java matches the id per class name, the
	 * overlap does not affect either class.
	 */
	private static final long serialVersionUID = -8385417109331243016L;
	private String exchangeid;
	private String exchangecode;
	private String exchangetime;
	private String points;
	private String imgpath;
	private String validtime;
	private String name;
	private String prizetype;
	private String prizeprice;
	private String exchangetype;
	private String postage;
	/**
	 * The award flag is a String; compare it as text and treat null as not set.
	 */
	private String isaward;
	private String prizelevel;
	/**
	 * goodsname is stored separately from name, and nothing here links the two.
	 */
	private String goodsname;
	private String payid;
	private String discount;
	/**
	 * The value is text with no unit check; a caller treating it as a number must parse it first,
	 * and null means unset.
	 */
	private String passtimesec;
	public String getPasstimesec() {
		return passtimesec;
	}
	public void setPasstimesec(String passtimesec) {
		this.passtimesec = passtimesec;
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
	public String getExchangetime() {
		return exchangetime;
	}
	public void setExchangetime(String exchangetime) {
		this.exchangetime = exchangetime;
	}
	public String getPoints() {
		return points;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public String getImgpath() {
		return imgpath;
	}
	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}
	public String getValidtime() {
		return validtime;
	}
	public void setValidtime(String validtime) {
		this.validtime = validtime;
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
	public String getPrizeprice() {
		return prizeprice;
	}
	public void setPrizeprice(String prizeprice) {
		this.prizeprice = prizeprice;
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
	public String getIsaward() {
		return isaward;
	}
	public void setIsaward(String isaward) {
		this.isaward = isaward;
	}
	public String getPrizelevel() {
		return prizelevel;
	}
	public void setPrizelevel(String prizelevel) {
		this.prizelevel = prizelevel;
	}
	public String getGoodsname() {
		return goodsname;
	}
	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}
	public String getPayid() {
		return payid;
	}
	public void setPayid(String payid) {
		this.payid = payid;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}

}
