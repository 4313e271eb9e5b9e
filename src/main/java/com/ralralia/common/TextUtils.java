package com.ralralia.common;

/**
 * 字符串工具
 */
public class TextUtils {
	/** null、空串或 "null" 都算空 */
	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0 || "null".equals(s.toString());
	}

	public static boolean equals(CharSequence a, CharSequence b) {
		return android.text.TextUtils.equals(a, b);
	}
}
