/*
 * Forwards each compass azimuth to the activity's onDegreeChanged through runOnUiThread, so the
 * update runs on the main thread whichever thread reports it.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.util.CompassSensor;

public final class CompassListener
		implements CompassSensor.OrientationListener {
	public final CompassActivity activity;

	public CompassListener(CompassActivity compassActivity) {
		activity = compassActivity;
	}

	@Override
	public final void onOrientationChanged(float azimuth) {
		activity.runOnUiThread(() -> activity.onDegreeChanged(azimuth));
	}
}
