/*
 * Binds each participant's nickname, count and head image into a CommonAdapter row. The image is
 * loaded by Glide from RestService.img_url plus the head image path.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.BlcInfoModel;

import java.util.List;

public class ParticipantAdapter extends CommonAdapter<BlcInfoModel.BlcUser> {
    public ParticipantAdapter(Context context, List<BlcInfoModel.BlcUser> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BlcInfoModel.BlcUser item) {
        TextView particiapantName = (TextView) holder.getView(R.id.particiapantName);
        TextView particiapantNum = (TextView) holder.getView(R.id.part_num_tv);
        ImageView iv_headImg = (ImageView) holder.getView(R.id.iv_headImg);
        particiapantName.setText(item.getNickname());
        particiapantNum.setText(item.getBlcCount());
        // The URL is built by plain concatenation, and if the load fails the person_icon
        // placeholder is shown.
        Glide.with(mContext).load(RestService.img_url+item.getHeadImg())
                .crossFade()
                .error(R.mipmap.person_icon)
                .into(iv_headImg);
    }
}
