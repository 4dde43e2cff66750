/*
 * Checks the profile step hosted in LoginActivity: an avatar picked through the album listener and
 * a nickname are uploaded and saved to the signed-in account, after which the container shows the
 * store form. The first test covers the missing-avatar check and the saved result. The second
 * makes the profile request fail and checks that nothing is uploaded, then serves a profile
 * without extraProperties and checks that the avatar goes into new ones. Results are read from
 * BackendRule's identity accounts and store files.
 */
package com.weltevik.pinbobo.ui.login.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FillInfoFragmentTest {
    /**
     * Account whose profile the backend serves and updates.
     */
    private static final String PHONE = "13800000003";
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void pickedAvatarAndNicknameAreSavedThenTheStoreFormFollows() throws Exception {
        rule.signIn(PHONE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FillInfoFragment fragment = new FillInfoFragment();
        login.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
        EditText nickname = login.findViewById(R.id.tv_renickname);
        // Waits until the fragment holds the loaded profile, so the submits below run with it.
        BackendRule.waitFor(() -> fragment.userInfo != null);

        // Without an avatar, the submit stops at a toast.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());

        File picture = File.createTempFile("avatar", ".jpg");
        // Known bytes, including 0xff, so the stored upload can be compared byte for byte below.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, (byte) 0xff});
        login.findViewById(R.id.iv_ava).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        nickname.setText("小李");
        login.findViewById(R.id.btn_login).performClick();

        // The container switching to the store form marks the end of the step.
        BackendRule.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof FillCompanyInfoFragment);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject profile = rule.backend.identity.accounts.get(PHONE);
        assertEquals("小李", profile.getString("name"));
        String avatar = profile.getJSONObject("extraProperties").getString("Avatar");
        // Only one file was uploaded, so the first stored value is the avatar.
        JSONObject file = rule.backend.store.files.values().iterator().next();
        assertEquals(file.getString("url"), avatar);
        assertArrayEquals(new byte[]{1, 2, 3, (byte) 0xff}, (byte[]) file.get("data"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAvatarWaitsForTheProfileAndAProfileWithoutExtrasTakesIt() throws Exception {
        rule.signIn(PHONE);
        // Removes extraProperties before any profile is served, so the later save has to create
        // them.
        rule.backend.identity.accounts.get(PHONE).remove("extraProperties");
        // Every profile request fails with a 500 until it is routed again below.
        rule.backend.route("GET", "/api/identity/my-profile", request -> {
            throw Backend.HttpError.message(500, "busy");
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new FillInfoFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        login.findViewById(R.id.iv_ava).performClick();
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        login.findViewById(R.id.btn_login).performClick();
        // Runs the failed request's outcome on the main looper before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        // the profile did not load: nothing is uploaded
        assertEquals("获取数据失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.backend.store.files.isEmpty());

        // the profile loads, without extraProperties: the avatar is saved into new ones
        rule.backend.route("GET", "/api/identity/my-profile", rule.backend.identity::profile);
        // A fresh fragment replaces the first one, and the idle lets it load the now-reachable
        // profile.
        FillInfoFragment again = new FillInfoFragment();
        login.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, again).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000); // the picker ignores a second open within its double-click time, counted on the real clock
        again.getView().findViewById(R.id.iv_ava).performClick();
        // The same media object is delivered again; its temp file is unchanged.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        again.getView().findViewById(R.id.btn_login).performClick();
        BackendRule.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof FillCompanyInfoFragment);
        // Only the second attempt uploaded anything, so the first stored file is the one written
        // into the new extraProperties.
        JSONObject file = rule.backend.store.files.values().iterator().next();
        assertEquals(file.getString("url"), rule.backend.identity.accounts.get(PHONE).getJSONObject("extraProperties").getString("Avatar"));
    }
}
