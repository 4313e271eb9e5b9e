/*
 * Mutable bean for one record's display and rule settings, with plain getters and setters and no
 * checks. useCurrency is a primitive int that reads 0 when unset, while countThisUserBlc is a
 * boxed Integer that reads null, so a missing value must be handled differently for each.
 */
package com.ixlalia.ralralia.model;

public class BlcWhileMainModel {
	private String blcId;
	private String blcName;
	private String address;
	private String imgPath;

	private String backGroundColor;
	private String openTime;
	private String prizeId;
	private String blcRule;

	private String joinType;

	/**
	 * An int here, while BlcInfoModel keeps a field of the same name as a String, so moving a
	 * value between them needs parsing or formatting.
	 */
	private int useCurrency;
	
	/**
	 * Null means not set; unboxing it into an int throws NullPointerException.
	 */
	private Integer countThisUserBlc;

	public String getBlcId() {
		return blcId;
	}

	public void setBlcId(String blcId) {
		this.blcId = blcId;
	}

	public String getBlcName() {
		return blcName;
	}

	public void setBlcName(String blcName) {
		this.blcName = blcName;
	}

	public String getBackGroundColor() {
		return backGroundColor;
	}

	public void setBackGroundColor(String backGroundColor) {
		this.backGroundColor = backGroundColor;
	}
	public String getJoinType() {
		return joinType;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	public int getUseCurrency() {
		return useCurrency;
	}

	public void setUseCurrency(int useCurrency) {
		this.useCurrency = useCurrency;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}

	public String getBlcRule() {
		return blcRule;
	}

	public void setBlcRule(String blcRule) {
		this.blcRule = blcRule;
	}

	

	public Integer getCountThisUserBlc() {
		return countThisUserBlc;
	}

	public void setCountThisUserBlc(Integer countThisUserBlc) {
		this.countThisUserBlc = countThisUserBlc;
	}
	
}
