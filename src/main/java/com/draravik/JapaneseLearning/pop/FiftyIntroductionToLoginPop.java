/*
 * Centered popup with a cancel choice and a confirm choice, reported to onItemClickListener as
 * onCannel and onToLogin. Its layout is pop_fifty_introduction_to_login, and
 * FiftyIntroductionToLoginPop_ViewBinding routes tv_cancel and tv_sure to onViewClicked. It scales
 * in from the center and shrinks from full size to zero as it closes.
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

public class FiftyIntroductionToLoginPop extends BasePopup {
    private Activity mActivity;


    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stays null until setOnItemClickListener runs; onViewClicked checks it on each click.
     */
    private onItemClickListener onItemClickListener;

    public FiftyIntroductionToLoginPop(Activity activity) {
        super(activity);
        mActivity = activity;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_fifty_introduction_to_login);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // The branches differ when no listener is set: tv_cancel still closes the popup, while
        // tv_sure then does nothing and the popup stays open.
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                if (onItemClickListener != null) {
                    onItemClickListener.onCannel();
                }
                dismiss();
                break;
            case R.id.tv_sure://确定
                if (onItemClickListener != null) {
                    onItemClickListener.onToLogin();
                    dismiss();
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
                .withScale(new ScaleConfig().scale(1f, 0f))
                .toShow();
    }

    /**
     * Each method is called before the popup closes, so the popup is still showing while it runs.
     */
    public interface onItemClickListener {
        void onCannel();

        void onToLogin();
    }
}
