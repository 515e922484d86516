/*
 * Draws a circular progress ring. setProgress stores the clamped value and asks for a redraw, and
 * onDraw paints the grey track, then the done arc over it, with one reused Paint.
 */
package com.valnono.haide.lib_common.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valnono.haide.lib_common.R;

/**
 * Ring progress 0..100: a grey ring with the done part drawn over it in the theme colour.
 */
public class DonutProgress extends View {

    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Values outside 0..100 are held at the nearest end.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // Inset by half the stroke so the line stays inside the padding: a 200 px square view
        // without padding and a 16 px stroke gives an oval spanning 8 to 192 on both axes.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.them_color));
        // -90 degrees is the top; progress 25 sweeps 360 * 25 / 100 = 90 degrees clockwise, ending
        // at the right side.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
