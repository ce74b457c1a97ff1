/*
 * Draws a pale rounded track, then shows a cached gradient bitmap up to the current fraction of
 * the width. The bitmap is built in onDraw at the view's size and rebuilt only when that size
 * changes. It is released on detach or through recycleBitmap.
 */
package com.draravik.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal rounded progress bar; the filled part is a gradient bitmap cut at currentValue / maxValue.
 */
public class MyImageProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Bitmap progressBitmap;
    private int maxValue = 100;
    private int currentValue;

    public MyImageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setCurrentValue(int currentValue) {
        // Clamped to the range 0 to maxValue as it stands at this call; with max 100, 150 becomes
        // 100 and -5 becomes 0.
        this.currentValue = Math.max(0, Math.min(currentValue, maxValue));
        invalidate();
    }

    public void recycleBitmap() {
        if (progressBitmap != null && !progressBitmap.isRecycled()) {
            progressBitmap.recycle();
        }
        progressBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height as radius makes both ends fully round.
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#E6EAF5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Rebuilding only on a size change keeps onDraw from allocating a bitmap every frame;
        // after recycleBitmap the null check makes the next draw build it again.
        if (progressBitmap == null || progressBitmap.getWidth() != width || progressBitmap.getHeight() != height) {
            recycleBitmap();
            progressBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setShader(new LinearGradient(0, 0, width, 0, Color.parseColor("#6D86F0"),
                    Color.parseColor("#2C49B4"), Shader.TileMode.CLAMP));
            new Canvas(progressBitmap).drawRoundRect(rect, radius, radius, fill);
        }
        // The long cast keeps width times currentValue from overflowing int. Example: width 300
        // and value 40 of 100 give 12000 / 100 = 120 px, and maxValue 0 or less gives no fill.
        int filled = maxValue <= 0 ? 0 : (int) ((long) width * currentValue / maxValue);
        if (filled > 0) {
            canvas.save();
            // Clipping rather than scaling keeps the gradient and the rounded left end in place,
            // so more of the bar is uncovered instead of being stretched.
            canvas.clipRect(0, 0, filled, height);
            canvas.drawBitmap(progressBitmap, 0, 0, null);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmap();
    }
}
