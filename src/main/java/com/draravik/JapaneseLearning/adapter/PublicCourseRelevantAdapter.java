/*
 * Binds related-recommendation entries from a course detail into the same item_public_course row
 * layout used for course lists. Each row gets a GlideUtils cover with a default placeholder, the
 * course name in both title views, and a view count formatted by NumberUtils.formatBigNum.
 */
package com.draravik.JapaneseLearning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.PublicCourseDetailsBean;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.NumberUtils;

import java.util.List;

/**
 * @ClassName: PublicCourseRelevantAdapter
 * @Description: 相关推荐
 */
public class PublicCourseRelevantAdapter extends BaseQuickAdapter<PublicCourseDetailsBean.RelevantBean, BaseViewHolder> {

    public PublicCourseRelevantAdapter(List<PublicCourseDetailsBean.RelevantBean> data) {
        super(R.layout.item_public_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicCourseDetailsBean.RelevantBean item) {

        ImageView ivCover = helper.getView(R.id.iv_public_course_cover);
        GlideUtils.loadImage(getContext(),item.getCourseIcon(),R.mipmap.ic_public_course_cover_default,ivCover);
        helper.setText(R.id.tv_image_title, item.getCourseName());
        helper.setText(R.id.tv_public_title, item.getCourseName());
        // The count is concatenated with an empty string so that formatBigNum receives its text
        // form.
        helper.setText(R.id.tv_number, NumberUtils.formatBigNum(item.getCourseLook() + ""));
    }
}
