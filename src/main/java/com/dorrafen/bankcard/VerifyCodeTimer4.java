/*
 * Sixty-second countdown with one-second ticks, fixed in the super call, that PayConfirmPage
 * starts after a successful SMS. Each tick disables the page's send-code button and shows whole
 * seconds left (e.g. 42800 ms gives 42). Finishing re-enables the button and resets its label and
 * background.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

final class VerifyCodeTimer4 extends CountDownTimer {
    private PayConfirmPage	owner;

    public VerifyCodeTimer4(PayConfirmPage paymentAuthenticationFragment, long millisInFuture, long countDownInterval) {
        super(60000L, 1000L);
        owner = paymentAuthenticationFragment;
    }

    @Override
    public final void onFinish() {
        owner.sendCodeButton.setEnabled(true);
        owner.sendCodeButton.setText("　获取验证码　");
        owner.sendCodeButton.setBackgroundColor(0xFF41A62E);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        owner.sendCodeButton.setEnabled(false);
        owner.sendCodeButton.setText("获取验证码(" + (millisUntilFinished / 1000) + ")");
        owner.sendCodeButton.setBackgroundColor(0xFFBEBEBE);
    }
}
