/*
 * Shows one rounded image loaded from the server. The context-only constructor inflates
 * only_image_circle and binds circleImage, and setImage loads a relative image path into that view
 * through Glide.
 */
package com.ixlalia.ralralia.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.GlideRoundTransform;

/**
 * @describe
 */

public class ImageViewPager extends RelativeLayout {

    ImageView circleImageView;

    /**
     * Only this constructor inflates the layout and binds circleImageView, which setImage draws
     * into.
     */
    public ImageViewPager(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.only_image_circle, this);
        circleImageView=(ImageView)findViewById(R.id.circleImage);
    }

    public ImageViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ImageViewPager(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    /****************API******************/
    public void setImage(String imgUrl){
        // When there is no context, no load is started.
        if ( getContext()!=null) {
            // The full URL is RestService.img_url followed by imgUrl. DiskCacheStrategy.ALL keeps
            // both the source and the transformed result on disk, and loading_hard_1 is shown both
            // while loading and on failure.
            Glide.with(getContext()).load(RestService.img_url + imgUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.loading_hard_1)
                    .transform(new GlideRoundTransform(getContext(), 500))  //图片显示的样式
                    .error(R.mipmap.loading_hard_1)  //失败处理
                    .into(circleImageView);
        }
    }
}
