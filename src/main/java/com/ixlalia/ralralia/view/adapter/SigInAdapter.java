/*
 * Binds a grid of sign-in day cells from localDateList and picks each cell's background and check
 * mark using a second list, dateList, in one of two modes chosen by swhichPop. Mode 1 pairs the
 * two lists by position and reads per-day click and signed flags. Any other value colours cells
 * against today's day of month, then marks every cell whose number also appears in dateList. Views
 * are recycled through a Hodler tag, which also keeps the layout's starting background so it can
 * be restored.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.businginInfo;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SigInAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater inflater = null;

    public static List<businginInfo> dateList;

    public List<businginInfo> localDateList;

    private int number;

    private boolean isture;

    private int swhichPop;

    private int positioned;

    /**
     * numberList drives getCount and the cell labels. datas goes into the static dateList, so
     * every instance reads the list given to whichever adapter was built last.
     */
    public SigInAdapter(Context context, List<businginInfo> numberList, List<businginInfo> datas, int swhichPop) {
        this.localDateList = numberList;
        this.dateList = datas;
        this.mContext = context;
        this.swhichPop = swhichPop;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return localDateList.size();
    }

    @Override
    public Object getItem(int position) {
        return localDateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hodler hodler = null;
        if (convertView == null) {
            hodler = new Hodler();
            convertView = inflater.inflate(R.layout.mymoneytree_horizontal_item, null);
            hodler.text = (TextView) convertView.findViewById(R.id.item_text);
            hodler.img = (ImageView) convertView.findViewById(R.id.right);
            hodler.backG = (ImageView) convertView.findViewById(R.id.img_list_item);
            // Captured once per inflated view, so a recycled cell can be reset to the layout's own
            // background instead of the previous row's image.
            Drawable initialBg = hodler.backG.getDrawable();
            hodler.defaultBg = initialBg == null ? null : initialBg.getConstantState();
            convertView.setTag(hodler);
        } else {
            hodler = (Hodler) convertView.getTag();
        }

        hodler.text.setText(localDateList.get(position).getNumbers().toString());
        // Reset on every bind because a recycled view may still show another row's check mark.
        hodler.img.setVisibility(View.INVISIBLE);

        int day = Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_MONTH); //日

        if (swhichPop == 1) {
            hodler.backG.setImageResource(R.mipmap.mymoneytree_alrealy_sigin);
            // With no dateList data, each cell keeps the already-signed image set just above.
            if (dateList == null || dateList.isEmpty()) {
                YqsToast.showText(mContext, "没有需要进行签到的数据！");
            } else {
                // Positions past the end of dateList also keep the already-signed image.
                if (position < dateList.size()) {
                    if (dateList.get(position).getIsClick() == 0) {
                        hodler.backG.setImageResource(R.mipmap.mymoneytree_not_waite_sigin);
                    } else {
                        hodler.backG.setImageResource(R.mipmap.mymoneytree_alrealy_sigin);
                    }
                    if (localDateList.get(position).getIsSingin().equals("Y")) {
                        hodler.img.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            hodler.backG.setImageDrawable(hodler.defaultBg == null ? null : hodler.defaultBg.newDrawable());
            // Position 0 is day 1. With day 5, positions 0–3 get the not-signed button. Position 4
            // gets it too, but the next check replaces it with today's button. Positions 5 onward
            // keep the default.
            if (position < day) {
                hodler.backG.setImageResource(R.drawable.notsigin_sigin_btn);
            }

            if (position + 1 == day) {
                hodler.backG.setImageResource(R.drawable.day_sigin_btn);
            }

            // Matching is by number, not position. A match overrides the day-based image and shows
            // the check mark.
            if (dateList != null && !dateList.isEmpty()) {
                for (int i = 0; i < dateList.size(); i++) {
                    if (localDateList.get(position).getNumbers().equals(dateList.get(i).getNumbers())) {
                        hodler.backG.setImageResource(R.mipmap.mymoneytree_alrealy_sigin);
                        hodler.img.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        return convertView;
    }

    static class Hodler {

        protected TextView text;

        protected ImageView img;

        protected ImageView backG;

        protected Drawable.ConstantState defaultBg;
    }
}
