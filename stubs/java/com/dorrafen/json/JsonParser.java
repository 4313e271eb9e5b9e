package com.dorrafen.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stand-in for the card-payment SDK's JSON parser (the SDK is outside code that can't be had):
 * Gson, reading a class or a JsonTypeToken's type.
 */
public class JsonParser {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
