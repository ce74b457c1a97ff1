/*
 * Covers the mine tab inside the main screen. It checks what the tab shows and opens when logged
 * out versus logged in, and the praise pop's market and feedback branches. It also checks the
 * share pop's link, and the sister-app logo, which opens a store page or launches the installed
 * app. logIn, also called by the other mine tests, copies the server's seed user 1001 into the
 * app's stored user, so screens built afterwards start logged in. The package manager shadow is
 * changed partway through the test, so each branch depends on the install state set just before
 * its tap.
 */
package com.draravik.JapaneseLearning.ui.mine;

import static com.draravik.JapaneseLearning.ui.login.LoginTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.pop.GoodPraisePop;
import com.draravik.JapaneseLearning.pop.SharePop;
import com.draravik.JapaneseLearning.ui.main.activity.MainActivity;
import com.draravik.JapaneseLearning.ui.main.fragment.MineFragment;
import com.draravik.JapaneseLearning.ui.mine.activity.FeedBackActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.PersonInfoActivity;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.config.CommenConfig;
import com.draravik.base.utils.GsonUtils;
import com.draravik.base.utils.UserUtil;
import com.netease.nis.quicklogin.QuickLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends ServerTest {

    /** Logs the seed user in as a finished login would. */
    public static UserInfo logIn() {
        // Round-trips the server's user map through JSON to get a UserInfo with the same fields,
        // then stores it where the app keeps the logged-in user.
        UserInfo user = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(server.user("1001")), UserInfo.class);
        UserUtil.setUserInfo(RuntimeEnvironment.getApplication(), user);
        return user;
    }


    @Test
    public void loggedOutRowsStartALoginLoggedInShowsTheUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        // With no stored user, the name shows the login prompt and a gated row opens the one-press
        // login page, recording its entry point in CommenConfig.UmLoginId.
        assertEquals("点击登录", text(mine, R.id.tv_name));
        tap(mine.findViewById(R.id.ll_mine_books));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(QuickLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("mine_picture_login", CommenConfig.UmLoginId);

        UserInfo user = logIn();
        // A fresh main screen is built after logIn so that the tab is created with the stored
        // user.
        View mine2 = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(user.getNickname(), text(mine2, R.id.tv_name));
        assertEquals(user.getSignature(), text(mine2, R.id.tv_user_info));
        tap(mine2.findViewById(R.id.bll_change_person_info));
        assertEquals(PersonInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void praiseLeadsToTheMarketOrFeedbackAndShareUsesTheChannelLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        // Index 3 relies on the mine fragment being the fourth fragment held by the main screen's
        // fragment manager.
        MineFragment fragment = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
        tap(mine.findViewById(R.id.ll_mine_feedback));
        // The praise pop is read from the fragment's private field after the tap has shown it.
        GoodPraisePop praise = field(fragment, "goodPraisePop");
        tap(praise.findViewById(R.id.tv_good_yes));
        // When no activity resolves the market intent, the yes button only shows a toast.
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new android.content.pm.ActivityInfo();
        market.activityInfo.packageName = "com.market";
        market.activityInfo.name = "Market";
        // Registering a resolver for exactly this package's market URI lets the next yes tap start
        // that intent.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName())), market);
        tap(mine.findViewById(R.id.ll_mine_feedback));
        tap(praise.findViewById(R.id.tv_good_yes));
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());
        tap(mine.findViewById(R.id.ll_mine_feedback));
        // The no button must close the pop and open the feedback screen.
        tap(praise.findViewById(R.id.tv_good_no));
        waitFor(() -> !praise.isShowing());
        assertEquals(FeedBackActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Storage permissions are granted first so the share tap can build its pop without a
        // prompt; the pop is created later, hence the wait on the field.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(mine.findViewById(R.id.ll_mine_share));
        waitFor(() -> field(fragment, "sharePop") != null);
        SharePop share = field(fragment, "sharePop");
        assertEquals(BasicsConfig.BASE_URL + "market/qq", field(share, "webUrl"));
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.ll_wechat));
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // With the sister app not installed, the logo opens its market page. Once an activity with
        // a launcher filter is registered for that package, the same tap launches it directly with
        // type extra 110.
        tap(mine.findViewById(R.id.iv_korean_logo));
        assertEquals("market://details?id=com.draravik.korean", nextStarted().getDataString());
        ComponentName korean = new ComponentName("com.draravik.korean", "com.draravik.korean.Start");
        pm.addActivityIfNotPresent(korean);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(korean, launcher);
        tap(mine.findViewById(R.id.iv_korean_logo));
        Intent launch = nextStarted();
        assertEquals(korean, launch.getComponent());
        assertEquals("110", launch.getStringExtra("type"));
    }
}
