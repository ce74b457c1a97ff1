/*
 * Shows FeedbackTypeBean entries as tappable chips in item_feedback_type and passes the tapped row
 * position to the listener set with setFeedbackTypeChooseClick. Each bind applies the item's
 * isSelect as the chip's selected state; the adapter keeps no selection of its own and has no
 * count of selected items.
 */
package com.draravik.JapaneseLearning.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.FeedbackTypeBean;
import com.noober.background.view.BLTextView;

import java.util.List;

public class FeedBackTypeAdapter extends BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder> {
    private FeedbackTypeChooseClick feedbackTypeChooseClick;

    public interface FeedbackTypeChooseClick {
        void onFeedbackClick(int position);
    }

    public void setFeedbackTypeChooseClick(FeedbackTypeChooseClick feedbackTypeChooseClick) {
        this.feedbackTypeChooseClick = feedbackTypeChooseClick;
    }

    public FeedBackTypeAdapter(List<FeedbackTypeBean> data) {
        super(R.layout.item_feedback_type, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FeedbackTypeBean item) {
        BLTextView view = (BLTextView) helper.getView(R.id.bltv_content);
        // Names are shown with a hash prefix, so a type named Bug reads "# Bug".
        view.setText("# " + item.getName());
        view.setSelected(item.isSelect());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FeedBackTypeAdapter.this.feedbackTypeChooseClick != null) {
                    // Nothing happens on tap until a listener is set.
                    FeedBackTypeAdapter.this.feedbackTypeChooseClick.onFeedbackClick(helper.getAdapterPosition());
                }
            }
        });
    }
}
