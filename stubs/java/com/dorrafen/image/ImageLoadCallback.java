package com.dorrafen.image;

/**
 * Stand-in for the card-payment SDK's picture callback (the SDK is outside code that can't be
 * had): gets the bytes of a loaded picture on the main thread.
 */
public interface ImageLoadCallback {
    void onImageLoaded(ImageRequest request, Object result);
}
