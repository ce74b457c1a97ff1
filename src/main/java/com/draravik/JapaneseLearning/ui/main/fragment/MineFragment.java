/*
 * Drives the profile tab. On init it sizes the header image for notched or plain screens, fills
 * the name, avatar and signature from the stored user, and loads the cached market link. Taps
 * reach the single onClick switch, which opens activities, starts login when the user is not
 * signed in, or shows the rating or share popup; it also launches the Japanese or Korean app, or
 * its store page. Sharing needs marketUrl: when it is empty the presenter fetches market entries,
 * and getMarketLoadSuccess picks one, caches it and opens the share popup. An EventBus
 * subscription is registered in init and released in onDestroy, and it refreshes the user display
 * whenever a UserInfo event is posted.
 */
package com.draravik.JapaneseLearning.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.MarketLoadBean;
import com.draravik.JapaneseLearning.contract.MineContract;
import com.draravik.JapaneseLearning.pop.GoodPraisePop;
import com.draravik.JapaneseLearning.pop.SharePop;
import com.draravik.JapaneseLearning.presenter.MinePresenter;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.ui.mine.activity.ContactUsActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.FeedBackActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.OfferReminderActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.PersonInfoActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.SettingActivity;
import com.draravik.JapaneseLearning.ui.recommend.activity.PictureBooksListActivity;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.JapaneseLearning.utils.MarketUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.fragment.BasicsMVPFragment;
import com.draravik.base.utils.GlideUtils;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.android.walle.WalleChannelReader;
import com.noober.background.view.BLImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 我的
 */
