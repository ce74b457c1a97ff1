package com.draravik.JapaneseLearning.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.draravik.JapaneseLearning.bean.event.StartEventBean;
import com.draravik.JapaneseLearning.contract.StartContract;
import com.draravik.JapaneseLearning.presenter.StartPresenter;
import com.draravik.JapaneseLearning.ui.recommend.activity.StudyPlanActivity;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.SPUtils;
import com.draravik.base.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The splash: on the first start, while no study plan was chosen, it shows the questionnaire;
 * then the main screen.
 */
public class StartActivity extends BasicsMVPActivity<StartPresenter> implements StartContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected StartPresenter initPresenter() {
        return new StartPresenter(context);
    }

    @Override
    public void initView() {
        boolean firstStart = (boolean) SPUtils.getInstance().get(context, "IsFirstStart", true);
        if (!firstStart || !TextUtils.isEmpty(UserUtil.getLocalStudyContent(context)) || UserUtil.getIsSubmitAiStudy(context)) {
            toMain();
            return;
        }
        SPUtils.getInstance().put(context, "IsFirstStart", false);
        EventBus.getDefault().register(this);
        presenter.getStudyPlay();
    }

    @Override
    public void getStudyPlaySuccess(StudyPlanBean res) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("studyPlanBean", res);
        bundle.putString("type", "Start");
        MyApplication.openActivity(context, StudyPlanActivity.class, bundle);
    }

    @Override
    public void getStudyPlayFail(String errMsg) {
        toMain();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartEvent(StartEventBean event) {
        toMain();
    }

    private void toMain() {
        MyApplication.openActivity(context, MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
