package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.NewPictureBooksListBean;
import com.draravik.base.contract.StatusContract;

/**
 * @function 老师参与绘本列表Contract
 */
public interface TeacherPictureBooksListContract {
    interface Presenter extends StatusContract.Presenter<View> {
        /**
         * Filtered by author name, not a teacher id; the result reuses NewPictureBooksListBean.
         */
        void getTeacherPictureBooksList(String author, int pageIndex);
    }

    interface View extends StatusContract.View {
        void getTeacherPictureBooksListSuccess(NewPictureBooksListBean data);
        void getTeacherPictureBooksListFail(String errMsg);
    }
}
