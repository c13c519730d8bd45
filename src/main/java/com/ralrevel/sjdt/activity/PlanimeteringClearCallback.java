package com.ralrevel.sjdt.activity;

import com.amap.api.maps.model.Marker;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;

import java.util.ArrayList;

class PlanimeteringClearCallback extends CustomAlertDialog.NoOpButtonListener {
    final PlanimeteringActivity activity;

    PlanimeteringClearCallback(PlanimeteringActivity activity) {
        this.activity = activity;
    }

    /**
     * Removes the area polygon, empties the point list, resets both area labels to zero and
     * destroys and drops the markers.
     */
    @Override
    public void onPositive() {
        // The polygon may be null, so removal is guarded.
        if (this.activity.polygon != null) {
            this.activity.polygon.remove();
        }
        this.activity.latLngs.clear();
        this.activity.latLngs = new ArrayList<>();
        this.activity.viewBinding.tvArea.setText("0.0m²");
        this.activity.viewBinding.tvMu.setText("0.00亩");
        for (Marker marker : this.activity.markerList) {
            marker.destroy();
        }
        this.activity.markerList.clear();
    }
}
