/*
 * Lists the courses of one teacher, whose id comes from the arguments, as a two-column grid that
 * loads page by page through pull-to-refresh and load-more. init gives the teacher id to the
 * presenter and calls getData, and the refresh listener later asks for specific pages with that
 * same id. Results come back through getTeacherOldCourseListSuccess or
 * getTeacherOldCourseListFail, which stop the spinners, choose the content, empty or error view,
 * and keep pageNumber pointing at the next page. Tapping a course opens the details screen with
 * that course's id, name, video, cover and info as extras.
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
import com.draravik.JapaneseLearning.adapter.PublicCourseAdapter;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.contract.TeacherOldCourseListContract;
import com.draravik.JapaneseLearning.presenter.TeacherOldCourseListPresenter;
import com.draravik.JapaneseLearning.ui.recommend.activity.PublicCourseDetailsActivity;
import com.draravik.base.ui.fragment.StatusFragment;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.widget.MyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailsCourseFragment extends StatusFragment<TeacherOldCourseListPresenter> implements TeacherOldCourseListContract.View{
    @BindView(R.id.rlv_public_course)
    RecyclerView rlvPublicCourse;
    @BindView(R.id.srl_teacher_course)
    SmartRefreshLayout srlTeacherCourse;
    @BindView(R.id.mll_loading)
    MyLoadingLayout mllLoading;

    private List<PublicCourseListBean.RecordsBean> recordsBeanList;
    private PublicCourseAdapter publicCourseAdapter;
    /**
     * Teacher whose courses are requested; init overwrites it with the "teacherId" argument, and
     * it becomes null if that entry is absent.
     */
    private String teacherId = "";
    /**
     * Next page to ask for: 1 before the first success, then one past the last page received.
     */
    private int pageNumber = 1;
    /**
     * Page count taken from the most recent successful response.
     */
    private int totalPages;

    @Override
    protected void init() {
        // The id must be read before the presenter is given it below.
        getArgumentsData();
        initRecycleView();

        srlTeacherCourse.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next success clear the existing rows.
                pageNumber = 1;
                presenter.getTeacherOldCourseList(teacherId, pageNumber);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNumber already points past the last page received, so no increment is needed
                // before this call.
                presenter.getTeacherOldCourseList(teacherId, pageNumber);
            }
        });

        // The id is stored on the presenter before getData, the same value the listener passes on
        // each explicit request.
        presenter.setTeacherId(teacherId);
        presenter.getData();
    }

    private void initRecycleView() {
        recordsBeanList = new ArrayList<>();
        // Two-column grid.
        GridLayoutManager mManager = new GridLayoutManager(context,2);
        rlvPublicCourse.setLayoutManager(mManager);
        publicCourseAdapter = new PublicCourseAdapter(recordsBeanList);
        rlvPublicCourse.setAdapter(publicCourseAdapter);

        publicCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The extras describe the record at the tapped position in the adapter's data.
                Bundle bundle = new Bundle();
                bundle.putString("courseId", publicCourseAdapter.getData().get(position).getId());
                bundle.putString("title", publicCourseAdapter.getData().get(position).getCourseName());
                bundle.putString("videoUrl", publicCourseAdapter.getData().get(position).getCourseVideo());
                bundle.putString("videoCover", publicCourseAdapter.getData().get(position).getCourseImg());
                bundle.putString("videoInfo", publicCourseAdapter.getData().get(position).getCourseInfo());
                MyApplication.openActivity(context, PublicCourseDetailsActivity.class, bundle);
            }
        });
    }

    private void getArgumentsData() {
        teacherId = getArguments().getString("teacherId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_details_course;
    }

    @Override
    protected TeacherOldCourseListPresenter initPresenter() {
        return new TeacherOldCourseListPresenter(context);
    }

    @Override
    protected void updateData() {

    }

    /**
     * Keeping the id in the arguments lets it survive Android recreating the fragment.
     */
    public static TeacherDetailsCourseFragment newInstance(String teacherId) {
        TeacherDetailsCourseFragment teacherDetailsCourseFragment = new TeacherDetailsCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teacherId", teacherId);
        teacherDetailsCourseFragment.setArguments(bundle);
        return teacherDetailsCourseFragment;
    }

    /**
     * Example: page 1 with 6 records clears any old rows, shows content, appends the 6 and sets
     * pageNumber to 2. An empty page 1 shows the empty view, and pageNumber still becomes 2.
     */
    @Override
    public void getTeacherOldCourseListSuccess(PublicCourseListBean publicCourseListBean) {
        // Both spinners are stopped here, whether a refresh or a load-more triggered the request.
        srlTeacherCourse.finishLoadMore();
        srlTeacherCourse.finishRefresh();
        if (pageNumber == 1) {
            if (recordsBeanList != null && recordsBeanList.size() > 0) {
                recordsBeanList.clear();
            }
            // A null bean on page 1 leaves the loading layout in its previous state.
            if (publicCourseListBean != null) {
                if (publicCourseListBean.getRecords() != null) {
                    if (publicCourseListBean.getRecords().size() > 0) {
                        mllLoading.showContent();
                    } else {
                        mllLoading.showEmpty();
                    }
                } else {
                    mllLoading.showEmpty();
                }

            }
        } else {
            // After the first page, content stays visible whatever this page holds.
            mllLoading.showContent();
        }

        if (publicCourseListBean != null) {
            totalPages = publicCourseListBean.getPages();
            if (publicCourseListBean.getRecords() != null) {
                recordsBeanList.addAll(publicCourseListBean.getRecords());
                // The adapter holds this same list, so it is told to redraw every page loaded so far.
                publicCourseAdapter.notifyDataSetChanged();
            }
        }
        // Incremented on every success, null bean or not.
        pageNumber++;
    }

    @Override
    public void getTeacherOldCourseListFail(String error) {
        // The message is always toasted. The error view appears only when nothing has loaded yet,
        // and pageNumber stays put, so a later load-more retries the failed page.
        ToastUtils.show(context, error);
        srlTeacherCourse.finishLoadMore();
        srlTeacherCourse.finishRefresh();
        if (pageNumber == 1) {
            mllLoading.showError();
        }
    }

    @Override
    public MyLoadingLayout getMultiplesStatusView() {
        return mllLoading;
    }
}
