/*
 * Serializable holder for one advert entry in a listing: colour, name, image path, points and
 * counters as text, a Small list, a recommendation count, a collect total and a per-account
 * collected flag. Every accessor just reads or writes its field.
 */
package com.ralralia.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Advertisement implements Serializable{
	
	
	/**
	 * Fixed stream id keeps serialized copies compatible across compatible field changes.
	 */
	private static final long serialVersionUID = 3534561238578195715L;
	private String bgcolor;
	private String advid;
	private String advname;
	private String imgpath;
	private String points;
	private String shakecount;
	private String viewcount;
	
	/**
	 * These accessors sit above the field they use, count, which is declared further down; the
	 * order of declarations in the class has no effect on them.
	 */
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	private String isgethongbao;
	private ArrayList<Small> smalls;
	private String count;//推荐指数
	
	private String countAllCollect; //这个爆款 全部用户的收藏数量
	/**
	 * A primitive boolean, so it reads false until set, whereas the String fields read null; its
	 * getter uses the is-prefix bean form, isAccountIsCollect.
	 */
	private boolean accountIsCollect; //这个爆款 当前账户是否已收藏 
	
	public String getBgcolor() {
		return bgcolor;
	}

	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}

	public String getAdvid() {
		return advid;
	}

	public void setAdvid(String advid) {
		this.advid = advid;
	}

	public String getAdvname() {
		return advname;
	}

	public void setAdvname(String advname) {
		this.advname = advname;
	}

	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}
	

	public ArrayList<Small> getSmalls() {
		return smalls;
	}

	public void setSmalls(ArrayList<Small> smalls) {
		this.smalls = smalls;
	}

	public String getShakecount() {
		return shakecount;
	}

	public void setShakecount(String shakecount) {
		this.shakecount = shakecount;
	}

	public String getViewcount() {
		return viewcount;
	}

	public void setViewcount(String viewcount) {
		this.viewcount = viewcount;
	}

	public String getIsgethongbao() {
		return isgethongbao;
	}

	public void setIsgethongbao(String isgethongbao) {
		this.isgethongbao = isgethongbao;
	}

	public String getCountAllCollect() {
		return countAllCollect;
	}

	public void setCountAllCollect(String countAllCollect) {
		this.countAllCollect = countAllCollect;
	}

	public boolean isAccountIsCollect() {
		return accountIsCollect;
	}

	public void setAccountIsCollect(boolean accountIsCollect) {
		this.accountIsCollect = accountIsCollect;
	}
	
}
