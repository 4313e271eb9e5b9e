package com.ixlalia.ralralia.control.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Counts down using elapsedRealtime, so wall-clock changes do not affect it. The no-arg Handler
 * binds to the constructing thread, which must have a Looper. countDownInterval must be positive,
 * or the catch-up loop below never ends.
 */
public abstract class YqsCountDownTimer {

    /**
     * Public and read only by start(), so changing it only affects the next start.
     */
    public long mMillisInFuture;
    private long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;

    public YqsCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        // The flag also stops a message that is already being handled, since handleMessage checks
        // it under the same lock.
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public final synchronized YqsCountDownTimer start() {
        mCancelled = false;
        // A zero or negative duration calls onFinish at once, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
        } else {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            // The first message is not delayed, so the first onTick fires immediately with the
            // full remaining time.
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();


    private static final int MSG = 1;

    // handles counting down
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (YqsCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }

                // E.g. stop time 10000 and now 7500 gives 2500 left.
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    // No further message is scheduled, so the countdown ends here.
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    // E.g. interval 1000 and an onTick that takes 2300 gives a delay of -1300. The
                    // loop raises it to 700, skipping the missed ticks.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) {
                        delay += mCountdownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
