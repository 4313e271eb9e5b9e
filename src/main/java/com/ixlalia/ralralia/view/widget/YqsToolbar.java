/*
 * A title bar that inflates a toolbar layout into itself, reads its look from XML attributes and
 * applies them to the child views. The constructor order matters: initView inflates the layout and
 * finds the children, the styled attributes are copied into fields, then bindView pushes those
 * fields onto the children. By default a back click finishes the hosting Activity. Getters and
 * setters let callers swap listeners or restyle parts after construction.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 通用标题栏
 */

public class YqsToolbar extends RelativeLayout {
    /**
     * The inflated layout, which getRootView returns in place of the top of the view tree.
     */
    private View rootView;
    private RelativeLayout toolBar_back;
    private ImageView toolBar_back_iv;
    private TextView toolBar_back_text;
    private TextView textMoreMenu;
    private TextView toolBar_title;
    private ImageView toolBar_seach;
    private RelativeLayout toolBar_more;
    private LinearLayout toolBar_more_menu;
    private ImageView toolBar_more_indicator;
    private CircleImageView menu_iv_1;
    private CircleImageView menu_iv_2;
    private CircleImageView menu_iv_3;
    /**
     * Attribute values read in the constructor and applied once by bindView, so changing them
     * later does not update the views.
     */
    private int toolbar_color;
    private int toolbar_title_color;
    private String toolbar_title;
    private String back_title;
    private int back_title_color;
    private int backSrc;
    private boolean seachview_visiable;
    private boolean moreindicator_visiable;
    private int moreMenuColor;
    private boolean moreMenuVisible;
    private String textMoreMenuText;
    private boolean textMoreMneuVisiable;
    private int textMoreMenuColor;
    private int searchViewSrc;

    public YqsToolbar(Context context) {
        // A toolbar created in code passes null attrs, so each attribute falls back to its
        // default.
        this(context, null);
    }

