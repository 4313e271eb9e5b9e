package com.ralralia.model;

import java.io.Serializable;

/**
 * 城市
 */
public class Citys implements Serializable {
	private String city;
	private String id;
	private String name;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
