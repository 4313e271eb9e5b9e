package com.ralralia.model;

import java.io.Serializable;

/**
 * 接口结果：状态、提示和解析出的数据
 */
public class ResultInfo implements Serializable {
	/** 列表的总数（广告列表） */
	public String count;
	private String status;
	private String msg;
	private Object data;
	private Object data2;
	private Object data3;
	private Object tag;
	private Object tag2;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData2() {
		return data2;
	}

	public void setData2(Object data2) {
		this.data2 = data2;
	}

	public Object getData3() {
		return data3;
	}

	public void setData3(Object data3) {
		this.data3 = data3;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag2() {
		return tag2;
	}

	public void setTag2(Object tag2) {
		this.tag2 = tag2;
	}
}
