/*
 * Renders voiced kana entries with the same item_voice_less cell layout used for voiceless ones.
 * Each filled cell shows hiragana, katakana and romanization, while an entry with empty hiragana
 * is made invisible but keeps its slot. The select and animIsEnd flags drive the selection mark
 * and the playing GIF. A tap on a filled cell reports its adapter position to
 * VoiceSoundClickListener.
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
 *     desc   : 语音浊音 adapter
 * </pre>
 */
public class VoiceSoundAdapter extends BaseQuickAdapter<FiftyToneBean.VoicedBean, BaseViewHolder> {

    private VoiceSoundClickListener voiceSoundClickListener;

    public void setVoiceSoundClickListener(VoiceSoundClickListener voiceSoundClickListener) {
        this.voiceSoundClickListener = voiceSoundClickListener;
    }

    public interface VoiceSoundClickListener {
        void onPlayVoice(int pos);
    }

    public VoiceSoundAdapter(List<FiftyToneBean.VoicedBean> data) {
        super(R.layout.item_voice_less, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FiftyToneBean.VoicedBean item) {
        GifView iv_play_sound = helper.getView(R.id.iv_play_sound);
        RelativeLayout rl_voice_less = helper.getView(R.id.rl_voice_less);
        // An empty hiragana marks a blank cell. INVISIBLE keeps its width, so the columns stay
        // aligned.
        if (TextUtils.isEmpty(item.getHiragana())) {
            rl_voice_less.setVisibility(View.INVISIBLE);
        } else {
            rl_voice_less.setVisibility(View.VISIBLE);
            ImageView iv_select = helper.getView(R.id.iv_select);
            helper.setText(R.id.tv_hiragana, item.getHiragana());
            helper.setText(R.id.tv_katakana, item.getKatakana());
            helper.setText(R.id.tv_roman, item.getRoman());


            // The GIF is visible only for a selected item whose animation has not ended.
            // select=true with animIsEnd=true hides it, and an unselected item hides both the GIF
            // and the selection mark.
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

            // getAdapterPosition is read at click time, so the reported index matches the holder's
            // current place in the list. The null check means a tap does nothing until a listener
            // is set.
            rl_voice_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voiceSoundClickListener != null) {
                        voiceSoundClickListener.onPlayVoice(helper.getAdapterPosition());
                    }
                }
            });
        }
    }
}
