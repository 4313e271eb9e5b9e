/*
 * Fills list rows for the prizes (Small items) of one advertiser id and turns a tap on a row's
 * prize area into a purchase. getView binds each row and attaches click listeners that read
 * havePrizeId when tapped, not when bound. If the prize is already held, a confirmation dialog
 * opens first. BuyPrize then either opens BuyActivity directly or shows buyPopWindow, which offers
 * two BuyActivity launches. The advid given to the constructor goes out as an extra on every
 * launch, and setHavePrizeId takes effect for rows that are already bound.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.dialog.TipsDialog;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.BuyActivity;
import com.ixlalia.ralralia.app.MyPoolActivity;
import com.ralralia.common.ImageUtils;
import com.ralralia.model.Lottery;
import com.ralralia.model.Small;

import java.util.ArrayList;

public class AdDetailAdapter extends ArrayListAdapter<Small>{

	private String advid;
	/**
	 * Prize ids the user already holds. The list starts empty so contains() works before
	 * setHavePrizeId is called, and setHavePrizeId replaces the reference rather than copying into
	 * it.
	 */
	private ArrayList<String> havePrizeId;

	public AdDetailAdapter(Activity context,String advid) {
		super(context);
		this.advid = advid;
		initOptions();
	}

	private void initOptions() {
		havePrizeId = new ArrayList<String>();
	}

	public void  setHavePrizeId(ArrayList<String> havePrizeId){
		this.havePrizeId = havePrizeId;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when one is given; the holder stored as its tag avoids repeating
		// the findViewById lookups.
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			view = mContext.getLayoutInflater().inflate(R.layout.item_addetail_list, null);
			holder = new ViewHolder();
			holder.llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
			holder.rlBg = (RelativeLayout) view.findViewById(R.id.item_head_layout);
			holder.llContent = (LinearLayout) view.findViewById(R.id.ll_content);
			

			holder.item_img = (ImageView) view.findViewById(R.id.item_img);
			holder.item_name = (TextView) view.findViewById(R.id.item_name);
			holder.item_note_one = (TextView) view.findViewById(R.id.item_note_one);
			holder.item_canshake = (TextView) view.findViewById(R.id.item_canshake);
			holder.item_canrmb = (TextView) view.findViewById(R.id.item_canrmb);
			holder.item_canrmb_or = (TextView) view.findViewById(R.id.item_canrmb_or);
			holder.item_prize_lay = (RelativeLayout) view.findViewById(R.id.item_prize_lay);
			holder.item_cannot = (TextView) view.findViewById(R.id.item_cannot);
			

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final Small ho = mList.get(position);
		holder.item_name.setText(ho.getPrizename());
		holder.item_note_one.setText(ho.getDealpoints()+"个"+"摇币");
		ImageUtils.displayimage(ho.getPrizeimgpath(), holder.item_img);
		// Only the value "1" shows the cash price and the "or" label. Any other value hides both,
		// so a recycled row never keeps an earlier item's price.
		if(ho.getIsrmbbuy().equals("1")){
			holder.item_canrmb.setText("￥" + ho.getRmbprice());
			holder.item_canrmb.setVisibility(View.VISIBLE);
			holder.item_canrmb_or.setVisibility(View.VISIBLE);
		}else{
			holder.item_canrmb.setVisibility(View.GONE);
			holder.item_canrmb_or.setVisibility(View.GONE);
		}
		// These three counts arrive as text. Integer.valueOf throws NumberFormatException if one
		// is not a decimal integer, so the row cannot be bound then. They are final because the
		// listeners below capture them.
		final int Advcount = Integer.valueOf(ho.getAdvcount());//抽奖次数
		final int Prizeexcount = Integer.valueOf(ho.getPrizeexcount());//总拥有奖品数量
		final int Rmbcount = Integer.valueOf(ho.getRmbcount());//高返奖品库存

		// With no advertiser stock the coin price and the "or" label are hidden, even if the cash
		// branch above just showed the label, which leaves only the cash price visible.
		if(Prizeexcount == 0) {
			holder.item_note_one.setVisibility(View.GONE);
			holder.item_canrmb_or.setVisibility(View.GONE);
		} else {
			holder.item_note_one.setVisibility(View.VISIBLE);
		}

		// A row is buyable when either stock is positive; for example, Prizeexcount 0 with
		// Rmbcount 3 still shows the prize area. Listeners are set again on each bind, so a
		// recycled view always acts on its current item.
		if(Prizeexcount > 0 || Rmbcount > 0) {
			holder.item_prize_lay.setVisibility(View.VISIBLE);
			holder.item_cannot.setVisibility(View.GONE);
			holder.item_prize_lay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					Log.v("", havePrizeId+"\n"+ho.getPrizeid());
					// A held prize asks first: the positive button continues to BuyPrize, and the
					// negative one opens MyPoolActivity instead.
					if(havePrizeId.contains(ho.getPrizeid())){
						final TipsDialog tipsDialog = new TipsDialog(mContext);
						tipsDialog.settitle("温馨提示");
						tipsDialog.setSecondTip("你的奖池中已有该奖品了且还未兑换，确定要以原价再次购买么？");
						tipsDialog.setPositiveButton("继续直购", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// v is the tapped prize area and serves as the anchor if BuyPrize
								// shows the popup.
								BuyPrize(v,ho,Rmbcount,Prizeexcount);
								tipsDialog.dismiss();
							}
						});
						tipsDialog.setNegativeButton("查看奖池",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								tipsDialog.dismiss();
								mContext.startActivity(new Intent(mContext, MyPoolActivity.class));
							}
						});
						tipsDialog.show();
					}else{
						BuyPrize(v,ho,Rmbcount,Prizeexcount);
					}
				}
			});
		}else {
			// When both stocks are zero, the sold-out label replaces the prize area and a tap only
			// shows a one-button notice.
			holder.item_prize_lay.setVisibility(View.GONE);
			holder.item_cannot.setVisibility(View.VISIBLE);
			holder.item_cannot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					final TipsDialog tipsDialog = new TipsDialog(mContext, "1");
					tipsDialog.settitle("提示");
					tipsDialog.setSecondTip("该奖品已售罄");
					tipsDialog.setIkownButton(new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							tipsDialog.dismiss();
						}
					});
					tipsDialog.show();
				}
			});
		}

		holder.item_canshake.setText("可摇奖"+Advcount+"个");

		// Backgrounds draw a rounded card around the list: the first row gets the top corners, the
		// last row gets the bottom corner and clears its first child's background, and a single
		// row gets all of them. For example, with 3 items position 0 takes the top drawables, and
		// position 2 turns its top parts white and takes corner_bottom.
		if(position == 0){
			if(position == mList.size()-1) {
				holder.rlBg.setBackgroundResource(R.drawable.corner_top_left);
				holder.llContent.setBackgroundResource(R.drawable.corner_top_right);
				holder.llBottom.setBackgroundResource(R.drawable.corner_bottom);
				holder.llBottom.getChildAt(0).setBackgroundResource(0);
			}else {
				holder.rlBg.setBackgroundResource(R.drawable.corner_top_left);
				holder.llContent.setBackgroundResource(R.drawable.corner_top_right);
			}
		} else {
			if(position == mList.size()-1) {
				holder.rlBg.setBackgroundResource(R.color.white);
				holder.llContent.setBackgroundResource(R.color.white);
				holder.llBottom.setBackgroundResource(R.drawable.corner_bottom);
				holder.llBottom.getChildAt(0).setBackgroundResource(0);
			}
		}

		return view;
	}

	/**
	 * 直购
	 */
	public void BuyPrize(View view, Small ho, int Rmbcount, int Prizeexcount) {
		// Copies the row's fields into a new Lottery on every tap; it travels to BuyActivity as
		// the "lottery" extra.
		Lottery lottery = new Lottery();
		lottery.setPrizename(ho.getPrizename());
		lottery.setDealpoints(ho.getDealpoints());
		lottery.setPrizeid(ho.getPrizeid());
		lottery.setRmbprice(ho.getRmbprice());
		lottery.setRmbcount(ho.getRmbcount());
		lottery.setExcount(ho.getPrizeexcount());
		lottery.setMaxexcount(ho.getPrizecount());
		lottery.setConvertTime(ho.getStarttime());
		lottery.setExprietime(ho.getEndtime());
		lottery.setPostage(ho.getPasttime());

		// Picks the route from the counts captured at bind time. Example: isrmbbuy "1", Rmbcount 3
		// and Prizeexcount 2 show the popup. Rmbcount 0 with Prizeexcount 5 goes straight to
		// BuyActivity with buytype "1", isBuyAccount true and from 2. Rmbcount 3 with Prizeexcount
		// 0, or an isrmbbuy other than "1", falls to the last branch with buytype "0",
		// isBuyAccount false and from 1.
		if(ho.getIsrmbbuy().equals("1") && Rmbcount > 0 && Prizeexcount > 0){ // 有现金，有积分
			buyPopWindow(view,lottery,false);
		}else if(Rmbcount == 0 && Prizeexcount > 0){//高返为0，广告商不为零
			Intent intent = new Intent(mContext, BuyActivity.class);
			intent.putExtra("lottery", lottery);
			intent.putExtra("buytype", "1");
			intent.putExtra("isBuyAccount", true);
			intent.putExtra("advid", advid);
			intent.putExtra("from", 2);
			intent.putExtra("seller", ho.getPrizename());
			mContext.startActivity(intent);
		}else{
			Intent intent = new Intent(mContext, BuyActivity.class);
			intent.putExtra("lottery", lottery);
			intent.putExtra("buytype", "0");
			intent.putExtra("isBuyAccount", false);
			intent.putExtra("advid", advid);
			intent.putExtra("from", 1);
			intent.putExtra("seller", lottery.getPrizename());
			mContext.startActivity(intent);
		}
	}

	/**
	 * 购买详情
	 */
	@SuppressLint("InflateParams")
	private void buyPopWindow(final View v,final Lottery lottery, final Boolean isguangfang) {
		// Builds a full-screen, focusable popup whose two buttons each start BuyActivity and then
		// dismiss it. BuyPrize passes false for isguangfang, so here the cash button sends buytype
		// "0" and the coin button sends from 2.
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vPopWindow = mLayoutInflater.inflate(R.layout.pop_award_details, null, false);
		final PopupWindow popWindow = new PopupWindow(vPopWindow,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, true);

		ImageView exchange_img = (ImageView) vPopWindow.findViewById(R.id.centerlay_exchange_img);
		exchange_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The image closes the popup without starting anything.
				popWindow.dismiss();
			}
		});

		TextView great = (TextView) vPopWindow.findViewById(R.id.centerlay_exchange_great);
		great.setText(lottery.getRmbprice());
		TextView shake = (TextView) vPopWindow.findViewById(R.id.centerlay_exchange_shake);
		shake.setText(lottery.getDealpoints());

		TextView greatbt = (TextView) vPopWindow.findViewById(R.id.centerlay_exchange_greatbt);
		greatbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, BuyActivity.class);
				intent.putExtra("lottery", lottery);
				if(isguangfang){
					intent.putExtra("buytype", "1");
				}else {
					intent.putExtra("buytype", "0");
				}
				intent.putExtra("isBuyAccount", false);
				intent.putExtra("advid", advid);
				intent.putExtra("from", 1);
				intent.putExtra("seller", lottery.getPrizename());
				mContext.startActivity(intent);
				popWindow.dismiss();
			}
		});
		TextView shakebt = (TextView) vPopWindow.findViewById(R.id.centerlay_exchange_shakebt);
		shakebt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, BuyActivity.class);
				intent.putExtra("lottery", lottery);
				// The coin route sends the Lottery's prize type as buytype with isBuyAccount true,
				// while the cash route above sends a fixed buytype with isBuyAccount false.
				intent.putExtra("buytype", lottery.getPrizeType());
				intent.putExtra("isBuyAccount", true);
				intent.putExtra("advid", advid);
				if(isguangfang){
					intent.putExtra("from", 4);
				}else {
					intent.putExtra("from", 2);
				}
				intent.putExtra("seller", lottery.getPrizename());
				mContext.startActivity(intent);
				popWindow.dismiss();
			}
		});
		popWindow.setOutsideTouchable(true);
		// Centres the popup in the window that v belongs to, so v must still be attached when the
		// tap is handled.
		popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/**
	 * Holds a row's child views so getView looks them up once per inflated row.
	 */
	private static class ViewHolder {
		ImageView item_img;
		TextView item_name;
		TextView item_note_one;
		TextView item_canshake;
		TextView item_canrmb;
		TextView item_canrmb_or;
		RelativeLayout item_prize_lay;
		TextView item_cannot;

		LinearLayout llBottom, llContent;
		RelativeLayout rlBg;
	}
}
