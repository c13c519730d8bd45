/*
 * Adapts CompassSensor's listener to OrientationListener: setOnOrientationListener wraps the given
 * listener in a method reference, so each heading the superclass reports reaches
 * updateLocationDirection.
 */
package com.ralrevel.sjdt.sensor;

import android.content.Context;

import com.ralrevel.sjdt.util.CompassSensor;

/**
 * Compass heading (0-360 degrees) for the direction of the my-location marker.
 */
public class OrientationSensor extends CompassSensor {

    public OrientationSensor(Context context) {
        super(context);
    }

    public void setOnOrientationListener(OrientationListener listener) {
        setListener(listener::updateLocationDirection);
    }

    public interface OrientationListener {
        void updateLocationDirection(float degrees);
    }
}
