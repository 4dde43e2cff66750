/*
 * Checks that the profile screen saves a new avatar and a new nickname both on the fake backend
 * and in the user JSON cached by SPUtils. open() signs in and caches the backend's account as the
 * user before starting the activity, so the screen starts from the data the backend holds. The
 * picker and the name editor are not run for real; their results are handed back to the activity
 * with receiveResult. The last test reopens the screen on a profile cached without extraProperties
 * and runs the other two tests on it, in order.
 */
package com.weltevik.pinbobo.ui.mine;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.UserInfo;
import com.weltevik.pinbobo.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    PersonalInfoActivity activity;

    @Before
    public void open() {
        rule.signIn("13900000001");
        SPUtils.getInstance().put("user", JSON.toJSONString(rule.backend.identity.accounts.get("13900000001")));
        activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
    }

    private String cachedAvatar() {
        // Parses the cached user into UserInfo and reads Avatar from its extraProperties.
        return JSON.parseObject(SPUtils.getInstance().getString("user"), UserInfo.class).extraProperties.Avatar;
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        activity.findViewById(R.id.iv_head_icon).performClick();
        // The tap starts the picker for a result, and the captured intent is reused below to route
        // the result back to that request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        File picture = File.createTempFile("avatar", ".jpg");
        // The bytes give the temporary file content to upload.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked media travel under "extra_result_media", and their compress path points at
        // the temporary file that the screen uploads.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));

        // String.valueOf turns a missing avatar into "null", so the check keeps waiting instead of
        // throwing until the cache holds an uploaded file's URL.
        waitFor(() -> String.valueOf(cachedAvatar()).contains("/api/Common/sitefile/"));
        String avatar = rule.backend.identity.accounts.get("13900000001").getJSONObject("extraProperties").getString("Avatar");
        assertEquals(cachedAvatar(), avatar);
        // Exactly one file reached the backend's file store.
        assertEquals(1, rule.backend.store.files.size());
    }

    @Test
    public void newNicknameIsSaved() throws Exception {
        activity.findViewById(R.id.rl_renickname).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("王明", edit.intent.getStringExtra("name"));
        EditNameActivity editName = Robolectric.buildActivity(EditNameActivity.class, edit.intent).setup().get();
        ((EditText) editName.findViewById(R.id.et_input)).setText(" 王小明 ");
        editName.findViewById(R.id.tv_confirm).performClick();
        assertTrue(editName.isFinishing());
        // The editor's result code and intent are handed to the profile screen by hand, because
        // the two activities are built separately.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(editName).getResultCode(), shadowOf(editName).getResultIntent());

        assertEquals("王小明", ((TextView) activity.findViewById(R.id.tv_renickname)).getText().toString());
        // The label changes at once, but the cached user updates only after the backend answers,
        // so the cache is awaited.
        waitFor(() -> JSON.parseObject(SPUtils.getInstance().getString("user")).getString("name").equals("王小明"));
        assertEquals("王小明", rule.backend.identity.accounts.get("13900000001").getString("name"));
    }

    /** A profile cached without extraProperties takes a new nickname and then a new avatar. */
    @Test
    public void profileWithoutExtrasTakesANicknameAndAnAvatar() throws Exception {
        // Removing the key from a clone keeps the backend's account whole, so only the cache lacks
        // extraProperties.
        JSONObject cached = (JSONObject) rule.backend.identity.accounts.get("13900000001").clone();
        cached.remove("extraProperties");
        SPUtils.getInstance().put("user", cached.toJSONString());
        activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        // activity now points at the reopened screen, so both tests act on it; the nickname is
        // saved first, while extraProperties is still absent.
        newNicknameIsSaved();
        newAvatarIsUploadedAndSaved();
    }
}
