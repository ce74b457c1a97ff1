/*
 * Model-view-presenter pair for word study details. The presenter takes the two row strings of a
 * request. The view has one callback for the resulting word list and another for an error message.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.WordsStudyItemBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 单词学习详情契约接口
 */
public interface WordsStudyDetailsContract {

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void getWordsStudyDetails(String row, String soundMarkRow);
    }

    interface View extends BasicsMVPContract.View {
        void getWordsStudyDetailsSuccess(List<WordsStudyItemBean> res);

        void getWordsStudyDetailsFail(String errMsg);
    }
}
