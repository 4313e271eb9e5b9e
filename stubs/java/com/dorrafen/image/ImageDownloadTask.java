package com.dorrafen.image;

import android.app.Activity;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the card-payment SDK's picture download (the SDK is outside code that can't be
 * had): run, it fetches the URL on a worker thread and hands the bytes to the callback on the main
 * thread; a failed fetch hands nothing.
 */
public class ImageDownloadTask extends ImageRequest implements Runnable {
    public final ImageView imageView;
    private final ImageLoadCallback callback;
    private final Activity activity;

    public ImageDownloadTask(ImageLoadCallback callback, Activity activity, String url, ImageView imageView) {
        super(url);
        this.callback = callback;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(getUrl()).openStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    final byte[] data = bytes.toByteArray();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onImageLoaded(ImageDownloadTask.this, data);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
