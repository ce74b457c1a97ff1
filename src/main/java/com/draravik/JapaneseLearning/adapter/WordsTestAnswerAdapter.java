/*
 * Lists the answer choices of a word test and grades a tap by comparing the tapped choice's answer
 * with its reallyAnswer. convert first resets the holder to the unanswered look, then adds a touch
 * listener that stops the parent from taking over the gesture. It also adds a click listener that
 * colours the row green or red, plays the matching animation and, when that animation ends, calls
 * onAnswerClickYes or onAnswerClickNo. The caller supplies both animations through setAnimationYes
 * and setAnimationNo, and all rows share them.
 */
package com.draravik.JapaneseLearning.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.WordsTestAnswerBean;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import java.util.List;

/**
 * <pre>
 *     desc   : 答案列表  adapter
 * </pre>
 */
public class WordsTestAnswerAdapter extends BaseQuickAdapter<WordsTestAnswerBean, BaseViewHolder> {


    public WordsTestAnswerAdapter(List<WordsTestAnswerBean> data) {
        super(R.layout.item_words_test_answer, data);
    }

    //点击回调
    private OnAnswerClickListener onAnswerClickListener;

    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    public interface OnAnswerClickListener {
        void onAnswerClickYes();

        void onAnswerClickNo();
    }

    /**
     * This animation is shared by every row, so attaching a listener to it on a tap replaces the
     * listener set by an earlier tap.
     */
    private Animation animationYes;

    public void setAnimationYes(Animation animationYes) {
        this.animationYes = animationYes;
    }

    /**
     * Shared across rows like animationYes. The wrong-answer branch starts it and attaches its end
     * listener.
     */
    private Animation animationNo;

    public void setAnimationNo(Animation animationNo) {
        this.animationNo = animationNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordsTestAnswerBean item) {

        BLLinearLayout bll_answer = helper.getView(R.id.bll_answer);
        BLTextView bltv_answer_content = helper.getView(R.id.bltv_answer_content);
        BLImageView bliv_answer_yes = helper.getView(R.id.bliv_answer_yes);
        BLImageView bliv_answer_no = helper.getView(R.id.bliv_answer_no);
        View view_anim_yes = helper.getView(R.id.view_anim_yes);
        RelativeLayout rl_answer_yes=helper.getView(R.id.rl_answer_yes);

        // answerIndex is used as the choice's label text, beside the answer content.
        helper.setText(R.id.tv_answer_lable, item.getAnswerIndex());
        helper.setText(R.id.bltv_answer_content, item.getAnswer());
        // A reused holder starts unanswered, whatever its previous item showed.
        bll_answer.setSelected(false);
        // The neutral background, hidden tick and cross, and visible animation view undo whatever
        // a previous graded tap left on this recycled holder.
        bll_answer.setBackgroundColor(getContext().getResources().getColor(R.color.color_F2F3F7));
        rl_answer_yes.setVisibility(View.GONE);
        view_anim_yes.setVisibility(View.VISIBLE);
        bliv_answer_no.setVisibility(View.GONE);
            // ACTION_DOWN blocks the parent from intercepting until ACTION_UP releases it.
            // Returning false leaves the event unconsumed, so the click listener below still
            // fires.
            bll_answer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //不允许父类的View拦截事件
                            bll_answer.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_UP:
                            //允许父类的View拦截事件
                            bll_answer.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                    //返回False可以让子元素的Button可以点击
                    return false;
                }
            });
            bll_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Grading is an exact equals on the two strings, so any difference in
                    // characters or spacing counts as wrong.
                    if (item.getAnswer().equals(item.getReallyAnswer())) {
                        bll_answer.setBackgroundColor(getContext().getResources().getColor(R.color.color_33ea9f));
                        bll_answer.setSelected(true);
                        rl_answer_yes.setVisibility(View.VISIBLE);

                        // If no yes-animation was set, the row is still coloured and the tick
                        // shown, but onAnswerClickYes is never called, because that call is made
                        // only in the animation's end callback.
                        if (null != animationYes) {
                            view_anim_yes.startAnimation(animationYes);
                            animationYes.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    // Hides the animated view after it plays. convert shows it
                                    // again when the holder is bound.
                                    view_anim_yes.setVisibility(View.GONE);

                                    // The callback runs after the tick animation finishes, so the
                                    // caller acts only once the feedback has played.
                                    if (onAnswerClickListener != null) {
                                        onAnswerClickListener.onAnswerClickYes();
                                    }

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    } else {
                        // The wrong branch leaves view_anim_yes and rl_answer_yes as reset. It
                        // only turns the row red and shows the cross image.
                        bll_answer.setSelected(true);
                        bll_answer.setBackgroundColor(getContext().getResources().getColor(R.color.color_EA3363));

                        bliv_answer_no.setVisibility(View.VISIBLE);

                        bliv_answer_no.startAnimation(animationNo);

                        // onAnswerClickNo fires when the cross animation ends, in the same way the
                        // correct branch waits for its own animation.
                        animationNo.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (onAnswerClickListener != null) {
                                    onAnswerClickListener.onAnswerClickNo();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }


                }
            });


    }
}
