package me.solnetra.giftrainview;

import android.animation.TimeAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 礼物雨：setImages 给出图片，startRain 后这些图片（礼物、彩带……）从顶部随机落下，边落边转。
 * 下雨持续 RAIN_DURATION 毫秒，之后不再补新的，落完即停。
 * <p>
 * 布局属性（可选）：gift_count 同时落下的个数，gift_speed 下落速度（dp/秒），
 * gift_min_size / gift_max_size 图片大小范围，gift_background 背景。
 * 属性按名字在应用的资源里查找（本包 R.java 里的 id 是固定值，不一定与应用的资源表一致）。
 */
public class GiftRainView extends View {

    private static final int DEFAULT_COUNT = 20;
    private static final float DEFAULT_SPEED_DP = 300;
    private static final float DEFAULT_MIN_SIZE_DP = 24;
    private static final float DEFAULT_MAX_SIZE_DP = 48;
    /** 下雨时长：这段时间内落出底部的礼物会从顶部重新落下。 */
    private static final long RAIN_DURATION = 5000;

    private int giftCount;
    /** 下落速度，像素/秒。 */
    private float speed;
    private int minSize;
    private int maxSize;

    private final List<Drawable> images = new ArrayList<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final Random random = new Random();
    private TimeAnimator animator;

    /** 一个正在落下的礼物。 */
    private static class Gift {
        Drawable image;
        int width;
        int height;
        float x;
        float y;
        float speed;
        /** 水平漂移，像素/秒。 */
        float drift;
        float rotation;
        /** 转速，度/秒。 */
        float spin;
        boolean done;
    }

    public GiftRainView(Context context) {
        this(context, null);
    }

    public GiftRainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftRainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        giftCount = DEFAULT_COUNT;
        speed = DEFAULT_SPEED_DP * density;
        minSize = (int) (DEFAULT_MIN_SIZE_DP * density);
        maxSize = (int) (DEFAULT_MAX_SIZE_DP * density);
        if (attrs != null) {
            readAttributes(context, attrs, density);
        }
        if (minSize > maxSize) {
            int t = minSize;
            minSize = maxSize;
            maxSize = t;
        }
        giftCount = Math.max(giftCount, 1);
    }

    private void readAttributes(Context context, AttributeSet attrs, float density) {
        TypedArray a = obtain(context, attrs, "gift_count");
        if (a != null) {
            giftCount = a.getInt(0, giftCount);
            a.recycle();
        }
        a = obtain(context, attrs, "gift_speed");
        if (a != null) {
            speed = a.getFloat(0, DEFAULT_SPEED_DP) * density;
            a.recycle();
        }
        a = obtain(context, attrs, "gift_min_size");
        if (a != null) {
            minSize = a.getDimensionPixelSize(0, minSize);
            a.recycle();
        }
        a = obtain(context, attrs, "gift_max_size");
        if (a != null) {
            maxSize = a.getDimensionPixelSize(0, maxSize);
            a.recycle();
        }
        a = obtain(context, attrs, "gift_background");
        if (a != null) {
            Drawable background = a.getDrawable(0);
            if (background != null) {
                setBackground(background);
            }
            a.recycle();
        }
    }

    /**
     * 读取名为 name 的属性；应用没有这个属性时返回 null。
     */
    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    /**
     * 设置要落下的图片（drawable 资源 id），每个礼物随机取其中一张。
     */
    public void setImages(int... resIds) {
        images.clear();
        if (resIds == null) {
            return;
        }
        for (int resId : resIds) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            if (drawable != null) {
                images.add(drawable);
            }
        }
    }

    /**
     * 开始下雨（正在下的会重新开始）。没有图片时什么也不做。
     */
    public void startRain() {
        stopRain();
        if (images.isEmpty()) {
            return;
        }
        gifts.clear();
        animator = new TimeAnimator();
        animator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                step(totalTime, deltaTime);
            }
        });
        animator.start();
    }

    private void stopRain() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        gifts.clear();
        invalidate();
    }

    private void step(long totalTime, long deltaTime) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            // 还没有布局，等有了大小再落
            return;
        }
        if (gifts.isEmpty()) {
            for (int i = 0; i < giftCount; i++) {
                Gift gift = new Gift();
                drop(gift, width);
                // 开始时分散在顶部上方，依次落入
                gift.y = -gift.height - random.nextFloat() * height;
                gifts.add(gift);
            }
        }
        float seconds = deltaTime / 1000f;
        boolean raining = totalTime < RAIN_DURATION;
        boolean falling = false;
        for (Gift gift : gifts) {
            if (gift.done) {
                continue;
            }
            gift.y += gift.speed * seconds;
            gift.x += gift.drift * seconds;
            gift.rotation += gift.spin * seconds;
            if (gift.y > height) {
                if (raining) {
                    drop(gift, width);
                } else {
                    gift.done = true;
                    continue;
                }
            }
            falling = true;
        }
        if (!falling) {
            stopRain();
            return;
        }
        invalidate();
    }

    /**
     * 让 gift 从顶部上方、随机的横向位置重新落下，图片、大小、速度、转向都随机。
     */
    private void drop(Gift gift, int width) {
        gift.image = images.get(random.nextInt(images.size()));
        int size = minSize + (maxSize > minSize ? random.nextInt(maxSize - minSize + 1) : 0);
        int w = gift.image.getIntrinsicWidth();
        int h = gift.image.getIntrinsicHeight();
        if (w > 0 && h > 0) {
            // 保持图片比例，长边为 size
            float scale = size / (float) Math.max(w, h);
            gift.width = Math.max(1, Math.round(w * scale));
            gift.height = Math.max(1, Math.round(h * scale));
        } else {
            gift.width = size;
            gift.height = size;
        }
        gift.x = random.nextFloat() * Math.max(width - gift.width, 1);
        gift.y = -gift.height;
        gift.speed = speed * (0.7f + 0.6f * random.nextFloat());
        gift.drift = (random.nextFloat() - 0.5f) * speed * 0.2f;
        gift.rotation = random.nextFloat() * 360f;
        gift.spin = (random.nextFloat() - 0.5f) * 180f;
        gift.done = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Gift gift : gifts) {
            if (gift.done || gift.y + gift.height < 0) {
                continue;
            }
            canvas.save();
            canvas.translate(gift.x, gift.y);
            canvas.rotate(gift.rotation, gift.width / 2f, gift.height / 2f);
            gift.image.setBounds(0, 0, gift.width, gift.height);
            gift.image.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRain();
        super.onDetachedFromWindow();
    }
}
