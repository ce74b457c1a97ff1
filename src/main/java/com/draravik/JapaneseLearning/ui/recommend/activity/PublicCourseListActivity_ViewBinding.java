/*
 * Connects the views of PublicCourseListActivity's layout to its fields and routes taps on the
 * back row to target.onClick(). Each field and the listener stay set until unbind() clears them.
 * The one-argument constructor searches the window's decor view. The two-argument one searches any
 * given root, so the layout must already be inflated under that root.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.tablayout.SlidingTabLayout;

public class PublicCourseListActivity_ViewBinding implements Unbinder {
    private PublicCourseListActivity target;

    /**
     * Keeps the back-row view after construction so unbind() can detach its listener; nothing else
     * reads it.
     */
    private View view2131231325;

    public PublicCourseListActivity_ViewBinding(PublicCourseListActivity target) {
        // The decor view holds the content only after setContentView, so this must run after the
        // layout is set. Otherwise the required lookups below fail and the error names the missing
        // field or method.
        this(target, target.getWindow().getDecorView());
    }

    public PublicCourseListActivity_ViewBinding(final PublicCourseListActivity target, View source) {
        this.target = target;

        View view;
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", SlidingTabLayout.class);
        target.vpCourseList = Utils.findRequiredViewAsType(source, R.id.vp_course_list, "field 'vpCourseList'", ViewPager.class);
        target.ivPublicTop = Utils.findRequiredViewAsType(source, R.id.iv_public_top, "field 'ivPublicTop'", ImageView.class);
        target.llPublicCourseTop = Utils.findRequiredViewAsType(source, R.id.ll_public_course_top, "field 'llPublicCourseTop'", LinearLayout.class);
        target.llContentTitle = Utils.findRequiredViewAsType(source, R.id.ll_content_title, "field 'llContentTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view2131231325 = view;
        // A debounced listener, so that several taps arriving together produce a single onClick()
        // rather than repeated ones.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PublicCourseListActivity target = this.target;
        // unbind() works only once: target is nulled right after this check, so a second call
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerTitle = null;
        target.ctlTitle = null;
        target.vpCourseList = null;
        target.ivPublicTop = null;
        target.llPublicCourseTop = null;
        target.llContentTitle = null;

        // Removing the listener drops the anonymous class's reference to target, so the back view
        // no longer keeps the activity reachable.
        view2131231325.setOnClickListener(null);
        view2131231325 = null;
    }
}
