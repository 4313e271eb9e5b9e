/*
 * Static helpers that load an image URL into an ImageView through Glide, caching all versions on
 * disk and showing a drawable on error. The variants differ in the error or placeholder drawable,
 * in an optional rounded-corner or circular transform, and in how the URL is built.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.view.activity.BaseActivity;

public class ImageLoader {
    public ImageLoader() {
    }

    public static void loader(Context context, String imgUrl, ImageView imageView, int img) {
        // A null context returns without loading, leaving the ImageView unchanged.
        if (context == null) return;
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(img)
                .into(imageView);
    }

    public static void loader(Context context, String imgUrl, ImageView imageView) {
        if (context == null) return;
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.loading_hard_1)
                .into(imageView);
    }

    /**
     * radian is handed to GlideRoundTransform as its corner setting; the same drawable serves as
     * placeholder and error image.
     */
    public static void ImageLoader(Context context, String imgUrl, ImageView imageView, int radian) {
        Glide.with(context)
                .load(imgUrl)
                .crossFade()
                .placeholder(R.mipmap.loading_hard_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//依缓存
                .transform(new GlideRoundTransform(context, radian))//圆角
                .error(R.mipmap.loading_hard_1)
                .into(imageView);
    }

    public static void YImageLoader(Context context, String imgUrl, ImageView imageView) {
        // The context must be a BaseActivity because it is cast, and loading is skipped once that
        // activity is finishing.
        BaseActivity activity = (BaseActivity) context;
        if (!activity.isFinishing()) {
            Glide.with(context)
                    .load(imgUrl)
                    .crossFade()
                    .placeholder(R.mipmap.person_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//依缓存
                    .transform(new GlideCircleTransform(context))
                    .error(R.mipmap.person_icon)
                    .into(imageView);
        }
    }

    public static RequestManager loadHeadImg(Context context, String img, ImageView imageView) {
        RequestManager requestManager = Glide.with(context);
        // img is a path appended to RestService.img_url; no disk cache strategy is set, so Glide's
        // default applies, and the RequestManager used is returned to the caller.
        requestManager.load(RestService.img_url + img)
                .crossFade()
                .placeholder(R.mipmap.person_icon)
                .error(R.mipmap.person_icon)
                .into(imageView);
        return requestManager;
    }
}
