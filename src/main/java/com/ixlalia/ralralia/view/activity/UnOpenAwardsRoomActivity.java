/*
 * Shows a prize-draw room that has not opened yet: it loads the room named by the "blcId" intent
 * extra, then fills the header, the participant grid and the user's own code, and runs a
 * day/hour/minute/second flip countdown to the open time. getRoomInfo feeds bindDataToView, which
 * starts the countdown. A single seconds timer drives the countdown, and each full minute borrows
 * from the minute, hour and day dials in turn through the shared cur* fields. Tapping a grid cell
 * fetches that player's codes. The "again" action plays another round, and its scratch popup
 * reloads the room when it closes, which restarts the countdown.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.GlideRoundTransform;
import com.ixlalia.ralralia.control.util.MoneyUtil;
import com.ixlalia.ralralia.control.util.ScreenCaptureUtils;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.control.util.YqsCountDownTimer;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.BlcApiModel;
import com.ixlalia.ralralia.model.BlcInfoModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.adapter.FlipTimeAdapter;
import com.ixlalia.ralralia.view.adapter.ParticipantAdapter;
import com.ixlalia.ralralia.view.widget.GridDialog;
import com.ixlalia.ralralia.view.widget.GuaGuaKa;
import com.ixlalia.ralralia.view.widget.GuaGuaPop;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsListPopWindow;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import se.emilsjolander.flipview.FlipView;

public class UnOpenAwardsRoomActivity extends BaseActivity{
	
	@Bind(R.id.toolBar)YqsToolbar toolbar;
	@Bind(R.id.gridView)GridView gridView;
	@Bind(R.id.playAwardsCode)TextView playAwardsCode;//我的代博号
	@Bind(R.id.headImg)ImageView headImg;
	@Bind(R.id.nopen_jp_img)ImageView nopen_jp_img;
	@Bind(R.id.nopen_jqname_tv)TextView nopen_jqname_tv;
	@Bind(R.id.nopen_jpprize_tv)TextView nopen_jpprize_tv;
	@Bind(R.id.nopen_num_tv)TextView nopen_num_tv;

	/**
	 * Only one seconds timer is kept: flipStart cancels the previous one before creating another,
	 * and onDestroy cancels it.
	 */
	private YqsCountDownTimer secondTimer;
	@Bind(R.id.flip_view_day)FlipView flip_view_day;
	@Bind(R.id.flip_view_hour)FlipView flip_view_hour;
	@Bind(R.id.flip_view_minute)FlipView flip_view_minute;
	@Bind(R.id.flip_view_second)FlipView flip_view_second;
	
	/**
	 * Values the four dials currently show; the timer callbacks and the flip methods read and
	 * change them, with curMinute and curHour wrapping to 60 and 24 when borrowed from.
	 */
	private int curDay;            //当前时间 
	private int curHour;
	private int curMinute;
	private int curSecond;
	
	private String blcId;
	/**
	 * Replaced by each room-info response and read by the click handlers; null before the first
	 * successful load.
	 */
	private BlcInfoModel blcInfoModel;
	private ParticipantAdapter adapter; //其他用户博奖码
	/**
	 * The same list is given to the grid's adapter, so a grid position indexes it directly in
	 * onItemClick; null until a room has been bound.
	 */
	private List<BlcInfoModel.BlcUser> users;
	private BlcInfoModel.BlcOwnUser BlcOwnUser;   //博奖实体信息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noopenawardsroom);
		setSystemBar(this, getResources().getColor(R.color.button));
		ButterKnife.bind(this);
		// The room id is read once here and reused for every request, including playing again.
		blcId = getIntent().getStringExtra("blcId");
		initView();
		getRoomInfo();
	}
	
	public void initView(){
		toolbar.getTitleView().setText("未开奖房间");
		toolbar.getSeachView().setVisibility(View.INVISIBLE);//隐藏搜索按钮
		toolbar.getMoreView_indicator().setVisibility(View.INVISIBLE);
		toolbar.getBackView().setOnClickListener(v ->{ onClick(v); });
		
		toolbar.getMoreView().setVisibility(View.VISIBLE);
		// The more menu opens a popup with a single entry; choosing it opens MyBoAwardActivity and
		// dismisses the popup.
		toolbar.getMoreView().setOnClickListener(v -> {
			String[] texts = {"我的博奖"};
			int[] imgs = {R.mipmap.my_aword_bo};
			YqsListPopWindow listPopWindow = new YqsListPopWindow(this, imgs, texts);
			listPopWindow.showTopRight(v);
			listPopWindow.setOnItemListener((parent, view, position, id) -> {
				startActivityAnim(new Intent(this, MyBoAwardActivity.class));
				listPopWindow.dismiss();
			});
		});
		
		gridView.setOnItemClickListener((parent, view, position, id) -> { onItemClick(parent, view, position, id); });
	}
	
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Nothing to show before participants are bound; otherwise position matches users because
		// the adapter was built from this list.
		if (users == null || users.isEmpty()) return;
		String userId = users.get(position).getUserId();
		RestService.api().seeUserBlcCode(blcId, userId).enqueue(new YqsCallback<ApiModel<Map<String,Object>>>(baseContext) {
			@Override
			protected void onResponse(ApiModel<Map<String, Object>> result) {
				if (!result.getCode().equals("SUCCESS")) {
					YqsToast.showText(getApplicationContext(), result.getMessage());
				} else {
					// The map is read for "nickname" as a String and "userBlcCodes" as a list of
					// strings; an empty or null map shows no dialog.
					Map<String, Object> map = result.getResult();
					if(map == null || map.isEmpty()) return;
						 String nickName = (String) map.get("nickname");
						 List<String> userBlcCodes = (List<String>) map.get("userBlcCodes");
						 
						 GridDialog dialog = new GridDialog(UnOpenAwardsRoomActivity.this.baseContext);
						 dialog.setTitleText("\"" + nickName + "\" 的博奖码");
						 dialog.setData(userBlcCodes);
						 dialog.show();
				}
			}
		});
	}
	
	/**
	 * Dispatches on the clicked view's id; every case after the back button reads blcInfoModel, so
	 * it relies on getRoomInfo having succeeded first.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.toolBar_back:
				finishAnim();
				break;
			case R.id.nopen_jpxq_tv:
				Intent intent = new Intent(baseContext,  PrizeInfoActivity.class);
				intent.putExtra("PRIZE_ID", blcInfoModel.getPrizeId()); 
				intent.putExtra("infoType", PrizeInfoActivity.InfoType.other.getValue());  
				startActivityAnim(intent);
				break;
			case R.id.nopen_yqhy_tv:
				ThirdPartyShare share = new ThirdPartyShare(this);
				ShareModel shareModel = new ShareModel();
				shareModel.setTitle(blcInfoModel.getBlcTitle());
				shareModel.setText(blcInfoModel.getBlcInfo());
				// The shared image is a capture of the current screen, taken at click time.
				shareModel.setUmImage(new UMImage(baseContext, ScreenCaptureUtils.getScreenBitmap(this)));
				share.customShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
				break;
			case R.id.rl_myCode:
				GridDialog dialog = new GridDialog(baseContext);
				dialog.setTitleText("\"我的\" 的博奖码");
				dialog.setData(blcInfoModel.getBlcCode());
				dialog.setChance(blcInfoModel.getGl());
				dialog.show();
				break;
			case R.id.tv_again:
				String joinType;
				// Picks the currency word for the confirmation text: "AUDMONEY" selects 摇币, any
				// other join type 元宝.
				if (blcInfoModel.getJoinType().equals("AUDMONEY")) {
					joinType = "摇币";
				} else {
					joinType = "元宝";
				}
				new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("确定再来一发吗？需消耗" + joinType + blcInfoModel.getUseCurrency() + "个")
				.setPositiveButton("确定", (dialog1, which) -> playAwards(blcId))
				.show();
				break;
			default:break;
		}
	}
	
	//房间详细信息
	private void getRoomInfo(){
		LoadingDialog.show(this);
		RestService.api().blcRoomInfo(blcId).enqueue(new YqsCallback<ApiModel<BlcInfoModel>>(baseContext) {
			@Override
			protected void onResponse(ApiModel<BlcInfoModel> result) {
				// Both failure paths toast and finish the activity, so the screen stays open only
				// with a bound model.
				if(result.getCode().equals("SUCCESS") && result.getMessage()!=null){
					blcInfoModel = result.getResult();
					if(blcInfoModel == null){
						YqsToast.showText(getApplicationContext(), "查询博奖房间失败...");
						finishAnim();
					}else{
						bindDataToView(blcInfoModel);
					}
				}else {
					YqsToast.showText(getApplicationContext(), result.getMessage());
					finishAnim();
				}
			}
		});
	}
	
	private void bindDataToView(BlcInfoModel blcInfoModel){
		if (blcInfoModel.getBlcCode()!=null && !blcInfoModel.getBlcCode().isEmpty()) {
			// Only the first code is shown, followed by an ellipsis; the rl_myCode dialog shows
			// the full list.
			playAwardsCode.setText(blcInfoModel.getBlcCode().get(0)+"...");
		}
		
		// Because the countdown starts here, every reload restarts it from the freshly fetched
		// open time.
		startCountDownFlipTimer(blcInfoModel.getOpenTime());
		
		users =  blcInfoModel.getUsers(); //其他用户博奖码
		BlcOwnUser = blcInfoModel.getOwner();//大奖信息
		// With no participants the grid keeps whatever adapter it had, and the count text is left
		// unchanged.
		if(users!=null && !users.isEmpty()){ 
			adapter = new ParticipantAdapter(baseContext, users, R.layout.item_participant);
			gridView.setAdapter(adapter);
			nopen_num_tv.setText("已参与人数："+users.size());
		}
		if(BlcOwnUser != null){
			nopen_jqname_tv.setText(BlcOwnUser.getPrizeName());
			nopen_jpprize_tv.setText(MoneyUtil.conversions(BlcOwnUser.getPrizePrice()));
			Glide.with(this).load(RestService.img_url+BlcOwnUser.getPrizeThumbImg()).crossFade().placeholder(R.mipmap.loading_hard_1)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.transform(new GlideRoundTransform(baseContext, 10))
					.error(R.mipmap.loading_hard_1).into(nopen_jp_img);
		}
		BlcInfoModel.BlcUser thisBlcUser = blcInfoModel.getThisBlcUser();//我的用户信息
		Glide.with(this).load(RestService.img_url+thisBlcUser.getHeadImg()).crossFade().placeholder(R.mipmap.loading_hard_1)
		.error(R.mipmap.person_icon).into(headImg);
	}

	 /**
     * 开始倒计时
     */
    private void startCountDownFlipTimer(String openTime) {
    	// openTime must match yyyy-MM-dd HH:mm:ss and is read in the device's default time zone.
    	SimpleDateFormat baseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	long toMillis = 0;
		try {
			toMillis = baseFormat.parse(openTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	long currentTimeMillis = System.currentTimeMillis();
    	// Remaining seconds plus a 30-second margin, split by integer division into the dials.
    	// With 90061 s in total, day = 1, hour = 25 - 24 = 1, minute = 1501 - 1440 - 60 = 1 and
    	// second = 1.
    	long l = (toMillis-currentTimeMillis)/1000+30; //总共秒数  
		int day = (int) (l/60/60/24);
		int hour = (int) (l/60/60)-(day*24);
		int minute = (int) (l/60)-(day*24*60)-(hour*60);
		int second = (int) (l%60);
		flipStart(day, hour, minute, second);
    }
 	
	/**
	 * Stores the start values, gives each dial an adapter built with day, 24, 60 and 60, jumps
	 * each dial to its value without animation, then starts the seconds timer.
	 */
	private void flipStart(int day, int hour, int minute, int second){
		curDay = day;
		curHour = hour;
		curMinute = minute;
		curSecond = second;
		
		FlipTimeAdapter day_adapter = new FlipTimeAdapter(this, day);
		FlipTimeAdapter hour_adapter = new FlipTimeAdapter(this, 24);
		FlipTimeAdapter minute_adapter = new FlipTimeAdapter(this, 60);
		FlipTimeAdapter second_adapter = new FlipTimeAdapter(this, 60);
		
		// Touches are consumed so the dials cannot be flipped by hand and drift away from the cur*
		// values.
		flip_view_day.setOnTouchListener(noTouchListener);
		flip_view_hour.setOnTouchListener(noTouchListener);
		flip_view_minute.setOnTouchListener(noTouchListener);
		flip_view_second.setOnTouchListener(noTouchListener);
		
		flip_view_day.setAdapter(day_adapter); 
		flip_view_hour.setAdapter(hour_adapter);
		flip_view_minute.setAdapter(minute_adapter);
		flip_view_second.setAdapter(second_adapter);
		
		flip_view_day.flipTo(curDay);
		flip_view_hour.flipTo(curHour);
		flip_view_minute.flipTo(curMinute);
		flip_view_second.flipTo(curSecond);
		
		//开始秒表，其他表由秒表控制
		if(secondTimer!=null){
			secondTimer.cancel();
			secondTimer = null;
		}
		// The first run lasts only the seconds left in the current minute (curSecond 5 gives 5000
		// ms), ticking every 1000 ms; onFinish stretches later runs to a full minute.
		secondTimer = new YqsCountDownTimer(curSecond*1000, 1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				curSecond--;
				flip_view_second.smoothFlipTo(curSecond); //秒钟
			}
			
			@Override
			public void onFinish() {
				// When the minute, hour and day dials all read 0, the countdown is over and a
				// dialog points to the draw record. Otherwise the seconds dial restarts from 60
				// for another minute, and flipMinute takes one minute off, borrowing upward if
				// needed.
				curSecond--;
				if(flip_view_day.getCurrentPage() == 0 && flip_view_hour.getCurrentPage() == 0 
						&& flip_view_minute.getCurrentPage() == 0){ //到达最后时间
					flip_view_second.smoothFlipTo(curSecond);
					Logger.w("时间结束啦,开奖时间到了");
					
					new AlertDialog.Builder(UnOpenAwardsRoomActivity.this).setTitle("开奖啦!").setMessage("去我的博奖记录查看")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(UnOpenAwardsRoomActivity.this, MyBoAwardActivity.class);
								startActivity(intent);
								finishAnim();
							}
						})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finishAnim();
							}
						})
					.show();
				}else{
					if(secondTimer != null){
						// Resetting mMillisInFuture before start makes the reused timer run 60 s
						// rather than repeat the first partial run.
						secondTimer.mMillisInFuture = 1000*60; //重置倒计时
					}
					curSecond = 60;
					flip_view_second.flipTo(curSecond);
					if(secondTimer != null){
						secondTimer.start();
					}
					flipMinute();
				}
			}
		}.start();
	}
	
	/**
	 * A minute dial already at 0 with an hour or day left jumps to 60 and animates to 59 while
	 * filpHour takes one hour. At 0 with nothing above, the dial is left as is.
	 */
	private void flipMinute(){
		if(curMinute == 0){//分钟到达
			if(flip_view_hour.getCurrentPage() == 0 && 
					flip_view_day.getCurrentPage() == 0){//到达最后时间
				
			}else{
				curMinute = 60;
				flip_view_minute.flipTo(curMinute);
				flip_view_minute.smoothFlipTo(curMinute-1);
				filpHour();
			}
		}else{
			curMinute--;
			flip_view_minute.smoothFlipTo(curMinute);
		}
	}
	
	/**
	 * Same borrowing as flipMinute one level up: an hour dial at 0 with days left jumps to 24,
	 * animates to 23 and flipDay takes one day.
	 */
	private void filpHour(){
		if(curHour == 0){//小时到达
			if(flip_view_day.getCurrentPage() == 0){//到达最后时间
				
			}else{
				curHour = 24;
				flip_view_hour.flipTo(curHour);
				flip_view_hour.smoothFlipTo(curHour-1);
				flipDay();
			}
		}else{
			curHour--;
			flip_view_hour.smoothFlipTo(curHour);
		}
	}
	
	/**
	 * Takes one day off the day dial; reached only from filpHour when the day dial is not on page
	 * 0.
	 */
	private void flipDay(){
		if(curDay >= 0){
			curDay--;
			flip_view_day.smoothFlipTo(curDay);
		}
	}
	
	/**
	 * Returning true marks every touch as handled, so the FlipViews never scroll from it.
	 */
	private View.OnTouchListener noTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}
	};
	
	
	/**
	 * 博奖
	 */
	private void playAwards(String blcId){
		// The popup appears only for a SUCCESS code with a non-null result; otherwise the server
		// message is toasted.
		RestService.api().blc(blcId).enqueue(new YqsCallback<ApiModel<BlcApiModel>>(this) {
			@Override
			protected void onResponse(ApiModel<BlcApiModel> result) {
				if (!result.getCode().equals("SUCCESS") || result.getResult() == null) {
					YqsToast.showText(getApplicationContext(), result.getMessage());
					return;
				}
				BlcApiModel blcApiModel = result.getResult();
				if (blcApiModel != null) {
					alertGuaGuaPop(blcApiModel);
				}
			}
		});
	}
	
	private void alertGuaGuaPop(BlcApiModel blcApiModel){
		// gl is a fraction shown as a percentage with two decimals: 0.1234 becomes 12.34%.
		Spanned msg = Html.fromHtml("<html><body>恭喜您中奖几率提高到<font color=\"#ff0000\">"+
		String.format("%.2f", blcApiModel.getGl().doubleValue()*100)+"%"+"</body></html>");
		
		GuaGuaPop guaGuaPop = new GuaGuaPop(this);
		guaGuaPop.setAwardCode(blcApiModel.getThisBlcCode());
		guaGuaPop.show(toolbar);
		// The message is set only once the user has scratched the card, so the new chance shows
		// after the code is revealed.
		guaGuaPop.setOnSlideListener(new GuaGuaKa.OnSlideListener() {
			@Override
			public void onSide() { guaGuaPop.setNotice(msg); }
		});
		// Closing the popup reloads the room, which rebinds the codes and restarts the countdown
		// through flipStart.
		guaGuaPop.setOnDismissListener(new PopupWindow.OnDismissListener() {  
			@Override  
			public void onDismiss() {  
				getRoomInfo(); // 刷新
			}  
		});
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling the timer keeps ticks and the end dialog from touching views after the
		// activity is destroyed.
		if(secondTimer!=null){
			secondTimer.cancel();
			secondTimer = null;
		}
		super.onDestroy();
	}
}
