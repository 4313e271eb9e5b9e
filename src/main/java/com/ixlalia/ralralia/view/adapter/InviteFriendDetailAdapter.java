/*
 * Binds prize-list entries through CommonAdapter's convert hook. Each row shows the entry's add
 * time, the user's nickname and a round avatar loaded with Glide, falling back to person_icon.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.GlideCircleTransform;
import com.ixlalia.ralralia.model.APIPrizeListModel;

import java.util.List;

public class InviteFriendDetailAdapter extends CommonAdapter<APIPrizeListModel.ContentBean> {
    /**
     * The row layout is passed in by the caller rather than fixed here.
     */
    public InviteFriendDetailAdapter(Context context, List<APIPrizeListModel.ContentBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, APIPrizeListModel.ContentBean item) {

        ImageView head_img = (ImageView) holder.getView(R.id.item_head_img);
        TextView personName = (TextView) holder.getView(R.id.person_name);
        TextView time = (TextView) holder.getView(R.id.ranking_text);

        time.setText(item.getRowAddTime());
        personName.setText(item.getNickname());
        // Forces the avatar visible on every bind, whatever state a reused row had.
        head_img.setVisibility(View.VISIBLE);
        // Loads RestService.img_url plus the head image path with a cross-fade. person_icon is the
        // placeholder and error image, and the result is cropped by GlideCircleTransform.
        Glide.with(mContext).load(RestService.img_url + item.getHeadImg()).crossFade()
                .placeholder(R.mipmap.person_icon)
                .error(R.mipmap.person_icon)
                .transform(new GlideCircleTransform(mContext))
                .into(head_img);

    }
}
