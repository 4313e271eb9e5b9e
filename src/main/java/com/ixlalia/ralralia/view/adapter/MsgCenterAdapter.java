/*
 * Renders the message-centre list with sticky date headers and an optional delete mode. convert
 * styles each row by message type: sys, prize, official or other. Headers group rows by the date
 * part of the add time. When isShow is set, non-official rows show a checkbox whose clicks write
 * the check state into the item and notify MsgClick. Callers can then read the count of checked
 * items and their comma-joined push record ids.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.StringUtil;
import com.ixlalia.ralralia.model.PageMessageApiModel;
import com.orhanobut.logger.Logger;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MsgCenterAdapter extends CommonAdapter<PageMessageApiModel.Content> implements StickyListHeadersAdapter {
    /**
     * Callback fired after any checkbox click, once the item's check flag has been updated.
     */
    MsgClick msgClick;

    public interface MsgClick {
        void clieck();
    }

    /**
     * These view fields belong to the row currently being bound. convert reassigns them, and
     * labaType, setIsVisibility and setIsCheCk read them, so those methods are only valid right
     * after convert sets the fields.
     */
    TextView laba_tv, content, time;
    List<PageMessageApiModel.Content> mDatas;
    ImageView laba_img;
    Context context;
    LinearLayout message_content_ll;
    CheckBox msg_del_cb;
    /**
     * Delete mode flag read during binding. Changing it only affects rows bound afterwards.
     */
    public boolean isShow;

    /**
     * Keeps its own reference to mDatas because the header methods and the checked-item helpers
     * index it directly.
     */
    public MsgCenterAdapter(Context context, List<PageMessageApiModel.Content> mDatas, int itemLayoutId, MsgClick msgClick) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
        this.context = context;
        this.msgClick = msgClick;
    }

    @Override
    public void convert(ViewHolder holder, PageMessageApiModel.Content item) {
        content = (TextView) holder.getView(R.id.content);
        laba_tv = (TextView) holder.getView(R.id.laba_tv);
        laba_img = ((ImageView) holder.getView(R.id.laba_img));
        time = (TextView) holder.getView(R.id.msg_time);
        msg_del_cb = (CheckBox) holder.getView(R.id.msg_del_cb);
        message_content_ll = (LinearLayout) holder.getView(R.id.message_content_ll);

        if (item != null) {

            content.setText(item.getContent());
            // Shows characters 10 to 15 of the add time, the part after the date. This throws if
            // the string is shorter than 16 characters.
            time.setText(item.getRowAddTime().subSequence(10, 16));
            // A new listener per bind ties the checkbox to this row's item, so a recycled checkbox
            // never updates a previous item.
            msg_del_cb.setOnClickListener(new isClick(item));
            // Order matters: the styling and checkbox methods below use the view fields assigned
            // above.
            labaType(item);
            setIsVisibility(item);
            setIsCheCk(item);
        }


    }

    public void setIsCheCk(PageMessageApiModel.Content item) {
        // Official messages always display unchecked. Other types mirror the item's own check
        // flag, which keeps a recycled checkbox from carrying another row's state.
        if(!TextUtils.equals(item.getMsgType(),"official")){
            msg_del_cb.setChecked(item.isCheck());
        }else{
            msg_del_cb.setChecked(false);
        }
    }

    public void setIsVisibility(PageMessageApiModel.Content item) {
        // The checkbox appears only in delete mode and only for non-official messages. INVISIBLE
        // rather than GONE keeps the row layout the same in both modes.
        if (isShow) {
            if(!TextUtils.equals(item.getMsgType(),"official")){
                msg_del_cb.setVisibility(View.VISIBLE);
            }else{
                msg_del_cb.setVisibility(View.INVISIBLE);
            }

        } else {
            msg_del_cb.setVisibility(View.INVISIBLE);
        }
    }

    public void labaType(PageMessageApiModel.Content item) {
        // The emptiness check also excludes null, because switching on a null String throws
        // NullPointerException.
        if (item != null && !TextUtils.isEmpty(item.getMsgType())) {
            switch (item.getMsgType()) {
                case "sys":/*系统消息*/
                    laba_tv.setText("系统消息");
                    laba_tv.setTextColor(context.getResources().getColor(R.color.message_blue));
                    content.setTextColor(context.getResources().getColor(R.color.message_blue));
                    message_content_ll.setBackgroundResource(R.drawable.message_bg_xt);
                    laba_img.setImageResource(R.mipmap.laba_xt);
                    break;
                case "prize":/*奖品消息*/
                    laba_tv.setText("奖品提示");
                    laba_tv.setTextColor(context.getResources().getColor(R.color.message_yellow));
                    content.setTextColor(context.getResources().getColor(R.color.message_yellow));
                    message_content_ll.setBackgroundResource(R.drawable.message_bg_jp);
                    laba_img.setImageResource(R.mipmap.laba_jp);
                    break;

                case "official":/*官方消息*/
                    laba_tv.setText("官方消息");
                    laba_tv.setTextColor(context.getResources().getColor(R.color.message_red));
                    content.setTextColor(Color.WHITE);
                    message_content_ll.setBackgroundResource(R.drawable.message_bg_gf);
                    laba_img.setImageResource(R.mipmap.laba_gf);
                    break;

                // Unknown types reset the label, icon, colours and backgrounds so a recycled row
                // does not keep a previous type's styling.
                default:
                    laba_tv.setText("");
                    content.setBackgroundResource(0);
                    laba_img.setImageResource(0);
                    laba_tv.setTextColor(context.getResources().getColor(R.color.black));
                    content.setTextColor(context.getResources().getColor(R.color.black));
                    message_content_ll.setBackgroundResource(0);
                    break;


            }


        }


    }


    class HeaderViewHolder {
        TextView text;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;
        if (convertView == null) {
            headerViewHolder = new HeaderViewHolder();
            convertView = View.inflate(mContext, R.layout.message_item_head, null);
            headerViewHolder.text = (TextView) convertView.findViewById(R.id.message_head_tv);
            convertView.setTag(headerViewHolder);

        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }
        // The header shows the first 10 characters of the add time, the date part that follows the
        // time shown in each row.
        String headerText = "" + mDatas.get(position).getRowAddTime().subSequence(0, 10);
        headerViewHolder.text.setText(headerText);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose add times give the same value from StringUtil.getStringToDate share one
        // sticky header. The list library groups adjacent rows by this id.
        long dateId = StringUtil.getStringToDate(mDatas.get(position).getRowAddTime());

        return dateId;
    }

    class isClick implements View.OnClickListener {
        PageMessageApiModel.Content item;

        public isClick(PageMessageApiModel.Content item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {

            // Only clicks on msg_del_cb are handled, and the flag is set from the box's state
            // after the click.
            switch (view.getId()) {
                case R.id.msg_del_cb:
                    CheckBox checkBox = (CheckBox) view;
                    if (checkBox.isChecked()) {
                        item.setCheck(true);
                    } else {
                        item.setCheck(false);
                    }
                    msgClick.clieck();
                    break;

            }
        }
    }

    /**
     * Counts the flagged items over the whole data list, not just the visible rows.
     */
    public int isCheCkNum() {
        int num = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) {
                num++;
            }

        }
        Logger.d("MsgChekckMun:" + num);
        return num;
    }

    /**
     * Joins the push record ids of flagged items with commas and drops the trailing comma. For
     * example, ids 5 and 9 give "5,9", and no checked items gives an empty string.
     */
    public String isCheckId() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) {
                sb.append(mDatas.get(i).getPushRecId() + ",");
            }

        }
        if(sb.length()>0){
            sb.deleteCharAt(sb.length() - 1);

        }

        Logger.d("MsgIsCheCkId:" + sb.toString());
        return sb.toString();
    }


}
