/*
 * Moves and draws one die inside a rectangle: the constructor picks a random position and a fast
 * random velocity, and isCollision flips and damps that velocity at the walls. go then adds the
 * current direction vector and steps the position. draw paints a randomly chosen face bitmap, so
 * the die seems to tumble. The owner sets the direction vector and collision listener, and calls
 * isCollision before go on each frame; lastTime is kept here for the listener to read and write.
 */
package com.ralralia.ani.dice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class Dice implements IBody {
	/**
	 * Tag for a hit on the top or bottom edge: rebound then flips the vertical speed. COLLISION_Y
	 * is for the left or right wall and flips the horizontal speed.
	 */
	private static final int COLLISION_X = 0;
	private static final int COLLISION_Y = 1;
	private Bitmap[] bitmaps;
	private int x;
	private int y;
	private int bitmapSize;

	private NonoVector speed;
	private NonoVector directionVector;
	// 思考的时间(毫秒)
	private float stepTime = 30;
	// 重力加速度
	private float goFast = 2;

	private BodyCollisionListener collisionListener;
	private Random random = new Random();
	private long lastTime;

	public Dice(int screenW, int screenH, Bitmap[] bitmap) {
		this.bitmaps = bitmap;
		bitmapSize = bitmaps[0].getHeight();
		// nextInt needs a positive bound, so the screen must be wider and taller than one bitmap.
		// Otherwise nextInt throws IllegalArgumentException.
		x = random.nextInt(screenW - bitmapSize);
		y = random.nextInt(screenH - bitmapSize);

		// Magnitudes fall in 3000..4499 for x and 5000..6499 for y, each with a random sign.
		int speedX = (3000 + random.nextInt(1500)) * getReg();
		int speedY = (5000 + random.nextInt(1500)) * getReg();

		speed = new NonoVector(speedX, speedY);
		directionVector = new NonoVector(0, 0);
	}

	public void setLastTime(long time) {
		lastTime = time;
	}

	public long getLastTime() {
		return lastTime;
	}

	private int getReg() {
		// A negative odd int gives -1 % 2 == -1, not 0, so it maps to -1 like a positive odd int.
		return random.nextInt() % 2 == 0 ? 1 : -1;
	}

	public void setCollisionListener(BodyCollisionListener listener) {
		this.collisionListener = listener;
	}

	/**
	 * Both components lose 10% on every bounce. Example: speed (4000, 6000) with COLLISION_X
	 * becomes (3600, -5400).
	 */
	private void rebound(int tag) {
		if (tag == COLLISION_X) {
			speed.x = speed.x * 0.9F;
			speed.y = -(speed.y * 0.9F);
		} else if (tag == COLLISION_Y) {
			speed.x = -(speed.x * 0.9F);
			speed.y = speed.y * 0.9F;
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bitmaps[random.nextInt(bitmaps.length)], x, y, paint);
	}

	@Override
	public boolean isCollision(int __startX, int __startY, int __endX,
			int __endY) {
		boolean isCollision = false;
		// The test is strict, so a die clamped by go exactly to the top or bottom edge counts as
		// outside. It rebounds and fires the listener again on each frame while it stays there.
		// When this vertical branch fires, the side walls are not checked in the same call.
		if ((__startY < this.y) && (this.y + bitmapSize < __endY)) {
			// 碰到左墙或右墙
			if ((this.x <= __startX) || (this.x >= __endX - bitmapSize)) {
				rebound(COLLISION_Y);
				if (collisionListener != null)
					collisionListener.onCollision(this);
				isCollision = true;
			}
		} else {
			rebound(COLLISION_X);
			if (collisionListener != null)
				collisionListener.onCollision(this);
			isCollision = true;
		}
		return isCollision;
	}

	/**
	 * 看看是否发生碰撞
	 * 
	 * @param b
	 */
	public void pong(Dice b) {
		// Only this die is nudged, by 0..49 px on each axis in a random direction, and the result
		// is not clamped to any bounds.
		Rect r1 = new Rect(x, y, x + bitmapSize, y + bitmapSize);
		Rect r2 = new Rect(b.x, b.y, b.x + b.bitmapSize, b.y + b.bitmapSize);
		if (r1.intersect(r2)) {
			x += random.nextInt(50) * getReg();
			y += random.nextInt(50) * getReg();
		}
	}

	@Override
	public void go(int startX, int startY, int endX, int endY) {
		speed.x += directionVector.x * (goFast + random.nextInt(5));
		speed.y += directionVector.y * (goFast + random.nextInt(5));

		// The x step subtracts speed while the y step adds it, so a positive speed.x moves left.
		// Example: speed.x = 4000 moves 120 px left, and speed.y = 6000 moves 180 px down.
		int middleX = (int) (x - speed.x * stepTime / 1000);
		int middleY = (int) (y + speed.y * stepTime / 1000);

		// The new position is clamped so the whole bitmap stays inside [start, end - bitmapSize]
		// on each axis.
		if (middleY < startY)
			middleY = startY;
		if (middleY > endY - bitmapSize)
			middleY = endY - bitmapSize;

		if (middleX < startX)
			middleX = startX;
		if (middleX > endX - bitmapSize)
			middleX = endX - bitmapSize;
		x = middleX;
		y = middleY;
	}
	

	public void setDirectionVector(NonoVector directionVector) {
		this.directionVector = directionVector;
	}

	public NonoVector getDirectionVector() {
		return directionVector;
	}
	
}
