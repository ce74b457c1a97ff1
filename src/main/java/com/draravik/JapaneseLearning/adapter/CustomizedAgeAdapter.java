/*
 * Shows age options as selectable chips and forwards taps, by row position, to the listener set
 * with setAgeChooseClick. Binding copies each item's name and isSelect flag onto the chip; nothing
 * here changes isSelect, so a tap shows only after the data is updated and the row rebound.
 */
package com.draravik.JapaneseLearning.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.noober.background.view.BLTextView;

import java.util.List;

public class CustomizedAgeAdapter extends BaseQuickAdapter<StudyPlanBean.AgeBean, BaseViewHolder> {
    private AgeChooseClick ageChooseClick;

    public interface AgeChooseClick {
        void onAgeClick(int position);
    }

    public void setAgeChooseClick(AgeChooseClick ageChooseClick) {
        this.ageChooseClick = ageChooseClick;
    }

    public CustomizedAgeAdapter(List<StudyPlanBean.AgeBean> data) {
        super(R.layout.item_customized_age, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StudyPlanBean.AgeBean item) {
        BLTextView view = (BLTextView) helper.getView(R.id.bltv_content);
        view.setText(item.getName());
        view.setSelected(item.isSelect());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomizedAgeAdapter.this.ageChooseClick != null) {
                    // The position is read at tap time rather than at bind time, so it follows
                    // rows that moved since binding.
                    CustomizedAgeAdapter.this.ageChooseClick.onAgeClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Counts selected items; an empty list gives 0, and three items with two selected give 2.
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
