/*
 * Renders each top-level comment row: the sender's display name (nickname, or else a masked phone
 * number), the comment text and a round avatar, plus a nested list of replies in which entries
 * with userId -2 are moved to the front. The three hooks overridden from MyViewHolderAdapter split
 * the work: buildConvertView inflates the row, buildHolder looks up its views once, and
 * bindViewData fills them for one model. The name, text and reply views all store the row's model
 * as their tag and share one listener, which forwards every tap to the callback given to the
 * constructor.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.app.AdDetailActivity;
import com.ralralia.common.ImageUtils;
import com.ralralia.common.Util;
import com.ralralia.model.CommentContentModel;
import com.ixlalia.ralralia.view.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends MyViewHolderAdapter<CommentContentModel> {

	/**
	 * One listener is shared by every row and every tappable view, so it cannot tell rows apart
	 * itself; the receiving callback has to read the clicked view's tag, set in bindViewData, to
	 * find the comment.
	 */
	private View.OnClickListener onCommentClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			mOnCommentClickListener.onCommentClick(v);
		}
	};
	
	private AdDetailActivity.CommentClickListener mOnCommentClickListener;
	
	public CommentAdapter(Context context, List<CommentContentModel> list, AdDetailActivity.CommentClickListener onCommentClickListener) {
		super(context, list);
		this.mOnCommentClickListener = onCommentClickListener; 
	}

	@SuppressLint("InflateParams") @Override
	public View buildConvertView(LayoutInflater layoutInflater) {
		// A null parent means the root's layout_ attributes are not applied from a list parent,
		// which is why the inflate lint warning is suppressed.
		return layoutInflater.inflate(R.layout.adapter_comment, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.ivUserHeadface = (ImageView) convertView.findViewById(R.id.iv_user_headface);
		viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tv_username);
		viewHolder.tvCommentContent = (TextView) convertView.findViewById(R.id.tv_comment_content);
		viewHolder.childMyListView = (MyListView) convertView.findViewById(R.id.lv_child_comment);
		viewHolder.tvReply = (TextView) convertView.findViewById(R.id.tv_reply);
		return viewHolder;
	}

	@Override
	public void bindViewData(Object holder, CommentContentModel t, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		// Name rule: a non-empty nickname wins; otherwise a non-empty phone is shown, masked when
		// Util.isMobile accepts it; when both are empty this method sets no name.
		if(TextUtils.isEmpty(t.getSendUserMap().getNickname())) {
			if(!TextUtils.isEmpty(t.getSendUserMap().getPhone())){
				String phone = t.getSendUserMap().getPhone();
				if(Util.isMobile(phone)){
					// Keeps characters 0-2 and everything from index 7 on, so four characters are
					// hidden; for example "13812345678" becomes "138****5678". substring(7) needs
					// at least seven characters.
					String prefix = phone.substring(0,3);
					String postfix = phone.substring(7);
					viewHolder.tvUserName.setText(prefix + "****" + postfix);
				} else {
					viewHolder.tvUserName.setText(phone);
				}
			}
		} else {
			viewHolder.tvUserName.setText(t.getSendUserMap().getNickname());
		}
		viewHolder.tvCommentContent.setText(t.getCommentsContent());
		ImageUtils.displayCircle(t.getSendUserMap().getHeadImg(), viewHolder.ivUserHeadface);
		// 官方评论（userId为-2）提前
		List<CommentContentModel> list = new ArrayList<>();
		List<CommentContentModel> listOfficial = new ArrayList<>();
		// The two buckets keep the original relative order inside each group, and addAll at index
		// 0 prepends the official ones; for userIds [5, -2, 7, -2] the child list becomes [-2, -2,
		// 5, 7].
		for(CommentContentModel commentContentModel : t.getCommentsList()){
			if(commentContentModel.getUserId() == -2){
				listOfficial.add(commentContentModel);
			}else{
				list.add(commentContentModel);
			}
		}
		list.addAll(0, listOfficial);
		// A fresh child adapter is built on every bind; it also gets the parent's sender and the
		// same callback, so taps inside the nested reply list report through the same path as the
		// parent row.
		ChildCommentAdapter childCommentAdapter = new ChildCommentAdapter(context,list, t.getSendUserMap(), mOnCommentClickListener);
		viewHolder.childMyListView.setAdapter(childCommentAdapter);
		viewHolder.tvUserName.setTag(t);
		viewHolder.tvUserName.setOnClickListener(onCommentClickListener);
		viewHolder.tvCommentContent.setTag(t);
		viewHolder.tvCommentContent.setOnClickListener(onCommentClickListener);
		viewHolder.tvReply.setTag(t);
		viewHolder.tvReply.setOnClickListener(onCommentClickListener);
	}

	private class ViewHolder {
		ImageView ivUserHeadface;
		TextView tvUserName;
		TextView tvCommentContent;
		MyListView childMyListView;
		TextView tvReply;
	}
}
