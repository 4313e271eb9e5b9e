/*
 * Drives the get-code button countdown on PayVerifyView.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

final class VerifyCodeTimer2 extends CountDownTimer {
    public VerifyCodeTimer2(PayVerifyView anchor, long v, long v1) {
        // Always sixty seconds with one-second ticks; integer division makes 59500 ms remaining
        // read 59.
        super(60000, 1000);
        this.owner= anchor;
    }

    private PayVerifyView owner;

    @Override
    public final void onFinish() {
    	// Re-enables the button and restores its original label and colour.
    	this.owner.getCodeButton.setEnabled(true);
    	this.owner.getCodeButton.setText("\u3000获取验证码\u3000");
    	this.owner.getCodeButton.setBackgroundColor(0xFF41A62E);
    }

    @Override
    public final void onTick(long dt) {
    	this.owner.getCodeButton.setEnabled(false);
    	this.owner.getCodeButton.setText("获取验证码(" + dt / 1000L + ")");
    	this.owner.getCodeButton.setBackgroundColor(0xFFBEBEBE);
    }

}
