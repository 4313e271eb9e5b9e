/*
 * Runs the 60-second countdown behind the send-code button on BankCardBindPage2. While it counts,
 * each tick disables the button and shows the remaining seconds on a -4276546 background. When it
 * finishes, the button is re-enabled with a retry label and the page's theme color.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.ui.CardTypeUtils;

final class SmsCountdownTimer extends CountDownTimer {
	private BankCardBindPage2 page;

	/**
	 * The countdown always runs 60 seconds with a one-second tick; the
	 * passed durations are not used.
	 */
	public SmsCountdownTimer(BankCardBindPage2 page, long millisInFuture, long countDownInterval) {
		super(1000 * 60, 1000);
		this.page = page;
	}

	@Override
	public final void onFinish() {
		// Undoes what onTick set: the button is enabled again, labelled 重新获取验证码, and given the
		// theme background.
		this.page.sendCodeText.setEnabled(true);
		this.page.sendCodeText.setText("重新获取验证码");

		this.page.sendCodeText.setBackgroundDrawable(CardTypeUtils.createDrawable(
				1,
				ResLoader.getDim(R.dimen.slidingmenu_offset),
				this.page.themeColor, this.page.themeColor, null));
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		this.page.sendCodeText.setEnabled(false);
		// Uses integer division, so with 45,300 ms left the text reads 获取验证码 (45秒).
		this.page.sendCodeText.setText("获取验证码" + " (" + millisUntilFinished
				/ 1000 + "秒)");
		this.page.sendCodeText.setBackgroundDrawable(CardTypeUtils.createDrawable(
				1,
				ResLoader.getDim(R.dimen.slidingmenu_offset), -4276546, -4276546,
				null));
	}
}
