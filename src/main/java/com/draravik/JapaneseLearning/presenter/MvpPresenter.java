/*
 * Holds a presenter for MvpContract's view and, when built with an activity, creates an Api client
 * through RetrofitFactory.getInstance; it declares no request methods of its own.
 */
package com.draravik.JapaneseLearning.presenter;

import com.draravik.JapaneseLearning.api.Api;
import com.draravik.JapaneseLearning.contract.MvpContract;
import com.draravik.base.dao.factory.RetrofitFactory;
import com.draravik.base.presenter.BasicsMVPPresenter;
import com.draravik.base.ui.activity.BasicsActivity;

/**
 * Description 创建表现对象
 */

public class MvpPresenter extends BasicsMVPPresenter<MvpContract.View> implements MvpContract.Presenter {

    private Api apiService;  //网络请求接口实体


    public MvpPresenter(BasicsActivity context) {
        super(context);
        //创建网络请求接口实体
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

}
