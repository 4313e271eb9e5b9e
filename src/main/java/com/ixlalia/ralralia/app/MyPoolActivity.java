/*
 * Presents four prize-pool lists in a ViewPager with matching tab labels: page 0 is
 * NoConvertFragment, 1 HadConvertFragment, 2 OverdueConvertFragment and 3 MyAwardTradeFragment.
 * Tab taps in onAction, page changes and returned activity results all move the pager and call
 * reFresh on the matching fragment, while REFRESH_POOL broadcasts refresh fragments by a type
 * number. The adapter keeps the four fragment fields pointing at the live instances, and every
 * other method relies on that. A "poolindex" value in AppConfig decides whether the official-trade
 * badge shows, and it is reset to 0 on create and on destroy.
 */
package com.ixlalia.ralralia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YJFToll;
import com.ixlalia.ralralia.base.BaseActivity;
import com.ixlalia.ralralia.fragment.HadConvertFragment;
import com.ixlalia.ralralia.fragment.MyAwardTradeFragment;
import com.ixlalia.ralralia.fragment.NoConvertFragment;
import com.ixlalia.ralralia.fragment.OverdueConvertFragment;
import com.ralralia.common.AppConfig;

public class MyPoolActivity extends BaseActivity {
	/**
	 * Action for the refresh broadcast; its int extra "type" picks which fragments reload.
	 */
	public static final String REFRESH_POOL = "com.ixlalia.app.refresh.pool";
	private ViewPager viewPager;

	private NoConvertFragment leftFrag;
	private HadConvertFragment centerFrag;
	private MyAwardTradeFragment rightFrag;
	private OverdueConvertFragment mOverdueConvertFragment;

