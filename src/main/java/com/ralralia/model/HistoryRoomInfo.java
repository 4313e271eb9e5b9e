/*
 * Serializable record of one past room entry: a participant's name, account id, image path, open
 * time, prize message id, a win flag and shake points, all text with plain accessors.
 */
package com.ralralia.model;

import java.io.Serializable;

public class HistoryRoomInfo implements Serializable{
	/**
	 * Fixed stream id keeps serialized copies compatible.
	 */
	private static final long serialVersionUID = -836218072196873857L;
	private String name;
	private String accountid;
	private String imgpath;
	private String opentime;
	private String prizemessageid;
	/**
	 * The win flag is a String, so it is compared as text and reads null when unset.
	 */
	private String iswin;
	private String shakepoints;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAccountid() {
		return accountid;
	}
	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	public String getImgpath() {
		return imgpath;
	}
	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}
	public String getOpentime() {
		return opentime;
	}
	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}
	public String getPrizemessageid() {
		return prizemessageid;
	}
	public void setPrizemessageid(String prizemessageid) {
		this.prizemessageid = prizemessageid;
	}
	public String getIswin() {
		return iswin;
	}
	public void setIswin(String iswin) {
		this.iswin = iswin;
	}
	public String getShakepoints() {
		return shakepoints;
	}
	public void setShakepoints(String shakepoints) {
		this.shakepoints = shakepoints;
	}

	
}
