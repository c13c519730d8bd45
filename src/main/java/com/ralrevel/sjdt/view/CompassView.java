/*
 * setDegree and setLock store state and invalidate the view. onDraw first draws the fixed pointer
 * above the dial in screen coordinates. It then rotates the canvas by the negated heading about
 * the centre and draws the ring, a tick every 5 degrees (longer every 30) and the four cardinal
 * labels, north in red. save and restore keep that rotation from affecting later drawing.
 */
package com.ralrevel.sjdt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial turned so that its north points north for the heading set on it; the fixed
 * pointer at the top marks the heading and turns red while locked.
 */
public class CompassView extends View {
    private static final String[] DIRECTIONS = {"北", "东", "南", "西"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    private float mDegree;
    private boolean lock;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDegree(float degree) {
        mDegree = degree;
        invalidate();
    }

    public void setLock(boolean lock) {
        this.lock = lock;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        // The dial radius is 80% of the smaller half-size, which leaves room for the pointer above
        // it; a 300x400 px view gives cx 150, cy 200, r 120.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lock ? Color.RED : 0xFF2F78FF);
        pointer.reset();
        // The triangle spans 16dp across at 14dp above the ring and narrows to an apex 2dp above
        // it, pointing down at the dial.
        pointer.moveTo(cx - 8 * d, cy - r - 14 * d);
        pointer.lineTo(cx + 8 * d, cy - r - 14 * d);
        pointer.lineTo(cx, cy - r - 2 * d);
        pointer.close();
        canvas.drawPath(pointer, paint);

        canvas.save();
        // The negative angle turns the dial counter-clockwise: at heading 90 the east label, drawn
        // at the right, moves under the top pointer.
        canvas.rotate(-mDegree, cx, cy);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * d);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        // Seventy-two ticks at 5 degrees each add up to exactly 360, so the canvas ends back at
        // the heading rotation before the labels are drawn; multiples of 30 get 12dp ticks, the
        // others 6dp.
        for (int angle = 0; angle < 360; angle += 5) {
            canvas.drawLine(cx, cy - r, cx, cy - r + (angle % 30 == 0 ? 12 : 6) * d, paint);
            canvas.rotate(5, cx, cy);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(18 * d);
        for (int i = 0; i < DIRECTIONS.length; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            // Each label is drawn 34dp inside the top of the ring, and the canvas then turns 90
            // degrees clockwise, giving north at top, east at right, south at bottom and west at
            // left.
            canvas.drawText(DIRECTIONS[i], cx, cy - r + 34 * d, paint);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();
    }
}
