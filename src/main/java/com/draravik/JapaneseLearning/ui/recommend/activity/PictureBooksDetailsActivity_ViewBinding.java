/*
 * Binds PictureBooksDetailsActivity's views through ButterKnife. The constructor resolves every
 * required view under one root and fills 26 activity fields. It also attaches debounced click
 * listeners to 11 views, and every listener calls the same target.onClick, which must tell the
 * views apart by id. Six of those clickable views also fill a field; the other five exist only to
 * receive clicks and are kept solely in this class. unbind must come after construction and runs
 * once: it nulls all 26 fields, then detaches and drops the 11 listener views.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.NoScrollViewPager;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRelativeLayout;

public class PictureBooksDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving views and clicks; cleared at the start of unbind so a second call fails
   * fast.
   */
  private PictureBooksDetailsActivity target;

  /**
   * The eleven View fields below keep every view that received a click listener, so unbind can
   * detach each one even when the activity holds no field for it.
   */
  private View view7f0901cd;

  private View view7f090099;

  private View view7f0903b3;

  private View view7f09033c;

  private View view7f0905ff;

  private View view7f0901b0;

  private View view7f0905a6;

  private View view7f09009d;

  private View view7f0902e0;

  private View view7f090165;

  private View view7f09024d;

  /**
   * Searches from the window's decor view, so the content layout must already be inflated or a
   * required lookup throws.
   */
  public PictureBooksDetailsActivity_ViewBinding(PictureBooksDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Declared final because each anonymous listener captures the activity to forward clicks to it.
   */
  public PictureBooksDetailsActivity_ViewBinding(final PictureBooksDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click source, the view is fetched untyped, cast into
    // the field, stored for unbind, and then given its listener, all in that order.
    view = Utils.findRequiredView(source, R.id.ll_picture_left, "field 'llPictureLeft' and method 'onClick'");
    target.llPictureLeft = Utils.castView(view, R.id.ll_picture_left, "field 'llPictureLeft'", LinearLayout.class);
    view7f0901cd = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_picture_right, "field 'llPictureRight' and method 'onClick'");
    target.llPictureRight = Utils.castView(view, R.id.ll_picture_right, "field 'llPictureRight'", LinearLayout.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain views are fetched and type-checked in one call; a missing id or a view of another
    // class throws, with the quoted field name in the message.
    target.tvPictureNumber = Utils.findRequiredViewAsType(source, R.id.tv_picture_number, "field 'tvPictureNumber'", TextView.class);
    target.vpPicture = Utils.findRequiredViewAsType(source, R.id.vp_picture, "field 'vpPicture'", NoScrollViewPager.class);
    target.rlvPictureText = Utils.findRequiredViewAsType(source, R.id.rlv_picture_text, "field 'rlvPictureText'", RecyclerView.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.ivPictureA = Utils.findRequiredViewAsType(source, R.id.iv_picture_a, "field 'ivPictureA'", ImageView.class);
    target.ivPictureWen = Utils.findRequiredViewAsType(source, R.id.iv_picture_wen, "field 'ivPictureWen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_japanese_or_chinese, "field 'llJapaneseOrChinese' and method 'onClick'");
    target.llJapaneseOrChinese = Utils.castView(view, R.id.ll_japanese_or_chinese, "field 'llJapaneseOrChinese'", LinearLayout.class);
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", BLImageView.class);
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sits between the clickable views without a listener, so it gets only the typed lookup.
    target.rlBootom = Utils.findRequiredViewAsType(source, R.id.rl_bootom, "field 'rlBootom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_play_local_audio, "field 'rlPlayLocalAudio' and method 'onClick'");
    target.rlPlayLocalAudio = Utils.castView(view, R.id.rl_play_local_audio, "field 'rlPlayLocalAudio'", BLRelativeLayout.class);
    view7f0905ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_recording, "field 'gifRecording' and method 'onClick'");
    target.gifRecording = Utils.castView(view, R.id.gif_recording, "field 'gifRecording'", ImageView.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ten lookups from here on fill fields only; none of these views is stored for unbind or
    // given a listener.
    target.ivNetPlayNo = Utils.findRequiredViewAsType(source, R.id.iv_play_no, "field 'ivNetPlayNo'", ImageView.class);
    target.ivNetPlayYes = Utils.findRequiredViewAsType(source, R.id.iv_play_yes, "field 'ivNetPlayYes'", ImageView.class);
    target.ivHaveNetPlay = Utils.findRequiredViewAsType(source, R.id.iv_have_play, "field 'ivHaveNetPlay'", ImageView.class);
    target.ivRecordNo = Utils.findRequiredViewAsType(source, R.id.iv_record_no, "field 'ivRecordNo'", ImageView.class);
    target.ivHaveRecord = Utils.findRequiredViewAsType(source, R.id.iv_have_record, "field 'ivHaveRecord'", ImageView.class);
    target.ivLocalNo = Utils.findRequiredViewAsType(source, R.id.iv_local_no, "field 'ivLocalNo'", ImageView.class);
    target.ivLocalYes = Utils.findRequiredViewAsType(source, R.id.iv_local_yes, "field 'ivLocalYes'", ImageView.class);
    target.ivHaveLocal = Utils.findRequiredViewAsType(source, R.id.iv_have_local, "field 'ivHaveLocal'", ImageView.class);
    target.llAWen = Utils.findRequiredViewAsType(source, R.id.ll_a_wen, "field 'llAWen'", LinearLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    // From here on, five views are bound for clicks alone: the message names only the method, and
    // no activity field is written.
    view = Utils.findRequiredView(source, R.id.rl_play_net_audio, "method 'onClick'");
    view7f0905a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "method 'onClick'");
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_speed, "method 'onClick'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener wired; with this one, all 11 stored views have a listener that unbind removes.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking and clearing target first means a repeated unbind throws before any field is touched.
    PictureBooksDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 activity fields are released so the activity keeps no reference to its old view
    // hierarchy.
    target.llPictureLeft = null;
    target.llPictureRight = null;
    target.tvPictureNumber = null;
    target.vpPicture = null;
    target.rlvPictureText = null;
    target.tvStarTime = null;
    target.seekBar = null;
    target.tvTotalTime = null;
    target.tvSpeed = null;
    target.ivPictureA = null;
    target.ivPictureWen = null;
    target.llJapaneseOrChinese = null;
    target.ivCollection = null;
    target.rlBootom = null;
    target.rlPlayLocalAudio = null;
    target.gifRecording = null;
    target.ivNetPlayNo = null;
    target.ivNetPlayYes = null;
    target.ivHaveNetPlay = null;
    target.ivRecordNo = null;
    target.ivHaveRecord = null;
    target.ivLocalNo = null;
    target.ivLocalYes = null;
    target.ivHaveLocal = null;
    target.llAWen = null;
    target.ivDefault = null;

    // Listeners are removed through the stored views, which is why those views were saved
    // separately from the activity fields.
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0905a6.setOnClickListener(null);
    view7f0905a6 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
  }
}
