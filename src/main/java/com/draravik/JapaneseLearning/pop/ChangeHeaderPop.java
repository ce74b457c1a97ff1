/*
 * Bottom popup that offers header actions and reports the chosen one to a listener as an integer
 * code. onCreateContentView inflates pop_change_header, and ChangeHeaderPop_ViewBinding routes the
 * four clicks to onClick. onClick maps each click to code 0, 1 or 3, or for cancel just closes. A
 * listener must be set before a click; without one the camera, album and see-header clicks neither
 * call back nor close the popup. The popup slides in from the bottom edge and slides back out
 * toward it.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ChangeHeaderPop extends BasePopup {

    private Activity mActivity;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receiver for the chosen code; it stays null until setOnItemClickListener runs, and onClick
     * checks it on every click.
     */
    private onItemClickListener onItemClickListener;

    public ChangeHeaderPop(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_change_header);
    }


    @OnClick({R.id.tv_see_header,R.id.tv_camera, R.id.tv_local_photo, R.id.tv_cancel})
    public void onClick(View view) {
        // Codes sent: tv_camera gives 0, tv_local_photo gives 1 and tv_see_header gives 3; no view
        // here sends 2. tv_cancel closes the popup in every case and makes no callback.
        switch (view.getId()) {
            case R.id.tv_camera://拍照
                if (onItemClickListener != null) {
                    onItemClickListener.chooseHeaderBack(0);
                    dismiss();
                }
                break;
            case R.id.tv_local_photo://本地相册
                if (onItemClickListener != null) {
                    onItemClickListener.chooseHeaderBack(1);
                    dismiss();
                }
                break;
            case R.id.tv_cancel://取消
                dismiss();
                break;
            case R.id.tv_see_header:
                if (onItemClickListener != null) {
                    onItemClickListener.chooseHeaderBack(3);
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
     * Callback for the choice; position is 0, 1 or 3, as set in onClick.
     */
    public interface onItemClickListener {
        void chooseHeaderBack(int position);
    }
}
