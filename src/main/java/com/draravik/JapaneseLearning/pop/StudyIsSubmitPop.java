/*
 * Shows a notice popup built from pop_study_play_is_submit. It scales in from its center, scales
 * from full size down to zero when dismissed, and its only action closes it.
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

public class StudyIsSubmitPop extends BasePopup {

    private Activity        mActivity;

    public StudyIsSubmitPop(final Activity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * Reached through the companion binding class; the id check means a click from any other view
     * passed in does nothing.
     */
    @OnClick(R.id.bltv_know)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bltv_know) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_study_play_is_submit);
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
                .withScale(new ScaleConfig().scale(1.0f, 0.0f))
                .toShow();
    }


}
