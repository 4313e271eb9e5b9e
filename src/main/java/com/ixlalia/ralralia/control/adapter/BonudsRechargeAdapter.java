package com.ixlalia.ralralia.control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.model.YqsCurrencyConfig;

import java.util.List;

/**
 * 充值套餐列表（摇币 / 元宝）：每行左边是充值数量和币种，右边是价格，如 "300000摇币"  "￥30元"。
 * 列表由充值页持有并原地刷新，刷新后调用 notifyDataSetChanged()。
 */
public class BonudsRechargeAdapter extends BaseAdapter {

    private Context context;
    private List<YqsCurrencyConfig> configList;

    public BonudsRechargeAdapter(Context context, List<YqsCurrencyConfig> configList) {
        this.context = context;
        this.configList = configList;
    }

    @Override
    public int getCount() {
        return configList == null ? 0 : configList.size();
    }

    @Override
    public YqsCurrencyConfig getItem(int position) {
        return configList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = createRow(holder);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        YqsCurrencyConfig config = getItem(position);
        holder.number.setText(config.getCurrencyNumber() + currencyName(config.getCurrencyType()));
        holder.price.setText("￥" + config.getPrice() + "元");
        return convertView;
    }

    /**
     * 币种名称：SHAKE_B 摇币，YB 元宝，其他不显示
     */
    private String currencyName(String currencyType) {
        if ("SHAKE_B".equals(currencyType)) {
            return "摇币";
        } else if ("YB".equals(currencyType)) {
            return "元宝";
        }
        return "";
    }

    private View createRow(Holder holder) {
        int padding = dp(15);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        holder.number = new TextView(context);
        holder.number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        holder.number.setTextColor(Color.parseColor("#333333"));
        row.addView(holder.number, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        holder.price = new TextView(context);
        holder.price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        holder.price.setTextColor(Color.parseColor("#E14038"));
        row.addView(holder.price, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static class Holder {
        TextView number;
        TextView price;
    }
}
