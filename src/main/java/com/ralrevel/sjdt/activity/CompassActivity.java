/*
 * Shows a compass screen. initView creates a CompassSensor with a CompassListener bound to this
 * activity, onResume starts it and onPause stops it, and onDegreeChanged passes each heading to
 * setCompassData. Unless a tap on the info panel has set isLock, setCompassData draws the dial, an
 * eight-point direction label and a whole-degree title.
 */
package com.ralrevel.sjdt.activity;

import android.os.Bundle;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityCompassBinding;
import com.ralrevel.sjdt.util.CompassSensor;

public class CompassActivity extends BaseActivity<ActivityCompassBinding> {
    /**
     * While true, headings still advance lastDegree but leave the three views unchanged; setLock
     * gives the dial the same state.
     */
    private boolean isLock;
    private float lastDegree;
    private CompassSensor compassUtil;

    private CompassSensor.OrientationListener getCompassListener() {
        return new CompassListener(this);
    }

    private void initSensorManager() {
        compassUtil = new CompassSensor(context);
        compassUtil.setListener(getCompassListener());
    }

    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.start();
        }
    }

    private void setCompassData(float degree) {
        // Skips a heading whose difference from the last accepted one rounds to zero, i.e. lies in
        // [-0.5, 0.5). So 120.3 then 120.6 is skipped, and then 120.9 (diff -0.6, rounds to -1) is
        // drawn. A lastDegree of exactly 0 never skips, which lets the first reading through.
        if (lastDegree != 0 && Math.abs(Math.round(lastDegree - degree)) == 0) {
            return;
        }
        lastDegree = degree;
        if (!isLock) {
            viewBinding.compassView.setDegree(degree);
            viewBinding.valueText.setText(chineseDegree(degree));
            // A heading of 359.6 shows as 360° while the label reads 正北.
            viewBinding.titleText.setText(Math.round(degree) + "°");
        }
    }

    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }
    }

    public void onDegreeChanged(float degree) {
        setCompassData(degree);
    }

    @Override
    protected void initView() {
        setTitle("指南针");
        initSensorManager();
        viewBinding.infoLayout.setOnClickListener(view -> {
            isLock = !isLock;
            viewBinding.compassIcon.setImageResource(isLock ? R.drawable.ic_compass_lock : R.drawable.ic_compass_unlock);
            viewBinding.compassView.setLock(isLock);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListener();
    }

    private String chineseDegree(float degree) {
        // Eight 45° sectors are centred on the compass points, and each owns its upper edge (67.5
        // is 东北). Anything at or below 22.5, negatives included, counts as north, so only NaN
        // reaches the empty string.
        if (22.5 >= degree || degree >= 337.5) {
            return "正北";
        } else if (22.5 < degree && degree <= 67.5) {
            return "东北";
        } else if (67.5 < degree && degree <= 112.5) {
            return "正东";
        } else if (112.5 < degree && degree <= 157.5) {
            return "东南";
        } else if (157.5 < degree && degree <= 202.5) {
            return "正南";
        } else if (202.5 < degree && degree <= 247.5) {
            return "西南";
        } else if (247.5 < degree && degree <= 292.5) {
            return "正西";
        } else if (292.5 < degree && degree <= 337.5) {
            return "西北";
        }
        return "";
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compass;
    }
}
