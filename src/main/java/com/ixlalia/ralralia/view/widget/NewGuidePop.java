/*
 * Shows a full-screen guide overlay whose visible hint images depend on the key string given to
 * the constructor. initView inflates the layout, binds the images, and lets SelectStr pick which
 * hints to show. Only the "i know" image gets a click listener. Tapping it runs CheckStr, which
 * records that guide as seen through GuideUtils, and then dismisses the popup. The key must not be
 * null, because a switch on a null String throws NullPointerException.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.GuideUtils;

public class NewGuidePop extends ShakePopWindow implements View.OnClickListener {

	private View view;
	private String str;
	private Context context;
	ImageView shezhi_zhiyin, qiandao_zhiyin, yaoshouji_zhiyin, shoucang_zhiyin,
			huadong_zhiyin, begin_bojiang, bojiang_share, iknow;
	ImageView shake;

	public NewGuidePop(Context context, String str) {
		super(context);
		this.str = str;
		this.context = context;
		// initView reads the str field through SelectStr, so str must be assigned before this
		// call.
		initView(context);
	}

	private void initView(Context context) {
		view = View.inflate(context, R.layout.pop_newguide, null);

		shezhi_zhiyin = (ImageView) view.findViewById(R.id.shezhi_zhiyin);
		qiandao_zhiyin = (ImageView) view.findViewById(R.id.qiandao_zhiyin);
		begin_bojiang = (ImageView) view.findViewById(R.id.begin_bojiang);
		bojiang_share = (ImageView) view.findViewById(R.id.bojiang_share);
		yaoshouji_zhiyin = (ImageView) view.findViewById(R.id.yaoshouji_zhiyin);
		shoucang_zhiyin = (ImageView) view.findViewById(R.id.shoucang_zhiyin);
		huadong_zhiyin = (ImageView) view.findViewById(R.id.huadong_zhiyin);
		iknow = (ImageView) view.findViewById(R.id.i_know);
        shake=(ImageView) view.findViewById(R.id.shake);
		// This is the only view given a listener, so onClick sees nothing but i_know.
		iknow.setOnClickListener(this);
		SelectStr(str);
		setContentView(view);
		// FILL_PARENT in both directions makes the overlay cover its whole parent, so the hint
		// images sit over the screen they describe.
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
	}

	/**
	 * "WoDe" only turns on the settings and sign-in hints. Every other key hides those two and
	 * shows its own images instead. A key with no case leaves the inflated layout as it is.
	 */
	private void SelectStr(String str) {
		switch (str) {
		case "WoDe":
			shezhi_zhiyin.setVisibility(View.VISIBLE);
			qiandao_zhiyin.setVisibility(View.VISIBLE);
			break;
		case "BoJiang":
			shezhi_zhiyin.setVisibility(View.GONE);
			qiandao_zhiyin.setVisibility(View.GONE);
			begin_bojiang.setVisibility(View.VISIBLE);
			bojiang_share.setVisibility(View.VISIBLE);
			break;
		case "YaoJiang":
			// The animation starts before the shake image is made visible. Both happen in this
			// pass, so the image appears already animating.
			showShacke();
			shezhi_zhiyin.setVisibility(View.GONE);
			qiandao_zhiyin.setVisibility(View.GONE);
			yaoshouji_zhiyin.setVisibility(View.VISIBLE);
			shake.setVisibility(View.VISIBLE);
			break;
		case "YaoJiangShare":
			shezhi_zhiyin.setVisibility(View.GONE);
			qiandao_zhiyin.setVisibility(View.GONE);
			shoucang_zhiyin.setVisibility(View.VISIBLE);
			huadong_zhiyin.setVisibility(View.VISIBLE);
			break;

		case "HuaDong":
			shezhi_zhiyin.setVisibility(View.GONE);
			qiandao_zhiyin.setVisibility(View.GONE);
			huadong_zhiyin.setVisibility(View.VISIBLE);
			break;
		}

	}

	/**
	 * Maps the same keys to GuideUtils setters so the matching guide is marked as seen. "HuaDong"
	 * has no case here, so that key writes nothing and only dismisses.
	 */
	private void CheckStr(String str) {
		switch (str) {
		case "WoDe":
			GuideUtils.newInstance(context).setQianDaoZhiYin();
			break;
		case "BoJiang":
			GuideUtils.newInstance(context).setBoJiangShared();
			break;
		case "YaoJiang":
			GuideUtils.newInstance(context).setShakePhone();
			break;
		case "YaoJiangShare":
			GuideUtils.newInstance(context).setShouCangZhiYin();
			break;
		}

	}
	
	/**
	 * The resource must be an animation-list, because getDrawable is cast to AnimationDrawable.
	 * Any other drawable throws ClassCastException here.
	 */
	public void showShacke(){
		shake.setImageResource(R.drawable.animation_shack);
		AnimationDrawable animationDrawable=(AnimationDrawable) shake.getDrawable();
		animationDrawable.start();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.i_know:
			// The guide is recorded before dismiss, while str is still the key the popup was built
			// with.
			CheckStr(str);
			dismiss();
			break;
		}

	}
}
