package com.dorrafen.micropay.activity;

/**
 * Stand-in for the card-payment SDK's session store (the SDK is outside code that can't be had):
 * the key-value data of one payment, kept in SDKApplication's session, which
 * SDKApplication.resetSession() clears. Pages reach it as session, store, sessionStore, dataStore
 * or SessionStore; the activity as ParamStore.
 */
public final class Session {
    public static final Session INSTANCE = new Session();

    private Session() {
    }

    public Object get(String key) {
        return SDKApplication.session().get(key);
    }

    public Object get(String key, Object fallback) {
        return getOrDefault(key, fallback);
    }

    public String get(String key, String fallback) {
        Object value = get(key);
        return value == null ? fallback : value.toString();
    }

    public Object getOrDefault(String key, Object fallback) {
        Object value = get(key);
        return value == null ? fallback : value;
    }

    public int getInt(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : Integer.parseInt(value.toString());
    }

    public int getInt(String key, int fallback) {
        return get(key) == null ? fallback : getInt(key);
    }

    public void put(String key, Object value) {
        SDKApplication.session().put(key, value);
    }

    public void clear() {
        SDKApplication.session().clear();
    }
}
