package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Locale;

/**
 * 开奖倒计时翻页数字的适配器：第 i 页显示数字 i（两位，如 "05"）。
 * 页数为 max + 1（0 到 max 都有一页），因为倒计时会先 flipTo(max)（如秒数 60、小时 24、
 * 天数的起始值），再往下翻。
 */
public class FlipTimeAdapter extends BaseAdapter {

    private Context context;
    private int max;

    public FlipTimeAdapter(Context context, int max) {
        this.context = context;
        this.max = Math.max(max, 0);
    }

    @Override
    public int getCount() {
        return max + 1;
    }

    @Override
    public Integer getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView number;
        if (convertView instanceof TextView) {
            number = (TextView) convertView;
        } else {
            number = new TextView(context);
            number.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            number.setGravity(Gravity.CENTER);
            number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            number.setTypeface(Typeface.DEFAULT_BOLD);
            number.setTextColor(Color.WHITE);
            number.setBackgroundColor(Color.parseColor("#333333"));
        }
        number.setText(String.format(Locale.US, "%02d", getItem(position)));
        return number;
    }
}
