/*
 * Robolectric tests of two login paths started from the main screen's Mine tab. One is SMS login
 * through the quick-login, phone, picture-code and SMS-code screens; the other is one-press login.
 * The mineTab helper opens the tab and returns its fragment's view, and toast returns the latest
 * toast text. Codes come from the test server through server.captcha and server.lastSmsCode, so
 * each wrong code is chosen to differ from the real one. Each test ends by checking the stored
 * phone, the nickname shown and what follows login.
 */
package com.draravik.JapaneseLearning.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.pop.BitmapCodePop;
import com.draravik.JapaneseLearning.pop.ChooseCountryPop;
import com.draravik.JapaneseLearning.ui.login.activity.InputCodeActivity;
import com.draravik.JapaneseLearning.ui.login.activity.InputPhoneActivity;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.JapaneseLearning.ui.main.fragment.MineFragment;
import com.draravik.JapaneseLearning.ui.recommend.activity.StudyPlanActivity;
import com.draravik.JapaneseLearning.weight.MyCountrySelectView;
import com.draravik.base.utils.UserUtil;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.QuickLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    /** The Mine tab of a freshly opened main screen. */
    public static View mineTab(MainActivity main) {
        // Taps the tab, then searches the fragment manager's fragments for a MineFragment and
        // returns its view; fails with AssertionError if none is found.
        tap(main.findViewById(R.id.tv_tab_mine));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }



    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsLoginFromTheMineHeader() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        tap(mine.findViewById(R.id.bll_change_person_info));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        QuickLoginActivity quick = open(next[0]);
        // Tapping the content area of the quick-login screen leads to phone entry.
        tap(quick.findViewById(R.id.ll_content));
        InputPhoneActivity phone = open(nextStarted());

        tap(phone.findViewById(R.id.ll_choose_area));
        MyCountrySelectView countries = ((ChooseCountryPop) field(phone, "chooseCountryPop")).findViewById(R.id.mcs_country);
        // Position 4 of the country list picks the +81 area code.
        tap(((RecyclerView) countries.getChildAt(0)).findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_city));
        assertEquals("+81", ((TextView) phone.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) phone.findViewById(R.id.edt_phone)).setText("13700000001");
        // Asking for a code before the agreement is accepted shows a toast; after bliv_login is
        // tapped, the same button opens the picture-code pop.
        tap(phone.findViewById(R.id.bltv_get_code));
        assertEquals("请阅读用户协议和隐私政策并同意", toast());
        tap(phone.findViewById(R.id.bliv_login));
        tap(phone.findViewById(R.id.bltv_get_code));
        BitmapCodePop pop = field(phone, "bitmapCodePop");
        ImageView image = pop.findViewById(R.id.iv_bitmap_code);
        waitFor(() -> image.getDrawable() != null);
        assertTrue(pop.isShowing());

        ((EditText) pop.findViewById(R.id.et_bitmap_code)).setText("0000");
        tap(pop.findViewById(R.id.tv_yes));
        waitFor(() -> "图形验证码错误".equals(toast()));
        assertTrue(pop.isShowing());
        ((EditText) pop.findViewById(R.id.et_bitmap_code)).setText(server.captcha(field(phone, "uuId")));
        tap(pop.findViewById(R.id.tv_yes));
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals("+81", next[0].getStringExtra("area"));
        InputCodeActivity code = open(next[0]);
        // The code screen shows the area code and the number split 3, 4 and 4.
        assertEquals("已发送验证码至+81 137 0000 0001", ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());

        // The SMS code is typed into the fifth child of the code view.
        EditText boxes = (EditText) ((ViewGroup) code.findViewById(R.id.vc_code)).getChildAt(4);
        String sms = server.lastSmsCode("+8113700000001");
        // Picks whichever of 1111 and 2222 differs from the real code, so this entry is always
        // wrong; the box is then cleared.
        boxes.setText(sms.equals("1111") ? "2222" : "1111");
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("", boxes.getText().toString());
        boxes.setText(sms);
        // The right code closes the code screen; its result is passed to the phone screen by hand,
        // which then closes along with quick login.
        waitFor(code::isFinishing);
        shadowOf(phone).receiveResult(next[0], shadowOf(code).getResultCode(), null);
        assertTrue(phone.isFinishing());
        assertTrue(quick.isFinishing());
        // With +81 the stored phone is the area digits followed by the number typed.
        assertEquals("a number outside +86 keeps its own digits", "8113700000001", UserUtil.getUserPhone(main));
        assertEquals(UserUtil.getUserInfo(main).getNickname(), ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        // A successful login opens the study plan screen with type Login.
        Intent plan = nextStarted();
        assertEquals(StudyPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("Login", plan.getStringExtra("type"));
    }

    @Test
    public void onePressLoginFromAGatedRowSubmitsTheLocalPlan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        UserUtil.setLocalStudyContent(main, "兴趣爱好,零基础,18-24岁");
        // With the number set empty, the gated Mine entry goes straight to phone entry; once a
        // number is set, it opens quick login.
        QuickLogin.setMobileNumber("");
        tap(mine.findViewById(R.id.ll_mine_discount));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(InputPhoneActivity.class.getName(), next[0].getComponent().getClassName());

        QuickLogin.setMobileNumber("13700000002");
        tap(mine.findViewById(R.id.ll_mine_discount));
        waitFor(() -> (next[0] = nextStarted()) != null);
        QuickLoginActivity quick = open(next[0]);
        ViewGroup page = (ViewGroup) ((ViewGroup) quick.findViewById(android.R.id.content)).getChildAt(0);
        // Tapping the second child of the quick-login page logs in with that number and closes the
        // screen.
        tap(page.getChildAt(1));
        waitFor(quick::isFinishing);
        String id = UserUtil.getUserId(main);
        assertEquals("13700000002", UserUtil.getUserPhone(main));
        assertEquals(UserUtil.getUserInfo(main).getNickname(), ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        // The local study content saved before login is sent as studyPlan for the new user id, and
        // the submitted flag is set after that.
        waitFor(() -> "兴趣爱好,零基础,18-24岁".equals(server.user(id).get("studyPlan")));
        waitFor(() -> UserUtil.getIsSubmitAiStudy(main));
    }
}
