/*
 * Binds recommended public courses into item_public_course rows. Each row gets a cover loaded
 * through GlideUtils with a default placeholder, the course name written to both title views, and
 * the view count shortened by NumberUtils.formatBigNum.
 */
package com.draravik.JapaneseLearning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.RecommendPublicCourseBean;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.NumberUtils;

import java.util.List;

/**
 * @ClassName: RecommendPublicCourseAdapter
 */
public class RecommendPublicCourseAdapter extends BaseQuickAdapter<RecommendPublicCourseBean, BaseViewHolder> {


    public RecommendPublicCourseAdapter(List<RecommendPublicCourseBean> data) {
        super(R.layout.item_public_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendPublicCourseBean item) {

        ImageView ivCover = helper.getView(R.id.iv_public_course_cover);
        GlideUtils.loadImage(getContext(),item.getCourseIcon(),R.mipmap.ic_public_course_cover_default,ivCover);
        helper.setText(R.id.tv_image_title, item.getCourseName());
        helper.setText(R.id.tv_public_title, item.getCourseName());
        // Appending an empty string converts the view count to the string that formatBigNum
        // expects.
        helper.setText(R.id.tv_number, NumberUtils.formatBigNum(item.getCourseLook() + ""));
    }
}
