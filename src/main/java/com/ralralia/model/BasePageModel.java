package com.ralralia.model;

import java.io.Serializable;

/**
 * 一页数据
 */
public class BasePageModel<T> implements Serializable {
	private int recordNumber;
	private int pageIndex;
	private int pageCount;
	private java.util.List<T> pageContent;

	public int getRecordNumber() {
		return recordNumber;
	}

	public void setRecordNumber(int recordNumber) {
		this.recordNumber = recordNumber;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public java.util.List<T> getPageContent() {
		return pageContent;
	}

	public void setPageContent(java.util.List<T> pageContent) {
		this.pageContent = pageContent;
	}
}
