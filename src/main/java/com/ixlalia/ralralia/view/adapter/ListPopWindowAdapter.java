/*
 * Fills a popup list through CommonAdapter, one icon and one text per ListPopwindowModel. A
 * shorter constructor defaults the row layout to item_listpopwindow.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.ListPopwindowModel;

import java.util.List;

public class ListPopWindowAdapter extends CommonAdapter<ListPopwindowModel> {

    public ListPopWindowAdapter(Context context, List<ListPopwindowModel> mDatas) {
        // Delegates with the default layout, so both constructors reach the same superclass setup.
        this(context, mDatas, R.layout.item_listpopwindow);
    }

    public ListPopWindowAdapter(Context context, List<ListPopwindowModel> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ListPopwindowModel item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_listpop);
        TextView textView = (TextView) holder.getView(R.id.tv_listpop);
        // getResourceId must be a drawable resource id. setImageResource treats 0 as no image.
        imageView.setImageResource(item.getResourceId());

        textView.setText(item.getText());
    }
}
