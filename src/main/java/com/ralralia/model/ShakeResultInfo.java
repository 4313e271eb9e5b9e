/*
 * Result of one dice throw: the room, whether the throw worked, who threw, the dice values, the
 * draw codes produced, the winning code and the throw count. Callers fill it through setters, or
 * through the two-argument constructor, which sets only userName and dices; any field left unset
 * stays 0 for ints and null for references.
 */
package com.ralralia.model;

/**
 * 掷骰子返回的数据结构
 * 
 */
public class ShakeResultInfo {

    private int roomId;
    /**
     * The class does not define which diceState values mean success.
     */
    private int diceState; // 是否掷骰子成功

    private String userName; // 用户名称
    private int userId;// 用户ID
    private String userHeadImg;// 用户头像

    /**
     * setDices and the constructor store the caller's array itself, and getDices returns that same
     * array, so later changes to it show up in this object.
     */
    private int[] dices; // 掷骰子的数值
    /**
     * bocode is also held by reference, and its length is not tied to dices or dicenum.
     */
    private String[] bocode; // 产生的开奖码
    private String winbocode; // 产生的中奖码
    private int dicenum; // 已投掷骰子的次数

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getDicenum() {
        return dicenum;
    }

    public void setDicenum(int dicenum) {
        this.dicenum = dicenum;
    }

    public int getDiceState() {
        return diceState;
    }

    public void setDiceState(int diceState) {
        this.diceState = diceState;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public int[] getDices() {
        return dices;
    }

    public void setDices(int[] dices) {
        this.dices = dices;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public ShakeResultInfo() {
    }

    /**
     * This constructor leaves roomId, userId, diceState and dicenum at 0, and bocode, winbocode
     * and userHeadImg at null.
     */
    public ShakeResultInfo(String user_name, int[] dices) {
        this.userName = user_name;
        this.dices = dices;
    }

    public String[] getBocode() {
        return bocode;
    }

    public void setBocode(String[] bocode) {
        this.bocode = bocode;
    }

    public String getWinbocode() {
        return winbocode;
    }

    public void setWinbocode(String winbocode) {
        this.winbocode = winbocode;
    }

}
