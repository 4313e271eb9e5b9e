package com.ixlalia.ralralia.control.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * 可以知道播放结束的帧动画:复制传入动画的全部帧,start() 后经过所有帧的总时长回调 onAnimationFinish()。
 * 循环播放的动画在第一轮结束时回调一次
 */
public abstract class EndListenerAnimDrawable extends AnimationDrawable {

    private final Handler finishHandler = new Handler(Looper.getMainLooper());
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            onAnimationFinish();
        }
    };

    public EndListenerAnimDrawable(AnimationDrawable source) {
        for (int i = 0; i < source.getNumberOfFrames(); i++) {
            addFrame(source.getFrame(i), source.getDuration(i));
        }
        setOneShot(source.isOneShot());
    }

    @Override
    public void start() {
        super.start();
        finishHandler.removeCallbacks(finishRunnable);
        finishHandler.postDelayed(finishRunnable, frameDuration());
    }

    @Override
    public void stop() {
        super.stop();
        // 中途停止不算播放结束
        finishHandler.removeCallbacks(finishRunnable);
    }

    /**
     * 所有帧的总时长(毫秒)
     */
    private long frameDuration() {
        long total = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            total += getDuration(i);
        }
        return total;
    }

    /**
     * 动画播放结束
     */
    public abstract void onAnimationFinish();
}
