/*
 * Keeps PayPasswordView's get-code button disabled and grey for 60 seconds after an SMS code is
 * sent, showing the whole seconds left, such as 获取验证码(59). It then re-enables the button with its
 * normal label and a green background.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

/**
 * 验证短信计时器
 */
final class VerifyCodeTimer extends CountDownTimer
{
    private PayPasswordView owner;

    public VerifyCodeTimer(PayPasswordView authUI, long millisInFuture, long countDownInterval)
    {
        // The fixed 60000 and 1000 are passed on, so the duration arguments have no effect.
        super(60000, 1000);
        owner = authUI;
    }

    @Override
    public final void onFinish()
    {
        owner.getCodeButton.setEnabled(true);
        owner.getCodeButton.setText("　获取验证码　");
        owner.getCodeButton.setBackgroundColor(0xff41a62e);
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        owner.getCodeButton.setEnabled(false);
        owner.getCodeButton.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        owner.getCodeButton.setBackgroundColor(0xffbebebe);
    }
}
