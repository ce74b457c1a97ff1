/*
 * Shows a course banner carousel above a paged course list inside a pull-to-refresh layout, with
 * all data fetched through GoodCourseListPresenter. init requests page 1 of the courses and the
 * "course" banner set, and the presenter answers through the four contract callbacks further down.
 * pageNumber is the shared paging state: refresh resets it to 1, each successful list response
 * advances it by one, and load-more asks for whatever page it then holds. recordsBeanList is the
 * single list behind the adapter; a page-1 response clears it so a refresh replaces rows instead
 * of appending them. Tapping a row, or calling toCourse, opens CourseDetailsActivity with the
 * record under the key "coursBean".
 */
package com.draravik.JapaneseLearning.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.GoodCourseAdapter;
import com.draravik.JapaneseLearning.bean.BannerBean;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.contract.GoodCourseListContract;
import com.draravik.JapaneseLearning.presenter.GoodCourseListPresenter;
import com.draravik.JapaneseLearning.ui.course.activity.CourseDetailsActivity;
import com.draravik.JapaneseLearning.ui.main.activity.WebActivity;
import com.draravik.base.ui.fragment.BasicsMVPFragment;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程Fragment
 */
public class CourseFragment extends BasicsMVPFragment<GoodCourseListPresenter> implements GoodCourseListContract.View {


    /**
     * Carousel that stays empty until getBannerDataSuccess passes a non-empty list to initBanner.
     */
    @BindView(R.id.xbanner_pointId)
    XBanner xbannerPointId;
    @BindView(R.id.rlv_course)
    RecyclerView rlvCourse;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.srl_good_course)
    SmartRefreshLayout srlGoodCourse;

    /**
     * Backing list handed to goodCourseAdapter; it is created in initRecycleView, so init must run
     * before any list callback calls addAll on it.
     */
    private List<PublicCourseListBean.RecordsBean> recordsBeanList;
    private GoodCourseAdapter goodCourseAdapter;

    /**
     * 课程列表的当前页数
     */
    private int pageNumber = 1;
    /**
     * 课程列表的总页数
     */
    private int totalPages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }


    @Override
    protected void updateData() {

    }

    @Override
    protected void init() {
        xbannerPointId.setFocusableInTouchMode(true);
        xbannerPointId.requestFocus();

        // On notch screens the top bar height becomes the 64dp dimension in pixels plus the status
        // bar height, e.g. 192px at density 3 plus an 80px status bar gives 272px.
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_64dp) + statusBarHeight;

        }
        // The adapter and its list must exist before the first request below, because the success
        // callback fills them.
        initRecycleView();
        srlGoodCourse.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the page number the previous successful response already advanced, so after
                // page 1 loads this asks for page 2.
                presenter.getPublicCourseList("D", pageNumber, "desc");

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success clear the old rows before adding new ones;
                // the banners are reloaded alongside.
                pageNumber = 1;
                presenter.getPublicCourseList("D", pageNumber, "desc");
                presenter.getBannerData("course");


            }
        });

        // First load uses the same arguments as a refresh.
        presenter.getPublicCourseList("D", pageNumber, "desc");
        presenter.getBannerData("course");
    }

    /**
     * Hands the models to the carousel with the item_banner layout, then binds each page's image
     * with a default placeholder and sets a tap handler that opens the banner's link.
     */
    private void initBanner(List<BannerBean> bannerBeanList) {

        xbannerPointId.setBannerData(R.layout.item_banner, bannerBeanList);
        xbannerPointId.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView riv_banner = view.findViewById(R.id.riv_banner);

                BannerBean bean = (BannerBean) model;
                GlideUtils.loadImage(context, bean.getImgUrl(), R.mipmap.ic_banner_default, riv_banner);

            }
        });
        xbannerPointId.setOnItemClickListener(new XBanner.OnItemClickListener() {

            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The tap position indexes the same list given to setBannerData; a banner whose
                // link is null or empty does nothing when tapped.
                if (!TextUtils.isEmpty(bannerBeanList.get(position).getImgLink())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("url", bannerBeanList.get(position).getImgLink());
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Opens details for the first loaded course whose name contains courseName as a case-sensitive
     * substring, e.g. "N5" matches "JLPT N5 Grammar"; only rows already loaded are searched, and
     * nothing happens before the views exist or when no row matches.
     */
    public void toCourse(String courseName) {
        if (rlvCourse != null && goodCourseAdapter != null) {
            for (int i = 0; i < goodCourseAdapter.getData().size(); i++) {
                if (goodCourseAdapter.getData().get(i).getCourseName().contains(courseName)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coursBean", goodCourseAdapter.getData().get(i));
                    MyApplication.openActivity(context, CourseDetailsActivity.class, bundle);

                    // Returning at the first match means at most one details screen is opened.
                    return;
                }
            }

        }
    }

    /**
     * The adapter receives recordsBeanList itself, so later edits to that list are what the
     * adapter shows.
     */
    private void initRecycleView() {
        recordsBeanList = new ArrayList<>();
        goodCourseAdapter = new GoodCourseAdapter(recordsBeanList);
        rlvCourse.setAdapter(goodCourseAdapter);

        goodCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("coursBean", goodCourseAdapter.getData().get(position));
                MyApplication.openActivity(context, CourseDetailsActivity.class, bundle);

            }
        });
    }


    @Override
    protected GoodCourseListPresenter initPresenter() {
        return new GoodCourseListPresenter(context);
    }


    @Override
    public void getPublicCourseListSuccess(PublicCourseListBean publicCourseListBean) {
        // Both indicators are stopped whichever gesture started the request, so neither keeps
        // spinning.
        srlGoodCourse.finishLoadMore();
        srlGoodCourse.finishRefresh();
        // Only a page-1 response replaces the existing rows; later pages append to them.
        if (pageNumber == 1 && recordsBeanList != null && recordsBeanList.size() > 0) {
            recordsBeanList.clear();
        }

        if (publicCourseListBean != null) {
            totalPages = publicCourseListBean.getPages();
            if (publicCourseListBean.getRecords() != null) {
                recordsBeanList.addAll(publicCourseListBean.getRecords());
                // Re-handing the same list and notifying redraws every row, including the ones
                // appended from the new page.
                goodCourseAdapter.setNewInstance(recordsBeanList);
                goodCourseAdapter.notifyDataSetChanged();
            }
        }
        // Advances even when the response or its records are null.
        pageNumber = pageNumber + 1;

    }


    /**
     * pageNumber is not advanced on failure, so the next load-more asks for the same page again.
     */
    @Override
    public void getPbulicCourseListFail(String errMsg) {
        ToastUtils.show(context, errMsg);
        srlGoodCourse.finishLoadMore();
        srlGoodCourse.finishRefresh();
    }

    @Override
    public void getBannerDataSuccess(List<BannerBean> bannerBeanList) {
        // A null or empty banner list leaves the current carousel as it is.
        if (bannerBeanList != null && bannerBeanList.size() > 0) {
            initBanner(bannerBeanList);
        }


    }

    @Override
    public void getBannerDataFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }
}
