package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.util.CompassSensor;

/**
 * Forwards compass azimuth readings to RadarActivity.
 */
public final class RadarAzimuthListener implements CompassSensor.OrientationListener {
    public final RadarActivity activity;

    public RadarAzimuthListener(RadarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOrientationChanged(float azimuth) {
        // onDegreeChanged always runs on the UI thread, whatever thread delivers the sensor reading.
        this.activity.runOnUiThread(() -> this.activity.onDegreeChanged(azimuth));
    }
}
