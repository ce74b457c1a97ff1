/*
 * Centered popup with a single button, tv_open, which only closes it; there is no listener and no
 * result. It scales in from the center and shrinks to zero as it closes.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class IsAppointmentPop extends BasePopup {
    private Activity mActivity;


    public IsAppointmentPop(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_is_appointment);
    }

    /**
     * The switch has only the tv_open case, so a click on that view always closes the popup.
     */
    @OnClick(R.id.tv_open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                dismiss();
                break;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig().scale(1f, 0f))
                .toShow();
    }

}
