package com.ixlalia.ralralia.model;

import com.ixlalia.ralralia.game.model.TigerUser;

import java.util.List;

/**
 * 游戏房间分页列表
 */
public class GameTiggerWaitListInfo {

    //当前页的房间
    private List<YqsTigersChicken> content;
    //总页数
    private int totalPages;

    public List<YqsTigersChicken> getContent() {
        return content;
    }

    public void setContent(List<YqsTigersChicken> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * 一个游戏房间
     */
    public static class YqsTigersChicken {

        private int tigersChickenId;//豹子老虎鸡id
        private int paiBirdId;//拍小鸟id
        private int castDiceId;//投骰子id
        private String roomNum;//房间号
        private int roomUserId;//房主id
        private int winningUserId;//赢家id,-1:平局
        private String gameStaus;//状态:CREATE_ING,WAIT,ING,END
        private String betBiType;//押注类型:SHAKE_B,YB
        private int betBiNumber;//押注数量
        private String fuckTitle;//装p值
        private String gameScore;//比分
        private String dareTime;//挑战时间
        private TigerUser fqUser;//房主
        private TigerUser tzUser;//挑战者

        public int getTigersChickenId() {
            return tigersChickenId;
        }

        public void setTigersChickenId(int tigersChickenId) {
            this.tigersChickenId = tigersChickenId;
        }

        public int getPaiBirdId() {
            return paiBirdId;
        }

        public void setPaiBirdId(int paiBirdId) {
            this.paiBirdId = paiBirdId;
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

        public String getFuckTitle() {
            return fuckTitle;
        }

        public void setFuckTitle(String fuckTitle) {
            this.fuckTitle = fuckTitle;
        }

        public String getGameScore() {
            return gameScore;
        }

        public void setGameScore(String gameScore) {
            this.gameScore = gameScore;
        }

        public String getDareTime() {
            return dareTime;
        }

        public void setDareTime(String dareTime) {
            this.dareTime = dareTime;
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
    }
}
