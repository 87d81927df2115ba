package com.solbevio.btcontrol.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects a shake of the phone with the accelerometer: a quick change of acceleration that is
 * strong enough is reported to the OnShakeListener, at most once per interval. start registers
 * the sensor listener and stop removes it.
 */
public class SensorManagerHelper implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /**
     * Speed of change of the acceleration (in m/s² per second, scaled by 10000 / interval) above
     * which a movement counts as a shake.
     */
    private static final int SPEED_SHRESHOLD = 3000;
    /**
     * Shortest time between two samples that are compared, in milliseconds.
     */
    private static final int UPTATE_INTERVAL_TIME = 50;
    /**
     * Shortest time between two reported shakes, in milliseconds.
     */
    private static final int SHAKE_INTERVAL_TIME = 1000;

    private final Context context;
    private final OnShakeListener onShakeListener;
    private SensorManager sensorManager;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;
    private long lastShakeTime;

    public SensorManagerHelper(Context context, OnShakeListener onShakeListener) {
        this.context = context;
        this.onShakeListener = onShakeListener;
    }

    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long interval = now - lastUpdateTime;
        if (interval < UPTATE_INTERVAL_TIME) {
            return;
        }
        boolean first = lastUpdateTime == 0;
        lastUpdateTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        if (first) {
            return;
        }
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 10000;
        if (speed >= SPEED_SHRESHOLD && now - lastShakeTime >= SHAKE_INTERVAL_TIME) {
            lastShakeTime = now;
            if (onShakeListener != null) {
                onShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
