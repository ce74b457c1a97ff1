/*
 * Centered popup that shows an image from a URL, with a close button and a tappable content area.
 * The constructor stores url and tries to load it into ivPopBack through GlideUtils. onClick
 * records in isClose which control ended the popup, notifies onHomePopClick for a content tap and
 * dismisses in both cases. It scales in from the center and shrinks to zero as it closes.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.pop.BasePopup;
import com.draravik.base.utils.GlideUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class HomePop extends BasePopup {
    private Activity mActivity;
    private String url;
    /**
     * Stays false until a click: iv_close sets it to true and ll_pop_all sets it to false. Callers
     * read it through isClose() to tell which control ended the popup.
     */
    private boolean isClose = false;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_pop_back)
    ImageView ivPopBack;

    /**
     * The image is loaded only here; later changes to url do not reload it.
     */
    public HomePop(Activity activity, String url) {
        super(activity);
        mActivity = activity;
        this.url = url;
        initView();
    }

    /**
     * Stays null until setOnHomePopClick runs; a tap on ll_pop_all still closes the popup without
     * it.
     */
    private onHomePopClick onHomePopClick;

    public interface onHomePopClick {
        void OnHomePopClickGet();
    }

    public HomePop.onHomePopClick getOnHomePopClick() {
        return onHomePopClick;
    }

    public void setOnHomePopClick(HomePop.onHomePopClick onHomePopClick) {
        this.onHomePopClick = onHomePopClick;
    }


    public boolean isClose() {
        return isClose;
    }

    /**
     * Only replaces the stored string; initView runs only from the constructor, so the shown image
     * does not change.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Loading is skipped when ivPopBack is not yet bound at construction time, and in that case no
     * image is shown.
     */
    private void initView() {
        if (ivPopBack != null) {
            GlideUtils.loadImageNoError(mActivity, url, ivPopBack);
        }
    }

    /**
     * Only delegates to the superclass, so outside-touch handling stays as BasePopupWindow defines
     * it.
     */
    @Override
    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        return super.setOutSideDismiss(dismiss);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_home);
    }


    @OnClick({R.id.iv_close, R.id.ll_pop_all})
    public void onClick(View view) {
        // Both branches set isClose before calling dismiss, so the flag already holds the outcome
        // when the popup closes.
        switch (view.getId()) {
            case R.id.iv_close://关闭
                isClose = true;
                dismiss();
                break;
            case R.id.ll_pop_all:
                isClose = false;
                if (onHomePopClick != null) {
                    onHomePopClick.OnHomePopClickGet();
                }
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
