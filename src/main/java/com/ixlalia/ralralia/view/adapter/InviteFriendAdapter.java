/*
 * Feeds a RecyclerView with the users ranked on the invite-friends list. Each row shows the
 * nickname, an invite count with a "人" suffix and a round avatar loaded by Glide, plus a rank
 * badge. The first three places use their own level drawables with no text, and later places share
 * one drawable that shows the rank number.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.GlideCircleTransform;
import com.ixlalia.ralralia.model.InvitationiAPIModel;

import java.util.List;

/**
 * 邀请好友等级列表适配器
 */

public class InviteFriendAdapter extends RecyclerView.Adapter<InviteFriendAdapter.RecyclerViewHoder> {
    private List<InvitationiAPIModel.ApiYqsRanKingUserModel> list;
    private Context context;
    /**
     * Index 0 to 2 are the badges for the first three places. Index 3 is shared by every lower
     * place.
     */
    private int[] drawables = {R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.level_other};

    public InviteFriendAdapter(Context context, List<InvitationiAPIModel.ApiYqsRanKingUserModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent. The ViewHolder constructor looks up all four child views once.
        View view = View.inflate(context, R.layout.activity_invitefriend_item, null);
        RecyclerViewHoder recyclerViewHoder = new RecyclerViewHoder(view);
        return recyclerViewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHoder holder, int position) {
        // Assumes 0 <= position < list.size().
        InvitationiAPIModel.ApiYqsRanKingUserModel Model = list.get(position);
        holder.name.setText(Model.getNickname());
        holder.num.setText(Model.getNumber() + "人");

        // The avatar URL is RestService.img_url plus the user's head image path.
        // GlideCircleTransform is applied, and person_icon shows while loading and on error.
        Glide.with(context).load(RestService.img_url + Model.getHeadImg()).placeholder(R.mipmap.person_icon).transform(new GlideCircleTransform(context))
                .error(R.mipmap.person_icon).into(holder.head_img);

        // The rank is taken from the model's first index in the list, not from position. Index 0
        // to 2 pick drawables[0..2] and clear the text. Any later index uses drawables[3] and
        // shows index + 1, so index 3 shows "4".
        int i = list.indexOf(Model);
        if (i <= 2) {
            holder.levet_tv.setBackgroundResource(drawables[i]);
            // The text is cleared because a recycled holder may still show a number from a lower
            // rank.
            holder.levet_tv.setText("");
        } else {
            i += 1;
            holder.levet_tv.setBackgroundResource(drawables[3]);
            holder.levet_tv.setText(String.valueOf(i));
        }

    }

    @Override
    public int getItemCount() {
        // Unlike getItemView's null check in GetWishAdapter, this needs a non-null list.
        return list.size();
    }


    /**
     * Holds the badge, name, count and avatar views found in the inflated row.
     */
    public static class RecyclerViewHoder extends RecyclerView.ViewHolder {
        TextView levet_tv;
        TextView name;
        TextView num;
        ImageView head_img;

        public RecyclerViewHoder(View itemView) {
            super(itemView);
            levet_tv = ButterKnife.findById(itemView, R.id.infd_i_level_tv);
            name = ButterKnife.findById(itemView, R.id.infd_name_tv);
            num = ButterKnife.findById(itemView, R.id.infd_num_tv);
            head_img = ButterKnife.findById(itemView, R.id.infd_head_iv);
        }
    }

}
