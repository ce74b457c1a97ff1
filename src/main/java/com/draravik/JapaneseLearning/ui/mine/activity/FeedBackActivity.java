/*
 * Feedback screen. On creation the presenter loads the feedback types, which show as a two-column
 * grid with one chip marked selected and its name kept in feedName. The content box is capped at
 * 200 characters, with a live counter. Submitting needs a login plus non-empty content and
 * contact; it then sends the user id, type name, content and contact through the presenter and
 * closes on success. When the user is not logged in it starts the login flow, and a UserInfo event
 * on EventBus refreshes the user id and closes the login helper's screen.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.FeedBackTypeAdapter;
import com.draravik.JapaneseLearning.bean.FeedbackTypeBean;
import com.draravik.JapaneseLearning.contract.FeedbackContract;
import com.draravik.JapaneseLearning.presenter.FeedbackPresenter;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.activity.BasicsMVPActivity;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈，包括提问
 */
public class FeedBackActivity extends BasicsMVPActivity<FeedbackPresenter> implements FeedbackContract.View, FeedBackTypeAdapter.FeedbackTypeChooseClick {

    @BindView(R.id.rlv_feedback_type)
    RecyclerView rlvFeedbackType;//反馈类型
    @BindView(R.id.edt_content)
    EditText edtContent;//反馈内容
    @BindView(R.id.tv_words_num)
    TextView tvWordsNum;//当前字数
    @BindView(R.id.edt_contact)
    EditText edtContact;//联系方式
    @BindView(R.id.tv_submit)
    BLTextView tvSubmit;//立即提交
    @BindView(R.id.slv_feedback)
    ScrollView slvFeedback;//滚动条

    /**
     * Read in initView and read again on a login event, so a submit made after logging in carries
     * the new id.
     */
    private String userId;
    /**
     * Name of the selected type sent with the feedback. It is set from the first type when a list
     * loads and again on each chip tap, and stays null before either happens.
     */
    private String feedName;
    private FeedBackTypeAdapter feedBackTypeAdapter;//分类适配器
    /**
     * Text before and after each edit, compared in afterTextChanged to tell growth from deletion.
     */
    private String beforContent,afterContent;

    /**
     * Created on the first login attempt and reused; the login event also uses it to close the
     * login screen.
     */
    private LoginUtils loginUtils;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; without the unregister, the bus would
        // keep this activity reachable after it is destroyed.
        EventBus.getDefault().register(this);
        //标题初始化
        initTitle("意见反馈", true);

        userId=UserUtil.getUserId(context);

        //初始化监听
        initEditTextListener();

