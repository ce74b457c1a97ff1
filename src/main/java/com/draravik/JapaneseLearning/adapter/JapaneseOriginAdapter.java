/*
 * Binds each origin entry into a row with a title and a cover image. The image is loaded through
 * GlideUtils, which is given a default banner resource. A bottom view is shown only on the row at
 * the last data index.
 */
package com.draravik.JapaneseLearning.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.OriginListItemBean;
import com.draravik.base.utils.GlideUtils;

import java.util.List;

public class JapaneseOriginAdapter extends BaseQuickAdapter<OriginListItemBean, BaseViewHolder> {
    public JapaneseOriginAdapter(List<OriginListItemBean> data) {
        super(R.layout.item_japanese_origin, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OriginListItemBean originListItemBean) {

        // Compares the position with the data size at bind time. setGone(false) shows the view and
        // setGone(true) removes it, so with three items only position 2 shows it.
        if (baseViewHolder.getAdapterPosition() == getData().size() - 1){

            baseViewHolder.setGone(R.id.view_bootom,false);

        }else {

            baseViewHolder.setGone(R.id.view_bootom,true);

        }
       // An empty origin name clears the title a reused row may still show.
       if (!TextUtils.isEmpty(originListItemBean.getOriginName())){

           baseViewHolder.setText(R.id.tv_origin_title,originListItemBean.getOriginName());

       } else {
           baseViewHolder.setText(R.id.tv_origin_title, "");
       }

        ImageView iv =baseViewHolder.getView(R.id.iv_origin_cover);
        GlideUtils.loadImage(getContext(),originListItemBean.getOriginIcon(),R.mipmap.ic_banner_default,iv);

    }
}
