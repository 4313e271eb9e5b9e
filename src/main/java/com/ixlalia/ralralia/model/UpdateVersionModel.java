/*
 * Holds one app version record as nine private fields, each read and written through its own
 * getter and setter with no validation, conversion or comparison in between. Every getter returns
 * exactly what the matching setter last stored, or the field default when none was called: 0 for
 * the two int fields and null for the seven strings.
 */
package com.ixlalia.ralralia.model;

/**
 * APP更新版本信息
 */
public class UpdateVersionModel {
    //APP顺序号
    private int appVersionId;
    //VersionCode
    private int versionNNum;
    //versionName
    private String versionWNum;
    //平台类型(Android)
    private String platformType;
    //是否强制更新(Y/N)
    private String isForce;
    //更新地址
    private String updateUrl;
    //版本描述
    private String versionDescription;
    //添加时间
    private String rowAddTime;
    //更新时间
    private String rowUpdateTime;

    public int getAppVersionId() {
        return appVersionId;
    }

    public void setAppVersionId(int appVersionId) {
        this.appVersionId = appVersionId;
    }

    /**
     * The numeric version code is an int, so two records can be ordered by plain integer
     * comparison, unlike the free-form name held in versionWNum.
     */
    public int getVersionNNum() {
        return versionNNum;
    }

    public void setVersionNNum(int versionNNum) {
        this.versionNNum = versionNNum;
    }

    public String getVersionWNum() {
        return versionWNum;
    }

    public void setVersionWNum(String versionWNum) {
        this.versionWNum = versionWNum;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    /**
     * The force flag stays a raw string; nothing here maps it to a boolean, so callers match the
     * text themselves and must also decide how null is treated.
     */
    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public String getRowAddTime() {
        return rowAddTime;
    }

    public void setRowAddTime(String rowAddTime) {
        this.rowAddTime = rowAddTime;
    }

    public String getRowUpdateTime() {
        return rowUpdateTime;
    }

    public void setRowUpdateTime(String rowUpdateTime) {
        this.rowUpdateTime = rowUpdateTime;
    }
}
