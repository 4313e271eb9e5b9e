package com.ralralia.droidflakes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.Random;

/**
 * 中奖时落下的金币：resume 后三秒内从上往下落，pause 停下
 */
public class FlakeView extends View {
	private static final int COUNT = 20;
	private static final long FALL_MS = 3000;
	private final float[] xs = new float[COUNT];
	private final float[] speeds = new float[COUNT];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private long start;
	private boolean running;

	public FlakeView(Context context) {
		super(context);
		paint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
		Random r = new Random();
		for (int i = 0; i < COUNT; i++) {
			xs[i] = r.nextFloat();
			speeds[i] = 0.5f + r.nextFloat();
		}
	}

	public void resume() {
		running = true;
		start = SystemClock.uptimeMillis();
		invalidate();
	}

	public void pause() {
		running = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long t = SystemClock.uptimeMillis() - start;
		float radius = getWidth() / 40f + 4;
		for (int i = 0; i < COUNT; i++) {
			float y = (t / (float) FALL_MS) * speeds[i] * getHeight();
			canvas.drawCircle(xs[i] * getWidth(), y % (getHeight() + radius), radius, paint);
		}
		if (running && t < FALL_MS)
			postInvalidateDelayed(40);
	}
}
