/*
 * Carries one message string in a package-private field, with a getter and setter.
 */
package com.ixlalia.ralralia.model;

public class ExcgeDetalsModel {
	String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	
}
