/*
 * Detects a shake from accelerometer readings and notifies one registered callback once.
 * Constructing it registers for sensor events at game rate; each event, throttled to at most one
 * per 10 ms, is compared with the previous reading, and the change is scaled into a speed tested
 * against a threshold. After firing, the callback is dropped, so setOnShakeListener must be called
 * again to detect another shake. The sensor registration stays active until stop is called.
 */
package com.dalnelix.teacher;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorEventListener {

    private static final int SPEED_SHRESHOLD = 3000;//速度阈值值越大灵敏度越低，
    private static final int UPTATE_INTERVAL_TIME = 10;//震动侦测时间间隔
    private Context mContext;
    private SensorManager sensorManager;
    private Sensor sensor;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;
    private OnShakeListener onShakeListener;

    public ShakeListener(Context context) {
        mContext = context;
        start();
    }

    public void start() {
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        // On the first event lastUpdateTime is 0, so the interval is huge and the speed near zero,
        // which keeps the first reading (deltas taken from 0) from counting as a shake.
        long timeInterval = currentUpdateTime - lastUpdateTime;
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = currentUpdateTime;
        //传感器信息改变时执行该方法
        float x = event.values[SensorManager.DATA_X];
        float y = event.values[SensorManager.DATA_Y];
        float z = event.values[SensorManager.DATA_Z];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // The interval is at least 10 ms here, so there is no division by zero; a change of 15
        // over 10 ms gives 15 / 10 * 2000 = 3000, just reaching the threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 2000;
        if (speed >= SPEED_SHRESHOLD) {
            if (onShakeListener != null) {
                onShakeListener.onShake();
                // 只回调一次
                this.onShakeListener = null;
            }
        }
    }

    /**
     * 当传感器精度改变时回调该方法，一般无需处理
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public interface OnShakeListener {
        void onShake();
    }
}
