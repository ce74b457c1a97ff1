/*
 * A pop-up listing appointment slots in a vertical RecyclerView. The constructor builds the
 * adapter and wires the clicks. The caller then fills the list with setAppointmentItemBeanList and
 * may register a listener. Picking a row forwards that row's time and type to the listener, if one
 * is set, and dismisses the pop-up. The cancel view only dismisses.
 */
package com.draravik.JapaneseLearning.pop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.AppointmentItemBean;
import com.draravik.base.pop.BasePopup;

import java.util.List;

/**
 * Lists the trial-lesson slots; a pick is handed to the listener and closes the pop-up.
 */
public class AppointmentCoursePop extends BasePopup {
    private final BaseQuickAdapter<AppointmentItemBean, BaseViewHolder> adapter;
    private onItemClickListener onItemClickListener;

    public AppointmentCoursePop(Activity activity) {
        super(activity);
        adapter = new BaseQuickAdapter<AppointmentItemBean, BaseViewHolder>(R.layout.item_appointment) {
            @Override
            protected void convert(BaseViewHolder holder, AppointmentItemBean item) {
                holder.setText(R.id.tv_appointment_time, item.getTime());
                holder.setText(R.id.tv_appointment_type, item.getType());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                // Looks the item up through the field rather than the callback's adapter
                // parameter. Both are the same adapter, since this listener is attached to it, and
                // position indexes its current data.
                AppointmentItemBean item = adapter.getData().get(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onAppointmentClick(item.getTime(), item.getType());
                }
                // Runs whether or not a listener is set, so a pick always closes the pop-up.
                dismiss();
            }
        });
        RecyclerView rvAppointment = findViewById(R.id.rv_appointment);
        rvAppointment.setLayoutManager(new LinearLayoutManager(activity));
        rvAppointment.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_appointment_course);
    }

    public void setAppointmentItemBeanList(List<AppointmentItemBean> list) {
        // setList replaces the whole data set, so calling it again shows only the new slots.
        adapter.setList(list);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the picked slot's time and type exactly as stored in the item.
     */
    public interface onItemClickListener {
        void onAppointmentClick(String appointmentTime, String type);
    }
}
