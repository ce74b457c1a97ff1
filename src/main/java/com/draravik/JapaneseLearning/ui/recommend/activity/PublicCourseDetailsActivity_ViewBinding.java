/*
 * Connects layout views to PublicCourseDetailsActivity fields and routes taps to its two onClick
 * methods. The constructor looks up each required view under the source root, stores it on the
 * target, and attaches a debouncing listener to each clickable one; unbind undoes this and can run
 * only once. The view references kept here exist so unbind can detach those listeners later.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.weight.video.MyVideoView;
import com.noober.background.view.BLLinearLayout;

public class PublicCourseDetailsActivity_ViewBinding implements Unbinder {
    private PublicCourseDetailsActivity target;

    private View ivRightView;
    private View rlBackView;
    private View bltvCopyWechatView;
    private View bltvToLoginView;

    @UiThread
    public PublicCourseDetailsActivity_ViewBinding(PublicCourseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicCourseDetailsActivity_ViewBinding(final PublicCourseDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws at bind time, with the field name in the
        // message.
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyVideoView.class);
        target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tvLable'", TextView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'", TextView.class);
        target.tvBroadNumber = Utils.findRequiredViewAsType(source, R.id.tv_broad_number, "field 'tvBroadNumber'", TextView.class);
        target.tvCourseBrief = Utils.findRequiredViewAsType(source, R.id.tv_course_brief, "field 'tvCourseBrief'", TextView.class);
        target.rlvPublicCourse = Utils.findRequiredViewAsType(source, R.id.rlv_public_course, "field 'rlvPublicCourse'", RecyclerView.class);
        // The share icon is both a bound field and a click source, so it is found once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // The debouncing listener drops rapid repeat taps; this one goes to the switch in
        // onClick(View).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bllToLogin = Utils.findRequiredViewAsType(source, R.id.bll_to_login, "field 'bllToLogin'", BLLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        rlBackView = view;
        // Back goes to the no-argument onClick, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bltv_copy_wechat, "method 'onClick'");
        bltvCopyWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bltv_to_login, "method 'onClick'");
        bltvToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicCourseDetailsActivity target = this.target;
        // A second call throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.player = null;
        target.tvLable = null;
        target.tvCourseTitle = null;
        target.tvCourseTeacher = null;
        target.tvBroadNumber = null;
        target.tvCourseBrief = null;
        target.rlvPublicCourse = null;
        target.ivRight = null;
        target.bllToLogin = null;

        // Listeners are detached so these views no longer call back into the activity.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        bltvCopyWechatView.setOnClickListener(null);
        bltvCopyWechatView = null;
        bltvToLoginView.setOnClickListener(null);
        bltvToLoginView = null;
    }
}
