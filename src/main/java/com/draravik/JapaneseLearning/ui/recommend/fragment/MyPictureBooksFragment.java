/*
 * Shows the signed-in user's collected picture books as a paged list with pull-to-refresh,
 * load-more and per-item delete. Requests go through MyCollectPictureBooksListPresenter with the
 * current userId and pageNumber. Its success and failure callbacks rebuild or extend
 * recordsBeanList and switch mllLoading between content, empty and error. Loading starts in init
 * when the isMine argument is true, or when the page first becomes visible to a logged-in user; a
 * logged-out user is sent to login instead. EventBus delivers a refresh request and a login
 * result, and the login result re-reads the user id and reloads from page 1.
 */
package com.draravik.JapaneseLearning.ui.recommend.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.MyPictureBooksAdapter;
import com.draravik.JapaneseLearning.bean.MyCollectPictureBooksListBean;
import com.draravik.JapaneseLearning.bean.event.LoadMyPictureEventBean;
import com.draravik.JapaneseLearning.contract.MyCollectPictureBooksListContract;
import com.draravik.JapaneseLearning.presenter.MyCollectPictureBooksListPresenter;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.ui.recommend.activity.PictureBooksDetailsActivity;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.fragment.StatusFragment;
import com.draravik.base.utils.LogUtils;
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
 * 介绍：我的绘本
 */
