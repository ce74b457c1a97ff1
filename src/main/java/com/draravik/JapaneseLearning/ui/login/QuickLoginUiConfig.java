/*
 * Builds the look and behaviour of the quick-login library's one-tap login page. It styles the
 * status bar, navigation bar, logo, slogan, masked number, login button, privacy bar and carrier
 * protocol pages, and adds an inflated custom view that opens InputPhoneActivity when clicked. The
 * returned config's lifecycle callbacks create a LoginLoadingPop when the login page is created
 * and hand it to the LoginClick listener. When that page is destroyed they tell the listener to
 * dismiss and then drop the popup. Both steps go through the listener field, so setLoginClick has
 * to run before the page opens.
 */
package com.draravik.JapaneseLearning.ui.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.pop.LoginLoadingPop;
import com.draravik.JapaneseLearning.ui.login.activity.InputPhoneActivity;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.utils.ScreenUtils;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.noober.background.view.BLRelativeLayout;

import razerdp.basepopup.BasePopupWindow;

public class QuickLoginUiConfig {
    /**
     * Receives the loading popup and the dismiss signal. It may be null, and then the lifecycle
     * callbacks skip both calls.
     */
    private LoginClick loginClick;
    /**
     * Popup for the login page that is currently open. It is null before that page's onCreate and
     * again after its onDestroy.
     */
    private LoginLoadingPop loadingPop;
    /**
     * Must be called before the login page is created. onCreate only hands the popup over if this
     * field is non-null at that moment, so setting it later leaves the listener without a popup
     * for that page.
     */
    public void setLoginClick(LoginClick loginClick){
        this.loginClick=loginClick;
    }

