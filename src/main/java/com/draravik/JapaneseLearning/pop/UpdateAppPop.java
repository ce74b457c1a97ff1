/*
 * Builds the update-prompt popup. The version text and the force flag are pushed in by setters
 * once the views are bound. Cancel just dismisses, while the confirm button hands control to a
 * listener the caller registers. Confirming does not dismiss the popup by itself, so that listener
 * decides what happens next.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class UpdateAppPop extends BasePopup {

    private Activity                   mActivity;
    @BindView(R.id.tv_version_info)
    TextView                           tvVersionInfo;
    @BindView(R.id.tv_cancel)
    TextView                           tvCancel;
    @BindView(R.id.view_center)
    View                               viewCenter;
    @BindView(R.id.tv_sure)
    TextView                           tvSure;
    /**
     * Optional; while it is unset, tapping tv_sure does nothing.
     */
    private                onItemClickListener onItemClickListener;

    public void setOnItemClickListener(UpdateAppPop.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UpdateAppPop(final Activity activity) {
        super(activity);
        mActivity = activity;
    }


    /**
     * @param versionInfo 提示信息内容
     */
    public void setVersionInfo(String versionInfo) {
        // Skipped silently while the views are not yet bound, so calling this too early drops the
        // text.
        if (tvVersionInfo != null) {
            tvVersionInfo.setText(versionInfo);
        }
    }

    public void setIsForceUpdate(boolean isForce) {
        if (tvCancel != null) {
            // Forced: tv_cancel and viewCenter are both hidden with GONE, so the cancel button
            // cannot be tapped; otherwise both are made visible again.
            if (isForce) {
                tvCancel.setVisibility(View.GONE);
                viewCenter.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                viewCenter.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The popup stays open here; closing it, if wanted, is left to clickSure.
                if (onItemClickListener != null) {
                    onItemClickListener.clickSure();
                }
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_update_app);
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

    /**
     * Callback for the confirm button, registered through setOnItemClickListener.
     */
    public interface onItemClickListener {
        void clickSure();
    }

}
