/*
 * Shows all picture books in a three-column grid loaded page by page from the presenter, with
 * pull-to-refresh and load-more. Tapping a book opens the author list activity for that book's
 * author. init builds the grid, wires both gestures to the presenter and starts the first load.
 * The callbacks share pageNumber with the gestures: a refresh sets it to 1, and each success
 * appends rows and advances it.
 */
package com.draravik.JapaneseLearning.ui.recommend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.AllPictureBooksAdapter;
import com.draravik.JapaneseLearning.bean.AllPictureBooksListBean;
import com.draravik.JapaneseLearning.contract.AllPictureBooksListContract;
import com.draravik.JapaneseLearning.presenter.AllPictureBooksListPresenter;
import com.draravik.JapaneseLearning.ui.recommend.activity.TeacherPictureBooksListActivity;
import com.draravik.base.ui.fragment.StatusFragment;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.widget.MyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AllPictureBooksFragment extends StatusFragment<AllPictureBooksListPresenter> implements AllPictureBooksListContract.View {

    @BindView(R.id.rlv_all_picture)
    RecyclerView rlvAllPicture;
    @BindView(R.id.mll_loading)
    MyLoadingLayout mllLoading;
    @BindView(R.id.srl_all_picture)
    SmartRefreshLayout srlAllPicture;
    private AllPictureBooksAdapter allPictureBooksAdapter;
    /**
     * Shared with the adapter; the callbacks clear and append to it in place, and the adapter is
     * then notified.
     */
    private List<AllPictureBooksListBean.RecordsBean> recordsBeanList;
    /**
     * Next page to request: reset to 1 on refresh and advanced only by a successful reply.
     */
    private int pageNumber = 1;
    private int totalPages;

    @Override
    protected void init() {
        initRecycleView();
        srlAllPicture.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageNumber as the last success left it; after page 1 succeeds this asks for
                // page 2.
                presenter.getAllPictureBooksList(pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                presenter.getAllPictureBooksList(pageNumber);
            }
        });
        presenter.getData();
    }

    private void initRecycleView() {
        // Three cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rlvAllPicture.setLayoutManager(gridLayoutManager);
        recordsBeanList = new ArrayList<>();
        allPictureBooksAdapter = new AllPictureBooksAdapter(recordsBeanList);
        rlvAllPicture.setAdapter(allPictureBooksAdapter);
        allPictureBooksAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // Only the author is passed, under the "authorName" key that the author list
                // activity reads.
                bundle.putString("authorName", allPictureBooksAdapter.getData().get(position).getBookAuthor());
                MyApplication.openActivity(context, TeacherPictureBooksListActivity.class, bundle);
            }
        });
    }

    @Override
    protected AllPictureBooksListPresenter initPresenter() {
        return new AllPictureBooksListPresenter(context);
    }

    @Override
    public void getAllPictureBooksListSuccess(AllPictureBooksListBean allPictureBooksListBeanList) {
        srlAllPicture.finishLoadMore();
        srlAllPicture.finishRefresh();
        // A first page clears old rows and shows content for a non-empty record list, or empty for
        // a null or empty one. A null response leaves the status view unchanged, and later pages
        // always show content.
        if (pageNumber == 1) {
            if (recordsBeanList != null && recordsBeanList.size() > 0) {
                recordsBeanList.clear();
            }
            if (allPictureBooksListBeanList != null) {
                if (allPictureBooksListBeanList.getRecords() != null) {
                    if (allPictureBooksListBeanList.getRecords().size() > 0) {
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

        if (allPictureBooksListBeanList != null) {
            totalPages = allPictureBooksListBeanList.getPages();
            if (allPictureBooksListBeanList.getRecords() != null) {
                recordsBeanList.addAll(allPictureBooksListBeanList.getRecords());
                allPictureBooksAdapter.notifyDataSetChanged();
            }
        }
        // Incremented even when the reply or its records were null.
        pageNumber++;
    }

    @Override
    public void getAllPictureBooksListFail(String errorMsg) {
        srlAllPicture.finishLoadMore();
        srlAllPicture.finishRefresh();
        ToastUtils.show(context, errorMsg);
        // A failure leaves pageNumber unchanged, so a retry asks for the same page; only a
        // first-page failure replaces the grid with the error state.
        if (pageNumber == 1) {
            mllLoading.showError();
        }
    }

    @Override
    public MyLoadingLayout getMultiplesStatusView() {
        return mllLoading;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_picture_books;
    }

    @Override
    protected void updateData() {
    }
}
