/*
 * Runs the shake-to-win screen for one advertisement. It loads the ad named by the "advid" extra,
 * then each shake (or the "go on" button) posts an encrypted draw request, fills the eight slot
 * lists from the reply and plays a turntable popup whose light steps from slot to slot and slows
 * down until it stops on the won slot. That stop fades the turntable out and opens a win, lose or
 * no-chance popup, whose share buttons fetch share text from the server and pass it to the share
 * helpers. The canShake flag is the shared lock: it is cleared when a draw starts and set again
 * only when a popup closes, a request fails, a dialog is answered or the user comes back from
 * sharing to Moments. Fields such as winprize, advtype, shareform and prizeName are written by the
 * draw reply and read later by the popups and share requests, so a draw has to finish before
 * sharing.
 */
package com.ixlalia.ralralia.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.LoginActivity;
import com.ixlalia.ralralia.UMShare;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonGetData;
import com.ralralia.common.AppConfig;
import com.ralralia.common.CensorManager;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.common.SoundManager;
import com.ralralia.common.Util;
import com.ralralia.droidflakes.FlakeView;
import com.ralralia.model.Advertisement;
import com.ralralia.model.ResultInfo;
import com.ralralia.model.Tuntable;
import com.ralralia.widget.SelectPicPopupWindow;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单个广告的摇奖界面
 */
@SuppressLint("HandlerLeak")
public class ShakeMoneySingleActivity extends BaseActivity {

	/**
	 * Log tag for every Log call in this class; it differs from the class name, so filter logs by
	 * this string.
	 */
	private String tag = "MainSingleActivity";
	private CensorManager censorManager;
	private Button view_main_fliter_btn;
	private View Trunk, TrunkCircle;
	private TextView trunk_circle_value;
	private Animation popUpInAnim;
	private RotateAnimation trunkAnimation;
	private FrameLayout parent;
	/**
	 * True when a new draw may start; every path that begins a draw clears it first, so a second
	 * shake during a running draw is ignored.
	 */
	private boolean canShake = true;
	private SoundManager soundManager;
	/**
	 * Set when a share to Moments starts; onResume reads it to unlock shaking once the user comes
	 * back.
	 */
	private boolean gotoweichamoments = false;
	/**
	 * Parallel per-slot lists, indexed from 0 and rebuilt on each successful draw, while winprize
	 * counts from 1, so winprize "3" refers to index 2 in both lists.
	 */
	private ArrayList<String> strsList = new ArrayList<String>();
	private ArrayList<String> typeList = new ArrayList<String>();
	/**
	 * Values copied from the latest draw reply; advtype is the type of the won slot only, not of
	 * the whole ad.
	 */
	private String winprize = "", remaincount = "", allcount = "", advtype = "";
	private String tuntablenameMom = "", sharednote = "", allpoints = "";
	private String remainpoints = "", tips = "";
	/**
	 * Dialog id that workOkBtn and workCancelBtn compare against; 10002 is the id of the login
	 * prompt raised from message 957.
	 */
	private int REMAINCOUNT = 1001;
	/**
	 * Share context sent to the share endpoint. It is "1" after a win, "2" after a loss and "3"
	 * when the ad's draws are used up, and it starts as "0". Values "2" and "3" also switch the
	 * Weibo, Qzone and Moments shares to the fixed server image instead of the ad image.
	 */
	private String shareform = "0";
	private String advid;
	private String img_path;
	private SelectPicPopupWindow picPopupWindow;
	private PopupWindow prizePopupWindow;
	private boolean shakeVoice;
	private boolean successMusic;
	private String sharetitle, shareurl;
	private TextView balance_text;
	private String prizeType = "";
	private String shopname = "";
	private String prizeName = "";
	private Advertisement advertisement;
	private ImageLoader imageLoader;
	private DisplayImageOptions optionsGrid;
	private ImageView single_img;
	/**
	 * Geometry computed by initScreen from the screen width.
	 */
	private int width, height, circleBootomMargin;
	private int bootomMargin, outer, radius;
	private FlakeView flakeView;

