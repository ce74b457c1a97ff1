/*
 * Binds each FiftyIntroductionItemBean into an expandable row with a vocabulary name, a row title
 * with its first character as a label, a three-icon score, a cover image and two action icons.
 * convert sets every view from the bean on each bind, so a recycled row takes on the new item's
 * lock, open state and, for score values "0" to "3", its score. Taps go to a single
 * OnFiftyItemClickListener set from outside. The adapter only reports taps, and the bottom panel's
 * visibility is read from isOpen only while binding, so the listener must change that flag and
 * refresh the row.
 */
package com.draravik.JapaneseLearning.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.FiftyIntroductionItemBean;
import com.draravik.base.utils.GlideUtils;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

import java.util.List;

public class FiftyIntroductionAdapter extends BaseQuickAdapter<FiftyIntroductionItemBean,BaseViewHolder> {
    /**
     * Optional; every click handler checks it for null, so taps do nothing until
     * setOnFiftyItemClickListener is called.
     */
    private OnFiftyItemClickListener onFiftyItemClickListener;

    public void setOnFiftyItemClickListener(OnFiftyItemClickListener onFiftyItemClickListener) {
        this.onFiftyItemClickListener = onFiftyItemClickListener;
    }

    public FiftyIntroductionAdapter(List<FiftyIntroductionItemBean> data) {
        super(R.layout.item_fifty_introduction, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FiftyIntroductionItemBean dataListBean) {
        BLTextView blTextView = baseViewHolder.getView(R.id.bltv_introduction_lable);
        BLTextView blTextViewOrder = baseViewHolder.getView(R.id.bltv_introduction_order);
        blTextViewOrder.setText(dataListBean.getVocabularyName());

        ConstraintLayout cl_test_bootom = baseViewHolder.getView(R.id.cl_test_bootom);

        ConstraintLayout cl_top = baseViewHolder.getView(R.id.cl_top);

        String vocabularySoundMarkRow = dataListBean.getVocabularySoundMarkRow();

        baseViewHolder.setText(R.id.tv_introduction_title,dataListBean.getVocabularySoundMarkRow());

        // The label shows at most one character: a title of "abc" gives "a", and a one-character
        // title is shown as is. An empty or null title leaves the label as it was.
        if (!TextUtils.isEmpty(vocabularySoundMarkRow)){
            if (vocabularySoundMarkRow.length() > 1) {
                String substring = vocabularySoundMarkRow.substring(0, 1);
                blTextView.setText(substring);
            } else {
                blTextView.setText(vocabularySoundMarkRow);
            }

        }

        BLImageView iv_praise_one = baseViewHolder.getView(R.id.iv_praise_one);
        BLImageView iv_praise_two = baseViewHolder.getView(R.id.iv_praise_two);
        BLImageView iv_praise_three = baseViewHolder.getView(R.id.iv_praise_three);
        String testResult = dataListBean.getTestResult();

            // The score is drawn as selected praise icons: empty or "0" clears all three, and "1",
            // "2" or "3" select that many counting from the first, so "2" selects icons one and
            // two but not three.
            if (TextUtils.isEmpty(testResult)){
                iv_praise_one.setSelected(false);
                iv_praise_two.setSelected(false);
                iv_praise_three.setSelected(false);
            }else {

                if ("0".equals(testResult)) {
                    iv_praise_one.setSelected(false);
                    iv_praise_two.setSelected(false);
                    iv_praise_three.setSelected(false);
                } else if ("1".equals(testResult)) {
                    iv_praise_one.setSelected(true);
                    iv_praise_two.setSelected(false);
                    iv_praise_three.setSelected(false);
                } else if ("2".equals(testResult)) {
                    iv_praise_one.setSelected(true);
                    iv_praise_two.setSelected(true);
                    iv_praise_three.setSelected(false);
                } else if ("3".equals(testResult)) {
                    iv_praise_one.setSelected(true);
                    iv_praise_two.setSelected(true);
                    iv_praise_three.setSelected(true);
                }

            }
        ImageView cover = baseViewHolder.getView(R.id.iv_fifty_cover);
        GlideUtils.loadImage(getContext(),dataListBean.getVocabularyRowImage(),R.mipmap.ic_fifty_test_back,cover);

        BLImageView iv_word_cover = baseViewHolder.getView(R.id.iv_word_cover);
        BLImageView iv_word_practice = baseViewHolder.getView(R.id.iv_word_practice);

        // A locked item puts both action icons and both text labels into the unselected state and
        // an unlocked one selects all four, so the lock shows only through the views' selected
        // state.
        if (dataListBean.isLock()){
            iv_word_cover.setSelected(false);
            iv_word_practice.setSelected(false);
            blTextView.setSelected(false);
            blTextViewOrder.setSelected(false);
        }
        else {
            iv_word_cover.setSelected(true);
            iv_word_practice.setSelected(true);
            blTextView.setSelected(true);
            blTextViewOrder.setSelected(true);
        }

        // GONE rather than INVISIBLE, so a closed row takes no space for the test panel.
        if (dataListBean.isOpen()){
            cl_test_bootom.setVisibility(View.VISIBLE);
        }else {
            cl_test_bootom.setVisibility(View.GONE);
        }

        // Tapping the top area asks the listener to toggle this row. The position is read at click
        // time through getAbsoluteAdapterPosition, so it stays right after earlier rows are
        // inserted or removed.
        cl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFiftyItemClickListener != null){
                    onFiftyItemClickListener.setOpenOrClose(baseViewHolder.getAbsoluteAdapterPosition());
                }
            }
        });
        // Passes the bean from this bind and the live position, so the listener can act on the
        // item and later refresh the same row.
        iv_word_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFiftyItemClickListener != null){
                    onFiftyItemClickListener.toStudyWords(dataListBean,baseViewHolder.getAbsoluteAdapterPosition());
                }
            }
        });
        iv_word_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFiftyItemClickListener != null){
                    onFiftyItemClickListener.toWordsPractice(dataListBean);
                }
            }
        });
    }


    /**
     * Callbacks the host supplies: setOpenOrClose gets only a position, toStudyWords the bean and
     * the position, and toWordsPractice only the bean.
     */
    public interface OnFiftyItemClickListener{
        void setOpenOrClose(int position);

        void toStudyWords(FiftyIntroductionItemBean itemBean, int position);

        void  toWordsPractice(FiftyIntroductionItemBean itemBean);
    }

}