    /**
     * Each call inflates a new custom view and builds a new config. All configs from one instance
     * share the loadingPop field and the listener, so only one login page per instance should be
     * open at a time.
     */
    public UnifyUiConfig getUiConfig(final Activity context) {
        // Inflated with no parent, so it carries no container layout parameters; the ones set
        // below are the only ones it has.
        BLRelativeLayout mRelativeLayout = (BLRelativeLayout) LayoutInflater.from(context).inflate(R.layout.quick_login_other, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels, and RelativeLayout margins take pixels, so no density
        // conversion is needed here. Only the top and bottom margins are non-zero, and the view
        // spans the full width.
        layoutParams.setMargins(0, (int) context.getResources().getDimension(R.dimen.dimen_353dp),
                0, (int) context.getResources().getDimension(R.dimen.dimen_246dp));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRelativeLayout.setLayoutParams(layoutParams);
        // Most sizes and offsets below are dimension resources in pixels divided by screen
        // density, which gives dp as the setter comments expect. For example, a 225-pixel
        // dimension at density 3.0 gives 75. The dip2px(...)/density pairs turn a dp value into
        // pixels and back: if dip2px multiplies by the same density, 12 becomes 36 at density 3.0
        // and divides back to 12. The int cast truncates any fraction in both forms.
        return new UnifyUiConfig.Builder()
                .setStatusBarColor(Color.WHITE)//设置状态栏颜色
                .setStatusBarDarkColor(true)//状态栏黑色字体,
                .setNavigationIcon("ic_login_close")//导航栏返回按钮icon
                .setNavigationBackIconWidth((int) (context.getResources().getDimension(R.dimen.dimen_18dp)/ ScreenUtils.getScreenDensity(context)))
                .setNavigationBackIconHeight((int) (context.getResources().getDimension(R.dimen.dimen_18dp)/ ScreenUtils.getScreenDensity(context)))
                .setHideNavigationBackIcon(false)//隐藏导航栏返回按钮
                .setNavigationBackgroundColor(Color.WHITE)//设置导航栏背景颜色
                .setNavigationTitle("")//导航栏标题
                .setNavigationTitleColor(Color.WHITE)//导航栏标题的颜色
                .setNavTitleSize(22)//设置导航栏标题字号
                .setNavTitleBold(false)//设置导航栏标题是否为粗体字
                .setHideNavigation(false)//隐藏导航栏
                .setLogoIconName("ic_japanese_login")//logo图标名称
                .setLogoWidth((int) (context.getResources().getDimension(R.dimen.dimen_75dp)/ ScreenUtils.getScreenDensity(context)))//logo宽度
                .setLogoHeight((int) (context.getResources().getDimension(R.dimen.dimen_75dp)/ ScreenUtils.getScreenDensity(context)))//logo高度

                .setLogoTopYOffset((int) (context.getResources().getDimension(R.dimen.dimen_41dp)/ ScreenUtils.getScreenDensity(context)))//logo的y坐标
                .setLogoXOffset(0)//logo的x坐标
                .setHideLogo(false)//隐藏logo
                .setSloganSize((int)(ScreenUtils.dip2px(context,12)/ ScreenUtils.getScreenDensity(context)))//设置标语SloganTextView字号，单位为sp
                .setSloganColor(context.getResources().getColor(R.color.color_999999))//设置标语SloganTextView的字体颜色
                .setSloganTopYOffset((int) (ScreenUtils.dip2px(context,193)/ ScreenUtils.getScreenDensity(context)))//slogan的y坐标
                .setSloganXOffset(0)//slogan的x坐标
                .setSloganBottomYOffset(0)//slogan的y底部坐标

                .setMaskNumberColor(context.getResources().getColor(R.color.color_101010))//设置掩码MaskNumberTextView的字体颜色
                .setMaskNumberSize((int) (ScreenUtils.dip2px(context,24)/ ScreenUtils.getScreenDensity(context)))//设置掩码MaskNumberTextView字号，单位为sp
                .setMaskNumberTopYOffset((int) (context.getResources().getDimension(R.dimen.dimen_155dp)/ ScreenUtils.getScreenDensity(context)))//掩码的y坐标
                .setMaskNumberXOffset((0))//掩码的x坐标
                .setMaskNumberBottomYOffset(0)//掩码的y底部坐标

                .setLoginBtnText("本机号码一键登录")//登录按钮文字
                .setLoginBtnTextSize((int) (ScreenUtils.dip2px(context,15)/ ScreenUtils.getScreenDensity(context)))//设置登录按钮文字字号，单位为sp
                .setLoginBtnTextColor(context.getResources().getColor(R.color.color_fefefe))//设置登录按钮文字颜色
                .setLoginBtnBackgroundRes("shape_login_betton")//登录按钮背景图片名称
                .setLoginBtnWidth((int) (context.getResources().getDimension(R.dimen.dimen_310dp)/ ScreenUtils.getScreenDensity(context)))//登录按钮宽度
                .setLoginBtnHeight((int) (context.getResources().getDimension(R.dimen.dimen_45dp)/ ScreenUtils.getScreenDensity(context)))//登录按钮高度
                .setLoginBtnXOffset(0)//登录按钮x坐标offsetX
                .setLoginBtnTopYOffset((int) (context.getResources().getDimension(R.dimen.dimen_288dp)/ ScreenUtils.getScreenDensity(context)))//登录的y坐标
                .setLoginBtnBottomYOffset(0)//登录的y底部坐标

                .addCustomView(mRelativeLayout, "ll_content",
                        0, new LoginUiHelper.CustomViewListener() {

                            @Override
                            public void onClick(Context mContext, View view) {
                                // Starts the phone-number entry screen from the Activity passed to
                                // getUiConfig, not from the mContext the callback supplies.
                                MyApplication.openActivity(context, InputPhoneActivity.class);
                            }
                        })//第二个参数是自定义View的layout的id
                .setPrivacyTextColor(context.getResources().getColor(R.color.color_666666))//设置隐私栏文字颜色
                .setPrivacyProtocolColor(context.getResources().getColor(R.color.color_2c49b4))
                .setPrivacySize((int) (ScreenUtils.dip2px(context,12)/ ScreenUtils.getScreenDensity(context)))//设置隐私栏字号，单位为sp
                .setPrivacyTopYOffset((int) (context.getResources().getDimension(R.dimen.dimen_417dp)/ ScreenUtils.getScreenDensity(context)))//隐私栏的y坐标
                .setPrivacyState(false)//设置隐私栏checkbox是否默认勾选
                .setPrivacyMarginLeft((int) (context.getResources().getDimension(R.dimen.dimen_49dp)/ ScreenUtils.getScreenDensity(context)))//隐私栏左边界距离屏幕左侧边距
                .setPrivacyMarginRight((int) (context.getResources().getDimension(R.dimen.dimen_55dp)/ ScreenUtils.getScreenDensity(context)))//隐私栏右边界距离屏幕右侧边距

                .setHidePrivacyCheckBox(false)//隐藏隐私栏的checkbox
                .setCheckBoxGravity(Gravity.TOP)//checkbox对齐方式
                .setPrivacyTextGravityCenter(false)//隐私栏字体是否居中对齐
                .setCheckedImageName("ic_login_select_yes")//已选的checkbox图片
                .setUnCheckedImageName("ic_login_select_no")//未选的checkbox图片
                .setPrivacyTextStart("登录即表示同意")
                .setProtocolText("《用户协议》")
                .setProtocolLink(BasicsConfig.USER_AGREE)
                .setProtocol2Text("《隐私政策》")
                .setProtocol2Link(BasicsConfig.PRIVACY_POLICY)
                .setPrivacyTextEnd("")//隐私后面的边界字符串，可为空
                .setActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                    // The popup is bound to the login page Activity passed here, not to the
                    // Activity given to getUiConfig.
                    @Override
                    public void onCreate(Activity activity) {
                        // Each page gets its own popup, handed to the listener once; onDestroy
                        // lets go of it with the page.
                        if(loadingPop==null){
                            loadingPop=new LoginLoadingPop(activity);
                            loadingPop.setPopupGravity(Gravity.CENTER);
                            // Outside taps leave the popup open, and its backdrop is transparent,
                            // so the login page stays visible behind it.
                            loadingPop.setOutSideDismiss(false);
                            loadingPop.setBackgroundColor(Color.TRANSPARENT);
                            // Any key event delivered to the popup dismisses it. This lets the
                            // back key clear the loading state even though outside taps cannot.
                            loadingPop.setKeyEventListener(new BasePopupWindow.KeyEventListener() {
                                @Override
                                public boolean onKey(KeyEvent event) {

                                    loadingPop.dismiss();
                                    return false;
                                }
                            });
                            // With no listener, the popup is still created but is never handed to
                            // anything that could show it.
                            if(loginClick!=null){
                                loginClick.setLoading(loadingPop);
                            }
                        }
                    }

                    @Override
                    public void onDestroy(Activity activity) {
                        // The listener is notified before the field is cleared, so it can still
                        // act on the popup it was given.
                        if(loginClick!=null){
                            loginClick.dissmiss();
                        }
                        // Without this reset, the null check in onCreate would skip creation and
                        // the next page would keep a popup bound to this destroyed Activity.
                        loadingPop=null;
                    }

                    // The remaining lifecycle callbacks have nothing to do for the login page.
                    @Override
                    public void onStop(Activity activity) {

                    }

                    @Override
                    public void onStart(Activity activity) {

                    }

                    @Override
                    public void onResume(Activity activity) {

                    }

                    @Override
                    public void onPause(Activity activity) {

                    }
                })