        //初始化适配器
        initFeedbackTypeAdapter();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this request replies, the grid shows the empty list the adapter starts with.
        presenter.getFeedBackTypeList();
    }

    @Override
    protected FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(context);
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        if(view.getId()==R.id.tv_submit){
            submitFeedback();
        }
    }

    //初始化反馈类型适配器
    private void initFeedbackTypeAdapter() {
        //滑动到边缘时不显示阴影
        rlvFeedbackType.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //保持View不变
        rlvFeedbackType.setHasFixedSize(true);
        //焦点，默认获取焦点，过滤数据显示EditText滚动无效的问题
        rlvFeedbackType.setFocusable(false);
        //禁用嵌套滑动
        rlvFeedbackType.setNestedScrollingEnabled(false);
        //设置布局管理器
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,2);
        rlvFeedbackType.setLayoutManager(gridLayoutManager);
        //初始化适配器
        feedBackTypeAdapter = new FeedBackTypeAdapter(new ArrayList<FeedbackTypeBean>());
        // Taps on a chip come back through onFeedbackClick.
        feedBackTypeAdapter.setFeedbackTypeChooseClick(this);
        rlvFeedbackType.setAdapter(feedBackTypeAdapter);
    }


    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Login is checked first, so a logged-out user goes to login even when the fields are
        // empty.
        if(UserUtil.isLogin(context)){
            if(TextUtils.isEmpty(edtContent.getText().toString())){
                ToastUtils.show(context,"请输入反馈内容");
                return;
            }

            if(TextUtils.isEmpty(edtContact.getText().toString())){
                ToastUtils.show(context,"请输入联系方式");
                return;
            }
            presenter.sendFeedBack(userId,feedName,edtContent.getText().toString(),edtContact.getText().toString());
        }else {
            // Sets a shared tag in CommenConfig naming this entry point before the login flow
            // starts.
            CommenConfig.UmLoginId="mine_feedback_bad_login";
            toLogin();
        }

    }

    /**
     * 初始化监听，输入个数等信息
     */
    private void initEditTextListener(){
        edtContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                beforContent=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterContent=s.toString();

                if(!TextUtils.isEmpty(s.toString())){
                }
                // Only growth is limited; deletions pass through unchanged. Example: pasting 10
                // characters into 195 gives before 195 and after 205, so the text is cut to its
                // first 200. If the text was already over 200, say 201, the edit is undone by
                // restoring the previous text.
                if(beforContent.length()<afterContent.length()){
                    if(beforContent.length()>200){//限制个数
                        // setText runs this watcher again, but that pass sees equal or shorter
                        // text, so it does not loop.
                        edtContent.setText(beforContent);
                        // setText puts the cursor at the start, so it is moved back to the end.
                        edtContent.setSelection(edtContent.getText().toString().length());
                    }else{
                        if(afterContent.length()>200){
                            edtContent.setText(edtContent.getText().toString().substring(0,200));
                            edtContent.setSelection(edtContent.getText().toString().length());
                        }
                    }

                }
                // Shows the current length against the cap, for example "200/200" after a cut.
                tvWordsNum.setText(edtContent.getText().toString().length()+"/200");//限制个数

            }
        });
        edtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The parent and its ancestors stop intercepting, so a drag inside the box scrolls
                // its text rather than the outer ScrollView; returning false keeps normal touch
                // handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        edtContact.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * 回调
     * @param position
     */
    @Override
    public void onFeedbackClick(int position) {

        // Read before the loop; a position outside the list throws here.
        feedName = feedBackTypeAdapter.getData().get(position).getName();

        // Clears every other chip so only the tapped one stays selected; notifyDataSetChanged then
        // redraws the whole grid.
        for (int i=0;i<feedBackTypeAdapter.getData().size();i++){
            if(i==position){
                feedBackTypeAdapter.getData().get(i).setSelect(true);
            }else{
                feedBackTypeAdapter.getData().get(i).setSelect(false);
            }
        }
        feedBackTypeAdapter.notifyDataSetChanged();

    }

    /**
     * 意见反馈成功
     */
    @Override
    public void sendFeedBackSuccess() {
        LogUtils.e("wcj","意见反馈成功");
        // Closes the screen on success without a toast.
        finish();
    }

    /**
     * 意见反馈失败
     * @param errorMsg
     */
    @Override
    public void sendFeedBackFail(String errorMsg) {
        ToastUtils.show(context,errorMsg);
    }

    /**
     * 获取反馈类型成功
     * @param feedbackTypeBeanList
     */
    @Override
    public void getFeedBackTypeListSuccess(List<FeedbackTypeBean> feedbackTypeBeanList) {
        // A null or empty reply leaves the grid empty and feedName unchanged; the fallback list is
        // shown only on failure.
        if(feedbackTypeBeanList!=null && feedbackTypeBeanList.size()>0){

            // Items go into a new list, so the adapter holds its own list; the beans themselves
            // are shared and marked in place.
            List<FeedbackTypeBean> copiedTypeList=new ArrayList<>();

            for (int i=0;i<feedbackTypeBeanList.size();i++){
                // The first type is preselected, so feedName is set as soon as a non-empty list
                // loads.
                if(i==0){
                    feedName = feedbackTypeBeanList.get(i).getName();
                    feedbackTypeBeanList.get(0).setSelect(true);
                }else {
                    feedbackTypeBeanList.get(i).setSelect(false);
                }
                copiedTypeList.add(feedbackTypeBeanList.get(i));
            }
            feedBackTypeAdapter.setNewInstance(copiedTypeList);
        }
    }

    /**
     * 获取反馈类型失败
     * @param errorMsg
     */
    @Override
    public void getFeedBackTypeListFail(String errorMsg) {
        ToastUtils.show(context,errorMsg);
        List<FeedbackTypeBean> feedbackTypeBeanList=new ArrayList<>();
        // Fallback types shown when the request fails. The first is marked selected and sent.
        feedName = "功能反馈";
        feedbackTypeBeanList.add(new FeedbackTypeBean("function","功能反馈",true));
        feedbackTypeBeanList.add(new FeedbackTypeBean("quiz","我要提问",false));
        feedbackTypeBeanList.add(new FeedbackTypeBean("complaint","我要投诉",false));
        feedbackTypeBeanList.add(new FeedbackTypeBean("else","其他",false));
        // setNewInstance replaces the adapter's list, including any list loaded earlier.
        feedBackTypeAdapter.setNewInstance(feedbackTypeBeanList);
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo userInfo){
        // The stored id is read again so later submits use the account that just logged in; the
        // helper's screen is closed only when a login was started here.
        userId=UserUtil.getUserId(context);
        if(loginUtils!=null && loginUtils.getLoginHelper()!=null){
            loginUtils.getLoginHelper().quitActivity();
        }
    }

    /**
     * 跳转到登录页
     */
    private void toLogin() {

        // Created once, so repeated submits reuse one helper, which updatePersonInfo also relies
        // on.
        if(loginUtils==null){
            loginUtils=new LoginUtils();
        }
        loginUtils.goToLogin(context,new OnePressLoginPresenter(context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
