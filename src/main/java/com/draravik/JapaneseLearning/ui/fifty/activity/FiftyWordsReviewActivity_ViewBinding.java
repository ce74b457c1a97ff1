/*
 * Connects a FiftyWordsReviewActivity to the views of its inflated layout through ButterKnife's
 * Unbinder contract. The constructor looks up each required view by resource id, casts it, stores
 * it in the activity's field, and attaches click forwarding to six of those views; unbind reverses
 * all of it. Every listener calls the same target.onClick(View), so the activity must tell the
 * buttons apart by the view it receives. Binding needs the layout already present in the window,
 * and each instance may be unbound only once, because a second call throws.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.weight.NoScrollview;
import com.draravik.base.widget.tablayout.SlidingTabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class FiftyWordsReviewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null value is what unbind checks to reject a
   * repeated call.
   */
  private FiftyWordsReviewActivity target;

  /**
   * Each view that received a click listener is kept here as well as in the activity's typed
   * field, because unbind clears the activity's fields first and still needs these references
   * afterwards to detach the listeners.
   */
  private View blivPlayAudioView;

  private View blivStudyRecordView;

  private View blivPlayLocalAudioView;

  private View gifRecordingView;

  private View ivFirstView;

  private View bltvKeepLearningView;

  public FiftyWordsReviewActivity_ViewBinding(FiftyWordsReviewActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public FiftyWordsReviewActivity_ViewBinding(final FiftyWordsReviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is of another type; the quoted text only names the field in that error. Binding
    // stops at the first failure, leaving the fields assigned before it set on the activity.
    target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", SlidingTabLayout.class);
    target.ivFiftyTop = Utils.findRequiredViewAsType(source, R.id.iv_fifty_top, "field 'ivFiftyTop'", ImageView.class);
    target.vpFiftyWords = Utils.findRequiredViewAsType(source, R.id.vp_fifty_words, "field 'vpFiftyWords'", ViewPager.class);
    View view;
    // A clickable view is fetched untyped first so the same object can be both cast into the
    // activity's field and remembered in blivPlayAudioView for unbind.
    view = Utils.findRequiredView(source, R.id.bliv_play_audio, "field 'blivPlayAudio' and method 'onClick'");
    target.blivPlayAudio = Utils.castView(view, R.id.bliv_play_audio, "field 'blivPlayAudio'", BLImageView.class);
    blivPlayAudioView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable step has
    // run on the main thread, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands over the clicked view itself; the activity's single onClick has to branch on its
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bliv_study_record, "field 'blivStudyRecord' and method 'onClick'");
    target.blivStudyRecord = Utils.castView(view, R.id.bliv_study_record, "field 'blivStudyRecord'", BLImageView.class);
    blivStudyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bliv_play_local_audio, "field 'blivPlayLocalAudio' and method 'onClick'");
    target.blivPlayLocalAudio = Utils.castView(view, R.id.bliv_play_local_audio, "field 'blivPlayLocalAudio'", BLImageView.class);
    blivPlayLocalAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In this screen bllPlayAudio is only referenced, with no click listener attached.
    target.bllPlayAudio = Utils.findRequiredViewAsType(source, R.id.bll_play_audio, "field 'bllPlayAudio'", BLLinearLayout.class);
    target.tvSourceContent = Utils.findRequiredViewAsType(source, R.id.tv_source_content, "field 'tvSourceContent'", TextView.class);
    target.tvWordsJapanese = Utils.findRequiredViewAsType(source, R.id.tv_words_japanese, "field 'tvWordsJapanese'", TextView.class);
    target.tvWordsChinese = Utils.findRequiredViewAsType(source, R.id.tv_words_chinese, "field 'tvWordsChinese'", TextView.class);
    target.ivThinkImage = Utils.findRequiredViewAsType(source, R.id.iv_think_image, "field 'ivThinkImage'", ImageView.class);
    target.tvThinkContent = Utils.findRequiredViewAsType(source, R.id.tv_think_content, "field 'tvThinkContent'", TextView.class);
    target.blivHavePlay = Utils.findRequiredViewAsType(source, R.id.bliv_have_play, "field 'blivHavePlay'", BLImageView.class);
    target.blivHaveRecord = Utils.findRequiredViewAsType(source, R.id.bliv_have_record, "field 'blivHaveRecord'", BLImageView.class);
    view = Utils.findRequiredView(source, R.id.gif_recording, "field 'gifRecording' and method 'onClick'");
    target.gifRecording = Utils.castView(view, R.id.gif_recording, "field 'gifRecording'", ImageView.class);
    gifRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.blivHaveLocalAudio = Utils.findRequiredViewAsType(source, R.id.bliv_have_local_audio, "field 'blivHaveLocalAudio'", BLImageView.class);
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NoScrollview.class);
    view = Utils.findRequiredView(source, R.id.iv_first, "field 'ivFirst' and method 'onClick'");
    target.ivFirst = Utils.castView(view, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    ivFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class under these ids is accepted.
    target.shadowViewpager = Utils.findRequiredView(source, R.id.shadow_viewpager, "field 'shadowViewpager'");
    target.shadowBootom = Utils.findRequiredView(source, R.id.shadow_bootom, "field 'shadowBootom'");
    view = Utils.findRequiredView(source, R.id.bltv_keep_learning, "field 'bltvKeepLearning' and method 'onClick'");
    target.bltvKeepLearning = Utils.castView(view, R.id.bltv_keep_learning, "field 'bltvKeepLearning'", BLTextView.class);
    bltvKeepLearningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.blclSource = Utils.findRequiredViewAsType(source, R.id.blcl_source, "field 'blclSource'", BLConstraintLayout.class);
    target.blclWord = Utils.findRequiredViewAsType(source, R.id.blcl_word, "field 'blclWord'", BLConstraintLayout.class);
    target.blclThink = Utils.findRequiredViewAsType(source, R.id.blcl_think, "field 'blclThink'", BLConstraintLayout.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
  }

  @Override
  public void unbind() {
    FiftyWordsReviewActivity target = this.target;
    // Fails before touching anything if this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the torn-down layout.
    target.ctlTitle = null;
    target.ivFiftyTop = null;
    target.vpFiftyWords = null;
    target.blivPlayAudio = null;
    target.blivStudyRecord = null;
    target.blivPlayLocalAudio = null;
    target.bllPlayAudio = null;
    target.tvSourceContent = null;
    target.tvWordsJapanese = null;
    target.tvWordsChinese = null;
    target.ivThinkImage = null;
    target.tvThinkContent = null;
    target.blivHavePlay = null;
    target.blivHaveRecord = null;
    target.gifRecording = null;
    target.blivHaveLocalAudio = null;
    target.nestScroll = null;
    target.ivFirst = null;
    target.shadowViewpager = null;
    target.shadowBootom = null;
    target.bltvKeepLearning = null;
    target.blclSource = null;
    target.blclWord = null;
    target.blclThink = null;
    target.viewTwo = null;

    // Each anonymous listener captured the final target parameter, so removing them releases the
    // activity from the views. These fields are non-null here because the constructor either
    // assigned all of them or threw, in which case no instance exists to unbind.
    blivPlayAudioView.setOnClickListener(null);
    blivPlayAudioView = null;
    blivStudyRecordView.setOnClickListener(null);
    blivStudyRecordView = null;
    blivPlayLocalAudioView.setOnClickListener(null);
    blivPlayLocalAudioView = null;
    gifRecordingView.setOnClickListener(null);
    gifRecordingView = null;
    ivFirstView.setOnClickListener(null);
    ivFirstView = null;
    bltvKeepLearningView.setOnClickListener(null);
    bltvKeepLearningView = null;
  }
}
