/*
 * Drives the profile screen. It shows the stored user when the server is unreachable and the
 * server's copy otherwise, and it rejects an empty nickname. It then uploads two avatars through
 * the photo picker and opens the large-avatar viewer. Finally it saves edits, which must reach
 * both the server and the stored user. pickPhoto plays the picker's part: it opens the picker from
 * the header pop, writes a small PNG to the cache and hands the file back as the picker's result.
 * Each call therefore causes one upload, and the expected upload names count up, upload-1 then
 * upload-2.
 */
package com.draravik.JapaneseLearning.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.ServerTest;
import com.draravik.JapaneseLearning.pop.ChangeHeaderPop;
import com.draravik.JapaneseLearning.ui.mine.activity.CheckBigHeaderActivity;
import com.draravik.JapaneseLearning.ui.mine.activity.PersonInfoActivity;
import com.draravik.base.bean.UserInfo;
import com.draravik.base.config.BasicsConfig;
import com.draravik.base.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest extends ServerTest {

    /** Picks a photo through the header pop; the picker's answer comes back as the host would hand it. */
    static void pickPhoto(PersonInfoActivity screen, int item, int requestCode) throws Exception {
        // The static last-click time is reset to zero so that each call opens the picker, even
        // when two calls come close together.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime"); // the picker ignores taps 800 ms apart
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        tap(screen.findViewById(R.id.rl_change_header));
        ChangeHeaderPop pop = field(screen, "changeHeaderPop");
        tap(pop.findViewById(item));
        // The picker is started for a result, so its intent is taken from the started-for-result
        // queue; its class must lie in the picker library's package.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // requestCode only makes each file name distinct; the result is delivered against the
        // picker intent itself.
        File photo = new File(screen.getCacheDir(), "photo" + requestCode + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Returns RESULT_OK with the media list packed the way PictureSelector packs results, so
        // the screen's result handling reads the file path from it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void profileLoadsEditsSaveAndTheAvatarUploads() throws Exception {
        UserInfo stored = MineTabTest.logIn();
        // The local nickname is changed so the offline screen's value can be told apart from the
        // server's value.
        stored.setNickname("旧名字");
        UserUtil.setUserInfo(RuntimeEnvironment.getApplication(), stored);
        // Camera and audio permissions are granted together with storage because the camera item
        // is picked later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        String online = BasicsConfig.BASE_URL;
        // With an unreachable URL, the screen must show an error toast and fall back to the stored
        // user's nickname.
        BasicsConfig.BASE_URL = "http://127.0.0.1:1/";
        PersonInfoActivity offline = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("旧名字", ((EditText) offline.findViewById(R.id.edt_name)).getText().toString());
        BasicsConfig.BASE_URL = online;

        PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.edt_name);
        // With the server back, the fields are filled from the server's record of user 1001.
        waitFor(() -> "日语学习者".equals(name.getText().toString()));
        assertEquals("每天进步一点点", ((EditText) screen.findViewById(R.id.edt_info)).getText().toString());

        name.setText("");
        tap(screen.findViewById(R.id.right_title));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        pickPhoto(screen, R.id.tv_local_photo, 1000);
        // headerUrl changes once each upload finishes: the local pick ends in upload-1.png, then
        // the camera pick ends in upload-2.png.
        waitFor(() -> ((String) field(screen, "headerUrl")).endsWith("files/upload-1.png"));
        pickPhoto(screen, R.id.tv_camera, 1001);
        waitFor(() -> ((String) field(screen, "headerUrl")).endsWith("files/upload-2.png"));
        tap(screen.findViewById(R.id.rl_change_header));
        tap(((ChangeHeaderPop) field(screen, "changeHeaderPop")).findViewById(R.id.tv_see_header));
        Intent big = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckBigHeaderActivity.class.getName(), big.getComponent().getClassName());
        // The viewer receives the current headerUrl as an extra; open then brings the viewer up
        // with that intent.
        assertEquals(field(screen, "headerUrl"), big.getStringExtra("headerUrl"));
        open(big);

        // This 16-character nickname is expected back as its first 12 characters, both on the
        // server and in the stored user.
        name.setText("新的名字是一个很长很长很长的名字");
        ((EditText) screen.findViewById(R.id.edt_info)).setText("新签名");
        ((EditText) screen.findViewById(R.id.edt_wechat)).setText("wx_new");
        tap(screen.findViewById(R.id.right_title));
        // The save is done when the screen finishes. The server's map then carries the new
        // nickname, signature and WX value, with the last upload as profileUrl.
        waitFor(screen::isFinishing);
        Map<String, Object> user = server.user("1001");
        assertEquals("新的名字是一个很长很长很", user.get("nickname"));
        assertEquals("新签名", user.get("signature"));
        assertEquals("wx_new", user.get("WX"));
        assertTrue(((String) user.get("profileUrl")).endsWith("files/upload-2.png"));
        assertEquals("新的名字是一个很长很长很", UserUtil.getUserInfo(screen).getNickname());
    }
}
