/*
 * Shows prizes in a RecyclerView, with one row per prize. Each row holds a name, a thumbnail, a
 * remaining count, a price with its currency label and either a buy area or a cannot-shake label.
 * Tapping the buy area opens the buy screen when the user is logged in and otherwise offers a
 * login Snackbar. Tapping the text area always opens the prize detail screen. The Context must be
 * a BaseActivity, since both click handlers cast it to start activities.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.AdvInfoModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.BuyInfosActivity;
import com.ixlalia.ralralia.view.activity.LoginActivity;
import com.ixlalia.ralralia.view.activity.PrizeInfoActivity;

import java.util.List;

public class ShakeMoneyInfoAdapter extends RecyclerView.Adapter<ShakeMoneyInfoAdapter.RecyclerViewHoder> {

    private Context context;
    /**
     * Held by reference, so getItemCount and onBindViewHolder read the caller's current list.
     */
    private List<AdvInfoModel.Prizes> prizesList;

    public ShakeMoneyInfoAdapter(Context context, List<AdvInfoModel.Prizes> prizesLis) {
        this.prizesList = prizesLis;
        this.context = context;
    }

    /**
     * Returns the default type, so every row shares one view type and one layout.
     */
    @Override
    public int getItemViewType(int positon) {
        return super.getItemViewType(positon);
    }

    @Override
    public ShakeMoneyInfoAdapter.RecyclerViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // RecyclerView.
        View prizeItemView = View.inflate(context, R.layout.item_shakemoneyinfo, null);
        ShakeMoneyInfoAdapter.RecyclerViewHoder holder = new ShakeMoneyInfoAdapter.RecyclerViewHoder(prizeItemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShakeMoneyInfoAdapter.RecyclerViewHoder holder, int position) {
        // Final so the click lambdas below can capture the prize bound at this position.
        final AdvInfoModel.Prizes prizes = prizesList.get(position);
        holder.tv_name.setText(prizes.getPrizeName());
        Glide.with(context).load(RestService.img_url + prizes.getPrizeThumbImg()).into(holder.item_img);
        holder.item_canshake.setText("可摇奖" + prizes.getPrizeNumberLast() + "个");
        // The buy area shows only when isShow is exactly Y and stock is above zero; any other
        // case, including a null flag, which TextUtils.equals treats as not equal, shows the
        // cannot label instead.
        if (TextUtils.equals(prizes.getIsShow(), "Y")) {
            if (prizes.getPrizeStock() > 0) {
                holder.item_prize_lay.setVisibility(View.VISIBLE);
                holder.item_cannot.setVisibility(View.GONE);
            } else {
                holder.item_cannot.setVisibility(View.VISIBLE);
                holder.item_prize_lay.setVisibility(View.GONE);
            }
        } else {
            holder.item_cannot.setVisibility(View.VISIBLE);
            holder.item_prize_lay.setVisibility(View.GONE);
        }

        // Login is checked at click time, not at bind time, so a login made after binding is
        // honored.
        holder.item_prize_lay.setOnClickListener(view -> {

            if (YqsApplication.getInstance().isLogin()) {
                Intent intent = new Intent(context, BuyInfosActivity.class);
                intent.putExtra("prizeId", prizes.getPrizeId());
                intent.putExtra("infoType", "1");
                ((BaseActivity) context).startActivityAnim(intent);
            } else {
                // The Snackbar action opens LoginActivity through the same animated start.
                Snackbar.make(view, "请您先登录哟", Snackbar.LENGTH_LONG).setAction("登录", v -> ((BaseActivity) context).startActivityAnim(new Intent(context, LoginActivity.class))).show();
            }

        });
        // The detail screen opens without a login check; its id extra key is PRIZE_ID, while the
        // buy screen reads prizeId.
        holder.item_text_layout.setOnClickListener(view -> {

            Intent intent = new Intent(context, PrizeInfoActivity.class);
            intent.putExtra("PRIZE_ID", prizes.getPrizeId());
            intent.putExtra("infoType", "1");
            ((BaseActivity) context).startActivityAnim(intent);

        });

        String exchangeCurrency = prizes.getExchangeCurrency();
        // SHAKE_B and YB amounts are shown as given; any other type is treated as fen and divided
        // by 100, so 1250 is shown as 12.5.
        if (prizes.getExchangeCurrencyType().equals("SHAKE_B")) {
            holder.item_payType.setText("¥ 摇币");
        } else if (prizes.getExchangeCurrencyType().equals("YB")) {
            holder.item_payType.setText("¥ 元宝");
        } else {
            holder.item_payType.setText("¥ 人民币");
            //分转元
            exchangeCurrency = String.valueOf(Long.parseLong(exchangeCurrency) / 100.00);
        }
        holder.item_coinNumber.setText(exchangeCurrency);

    }

    @Override
    public int getItemCount() {
        return prizesList.size();
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only sets values.
     */
    public static class RecyclerViewHoder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView item_img;
        TextView item_canshake;
        TextView item_payType;
        RelativeLayout item_prize_lay;
        TextView item_cannot;
        TextView item_coinNumber;
        RelativeLayout item_text_layout;

        public RecyclerViewHoder(View itemView) {
            super(itemView);
            tv_name = (TextView) ButterKnife.findById(itemView, R.id.item_name);
            item_img = (ImageView) ButterKnife.findById(itemView, R.id.item_img);
            item_canshake = (TextView) ButterKnife.findById(itemView, R.id.item_canshake);
            item_payType = (TextView) ButterKnife.findById(itemView, R.id.item_payType);
            item_prize_lay = (RelativeLayout) ButterKnife.findById(itemView, R.id.item_prize_lay);
            item_cannot = (TextView) ButterKnife.findById(itemView, R.id.item_cannot);
            item_coinNumber = (TextView) ButterKnife.findById(itemView, R.id.item_coinNumber);
            item_text_layout = (RelativeLayout) ButterKnife.findById(itemView, R.id.item_text_layout);
        }
    }

}
