/*
 * Shows one wish's detail screen: the wish passed in the fragment arguments fills images, help
 * progress, prices, story, countdown and helper list, and its pass status together with the role
 * value "state" sets the label and enabled state of the single action button. Tapping that button,
 * limited to one accepted tap per 1.5 seconds, opens a payment popup or fetches lottery
 * candidates, depending on status. EventBus messages for help or claim success, and closing the
 * dialog after a draw, reload the wish from the server and rerun the same rendering on the same
 * binding. Address events are passed on to the open popup.
 */
package com.ixlalia.ralralia.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.databinding.FragmentWishdetailsBinding;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.model.WishDetailEvent;
import com.ixlalia.ralralia.model.YqsWishingUser;
import com.ixlalia.ralralia.view.adapter.WishDetailAdapter;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.WishDetail_Pop;
import com.ixlalia.ralralia.view.widget.WishdetailCJ_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishDetailFragment extends Fragment{
	FragmentWishdetailsBinding binding;
	/**
	 * Null until the first tap in ING or WAITGET status; address events and reloads only act on it
	 * when it is set.
	 */
	public WishDetail_Pop wishDetailPop;
	//用户信息
	YqsApplication yqsApplication;
	//许愿详情
	YqsWishingUser yqsWishingUser;
	/**
	 * 1 after a tap in ING status, 2 after one in WAITGET status; it keeps its last value, and 2
	 * makes every reload also request the lottery list until cjstate becomes true.
	 */
	int payType;
	CountDownTimer countDownTimer;
	WishDetailAdapter detailAdapter;
	/**
	 * Pass status codes matched in PassStatus; SUCCESS is also compared with the API result code
	 * in both network callbacks.
	 */
	private final String FAIL = "FAIL",//许愿失败
			ING = "ING",//许愿中
			WAITGET = "WAITGET",//等待领取并支付
			ALREADY_PAY = "ALREADY_PAY" ,//等待抽奖
			SUCCESS =  "SUCCESS" ,//许愿成功
			FAIL_REFUND ="FAIL_REFUND";//已返还
	/**
	 * Labels shown on the action button for the owner and helper variants of each status.
	 */
	private final String LINGQUJIANGP = "领取并支付",
			XIAOHUOBAN = "小伙伴抽奖",
			FALLWAITGET = "等待金额返还",
			WAITGETZCJ = "等待支付抽奖",
			WAITGETCJ = "等待抽奖",
			YIFANHUAN = "已返还";
	//是否已抽奖
	boolean cjstate;
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wishdetails, container, false);
		//用户信息
		yqsApplication = YqsApplication.getInstance();
		// getArguments must be non-null here; a missing "state" key reads as 0, which takes the
		// non-1 branches in every status method.
		Bundle bundle = getArguments();
		//许愿单
		yqsWishingUser = (YqsWishingUser) bundle.getSerializable("yqsWishingID");
		//此单身份
		decide = bundle.getInt("state");
		// Rendering runs before EventBus registration, so no reload event can arrive before the
		// first render is done.
		initData();
		initEvent();
		EventBus.getDefault().register(this);
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.d("用户id:"+yqsApplication.getUser_2().getUserId());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Time of the last accepted tap; it starts at 0, so the first tap always passes isFastClick.
	 */
	long lastClickTime;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(WishDetailEvent wishDetailEvent){
		// Both success messages lead to the same full reload from the server.
		if (TextUtils.equals(wishDetailEvent.getMsg(),"帮助成功")){
			wishingUserInfo();
		}else if (TextUtils.equals(wishDetailEvent.getMsg(),"领取成功")){
			wishingUserInfo();
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventBus_MyJackPot msgs) {
		// Both address messages are dropped when no popup has been opened yet.
		if (TextUtils.equals(msgs.getMessage(), "收货地址回调")) {
			if (wishDetailPop != null) {
				wishDetailPop.SetAddress(msgs.getRealName(), msgs.getMobile(), msgs.getAddress());
				Logger.d("刷新地址:" + msgs.getRealName()  + msgs.getMobile() + msgs.getAddress());
			}
		} else if (TextUtils.equals(msgs.getMessage(), "选择收货地址回调")) {
			if (wishDetailPop != null) {
				wishDetailPop.buySuerPage();
				Logger.d("刷新地址:" + msgs.getRealName()  + msgs.getMobile() + msgs.getAddress());

			}
		}
	}
	private void initData() {
		List<String> imageUrls = yqsWishingUser.getYqsWishingImgs();
		// The image views are filled in order: the second only if a first exists, the third only
		// if a second exists. With no images the whole strip is hidden.
		if (yqsWishingUser.getYqsWishingImgs().size() > 0) {
			binding.whdtOneImg.setVisibility(View.VISIBLE);
			ImageLoader.ImageLoader(getActivity(), RestService.img_url+imageUrls.get(0),
					binding.whdtOneImg, 10);
			if (imageUrls.size() > 1) {
				binding.whdtTwoImg.setVisibility(View.VISIBLE);
				ImageLoader.ImageLoader(getActivity(),RestService.img_url+ imageUrls.get(1),
						binding.whdtTwoImg, 10);
				if (imageUrls.size() > 2) {
					binding.whdtThreeImg.setVisibility(View.VISIBLE);
					ImageLoader.ImageLoader(getActivity(),RestService.img_url+ imageUrls.get(2),
							binding.whdtThreeImg, 10);
			}
		}
		}
		else {
			binding.whdtTreeImgLayout.setVisibility(View.GONE);
		}
		// The bar's maximum is the required helper count, so with 3 of 5 helpers it shows 3/5 both
		// graphically and in text.
		binding.whdtProgress.setMax(yqsWishingUser.getNumberPeople());
		binding.whdtProgress.setProgress(yqsWishingUser.getAlreadyHelpNumber());
		binding.whdtProgressTv.setText(yqsWishingUser.getAlreadyHelpNumber()+"/"+yqsWishingUser.getNumberPeople());
		binding.whdtNameTv.setText(yqsWishingUser.getWishingTitle());
		binding.whdtNicknameTv.setText(yqsWishingUser.getNickname());
		// Prices are stored in hundredths and shown as doubles, so 1250 displays as 12.5.
		binding.whdtValueTv.setText(String.valueOf(yqsWishingUser.getWishingPrice()/100.0));
		binding.whdtCountTv.setText(String.valueOf(yqsWishingUser.getNumberPeople()));
		Spanned spanned = Html.fromHtml(
				"<html>" +
						"<body>"+"帮助一次需要"+
						"<font color=\"#ff0000\">"+yqsWishingUser.getPeoplePrice()/100.0 +"元"+
						"</body>"+
						"</html>"
		);
		binding.whdtHmoneyTv.setText(spanned);
		binding.whdtJLayt.setText(yqsWishingUser.getStory());
		//倒计时
		countDownTimer = FormartUtils.setEndTime(yqsWishingUser.getWishingEndTime(),binding.whdtEndtimeTv );
		detailAdapter = new WishDetailAdapter(getActivity(), yqsWishingUser.getHelpUserList(), R.layout.item_wishdetail_list);
		binding.whdtLv.setAdapter(detailAdapter);
		// This check reads whatever text setEndTime left in the view, so it has to run after that
		// call; an expired wish skips status handling and shows only the success text view.
		if (!TextUtils.equals(binding.whdtEndtimeTv.getText().toString(), "已过期")) {
			PassStatus();
		} else {
			setVisib(false);
		}
	}
	/**
	 * Status strings outside the six cases leave the views unchanged. A null status throws
	 * NullPointerException, because Java throws on a switch over a null String.
	 */
	private  void PassStatus(){
		String passStatus = yqsWishingUser.getPassStatus();
		switch (passStatus){
			//许愿失败
			case FAIL:
				setVisib(true);
				FAIL();
				break;
			//许愿中
			case ING:
				setVisib(true);
				showIngStatus();
				break;
			//等待领取并支付
			case WAITGET:
				setVisib(true);
				WAITGET();
				break;
			//等待抽奖
			case ALREADY_PAY:
				setVisib(true);
				ALREADY_PAY();
				break;
			//许愿成功
			case SUCCESS:
				setVisib(true);
				SUCCESS();
				break;
			//已返还
			case FAIL_REFUND:
				setVisib(true);
				FAIL_REFUND();
				break;
		}
	}
	/**
	 * true shows the status layout and hides the success text view; false does the reverse.
	 */
	private  void  setVisib(boolean state){
		if (state) {
			binding.whdtSuccessTv.setVisibility(View.GONE);
			binding.whdtUnsuccessLayout.setVisibility(View.VISIBLE);
		}else {
			binding.whdtSuccessTv.setVisibility(View.VISIBLE);
			binding.whdtUnsuccessLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * Differs from FAIL only in the button label; in both, the button is greyed and disabled.
	 */
	private void FAIL_REFUND(){
		binding.whdtHelpTv.setText("筹集失败");
		binding.whdtHelpCTv.setText(YIFANHUAN);
		binding.whdtHelpCTv.setTextColor(getResources().getColor(R.color.black));
		binding.whdtHelpCTv.setBackgroundColor(getResources().getColor(R.color.ADADAD));
		binding.whdtHelpCTv.setEnabled(false);
	}
	private  void FAIL(){
		binding.whdtHelpTv.setText("筹集失败");
		binding.whdtHelpCTv.setText(FALLWAITGET);
		binding.whdtHelpCTv.setTextColor(getResources().getColor(R.color.black));
		binding.whdtHelpCTv.setBackgroundColor(getResources().getColor(R.color.ADADAD));
		binding.whdtHelpCTv.setEnabled(false);
	}
	private void SUCCESS(){
		binding.whdtProgress.setVisibility(View.GONE);
		binding.whdtProgressTv.setText("筹集成功");
		binding.whdtProgressTv.setTextColor(getResources().getColor(R.color.F5CE1B));
		binding.whdtHelpTv.setText("愿望已实现");
		binding.whdtHelpTv.setTextColor(getResources().getColor(R.color.F5CE1B));
		// For role 1 the button shows shipping progress; logistics values other than the two
		// listed leave its text unchanged.
		if (decide==1){
			switch (yqsWishingUser.getLogisticsStatus()){
				case "UNFILLED":
					binding.whdtHelpCTv.setText("等待发货");
					break;
				case "SHIPPED":
					binding.whdtHelpCTv.setText("已发货\n"+yqsWishingUser.getLogisticsCompy()+" 单号:"+yqsWishingUser.getLogisticsNo());
					break;
			}
		}
		else {
			// A viewer who never helped sees only the success text and returns early, so the
			// button styling below is skipped.
			if (yqsWishingUser.getHelpThisWishingNum()<1){
				setVisib(false);
				binding.whdtSuccessTv.setText("愿望已实现");
				return;
			}
			if (yqsApplication.getUser_2().getUserId()==yqsWishingUser.getLuckUserId()){
				binding.whdtHelpCTv.setText("恭喜中奖");
			}else{
				binding.whdtHelpCTv.setText("未中奖");
			}
		}
		binding.whdtHelpCTv.setTextColor(getResources().getColor(R.color.black));
		binding.whdtHelpCTv.setBackgroundColor(getResources().getColor(R.color.ADADAD));
		binding.whdtHelpCTv.setEnabled(false);
	}
	private void ALREADY_PAY() {
		binding.whdtHelpTv.setTextColor(getResources().getColor(R.color.F5CE1B));
		// Only role 1 gets an enabled button, which starts the helper draw through help().
		if (decide == 1) {
			binding.whdtProgress.setVisibility(View.GONE);
			binding.whdtProgressTv.setText("愿望已达成,请按照以下操作领取奖品");
			binding.whdtProgressTv.setTextColor(getResources().getColor(R.color.F5CE1B));
			binding.whdtHelpTv.setText("筹集成功，待抽奖");
			binding.whdtHelpCTv.setText(XIAOHUOBAN);
			binding.whdtHelpCTv.setEnabled(true);
		} else {
			binding.whdtHelpTv.setText("筹集成功");
			binding.whdtHelpCTv.setText(WAITGETCJ);
			binding.whdtHelpCTv.setTextColor(getResources().getColor(R.color.black));
			binding.whdtHelpCTv.setBackgroundColor(getResources().getColor(R.color.ADADAD));
			binding.whdtHelpCTv.setEnabled(false);
		}
	}

	private void WAITGET() {
		binding.whdtHelpTv.setText("筹集成功");
		binding.whdtHelpTv.setTextColor(getResources().getColor(R.color.F5CE1B));

		// Role 1 can claim and pay; other roles see a greyed, disabled waiting label.
		if (decide == 1) {
			binding.whdtHelpCTv.setText(LINGQUJIANGP);
			binding.whdtHelpCTv.setEnabled(true);
		} else {
			binding.whdtHelpCTv.setText(WAITGETZCJ);
			binding.whdtHelpCTv.setTextColor(getResources().getColor(R.color.black));
			binding.whdtHelpCTv.setBackgroundColor(getResources().getColor(R.color.ADADAD));
			binding.whdtHelpCTv.setEnabled(false);
		}
	}

	/**
	 * Only the texts change here; the button's enabled state and colors stay as they were.
	 */
	private void showIngStatus() {
		if (decide == 1) {
			binding.whdtHelpTv.setText("愿望筹集中...");
			binding.whdtHelpCTv.setText("帮助自己");
		} else {
			if (yqsWishingUser.getHelpThisWishingNum()>0){
				binding.whdtHelpTv.setText("已经帮助过Ta " + yqsWishingUser.getHelpThisWishingNum() + " 次");
				binding.whdtHelpCTv.setText("再次帮助");
			}else{
				binding.whdtHelpTv.setText("我还未帮助Ta");
				binding.whdtHelpCTv.setText("帮Ta实现");
			}

		}
	}
	private int decide;

	private void initEvent() {
		binding.whdtHelpCTv.setOnClickListener(v -> {
			Onclick(v);
		});
	}
	/**
	 * The click is dropped when isFastClick reports a repeat within the window.
	 */
	final void Onclick(View v) {
		switch (v.getId()) {
			case R.id.whdt_help_c_tv:
				if (!isFastClick()) {
					help();
				}
				break;
		}
	}
	/**
	 * The window counts from the last accepted tap, because rejected taps do not update
	 * lastClickTime. With an accepted tap at 10000 ms, a tap at 10900 is rejected and one at 11600
	 * passes. A zero or negative difference, such as after a clock change, counts as a fresh tap.
	 */
	public boolean isFastClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 1500) {//1.5秒内只响应一次点击，防止双击
			Logger.d("点击时间:" + time + "," + lastClickTime);
			return true;
		}
		Logger.d("111点击时间:" + time + "," + lastClickTime);
		lastClickTime = time;
		return false;
	}
	/**
	 * The popup's payType tells it whether this is a help payment (1) or a claim payment (2).
	 * Statuses other than the three listed do nothing on tap.
	 */
	private void help() {
		String passStatus = yqsWishingUser.getPassStatus();
		switch (passStatus) {
			case "ING":
				payType = 1;
				wishDetailPop = new WishDetail_Pop(getActivity(), yqsWishingUser, payType, yqsApplication.getUser_2().getUserId());
				wishDetailPop.showAtLocation(binding.whdtTpyeRl, Gravity.BOTTOM, 0, 0);
				break;
			case "WAITGET":
				payType = 2;
				wishDetailPop = new WishDetail_Pop(getActivity(), yqsWishingUser, payType, yqsApplication.getUser_2().getUserId());
				wishDetailPop.showAtLocation(binding.whdtTpyeRl, Gravity.BOTTOM, 0, 0);
				break;
			case "ALREADY_PAY":
				LoadingDialog.show(getActivity());
				lotteryUserList();
				break;
		}
	}
	/**
	 *
	 * 获取帮助列表
	 */
	private void lotteryUserList() {
		// The loading dialog is dismissed on every response, including when this is called from a
		// reload that did not show it.
		RestService.api().lotteryUserList(yqsWishingUser.getWishingUserId())
				.enqueue(new YqsCallback<ApiModel<List<YqsWishingUser.HelpUserModel>>>(getActivity()) {
					@Override
					protected void onResponse(ApiModel<List<YqsWishingUser.HelpUserModel>> result) {
						LoadingDialog.dismiss();
						if (!TextUtils.equals(result.getCode(), SUCCESS)) {
							YqsToast.showText(getActivity(), result.getMessage());
						} else {
							List<YqsWishingUser.HelpUserModel> helpUserModels = result.getResult();
							WishdetailCJ_Pop wishdetailCJ_pop = new WishdetailCJ_Pop(getActivity(), helpUserModels,yqsWishingUser.getWishingUserId());
							// When a winner is picked, the draw popup closes and an alert names
							// that helper. Closing the alert sets cjstate before the reload, so
							// the payType 2 branch there does not request the list again.
							wishdetailCJ_pop.setLottery(helpUserModel -> {
								wishdetailCJ_pop.dismiss();
								new AlertDialog.Builder(getActivity())
										.setTitle("提示")
										.setMessage("恭喜小伙伴: " + helpUserModel.getNickname() + "中奖")
										.setNegativeButton("关闭", null)
										.setOnDismissListener(dialog -> {
											//刷新页面
											cjstate = true;
											wishingUserInfo();
										})
										.show();
							});
							wishdetailCJ_pop.showAtLocation(binding.whdtTpyeRl,Gravity.BOTTOM,0,0);
						}

					}
				});
	}
	/**
	 *许愿单详情接口
	 */
	public void wishingUserInfo() {
		// The popup is dismissed first, so a stale payment sheet does not stay over the refreshed
		// data.
		if(wishDetailPop!=null){
			wishDetailPop.dismiss();
		}
		if (payType==2){
			if (!cjstate){
				//请求抽奖情况
				lotteryUserList();
			}
		}
		Logger.d("wishing调用接口");
		LoadingDialog.show(getActivity());
		RestService.api().wishingUserInfo(yqsWishingUser.getWishingUserId())
				.enqueue(new YqsCallback<ApiModel<YqsWishingUser>>(getActivity()) {
					@Override
					protected void onResponse(ApiModel<YqsWishingUser> result) {
						LoadingDialog.dismiss();
						if (!TextUtils.equals(result.getCode(), SUCCESS)) {
							YqsToast.showText(getActivity(), result.getMessage());
						} else {
							//许愿单信息
							yqsWishingUser = result.getResult();
							initData();
						}
					}
				});
	}

	//通过反射清空子Fragment管理器
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// The private field is looked up by name in the support Fragment class; if it is
			// missing or cannot be accessed, the exception is rethrown as a RuntimeException while
			// the view is being destroyed.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
