/*
 * Builds the prize-exchange screen: a row of exchange entries (jiangpin, huafei, caipiao,
 * guanfangdui, zuanyaobi) and a paged banner fetched from the server. After the view is inflated,
 * onViewCreated binds the entries and reveals the optional ones according to AppConfig flags.
 * onActivityCreated then posts an encrypted, signed banner request, and its success handler fills
 * the ViewPager and a matching row of dot indicators. Every entry click first checks login and
 * sends logged-out users to LoginActivity. Banner clicks read a three-element String tag stored on
 * each page to choose between an external link and AdDetailActivity.
 */
package com.ixlalia.ralralia.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlalia.dm.android.DMManager;
import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.app.AdDetailActivity;
import com.ixlalia.ralralia.app.CaipiaoConvertActivity;
import com.ixlalia.ralralia.app.ConvertPrizeLotteryActivity;
import com.ixlalia.ralralia.view.activity.LoginActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.app.TelephoneFeeChargingActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.ixlalia.ralralia.base.BaseFragment;
import com.http.json.JsonGetData;
import com.ralralia.adapter.SimpleViewPagerAdapter;
import com.ralralia.common.AppConfig;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.common.TextUtils;
import com.ralralia.model.ResultInfo;
import com.ralralia.model.Shop;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.util.ArrayList;
import java.util.List;

public class ConvertPrizeFragment extends BaseFragment {

	/**
	 * Used both as the log tag and as the value returned by getNetTag.
	 */
	private String tag = "ConvertPrizeFragment";

