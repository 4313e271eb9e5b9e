package com.ralralia.model;

/**
 * 用户信息
 *
 */
public class UserInfo {

	private long uid; // 账户id
	private String phoneNumber; // 手机号
	private String password; // 密码
	private String nickName; // 昵称
	private String machineCode; // 机器码
	private String signature; // 签名
	private String headUrl; // 头像地址
	private String allPoints; // 总积分
	private String totalbonus; // 总奖金

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMachineCode() {
		return machineCode;
	}

	public void setMachineCode(String machineCode) {
		this.machineCode = machineCode;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getAllPoints() {
		return allPoints;
	}

	public void setAllPoints(String allPoints) {
		this.allPoints = allPoints;
	}

	public String getTotalbonus() {
		return totalbonus;
	}

	public void setTotalbonus(String totalbonus) {
		this.totalbonus = totalbonus;
	}
}
