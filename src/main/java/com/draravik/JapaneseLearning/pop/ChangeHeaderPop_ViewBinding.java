/*
 * Connects the ChangeHeaderPop layout to its onClick handler. The constructor looks up four
 * required views in source and keeps each in a field. Each view gets a debouncing listener that
 * forwards the clicked view to target.onClick, where the view id picks the action. unbind reverses
 * this by detaching every listener and dropping the references, and it may run only once.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class ChangeHeaderPop_ViewBinding implements Unbinder {
  private ChangeHeaderPop target;

  private View tvCameraView;

  private View tvLocalPhotoView;

  private View tvCancelView;

  private View tvSeeHeaderView;

  /**
   * Each lookup throws if the id is absent from source, so the layout must contain all four views;
   * the description string names the bound method for that error message.
   */
  public ChangeHeaderPop_ViewBinding(final ChangeHeaderPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    tvCameraView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_photo, "method 'onClick'");
    tvLocalPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_header, "method 'onClick'");
    tvSeeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the "still bound" flag: the first call nulls it, so a second call throws
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is cleared, so the views stop holding the
    // anonymous listeners that capture target.
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvLocalPhotoView.setOnClickListener(null);
    tvLocalPhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSeeHeaderView.setOnClickListener(null);
    tvSeeHeaderView = null;
  }
}