	private ViewPager pager;
	/**
	 * Dot indicators, one per banner page; created only when the banner request succeeds, so this
	 * stays null until then.
	 */
	private ImageView[] tips;
	/**
	 * Set in initOption during onViewCreated, which runs before onActivityCreated starts the
	 * banner request whose callback uses it.
	 */
	private ImageLoader imageLoader;
	/**
	 * Container the dot indicators are added to, in page order.
	 */
	private ViewGroup group;
	private LinearLayout bo_back_layout;
	// 奖品兑换
	public View jiangpin;
	/**
	 * caipiao, huafei and zuanyaobi and their _line separators are made visible only when the
	 * matching config flag is on; see refreshGridData.
	 */
	public View caipiao;
	public View caipiao_line;
	public View huafei;
	public View huafei_line;
	public View guanfangdui;
	public View zuanyaobi;
	public View zuanyaobi_line;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	protected View onAddCreateView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		// Inflated with a null root, so layout params on the XML root are not resolved against a
		// parent here.
		View v = inflater.inflate(R.layout.fragment_convert_prize, null);
		return v;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// Must run before the banner request, whose success callback uses imageLoader.
		initOption();
		// Color.parseColor throws IllegalArgumentException if AppGlobal.ColorTheme is not a
		// parseable color string.
		v.findViewById(R.id.convert_lay).setBackgroundColor(
				Color.parseColor(AppGlobal.ColorTheme));
		// Left-edge swipe handle: every move event whose x is right of the down position calls
		// toggleMenu, so one rightward drag can toggle several times. Returning true consumes all
		// touches on this view.
		v.findViewById(R.id.left_lay).setOnTouchListener(
				new View.OnTouchListener() {
					// x position where the current touch started
					private float x1 = 0;

					@SuppressLint("ClickableViewAccessibility")
					@Override
					public boolean onTouch(View arg0, MotionEvent event) {
						float x2;
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							x1 = event.getX();
							Log.v("tag", x1 + "");
							break;
						case MotionEvent.ACTION_MOVE:
							x2 = event.getX();
							// Example: down at x=40 and a move to x=55 gives 15 > 0, so the menu
							// toggles; a move to x=30 does nothing.
							if (x2 - x1 > 0) {
								((MainActivity) getActivity()).toggleMenu();
							}
							Log.v("tag", x2 + "");
							break;
						case MotionEvent.ACTION_UP:
							break;
						}
						return true;
					}
				});
		pager = (ViewPager) v.findViewById(R.id.viewpager);
		group = (ViewGroup) v.findViewById(R.id.viewGroup);
		bo_back_layout = (LinearLayout) v.findViewById(R.id.bo_back_layout);
		// Content is marked not shown here; onActivityCreated marks it shown again right after
		// starting the banner request.
		setContentShown(false);

		// Both branches hide the back bar; bo_back gets a listener only when MainActivity.Ccanback
		// is set.
		if (MainActivity.Ccanback) {
			bo_back_layout.setVisibility(View.GONE);// 隐藏返回
			v.findViewById(R.id.bo_back).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// Broadcast asks for the main fragment at index 0. Ccanback is cleared
							// first, so a later creation of this fragment does not wire the back
							// button again.
							Intent setintent = new Intent(
									"com.ixlalia.ralralia.set.main.fragment");
							setintent.putExtra("index", 0);
							MainActivity.Ccanback = false;
							((BaseActivity) activity).sendBroadcast(setintent);

						}
					});
		} else {
			bo_back_layout.setVisibility(View.GONE);// 隐藏返回
		}

		// Views must be bound before refreshGridData, which reads the huafei, caipiao and
		// zuanyaobi fields.
		registerClick(v);
		refreshGridData();

	}

	/**
	 * 注册控件
	 * 
	 */
	void registerClick(View v) {
		jiangpin = v.findViewById(R.id.jiangpin);
		huafei = v.findViewById(R.id.huafei);
		huafei_line = v.findViewById(R.id.huafei_line);
		caipiao = v.findViewById(R.id.caipiao);
		caipiao_line = v.findViewById(R.id.caipiao_line);
		guanfangdui = v.findViewById(R.id.guanfangdui);
		zuanyaobi = v.findViewById(R.id.zuanyaobi);
		zuanyaobi_line = v.findViewById(R.id.zuanyaobi_line);
		// One shared listener handles all five entries by view id; the separator lines get no
		// listener.
		jiangpin.setOnClickListener(click);
		huafei.setOnClickListener(click);
		caipiao.setOnClickListener(click);
		guanfangdui.setOnClickListener(click);
		zuanyaobi.setOnClickListener(click);
	}

	/**
	 * 刷新
	 * 
	 */
	private void refreshGridData() {
		// This method only makes entries visible and never hides them.
		if (AppConfig.getAppConfig(activity).getBooleanValue("phoneopen")) {
			huafei_line.setVisibility(View.VISIBLE);
			huafei.setVisibility(View.VISIBLE);
		}
		// 彩票
		if (AppConfig.getAppConfig(activity).getBooleanValue("caiopen")) {
			caipiao.setVisibility(View.VISIBLE);
			caipiao_line.setVisibility(View.VISIBLE);
		}
		// 钻谣币
		if (AppConfig.getAppConfig(getActivity()).getBooleanValue("QLOpen")) {
			zuanyaobi.setVisibility(View.VISIBLE);
			zuanyaobi_line.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Login gate: a logged-out user is sent to LoginActivity with loginWay=1 and shown a toast,
	 * and the tapped entry is not opened.
	 */
	public View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!myApplication.isLogin()) {
				Bundle bundle = new Bundle();
				bundle.putInt("loginWay", 1);
				((BaseActivity) activity).moveToActivity(LoginActivity.class,
						bundle);
				((BaseActivity) activity).showToast("请先登陆");
			} else {
				// extype selects the prize category for ConvertPrizeLotteryActivity: "1" for
				// jiangpin, and "3" with type "0" for guanfangdui.
				switch (v.getId()) {
				case R.id.jiangpin: // 奖品
					Bundle bundle = new Bundle();
					bundle.putString("extype", "1");
					((BaseActivity) activity).moveToActivity(
							ConvertPrizeLotteryActivity.class, bundle);
					break;
				case R.id.huafei:// 话费
					((BaseActivity) activity).moveToActivity(
							TelephoneFeeChargingActivity.class, null);
					break;
				case R.id.caipiao:// 彩票
					((BaseActivity) activity).moveToActivity(
							CaipiaoConvertActivity.class, null);
					break;
				case R.id.guanfangdui:// 官方兑换
					Bundle bundle4 = new Bundle();
					bundle4.putString("extype", "3");
					bundle4.putString("type", "0");
					((BaseActivity) activity).moveToActivity(
							ConvertPrizeLotteryActivity.class, bundle4);
					break;
				case R.id.zuanyaobi:// 钻谣币兑换
					// The offer wall is bound to the current uid, turned into a string by
					// appending "", before it is shown.
					DMManager.getInstance(activity).setUserId(
							myApplication.getUid() + "");
					DMManager.getInstance(activity).showOfferWall(activity);
					break;
				}
				// Runs after every logged-in click, including one whose id matches no case.
				setContentShown(true);
			}
		}
	};

	private void initOption() {
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Banner loading starts here, after onViewCreated has set imageLoader, pager and group,
		// which the success callback uses.
		queryRandomBanner();
		setContentShown(true);
	}

	private void queryRandomBanner() {
		// uid and appid are DES-encrypted with the same key. The token is computed from the params
		// already in map, so appid and accountId are put before it.
		String desuserid = Des.encryptDES(myApplication.getUid() + "",
				"DES_KEY_1_PLACEHOLDER");
		String desAppid = Des.encryptDES(myApplication.getAppId(),
				"DES_KEY_1_PLACEHOLDER");
		DataSet map = new DataSet(
				"http://server.example/app/modeal_618/queryRandomBanner.do");
		map.put("appid", desAppid);
		map.put("accountId", desuserid);
		map.put("token", Des.getSeralizedMuliteCode(myApplication
				.getSignature(), "SIGN_CODE_1_PLACEHOLDER", map.getParams()));
		post(map, new BeanListener<ResultInfo>() {
			@Override
			public ResultInfo parsedBean(String data) throws Exception {
				if (Config.canLog()) {
					Log.i(tag, "parsedBean----->" + data);
				}
				return JsonGetData.queryRandomBanner(data);
			}

			// Left empty: on a network or parse failure no banner is built and nothing is shown to
			// the user.
			@Override
			public void fail(int responseCode, Exception e) {
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResultInfo ri) {
				// Status "0" means success; any other status shows the server message as a toast.
				// The unchecked cast assumes getData holds an ArrayList<Shop>.
				if (ri.getStatus().equals("0")) {
					ArrayList<Shop> list = (ArrayList<Shop>) ri.getData();
					List<View> views = new ArrayList<View>();
					int size = list.size();
					for (int i = 0; i < size; i++) {
						// Each Shop becomes one full-size page that shows loading_bg until its
						// image arrives. On load, the bitmap is replaced by a copy with corners
						// rounded by 20 and stretched with FIT_XY.
						final ImageView imageView = new ImageView(activity);
						imageView.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT));
						imageView.setImageResource(R.drawable.loading_bg);
						imageLoader.displayImage(list.get(i).getImgpath(),
								imageView, new ImageLoadingListener() {
									@Override
									public void onLoadingStarted(
											String imageUri, View view) {
									}

									@Override
									public void onLoadingFailed(
											String imageUri, View view,
											FailReason failReason) {
									}

									@Override
									public void onLoadingComplete(
											String imageUri, View view,
											Bitmap loadedImage) {
										imageView.setImageBitmap(AppGlobal
												.toRoundCorner(loadedImage, 20));
										imageView.setScaleType(ImageView.ScaleType.FIT_XY);
									}

									@Override
									public void onLoadingCancelled(
											String imageUri, View view) {
									}
								});
						// Tag layout read by clickListener: [0] shopid, [1] isoutlink, [2] url.
						String[] s = { list.get(i).getShopid(),
								list.get(i).getIsoutlink(),
								list.get(i).getUrl() };
						imageView.setTag(s);
						imageView.setOnClickListener(clickListener);
						views.add(imageView);
					}
					pager.setAdapter(new SimpleViewPagerAdapter(views));
					// One dot per page; dot 0 starts focused to match the pager's first page.
					tips = new ImageView[size];
					for (int i = 0; i < tips.length; i++) {
						ImageView imageView = new ImageView(getActivity());
						// These 10x10 params are replaced by the 20x20 LinearLayout params passed
						// to addView, which also carry 5 px margins on each side.
						imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
						tips[i] = imageView;
						if (i == 0) {
							tips[i]
									.setBackgroundResource(R.drawable.page_indicator_focused);
						} else {
							tips[i]
									.setBackgroundResource(R.drawable.page_indicator_unfocused);
						}
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								new ViewGroup.LayoutParams(20, 20));
						layoutParams.leftMargin = 5;
						layoutParams.rightMargin = 5;
						group.addView(imageView, layoutParams);
					}
					pager
							.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
								@Override
								public void onPageSelected(int selectItems) {
									for (int i = 0; i < tips.length; i++) {
										if (i == selectItems) {
											tips[i]
													.setBackgroundResource(R.drawable.page_indicator_focused);
										} else {
											tips[i]
													.setBackgroundResource(R.drawable.page_indicator_unfocused);
										}
									}
								}

								@Override
								public void onPageScrolled(
										int arg0, float arg1,
										int arg2) {
								}

								@Override
								public void onPageScrollStateChanged(int arg0) {
								}
							});
				} else {
					((BaseActivity) activity).showToast(ri.getMsg());
				}

			}
		});
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Views without the String[] tag are ignored.
			if (v.getTag() != null) {
				final String[] ads = (String[]) v.getTag();
				String advid = ads[0];
				System.out.println(ads[1] + "------" + ads[2]);
				// isoutlink "1" opens url through ACTION_VIEW. Otherwise a non-empty shopid other
				// than "0" opens AdDetailActivity, and anything else does nothing. Example:
				// {"12","0",""} opens the detail page with advid 12.
				if (ads[1].equals("1")) {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse(ads[2]));
					startActivity(intent);
				} else if (!TextUtils.isEmpty(advid) && !advid.equals("0")) {
					Intent intent = new Intent(activity, AdDetailActivity.class);
					intent.putExtra("advid", advid);
					intent.putExtra("advname", "商家详情");
					intent.putExtra("from",1);
					startActivity(intent);
				}
			}
		}
	};

	@Override
	public Object getNetTag() {
		// Same string as the log tag.
		return tag;
	}
}
