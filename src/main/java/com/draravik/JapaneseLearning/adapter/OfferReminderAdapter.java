/*
 * Binds each reminder item into a row with a course cover, name and description, a content area
 * and a delete item. Taps on either area pass the current position to an OfferReminderListener,
 * and nothing happens until one is set. The top spacer view is shown only on the first row.
 */
package com.draravik.JapaneseLearning.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.OfferReminderListItemBean;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LogUtils;

import java.util.List;

public class OfferReminderAdapter extends BaseQuickAdapter<OfferReminderListItemBean, BaseViewHolder> {
    private OfferReminderListener offerReminderListener;

    public void setOfferReminderListener(OfferReminderListener offerReminderListener) {
        this.offerReminderListener = offerReminderListener;
    }

    public OfferReminderAdapter(List<OfferReminderListItemBean> data) {
        super(R.layout.item_offer_reminder, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OfferReminderListItemBean dataListBean) {
        // setGone(false) keeps view_top visible at position 0 and setGone(true) removes it
        // elsewhere, so only the first row carries it. The check uses the position at bind time.
        if (baseViewHolder.getAdapterPosition() == 0){
            baseViewHolder.setGone(R.id.view_top,false);
        }else {
            baseViewHolder.setGone(R.id.view_top,true);
        }
        // Positions are read when tapped rather than at bind, so a delete after earlier rows were
        // removed reports this row's current index.
        baseViewHolder.getView(R.id.view_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("dev","点击了  侧滑控件  内容控件");
                if (offerReminderListener != null){
                    offerReminderListener.toDetails(baseViewHolder.getAdapterPosition());
                }
            }
        });
        TextView tv_delete = baseViewHolder.getView(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offerReminderListener != null){
                    offerReminderListener.onClickDelete(baseViewHolder.getAdapterPosition());
                }
            }
        });
        ImageView imageView = baseViewHolder.getView(R.id.iv_course_cover);
        GlideUtils.loadImage(getContext(),dataListBean.getCourseIcon(),R.mipmap.ic_course_cover_default,imageView);
        baseViewHolder.setText(R.id.tv_course_name,dataListBean.getCourseName());
        baseViewHolder.setText(R.id.tv_course_info,dataListBean.getCourseInfo());
    }

    /**
     * Both callbacks get only a position. toDetails comes from the content area and onClickDelete
     * from the delete item.
     */
    public interface OfferReminderListener{
        void toDetails(int position);

        void onClickDelete(int position);
    }
}
