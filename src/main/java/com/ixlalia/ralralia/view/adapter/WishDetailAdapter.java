/*
 * Binds the helper rows of a wish, showing each helper's nickname, help count and avatar.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.model.YqsWishingUser;

import java.util.List;

public class WishDetailAdapter extends CommonAdapter<YqsWishingUser.HelpUserModel> {

    /**
     * Kept for ImageLoader, which is given a Context for each avatar load.
     */
    Context context;

    public WishDetailAdapter(Context context, List<YqsWishingUser.HelpUserModel> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, YqsWishingUser.HelpUserModel item) {
        TextView name = (TextView) holder.getView(R.id.whdt_item_name_tv);
        TextView num = (TextView) holder.getView(R.id.whdt_item_num_tv);
        ImageView img = (ImageView) holder.getView(R.id.whdt_item_img);
        name.setText(item.getNickname());
        num.setText(item.getHelpNumber());
        // The item's avatar path is relative and is prefixed with RestService.img_url before
        // ImageLoader loads it into the row.
        ImageLoader.YImageLoader(context, RestService.img_url + item.getHeadImg(), img);
    }
}
