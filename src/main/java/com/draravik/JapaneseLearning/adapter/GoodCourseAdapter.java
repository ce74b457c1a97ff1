/*
 * Binds each course record into a row with a cover image and text. The cover is loaded through
 * GlideUtils from the course icon URL, which is passed together with a default course cover
 * resource. The row also shows the course name and description. It has no click handling of its
 * own.
 */
package com.draravik.JapaneseLearning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.base.utils.GlideUtils;

import java.util.List;

public class GoodCourseAdapter extends BaseQuickAdapter<PublicCourseListBean.RecordsBean, BaseViewHolder> {
    public GoodCourseAdapter(List<PublicCourseListBean.RecordsBean> data) {
        super(R.layout.item_good_course, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PublicCourseListBean.RecordsBean recordsBean) {

        ImageView cover = baseViewHolder.getView(R.id.iv_course_cover);

        GlideUtils.loadImage(getContext(),recordsBean.getCourseIcon(),R.mipmap.ic_course_cover_default,cover);

        // Both texts are set straight from the getters on every bind, with no empty check.
        baseViewHolder.setText(R.id.tv_course_name,recordsBean.getCourseName());

        baseViewHolder.setText(R.id.tv_course_info,recordsBean.getCourseInfo());
    }
}
