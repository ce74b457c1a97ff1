/*
 * Shows the voiced syllables in a five-column grid, reusing the surd layout, but builds the grid
 * lazily. init only finds the parent's bottom bar. The first time setUserVisibleHint reports the
 * page as visible with its view bound, it reads the arguments, sets up the grid, adapter, one-shot
 * layout listener and scroll listener, then sets isInitDataSuccess so this setup happens once.
 * Each visible hint then updates the bottom bar. Taps go through onPlayVoice to startPlayAudio,
 * whose completion callback clears the tapped item's animation flag.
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
import com.draravik.JapaneseLearning.adapter.VoiceSoundAdapter;
import com.draravik.JapaneseLearning.bean.FiftyToneBean;
import com.draravik.JapaneseLearning.weight.audio.IMAudioManager;
import com.draravik.base.ui.fragment.BasicsFragment;
import com.draravik.base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 浊音Fragment
 *
 */

public class VoicedSoundFragment extends BasicsFragment implements VoiceSoundAdapter.VoiceSoundClickListener {

    /**
     * Bound from the same rlv_voiceless id as the surd page, since both inflate
     * fragment_voiceless.
     */
    @BindView(R.id.rlv_voiceless)
    RecyclerView rlvVoiceless;
    private VoiceSoundAdapter voiceSoundAdapter;
    private IMAudioManager imAudioManager;

    private LinearLayout llFiftyBootom;
    /**
     * The list handed to the adapter; created and filled in getArgumentsData.
     */
    private List<FiftyToneBean.VoicedBean> voicedBeans;
    /**
     * Set to true once the adapter and listeners are attached, so later visible hints skip that
     * setup.
     */
    private boolean isInitDataSuccess = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voiceless;
    }

    @Override
    protected void init() {
        // Requires a parent fragment whose view is already created and holds ll_fifty_bootom.
        if (llFiftyBootom == null) {
            llFiftyBootom = getParentFragment().getView().findViewById(R.id.ll_fifty_bootom);
        }
    }

    /**
     * Appends to voicedBeans rather than replacing it, so calling it twice would duplicate every
     * item; it is only reached inside the one-time setup branch.
     */
    private void getArgumentsData() {
        FiftyToneBean fiftyToneBean = (FiftyToneBean) getArguments().getSerializable("tone");

        if (voicedBeans == null) {
            voicedBeans = new ArrayList<>();
        }

        if (fiftyToneBean != null && fiftyToneBean.getVoiced() != null && fiftyToneBean.getVoiced().size() > 0) {
            voicedBeans.addAll(fiftyToneBean.getVoiced());
        }
    }

    /**
     * Only sets the layout manager; the caller attaches the adapter afterwards.
     */
    private void initRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        rlvVoiceless.setLayoutManager(manager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            /**
             * 数据的初始化
             */
            if (rlvVoiceless == null) {
                // Returning here leaves isInitDataSuccess false, so setup is retried on the next
                // visible hint once the view is bound.
                return;
            }
            LogUtils.e("fifty", "是否可以滑动 " + rlvVoiceless.isNestedScrollingEnabled());
            if (!isInitDataSuccess) {
                getArgumentsData();
                initRecycleView();
                voiceSoundAdapter = new VoiceSoundAdapter(voicedBeans);
                voiceSoundAdapter.setVoiceSoundClickListener(this);
                rlvVoiceless.setAdapter(voiceSoundAdapter);

                // Same overflow test as the surd page. When the whole grid fits, it also shows the
                // bar directly, because no scroll event will ever update it. Example: 12 items
                // with position 11 fully visible last gives 11 < 11 false, so nested scrolling is
                // turned off and the bar is shown.
                rlvVoiceless.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int position = ((GridLayoutManager) rlvVoiceless.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                        LogUtils.e("fifty", "最后一个完全可见的条目  " + position);
                        if (position < voiceSoundAdapter.getData().size() - 1) {
                            rlvVoiceless.setNestedScrollingEnabled(true);
                        } else {
                            rlvVoiceless.setNestedScrollingEnabled(false);
                            llFiftyBootom.setVisibility(View.VISIBLE);
                        }
                        // Removed after one run so later layouts, such as those after
                        // notifyDataSetChanged, do not repeat the check.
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
                        // Each scroll step re-evaluates the bar against the last visible item.
                        isScrolledBootom();
                    }
                });

                // Set only after both listeners are added; repeating the setup would add a second
                // scroll listener and rebuild the adapter.
                isInitDataSuccess = true;
            }
            // On the setup pass this runs before the layout listener has fired, so the bar is
            // corrected again when that listener runs.
            if (rlvVoiceless.isNestedScrollingEnabled()) {
                isScrolledBootom();
            } else {
                llFiftyBootom.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 未滑到最后一个条目时显示底部布局，否则隐藏
     */
    private void isScrolledBootom() {
        // Only reached after setup, because both callers run after voiceSoundAdapter is created.
        // Example: with 20 items, last visible 19 hides the bar, and 15 shows it.
        if (rlvVoiceless != null && llFiftyBootom != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) rlvVoiceless.getLayoutManager();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            if (lastPosition < voiceSoundAdapter.getData().size() - 1) {
                llFiftyBootom.setVisibility(View.VISIBLE);
            } else {
                llFiftyBootom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty; all data comes from the arguments during setup.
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
     * Stores the bean under "tone", which getArgumentsData reads on first visibility.
     */
    public static VoicedSoundFragment newInstance(FiftyToneBean fiftyToneBean) {
        VoicedSoundFragment voicedSoundFragment = new VoicedSoundFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tone", fiftyToneBean);
        voicedSoundFragment.setArguments(bundle);
        return voicedSoundFragment;
    }


    /**
     * Single selection. Example: a tap on position 0 sets item 0 to selected with animIsEnd false,
     * and every other item to unselected with animIsEnd true. Then it refreshes the grid and plays
     * item 0's roman value.
     */
    @Override
    public void onPlayVoice(int position) {
        for (int i = 0; i < voiceSoundAdapter.getData().size(); i++) {
            if (position == i) {
                voiceSoundAdapter.getData().get(i).setSelect(true);
                voiceSoundAdapter.getData().get(i).setAnimIsEnd(false);
            } else {
                voiceSoundAdapter.getData().get(i).setSelect(false);
                voiceSoundAdapter.getData().get(i).setAnimIsEnd(true);
            }
        }
        voiceSoundAdapter.notifyDataSetChanged();
        startPlayAudio(voiceSoundAdapter.getData().get(position).getRoman(), position);
    }

    /**
     * The audio manager is created on first use and reused afterwards. position is captured for
     * the completion callback.
     */
    private void startPlayAudio(String url, int position) {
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
                voiceSoundAdapter.getData().get(position).setAnimIsEnd(true);
                // Redraws so the finished item stops animating.
                voiceSoundAdapter.notifyDataSetChanged();
            }
        }, new IMAudioManager.PlayListener() {
            // Errors are ignored, leaving the item's animIsEnd false until the next tap.
            @Override
            public void playError() {

            }
        });
    }
}
