/*
 * Runs a 60-second countdown in one-second ticks once an SMS code is requested. Each tick disables
 * the page's send-code view and shows the seconds left. When it finishes, it re-enables the view
 * with its plain label.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

final class SmsCodeTimer extends CountDownTimer {
    private BindCardPage activity;

    public SmsCodeTimer(BindCardPage activity, final long millisInFuture, final long countDownInterval) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.sendCodeView.setEnabled(true);
        activity.sendCodeView.setText("获取验证码");
        activity.sendCodeView.setBackgroundColor(-12474834);
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        activity.sendCodeView.setEnabled(false);
        // Integer division drops the fraction, so 42,500 ms shows as 42.
        activity.sendCodeView.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        activity.sendCodeView.setBackgroundColor(-4276546);
    }
}
