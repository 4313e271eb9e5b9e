/*
 * Shows a dialog with a title row around a center view supplied by the caller: a left return text
 * and image, and an optional right button. setRightOnClickListener only stores the right button's
 * text and handler, and show applies them, so that call must come before show. Clicking the return
 * text closes the dialog.
 */
package com.ixlalia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

public class ComplexDialog extends Dialog {

	// 标题
	private TextView title;
	private TextView retrun_tv;
	private TextView rightbt;
	private ImageView return_img;
	private LinearLayout center_lay;
	private String rightButtonText;
	private android.view.View.OnClickListener rightButtonClickListener;

	// 正常构造
	public ComplexDialog(Context context, View center) {
		super(context, R.style.myDialoge);

		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.dialog_complex, null);
		this.return_img = (ImageView) v.findViewById(R.id.complex_spinner);
		this.retrun_tv = (TextView) v.findViewById(R.id.complex_return);
		this.title = (TextView) v.findViewById(R.id.complex_title);
		this.rightbt = (TextView) v.findViewById(R.id.complex_rightbt);
		this.center_lay = (LinearLayout) v.findViewById(R.id.complex_centerlay);
		// The center view is added directly, so it must not already have a parent.
		center_lay.addView(center);
		this.setContentView(v);

	}

	@Override
	public void show() {
		// With no listener stored, the right button is hidden. A listener set after HideRight
		// leaves it hidden, because nothing here makes it visible again.
		if (rightButtonClickListener != null) {
			rightbt.setText(rightButtonText);
			rightbt.setOnClickListener(rightButtonClickListener);
		} else {
			rightbt.setVisibility(View.GONE);
		}
		retrun_tv.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		super.show();
	}

	// 设置标题
	public void settitle(CharSequence s) {
		this.title.setText(s);

	}

	// 设置左边图片
	public void setSpinnerImage(int i) {
		this.return_img.setBackgroundResource(i);
	}

	// 设置右边按钮字体
	public void setRightOnClickListener(String onlyone,
			android.view.View.OnClickListener listener) {
		this.rightButtonText = onlyone;
		this.rightButtonClickListener = listener;
	}

	// 设置右边按钮消失
	public void HideRight() {
		this.rightbt.setVisibility(View.GONE);
	}

	// 设置左边按钮消失
	public void HideLeft() {
		this.return_img.setVisibility(View.GONE);
		this.retrun_tv.setVisibility(View.GONE);
	}

}
