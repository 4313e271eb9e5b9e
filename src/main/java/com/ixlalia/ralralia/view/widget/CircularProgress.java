package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形加载进度：a rotating arc whose sweep grows and shrinks. show() makes it visible and starts
 * the animation, hide() removes it from the layout (GONE) and stops it.
 */
public class CircularProgress extends View {

    private static final int DEFAULT_SIZE_DP = 40;
    private static final long TURN_MILLIS = 1200;   // one full turn of the arc
    private static final long SWEEP_MILLIS = 1600;  // one grow-and-shrink cycle of the sweep

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private long startTime;

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFFF5CE1B);
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        startTime = SystemClock.uptimeMillis();
    }

    /**
     * 显示并开始转动
     */
    public void show() {
        startTime = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * 隐藏并停止转动
     */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(contentW, contentH) - arcPaint.getStrokeWidth();
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (contentW - diameter) / 2f;
        float top = getPaddingTop() + (contentH - diameter) / 2f;
        arcBounds.set(left, top, left + diameter, top + diameter);

        long elapsed = SystemClock.uptimeMillis() - startTime;
        float rotation = (elapsed % TURN_MILLIS) * 360f / TURN_MILLIS;
        // The sweep runs 20° -> 280° -> 20° over one cycle.
        float phase = (elapsed % SWEEP_MILLIS) / (float) SWEEP_MILLIS;
        float sweep = 20f + 260f * (phase < 0.5f ? phase * 2f : (1f - phase) * 2f);
        canvas.drawArc(arcBounds, rotation, sweep, false, arcPaint);

        // Keeps animating only while it can be seen.
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
