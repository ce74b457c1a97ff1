/*
 * Takes its inflated children as the content state and adds a centred progress bar and two
 * full-size message texts for the loading, empty and error states. Each public show method maps to
 * a state number, and show makes exactly one state visible. A tap on the error text goes to
 * whatever retry listener is set at that moment.
 */
package com.draravik.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Status container: its XML children are the content; loading, empty and error views are built here.
 */
public class MyLoadingLayout extends FrameLayout {
    /**
     * Children present when the state views are built; views added later are neither hidden nor
     * shown by the states.
     */
    private final List<View> contentViews = new ArrayList<>();
    private ProgressBar loadingView;
    private TextView emptyView;
    private TextView errorView;
    private View.OnClickListener retryListener;

    public MyLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initStateViews();
    }

    /** Takes the children present now as the content and adds the three state views once. */
    private void initStateViews() {
        // Guard so the state views are added only once, even though both onFinishInflate and show
        // call this.
        if (loadingView != null) {
            return;
        }
        // Read before the state views are added, so they are not counted as content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = createText("暂无数据");
        errorView = createText("加载失败，点击重试");
        // The listener is looked up at click time, so setRetryListener may be called before or
        // after inflation.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        // Starts on content, which hides the new state views.
        showContent();
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public void showContent() {
        show(0);
    }

    public void showLoading() {
        show(1);
    }

    public void showEmpty() {
        show(2);
    }

    public void showError() {
        show(3);
    }

    /** Shows one state (0 content, 1 loading, 2 empty, 3 error) and hides the others. */
    private void show(int state) {
        // Makes sure the state views exist even if a show method runs before inflation finishes.
        initStateViews();
        for (View view : contentViews) {
            view.setVisibility(state == 0 ? VISIBLE : GONE);
        }
        loadingView.setVisibility(state == 1 ? VISIBLE : GONE);
        emptyView.setVisibility(state == 2 ? VISIBLE : GONE);
        errorView.setVisibility(state == 3 ? VISIBLE : GONE);
    }
}
