/*
 * Shows one kana with its romanization and an optional drawing pad for practising how to write it.
 * Data can arrive before or after the views are bound: setDetailsData stores it and fills
 * whichever views exist, and init replays the stored data. The write button shows or hides the
 * pad, clears the drawing when hiding, and reports the new state to an optional
 * WriteWordsListener. Two further buttons undo and redo strokes.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.WordsStudyItemBean;
import com.draravik.JapaneseLearning.weight.NoSpaceTextView;
import com.draravik.JapaneseLearning.weight.paint.view.HVScrollView;
import com.draravik.JapaneseLearning.weight.paint.view.PaintView;
import com.draravik.base.ui.fragment.BasicsFragment;
import com.draravik.base.utils.ScreenUtils;
import com.noober.background.view.BLImageView;

public class FiftyWordsItemFragment extends BasicsFragment implements PaintView.StepCallback {

    @BindView(R.id.tv_word)
    NoSpaceTextView tvWord;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.iv_write)
    BLImageView ivWrite;

    @BindView(R.id.rl_paint)
    RelativeLayout rlPaint;
    @BindView(R.id.scrollView)
    HVScrollView scrollView;
    @BindView(R.id.paint_view)
    PaintView paintView;

    private WriteWordsListener writeWordsListener;
    private WordsStudyItemBean detailsData;

    public void setWriteWordsListener(WriteWordsListener writeWordsListener) {
        this.writeWordsListener = writeWordsListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fifty_words_item;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void init() {
        // The pad needs rlPaint's real height, which is known only after layout. Sizing therefore
        // waits for the first global layout and then removes the listener, so it runs only once.
        rlPaint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The width is the screen width rather than rlPaint's width; the height is
                // rlPaint's measured height.
                paintView.init(ScreenUtils.getScreenWidth(context), rlPaint.getHeight(), "");
                paintView.setBackgroundColor(Color.TRANSPARENT);
                paintView.setPaintWidth(10);
                rlPaint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        paintView.setStepCallback(this);
        // Data that arrived before the views existed is shown now.
        setDetailsData(detailsData);
    }

    /**
     * 更新字母内容
     */
    public void setDetailsData(WordsStudyItemBean data) {
        // A null argument is ignored, and any earlier data is kept.
        if (data != null) {
            detailsData = data;
            WordsStudyItemBean.SoundMarkBean soundMarkBean = data.getSoundMark();
            // The null checks let this run while views are unbound; init shows the data later.
            if (tvWord != null) {
                // "H" selects the hiragana form. Any other type, including null, shows the
                // katakana form.
                if ("H".equals(data.getVocabularyType())) {
                    //平假名
                    tvWord.setText(soundMarkBean.getSoundMarkHiragana());
                } else {
                    //片假名
                    tvWord.setText(soundMarkBean.getSoundMarkKatakana());
                }

            }
            if (tvWorkContent != null) {
                // For example, a romanization of "ka" is displayed as "[ka]".
                tvWorkContent.setText("[" + soundMarkBean.getSoundMarkRome() + "]");
            }

            // A non-null ivWrite is taken to mean all views are bound, since scrollView and
            // paintView are used without checks of their own. Each new kana closes the pad, clears
            // the drawing and tells the listener that writing stopped.
            if (ivWrite != null) {
                ivWrite.setSelected(false);
                scrollView.setVisibility(View.GONE);
                paintView.reset();
                if (writeWordsListener != null) {
                    writeWordsListener.onWriteWords(false);
                }
            }
        }

    }

    @OnClick({R.id.iv_write, R.id.iv_revocation_last_step, R.id.iv_revocation_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_write:
                // The selected state of ivWrite records whether the pad is open.
                if (ivWrite.isSelected()) {
                    ivWrite.setSelected(false);
                    scrollView.setVisibility(View.GONE);
                    // Hiding the pad also erases the strokes, so reopening it starts blank.
                    paintView.reset();
                    if (writeWordsListener != null) {
                        writeWordsListener.onWriteWords(false);
                    }
                } else {
                    ivWrite.setSelected(true);
                    scrollView.setVisibility(View.VISIBLE);
                    if (writeWordsListener != null) {
                        writeWordsListener.onWriteWords(true);
                    }
                }
                break;
            case R.id.iv_revocation_last_step:
                paintView.undo();
                break;
            case R.id.iv_revocation_next_step:
                paintView.redo();
                break;
            default:
                break;
        }
    }


    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String text) {

    }


    @Override
    public void onOperateStatusChanged() {

    }


    /**
     * Lets the host react when writing mode turns on (true) or off (false). Calls come from the
     * write button and from each setDetailsData that runs with bound views.
     */
    public interface WriteWordsListener {
        /**
         * 成为 激活写状态
         */
        void onWriteWords(boolean writing);

    }
}
