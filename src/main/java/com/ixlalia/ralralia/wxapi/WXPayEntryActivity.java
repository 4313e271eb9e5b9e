/*
 * Receives payment results from the WeChat SDK and turns them into UI and app state. handleIntent
 * routes each response to onResp, which closes the loading dialog, records YqsConfig.PayState and,
 * on success, posts EventBus events. whereFrom reads and clears a one-shot origin code left by one
 * of two purchase popups to pick an extra event.
 */
package com.ixlalia.ralralia.wxapi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.BuyInfoModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.model.PrizeInfoModel;
import com.ixlalia.ralralia.view.widget.BuyJC_NotExchang_Pop;
import com.ixlalia.ralralia.view.widget.BuyJC_Pop;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
	public OnPayState onPayState;
	
	public interface OnPayState {
		public void Success();
		public void Fail();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		// handleIntent calls back onReq or onResp on this activity, so api must exist before
		// onNewIntent uses it.
		api = WXAPIFactory.createWXAPI(this, "");
		api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery before it is handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.d("req" + req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.d("onPayFinish, errCode = " + resp.errCode);
		Logger.d("onPayFinish, errStr = " + resp.errStr);		
		// 5 is the WeChat pay response type
		if (resp.getType() == 5) {
			
			AlertDialog.Builder builder =  new AlertDialog.Builder(this);
			builder.setTitle("");
			// In both dialog cases, the activity finishes only when the user taps the button.
			builder.setPositiveButton("", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();

				}
			});
			// errCode 0 is success and -1 shows a failure dialog. Any other code finishes at once
			// with a toast and leaves PayState unchanged.
			if(resp.errCode==0){
				LoadingDialog.dismiss();
				EventBus.getDefault().post(new BuyInfoModel());
				whereFrom();
				builder.setMessage("");
				builder.show();
				YqsConfig.PayState = 0;
			}else if(resp.errCode==-1){
				LoadingDialog.dismiss();
				builder.setMessage("");
				builder.show();
				YqsConfig.PayState = -1;
			}else{
				LoadingDialog.dismiss();
				finish();
				YqsToast.showText(getApplicationContext(), "");
			}
			
		}
	}
	/**
	 * BuyJC_NotExchang_Pop wins when both are positive, and the one used is reset to -1 so a later
	 * payment won't reuse it. Codes 2 and 3 both post PrizeInfoModel, code 4 posts a second
	 * BuyInfoModel after the one from onResp, and any other value posts nothing.
	 */
	private void whereFrom(){
		int whitch = 0;
		if (BuyJC_NotExchang_Pop.whereFrom > 0) {
			whitch = BuyJC_NotExchang_Pop.whereFrom;
			BuyJC_NotExchang_Pop.whereFrom = -1;
		} else if (BuyJC_Pop.whereFrom > 0) {
			whitch = BuyJC_Pop.whereFrom;
			BuyJC_Pop.whereFrom = -1;
		}
		if(whitch ==1){
			EventBus.getDefault().post(new EventBus_MyJackPot());
		}else if(whitch ==2){
			PrizeInfoModel prizeInfoModel = new PrizeInfoModel();
			EventBus.getDefault().post(prizeInfoModel);
		}else if(whitch ==3){
			PrizeInfoModel prizeInfoModel = new PrizeInfoModel();
			EventBus.getDefault().post(prizeInfoModel);
		}else if(whitch == 4){
			BuyInfoModel prizeInfoModel = new BuyInfoModel();
			EventBus.getDefault().post(prizeInfoModel);
		}
	
	}
}
