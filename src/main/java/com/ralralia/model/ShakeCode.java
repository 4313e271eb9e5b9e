package com.ralralia.model;

import java.io.Serializable;

/**
 * 摇一摇扫码结果
 */
public class ShakeCode implements Serializable {
	private String id;
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
