package com.ixlalia.ralralia.model;

import java.util.List;

/**
 * 排行榜
 */
public class RankingListInfo {

    //排行榜用户
    private List<UserRanKingLists> userRanKingLists;
    //当前用户排名
    private ThisUserRanKing thisUserRanKing;

    public List<UserRanKingLists> getUserRanKingLists() {
        return userRanKingLists;
    }

    public ThisUserRanKing getThisUserRanKing() {
        return thisUserRanKing;
    }

    /**
     * 排行榜用户
     */
    public static class UserRanKingLists {
        //昵称
        private String nickname;
        //数量
        private String number;
        //头像
        private String headImg;

        public String getNickname() {
            return nickname;
        }

        public String getNumber() {
            return number;
        }

        public String getHeadImg() {
            return headImg;
        }
    }

    /**
     * 当前用户排名
     */
    public static class ThisUserRanKing {
        //排名说明
        private String body;
        //数量
        private int count;
        //名次
        private String mingci;

        public String getBody() {
            return body;
        }

        public int getCount() {
            return count;
        }

        public String getMingci() {
            return mingci;
        }
    }
}
