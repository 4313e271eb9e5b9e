package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK's factory (the SDK and WeChat Pay are not served here). The IWXAPI it
 * makes has no link to the WeChat app, so it never completes a payment:
 * <ul>
 * <li>isWXAppInstalled() and registerApp() answer false (WeChat cannot be reached);</li>
 * <li>sendReq() sends nothing and answers false;</li>
 * <li>handleIntent() reads a pay response from the intent's extras (as PayResp.toBundle writes
 * them) and passes it to the handler; an intent without one is left alone and answered false.</li>
 * </ul>
 */
public class WXAPIFactory {
    private static final String TAG = "WXAPIFactory";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new UnlinkedWXAPI(appId);
    }

    private static final class UnlinkedWXAPI implements IWXAPI {
        private String appId;

        UnlinkedWXAPI(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (handler == null || !BaseResp.isResponse(extras)
                    || BaseResp.typeOf(extras) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.i(TAG, "WeChat not reachable, request not sent: " + req + " (app id " + appId + ")");
            return false;
        }
    }
}
