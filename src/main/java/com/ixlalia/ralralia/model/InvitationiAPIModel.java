package com.ixlalia.ralralia.model;

import java.util.List;

/**
 * 邀请好友信息
 */
public class InvitationiAPIModel {

    //邀请排行榜
    private List<ApiYqsRanKingUserModel> invitationiUserList;
    //邀请奖品
    private List<gifts> gifts;
    //累计邀请人数
    private int allInvitationi;
    //邀请所得金额(分)
    private int invitationiMoney;
    //邀请码
    private String invitationiCode;
    //我的排名
    private int myRanking;
    //本月邀请人数(每位一个数字)
    private String monthInvitationi;
    //昵称
    private String nickname;
    //头像
    private String headImg;
    //用户名
    private String username;

    public List<ApiYqsRanKingUserModel> getInvitationiUserList() {
        return invitationiUserList;
    }

    public List<gifts> getGifts() {
        return gifts;
    }

    public int getAllInvitationi() {
        return allInvitationi;
    }

    public int getInvitationiMoney() {
        return invitationiMoney;
    }

    public String getInvitationiCode() {
        return invitationiCode;
    }

    public int getMyRanking() {
        return myRanking;
    }

    public String getMonthInvitationi() {
        return monthInvitationi;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUsername() {
        return username;
    }

    /**
     * 邀请排行榜用户
     */
    public static class ApiYqsRanKingUserModel {
        //昵称
        private String nickname;
        //邀请人数
        private int number;
        //头像
        private String headImg;

        public String getNickname() {
            return nickname;
        }

        public int getNumber() {
            return number;
        }

        public String getHeadImg() {
            return headImg;
        }
    }

    /**
     * 邀请奖品
     */
    public static class gifts {
        //邀请奖品ID
        private int invitePrizeId;
        //用户是否已领取,大于0:已领取
        private int userIsGet;
        //领取所需邀请人数
        private int inviteNumber;

        public int getInvitePrizeId() {
            return invitePrizeId;
        }

        public void setInvitePrizeId(int invitePrizeId) {
            this.invitePrizeId = invitePrizeId;
        }

        public int getUserIsGet() {
            return userIsGet;
        }

        public void setUserIsGet(int userIsGet) {
            this.userIsGet = userIsGet;
        }

        public int getInviteNumber() {
            return inviteNumber;
        }

        public void setInviteNumber(int inviteNumber) {
            this.inviteNumber = inviteNumber;
        }
    }
}
