/*
 * setAngle stores roll and pitch in radians and invalidates the view. onDraw draws the fixed ring,
 * target circle and crosshair. It then maps each angle linearly to an offset from the centre,
 * clamps that offset so the bubble stays inside the ring, and colours the bubble green or orange.
 */
package com.ralrevel.sjdt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bubble level: the bubble floats to the higher side, reaching the rim at 45 degrees of tilt, and
 * turns green within one degree of level.
 */
public class LevelView extends View {
    private static final float MAX_ANGLE = (float) Math.toRadians(45);
    private static final float LEVEL_ANGLE = (float) Math.toRadians(1);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float roll;
    private float pitch;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Angles in radians, roll already negated by the caller.
     */
    public void setAngle(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        // The bubble radius is a fifth of the ring, and the target circle is 1.2 times the bubble
        // radius, so a centred bubble sits just inside it.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f, bubble = r / 5;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * d);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy, bubble * 1.2f, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);

        // A linear scale where 45 degrees reaches the ring radius: a roll of 22.5 degrees gives x
        // = r/2, and 90 degrees would give 2r before clamping.
        float x = r * roll / MAX_ANGLE, y = r * pitch / MAX_ANGLE;
        float length = (float) Math.hypot(x, y), max = r - bubble;
        // Scaling both components by max/length keeps the direction and caps the distance at r -
        // bubble, so the bubble edge touches the ring at most.
        if (length > max) {
            x *= max / length;
            y *= max / length;
        }
        // Green only when both axes are under one degree; tilt on one axis alone is enough to make
        // it orange.
        boolean level = Math.abs(roll) < LEVEL_ANGLE && Math.abs(pitch) < LEVEL_ANGLE;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(level ? 0xFF43A047 : 0xFFFF9800);
        canvas.drawCircle(cx + x, cy + y, bubble, paint);
    }
}
