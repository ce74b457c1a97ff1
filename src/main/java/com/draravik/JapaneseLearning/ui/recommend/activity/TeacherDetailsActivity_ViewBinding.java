/*
 * Binds TeacherDetailsActivity's view fields by looking up each id in a root view, casting it to
 * the field's type and storing it on the activity. It also routes clicks on the back and booking
 * views to the activity's onClick through debouncing listeners. The one-argument constructor uses
 * the window's decor view as the root. unbind nulls every field and removes both listeners, and it
 * may succeed only once.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.tablayout.SlidingTabLayout;
import com.noober.background.view.BLTextView;

public class TeacherDetailsActivity_ViewBinding implements Unbinder {
  private TeacherDetailsActivity target;

  /**
   * Kept so unbind can detach the click listeners it attached.
   */
  private View rlBackView;

  private View tvAppointmentView;

  @UiThread
  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailsActivity_ViewBinding(final TeacherDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found in the source view, and the message names
    // the field.
    target.ivTeacherTop = Utils.findRequiredViewAsType(source, R.id.iv_teacher_top, "field 'ivTeacherTop'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up once as a plain View, so the same instance can be cast into the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debouncing ignores a click that arrives before the previous debounced click has been
    // handled, so a double tap does not call finish or book twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.rl_title_content, "field 'rlTitleContent'", RelativeLayout.class);
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.ivTeacherHeader = Utils.findRequiredViewAsType(source, R.id.iv_teacher_header, "field 'ivTeacherHeader'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
    target.rlvLable = Utils.findRequiredViewAsType(source, R.id.rlv_lable, "field 'rlvLable'", RecyclerView.class);
    target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", SlidingTabLayout.class);
    target.vpTeacherDetails = Utils.findRequiredViewAsType(source, R.id.vp_teacher_details, "field 'vpTeacherDetails'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onClick'");
    target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", BLTextView.class);
    tvAppointmentView = view;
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
    TeacherDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacherTop = null;
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.ivRight = null;
    target.rlTitleContent = null;
    target.rlTopContent = null;
    target.ivTeacherHeader = null;
    target.tvTeacherName = null;
    target.ivCountry = null;
    target.rlvLable = null;
    target.ctlTitle = null;
    target.vpTeacherDetails = null;
    target.tvAppointment = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
  }
}
