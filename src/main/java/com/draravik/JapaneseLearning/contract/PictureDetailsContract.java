/*
 * Declares the MVP pair for the picture book details screen. It covers loading a book by pictureId
 * and userId, loading market data, cancelling a collection entry, and submitting reading progress
 * together with collection. Each request has a success and a failure callback on the View, and the
 * cancel and submit successes carry no data.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.JapaneseLearning.bean.PictureDetailsItemBean;
import com.draravik.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * @function 绘本详情Contract
 */
public interface PictureDetailsContract {
    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void getPictureDetails(String pictureId, String userId);

        void getMarketLoad();

        /**
         * Same argument order as cannelPictureCollect in MyCollectPictureBooksListContract:
         * pictureId, then userId.
         */
        void cannelPictureCollect(String pictureId, String userId);

        /**
         * The read page and page count go together as ints; this contract sets no range for either.
         */
        void submitProgressAndCollect(String pictureId, String userId, int readSchedule, int pages);
    }

    interface View extends BasicsMVPContract.View {

        void getPictureDetailsSuccess(PictureDetailsItemBean res);

        void getPictureDetailsFail(String errMsg);

        void getMarketLoadSuccess(List<MarketLoadBean> res);

        void getMarketLoadFail(String errMsg);

        void cannelPictureCollectSuccess();

        void cannelPictureCollectFail(String errMsg);

        void submitProgressAndCollectSuccess();

        void submitProgressAndCollectFail(String errMsg);
    }
}
