package com.ralralia.model;

import java.io.Serializable;

/**
 * 接口返回（code、message、result）
 */
public class MessageBaseResultModel<T> implements Serializable {
	private String code;
	private String message;
	private T result;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}
}
