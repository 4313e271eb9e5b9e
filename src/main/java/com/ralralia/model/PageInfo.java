package com.ralralia.model;

import java.io.Serializable;

/**
 * 分页信息
 */
public class PageInfo implements Serializable {
	private int currentPage;
	private int maxPage;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
}
