/*
 * Plain holder for welcome-page settings: display mode, image path, show time, button and download
 * address, with plain getters and setters and no checks.
 */
package com.ralralia.model;

/**
 * 欢迎页信息
 *
 */
public class WelcomeInfo {

	private String showWay; // 展现方式
	private String imagePath; // 图片路径
	/**
	 * showTime is an int that defaults to 0 when never set; its unit is not fixed here.
	 */
	private int showTime; // 展现时间
	private String welcomeBtn; // 欢迎页按钮
	private String downloadUrl; // 下载地址

	public String getShowWay() {
		return showWay;
	}

	public void setShowWay(String showWay) {
		this.showWay = showWay;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public int getShowTime() {
		return showTime;
	}

	public void setShowTime(int showTime) {
		this.showTime = showTime;
	}

	public String getWelcomeBtn() {
		return welcomeBtn;
	}

	public void setWelcomeBtn(String welcomeBtn) {
		this.welcomeBtn = welcomeBtn;
	}

	/**
	 * downloadUrl is stored as given and never validated.
	 */
	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

}
