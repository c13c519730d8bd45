/*
 * Turns the device into a spirit level. While the screen is resumed it listens to the
 * accelerometer and magnetic-field sensors. Each event merges the two latest readings into a
 * rotation matrix and orientation angles. Roll and pitch drive the level image, and the text shows
 * the larger tilt in degrees.
 */
package com.ralrevel.sjdt.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityLevelBinding;

public class LevelActivity extends BaseActivity<ActivityLevelBinding> {
    private SensorManager mSensorManager;
    /**
     * Latest reading of each sensor; both start as zeros and are replaced as each sensor reports.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] values = new float[3];



    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private void registerSensor() {
        if (null == mSensorManager) {
            return;
        }
        Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        mSensorManager.registerListener(mSensorEventListener, accelerometer,SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(mSensorEventListener, magnetic, SensorManager.SENSOR_DELAY_NORMAL);


    }

    private void unregisterSensor() {
        if (null == mSensorManager) {
            return;
        }
        mSensorManager.unregisterListener(mSensorEventListener);
    }

    /**
     * Each event refreshes only its own sensor's array and then recomputes orientation from both;
     * values are cloned because the framework may reuse the event's array.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    accValues = event.values.clone();// 加速度传感器数据
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    magValues = event.values.clone();// 地磁传感器数据
                    break;
                default:
                    break;
            }
            SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
            SensorManager.getOrientation(rotationMatrix, values);
            float azimuth = values[0];// 方位角
            float pitch = values[1];// 仰角
            // Roll is negated before it reaches the level image and the text.
            float roll = -values[2];// 旋转角

            setGradienterData(roll, pitch , azimuth);

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void setGradienterData(float roll, float pitch, float azimuth) {
        viewBinding.levelImage.setAngle(roll,pitch);
        // Radians become whole degrees by truncation before abs; e.g. roll 0.1 gives 5, pitch -0.2
        // gives -11, so the text shows 11°.
        viewBinding.levelText.setText(Math.max(Math.abs((int) Math.toDegrees(roll)), Math.abs((int) Math.toDegrees(pitch))) + "\u00b0");
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_level;
    }

    @Override
    protected void initView() {
        setTitle("\u6c34\u5e73\u4eea");
        // Only the manager is obtained here; listeners are registered in onResume.
        initSensorManager();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause and registering on resume keeps the sensors running only while
        // the screen is in the foreground.
        unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }
}
