/*
 * Serializable record of a win: message id, name, prize name, image, shakepoints, bousernum,
 * joinnum, open time, join state, open flag, join type, join count and join price. Every field is
 * a String with a plain getter and setter and no checks, so any field never set reads as null.
 * Several field names and types match RoomInfo, so shared values can be copied between the two
 * without conversion.
 */
package com.ralralia.model;

import java.io.Serializable;

/**
 * 中奖纪录
 * 
 */
public class WinPrize implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable; changing it makes older serialized
	 * forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -8506137287987016280L;

	/**
	 * prizemessageid is the only identifier the record carries, and nothing here checks that it is
	 * set or unique.
	 */
	private String prizemessageid;
	private String name;
	private String prizename;
	private String imgpath;
	/**
	 * shakepoints, bousernum and joinnum are text, so numeric comparison needs parsing first.
	 */
	private String shakepoints;
	private String bousernum;
	private String joinnum;
	private String opentime;
	// 参与状态
	private String isjoin;
	// 是否开奖
	private String isopen;
	// 参与类型
	private String jointype;
	// 参与次数
	private String joincount;
	// 参与价格
	private String joinprice;

	public String getPrizemessageid() {
		return prizemessageid;
	}

	public void setPrizemessageid(String prizemessageid) {
		this.prizemessageid = prizemessageid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrizename() {
		return prizename;
	}

	public void setPrizename(String prizename) {
		this.prizename = prizename;
	}

	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public String getShakepoints() {
		return shakepoints;
	}

	public void setShakepoints(String shakepoints) {
		this.shakepoints = shakepoints;
	}

	public String getBousernum() {
		return bousernum;
	}

	public void setBousernum(String bousernum) {
		this.bousernum = bousernum;
	}

	public String getJoinnum() {
		return joinnum;
	}

	public void setJoinnum(String joinnum) {
		this.joinnum = joinnum;
	}

	public String getOpentime() {
		return opentime;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}

	/**
	 * isjoin and isopen are Strings rather than booleans, so callers must agree on the text that
	 * marks each state.
	 */
	public String getIsjoin() {
		return isjoin;
	}

	public void setIsjoin(String isjoin) {
		this.isjoin = isjoin;
	}

	public String getIsopen() {
		return isopen;
	}

	public void setIsopen(String isopen) {
		this.isopen = isopen;
	}

	public String getJointype() {
		return jointype;
	}

	public void setJointype(String jointype) {
		this.jointype = jointype;
	}

	public String getJoincount() {
		return joincount;
	}

	public void setJoincount(String joincount) {
		this.joincount = joincount;
	}

	/**
	 * joinprice is text with no currency or precision rules applied.
	 */
	public String getJoinprice() {
		return joinprice;
	}

	public void setJoinprice(String joinprice) {
		this.joinprice = joinprice;
	}

}
