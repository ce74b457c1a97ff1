/*
 * Base activity for screens. onCreate sets the subclass's layout, binds its views with
 * ButterKnife, then runs beforeInitView and initView in that order. The activity itself is kept in
 * context for code that needs a BasicsActivity. The title helpers assume the layout includes the
 * shared title bar.
 */
package com.draravik.base.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draravik.base.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base screen: sets its layout, binds its views, then runs initView. Its title bar (layout_title)
 * is filled by the init* helpers.
 */
public abstract class BasicsActivity extends RxAppCompatActivity {
    public BasicsActivity context;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks views up in the layout just set, and
        // must precede beforeInitView and initView so both can use bound fields.
        ButterKnife.bind(this);
        beforeInitView();
        initView();
    }

    /** Runs after the views are bound and before initView. */
    protected void beforeInitView() {
    }

    /**
     * Needs tv_title and iv_back in the layout; otherwise findViewById returns null and the calls
     * below throw.
     */
    protected void initTitle(String title, boolean showBack) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        View back = findViewById(R.id.iv_back);
        // INVISIBLE keeps the back button's space in the layout when it is hidden.
        back.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initRightImage(int resId) {
        ImageView ivRight = findViewById(R.id.iv_right);
        ivRight.setImageResource(resId);
        ivRight.setVisibility(View.VISIBLE);
    }

    protected void initRightTitle(String text) {
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText(text);
        rightTitle.setVisibility(View.VISIBLE);
    }

    protected void initCollectionImage() {
        findViewById(R.id.iv_collection).setVisibility(View.VISIBLE);
    }
}
