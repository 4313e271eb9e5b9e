package com.ralralia.ani.dice;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A body that a frame loop moves and draws inside a rectangle given by start and end pixel
 * coordinates.
 */
public interface IBody {

	/**
	 * 物体该如何描述自身
	 * 
	 * @param canvas
	 * @param paint
	 */
	public void draw(Canvas canvas, Paint paint);

	/**
	 * 确认移动是否发生碰撞
	 * 
	 * @param startX
	 * @param startY
	 * @param endX
	 * @param endY
	 * @return
	 */
	public boolean isCollision(int startX, int startY, int endX, int endY);

	/**
	 * 物体该如何移动
	 * 
	 * @param startX
	 * @param startY
	 * @param endX
	 * @param endY
	 */
	public void go(int startX, int startY, int endX, int endY);

	/**
	 * swing collision listener
	 */
	public interface BodyCollisionListener {
		/**
		 * Called from the thread that checks collisions, possibly every frame, so implementations
		 * throttle their own work.
		 */
		public void onCollision(Dice dice);
	}
}
