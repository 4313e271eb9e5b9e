/*
 * Shared constants naming the AES and RSA cipher transformations and a charset for the security
 * code.
 */
package com.ixlalia.ralralia.control.security;

public class ConfigureEncryptAndDecrypt
{
    public static final String AES_ALGORITHM = "AES/ECB/PKCS5Padding";

    public static final String RSA_ALGORITHM = "RSA/ECB/PKCS1Padding";

    public static final String CHAR_ENCODING = "ISO-8859-1";
}
