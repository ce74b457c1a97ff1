/*
 * Collects a phone number and area code, makes the user pass an image captcha, asks the presenter
 * to send an SMS code, then opens InputCodeActivity with what was gathered. Typing in the phone
 * field toggles the selected state of the get-code button, and tapping bliv_login toggles
 * agreement. Both must be selected before a get-code click shows the image-code popup and requests
 * an image tied to uuId. Confirming the popup stores checkCode and requests the SMS code. Only
 * after that request succeeds does isBitmapSure let the popup's dismiss listener open the next
 * screen; a result code of 2000 from that screen closes this one.
 */
package com.draravik.JapaneseLearning.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.contract.VertificationCodeContract;
import com.draravik.JapaneseLearning.pop.BitmapCodePop;
import com.draravik.JapaneseLearning.pop.ChooseCountryPop;
import com.draravik.JapaneseLearning.presenter.VertificationCodePresenter;
import com.draravik.JapaneseLearning.ui.main.activity.WebActivity;
import com.draravik.JapaneseLearning.utils.DeciveId.DeviceUuidFactory;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.LiuHaiPingUtils;
import com.draravik.base.utils.ScreenUtils;
import com.draravik.base.utils.StatusBarUtils;
import com.draravik.base.utils.ToastUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

import okhttp3.ResponseBody;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.KeyboardUtils;

