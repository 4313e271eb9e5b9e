/*
 * Builds a notice dialog with a title, a message, a "more" link and a close button, whose content
 * area grows from zero height by property animation. The animation starts while the dialog is
 * being constructed, not when it is shown, so its 3 second delay counts from construction. The
 * setters return the dialog so calls can be chained.
 */
package com.ixlalia.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ralralia.common.Util;

/**
 * 
 * 下拉提示框
 *
 */
public class NoticeDialog extends Dialog {

	private Button bt_close;
	private TextView tv_content;
	private TextView tv_more;
	private TextView tv_title;
	private LinearLayout notiDialog_content;
	/**
	 * Kept for the resource lookup that sizes the animation.
	 */
	private Context context;

	public NoticeDialog(Context context) {
		this(context, R.style.noticeDialog);
	}

	/**
	 * Only the one-argument constructor is public, and it always uses the noticeDialog style.
	 */
	private NoticeDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		init();
	}

	private NoticeDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
		init();
	}

	private void init() {
		View rootView = View.inflate(getContext(), R.layout.dialog_notice, null);

		notiDialog_content = (LinearLayout) rootView.findViewById(R.id.notiDialog_content);
		tv_title = (TextView) rootView.findViewById(R.id.tv_title);
		tv_more = (TextView) rootView.findViewById(R.id.tv_more);
		tv_content = (TextView) rootView.findViewById(R.id.tv_content);
		bt_close = (Button) rootView.findViewById(R.id.bt_close);
		bt_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(rootView);

		// Runs after setContentView, so the animator works on the content view that is displayed.
		windowDeploy();
	}

	/**
	 * 延时展开内容区域
	 */
	private void windowDeploy() {
		getWindow();
		
		ViewWrapper viewWrapper = new ViewWrapper(notiDialog_content);
		// ObjectAnimator finds setHeight on the wrapper from the "height" name and feeds it values
		// from 0 up to Util.dpToPx of 200, over 2000 ms after a 3000 ms delay. At 4 seconds,
		// halfway through, the default easing gives exactly half the end height.
		ObjectAnimator objectAnimator = ObjectAnimator.ofInt(viewWrapper, "height", 0, Util.dpToPx(context.getResources(), 200));//200dp
		objectAnimator.setDuration(2000);
		objectAnimator.setStartDelay(3000);

		objectAnimator.start();
	}
	
	// 供属性动画通过 "height" 读写内容区域高度
	private class ViewWrapper  {
		private View view;
		public ViewWrapper(View view) {
			this.view = view;
		}
		
		public void setHeight(int height) {
			// The casts require the wrapped view to be a LinearLayout placed inside a
			// LinearLayout, since its layout params must be LinearLayout.LayoutParams.
			LinearLayout ll = (LinearLayout) view;
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll.getLayoutParams();
			lp.height = height;
			ll.setLayoutParams(lp);
			ll.requestLayout();  
			ll.getParent().requestLayout();  
			ll.invalidate();  
			ll.postInvalidate(); 
			Log.d("tag", "setHeight_befor" + height + "---after:" + ll.getLayoutParams().height);

		}
		
		public int getHeight() {
			Log.d("tag", "getHeight="+view.getLayoutParams().height);
			return view.getLayoutParams().height;
			
		}
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public NoticeDialog setTitle(String title) {
		tv_title.setText(title);
		return this;
	}

	/**
	 * 设置内容
	 * 
	 * @param msg
	 */
	public NoticeDialog setMessage(String msg) {
		tv_content.setText(msg);
		return this;
	}

	/**
	 * 点击
	 * 
	 * @param listener
	 */
	public NoticeDialog setMoreClickListener(
			android.view.View.OnClickListener listener) {
		tv_more.setOnClickListener(listener);
		return this;
	}
}
