/*
 * Serializable holder for an aggregation entry with two names, an aggregation type and an ad type.
 * The no-argument constructor sets all four fields to empty strings, so a new instance reads ""
 * rather than null until a setter changes it.
 */
package com.ralralia.model;

import java.io.Serializable;

public class Tuntable implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances readable; changing it breaks reading older
     * serialized forms.
     */
    private static final long serialVersionUID = -1956242841828734020L;

    private String tuntablename; // 奖品名或小房间名
    private String tuntablenameMom; // 大房间名
    private String tuntabletype; // 聚合类型
    private String advtype; // 广告类型

    /**
     * Starting every field at "" lets callers use the getters without null checks, unless a setter
     * later stores null, which the setters accept.
     */
    public Tuntable() {
        tuntablename = "";
        tuntabletype = "";
        advtype = "";
        tuntablenameMom = "";
    }

    public String getTuntablename() {
        return tuntablename;
    }

    public void setTuntablename(String tuntablename) {
        this.tuntablename = tuntablename;
    }

    public String getTuntabletype() {
        return tuntabletype;
    }

    public void setTuntabletype(String tuntabletype) {
        this.tuntabletype = tuntabletype;
    }

    public String getAdvtype() {
        return advtype;
    }

    public void setAdvtype(String advtype) {
        this.advtype = advtype;
    }

    public String getTuntablenameMom() {
        return tuntablenameMom;
    }

    public void setTuntablenameMom(String tuntablenameMom) {
        this.tuntablenameMom = tuntablenameMom;
    }

}
