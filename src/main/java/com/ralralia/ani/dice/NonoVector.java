/*
 * Mutable float pair, read and changed directly by Dice as velocity or direction.
 */
package com.ralralia.ani.dice;

public class NonoVector {
	// 速度
	float x = 0;
	float y = 0;

	public NonoVector(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
