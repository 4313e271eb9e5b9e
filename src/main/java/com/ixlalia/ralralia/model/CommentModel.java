package com.ixlalia.ralralia.model;

import java.util.List;

/**
 * 广告评论
 */
public class CommentModel {

    //评论ID
    private Integer commentId;
    //评论用户ID
    private Integer userId;
    //昵称
    private String nickname;
    //头像
    private String headImg;
    //评论内容
    private String content;
    //点赞数
    private int zanNum;
    //点踩数
    private int caiNum;
    //当前用户是否已点赞
    private boolean zan;
    //当前用户是否已点踩
    private boolean cai;
    //回复列表
    private List<CommentModelChild> sunComm;

    public Integer getCommentId() {
        return commentId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getContent() {
        return content;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public int getCaiNum() {
        return caiNum;
    }

    public void setCaiNum(int caiNum) {
        this.caiNum = caiNum;
    }

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public boolean isCai() {
        return cai;
    }

    public void setCai(boolean cai) {
        this.cai = cai;
    }

    public List<CommentModelChild> getSunComm() {
        return sunComm;
    }
}
