/*
 * Shows the surd syllables from the FiftyToneBean passed in the arguments as a five-column grid.
 * It plays a syllable's sound when the adapter reports a tap, and shows or hides the parent
 * fragment's bottom bar depending on whether the last item has come into view. init builds the
 * grid and adapter, adds a one-shot layout listener that decides whether the grid needs nested
 * scrolling, and adds a scroll listener. That scroll listener and setUserVisibleHint both call
 * isScrolledBottom to update the bar. onPlayVoice marks the tapped item before startPlayAudio
 * runs, and the playback completion callback clears that item's animation flag.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.VoiceLessAdapter;
import com.draravik.JapaneseLearning.bean.FiftyToneBean;
import com.draravik.JapaneseLearning.weight.audio.IMAudioManager;
import com.draravik.base.ui.fragment.BasicsFragment;
import com.draravik.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 清音Fragment
 *
 */

public class VoiceLessFragment extends BasicsFragment implements VoiceLessAdapter.VoiceLessClickListener {

    /**
     * Filled from R.id.rlv_voiceless by VoiceLessFragment_ViewBinding and set back to null by its
     * unbind, so callers outside init check it for null.
     */
    @BindView(R.id.rlv_voiceless)
    RecyclerView rlvVoiceless;
    private VoiceLessAdapter voiceLessAdapter;
    /**
     * Obtained lazily on the first playback in startPlayAudio and reused for later taps.
     */
    private IMAudioManager imAudioManager;

    /**
     * Belongs to the parent fragment's view; this fragment only changes its visibility, and
     * sibling pages may change it too.
     */
    private LinearLayout llFiftyBootom;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voiceless;
    }

    @Override
    protected void init() {
        // Requires this fragment to sit inside a parent fragment whose view already exists when
        // init runs; a missing ll_fifty_bootom id leaves the field null.
        if (llFiftyBootom == null) {
            llFiftyBootom = getParentFragment().getView().findViewById(R.id.ll_fifty_bootom);
        }

        // With five columns, item position 12 lands in row 2, column 2 (both counted from 0).
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        rlvVoiceless.setLayoutManager(manager);

        // Assumes the fragment was created through newInstance; a null bean or a missing or empty
        // surd list leaves data empty and the grid blank.
        FiftyToneBean fiftyToneBean = (FiftyToneBean) getArguments().getSerializable("tone");
        List<FiftyToneBean.SurdBean> data = new ArrayList<>();
        if (fiftyToneBean != null && fiftyToneBean.getSurd() != null && fiftyToneBean.getSurd().size() > 0) {
            data.addAll(fiftyToneBean.getSurd());
        }
        voiceLessAdapter = new VoiceLessAdapter(data);
        voiceLessAdapter.setVoiceLessClickListener(this);
        rlvVoiceless.setAdapter(voiceLessAdapter);

        // Runs after the first layout. If the last fully visible position is before the final
        // index, the grid overflows, so nested scrolling is turned on. Example: with 20 items and
        // position 14 fully visible last, 14 < 19 turns it on. With no items, -1 < -1 is false, so
        // it stays off.
        rlvVoiceless.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (manager.findLastCompletelyVisibleItemPosition() < voiceLessAdapter.getData().size() - 1) {
                    rlvVoiceless.setNestedScrollingEnabled(true);
                } else {
                    rlvVoiceless.setNestedScrollingEnabled(false);
                }
                // Removing itself makes the check run once instead of on every later layout pass,
                // such as those caused by notifyDataSetChanged.
                rlvVoiceless.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        rlvVoiceless.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step re-evaluates whether the bottom bar should show.
                isScrolledBottom();
            }
        });
    }

    /**
     * Re-applies the shared bottom bar's state when this page becomes visible. A grid without
     * nested scrolling fits entirely on screen, so the bar is simply shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The visibility hint can arrive before the view is bound, when this field is still
            // null.
            if (rlvVoiceless != null) {
                if (rlvVoiceless.isNestedScrollingEnabled()) {
                    isScrolledBottom();
                } else {
                    llFiftyBootom.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * url is the item's roman value from onPlayVoice and is handed to playLocalSound. position
     * picks the item whose animation flag is reset when playback finishes.
     */
    private void startPlayAudio(String url, int position) {
        LogUtils.e("fifty", "音节的读音链接  " + url);
        if (imAudioManager == null) {
            imAudioManager = IMAudioManager.instance();
            imAudioManager.init(context);
        }
        /**
         * 开始播放
         */
        imAudioManager.playLocalSound(url, context, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //播放结束
                voiceLessAdapter.getData().get(position).setAnimIsEnd(true);
                // A full refresh redraws the item so it stops its playing animation.
                voiceLessAdapter.notifyDataSetChanged();
            }
        }, new IMAudioManager.PlayListener() {
            // Nothing is done on a playback error, so the item's animIsEnd stays false until
            // another tap resets it in onPlayVoice.
            @Override
            public void playError() {

            }
        });
    }

    /**
     * 未滑到最后一个条目时显示底部布局，否则隐藏
     */
    private void isScrolledBottom() {
        // Both null checks let this run from the visibility hint before init or after unbinding.
        // It uses the last partly visible position. Example: with 20 items, last visible 17 shows
        // the bar, and 19 hides it.
        if (rlvVoiceless != null && llFiftyBootom != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) rlvVoiceless.getLayoutManager();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            if (lastPosition < voiceLessAdapter.getData().size() - 1) {
                llFiftyBootom.setVisibility(View.VISIBLE);
            } else {
                llFiftyBootom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty; this fragment has no data to refresh through this hook.
     */
    @Override
    protected void updateData() {

    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String toast) {

    }

    /**
     * Stores the bean under the "tone" key that init reads back; fragment arguments survive the
     * fragment being recreated.
     */
    public static VoiceLessFragment newInstance(FiftyToneBean fiftyToneBean) {
        VoiceLessFragment voiceLessFragment = new VoiceLessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tone", fiftyToneBean);
        voiceLessFragment.setArguments(bundle);
        return voiceLessFragment;
    }

    /**
     * Keeps exactly one item selected. Example: a tap on position 2 of 5 sets item 2 to selected
     * with animIsEnd false, and the other four to unselected with animIsEnd true. position must
     * lie within the data, or get throws.
     */
    @Override
    public void onPlayVoice(int position) {
        for (int i = 0; i < voiceLessAdapter.getData().size(); i++) {
            if (position == i) {
                voiceLessAdapter.getData().get(i).setSelect(true);
                voiceLessAdapter.getData().get(i).setAnimIsEnd(false);
            } else {
                voiceLessAdapter.getData().get(i).setSelect(false);
                voiceLessAdapter.getData().get(i).setAnimIsEnd(true);
            }
        }
        voiceLessAdapter.notifyDataSetChanged();
        // The refresh comes before playback so the selection shows while the sound starts.
        startPlayAudio(voiceLessAdapter.getData().get(position).getRoman(), position);
    }
}
