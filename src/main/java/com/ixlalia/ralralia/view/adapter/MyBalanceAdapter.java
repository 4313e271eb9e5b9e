/*
 * Drives an ExpandableListView of monthly balance records. Each group is a month showing
 * year/month and a subtotal. Its children are the records for that month, showing a gain or loss
 * icon, the amount and a month/day time. Amounts are stored in hundredths and divided by 100.0 for
 * display. The arrow on a group reflects whether it has children and whether it is expanded.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.GainExperienceInfo;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceAdapter extends BaseExpandableListAdapter {
    Context activity;

    /**
     * The constructor replaces this empty list with the caller's list, held by reference.
     */
    List<GainExperienceInfo.Content> grouplist = new ArrayList<>();

    public MyBalanceAdapter(Context activity, List<GainExperienceInfo.Content> gainExperienceInfos) {
        this.activity = activity;
        this.grouplist=gainExperienceInfos;
    }

    @Override
    public int getGroupCount() {
        return grouplist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes each group's record list is non-null.
        return grouplist.get(groupPosition).getRecs().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return grouplist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return grouplist.get(groupPosition).getRecs().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHodler groupHodler;
        if (convertView == null) {
            groupHodler = new GroupHodler();
            convertView = View.inflate(activity, R.layout.item_yuanbao_group, null);
            groupHodler.mouth = (TextView) convertView.findViewById(R.id.getTime);
            groupHodler.prize = (TextView) convertView.findViewById(R.id.allprize);
            groupHodler.doen = (ImageView) convertView.findViewById(R.id.down);
            convertView.setTag(groupHodler);
        } else {
            groupHodler = (GroupHodler) convertView.getTag();
        }

        // getMoth is read as year in characters 0 to 3 and month in characters 5 to 6, joined as
        // "year/month".
        if (grouplist != null && !grouplist.isEmpty()) {
            grouplist.get(groupPosition).getMoth();


            String groupdetail=grouplist.get(groupPosition).getMoth();
            String year = groupdetail.substring(0,4);
            String mouths =groupdetail.substring(5,7);
            groupHodler.mouth.setText(year+ "/" + mouths);

            // The subtotal is in hundredths. For example, 12345 is shown as "共计：123.45".
            groupHodler.prize.setText("共计："+grouplist.get(groupPosition).getSubtotal()/100.0);
        }


        // Groups with no records hide the arrow entirely. Otherwise the arrow points down when
        // collapsed and up when expanded.
        if (getChildrenCount(groupPosition) == 0) {
            groupHodler.doen.setVisibility(View.GONE);
        } else {
            // a recycled view may still have the arrow hidden
            groupHodler.doen.setVisibility(View.VISIBLE);
            if (!isExpanded) {
                groupHodler.doen.setImageResource(R.mipmap.arrow_down);
            } else {
                groupHodler.doen.setImageResource(R.mipmap.arrow_up);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflates a new row on every call. convertView is not reused.
        View view = View.inflate(activity, R.layout.item_myyuanbao, null);
        ImageView img = (ImageView) view.findViewById(R.id.shop_img);
        TextView shopName = (TextView) view.findViewById(R.id.consumption);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView prize = (TextView) view.findViewById(R.id.prize);

        List<GainExperienceInfo.Recs> recs = grouplist.get(groupPosition).getRecs();
        if (recs != null) {
            GainExperienceInfo.Recs geRecs = recs.get(childPosition);

            String currencyNumber = geRecs.getCurrencyNumber();
            // currencyNumber must be an integer string, or parseInt throws NumberFormatException.
            // The sign chooses the icon: above 0 shows yuanbao_get, while 0 or below shows
            // yuanbao_lost.
            int prizenumber = Integer.parseInt(currencyNumber);

            String times=geRecs.getRowAddTime();
            // Builds "MM/dd  HH:mm" from fixed offsets 5–7, 8–10 and 11–16 of the add time, so the
            // string needs at least 16 characters.
            String mouths =times.substring(5,7);
            String days=times.substring(8,10);
            String mines=times.substring(11,16);
            time.setText(mouths+"/"+days+"  "+mines);
            if (prizenumber>0){
                img.setImageResource(R.mipmap.yuanbao_get);
            }else {
                img.setImageResource(R.mipmap.yuanbao_lost);
            }
            // For example, a currencyNumber of "-250" is shown as "-2.5".
            prize.setText(String.format("%s",prizenumber/100.0));

            shopName.setText(geRecs.getBody());
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every record row reports itself selectable, so child click listeners receive its clicks.
        return true;
    }

    /**
     * Caches a group row's month label, subtotal and arrow views.
     */
    class GroupHodler {
        TextView mouth, prize;
        ImageView doen;
    }
}
