/*
 * Adds a status view with content, loading, empty and error states to the presenter fragment. Each
 * show method switches the view returned by getMultiplesStatusView. Once the layout has been
 * inflated, its retry listener shows the loading state and asks the presenter for data again.
 */
package com.draravik.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draravik.base.contract.StatusContract;
import com.draravik.base.presenter.StatusPresenter;
import com.draravik.base.widget.MyLoadingLayout;

public abstract class StatusFragment<P extends StatusPresenter> extends BasicsMVPFragment<P>
        implements StatusContract.View {
    public abstract MyLoadingLayout getMultiplesStatusView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // isCreateView is not reset by the base classes, so after the first inflation this runs on
        // every onCreateView, not just once.
        if (isCreateView) {
            initReload();
        }
        return rootView;
    }

    protected void initReload() {
        getMultiplesStatusView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
