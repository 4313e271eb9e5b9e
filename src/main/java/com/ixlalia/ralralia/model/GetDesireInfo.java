package com.ixlalia.ralralia.model;

import java.util.List;

/**
 * 官方心愿分页数据
 */
public class GetDesireInfo {

    //总页数
    private int totalPages;
    //当前页心愿
    private List<Comtent> content;

    public int getTotalPages() {
        return totalPages;
    }

    public List<Comtent> getContent() {
        return content;
    }

    /**
     * 官方心愿
     */
    public static class Comtent {
        //官方心愿ID
        private int wishingOfficialId;
        //心愿名称
        private String wishingTitle;
        //心愿总价(分)
        private int wishingPrice;
        //征集月数
        private int raiseMonth;
        //参加心愿最低人数
        private int numberPeople;
        //剩余可领取数量
        private int receiveNumberLast;
        //可领取总数
        private int receiveNumber;
        //心愿图片
        private String wishingImg;

        public int getWishingOfficialId() {
            return wishingOfficialId;
        }

        public String getWishingTitle() {
            return wishingTitle;
        }

        public int getWishingPrice() {
            return wishingPrice;
        }

        public int getRaiseMonth() {
            return raiseMonth;
        }

        public int getNumberPeople() {
            return numberPeople;
        }

        public int getReceiveNumberLast() {
            return receiveNumberLast;
        }

        public int getReceiveNumber() {
            return receiveNumber;
        }

        public String getWishingImg() {
            return wishingImg;
        }
    }
}
