/*
 * Declares the start screen's MVP pair with one argument-free getStudyPlay request, the same one
 * the login and square contracts declare. The View gets a StudyPlanBean or an error message.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.base.contract.BasicsMVPContract;

/**
 * @function 开始界面契约类
 */

public interface StartContract {

    interface Presenter extends BasicsMVPContract.Presenter<StartContract.View> {
        void getStudyPlay();
    }

    interface View extends BasicsMVPContract.View {
        void getStudyPlaySuccess(StudyPlanBean res);
        void getStudyPlayFail(String errMsg);
    }
}