    public YqsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // 按 R.styleable.YqsToolbar 中的下标读取属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YqsToolbar);
        // The indices are positions in the R.styleable.YqsToolbar array and must follow its
        // declaration order. The title colour and the back text colour both read index 4, so one
        // attribute sets both, and index 2 is never read.
        toolbar_color = ta.getColor(0, getResources().getColor(R.color.colorPrimary));
        toolbar_title_color = ta.getColor(4, 0xffffffff);
        toolbar_title = ta.getString(1);
        back_title = ta.getString(3);
        back_title_color = ta.getColor(4, 0xffffffff);
        backSrc = ta.getResourceId(5, R.mipmap.yuanbao_back_white);
        seachview_visiable = ta.getBoolean(6, false);
        moreindicator_visiable = ta.getBoolean(7, false);
        moreMenuColor = ta.getColor(8, 0xffffffff);
        // The dot menu is shown unless turned off, while search, the indicator and the text menu
        // stay hidden unless turned on.
        moreMenuVisible = ta.getBoolean(9, true);
        textMoreMneuVisiable = ta.getBoolean(11, false);
        textMoreMenuText = ta.getString(10);
        textMoreMenuColor = ta.getColor(12, 0xff000000);
        searchViewSrc = ta.getResourceId(13, R.mipmap.android_l_seach);
        // Recycled once every value has been copied into a field; the array must not be read after
        // this.
        ta.recycle();
        bindView();
    }

    private void initView() {
        rootView = View.inflate(getContext(), R.layout.toolbar, null);
        addView(rootView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (rootView != null) {
            toolBar_back = (RelativeLayout) rootView.findViewById(R.id.toolBar_back);
            toolBar_back_iv = (ImageView) rootView.findViewById(R.id.toolBar_back_iv);
            toolBar_back_text = (TextView) rootView.findViewById(R.id.toolBar_back_text);
            textMoreMenu = (TextView) rootView.findViewById(R.id.text_more_menu);
            toolBar_title = (TextView) rootView.findViewById(R.id.toolBar_title);
            toolBar_seach = (ImageView) rootView.findViewById(R.id.toolBar_seach);
            toolBar_more = (RelativeLayout) rootView.findViewById(R.id.toolBar_more);
            toolBar_more_menu = (LinearLayout) rootView.findViewById(R.id.toolBar_more_menu);
            toolBar_more_indicator = (ImageView) rootView.findViewById(R.id.toolBar_more_indicator);
            menu_iv_1 = (CircleImageView) rootView.findViewById(R.id.menu_iv_1);
            menu_iv_2 = (CircleImageView) rootView.findViewById(R.id.menu_iv_2);
            menu_iv_3 = (CircleImageView) rootView.findViewById(R.id.menu_iv_3);
        }
    }

    private void bindView() {
        rootView.setBackgroundColor(toolbar_color);
        toolBar_title.setText(toolbar_title);
        toolBar_title.setTextColor(toolbar_title_color);

        // The default back action closes the host only when the context is an Activity; otherwise
        // a click does nothing. setBackViewOnclickListener replaces it.
        toolBar_back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        // An empty or missing back title falls back to "返回".
        toolBar_back_text.setText((TextUtils.isEmpty(back_title) ? "返回" : back_title));
        toolBar_back_text.setTextColor(back_title_color);

        toolBar_back_iv.setImageResource(backSrc);
        toolBar_seach.setVisibility(seachview_visiable ? VISIBLE : GONE);
        toolBar_more_indicator.setVisibility(moreindicator_visiable ? VISIBLE : GONE);
        // The three menu dots are solid colour fills drawn inside circle image views.
        menu_iv_1.setImageDrawable(new ColorDrawable(moreMenuColor));
        menu_iv_2.setImageDrawable(new ColorDrawable(moreMenuColor));
        menu_iv_3.setImageDrawable(new ColorDrawable(moreMenuColor));
        textMoreMenu.setVisibility(textMoreMneuVisiable ? VISIBLE : GONE);
        toolBar_more_menu.setVisibility(moreMenuVisible ? VISIBLE : GONE);
        // Without a configured label, the text menu shows "更多".
        textMoreMenu.setText(TextUtils.isEmpty(textMoreMenuText) ? "更多" : textMoreMenuText);
        textMoreMenu.setTextColor(textMoreMenuColor);
        toolBar_seach.setImageResource(searchViewSrc);
    }

    /**
     * Overrides View.getRootView, so callers get the inflated layout instead of the root of the
     * window's hierarchy.
     */
    @Override
    public View getRootView() {
        return rootView;
    }

    public TextView getTitleView() {
        return toolBar_title;
    }

    public RelativeLayout getBackView() {
        return toolBar_back;
    }

    public ImageView getBackView_iv() {
        return toolBar_back_iv;
    }

    public TextView getBackView_text() {
        return toolBar_back_text;
    }

    public ImageView getSeachView() {
        return toolBar_seach;
    }

    public RelativeLayout getMoreView() {
        return toolBar_more;
    }

    public LinearLayout getMoreView_menu() {
        return toolBar_more_menu;
    }

    public ImageView getMoreView_indicator() {
        return toolBar_more_indicator;
    }

    public TextView getTextMoreMenu(){
        return textMoreMenu;
    }

    /**
     * Recolours all three dots at once, replacing the colour from XML.
     */
    public void setMenuIvColor(int color){
        menu_iv_1.setImageDrawable(new ColorDrawable(color));
        menu_iv_2.setImageDrawable(new ColorDrawable(color));
        menu_iv_3.setImageDrawable(new ColorDrawable(color));
    }

    public void setMoreIndicatorVisiable(boolean visiable){
        toolBar_more_indicator.setVisibility(visiable ? VISIBLE : GONE);
    }

    public void setBackViewOnclickListener(OnClickListener l) {
        toolBar_back.setOnClickListener(l);
    }

    public void setMoreViewOnclickListener(OnClickListener l) {
        toolBar_more.setOnClickListener(l);
    }

    public void setSeachViewOnclickListener(OnClickListener l) {
        toolBar_seach.setOnClickListener(l);
    }

    public void setOnTextMoreMenuClickListener(OnClickListener l){
        textMoreMenu.setOnClickListener(l);
    }
}
