package com.dorrafen.micropay.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrafen.page.BasePage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the card-payment SDK's client of its payment service (a billing service, not
 * reachable here). Each builder gives a request naming its service; send answers it from local
 * state on the main thread, to the page's onResponse. The state: the banks supported (by card
 * number prefix), the cards bound, the trades asked about (a trade first asked about is opened as
 * waiting for payment, its amount unknown here) and the codes sent. It never takes money: every
 * payment answers PAY_FAIL and leaves the trade unpaid; a withdrawal answers WITHDRAW_FAIL.
 */
public class SdkClient {
    public static String PARTNER_ID_VAL;
    public static String SECURITY_KEY;
    public static String NOTIFY_URL_VAL;
    public static Context mContext;

    private static final String[][] BANKS = {
            {"622202", "ICBC", "中国工商银行", "DEBIT_CARD", "50000", "100000"},
            {"621700", "CCB", "中国建设银行", "DEBIT_CARD", "50000", "100000"},
            {"622580", "CMB", "招商银行", "DEBIT_CARD", "20000", "50000"},
            {"622588", "CMB", "招商银行", "CREDIT_CARD", "5000", "20000"},
    };
    private static final Map<String, JSONObject> trades = new HashMap<String, JSONObject>();
    private static final List<JSONObject> boundCards = new ArrayList<JSONObject>();
    private static final Map<String, JSONObject> pendingBinds = new HashMap<String, JSONObject>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** Answers the request on the main thread, to the page's onResponse. */
    public static void send(final BasePage page, final JSONObject request) {
        main.post(new Runnable() {
            @Override
            public void run() {
                String service = request.optString("service");
                JSONObject answer;
                try {
                    answer = answer(service, request);
                } catch (JSONException e) {
                    page.onResponse(500, service, null, e);
                    return;
                }
                page.onResponse(200, service, answer, null);
            }
        });
    }

