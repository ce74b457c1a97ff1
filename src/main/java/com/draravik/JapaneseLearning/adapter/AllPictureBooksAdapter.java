/*
 * Binds picture-book records to rows of item_all_picture_books: the base adapter calls convert for
 * each bound row, which loads the cover image and sets a caption from the record's author field.
 */
package com.draravik.JapaneseLearning.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.AllPictureBooksListBean;
import com.draravik.base.utils.GlideUtils;

import java.util.List;

public class AllPictureBooksAdapter extends BaseQuickAdapter<AllPictureBooksListBean.RecordsBean, BaseViewHolder> {
    public AllPictureBooksAdapter(List<AllPictureBooksListBean.RecordsBean> data) {
        super(R.layout.item_all_picture_books, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPictureBooksListBean.RecordsBean item) {
        // getBookIcon supplies the cover address and ic_all_picture_default is passed as the
        // fallback image to the project's Glide helper, which targets the row's cover view.
        GlideUtils.loadImage(getContext(), item.getBookIcon(), R.mipmap.ic_all_picture_default, (ImageView) helper.getView(R.id.iv_picture_cover));
        // An empty or null author clears the caption, so a recycled row drops the text it last
        // showed.
        if (!TextUtils.isEmpty(item.getBookAuthor())) {
            helper.setText(R.id.tv_picture_title, item.getBookAuthor());
        } else {
            helper.setText(R.id.tv_picture_title, "");
        }
    }
}
