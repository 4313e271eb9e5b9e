/*
 * Shows a two-page pager of prize trades, all users' trades on the left and the user's own on the
 * right, with two header tabs whose alpha marks the current page. The pager adapter creates the
 * pages, and instantiateItem captures them in leftFrag and rightFrag so that tab clicks, page
 * changes and broadcasts can refresh them. Receivers registered in onActivityCreated and removed
 * in onDetach reload either page on request or slide in a banner naming a selected prize type.
 */
package com.ixlalia.ralralia.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.base.BaseFragment;

public class TradeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

	private AwardsTradeFragment leftFrag;

	private MyAwardTradeFragment rightFrag;

	private View mView;

	private ViewPager mPager;

	private TextView userTrade, myTrade;

	private TextView tv_pw_title;
	private ImageView pw_clear;

	private RelativeLayout rl_show_type;

	@SuppressLint("InflateParams")
	@Override
	protected View onAddCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.activity_award_trade, null);
		return mView;
	}

	/**
	 * Tab clicks move the pager and set the tab alpha at once; both tabs also call
	 * leftFrag.reFresh(). pw_clear only plays the banner's exit animation and does not change its
	 * visibility here.
	 */
	View.OnClickListener textOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.user_trade:

				mPager.setCurrentItem(0, true);
				changeDrawbleBottom(0);
				leftFrag.reFresh();
				break;
			case R.id.my_trade:
				mPager.setCurrentItem(1, true);
				changeDrawbleBottom(1);
				leftFrag.reFresh();
				break;
			case R.id.pw_clear:
				TranslateAnimation ta = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(),
						R.anim.rl_show_type_out);
				rl_show_type.startAnimation(ta);
				break;
			default:
				break;
			}

		}
	};

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		userTrade = (TextView) v.findViewById(R.id.user_trade);
		myTrade = (TextView) v.findViewById(R.id.my_trade);

		tv_pw_title = (TextView) v.findViewById(R.id.tv_pw_title);
		pw_clear = (ImageView) v.findViewById(R.id.pw_clear);
		rl_show_type = (RelativeLayout) v.findViewById(R.id.rl_show_type);

		pw_clear.setOnClickListener(textOnClickListener);

		userTrade.setOnClickListener(textOnClickListener);
		myTrade.setOnClickListener(textOnClickListener);
		mPager = (ViewPager) v.findViewById(R.id.pager);
		// With only two pages, a limit of 2 keeps both pages alive, so leftFrag and rightFrag stay
		// set when the user switches pages.
		mPager.setOffscreenPageLimit(2);
		// Gives the pager an id derived from a fixed string, which is the same on every run.
		mPager.setId(("VP").hashCode());
		mPager.setAdapter(new MyAdapter(getChildFragmentManager()));
		mPager.setOnPageChangeListener(this);
		mPager.setCurrentItem(0, true);

		v.findViewById(R.id.trade_lay).setBackgroundColor(Color.parseColor(AppGlobal.ColorTheme));

		v.findViewById(R.id.left_lay).setOnTouchListener(new View.OnTouchListener() {

			float x1 = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					x1 = event.getX();

					Log.v("tag", x1 + "");
					break;

				case MotionEvent.ACTION_MOVE:

					float x2 = event.getX();
					float offset = x2 - x1;

					if (offset > 0) {
						((MainActivity) getActivity()).toggleMenu();
					}

					Log.v("tag", x2 + "");
					break;
				}
				return true;
			}
		});
		// Sets the initial tab look explicitly instead of waiting for a page-selected callback.
		changeDrawbleBottom(0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity.registerReceiver(refreshReceiver, new IntentFilter("com.ixlalia.ralralia.main.refresh.trade.both"));

		activity.registerReceiver(keyTypeBroadCast, new IntentFilter("com.ixlalia.updateyqs"));
	}

	
	@Override
	public void onDetach() {
		activity.unregisterReceiver(refreshReceiver);
		activity.unregisterReceiver(keyTypeBroadCast);
		super.onDetach();
	}

	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The "type" extra picks the page: 0 (also the default when missing) reloads the left
			// page, 1 the right, and any other value such as 2 reloads both. Detached pages are
			// skipped.
			if (intent.getAction().equals("com.ixlalia.ralralia.main.refresh.trade.both")) {
				int index = intent.getIntExtra("type", 0);
				if (index == 0) {
					if (leftFrag != null && !leftFrag.isDetached()) {
						leftFrag.onShowToUserFirst();
					}
				} else if (index == 1) {
					if (rightFrag != null && !rightFrag.isDetached()) {
						rightFrag.onShowToUserFirst();
					}
				} else {
					if (leftFrag != null && !leftFrag.isDetached()) {
						leftFrag.onShowToUserFirst();
					}
					if (rightFrag != null && !rightFrag.isDetached()) {
						rightFrag.onShowToUserFirst();
					}
				}
			}
		}
	};

	/**
	 * Only 0 and 1 change anything; the selected tab gets full alpha and the other gets half.
	 */
	private void changeDrawbleBottom(int which) {

		if (which == 0) {
			userTrade.setAlpha(1f);
			myTrade.setAlpha(0.5f);
		} else if (which == 1) {
			userTrade.setAlpha(0.5f);
			myTrade.setAlpha(1f);
		}

	}

	/**
	 * 接收类型选择的广播
	 */
	private BroadcastReceiver keyTypeBroadCast = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Only type "2" acts. keyType values "1" to "6" map to prize type labels, an empty or
			// missing keyType shows the unknown-option label, and any other value leaves the title
			// text empty. The banner is then made visible and animated in.
			String type = intent.getStringExtra("type");
			if (type.equals("2")) {// 显示所选类型
				String TypeText = "";
				String selectType = intent.getStringExtra("keyType");
				Log.i("simple", "selectType=" + selectType);
				if (TextUtils.isEmpty(selectType)) {
					TypeText = "未知选项";
				} else {
					if (TextUtils.equals(selectType, "1")) {
						TypeText = "实物";
					} else if (TextUtils.equals(selectType, "2")) {
						TypeText = "奖券";
					} else if (TextUtils.equals(selectType, "3")) {
						TypeText = "虚拟";
					} else if (TextUtils.equals(selectType, "4")) {
						TypeText = "现金";
					} else if (TextUtils.equals(selectType, "5")) {
						TypeText = "彩票";
					} else if (TextUtils.equals(selectType, "6")) {
						TypeText = "充值卡";
					}
				}

				tv_pw_title.setText(TypeText);

				rl_show_type.setVisibility(View.VISIBLE);
				rl_show_type.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rl_show_type_in));
			}
		}
	};

	private class MyAdapter extends FragmentStatePagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return 2;
		}

		/**
		 * super.instantiateItem returns a restored page or one newly made by getItem, so capturing
		 * here keeps the fields correct in both cases; getItem alone would miss restored pages.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = super.instantiateItem(container, position);
			if (position == 0) {
				leftFrag = (AwardsTradeFragment) item;
			} else {
				rightFrag = (MyAwardTradeFragment) item;
			}
			return item;
		}

		// 得到每个页面
		@Override
		public Fragment getItem(int position) {
			// Page 0 is created with type "1". Page 1 is created with type "2" and ispool false.
			if (position == 0) { // 用户交易
				Bundle bundle = new Bundle();
				bundle.putString("type", String.valueOf(1));
				leftFrag = (AwardsTradeFragment) Fragment.instantiate(activity, AwardsTradeFragment.class.getName(),
						bundle);
				return leftFrag;
			}
			// 我的交易
			else {
				Bundle bundle = new Bundle();
				bundle.putString("type", String.valueOf(2));
				bundle.putBoolean("ispool", false);
				rightFrag = (MyAwardTradeFragment) Fragment.instantiate(activity, MyAwardTradeFragment.class.getName(),
						bundle);
				return rightFrag;
			}
		}
	}

	// ViewPager回调函数
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		// Updates the tab look, then refreshes the newly selected page; this relies on
		// instantiateItem having already set both page fields.
		changeDrawbleBottom(index);
		switch (index) {
		case 0:
			// 用户交易
			leftFrag.reFresh();
			break;
		case 1:// 我的交易
			rightFrag.reFresh();
			break;

		default:
			break;
		}
	}

	@Override
	public Object getNetTag() {
		return "TradeFragment";
	}
}
