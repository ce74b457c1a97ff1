/*
 * Binds the result screen's views in the ButterKnife style. The constructor finds each view by id
 * under a root view and assigns it to the activity's fields. The back button and both bottom
 * buttons get debouncing listeners that forward to the activity's onClick. unbind reverses all of
 * this once: it nulls the fields, removes the listeners and forgets the target.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.noober.background.view.BLTextView;

public class FiftyWordsTestResultActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    private FiftyWordsTestResultActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * own fields are nulled.
     */
    private View rlBackView;
    private View tvBootomLeftView;
    private View tvBootomRightView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    public FiftyWordsTestResultActivity_ViewBinding(FiftyWordsTestResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FiftyWordsTestResultActivity_ViewBinding(final FiftyWordsTestResultActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with a message naming the field and the method if the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops a rapid repeat click, so one double-tap cannot send two
        // retest or share requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views only need their type checked and get no listener.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.rl_title_content, "field 'rlTitleContent'", RelativeLayout.class);
        target.rlContentTop = Utils.findRequiredViewAsType(source, R.id.rl_content_top, "field 'rlContentTop'", RelativeLayout.class);
        target.ivTestExcellent = Utils.findRequiredViewAsType(source, R.id.iv_test_excellent, "field 'ivTestExcellent'", ImageView.class);
        target.ivTestGood = Utils.findRequiredViewAsType(source, R.id.iv_test_good, "field 'ivTestGood'", ImageView.class);
        target.ivTestPassYes = Utils.findRequiredViewAsType(source, R.id.iv_test_pass_yes, "field 'ivTestPassYes'", ImageView.class);
        target.ivTestPassNo = Utils.findRequiredViewAsType(source, R.id.iv_test_pass_no, "field 'ivTestPassNo'", ImageView.class);
        target.tvTestResult = Utils.findRequiredViewAsType(source, R.id.tv_test_result, "field 'tvTestResult'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvScource = Utils.findRequiredViewAsType(source, R.id.tv_scource, "field 'tvScource'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bootom_left, "field 'tvBootomLeft' and method 'onClick'");
        target.tvBootomLeft = Utils.castView(view, R.id.tv_bootom_left, "field 'tvBootomLeft'", BLTextView.class);
        tvBootomLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bootom_right, "field 'tvBootomRight' and method 'onClick'");
        target.tvBootomRight = Utils.castView(view, R.id.tv_bootom_right, "field 'tvBootomRight'", BLTextView.class);
        tvBootomRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FiftyWordsTestResultActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.ivTop = null;
        target.centerTitle = null;
        target.rlTitleContent = null;
        target.rlContentTop = null;
        target.ivTestExcellent = null;
        target.ivTestGood = null;
        target.ivTestPassYes = null;
        target.ivTestPassNo = null;
        target.tvTestResult = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.tvScource = null;
        target.tvBootomLeft = null;
        target.tvBootomRight = null;

        // Clearing the listeners breaks the link from each view to the anonymous listener that
        // captured the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvBootomLeftView.setOnClickListener(null);
        tvBootomLeftView = null;
        tvBootomRightView.setOnClickListener(null);
        tvBootomRightView = null;
    }
}