public class InputPhoneActivity extends BasicsMVPActivity<VertificationCodePresenter>
        implements VertificationCodeContract.View, ChooseCountryPop.OnChooseCountryListener, BitmapCodePop.onItemClickListener {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    /**
     * Shows the agreement sentence whose two bracketed titles are clickable spans set up in
     * setLoginSpannable.
     */
    @BindView(R.id.tv_bootom)
    TextView tvBootom;
    /**
     * Its selected state means the phone field is non-empty; onClick ignores taps while it is
     * unselected.
     */
    @BindView(R.id.bltv_get_code)
    BLTextView bltvGetCode;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Its selected state stands for the user having accepted the agreements, and it flips on every
     * tap.
     */
    @BindView(R.id.bliv_login)
    BLImageView blivLogin;

    /**
     * Created on first use and reused afterwards, so repeated taps never stack popups.
     */
    private ChooseCountryPop chooseCountryPop;

    private BitmapCodePop bitmapCodePop;

    private DeviceUuidFactory uuidFactory;

    /**
     * Built once in initUUID as channel-deviceId, then sent with every image-code and SMS-code
     * request and passed on to InputCodeActivity.
     */
    private String uuId = "";

    /**
     * The captcha text the user last confirmed in the popup, forwarded to InputCodeActivity after
     * the SMS request succeeds.
     */
    private String checkCode = "";

    /**
     * Set only in getPhoneCodeSuccess and cleared by the dismiss listener, it tells a dismissal
     * after a successful SMS request apart from a cancel, which must not navigate.
     */
    private boolean isBitmapSure = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public void initView() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        // On notched screens the close button is pushed below the status bar by adding its height
        // to the base margin; the params object is changed in place.
        if (LiuHaiPingUtils.hasNotchScreen(context)) {
            //改变头部间距
            LinearLayout.LayoutParams ivCloseParams = (LinearLayout.LayoutParams) ivClose.getLayoutParams();
            ivCloseParams.topMargin = (int) (context.getResources().getDimension(R.dimen.dimen_33dp)) + statusBarHeight;
        }

        setLoginSpannable();

        initEditListener();

        initUUID();
    }

    /**
     * 初始化uuid
     */
    private void initUUID() {
        uuidFactory = new DeviceUuidFactory(context);

        // The factory is constructed with the context before the static getUuid is read.
        String deviceID = DeviceUuidFactory.getUuid();

        String channel = WalleChannelReader.getChannel(context);


        // If getChannel returns null, Java string concatenation puts the text null before the
        // dash.
        uuId = channel + "-" + deviceID;
    }

    /**
     * 显示图片验证码的pop
     */
    private void initBitmapCodePop() {
        // Built and wired only once, so the dismiss listener is registered a single time.
        if (bitmapCodePop == null) {
            bitmapCodePop = new BitmapCodePop(context);
            bitmapCodePop.setPopupGravity(Gravity.CENTER);
            bitmapCodePop.setOnItemClickListener(this);
            bitmapCodePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Any dismissal runs this listener, but it navigates only after a successful
                    // SMS-code request. Clearing the flag first keeps a later cancel from
                    // navigating again.
                    if (isBitmapSure) {
                        //去验证短信验证码的页面
                        isBitmapSure = false;

                        Bundle bundle = new Bundle();
                        bundle.putString("phone", edtPhone.getText().toString());
                        bundle.putString("area", tvArea.getText().toString());
                        bundle.putString("checkCode", checkCode);
                        bundle.putString("uuId", uuId);
                        // Request code 1000; onActivityResult finishes this activity when the
                        // result code is 2000, whatever the request code.
                        MyApplication.openActivityForResult(context, InputCodeActivity.class, bundle, 1000);
                    }
                }
            });
        }
        // This method runs both on the get-code click and on image arrival. When the popup is
        // already showing it is left alone, and if the user closed it before the image arrived, it
        // reopens.
        if (!bitmapCodePop.isShowing()) {
            bitmapCodePop.showPopupWindow();
            // Wipes any previously typed captcha each time the popup is shown.
            bitmapCodePop.clearEditInput();
        }
    }

    /**
     * 初始化输入手机号码的监听
     */
    private void initEditListener() {
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    // getDimension returns pixels, and dividing by screen density turns them back
                    // into a plain number for COMPLEX_UNIT_SP; for example, 36 px at density 3
                    // becomes 12.
                    edtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimension(R.dimen.dimen_12sp) / ScreenUtils.getScreenDensity(context));
                    edtPhone.setTypeface(null, Typeface.NORMAL);
                    edtPhone.invalidate();

                    // Deselecting the button on an empty field is what blocks code requests in
                    // onClick.
                    bltvGetCode.setSelected(false);
                } else {
                    edtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimension(R.dimen.dimen_16sp) / ScreenUtils.getScreenDensity(context));
                    edtPhone.setTypeface(null, Typeface.BOLD);
                    edtPhone.invalidate();

                    bltvGetCode.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置注册同意协议的文字
     */
    private void setLoginSpannable() {
        // Characters 7 to 12 form the first bracketed title and 14 to 19 the second; index 13 is
        // the comma between them, so it stays plain.
        SpannableString string = new SpannableString("注册即表示同意《用户协议》，《隐私政策》");

        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", BasicsConfig.USER_AGREE);

                MyApplication.openActivity(context, WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(false);
            }
        };
        string.setSpan(clickableSpanAgreement, 7, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpanPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", BasicsConfig.PRIVACY_POLICY);

                MyApplication.openActivity(context, WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(false);
            }
        };
        // The second span runs to string.length(), which is 20, so it covers the whole closing
        // title.
        string.setSpan(clickableSpanPolicy, 14, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan agreementSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_2c49b4));
        string.setSpan(agreementSpan, 7, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan policySpan = new ForegroundColorSpan(getResources().getColor(R.color.color_2c49b4));
        string.setSpan(policySpan, 14, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置点击后的背景色
        tvBootom.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the link tap from painting a background over the text.
        tvBootom.setHighlightColor(getResources().getColor(android.R.color.transparent));
        //按顺序设置文字
        tvBootom.setText(string);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child returning 2000 ends this screen as well.
        if (resultCode == 2000) {
            finish();
        }
    }

    @OnClick({R.id.ll_choose_area, R.id.bltv_get_code, R.id.iv_close, R.id.bliv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bliv_login:
                // Flips the agreement flag that the get-code branch checks.
                if (blivLogin.isSelected()) {
                    blivLogin.setSelected(false);
                } else {
                    blivLogin.setSelected(true);
                }
                break;
            case R.id.ll_choose_area:
                //选择国际区域
                if (chooseCountryPop == null) {
                    chooseCountryPop = new ChooseCountryPop(context);
                    chooseCountryPop.setPopupGravity(Gravity.BOTTOM);
                    chooseCountryPop.setChooseCountryListener(this);
                }
                if (!chooseCountryPop.isShowing()) {
                    chooseCountryPop.showPopupWindow();
                }
                break;
            case R.id.bltv_get_code:
                //请求短信验证码：只能先请求图形验证码
                KeyboardUtils.close(context);
                // Nothing happens while the phone field is empty, and without agreement only a
                // toast appears.
                if (bltvGetCode.isSelected()) {
                    if (blivLogin.isSelected()) {
                        //显示图形验证校验码
                        initBitmapCodePop();
                        // The popup opens before the image is fetched, and getBitmapCodeSuccess
                        // later fills it.
                        presenter.getBitmapCode(uuId);
                    } else {
                        ToastUtils.show(context, "请阅读用户协议和隐私政策并同意");
                    }
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected VertificationCodePresenter initPresenter() {
        return new VertificationCodePresenter(context);
    }

    @Override
    public void onChooseCountry(String code) {
        tvArea.setText(code);
    }

    @Override
    public void getBitmapCodeSuccess(ResponseBody responseBody) {
        // Ensures the popup exists and is showing before the image body is handed to it.
        initBitmapCodePop();

        bitmapCodePop.setIvBitmap(responseBody);
    }

    @Override
    public void getBitmapCodeFail(String errorMsg) {
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void getPhoneCodeSuccess() {
        //去验证短信验证码
        isBitmapSure = true;
        // Dismissing with the flag set triggers the listener that opens InputCodeActivity.
        bitmapCodePop.dismiss();
        KeyboardUtils.close(context);
    }

    @Override
    public void getPhoneCodeFail(String errorMsg) {
        KeyboardUtils.close(context);
        ToastUtils.show(context, errorMsg);
    }

    @Override
    public void onYesSure(String checkCode) {
        //图形验证码通过
        this.checkCode = checkCode;
        // The full number sent is the area text directly followed by the digits, with no
        // separator.
        presenter.getPhoneCode(tvArea.getText().toString() + edtPhone.getText().toString(), uuId, checkCode);

        KeyboardUtils.close(context);
    }

    /**
     * Dismissing without isBitmapSure set closes the popup and stays on this screen.
     */
    @Override
    public void onNoSure() {
        //点击图形验证码的取消按钮
        bitmapCodePop.dismiss();
        KeyboardUtils.close(context);
    }

    @Override
    public void refreshBitmapCode() {
        // Asks for a new image with the same uuId, and the reply arrives through
        // getBitmapCodeSuccess.
        presenter.getBitmapCode(uuId);
    }

    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

        }
    };

}
