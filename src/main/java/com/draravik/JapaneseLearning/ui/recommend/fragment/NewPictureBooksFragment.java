/*
 * Shows the newest picture books as a paged list with pull-to-refresh and load-more, and loads
 * page 1 as soon as init runs. NewPictureBooksListPresenter fetches pages by pageNumber. Its
 * callbacks clear or extend recordsBeanList and switch mllLoading between content, empty and
 * error. Tapping a row opens the book details for a logged-in user and starts login otherwise; the
 * UserInfo event that follows a login only closes the login screen and does not reload.
 */
package com.draravik.JapaneseLearning.ui.recommend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.NewPictureBooksAdapter;
import com.draravik.JapaneseLearning.bean.NewPictureBooksListBean;
import com.draravik.JapaneseLearning.contract.NewPictureBooksListContract;
import com.draravik.JapaneseLearning.presenter.NewPictureBooksListPresenter;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.ui.recommend.activity.PictureBooksDetailsActivity;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.fragment.StatusFragment;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.MyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 介绍：新的绘本
 */
public class NewPictureBooksFragment extends StatusFragment<NewPictureBooksListPresenter> implements NewPictureBooksListContract.View {
    @BindView(R.id.rlv_new_picture)
    RecyclerView rlvNewPicture;
    @BindView(R.id.srl_new_picture)
    SmartRefreshLayout srlNewPicture;
    @BindView(R.id.mll_loading)
    MyLoadingLayout mllLoading;
    private NewPictureBooksAdapter newPictureBooksAdapter;
    private List<NewPictureBooksListBean.RecordsBean> recordsBeanList;
    /**
     * Next page to request. Refresh resets it to 1, and each successful response advances it by
     * one.
     */
    private int pageNumber = 1;
    private int totalPages;

    @Override
    protected void init() {
        // Registered for updatePersonInfo and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initRecycleView();
        srlNewPicture.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNumber already names the page after the last one loaded.
                presenter.getNewPictureBooksList(pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                presenter.getNewPictureBooksList(pageNumber);

            }
        });
        // No arguments or login are checked, so the first load always starts here.
        presenter.getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void updateData() {

    }


    /**
     * 初始化rlv
     */
    private void initRecycleView() {
        recordsBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rlvNewPicture.setLayoutManager(linearLayoutManager);
        newPictureBooksAdapter = new NewPictureBooksAdapter(recordsBeanList);
        rlvNewPicture.setAdapter(newPictureBooksAdapter);
        newPictureBooksAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click is counted for every tap, whether or not the user is logged in.
                MobclickAgent.onEvent(context, "young_item_click");
                // Details open only for a logged-in user. Otherwise the login tag is recorded and
                // toLogin opens the login screen.
                if (UserUtil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bookId", newPictureBooksAdapter.getData().get(position).getId());
                    // readIndex is always 1 here, whereas MyPictureBooksFragment passes each
                    // item's getReadSchedule value.
                    bundle.putInt("readIndex", 1);
                    bundle.putString("icon", newPictureBooksAdapter.getData().get(position).getBookIcon());
                    bundle.putString("author", newPictureBooksAdapter.getData().get(position).getBookAuthor());
                    bundle.putString("name", newPictureBooksAdapter.getData().get(position).getBookName());
                    MyApplication.openActivity(context, PictureBooksDetailsActivity.class, bundle);
                } else {
                    //没有登陆的时候
                    CommenConfig.UmLoginId = "young_item_login";
                    toLogin();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_picture_books;
    }

    @Override
    protected NewPictureBooksListPresenter initPresenter() {
        return new NewPictureBooksListPresenter(context);
    }


    @Override
    public void getNewPictureBooksListSuccess(NewPictureBooksListBean newPictureBooksListBeanList) {
        srlNewPicture.finishLoadMore();
        srlNewPicture.finishRefresh();
        // Page 1 clears the old entries, and content or empty follows whether records came back; a
        // null response keeps the current status.
        if (pageNumber == 1) {
            if (recordsBeanList != null && recordsBeanList.size() > 0) {
                recordsBeanList.clear();
            }
            if (newPictureBooksListBeanList != null) {
                if (newPictureBooksListBeanList.getRecords() != null) {
                    if (newPictureBooksListBeanList.getRecords().size() > 0) {
                        mllLoading.showContent();
                    } else {
                        mllLoading.showEmpty();
                    }
                } else {
                    mllLoading.showEmpty();
                }
            }

        } else {
            // Later pages always show content, even when they add no records.
            mllLoading.showContent();
        }
        if (newPictureBooksListBeanList != null) {
            totalPages = newPictureBooksListBeanList.getPages();
            if (newPictureBooksListBeanList.getRecords() != null) {
                // recordsBeanList is created in initRecycleView, which init runs before any load,
                // so it is not null here.
                recordsBeanList.addAll(newPictureBooksListBeanList.getRecords());
                newPictureBooksAdapter.notifyDataSetChanged();
            }
        }
        // Advances on every success, a null response included: once page 1 has loaded, the next
        // load-more requests page 2.
        pageNumber++;
    }

    @Override
    public void getNewPictureBooksListFail(String errorMsg) {
        srlNewPicture.finishLoadMore();
        srlNewPicture.finishRefresh();
        ToastUtils.show(context, errorMsg);
        // Only a failed first page shows the error state. Because pageNumber is not advanced, the
        // next load-more retries the page that failed.
        if (pageNumber == 1) {
            mllLoading.showError();
        }
    }

    @Override
    public MyLoadingLayout getMultiplesStatusView() {
        return mllLoading;
    }

    private LoginUtils loginUtils;

    /**
     * 跳转登录
     */
    private void toLogin() {
        // Created once and kept so that updatePersonInfo can close the login screen opened here.
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));
    }

    /**
     * 更新登录信息
     *
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {
        // Only closes the login screen that toLogin opened; the list is not reloaded because these
        // requests carry no user id.
        if (loginUtils != null && loginUtils.getLoginHelper() != null) {
            loginUtils.getLoginHelper().quitActivity();
        }
    }
}
