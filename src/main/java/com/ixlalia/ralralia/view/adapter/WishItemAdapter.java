/*
 * Binds wish cards with owner, title, price, story and a Glide-loaded wish image. When the adapter
 * is built with fromTo 1, it adds a status-dependent section for wishes under review, approved or
 * rejected. Approved wishes show a help-count progress bar. The other states show the raising
 * period, an audit label and a reason area.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.requestbody.WishInfo;
import com.ixlalia.ralralia.view.widget.IndicatorProgressbar;

import java.util.List;

public class WishItemAdapter extends CommonAdapter<WishInfo> {

    /**
     * Set only by the four-argument constructor. The three-argument one leaves it 0, which skips
     * the whole status section.
     */
    private int fromeTo;

    public WishItemAdapter(Context context, List<WishInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * The list is a raw type, so its elements are only treated as WishInfo when convert receives
     * them.
     */
    public WishItemAdapter(Context context, List mDatas, int itemLayoutId, int fromTo) {
        super(context, mDatas, itemLayoutId);
        fromeTo = fromTo;
    }

    @Override
    public void convert(ViewHolder holder, WishInfo item) {
        TextView nickname = (TextView) holder.getConvertView().findViewById(R.id.personName);
        TextView wishName = (TextView) holder.getConvertView().findViewById(R.id.nickName);
        TextView helpNumber = (TextView) holder.getConvertView().findViewById(R.id.showHelpNumber);
        TextView numberPeople = (TextView) holder.getConvertView().findViewById(R.id.showAllNumber);
        TextView wishMoney = (TextView) holder.getConvertView().findViewById(R.id.wish_money);
        TextView aging = (TextView) holder.getConvertView().findViewById(R.id.aging);
        TextView story = (TextView) holder.getConvertView().findViewById(R.id.storyDetail);
        ImageView jackpot_iv = (ImageView) holder.getConvertView().findViewById(R.id.jackpot_iv);
        TextView rejectReason = (TextView) holder.getConvertView().findViewById(R.id.failureReason);
        TextView overdueDay = (TextView) holder.getConvertView().findViewById(R.id.overdue_day);//过期
        TextView overdue = (TextView) holder.getConvertView().findViewById(R.id.overdue);
        RelativeLayout countdown = (RelativeLayout) holder.getConvertView().findViewById(R.id.countdown);
        IndicatorProgressbar progressbar = (IndicatorProgressbar) holder.getConvertView().findViewById(R.id.progress);
        TextView aisesuccess = (TextView) holder.getConvertView().findViewById(R.id.aisesuccess);//筹集成功
        TextView successTime = (TextView) holder.getConvertView().findViewById(R.id.help_time);
        TextView detail = (TextView) holder.getConvertView().findViewById(R.id.detail);//详情
        TextView auditState = (TextView) holder.getConvertView().findViewById(R.id.auditState);//审核状态
        String status = item.getStatus();//愿望状态
        int numberPerson = item.getNumberPeople();
        // When fromeTo is 1, status must be non-null, since each check calls equals on it.
        if (fromeTo == 1) {
            successTime.setVisibility(View.VISIBLE);
            successTime.setText(item.getPassTime());
            // Under review: the reason area is shown with grey colours and the raising period is
            // shown instead of the countdown.
            if (status.equals("ING")) {
                countdown.setVisibility(View.GONE);
                rejectReason.setVisibility(View.VISIBLE);
                rejectReason.setTextColor(0xff666666);
                rejectReason.setBackgroundColor(0xfff0f0f1);
                aging.setVisibility(View.VISIBLE);
                aging.setText(item.getRaiseMonth());
                auditState.setVisibility(View.VISIBLE);
                auditState.setText("审核中！");
                auditState.setTextColor(0xff969696);
                numberPeople.setText("需求次数：" + numberPerson);
            } else if (status.equals("PASS")) {
                countdown.setVisibility(View.VISIBLE);
                auditState.setVisibility(View.GONE);
                rejectReason.setVisibility(View.GONE);
                int alreadyNumber = item.getAlreadyHelpNumber(); //已经帮助人数
                helpNumber.setText(alreadyNumber + "/");
                helpNumber.setVisibility(View.VISIBLE);
                numberPeople.setText(numberPerson + "");
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setMax(numberPerson);
                progressbar.setProgress(alreadyNumber);
            } else {
                countdown.setVisibility(View.GONE);
                aging.setVisibility(View.VISIBLE);
                aging.setText(item.getRaiseMonth());
                progressbar.setVisibility(View.GONE);
                rejectReason.setBackgroundColor(0xfff0f0f1);
                numberPeople.setText("需求次数：" + numberPerson);
                auditState.setVisibility(View.VISIBLE);
                auditState.setText("审核失败！");
                rejectReason.setVisibility(View.VISIBLE);
                rejectReason.setText(item.getRejectReason());
            }
        }
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Runs for every row, whatever fromeTo is. numberPeople ends up with the bare target
        // count, replacing the text set in the status branches.
        String url = item.getWishingImg();
        nickname.setText(item.getNickname());
        wishName.setText(item.getWishingTitle());
        numberPeople.setText(item.getNumberPeople() + "");
        wishMoney.setText(item.getWishingPrice());
        story.setText(item.getStory());
        // An empty or null URL skips the load and clears jackpot_iv. Otherwise the path
        // is appended to RestService.img_url.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(RestService.img_url + item.getWishingImg()).crossFade().into(jackpot_iv);
        } else {
            Glide.clear(jackpot_iv);
            jackpot_iv.setImageDrawable(null);
        }
    }

}
