/*
 * Carries one recent prize-win record as seven private String fields with a plain getter and
 * setter each; nothing is checked or derived, so any field never set reads as null.
 */
package com.ixlalia.ralralia.model;

/**
 * 用户福袋中奖的最新记录
 */

public class UserBlcMainModel {

        /**
         * The thumbnail and the large image are separate values; no method derives one from the
         * other, so each must be set on its own to be available.
         */
        private String prizeThumbImg;

        private String blcId;
        private String blcName;
        private String address;
        private String prizeBigImg;
        private String prizeName;
        private String openTime;

    public String getPrizeThumbImg() {
        return prizeThumbImg;
    }

    public void setPrizeThumbImg(String prizeThumbImg) {
        this.prizeThumbImg = prizeThumbImg;
    }

    /**
     * The id is held as text, not a number, so comparing ids is string comparison.
     */
    public String getBlcId() {
            return blcId;
        }

        public void setBlcId(String blcId) {
            this.blcId = blcId;
        }

        public String getBlcName() {
            return blcName;
        }

        public void setBlcName(String blcName) {
            this.blcName = blcName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

    public String getPrizeBigImg() {
        return prizeBigImg;
    }

    public void setPrizeBigImg(String prizeBigImg) {
        this.prizeBigImg = prizeBigImg;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
