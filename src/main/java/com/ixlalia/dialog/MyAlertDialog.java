/*
 * Builds a tip dialog from the tips_dialog layout with a title, two tip lines, an optional custom
 * center view and up to three buttons. Constructors only choose the layout variant and alignment.
 * Tip text, button labels and listeners are stored by the setters and applied in show, so they
 * must be set before show. The onlyone string picks the button mode: "1" shows only i_konw, wired
 * to the negative listener, and "2" shows i_konw with a red border only once setIkownButton has
 * given it a handler. Other values use the positive and negative buttons.
 */
package com.ixlalia.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ralralia.common.Config;

public class MyAlertDialog extends Dialog {

	// 提示文字
	private TextView tiptop;
	private TextView tipsecond;
	// 标题
	private TextView title;
	private String title_s;
	private String tiptop_s;
	private String tipsecond_s;
	/**
	 * Empty by default, so show's equals checks have a value when a constructor leaves this unset;
	 * empty selects the two-button mode.
	 */
	private String onlyone = "";
	private String positiveButtonText;
	private String negativeButtonText;
	private LinearLayout centerlay;
	/**
	 * Public handles to the positive and negative buttons, assigned by initView.
	 */
	public Button bt_posiitve;
	public Button bt_negative;

	// 指定提示文字对齐方式
	@SuppressLint("InflateParams")
	public MyAlertDialog(Context context, int gravity) {
		super(context, R.style.myDialoge);
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.tips_dialog, null);
		this.title = (TextView) v.findViewById(R.id.title);
		this.tiptop = (TextView) v.findViewById(R.id.first_tips);
		this.tipsecond = (TextView) v.findViewById(R.id.dialog_tishi_text);
		// The given gravity applies to both tip lines, and their padding is cleared so the
		// alignment is not offset.
		tipsecond.setGravity(gravity);
		tiptop.setGravity(gravity);
		tipsecond.setPadding(0, 0, 0, 0);
		tiptop.setPadding(0, 0, 0, 0);
		initView(v);
		this.setContentView(v);
	}

	// 自定义内容view
	@SuppressLint("InflateParams")
	public MyAlertDialog(Context context, View center, String onlyone) {
		super(context, R.style.myDialoge);
		this.onlyone = onlyone;
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.tips_dialog, null);
		this.title = (TextView) v.findViewById(R.id.title);
		this.tiptop = (TextView) v.findViewById(R.id.first_tips);
		this.tipsecond = (TextView) v.findViewById(R.id.dialog_tishi_text);
		this.centerlay = (LinearLayout) v.findViewById(R.id.dialog_centerlay);
		// Any views the layout already holds in the center area are removed, so only the caller's
		// view shows there.
		centerlay.removeAllViews();
		centerlay.addView(center);
		this.setContentView(v);

	}

	// 没有输入按键的构造
	@SuppressLint("InflateParams")
	public MyAlertDialog(Context context, String onlyone) {
		super(context, R.style.myDialoge);
		this.onlyone = onlyone;
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.tips_dialog, null);
		this.title = (TextView) v.findViewById(R.id.title);
		this.tiptop = (TextView) v.findViewById(R.id.first_tips);
		this.tipsecond = (TextView) v.findViewById(R.id.dialog_tishi_text);
		this.setContentView(v);

	}

	// 是否居左
	@SuppressLint({ "RtlHardcoded", "InflateParams" })
	public MyAlertDialog(Context context, boolean duiqi) {
		super(context, R.style.myDialoge);
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.tips_dialog, null);
		this.title = (TextView) v.findViewById(R.id.title);
		this.tiptop = (TextView) v.findViewById(R.id.first_tips);
		this.tipsecond = (TextView) v.findViewById(R.id.dialog_tishi_text);
		// When duiqi is true, only the second tip line is left-aligned, with a 30 dp left indent
		// converted by Config.dip2px; false keeps the layout's own alignment.
		if (duiqi) {
			tipsecond.setGravity(Gravity.LEFT);
			tipsecond.setPadding(Config.dip2px(context, 30.0F), 0, 0, 0);
		}
		this.setContentView(v);
	}

	// 正常构造
	public MyAlertDialog(Context context) {
		// Delegates with false, so the layout keeps its own alignment and padding.
		this(context, false);
	}

	// 补齐设置文字方法
	@SuppressLint("CutPasteId")
	@Override
	public void show() {
		// Views hidden here stay hidden on a later show. For example, an empty top tip sets it
		// GONE, and setting the tip afterwards only changes its text.
		if (!TextUtils.isEmpty(title_s)) {
			this.title.setText(title_s);
		}
		if (!TextUtils.isEmpty(tiptop_s)) {
			this.tiptop.setText(tiptop_s);
		} else {
			this.tiptop.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(tipsecond_s)) {
			this.tipsecond.setText(tipsecond_s);
		}

		// In mode "1", the two regular buttons are hidden and i_konw reports BUTTON_NEGATIVE
		// through the negative listener, so setNegativeButton must have been called first.
		if (onlyone.equals("1")) {
			findViewById(R.id.positiveButton).setVisibility(View.GONE);
			findViewById(R.id.negativeButton).setVisibility(View.GONE);
			Button i_konw = (Button) findViewById(R.id.i_konw);
			i_konw.setVisibility(View.VISIBLE);
			i_konw.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					negativeButtonClickListener.onClick(
							MyAlertDialog.this,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});
		} else if (onlyone.equals("2")) {
			((Button) findViewById(R.id.positiveButton))
					.setVisibility(View.GONE);
			((Button) findViewById(R.id.negativeButton))
					.setVisibility(View.GONE);
			Button i_konw = (Button) findViewById(R.id.i_konw);
			i_konw.setVisibility(View.VISIBLE);
			i_konw.setBackgroundResource(R.drawable.circular_btn_red_border);
		} else {
			((Button) findViewById(R.id.i_konw)).setVisibility(View.GONE);
		}
		// A button with no listener is hidden. A button with a listener gets its label and
		// handler, but stays hidden in modes "1" and "2". Clicks only call the listener and do not
		// dismiss the dialog, so the listener must close it if needed.
		if (positiveButtonClickListener != null) {
			Button positiveButton = (Button) findViewById(R.id.positiveButton);
			positiveButton.setText(positiveButtonText);
			positiveButton.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					positiveButtonClickListener.onClick(
							MyAlertDialog.this, DialogInterface.BUTTON_POSITIVE);
				}
			});
		} else {
			((Button) findViewById(R.id.positiveButton)).setVisibility(View.GONE);
		}

		if (negativeButtonClickListener != null) {
			Button negativeButton = (Button) findViewById(R.id.negativeButton);
			negativeButton.setText(negativeButtonText);
			negativeButton.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					negativeButtonClickListener.onClick(
							MyAlertDialog.this,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});
		} else {
			((Button) findViewById(R.id.negativeButton)).setVisibility(View.GONE);
		}
		
		// This runs last. Without setIkownButton, i_konw is hidden except in mode "1". With
		// it, this handler replaces the one set in mode "1".
		if (ikonwButtonClickListener != null) {
			Button ikonwButton = (Button) findViewById(R.id.i_konw);
			ikonwButton.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					ikonwButtonClickListener.onClick(
							MyAlertDialog.this,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});
		} else if (!onlyone.equals("1")) {
			((Button) findViewById(R.id.i_konw)).setVisibility(View.GONE);
		}
		
		super.show();
	}

	// 设置标题
	public void settitle(CharSequence s) {
		// The title is set on the view at once, unlike the tips, which wait for show.
		this.title.setText(s);

	}

	// 设置标题颜色
	public void settitletextcolor(int s) {
		this.title.setTextColor(s);

	}

	public void setToptip(String s) {
		this.tiptop_s = s;

	}

	public void setSecondTip(String s) {
		this.tipsecond_s = s;

	}

	// 确定键
	private android.content.DialogInterface.OnClickListener positiveButtonClickListener;

	/**
	 * The first argument is the label shown on the positive button.
	 */
	public void setPositiveButton(String onlyone,
			android.content.DialogInterface.OnClickListener listener) {
		this.positiveButtonText = onlyone;
		this.positiveButtonClickListener = listener;
	}

	// 跳转键
	private android.content.DialogInterface.OnClickListener negativeButtonClickListener;
	// 我知道键
	private android.content.DialogInterface.OnClickListener ikonwButtonClickListener;

	public void setNegativeButton(String onlyone,
			android.content.DialogInterface.OnClickListener listener) {
		this.negativeButtonText = onlyone;
		this.negativeButtonClickListener = listener;
	}

	/**
	 * The i_konw listener also reports BUTTON_NEGATIVE, so a shared listener cannot tell it from
	 * the negative button by that code.
	 */
	public void setIkownButton(android.content.DialogInterface.OnClickListener listener) {
		this.ikonwButtonClickListener = listener;
	}

	// 获取确定键和跳转键
	private void initView(View v) {
		// Called only from the gravity constructor.
		bt_posiitve = (Button) v.findViewById(R.id.positiveButton);
		bt_negative = (Button) v.findViewById(R.id.negativeButton);
	}

}
