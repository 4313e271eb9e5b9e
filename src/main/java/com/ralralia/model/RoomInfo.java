/*
 * Mutable holder for one prize's state inside a room: draw code, join number, image, name, open
 * flag, repurchase flag, live points, join details and open time. Every field is a String with a
 * plain getter and setter and no checks or defaults, so any field never set reads as null.
 */
package com.ralralia.model;

/**
 * 在房间中对应的奖项信息
 * 
 */
public class RoomInfo {

	// 开奖码
	private String bousernum;
	// 参与号码
	private String joinnum;
	// 奖品图片
	private String imgpath;
	// 奖品名称
	private String prizename;
	// 是否开奖
	private String isopen;
	// 是否复购参与
	private String repayJoin;
	// 奖品实时积分
	private String shakepoints;
	// 参与类型
	private String jointype;
	// 参与次数
	private String joincount;
	// 参与价格
	private String joinprice;
	// 开奖时间
	private String opentime;

	/**
	 * bousernum is kept as text, so a caller that compares or sorts draw codes must parse them
	 * first.
	 */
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

	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public String getPrizename() {
		return prizename;
	}

	public void setPrizename(String prizename) {
		this.prizename = prizename;
	}

	/**
	 * isopen is a String rather than a boolean, and the setter stores any value it gets.
	 */
	public String getIsopen() {
		return isopen;
	}

	public void setIsopen(String isopen) {
		this.isopen = isopen;
	}

	public String getRepayJoin() {
		return repayJoin;
	}

	public void setRepayJoin(String repayJoin) {
		this.repayJoin = repayJoin;
	}

	/**
	 * shakepoints is a String here but an int in RuleInfo, so moving a value between the two needs
	 * an explicit conversion.
	 */
	public String getShakepoints() {
		return shakepoints;
	}

	public void setShakepoints(String shakepoints) {
		this.shakepoints = shakepoints;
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

	public String getJoinprice() {
		return joinprice;
	}

	public void setJoinprice(String joinprice) {
		this.joinprice = joinprice;
	}

	/**
	 * opentime is stored as given and never parsed, so its format is whatever the caller supplies.
	 */
	public String getOpentime() {
		return opentime;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}

}
