package com.draravik.base.contract;

/**
 * A screen that switches between content, loading, empty and error states.
 */
public interface StatusContract {
    interface View extends BasicsMVPContract.View {
        void showViewContent();

        void showViewLoading();

        void showViewEmpty();

        void showViewError();
    }

    interface Presenter<V extends View> extends BasicsMVPContract.Presenter<V> {
        void getData();
    }
}
