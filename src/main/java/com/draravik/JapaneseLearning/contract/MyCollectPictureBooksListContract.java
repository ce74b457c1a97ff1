/*
 * Declares the MVP pair for the user's collected picture book list, built on StatusContract rather
 * than BasicsMVPContract. The presenter pages the collection by userId and pageIndex. It can also
 * cancel a collection entry, and that success callback carries no data.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.MyCollectPictureBooksListBean;
import com.draravik.base.contract.StatusContract;

/**
 * @function 我的绘本列表Contract
 */
public interface MyCollectPictureBooksListContract {
    interface Presenter extends StatusContract.Presenter<View> {
        /**
         * userId is a String here; pageIndex selects the page.
         */
        void getMyCollectPictureBooksList(String userId, int pageIndex);

        void cannelPictureCollect(String pictureId, String userId);
    }

    interface View extends StatusContract.View {

        void getMyCollectPictureBooksListSuccess(MyCollectPictureBooksListBean res);

        void getMyCollectPictureBooksListFail(String errMsg);

        void cannelPictureCollectSuccess();

        void cannelPictureCollectFail(String errMsg);
    }
}
