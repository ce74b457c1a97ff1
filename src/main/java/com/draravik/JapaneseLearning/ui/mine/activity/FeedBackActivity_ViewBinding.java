/*
 * Binds FeedBackActivity's six view fields from a root view and puts a debounced click listener on
 * the submit button that forwards to the activity's onClick. unbind clears those fields and that
 * listener, and it may run only once.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.noober.background.view.BLTextView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f080369;

  /**
   * Uses the window's decor view as root, so the activity's content must be set before this runs,
   * or the required lookups throw.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.rlvFeedbackType = Utils.findRequiredViewAsType(source, R.id.rlv_feedback_type, "field 'rlvFeedbackType'", RecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_words_num, "field 'tvWordsNum'", TextView.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    // Submit is both a field and the click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", BLTextView.class);
    view7f080369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and the activity's onClick checks its id.
        target.onClick(p0);
      }
    });
    target.slvFeedback = Utils.findRequiredViewAsType(source, R.id.slv_feedback, "field 'slvFeedback'", ScrollView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A repeated unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvFeedbackType = null;
    target.edtContent = null;
    target.tvWordsNum = null;
    target.edtContact = null;
    target.tvSubmit = null;
    target.slvFeedback = null;

    // Removing the listener drops its captured reference to the activity.
    view7f080369.setOnClickListener(null);
    view7f080369 = null;
  }
}
