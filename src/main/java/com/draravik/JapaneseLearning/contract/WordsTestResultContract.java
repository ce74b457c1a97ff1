/*
 * Model-view-presenter pair for the test result screen. It has four separate requests, each
 * matched by a success and a fail callback on the view, for eight view methods in all. The retest
 * and practice requests both yield WordsTestBean lists through separate callbacks, so the view can
 * tell the two apart. A successful upload of the result carries no payload.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.FailJumpBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 单词测试结果契约接口: 重新测试、练习、上传结果和失败跳转
 */
public interface WordsTestResultContract {

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void getWordsTestList(String questionType, String questionLabel);

        void getWordsPracticeList(String questionLabel, String rowNo, String soundMarkType);

        /**
         * All four arguments are Strings, including the user id and the result, so the caller
         * converts any numbers to text first.
         */
        void sendPracticeResult(String vocabularyRow, String userId, String testResult, String type);

        void getFailJump();
    }

    interface View extends BasicsMVPContract.View {
        void getWordsTestListSuccess(List<WordsTestBean> res);

        void getWordsTestListFail(String errMsg);

        void getWordsPracticeListSuccess(List<WordsTestBean> res);

        void getWordsPracticeListFail(String errMsg);

        void sendPracticeResultSuccess();

        void sendPracticeResultFail(String errMsg);

        void getFailJumpSuccess(List<FailJumpBean> res);

        void getFailJumpFail(String errMsg);
    }
}
