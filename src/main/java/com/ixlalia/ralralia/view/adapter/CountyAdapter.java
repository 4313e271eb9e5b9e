/*
 * Lists areas given as string maps and writes each map's "name" value into the row's tv_province
 * view, using the row layout passed by the caller.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

import java.util.List;
import java.util.Map;

public class CountyAdapter extends CommonAdapter<Map<String, String>> {

    public CountyAdapter(Context context, List<Map<String, String>> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Map<String, String> item) {
        String s = item.get("code");
        String name = item.get("name");
        TextView tv_province = holder.getView(R.id.tv_province);
        tv_province.setText(name);
    }
}
