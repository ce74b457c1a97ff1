/*
 * Shows a list of origin entries. onCreate attaches an empty adapter, wires item taps and asks the
 * presenter for data. The presenter replies through getOriginListSuccess or getOriginListFail,
 * which replace the list contents and switch the loading layout between content, empty and error
 * states. A tap opens JapaneseOriginDetailsActivity with the tapped entry's id and name as string
 * extras. The presenter built by initPresenter must be ready by the last step of onCreate.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.JapaneseOriginAdapter;
import com.draravik.JapaneseLearning.bean.OriginListItemBean;
import com.draravik.JapaneseLearning.contract.OriginListContract;
import com.draravik.JapaneseLearning.presenter.OriginListPresenter;
import com.draravik.base.ui.activity.StatusActivity;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.widget.MyLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class JapaneseOriginListActivity extends StatusActivity<OriginListPresenter> implements OriginListContract.View {

    @BindView(R.id.rlv_japanese_origin)
    RecyclerView rlvJapaneseOrigin;
    @BindView(R.id.mll_loading)
    MyLoadingLayout mllLoading;

    private JapaneseOriginAdapter japaneseOriginAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_japanese_origin_list;
    }

    @Override
    public void initView() {
        initTitle("日文起源", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // rlvJapaneseOrigin is read on the next lines, so it must be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        japaneseOriginAdapter = new JapaneseOriginAdapter(new ArrayList<OriginListItemBean>());
        rlvJapaneseOrigin.setAdapter(japaneseOriginAdapter);
        japaneseOriginAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Both values go as strings. Appending "" turns a null id or name into the text
                // "null" rather than a missing extra. For example, an id of 7 becomes "7".
                bundle.putString("originId", japaneseOriginAdapter.getData().get(position).getId() + "");
                bundle.putString("originName", japaneseOriginAdapter.getData().get(position).getOriginName() + "");
                MyApplication.openActivity(context, JapaneseOriginDetailsActivity.class, bundle);
            }
        });
        presenter.getData();

    }

    @Override
    protected OriginListPresenter initPresenter() {
        return new OriginListPresenter(context);
    }

    @Override
    public void getOriginListSuccess(List<OriginListItemBean> dataBeanList) {
        // A null list and an empty list both show the empty state. Only a non-empty list replaces
        // the adapter data, so any earlier rows stay in the adapter behind the empty view.
        if (dataBeanList != null) {
            if (dataBeanList.size() > 0) {
                mllLoading.showContent();
                japaneseOriginAdapter.setNewInstance(dataBeanList);
                japaneseOriginAdapter.notifyDataSetChanged();
            }
            else mllLoading.showEmpty();
        }
        else {
            mllLoading.showEmpty();
        }
    }

    @Override
    public void getOriginListFail(String msg) {
        // The message is shown as a toast and the layout switches to its error state. The
        // adapter's data is left unchanged.
        ToastUtils.show(context, msg);
        mllLoading.showError();
    }

    @Override
    public MyLoadingLayout getMultiplesStatusView() {
        return mllLoading;
    }
}
