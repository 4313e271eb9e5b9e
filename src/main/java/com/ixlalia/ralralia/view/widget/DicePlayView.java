/*
 * Animates a dice roll by redrawing six dice images at random spots for about five seconds.
 * Measuring the view calls init, which stores the measured size, starts a CountDownTimer that
 * calls postInvalidate every 180 ms, and loads the collision sound. Each onDraw then places all
 * six bitmaps at fresh random positions and plays the sound once per die. When the timer ends, the
 * listener set through setOnFinishListener is told once.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.SoundUtils;
import com.orhanobut.logger.Logger;

import java.util.Random;

public class DicePlayView extends View {
    private Paint dicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap[] diceBitmaps;
    private int screenWidth;
    private int screenheight;
    private Random random = new Random();
    /**
     * Guards onFinish so the listener fires at most once, even if a later measure pass starts the
     * timer again and it finishes a second time.
     */
    private boolean isFinish = false;
    private Context context;

    public DicePlayView(Context context) {
        this(context,null);
    }

    public DicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDiceResources();
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure can run several times, and each run calls init again, which calls start on the
        // timer again and reloads the sound.
        init();
    }

    private void initDiceResources(){
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.play_dice1);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.play_dice2);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.play_dice3);
        Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.play_dice4);
        Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(), R.mipmap.play_dice5);
        Bitmap bitmap6 = BitmapFactory.decodeResource(getResources(), R.mipmap.play_dice6);

        diceBitmaps = new Bitmap[]{bitmap1,bitmap2,bitmap3,bitmap4,bitmap5,bitmap6};
    }

    private void init(){
        screenWidth = getMeasuredWidth();
        screenheight = getMeasuredHeight();

        dicePaint.setColor(Color.BLUE);
        countDownTimer.start();

        SoundUtils.getInstance(context).loadDiceCollision(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Bitmap bm:diceBitmaps){
            drawDice(canvas,bm);
        }
    }

    private void drawDice(Canvas canvas,Bitmap bitmap){
        // nextInt needs a bound above zero, so drawing requires a measured width and height of at
        // least one pixel. x and y are top-left corners, so a die may hang past the right or
        // bottom edge.
        int x = random.nextInt(screenWidth);
        int y = random.nextInt(screenheight);
        //碰撞声音
        SoundUtils.getInstance(context).playDiceCollision();

        canvas.save();
        canvas.drawBitmap(bitmap,x,y,dicePaint);
        canvas.restore();
    }

    /**
     * 5000 ms in total at 180 ms steps gives roughly 27 ticks, and so about 27 redraws before
     * onFinish.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000,180){
        @Override
        public void onTick(long millisUntilFinished) {
            postInvalidate();
            Logger.d("run-run");
        }

        @Override
        public void onFinish() {
            if (mOnFinishListener != null && !isFinish){
                mOnFinishListener.onFinish();
                isFinish = true;
            }
        }
    };


    public void setOnFinishListener(onFinishListener onFinishListener){
        this.mOnFinishListener = onFinishListener;
    }

    private onFinishListener mOnFinishListener;
    public interface onFinishListener{
        void onFinish();
    }

}
