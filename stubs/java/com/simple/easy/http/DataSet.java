package com.simple.easy.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for the easy-http library's request data (not served here): a URL and its form
 * fields in the order they were put. getParams gives the fields put so far as "k=v&k=v", the text
 * that the requests sign; a byte[] value is sent as a file part.
 */
public class DataSet {
	private final String url;
	private final Map<String, Object> params = new LinkedHashMap<String, Object>();

	public DataSet(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public DataSet put(String key, Object value) {
		params.put(key, value == null ? "" : value);
		return this;
	}

	public Map<String, Object> getMap() {
		return params;
	}

	public String getParams() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			if (e.getValue() instanceof byte[])
				continue;
			if (sb.length() > 0)
				sb.append('&');
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}
}
