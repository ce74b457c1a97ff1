/*
 * Binds each new picture book record into a row with a cover, title, author and creation time. The
 * cover is loaded through GlideUtils, which is given a default picture resource. The row sets no
 * click handlers. Every text view is written on each bind, and an empty string is used when the
 * value is empty, so recycled rows keep no text from earlier items. The time is shown only as the
 * string DateUtils returns for the raw createTime.
 */
package com.draravik.JapaneseLearning.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.NewPictureBooksListBean;
import com.draravik.base.utils.DateUtils;
import com.draravik.base.utils.GlideUtils;

import java.util.List;

public class NewPictureBooksAdapter extends BaseQuickAdapter<NewPictureBooksListBean.RecordsBean, BaseViewHolder> {
    public NewPictureBooksAdapter(List<NewPictureBooksListBean.RecordsBean> data) {
        super(R.layout.item_new_picture_books, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewPictureBooksListBean.RecordsBean recordsBean) {
        ImageView imageView =  baseViewHolder.getView(R.id.iv_cover);
        GlideUtils.loadImage(getContext(), recordsBean.getBookImg(), R.mipmap.ic_picture_back_default, imageView);
        // An empty title, author or time clears what a recycled row last showed.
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
        // Only a non-empty creation time is passed to DateUtils for formatting.
        if (!TextUtils.isEmpty(recordsBean.getCreateTime())){
            baseViewHolder.setText(R.id.tv_new_books_time, DateUtils.getYMDHMTimeString(recordsBean.getCreateTime()));
        } else {
            baseViewHolder.setText(R.id.tv_new_books_time, "");
        }

    }
}
