/*
 * Registers a data-binding adapter for the imgUrl attribute: Glide loads RestService.img_url
 * joined with the bound path into the ImageView with a cross-fade.
 */
package com.ixlalia.ralralia.control.util.databinding;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.control.network.RestService;

public class ImageViewBindingUtil {
    @BindingAdapter("imgUrl")
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(RestService.img_url + url)
                .crossFade()
                .into(imageView);
    }
}
