/*
 * Binds each collected picture book into a row with a cover, title, author and a reading-progress
 * bar with percent text. Taps on the content area and on the delete item both pass the current
 * adapter position to a MyPictureListener, and nothing happens until one is set. Progress is
 * worked out on every bind from the record's read count and its total page count.
 */
package com.draravik.JapaneseLearning.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.MyCollectPictureBooksListBean;
import com.draravik.JapaneseLearning.weight.MySeekBar;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LogUtils;

import java.util.List;

public class MyPictureBooksAdapter extends BaseQuickAdapter<MyCollectPictureBooksListBean.RecordsBean, BaseViewHolder> {
    private MyPictureListener myPictureListener;

    public MyPictureBooksAdapter(List<MyCollectPictureBooksListBean.RecordsBean> data) {
        super(R.layout.item_my_picture_books, data);
    }

    public void setMyPictureListener(MyPictureListener myPictureListener) {
        this.myPictureListener = myPictureListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCollectPictureBooksListBean.RecordsBean recordsBean) {
        // The position is read when tapped, not captured at bind, so it matches the row after
        // other rows move.
        baseViewHolder.getView(R.id.view_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("dev","点击了  侧滑控件  内容控件");
                if (myPictureListener != null){
                    myPictureListener.toDetails(baseViewHolder.getAdapterPosition());
                }
            }
        });
        ImageView imageView =  baseViewHolder.getView(R.id.iv_cover);
        GlideUtils.loadImage(getContext(), recordsBean.getBookImg(), R.mipmap.ic_picture_back_default, imageView);
        // An empty title or author clears what a recycled row last showed.
        if (!TextUtils.isEmpty(recordsBean.getBookName())) {
            baseViewHolder.setText(R.id.tv_new_books_title, recordsBean.getBookName());
        } else {
            baseViewHolder.setText(R.id.tv_new_books_title, "");
        }
        if (!TextUtils.isEmpty(recordsBean.getBookAuthor())) {
            baseViewHolder.setText(R.id.tv_new_books_author, recordsBean.getBookAuthor());
        } else {
            baseViewHolder.setText(R.id.tv_new_books_author, "");
        }
        int readSchedule = recordsBean.getReadSchedule();
        int pages = recordsBean.getPages();
        MySeekBar seekBar = baseViewHolder.getView(R.id.seekBar);
        // If either value is zero the row shows 0%, which also keeps the division below from
        // running with a zero divisor.
        if (readSchedule == 0 || pages == 0){

            seekBar.setProgress(0);
            baseViewHolder.setText(R.id.tv_progress,0+"%");

        }else {

            // Integer arithmetic truncates: 7 pages read of 30 gives 700 / 30 = 23, shown as 23%.
            // Multiplying before dividing keeps the percent from collapsing to 0, and a read count
            // above the page count gives a value over 100.
            int progress = (readSchedule * 100) / pages;
            seekBar.setProgress(progress);
            baseViewHolder.setText(R.id.tv_progress,progress+"%");

        }
        TextView tv_delete = baseViewHolder.getView(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPictureListener != null){
                    myPictureListener.onClickDelete(baseViewHolder.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Both callbacks get only a position, not the record.
     */
    public interface MyPictureListener{
        
        void toDetails(int position);
        
        void onClickDelete(int position);
    }
}
