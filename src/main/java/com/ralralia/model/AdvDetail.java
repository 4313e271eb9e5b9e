/*
 * Serializable holder for one advert's detail data: names, shop contact fields, images, a list of
 * Small entries and several counters, all kept as text. Setters store values and getters return
 * them unchanged, with no parsing or checks, so numeric-looking fields such as points or view
 * counts must be parsed by the caller and may be null.
 */
package com.ralralia.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * advert 详情Model
 * 
 *
 */
public class AdvDetail implements Serializable {

	/**
	 * Fixed stream id; keep it when adding fields so older serialized copies still load.
	 */
	private static final long serialVersionUID = -4250025675080672648L;
	private String advid;
	private String advname;
	private String logo;
	/**
	 * Points and the counts below are Strings, so comparing them needs a numeric parse first: as
	 * text "9" sorts after "10".
	 */
	private String points;
	private String shakecount;
	private String viewcount;
	private String shopname;
	private String shopphone;
	private String shopaddress;
	private String wechatno;
	private String bigimg;
	/**
	 * Typed as ArrayList rather than List, so the setter needs that concrete class; a non-empty
	 * list serializes only if its elements are Serializable too.
	 */
	private ArrayList<Small> smalls;
	private String isgethongbao;// 摇宝红包
	private String shareCount;
	private String userCountWant;
	private String countAdvWant;
	private String url;
	public String getIsgethongbao() {
		return isgethongbao;
	}

	public void setIsgethongbao(String isgethongbao) {
		this.isgethongbao = isgethongbao;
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

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getShopphone() {
		return shopphone;
	}

	public void setShopphone(String shopphone) {
		this.shopphone = shopphone;
	}

	public String getShopaddress() {
		return shopaddress;
	}

	public void setShopaddress(String shopaddress) {
		this.shopaddress = shopaddress;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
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

	public ArrayList<Small> getSmalls() {
		// Returns the stored list itself, not a copy, so a caller's changes to it show up in this
		// object.
		return smalls;
	}

	public void setSmalls(ArrayList<Small> smalls) {
		this.smalls = smalls;
	}
	public String getBigimg() {
		return bigimg;
	}
	public void setBigimg(String bigimg) {
		this.bigimg = bigimg;
	}
	public String getWechatno() {
		return wechatno;
	}
	public void setWechatno(String wechatno) {
		this.wechatno = wechatno;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public String getCountAdvWant() {
		return countAdvWant;
	}

	public void setCountAdvWant(String countAdvWant) {
		this.countAdvWant = countAdvWant;
	}

	public String getUserCountWant() {
		return userCountWant;
	}

	public void setUserCountWant(String userCountWant) {
		this.userCountWant = userCountWant;
	}

	public String getShareCount() {
		return shareCount;
	}

	public void setShareCount(String shareCount) {
		this.shareCount = shareCount;
	}

}
