/*
 * Binds each learning-progress record into a card with a rounded avatar, a background image and
 * two lines of text. Both images are loaded through GlideUtils, each with its own default
 * resource.
 */
package com.draravik.JapaneseLearning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.LearningProgressListsBean;
import com.draravik.base.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LearningProcessAdapter extends BaseQuickAdapter<LearningProgressListsBean.RecordsBean, BaseViewHolder> {
    public LearningProcessAdapter(List<LearningProgressListsBean.RecordsBean> data) {
        super(R.layout.item_learning_process, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LearningProgressListsBean.RecordsBean recordsBean) {

        RoundedImageView learningHeader = baseViewHolder.getView(R.id.riv_learning_header);

        // The avatar is loaded from the record's author value, while the name line below uses
        // processAuthor, so the two come from different fields.
        GlideUtils.loadImage(getContext(),recordsBean.getAuthor(),R.mipmap.ic_user_header_default,learningHeader);

        ImageView background = baseViewHolder.getView(R.id.iv_background);

        GlideUtils.loadImage(getContext(),recordsBean.getProcessImg(),R.mipmap.ic_learning_back_default,background);

        // Title and author text are set straight from the getters, without empty checks.
        baseViewHolder.setText(R.id.tv_learning_class,recordsBean.getProcessTitle());

        baseViewHolder.setText(R.id.tv_learning_name,recordsBean.getProcessAuthor());


    }
}