public class MineFragment extends BasicsMVPFragment<MinePresenter> implements GoodPraisePop.GoodPraiseClickListener, MineContract.View {

    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.bliv_mine_top)
    BLImageView blivMineTop;
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.ll_mine_discount)
    LinearLayout llMineDiscount;
    @BindView(R.id.ll_mine_books)
    LinearLayout llMineBooks;
    @BindView(R.id.ll_mine_feedback)
    LinearLayout llMineFeedback;
    @BindView(R.id.ll_mine_share)
    LinearLayout llMineShare;
    @BindView(R.id.ll_mine_contact_us)
    LinearLayout llMineContactUs;
    @BindView(R.id.ll_mine_setting)
    LinearLayout llMineSetting;

    //状态栏高度
    private int mStatusBarHeight;
    //意见反馈
    private GoodPraisePop goodPraisePop;
    //分享
    private SharePop sharePop;
    //是否差评
    private boolean isBad = false;

    //权限
    private String[] permiss = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    //应用市场连接
    private String marketUrl = "";
    //登录界面
    private LoginUtils loginUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void updateData() {
    }

    /**
     * Runs after the views are bound, because it reads and changes the layout params of
     * blivMineTop and tvMineTitle. The casts below expect blivMineTop to sit in a RelativeLayout
     * and tvMineTitle in a LinearLayout; any other parent throws ClassCastException. marketUrl may
     * still be empty after this, which sends the first share tap to the presenter.
     */
    @Override
    protected void init() {

        // Pairs with unregister in onDestroy; without this line updatePersonInfo never receives
        // UserInfo events.
        EventBus.getDefault().register(this);

        //设置Top背景图
        ViewGroup.LayoutParams layoutParams;
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            //头部处理
            //获取状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            // getDimension returns pixels, so all the arithmetic here is in px. For example, a
            // 24px margin with a 30px status bar gives 24-30=-6, which is clamped to a topMargin
            // of 0. A 20px bar gives 4, and the image is pulled up by 4px.
            int topMargin = (int) context.getResources().getDimension(R.dimen.dimen_24dp);
            //顶部区域
            RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) blivMineTop.getLayoutParams();
            topLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int initTopH = (int) context.getResources().getDimension(R.dimen.dimen_150_5dp);
            // The header grows by the status bar height so the image still covers the area under
            // the bar.
            topLayoutParams.height = initTopH + statusBarHeight;
            //适当的图片距离顶部的高度
            topMargin = topMargin - statusBarHeight;
            if (topMargin >= 0) {
                topLayoutParams.topMargin = -topMargin;
            } else {
                topLayoutParams.topMargin = 0;
            }

            //设置标题适当的高度
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tvMineTitle.getLayoutParams();
            int initMargin = (int) context.getResources().getDimension(R.dimen.dimen_34dp);
            // Moves the title down by the same status bar height that was added to the header.
            titleLayoutParams.topMargin = initMargin + statusBarHeight;
            blivMineTop.setImageResource(R.mipmap.ic_mine_liuhai_top);
        } else {
            // On a plain screen only the size is reset; any top margin from the layout file is
            // left unchanged.
            layoutParams = blivMineTop.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dimen_150_5dp);
            blivMineTop.setImageResource(R.mipmap.ic_mine_top);
        }
        //设置用户信息
        setUserInfo();

        //获取分享连接
        marketUrl = UserUtil.getMarketUrl(context);
    }


    /**
     * 点击事件处理
     *
     * @param v
     */
    @OnClick({R.id.bll_change_person_info, R.id.ll_mine_discount, R.id.ll_mine_books, R.id.ll_mine_feedback,
            R.id.ll_mine_share, R.id.ll_mine_contact_us, R.id.ll_mine_setting, R.id.iv_japanse_logo,
            R.id.iv_korean_logo})
    public void onClick(View v) {
        // Each case is keyed on the id of the tapped view, and every id here must also be listed
        // in the @OnClick annotation to get a listener.
        switch (v.getId()) {
            case R.id.bll_change_person_info:
                //判断是否登录
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, PersonInfoActivity.class);
                } else {
                    // Stores a tag in the static CommenConfig.UmLoginId that names which entry
                    // started the login, before toLogin runs; each guarded case writes its own
                    // tag.
                    CommenConfig.UmLoginId = "mine_login";
                    toLogin();
                }
                break;
            case R.id.ll_mine_discount:
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, OfferReminderActivity.class);
                } else {
                    CommenConfig.UmLoginId = "mine_discount_login";
                    toLogin();
                }
                break;
            case R.id.ll_mine_books:
                if (UserUtil.isLogin(context)) {
                    // The books list is opened with the int 2 under the key "index".
                    Bundle bundle = new Bundle();
                    //传输到指定的分类
                    bundle.putInt("index", 2);
                    MyApplication.openActivity(context, PictureBooksListActivity.class, bundle);
                } else {
                    CommenConfig.UmLoginId = "mine_picture_login";
                    toLogin();
                }
                break;
            case R.id.ll_mine_feedback:
                // Built once and reused; the listener and the center gravity are set only when the
                // popup is created.
                if (goodPraisePop == null) {
                    goodPraisePop = new GoodPraisePop(context);
                    goodPraisePop.setGoodPraiseClickListener(this);
                    goodPraisePop.setPopupGravity(Gravity.CENTER);
                }
                if (!goodPraisePop.isShowing()) {
                    goodPraisePop.showPopupWindow();
                }
                // The dismiss listener is replaced on every tap. It opens FeedBackActivity only
                // when badPraise set isBad before dismissing, and it clears the flag so a later
                // plain dismiss does not open feedback again.
                goodPraisePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (isBad) {
                            isBad = false;
                            MyApplication.openActivity(context, FeedBackActivity.class);
                        }
                    }
                });
                break;
            case R.id.ll_mine_share: //分享
                MobclickAgent.onEvent(context, "mine_share");
                // A cached URL opens the popup at once. Otherwise the presenter request ends in
                // getMarketLoadSuccess, which opens it, or in getMarketLoadFail, which shows a
                // toast.
                if (!TextUtils.isEmpty(marketUrl)) {
                    initSharePop();
                } else {
                    presenter.getMarketLoad();
                }
                break;
            case R.id.ll_mine_contact_us:
                MyApplication.openActivity(context, ContactUsActivity.class);
                break;
            case R.id.ll_mine_setting:
                MyApplication.openActivity(context, SettingActivity.class);
                break;
            case R.id.iv_japanse_logo://日语
                MobclickAgent.onEvent(context, "mine_more_japanese");
                // When the app is installed, its launch intent is started with a "type" extra.
                // getLaunchIntentForPackage returns null for a package with no launch entry, and
                // then the tap does nothing. When the app is missing, its store page is opened, or
                // a toast is shown if no market app exists.
                if (MarketUtils.isAppAvilible(context, "io.dcloud.W2Aappdate.vipdora.combaidutuiguang")) {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage("io.dcloud.W2Aappdate.vipdora.combaidutuiguang");
                    if (intent != null) {
                        intent.putExtra("type", "110");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    //跳转到应用市场
                    if (MarketUtils.isHaveMarket(context)) {
                        MarketUtils.launchJapaneseAppDetail(context);
                    } else {
                        ToastUtils.show(context, "您的手机没有安装Android应用市场");
                    }
                }
                break;
            case R.id.iv_korean_logo://韩语
                MobclickAgent.onEvent(context, "mine_more_korean");
                // Same flow as the Japanese logo case, using the Korean package name and store
                // page.
                if (MarketUtils.isAppAvilible(context, "com.draravik.korean")) {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.draravik.korean");
                    if (intent != null) {
                        intent.putExtra("type", "110");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    //跳转到应用市场
                    if (MarketUtils.isHaveMarket(context)) {
                        MarketUtils.launchKoreanAppDetail(context);
                    } else {
                        ToastUtils.show(context, "您的手机没有安装Android应用市场");
                    }
                }
                break;
        }
    }

    /**
     * 分享
     */
    private void initSharePop() {
        String type = "WebUrl";
        //分享参数封装
        String title = "日语学习通";
        String videoDes = "应用描述";
        // Both storage permissions must already be granted. If either is missing, both are
        // requested with request code 1000, a toast asks the user to enable them, and no popup is
        // shown on this call.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The type and bottom gravity are set once when the popup is created. The URL, title
            // and description are set on every call, so a newly fetched marketUrl is used.
            if (sharePop == null) {
                sharePop = new SharePop(context);
                sharePop.setType(type);
                sharePop.setPopupGravity(Gravity.BOTTOM);
            }
            sharePop.setWebUrl(marketUrl);
            sharePop.setVideoTitle(title);
            sharePop.setVideoDes(videoDes);
            if (!sharePop.isShowing()) {
                sharePop.showPopupWindow();
            }
        } else {
            PermissionChecker.requestPermissions(context, permiss, 1000);
            ToastUtils.show(context, "请开启读写权限");
        }
    }

    @Override
    public void goodPraise() {
        MobclickAgent.onEvent(context, "mine_feedback_good");
        //跳转到应用详情界面
        if (MarketUtils.isHaveMarket(context)) {
            MarketUtils.launchAppDetail(context);
        } else {
            ToastUtils.show(context, "您的手机没有安装Android应用市场");
        }
    }

    @Override
    public void badPraise() {
        MobclickAgent.onEvent(context, "mine_feedback_bad");
        //跳转到意见反馈页面
        isBad = true;
        goodPraisePop.dismiss();
    }

    /**
     * 更新用户信息
     *
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo) {
        //设置用户信息
        setUserInfo();
        // The event arrives on the main thread, so the views can be updated directly. After the
        // refresh, the login helper's screen is closed if login was started through toLogin;
        // without toLogin, loginUtils stays null and this is skipped.
        if (loginUtils != null && loginUtils.getLoginHelper() != null) {
            loginUtils.getLoginHelper().quitActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the registration made in init so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(context);
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void showToast(int id) {

    }


    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        //获取用户信息
        UserInfo userInfo = UserUtil.getUserInfo(context);
        // The logged-in view needs both a stored UserInfo and UserUtil.isLogin. A stored user who
        // is not logged in, or no stored user at all, gets the guest view.
        if (userInfo != null) {
            //区分是游客还是已经登录
            if (UserUtil.isLogin(context)) {//已经登录
                setYesLogin(userInfo);
            } else {
                setNoLogin();
            }
        } else {
            setNoLogin();
        }
    }

    private void setNoLogin() {
        // The guest view shows a login prompt and the default avatar, and hides the signature
        // line.
        tvName.setText("点击登录");
        GlideUtils.loadImage(context, "", R.mipmap.ic_user_header_default, rivHeader);
        tvUserInfo.setVisibility(View.GONE);
    }

    private void setYesLogin(UserInfo userInfo) {
        //昵称
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            tvName.setText(userInfo.getNickname());
        } else {
            tvName.setText("");
        }

        //头像
        if (!TextUtils.isEmpty(userInfo.getProfileUrl())) {
            GlideUtils.loadImage(context, userInfo.getProfileUrl(), R.mipmap.ic_user_header_default, rivHeader);
        } else {
            GlideUtils.loadImage(context, "", R.mipmap.ic_user_header_default, rivHeader);
        }
        //用户信息
        if (!TextUtils.isEmpty(userInfo.getSignature())) {
            tvUserInfo.setText(userInfo.getSignature());
        } else {
            tvUserInfo.setText("");
        }
        // Shown again here because setNoLogin hides it.
        tvUserInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMarketLoadSuccess(List<MarketLoadBean> marketLoadBeanList) {
        //1.获取当前应用市场
        String market = WalleChannelReader.getChannel(context);
        //根据应用市场，设置不同的loadurl
        for (int i = 0; i < marketLoadBeanList.size(); i++) {
            // An exact channel match wins and ends the loop. For example, with channel "huawei"
            // and entries [qq→A, huawei→B], i=0 sets A and i=1 sets B, then breaks. An empty
            // channel never matches, so only the qq entries apply.
            if (!TextUtils.isEmpty(market) && market.equals(marketLoadBeanList.get(i).getMarket())) {
                marketUrl = marketLoadBeanList.get(i).getMarketUrl();
                break;
            }
            //默认QQ
            if ("qq".equals(marketLoadBeanList.get(i).getMarket())) {
                marketUrl = marketLoadBeanList.get(i).getMarketUrl();
            }
        }
        // The chosen URL is saved so that init loads it next time and later taps skip the request.
        // If no entry matched and none is "qq", the previous value is saved instead.
        UserUtil.setMarketUrl(context, marketUrl);
        initSharePop();
    }

    @Override
    public void getMarketLoadFail(String msg) {
        // Shows the presenter's failure message as is; the share popup is not opened.
        ToastUtils.show(context, msg);
    }

    /**
     * 登录
     */
    private void toLogin() {
        // A single LoginUtils is kept for the fragment's life so updatePersonInfo can reach its
        // login helper. A new OnePressLoginPresenter is built for each attempt.
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));
    }
}
