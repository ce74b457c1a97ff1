/*
 * Binds recommended teachers into item_teacher_recommend rows: cover, name, nationality flag image
 * and a star rating of one to three stars, or none, read from the popularity string. Spacer views
 * on the left and right are toggled by the holder's adapter position, so only the first row shows
 * the left spacer and only the last row shows the right one.
 */
package com.draravik.JapaneseLearning.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.TeacherRecommendBean;
import com.draravik.base.utils.GlideUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 老师推荐
 * </pre>
 */
public class TeacherRecommendAdapter extends BaseQuickAdapter<TeacherRecommendBean, BaseViewHolder> {


    public TeacherRecommendAdapter(List<TeacherRecommendBean> data) {
        super(R.layout.item_teacher_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherRecommendBean item) {

        View view_right=helper.getView(R.id.view_right);
        View view_left=helper.getView(R.id.view_left);
        // Each branch sets visibility because holders are recycled. In a one-item list, position 0
        // is also size-1, so both spacers show.
        if (helper.getAdapterPosition()==getData().size()-1){
            view_right.setVisibility(View.VISIBLE);
        }else {
            view_right.setVisibility(View.GONE);
        }

        // Position 0 is the first row, and it alone gets the left spacer.
        if (helper.getAdapterPosition()==0){
            view_left.setVisibility(View.VISIBLE);
        }else {
            view_left.setVisibility(View.GONE);
        }

        ImageView ivCover = helper.getView(R.id.iv_teacher_cover);
        GlideUtils.loadImage(getContext(),item.getTeacherCover(),R.mipmap.ic_recommend_teacher_default,ivCover);
        helper.setText(R.id.tv_teacher_name,item.getTeacherName());
        //老师国籍
        ImageView ivCountry = helper.getView(R.id.iv_teacher_country);
        GlideUtils.loadImage(getContext(),item.getTeacherNationalityImg(),R.mipmap.ic_country_default,ivCountry);
        String teacherPopularity = item.getTeacherPopularity();
        // Popularity is compared as text. "0" hides all stars, "1" shows one and "2" shows two.
        // Any other value, such as "3", "5" or null, falls into the last branch and shows all
        // three.
        if ("0".equals(teacherPopularity)){
            helper.setGone(R.id.iv_stars_one,true);
            helper.setGone(R.id.iv_stars_two,true);
            helper.setGone(R.id.iv_stars_three,true);
        }else if ("1".equals(teacherPopularity)){
            helper.setGone(R.id.iv_stars_one,false);
            helper.setGone(R.id.iv_stars_two,true);
            helper.setGone(R.id.iv_stars_three,true);
        }else if ("2".equals(teacherPopularity)){
            helper.setGone(R.id.iv_stars_one,false);
            helper.setGone(R.id.iv_stars_two,false);
            helper.setGone(R.id.iv_stars_three,true);
        }else {
            helper.setGone(R.id.iv_stars_one,false);
            helper.setGone(R.id.iv_stars_two,false);
            helper.setGone(R.id.iv_stars_three,false);
        }
    }


}
