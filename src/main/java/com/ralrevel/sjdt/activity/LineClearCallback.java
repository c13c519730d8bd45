/*
 * Wipes the line measurement on a LineActivity when the confirm button of a CustomAlertDialog is
 * pressed. Each marker is destroyed and each polyline is removed from the map, both lists are
 * swapped for new empty ones, the last point is set to null and the distance label returns to
 * "0.0m".
 */
package com.ralrevel.sjdt.activity;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;

import java.util.ArrayList;

class LineClearCallback extends CustomAlertDialog.NoOpButtonListener {
    final LineActivity activity;

    LineClearCallback(LineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        for (Marker marker : this.activity.markerList) {
            marker.destroy();
        }
        this.activity.markerList.clear();
        this.activity.markerList = new ArrayList<>();
        for (Polyline polyline : this.activity.polylines) {
            polyline.remove();
        }
        this.activity.polylines.clear();
        this.activity.polylines = new ArrayList<>();
        this.activity.lastLatLng = null;
        this.activity.viewBinding.tvDistance.setText("0.0m");
    }
}
