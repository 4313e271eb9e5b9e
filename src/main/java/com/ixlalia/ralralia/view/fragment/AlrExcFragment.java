/*
 * Shows one exchanged or resold prize, read from the "prizeModel" argument, and lets the user
 * delete it, cancel its resale, copy a shipping number or share it. onCreateView binds the views,
 * reads the argument, wires listeners in initEvent, then isExchange chooses what to show from the
 * exchange flag and logistics status. isExchange also records in isExchang which request the
 * give_up button sends. Delete and cancel both report to the shared yqsCallback, which reads
 * isExchang again to pick the success message, post a PrizeInfoModel on the EventBus and, for
 * deletion, close the activity.
 */
package com.ixlalia.ralralia.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.StringUtil;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PrizeInfoModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.model.YqsAPIPrizeModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;

public class AlrExcFragment extends BaseFragment {

	@Bind(R.id.give_up) Button give_up;
	@Bind(R.id.alrexc_share_btn) Button share_btn;

	@Bind(R.id.alrexc_kami_tv) TextView kami_tv;
	@Bind(R.id.alrexc_wait_tv) TextView wait_tv;
	@Bind(R.id.alrexc_exp_tv) TextView exp_tv;
	@Bind(R.id.alrexc_expnum_tv) TextView expnum_tv;
	@Bind(R.id.alrexc_copy_tv) TextView expcopy_tv;

	@Bind(R.id.alrexc_btn_layout) LinearLayout btn_layout;
	@Bind(R.id.alrexc_exp_layout) LinearLayout exp_layout;

	YqsAPIPrizeModel prizeModel;

	BaseActivity baseActivity;
    /*0：点击删除奖品 2：点击取消出售*/
	int isExchang = -1;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_alrexc, container, false);
		ButterKnife.bind(this, view);

		// Arguments must hold a serializable YqsAPIPrizeModel under "prizeModel"; every later step
		// reads it, so a missing entry fails in isExchange.
		prizeModel = (YqsAPIPrizeModel) getArguments().getSerializable("prizeModel");
		// The cast requires a BaseActivity host; the delete callback uses it to close the screen.
		baseActivity = (BaseActivity) getActivity();
		initEvent();
		isExchange();
		return view;
	}

	private void initEvent() {
		give_up.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isExchang is read at click time, so it reflects what isExchange set after the
				// listeners were attached.
				if(isExchang == 0) deletePrize();
				else if(isExchang == 2) delResale();
			}
		});
		expcopy_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlrExcFragment.this.onClick(view);
			}
		});
		share_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlrExcFragment.this.onClick(view);
			}
		});
	}

	/**
	 * Shared by the copy and share listeners and dispatches on the clicked view's id.
	 */
	final void onClick(View v){
		switch (v.getId()){
		case R.id.alrexc_copy_tv:
			// Copies whatever expnum_tv currently shows, which PrizeType fills with the logistics
			// number for category 2.
			StringUtil.copy(expnum_tv.getText().toString(), getActivity());
			YqsToast.showText(getActivity(), "复制成功"+ "您的神秘代码为:" + expnum_tv.getText().toString());
			break;
		case R.id.alrexc_share_btn:
			Share();
			break;
		}
	}
	/**
	 * 按奖品类型显示物流信息（类型2）或卡密（类型6）
	 */
	private void PrizeType() {
		// Only categories 2 and 6 change the view; any other category leaves the inflated
		// defaults.
		switch (prizeModel.getPrizeCategory()){
		case 2:
			exp_tv.setText(prizeModel.getLogisticsCompy());
			expnum_tv.setText(prizeModel.getLogisticsNo());
			// Hides the copy link when either the company or the number is empty.
			if (TextUtils.isEmpty(prizeModel.getLogisticsCompy()) || TextUtils.isEmpty(prizeModel.getLogisticsNo())){
				expcopy_tv.setVisibility(View.GONE);
			}
			exp_layout.setVisibility(View.VISIBLE);
			// Once status is "SHIPPED" the button row is hidden, so give_up cannot be clicked even
			// though isExchang becomes 0.
			if (TextUtils.equals(prizeModel.getLogisticsStatus(),"SHIPPED"))btn_layout.setVisibility(View.GONE);
			break;
		case 6:
			kami_tv.setVisibility(View.VISIBLE);
			kami_tv.setText("卡密："+prizeModel.getKqKami());
			break;
		}
	}

	private void isExchange() {
		// Example: flag 0 with status "UNFILLED" shows the waiting text, hides the buttons and
		// leaves isExchang at -1; flag 0 with "SHIPPED" runs PrizeType and sets isExchang to 0.
		if(prizeModel.getIsExchange() == 0){
			if("UNFILLED".equals(prizeModel.getLogisticsStatus()) || "CZING".equals(prizeModel.getLogisticsStatus())){
				wait_tv.setVisibility(View.VISIBLE);
				btn_layout.setVisibility(View.GONE);
			}else {PrizeType(); isExchang = 0;}
		}else if(prizeModel.getIsExchange() == 2){
			// The resale branch skips PrizeType, so no logistics or card details appear; give_up
			// is relabelled and share hidden.
			give_up.setText("取消出售");
			share_btn.setVisibility(View.GONE);
			isExchang = 2;
		}
	}

	private void delResale(){
		Logger.d("getUserPrizeId"+prizeModel.getUserPrizeId());
		// The request is keyed by the user prize id and its reply goes to yqsCallback, which
		// checks isExchang == 2 for the cancel message.
		RestService.api().delResale(prizeModel.getUserPrizeId(),1).enqueue(yqsCallback);
	}
	private void deletePrize() {
		Logger.d("getUserPrizeId"+prizeModel.getUserPrizeId());
		RestService.api().deletePrize(prizeModel.getUserPrizeId()).enqueue(yqsCallback);
	}

	/**
	 * 分享
	 */
	private void Share() {
		ShareModel shareModel = new ShareModel();
		// The image address is RestService.img_url with the prize's thumbnail path appended.
		shareModel.setUmImage(new UMImage(getActivity(),RestService.img_url + prizeModel.getPrizeThumbImg()));
		shareModel.setText(prizeModel.getShopName());
		new ThirdPartyShare(getActivity()).basicShares(shareModel);
	}

	/**
	 * One callback serves both requests, choosing its behaviour from isExchang at reply time.
	 */
	YqsCallback yqsCallback = new YqsCallback<ApiModel>(YqsApplication.getInstance()) {

		@Override
		protected void onResponse(ApiModel result) {
			// Any code other than "SUCCESS" shows the server message and leaves the screen open.
			if (!result.getCode().equals("SUCCESS")){
				YqsToast.showText(AlrExcFragment.this.getActivity(),result.getMessage());
			}else {
				PrizeInfoModel prizeInfoModel =new PrizeInfoModel();
				if (isExchang == 2){
					prizeInfoModel.setMsg("撤销成功");
					EventBus.getDefault().post(prizeInfoModel);
				}
				if(isExchang == 0) {
					prizeInfoModel.setMsg("删除成功");
					// Deletion closes the screen through finishAnim before posting the event;
					// cancellation only posts and keeps the screen open.
					baseActivity.finishAnim();
					EventBus.getDefault().post(prizeInfoModel);
				}
			}
		}
	};
}
