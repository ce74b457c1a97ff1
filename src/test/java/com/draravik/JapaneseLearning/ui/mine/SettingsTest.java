/*
 * Walks the settings screen for a logged-in user. It covers the version and cache size, clearing
 * the cache, the two agreement pages, sign-out, and account cancellation through its confirm pop.
 * After each step it checks the stored login and the server's user record.
 */
package com.draravik.JapaneseLearning.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.pop.CancelAccountPop;
import com.draravik.JapaneseLearning.ui.main.activity.WebActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.SettingActivity;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {

    @Test
    public void settingsShowClearOpenAgreementsSignOutAndCancelTheAccount() throws Exception {
        MineTabTest.logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Writes 2048 bytes into the cache dir; a second screen is then built so the size is read
        // with the file present, and it should show as 2.00KB.
        try (FileOutputStream out = new FileOutputStream(settings.getCacheDir() + "/junk")) {
            out.write(new byte[2048]);
        }
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.1.0", ((TextView) settings.findViewById(R.id.tv_version_code)).getText().toString());
        TextView cache = settings.findViewById(R.id.tv_cache_size);
        assertEquals("2.00KB", cache.getText().toString());
        tap(settings.findViewById(R.id.ll_clear_cache));
        // Clearing updates the label to 0B right away and shows a success toast.
        assertEquals("0B", cache.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        tap(settings.findViewById(R.id.ll_user_agree));
        Intent page = nextStarted();
        // The user-agreement row opens the web screen with that URL as its url extra; the opened
        // web screen shows the agreement title.
        assertEquals(BasicsConfig.USER_AGREE, page.getStringExtra("url"));
        WebActivity web = open(page);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        tap(settings.findViewById(R.id.ll_privacy_agree));
        assertEquals("隐私政策", nextStarted().getStringExtra("title"));

        // Sign-out finishes the screen and clears the stored login before tap returns, so these
        // checks need no wait.
        tap(settings.findViewById(R.id.bltv_sign_out));
        assertTrue(settings.isFinishing());
        assertFalse(UserUtil.isLogin(settings));

        // Logged in again because sign-out cleared the user.
        MineTabTest.logIn();
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(again.findViewById(R.id.ll_cancel_account));
        CancelAccountPop pop = field(again, "accountPop");
        // Cancelling must leave user 1001 on the server. Confirming afterwards must remove that
        // user, finish the screen and clear the login. The pop is read once and reused, so the
        // screen must show the same instance the second time.
        tap(pop.findViewById(R.id.tv_cancel));
        waitFor(() -> !pop.isShowing());
        assertNotNull(server.user("1001"));
        tap(again.findViewById(R.id.ll_cancel_account));
        tap(pop.findViewById(R.id.tv_sure));
        waitFor(again::isFinishing);
        assertNull(server.user("1001"));
        assertFalse(UserUtil.isLogin(again));
    }
}
