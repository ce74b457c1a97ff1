/*
 * Binds the country selector in ChooseCountryPop's layout to its mcsCountry field and clears it
 * again. The lookup throws if the layout lacks R.id.mcs_country or holds a view of another type.
 * unbind may run only once; a repeat call throws IllegalStateException.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.weight.MyCountrySelectView;

public class ChooseCountryPop_ViewBinding implements Unbinder {
  private ChooseCountryPop target;

  public ChooseCountryPop_ViewBinding(ChooseCountryPop target, View source) {
    this.target = target;

    target.mcsCountry = Utils.findRequiredViewAsType(source, R.id.mcs_country, "field 'mcsCountry'", MyCountrySelectView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be nulled first while the popup's field is still reachable for
    // clearing.
    ChooseCountryPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcsCountry = null;
  }
}
