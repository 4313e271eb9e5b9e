/*
 * Mutable bean for one record holding an owner, a participant list, a list of codes and a winning
 * code. The nested BlcUser describes a participant, and BlcOwnUser describes the owner along with
 * a prize name, image and price. Every member is a private field with a plain getter and setter,
 * and no field is derived from another, so for example winBlcCode is never checked against
 * blcCode. Lists are stored by reference and stay null until set.
 */
package com.ixlalia.ralralia.model;

import java.util.List;

public class BlcInfoModel {
	
	 
    private String prizeId;
    private String blcTitle;
    private String blcInfo;

    /**
     * The field and its accessors are spelled openStaus; renaming them changes the bean property
     * name seen by anything that maps by property name.
     */
    private String openStaus;
    private String openTime;
    private String blcId;
    /**
     * A separate class from the entries in users, although both carry userId, headImg and
     * nickname.
     */
    private BlcOwnUser owner;
    private List<BlcUser> users;
    private List<String> blcCode;
	private String winBlcCode;
	/**
	 * A separate BlcUser reference; nothing here ties it to an element of users.
	 */
	private BlcUser thisBlcUser;
	
	private String useCurrency;
	private String joinType;
	/**
	 * A primitive double that reads 0.0 when never set.
	 */
	private double gl;
	
	
	
	public double getGl() {
		return gl;
	}
	public void setGl(double gl) {
		this.gl = gl;
	}
	public String getJoinType() {
		return joinType;
	}
	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}
	public String getUseCurrency() {
		return useCurrency;
	}
	public void setUseCurrency(String useCurrency) {
		this.useCurrency = useCurrency;
	}
	public String getWinBlcCode() {
		return winBlcCode;
	}
	public void setWinBlcCode(String winBlcCode) {
		this.winBlcCode = winBlcCode;
	}
	public BlcUser getThisBlcUser() {
		return thisBlcUser;
	}
	public void setThisBlcUser(BlcUser thisBlcUser) {
		this.thisBlcUser = thisBlcUser;
	}
	public String getBlcTitle() {
		return blcTitle;
	}
	public void setBlcTitle(String blcTitle) {
		this.blcTitle = blcTitle;
	}
	public String getBlcInfo() {
		return blcInfo;
	}
	public void setBlcInfo(String blcInfo) {
		this.blcInfo = blcInfo;
	}
	public String getPrizeId() {
		return prizeId;
	}
	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}
	public String getBlcId() {
		return blcId;
	}
	public void setBlcId(String blcId) {
		this.blcId = blcId;
	}
	public List<String> getBlcCode() {
		return blcCode;
	}
	public void setBlcCode(List<String> blcCode) {
		this.blcCode = blcCode;
	}
	public List<BlcUser> getUsers() {
		return users;
	}
	public void setUsers(List<BlcUser> users) {
		this.users = users;
	}
	public String getOpenStaus() {
		return openStaus;
	}
	public void setOpenStaus(String openStaus) {
		this.openStaus = openStaus;
	}
	public String getOpenTime() {
		return openTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public BlcOwnUser getOwner() {
		return owner;
	}
	public void setOwner(BlcOwnUser owner) {
		this.owner = owner;
	}
	public static class BlcUser{
		private String userId;
		private String headImg;
		private String nickname;
		/**
		 * The count is text; parse it before summing or comparing.
		 */
		private String blcCount;
		
		
		
		public String getBlcCount() {
			return blcCount;
		}
		public void setBlcCount(String blcCount) {
			this.blcCount = blcCount;
		}
		public String getUserId() {
			return userId;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		public String getHeadImg() {
			return headImg;
		}
		public void setHeadImg(String headImg) {
			this.headImg = headImg;
		}
		public String getNickname() {
			return nickname;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		
	}
	public static class BlcOwnUser{
		private String userId;
		private String headImg;
		private String nickname;
		private String prizeName;
		private String prizeThumbImg;
		
		/**
		 * A boxed Long, so an unset price is null and unboxing it throws NullPointerException.
		 */
		private Long prizePrice;

		
		public Long getPrizePrice() {
			return prizePrice;
		}
		public void setPrizePrice(Long prizePrice) {
			this.prizePrice = prizePrice;
		}
		public String getUserId() {
			return userId;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		public String getHeadImg() {
			return headImg;
		}
		public void setHeadImg(String headImg) {
			this.headImg = headImg;
		}
		public String getNickname() {
			return nickname;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		
		public String getPrizeName() {
			return prizeName;
		}
		public void setPrizeName(String prizeName) {
			this.prizeName = prizeName;
		}
		public String getPrizeThumbImg() {
			return prizeThumbImg;
		}
		public void setPrizeThumbImg(String prizeThumbImg) {
			this.prizeThumbImg = prizeThumbImg;
		}
	}

}
