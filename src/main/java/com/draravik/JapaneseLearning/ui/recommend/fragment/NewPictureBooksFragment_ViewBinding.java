/*
 * Connects NewPictureBooksFragment to its layout. The constructor finds the list, the refresh
 * layout and the loading layout by id under the given root view and stores them in the fragment's
 * fields, and unbind sets those fields back to null. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.draravik.JapaneseLearning.ui.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.MyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 介绍：新的绘本
 */
public class NewPictureBooksFragment_ViewBinding implements Unbinder {
  private NewPictureBooksFragment target;

  public NewPictureBooksFragment_ViewBinding(NewPictureBooksFragment target, View source) {
    this.target = target;

    // Fails when a view is missing or has the wrong type, and names the field in the message.
    target.rlvNewPicture = Utils.findRequiredViewAsType(source, R.id.rlv_new_picture, "field 'rlvNewPicture'", RecyclerView.class);
    target.srlNewPicture = Utils.findRequiredViewAsType(source, R.id.srl_new_picture, "field 'srlNewPicture'", SmartRefreshLayout.class);
    target.mllLoading = Utils.findRequiredViewAsType(source, R.id.mll_loading, "field 'mllLoading'", MyLoadingLayout.class);
  }

  @Override
  public void unbind() {
    NewPictureBooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvNewPicture = null;
    target.srlNewPicture = null;
    target.mllLoading = null;
  }
}
