package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * 微信支付:把服务端签好的订单交给微信客户端。
 * 支付结果由 wxapi.WXPayEntryActivity 接收(它关闭加载框并通知各页面),这里只处理没能调起微信的情况。
 */
public class WXPayUtils {

    private WXPayUtils() {
    }

    /**
     * 订单参数在 PaySignatureResult 的 payOrderUrl 里,可以是 json 对象或 a=1&b=2 形式的串,
     * 键为微信的 appid、partnerid、prepayid、package、noncestr、timestamp、sign(不分大小写)
     */
    public static void pay(Context context, PaySignatureResult result) {
        PayReq req = result == null ? null : toPayReq(result.getPayOrderUrl());
        if (req == null) {
            fail(context, "订单信息有误，请稍后再试");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            fail(context, "请先安装微信后再支付!");
            return;
        }
        Logger.d("微信支付 prepayId=" + req.prepayId);
        if (!api.sendReq(req)) {
            fail(context, "调起微信支付失败");
        }
    }

    private static void fail(Context context, String msg) {
        LoadingDialog.dismiss();
        YqsToast.showText(context, msg);
    }

    /**
     * 订单参数转成 PayReq;缺少 appid、partnerid、prepayid 或 sign 时返回 null
     */
    private static PayReq toPayReq(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            return null;
        }
        Map<String, String> params = parse(orderInfo.trim());
        PayReq req = new PayReq();
        req.appId = params.get("appid");
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.packageValue = params.containsKey("package") ? params.get("package") : params.get("packagevalue");
        if (TextUtils.isEmpty(req.packageValue)) {
            req.packageValue = "Sign=WXPay";
        }
        req.nonceStr = params.get("noncestr");
        req.timeStamp = params.get("timestamp");
        req.sign = params.get("sign");
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.partnerId)
                || TextUtils.isEmpty(req.prepayId) || TextUtils.isEmpty(req.sign)) {
            return null;
        }
        return req;
    }

    /**
     * 解析 json 对象或查询串,键转成小写
     */
    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        if (orderInfo.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(orderInfo);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key.toLowerCase(Locale.US), json.optString(key));
                }
            } catch (JSONException e) {
                Logger.w("微信订单信息不是合法的json");
            }
            return params;
        }
        String query = orderInfo;
        int question = query.indexOf('?');
        if (question >= 0) {
            query = query.substring(question + 1);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = Uri.decode(pair.substring(0, eq)).toLowerCase(Locale.US);
            String value = Uri.decode(pair.substring(eq + 1));
            // 值可能带引号,如 sign="..."
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            params.put(key, value);
        }
        return params;
    }
}
