/*
 * Binds each sound entry into a grid cell with hiragana, katakana and roman spellings, a selection
 * mark and an animated playback GIF. Entries with no hiragana keep their cell but hide it. A tap
 * on a filled cell reports its position through onPlayVoice. The mark and GIF come only from the
 * bean's select and animation flags, so the host must update those flags and rebind the cell to
 * change what shows.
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

public class InflexibleAdapter extends BaseQuickAdapter<FiftyToneBean.AwkwardBean, BaseViewHolder> {
    private VoiceInflexibleClickListener voiceInflexibleClickListener;

    public void setVoiceInflexibleClickListener(VoiceInflexibleClickListener voiceInflexibleClickListener) {
        this.voiceInflexibleClickListener = voiceInflexibleClickListener;
    }

    public InflexibleAdapter(List<FiftyToneBean.AwkwardBean> data) {
        super(R.layout.item_inflexible, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FiftyToneBean.AwkwardBean awkwardBean) {

        RelativeLayout rl_inflexible = baseViewHolder.getView(R.id.rl_inflexible);
        //音频播放控件
        GifView iv_play_sound = baseViewHolder.getView(R.id.iv_play_sound);
        // INVISIBLE keeps the cell's size, so neighbouring cells stay in place. An invisible cell
        // also takes no taps, even if a listener from an earlier bind is still attached.
        if (TextUtils.isEmpty(awkwardBean.getHiragana())){

            rl_inflexible.setVisibility(View.INVISIBLE);

        }else {

            rl_inflexible.setVisibility(View.VISIBLE);

            ImageView iv_select = baseViewHolder.getView(R.id.iv_select);

            baseViewHolder.setText(R.id.tv_hiragana, awkwardBean.getHiragana());
            baseViewHolder.setText(R.id.tv_katakana, awkwardBean.getKatakana());
            baseViewHolder.setText(R.id.tv_roman, awkwardBean.getRoman());

            // The playback GIF shows only while the entry is selected and its animation flag is
            // not yet ended. An unselected entry hides both the mark and the GIF.
            if (awkwardBean.isSelect()) {

                iv_select.setVisibility(View.VISIBLE);

                if (awkwardBean.isAnimIsEnd()){

                    iv_play_sound.setVisibility(View.GONE);

                }else {

                    iv_play_sound.setVisibility(View.VISIBLE);
                }

            } else {

                iv_select.setVisibility(View.GONE);
                iv_play_sound.setVisibility(View.GONE);

            }

            rl_inflexible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voiceInflexibleClickListener != null){

                        voiceInflexibleClickListener.onPlayVoice(baseViewHolder.getAdapterPosition());

                    }
                }
            });

        }
    }

    public interface VoiceInflexibleClickListener{

        void onPlayVoice(int position);

    }
}
