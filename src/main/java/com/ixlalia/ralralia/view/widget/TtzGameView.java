/*
 * Animates a rolling die. Each redraw picks a random face image and a random position, and
 * startThread drives the redraws from a Timer every 100 ms. onDraw runs on the UI thread and
 * increments count, which the timer thread reads, so count is volatile. Once count reaches time1
 * (20, about two seconds), the timer is cancelled. For the view with index_view 5 only, the
 * handler then gets message 0x12121 one second later.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationSet;

import com.ixlalia.ralralia.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TtzGameView extends View {
    public volatile int count = 0;
    public boolean flag = true;
    long time = 1000;
    private Context context;
    private Bitmap bitmap;
    private Point[] points;
    private Point[] start;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Handler handler;
    private OnFinshListener onFinshListener;
    private int screen_width, screen_height;
    private Random random;
    private String prizeType;
    private AnimationSet animationSet;
    private Timer timer;
    int x, y, time1 = 20, time2 = 46;

    public Bitmap getBitmap(int id) {
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    public TtzGameView(Context context, Point[] points, int screen_width, int screen_height, int index_view, Handler handler) {
        super(context);
        this.context = context;
        this.screen_width = screen_width;
        this.screen_height = screen_height;
        this.handler = handler;
        this.points = points;
        this.start = points;
        this.index_view = index_view;
        random = new Random();
        animationSet = new AnimationSet(true);
        paint.setAntiAlias(true);

    }

    private int index_view, index;

    int[] diceImg = new int[]{
            R.mipmap.game_three_dice_one,
            R.mipmap.game_three_dice_two,
            R.mipmap.game_three_dice_three,
            R.mipmap.game_three_dice_four,
            R.mipmap.game_three_dice_five,
            R.mipmap.game_three_dice_six};

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 1080-wide view x falls in 154..693 (nextInt(540) + 154); for a 1920-high view y
        // falls in 480..1631 (nextInt(1152) + 480).
        x = random.nextInt(screen_width - (screen_width / 2)) + (screen_width / 7);
        y = random.nextInt(screen_height - (screen_height * 2 / 5)) + (screen_height / 4);
        count++;

        // The previous frame's bitmap is recycled before a new one is decoded.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // Each pass replaces bitmap, so the face drawn is the one picked on the last pass.
        for (int i = 0; i < points.length; i++) {
            index = random.nextInt(diceImg.length);
            bitmap = getBitmap(diceImg[index]);
        }
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    public void startThread() {
        // count is reset only when a new Timer is created.
        if (timer == null) {
            timer = new Timer();
            count = 0;
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // After the timer is cancelled, this run still posts one more redraw below.
                if (count >= time1) {
                    Message msg = new Message();
                    msg.what = 0x12121;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (index_view == 5) {
                        if (handler != null)
                            handler.sendMessageDelayed(msg, 1 * 1000);
                    }
                }
                postInvalidate();
            }
        }, 100, 100);
    }

    public void start() {
        postInvalidate();
    }

    public interface OnFinshListener {
        public void onFinsh();
    }
}
