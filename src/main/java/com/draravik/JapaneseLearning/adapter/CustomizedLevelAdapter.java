package com.draravik.JapaneseLearning.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.StudyPlanBean;
import com.noober.background.view.BLTextView;

import java.util.List;

/**
 * Uses the same chip pattern for StudyPlanBean.LevelBean entries: convert puts the name on the
 * bltv_content view of item_customized_age and mirrors isSelect as the view's selected state. Taps
 * go out as positions through the listener set with setStageChooseClick, and selection lives only
 * in the data items.
 */
public class CustomizedLevelAdapter extends BaseQuickAdapter<StudyPlanBean.LevelBean, BaseViewHolder> {
    private StageChooseClick stageChooseClick;

    public interface StageChooseClick {
        void onStageClick(int position);
    }

    public void setStageChooseClick(StageChooseClick stageChooseClick) {
        this.stageChooseClick = stageChooseClick;
    }

    public CustomizedLevelAdapter(List<StudyPlanBean.LevelBean> data) {
        super(R.layout.item_customized_age, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StudyPlanBean.LevelBean item) {
        BLTextView view = (BLTextView) helper.getView(R.id.bltv_content);
        view.setText(item.getName());
        view.setSelected(item.isSelect());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomizedLevelAdapter.this.stageChooseClick != null) {
                    // getAdapterPosition is taken at tap time, which can differ from the bind-time
                    // position after inserts or removals.
                    CustomizedLevelAdapter.this.stageChooseClick.onStageClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Returns how many levels have isSelect true; with none selected or no data it returns 0.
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
