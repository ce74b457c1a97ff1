/*
 * Declares the MVP pair for the fifty-sound chart section screen. The presenter has two separate
 * requests, and the View declares a success and a failure callback for each.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.FiftyIntroductionItemBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 五十音图练习各章节UI显示
 */

public interface FiftyIntroductionListContract {

    interface Presenter extends BasicsMVPContract.Presenter<FiftyIntroductionListContract.View> {

        /**
         * All arguments are Strings, so swapping userId and type still compiles.
         */
        void getFiftyIntroductionLists(String userId, String type);

        /**
         * Its matching success callback takes a list of WordsTestBean, not the introduction item
         * list.
         */
        void getWordsPracticeList(String questionLabel, String rowNo, String soundMarkType);
    }

    interface View extends BasicsMVPContract.View {
        void getFiftyIntroductionListsSuccess(List<FiftyIntroductionItemBean> res);

        void getFiftyIntroductionListsFail(String errMsg);

        void getWordsPracticeListSuccess(List<WordsTestBean> res);

        void getWordsPracticeListFail(String errMsg);
    }
}
