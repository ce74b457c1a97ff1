/*
 * Base presenter holding the activity it belongs to and the view attached between attachView and
 * detachView.
 */
package com.draravik.base.presenter;

import com.draravik.base.contract.BasicsMVPContract;
import com.draravik.base.ui.activity.BasicsActivity;
import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * Holds the screen's activity (also the requests' lifecycle) and the attached view.
 */
public class BasicsMVPPresenter<V extends BasicsMVPContract.View> implements BasicsMVPContract.Presenter<V> {
    protected BasicsActivity context;
    protected V view;

    public BasicsMVPPresenter(BasicsActivity context) {
        this.context = context;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // From here on view is null, so a result arriving after the screen is destroyed must check
        // it before use.
        view = null;
    }

    /**
     * The activity is an RxAppCompatActivity, so it also serves as the lifecycle that requests can
     * be bound to.
     */
    public LifecycleProvider getLifecycleProvider() {
        return context;
    }
}
