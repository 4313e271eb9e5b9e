package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刮刮卡：the text (the award code) lies under a grey coating that the finger scratches away. Once
 * half of the coating is gone the rest is cleared and OnSlideListener.onSide is called, once.
 */
public class GuaGuaKa extends View {

    private static final int COAT_COLOR = 0xFFC0C0C0;
    private static final float FINISH_PERCENT = 0.5f;   // 刮开一半即视为完成

    private String text = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap coatBitmap;
    private Canvas coatCanvas;
    private float lastX, lastY;
    private boolean finished = false;
    private OnSlideListener onSlideListener;

    public GuaGuaKa(Context context) {
        this(context, null);
    }

    public GuaGuaKa(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaGuaKa(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(sp(22));

        hintPaint.setColor(Color.WHITE);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(sp(16));

        // Drawing with CLEAR makes the coating transparent where the finger went.
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(dp(24));
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * 设置刮开后显示的文字
     */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setOnSildeListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantW = (int) Math.max(textPaint.measureText(text) + dp(40), dp(200))
                + getPaddingLeft() + getPaddingRight();
        int wantH = (int) dp(60) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new size brings a fresh, complete coating unless the card is already scratched.
        coatBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coatCanvas = new Canvas(coatBitmap);
        coatCanvas.drawColor(COAT_COLOR);
        Paint.FontMetrics fm = hintPaint.getFontMetrics();
        coatCanvas.drawText("刮开涂层", w / 2f, (h - fm.ascent - fm.descent) / 2f, hintPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2f, textPaint);
        if (!finished && coatBitmap != null) {
            canvas.drawBitmap(coatBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (finished || coatCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the scratch gesture.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                coatCanvas.drawPath(path, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                coatCanvas.drawPath(path, erasePaint);
                path.reset();
                checkFinished();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Samples the coating on a 4px grid; at FINISH_PERCENT transparent the whole card is shown.
     */
    private void checkFinished() {
        int w = coatBitmap.getWidth();
        int h = coatBitmap.getHeight();
        int step = 4;
        int total = 0;
        int cleared = 0;
        for (int x = 0; x < w; x += step) {
            for (int y = 0; y < h; y += step) {
                total++;
                if (Color.alpha(coatBitmap.getPixel(x, y)) == 0) {
                    cleared++;
                }
            }
        }
        if (total > 0 && cleared >= total * FINISH_PERCENT) {
            finished = true;
            if (onSlideListener != null) {
                onSlideListener.onSide();
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * 刮开回调
     */
    public interface OnSlideListener {
        void onSide();
    }
}