	private TextView officialTrade, userOverdue, userTrade, myTrade;
	private ImageView officialTrade_new, myTrade_new;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.activity_prize_pool);
		initViews();
		getIntent().getIntExtra("way", 0);

		// Runs after initViews has read poolindex, so a value stored before launch still shows the
		// badge once and is then cleared.
		AppConfig.getAppConfig(MyPoolActivity.this).saveValue("poolindex", 0);
		registerBroadCast();
	}

	private BroadcastReceiver poolRefreshReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Types 1 and 6 reload page 0, type 2 reloads page 1, type 3 reloads pages 0 and 1,
			// and type 7 reloads the overdue page. Other values, including the default 0, do
			// nothing. The null and detached checks skip fragments the adapter has not created yet
			// or that are not attached.
			if (intent.getAction().equals(REFRESH_POOL)) {
				int type = intent.getIntExtra("type", 0);
				if (type == 1) {
					if (leftFrag != null && !leftFrag.isDetached()) {
						leftFrag.reFresh();
					}
				} else if (type == 2) {
					if (centerFrag != null && !centerFrag.isDetached()) {
						centerFrag.reFresh();
					}
				} else if (type == 3) {
					if (leftFrag != null && !leftFrag.isDetached()) {
						leftFrag.reFresh();
					}
					if (centerFrag != null && !centerFrag.isDetached()) {
						centerFrag.reFresh();
					}
				} else if (type == 6) {
					if (leftFrag != null && !leftFrag.isDetached()) {
						leftFrag.reFresh();
					}
				} else if (type == 7) {
					if (mOverdueConvertFragment != null && !mOverdueConvertFragment.isDetached()) {
						mOverdueConvertFragment.reFresh();
					}
				}
			}
		}
	};

	private void registerBroadCast() {
		IntentFilter mFilter = new IntentFilter(REFRESH_POOL);
		this.registerReceiver(poolRefreshReceiver, mFilter);
	}

	private void initViews() {
		viewPager = (ViewPager) this.findViewById(R.id.pool_pager);
		officialTrade = (TextView) this.findViewById(R.id.official_trade);
		userOverdue = (TextView) findViewById(R.id.user_overdue);
		officialTrade_new = (ImageView) findViewById(R.id.official_trade_new);
		userTrade = (TextView) this.findViewById(R.id.user_trade);
		myTrade = (TextView) this.findViewById(R.id.my_trade);
		myTrade_new = (ImageView) this.findViewById(R.id.my_trade_new);
		viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {
				// The selected page's tab turns black and is disabled, the other tabs turn grey
				// and are enabled, and that page's fragment reloads; e.g. selecting page 2
				// blackens userOverdue. Visiting page 1 or 3 hides the official-trade badge, and
				// visiting page 0, 1 or 2 hides the my-trade badge.
				switch (pos) {
				case 0:
					myTrade_new.setVisibility(View.GONE);
					officialTrade.setTextColor(getResources().getColor(R.color.black));
					userTrade.setTextColor(getResources().getColor(R.color.gray_color));
					myTrade.setTextColor(getResources().getColor(R.color.gray_color));
					userOverdue.setTextColor(getResources().getColor(R.color.gray_color));
					officialTrade.setEnabled(false);
					userTrade.setEnabled(true);
					myTrade.setEnabled(true);
					userOverdue.setEnabled(true);
					leftFrag.reFresh();
					break;
				case 1:
					officialTrade_new.setVisibility(View.GONE);
					myTrade_new.setVisibility(View.GONE);
					officialTrade.setTextColor(getResources().getColor(R.color.gray_color));
					userTrade.setTextColor(getResources().getColor(R.color.black));
					myTrade.setTextColor(getResources().getColor(R.color.gray_color));
					userOverdue.setTextColor(getResources().getColor(R.color.gray_color));
					officialTrade.setEnabled(true);
					userTrade.setEnabled(false);
					myTrade.setEnabled(true);
					userOverdue.setEnabled(true);
					centerFrag.reFresh();
					break;
				case 2:
					myTrade_new.setVisibility(View.GONE);
					officialTrade.setTextColor(getResources().getColor(R.color.gray_color));
					userTrade.setTextColor(getResources().getColor(R.color.gray_color));
					myTrade.setTextColor(getResources().getColor(R.color.gray_color));
					userOverdue.setTextColor(getResources().getColor(R.color.black));
					officialTrade.setEnabled(true);
					userTrade.setEnabled(true);
					myTrade.setEnabled(true);
					userOverdue.setEnabled(false);
					mOverdueConvertFragment.reFresh();
					break;
				case 3:
					officialTrade_new.setVisibility(View.GONE);
					officialTrade.setTextColor(getResources().getColor(R.color.gray_color));
					userTrade.setTextColor(getResources().getColor(R.color.gray_color));
					myTrade.setTextColor(getResources().getColor(R.color.black));
					userOverdue.setTextColor(getResources().getColor(R.color.gray_color));
					officialTrade.setEnabled(true);
					userTrade.setEnabled(true);
					myTrade.setEnabled(false);
					userOverdue.setEnabled(true);
					rightFrag.reFresh();
					break;
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// A limit of 4 is above the 3 neighbours a four-page pager can have. Every page fragment
		// therefore stays created, and the fields used by onAction and the receiver remain set
		// once built.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setCurrentItem(0);
		// Any stored value above 0 shows the official-trade badge; onCreate then resets the stored
		// value.
		int postion = AppConfig.getAppConfig(MyPoolActivity.this).getIntValue("poolindex", 0);
		if (postion > 0) {
			officialTrade_new.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Payment result: code 200 means success and passes result 2 to the caller. Any other code
		// shows YJFToll's text for that code and passes result 1.
		if (requestCode == AppGlobal.YJF_REQUEST_CODE_PAY) {
			if (resultCode == 200) {
				AppGlobal.showToast(this, "支付成功");
				setResult(2);
			} else {
				AppGlobal.showToast(this, YJFToll.getResult(resultCode));
				setResult(1);
			}
		}
		// For request code 1 the result code is the target page plus one, so 0 means no change;
		// e.g. result 4 opens page 3, shows the my-trade badge and reloads rightFrag.
		if (requestCode == 1 && resultCode > 0) {
			viewPager.setCurrentItem(resultCode - 1);
			switch (resultCode - 1) {
			case 0:
				leftFrag.reFresh();
				break;
			case 1:
				centerFrag.reFresh();
				break;
			case 2:
				mOverdueConvertFragment.reFresh();
				break;
			case 3:
				myTrade_new.setVisibility(View.VISIBLE);
				rightFrag.reFresh();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * FragmentStatePagerAdapter with four pages. getItem builds a fresh fragment and records it in
	 * the matching field, and only page 3 gets arguments, with ispool set to true.
	 */
	private class MyAdapter extends FragmentStatePagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return 4;
		}

		@Override
		public Fragment getItem(int pos) {
			if (pos == 0) {
				leftFrag = (NoConvertFragment) Fragment.instantiate(MyPoolActivity.this,
						NoConvertFragment.class.getName(), null);
				return leftFrag;
			} else if (pos == 1) {
				centerFrag = (HadConvertFragment) Fragment.instantiate(MyPoolActivity.this,
						HadConvertFragment.class.getName(), null);
				return centerFrag;
			} else if (pos == 2) {
				mOverdueConvertFragment = (OverdueConvertFragment) Fragment.instantiate(MyPoolActivity.this,
						OverdueConvertFragment.class.getName(), null);
				return mOverdueConvertFragment;
			} else {
				Bundle b = new Bundle();
				b.putBoolean("ispool", true);
				rightFrag = (MyAwardTradeFragment) Fragment.instantiate(MyPoolActivity.this,
						MyAwardTradeFragment.class.getName(), b);
				return rightFrag;
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The superclass can return a fragment restored from saved state without calling
			// getItem, so the fields are refreshed from whatever instance it returns.
			Object obj = super.instantiateItem(container, position);
			if (obj instanceof NoConvertFragment) {
				leftFrag = (NoConvertFragment) obj;
			} else if (obj instanceof OverdueConvertFragment) {
				mOverdueConvertFragment = (OverdueConvertFragment) obj;
			} else if (obj instanceof HadConvertFragment) {
				centerFrag = (HadConvertFragment) obj;
			} else if (obj instanceof MyAwardTradeFragment) {
				rightFrag = (MyAwardTradeFragment) obj;
			}
			return obj;
		}

	}

	public void Back(View view) {
		finish();
	}

	/**
	 * Each tab reloads its fragment before switching pages, and the page listener reloads it again
	 * when the page actually changes.
	 */
	public void onAction(View v) {
		switch (v.getId()) {
		case R.id.user_trade:
			centerFrag.reFresh();
			viewPager.setCurrentItem(1);
			break;
		case R.id.my_trade:
			rightFrag.reFresh();
			viewPager.setCurrentItem(3);
			break;
		case R.id.official_trade:
			leftFrag.reFresh();
			viewPager.setCurrentItem(0);
			break;
		case R.id.user_overdue:
			mOverdueConvertFragment.reFresh();
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {

		// Resets the badge counter before the receiver is unregistered and the superclass teardown
		// runs.
		AppConfig.getAppConfig(MyPoolActivity.this).saveValue("poolindex", 0);
		unregisterReceiver(poolRefreshReceiver);
		super.onDestroy();
	}
}
