package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WheelPicker library's WheelPicker (the library is not served here): a drawn
 * column of items (each item's toString()) that scrolls up and down by drag or fling and always
 * comes to rest with one item in the middle slot. When it comes to rest on another item than
 * before, the OnItemSelectedListener is told.
 * <p>
 * Two positions are kept: the current item is the one in the middle slot; the selected item is
 * the one last given to setSelectedItemPosition (it also moves the wheel there). setData keeps
 * both, within the new list.
 */
public class WheelPicker extends View {

    /** Items shown at once; the middle one is the current item. */
    private static final int VISIBLE_ITEM_COUNT = 5;
    private static final int TEXT_COLOR = Color.parseColor("#888888");
    private static final int CURRENT_TEXT_COLOR = Color.parseColor("#333333");
    private static final int DIVIDER_COLOR = Color.parseColor("#DDDDDD");
    private static final int SNAP_DURATION = 250;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedItemPosition;
    private int currentItemPosition;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int itemHeight;
    private final int itemPadding;

    /** How far the list is scrolled: item i is in the middle slot when offsetY == i * itemHeight. */
    private int offsetY;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        itemPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(Math.max(fm.bottom - fm.top, textSize));
        itemHeight = textHeight + 2 * itemPadding;

        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * The items to show (the list is kept, not copied). The current and selected positions stay
     * where they were, moved to the last item if the list is shorter now.
     */
    public void setData(List data) {
        this.data = data != null ? data : new ArrayList<>();
        scroller.forceFinished(true);
        int last = Math.max(this.data.size() - 1, 0);
        currentItemPosition = Math.min(currentItemPosition, last);
        selectedItemPosition = currentItemPosition;
        offsetY = currentItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Moves the wheel to position at once (kept within the list) without telling the listener.
     */
    public void setSelectedItemPosition(int position) {
        int last = Math.max(data.size() - 1, 0);
        position = Math.max(0, Math.min(position, last));
        scroller.forceFinished(true);
        selectedItemPosition = position;
        currentItemPosition = position;
        offsetY = position * itemHeight;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * The item in the middle slot (where the wheel came to rest last).
     */
    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    private int maxOffset() {
        return Math.max(data.size() - 1, 0) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, (int) Math.ceil(textPaint.measureText(String.valueOf(item))));
        }
        int wantedWidth = textWidth + 4 * itemPadding + getPaddingLeft() + getPaddingRight();
        int wantedHeight = VISIBLE_ITEM_COUNT * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        int contentHeight = getHeight() - top - getPaddingBottom();
        float centerY = top + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // the middle slot
        float slotTop = centerY - itemHeight / 2f;
        float slotBottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), slotTop, getWidth() - getPaddingRight(), slotTop, dividerPaint);
        canvas.drawLine(getPaddingLeft(), slotBottom, getWidth() - getPaddingRight(), slotBottom, dividerPaint);

        if (data.isEmpty()) {
            return;
        }
        int middle = Math.round(offsetY / (float) itemHeight);
        int half = contentHeight / itemHeight / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + contentHeight);
        for (int i = Math.max(0, middle - half); i <= Math.min(data.size() - 1, middle + half); i++) {
            float itemCenterY = centerY + i * itemHeight - offsetY;
            float distance = Math.min(1f, Math.abs(itemCenterY - centerY) / (contentHeight / 2f + itemHeight));
            textPaint.setColor(i == middle ? CURRENT_TEXT_COLOR : TEXT_COLOR);
            // items fade out towards the edges of the wheel
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, itemCenterY + baselineShift, textPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offsetY = Math.max(0, Math.min(maxOffset(), offsetY - Math.round(y - lastY)));
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minimumFlingVelocity) {
                        scroller.fling(0, offsetY, 0, -velocity, 0, 0, 0, maxOffset());
                        startScrolling();
                    } else {
                        snapTo(Math.round(offsetY / (float) itemHeight));
                    }
                } else {
                    // a tap on an item above or below the middle brings it to the middle
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int tapped = Math.round((offsetY + event.getY() - centerY) / itemHeight);
                    snapTo(tapped);
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round(offsetY / (float) itemHeight));
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Scrolls smoothly until position is in the middle slot.
     */
    private void snapTo(int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        int target = position * itemHeight;
        scroller.forceFinished(true);
        if (target == offsetY) {
            settle();
            return;
        }
        scroller.startScroll(0, offsetY, 0, target - offsetY, SNAP_DURATION);
        startScrolling();
    }

    private void startScrolling() {
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /**
     * Moves the wheel one animation frame along the running fling or snap.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                offsetY = Math.max(0, Math.min(maxOffset(), scroller.getCurrY()));
                invalidate();
            }
            if (scroller.isFinished()) {
                // a fling may stop between two items
                if (offsetY % itemHeight != 0) {
                    snapTo(Math.round(offsetY / (float) itemHeight));
                } else {
                    settle();
                }
            } else {
                postOnAnimation(this);
            }
        }
    };

    /**
     * The wheel is at rest: takes the middle item as current and tells the listener if it changed.
     */
    private void settle() {
        if (data.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(offsetY / itemHeight, data.size() - 1));
        if (position != currentItemPosition) {
            currentItemPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        recycleVelocityTracker();
        super.onDetachedFromWindow();
    }
}
