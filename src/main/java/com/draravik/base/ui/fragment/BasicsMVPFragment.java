/*
 * Adds a presenter to the base fragment: the subclass builds it in initPresenter during onCreate,
 * it is attached to this view there and detached in onDestroy. A null presenter skips both steps.
 * The toast methods do nothing here.
 */
package com.draravik.base.ui.fragment;

import android.os.Bundle;

import com.draravik.base.contract.BasicsMVPContract;

public abstract class BasicsMVPFragment<T extends BasicsMVPContract.Presenter> extends BasicsFragment
        implements BasicsMVPContract.View {
    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected abstract T initPresenter();

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void showToast(int resId) {

    }
}
