/*
 * Puts the PhotoView with id img_pic into the activity's photoView field and clears it on unbind.
 * The lookup throws if the layout lacks that id, and a second unbind throws.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

import uk.co.senab.photoview.PhotoView;

public class CheckBigBitmapActivity_ViewBinding implements Unbinder {
  private CheckBigBitmapActivity target;

  public CheckBigBitmapActivity_ViewBinding(CheckBigBitmapActivity target) {
    // The decor-view lookup requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public CheckBigBitmapActivity_ViewBinding(CheckBigBitmapActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    CheckBigBitmapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
