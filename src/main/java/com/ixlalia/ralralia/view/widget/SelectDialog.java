/*
 * Builds a dialog with a title, a tip line and one clickable row per option. The constructor
 * checks that the option texts and listeners match in number and inflates one row per listener
 * into ll_items. initEvent then labels each row and attaches the listener with the same index.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

/**
 * 支付选择dialog
 */
public class SelectDialog extends Dialog {

    /**
     * 整个布局的view
     */
    View rootView;
    LinearLayout llItems;
    TextView tvTitle;
    TextView tvTips;
    /**
     * 构造器（此构造器必须使用）
     *
     * @param context
     * @param titleStr       dialog 标题
     * @param tipStr         dialog 提示语
     * @param itemText       待选中项
     * @param onClickListenr 待选中项对应的点击事件
     */
    public SelectDialog(Context context, String titleStr, String tipStr, String[] itemText, View.OnClickListener... onClickListenr) {
        super(context, R.style.umeng_socialize_popup_dialog);

        rootView = View.inflate(context, R.layout.dialog_pay_select, null);
        llItems = (LinearLayout) rootView.findViewById(R.id.ll_items);

        // A mismatch throws before any text is set, for example two labels with three listeners;
        // two empty arrays pass and give a dialog with no rows.
        if (itemText.length != onClickListenr.length) {
            throw new IllegalArgumentException("标题数量与事件点击的数量不一致！");
        }
        for (int i=0;i<onClickListenr.length;i++){
            RelativeLayout rlItem = (RelativeLayout) View.inflate(context, R.layout.item_for_select_dialog, null);
            llItems.addView(rlItem);
        }

        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
        tvTitle.setText(titleStr);
        tvTips.setText(tipStr);

        setContentView(rootView);
        initEvent(itemText,onClickListenr);
    }



    private void initEvent(String[] itemText, View.OnClickListener... onClickListenr) {
        for (int i=0;i<onClickListenr.length;i++){
            // Index i matches the i-th row only while ll_items holds just the rows added in the
            // constructor, and each row must be a RelativeLayout whose first child is the label
            // TextView.
            RelativeLayout rlTemp = (RelativeLayout) llItems.getChildAt(i);
            TextView textView = (TextView) rlTemp.getChildAt(0);
            textView.setText(itemText[i]);
            rlTemp.setOnClickListener(onClickListenr[i]);
        }
    }
}
