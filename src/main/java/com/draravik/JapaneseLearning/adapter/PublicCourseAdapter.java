/*
 * Binds public-course records into item_public_course rows. Each row gets a cover loaded through
 * GlideUtils with a default placeholder, the course name in both the image title and the main
 * title, and a view count formatted by NumberUtils.formatBigNum.
 */
package com.draravik.JapaneseLearning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.PublicCourseListBean;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.NumberUtils;

import java.util.List;

/**
 * @ClassName: PublicCourseAdapter
 */
public class PublicCourseAdapter extends BaseQuickAdapter<PublicCourseListBean.RecordsBean, BaseViewHolder> {

    public PublicCourseAdapter(List<PublicCourseListBean.RecordsBean> data) {
        super(R.layout.item_public_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicCourseListBean.RecordsBean item) {

        ImageView ivCover = helper.getView(R.id.iv_public_course_cover);
        GlideUtils.loadImage(getContext(),item.getCourseIcon(),R.mipmap.ic_public_course_cover_default,ivCover);
        helper.setText(R.id.tv_image_title, item.getCourseName());
        helper.setText(R.id.tv_public_title, item.getCourseName());
        // The view count is turned into text by appending an empty string, because formatBigNum
        // takes the string form rather than the raw value.
        helper.setText(R.id.tv_number, NumberUtils.formatBigNum(item.getCourseLook() + ""));
    }
}
