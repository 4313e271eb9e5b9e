/*
 * Binds a list of wish entries to ListView rows. getView inflates item_get_wish only when no
 * recycled view is passed in, keeps its child views in a Holder stored as the view tag, then fills
 * in the title, price, raise period, people counts and a per-help cost, and loads the image with
 * Glide. Money values are treated as hundredths and divided by 100.0 before display.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.GlideRoundTransform;
import com.ixlalia.ralralia.model.GetDesireInfo;
import com.ixlalia.ralralia.view.activity.BaseActivity;

import java.util.List;

/**
 * 心愿 大类目  列表适配器
 */
public class GetWishAdapter extends BaseAdapter {

    /**
     * Held by reference and may be null. getCount then reports 0 and getView skips binding.
     */
    private List<GetDesireInfo.Comtent> list;
    /**
     * context and baseActivity hold the same object. The constructor casts it, so any Context that
     * is not a BaseActivity throws ClassCastException.
     */
    private BaseActivity context;
    private LayoutInflater inflater;
    private BaseActivity baseActivity;
    /**
     * Scratch values that each getView call overwrites. They keep no state between rows.
     */
    private Double prize;
    private int number;

    /**
     * Stores the list as given and builds the inflater from the same context.
     */
    public GetWishAdapter(Context context, List<GetDesireInfo.Comtent> list) {
        this.context = (BaseActivity) context;
        this.list = list;
        baseActivity = (BaseActivity) context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes 0 <= position < getCount(). A null list throws here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is only the position, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means a brand-new row. Otherwise the Holder cached in the tag is
        // reused, which saves repeated findViewById lookups.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_get_wish, null);
            holder.jackpot_iv = (ImageView) convertView.findViewById(R.id.jackpot_iv);
            holder.prizeName = (TextView) convertView.findViewById(R.id.prizeName);
            holder.prizePrice = (TextView) convertView.findViewById(R.id.prizePrice);
            holder.needNumber = (TextView) convertView.findViewById(R.id.needNumber);
            holder.effectiveTime = (TextView) convertView.findViewById(R.id.effectiveTime);
            holder.leave_number = (TextView) convertView.findViewById(R.id.leave_number);
            holder.all_number = (TextView) convertView.findViewById(R.id.all_number);
            holder.receive = (TextView) convertView.findViewById(R.id.receive);
            holder.personPrice = (TextView) convertView.findViewById(R.id.personPrice);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (list != null) {
            holder.prizeName.setText(list.get(position).getWishingTitle());
            // For example, a getWishingPrice of 2500 is shown as "￥25.0".
            holder.prizePrice.setText("￥" + (list.get(position).getWishingPrice()) / 100.0);
            // Only values 1, 2 and 3 are mapped to a label. Any other value leaves whatever text
            // the view already holds.
            if (list.get(position).getRaiseMonth() == 1) {
                holder.effectiveTime.setText("一个月");
            } else if (list.get(position).getRaiseMonth() == 2) {
                holder.effectiveTime.setText("二个月");
            } else if (list.get(position).getRaiseMonth() == 3) {
                holder.effectiveTime.setText("三个月");

            }
            // The "" + prefix passes a String to setText. A bare int would be read as a string
            // resource id.
            holder.needNumber.setText( "" + list.get(position).getNumberPeople());
            holder.leave_number.setText("" + list.get(position).getReceiveNumberLast());
            // leave_number and all_number sit side by side, so the pair reads as remaining "/"
            // total.
            holder.all_number.setText("/" + list.get(position).getReceiveNumber());
            prize = Double.parseDouble(list.get(position).getWishingPrice() + "");
            number = Integer.parseInt(list.get(position).getNumberPeople() + "");
            // The per-help cost is the price divided among the people, rounded up in hundredths,
            // then scaled to yuan. For example, a price of 1000 and 3 people gives 333.33, which
            // ceil turns into 334, shown as 3.34.
            holder.personPrice.setText("(帮助一次需要" + Math.ceil(prize / number) / 100.0 + "元)");

            // The image URL is RestService.img_url plus the entry's path. All cache variants are
            // written to disk, the same mipmap serves as placeholder and error image, and
            // GlideRoundTransform is given 4.
            Glide.with(context).load(RestService.img_url + list.get(position).getWishingImg()).crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.loading_hard_1).
                    transform(new GlideRoundTransform(context, 4)).error(R.mipmap.loading_hard_1).into(holder.jackpot_iv);
        }

        return convertView;
    }

    /**
     * Caches the row's views so a recycled row skips the lookups.
     */
    class Holder {
        protected ImageView jackpot_iv;
        protected TextView receive;
        protected TextView all_number;
        protected TextView leave_number;
        protected TextView effectiveTime;
        protected TextView needNumber;
        protected TextView prizePrice;
        protected TextView prizeName;
        protected TextView personPrice;
    }


}
