/*
 * Shows a countdown on a TextView. Each tick disables the view, sets its text to the whole seconds
 * left, and starts a one-second fade and a scale animation on it. When the timer ends, the
 * optional EndListener is called. Callers pass the total time and the tick interval to the
 * constructor, set the listener, then call CountDownTimer.start.
 */
package com.ixlalia.ralralia.control.util;

import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

public class AnimationTimerUtil extends CountDownTimer
{

    /**
     * 总时间
     */
    public static final int TIME_COUNT = 3000;
    /**
     * 总时间结束后按钮设置的内容
     */
    private String endStrRid;
    /**
     * 按钮
     */
    private TextView btn;

    EndListener endListener;

    /**
     * 时间停止监听
     */
    public interface EndListener
    {
        void end();
    }

    /**
     * 为方法设置时间停止监听
     *
     * @param endListener 监听类
     */
    public void setEndListener(EndListener endListener)
    {
        this.endListener = endListener;
    }


    /**
     * 注意第二个参数，它决定多久调用一次onTick()方法
     *
     * @param millisInFuture    millisInFuture表示以毫秒为单位 倒计时的总数
     *                          <p/>
     *                          例如 millisInFuture=1000 表示1秒
     * @param countDownInterval countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
     *                          <p/>
     *                          例如: countDownInterval =1000 ; 表示每 1000毫秒调用一次 onTick()
     * @param btn               显示倒计时的按钮
     */
    public AnimationTimerUtil(long millisInFuture, long countDownInterval, TextView btn)
    {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        //每隔countDownInterval毫秒会回调一次onTick()方法
        //设置不能点击
        btn.setEnabled(false);
        // Integer division drops the remainder, so 2999 ms left shows "2".
        btn.setText(millisUntilFinished / 1000 + "");
        //设置倒计时时间
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);//参数：透明度由全透明变为不透明
        alphaAnimation.setDuration(1000);
        btn.startAnimation(alphaAnimation);

        // The scale runs from half size to double size around the view's centre, over one second.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);//参数：起始状态x轴、结束状态x轴，起始状态y轴、结束状态y轴，中心点为自身的一半
        scaleAnimation.setDuration(1000);
        btn.startAnimation(scaleAnimation);
    }

    @Override
    public void onFinish()
    {
        if (endListener != null)
        {
            endListener.end();
        }

    }
}
