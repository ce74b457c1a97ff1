/*
 * Connects VoiceLessFragment's rlvVoiceless field to the RecyclerView with id rlv_voiceless in the
 * inflated view, and clears that field again in unbind.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class VoiceLessFragment_ViewBinding implements Unbinder {
  private VoiceLessFragment target;

  @UiThread
  public VoiceLessFragment_ViewBinding(VoiceLessFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a RecyclerView.
    target.rlvVoiceless = Utils.findRequiredViewAsType(source, R.id.rlv_voiceless, "field 'rlvVoiceless'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceLessFragment target = this.target;
    // A second unbind on the same binding is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvVoiceless = null;
  }
}
