/*
 * Records finger strokes as Paths and draws them in order. Touch events build the current stroke,
 * while undo, redo and reset move strokes between a drawn pair of lists and an undone pair. Each
 * stroke keeps a copy of the shared paint, so changing the width affects only strokes begun later.
 * A finished stroke, an undo or redo that moves a stroke, and reset each call the step callback
 * when one is set.
 */
package com.draravik.JapaneseLearning.weight.paint.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Handwriting pad: each finger stroke is kept as a Path with its own paint and drawn in onDraw.
 */
public class PaintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * paths and paints are parallel lists: the stroke at index i is drawn with the paint at index
     * i, so every change adds or removes one entry in each.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    /**
     * Strokes removed by undo, newest last, so redo restores the most recently undone stroke
     * first.
     */
    private final List<Path> undonePaths = new ArrayList<>();
    private final List<Paint> undonePaints = new ArrayList<>();
    /**
     * The stroke being drawn; it is non-null from ACTION_DOWN until ACTION_UP or ACTION_CANCEL,
     * and move() refuses to run while it is set.
     */
    private Path currentPath;
    private float lastX;
    private float lastY;
    private int padWidth;
    private int padHeight;
    private StepCallback stepCallback;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
    }

    /** Sizes the pad; its one caller passes no background image. */
    public void init(int width, int height, String path) {
        padWidth = width;
        padHeight = height;
        requestLayout();
        invalidate();
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setStepCallback(StepCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    /** Clears every stroke. */
    public void reset() {
        paths.clear();
        paints.clear();
        undonePaths.clear();
        undonePaints.clear();
        currentPath = null;
        invalidate();
        notifyStep();
    }

    /** Takes back the last stroke; redo() puts it back. */
    public void undo() {
        move(paths, paints, undonePaths, undonePaints);
    }

    public void redo() {
        move(undonePaths, undonePaints, paths, paints);
    }

    private void move(List<Path> fromPaths, List<Paint> fromPaints, List<Path> toPaths, List<Paint> toPaints) {
        if (!fromPaths.isEmpty() && currentPath == null) {
            toPaths.add(fromPaths.remove(fromPaths.size() - 1));
            toPaints.add(fromPaints.remove(fromPaints.size() - 1));
            invalidate();
            notifyStep();
        }
    }

    private void notifyStep() {
        if (stepCallback != null) {
            stepCallback.onOperateStatusChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A size set through init wins over the parent's constraints; while either side is 0 the
        // view measures normally.
        if (padWidth > 0 && padHeight > 0) {
            setMeasuredDimension(padWidth, padHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a parent container from intercepting the gesture while a stroke is drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                paints.add(new Paint(paint));
                // A new stroke discards the redo history, so strokes undone before it cannot be
                // brought back.
                undonePaths.clear();
                undonePaints.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // Smooths the line: each segment is a quadratic curve with the previous point
                    // as control and the midpoint as end. For example, last (0,0) and now (10,4)
                    // give control (0,0) and end (5,2).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    // Closes the stroke at the lift point, drawing the final half segment the
                    // midpoint curves left out, and frees undo and redo again.
                    currentPath.lineTo(x, y);
                    currentPath = null;
                    notifyStep();
                }
                break;
            default:
                break;
        }
        // Saved after the switch so ACTION_MOVE reads the previous point, not the current one.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    public interface StepCallback {
        void onOperateStatusChanged();
    }
}
