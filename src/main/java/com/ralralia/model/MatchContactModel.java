package com.ralralia.model;

import java.io.Serializable;

/**
 * 通讯录里的联系人（PH 未注册、YQS 已注册、ADD 已是好友）
 */
public class MatchContactModel implements Serializable {
	private String name;
	private String phone;
	private String sortLetter;
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
