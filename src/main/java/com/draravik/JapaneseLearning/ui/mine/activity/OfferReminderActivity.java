/*
 * Shows the user's discount reminders in a list backed by OfferReminderListPresenter, and lets the
 * user delete one or open its course. onCreate attaches an empty adapter and then asks the
 * presenter for the list of the stored user. The presenter answers through the success and fail
 * callbacks, which switch the loading layout between content, empty and error. A delete remembers
 * the tapped row index, sends that row's id, and on success removes the row from the local list
 * without reloading.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.OfferReminderAdapter;
import com.draravik.JapaneseLearning.bean.OfferReminderListItemBean;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.JapaneseLearning.contract.OfferReminderListContract;
import com.draravik.JapaneseLearning.presenter.OfferReminderListPresenter;
import com.draravik.JapaneseLearning.ui.course.activity.CourseDetailsActivity;
import com.draravik.base.ui.activity.StatusActivity;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.draravik.base.widget.MyLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠提醒列表页面
 */
public class OfferReminderActivity extends StatusActivity<OfferReminderListPresenter> implements OfferReminderListContract.View, OfferReminderAdapter.OfferReminderListener {

    @BindView(R.id.rlv_offer_reminder)
    RecyclerView rlvOfferReminder;
    @BindView(R.id.mll_loading)
    MyLoadingLayout mllLoading;

    /**
     * Starts with an empty list that setNewInstance replaces when data arrives; every position
     * lookup below reads this adapter's data list.
     */
    private OfferReminderAdapter offerReminderAdapter;
    private String userId = "";
    private int deleteIndex = 0;//要删除的下标

    @Override
    public void initView() {
        initTitle("优惠提醒", true);
    }

    @Override
    protected OfferReminderListPresenter initPresenter() {
        return new OfferReminderListPresenter(context);
    }

    private void initRecycleView() {
        offerReminderAdapter = new OfferReminderAdapter(new ArrayList<>());
        rlvOfferReminder.setAdapter(offerReminderAdapter);
        offerReminderAdapter.setOfferReminderListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before getData is called, because the success callback writes
        // straight into it.
        initRecycleView();
        userId = UserUtil.getUserId(context);
        presenter.setUserId(userId);
        presenter.getData();
    }

    @Override
    public void getOfferReminderListSuccess(List<OfferReminderListItemBean> listItemBeanList) {
        // A null list and an empty list both end in the empty layout; only a non-empty list shows
        // content and replaces the adapter's data.
        if (listItemBeanList != null) {
            if (listItemBeanList.size() > 0) {
                mllLoading.showContent();
                offerReminderAdapter.setNewInstance(listItemBeanList);
                offerReminderAdapter.notifyDataSetChanged();
            } else {
                mllLoading.showEmpty();
            }
        } else {
            mllLoading.showEmpty();
        }
    }

    @Override
    public void getOfferReminderListFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
        // The toast gives the message, and the error layout then takes the place of the list.
        mllLoading.showError();
    }

    @Override
    public void deleteOfferReminderSuccess() {
        // The callback carries no position, so the row comes from deleteIndex; the size check
        // skips the removal when the list no longer reaches that index, and emptying the list
        // switches to the empty layout.
        if (offerReminderAdapter.getData().size() > deleteIndex) {
            offerReminderAdapter.getData().remove(deleteIndex);
            offerReminderAdapter.notifyDataSetChanged();
            if (offerReminderAdapter.getData().size() == 0) {
                //显示空布局
                mllLoading.showEmpty();
            }
        }
    }

    @Override
    public void deleteOfferReminderFail(String errorMsg) {
        // A failed delete leaves both the list and deleteIndex as they were.
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offer_reminder;
    }

    @Override
    public MyLoadingLayout getMultiplesStatusView() {
        return mllLoading;
    }

    @Override
    public void onClickDelete(int position) {
        //记住要删除的下标，按id删除记录
        deleteIndex = position;
        presenter.deleteOfferReminder(userId, offerReminderAdapter.getData().get(position).getId());
    }

    @Override
    public void toDetails(int position) {
        Bundle bundle = new Bundle();
        OfferReminderListItemBean bean = offerReminderAdapter.getData().get(position);
        // The course details page takes a RecordsBean, so the reminder's name, image, id, title
        // and video are copied into a new one and passed as a Serializable under the key
        // "coursBean".
        PublicCourseListBean.RecordsBean recordsBean = new PublicCourseListBean.RecordsBean();
        recordsBean.setCourseName(bean.getCourseName());
        recordsBean.setCourseImg(bean.getCourseImg());
        recordsBean.setId(bean.getId());
        recordsBean.setCourseTitle(bean.getCourseTitle());
        recordsBean.setCourseVideo(bean.getCourseVideo());
        bundle.putSerializable("coursBean", recordsBean);
        MyApplication.openActivity(context, CourseDetailsActivity.class, bundle);
    }
}
