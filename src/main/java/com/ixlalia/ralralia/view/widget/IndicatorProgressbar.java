/*
 * A progress bar that paints a white text label over itself, placed to follow the current
 * progress. Measuring keeps the width spec and limits the height. Drawing lets the parent paint
 * the bar first and then adds the label on top. setText stores a new label and asks for a redraw
 * only while progress is below the maximum, so the label stops changing once the bar is full.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import com.ixlalia.ralralia.control.util.Density;

public class IndicatorProgressbar extends LinearProgress {

    /**
     * Tag for the progress value logged on every draw.
     */
    private final String TAG="simple";
    /**
     * Starts empty, so nothing visible is drawn until setText supplies a label.
     */
    private String text="";
    private Paint textPaint;
    /**
     * The one- and two-argument constructors chain here, so init runs on every construction path
     * and textPaint is set before any onDraw.
     */
    public IndicatorProgressbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public IndicatorProgressbar(Context context) {
        this(context,null);
    }

    public IndicatorProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height=measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, height);


    }

    /**
     * EXACTLY uses the given size. AT_MOST and UNSPECIFIED take the padding plus the smaller of
     * the spec size and 40dp, so a spec size of 0 gives the padding alone.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result=0;
        int mode=MeasureSpec.getMode(heightMeasureSpec);
        int size=MeasureSpec.getSize(heightMeasureSpec);

        if(mode== MeasureSpec.EXACTLY){//精确模式
            result=size;
        }else {
            result=getPaddingBottom()+getPaddingTop()+ Math.min(size, Density.dp2px(getContext(), 40));
        }

        return result;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawText(canvas);

    }


    public void init(){

        textPaint=new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);


    }

    public void drawText(Canvas canvas){
        canvas.save();

        Rect indicatorRect=new Rect();
        // The bounds are measured before the 15sp size below is applied, so they reflect whatever
        // text size the paint holds at this moment.
        textPaint.getTextBounds(text, 0, text.length(), indicatorRect);

        textPaint.setTextSize(Density.sp2px(getContext(), 15));

        int progress=getProgress();
        int max=getMax();

        int x=0;
        Log.i(TAG, "progress="+progress);
        // keep the label inside the bar near both ends
        if (progress<5){
            x = Density.dp2px(getContext(), 3);
        }else if(progress>=max-5){
            x = getWidth() - Density.dp2px(getContext(),30);
        }else {
            // Example: width 1000px, max 100, progress 50 and a density of 2 give 1000*50/100 - 12
            // = 488.
            x = getWidth() * progress / max - Density.dp2px(getContext(), 6);
        }

        // The baseline sits the measured text height above the bottom edge of the view.
        int y=getHeight()-indicatorRect.height();
        canvas.drawText(text, x, y, textPaint);


        canvas.restore();
    }

    public void setText(String text) {

        if (getProgress()<getMax()){
        this.text=text;
        invalidate();
        }

    }
}
