/*
 * Serializable value holder for the about-page details: six text fields, each set and read only
 * through its own setter and getter, with no validation or defaults, so a field that was never set
 * reads back as null.
 */
package com.ralralia.model;

import java.io.Serializable;

/**
 * 关于我们model
 * 
 *
 */
public class About implements Serializable {

	/**
	 * The fixed version id keeps serialized instances readable after compatible field changes;
	 * changing the value makes older copies fail to load.
	 */
	private static final long serialVersionUID = -4785284357772597404L;
	private String applogo; // 应用LOGO
	private String hotline; // 客服热线
	private String serviceterms;// 服务协议
	private String policy; // 隐私政策
	private String qrcode; // 注册邀请二维码
	private String introduce;// 应用介绍
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getQrcode() {
		return qrcode;
	}
	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}
	public String getApplogo() {
		return applogo;
	}
	public void setApplogo(String applogo) {
		this.applogo = applogo;
	}
	public String getHotline() {
		return hotline;
	}
	public void setHotline(String hotline) {
		this.hotline = hotline;
	}
	public String getServiceterms() {
		return serviceterms;
	}
	public void setServiceterms(String serviceterms) {
		this.serviceterms = serviceterms;
	}
	public String getPolicy() {
		return policy;
	}
	public void setPolicy(String policy) {
		this.policy = policy;
	}

}
