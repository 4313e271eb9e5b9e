/*
 * Lists data types by name and colors red the one whose name equals the search popup text stored
 * through PreferencesUtils.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.PreferencesUtils;
import com.ixlalia.ralralia.model.YqsDataTypeModel;

import java.util.List;

public class DataTypeAdapter extends CommonAdapter<YqsDataTypeModel>{

    public DataTypeAdapter(Context context, List<YqsDataTypeModel> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, YqsDataTypeModel item) {
        TextView bt_dataType = holder.getView(R.id.bt_dataType);
        bt_dataType.setText(item.getTypeName());

        // TextUtils.equals compares by content and treats two nulls as equal, so a null type name
        // matches only a null stored text.
        if (TextUtils.equals(item.getTypeName(), PreferencesUtils.newInstance(mContext).getSeachPopItemText())){
            bt_dataType.setTextColor(Color.RED);
        }
    }
}
