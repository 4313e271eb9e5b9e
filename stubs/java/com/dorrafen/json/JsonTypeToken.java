package com.dorrafen.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the card-payment SDK's JSON type token (the SDK is outside code that can't be had):
 * a subclass names a generic type, which getType gives to the JSON parser.
 */
public abstract class JsonTypeToken<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
