/*
 * Binds the question title, the answer list and the audio button of FiftyWordsTestItemFragment.
 * Debounced taps on the button go to the fragment's no-argument onClick, which replays the
 * question sound. unbind clears the three fields and detaches the listener, and it throws if run a
 * second time.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class FiftyWordsTestItemFragment_ViewBinding implements Unbinder {
  private FiftyWordsTestItemFragment target;

  private View ivTestAudioClickView;

  public FiftyWordsTestItemFragment_ViewBinding(final FiftyWordsTestItemFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvProblemTitle = Utils.findRequiredViewAsType(source, R.id.tv_problem_title, "field 'tvProblemTitle'", TextView.class);
    target.rlvAnswer = Utils.findRequiredViewAsType(source, R.id.rlv_answer, "field 'rlvAnswer'", RecyclerView.class);
    // Found once as a View, then cast for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.iv_test_audio, "field 'ivTestAudio' and method 'onClick'");
    target.ivTestAudio = Utils.castView(view, R.id.iv_test_audio, "field 'ivTestAudio'", ImageView.class);
    ivTestAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FiftyWordsTestItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes the check above reject any later call.
    this.target = null;

    target.tvProblemTitle = null;
    target.rlvAnswer = null;
    target.ivTestAudio = null;

    ivTestAudioClickView.setOnClickListener(null);
    ivTestAudioClickView = null;
  }
}
