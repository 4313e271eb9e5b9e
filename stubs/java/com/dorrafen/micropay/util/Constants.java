package com.dorrafen.micropay.util;

/**
 * Stand-in for the card-payment SDK's constants (the SDK is outside code that can't be had).
 */
public class Constants {
    /** Session key of a failed payment's message. */
    public static final String FAIL_INFOMATION = "PAY_RESULT_MSG";
    /** Whether the payer has a bound card, as the last query found. */
    public static boolean hasBankCard;
}
