/*
 * Builds the player controls for one video. It adds a prepare view showing the cover image, a
 * title bar, completion and error views and a gesture view. It also adds either a live bar or the
 * progress-reporting vod bar. Callers construct it, then call addDefaultControlComponent with the
 * video's details and listener.
 */
package com.draravik.JapaneseLearning.weight.video;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;

/**
 * Standard controller whose prepare view shows a cover and whose vod bar reports progress.
 */
public class MyController extends StandardVideoController {

    public MyController(Context context) {
        super(context);
    }

    public void addDefaultControlComponent(String title, String cover, boolean isLive, MyVodControlView.playMinuteListener listener) {
        Context context = getContext();
        PrepareView prepareView = new PrepareView(context);
        prepareView.setClickStart();
        // Looked up by the player library's own id; the null check skips loading the cover if that
        // layout has no such view.
        ImageView thumb = prepareView.findViewById(xyz.doikki.videocontroller.R.id.thumb);
        if (thumb != null) {
            Glide.with(context).load(cover).into(thumb);
        }
        TitleView titleView = new TitleView(context);
        titleView.setTitle(title);
        addControlComponent(new CompleteView(context), new ErrorView(context), prepareView, titleView);
        if (isLive) {
            addControlComponent(new LiveControlView(context));
        } else {
            addControlComponent(new MyVodControlView(context, listener));
        }
        addControlComponent(new GestureView(context));
        // Seeking is allowed only for video that is not live.
        setCanChangePosition(!isLive);
    }
}
