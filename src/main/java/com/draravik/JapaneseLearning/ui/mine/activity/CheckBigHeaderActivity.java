/*
 * Shows the user's avatar as a square as wide as the screen. The image comes from the "headerUrl"
 * intent extra, or from the stored user avatar when that extra is empty, and a default placeholder
 * is used while it loads. The back button closes the screen.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.ui.activity.BasicsActivity;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.ScreenUtils;
import com.draravik.base.utils.UserUtil;

/**
 * 查看大头像
 */
public class CheckBigHeaderActivity extends BasicsActivity {



    @BindView(R.id.iv_header)
    ImageView ivHeader;


    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        String headerImage=getIntent().getExtras().getString("headerUrl");
        // An absent or empty extra falls back to the stored user avatar.
        if(TextUtils.isEmpty(headerImage)){
            headerImage = UserUtil.getHeadImage(context);
        }

        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) ivHeader.getLayoutParams();
        // Width and height both take the screen width, so the avatar shows as a square.
        layoutParams.height= ScreenUtils.getScreenWidth(context);
        layoutParams.width= ScreenUtils.getScreenWidth(context);
        GlideUtils.loadImage(context,headerImage, R.mipmap.ic_user_header_default,ivHeader);

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_big_header;
    }

}
