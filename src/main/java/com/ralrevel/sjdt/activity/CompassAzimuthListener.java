package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.util.CompassSensor;

/**
 * Forwards compass azimuth readings to CompassActivity1.
 */
public final class CompassAzimuthListener implements CompassSensor.OrientationListener {
    public final CompassActivity1 activity;

    public CompassAzimuthListener(CompassActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onOrientationChanged(float azimuth) {
        // onDegreeChanged always runs on the UI thread, whatever thread delivers the sensor reading.
        activity.runOnUiThread(() -> activity.onDegreeChanged(azimuth));
    }
}