                .setProtocolPageNavTitle("移动", "电信", "联通", "用户协议","隐私政策")   // 设置运营商协议页面导航标题文字
                .setProtocolPageNavTitleColor(Color.BLACK).setProtocolPageNavBackIcon("ic_back")  // 设置运营商协议页面导航协议页面IconName
                .setProtocolPageNavColor(Color.WHITE)                                             // 设置运营商协议页面导航栏颜色
                .setProtocolPageNavHeight((int) (context.getResources().getDimension(R.dimen.dimen_44dp)/ ScreenUtils.getScreenDensity(context)))                                                  // 设置运营商协议页面导航栏高度 dp 单位
                .setProtocolPageNavTitleSize((int) (context.getResources().getDimension(R.dimen.dimen_18sp)/ ScreenUtils.getScreenDensity(context)))                                              // 设置运营商协议页面导航标题大小 dp 单位
                .setProtocolPageNavBackIconWidth((int) (context.getResources().getDimension(R.dimen.dimen_9dp)/ ScreenUtils.getScreenDensity(context)))                                          // 设置运营商协议页面导航协议页面IconName宽 dp单位
                .setProtocolPageNavBackIconHeight((int) (context.getResources().getDimension(R.dimen.dimen_16dp)/ ScreenUtils.getScreenDensity(context)))                                         // 设置运营商协议页面导航协议页面IconName高 dp单位
                .build(context);
    }
    /**
     * Implemented by whoever calls getUiConfig. setLoading receives each login page's popup when
     * that page is created, and dissmiss is called when that page is destroyed.
     */
    public interface LoginClick{
        void dissmiss();
        void setLoading( LoginLoadingPop loadingPop);
    }
}
