/*
 * Drives CardVerifyPage's resend-code button through a countdown, disabling it while running and
 * restoring it when done.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

final class VerifyCodeTimer3 extends CountDownTimer {

	private CardVerifyPage page;

	public VerifyCodeTimer3(CardVerifyPage page, long millisInFuture,
			long countDownInterval) {
		// Always 60 seconds in one-second ticks.
		super(60000, 1000);
		this.page = page;

	}

	@Override
	public final void onFinish() {
		page.sendCodeButton.setEnabled(true);
		page.sendCodeButton.setText("获取验证码");
		page.sendCodeButton.setBackgroundColor(0xFF41A62E);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		page.sendCodeButton.setEnabled(false);
		// Shows whole seconds left, e.g. 59000 ms gives "(59)".
		page.sendCodeButton.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
		page.sendCodeButton.setBackgroundColor(0xFFBEBEBE);
	}
}
