package com.dorrafen.common;

/**
 * Stand-in for the card-payment SDK's card error (the SDK is outside code that can't be had).
 */
public class BankCardException extends RuntimeException {
    public BankCardException(String message) {
        super(message);
    }
}
