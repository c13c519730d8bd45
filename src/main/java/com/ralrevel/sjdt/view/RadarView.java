/*
 * Holds a heading, a copy of the satellite list and a flag saying whether constellation types are
 * known. Each setter invalidates the view. onDraw draws three fixed rings and a crosshair, then
 * places the N/E/S/W labels and every satellite by polar coordinates. Angles are measured from
 * screen-up after subtracting the heading, so the plot turns with the device. drawText and colorOf
 * are helpers used only by onDraw.
 */
package com.ralrevel.sjdt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.GnssStatus;
import android.util.AttributeSet;
import android.view.View;

import com.ralrevel.sjdt.bean.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sky plot turned with the heading: rings at 0, 30 and 60 degrees of elevation, the zenith in the
 * centre, each satellite at its azimuth and elevation with its svid, filled when used in the fix
 * and coloured by constellation when the type is known.
 */
public class RadarView extends View {
    private static final String[] DIRECTIONS = {"N", "E", "S", "W"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float heading;
    private List<SatelliteInfo> satellites = new ArrayList<>();
    private boolean haveSatelliteType;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHaveSatelliteType(boolean haveSatelliteType) {
        this.haveSatelliteType = haveSatelliteType;
        invalidate();
    }

    public void setData(float heading, List<SatelliteInfo> satellites) {
        this.heading = heading;
        // The list is copied, so later changes to the caller's list do not alter the plot until
        // setData is called again.
        this.satellites = new ArrayList<>(satellites);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        // The radius is 85% of the smaller half-size, leaving room for the direction labels placed
        // 10dp outside the outer ring.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d);
        paint.setColor(Color.GRAY);
        // The rings sit at r/3, 2r/3 and r, which match elevations of 60, 30 and 0 degrees under
        // the distance formula below.
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, r * i / 3, paint);
        }
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * d);
        // The labels sit at azimuths 0, 90, 180 and 270; drawText subtracts the heading, so N
        // always points to true north on the screen.
        for (int i = 0; i < DIRECTIONS.length; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            drawText(canvas, DIRECTIONS[i], cx, cy, r + 10 * d, i * 90);
        }
        paint.setTextSize(10 * d);
        for (SatelliteInfo s : satellites) {
            // Elevation is clamped to 0..90 and mapped linearly from the rim to the centre: 90
            // gives 0, 45 gives r/2, and values below 0 stay on the outer ring.
            float distance = r * (90 - Math.max(0, Math.min(90, s.getElevationDegrees()))) / 90;
            double angle = Math.toRadians(s.getAzimuthDegrees() - heading);
            // sin gives x and cos gives y, with y subtracted because screen y grows downward:
            // azimuth 90 at heading 0 gives angle 90 degrees, so the point lands distance pixels
            // to the right of the centre.
            float x = cx + (float) (distance * Math.sin(angle)), y = cy - (float) (distance * Math.cos(angle));
            // Without known types every satellite uses the same blue.
            paint.setColor(haveSatelliteType ? colorOf(s.getType()) : 0xFF2F78FF);
            paint.setStyle(s.isUsedInFix() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, 6 * d, paint);
            paint.setStyle(Paint.Style.FILL);
            // The svid label is drawn 9dp above the circle centre, which clears the 6dp marker
            // radius.
            canvas.drawText(String.valueOf(s.getSvid()), x, y - 9 * d, paint);
        }
    }

    private void drawText(Canvas canvas, String text, float cx, float cy, float distance, float azimuth) {
        double angle = Math.toRadians(azimuth - heading);
        // Shifting the baseline by -(ascent + descent)/2 centres the glyphs vertically on the
        // computed point, not on their baseline.
        canvas.drawText(text, cx + (float) (distance * Math.sin(angle)),
                cy - (float) (distance * Math.cos(angle)) - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /**
     * Constellation types outside the five listed cases fall back to grey.
     */
    private static int colorOf(int constellationType) {
        switch (constellationType) {
            case GnssStatus.CONSTELLATION_GPS:
                return 0xFF2F78FF;
            case GnssStatus.CONSTELLATION_GLONASS:
                return 0xFFE53935;
            case GnssStatus.CONSTELLATION_BEIDOU:
                return 0xFFFF9800;
            case GnssStatus.CONSTELLATION_GALILEO:
                return 0xFF43A047;
            case GnssStatus.CONSTELLATION_QZSS:
                return 0xFF8E24AA;
            default:
                return 0xFF9E9E9E;
        }
    }
}
