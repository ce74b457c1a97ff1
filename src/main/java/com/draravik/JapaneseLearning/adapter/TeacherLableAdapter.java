/*
 * Shows each teacher label string as the text of one item_teacher_lable row, with no other state
 * or click handling.
 */
package com.draravik.JapaneseLearning.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 老师标签适配器
 * </pre>
 */
public class TeacherLableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TeacherLableAdapter(List<String> data) {
        super(R.layout.item_teacher_lable, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_lable, item);

    }
}
