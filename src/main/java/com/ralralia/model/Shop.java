package com.ralralia.model;

import java.io.Serializable;

/**
 * 商家（广告页的商店）
 */
public class Shop implements Serializable {
	private String shopid;
	private String title;
	private String imgpath;
	private String url;
	private String isoutlink;

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIsoutlink() {
		return isoutlink;
	}

	public void setIsoutlink(String isoutlink) {
		this.isoutlink = isoutlink;
	}
}
