/*
 * A bottom-sliding popup for picking a speed of 0.8, 1 or 1.2. Three bound text views act as
 * options, and exactly one of them is shown as selected. setSpeedType lets a caller preselect the
 * current speed. A tap updates the highlight, stores the speed, reports it through the SpeedChoose
 * callback and dismisses the popup.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;
import com.noober.background.view.BLTextView;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SpeedChoosePop extends BasePopup {
    private Activity mActivity;
    /**
     * Current speed, 1 by default. It is written by setSpeedType and onClick.
     */
    private float speedType = 1;
    private SpeedChoose speedChoose;
    /**
     * Butter Knife fills these views when the popup is bound, and they stay null until then.
     */
    @BindView(R.id.bltv_one)
    BLTextView bltvOne;
    @BindView(R.id.bltv_two)
    BLTextView bltvTwo;
    @BindView(R.id.bltv_three)
    BLTextView bltvThree;

    public void setSpeedType(float speedType) {
        this.speedType = speedType;
        // If any of the three views is still null, the speed is stored but no highlight changes.
        if (bltvOne != null && bltvTwo != null && bltvThree != null) {

            // These are exact float comparisons, so only 0.8f, 1f and 1.2f select a view. Any
            // other value, such as 1.5f, is stored but leaves the current highlight unchanged.
            if (speedType == 0.8f) {
                bltvOne.setSelected(true);
                bltvTwo.setSelected(false);
                bltvThree.setSelected(false);
            } else if (speedType == 1f) {
                bltvOne.setSelected(false);
                bltvTwo.setSelected(true);
                bltvThree.setSelected(false);
            } else if (speedType == 1.2f) {
                bltvOne.setSelected(false);
                bltvTwo.setSelected(false);
                bltvThree.setSelected(true);
            }
        }
    }

    public void setSpeedChoose(SpeedChoose speedChoose) {
        this.speedChoose = speedChoose;
    }

    public SpeedChoosePop(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_speed_choose);
    }

    /**
     * Each branch selects the tapped view, clears the other two, stores the matching speed and
     * then notifies the callback.
     */
    @OnClick({R.id.bltv_one, R.id.bltv_two, R.id.bltv_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bltv_one:
                bltvOne.setSelected(true);
                bltvTwo.setSelected(false);
                bltvThree.setSelected(false);
                speedType = 0.8f;
                // Dismissal sits inside the null check, so without a SpeedChoose the highlight
                // changes but the popup stays open.
                if (speedChoose != null) {
                    speedChoose.speedClick(0.8f);
                    dismiss();
                }
                break;
            case R.id.bltv_two:
                bltvOne.setSelected(false);
                bltvTwo.setSelected(true);
                bltvThree.setSelected(false);
                speedType = 1f;
                if (speedChoose != null) {
                    speedChoose.speedClick(1f);
                    dismiss();
                }

                break;
            case R.id.bltv_three:
                bltvOne.setSelected(false);
                bltvTwo.setSelected(false);
                bltvThree.setSelected(true);
                speedType = 1.2f;
                if (speedChoose != null) {
                    speedChoose.speedClick(1.2f);
                    dismiss();
                }
                break;
        }
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
    }


    /**
     * Receives the chosen speed, which is 0.8, 1 or 1.2.
     */
    public interface SpeedChoose {
        void speedClick(float speed);
    }

}
