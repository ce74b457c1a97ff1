/*
 * Declares a one-request MVP pair: the presenter looks up review details by the rome string, and
 * the View takes a list of WordsStudyItemBean or an error message.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.WordsStudyItemBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

public interface FiftyWordsReviewContract {

    interface Presenter extends BasicsMVPContract.Presenter<FiftyWordsReviewContract.View> {
        void getFiftyWordsReviewDetails(String rome);
    }

    interface View extends BasicsMVPContract.View {

        void getFiftyWordsReviewDetailsSuccess(List<WordsStudyItemBean> res);

        void getFiftyWordsReviewDetailFail(String errMsg);
    }
}
