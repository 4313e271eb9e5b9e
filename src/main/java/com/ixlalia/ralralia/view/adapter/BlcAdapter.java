/*
 * Binds drawn lottery entries into list rows with a prize image, a "[已开奖]" title and the draw
 * time. Two click targets open different screens: the look button opens OpenedAwardsRoomActivity,
 * and the image opens PrizeInfoActivity. Both pass the entry's blc id.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.UserBlcMainModel;
import com.ixlalia.ralralia.view.activity.OpenedAwardsRoomActivity;
import com.ixlalia.ralralia.view.activity.PrizeInfoActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BlcAdapter extends CommonAdapter<UserBlcMainModel>{

    public BlcAdapter(Context context, List<UserBlcMainModel> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, UserBlcMainModel item) {
        RoundedImageView adv_img = holder.getView(R.id.adv_img);//奖品图片
        TextView name = holder.getView(R.id.name);//已开奖
        TextView opentime = holder.getView(R.id.pay_time_tv);//开奖时间
        Button look = holder.getView(R.id.look);//查看按钮
        opentime.setText("开奖时间："+item.getOpenTime());
        name.setText("[已开奖]"+item.getBlcName());
        // The image URL is the fixed img_url prefix plus the item's thumbnail path.
        Glide.with(mContext).load(RestService.img_url+item.getPrizeThumbImg()).crossFade().into(adv_img);
        look.setOnClickListener(v->{
            Intent intent=new Intent(mContext, OpenedAwardsRoomActivity.class);
            // The extra key "blcid" must match what OpenedAwardsRoomActivity reads. Its casing
            // differs from the "blcId" key used for unopened entries.
            intent.putExtra("blcid",item.getBlcId());
            mContext.startActivity(intent);
        });
        adv_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PrizeInfoActivity.class);
                // The blc id is sent under the "PRIZE_ID" key, so PrizeInfoActivity receives the
                // entry id in that slot.
                intent.putExtra("PRIZE_ID",item.getBlcId());
                mContext.startActivity(intent);
            }
        });
    }
}
