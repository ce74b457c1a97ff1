// Stand-in for soulqw Curtain (not served by any registry), written from the app's calls.
package com.qw.curtain.lib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qw.curtain.lib.shape.RoundShape;
import com.qw.curtain.lib.shape.Shape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects highlighted views with optional shapes and paddings; buildDialog then wraps an optional
 * inflated top layout in a full-screen translucent dialog without dimming. The overlay paints the
 * curtain color on a software layer so that the CLEAR paint cuts through it, clearing each shown
 * view's on-screen bounds grown by its padding (a plain rectangle by default); visible views that
 * are not yet laid out trigger a redraw every 100 ms.
 */
public class Curtain {
    private final Activity activity;
    private final List<View> highlights = new ArrayList<>();
    private final Map<View, Shape> shapes = new HashMap<>();
    private final Map<View, Integer> paddings = new HashMap<>();
    private int curtainColor = 0x88000000;
    private boolean cancelBackPressed = true;
    private int topViewId;

    public Curtain(Activity activity) {
        this.activity = activity;
    }

    public Curtain with(View view) {
        if (!highlights.contains(view)) {
            highlights.add(view);
        }
        return this;
    }

    public Curtain withShape(View view, Shape shape) {
        with(view);
        shapes.put(view, shape);
        return this;
    }

    public Curtain withPadding(View view, int padding) {
        with(view);
        paddings.put(view, padding);
        return this;
    }

    public Curtain setTopView(int layoutId) {
        this.topViewId = layoutId;
        return this;
    }

    public Curtain setCurtainColor(int color) {
        this.curtainColor = color;
        return this;
    }

    public Curtain setCancelBackPressed(boolean cancel) {
        this.cancelBackPressed = cancel;
        return this;
    }

    boolean canShow() {
        return !activity.isFinishing();
    }

    Dialog buildDialog() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout content = new CurtainView();
        if (topViewId != 0) {
            LayoutInflater.from(activity).inflate(topViewId, content, true);
        }
        dialog.setContentView(content);
        dialog.setCancelable(cancelBackPressed);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    private class CurtainView extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] self = new int[2];
        private final int[] target = new int[2];

        CurtainView() {
            super(activity);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(curtainColor);
            getLocationOnScreen(self);
            boolean pending = false;
            for (View view : highlights) {
                if (view.getWidth() == 0 || !view.isShown()) {
                    pending |= view.getVisibility() == VISIBLE;
                    continue;
                }
                view.getLocationOnScreen(target);
                Integer padding = paddings.get(view);
                int pad = padding != null ? padding : 0;
                float left = target[0] - self[0] - pad;
                float top = target[1] - self[1] - pad;
                RectF bounds = new RectF(left, top, left + view.getWidth() + 2 * pad, top + view.getHeight() + 2 * pad);
                Shape shape = shapes.get(view);
                (shape != null ? shape : new RoundShape(0)).draw(canvas, clear, bounds);
            }
            if (pending) {
                postInvalidateDelayed(100);
            }
        }
    }
}
