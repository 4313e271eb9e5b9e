/*
 * Binds each province's name into the tv_province text view of a CommonAdapter row.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.LocationModel;

import java.util.List;

public class ProvinceAdapter extends CommonAdapter<LocationModel.Provinces> {

    public ProvinceAdapter(Context context, List<LocationModel.Provinces> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, LocationModel.Provinces item) {
        TextView tv_province = (TextView) holder.getView(R.id.tv_province);
        tv_province.setText(item.getName());
    }
}
