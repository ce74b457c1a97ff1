/*
 * Popup that shows the loading layout with no click handling, no custom animations and no
 * callbacks; showPopupWindow only delegates to the base class.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;

public class LoginLoadingPop extends BasePopup {

    private Activity mActivity;

    public LoginLoadingPop(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.loading);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

}
