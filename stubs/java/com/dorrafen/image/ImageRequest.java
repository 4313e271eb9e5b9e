package com.dorrafen.image;

/**
 * Stand-in for the card-payment SDK's picture request (the SDK is outside code that can't be had).
 */
public class ImageRequest {
    private final String url;

    public ImageRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
