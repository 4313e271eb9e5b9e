/*
 * Data bean for one room match, with long ids, bet fields, per-side lists of doubles, two
 * TigerUser profiles and a status string named by the three constants. Fields are private behind
 * getters and setters. Lists are kept and returned by reference, and toString prints a subset of
 * the fields.
 */
package com.ixlalia.ralralia.game.model;

import java.util.List;

public class TigersChicken {

    /**
     * Status values for gameStaus; setGameStaus itself accepts any string, so a value outside
     * these three is kept as is.
     */
    public static final String WAIT = "WAIT";
    public static final String ING = "ING";
    public static final String END = "END";

    /**
     * Ids are long here, where TTZModle uses int for the matching fields.
     */
    private long tigersChickenId;
    /**
     * Per-side values are doubles; roomThisWhat keeps a single current double for the room side,
     * and no dare-side counterpart exists in this class.
     */
    private List<Double> roomWhats;
    private long paiBirdId;
    private String roomNum;
    private long roomUserId;
    private long dareUserId;
    private long winningUserId;
    // 状态:WAIT,ING,END
    private String gameStaus;
    private String betBiType;
    private int betBiNumber;
    private List<Double> dareWhats;
    /**
     * thisHHNum and thisHHWinUserId are set independently; nothing here keeps them in step with
     * winningUserId.
     */
    private long thisHHNum;
    private long thisHHWinUserId;
    private String fuckTitle;
    private String gameScore;
    /**
     * Null until set; toString then prints them as null.
     */
    private TigerUser fqUser;
    private TigerUser tzUser;
    /**
     * Defaults to 0.0 until setRoomThisWhat is called, so a stored 0.0 cannot be told apart from
     * an unset value.
     */
    private double roomThisWhat;

    public long getTigersChickenId() {
        return tigersChickenId;
    }

    public void setTigersChickenId(long tigersChickenId) {
        this.tigersChickenId = tigersChickenId;
    }

    /**
     * Returns the stored list, so callers share it with this object.
     */
    public List<Double> getRoomWhats() {
        return roomWhats;
    }

    public List<Double> getDareWhats() {
        return dareWhats;
    }

    /**
     * Replaces the reference; the previous list is no longer held here.
     */
    public void setDareWhats(List<Double> dareWhats) {
        this.dareWhats = dareWhats;
    }

    public void setRoomWhats(List<Double> roomWhats) {
        this.roomWhats = roomWhats;
    }
    
    public long getPaiBirdId() {
        return paiBirdId;
    }

    public void setPaiBirdId(long paiBirdId) {
        this.paiBirdId = paiBirdId;
    }

    public long getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(long roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public long getDareUserId() {
        return dareUserId;
    }

    public void setDareUserId(long dareUserId) {
        this.dareUserId = dareUserId;
    }

    public long getWinningUserId() {
        return winningUserId;
    }

    public void setWinningUserId(long winningUserId) {
        this.winningUserId = winningUserId;
    }

    public String getGameStaus() {
        return gameStaus;
    }

    public void setGameStaus(String gameStaus) {
        this.gameStaus = gameStaus;
    }

    public String getBetBiType() {
        return betBiType;
    }

    public void setBetBiType(String betBiType) {
        this.betBiType = betBiType;
    }

    public int getBetBiNumber() {
        return betBiNumber;
    }

    public void setBetBiNumber(int betBiNumber) {
        this.betBiNumber = betBiNumber;
    }

    public String getGameScore() {
        return gameScore;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
    }

    public TigerUser getFqUser() {
        return fqUser;
    }

    public void setFqUser(TigerUser fqUser) {
        this.fqUser = fqUser;
    }

    public TigerUser getTzUser() {
        return tzUser;
    }

    public void setTzUser(TigerUser tzUser) {
        this.tzUser = tzUser;
    }

    public long getThisHHNum() {
        return thisHHNum;
    }

    public void setThisHHNum(long thisHHNum) {
        this.thisHHNum = thisHHNum;
    }

    public long getThisHHWinUserId() {
        return thisHHWinUserId;
    }

    public void setThisHHWinUserId(long thisHHWinUserId) {
        this.thisHHWinUserId = thisHHWinUserId;
    }

    public String getFuckTitle() {
        return fuckTitle;
    }

    public void setFuckTitle(String fuckTitle) {
        this.fuckTitle = fuckTitle;
    }

    public double getRoomThisWhat() {
        return roomThisWhat;
    }

    public void setRoomThisWhat(double roomThisWhat) {
        this.roomThisWhat = roomThisWhat;
    }

    /**
     * Omits tigersChickenId, paiBirdId, roomWhats and dareWhats; fqUser and tzUser print through
     * their own toString, or as null.
     */
    @Override
    public String toString() {
        return "TigersChicken{" +
                "roomNum='" + roomNum + '\'' +
                ", roomUserId=" + roomUserId +
                ", dareUserId=" + dareUserId +
                ", winningUserId=" + winningUserId +
                ", gameStaus='" + gameStaus + '\'' +
                ", betBiType='" + betBiType + '\'' +
                ", betBiNumber=" + betBiNumber +
                ", gameScore='" + gameScore + '\'' +
                ", fqUser=" + fqUser +
                ", tzUser=" + tzUser +
                ", thisHHNum=" + thisHHNum +
                ", thisHHWinUserId=" + thisHHWinUserId +
                ", fuckTitle='" + fuckTitle + '\'' +
                ", roomThisWhat=" + roomThisWhat +
                '}';
    }
}
