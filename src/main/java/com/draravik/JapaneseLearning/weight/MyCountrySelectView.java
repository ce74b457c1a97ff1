/*
 * Shows a country picker as two lists in one vertical layout: the hot countries in a three-column
 * grid on top, and every country below, ordered by the uppercase pinyin of its name. bindData
 * builds both adapters from CityModel lists, turning each entry into a CityInfoModel that carries
 * this sort key. A tap in either list rebuilds a CityModel from the name and extra and hands it to
 * the listener set with setOnCitySelectListener.
 */
package com.draravik.JapaneseLearning.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.callback.OnItemClickListener;
import com.cretin.tools.cityselect.model.CityInfoModel;
import com.cretin.tools.cityselect.model.CityModel;
import com.draravik.JapaneseLearning.adapter.MyHotRecyclerViewAdapter;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A country picker: the hot countries in a grid above all the others sorted by their pinyin.
 */
public class MyCountrySelectView extends LinearLayout {
    private final RecyclerView rvHot;
    private final RecyclerView rvAll;
    private OnCitySelectListener onCitySelectListener;

    public MyCountrySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        rvHot = new RecyclerView(context);
        rvHot.setLayoutManager(new GridLayoutManager(context, 3));
        rvAll = new RecyclerView(context);
        rvAll.setLayoutManager(new LinearLayoutManager(context));
        addView(rvHot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the full list whatever space the grid's wrapped height
        // leaves, and the list scrolls within that space.
        addView(rvAll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Both lists are iterated directly, so neither may be null, and each call replaces both
     * adapters. The hot grid keeps the order it is given.
     */
    public void bindData(List<CityModel> all, List<CityModel> hot, CityModel current) {
        List<CityInfoModel> hotInfo = new ArrayList<>();
        for (CityModel city : hot) {
            hotInfo.add(toInfo(city));
        }
        MyHotRecyclerViewAdapter hotAdapter = new MyHotRecyclerViewAdapter(getContext(), hotInfo);
        hotAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(CityInfoModel info) {
                select(new CityModel(info.getCityName(), info.getExtra()));
            }
        });
        rvHot.setAdapter(hotAdapter);
        final List<CityInfoModel> allInfo = new ArrayList<>();
        for (CityModel city : all) {
            allInfo.add(toInfo(city));
        }
        // String order of the uppercase pinyin keys, e.g. an entry keyed "FAGUO" comes before one
        // keyed "RIBEN".
        Collections.sort(allInfo, new Comparator<CityInfoModel>() {
            @Override
            public int compare(CityInfoModel a, CityInfoModel b) {
                return a.getSortName().compareTo(b.getSortName());
            }
        });
        rvAll.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // The padding is in pixels and the text size in sp, so rows look different from
                // one screen density to another.
                tv.setPadding(40, 30, 40, 30);
                tv.setTextSize(15);
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CityInfoModel info = allInfo.get(position);
                ((TextView) holder.itemView).setText(info.getCityName());
                // The listener is set again on every bind because recycled holders are reused for
                // other positions.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(new CityModel(info.getCityName(), info.getExtra()));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return allInfo.size();
            }
        });
    }

    private static CityInfoModel toInfo(CityModel city) {
        String sortName;
        try {
            // Tone marks are dropped and syllables are joined with no separator; if conversion
            // fails, the raw name is used as the key and is uppercased in the same way.
            sortName = PinyinHelper.convertToPinyinString(city.getCityName(), "", PinyinFormat.WITHOUT_TONE);
        } catch (Exception e) {
            sortName = city.getCityName();
        }
        return new CityInfoModel(city.getCityName(), sortName.toUpperCase(), city.getExtra());
    }

    private void select(CityModel city) {
        // Taps made before a listener is set are dropped.
        if (onCitySelectListener != null) {
            onCitySelectListener.onCitySelect(city);
        }
    }

    public void setOnCitySelectListener(OnCitySelectListener onCitySelectListener) {
        this.onCitySelectListener = onCitySelectListener;
    }
}
