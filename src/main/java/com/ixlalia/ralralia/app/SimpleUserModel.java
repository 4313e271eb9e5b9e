package com.ixlalia.ralralia.app;

import java.io.Serializable;

/**
 * 评论里的用户（发评论的人、被回复的人）
 */
public class SimpleUserModel implements Serializable {
	private String nickname;
	private String phone;
	private String headImg;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
}
