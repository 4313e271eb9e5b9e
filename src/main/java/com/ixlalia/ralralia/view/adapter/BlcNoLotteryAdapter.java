/*
 * Binds undrawn lottery entries into list rows with a prize image, a "[未开奖]" title and the draw
 * time. Its look control opens UnOpenAwardsRoomActivity for that entry, and unlike drawn rows the
 * image has no click action.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.UserBlcMainModel;
import com.ixlalia.ralralia.view.activity.UnOpenAwardsRoomActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BlcNoLotteryAdapter extends CommonAdapter<UserBlcMainModel>{

    public BlcNoLotteryAdapter(Context context, List<UserBlcMainModel> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, UserBlcMainModel item) {
        RoundedImageView adv_img = holder.getView(R.id.adv_img);//奖品图片
        TextView name = holder.getView(R.id.name);//未开奖
        TextView opentine = holder.getView(R.id.pay_time_tv);//开奖时间
        // This row uses a TextView as its look control, so the layout's look view need not be a
        // Button.
        TextView look = holder.getView(R.id.look);//查看按钮
        opentine.setText("开奖时间："+item.getOpenTime());
        name.setText("[未开奖]"+item.getBlcName());
        Glide.with(mContext).load(RestService.img_url+item.getPrizeThumbImg()).crossFade().into(adv_img);
        look.setOnClickListener(v->{
            Intent intent=new Intent(mContext, UnOpenAwardsRoomActivity.class);
            // The key "blcId" must match exactly what UnOpenAwardsRoomActivity reads, since extra
            // keys are case-sensitive.
            intent.putExtra("blcId",item.getBlcId());
            mContext.startActivity(intent);
        });
    }
}
