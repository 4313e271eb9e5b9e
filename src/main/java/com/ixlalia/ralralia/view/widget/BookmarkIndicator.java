/*
 * Draws a bookmark-shaped ribbon showing a current and a total page number, one above the other
 * with a "|" between them. The measured height is split into five equal bands. The top band holds
 * no text, bands two to four hold the current number, the separator and the total, and the bottom
 * band holds the notch cut into the ribbon. Callers update the numbers through setCurrent and
 * setTotal, recolour the ribbon through setColor and return to "1"/"1" through reset. Each
 * invalidate schedules onDraw, which paints the background first so the text lands on top.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ixlalia.ralralia.control.util.Density;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * 指示器
 */
public class BookmarkIndicator extends View {
    private final String TAG = "simpleTAG";
    private VerticalViewPager mViewPager;
    private Paint indicatorPaint, totalPaint, bgPaint, curPositionPaint;
    private String currentPosition;
    private String totalPosition;
    /**
     * Default size of 100dp by 300dp, used by measurement when the parent does not give an exact
     * size.
     */
    private int width = Density.dp2px(getContext(), 100);
    private int height = Density.dp2px(getContext(), 300);
    private int rectHeight;

    public BookmarkIndicator(Context context) {
        this(context, null);
    }

    public BookmarkIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookmarkIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curPositionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        totalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPosition = "1";
        totalPosition = "1";
        init();
    }


    private void init() {
        bgPaint.setColor(Color.RED);
        curPositionPaint.setColor(Color.WHITE);
        curPositionPaint.setTextSize(Density.sp2px(getContext(), 10));
        indicatorPaint.setColor(Color.WHITE);
        indicatorPaint.setTextSize(Density.sp2px(getContext(), 6));
        totalPaint.setColor(Color.WHITE);
        totalPaint.setTextSize(Density.sp2px(getContext(), 10));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        // One fifth of the height per band; with a height of 300px each band is 60px.
        rectHeight = height / 5;
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int widthMeasureSpec) {
        int resultWidth = 0;

        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int specMode = MeasureSpec.getMode(widthMeasureSpec);

        // EXACTLY takes the parent's size. AT_MOST and UNSPECIFIED fall back to the stored width
        // plus horizontal padding.
        if (specMode == MeasureSpec.EXACTLY) {
            resultWidth = specSize;
        } else {
            resultWidth = width + getPaddingLeft() + getPaddingRight();
        }

        return resultWidth;
    }

    private int measureHeight(int heightMeasureSpec) {
        int resultHeight = 0;

        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int specMode = MeasureSpec.getMode(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            resultHeight = specSize;
        } else {
            resultHeight = height + getPaddingTop() + getPaddingBottom();
        }

        return resultHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBg(canvas);
        drawCurrentPosition(canvas);
        drawIndicator(canvas);
        drawTotalPosition(canvas);
    }

    private void drawBg(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        // The path runs along the top and down the right edge, then climbs to a notch at the
        // horizontal centre four fifths down (240px for a 300px height), then drops to the
        // bottom-left corner. Filling the path closes the shape back to the origin.
        path.lineTo(width / 2, height - height / 5);
        path.lineTo(0, height);
        canvas.drawPath(path, bgPaint);
        canvas.restore();
    }

    private void drawCurrentPosition(Canvas canvas) {
        canvas.save();
        Rect rect = new Rect(0, rectHeight, width, rectHeight * 2);
        curPositionPaint.getTextBounds(currentPosition, 0, currentPosition.length(), rect);
        // Centres the text horizontally by subtracting half its measured width from the middle.
        // The baseline sits at the middle of the second band, e.g. y = 120 - 30 = 90 for 60px
        // bands.
        int x = (int) (width / 2 - curPositionPaint.measureText(currentPosition) / 2);
        int y = rectHeight * 2 - rectHeight / 2;
        canvas.drawText(currentPosition, x, y, curPositionPaint);
        canvas.restore();
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();
        String indicatorStr = "|";
        Rect rect = new Rect(0, rectHeight * 2, width, rectHeight * 3);
        curPositionPaint.getTextBounds(indicatorStr, 0, indicatorStr.length(), rect);
        int x = (int) (width / 2 - indicatorPaint.measureText(indicatorStr) / 2);
        // Baseline at the middle of the third band, 150px for 60px bands.
        int y = rectHeight * 3 - rectHeight / 2;
        canvas.drawText("|", x, y, indicatorPaint);
        canvas.restore();
    }

    private void drawTotalPosition(Canvas canvas) {
        canvas.save();
        Rect rect = new Rect(0, rectHeight * 3, width, rectHeight * 4);
        totalPaint.getTextBounds(totalPosition, 0, totalPosition.length(), rect);
        int x = (int) (width / 2 - totalPaint.measureText(totalPosition) / 2);
        // Baseline at the middle of the fourth band, 210px for 60px bands.
        int y = rectHeight * 4 - rectHeight / 2;
        canvas.drawText(totalPosition, x, y, totalPaint);
        canvas.restore();
    }

    public void setCurrent(int position) {
        this.currentPosition = String.valueOf(position);
        invalidate();
    }


    public void setTotal(int position) {
        // Redraws only when the total actually changes, unlike setCurrent, which always
        // invalidates.
        if(!this.totalPosition.equals(String.valueOf(position))) {
            this.totalPosition = String.valueOf(position);
            invalidate();
        }
    }

    public void setColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // strings it cannot parse.
        bgPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void reset() {
        totalPosition = "1";
        currentPosition = "1";
        invalidate();
    }

}
