/*
 * Entry activity that reads payment parameters from the launching Intent, stores them in
 * ParamStore and in SdkClient's static fields, then opens a page through PageNavigator. A
 * non-blank userId extra selects a direct path that copies userId, partner id, sign key, notify
 * URL and order number unchecked and opens page 18. Otherwise partner id, sign key, order, seller
 * and member are checked in turn, the first gap ending the activity with ResultCodes.PARAM_ERROR,
 * and page 7 opens only when all were found. onDestroy clears the cache and session again.
 */
package com.dorrafen.micropay.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.ResultCodes;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.navigation.PageNavigator;

/**
 * UI主页面入口
 */
public class YijiPayActivity extends BaseActivity {
	@Override
	public final void finishIfIdle() {
		if (currentPage == null) {
			super.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the session before any new parameters are stored, so values from an earlier
		// launch are not mixed in.
		SDKApplication.resetSession();
		// Sets ResultCodes.DEFAULT first so the caller receives it if the activity closes before
		// another result is set.
		setResult(ResultCodes.DEFAULT);
		// Falls back to an empty Bundle so the getString calls below return null instead of
		// throwing when the Intent has no extras.
		Bundle extras = this.getIntent().getExtras() != null ? this.getIntent().getExtras() : new Bundle();
		String UserId = extras.getString("userId");
		String PartnerId = extras.getString("kYjParamPartnerID");
		String NotifyUrl = extras.getString("notifyUrl");
		String OutBizNo = extras.getString("orderNo");
		String PartnerKey = extras.getString("kYjParamSignKey");
		// A userId that is null, empty or only whitespace, for example "  ", sends control to the
		// checked path in the else branch.
		boolean b = UserId == null || UserId.trim().length() == 0;
		if (!b) {
			// Records under key "1" which branch ran: "2" here, "1" in the checked branch.
			ParamStore.put("1", "2");
			SdkClient.PARTNER_ID_VAL = PartnerId;
			SdkClient.SECURITY_KEY = PartnerKey;
			SdkClient.NOTIFY_URL_VAL = NotifyUrl;
			ParamStore.put("userId", UserId);;
			ParamStore.put("partnerId", PartnerId);
			ParamStore.put("notifyUrl", NotifyUrl);
			ParamStore.put("outBizNo", OutBizNo);
			// 初始化详情界面
			ResLoader.init(this);
			// Navigates only after ResLoader.init(this), since the layout builders read their
			// colours, drawables and sizes from ResLoader.
			PageNavigator.navigate(this, 18);
		} else {
			ParamStore.put("1", "1");
			Intent intent = getIntent();
			boolean paramOk = false;
			if (intent != null && intent.getExtras() != null) {
				Bundle bundle = intent.getExtras();
				String partnerId = null;
				// A kYjParamPartnerID extra takes precedence over the stored value even when it
				// maps to null, which then ends in PARAM_ERROR.
				if (bundle.containsKey("kYjParamPartnerID")) {
					partnerId = bundle.getString("kYjParamPartnerID");
				} else {
					// a stored partner id is only accepted with a leading "_"
					String storedPartnerId = ParamStore.get("kYjParamPartnerID", null);
					if (storedPartnerId != null && storedPartnerId.startsWith("_")) {
						partnerId = storedPartnerId.substring(1);
					}
				}
				if (partnerId == null) {
					setResult(ResultCodes.PARAM_ERROR);
					finish();
				} else {
					SdkClient.PARTNER_ID_VAL = partnerId;
					ParamStore.put("kYjParamPartnerID", SdkClient.PARTNER_ID_VAL);
					String signKey = null;
					// Takes the sign key from the extras when the key is present, else from
					// ParamStore; unlike the partner id, a stored key is used without any prefix
					// check.
					if ((signKey = bundle.containsKey("kYjParamSignKey") ? bundle.getString("kYjParamSignKey") : ParamStore.get("kYjParamSignKey", null)) == null) {
						setResult(ResultCodes.PARAM_ERROR);
						finish();
					} else {
						SdkClient.SECURITY_KEY = signKey;
						ParamStore.put("kYjParamSignKey", SdkClient.SECURITY_KEY);
						// Order, seller and member ids must all come from the extras and are
						// checked in this order; only the key's presence is tested, so a null
						// value passes.
						if (!bundle.containsKey("kYjParamOrderID")) {
							setResult(ResultCodes.PARAM_ERROR);
							finish();
						} else {
							ParamStore.put("kYjParamOrderID", bundle.getString("kYjParamOrderID"));
							if (!bundle.containsKey("kYjParamSellerID")) {
								setResult(ResultCodes.PARAM_ERROR);
								finish();
							} else {
								ParamStore.put("kYjParamSellerID", bundle.getString("kYjParamSellerID"));
								if (!bundle.containsKey("kYjParamMemberID")) {
									setResult(ResultCodes.PARAM_ERROR);
									finish();
								} else {
									ParamStore.put("kYjParamMemberID", bundle.getString("kYjParamMemberID"));
									// SdkClient.mContext is set only on this path, after every
									// check has passed.
									SdkClient.mContext = this;
									paramOk = true;
								}
							}
						}
					}
				}
			} else {
				setResult(ResultCodes.PARAM_ERROR);
				finish();
			}
			// Every failure above leaves paramOk false, so this branch also shows the toast and
			// reports PARAM_ERROR.
			if (!paramOk) {
				Toast.makeText(this, "参数传递错误", Toast.LENGTH_LONG).show();
				setResult(ResultCodes.PARAM_ERROR);
				finish();
			} else {
				// 初始化详情界面
				ResLoader.init(this);
				PageNavigator.navigate(YijiPayActivity.this, 7);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the inherited cache and the session before super.onDestroy, so a later launch
		// starts empty.
		cache.clear();
		SDKApplication.resetSession();
		System.gc();
		super.onDestroy();// 置于最后
	};
}
