package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.ixlalia.ralralia.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 摇一摇的一颗骰子：after startThread() it tumbles for ROLL_FRAMES frames (a random face at a random
 * spot every FRAME_MILLIS), then lands on its start point (points[0]) showing its final face. A
 * prize (prizeType "YB", "RMB" or "SW") ends with all dice on the same face, no prize with three
 * different faces. The die with index LAST_INDEX sends one message to the handler a second after
 * landing; the popup listens for that one to end the animation.
 */
public class GameView1 extends View {

    private static final int ROLL_FRAMES = 20;
    private static final long FRAME_MILLIS = 100;
    private static final long FINISH_DELAY_MILLIS = 1000;
    private static final int LAST_INDEX = 2;
    public static final int MSG_FINISH = 0x12121;

    private static final int[] DICE_IMG = new int[]{
            R.mipmap.game_three_dice_one,
            R.mipmap.game_three_dice_two,
            R.mipmap.game_three_dice_three,
            R.mipmap.game_three_dice_four,
            R.mipmap.game_three_dice_five,
            R.mipmap.game_three_dice_six};

    private final Point[] points;
    private final int screenWidth;
    private final int screenHeight;
    private final String prizeType;
    private final int indexView;
    private final Handler handler;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap[] faces = new Bitmap[DICE_IMG.length];

    private Timer timer;
    private volatile int frame = 0;
    private volatile boolean landed = false;
    private int face;
    private int x, y;

    public GameView1(Context context, Point[] points, int screenWidth, int screenHeight,
                     String prizeType, int indexView, Handler handler) {
        super(context);
        this.points = points;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.prizeType = prizeType;
        this.indexView = indexView;
        this.handler = handler;
        for (int i = 0; i < DICE_IMG.length; i++) {
            faces[i] = BitmapFactory.decodeResource(context.getResources(), DICE_IMG[i]);
        }
        Point start = startPoint();
        x = start.x;
        y = start.y;
        face = finalFace();
    }

    /**
     * 开始摇骰子。A second call while it is rolling does nothing.
     */
    public void startThread() {
        if (timer != null) {
            return;
        }
        frame = 0;
        landed = false;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                frame++;
                if (frame >= ROLL_FRAMES) {
                    landed = true;
                    stopTimer();
                    if (indexView == LAST_INDEX && handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_FINISH, FINISH_DELAY_MILLIS);
                    }
                }
                postInvalidate();
            }
        }, FRAME_MILLIS, FRAME_MILLIS);
    }

    private synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (landed) {
            Point start = startPoint();
            x = start.x;
            y = start.y;
            face = finalFace();
        } else if (frame > 0) {
            // Tumbling: anywhere in the middle of the area, any face.
            int w = Math.max(screenWidth, 2);
            int h = Math.max(screenHeight, 2);
            x = random.nextInt(Math.max(w / 2, 1)) + w / 7;
            y = random.nextInt(Math.max(h * 3 / 5, 1)) + h / 4;
            face = random.nextInt(faces.length);
        }
        Bitmap bitmap = faces[face];
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x, y, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    private Point startPoint() {
        return points != null && points.length > 0 && points[0] != null ? points[0] : new Point(0, 0);
    }

    /**
     * Face index (0 = one) the die lands on.
     */
    private int finalFace() {
        if (TextUtils.equals(prizeType, "YB")) {
            return 5;                       // 三个六
        } else if (TextUtils.equals(prizeType, "RMB")) {
            return 4;                       // 三个五
        } else if (TextUtils.equals(prizeType, "SW")) {
            return 3;                       // 三个四
        }
        // No prize: 1, 3, 5 for the three dice, never a triple.
        return (indexView * 2) % faces.length;
    }
}
