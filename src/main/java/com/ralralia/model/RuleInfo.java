/*
 * Serializable holder for a game rule: award name, bousernum, opentime, shakepoints, joinnum,
 * dicerule and prizeunit, each with a plain getter and setter and no checks.
 */
package com.ralralia.model;

import java.io.Serializable;

/**
 * 游戏规则
 * 
 */
public class RuleInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances readable across builds; changing it makes
     * older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4705783212627995772L;
    private String awardName;
    /**
     * bousernum, shakepoints and joinnum are ints that default to 0, so a 0 read back cannot be
     * told apart from a value that was never set.
     */
    private int bousernum;
    private String opentime;
    private int shakepoints;
    private int joinnum;
    /**
     * dicerule is free text that this class never parses.
     */
    private String dicerule;
    private String prizeunit;

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public int getBousernum() {
        return bousernum;
    }

    public void setBousernum(int bousernum) {
        this.bousernum = bousernum;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public int getShakepoints() {
        return shakepoints;
    }

    public void setShakepoints(int shakepoints) {
        this.shakepoints = shakepoints;
    }

    public int getJoinnum() {
        return joinnum;
    }

    public void setJoinnum(int joinnum) {
        this.joinnum = joinnum;
    }

    public String getDicerule() {
        return dicerule;
    }

    public void setDicerule(String dicerule) {
        this.dicerule = dicerule;
    }

    public String getPrizeunit() {
        return prizeunit;
    }

    public void setPrizeunit(String prizeunit) {
        this.prizeunit = prizeunit;
    }

}
