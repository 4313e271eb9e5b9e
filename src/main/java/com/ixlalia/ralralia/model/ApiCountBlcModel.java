/*
 * Pairs two image URLs with two counts. The counts are boxed Integer, so an unset count is null
 * rather than 0.
 */
package com.ixlalia.ralralia.model;

public class ApiCountBlcModel {
	private String bomoneyImgUrl;
	private String audmoneyImgUrl;
	/**
	 * Unboxing a null count into an int throws NullPointerException, so check for null first.
	 */
	private Integer bomoneyCount;

	private Integer audmoneyCount;

	public String getBomoneyImgUrl() {
		return bomoneyImgUrl;
	}

	public void setBomoneyImgUrl(String bomoneyImgUrl) {
		this.bomoneyImgUrl = bomoneyImgUrl;
	}

	public String getAudmoneyImgUrl() {
		return audmoneyImgUrl;
	}

	public void setAudmoneyImgUrl(String audmoneyImgUrl) {
		this.audmoneyImgUrl = audmoneyImgUrl;
	}

	public Integer getBomoneyCount() {
		return bomoneyCount;
	}

	public void setBomoneyCount(Integer bomoneyCount) {
		this.bomoneyCount = bomoneyCount;
	}

	public Integer getAudmoneyCount() {
		return audmoneyCount;
	}

	public void setAudmoneyCount(Integer audmoneyCount) {
		this.audmoneyCount = audmoneyCount;
	}


}
