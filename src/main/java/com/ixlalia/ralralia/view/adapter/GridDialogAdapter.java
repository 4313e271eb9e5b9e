package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

/**
 * 博奖码弹窗（GridDialog）里的网格：每格显示一个博奖码。
 * 行布局（item_griddialog）的根视图就是显示码的 TextView。
 */
public class GridDialogAdapter extends CommonAdapter<String> {

    public GridDialogAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        TextView code = (TextView) holder.getConvertView();
        code.setText(item);
    }
}
