/*
 * Lists the rows of one kana type and gates them behind login. The type comes from the "type"
 * argument and defaults to "Q". init registers for events, reads the type, binds an adapter and
 * asks the presenter for the current user's rows. Rows come back locked or unlocked by login
 * state, and the first row of type "Q" is always open. A tap on a locked row shows a login popup;
 * an open row either starts FiftyWordsStudyActivity or fetches practice questions before starting
 * FiftyWordsPracticeActivity. EventBus UserInfo events relock or unlock the rows, an UpDataEvent
 * of type "fifty" reloads them, and onDestroy unregisters.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draravik.JapaneseLearning.MyApplication;
import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.adapter.FiftyIntroductionAdapter;
import com.draravik.JapaneseLearning.bean.FiftyIntroductionItemBean;
import com.draravik.JapaneseLearning.bean.WordsTestBean;
import com.draravik.JapaneseLearning.bean.event.UpDataEvent;
import com.draravik.JapaneseLearning.contract.FiftyIntroductionListContract;
import com.draravik.JapaneseLearning.pop.FiftyIntroductionToLoginPop;
import com.draravik.JapaneseLearning.presenter.FiftyIntroductionListPresenter;
import com.draravik.JapaneseLearning.presenter.OnePressLoginPresenter;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsPracticeActivity;
import com.draravik.JapaneseLearning.ui.fifty.activity.FiftyWordsStudyActivity;
import com.draravik.JapaneseLearning.utils.LoginUtils;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.ui.fragment.BasicsMVPFragment;
import com.draravik.base.utils.LogUtils;
import com.draravik.base.utils.ToastUtils;
import com.draravik.base.utils.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class FiftyIntroductionItemFragment extends BasicsMVPFragment<FiftyIntroductionListPresenter>
        implements FiftyIntroductionAdapter.OnFiftyItemClickListener, FiftyIntroductionListContract.View, FiftyIntroductionToLoginPop.onItemClickListener {
    @BindView(R.id.rlv_fifty_introduction)
    RecyclerView rlvFiftyIntroduction;

    private FiftyIntroductionAdapter fiftyIntroductionAdapter;
    private FiftyIntroductionToLoginPop toLoginPop;

    private LoginUtils loginUtils;
    //平假名 片假名
    private String type = "Q";
    private String userId = "";
    /**
     * Set by the popup's login button and consumed when the popup is dismissed. Login therefore
     * starts only after the popup closes, and only once per tap.
     */
    private boolean isClickToLogin = false;

    /**
     * Filled when an unlocked row is tapped and read back when the practice list arrives. The
     * values therefore always belong to the last tapped row.
     */
    private String row = "";
    private String soundMark = "";
    private String soundMarkRow = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fifty_introduction_item;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before the request, so that type holds the argument value rather than the
        // default "Q".
        initArgumentsData();
        userId = UserUtil.getUserId(context);
        presenter.getFiftyIntroductionLists(userId, type);
    }

    /**
     * fragment传递数据接收
     */
    private void initArgumentsData() {
        // If "type" is absent, getString returns null. Then "Q".equals(type) is false everywhere,
        // and every row is locked for a logged-out user.
        type = getArguments().getString("type");
        //适配器——点击事件监听
        fiftyIntroductionAdapter = new FiftyIntroductionAdapter(new ArrayList<FiftyIntroductionItemBean>());
        fiftyIntroductionAdapter.setOnFiftyItemClickListener(this);
        rlvFiftyIntroduction.setAdapter(fiftyIntroductionAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonInfo(UserInfo value) {
        // Applies the same rules as getFiftyIntroductionListsSuccess. When logged in, every row is
        // unlocked. When logged out, every row is locked except row 0 when type is "Q". For
        // example, three rows of type "Q" viewed while logged out become unlocked, locked, locked.
        userId = UserUtil.getUserId(context);
        if (UserUtil.isLogin(context)) {
            for (int i = 0; i < fiftyIntroductionAdapter.getData().size(); i++) {
                fiftyIntroductionAdapter.getData().get(i).setLock(false);
            }
        } else {
            for (int i = 0; i < fiftyIntroductionAdapter.getData().size(); i++) {
                if (i == 0 && "Q".equals(type)) {
                    fiftyIntroductionAdapter.getData().get(i).setLock(false);
                } else {
                    fiftyIntroductionAdapter.getData().get(i).setLock(true);
                }
            }
        }
        fiftyIntroductionAdapter.notifyDataSetChanged();
        // After the login state changes, the fragment asks the login helper to quit its activity.
        // loginUtils is still null if toLogin was never called.
        if (loginUtils != null) {
            if (loginUtils.getLoginHelper() != null) {
                loginUtils.getLoginHelper().quitActivity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateListData(UpDataEvent data) {
        // Only events whose type is "fifty" trigger a reload, and the reload reuses the current
        // userId and type.
        if ("fifty".equals(data.getType())) {
            presenter.getFiftyIntroductionLists(userId, type);
        }
    }


    private void toLogin() {
        // Created lazily on the first login attempt and reused afterwards.
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        loginUtils.goToLogin(context, new OnePressLoginPresenter(context));
    }

    /**
     * 创建一个实例
     */
    public static FiftyIntroductionItemFragment newInstance(String type) {
        FiftyIntroductionItemFragment fragment = new FiftyIntroductionItemFragment();
        // The type travels in the arguments, so it is still there if the system re-creates the
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FiftyIntroductionListPresenter initPresenter() {
        return new FiftyIntroductionListPresenter(context);
    }


    /**
     * 需要登录
     */
    private void initToLoginPop() {
        // The popup and its listeners are built only once. The isShowing check stops a second show
        // while the popup is already open.
        if (toLoginPop == null) {
            toLoginPop = new FiftyIntroductionToLoginPop(context);
            toLoginPop.setOnItemClickListener(this);
            toLoginPop.setPopupGravity(Gravity.CENTER);
            toLoginPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Login runs on dismiss rather than in onToLogin, so the popup is gone before
                    // the login flow starts. The flag is cleared first, so a later dismiss after a
                    // cancel does not log in.
                    if (isClickToLogin) {
                        isClickToLogin = false;
                        MobclickAgent.onEvent(context, "fifty_study_item_to_login");
                        CommenConfig.UmLoginId = "fifty_study_item_login";
                        //跳转到登录
                        toLogin();
                    }
                }
            });
        }
        if (!toLoginPop.isShowing()) {
            toLoginPop.showPopupWindow();
        }
    }

    /***
     * 点击单词行Item
     */
    @Override
    public void toStudyWords(FiftyIntroductionItemBean dataListBean, int pos) {

        // A locked row never navigates; it only shows the login prompt.
        if (dataListBean.isLock()) {
            initToLoginPop();
        } else {
            //单词学习界面
            row = dataListBean.getVocabularyRow();
            // row and soundMarkRow go to the study screen together with the current type.
            soundMark = dataListBean.getVocabularySoundMarkType();
            soundMarkRow = dataListBean.getVocabularySoundMarkRow();
            Bundle bundle = new Bundle();
            bundle.putString("row", row);
            bundle.putString("soundRow", soundMarkRow);
            bundle.putString("type", type);
            MyApplication.openActivity(context, FiftyWordsStudyActivity.class, bundle);
        }
    }

    @Override
    public void toWordsPractice(FiftyIntroductionItemBean dataListBean) {
        if (dataListBean.isLock()) {
            initToLoginPop();
        } else {
            //获取练习题列表
            row = dataListBean.getVocabularyRow();
            soundMark = dataListBean.getVocabularySoundMarkType();
            // The reply arrives in getWordsPracticeListSuccess, which reads the row and soundMark
            // stored just above.
            presenter.getWordsPracticeList("E", dataListBean.getVocabularyRow(), dataListBean.getVocabularySoundMarkType());
        }
    }


    @Override
    public void setOpenOrClose(int pos) {
        LogUtils.e("wcj", "点击的下标  " + pos);
        // The tapped row toggles and every other row closes, so at most one row is ever open. For
        // example, with row 1 open, tapping row 2 opens it and closes row 1, while tapping row 1
        // again leaves all rows closed.
        for (int i = 0; i < fiftyIntroductionAdapter.getData().size(); i++) {
            if (i == pos) {
                //点击的item
                if (fiftyIntroductionAdapter.getData().get(pos).isOpen()) {
                    fiftyIntroductionAdapter.getData().get(pos).setOpen(false);
                } else {
                    fiftyIntroductionAdapter.getData().get(pos).setOpen(true);
                }
            } else {
                fiftyIntroductionAdapter.getData().get(i).setOpen(false);
            }
        }
        fiftyIntroductionAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFiftyIntroductionListsSuccess(List<FiftyIntroductionItemBean> fiftyIntroductionItemBeans) {
        // A null or empty reply leaves the current list as it is.
        if (fiftyIntroductionItemBeans != null && fiftyIntroductionItemBeans.size() > 0) {
            List<FiftyIntroductionItemBean> listBean = new ArrayList<>();
            //获取该排行平假名或 片假名 所有列表
            for (int i = 0; i < fiftyIntroductionItemBeans.size(); i++) {
                // The returned items are reused and their lock flags are set in place. The net
                // rule is that row 0 of type "Q" is always open and every other row is open only
                // when logged in.
                FiftyIntroductionItemBean dataITem = fiftyIntroductionItemBeans.get(i);
                //是否未锁状态
                if (i == 0) {
                    //类型为Q时第一行默认开放
                    if ("Q".equals(type)) {
                        dataITem.setLock(false);
                    } else {
                        //登录的话解锁
                        if (UserUtil.isLogin(context)) {
                            dataITem.setLock(false);
                        } else {
                            dataITem.setLock(true);
                        }
                    }
                } else {
                    //已经登录的话解开锁
                    if (UserUtil.isLogin(context)) {
                        dataITem.setLock(false);
                    } else {
                        dataITem.setLock(true);
                    }
                }
                listBean.add(dataITem);
            }
            fiftyIntroductionAdapter.setNewInstance(listBean);
            fiftyIntroductionAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void getFiftyIntroductionListsFail(String msg) {
        // Only shows a toast; the list keeps its previous rows.
        ToastUtils.show(context, msg);

    }


    @Override
    public void getWordsPracticeListSuccess(List<WordsTestBean> wordsTestList) {
        // Logs the size, counting a null list as 0.
        LogUtils.e("wcj", "获取测试题列表  成功" + (wordsTestList == null ? 0 : wordsTestList.size()));
        // A null list and an empty list show the same toast, and the fragment stays on this
        // screen.
        if (wordsTestList != null) {
            if (wordsTestList.size() > 0) {
                //跳转到测试界面
                Bundle bundle = new Bundle();
                bundle.putString("testType", type);
                bundle.putString("rowNo", row);
                bundle.putString("soundMarkType", soundMark);
                // The cast to Serializable needs the runtime List and its WordsTestBean items to
                // be serializable.
                bundle.putSerializable("testLists", (Serializable) wordsTestList);
                MyApplication.openActivity(context, FiftyWordsPracticeActivity.class, bundle);
            } else {
                ToastUtils.show(context, "获取练习题为空");
            }
        } else {
            ToastUtils.show(context, "获取练习题为空");
        }
    }

    @Override
    public void getWordsPracticeListFail(String msg) {
        ToastUtils.show(context, msg);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no further events reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    //登录框去登录
    @Override
    public void onToLogin() {
        // Only sets the flag; the login flow itself starts in the popup's dismiss listener.
        isClickToLogin = true;
    }

    @Override
    public void onCannel() {
        // Cancel only records an analytics event. isClickToLogin stays false, so the dismiss
        // listener does nothing.
        MobclickAgent.onEvent(context, "fifty_study_item_cannel");
    }
}