    private static JSONObject request(String service, Object... pairs) {
        JSONObject request = new JSONObject();
        try {
            request.put("service", service);
            request.put("partnerId", PARTNER_ID_VAL);
            for (int i = 0; i < pairs.length; i += 2) {
                request.put((String) pairs[i], pairs[i + 1] == null ? JSONObject.NULL : pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return request;
    }

    private static JSONObject result(String code, String message) throws JSONException {
        return new JSONObject().put("resultCode", code).put("resultMessage", message);
    }

    private static JSONArray banksFor(String cardNo, String cardType) throws JSONException {
        JSONArray banks = new JSONArray();
        for (String[] bank : BANKS) {
            if ((cardNo == null || cardNo.startsWith(bank[0])) && (cardType == null || cardType.equals(bank[3]))) {
                banks.put(new JSONObject().put("cardNo", cardNo).put("bankCode", bank[1]).put("bankName", bank[2])
                        .put("cardType", bank[3]).put("singleMaxAmount", bank[4]).put("dailyMaxAmount", bank[5]));
            }
        }
        return banks;
    }

    private static JSONObject trade(String tradeNo) throws JSONException {
        JSONObject trade = trades.get(tradeNo);
        if (trade == null && tradeNo != null && tradeNo.length() > 0) {
            trade = new JSONObject().put("tradeNo", tradeNo).put("outOrderNo", tradeNo).put("tradeStatus", "WAIT_BUYER_PAY")
                    .put("tradeAmount", "0.00").put("swapAmount", "0.00").put("orderType", "1").put("sellerRealName", "商户 " + PARTNER_ID_VAL);
            trades.put(tradeNo, trade);
        }
        return trade;
    }

    private static boolean filled(JSONObject request, String key, int length) {
        String value = request.optString(key, "");
        return length == 0 ? value.trim().length() > 0 : value.length() == length;
    }

    private static JSONObject answer(String service, JSONObject request) throws JSONException {
        if ("queryTradeInfo".equals(service)) {
            JSONObject trade = trade(request.optString("tradeNo"));
            return trade == null ? result("TRADE_NOT_EXIST", "订单不存在") : new JSONObject(trade.toString()).put("resultCode", "EXECUTE_SUCCESS");
        }
        if ("querySupportBank".equals(service)) {
            String cardNo = request.isNull("cardNo") ? null : request.optString("cardNo");
            JSONArray banks = banksFor(cardNo, null);
            return result(banks.length() > 0 ? "EXECUTE_SUCCESS" : "BANK_NOT_SUPPORT", banks.length() > 0 ? "" : "不支持的银行").put("banks", banks);
        }
        if ("queryBindCard".equals(service) || "bankCardBindingList".equals(service)) {
            return result("EXECUTE_SUCCESS", "").put("bankCards", new JSONArray(boundCards.toString()));
        }
        if ("validateBankCard".equals(service) || "mobileAddBankCard".equals(service) || "mpayBindBankCard".equals(service)) {
            boolean supported = banksFor(request.optString("cardNo"), null).length() > 0;
            if (!supported || !filled(request, "mobile", 11) || (request.has("certNo") && !filled(request, "certNo", 18))) {
                return result("EXECUTE_FAIL", "银行卡信息有误");
            }
            JSONObject answer = result("EXECUTE_SUCCESS", "");
            if (!"validateBankCard".equals(service)) {
                String pactNo = "P" + (pendingBinds.size() + boundCards.size() + 1);
                pendingBinds.put(pactNo, request);
                answer.put("pactNo", pactNo);
            }
            return answer;
        }
        if ("mobileConfirmBind".equals(service)) {
            JSONObject card = pendingBinds.remove(request.optString("pactNo"));
            if (card == null || !filled(request, "verifyCode", 0)) {
                return result("EXECUTE_FAIL", "绑卡失败");
            }
            JSONObject bank = banksFor(card.optString("cardNo"), null).getJSONObject(0);
            boundCards.add(new JSONObject().put("pactNo", request.optString("pactNo")).put("bindId", request.optString("pactNo"))
                    .put("bankAccountNo", card.optString("cardNo")).put("bankCode", bank.getString("bankCode"))
                    .put("bankName", bank.getString("bankName")).put("cardType", bank.getString("cardType"))
                    .put("mobileNo", card.optString("mobile")));
            return result("EXECUTE_SUCCESS", "");
        }
        if ("getVerifyCode".equals(service) || "mobileReSendVerifyCode".equals(service) || "smsCaptchaSend".equals(service)) {
            boolean sent = "mobileReSendVerifyCode".equals(service) ? pendingBinds.containsKey(request.optString("pactNo")) : filled(request, "mobile", 11);
            return sent ? result("EXECUTE_SUCCESS", "").put("captchaId", request.optString("mobile")) : result("EXECUTE_FAIL", "短信发送失败");
        }
        if ("mobilePay".equals(service) || "mobileBindPay".equals(service) || "mpayPFPay".equals(service)) {
            JSONObject trade = trades.get(request.optString("tradeNo"));
            if (trade == null) {
                return result("TRADE_NOT_EXIST", "订单不存在");
            }
            return result("PAY_FAIL", "示例支付服务不扣款，订单未支付");
        }
        if ("mpayWithdraw".equals(service)) {
            return result("WITHDRAW_FAIL", "示例支付服务不提供提现");
        }
        if ("realNameCertifySimple".equals(service)) {
            return filled(request, "realName", 0) && filled(request, "certNo", 18) ? result("EXECUTE_SUCCESS", "") : result("EXECUTE_FAIL", "实名认证失败");
        }
        if ("mpayQueryUserInfo".equals(service)) {
            return result("EXECUTE_SUCCESS", "").put("mPayStatus", boundCards.isEmpty() ? 0 : 1);
        }
        if ("mobileLogin".equals(service)) {
            return result("USER_NOT_EXIST", "账户不存在");
        }
        return result("EXECUTE_FAIL", "示例支付服务不提供此项");
    }

    // Requests, as the pages build them.

    public static JSONObject queryTradeInfo(String tradeNo) {
        return request("queryTradeInfo", "tradeNo", tradeNo);
    }

    public static JSONObject queryTradeParams(String tradeNo) {
        return queryTradeInfo(tradeNo);
    }

    public static JSONObject querySupportBank(String cardNo, String version) {
        return request("querySupportBank", "cardNo", cardNo, "version", version);
    }

    public static JSONObject queryBindCard(String memberId, String deviceId, String buyerId, String tradeNo) {
        return request("queryBindCard", "memberId", memberId, "deviceId", deviceId, "buyerId", buyerId, "tradeNo", tradeNo);
    }

    public static JSONObject queryBindCardParams(String memberId, String deviceId, String buyerId, String tradeNo) {
        return queryBindCard(memberId, deviceId, buyerId, tradeNo);
    }

    public static JSONObject buildQueryBindCardRequest(String memberId, String mobile, String buyerId, String tradeNo) {
        return request("queryBindCard", "memberId", memberId, "mobile", mobile, "buyerId", buyerId, "tradeNo", tradeNo);
    }

    public static JSONObject bankCardListParams(String userId) {
        return request("bankCardBindingList", "userId", userId);
    }

    public static JSONObject queryUserInfo(String buyerId, String partnerId) {
        return request("mpayQueryUserInfo", "buyerId", buyerId);
    }

    public static JSONObject validateBankCard(String cardNo, String certNo, String name, String cardType, String mobile, String cvn2, String validDate, String bankCode) {
        return request("validateBankCard", "cardNo", cardNo, "certNo", certNo, "realName", name, "cardType", cardType,
                "mobile", mobile, "cvn2", cvn2, "validDate", validDate, "bankCode", bankCode);
    }

    public static JSONObject buildAddBankCardRequest(String partnerId, String buyerId, String cardNo, String mobile, String cvn2, String validDate) {
        return request("mobileAddBankCard", "buyerId", buyerId, "cardNo", cardNo, "mobile", mobile, "cvn2", cvn2, "validDate", validDate);
    }

    public static JSONObject bindCardParams(String cardNo, String tradeNo, String mobile, String validDate, String cvn2, String bankCode, String cardType) {
        return request("mpayBindBankCard", "cardNo", cardNo, "tradeNo", tradeNo, "mobile", mobile, "validDate", validDate,
                "cvn2", cvn2, "bankCode", bankCode, "cardType", cardType);
    }

    public static JSONObject buildConfirmBindRequest(String pactNo, String verifyCode, String payPassword, String buyerId, String partnerId) {
        return request("mobileConfirmBind", "pactNo", pactNo, "verifyCode", verifyCode, "buyerId", buyerId);
    }

    public static JSONObject confirmBindParams(String pactNo, String verifyCode, String payPassword, String buyerId, String partnerId) {
        return buildConfirmBindRequest(pactNo, verifyCode, payPassword, buyerId, partnerId);
    }

    public static JSONObject resendCodeParams(String pactNo) {
        return request("mobileReSendVerifyCode", "pactNo", pactNo);
    }

    public static JSONObject getVerifyCode(String mobile, String tradeNo) {
        return request("getVerifyCode", "mobile", mobile, "tradeNo", tradeNo);
    }

    public static JSONObject requestVerifyCode(String mobile, String tradeNo) {
        return getVerifyCode(mobile, tradeNo);
    }

    public static JSONObject buildSendSmsRequest(String mobile, String tradeNo) {
        return getVerifyCode(mobile, tradeNo);
    }

    public static JSONObject buildMobileTradeRequest(String mobile, String tradeNo) {
        return getVerifyCode(mobile, tradeNo);
    }

    public static JSONObject verifyCodeParams(String mobile, String tradeNo) {
        return getVerifyCode(mobile, tradeNo);
    }

    public static JSONObject sendSmsCaptcha(String type, String mobile, String template) {
        return request("smsCaptchaSend", "mobile", mobile);
    }

    public static JSONObject verifySmsCaptcha(String captchaId, String code) {
        return request("smsCaptchaVerify", "captchaId", captchaId, "code", code);
    }

    public static JSONObject verifyCode(String tradeNo, String code) {
        return request("validateVerifyCode", "tradeNo", tradeNo, "code", code);
    }

    public static JSONObject validateCodeParams(String tradeNo, String code) {
        return verifyCode(tradeNo, code);
    }

    public static JSONObject realNameCertify(String userId, String realName, String certNo) {
        return request("realNameCertifySimple", "userId", userId, "realName", realName, "certNo", certNo);
    }

    public static JSONObject mobileLogin(String partnerId, String loginName, String password, String deviceId, String simInfo, String outOrderNo) {
        return request("mobileLogin", "loginName", loginName, "outOrderNo", outOrderNo);
    }

    public static JSONObject resetMPayPwd(String userId, String certNo, String userName, String password, String type) {
        return request("resetMPayPwd", "userId", userId);
    }

    public static JSONObject mobilePay(String tradeNo, String realName, String mobile, String certNo, String cardNo, String bankCode, String cardType,
                                       String validDate, String cvn2, boolean boundCard, String payPassword, String verifyCode,
                                       String pactNo, String a, String b, String c) {
        return request("mobilePay", "tradeNo", tradeNo, "mobile", mobile, "cardNo", cardNo, "verifyCode", verifyCode);
    }

    public static JSONObject mobilePayParams(String tradeNo, String realName, String mobile, String certNo, String cardNo, String bankCode, String cardType,
                                             String validDate, String cvn2, boolean boundCard, String payPassword, String verifyCode,
                                             String pactNo, String a, String b, String c) {
        return mobilePay(tradeNo, realName, mobile, certNo, cardNo, bankCode, cardType, validDate, cvn2, boundCard, payPassword, verifyCode, pactNo, a, b, c);
    }

    public static JSONObject buildBindCardPayRequest(String tradeNo, String realName, String mobile, String certNo, String cardNo, String bankCode, String cardType,
                                                     String validDate, String cvn2, boolean boundCard, String payPassword, String verifyCode,
                                                     String pactNo, String a, String b, String c) {
        return mobilePay(tradeNo, realName, mobile, certNo, cardNo, bankCode, cardType, validDate, cvn2, boundCard, payPassword, verifyCode, pactNo, a, b, c);
    }

    public static JSONObject mobileBindPay(String payPassword, String tradeNo, String cardNo, String validDate, String cvn2, String verifyCode,
                                           String bankCode, String cardType, String mobile) {
        return request("mobileBindPay", "tradeNo", tradeNo, "cardNo", cardNo, "mobile", mobile);
    }

    public static JSONObject buildQuickPayRequest(String payPassword, String tradeNo, String cardNo, String validDate, String cvn2, String verifyCode,
                                                  String bankCode, String cardType, String mobile) {
        return mobileBindPay(payPassword, tradeNo, cardNo, validDate, cvn2, verifyCode, bankCode, cardType, mobile);
    }

    public static JSONObject mpayPfPay(String tradeNo, String cardNo, String cardInfo, String cvn2, String realName, String certNo) {
        return request("mpayPFPay", "tradeNo", tradeNo, "cardNo", cardNo);
    }

    public static JSONObject pfPay(String tradeNo, String cardNo, String cardInfo, String cvn2, String realName, String certNo) {
        return mpayPfPay(tradeNo, cardNo, cardInfo, cvn2, realName, certNo);
    }

    public static JSONObject nfcPay(String tradeNo, String cardNo, String cardInfo, String cvn2, String realName, String certNo) {
        return mpayPfPay(tradeNo, cardNo, cardInfo, cvn2, realName, certNo);
    }

    public static JSONObject payWithCard(String tradeNo, String cardNo, String cardInfo, String cvn2, String realName, String certNo) {
        return mpayPfPay(tradeNo, cardNo, cardInfo, cvn2, realName, certNo);
    }

    public static JSONObject withdraw(String userId, String bindId, String amount, String password, String outBizNo, String notifyUrl) {
        return request("mpayWithdraw", "userId", userId, "bindId", bindId, "amount", amount, "outBizNo", outBizNo);
    }
}
