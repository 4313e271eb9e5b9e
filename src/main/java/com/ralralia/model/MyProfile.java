package com.ralralia.model;

import java.io.Serializable;

/**
 * 我的资料
 */
public class MyProfile implements Serializable {
	private String headportrait;
	private String nickname;
	private String msisdn;
	private String linkname;
	private String address;
	private String bankno;
	private String bankname;
	private String allpoints;
	private String realName;
	private String qQNumber;
	private String email;

	public String getHeadportrait() {
		return headportrait;
	}

	public void setHeadportrait(String headportrait) {
		this.headportrait = headportrait;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getLinkname() {
		return linkname;
	}

	public void setLinkname(String linkname) {
		this.linkname = linkname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBankno() {
		return bankno;
	}

	public void setBankno(String bankno) {
		this.bankno = bankno;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getAllpoints() {
		return allpoints;
	}

	public void setAllpoints(String allpoints) {
		this.allpoints = allpoints;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getqQNumber() {
		return qQNumber;
	}

	public void setqQNumber(String qQNumber) {
		this.qQNumber = qQNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