	/**
	 * Receives shake callbacks from the CensorManager. It does nothing while a draw or popup holds
	 * the lock, and it closes the share popup first so the turntable popup is not drawn under it.
	 */
	CensorManager.OnShakedListener onShakedListener = new CensorManager.OnShakedListener() {
		@Override
		public void shake() {
			if (canShake) {
				if (picPopupWindow != null && picPopupWindow.isShowing()) {
					picPopupWindow.dismiss();
				}
				canShake = false;
				getShakeData();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Voices are registered in the order win, lose, turntable; the class later plays 1 after a
		// win, 2 after a loss and 3 when the wheel starts, which matches this order.
		soundManager = new SoundManager(5);
		soundManager.putVoice(this, new int[] { R.raw.win, R.raw.lose,
				R.raw.turntable });

		// Geometry and animations do not depend on the layout, so they run before setContentView.
		// initViews must come before queryAdvbyId because its success callback writes into
		// single_img and balance_text.
		initScreen();
		initAnimations();
		initOptions();

		setContentView(R.layout.activity_shakemoney_singlenew);
		initViews();
		getBundleData();
		queryAdvbyId();

		// flakeView has to exist before setup changes its layer type, and before the prize popup
		// adds it as a child.
		flakeView = new FlakeView(this);
		setup(this, true);

		// initGoldAnim also looks up popParent, the anchor every popup is shown at, so it must run
		// before any draw can finish.
		initSharePopupWindow();
		initTurntable();
		initGoldAnim();

	}

	/**
	 * Being focusable and outside-touchable lets the back key or a tap outside close the share
	 * popup; the same clickListener handles all of its buttons.
	 */
	private void initSharePopupWindow() {
		picPopupWindow = new SelectPicPopupWindow(this, clickListener);
		picPopupWindow.setFocusable(true);
		picPopupWindow.setTouchable(true);
		picPopupWindow.setOutsideTouchable(true);
	}

	// =================================================================
	// 逻辑方法
	// 获取传入的广告id
	private void getBundleData() {
		// The launching intent must carry extras. The advid read here is sent, encrypted, with
		// every request this screen makes.
		advid = getIntent().getExtras().getString("advid");
	}

	// 装载动画
	private void initAnimations() {
		popUpInAnim = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
	}

	/**
	 * Example: with a 1080 px wide screen and 20 dp = 60 px, outer = 60, width = height = 1140,
	 * radius = 560, bootomMargin = 510. If 40 dp = 120 px, circleBootomMargin = 440.
	 */
	private void initScreen() {
		int screenWidth = Config.getSceemWidth(this);
		outer = Config.dip2px(this, 20);
		width = outer + screenWidth;
		height = width;
		radius = width / 2 - 10;
		bootomMargin = radius - 50;
		circleBootomMargin = radius - Config.dip2px(this, 40);
	}

	/**
	 * Picks the layer type of the flake view: true leaves it at LAYER_TYPE_NONE, false forces
	 * software drawing. onCreate always passes true.
	 */
	static void setup(ShakeMoneySingleActivity activity, boolean GPU) {
		activity.flakeView
				.setLayerType(GPU ? View.LAYER_TYPE_NONE : View.LAYER_TYPE_SOFTWARE,
						null);
	}

	// =================================================================
	// 生命周期方法

	@Override
	protected void onResume() {
		// Sound preferences are read again on every resume, so changes made on another screen take
		// effect here. The listener is attached again to the CensorManager that onStart created
		// just before.
		super.onResume();
		AppConfig ac = AppConfig.getAppConfig(getApplicationContext());
		this.shakeVoice = ac.getBooleanValue("shake_voice");
		this.successMusic = ac.getBooleanValue("success_music");
		censorManager.setonShakedListener(onShakedListener);
		flakeView.resume();
		// Unlocks shaking only when the user comes back from a Moments share;
		// goToWeichaMoments(true) cleared the lock before leaving.
		if (gotoweichamoments) {// 从朋友圈分享返回后恢复摇奖
			canShake = true;
			this.gotoweichamoments = false;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new CensorManager is made on every start and stopped in onStop, so shake detection
		// runs only while the screen is visible.
		censorManager = new CensorManager(this);
		censorManager.setonShakedListener(onShakedListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		flakeView.pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		censorManager.stop();
	}

	// =================================================================
	// 业务相关逻辑

	private String getType(int i) {
		// Reads the slot type at index i; runGoldAnim calls it only after checking that the list
		// holds at least 8 entries.
		return typeList.get(i);
	}

	/**
	 * Chains the move-up animation to the spin: the rotation starts only when the move-up has
	 * ended.
	 */
	private Animation.AnimationListener popUpInAnimationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation arg0) {
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationEnd(Animation arg0) {
			startRotation();
		}
	};

	private RotateAnimation rotateAnimation;

	private AccelerateDecelerateInterpolator interpolator;

	/** 开始上移动画 */
	private void startMoveUpAnimation() {
		// The same animation object drives both trunk views, so they move up together and end
		// together.
		Trunk.setAnimation(popUpInAnim);
		TrunkCircle.setAnimation(popUpInAnim);
		popUpInAnim.startNow();
		popUpInAnim.setAnimationListener(popUpInAnimationListener);
	}

	/** 开始转动效果 */
	private void startRotation() {
		interpolator = new AccelerateDecelerateInterpolator();
		// The wheel turns two full turns plus the offset for the won slot. For example, an offset
		// of 22.5 gives 720 + 22.5 = 742.50 degrees after flooring to two decimals. BigDecimal
		// keeps float noise out of the sum.
		float addRotate = Config.getRotate(winprize); // 这里首先设置了Rote的位置，然后在旋转的时候：先快速旋转到最后reote的位置，在减速慢慢旋转到最终位置
		BigDecimal b1 = new BigDecimal(Float.toString(720 + 0));
		BigDecimal b2 = new BigDecimal(Float.toString(addRotate));

		float sum = b1.add(b2).setScale(2, BigDecimal.ROUND_FLOOR)
				.floatValue();
		rotateAnimation = new RotateAnimation(0f, sum,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// One 5.6 s pass with fillAfter, so the wheel stays at the final angle instead of snapping
		// back to 0.
		rotateAnimation.setDuration(5600);
		rotateAnimation.setRepeatCount(0);
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(interpolator);
		rotateAnimation.setAnimationListener(rotateAnimationListener);
		Trunk.setAnimation(rotateAnimation);
		rotateAnimation.startNow();
	}

	private Animation.AnimationListener rotateAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			if (shakeVoice) {
				soundManager.playVoice(3, 0);
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// When the spin ends, message 2 is posted with a 1 s delay; it shows the prize popup
			// and removes the trunk views.
			Message msg = handler.obtainMessage(2);
			handler.sendMessageDelayed(msg, 1000);
		}
	};

	/** 展示获奖信息的界面 */
	private void showPrizePop() {
		// makePopupWindowNewPrize stores the window in prizePopupWindow itself and also returns
		// it, so the field and the local result are the same window.
		prizePopupWindow = makePopupWindowNewPrize(this);
		if (prizePopupWindow != null && !prizePopupWindow.isShowing()) {
			// popParent is assigned in initGoldAnim, which onCreate runs before any draw can
			// finish.
			prizePopupWindow.showAtLocation(popParent, Gravity.CENTER, 0, 0);
		}
	}

	ScaleAnimation scaleAnimationOut;
	AnimationSet scaleAnimationCrit;
	AlphaAnimation alphaAnimationFideIn;
	View popParent;
	AnimationSet taLotteryShow;
	RotateAnimation rotateAnimationGold;
	View gold;
	FrameLayout turntableFk;
	TextView surplusAcount;
	View turntableNew, bgView;
	PopupWindow popShake;
	/**
	 * Holds eight pre-rotated copies of the light image, one per slot at 45 degree steps, filled
	 * by initTurntable.
	 */
	Bitmap turnBmList[] = new Bitmap[8];

	// 获奖信息弹出框
	@SuppressLint("InflateParams")
	private PopupWindow makePopupWindowNewPrize(Context cx) {
		// Builds the result popup from the latest draw: advtype chooses the type icon and
		// prizeType, and winprize chooses the slot text. A won slot sets shareform to "1"; any
		// other type shows the heart and sets shareform to "2".
		LayoutInflater inflater = LayoutInflater.from(cx);
		final View smPrizePopView = inflater.inflate(
				R.layout.sm_prize_pop_view_new, null);

		// 让整个界面有个渐渐出现的动画
		View content = smPrizePopView.findViewById(R.id.content);
		AlphaAnimation aa = new AlphaAnimation(0f, 1f);
		aa.setDuration(1000);
		content.startAnimation(aa);

		regesiterShareClick(smPrizePopView);

		TextView action_cglation = (TextView) smPrizePopView
				.findViewById(R.id.action_cglation);
		ImageView action_result_view = (ImageView) smPrizePopView
				.findViewById(R.id.action_result_view);
		TextView action_msg = (TextView) smPrizePopView
				.findViewById(R.id.action_msg);
		TextView action_tuntablenameMom = (TextView) smPrizePopView
				.findViewById(R.id.action_tuntablenameMom);
		View ineed_anim = smPrizePopView.findViewById(R.id.ineed_anim);

		ImageView action_result_type = (ImageView) smPrizePopView
				.findViewById(R.id.action_result_type);

		// Maps the won slot's type to one of four icons. Any type outside 1–7 falls to the last
		// branch and sets prizeType to "0".
		if (advtype.equals("2") || advtype.equals("6") || advtype.equals("7")) {
			prizeType = advtype;
			action_result_type.setImageResource(R.drawable.action_result_type_two);
		} else if (advtype.equals("1") || advtype.equals("5")) {
			prizeType = advtype;
			action_result_type.setImageResource(R.drawable.action_result_type_one);
		} else if (advtype.equals("3") || advtype.equals("4")) {
			prizeType = advtype;
			action_result_type.setImageResource(R.drawable.action_result_type_three);
		} else {
			prizeType = "0";
			action_result_type.setImageResource(R.drawable.action_result_type_four);
		}

		View sm_view = smPrizePopView.findViewById(R.id.closeBut);
		sm_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The close listeners read the prizePopupWindow field at click time, so they close
				// whichever popup was built last.
				if (prizePopupWindow.isShowing()) {
					prizePopupWindow.dismiss(); // 获奖信息弹出框
				}
			}
		});

		TextView action_tips = (TextView) smPrizePopView
				.findViewById(R.id.action_tips);
		Button action_next = (Button) smPrizePopView
				.findViewById(R.id.action_next);
		action_next.setText("关闭");
		Button action_goon = (Button) smPrizePopView
				.findViewById(R.id.action_goon);
		TextView sellerName = (TextView) smPrizePopView
				.findViewById(R.id.sellerName);
		sellerName.setText(shopname);

		action_goon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (prizePopupWindow.isShowing()) {
					prizePopupWindow.dismiss(); // 获奖信息弹出框
				}
				// Closing the popup runs its dismiss listener, which sets canShake back to true.
				// Message 957 is handled 10 ms later and finds the lock open, so it starts the
				// next draw.
				handler.sendMessageDelayed(Message.obtain(handler, 957), 10);
			}
		});

		action_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (prizePopupWindow.isShowing()) {
					prizePopupWindow.dismiss(); // 获奖信息弹出框
				}
			}
		});

		action_tips.setText("小贴士：" + tips);
		// winprize has already been checked to be non-empty by getShakeData; a non-numeric value
		// would throw NumberFormatException here.
		int wPrize = Integer.valueOf(winprize);
		if (advtype.equals("2") || advtype.equals("1") || advtype.equals("3")
				|| advtype.equals("4") || advtype.equals("5")
				|| advtype.equals("6") || advtype.equals("7")) {
			// Takes the prize text of the won slot, for example strsList index 0 for winprize "1".
			prizeName = strsList.get(wPrize - 1);
			shareform = "1";
			if (successMusic) {
				soundManager.playVoice(1, 0);
			}
			// Coin prizes add the flake layer and spin the glow image. The dismiss listener
			// removes the flake layer again.
			if (advtype.equals("1") || advtype.equals("5")) { // 摇币
				// 创建雪花层
				((ViewGroup)smPrizePopView).addView(flakeView);
				// 将旋转的view显示出来
				ImageView action_result_view_rotation = (ImageView) smPrizePopView
						.findViewById(R.id.action_result_view_rotation);
				action_result_view_rotation.setVisibility(View.VISIBLE);
				// 放大动画，创建后未使用
				ScaleAnimation animation = new ScaleAnimation(0, 1.4f, 0,1.4f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setDuration(1500);
				animation.setRepeatCount(5);
				animation.setFillAfter(true);

				Animation Aanimation = new RotateAnimation(0, 360,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				Aanimation.setDuration(2000); // 执行时间
				Aanimation
						.setInterpolator(cx, android.R.interpolator.linear);
				// 20 repeats give 21 passes of 2000 ms, so the glow keeps spinning for about 42 s
				// unless the popup is closed.
				Aanimation.setRepeatCount(20);
				action_result_view_rotation.setAnimation(Aanimation);
				Aanimation.startNow();

				action_msg.setText(strsList.get(wPrize - 1));
				action_tuntablenameMom.setText("X" + tuntablenameMom);
				action_tuntablenameMom.setVisibility(View.VISIBLE);
				action_cglation.setText("喜中摇币");
				// For coin prizes the share text sent as prizeName is the server's sharednote, not
				// the slot text.
				prizeName = sharednote;
			} else if (advtype.equals("2") || advtype.equals("3")
					|| advtype.equals("4") || advtype.equals("6")
					|| advtype.equals("7")) {
				action_result_view.setImageResource(R.anim.imageanimation_gift);
				AnimationDrawable animationDrawable_gift = (AnimationDrawable) action_result_view
						.getDrawable();
				animationDrawable_gift.start();
				action_msg.setText(strsList.get(wPrize - 1));
				action_tuntablenameMom.setVisibility(View.VISIBLE);
				action_cglation.setText("恭喜您获得:");
			}

		} else { // 空的，显示爱心
			action_result_view.setImageResource(R.anim.imageanimation_heart);
			AnimationDrawable animationDrawable_heart = (AnimationDrawable) action_result_view
					.getDrawable();
			animationDrawable_heart.start();
			// A loss shares with shareform "2" and an empty prizeName.
			shareform = "2";
			prizeName = "";
			System.out.println("音乐：" + successMusic);
			if (successMusic) {
				soundManager.playVoice(2, 0);
			}
			action_cglation.setText("太衰了！");
			action_msg.setText("爱心安慰一次");
		}
		// 使PopupWindow支持点击back物理键或者非PopupWindow区域事件
		prizePopupWindow = new PopupWindow(smPrizePopView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// alphaAnimationFideIn is built in initGoldAnim, so that method must have run before any
		// popup is made.
		smPrizePopView.startAnimation(alphaAnimationFideIn);
		// PopupWindow needs a background drawable for outside taps and the back key to close it;
		// an empty ColorDrawable gives it one without drawing anything.
		prizePopupWindow.setBackgroundDrawable(new ColorDrawable());
		prizePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Reopens shaking and detaches flakeView. A View can have only one parent, so it
				// has to be removed before the next prize popup adds it again.
				canShake = true;
				((ViewGroup) smPrizePopView).removeView(flakeView);
			}
		});
		// 使其聚集
		prizePopupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
		prizePopupWindow.setTouchable(true); // 设置PopupWindow可触摸
		prizePopupWindow.setOutsideTouchable(true);

		TranslateAnimation ta = new TranslateAnimation(0, 0, Util.dpToPx(
				getResources(), 55), 0);
		ta.setDuration(500);
		ta.setStartTime(600);
		smPrizePopView.findViewById(R.id.buttomShare).startAnimation(ta);

		// Plays the pulse set built in initGoldAnim: grow to 2x, then shrink toward 0.5x.
		ineed_anim.startAnimation(scaleAnimationCrit);
		return prizePopupWindow;
	}

	/**
	 * Wires the share icons of either popup. Each icon fetches share content for its code ("1"
	 * Weibo, "2" Qzone, "3" WeChat) and then closes the popup.
	 */
	void regesiterShareClick(View parent) {
		// 新浪
		parent.findViewById(R.id.wb).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						System.out.println("---------------------!!!");
						getShareContent("1"); // 分享到新浪微博
						prizePopupWindow.dismiss(); // 获奖信息弹出框
					}
				});

		// QQ空间
		parent.findViewById(R.id.kj).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getShareContent("2");
						prizePopupWindow.dismiss(); // 获奖信息弹出框

					}
				});

		// 微信
		parent.findViewById(R.id.wx).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getShareContent("3");
						prizePopupWindow.dismiss(); // 获奖信息弹出框
					}
				});
		parent.findViewById(R.id.other).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 分享
						if (prizePopupWindow.isShowing()) {
							// Guests who won coins (types 1 and 5) are sent to login with loginWay
							// 2 instead of sharing; other guests and logged-in users go to the
							// share popup.
							if (!myApplication.isLogin()) {
								// 摇币类奖品需要登录
								if (advtype.equals("1")
										|| advtype.equals("5")) {
									Bundle bundle = new Bundle();
									bundle.putInt("loginWay", 2);
									Intent intent = new Intent(
											ShakeMoneySingleActivity.this,
											LoginActivity.class);
									intent.putExtras(bundle);
									startActivity(intent);
								} else {
									// The share popup is posted 100 ms later because the prize
									// popup is dismissed right after these lines, so the share
									// popup opens once the prize popup is gone.
									handler.sendEmptyMessageDelayed(6, 100); // 弹出分享框
									handler.sendEmptyMessage(7);
								}
							} else {
								handler.sendEmptyMessageDelayed(6, 100); // 弹出分享框
								handler.sendEmptyMessage(7);
							}
							prizePopupWindow.dismiss(); // 获奖信息弹出框
						}
					}
				});
	}

	// 没有摇奖次数时的弹出框
	@SuppressLint("InflateParams")
	private PopupWindow makePopupNoChance(Context cx, boolean type) {
		// true means this ad's draws are used up: the share is then sent as shareform "3" with no
		// prize name; false leaves both fields as they were.
		if (type) {
			this.shareform = "3";
			this.prizeName = "";
		}

		View smPrizePopView = LayoutInflater.from(cx).inflate(
				R.layout.sm_nochance_pop_viewnew, null);

		regesiterShareClick(smPrizePopView);

		FrameLayout sm_view = (FrameLayout) smPrizePopView
				.findViewById(R.id.sm_view);

		sm_view.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("InflateParams")
			@Override
			public void onClick(View v) {
				if (prizePopupWindow.isShowing()) {
					prizePopupWindow.dismiss(); // 获奖信息弹出框
				}
			}
		});

		TextView action_cglation = (TextView) smPrizePopView
				.findViewById(R.id.action_cglation);
		action_cglation.setText("温馨提示");

		ImageView action_result_view = (ImageView) smPrizePopView
				.findViewById(R.id.action_result_view);

		// 加载动画资源文件
		action_result_view.setImageResource(R.anim.imageanimation_cry);
		AnimationDrawable animationDrawable_cry = (AnimationDrawable) action_result_view
				.getDrawable();
		animationDrawable_cry.start();
		TextView action_msg = (TextView) smPrizePopView
				.findViewById(R.id.action_msg);
		// true asks the user to share the ad or try another ad; false points to other tasks for
		// earning coins.
		if (type) {
			action_msg.setText("当前广告今日赠送的摇奖次数已经用完，您可以分享该广告来获取摇奖次数或者换其他广告摇摇吧！");
		} else {
			action_msg.setText("今日赠送的摇奖次数已经摇完了，您可以完成其他的任务来赚取摇币哦！");
		}
		TextView action_tips = (TextView) smPrizePopView
				.findViewById(R.id.action_tips);
		TextView action_next = (TextView) smPrizePopView
				.findViewById(R.id.action_next);
		action_next.setText("返回");
		View action_next_btn = smPrizePopView.findViewById(R.id.action_next_btn);
		action_next_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (prizePopupWindow.isShowing()) {
					prizePopupWindow.dismiss(); // 获奖信息弹出框
				}
			}
		});
        action_tips.setText("小贴士：" + tips);
		// 使PopupWindow支持点击back物理键或者非PopupWindow区域事件
		prizePopupWindow = new PopupWindow(smPrizePopView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		prizePopupWindow.setBackgroundDrawable(new ColorDrawable());
		// Closing the no-chance popup also reopens shaking, so the user can shake again and get
		// the same reply.
		prizePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				canShake = true;
			}
		});
		// 使其聚集
		prizePopupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
		prizePopupWindow.setTouchable(true); // 设置PopupWindow可触摸
		prizePopupWindow.setOutsideTouchable(true);

		return prizePopupWindow;
	}

	// =================================================================
	// 图片加载配置
	private void initOptions() {
		// Images are cached on disk but not in memory and decoded as RGB_565. The custom displayer
		// rounds the corners with radius 20 before setting the bitmap.
		imageLoader = ImageLoader.getInstance();
		optionsGrid = new DisplayImageOptions.Builder()
				.displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView,
										  LoadedFrom loadedFrom) {
						// If rounding runs out of memory, the error is logged and the bitmap
						// passed in is returned without being set on the view.
						if (bitmap != null) {
							try {
								bitmap = AppGlobal.toRoundCorner(
										bitmap, 20);
								imageView.setImageBitmap(bitmap);
								imageView.setScaleType(ImageView.ScaleType.FIT_XY);
							} catch (OutOfMemoryError e) {
								Log.v("Error", e.toString());
							}
						}
						return bitmap;
					}
				}).cacheInMemory(false).bitmapConfig(Bitmap.Config.RGB_565)
				.cacheOnDisc(true).build();
	}

	private void initViews() {
		single_img = (ImageView) findViewById(R.id.single_img);
		view_main_fliter_btn = (Button) findViewById(R.id.view_main_fliter_btn);
		parent = (FrameLayout) findViewById(android.R.id.content);
		balance_text = (TextView) findViewById(R.id.balance_text);
	}

	/**
	 * Shows the ad image and coin balance and tints the action bar and the page. Color.parseColor
	 * throws IllegalArgumentException when bgcolor is not a colour string it accepts.
	 */
	private void setPeizeDetail(final Advertisement advertisement) {
		img_path = advertisement.getImgpath();
		imageLoader.displayImage(img_path, single_img, optionsGrid);
		single_img.setScaleType(ImageView.ScaleType.FIT_XY);
		balance_text.setText("剩余摇币 " + advertisement.getPoints());
		actionbarTitle.setBackgroundColor(Color.parseColor(advertisement
				.getBgcolor()));
		findViewById(R.id.main_layout).setBackgroundColor(
				Color.parseColor(advertisement.getBgcolor()));

		// 点击预览详情
		single_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ShakeMoneySingleActivity.this,
						AdDetailActivity.class);
				intent.putExtra("advid", advid);
				intent.putExtra("advname", advertisement.getAdvname());
				startActivity(intent);
			}
		});
	}

	/**
	 * Starts one draw. The caller must already have cleared canShake; every failure branch below
	 * sets it back, and a success hands off to runGoldAnim or a no-chance popup.
	 */
	private void getShakeData() {
		showProgress();
		String key = "SHAKEKEY";
		DataSet ds = new DataSet("http://api.shakeprize.example/api/moprize_618/getShakeData.do");
		String Desappid = Des.encryptDES(myApplication.getAppId(), key);
		String Desuserid = Des.encryptDES(
				String.valueOf(myApplication.getUid()), key);
		String Desadvid = Des.encryptDES(advid, key);
		ds.put("appid", Desappid);
		ds.put("accountId", Desuserid);
		ds.put("advid", Desadvid);
		// The token is computed over the three encrypted parameters already put; basiccode is
		// added afterwards, so it is not part of the token.
		ds.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(),
				"SHAKE_TOKEN_RULE", ds.getParams()));
		ds.put("basiccode", Config.getMachineCode(this));
		post(ds, new BeanListener<ResultInfo>() {

			@Override
			public void fail(int statusCode, Exception e) {
				// A failed request unlocks shaking so the user can try again.
				canShake = true;
				dismissProgress();
			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				if (Config.canLog()) {
					Log.i(tag, "getShakeData parsedBean----->" + t);
				}

				return JsonGetData.getShakeData(t);
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResultInfo t) {
				dismissProgress();

				String stauts = t.getStatus();
				// Both "0" and "1" carry a draw result; any other status shows the server message
				// and unlocks.
				if (stauts.equals("0") || stauts.equals("1")) {
					// 返回的抽奖结果
					HashMap<String, String> resultMap = (HashMap<String, String>) t
							.getData2();
					winprize = resultMap.get("winprize");
					remaincount = resultMap.get("remaincount");
					allcount = resultMap.get("allcount");
					sharednote = resultMap.get("sharednote");
					sharetitle = resultMap.get("sharetitle");
					shareurl = resultMap.get("shareurl");
					allpoints = resultMap.get("allpoints");
					tips = resultMap.get("tips");
					remainpoints = resultMap.get("remainpoints");
					// 显示剩余摇币
					balance_text.setText("剩余摇币  "
							+ Util.ConvertMoney(remainpoints));

					// The checks run in order: remaincount "-1" (user cannot take part today) and
					// allcount "0" (draws used up) both open the no-chance popup before winprize
					// is looked at.
					if (remaincount != null && remaincount.equals("-1")) { // 当前用户今天无法参与
						showNoChancePop(true);
					} else if (allcount != null && allcount.equals("0")) { // 今天的摇奖次数已经用完
						showNoChancePop(true);
					} else if (winprize != null && !winprize.equals("")) { // 显示获奖信息对话框
						if (remaincount != null && !remaincount.equals("")) {
							// getPrizeNo is 1-based. For getPrizeNo 3, the loop takes
							// tuntablenameMom and advtype from list index 2 while it rebuilds both
							// slot lists.
							int getPrizeNo = Integer.valueOf(winprize);
							ArrayList<Tuntable> tuntables = (ArrayList<Tuntable>) t
									.getData();
							int tSize = tuntables.size();

							// An empty slot list counts as a network error: the toast is shown and
							// shaking is unlocked.
							if (tSize > 0) {
								typeList.clear();
								strsList.clear();
								for (int i = 0; i < tSize; i++) {
									Tuntable tuntable = tuntables.get(i);
									if (i == getPrizeNo - 1) {
										tuntablenameMom = tuntable
												.getTuntablenameMom();
										advtype = tuntable.getAdvtype();
									}
									typeList.add(tuntable.getAdvtype());
									strsList.add(tuntable.getTuntablename());
								}
								// runGoldAnim needs at least 8 slots; with fewer it shows a toast
								// and unlocks.
								runGoldAnim();
							} else {
								showToast("抱歉！网络异常，请刷新再试");
								canShake = true;
							}
						} else {
							showToast("抱歉！网络异常，请刷新再试");
							canShake = true;
						}
					} else { // 网络异常
						showToast("抱歉！网络异常，请刷新再试");
						canShake = true;
					}
				} else {
					showToast(t.getMsg());
					canShake = true;
				}
			}
		});
	}

	/** 今天无法参与的界面 */
	private void showNoChancePop(boolean type) {
		// Replaces prizePopupWindow with the no-chance popup, so the shared close listeners now
		// act on it.
		prizePopupWindow = makePopupNoChance(this, type);
		if (prizePopupWindow != null && !prizePopupWindow.isShowing()) {
			prizePopupWindow.showAtLocation(popParent, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Loads the ad for advid and fills the header through setPeizeDetail. imgtype is added after
	 * the token, so it is not part of the token.
	 */
	private void queryAdvbyId() {
		showProgress();
		String key = "QUERYKEY";
		DataSet ds = new DataSet("http://api.shakeprize.example/api/moprize_618/queryAdvbyId.do");
		String DesaccountId = Des.encryptDES(
				String.valueOf(myApplication.getUid()), key);
		String Desadvid = Des.encryptDES(advid, key);
		String desAppId = Des.encryptDES(myApplication.getAppId(), key);
		ds.put("accountId", DesaccountId);
		ds.put("advid", Desadvid);
		ds.put("appid", desAppId);
		ds.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(),
				"QUERY_TOKEN_RULE", ds.getParams()));
		ds.put("imgtype", "1");
		post(ds, new BeanListener<ResultInfo>() {

			@Override
			public void fail(int statusCode, Exception e) {
				dismissProgress();
			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				if (Config.canLog()) {
					Log.i(tag, "queryAdvbyId-------------------->" + t);
				}
				return JsonGetData.queryAdvbyId(t);
			}

			@Override
			public void onSuccess(ResultInfo t) {
				dismissProgress();

				if (t.getStatus().equals("0")) {
					advertisement = (Advertisement) t.getData();
					if (advertisement != null) {
						setPeizeDetail(advertisement);
					}
				} else {
					showToast(t.getMsg());
				}
			}
		});

	}

	@Override
	protected void workCancelBtn(int index) {
		super.workCancelBtn(index);
		// Cancelling the remaining-count dialog or the guest login prompt unlocks shaking.
		if (index == REMAINCOUNT || index == 10002) {
			canShake = true;
		}
	}

	@Override
	protected void workOkBtn(int index) {
		super.workOkBtn(index);
		// Confirming the remaining-count dialog unlocks shaking and opens the share popup;
		// confirming the login prompt only unlocks.
		if (index == REMAINCOUNT) {
			canShake = true;
			share();
		} else if (index == 10002) {
			canShake = true;
		}
	}

	// =================================================================
	// 分享

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Main-thread messages: 1, 4 and 5 show share toasts; 2 ends the spin; 6 opens the share
	 * popup; 957 starts another draw from the prize popup.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case 1: // 分享失败
				showToast("分享失败！！");
				break;
			case 2:
				showPrizePop();
				// After the wheel spin, the filter button and both trunk views are removed from
				// the content frame, so the move-up spin cannot run again on this screen.
				view_main_fliter_btn.setVisibility(View.GONE);
				parent.removeView(Trunk);
				parent.removeView(TrunkCircle);
				break;
			case 4:
				showToast("分享失败！");
				break;
			case 5:
				showToast("分享取消");
				break;

			case 6:
				share(); // 弹出分享框
				break;

			case 957:
				// The same lock as a shake. Guests get a login prompt with id 10002, whose answer
				// unlocks again in workOkBtn or workCancelBtn; logged-in users draw directly.
				if (canShake) {
					canShake = false;
					if (picPopupWindow != null && picPopupWindow.isShowing()) {
						picPopupWindow.dismiss();
					}
					if (!myApplication.isLogin()) {
						showAlertDlg("提示", "游客状态下无法参与摇奖", "请登录后再摇奖", "登录",
								"取消", 10002);
					} else {
						getShakeData(); // 获取摇一摇的数据
					}
				}

				break;

			default:
				break;
			}
		}
	};

	// 分享POPU弹出
	private void share() {

		// Anchored at the bottom centre of main_layout; picPopupWindow is built once in
		// initSharePopupWindow and reused.
		picPopupWindow.showAtLocation((View) findViewById(R.id.main_layout),
				Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.closeShare:
				if (picPopupWindow.isShowing()) {
					picPopupWindow.dismiss();
				}
				break;

			// Moments also locks shaking and sets the return flag, so onResume can unlock when the
			// user comes back.
			case R.id.wechatmoments: // 朋友圈
				getShareContent("3");
				goToWeichaMoments(true);
				break;
			case R.id.sina: // 分享到新浪微博
				getShareContent("1");
				break;
			case R.id.qzone: // 分享到QQ空间
				getShareContent("2");
				break;

			case R.id.tengxunWB: // 分享到腾讯微博
				getShareContent("4");
				break;

			case R.id.yixin: // 分享到易信
				getShareContent("5");
				break;
			case R.id.weixinFriends: // 分享到微信好友
				getShareContent("6");
				break;

			}

			// Every button closes the share popup after starting its request.
			if (picPopupWindow.isShowing()) {
				picPopupWindow.dismiss();
			}
		}
	};
	

	/** 跳转到微信朋友圈 */
	private void goToWeichaMoments(boolean s_or_e) {
		// true locks shaking and marks that a Moments share is in progress; false undoes both.
		if (s_or_e) { // 跳入微信朋友圈
			canShake = false;
			gotoweichamoments = true;
		} else {
			canShake = true;
			gotoweichamoments = false;
		}
	}

	private void getShareContent(final String type) {
		String URL = "";
		String key = "";
		String rule = "";

		// Each channel has its own key and token rule. Codes other than "1" and "2" (that is 3 to
		// 6) all use the WeChat endpoint.
		if (type.equals("1")) {
			key = "WEIBOKEY";
			rule = "WEIBO_TOKEN_RULE";
			URL = "/moother_618/weiboShare.do";
		} else if (type.equals("2")) {
			key = "QZONEKEY";
			rule = "QZONE_TOKEN_RULE";
			URL = "/moother_618/qqSpaceShare.do";
		} else {
			key = "WXSHRKEY";
			rule = "WECHAT_TOKEN_RULE";
			URL = "/moother_618/microLetterToShare.do";
		}

		String Desuserid = Des.encryptDES(myApplication.getUid() + "", key);
		String desAppid = Des.encryptDES(myApplication.getAppId(), key);

		DataSet ds = new DataSet("http://api.shakeprize.example/api" + URL);
		ds.put("accountId", Desuserid);
		ds.put("appid", desAppid);
		if (Config.canLog()) {
			Log.i(tag, "shareform=" + shareform);
			Log.i(tag, "advid=" + advid);
		}
		String desAdvid = Des.encryptDES(advid, key);
		// prizeType is sent as given only for a win share; a loss or no-chance share always sends
		// "0".
		if (!shareform.equals("1")) {
			prizeType = "0";
		}
		if (Config.canLog()) {
			Log.i(tag, "prizeType=" + prizeType);
		}
		ds.put("advid", desAdvid);

		// The token covers only accountId, appid and advid; shareform, prizeType, prizeName and
		// prizemessageid are added after it.
		ds.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(),
				rule, ds.getParams()));

		ds.put("shareform", shareform);
		ds.put("prizeType", prizeType);
		ds.put("prizeName", prizeName);
		ds.put("prizemessageid", "");
		post(ds, new BeanListener<ResultInfo>() {

			@Override
			public void fail(int statusCode, Exception e) {
				// If the request fails during a Moments share, the lock and flag are reset,
				// because onResume would otherwise not reopen shaking.
				if (gotoweichamoments) {
					goToWeichaMoments(false);
				}
			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				if (Config.canLog()) {
					Log.i(tag, "weiboShare----->" + t);
				}
				return JsonGetData.getShareData(t);
			}

			@Override
			public void onSuccess(ResultInfo ri) {
				// Status "0" carries the share text in data: codes 1–3 go to the Weibo, Qzone and
				// Moments helpers, and 4–6 go to shareToUM as an int.
				if (ri.getStatus().equals("0")) {
					String content = (String) ri.getData();
					if (type.equals("1")) {
						shareToSinaWeibo(sharetitle, shareurl, content); // 分享到新浪微博
					} else if (type.equals("2")) {
						shareToQzone(sharetitle, shareurl, content); // 分享到空间
					} else if (type.equals("3")) {// 分享到朋友圈
						shareToWechatMoments(sharetitle, shareurl, content);
					} else {
						shareToUM(Integer.parseInt(type), sharetitle, shareurl,
								content);
					}
				} else if (gotoweichamoments) {
					goToWeichaMoments(false);
				}
			}
		});
	}

	private void shareToUM(int type, String sharetitle, String shareurl,
			String sharednote) {
		// A missing URL or text resets the Moments state and posts message 1, the share-failed
		// toast.
		if (TextUtils.isEmpty(shareurl) || TextUtils.isEmpty(sharednote)) {
			goToWeichaMoments(false);
			handler.sendEmptyMessage(1);
			return;
		}

		UMImage um = new UMImage(this, img_path);
		um.setTargetUrl(shareurl);
		um.setTitle(sharetitle);
		// Every share passes the same four values in this order: user id, advid, app id and
		// signature.
		String[] ars = { myApplication.getUid() + "", advid,
				myApplication.getAppId(), myApplication.getSignature() };

		// Only 4, 5 and 6 are handled; any other code builds the image and shares nothing.
		switch (type) {

		case 4:
			UMShare.shareTencentWB(this, sharednote, um, ars);
			break;

		case 5:
			UMShare.shareYiXin(this, sharednote, um, ars);
			break;

		case 6:
			UMShare.shareWx(this, sharednote, um, ars);
			break;
		}
	}

	// 分享到新浪微博
	private void shareToSinaWeibo(String sharetitle, String shareurl,
			String sharednote) {
		if (TextUtils.isEmpty(shareurl) || TextUtils.isEmpty(sharednote)) {
			handler.sendEmptyMessage(1);
			return;
		}

		UMImage um;
		// A loss or no-chance share uses the fixed server image; a win uses the ad image loaded
		// for this screen.
		if (shareform.equals("2") || shareform.equals("3")) {
			um = new UMImage(this, "http://api.shakeprize.example/upload/1/share/sina.jpg");
		} else {
			um = new UMImage(this, img_path);
		}
		um.setTargetUrl(shareurl);
		um.setTitle(sharetitle);
		String[] ars = { myApplication.getUid() + "", advid,
				myApplication.getAppId(), myApplication.getSignature() };
		UMShare.shareSina(this, sharednote, um, ars);
	}

	private void shareToQzone(String sharetitle, String shareurl,
							  String sharednote) {
		// ====空间====
		if (TextUtils.isEmpty(sharetitle) || TextUtils.isEmpty(shareurl)
				|| TextUtils.isEmpty(sharednote)) {
			// Qzone also requires a title, unlike the other channels.
			handler.sendEmptyMessage(1);
			return;
		}

		UMImage um;
		if (shareform.equals("2") || shareform.equals("3")) {
			um = new UMImage(this, "http://api.shakeprize.example/upload/1/share/sina.jpg");
		} else {
			um = new UMImage(this, img_path);
		}

		um.setTargetUrl(shareurl);
		um.setTitle(sharetitle);
		String[] ars = { myApplication.getUid() + "", advid,
				myApplication.getAppId(), myApplication.getSignature() };
		UMShare.shareQQzone(this, sharednote, um, ars);
	}

	// 分享到朋友圈
	private void shareToWechatMoments(String sharetitle, String shareurl,
									  String sharednote) {
		// ===========微信===========
		if (TextUtils.isEmpty(shareurl) || TextUtils.isEmpty(sharednote)) {
			goToWeichaMoments(false);
			handler.sendEmptyMessage(1);
			return;
		}

		UMImage um;
		if (shareform.equals("2") || shareform.equals("3")) {
			um = new UMImage(this, "http://api.shakeprize.example/upload/1/share/sina.jpg");
		} else {
			um = new UMImage(this, img_path);
		}

		um.setTargetUrl(shareurl);
		um.setTitle(sharetitle);
		String[] ars = { myApplication.getUid() + "", advid,
				myApplication.getAppId(), myApplication.getSignature() };
		UMShare.shareWxCircle(this, sharednote, um, ars);
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);

		// Only request code 998 together with result 998 is forwarded, as message 3 with the
		// request code in obj.
		if (arg0 == 998 && arg1 == 998) {
			Message msg = handler.obtainMessage(3);
			msg.obj = arg0;
			handler.sendMessage(msg);
		}
	}
	
	// =========装载金币Anim==========
	ImageView TrunkImageOne, TrunkImageTwo, TrunkImageThree, TrunkImageFour,
			TrunkImageFive, TrunkImageSix, TrunkImageSeven, TrunkImageEight;
	ImageView imgLight;

	@SuppressLint("InflateParams")
	void initGoldAnim() {
		// screen holds width then height. Example for 1080x1920: the turntable frame is 1080
		// square with top margin 288, the gold coin is 360 square and the remaining-count text has
		// top margin 480.
		int[] screen = Config.getSceemInfo(this);
		int width = screen[0];
		int height = screen[1];
		View contentView = getLayoutInflater().inflate(
				R.layout.pop_shake_lottery, null);
		TrunkImageOne = (ImageView) contentView.findViewById(R.id.trunk_one);
		TrunkImageTwo = (ImageView) contentView.findViewById(R.id.trunk_two);
		TrunkImageThree = (ImageView) contentView.findViewById(R.id.trunk_three);
		surplusAcount = (TextView) contentView.findViewById(R.id.surplusAcount);
		TrunkImageFour = (ImageView) contentView.findViewById(R.id.trunk_four);
		TrunkImageFive = (ImageView) contentView.findViewById(R.id.trunk_five);
		TrunkImageSix = (ImageView) contentView.findViewById(R.id.trunk_six);
		TrunkImageSeven = (ImageView) contentView.findViewById(R.id.trunk_seven);
		TrunkImageEight = (ImageView) contentView.findViewById(R.id.trunk_eight);
		popParent = findViewById(R.id.popParent);
		imgLight = (ImageView) contentView.findViewById(R.id.light);
		// The lottery popup fills the screen and is focusable, so it takes input while the wheel
		// runs.
		popShake = new PopupWindow(contentView, width, height, true);
		turntableFk = (FrameLayout) contentView.findViewById(R.id.turntableFk);
		gold = turntableFk.findViewById(R.id.gold);
		bgView = contentView.findViewById(R.id.bgView);
		turntableNew = contentView.findViewById(R.id.zhuanpan);

		int laW = width / 3;
		FrameLayout.LayoutParams pm = new FrameLayout.LayoutParams(width, width, Gravity.CENTER);
		float mtop = (float) (height * 0.15);
		pm.topMargin = (int) mtop;
		turntableFk.setLayoutParams(pm);

		FrameLayout.LayoutParams pm2 = new FrameLayout.LayoutParams(laW, laW, Gravity.CENTER);
		gold.setLayoutParams(pm2);

		FrameLayout.LayoutParams pm3 = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL);
		mtop = (float) (height * 0.25);
		pm3.topMargin = (int) mtop;
		surplusAcount.setLayoutParams(pm3);
		// 放大动画初始化
		scaleAnimationCrit = new AnimationSet(true);
		// Grows 1x to 2x over 0–300 ms, then from 500 ms shrinks 2x to 0.5x over 400 ms; the set
		// shares one interpolator.
		ScaleAnimation scaleAnimationCritMore = new ScaleAnimation(1f, 2f, 1f,
				2f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimationCritMore.setDuration(300);
		scaleAnimationCrit.addAnimation(scaleAnimationCritMore);

		ScaleAnimation scaleAnimationCritSmart = new ScaleAnimation(2f, 0.5f,
				2f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimationCritSmart.setStartOffset(500);
		scaleAnimationCritSmart.setDuration(400);
		scaleAnimationCrit.addAnimation(scaleAnimationCritSmart);

		// 弹出抽奖UI
		taLotteryShow = new AnimationSet(true);

		// Drops the frame from one screen width above into 0.4 of the height below over 500 ms.
		// The second step, from 400 to 600 ms, moves it back up by 0.4 of the height, so the two
		// together end at offset 0.
		TranslateAnimation ta = new TranslateAnimation(
				Animation.ABSOLUTE,
				0,
				Animation.ABSOLUTE,
				0,
				Animation.ABSOLUTE,
				-width,
				Animation.ABSOLUTE,
				height * 0.4f);
		ta.setDuration(500);
		ta.setInterpolator(this, android.R.interpolator.linear);
		taLotteryShow.addAnimation(ta);

		TranslateAnimation ta2 = new TranslateAnimation(Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, -height * 0.4f);
		ta2.setDuration(200);
		ta2.setInterpolator(this, android.R.interpolator.linear);
		ta2.setStartOffset(400);
		taLotteryShow.addAnimation(ta2);

		// Shrinks the turntable to nothing and stays there. Its end closes the lottery popup and
		// opens the prize popup, which is how the light loop's result reaches the user.
		scaleAnimationOut = new ScaleAnimation(1, 0, 1, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimationOut.setDuration(500);
		scaleAnimationOut.setFillEnabled(true);
		scaleAnimationOut.setFillAfter(true);
		scaleAnimationOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				popShake.dismiss();
				showPrizePop();
			}
		});
		alphaAnimationFideIn = new AlphaAnimation(0, 1);
		alphaAnimationFideIn.setFillAfter(true);
		alphaAnimationFideIn.setDuration(500);

		// 金币旋转
		rotateAnimationGold = new RotateAnimation(0, 720,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// The coin makes two turns in 1.2 s while the frame slides in.
		rotateAnimationGold.setDuration(1200);

	}

	// ======================================================================
	// 获得中奖信息
	// ======================================================================
	void runGoldAnim() {
		// Needs at least 8 slot types, one per light position. The remaining-count text reads
		// "remaincount/allcount".
		if (typeList != null && typeList.size() >= 8) {
			surplusAcount.setText(remaincount + "/" + allcount + "\n剩余次数");
			int imageSourceId;
			for (int i = 0; i < 8; i++) {
				String type = getType(i);
				if (Config.canLog()) {
					Log.e(tag, "-------------->type" + type);
				}

				// Maps each slot type to one of four icons; types 8 and 9 share the gift icon
				// here, and unknown types get the heart.
				if (type.equals("1") || type.equals("5")) {
					imageSourceId = R.drawable.trunk_three;
				} else if (type.equals("2") || type.equals("6")
						|| type.equals("7") || type.equals("8")
						|| type.equals("9")) {
					imageSourceId = R.drawable.trunk_two;
				} else if (type.equals("3") || type.equals("4")) {
					imageSourceId = R.drawable.trunk_one;
				} else { // 爱心
					imageSourceId = R.drawable.trunk_four;
				}

				if (i == 0) {
					TrunkImageOne.setImageResource(imageSourceId);
				} else if (i == 1) {
					TrunkImageTwo.setImageResource(imageSourceId);
				} else if (i == 2) {
					TrunkImageThree.setImageResource(imageSourceId);
				} else if (i == 3) {
					TrunkImageFour.setImageResource(imageSourceId);
				} else if (i == 4) {
					TrunkImageFive.setImageResource(imageSourceId);
				} else if (i == 5) {
					TrunkImageSix.setImageResource(imageSourceId);
				} else if (i == 6) {
					TrunkImageSeven.setImageResource(imageSourceId);
				} else if (i == 7) {
					TrunkImageEight.setImageResource(imageSourceId);
				}
			}
			popShake.showAtLocation(popParent, Gravity.CENTER, 0, 0);
			gold.startAnimation(rotateAnimationGold);
			turntableFk.startAnimation(taLotteryShow);
			ScaleAnimation sa = new ScaleAnimation(0, 1, 0, 1,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			sa.setDuration(800);
			// The wheel scales in from 0 over 800–1600 ms, after the slide has finished; its end
			// starts the light loop.
			sa.setStartOffset(800);
			sa.setFillEnabled(true);
			sa.setFillAfter(true);
			turntableNew.startAnimation(sa);
			sa.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (shakeVoice) {
						soundManager.playVoice(3, 0);
					}
					// 灯光逐格转动并逐渐减速，停在中奖位置
					new Thread() {
						boolean b = true;
						// winprize counts from 1 while light positions run from 0 to 7, so
						// winprize "3" stops the light on position 2.
						int prizeId = Integer.valueOf(winprize) - 1;

						@Override
						public void run() {
							while (b) {
								try {
									// Each step sleeps ml ms and ml grows by 10, so step k waits
									// 10k ms. ml first passes 280 after step 28. Starting from
									// position 0, step 28 lands on 4, and for prizeId 2 the loop
									// goes on to step 34, about 5.95 s in total.
									Thread.sleep(ml);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								currentLightNumber++;
								if (currentLightNumber > 7) {
									currentLightNumber = 0;
								}
								ml += 10;

								// Only a redraw is requested; handlerImg reads the shared
								// currentLightNumber field, not the message value.
								handlerImg.sendEmptyMessage(currentLightNumber);

								// The loop ends only when the light index equals prizeId, which
								// cycles through 0–7, and only once the delay has grown past 280
								// ms, so the light always slows down before stopping.
								if (ml > 280 && prizeId == currentLightNumber) {
									b = false;
									System.out.println(prizeId + "："
											+ currentLightNumber);
									// ml is reset for the next draw, but currentLightNumber is
									// kept, so the next run starts from the slot where this one
									// stopped.
									ml = 10;
									dissmisPopHandler.sendEmptyMessage(0);
									break;
								}
							}
						}
					}.start();
				}
			});
		} else {
			showToast("奖品数目不对");
			canShake = true;
		}
	}

	Handler dissmisPopHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread after the worker thread stops, and starts the shrink that
			// closes the lottery popup.
			turntableFk.startAnimation(scaleAnimationOut);
		}
	};

	/**
	 * Shared by the light thread, which writes both fields, and handlerImg, which reads
	 * currentLightNumber on the main thread.
	 */
	int ml = 10, currentLightNumber = 0;

	Handler handlerImg = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Shows the pre-rotated light for the current slot; the index stays within 0–7 because
			// the thread wraps it after 7.
			imgLight.setImageBitmap(turnBmList[currentLightNumber]);
		}
	};

	// ==================旋转摇奖开始==============================
	// 初始化每格灯光的旋转图片
	void initTurntable() {
		// Decodes the light image at 1/10 of each side to keep the eight copies small.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = 10; // 按比例缩小
		Bitmap bmp = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.guang1), null, opt);
		for (int i = 0; i < turnBmList.length; i++) {
			// Slot i gets a copy rotated by i × 45 degrees, from 0 to 315, one for each of the
			// eight positions.
			turnBmList[i] = rotateBitmap(i * 45, bmp);
		}
		// Recycling the source is possible because every entry is a separate bitmap drawn from it.
		if (bmp != null && !bmp.isRecycled()) {
			bmp.recycle(); // 回收图片所占的内存
			System.gc(); // 提醒系统及时回收
		}
	}

	@SuppressLint("HandlerLeak")
	public Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		// The copy keeps the source size and rotates about its centre, so at 45 degree steps the
		// corners are clipped.
		Bitmap bp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bp);
		canvas.rotate(degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		canvas.save();
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.restore();
		return bp;
	}

}
