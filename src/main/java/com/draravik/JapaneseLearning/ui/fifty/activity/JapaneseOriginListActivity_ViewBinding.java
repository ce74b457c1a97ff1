/*
 * Finds the activity's RecyclerView and loading layout by id and stores them in its fields. The
 * lookup throws if either view is missing or has the wrong type. unbind nulls both fields and
 * throws if called a second time. The one-argument form searches the window's decor view, so the
 * content view must already be set.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.MyLoadingLayout;

public class JapaneseOriginListActivity_ViewBinding implements Unbinder {
  private JapaneseOriginListActivity target;

  public JapaneseOriginListActivity_ViewBinding(JapaneseOriginListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JapaneseOriginListActivity_ViewBinding(JapaneseOriginListActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception raised when the id is absent or the
    // view type does not match.
    target.rlvJapaneseOrigin = Utils.findRequiredViewAsType(source, R.id.rlv_japanese_origin, "field 'rlvJapaneseOrigin'", RecyclerView.class);
    target.mllLoading = Utils.findRequiredViewAsType(source, R.id.mll_loading, "field 'mllLoading'", MyLoadingLayout.class);
  }

  @Override
  public void unbind() {
    JapaneseOriginListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvJapaneseOrigin = null;
    target.mllLoading = null;
  }
}
