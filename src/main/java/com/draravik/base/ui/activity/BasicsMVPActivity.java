/*
 * Activity that creates and attaches its presenter before initView, detaches it on destroy, and
 * shows toasts for the view contract through ToastUtils.
 */
package com.draravik.base.ui.activity;

import com.draravik.base.contract.BasicsMVPContract;
import com.draravik.base.utils.ToastUtils;

public abstract class BasicsMVPActivity<P extends BasicsMVPContract.Presenter> extends BasicsActivity
        implements BasicsMVPContract.View {
    public P presenter;

    protected abstract P initPresenter();

    @Override
    protected void beforeInitView() {
        // Created here so the presenter already exists when initView runs; initPresenter may
        // return null, and the attach and detach steps then skip it.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(this, toast);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.show(this, resId);
    }
}
