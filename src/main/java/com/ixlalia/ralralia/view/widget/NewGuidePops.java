/*
 * Full-screen guide popup built from the pop_newguides layout, keeping the guide key and context
 * it was given. initView inflates the layout, binds the begin_bojiang image and sizes the window
 * to fill its parent. Its key helpers follow NewGuidePop: one chooses which hint images to show,
 * and the other marks the guide as seen through GuideUtils before the popup is dismissed.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.GuideUtils;

public class NewGuidePops extends ShakePopWindow implements View.OnClickListener {

	private View view;
	private String str;
	private Context context;
	ImageView shezhi_zhiyin, qiandao_zhiyin, yaoshouji_zhiyin, shoucang_zhiyin,
			huadong_zhiyin, begin_bojiang, bojiang_share, iknow;
	ImageView shake;

	public NewGuidePops(Context context, String str) {
		super(context);
		this.str = str;
		this.context = context;
		// str and context are stored before initView so the key helpers can read them later.
		initView(context);
	}

	private void initView(Context context) {
		view = View.inflate(context, R.layout.pop_newguides, null);
		begin_bojiang = (ImageView) view.findViewById(R.id.begin_bojiang);
		setContentView(view);
		// Filling the parent in both directions makes the guide cover the whole screen area it is
		// shown over.
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
	}

	/**
	 * "WoDe" turns on the settings and sign-in hints. Every other listed key hides those two and
	 * shows its own hint images.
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
		}

	}

	/**
	 * Each listed key maps to one GuideUtils setter that records that guide as seen. Unlisted keys
	 * record nothing.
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
	 * The cast requires animation_shack to be an animation-list drawable. Otherwise it throws
	 * ClassCastException.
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
			// The guide is recorded first, then the popup closes.
			CheckStr(str);
			dismiss();
			break;
		}

	}
}
