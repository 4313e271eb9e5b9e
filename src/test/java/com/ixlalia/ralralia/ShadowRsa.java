package com.ixlalia.ralralia;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.ixlalia.ralralia.control.security.Rsa;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The backend's private key can't be had, so the stand-in makes its own key pair and puts the
 * public half in the setting rsa.publicKey. In these runs Rsa encrypts to that key, through its
 * own code (registered in robolectric.properties).
 */
@Implements(Rsa.class)
public class ShadowRsa {

    @Implementation
    protected static String encrypt(String data, String publicKey) throws Exception {
        return reflector(RsaReflector.class).encrypt(data, System.getProperty("rsa.publicKey"));
    }

    @ForType(Rsa.class)
    interface RsaReflector {
        @Static
        @Direct
        String encrypt(String data, String publicKey) throws Exception;
    }
}
