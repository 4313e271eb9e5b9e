package com.dorrafen.www.frameworks.libs.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payment SDK's in-memory cache (the SDK is outside code that can't be had).
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, Object> values = new HashMap<String, Object>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
