/*
 * An ImageView subclass that adds three public fields, resId, index and hasImg, for callers to set
 * and read; its constructors only pass through to ImageView.
 */
package com.ixlalia.ralralia.game.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BubbleSprite extends ImageView {

    public int resId;

    public long index;
    /**
     * Starts false, and nothing in this class changes it, so callers must set it themselves.
     */
    public boolean hasImg = false;

    public BubbleSprite(Context context) {
        super(context);
    }

    public BubbleSprite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleSprite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
