/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and passes it to
 * one listener. The constructor only looks up the two default sensors. start registers this object
 * with both sensors at game rate, and stop removes it from all sensors, so readings arrive only
 * between those two calls. Each event smooths one vector into its stored array. The rotation and
 * orientation steps then run on the latest pair, while holding a lock on this object.
 */
package com.ralrevel.sjdt.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class CompassSensor implements SensorEventListener {

    //定义sensor管理器
    private SensorManager sensorManager;

    //定义磁力感应器和加速度感应器
    private Sensor magneticField;
    private Sensor accelerometer;

    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    private float azimuth;

    /**
     * Optional; when it is null, headings are still computed but not delivered.
     */
    private OrientationListener listener;

    public CompassSensor(Context context) {

        //从系统服务中获得传感器管理器
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        //获得加速度和磁场传感器
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Low-pass weight: each reading moves the stored value only 3% of the way. For example,
        // starting from 0 with a steady reading of 10 gives 0.3, then 0.591.
        final float alpha = 0.97f;
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravity[0] = alpha * gravity[0]
                        + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1]
                        + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2]
                        + (1 - alpha) * event.values[2];

            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[0] = alpha * geomagnetic[0]
                        + (1 - alpha) * event.values[0];
                geomagnetic[1] = alpha * geomagnetic[1]
                        + (1 - alpha) * event.values[1];
                geomagnetic[2] = alpha * geomagnetic[2]
                        + (1 - alpha) * event.values[2];
            }

            // This runs after an event from either sensor, using the other array's last smoothed
            // value. When the call returns false, no heading is sent for that event.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix,
                    inclinationMatrix, gravity, geomagnetic);

            if (success) {
                float[] orientation = new float[3];

                SensorManager.getOrientation(rotationMatrix, orientation);
                // orientation[0] is in radians from -π to π. Adding 360 and taking the remainder
                // maps it to 0–360, so -90 becomes 270.
                azimuth = (float) Math.toDegrees(orientation[0]);
                azimuth = (azimuth + 360) % 360;
                if (listener != null) {
                    listener.onOrientationChanged(azimuth);
                }
            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OrientationListener {
        void onOrientationChanged(float orientation);
    }
}
