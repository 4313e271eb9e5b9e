package com.ralralia.common;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 请求字段的DES加密与请求签名（与服务端约定的编码）：
 * encryptDES/decryptDES 为 DES/CBC/PKCS5Padding，密钥与向量取 key 的前 8 个 UTF-8 字节（不足补 0），
 * 密文以 Base64 传输；签名为 MD5(params + rule + signature) 的小写十六进制。
 */
public class Des {
	private static final Charset UTF8 = Charset.forName("UTF-8");

	private static byte[] key8(String key) {
		byte[] k = new byte[8];
		byte[] src = (key == null ? "" : key).getBytes(UTF8);
		System.arraycopy(src, 0, k, 0, Math.min(8, src.length));
		return k;
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		byte[] k = key8(key);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)),
				new IvParameterSpec(k));
		return cipher;
	}

	public static String encryptDES(String text, String key) {
		if (text == null)
			return null;
		try {
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}

	public static String decryptDES(String text, String key) {
		if (text == null || text.length() == 0)
			return text;
		try {
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF8);
		} catch (Exception e) {
			return null;
		}
	}

	/** 单个值的签名 */
	public static String getSeralizedSingleCode(String rule, String value) {
		return getSeralizedMuliteCode("", rule, value);
	}

	/** 未登录请求的签名（无用户签名） */
	public static String getSeralizedMuliteCode(String rule, String params) {
		return getSeralizedMuliteCode("", rule, params);
	}

	/** 参数表按放入的顺序连成 k=v&k=v 后签名 */
	public static String getSeralizedMuliteCode(String rule, Map<String, String> params) {
		return getSeralizedMuliteCode("", rule, join(params));
	}

	public static String getSeralizedMuliteCode(String signature, String rule, Map<String, String> params) {
		return getSeralizedMuliteCode(signature, rule, join(params));
	}

	private static String join(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}

	/** 参数串以规则和用户签名为密钥的签名 */
	public static String getSeralizedMuliteCode(String signature, String rule, String params) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] d = md.digest(((params == null ? "" : params) + (rule == null ? "" : rule)
					+ (signature == null ? "" : signature)).getBytes(UTF8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
