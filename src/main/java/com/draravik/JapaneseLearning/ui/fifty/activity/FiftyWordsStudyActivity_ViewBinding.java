/*
 * Connects a FiftyWordsStudyActivity to the views of its inflated layout through ButterKnife's
 * Unbinder contract. The constructor resolves every required view by id, casts it into the
 * activity's field, and forwards clicks from seven of those views to the activity's single
 * onClick(View); unbind clears the fields and detaches those listeners. Compared with the review
 * screen's binding, this one also wires rlBack and bllPlayAudio for clicks, binds vpFiftyWords as
 * a NoAnimationViewPager and adds two CommonTabLayout fields. The constructor must run after the
 * layout is in the window, and unbind may run only once per instance.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.weight.NoAnimationViewPager;
import com.draravik.JapaneseLearning.weight.NoScrollview;
import com.draravik.base.widget.tablayout.CommonTabLayout;
import com.draravik.base.widget.tablayout.SlidingTabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public class FiftyWordsStudyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here means the binding has already been cleared.
   */
  private FiftyWordsStudyActivity target;

  /**
   * Raw references to the seven clickable views, kept apart from the activity's fields so unbind
   * can still reach them after those fields are nulled.
   */
  private View rlBackView;

  private View blivPlayAudioView;

  private View blivStudyRecordView;

  private View blivPlayLocalAudioView;

  private View bllPlayAudioView;

  private View gifRecordingView;

  private View ivFirstView;

  public FiftyWordsStudyActivity_ViewBinding(FiftyWordsStudyActivity target) {
    // Uses the decor view as lookup root, which only finds these ids once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FiftyWordsStudyActivity_ViewBinding(final FiftyWordsStudyActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field; fields bound before the failing one stay assigned and no listeners after it are set.
    target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", SlidingTabLayout.class);
    target.ivFiftyTop = Utils.findRequiredViewAsType(source, R.id.iv_fifty_top, "field 'ivFiftyTop'", ImageView.class);
    View view;
    // rlBack is looked up without a type first, so the one View object serves both the cast into
    // the activity's field and the rlBackView reference used by unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener from ButterKnife drops extra clicks until its re-enable step runs on
    // the main thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners route to this same method with the clicked view, so the activity
        // must decide what to do from that view's id.
        target.onClick(p0);
      }
    });
    // Cast fails with IllegalStateException if the layout holds a plain ViewPager under this id
    // rather than NoAnimationViewPager.
    target.vpFiftyWords = Utils.findRequiredViewAsType(source, R.id.vp_fifty_words, "field 'vpFiftyWords'", NoAnimationViewPager.class);
    view = Utils.findRequiredView(source, R.id.bliv_play_audio, "field 'blivPlayAudio' and method 'onClick'");
    target.blivPlayAudio = Utils.castView(view, R.id.bliv_play_audio, "field 'blivPlayAudio'", BLImageView.class);
    blivPlayAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Unlike the review screen, the bllPlayAudio container is itself clickable here, in addition
    // to the blivPlayAudio image inside the same group of lookups.
    view = Utils.findRequiredView(source, R.id.bll_play_audio, "field 'bllPlayAudio' and method 'onClick'");
    target.bllPlayAudio = Utils.castView(view, R.id.bll_play_audio, "field 'bllPlayAudio'", BLLinearLayout.class);
    bllPlayAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSourceContent = Utils.findRequiredViewAsType(source, R.id.tv_source_content, "field 'tvSourceContent'", TextView.class);
    target.tvWordsJapanese = Utils.findRequiredViewAsType(source, R.id.tv_words_japanese, "field 'tvWordsJapanese'", TextView.class);
    target.tvWordsChinese = Utils.findRequiredViewAsType(source, R.id.tv_words_chinese, "field 'tvWordsChinese'", TextView.class);
    target.ivThinkImage = Utils.findRequiredViewAsType(source, R.id.iv_think_image, "field 'ivThinkImage'", ImageView.class);
    target.tvThinkContent = Utils.findRequiredViewAsType(source, R.id.tv_think_content, "field 'tvThinkContent'", TextView.class);
    // Both bottom tab layouts must exist in the layout; neither gets a listener from this binding.
    target.ctlBootomPing = Utils.findRequiredViewAsType(source, R.id.ctl_bootom_ping, "field 'ctlBootomPing'", CommonTabLayout.class);
    target.ctlBootomPian = Utils.findRequiredViewAsType(source, R.id.ctl_bootom_pian, "field 'ctlBootomPian'", CommonTabLayout.class);
    target.blclSource = Utils.findRequiredViewAsType(source, R.id.blcl_source, "field 'blclSource'", BLConstraintLayout.class);
    // Taken as a plain View without a cast, so its class in the layout is not checked.
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.blclWord = Utils.findRequiredViewAsType(source, R.id.blcl_word, "field 'blclWord'", BLConstraintLayout.class);
    target.ivThink = Utils.findRequiredViewAsType(source, R.id.iv_think, "field 'ivThink'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.blclThink = Utils.findRequiredViewAsType(source, R.id.blcl_think, "field 'blclThink'", BLConstraintLayout.class);
    target.blivHavePlay = Utils.findRequiredViewAsType(source, R.id.bliv_have_play, "field 'blivHavePlay'", BLImageView.class);
    target.blivHaveRecord = Utils.findRequiredViewAsType(source, R.id.bliv_have_record, "field 'blivHaveRecord'", BLImageView.class);
    target.blivHaveLocalAudio = Utils.findRequiredViewAsType(source, R.id.bliv_have_local_audio, "field 'blivHaveLocalAudio'", BLImageView.class);
    view = Utils.findRequiredView(source, R.id.gif_recording, "field 'gifRecording' and method 'onClick'");
    target.gifRecording = Utils.castView(view, R.id.gif_recording, "field 'gifRecording'", ImageView.class);
    gifRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shadowViewpager = Utils.findRequiredView(source, R.id.shadow_viewpager, "field 'shadowViewpager'");
    target.shadowBootom = Utils.findRequiredView(source, R.id.shadow_bootom, "field 'shadowBootom'");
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
  }

  @Override
  public void unbind() {
    FiftyWordsStudyActivity target = this.target;
    // Guards against a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no references into the old view tree.
    target.ctlTitle = null;
    target.ivFiftyTop = null;
    target.rlBack = null;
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
    target.ctlBootomPing = null;
    target.ctlBootomPian = null;
    target.blclSource = null;
    target.viewTwo = null;
    target.blclWord = null;
    target.ivThink = null;
    target.imgBack = null;
    target.blclThink = null;
    target.blivHavePlay = null;
    target.blivHaveRecord = null;
    target.blivHaveLocalAudio = null;
    target.gifRecording = null;
    target.shadowViewpager = null;
    target.shadowBootom = null;
    target.nestScroll = null;
    target.ivFirst = null;

    // Listeners are removed only after target is nulled, using the saved views; each listener
    // captured the activity, so this breaks the path from the views back to it. None of these
    // fields can be null here, since a constructor that did not throw assigned every one.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    blivPlayAudioView.setOnClickListener(null);
    blivPlayAudioView = null;
    blivStudyRecordView.setOnClickListener(null);
    blivStudyRecordView = null;
    blivPlayLocalAudioView.setOnClickListener(null);
    blivPlayLocalAudioView = null;
    bllPlayAudioView.setOnClickListener(null);
    bllPlayAudioView = null;
    gifRecordingView.setOnClickListener(null);
    gifRecordingView = null;
    ivFirstView.setOnClickListener(null);
    ivFirstView = null;
  }
}
