/*
 * Shows matched contacts in a list with sticky letter headers, in one of two modes chosen by the
 * info string. In "give" mode, each row's button opens a confirmation dialog; on confirm,
 * giveToFriend posts a gift request built from device details and the exchange id. In any other
 * mode, the button sends an invitation SMS to phone contacts, shows a toast for app users, or does
 * nothing for contacts already added. The parent adapter drives buildConvertView, buildHolder and
 * bindViewData for each row. The header methods group rows by the first character of each sort
 * letter.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalia.alipay.utils.CommonUtils;
import com.ixlalia.asynhttptoll.HttpManageYQS;
import com.ixlalia.asynhttptoll.HttpResponseHandlerYQS;
import com.ixlalia.dialog.MyAlertDialog;
import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.MyApplication;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.ContactPersonActivity;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.MatchContactModel;
import com.ralralia.widget.MyToast;
import com.veldato.contactlib.StickyListHeadersAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class MatchAdapter extends MyViewHolderAdapter<MatchContactModel> 
		implements StickyListHeadersAdapter {

	/**
	 * The hosting screen, used for dialogs, toasts, the application object and finishing after a
	 * successful gift.
	 */
	private ContactPersonActivity contactActivity;
	/**
	 * mInfo selects the mode, mExchangeid identifies the prize sent by giveToFriend, and name is
	 * the prize name shown in the confirmation dialog.
	 */
	private String mExchangeid,mInfo,name;
	/**
	 * Progress dialog shown while a give request is pending. Both callbacks set it back to null
	 * once a response arrives.
	 */
	private ProgressDialog pd;
	private MyApplication mMyApplication;
	
	public MatchAdapter(ContactPersonActivity context, List<MatchContactModel> list, 
			String info, String exchangeid, String name) {
		super(context, list);
		this.contactActivity = context;
		this.mInfo = info;
		this.mExchangeid = exchangeid;
		this.name = name;
		Log.i("simple","mExchangeid="+mExchangeid);
	}

	@Override
	public Object buildHolder(View convertView) {
		ViewHolder holder=null;
		
		if(holder==null){
			holder=new ViewHolder();
		}
		holder.tvUserName = (TextView) convertView.findViewById(R.id.tv_username);
		holder.tvTel = (TextView) convertView.findViewById(R.id.tv_tel);
		holder.tvInvite = (TextView) convertView.findViewById(R.id.tv_invite);
		holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
		return holder;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View buildConvertView(LayoutInflater mLayoutInflater) {
		return mLayoutInflater.inflate(R.layout.layout_match_friends, null);
	}
	
	
	@Override
	public void bindViewData(Object holder, final MatchContactModel matchingListModel,
			int positon) {
		Log.i("simple", mInfo);
		 ViewHolder viewHolder=(ViewHolder) holder;
		 // Only the exact string "give" selects gift mode; every other value falls through to
		 // invite mode.
		 if (mInfo.equals("give")) {
			viewHolder.tvUserName.setText(matchingListModel.getName());
			viewHolder.tvTel.setText(matchingListModel.getPhone());
			// PH and YQS are the only types that restyle the button here, while the click listener
			// below is set for every type.
			if (matchingListModel.getType().equals("PH")) {
				viewHolder.tvInvite.setBackgroundResource(R.drawable.item_contacts_bt);
				viewHolder.ivIcon.setVisibility(View.INVISIBLE);
				viewHolder.tvInvite.setText("赠送并邀请");
				viewHolder.tvInvite.setTextColor(Color.BLACK);
			} else if (matchingListModel.getType().equals("YQS")) {
				viewHolder.tvInvite.setBackgroundResource(R.drawable.item__bt_yellow);
				viewHolder.ivIcon.setVisibility(View.VISIBLE);
				viewHolder.tvInvite.setText("赠送");
				viewHolder.tvInvite.setTextColor(Color.WHITE);
			}
			// The listener captures this row's model, so the dialog and the gift request use the
			// contact of the row that was clicked.
			viewHolder.tvInvite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.i("simple", matchingListModel.getPhone());
					MyAlertDialog myAlertDialog = new MyAlertDialog(
								contactActivity, Gravity.CENTER);
						myAlertDialog.settitle("温馨提示");
						myAlertDialog.settitletextcolor(Color.RED);
						myAlertDialog.setSecondTip("奖品 “ " + name + " ” \n即将赠送给你的朋友"
								+ "\n"
								+ matchingListModel.getName() + "("
								+ matchingListModel.getPhone() + ")"); // 设置第二个显示内容

						myAlertDialog.setPositiveButton("确定赠送",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// Starts the gift request for this contact's phone number.
										giveToFriend(matchingListModel.getPhone());
									}
								});

						myAlertDialog.setNegativeButton("取消赠送",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});

						myAlertDialog.show();
				}
			});
		} else {
			viewHolder.tvUserName.setText(matchingListModel.getName());
			viewHolder.tvTel.setText(matchingListModel.getPhone());
			// Invite mode sets visibility explicitly for PH and YQS, because a recycled row may
			// carry either state. For YQS the button is configured but hidden.
			if (matchingListModel.getType().equals("PH")) {
				viewHolder.ivIcon.setVisibility(View.INVISIBLE);
				viewHolder.tvInvite.setVisibility(View.VISIBLE);
				viewHolder.tvInvite.setText("邀请");
				viewHolder.tvInvite.setBackgroundResource(R.drawable.item_contacts_bt);
				viewHolder.tvInvite.setTextColor(context.getResources().getColor(R.color.black));
				viewHolder.tvInvite.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Sends an SMS invitation, addressed to the contact by name, to the row's
						// phone number.
						CommonUtils.getInstance().sendSMS(context, matchingListModel.getPhone(),
								"亲爱的" + matchingListModel.getName() + "我发现了一个摇钱树，真的是摇钱树！快来一起发财吧！http://www.app-download.example/");
					}
				});
			} else if (matchingListModel.getType().equals("YQS")) {
				viewHolder.ivIcon.setVisibility(View.VISIBLE);
				viewHolder.tvInvite.setVisibility(View.INVISIBLE);
				viewHolder.tvInvite.setText("领奖");
				viewHolder.tvInvite.setBackgroundResource(R.drawable.item_contacts_bt_green);
				viewHolder.tvInvite.setTextColor(context.getResources().getColor(R.color.white));
				viewHolder.tvInvite.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyToast.show(contactActivity, "点击了邀请按钮！");
					}
				});
			} else if (matchingListModel.getType().equals("ADD")) {
				// Contacts already added get a plain grey label with no background, and their
				// click listener is removed so the label does nothing.
				viewHolder.ivIcon.setVisibility(View.VISIBLE);
				viewHolder.tvInvite.setBackgroundDrawable(null);
				viewHolder.tvInvite.setTextColor(context.getResources().getColor(R.color.grey_text));
				viewHolder.tvInvite.setText("已添加");
				viewHolder.tvInvite.setOnClickListener(null);
			}
		}
	}
	
	/**
	 * Replaces the data by passing the list straight to the parent's updateList.
	 */
	public void updataList(List<MatchContactModel> matchingList){
		 super.updateList(matchingList);
	}

	private static class ViewHolder{
		TextView tvUserName;
		TextView tvTel;
		TextView tvInvite;
		ImageView ivIcon;
	}


	@SuppressLint("InflateParams")
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeadViewHolder mHeadViewHolder;
        if(convertView!=null){
            mHeadViewHolder= (HeadViewHolder) convertView.getTag();
        }else{
            convertView= LayoutInflater.from(parent.getContext()).inflate(
            		R.layout.item_parent_layout,
                    null);
            mHeadViewHolder=new HeadViewHolder();
            mHeadViewHolder.mHeadText=(TextView)convertView.findViewById(R.id.headText);
            convertView.setTag(mHeadViewHolder);
        }
        mHeadViewHolder.mHeadText.setText("" + list.get(position).getSortLetter().charAt(0));
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		return list.get(position).getSortLetter().charAt(0);
	}
	
	/**
	 * Scans linearly and returns the first row whose upper-cased sort-letter initial equals the
	 * section char code, or -1 when no row matches. For example, section 66 finds the first row
	 * starting with b or B. Unlike getHeaderId, this comparison upper-cases the initial first.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetter();
			char firstChar = sortStr.toUpperCase(Locale.getDefault()).charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Shows a blocking progress dialog, then gathers the account id, machine code, app and system
	 * versions, screen size, platform and IMEI into form parameters with type "0". It posts them
	 * through HttpManageYQS.give together with the exchange id and the friend's phone.
	 */
	public void giveToFriend(String phone) {
		pd = ProgressDialog.show(contactActivity, "", "正在转赠，请稍等...");
		Map<String, String> parms = new HashMap<String, String>();
		mMyApplication = (MyApplication) contactActivity.getApplication();
		
		Des.encryptDES(mMyApplication.getAppId(), "XXXXXXXX");
		String desAccountId = String.valueOf(mMyApplication.getUid());
		String basiccode = mMyApplication.getMachineCode();
		String appversion = Config.getVersionName(contactActivity);
		String systemversion = Config.getSystemVersion();
		String screenwidth = String.valueOf(Config
				.getSceemWidth(contactActivity));
		String screenhight = String.valueOf(Config
				.getSceemHeight(contactActivity));
		String platform = AppGlobal.CurrentPlatform;
		String flag = AppGlobal.getIMEI(contactActivity);

		parms.put("accountId", desAccountId);
		parms.put("exchangeId", mExchangeid);
		parms.put("phone", phone);
		parms.put("basiccode", basiccode);
		parms.put("appversion", appversion);
		parms.put("systemversion", systemversion);
		parms.put("type", "0");
		parms.put("screenwidth", screenwidth);
		parms.put("screenhight", screenhight);
		parms.put("platform", platform);
		parms.put("flag", flag);

		// Both callbacks null-check pd before dismissing it and clear it afterwards, so the dialog
		// is dismissed at most once per request.
		HttpManageYQS.give(parms, new HttpResponseHandlerYQS() {
			@Override
			public void onSuccessYQS(JSONObject response, int statusCode,
					Header[] headers) {
				if (pd != null) {
					pd.dismiss();
					pd = null;
				}
				Toast mToast = Toast.makeText(contactActivity, "您已成功赠送奖品，赶快通知您的小伙伴吧",
						Toast.LENGTH_SHORT);
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
				// A successful gift closes the contact screen after the toast is shown.
				contactActivity.finish();
			}

			@Override
			public void onFailureYQS(String responseBody, Header[] headers,
					int statusCode, Throwable error) {
				Log.i("simple", "responseBody=" + responseBody + "--statusCode"
						+ statusCode);
				error.printStackTrace();
				if (pd != null) {
					pd.dismiss();
					pd = null;
				}
				Toast mToast = Toast.makeText(contactActivity, "转赠失败",
						Toast.LENGTH_SHORT);
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
				// After a failed gift, refreshing rebinds every visible row so buttons reflect the
				// current data.
				MatchAdapter.this.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 分组头部的ViewHolder
	 */
	static class HeadViewHolder{
	    TextView mHeadText;
	}

}