public class MyPictureBooksFragment extends StatusFragment<MyCollectPictureBooksListPresenter> implements MyCollectPictureBooksListContract.View , MyPictureBooksAdapter.MyPictureListener {
    @BindView(R.id.rlv_new_picture)
    RecyclerView rlvNewPicture;
    @BindView(R.id.srl_new_picture)
    SmartRefreshLayout srlNewPicture;
    @BindView(R.id.mll_loading)
    MyLoadingLayout mllLoading;
    private MyPictureBooksAdapter myPictureBooksAdapter;
    private List<MyCollectPictureBooksListBean.RecordsBean> recordsBeanList;
    /**
     * Next page to request. It starts at 1, refresh and login reset it to 1, and every successful
     * response advances it by one, so once page 1 has loaded a load-more asks for page 2.
     */
    private int pageNumber = 1;
    private int totalPages;
    /**
     * Position of the item whose delete request is pending. onClickDelete stores it because
     * cannelPictureCollectSuccess receives no position; a second delete sent before the first
     * answers overwrites it.
     */
    private int deleteIndex = 0;
    /**
     * Empty until init reads it from UserUtil; every list and delete request sends it.
     */
    private String userId = "";
    //是否加载成功
    private boolean isFirstLoadSuccess = false;


    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy; between those two points
        // loadMyPictureData and updatePersonInfo receive events on the main thread.
        EventBus.getDefault().register(this);
        userId = UserUtil.getUserId(context);
        initRecycleView();
        srlNewPicture.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNumber already points one past the last page loaded, so this fetches the
                // next page.
                presenter.getMyCollectPictureBooksList(userId,pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                presenter.getMyCollectPictureBooksList(userId,pageNumber);

            }
        });
        // Arguments are read without a null check, so the fragment must be built through
        // newInstance. When isMine is false, the first load waits for setUserVisibleHint.
        if(getArguments().getBoolean("isMine")){
            presenter.setUserId(userId);
            presenter.getData();
        }
    }

    //实例化对象的方法
    public static MyPictureBooksFragment newInstance(boolean isMine) {
        MyPictureBooksFragment fragment = new MyPictureBooksFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMine", isMine);
        fragment.setArguments(bundle);
        return fragment;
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
     * 接收传递过来的数据
     *
     * @param loadMyPictureEventBean 传递过来的对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMyPictureData(LoadMyPictureEventBean loadMyPictureEventBean) {
        // The refresh layout is null until views are bound, so an event that arrives earlier is
        // dropped; otherwise autoRefresh runs onRefresh, which reloads page 1.
        if(srlNewPicture != null){
            srlNewPicture.autoRefresh();
        }
    }

    /**
     * 跳转登录
     */
    private void toLogin(){
        // Created once and kept in a field so that updatePersonInfo can close the login screen
        // this call opens.
        if(loginUtils == null){
            loginUtils = new LoginUtils();
        }
       loginUtils.goToLogin(context,new OnePressLoginPresenter(context));
    }

    /**
     * 更新登录信息
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {
        // After login, re-read the user id and reload from page 1, then close the login screen if
        // toLogin opened one.
        userId = UserUtil.getUserId(context);
        presenter.setUserId(userId);
        // Reset so that the success callback treats the reply as page 1 and clears the old
        // entries.
        pageNumber = 1;
        presenter.getData();
        if(loginUtils != null && loginUtils.getLoginHelper() != null){
            loginUtils.getLoginHelper().quitActivity();
        }
    }

    /**
     * 初始化rlv
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rlvNewPicture.setLayoutManager(linearLayoutManager);
        // Each call makes a fresh list and adapter, and setUserVisibleHint calls this again before
        // its reload, which replaces what init built.
        recordsBeanList = new ArrayList<>();
        myPictureBooksAdapter = new MyPictureBooksAdapter(recordsBeanList);
        myPictureBooksAdapter.setMyPictureListener(this);
        rlvNewPicture.setAdapter(myPictureBooksAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_picture_books;
    }

    private LoginUtils loginUtils;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("wcj", "是否显示呀  " + isVisibleToUser);
        // srlNewPicture is null before views are bound, so a visibility change that early does
        // nothing.
        if (isVisibleToUser && srlNewPicture != null) {
            //获取数据
            if(UserUtil.isLogin(context)){
                // Once any load has succeeded, becoming visible again does not reload; only
                // refresh, the EventBus events or load-more fetch again.
                if(!isFirstLoadSuccess){
                    initRecycleView();
                    userId = UserUtil.getUserId(context);
                    presenter.setUserId(userId);
                    presenter.getData();
                }
            }else {
                //没有登陆的时候
                CommenConfig.UmLoginId = "young_my_picture_login";
                // Records the login tag, shows the empty state in place of the list and opens
                // login; updatePersonInfo later handles the result.
                mllLoading.showEmpty();
                toLogin();
            }


        }
    }

    @Override
    protected MyCollectPictureBooksListPresenter initPresenter() {
        return new MyCollectPictureBooksListPresenter(context);
    }


    @Override
    public void getMyCollectPictureBooksListSuccess(MyCollectPictureBooksListBean myCollectPictureBooksListBean) {
        // Set even when the response is null, which stops setUserVisibleHint from reloading.
        isFirstLoadSuccess = true;
        srlNewPicture.finishLoadMore();
        srlNewPicture.finishRefresh();
        // On page 1 the old entries are cleared and the status follows the records: any records
        // show content, while an empty or null record list shows the empty state. A null response
        // leaves the status as it was.
        if (pageNumber == 1) {
            if (recordsBeanList != null && recordsBeanList.size() > 0) {
                recordsBeanList.clear();
            }
            if (myCollectPictureBooksListBean != null) {
                if (myCollectPictureBooksListBean.getRecords() != null) {
                    if (myCollectPictureBooksListBean.getRecords().size() > 0) {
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
        if (myCollectPictureBooksListBean != null) {
            totalPages = myCollectPictureBooksListBean.getPages();
            if (myCollectPictureBooksListBean.getRecords() != null) {
                if(recordsBeanList == null){
                    recordsBeanList = new ArrayList<>();
                }
                // Appends to the list that was given to the adapter constructor, then notifies the
                // adapter of the change.
                recordsBeanList.addAll(myCollectPictureBooksListBean.getRecords());
                myPictureBooksAdapter.notifyDataSetChanged();
            }
        }
        // Runs even for a null response: after page 1 succeeds, pageNumber is 2 for the next
        // load-more.
        pageNumber++;
    }

    @Override
    public void getMyCollectPictureBooksListFail(String errorMsg) {
        srlNewPicture.finishLoadMore();
        srlNewPicture.finishRefresh();
        ToastUtils.show(context, errorMsg);
        // Only a failed first page shows the error state. A failed later page keeps the list on
        // screen, and because pageNumber is unchanged the next load-more retries the same page.
        if (pageNumber == 1) {
            mllLoading.showError();
        }
    }

    @Override
    public void cannelPictureCollectSuccess() {
        // Bounds check against the adapter data. With 5 items and deleteIndex 3, the entry at 3 is
        // removed and 4 remain; an index of 5 or more removes nothing.
        if (myPictureBooksAdapter.getData().size() > deleteIndex) {
            myPictureBooksAdapter.getData().remove(deleteIndex);
            myPictureBooksAdapter.notifyDataSetChanged();
            // Removing the last item switches to the empty state.
            if (myPictureBooksAdapter.getData().size() == 0) {
                mllLoading.showEmpty();
            }
        }
    }

    @Override
    public void cannelPictureCollectFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public MyLoadingLayout getMultiplesStatusView() {
        return mllLoading;
    }

    @Override
    public void onClickDelete(int position) {
        deleteIndex = position;
        // Sends the book id as a string together with userId; the row is removed only when
        // cannelPictureCollectSuccess arrives.
        presenter.cannelPictureCollect(String.valueOf(myPictureBooksAdapter.getData().get(position).getBookId()), userId);
    }

    @Override
    public void toDetails(int position) {
        LogUtils.e("wcj","点击了条目  "+position);
        MobclickAgent.onEvent(context, "young_item_click");
        Bundle bundle = new Bundle();
        // Along with the id, icon, author and name, the item's getReadSchedule value is passed as
        // readIndex.
        bundle.putString("bookId", String.valueOf(myPictureBooksAdapter.getData().get(position).getBookId()));
        bundle.putInt("readIndex", myPictureBooksAdapter.getData().get(position).getReadSchedule());
        bundle.putString("icon", myPictureBooksAdapter.getData().get(position).getBookIcon());
        bundle.putString("author", myPictureBooksAdapter.getData().get(position).getBookAuthor());
        bundle.putString("name", myPictureBooksAdapter.getData().get(position).getBookName());
        MyApplication.openActivity(context, PictureBooksDetailsActivity.class, bundle);
    }

}
