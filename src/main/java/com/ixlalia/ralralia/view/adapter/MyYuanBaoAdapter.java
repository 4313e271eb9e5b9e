/*
 * Shows month groups of records in an expandable list. Each group row shows its year and month,
 * its subtotal and an arrow that reflects whether it is expanded. Each child row shows one
 * record's time, amount, gain or loss icon and body text. Group rows are recycled through a holder
 * kept in the view tag, while child rows are inflated again on every call. The constructor keeps
 * the caller's list reference, so all counts and lookups read that same list.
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

public class MyYuanBaoAdapter extends BaseExpandableListAdapter {
    Context activity;
    /**
     * The empty list set here is replaced by whatever the constructor receives.
     */
    List<GainExperienceInfo.Content>  grouplist=new ArrayList<GainExperienceInfo.Content>();
    int  yesr;
   int  mouth;
    int day;
    public MyYuanBaoAdapter(Context activity, List<GainExperienceInfo.Content>  grouplist){
        this.activity=activity;
        this.grouplist=grouplist;
    }
    @Override
    public int getGroupCount() {
        return grouplist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's child count is the size of its record list. A group with zero records makes
        // getGroupView hide the arrow.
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
        // Ids are just positions, so child ids repeat across groups; hasStableIds returning false
        // tells the list view not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHodler hodler ;
        // A null convertView means there is no recycled row, so inflate one and cache its views in
        // a holder; otherwise reuse the cached holder.
        if(convertView==null){
            hodler=new GroupHodler();
            convertView=View.inflate(activity, R.layout.item_yuanbao_group,null);
            hodler.mouth=(TextView)convertView.findViewById(R.id.getTime);
            hodler.prize=(TextView)convertView.findViewById(R.id.allprize);
            hodler.doen=(ImageView)convertView.findViewById(R.id.down);
            convertView.setTag(hodler);
        }else{
            hodler=(GroupHodler)convertView.getTag();
        }
        if(grouplist!=null&&!grouplist.isEmpty()){
          // The month string is read by fixed offsets, so it must be at least seven characters
          // with the year in the first four and the month at offsets five and six; a value shaped
          // yyyy-MM is shown as yyyy/MM.
          String groupdetail= grouplist.get(groupPosition).getMoth();
            String year=groupdetail.substring(0,4);
            String mouths=groupdetail.substring(5,7);
            hodler.mouth.setText(year+ "/"+mouths);
            hodler.prize.setText("共计："+ grouplist.get(groupPosition).getSubtotal());
        }
        // With no records the arrow is hidden. Otherwise it points down while collapsed and up
        // while expanded, and is reset on every bind because the row may be recycled.
        if (getChildrenCount(groupPosition) == 0) {
            hodler.doen.setVisibility(View.GONE);
        } else {
            hodler.doen.setVisibility(View.VISIBLE);
            if (!isExpanded) {
                hodler.doen.setImageResource(R.mipmap.arrow_down);
            } else {
                hodler.doen.setImageResource(R.mipmap.arrow_up);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new child row is inflated and looked up on every call.
        View view = View.inflate(activity,R.layout.item_myyuanbao, null);
        ImageView img= (ImageView) view.findViewById(R.id.shop_img);
        TextView shopName= (TextView) view.findViewById(R.id.consumption);
        TextView time= (TextView) view.findViewById(R.id.time);
        TextView prize= (TextView) view.findViewById(R.id.prize);
       if(grouplist.get(groupPosition).getRecs()!=null){
           // The amount string must parse as an int or this throws NumberFormatException; only its
           // sign is used, to pick the icon.
           int prizenumber= Integer.parseInt(grouplist.get(groupPosition).getRecs().get(childPosition).getCurrencyNumber());
           String times = grouplist.get(groupPosition).getRecs().get(childPosition).getRowAddTime();
           // The add time is cut by fixed offsets and needs at least sixteen characters shaped
           // yyyy-MM-dd HH:mm; that shape is shown as MM/dd followed by two spaces and HH:mm.
           String mouths = times.substring(5, 7);
           String days = times.substring(8, 10);
           String mines = times.substring(11, 16);
           time.setText(mouths + "/" + days+"  "+mines);
           // A positive amount gets the gain icon, and zero or a negative amount gets the loss
           // icon; in both cases the raw string is shown unchanged.
           if(prizenumber>0){
               prize.setText(  grouplist.get(groupPosition).getRecs().get(childPosition).getCurrencyNumber());
               img.setImageResource(R.mipmap.yuanbao_get);
           }else{
               img.setImageResource(R.mipmap.yuanbao_lost);
               prize.setText(  grouplist.get(groupPosition).getRecs().get(childPosition).getCurrencyNumber());
           }
         shopName.setText(grouplist.get(groupPosition).getRecs().get(childPosition).getBody());
       }
       return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Caches the month label, arrow and subtotal views of one group row so a recycled row skips
     * findViewById.
     */
    class GroupHodler{
        TextView  mouth;
        ImageView doen;
        TextView  prize;
    }
}
