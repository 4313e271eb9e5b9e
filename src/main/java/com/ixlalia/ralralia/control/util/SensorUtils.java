/*
 * Turns accelerometer readings into one-shot shake events: the constructor registers a listener,
 * and a strong sideways or forward tilt vibrates the device and calls the registered
 * onShakeListener. The public shakeEnable flag latches after each hit, so callers must set it back
 * to true before the next shake counts.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.orhanobut.logger.Logger;

public class SensorUtils {

    private SensorManager sensorManager;
    private Vibrator vibrator;
    private onShakeListener shakeListener;
    /**
     * Set to false by the listener after a shake and never set back to true inside this class.
     */
    public boolean shakeEnable = true;

    public interface onShakeListener {
        public void shakeSuccess();
    }

    public SensorUtils(Context context) {
        // 获取传感器管理服务
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registration happens only here, so after cancel() a new instance is needed to detect
        // shakes again.
        sensorManager.registerListener(sensorListenr, sensor,
                SensorManager.SENSOR_DELAY_UI);
        vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void setOnShakeListener(onShakeListener mListeners) {
        this.shakeListener = mListeners;
    }

    private SensorEventListener sensorListenr = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            // The limit is in m/s² on the x or y axis only; z is skipped because at rest it
            // already carries gravity. For example, x=16 triggers a shake, while x=10 and y=-14
            // does not.
            int medumValue = 15;
             //横向或纵向摇一摇 是否匹配
             if ((Math.abs(x) > medumValue || Math.abs(y) > medumValue)) {
                if (shakeEnable) {
                    vibrator.vibrate(300);
                    // Cleared before the callback runs, so further sensor events during the draw
                    // are ignored.
                    shakeEnable = false;
                    Logger.d("shake on shake " );
                    shakeListener.shakeSuccess();
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    /**
     * Unregisters the listener so the sensor stops delivering events once the screen no longer
     * needs shakes.
     */
    public void cancel() {
        if (sensorManager != null) {
            if (sensorListenr != null) {
                sensorManager.unregisterListener(sensorListenr);
            }
        }
    }
}
