/*
 * Declares a StatusContract-based MVP pair for the newest picture book list: the presenter asks
 * for one page by int index, and the View takes a NewPictureBooksListBean or an error message.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.NewPictureBooksListBean;
import com.draravik.base.contract.StatusContract;

/**
 * @function 最新绘本列表Contract
 */
public interface NewPictureBooksListContract {
    interface Presenter extends StatusContract.Presenter<View> {
        void getNewPictureBooksList(int pageIndex);
    }

    interface View extends StatusContract.View {
        void getNewPictureBooksListSuccess(NewPictureBooksListBean res);
        void getNewPictureBooksListFail(String errMsg);
    }
}
