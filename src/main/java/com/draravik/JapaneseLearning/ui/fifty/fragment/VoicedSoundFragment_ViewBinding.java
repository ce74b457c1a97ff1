/*
 * Connects VoicedSoundFragment's rlvVoiceless field to the RecyclerView with id rlv_voiceless in
 * the inflated view, and nulls it in unbind.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class VoicedSoundFragment_ViewBinding implements Unbinder {
  private VoicedSoundFragment target;

  @UiThread
  public VoicedSoundFragment_ViewBinding(VoicedSoundFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or not a RecyclerView, so the layout must contain this id.
    target.rlvVoiceless = Utils.findRequiredViewAsType(source, R.id.rlv_voiceless, "field 'rlvVoiceless'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoicedSoundFragment target = this.target;
    // Clearing target first makes any later unbind on this object fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvVoiceless = null;
  }
}
