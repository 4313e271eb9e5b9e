/*
 * Drop-down menu on the prize list screen. It offers a share of the current screen and navigation
 * to messages, home and jackpot. Badge images are shown when the stored "Num_Messgae" or
 * "prizenum" counts are positive, with -1 used when a key is missing. The message and jackpot
 * entries reset their counter before starting their activity. Unlike PrizeInfoPop, onClick does
 * not dismiss the popup.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.ScreenCaptureUtils;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.MyJackPotActicity;
import com.ixlalia.ralralia.view.activity.PrizeListActivity;
import com.umeng.socialize.media.UMImage;

public class PrizeListPop extends Yqs_PopWindow implements View.OnClickListener {

	LinearLayout feedback, getmessage, homepage, jackpot;
	View view;
	int Message_Num, Jc_Num;
	ImageView message_iv,jc_dian;
	BaseActivity baseActivity;
	public PrizeListPop(Context context) {
		super(context);
		// The context must be a BaseActivity, or this cast throws ClassCastException. Every
		// navigation and share call goes through it.
		baseActivity = (BaseActivity) context;
	}

	@Override
	protected void initView(Context context) {

		view = View.inflate(context, R.layout.prizelist_pop, null);
		feedback = (LinearLayout) view.findViewById(R.id.feedback);
		getmessage = (LinearLayout) view.findViewById(R.id.getmessage);
		homepage = (LinearLayout) view.findViewById(R.id.homepage);
		jackpot = (LinearLayout) view.findViewById(R.id.jackpot);
		message_iv = (ImageView) view.findViewById(R.id.message_iv);
		jc_dian = (ImageView) view.findViewById(R.id.jc_dian);

		feedback.setOnClickListener(this);
		getmessage.setOnClickListener(this);
		homepage.setOnClickListener(this);
		jackpot.setOnClickListener(this);

		Message_Num = Preferences.singleton(context).read()
				.getInt("Num_Messgae", -1);
		Jc_Num = Preferences.singleton(context).read()
				.getInt("prizenum", -1);
		// Zero and the -1 default both leave the badge hidden. Only a positive count shows it.
		if (Message_Num > 0){
			message_iv.setVisibility(View.VISIBLE);
		}
		if (Jc_Num>0){
			jc_dian.setVisibility(View.VISIBLE);
		}

		setContentView(view);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback:
			ThirdPartyShare mThirdPartyShare = new ThirdPartyShare(baseActivity);
			ShareModel shareModel = new ShareModel();
			// The share uses a fixed title and text. Only the screenshot depends on the current
			// screen.
			shareModel.setTitle("摇钱树");
			shareModel.setText("我在摇钱树成为了土豪，不信就赶快来看看吧！");
			// popContext must be a PrizeListActivity, or this cast throws ClassCastException. The
			// captured bitmap becomes the shared image.
			Bitmap screenBitmap=ScreenCaptureUtils.getScreenBitmap((PrizeListActivity)popContext);
			shareModel.setUmImage(new UMImage(popContext,screenBitmap));
			mThirdPartyShare.basicShare(shareModel);

			break;
		case R.id.getmessage:
			// Setting the count to 0 hides the message badge the next time the view is built.
			Preferences.singleton(baseActivity).edit().putInt("Num_Messgae", 0).commit();
			Intent intent = new Intent(baseActivity, MessageCenterActivity.class);
			baseActivity.startActivity(intent);
			break;
		case R.id.homepage:
			Intent intent1 = new Intent(baseActivity, MainActivity.class);
			baseActivity.startActivity(intent1);
			break;
		case R.id.jackpot:
			// -1 matches the value read for a missing key, so the jackpot badge stays hidden until
			// a positive count is stored.
			Preferences.singleton(baseActivity).edit().putInt("prizenum", -1).commit();
			Intent intent2 = new Intent(baseActivity, MyJackPotActicity.class);
			baseActivity.startActivity(intent2);
			break;
		}
	}
}
