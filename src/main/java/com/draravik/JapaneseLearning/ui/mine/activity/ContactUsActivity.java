/*
 * Contact page that asks the presenter for contact entries when it is created. It fills the WeChat
 * id and phone number texts from the reply and keeps both values in fields for the two buttons.
 * One button copies the WeChat id through CopyUtils and shows a toast; the other opens the dialer
 * with the phone number. Each click also records an analytics event. Until a reply arrives, or if
 * it fails, both values remain empty strings.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.bean.ContactUsItemBean;
import com.draravik.JapaneseLearning.contract.ContactUsContract;
import com.draravik.JapaneseLearning.presenter.ContactUsPresenter;
import com.draravik.JapaneseLearning.utils.CopyUtils;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 联系我们
 */
public class ContactUsActivity extends BasicsMVPActivity<ContactUsPresenter> implements ContactUsContract.View {


    @BindView(R.id.tv_weChat)
    TextView tvWeChat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * These start as empty strings, so a click before the reply copies an empty id or dials "tel:"
     * with no number rather than passing null.
     */
    private String weChat="";
    private String userTel="";

    @Override
    public void initView() {
        //标题初始化
        initTitle("联系我们", true);

    }
    @Override
    protected ContactUsPresenter initPresenter() {
        return new ContactUsPresenter(context);
    }

    @OnClick({R.id.iv_contactus_copy_wechat, R.id.iv_contactus_phone})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_contactus_copy_wechat://复制微信
                MobclickAgent.onEvent(context,"wechat_click");
                CopyUtils.putTextIntoClipAndToWeChat(context,weChat);
                ToastUtils.show(context,"复制成功");

                break;
            case R.id.iv_contactus_phone://联系客服
                MobclickAgent.onEvent(context,"phone_click");
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+userTel)));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, because both this call and its callback use the presenter
        // field and the bound text views.
        presenter.getContactUs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void getContactUsSuccess(List<ContactUsItemBean> contactUsItemBeanList) {
        // A null or empty list leaves both texts as they were; when several entries share a code,
        // the last one decides the stored value.
        if(contactUsItemBeanList!=null && contactUsItemBeanList.size()>0){
            for (int i=0;i<contactUsItemBeanList.size();i++){
                // The code tells the kind ("VX" the WeChat id, "TEL" the phone number) and the
                // name holds the value. The assignment runs before the empty check, so an empty
                // name still replaces the stored value but leaves the text unchanged.
                if("VX".equals(contactUsItemBeanList.get(i).getCode()) && !TextUtils.isEmpty(weChat=contactUsItemBeanList.get(i).getName())){
                    tvWeChat.setText(weChat);
                }
                if("TEL".equals(contactUsItemBeanList.get(i).getCode()) && !TextUtils.isEmpty(userTel=contactUsItemBeanList.get(i).getName())){
                    tvPhone.setText(userTel);
                }
            }
        }
        LogUtils.e("wcj","获取联系方式成功   "+weChat +"     tel "+userTel);
    }

    @Override
    public void getContactUsFail(String errorMsg) {
        // On failure only a toast appears, and the stored values stay as they were.
        ToastUtils.show(context,errorMsg);
    }
}
