package com.http.json;

import com.ralralia.common.Des;

import org.json.JSONObject;

/**
 * Reads one field of a server object. Fields "by code" travel DES-encrypted with the endpoint's
 * key (Des) and are decrypted here; the others are plain. An absent or null field reads as "" (0
 * for the int readers).
 */
public class JsonParseUtils {

	public static String parsedKey(JSONObject jo, String name) {
		if (jo == null || !jo.has(name) || jo.isNull(name))
			return "";
		return jo.optString(name, "");
	}

	public static int parsedIntKey(JSONObject jo, String name) {
		return toInt(parsedKey(jo, name));
	}

	public static String parsedByCode(JSONObject jo, String name, String key) {
		String value = parsedKey(jo, name);
		if (value.length() == 0)
			return "";
		String plain = Des.decryptDES(value, key);
		return plain == null ? "" : plain;
	}

	public static int parsedIntByCode(JSONObject jo, String name, String key) {
		return toInt(parsedByCode(jo, name, key));
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
