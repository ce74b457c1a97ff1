/*
 * Full-screen zoomable image viewer. After the base class's setup, onCreate reads an image URL
 * from the intent extras and loads it into the PhotoView, with the default cover as placeholder.
 * Any single tap closes the screen.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.GlideUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @Description: 查看大图
 */
public class CheckBigBitmapActivity extends BasicsActivity {

    @BindView(R.id.img_pic)
    PhotoView photoView;

    private String imageUrl="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_big_bitmap;
    }

    @Override
    public void initView() {

    }

    /**
     * Uses photoView, so it runs from onCreate after super.onCreate rather than from initView. It
     * expects extras that carry the imageUrl key.
     */
    private void getIntentData(){
        Bundle bundle = getIntent().getExtras();
        imageUrl =bundle.getString("imageUrl");
        GlideUtils.loadImage(context,imageUrl,R.mipmap.ic_course_cover_default,photoView);
        // The view-tap and photo-tap listeners are both set so that a tap closes the screen
        // whether or not it lands on the drawn image.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                finish();
            }
        });
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
    }

}
