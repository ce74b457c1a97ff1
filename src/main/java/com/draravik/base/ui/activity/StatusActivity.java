/*
 * Activity whose status methods switch the layout returned by getMultiplesStatusView; the error
 * view's retry shows loading and asks the presenter for data again.
 */
package com.draravik.base.ui.activity;

import android.view.View;

import com.draravik.base.contract.StatusContract;
import com.draravik.base.presenter.StatusPresenter;
import com.draravik.base.widget.MyLoadingLayout;

/**
 * A screen whose layout switches between content, loading, empty and error; retry reloads.
 */
public abstract class StatusActivity<P extends StatusPresenter> extends BasicsMVPActivity<P>
        implements StatusContract.View {
    /**
     * Must return a non-null layout by beforeInitView, which runs after views are bound, so a
     * bound field works here.
     */
    public abstract MyLoadingLayout getMultiplesStatusView();

    @Override
    protected void beforeInitView() {
        // super runs first so the presenter exists before the retry listener can reach it.
        super.beforeInitView();
        getMultiplesStatusView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showViewLoading();
                presenter.getData();
            }
        });
    }

    @Override
    public void showViewContent() {
        getMultiplesStatusView().showContent();
    }

    @Override
    public void showViewLoading() {
        getMultiplesStatusView().showLoading();
    }

    @Override
    public void showViewEmpty() {
        getMultiplesStatusView().showEmpty();
    }

    @Override
    public void showViewError() {
        getMultiplesStatusView().showError();
    }
}
