/*
 * Centered scratch-card popup. initView inflates pop_guagua and finds the award card and notice
 * text; the setters return the popup so calls can be chained before show.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class GuaGuaPop extends BasePopupWindow {

    View rootView;
    GuaGuaKa guaguakaView;
    TextView tv_awardcode, tv_notice;

    public GuaGuaPop(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.pop_guagua, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_awardcode = ButterKnife.findById(rootView, R.id.tv_awardcode);
        tv_notice = ButterKnife.findById(rootView, R.id.tv_notice);
        // The cast means the guaguakaView id must be a GuaGuaKa in the layout.
        guaguakaView = (GuaGuaKa) ButterKnife.findById(rootView, R.id.guaguakaView);
    }

    /**
     * Centers the popup in the window that holds the given view.
     */
    public void show(View dismmisView) {
        showAtLocation(dismmisView, Gravity.CENTER, 0, 0);
    }


    public GuaGuaPop setAwardCode(String award) {
        // An empty or null award leaves the card's current text unchanged.
        if (null != guaguakaView && !TextUtils.isEmpty(award)) {
            guaguakaView.setText(award);
        }
        return this;
    }

    public GuaGuaPop setNotice(CharSequence msg) {
        if (null != tv_notice) {
            tv_notice.setText(msg);
        }
        return this;
    }

    public GuaGuaPop setOnSlideListener(GuaGuaKa.OnSlideListener onSlideListener) {
        // No null check here, so this depends on initView having found the card in the
        // constructor.
        guaguakaView.setOnSildeListener(onSlideListener);
        return this;
    }
}
