/*
 * Binds ranking rows showing nickname, number, head image and a rank badge. The rank comes from
 * the item's position in mDatas, not from any field of the item. The first three rows get medal
 * images and every other row gets a text rank.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.RankingListInfo;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingListAdapter extends CommonAdapter<RankingListInfo.UserRanKingLists> {

    public RankingListAdapter(Context context, List<RankingListInfo.UserRanKingLists> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, RankingListInfo.UserRanKingLists item) {
        CircleImageView head_img = (CircleImageView) holder.getView(R.id.item_head_img);
        TextView personName = (TextView) holder.getView(R.id.person_name);
        TextView money_Number = (TextView) holder.getView(R.id.number);
        ImageView ranking_img = (ImageView) holder.getView(R.id.ranking_img);
        TextView rankingText = (TextView) holder.getView(R.id.ranking_text);
        // The rank is found with indexOf, a linear search using equals on each bind; if two items
        // are equal, both get the first one's position.
        final int indexOf = mDatas.indexOf(item);


        personName.setText(item.getNickname());
        money_Number.setText(item.getNumber());
        // Visibilities are set on every bind because CommonAdapter rows may be recycled from
        // another position.
        head_img.setVisibility(View.VISIBLE);
        // Indexes 0, 1 and 2 show the first, second and third medal images and hide the text rank.
        if (indexOf == 0) {
            Logger.d("indexOf1");
            rankingText.setVisibility(View.GONE);
            ranking_img.setVisibility(View.VISIBLE);
            ranking_img.setImageResource(R.mipmap.first);

        } else if (indexOf == 1) {
            Logger.d("indexOf2");
            rankingText.setVisibility(View.GONE);
            ranking_img.setVisibility(View.VISIBLE);
            ranking_img.setImageResource(R.mipmap.seconde);

        } else if (indexOf == 2) {
            Logger.d("indexOf3");
            rankingText.setVisibility(View.GONE);
            ranking_img.setVisibility(View.VISIBLE);
            ranking_img.setImageResource(R.mipmap.third);

        } else {
            ranking_img.setVisibility(View.GONE);
            rankingText.setVisibility(View.VISIBLE);
            // Positions are zero-based, so index 3 is shown as 第4名.
            int number=indexOf + 1;
            rankingText.setText("第" + number + "名");
        }
        Glide.with(mContext).load(RestService.img_url+item.getHeadImg())
                .crossFade()
                .error(R.mipmap.person_icon)
                .into(head_img);

    }
}
