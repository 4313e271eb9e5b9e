/*
 * Shows a full-width popup with QQ and Weibo buttons that link a third-party account to the user's
 * profile. A click starts the social SDK's OAuth flow for that platform and records which platform
 * was chosen. On success, the returned uid is sent to the bindingSanfang API with the platform
 * tag. The response callback then either shows the server message as a toast or refreshes the
 * hosting PersonalDateActivity.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.PersonalDateActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ThirdBinDingPop extends Yqs_PopWindow implements View.OnClickListener{
	BaseActivity baseActivity;
	View view;
	ImageView thirdQQ,thirdWeibo;
	private boolean isQQbinding;
	private String uid;

	public ThirdBinDingPop(Context context) {
		super(context);
		// The context is cast to BaseActivity, so the popup must be created from one; the success
		// path further casts it to PersonalDateActivity.
		baseActivity = (BaseActivity) context;
	}

	@Override
	protected void initView(Context context) {
		view = View.inflate(context, R.layout.pop_thirdlog, null);

		thirdQQ = (ImageView) view.findViewById(R.id.thirdQQ);
		thirdWeibo = (ImageView) view.findViewById(R.id.thirdWeibo);
		thirdQQ.setOnClickListener(this);
		thirdWeibo.setOnClickListener(this);

		// 设置弹窗的View
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.thirdQQ:
				UMShareAPI.get(baseActivity).doOauthVerify(baseActivity, SHARE_MEDIA.QQ, umAuthListener);
				// Both buttons share one auth listener, so this flag is read later in the callback
				// to choose between the qq and sina tags.
				isQQbinding = true;
				break;
			case R.id.thirdWeibo:
				UMShareAPI.get(baseActivity).doOauthVerify(baseActivity, SHARE_MEDIA.SINA, umAuthListener);
				isQQbinding = false;
				break;
		}

	}


	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map <String, String> data) {
			uid = data.get("uid");
			if(isQQbinding){
				RestService.api().bindingSanfang("", "", uid, "qq").enqueue(thirdLog);
			}else{
				RestService.api().bindingSanfang("", "", uid, "sina").enqueue(thirdLog);
			}


		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
		}
	}; private YqsCallback<ApiModel> thirdLog= new YqsCallback<ApiModel>(baseActivity) {
		@Override
		protected void onResponse(ApiModel result) {
			// Any code other than SUCCESS is treated as a failure, and the server's message is
			// shown.
			if(!result.getCode().equals("SUCCESS")){
				YqsToast.showText(baseActivity, result.getMessage());
			}else{
				PersonalDateActivity personalDateActivity =(PersonalDateActivity) baseActivity;
				personalDateActivity.init();
			}
		}

	};
}
