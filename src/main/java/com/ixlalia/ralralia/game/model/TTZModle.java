/*
 * Data bean with private fields behind plain getters and setters. It holds ids for the room, the
 * room user, the dare user and the winner, plus status and bet fields, per-side current ints and
 * int lists, and two nested CastDiceUser profiles. Unset ints read 0, and unset strings and lists
 * read null. Lists are kept and handed out by reference, not copied.
 */
package com.ixlalia.ralralia.game.model;

import java.util.ArrayList;
import java.util.List;

public class TTZModle {

    /**
     * Nothing in this class derives the id, so it stays 0 until setCastDiceId is called.
     */
    private int        castDiceId;
    private String     roomNum;
    /**
     * The room and dare user ids line up with roomThisWhat/roomWhats and dareThisWhat/dareWhats by
     * prefix only; no code here links them.
     */
    private int        roomUserId;
    private int        dareUserId;
    /**
     * Kept separate from thisHHWinUserId; both are plain ints and nothing here keeps them
     * consistent.
     */
    private int        winningUserId;
    /**
     * Free-form status string; unlike TigersChicken, this class declares no status constants.
     */
    private String     gameStaus;
    private String     betBiType;
    private int        betBiNumber;
    /**
     * thisHHNum and thisHHWinUserId are independent ints; setting one leaves the other unchanged.
     */
    private int        thisHHNum;
    private int        thisHHWinUserId;
    private String     fuckTitle;
    private String     gameScore;
    /**
     * Both profiles are null until set, so callers must check for null before reading their
     * fields.
     */
    private CastDiceUser fqUser;
    private CastDiceUser tzUser;
    /**
     * Single current values per side, next to the full per-side lists roomWhats and dareWhats.
     */
    private int        roomThisWhat;
    private int dareThisWhat;
    private int winNum;//赢得场数
    private String rowAddTime;
    private String rowUpdateTime;
    /**
     * Declared as ArrayList, unlike the List fields below, so its setter accepts only ArrayList
     * instances.
     */
    private ArrayList<Integer> beibeiNum;
    private List<Integer> roomWhats;
    private List<Integer> dareWhats;

    /**
     * winNum is a plain field; this class never increments it and only stores what setWinNum
     * receives.
     */
    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    /**
     * Returns the stored list itself; changes made through it alter this model.
     */
    public List<Integer> getDareWhats() {
        return dareWhats;
    }

    public void setDareWhats(List<Integer> dareWhats) {
        this.dareWhats = dareWhats;
    }

    public int getDareThisWhat() {
        return dareThisWhat;
    }

    public void setDareThisWhat(int dareThisWhat) {
        this.dareThisWhat = dareThisWhat;
    }

    public CastDiceUser getFqUser() {
        return fqUser;
    }

    public void setFqUser(CastDiceUser fqUser) {
        this.fqUser = fqUser;
    }

    public CastDiceUser getTzUser() {
        return tzUser;
    }

    public void setTzUser(CastDiceUser tzUser) {
        this.tzUser = tzUser;
    }

    public int getThisHHNum() {
        return thisHHNum;
    }

    public void setThisHHNum(int thisHHNum) {
        this.thisHHNum = thisHHNum;
    }

    public int getThisHHWinUserId() {
        return thisHHWinUserId;
    }

    public void setThisHHWinUserId(int thisHHWinUserId) {
        this.thisHHWinUserId = thisHHWinUserId;
    }

    public String getFuckTitle() {
        return fuckTitle;
    }

    public void setFuckTitle(String fuckTitle) {
        this.fuckTitle = fuckTitle;
    }

    public int getRoomThisWhat() {
        return roomThisWhat;
    }

    public void setRoomThisWhat(int roomThisWhat) {
        this.roomThisWhat = roomThisWhat;
    }

    public List<Integer> getRoomWhats() {
        return roomWhats;
    }

    public void setRoomWhats(List<Integer> roomWhats) {
        this.roomWhats = roomWhats;
    }

    public int getCastDiceId() {
        return castDiceId;
    }

    public void setCastDiceId(int castDiceId) {
        this.castDiceId = castDiceId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(int roomUserId) {
        this.roomUserId = roomUserId;
    }

    public int getDareUserId() {
        return dareUserId;
    }

    public void setDareUserId(int dareUserId) {
        this.dareUserId = dareUserId;
    }

    public int getWinningUserId() {
        return winningUserId;
    }

    public void setWinningUserId(int winningUserId) {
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

    /**
     * Returns the stored ArrayList itself, not a copy.
     */
    public ArrayList<Integer> getBeibeiNum() {
        return beibeiNum;
    }

    public void setBeibeiNum(ArrayList<Integer> beibeiNum) {
        this.beibeiNum = beibeiNum;
    }

    /**
     * Static nested profile bean, so instances exist without an enclosing TTZModle; its strings
     * start null and slv starts at 0.0.
     */
    public static class CastDiceUser {
        private String username;//登录账号
        private String headImg;//头像
        private String nickname;//昵称
        private double slv;//赢率

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public double getSlv() {
            return slv;
        }

        public void setSlv(double slv) {
            this.slv = slv;
        }
    }

}
