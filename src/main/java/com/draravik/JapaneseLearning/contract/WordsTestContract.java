/*
 * Model-view-presenter pair for loading test questions. The presenter's request takes a type and a
 * label, and the view gets either the question list or an error message.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 单词测试契约接口
 */
public interface WordsTestContract {

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void getWordsTestList(String questionType, String questionLabel);
    }

    interface View extends BasicsMVPContract.View {
        void getWordsTestListSuccess(List<WordsTestBean> res);

        void getWordsTestListFail(String errMsg);
    }
}
