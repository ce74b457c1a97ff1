/*
 * Renders each voiceless kana entry as a cell with hiragana, katakana and romanization. An entry
 * with empty hiragana becomes an invisible cell that still holds its grid slot. The item's select
 * and animIsEnd flags decide whether the selection mark and the playing GIF appear. Tapping a
 * filled cell passes its adapter position to the registered VoiceLessClickListener.
 */
package com.draravik.JapaneseLearning.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cunoraz.gifview.library.GifView;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.FiftyToneBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 语音清音 adapter
 * </pre>
 */
public class VoiceLessAdapter extends BaseQuickAdapter<FiftyToneBean.SurdBean, BaseViewHolder> {

    private VoiceLessClickListener voiceLessClickListener;

    public void setVoiceLessClickListener(VoiceLessClickListener voiceLessClickListener) {
        this.voiceLessClickListener = voiceLessClickListener;
    }

    public interface VoiceLessClickListener {
        void onPlayVoice(int pos);
    }

    public VoiceLessAdapter(List<FiftyToneBean.SurdBean> data) {
        super(R.layout.item_voice_less, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FiftyToneBean.SurdBean item) {

        RelativeLayout rl_voice_less = helper.getView(R.id.rl_voice_less);

        GifView iv_play_sound = helper.getView(R.id.iv_play_sound);

        // INVISIBLE rather than GONE keeps the empty cell's space, so the cells around it stay in
        // their grid positions.
        if (TextUtils.isEmpty(item.getHiragana())) {
            rl_voice_less.setVisibility(View.INVISIBLE);
        } else {
            rl_voice_less.setVisibility(View.VISIBLE);

            ImageView iv_select = helper.getView(R.id.iv_select);

            helper.setText(R.id.tv_hiragana, item.getHiragana());
            helper.setText(R.id.tv_katakana, item.getKatakana());
            helper.setText(R.id.tv_roman, item.getRoman());

            // The GIF shows only while the item is selected and its animation has not ended.
            // select=true with animIsEnd=false shows it, and animIsEnd=true hides it. An
            // unselected item hides both the GIF and the mark.
            if (item.isSelect()) {
                iv_select.setVisibility(View.VISIBLE);
                iv_play_sound.setVisibility(View.VISIBLE);

                if (item.isAnimIsEnd()) {
                    iv_play_sound.setVisibility(View.GONE);
                } else {
                    iv_play_sound.setVisibility(View.VISIBLE);
                }

            } else {
                iv_select.setVisibility(View.GONE);
                iv_play_sound.setVisibility(View.GONE);
            }

            // The position is read when the click happens, not at bind time, so it follows later
            // moves. The listener field is also read then, so a listener set after binding still
            // receives the click.
            rl_voice_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voiceLessClickListener != null) {
                        voiceLessClickListener.onPlayVoice(helper.getAdapterPosition());
                    }
                }
            });
        }
    }
}
