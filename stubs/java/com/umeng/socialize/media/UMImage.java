package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the UMeng share SDK's image (the SDK is not served here): holds the image that a
 * share carries, given as a URL, a bitmap or a resource id,
 * with the title and link it carries.
 */
public class UMImage {
    private final String url;
    private final Bitmap bitmap;
    private final int resourceId;
    private String targetUrl;
    private String title;

    public UMImage(Context context, String url) {
        this(url, null, 0);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(null, bitmap, 0);
    }

    public UMImage(Context context, int resourceId) {
        this(null, null, resourceId);
    }

    private UMImage(String url, Bitmap bitmap, int resourceId) {
        this.url = url;
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The link the shared image opens. */
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
