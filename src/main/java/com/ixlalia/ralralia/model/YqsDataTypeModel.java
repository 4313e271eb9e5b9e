/*
 * Holds one data type record as six private String fields with plain getters and setters; nothing
 * is validated, so any field never set reads as null.
 */
package com.ixlalia.ralralia.model;

/**
 * 逸起赏数据类型属性
 */

public class YqsDataTypeModel {
    //类型ID
    private String typeId;
    //类型名称
    private String typeName;
    //使用说明
    private String typeDirections;
    //操作人
    private String operatorLogin;
    //类型添加时间
    private String rowAddTime;
    //类型更新时间
    private String rowUpdateTime;

    /**
     * The type id is text rather than a number, so ids compare as strings.
     */
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeDirections() {
        return typeDirections;
    }

    public void setTypeDirections(String typeDirections) {
        this.typeDirections = typeDirections;
    }

    public String getOperatorLogin() {
        return operatorLogin;
    }

    public void setOperatorLogin(String operatorLogin) {
        this.operatorLogin = operatorLogin;
    }

    /**
     * The add and update times are raw strings; nothing here parses them or keeps the update time
     * at or after the add time.
     */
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
