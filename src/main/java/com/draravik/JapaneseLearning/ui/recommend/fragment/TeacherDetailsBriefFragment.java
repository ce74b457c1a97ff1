/*
 * Shows a teacher's brief text, which newInstance passes in through the arguments and init copies
 * straight into the bound text view.
 */
package com.draravik.JapaneseLearning.ui.recommend.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.ui.fragment.BasicsFragment;

public class TeacherDetailsBriefFragment extends BasicsFragment {

    @BindView(R.id.tv_brief_content)
    TextView tvBriefContent;

    @Override
    protected void init() {
        getArgumentsData();
    }

    /**
     * Sets the text directly, so the call needs tvBriefContent bound before init runs. A missing
     * "brief" entry yields null.
     */
    private void getArgumentsData() {
        String teacherBrief = getArguments().getString("brief");
        tvBriefContent.setText(teacherBrief);
    }

    public static TeacherDetailsBriefFragment newInstance(String brief) {
        TeacherDetailsBriefFragment briefFragment = new TeacherDetailsBriefFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brief", brief);
        briefFragment.setArguments(bundle);
        return briefFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_details_brief;
    }

    /**
     * Both toast overloads do nothing, so messages sent to this screen are dropped.
     */
    @Override
    public void showToast(int msgRes) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void updateData() {

    }

}
