/*
 * Declares a StatusContract-based MVP pair whose presenter fetches the whole list with no
 * arguments or paging. Its View takes a list of OriginListItemBean or an error message.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.OriginListItemBean;
import com.draravik.base.contract.StatusContract;

import java.util.List;

/**
 * @function 原数据list契约接口
 */
public interface OriginListContract {
    interface Presenter extends StatusContract.Presenter<View> {
        void getOriginList();
    }

    interface View extends StatusContract.View {

        void getOriginListSuccess(List<OriginListItemBean> res);

        void getOriginListFail(String errMsg);
    }
}
