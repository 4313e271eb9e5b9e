/*
 * Wraps triple-DES in CBC mode with PKCS7 padding. init sets the key and IV once, then encrypt and
 * decrypt each build a fresh Cipher from them.
 */
package com.selmetia.sdk.offerwalllibrary.other;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES加密解密实现
 */
public class TripleDesCipher {

    private Key key;
    private IvParameterSpec iv;

    /**
     * Must run before encrypt or decrypt. DESedeKeySpec needs at least 24 key bytes, and DESede in
     * CBC mode needs an 8-byte IV.
     */
    public void init(byte[] keyb, byte[] iv) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(keyb);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        key = factory.generateSecret(spec);
        this.iv = new IvParameterSpec(iv);
    }

    public byte[] encrypt(byte[] in) throws Exception {
        final Cipher padded = Cipher.getInstance("DESede/CBC/PKCS7PADDING");
        padded.init(Cipher.ENCRYPT_MODE, key, iv);
        return padded.doFinal(in);
    }

    public byte[] decrypt(byte[] in) throws Exception {
        final Cipher padded = Cipher.getInstance("DESede/CBC/PKCS7PADDING");
        padded.init(Cipher.DECRYPT_MODE, key, iv);
        return padded.doFinal(in);
    }

}
