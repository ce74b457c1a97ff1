/*
 * A popup that inflates the open-offer reminder layout, scales in from its center when shown and
 * shrinks away when dismissed. Its one click handler is wired through the generated binding and
 * dismisses the popup when the confirm view is tapped.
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

public class OpenOfferReminderPop extends BasePopup {
    private onItemClickListener onItemClickListener;
    private Activity mActivity;

    public void setOnItemClickListener(OpenOfferReminderPop.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OpenOfferReminderPop(Activity context) {
        super(context);

        mActivity = context;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_open_offer_reminder);
    }

    /**
     * The handler matches on the clicked view's id, so any other id routed here falls through the
     * switch with no effect.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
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

    /**
     * The scale factor runs from 1 to 0, so the popup shrinks away even though the builder ends
     * with toShow.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig()
                        .scale(1f, 0f)).toShow();
    }

    /**
     * Callback for the open action, registered by callers through setOnItemClickListener.
     */
    public interface onItemClickListener {

        void onOpen();

    }
}
