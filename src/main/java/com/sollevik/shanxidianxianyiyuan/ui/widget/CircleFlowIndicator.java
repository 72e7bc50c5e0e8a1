/*
 * State comes from two calls: setCircleCount gives the width to centre in and the number of dots,
 * and the package-private setCurrent gives the filled dot; each one triggers a redraw. A count of
 * 0 draws nothing.
 */
package com.sollevik.shanxidianxianyiyuan.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a MyViewFlow, centred in the given width; the current page's dot is filled.
 */
public class CircleFlowIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int width;
    private int count;
    private int current;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp in pixels, 8 px at density 2, and the outline stroke is a quarter of
        // it, 2 px there.
        radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(radius / 4);
    }

    public void setCircleCount(int width, int count) {
        this.width = width;
        this.count = count;
        invalidate();
    }

    void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = radius * 3;
        // Dots sit three radii apart and are centred as a group: width 720, count 3 and radius 8
        // give step 24 and left (720 - 48) / 2 = 336, so dots at 336, 360 and 384, with the middle
        // one at half the width.
        float left = (width - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
