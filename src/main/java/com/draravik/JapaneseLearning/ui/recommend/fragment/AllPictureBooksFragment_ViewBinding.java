/*
 * Finds the fragment's grid, loading view and refresh layout in a given view tree by id, checks
 * their types and stores them in its fields. Unbind clears them and may run only once.
 */
package com.draravik.JapaneseLearning.ui.recommend.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.MyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllPictureBooksFragment_ViewBinding implements Unbinder {
    private AllPictureBooksFragment target;

    @UiThread
    public AllPictureBooksFragment_ViewBinding(AllPictureBooksFragment target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or has another type, naming the field in the
        // message.
        target.rlvAllPicture = Utils.findRequiredViewAsType(source, R.id.rlv_all_picture, "field 'rlvAllPicture'", RecyclerView.class);
        target.mllLoading = Utils.findRequiredViewAsType(source, R.id.mll_loading, "field 'mllLoading'", MyLoadingLayout.class);
        target.srlAllPicture = Utils.findRequiredViewAsType(source, R.id.srl_all_picture, "field 'srlAllPicture'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AllPictureBooksFragment target = this.target;
        // Calling unbind twice throws, because the target reference is cleared before the fields
        // are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvAllPicture = null;
        target.mllLoading = null;
        target.srlAllPicture = null;
    }
}
