/*
 * Binds picture-detail text items into item_picture_content rows. Each row shows the Japanese
 * text, plus the translation line only while the shared isHaveChinese flag is on. A selected
 * highlight and a local-audio icon follow each item's own flags. setHaveChinese does not refresh
 * anything itself, so rows already bound keep their translation visibility until they are bound
 * again.
 */
package com.draravik.JapaneseLearning.adapter;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.PictureDetailsItemBean;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRelativeLayout;

import java.util.List;

/**
 * @ClassName: PictureContentAdapter
 */
public class PictureContentAdapter extends BaseQuickAdapter<PictureDetailsItemBean.ImgsBean.InfoBean, BaseViewHolder> {

    private onPlayAudioListener playAudioListener;

    public void setPlayAudioListener(onPlayAudioListener playAudioListener) {
        this.playAudioListener = playAudioListener;
    }

    public interface onPlayAudioListener {
        void onPlayLocalAudio(int pos, Uri audioUri);
    }

    /**
     * Defaults to true, so the translation line shows until a caller turns it off.
     */
    private boolean isHaveChinese=true;

    public void setHaveChinese(boolean haveChinese) {
        isHaveChinese = haveChinese;
    }

    public PictureContentAdapter(List<PictureDetailsItemBean.ImgsBean.InfoBean> data) {
        super(R.layout.item_picture_content, data);


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PictureDetailsItemBean.ImgsBean.InfoBean infoBean) {

        // Both branches set the visibility because holders are reused, and a row must not keep the
        // previous item's state.
        if (isHaveChinese){
            baseViewHolder.setGone(R.id.bltv_chinese,false);
        }else {
            baseViewHolder.setGone(R.id.bltv_chinese,true);
        }

        baseViewHolder.setText(R.id.bltv_japanese,infoBean.getImgText());
        baseViewHolder.setText(R.id.bltv_chinese,infoBean.getImgTextTranslation());

        BLRelativeLayout blrl_content = baseViewHolder.getView(R.id.blrl_content);

        BLImageView bliv_have_local_audio = baseViewHolder.getView(R.id.bliv_have_local_audio);

        // The audio icon needs both flags: select=true with playLocalAudio=true shows it, while
        // select=false hides it even when playLocalAudio is true.
        if (infoBean.isSelect()){
            blrl_content.setSelected(true);
            if (infoBean.isPlayLocalAudio()){
                bliv_have_local_audio.setVisibility(View.VISIBLE);
            }else {
                bliv_have_local_audio.setVisibility(View.GONE);
            }
        }else {
            blrl_content.setSelected(false);
            bliv_have_local_audio.setVisibility(View.GONE);

        }

    }
}
