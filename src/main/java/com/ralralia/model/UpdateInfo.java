package com.ralralia.model;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpdateInfo implements Serializable {
	private String serverVersionName;
	private int maxVersionCode;
	private String updateContent;
	private int updateType;
	private String downloadUrl;
	private boolean isforceUpdate;

	public String getServerVersionName() {
		return serverVersionName;
	}

	public void setServerVersionName(String serverVersionName) {
		this.serverVersionName = serverVersionName;
	}

	public int getMaxVersionCode() {
		return maxVersionCode;
	}

	public void setMaxVersionCode(int maxVersionCode) {
		this.maxVersionCode = maxVersionCode;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public boolean isIsforceUpdate() {
		return isforceUpdate;
	}

	public void setIsforceUpdate(boolean isforceUpdate) {
		this.isforceUpdate = isforceUpdate;
	}
}
