/*
 * Looks up the fragment's list view by id inside the given root view and stores it in the field.
 * The lookup throws if the view is missing or is not a RecyclerView. unbind clears the field and
 * throws on a second call. Only the two-argument form exists, so the caller must supply the
 * inflated fragment view.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class FiftyIntroductionItemFragment_ViewBinding implements Unbinder {
  private FiftyIntroductionItemFragment target;

  public FiftyIntroductionItemFragment_ViewBinding(FiftyIntroductionItemFragment target,
      View source) {
    this.target = target;

    target.rlvFiftyIntroduction = Utils.findRequiredViewAsType(source,
        R.id.rlv_fifty_introduction, "field 'rlvFiftyIntroduction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FiftyIntroductionItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvFiftyIntroduction = null;
  }
}
