/*
 * Binds second-level comments under one parent comment, using either an official or a normal
 * layout for each row. A row is official when its user id is -2. getItemViewType decides this, and
 * buildConvertView, buildHolder and bindViewData each ask it again, so the holder fields filled
 * match the layout inflated for that position. Normal rows show the commenter, the person
 * addressed with an @ prefix, and the text, with mobile numbers partly masked. Taps on these three
 * views go to the CommentClickListener, and the tapped view carries the comment model as its tag.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.app.AdDetailActivity;
import com.ixlalia.ralralia.app.SimpleUserModel;
import com.ralralia.common.Util;
import com.ralralia.model.CommentContentModel;

import java.util.List;

/**
 * @Title ChildCommentAdapter.java
 * @Description 二级留言的适配器
 */
public class ChildCommentAdapter extends MyViewHolderAdapterComment<CommentContentModel> {

    /**
     * 留言人信息（对楼主评论的人的信息）
     */
    private SimpleUserModel mSendUserMap;

    /**
     * Receives every tap forwarded by onCommentClickListener. It is called without a null check,
     * so it must be set before a normal row is tapped.
     */
    private AdDetailActivity.CommentClickListener mOnCommentClickListener;

    /**
     * Returned by getItemViewType; in this class it is only compared against the result of that
     * method.
     */
    private final static int OFFICIAL_LAYOUT = 0x1;// 官方留言的布局

    private final static int NORMAL_LAYOUT = 0x2;//    正常留言的布局
    /**
     * 点击评论的回调
     */
    private View.OnClickListener onCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped view's tag holds the CommentContentModel set in bindViewData, so the
            // callback can tell which comment was hit.
            mOnCommentClickListener.onCommentClick(view);
        }
    };

    public ChildCommentAdapter(Context context, List<CommentContentModel> list, SimpleUserModel sendUserMap, AdDetailActivity.CommentClickListener onCommentClickListener) {
        super(context, list);
        // The addressee shown when a comment has no at-user, meaning the reply goes to the parent
        // commenter.
        this.mSendUserMap = sendUserMap;
        this.mOnCommentClickListener = onCommentClickListener;
    }

    @Override
    @SuppressLint("InflateParams")
    public View buildConvertView(LayoutInflater inflater, int position) {
        if (getItemViewType(position) == OFFICIAL_LAYOUT)
            return inflater.inflate(R.layout.adapter_child_official_comment, null);
        else
            return inflater.inflate(R.layout.adapter_child_comment, null);
    }

    @Override
    public Object buildHolder(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        if (getItemViewType(position) == OFFICIAL_LAYOUT) {
            // Official rows have only a content view. The name fields stay null, and they are
            // never touched for this layout.
            viewHolder.tvCommentContent = (TextView) convertView.findViewById(R.id.tv_comment_content);
        } else {
            viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tv_child_username);
            viewHolder.tvAtUserName = (TextView) convertView.findViewById(R.id.tv_child_to_be_at_username);
            viewHolder.tvCommentContent = (TextView) convertView.findViewById(R.id.tv_child_content);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // A user id of -2 marks an official reply; every other id uses the normal layout.
        return list.get(position).getUserId() == -2 ? OFFICIAL_LAYOUT : NORMAL_LAYOUT;
    }

    @Override
    public void bindViewData(Object holder, CommentContentModel t, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (getItemViewType(position) == OFFICIAL_LAYOUT) {
            viewHolder.tvCommentContent.setText(t.getCommentsContent());
        } else {
            String username;
            // 设置评论人的名称
            if (t.getUserId() == -2) {
                username = "官方回复";
                viewHolder.tvUserName.setText(username);
            } else if (!TextUtils.isEmpty(t.getSendUserMap().getNickname())) {
                username = t.getSendUserMap().getNickname();
                viewHolder.tvUserName.setText(username);

            } else if (!TextUtils.isEmpty(t.getSendUserMap().getPhone())) {
                username = t.getSendUserMap().getPhone();
                // When Util.isMobile accepts the phone, the first three characters and everything
                // from index 7 on are kept, with four asterisks between them. For example,
                // 13800001234 shows as 138****1234.
                if(Util.isMobile(username)){
                    String prefix = username.substring(0, 3);
                    String postfix = username.substring(7);
                    viewHolder.tvUserName.setText(prefix + "****" + postfix);
                }else{
                    viewHolder.tvUserName.setText(username);
                }
            }

            // 设置被评论人的名称
            if (t.getAtUserMap() != null) {
                if (!TextUtils.isEmpty(t.getAtUserMap().getNickname())) {
                    username = t.getAtUserMap().getNickname();
                    viewHolder.tvAtUserName.setText("@"+username);
                } else if (!TextUtils.isEmpty(t.getAtUserMap().getPhone())) {
                    username = t.getAtUserMap().getPhone();
                    if(Util.isMobile(username)){
                        String prefix = username.substring(0, 3);
                        String postfix = username.substring(7);
                        viewHolder.tvAtUserName.setText("@"+prefix + "****" + postfix);
                    }else{
                        viewHolder.tvAtUserName.setText("@" + username);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mSendUserMap.getNickname())) {
                    username = mSendUserMap.getNickname();
                    viewHolder.tvAtUserName.setText("@" + username);
                } else if (!TextUtils.isEmpty(mSendUserMap.getPhone())) {
                    username = mSendUserMap.getPhone();
                    if(Util.isMobile(username)){
                        String prefix = username.substring(0, 3);
                        String postfix = username.substring(7);
                        viewHolder.tvAtUserName.setText("@" + prefix + "****" + postfix);
                    }else{
                        viewHolder.tvAtUserName.setText("@" + username);
                    }

                }
            }

            viewHolder.tvCommentContent.setText(t.getCommentsContent());
            // Each of the three views gets the model as its tag and shares the one listener, which
            // passes the view on to the callback.
            viewHolder.tvAtUserName.setTag(t);
            viewHolder.tvAtUserName.setOnClickListener(onCommentClickListener);
            viewHolder.tvCommentContent.setTag(t);
            viewHolder.tvCommentContent.setOnClickListener(onCommentClickListener);
            viewHolder.tvUserName.setTag(t);
            viewHolder.tvUserName.setOnClickListener(onCommentClickListener);
        }
    }

    private class ViewHolder {
        TextView tvUserName;
        TextView tvAtUserName;
        TextView tvCommentContent;
    }
}
