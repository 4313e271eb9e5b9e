package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 水平进度条：a determinate horizontal ProgressBar (setMax / setProgress) with a rounded grey
 * track and a yellow bar. A layout that sets android:progressDrawable keeps its own drawable.
 */
public class LinearProgress extends android.widget.ProgressBar {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public LinearProgress(Context context) {
        this(context, null);
    }

    public LinearProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearProgress(Context context, AttributeSet attrs, int defStyle) {
        // Without a given style it takes the platform's horizontal progress bar style.
        super(context, attrs, defStyle == 0 ? android.R.attr.progressBarStyleHorizontal : defStyle);
        setIndeterminate(false);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "progressDrawable") == null) {
            setProgressDrawable(buildDrawable());
        }
    }

    private Drawable buildDrawable() {
        float radius = 5 * getResources().getDisplayMetrics().density;

        GradientDrawable track = new GradientDrawable();
        track.setCornerRadius(radius);
        track.setColor(0xFFE5E5E5);

        GradientDrawable bar = new GradientDrawable();
        bar.setCornerRadius(radius);
        bar.setColor(0xFFF5CE1B);
        ClipDrawable progress = new ClipDrawable(bar, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        return layers;
    }
}
