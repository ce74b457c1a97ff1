package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.FeedbackTypeBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 快速反馈契约接口
 */

public interface FeedbackContract {

    interface Presenter extends BasicsMVPContract.Presenter<FeedbackContract.View> {
        void getFeedBackTypeList();

        /**
         * All four arguments are Strings, so swapping userId, type, remark or contact still compiles.
         */
        void sendFeedBack(String userId, String type, String remark, String contact);
    }

    interface View extends BasicsMVPContract.View {
        void getFeedBackTypeListSuccess(List<FeedbackTypeBean> res);

        void getFeedBackTypeListFail(String errMsg);

        /**
         * Carries no payload; the View learns only that the send succeeded.
         */
        void sendFeedBackSuccess();

        void sendFeedBackFail(String errMsg);

    }
}
