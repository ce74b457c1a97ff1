/*
 * Binds LearningProgressDetailsActivity's views through ButterKnife. The constructor looks up each
 * required view under a root view, writes it into the activity's fields, and gives the
 * tv_get_good_course view a debounced click listener that forwards to the activity's onClick.
 * unbind undoes this by clearing the fields and removing that listener. It is valid once per
 * binding: the activity's fields are shared state, filled here, read by the activity in between,
 * and emptied by unbind.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

public class LearningProgressDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private LearningProgressDetailsActivity target;

  /**
   * Holds the clicked view on its own so unbind can still remove its listener after it has nulled
   * the activity's field.
   */
  private View view7f09024c;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise the required lookups throw.
   */
  public LearningProgressDetailsActivity_ViewBinding(LearningProgressDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningProgressDetailsActivity_ViewBinding(final LearningProgressDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLearningTitle = Utils.findRequiredViewAsType(source, R.id.tv_learning_title, "field 'tvLearningTitle'", TextView.class);
    target.rivStudentHeader = Utils.findRequiredViewAsType(source, R.id.riv_student_header, "field 'rivStudentHeader'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_learning_time, "field 'tvLearningTime'", TextView.class);
    target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'tvReadNumber'", TextView.class);
    target.tvLearningContent = Utils.findRequiredViewAsType(source, R.id.tv_learning_content, "field 'tvLearningContent'", TextView.class);
    // Fetched untyped first so the same view can be cast into the field and also given the
    // listener; the message names both uses so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_get_good_course, "field 'tvGetGoodCourse' and method 'onClick'");
    target.tvGetGoodCourse = Utils.castView(view, R.id.tv_get_good_course, "field 'tvGetGoodCourse'", BLTextView.class);
    view7f09024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBitmap = Utils.findRequiredViewAsType(source, R.id.iv_bitmap, "field 'ivBitmap'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second call throws instead of touching an
    // activity that has already been released.
    LearningProgressDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLearningTitle = null;
    target.rivStudentHeader = null;
    target.tvUserName = null;
    target.tvLearningTime = null;
    target.tvReadNumber = null;
    target.tvLearningContent = null;
    target.tvGetGoodCourse = null;
    target.ivBitmap = null;

    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
  }
}
