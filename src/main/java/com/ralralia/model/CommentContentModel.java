package com.ralralia.model;

import java.io.Serializable;

/**
 * 一条评论及其回复
 */
public class CommentContentModel implements Serializable {
	private long userId;
	private String commentsId;
	private String commentSuperParentId;
	private String commentsContent;
	private com.ixlalia.ralralia.app.SimpleUserModel sendUserMap;
	private com.ixlalia.ralralia.app.SimpleUserModel atUserMap;
	private java.util.List<CommentContentModel> commentsList;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getCommentsId() {
		return commentsId;
	}

	public void setCommentsId(String commentsId) {
		this.commentsId = commentsId;
	}

	public String getCommentSuperParentId() {
		return commentSuperParentId;
	}

	public void setCommentSuperParentId(String commentSuperParentId) {
		this.commentSuperParentId = commentSuperParentId;
	}

	public String getCommentsContent() {
		return commentsContent;
	}

	public void setCommentsContent(String commentsContent) {
		this.commentsContent = commentsContent;
	}

	public com.ixlalia.ralralia.app.SimpleUserModel getSendUserMap() {
		return sendUserMap;
	}

	public void setSendUserMap(com.ixlalia.ralralia.app.SimpleUserModel sendUserMap) {
		this.sendUserMap = sendUserMap;
	}

	public com.ixlalia.ralralia.app.SimpleUserModel getAtUserMap() {
		return atUserMap;
	}

	public void setAtUserMap(com.ixlalia.ralralia.app.SimpleUserModel atUserMap) {
		this.atUserMap = atUserMap;
	}

	public java.util.List<CommentContentModel> getCommentsList() {
		return commentsList;
	}

	public void setCommentsList(java.util.List<CommentContentModel> commentsList) {
		this.commentsList = commentsList;
	}
}
