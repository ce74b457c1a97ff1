/*
 * Binds the grid RecyclerView of InflexibleFragment by id; there are no click bindings. The bottom
 * bar is found separately through the parent fragment. unbind nulls the field and throws if called
 * again.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class InflexibleFragment_ViewBinding implements Unbinder {
  private InflexibleFragment target;

  public InflexibleFragment_ViewBinding(InflexibleFragment target, View source) {
    this.target = target;

    target.rlvVoiceless = Utils.findRequiredViewAsType(source, R.id.rlv_voiceless, "field 'rlvVoiceless'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InflexibleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject a second unbind.
    this.target = null;

    target.rlvVoiceless = null;
  }
}
