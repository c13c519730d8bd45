// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView: a view that draws no tiles, only a plain background
// (by map type), the markers and the location dot. A drag pans, a pinch zooms, a tap reports the point under it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private boolean moving;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        paint.setColor(0xFF2F78FF);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.click(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                moving();
                map.moveTo(new MapStatus(map.fromScreen(getWidth() / 2f + dx, getHeight() / 2f + dy), Float.NaN, Float.NaN), 0);
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                moving();
                map.moveTo(new MapStatus(null, Float.NaN, Float.NaN), (float) (Math.log(detector.getScaleFactor()) / Math.log(2)));
                return true;
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Ignored, since this view has no zoom buttons, while the Baidu MapView shows or hides its own
     * controls.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * Empty here, whereas the Baidu MapView pauses and resumes its map rendering with the host's
     * lifecycle.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Drops camera changes still waiting to run. */
    public void onDestroy() {
        // Only pending camera changes are dropped; the Baidu MapView releases its map engine and
        // resources here.
        map.handler.removeCallbacksAndMessages(null);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private void moving() {
        if (!moving) {
            moving = true;
            map.fire(0, 1); // reason 1: a gesture
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaler.onTouchEvent(e);
        if (!scaler.isInProgress()) gestures.onTouchEvent(e);
        int action = e.getActionMasked();
        if (moving && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            moving = false;
            map.fire(2, 0);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MarkerOptions marker : map.overlays) {
            Bitmap icon = marker.icon == null ? null : marker.icon.bitmap(getResources());
            if (icon == null || marker.getPosition() == null) continue;
            PointF p = map.toScreen(marker.getPosition());
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
        }
        MyLocationData data = map.getLocationData();
        if (map.myLocationEnabled && data != null) {
            PointF p = map.toScreen(new LatLng(data.latitude, data.longitude));
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }
}
