/*
 * Shows a list of CityInfoModel entries as plain text cells. It uses a bare RecyclerView.Adapter
 * with one view type, inflated from item_layout_hot_city. A tapped cell passes its model to an
 * optional OnItemClickListener. The list is kept by reference from the constructor, so changes to
 * it appear only after the caller notifies the adapter.
 */
package com.draravik.JapaneseLearning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cretin.tools.cityselect.callback.OnItemClickListener;
import com.cretin.tools.cityselect.model.CityInfoModel;
import com.draravik.JapaneseLearning.R;

import java.util.List;

public class MyHotRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CityInfoModel> mDatas;
    private Context mContext;

    public MyHotRecyclerViewAdapter(Context context, List<CityInfoModel> data) {
        mDatas = data;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_hot_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CityInfoModel model = mDatas.get(position);
        NormalHolder tempNormalHolder = (NormalHolder) holder;
        tempNormalHolder.tvCity.setText(model.getCityName());
        tempNormalHolder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mDatas.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClick) {
        itemClickListener = itemClick;
    }

    /**
     * Looks up the text view once per holder, so binding only sets the text and the listener.
     */
    private class NormalHolder extends RecyclerView.ViewHolder {
        TextView tvCity;

        public NormalHolder(View view) {
            super(view);
            tvCity = (TextView) view.findViewById(R.id.tv_city);
        }

    }

}
