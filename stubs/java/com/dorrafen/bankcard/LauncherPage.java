package com.dorrafen.bankcard;

import android.widget.Toast;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.sdk.res.sdk_launcher_view_layout;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.DataEncoder;
import com.dorrafen.micropay.util.ResultCodes;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageSwitcher;

import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the card-payment SDK's first page of a payment (page 7; the SDK is outside code
 * that can't be had), written from what the pages after it read: on the SDK's launcher view it
 * loads the order's trade (kYjParamOrderID) into the session, then the payer's bound cards, and
 * goes on to choosing a bound card (page 11) or entering a card number (page 12). A trade that
 * can't be found, is closed or is already paid ends the activity with ResultCodes.EXIT, as
 * CardPayPage does.
 */
public class LauncherPage extends BasePage {
    private TradeDetailInfo tradeDetail;

    public LauncherPage(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected final Object getContentLayout() {
        return new sdk_launcher_view_layout().createView(activity);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        sendRequest(SdkClient.queryTradeInfo(store.get("kYjParamOrderID").toString()), true);
    }

    @Override
    public final void onResponse(int status, String api, JSONObject data, Throwable throwable) {
        super.onResponse(status, api, data, throwable);
        if (status != 200 || throwable != null) {
            return;
        }
        if ("queryTradeInfo".equals(api)) {
            tradeDetail = getJsonParser().fromJson(data.toString(), TradeDetailInfo.class);
            String message = !"EXECUTE_SUCCESS".equals(tradeDetail.getResultCode()) ? "查询订单信息失败！"
                    : "TRADE_CLOSED".equals(tradeDetail.tradeStatus) ? "该笔交易已经关闭"
                    : "TRADE_FINISHED".equals(tradeDetail.tradeStatus) ? "该笔交易已经付款成功" : null;
            if (message != null) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                activity.setResult(ResultCodes.EXIT);
                activity.finish();
                return;
            }
            store.put("tradeDetailInfo", tradeDetail);
            store.put("tradeNo", tradeDetail.tradeNo);
            store.put("kYjParamOutOrderID", tradeDetail.outOrderNo);
            sendRequest(SdkClient.queryBindCard(store.get("kYjParamMemberID").toString(), DataEncoder.getDeviceId(activity), null, tradeDetail.tradeNo), true);
        } else if ("queryBindCard".equals(api)) {
            List<CardBindInfo> cards = getJsonParser().fromJson(data.optJSONArray("bankCards").toString(), new JsonTypeToken<List<CardBindInfo>>() {
            }.getType());
            Constants.hasBankCard = !cards.isEmpty();
            if (Constants.hasBankCard) {
                store.put("bindBank", cards);
            }
            com.dorrafen.micropay.util.ProgressDialog2.dismiss();
            PageSwitcher.switchTo(activity, Constants.hasBankCard ? 11 : 12);
        }
    }
}
