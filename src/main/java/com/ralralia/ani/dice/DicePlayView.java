/*
 * Shows six dice over whatever lies behind a transparent surface. When the surface is created, the
 * bitmaps and dice are built and a render thread starts. That thread loops about every 50 ms: it
 * draws the frame, then runs the wall checks and moves each die. setDirectVector stores an
 * acceleration that logic hands to every die on the next frame. A shared collision listener plays
 * a sound, at most once per 200 ms per die. surfaceDestroyed stops the loop and waits for the
 * thread before the surface goes away.
 */
package com.ralralia.ani.dice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixlalia.ralralia.R;
import com.ralralia.common.AppConfig;
import com.ralralia.common.SoundManager;

public class DicePlayView extends SurfaceView implements
		SurfaceHolder.Callback {

	private SurfaceHolder holder;
	/**
	 * volatile so the render loop sees the false written by surfaceDestroyed on the UI thread.
	 */
	private volatile boolean flag;
	private Thread renderThread;
	private Canvas canvas;
	private Paint paint;
	private Dice[] mDices;
	private Bitmap[] dicesBitmap;
	private int screenW;
	private int screenH;
	private float accelerationX, accelerationY;
	private SoundManager soundManager;
	private boolean shakeVoice;
	
	public DicePlayView(Context context) {
		super(context);
		// Read once here. getBooleanValue defaults to true, so the sound is on unless the setting
		// was saved as false.
		shakeVoice = AppConfig.getAppConfig(context.getApplicationContext()).getBooleanValue(AppConfig.SHAKE_VOICE);
		soundManager = new SoundManager(1);
		soundManager.putVoice(context, new int[]{R.raw.collision});
		setKeepScreenOn(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		// Together with the translucent format and the CLEAR fill in draw, this lets the dice be
		// drawn over the content behind the view.
		setZOrderOnTop(true);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		holder = this.getHolder();
		holder.addCallback(this);
		// Empty until init fills it. draw and logic dereference every element, so the render
		// thread must start only after all six exist.
		mDices = new Dice[6];
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		init();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		flag = false;
		if (renderThread != null) {
			try {
				// join waits for the current frame to finish, so nothing draws on the surface
				// after it is destroyed.
				renderThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			renderThread = null;
		}
	}

	private void init() {
		// Bounds are taken once at creation. surfaceChanged does nothing, so later size changes
		// don't move the walls.
		screenW = getWidth();
		screenH = getHeight();
		Bitmap bimap1 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.play_dice1);
		Bitmap bimap2 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.play_dice2);
		Bitmap bimap3 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.play_dice3);
		Bitmap bimap4 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.play_dice4);
		Bitmap bimap5 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.play_dice5);
		Bitmap bimap6 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.play_dice6);
		dicesBitmap = new Bitmap[] { bimap1, bimap2, bimap3, bimap4, bimap5,
				bimap6 };
		mDices[0] = new Dice(screenW, screenH, dicesBitmap);
		mDices[1] = new Dice(screenW, screenH, dicesBitmap);
		mDices[2] = new Dice(screenW, screenH, dicesBitmap);
		mDices[3] = new Dice(screenW, screenH, dicesBitmap);
		mDices[4] = new Dice(screenW, screenH, dicesBitmap);
		mDices[5] = new Dice(screenW, screenH, dicesBitmap);
		for (Dice b: mDices) {
			b.setCollisionListener(new IBody.BodyCollisionListener() {
				@Override
				public void onCollision(Dice b) {
					long curTime = System.currentTimeMillis();
					// isCollision fires on every frame while a die touches an edge, so this limits
					// the sound to once per 200 ms per die. lastTime is updated even when the
					// sound is off.
					if ((curTime - b.getLastTime()) > 200) {
						if (shakeVoice) {
							soundManager.playVoice(1, 0);
						}
						b.setLastTime(curTime);
					}
				}
			});
		}
		flag = true;
		renderThread = new Thread(new Runnable() {
			public void run() {
				while (flag) {
					long startTime = System.currentTimeMillis();
					draw();
					logic();
					long endTime = System.currentTimeMillis();
					// Pads each frame to 50 ms: 12 ms of work sleeps 38 ms, and 50 ms or more
					// doesn't sleep.
					if (endTime - startTime < 50) {
						try {
							Thread.sleep(50 - (endTime - startTime));
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		renderThread.start();

	}

	protected void logic() {

		// The wall check runs before go, so the speed is flipped from the current position before
		// the next step uses it.
		for (int i = 0; i < mDices.length; i++) {
			// 边缘检测
			mDices[i].isCollision(0, 0, screenW, screenH);
			// 处理加速
			mDices[i].setDirectionVector(new NonoVector(accelerationX,
					accelerationY));
			mDices[i].go(0, 0, screenW, screenH);
		}

	}

	protected void draw() {
		try {
			// lockCanvas can return null when the surface is not ready. drawColor then throws, the
			// empty catch skips the frame, and the null check skips unlocking.
			canvas = holder.lockCanvas();
			// CLEAR erases the last frame to full transparency rather than painting a colour.
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			for (Dice b : mDices) {
				b.draw(canvas, paint);
			}
		} catch (Exception e) {
		} finally {
			try {
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Only stores the values. Each die gets them as a new NonoVector on the next logic call, where
	 * go scales them by 2..6 and adds them to its speed.
	 */
	public void setDirectVector(float accelerationX, float accelerationY) {
		this.accelerationX = accelerationX;
		this.accelerationY = accelerationY;
	}

}
