/*
 * Binds MineFragment's view fields and click handlers to a root view. The constructor finds each
 * required view by id, casts it to the field's type, and for clickable views installs a debouncing
 * listener that forwards the tap to target.onClick. Each clickable view is kept in its own field
 * so that unbind can detach its listener. unbind then nulls the fragment's view fields, and it can
 * run only once per binding.
 */
package com.draravik.JapaneseLearning.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each click view is stored so that unbind can remove its listener after the fragment's fields
   * are cleared.
   */
  private View viewDiscount;

  private View viewBooks;

  private View viewFeedback;

  private View viewShare;

  private View viewContactUs;

  private View viewSetting;

  private View viewChangePersonInfo;

  private View viewJapaneseLogo;

  private View viewKoreanLogo;

  /**
   * findRequiredView and findRequiredViewAsType throw when the id is missing from source, and the
   * quoted text names the field or method in that error. castView fails when the view is not of
   * the declared class.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field,
    // saved, and given a listener.
    View view = Utils.findRequiredView(source, R.id.ll_mine_discount, "field 'llMineDiscount' and method 'onClick'");
    target.llMineDiscount = Utils.castView(view, R.id.ll_mine_discount, "field 'llMineDiscount'", LinearLayout.class);
    viewDiscount = view;
    // DebouncingOnClickListener drops rapid repeated taps before calling target.onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_books, "field 'llMineBooks' and method 'onClick'");
    target.llMineBooks = Utils.castView(view, R.id.ll_mine_books, "field 'llMineBooks'", LinearLayout.class);
    viewBooks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feedback, "field 'llMineFeedback' and method 'onClick'");
    target.llMineFeedback = Utils.castView(view, R.id.ll_mine_feedback, "field 'llMineFeedback'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_share, "field 'llMineShare' and method 'onClick'");
    target.llMineShare = Utils.castView(view, R.id.ll_mine_share, "field 'llMineShare'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_contact_us, "field 'llMineContactUs' and method 'onClick'");
    target.llMineContactUs = Utils.castView(view, R.id.ll_mine_contact_us, "field 'llMineContactUs'", LinearLayout.class);
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting, "field 'llMineSetting' and method 'onClick'");
    target.llMineSetting = Utils.castView(view, R.id.ll_mine_setting, "field 'llMineSetting'", LinearLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only fill fields and get no click handler.
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    target.blivMineTop = Utils.findRequiredViewAsType(source, R.id.bliv_mine_top, "field 'blivMineTop'", BLImageView.class);
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    // These three ids have no field, only a click handler routed to onClick.
    view = Utils.findRequiredView(source, R.id.bll_change_person_info, "method 'onClick'");
    viewChangePersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_japanse_logo, "method 'onClick'");
    viewJapaneseLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_korean_logo, "method 'onClick'");
    viewKoreanLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no view references after unbind.
    target.tvName = null;
    target.tvUserInfo = null;
    target.llMineDiscount = null;
    target.llMineBooks = null;
    target.llMineFeedback = null;
    target.llMineShare = null;
    target.llMineContactUs = null;
    target.llMineSetting = null;
    target.tvFind = null;
    target.blivMineTop = null;
    target.tvMineTitle = null;
    target.rivHeader = null;

    // Listeners are removed because each anonymous listener captures target, which would keep the
    // fragment reachable from the views.
    viewDiscount.setOnClickListener(null);
    viewDiscount = null;
    viewBooks.setOnClickListener(null);
    viewBooks = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewChangePersonInfo.setOnClickListener(null);
    viewChangePersonInfo = null;
    viewJapaneseLogo.setOnClickListener(null);
    viewJapaneseLogo = null;
    viewKoreanLogo.setOnClickListener(null);
    viewKoreanLogo = null;
  }
}
