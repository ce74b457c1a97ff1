/*
 * Connects a SpeedChoosePop to its three BLTextView options. For each one, the constructor finds
 * it in the source view by id and stores it on the popup's field. It also keeps its own reference
 * to the view and routes its debounced clicks to the popup's single onClick, so onClick tells the
 * options apart by the clicked view. unbind may run only once and undoes every step.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.noober.background.view.BLTextView;

public class SpeedChoosePop_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared, and a second unbind then throws.
   */
  private SpeedChoosePop target;

  /**
   * Kept apart from target.bltvOne so unbind can still detach the listener after the popup's
   * fields have been nulled.
   */
  private View bltvOneView;

  private View bltvTwoView;

  private View bltvThreeView;

  public SpeedChoosePop_ViewBinding(final SpeedChoosePop target, View source) {
    this.target = target;

    View view;
    // Throws if bltv_one is absent from source; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.bltv_one, "field 'bltvOne' and method 'onClick'");
    target.bltvOne = Utils.castView(view, R.id.bltv_one, "field 'bltvOne'", BLTextView.class);
    bltvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltv_two, "field 'bltvTwo' and method 'onClick'");
    target.bltvTwo = Utils.castView(view, R.id.bltv_two, "field 'bltvTwo'", BLTextView.class);
    bltvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltv_three, "field 'bltvThree' and method 'onClick'");
    target.bltvThree = Utils.castView(view, R.id.bltv_three, "field 'bltvThree'", BLTextView.class);
    bltvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeedChoosePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bltvOne = null;
    target.bltvTwo = null;
    target.bltvThree = null;

    bltvOneView.setOnClickListener(null);
    bltvOneView = null;
    bltvTwoView.setOnClickListener(null);
    bltvTwoView = null;
    bltvThreeView.setOnClickListener(null);
    bltvThreeView = null;
  }
}
