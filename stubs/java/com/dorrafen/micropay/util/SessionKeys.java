package com.dorrafen.micropay.util;

/**
 * Stand-in for the card-payment SDK's session key names (the SDK is outside code that can't be had).
 */
public class SessionKeys {
    public static final String BUYER_ID_KEY = "buyerId";
}
