/*
 * Connects a PersonInfoActivity to its layout. The constructor looks up the header image and three
 * edit fields by id and stores them in the activity's fields. It also sends clicks on the
 * change-header row and the right title to the activity's single onClick. unbind undoes this once:
 * it clears the fields and listeners so that the views stop holding the activity.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind call, which is how a second call is detected.
   */
  private PersonInfoActivity target;

  private View rlChangeHeaderView;
  private View rightTitleView;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // This form searches the window's decor view, so it must run after the activity has set its
    // content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edt_info, "field 'edtInfo'", EditText.class);
    target.edtWechat = Utils.findRequiredViewAsType(source, R.id.edt_wechat, "field 'edtWechat'", EditText.class);
    View view;
    // Required lookups throw if the id is absent, and the text names the binding that failed.
    view = Utils.findRequiredView(source, R.id.rl_change_header, "method 'onClick'");
    rlChangeHeaderView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title, "method 'onClick'");
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHeader = null;
    target.edtName = null;
    target.edtInfo = null;
    target.edtWechat = null;

    rlChangeHeaderView.setOnClickListener(null);
    rlChangeHeaderView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
