/*
 * Declares a StatusContract-based MVP pair for the course reminder list: fetch all reminders for a
 * user, or delete one.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.JapaneseLearning.bean.OfferReminderListItemBean;
import com.draravik.base.contract.StatusContract;

import java.util.List;

/**
 * @function 订课提醒list契约接口
 */
public interface OfferReminderListContract {
    interface Presenter extends StatusContract.Presenter<View> {
        void getOfferReminderList(String user_id);

        /**
         * user_id comes before the reminder id; both are Strings, so a swapped call still
         * compiles.
         */
        void deleteOfferReminder(String user_id, String id);
    }

    interface View extends StatusContract.View {

        void getOfferReminderListSuccess(List<OfferReminderListItemBean> res);

        void getOfferReminderListFail(String errMsg);

        void deleteOfferReminderSuccess();

        void deleteOfferReminderFail(String errMsg);
    }
}
