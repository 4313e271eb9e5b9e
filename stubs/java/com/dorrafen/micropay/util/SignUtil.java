package com.dorrafen.micropay.util;

import java.security.MessageDigest;

/**
 * Stand-in for the card-payment SDK's request signer (the SDK is outside code that can't be had):
 * the MD5 digest, in hex, of the request's text followed by the key.
 */
public class SignUtil {
    public static String toSignContent(String request) {
        return request;
    }

    public static String sign(String content, String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest((content + key).getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
