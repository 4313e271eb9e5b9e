/*
 * Binds contact entries into list rows and groups them under sticky headers keyed on the first
 * character of each entry's sort letters. convert fills each row and picks the button label and
 * click action from the entry's type and intentFrom. Mode 1 opens an SMS invitation and reports it
 * through the REST service; any other mode opens a gift popup carrying prizeId and prizeName. The
 * section-index and header methods all read phoneInfos rather than the list handed to the
 * superclass.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.FriendPhoneInfo;
import com.ixlalia.ralralia.view.widget.ExamplesFriendPop;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FriendAdapter extends CommonAdapter<FriendPhoneInfo>
        implements SectionIndexer, StickyListHeadersAdapter {

    Context context;
    /**
     * Value 1 selects invite mode; any other value selects gift mode, both for the button label
     * and for what a click does.
     */
    int intentFrom;

    /**
     * Read only by the gift popup; with the four-argument constructor it stays 0 and prizeName
     * stays null.
     */
    int prizeId;
    String prizeName;

    public FriendAdapter(Context context, List<FriendPhoneInfo> mDatas, int itemLayoutId, int interFrom) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.intentFrom = interFrom;
    }

    public FriendAdapter(Context context, List<FriendPhoneInfo> mDatas, int itemLayoutId, int interFrom, int pid, String name) {
        super(context, mDatas, itemLayoutId);
        // Field initializers run before the constructor body, so this replaces the empty list
        // created at the declaration of phoneInfos.
        this.phoneInfos = mDatas;
        this.context = context;
        this.intentFrom = interFrom;
        this.prizeId = pid;
        this.prizeName = name;
    }

    @Override
    public void convert(ViewHolder holder, final FriendPhoneInfo item) {
        TextView personName = holder.getView(R.id.personName);
        TextView personPhone = holder.getView(R.id.personPhone);
        ImageView phoneImg = holder.getView(R.id.phone_img);
        ImageView moneyImg = holder.getView(R.id.money_img);
        TextView invite = holder.getView(R.id.invite);

        personName.setText(item.getName());
        personPhone.setText(item.getPhone());

        // getType must not be null, since equals is called on it directly.
        if (item.getType().equals("YQS")) {
            phoneImg.setImageResource(R.mipmap.phone);
            moneyImg.setVisibility(View.VISIBLE);
            if (intentFrom == 1) {
                // INVISIBLE rather than GONE keeps the button's space, so these rows keep the same
                // layout as rows with a visible button.
                invite.setVisibility(View.INVISIBLE);
                invite.setText("邀请");
            } else {
                invite.setVisibility(View.VISIBLE);
                invite.setText("转赠");
            }
        } else {
            if (intentFrom == 1) {
                moneyImg.setVisibility(View.GONE);
                invite.setVisibility(View.VISIBLE);
                invite.setText("邀请");
            } else {
                moneyImg.setVisibility(View.GONE);
                invite.setText("转赠并邀请");
                invite.setVisibility(View.VISIBLE);
            }
        }


        // Calling setOnClickListener on each bind replaces any listener set earlier on this view,
        // so the click always acts on the current item.
        invite.setOnClickListener(view -> {
            if (intentFrom == 1) {
                Uri smsToUri = Uri.parse("smsto:" + item.getPhone());
                Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", "亲爱的" + item.getName() + "我发现了一个摇钱树，真的是摇钱树！"
                        + "快来一起发财吧!" + "http://www.sample-app.example/");
                context.startActivity(intent);

                // add invite callback
                RestService.api().inviteCallBack().enqueue(new YqsCallback<ApiModel>(context) {
                    // Runs after startActivity has returned, without waiting for the SMS to be
                    // sent; a SUCCESS code is silent and any other code shows the server's
                    // message.
                    @Override
                    protected void onResponse(ApiModel result) {
                        if (!result.getCode().equals("SUCCESS")) {
                            YqsToast.showText(FriendAdapter.this.context, result.getMessage());
                        }
                    }
                });
            } else {
                String personPhoneNumber = item.getPhone();
                // An entry named "Ann" with phone "555" gives the label "Ann(555)".
                String sendPersonName = item.getName() + "(" + item.getPhone() + ")";
                ExamplesFriendPop examplesFriendPop = new ExamplesFriendPop(mContext, sendPersonName, prizeName, prizeId, personPhoneNumber);
                examplesFriendPop.showAtLocation(view, Gravity.CENTER,
                        Density.dp2px(mContext, 10), Density.dp2px(mContext, 40));
            }
        });
    }


    @Override
    public Object[] getSections() {
        // No section labels are offered, so a fast-scroll indexer has nothing to show.
        return new Object[0];
    }

    /**
     * 遍历数据，返回第一个排序首字母（大写）与参数相同的数据下标。
     *
     * @param sectionIndex 要查找的字符
     * @return 相应数据的下标，找不到时返回-1
     */
    @Override
    public int getSectionForPosition(int sectionIndex) {
        // The int is compared as a character code: passing 'A' (65) returns the first row whose
        // sort letters start with "a" or "A". Every sort string must be non-empty, since charAt(0)
        // throws on an empty one.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = phoneInfos.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 遍历数据，返回第一个排序首字母（大写）与参数相同的数据下标。
     *
     * @param position 要查找的字符
     * @return 相应数据的下标，找不到时返回-1
     */
    @Override
    public int getPositionForSection(int position) {
        // Same scan as getSectionForPosition, so both methods map a character code to a row index,
        // not to a section number.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = phoneInfos.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == position) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // The holder is kept in the view's tag so a reused header skips inflation and the
        // findViewById lookup.
        if (convertView == null) {
            holder = new HeaderViewHolder();
            // inflate the layout
            convertView = View.inflate(mContext, R.layout.header, null);
            // set up the holder
            holder.text = (TextView) convertView.findViewById(R.id.underline_tv);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // set header text as first char of the sort letters
        String headerText = "" + phoneInfos.get(position).getSortLetters()
                .subSequence(0, 1).charAt(0);
        holder.text.setText(headerText);
        return convertView;
    }

    /**
     * Unlike the section methods, this does not uppercase, so "a" and "A" entries get different
     * header ids and separate headers.
     */
    @Override
    public long getHeaderId(int position) {
        // return the first character of the sort letters as ID because this is what
        // headers are based upon
        return phoneInfos.get(position).getSortLetters().subSequence(0, 1).charAt(0);
    }

    class HeaderViewHolder {
        TextView text;
    }

    /**
     * Filled only by the six-argument constructor; with the other constructor the header methods
     * index into this empty list.
     */
    List<FriendPhoneInfo> phoneInfos = new ArrayList<>();
}
