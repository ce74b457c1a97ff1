/*
 * Pull-to-refresh list fragment that keeps loaded items in mDataList and pages through them with
 * the presenter. The refresh listener asks presenter.getItemList for page 1 with option 2, and the
 * load-more listener asks for the current page + 1 with option 3. getItemListSuccess takes the
 * result with the same option, then replaces or extends mDataList and updates the presenter's page
 * counter and the no-more-data flag. Option 1 replaces the list like option 2 but has no refresh
 * animation to finish. Listeners are set in onActivityCreated, so getRefreshLayout must return the
 * view by then.
 */
package com.draravik.base.ui.fragment;

import android.os.Bundle;

import com.draravik.base.contract.PagesContract;
import com.draravik.base.presenter.PagesPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class PagesFragment<D, P extends PagesPresenter> extends StatusFragment<P> implements PagesContract.View {
    public List<D> mDataList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefreshLayout();
    }

    public abstract SmartRefreshLayout getRefreshLayout();

    protected void initRefreshLayout() {
        getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                    presenter.getItemList(1, 2);

            }
        });
        getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                    presenter.getItemList(presenter.getPage() + 1, 3);

            }
        });
    }


    @Override
    public void getItemListSuccess(List dataList, int option) {
        switch (option) {
            case 1: {
                mDataList.clear();
                if (dataList != null && dataList.size() > 0) {
                    mDataList.addAll(dataList);
                    showViewContent();
                    presenter.setPage(1);
                    // A page shorter than the presenter's page size is taken as the last one. For
                    // example, 7 items with a page size of 10 turn load-more off, while exactly 10
                    // leave it on.
                    if (dataList.size() > 0 && dataList.size() < presenter.getPageSize()) {
                        getRefreshLayout().setNoMoreData(true);
                    } else {
                        getRefreshLayout().setNoMoreData(false);
                    }
                } else {
                    // An empty or null first page sets page 0, so the next load-more asks for page
                    // 0 + 1 = 1.
                    showViewEmpty();
                    presenter.setPage(0);
                }
                refreshAdapter();
            }
            break;
            case 2: {
                mDataList.clear();
                getRefreshLayout().finishRefresh();
                if (dataList != null && dataList.size() > 0) {
                    mDataList.addAll(dataList);
                    showViewContent();
                    presenter.setPage(1);
                    if (dataList.size() > 0 && dataList.size() < presenter.getPageSize()) {
                        getRefreshLayout().setNoMoreData(true);
                    } else {
                        getRefreshLayout().setNoMoreData(false);
                    }
                } else {
                    presenter.setPage(0);
                    showViewEmpty();

                }
                refreshAdapter();
            }
            break;
            case 3: {
                // The load-more animation is finished before the result is checked, and the page
                // counter advances only when items came back.
                getRefreshLayout().finishLoadMore();
                if (dataList != null && dataList.size() > 0) {
                    presenter.setPage(presenter.getPage() + 1);
                    mDataList.addAll(dataList);
                    if (dataList.size() > 0 && dataList.size() < presenter.getPageSize()) {
                        getRefreshLayout().setNoMoreData(true);
                    } else {
                        getRefreshLayout().setNoMoreData(false);
                    }
                } else {
                    getRefreshLayout().setNoMoreData(true);
                }
            }
            break;
        }
    }

    public abstract void refreshAdapter();
}
