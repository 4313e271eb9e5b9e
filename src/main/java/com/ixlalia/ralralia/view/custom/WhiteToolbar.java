package com.ixlalia.ralralia.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

/**
 * 白色标题栏：the common YqsToolbar (same layout, same attributes, same back / title / more views
 * and listeners) with light colours. Any colour the layout leaves unset gets the white theme: white
 * background, dark title and back text, the back arrow and menu dots tinted dark.
 */
public class WhiteToolbar extends YqsToolbar {

    private static final int DARK = 0xFF333333;

    // Indexes in R.styleable.YqsToolbar, as YqsToolbar reads them.
    private static final int ATTR_TOOLBAR_COLOR = 0;
    private static final int ATTR_TITLE_COLOR = 4;
    private static final int ATTR_BACK_SRC = 5;
    private static final int ATTR_MORE_MENU_COLOR = 8;

    public WhiteToolbar(Context context) {
        this(context, null);
    }

    public WhiteToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyWhiteDefaults(context, attrs);
    }

    public WhiteToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void applyWhiteDefaults(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YqsToolbar);
        try {
            if (!has(ta, ATTR_TOOLBAR_COLOR)) {
                getRootView().setBackgroundColor(Color.WHITE);
            }
            if (!has(ta, ATTR_TITLE_COLOR)) {
                getTitleView().setTextColor(DARK);
                getBackView_text().setTextColor(DARK);
            }
            if (!has(ta, ATTR_BACK_SRC)) {
                // The default back arrow is white; tinted it shows on the white bar.
                getBackView_iv().setColorFilter(DARK, PorterDuff.Mode.SRC_IN);
            }
            if (!has(ta, ATTR_MORE_MENU_COLOR)) {
                setMenuIvColor(DARK);
            }
        } finally {
            ta.recycle();
        }
    }

    private static boolean has(TypedArray ta, int index) {
        return index < ta.length() && ta.hasValue(index);
    }
}
