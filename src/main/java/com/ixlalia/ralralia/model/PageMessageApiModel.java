package com.ixlalia.ralralia.model;

import java.util.List;

/**
 * 消息中心分页数据
 */
public class PageMessageApiModel {

    //总页数
    private int totalPages;
    //当前页消息
    private List<Content> content;

    public int getTotalPages() {
        return totalPages;
    }

    public List<Content> getContent() {
        return content;
    }

    /**
     * 消息
     */
    public static class Content {
        //推送记录ID
        private String pushRecId;
        //消息类型,sys:系统消息,prize:奖品消息,official:官方消息
        private String msgType;
        //消息内容
        private String content;
        //添加时间,yyyy-MM-dd HH:mm...
        private String rowAddTime;
        //本地:是否勾选删除
        private boolean check;

        public String getPushRecId() {
            return pushRecId;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getContent() {
            return content;
        }

        public String getRowAddTime() {
            return rowAddTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
