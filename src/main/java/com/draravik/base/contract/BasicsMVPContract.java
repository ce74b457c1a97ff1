package com.draravik.base.contract;

/**
 * The view and presenter every screen's contract builds on.
 */
public interface BasicsMVPContract {
    interface View {
        void showToast(String toast);

        void showToast(int resId);
    }

    interface Presenter<V extends View> {
        void attachView(V view);

        void detachView();
    }
}
