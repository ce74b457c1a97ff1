/*
 * Narrows the base presenter to status views; getData is left to subclasses and is what
 * StatusActivity's retry calls.
 */
package com.draravik.base.presenter;

import com.draravik.base.contract.StatusContract;
import com.draravik.base.ui.activity.BasicsActivity;

public abstract class StatusPresenter<V extends StatusContract.View> extends BasicsMVPPresenter<V>
        implements StatusContract.Presenter<V> {

    public StatusPresenter(BasicsActivity context) {
        super(context);
    }
}
