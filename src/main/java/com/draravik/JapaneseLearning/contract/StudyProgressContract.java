/*
 * Declares the study plan screen's MVP pair with only submitStudyPlan; its signature and callbacks
 * match InputCodeContract and OnePressLoginContract.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.base.contract.BasicsMVPContract;

/**
 * @function 设置学习计划契约类
 */

public interface StudyProgressContract {

    interface Presenter extends BasicsMVPContract.Presenter<StudyProgressContract.View> {
        void submitStudyPlan(String userId, String studyPlan);
    }

    interface View extends BasicsMVPContract.View {
        void submitStudyPlanSuccess();
        void submitStudyPlayFail(String errMsg);
    }
}
