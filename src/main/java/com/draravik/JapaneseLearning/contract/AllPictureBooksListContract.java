package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.AllPictureBooksListBean;
import com.draravik.base.contract.StatusContract;

/**
 * @function 热门绘本列表Contract
 */
public interface AllPictureBooksListContract {
    /**
     * Built on StatusContract, so its View also takes StatusContract.View's methods.
     */
    interface Presenter extends StatusContract.Presenter<View> {
        /**
         * Takes only the page index; no user id goes with this request.
         */
        void getAllPictureBooksList(int pageIndex);
    }

    interface View extends StatusContract.View {

        void getAllPictureBooksListSuccess(AllPictureBooksListBean res);

        void getAllPictureBooksListFail(String errMsg);
    }
}
