/*
 * Declares an empty Presenter and View pair that only binds the base MVP contract types to each
 * other.
 */
package com.draravik.JapaneseLearning.contract;

import com.draravik.base.contract.BasicsMVPContract;

/**
 * @function 契约接口
 */

public interface MvpContract {
    interface Presenter extends BasicsMVPContract.Presenter<MvpContract.View> {
    }

    interface View extends BasicsMVPContract.View {
    }
}
