/*
 * Lists the cities of the location model and writes each city's name into the row's tv_province
 * view, the same view id the county rows use; the caller supplies the row layout.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.LocationModel;

import java.util.List;

public class CityAdapter extends CommonAdapter<LocationModel.Provinces.Citys> {

    public CityAdapter(Context context, List<LocationModel.Provinces.Citys> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, LocationModel.Provinces.Citys item) {
        TextView tv_province = holder.getView(R.id.tv_province);
        tv_province.setText(item.getName());
    }
}
