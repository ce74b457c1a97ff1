/*
 * Finds the activity's list, refresh layout and loading view in a view tree by id, checks each
 * one's type, and stores them in the activity's fields. Unbind clears those fields and drops the
 * activity reference, and it may run only once.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.MyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeacherPictureBooksListActivity_ViewBinding implements Unbinder {
    private TeacherPictureBooksListActivity target;

    @UiThread
    public TeacherPictureBooksListActivity_ViewBinding(TeacherPictureBooksListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherPictureBooksListActivity_ViewBinding(TeacherPictureBooksListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.rlvTeacherPicture = Utils.findRequiredViewAsType(source, R.id.rlv_teacher_picture, "field 'rlvTeacherPicture'", RecyclerView.class);
        target.srlTeacherPicture = Utils.findRequiredViewAsType(source, R.id.srl_teacher_picture, "field 'srlTeacherPicture'", SmartRefreshLayout.class);
        target.mllLoading = Utils.findRequiredViewAsType(source, R.id.mll_loading, "field 'mllLoading'", MyLoadingLayout.class);
    }

    @Override
    public void unbind() {
        TeacherPictureBooksListActivity target = this.target;
        // A second unbind throws; the reference is cleared first so this binding cannot touch the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvTeacherPicture = null;
        target.srlTeacherPicture = null;
        target.mllLoading = null;
    }
}
