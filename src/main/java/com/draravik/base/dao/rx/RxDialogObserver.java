/*
 * Adds an optional ProgressDialog to RxBasicsObserver: it is shown when the request is subscribed
 * and dismissed when a result or an error arrives.
 */
package com.draravik.base.dao.rx;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * Shows a loading dialog while the request runs.
 */
public abstract class RxDialogObserver<T> extends RxBasicsObserver<T> {
    private ProgressDialog dialog;

    /**
     * With showDialog false no dialog is created, and the observer behaves like its base class.
     */
    public RxDialogObserver(Context context, boolean showDialog) {
        if (showDialog) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onNext(T value) {
        // Dismissed first, so the dialog is gone by the time success runs.
        dismiss();
        super.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window's activity is already gone
            }
        }
    }
}
