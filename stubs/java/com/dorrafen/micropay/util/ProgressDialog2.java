package com.dorrafen.micropay.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorrafen.bankcard.ResultPage;
import com.dorrafen.bankcard.WithdrawResultView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.Session;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.res.sdk_customprogressdialog;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.www.paymentcenter.utils.BindCardUtils;

import java.util.List;

/**
 * Stand-in for the card-payment SDK's dialogs (the SDK is outside code that can't be had): the one
 * progress dialog (closed by any of its close names), the result page, the bound-card choice (the
 * chosen card goes to the session's "current_bindBank") and the NFC prompt.
 */
public class ProgressDialog2 {
    private static Dialog progress;

    public static void show(Context context) {
        dismiss();
        progress = new Dialog(context);
        progress.setContentView(new sdk_customprogressdialog().createView(context));
        progress.setCancelable(false);
        progress.show();
    }

    public static void dismiss() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }

    public static void close() {
        dismiss();
    }

    public static void cancel() {
        dismiss();
    }

    public static void finish() {
        dismiss();
    }

    public static void release() {
        dismiss();
    }

    public static void dismissProgress() {
        dismiss();
    }

    /** Shows the withdrawal's result page when one was made, else the payment's. */
    public static void showResult(Context context) {
        BaseActivity activity = (BaseActivity) context;
        boolean withdraw = Session.INSTANCE.get("WITHDRAW_RESULT") != null;
        PageNavigator.show(activity, withdraw ? new WithdrawResultView(activity) : new ResultPage(activity));
    }

    public static Dialog showBankCardDialog(Context context, DialogInterface.OnDismissListener listener) {
        return chooseCard(context, listener);
    }

    public static Dialog showBankPicker(Context context, DialogInterface.OnDismissListener listener) {
        return chooseCard(context, listener);
    }

    private static Dialog chooseCard(Context context, DialogInterface.OnDismissListener listener) {
        Object bound = Session.INSTANCE.get("bindBank");
        final List<?> cards = bound instanceof List ? (List<?>) bound : java.util.Collections.singletonList(bound);
        CharSequence[] names = new CharSequence[cards.size()];
        for (int i = 0; i < names.length; i++) {
            CardBindInfo card = (CardBindInfo) cards.get(i);
            names[i] = card.bankName + BindCardUtils.getCardTypeName(card.cardType) + "(" + BindCardUtils.getCardNoLast(card.bankAccountNo) + ")";
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("选择银行卡").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Session.INSTANCE.put("current_bindBank", cards.get(which));
            }
        }).create();
        dialog.setOnDismissListener(listener);
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(Context context, DialogInterface.OnClickListener callback) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("NFC支付").setMessage("请将银行卡贴近手机背面")
                .setPositiveButton("开始", callback).setNegativeButton("取消", null).create();
        dialog.show();
        return dialog;
    }
}
