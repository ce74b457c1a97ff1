/*
 * Binds the origin details screen's title, top image, title bar and content views into the
 * activity's fields by resource id. It also wires the back control so that a tap calls the
 * activity's onClick. The one-argument constructor searches the window's decor view, so the
 * content view must already be set when it runs. unbind clears every field and the back listener,
 * and it may run only once.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class JapaneseOriginDetailsActivity_ViewBinding implements Unbinder {
  private JapaneseOriginDetailsActivity target;

  private View rlBack;

  public JapaneseOriginDetailsActivity_ViewBinding(JapaneseOriginDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JapaneseOriginDetailsActivity_ViewBinding(final JapaneseOriginDetailsActivity target,
      View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.ivOriginTop = Utils.findRequiredViewAsType(source, R.id.iv_origin_top, "field 'ivOriginTop'", ImageView.class);
    target.rlOriginDetailsTitle = Utils.findRequiredViewAsType(source, R.id.rl_origin_details_title, "field 'rlOriginDetailsTitle'", LinearLayout.class);
    target.tvOriginDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_origin_details_content, "field 'tvOriginDetailsContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // Kept in a field so that unbind can detach the click listener from this same view later.
    rlBack = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    JapaneseOriginDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.ivOriginTop = null;
    target.rlOriginDetailsTitle = null;
    target.tvOriginDetailsContent = null;

    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
