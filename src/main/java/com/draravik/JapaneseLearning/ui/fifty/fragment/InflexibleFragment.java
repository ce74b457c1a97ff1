/*
 * Shows the awkward entries of a FiftyToneBean in a three-column grid and plays each entry's local
 * sound when it is tapped. It also toggles a bottom bar that belongs to the parent fragment. init
 * only finds that bar. The grid itself is built lazily, the first time setUserVisibleHint reports
 * the page visible with the view bound, and isInitDataSuccess guards that setup. After that, a
 * one-shot layout pass decides whether the grid scrolls, and scroll events tie the bar's
 * visibility to whether the last item is on screen. onPlayVoice selects one item, starts its sound
 * and clears its animation flag when playback completes.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.InflexibleAdapter;
import com.draravik.JapaneseLearning.bean.FiftyToneBean;
import com.draravik.JapaneseLearning.weight.audio.IMAudioManager;
import com.draravik.base.ui.fragment.BasicsFragment;

import java.util.ArrayList;
import java.util.List;

public class InflexibleFragment extends BasicsFragment implements InflexibleAdapter.VoiceInflexibleClickListener {

    @BindView(R.id.rlv_voiceless)
    RecyclerView rlvVoiceless;

    /**
     * Lives in the parent fragment's layout, so the parent view must already exist when init runs.
     */
    private LinearLayout llFiftyBootom;

    private List<FiftyToneBean.AwkwardBean> awkwardBeans;

    private InflexibleAdapter inflexibleAdapter;

    /**
     * Set after the first setup; without it, each later visible call would append the entries
     * again and attach more listeners.
     */
    private boolean isInitDataSuccess = false;

    //语音播放
    private IMAudioManager imAudioManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inflexible;
    }

    @Override
    protected void init() {
        if (llFiftyBootom == null) {
            llFiftyBootom = getParentFragment().getView().findViewById(R.id.ll_fifty_bootom);
        }
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void showToast(int messageId) {

    }

    @Override
    public void showToast(String message) {

    }

    private void getArgumentsData() {
        FiftyToneBean fiftyToneBean = (FiftyToneBean) getArguments().getSerializable("tone");
        // The list is created once and appended to; a missing bean or an empty awkward list leaves
        // it empty.
        if (awkwardBeans == null) {
            awkwardBeans = new ArrayList<>();
        }
        if (fiftyToneBean != null && fiftyToneBean.getAwkward() != null && fiftyToneBean.getAwkward().size() > 0) {
            awkwardBeans.addAll(fiftyToneBean.getAwkward());
        }
    }

    private void initRecycleView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rlvVoiceless.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before binding this is null, so nothing happens and setup waits for a later visible
            // call.
            if (rlvVoiceless != null) {
                if (!isInitDataSuccess) {
                    getArgumentsData();
                    initRecycleView();
                    inflexibleAdapter = new InflexibleAdapter(awkwardBeans);
                    inflexibleAdapter.setVoiceInflexibleClickListener(this);
                    rlvVoiceless.setAdapter(inflexibleAdapter);
                    // Runs after the grid has laid out its items, so the completely-visible
                    // position is meaningful; it removes itself after one pass.
                    rlvVoiceless.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            GridLayoutManager layoutManager = (GridLayoutManager) rlvVoiceless.getLayoutManager();
                            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();//当前界面可见的最后一个
                            // Example: with 12 items and position 8 as the last fully shown, 8 <
                            // 11 and the grid scrolls. If position 11 is fully shown, every item
                            // fits, nested scrolling is turned off and the bar is shown.
                            if (lastVisiblePosition < inflexibleAdapter.getData().size() - 1) {
                                //判断数据是否能滑动
                                rlvVoiceless.setNestedScrollingEnabled(true);
                            } else {
                                //当前界面可以显示全部数据
                                rlvVoiceless.setNestedScrollingEnabled(false);
                                llFiftyBootom.setVisibility(View.VISIBLE);
                            }
                            rlvVoiceless.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

                    rlvVoiceless.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            isScrolledBottom();
                        }
                    });
                    isInitDataSuccess = true;
                }
                // On the first call the layout pass has not run yet, so this reads the grid's
                // earlier nested-scrolling setting.
                if (rlvVoiceless.isNestedScrollingEnabled()) {
                    isScrolledBottom();
                } else {
                    llFiftyBootom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static InflexibleFragment newInstance(FiftyToneBean fiftyToneBean) {
        InflexibleFragment fragment = new InflexibleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tone", fiftyToneBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the bar while the last item is still off screen and hides it once that item appears,
     * even partly. With no items, -1 is not below -1, so the bar is hidden.
     */
    private void isScrolledBottom() {
        if (rlvVoiceless != null && llFiftyBootom != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) rlvVoiceless.getLayoutManager();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            if (lastVisiblePosition < inflexibleAdapter.getData().size() - 1) {
                llFiftyBootom.setVisibility(View.VISIBLE);
            } else {
                llFiftyBootom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPlayVoice(int position) {
        // Keeps a single selection: only the tapped position is selected and animating, and every
        // other item is reset.
        for (int i = 0; i < inflexibleAdapter.getData().size(); i++) {
            if (position == i) {
                inflexibleAdapter.getData().get(i).setSelect(true);
                inflexibleAdapter.getData().get(i).setAnimIsEnd(false);
            } else {
                inflexibleAdapter.getData().get(i).setSelect(false);
                inflexibleAdapter.getData().get(i).setAnimIsEnd(true);
            }
        }
        // Refreshes the whole list, because both the newly selected row and the previously
        // selected row change.
        inflexibleAdapter.notifyDataSetChanged();
        // An item's roman value is used as the name of its local sound.
        startPlayAudio(inflexibleAdapter.getData().get(position).getRoman(), position);
    }

    private void startPlayAudio(String voiceName, int position) {
        if (imAudioManager == null) {
            imAudioManager = IMAudioManager.instance();
            imAudioManager.init(context);
        }
        // position is captured by the listener, so completion stops the animation only on the item
        // that started it.
        imAudioManager.playLocalSound(voiceName, context, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                inflexibleAdapter.getData().get(position).setAnimIsEnd(true);
                inflexibleAdapter.notifyDataSetChanged();
            }
        }, new IMAudioManager.PlayListener() {
            @Override
            public void playError() {
            }
        });
    }
}
