/*
 * Shows one origin entry: a header image and a body text. onCreate reads the entry id and name
 * from the launching intent, shows the name as the title and asks the presenter for details. The
 * success callback fills the text and loads the banner through GlideUtils with a default image.
 * The failure callback shows a toast. initView adjusts the header image for notch screens.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.OriginDetailsBean;
import com.draravik.JapaneseLearning.contract.OriginDetailsContract;
import com.draravik.JapaneseLearning.presenter.OriginDetailsPresenter;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;

public class JapaneseOriginDetailsActivity extends BasicsMVPActivity<OriginDetailsPresenter> implements OriginDetailsContract.View {


    @BindView(R.id.iv_origin_top)
    ImageView ivOriginTop;
    @BindView(R.id.tv_origin_details_content)
    TextView tvOriginDetailsContent;
    @BindView(R.id.rl_origin_details_title)
    LinearLayout rlOriginDetailsTitle;
    @BindView(R.id.center_title)
    TextView centerTitle;

    /**
     * Replaced from the extras in getIntentData, where a missing key gives null.
     */
    private String originId = "";
    private String originName = "";

    @Override
    public void initView() {
        // getIntentData sets this title again from originName. Whichever of the two runs last
        // decides the text shown.
        centerTitle.setText("日本文字起源");
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            //有刘海屏
            int winTopTemp = StatusBarUtils.getStatusBarHeight(context);
            int rlTitle = (int) context.getResources().getDimension(R.dimen.dimen_24dp);
            int height = (int) context.getResources().getDimension(R.dimen.dimen_221dp);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivOriginTop.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = winTopTemp + height;
            // For notch screens the image is raised by the amount its 24dp offset exceeds the
            // status bar. For example, 72px against a 60px bar gives a margin of -12. A bar taller
            // than 72px gives 0.
            int margin = rlTitle - winTopTemp;
            if (margin >= 0) {
                margin = -margin;
            } else {
                margin = 0;
            }
            layoutParams.topMargin = margin;
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) rlOriginDetailsTitle.getLayoutParams();
            // Drops the title bar below the status bar on notch screens.
            titleParams.topMargin = winTopTemp;
        } else {
            //没有刘海屏
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivOriginTop.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_221dp);
        }
    }

    @Override
    protected OriginDetailsPresenter initPresenter() {
        return new OriginDetailsPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_japanese_origin_details;
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    public void getOriginDetailsSuccess(OriginDetailsBean originBean) {
        // A null bean leaves the default text and image in place.
        if (originBean != null) {
            tvOriginDetailsContent.setText(originBean.getOriginInfo());
            GlideUtils.loadImage(context, originBean.getOriginBanner(), R.mipmap.ic_japanese_origin_details_default, ivOriginTop);

        }
    }

    @Override
    public void getoriginDetailsFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    /**
     * Requires an extras bundle on the launch intent. Setting the title here shows the entry name
     * before any details arrive.
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        originId = extras.getString("originId");
        originName = extras.getString("originName");
        centerTitle.setText(originName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must be read first so originId is set before the details request.
        getIntentData();
        presenter.getOriginDetails(originId);
    }
}
