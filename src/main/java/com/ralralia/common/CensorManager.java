package com.ralralia.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇感应：加速度超过阈值时回调 shake()，两次之间至少隔一秒
 */
public class CensorManager implements SensorEventListener {
	public interface OnShakedListener {
		void shake();
	}

	private static final float THRESHOLD = 19f;
	private final SensorManager sensorManager;
	private OnShakedListener listener;
	private long last;

	public CensorManager(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setonShakedListener(OnShakedListener listener) {
		this.listener = listener;
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null)
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long now = System.currentTimeMillis();
		if (Math.abs(x) > THRESHOLD || Math.abs(y) > THRESHOLD || Math.abs(z) > THRESHOLD) {
			if (now - last > 1000 && listener != null) {
				last = now;
				listener.shake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
