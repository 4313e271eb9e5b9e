package com.ixlalia.ralralia.model;

/**
 * 广告评论的回复
 */
public class CommentModelChild {

    //评论ID
    private Integer commentId;
    //回复用户ID
    private Integer userId;
    //昵称
    private String nickname;
    //被@用户昵称
    private String atNickname;
    //回复内容
    private String content;
    //发送方类型,APP:用户,SHOP:商家,OFFICIAL:官方
    private String sendType;

    public Integer getCommentId() {
        return commentId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAtNickname() {
        return atNickname;
    }

    public String getContent() {
        return content;
    }

    public String getSendType() {
        return sendType;
    }
}
