/*
 * Shows StudyPlanBean.GoalBean entries as selectable chips, reusing the item_customized_age
 * layout, and reports taps by position to the listener set with setObjectiveChooseClick. The
 * adapter only reads isSelect; changing it and rebinding is left to whoever receives the click.
 */
package com.draravik.JapaneseLearning.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.noober.background.view.BLTextView;

import java.util.List;

public class CustomizedInterestAdapter extends BaseQuickAdapter<StudyPlanBean.GoalBean, BaseViewHolder> {
    private ObjectiveChooseClick objectiveChooseClick;

    public interface ObjectiveChooseClick {
        void onObjectiveClick(int position);
    }

    public void setObjectiveChooseClick(ObjectiveChooseClick objectiveChooseClick) {
        this.objectiveChooseClick = objectiveChooseClick;
    }

    public CustomizedInterestAdapter(List<StudyPlanBean.GoalBean> data) {
        super(R.layout.item_customized_age, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StudyPlanBean.GoalBean item) {
        BLTextView view = (BLTextView) helper.getView(R.id.bltv_content);
        view.setText(item.getName());
        // The selected state is set on every bind, so a recycled chip drops the state of the row
        // it showed before.
        view.setSelected(item.isSelect());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (CustomizedInterestAdapter.this.objectiveChooseClick != null) {
                    CustomizedInterestAdapter.this.objectiveChooseClick.onObjectiveClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Walks the whole data list on each call; for example, goals marked selected, not selected,
     * selected give 2.
     */
    public int selectNum() {
        int num = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                num++;
            }
        }
        return num;
    }
}
