/*
 * Fills one wish row per item by overriding CommonAdapter's convert hook. It sets the title,
 * price, people count, month and the remaining and total receive counts. It loads the item's image
 * with Glide from RestService.img_url plus the item's image path.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.GetDesireInfo;

import java.util.List;

public class OfficeWishAdapter extends CommonAdapter<GetDesireInfo.Comtent> {

    /**
     * Kept so convert can hand a Context to Glide.with.
     */
    private Context baseContext;

    public OfficeWishAdapter(Context context, List<GetDesireInfo.Comtent> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.baseContext = context;
    }

    @Override
    public void convert(ViewHolder holder, GetDesireInfo.Comtent item) {
        // Views are looked up through getConvertView().findViewById on every bind instead of being
        // cached.
        TextView prizeName = (TextView) holder.getConvertView().findViewById(R.id.prizeName);
        TextView prizePrice = (TextView) holder.getConvertView().findViewById(R.id.prizePrice);
        TextView needNumber = (TextView) holder.getConvertView().findViewById(R.id.needNumber);
        TextView effectiveTime = (TextView) holder.getConvertView().findViewById(R.id.effectiveTime);
        TextView leave_number = (TextView) holder.getConvertView().findViewById(R.id.leave_number);
        TextView all_number = (TextView) holder.getConvertView().findViewById(R.id.all_number);
        TextView receive = (TextView) holder.getConvertView().findViewById(R.id.receive);
        ImageView jackpot_iv = (ImageView) holder.getConvertView().findViewById(R.id.jackpot_iv);
        prizeName.setText(item.getWishingTitle());
        prizePrice.setText(item.getWishingPrice());
        needNumber.setText(item.getNumberPeople());
        effectiveTime.setText(item.getRaiseMonth());
        leave_number.setText(item.getReceiveNumberLast());
        all_number.setText(item.getReceiveNumber());
        // A load starts only when the image path is non-empty; otherwise no request is made and
        // the ImageView keeps whatever drawable it already holds.
        if (!TextUtils.isEmpty(item.getWishingImg())) {
            Glide.with(baseContext).load(RestService.img_url + item.getWishingImg()).crossFade().into(jackpot_iv);
        }
        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });


    }


}
