/*
 * Drop-down navigation menu with four entries, each launched through the hosting BaseActivity,
 * after which the popup dismisses. Badge images come from Preferences: toast_message shows when
 * "Num_Messgae" is above 0, and my_jack_messge shows when "prizenum" is above 0. A missing key
 * reads as -1 and leaves its badge hidden. Opening the jackpot or message screen resets its
 * counter, so that badge is hidden the next time the view is built.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MakeMoneyActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.MyJackPotActicity;

public class PrizeInfoPop extends Yqs_PopWindow implements View.OnClickListener {

	    LinearLayout jackpot,homepage,zhuanybi,getmessage;
		private View rootView;
		private  int PRIZENUM;
		private Context context;
		ImageView my_jack_messge,toast_message;
	    private int Num_Messgae;
	    BaseActivity baseActivity;
	public PrizeInfoPop(Context context) {
		super(context);
		this.context=context;
		// The context must be a BaseActivity, or this cast throws ClassCastException. Every
		// navigation entry starts activities through it.
		baseActivity = (BaseActivity) context;
	}

	public void setVisibility(){
		// jackpot is bound in initView, so this works only after initView has run.
		jackpot.setVisibility(View.GONE);
	}
	@Override
	protected void initView(Context context) {

		rootView = View.inflate(context, R.layout.pop_prizeinfo, null);

		homepage = (LinearLayout) rootView.findViewById(R.id.homepage);
		jackpot = (LinearLayout) rootView.findViewById(R.id.jackpot);
		zhuanybi = (LinearLayout) rootView.findViewById(R.id.zhuanybi);
		getmessage = (LinearLayout) rootView.findViewById(R.id.getmessage_left);
		my_jack_messge = (ImageView) rootView.findViewById(R.id.jack_messge_iv);
		toast_message = (ImageView) rootView.findViewById(R.id.toast_message);

		homepage.setOnClickListener(this);
		jackpot.setOnClickListener(this);
		zhuanybi.setOnClickListener(this);
		getmessage.setOnClickListener(this);

		Num_Messgae = Preferences.singleton(context).read()
				.getInt("Num_Messgae", -1);
		PRIZENUM = Preferences.singleton(context).read()
				.getInt("prizenum", -1);
		// Zero and the -1 default both leave the badge hidden. Only a positive count shows it.
		if (Num_Messgae > 0){
			toast_message.setVisibility(View.VISIBLE);
		}
		if (PRIZENUM>0){
			my_jack_messge.setVisibility(View.VISIBLE);
		}
		setContentView(rootView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jackpot:
			// Resetting to -1, the same value as a missing key, keeps the jackpot badge hidden
			// until a positive count is stored again.
			Preferences.singleton(baseActivity).edit().putInt("prizenum", -1).commit();
			Intent intent1 = new Intent(baseActivity, MyJackPotActicity.class);
			baseActivity.startActivity(intent1);

			break;
		case R.id.homepage:
			Intent intent = new Intent(baseActivity, MainActivity.class);
			// Only the home entry calls finishAnim on the host before starting MainActivity. The
			// other entries leave the host in place.
			baseActivity.finishAnim();
			baseActivity.startActivity(intent);
			break;
			case R.id.getmessage_left:
				// Setting the message count to 0 hides the message badge the next time this
				// popup's view is built.
				Preferences.singleton(context).edit().putInt("Num_Messgae", 0).commit();
				Intent intent2 = new Intent(baseActivity, MessageCenterActivity.class);
				baseActivity.startActivity(intent2);
				break;
			case R.id.zhuanybi:
				Intent intent5 = new Intent(baseActivity, MakeMoneyActivity.class);
				baseActivity.startActivity(intent5);
				break;
		}
		// The popup closes after every click, including a click whose id matches no case.
		dismiss();
	}
}
