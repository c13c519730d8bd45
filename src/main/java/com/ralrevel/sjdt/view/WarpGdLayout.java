/*
 * Measures and places children in rows from left to right, starting a new row when the next child
 * would pass the available width. onMeasure measures every visible child, then calls place without
 * layout to get the total height. onLayout calls place again with the real width to position the
 * children. GONE children are skipped in both passes.
 */
package com.ralrevel.sjdt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps them onto new lines when the width runs out.
 */
public class WarpGdLayout extends ViewGroup {
    /**
     * The same 4dp gap is used between children in a row and between rows.
     */
    private final int spacing;

    public WarpGdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // width is the single-row total including the gaps; it is capped at maxWidth
                // below, so a wrapped layout reports the full available width.
                width += (width > 0 ? spacing : 0) + child.getMeasuredWidth();
            }
        }
        // place reads measured sizes, so it must run after measureChild has been called on every
        // child above.
        int height = place(maxWidth, false);
        setMeasuredDimension(resolveSize(Math.min(width, maxWidth) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width given by the parent may differ from the one measured against, so the rows are
        // recomputed here before the children are positioned.
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the children line by line, laying them out when asked, and returns the height used.
     */
    private int place(int maxWidth, boolean layout) {
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 check puts a child wider than maxWidth alone on its own row instead of
            // wrapping before it. With maxWidth 100 and children 60 and 50 wide, the second starts
            // at x = 64, and 64 + 50 > 100, so it wraps down by the first row's height plus 4.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            // spacing is added after every child, so the wrap test above already includes the gap
            // in front of the next child.
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
        // Returns the top of the last row plus its height; with no visible children this is 0.
        return y + lineHeight;
    }
}
