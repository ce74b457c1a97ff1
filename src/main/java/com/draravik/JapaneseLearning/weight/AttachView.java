/*
 * Makes a text view that the user can drag inside its parent and that, when released after a real
 * drag, bounces to the nearer side edge. A down event records the pointer's screen position and
 * the parent's measured size and window top. Each move shifts the view by the pointer delta,
 * clamped to the parent's bounds, and the up event picks the side from the last pointer X. The
 * attach and drag styled attributes switch these behaviours, and both default to true.
 */
package com.draravik.JapaneseLearning.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.draravik.JapaneseLearning.R;

public class AttachView extends AppCompatTextView {
    private final String TAG = "AttachView";
    /**
     * When true, a finished drag animates the view to the left or right edge.
     */
    private boolean customIsAttach;
    private boolean customIsDrag;

    private float mLastRawX;
    private float mLastRawY;

    /**
     * Set once a move step travels at least two pixels, and kept true until the next down event;
     * it decides whether the touch counts as a drag or is passed on as a normal touch.
     */
    private boolean isDrug = false;

    private Context mContext;

    public AttachView(Context context) {
        this(context, null);
        mContext = context;
    }

    public AttachView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public AttachView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        mContext = context;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Both attributes default to true when the layout omits them, and the typed array is
        // recycled right after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachView);
        customIsAttach = typedArray.getBoolean(R.styleable.AttachView_attach, true);
        customIsDrag = typedArray.getBoolean(R.styleable.AttachView_drag, true);
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true whatever the superclass reports keeps this view receiving the rest of
        // every gesture that reaches it.
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * Parent size and window top are captured on each down event and serve as the drag bounds
     * until the next one.
     */
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customIsDrag) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrug = false;
                    mLastRawX = rawX;
                    mLastRawY = rawY;

                    // If there is no parent, the bounds from the previous gesture stay in use,
                    // which are zero before any.
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    if (viewGroup != null){
                        int[] points = new int[2];
                        viewGroup.getLocationInWindow(points);
                        mRootMeasuredHeight = viewGroup.getMeasuredHeight();
                        mRootMeasuredWidth = viewGroup.getMeasuredWidth();
                        mRootTopY = points[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw X is compared with the parent width directly, so this check treats the
                    // parent as starting at the screen's left edge. Out-of-range moves are dropped
                    // without updating the last position.
                    if (rawX < 0 || rawX > mRootMeasuredWidth) {
                        break;
                    }
                    if (rawY < mRootTopY || rawY > (mRootMeasuredHeight + mRootTopY)) { // 处理上下滑动边界
                        break;
                    }
                    float dx = rawX - mLastRawX;
                    float dy = rawY - mLastRawY;
                    // For example, dx 1 and dy 1 give a distance of about 1.41, under the
                    // threshold, so this is not yet a drag, though the view still moves by that
                    // delta below.
                    if (!isDrug) {
                        // 如果低于2像素 不算拖动.
                        if (Math.sqrt(dx * dx + dy * dy) < 2) {
                            isDrug = false;
                        } else {
                            isDrug = true;
                        }
                    }

                    float oldX = getX();
                    float oldY = getY();
                    float newX = dx + oldX;
                    float newY = dy + oldY;
                    // Clamping keeps the whole view inside the parent: with a parent 1080 wide and
                    // a view 200 wide, X is held between 0 and 880.
                    float rightBorder = mRootMeasuredWidth - getWidth();
                    float bottomBorder = mRootMeasuredHeight - getHeight();
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > rightBorder) {
                        newX = rightBorder;
                    }
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY > bottomBorder) {
                        newY = bottomBorder;
                    }
                    setX(newX);
                    setY(newY);
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (customIsAttach) {
                        if (isDrug) {
                            // 给一个停靠动画
                            float halfWidth = mRootMeasuredWidth / 2;
                            // halfWidth comes from integer division, so a parent 1081 wide splits
                            // at 540. A release at or left of that point sends the view to the
                            // left margin, and any other release sends it to the right edge minus
                            // the same margin, over 500 ms with a bounce.
                            if (mLastRawX <= halfWidth) {
                                animate().setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(mContext.getResources().getDimension(R.dimen.dimen_15dp))
                                        .start();
                            } else {
                                animate().setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(mRootMeasuredWidth - getWidth() - mContext.getResources().getDimension(R.dimen.dimen_15dp))
                                        .start();
                            }
                        }
                    }
            }
        }
        // During a drag the superclass never sees the event, so it performs no click for it.
        // Otherwise, or when dragging is off, the superclass handles the touch as usual.
        return isDrug ? isDrug : super.onTouchEvent(event);
    }
}
