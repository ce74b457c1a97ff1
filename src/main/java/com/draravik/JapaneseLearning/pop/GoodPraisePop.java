/*
 * Centered popup with a positive choice, a negative choice and a back button, reported through
 * GoodPraiseClickListener. GoodPraisePop_ViewBinding routes the three clicks to onClick, which
 * calls the matching listener method. Whether the popup then closes depends on the branch. It
 * scales in from the center and shrinks to zero as it closes.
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

public class GoodPraisePop extends BasePopup {

    private Activity mActivity;
    /**
     * Stays null until setGoodPraiseClickListener runs; without it, the yes and no clicks do
     * nothing.
     */
    private GoodPraisePop.GoodPraiseClickListener goodPraiseClickListener;

    public void setGoodPraiseClickListener(GoodPraisePop.GoodPraiseClickListener goodPraiseClickListener) {
        this.goodPraiseClickListener = goodPraiseClickListener;
    }

    public GoodPraisePop(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_good_praise);
    }

    @OnClick({R.id.tv_good_yes, R.id.tv_good_no, R.id.iv_back})
    public void onClick(View view) {
        // Each branch closes differently: tv_good_yes calls goodPraise and closes only when a
        // listener exists. tv_good_no calls badPraise but never closes, so the popup stays open
        // after it. iv_back always closes, with no callback.
        switch (view.getId()) {
            case R.id.tv_good_yes://好评
                if (goodPraiseClickListener != null){
                    goodPraiseClickListener.goodPraise();
                    dismiss();
                }
                break;
            case R.id.tv_good_no://差评
                if (goodPraiseClickListener != null){
                    goodPraiseClickListener.badPraise();
                }
                break;
            case R.id.iv_back://关闭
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


    /**
     * goodPraise runs just before the popup closes; badPraise runs with the popup left open.
     */
    public interface GoodPraiseClickListener {
        void goodPraise();

        void badPraise();
    }

}
