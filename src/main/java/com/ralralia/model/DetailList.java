package com.ralralia.model;

import java.io.Serializable;

/**
 * 摇币明细的一条
 */
public class DetailList implements Serializable {
	private String createtime;
	private String fromtype;
	private String points;

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getFromtype() {
		return fromtype;
	}

	public void setFromtype(String fromtype) {
		this.fromtype = fromtype;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}
}
