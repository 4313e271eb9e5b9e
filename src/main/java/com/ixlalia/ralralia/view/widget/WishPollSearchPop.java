/*
 * Shows a full-width search bar popup. The caller sets a click handler for the search button with
 * setOnSeachListener and reads the query inside it with getSeachText. Both methods use views bound
 * in initView, so they work only after it has run.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.requestbody.WishInfo;
import com.ixlalia.ralralia.view.adapter.WishPoolAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 祈愿池搜索
 */

public class WishPollSearchPop extends Yqs_PopWindow {
    private View rootView;
    private WishPoolAdapter wishPoolAdapter;
    private List<WishInfo> blcList = new ArrayList<>();
    private EditText et_seach;
    private TextView tv_seach;

    public WishPollSearchPop(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        rootView = View.inflate(context, R.layout.wishpool_search, null);
        et_seach = (EditText) rootView.findViewById(R.id.et_seach);
        tv_seach= (TextView) rootView.findViewById(R.id.tv_seach);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Replaces any earlier listener on the search button.
     */
    public void setOnSeachListener(View.OnClickListener onClickListener){
        tv_seach.setOnClickListener(onClickListener);
    }

    public String getSeachText(){
        // Leading and trailing whitespace is trimmed, so a field of only spaces returns an empty
        // string.
        return et_seach.getText().toString().trim();
    }




}
