/*
 * Counts down 60 seconds in one-second ticks on SmsVerifyPage's codeButton, which must be set
 * before start. Each tick disables the button, greys it and shows the remaining seconds, and
 * onFinish re-enables it in green.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

final class CodeCountdownTimer extends CountDownTimer {
	private SmsVerifyPage page;

	public CodeCountdownTimer(SmsVerifyPage codeFragment,
			long millisInFuture, long countDownInterval) {
		super(60000, 1000);
		this.page = codeFragment;
	}

	@Override
	public void onFinish() {
		page.codeButton.setEnabled(true);
		page.codeButton.setText("　获取验证码　");
		page.codeButton.setBackgroundColor(0xff41a62e);

	}

	@Override
	public void onTick(long millisUntilFinished) {
		page.codeButton.setEnabled(false);
		page.codeButton.setText("获取验证码("+millisUntilFinished / 1000+")");
		page.codeButton.setBackgroundColor(0xffbebebe);
	}
}
