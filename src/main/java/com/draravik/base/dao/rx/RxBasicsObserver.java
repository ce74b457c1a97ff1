/*
 * Base observer for requests: onNext forwards to success, and onError splits failures into server
 * errors that keep their own code and all others.
 */
package com.draravik.base.dao.rx;

import com.draravik.base.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a result to success, and any failure to error(code, message).
 */
public abstract class RxBasicsObserver<T> implements Observer<T> {
    /**
     * Code passed to error for any failure that is not an ApiException, together with a fixed
     * connection-failure message.
     */
    public static final int NETWORK_ERROR = -1;

    protected abstract void success(T value);

    /**
     * Only logs by default, so a subclass that must show the failure to the user overrides it.
     */
    protected void error(int code, String errorMsg) {
        LogUtils.e("RxBasicsObserver", code + " " + errorMsg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        success(value);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            error(((ApiException) e).getCode(), e.getMessage());
        } else {
            error(NETWORK_ERROR, "网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }
}
