/*
 * Base fragment that inflates its layout once, keeps it in rootView and returns that same view on
 * later onCreateView calls. init() runs only after the first inflation and ButterKnife binding,
 * and updateData() runs on each reuse. onCreate casts the host activity to BasicsActivity.
 */
package com.draravik.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.draravik.base.contract.BasicsMVPContract;
import com.draravik.base.ui.activity.BasicsActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BasicsFragment extends RxFragment implements BasicsMVPContract.View {
    protected View rootView;
    public BasicsActivity context;
    protected boolean isCreateView;

    abstract protected int getLayoutId();

    abstract protected void init();

    abstract protected void updateData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = (BasicsActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with no parent, so nothing attaches it here; the parent check below handles
            // a reused view.
            rootView = inflater.inflate(getLayoutId(), null);
            isCreateView = true;
            ButterKnife.bind(this, rootView);
            init();
        } else {
            updateData();
        }
        // The cached view may still be attached to a previous container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
