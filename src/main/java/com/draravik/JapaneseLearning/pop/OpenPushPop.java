/*
 * A popup that asks whether to turn on push, scaling in from its center and shrinking out. The
 * generated binding sends both button clicks to onViewClicked. Declining stores true through
 * UserUtil and closes the popup. Accepting hands the choice to the registered listener and leaves
 * the popup open, so that listener decides whether to dismiss it.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;
import com.draravik.base.utils.UserUtil;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class OpenPushPop extends BasePopup {
    private onItemClickListener onItemClickListener;
    private Activity mActivity;

    public void setOnItemClickListener(OpenPushPop.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OpenPushPop(Activity context) {
        super(context);

        mActivity = context;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_open_push);
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                // The activity captured in the constructor is the context for UserUtil, and the
                // value is stored before the popup is dismissed.
                UserUtil.setIsOpenPush(mActivity, true);
				dismiss();
                break;
            case R.id.tv_yes:
                // If no listener is registered, tapping yes does nothing, and in either case this
                // branch leaves the popup showing.
                if (onItemClickListener != null) {
                    onItemClickListener.onOpenPush();
                }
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
                .withScale(new ScaleConfig()
                        .scale(1f, 0f)).toShow();
    }

    /**
     * Implemented by the caller to act when the user accepts.
     */
    public interface onItemClickListener {

        void onOpenPush();

    }
}
