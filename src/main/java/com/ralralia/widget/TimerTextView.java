/*
 * Text view showing a payment countdown in days, hours, minutes and seconds. setTimes loads the
 * starting values. beginRun sets the flag and calls run() directly; run() subtracts a second,
 * renders the text and reposts itself on the view every 1000 ms. Clearing the flag with
 * setRun(false), or reaching zero, ends the chain on the next tick.
 */
package com.ralralia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时自定义组件
 */
public class TimerTextView extends TextView implements Runnable {

    private long mday;
    private long mhour;
    private long mmin;
    private long msecond;
    // 判断是否停止线程
    private boolean run = false;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 倒计时设置各个时间段
     * 
     * @param times
     *            依次为天、时、分、秒
     */
    public void setTimes(long[] times) {
        // The array needs at least four entries in day, hour, minute, second order.
        mday = times[0];
        mhour = times[1];
        mmin = times[2];
        msecond = times[3];

    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    /**
     * Takes one second off, borrowing across units: 0天0小时1分钟0秒 becomes 0天0小时0分钟59秒. At
     * 0天0小时0分钟0秒 it stays there and clears run, so the loop stops at the next tick.
     */
    private void ComputeTime() {
        if (mday == 0 && mhour == 0 && mmin == 0 && msecond == 0) {
            run = false;
            return;
        }
        msecond--;
        if (msecond < 0) {
            mmin--;
            msecond = 59;
            if (mmin < 0) {
                mmin = 59;
                mhour--;
                if (mhour < 0) {
                    mhour = 23;
                    mday--;
                }
            }
        }
    }

    public void beginRun() {
        run = true;
        // The first tick runs immediately, so the display drops one second at once. For {0,0,0,3}
        // it shows 2, then 1, then 0.
        run();
    }

    @Override
    public void run() {
        if (run) {
            // At zero this tick still renders and reposts once. The following tick takes the else
            // branch.
            ComputeTime();
            String strTime = "支付时限：" + mday + "天" + mhour + "小时" + mmin + "分钟" + msecond
                    + "秒";
            setText(strTime);
            // 1秒后再次执行
            this.postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }
    }
}
