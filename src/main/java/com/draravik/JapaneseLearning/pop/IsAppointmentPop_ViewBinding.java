/*
 * Connects IsAppointmentPop's tv_open view to onViewClicked through a debouncing listener and
 * detaches it again in unbind. The lookup throws if tv_open is missing from source. unbind may run
 * only once; a second call throws IllegalStateException because target is already null.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class IsAppointmentPop_ViewBinding implements Unbinder {
  private IsAppointmentPop target;

  private View tvOpenView;

  public IsAppointmentPop_ViewBinding(final IsAppointmentPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed before the field is cleared, so the view no longer holds the popup
    // through the anonymous listener.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
