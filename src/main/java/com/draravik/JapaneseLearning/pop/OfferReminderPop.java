/*
 * Centered popup with two choices reported through onItemClickListener as onThink and onOpen.
 * OfferReminderPop's layout is pop_offer_reminder, and a binding routes tv_think and tv_open to
 * onViewClicked. It scales in from the center and shrinks to zero as it closes.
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

public class OfferReminderPop extends BasePopup {
    private Activity mActivity;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stays null until setOnItemClickListener runs; onViewClicked checks it on each click.
     */
    private onItemClickListener onItemClickListener;

    public OfferReminderPop(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @OnClick({R.id.tv_think, R.id.tv_open})
    public void onViewClicked(View view) {
        // tv_think closes the popup in every case and calls onThink only when a listener is set.
        // tv_open calls onOpen and closes only when a listener exists, so with none it leaves the
        // popup showing.
        switch (view.getId()) {
            case R.id.tv_think:
                if (onItemClickListener != null) {
                    onItemClickListener.onThink();
                }
                dismiss();
                break;
            case R.id.tv_open://打开
                if (onItemClickListener != null) {
                    onItemClickListener.onOpen();
                    dismiss();
                }
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_offer_reminder);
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

    /**
     * Each method runs before dismiss, while the popup is still showing.
     */
    public interface onItemClickListener {
        void onOpen();

        void onThink();
    }
}
