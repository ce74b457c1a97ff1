/*
 * Shows a paged list of picture books by one author, whose name comes from the launch extras, and
 * opens a book's details or a login flow when an item is tapped. onCreate reads the author, sets
 * the title, builds the list, wires pull-to-refresh and load-more to the presenter, and then
 * starts the first load. The presenter answers through the success and fail callbacks, which share
 * pageNumber with the refresh listener. A refresh resets it to 1, and each success appends records
 * and advances it, so the next load-more asks for the following page. The activity is registered
 * with EventBus from onCreate to onDestroy so a posted UserInfo can close the login screen.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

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
import com.draravik.JapaneseLearning.contract.TeacherPictureBooksListContract;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.presenter.TeacherPictureBooksListPresenter;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.activity.StatusActivity;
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

public class TeacherPictureBooksListActivity extends StatusActivity<TeacherPictureBooksListPresenter> implements TeacherPictureBooksListContract.View {

    @BindView(R.id.rlv_teacher_picture)
    RecyclerView rlvTeacherPicture;
    @BindView(R.id.srl_teacher_picture)
    SmartRefreshLayout srlTeacherPicture;
    @BindView(R.id.mll_loading)
    MyLoadingLayout mllLoading;
    private NewPictureBooksAdapter teacherPictureBooksAdapter;
    /**
     * The same list object is handed to the adapter, so the callbacks change what is shown by
     * clearing and appending to it in place.
     */
    private List<NewPictureBooksListBean.RecordsBean> recordsBeanList;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh, and is incremented only by a
     * successful response, never by a failure.
     */
    private int pageNumber = 1;
    private int totalPages;
    /**
     * Replaced by the launch extra in getIntentData; it is used for the title and sent with every
     * list request.
     */
    private String authorName = "";
    /**
     * Created lazily on the first login attempt and kept, so updatePersonInfo can later reach its
     * login helper.
     */
    private LoginUtils loginUtils;

    /**
     * Builds a single-column list whose adapter wraps recordsBeanList, so later changes to that
     * list are what the adapter displays.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rlvTeacherPicture.setLayoutManager(linearLayoutManager);
        recordsBeanList = new ArrayList<>();
        teacherPictureBooksAdapter = new NewPictureBooksAdapter(recordsBeanList);
        rlvTeacherPicture.setAdapter(teacherPictureBooksAdapter);
        teacherPictureBooksAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The analytics event is recorded on every tap, whether or not the user is logged
                // in.
                MobclickAgent.onEvent(context, "young_item_click");
                // Only logged-in users reach the details screen; others get UmLoginId set before
                // the login flow starts.
                if (UserUtil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    // Book fields are read from the adapter data at the tapped position, which is
                    // recordsBeanList; readIndex is always 1.
                    bundle.putString("bookId", teacherPictureBooksAdapter.getData().get(position).getId());
                    bundle.putInt("readIndex", 1);
                    bundle.putString("icon", teacherPictureBooksAdapter.getData().get(position).getBookIcon());
                    bundle.putString("author", teacherPictureBooksAdapter.getData().get(position).getBookAuthor());
                    bundle.putString("name", teacherPictureBooksAdapter.getData().get(position).getBookName());
                    MyApplication.openActivity(context, PictureBooksDetailsActivity.class, bundle);
                }else {
                    CommenConfig.UmLoginId = "young_item_login";
                    TeacherPictureBooksListActivity.this.toLogin();
                }
            }
        });
    }

    private void getIntentData(){
        // getExtras() must be non-null, and if "authorName" is absent, getString returns null,
        // replacing the "" default.
        Bundle bundle = getIntent().getExtras();
        authorName = bundle.getString("authorName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else, so updatePersonInfo can receive events until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Must run before initTitle and the presenter calls, since both depend on authorName.
        getIntentData();
        initTitle(authorName,true);
        initRecycleView();
        srlTeacherPicture.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends pageNumber as the last success left it; for example, after page 1 succeeds
                // it is already 2, so load-more asks for page 2.
                presenter.getTeacherPictureBooksList(authorName, pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the success callback treats the reply as a first
                // page and clears the old rows.
                pageNumber = 1;
                presenter.getTeacherPictureBooksList(authorName, pageNumber);
            }
        });
        // The first load goes through the presenter once it has been given the author.
        presenter.setAuthor(authorName);
        presenter.getData();
    }

    /**
     * One LoginUtils is reused, but each call passes it a new OnePressLoginPresenter.
     */
    private void toLogin() {
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));
    }

    /**
     * Runs on the main thread when a UserInfo is posted; it acts only if toLogin has already
     * created loginUtils and a login helper exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {
        if (loginUtils != null && loginUtils.getLoginHelper() != null) {
            loginUtils.getLoginHelper().quitActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_picture_books;
    }

    @Override
    public void initView() {
    }

    @Override
    protected TeacherPictureBooksListPresenter initPresenter() {
        return new TeacherPictureBooksListPresenter(context);
    }

    @Override
    public MyLoadingLayout getMultiplesStatusView() {
        return mllLoading;
    }

    @Override
    public void getTeacherPictureBooksListSuccess(NewPictureBooksListBean newPictureBooksListBeanList) {
        // Both indicators are finished whichever gesture started the request, so neither stays
        // spinning.
        srlTeacherPicture.finishLoadMore();
        srlTeacherPicture.finishRefresh();
        // For a first page, old rows are dropped and the status view is chosen: content for a
        // non-empty record list, empty for a null or empty one. A null response leaves the status
        // view as it was, and later pages always show content.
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
            mllLoading.showContent();
        }

        if (newPictureBooksListBeanList != null) {
            totalPages = newPictureBooksListBeanList.getPages();
            if (newPictureBooksListBeanList.getRecords() != null) {
                recordsBeanList.addAll(newPictureBooksListBeanList.getRecords());
                // The adapter holds this same list, so it is told to redraw every page loaded so far.
                teacherPictureBooksAdapter.notifyDataSetChanged();
            }
        }
        // Advances even when the response or its records were null, so the next load-more still
        // asks for the following page.
        pageNumber++;
    }

    @Override
    public void getTeacherPictureBooksListFail(String errorMsg) {
        srlTeacherPicture.finishLoadMore();
        srlTeacherPicture.finishRefresh();
        ToastUtils.show(context, errorMsg);
        // pageNumber is left unchanged, so a retry asks for the same page; the error state
        // replaces the list only for a first page, and later failures keep the loaded rows.
        if (pageNumber == 1) {
            mllLoading.showError();
        }
    }

}
