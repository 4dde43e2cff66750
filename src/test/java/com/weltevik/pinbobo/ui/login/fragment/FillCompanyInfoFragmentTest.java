/*
 * Drives the store-verification form hosted in LoginActivity against the in-process backend of
 * BackendRule, filling it through its own views, the region popup and the album picker's result
 * listener. The first test follows one application through its states: submitted, shown as under
 * review with locked fields, rejected and resubmitted, then verified. The second checks which
 * photos a resubmission keeps, and the third checks the order in which the form names its
 * mistakes. The backend's store record for PHONE is a live JSONObject, so tests read it after a
 * submit and also edit it to move the application between states before reopening the form.
 */
package com.weltevik.pinbobo.ui.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.login.LoginActivity;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FillCompanyInfoFragmentTest {
    /**
     * Account signed in by open(); the backend files the submitted store under this number.
     */
    private static final String PHONE = "13800000004";
    /**
     * Photo slots in the order the form fills them. Submitting all seven yields fileType values
     * 0,0,0,1,2,3,4, so the three store photos share type 0 and each later slot has its own type.
     */
    private static final int[] SLOTS = {R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_ls_one, R.id.iv_sf_one, R.id.iv_sf_two, R.id.iv_sf_three};
    @Rule
    public BackendRule rule = new BackendRule();
    /**
     * Replaced on every open(), so after a reopen, views taken from the previous activity no
     * longer belong to the shown form.
     */
    private LoginActivity login;

    @Test
    public void submittedFormIsUnderReviewAndItsStatusIsShown() throws Exception {
        open();
        fill("11010519491231002X");
        pickRegion();
        File picture = File.createTempFile("store", ".jpg");
        for (int slot : SLOTS) {
            pick(slot, picture);
        }
        login.findViewById(R.id.btn_login).performClick();
        // The dialog appears only after the backend answers, so the test waits instead of
        // asserting right after the click.
        BackendRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);

        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("您已提交认证信息，\n客服人员会尽快进行审核，\n请留意审核信息，谢谢！", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        JSONObject store = rule.backend.store.stores.get(PHONE);
        assertEquals("玻璃门店", store.getString("storeName"));
        assertEquals("东城区", store.getJSONObject("area").getString("regionName"));
        assertEquals(0, store.getIntValue("storeVerifyStatus"));
        JSONArray files = store.getJSONArray("storeSetupFiles");
        assertEquals(7, files.size());
        // Types are read in list order, so this also checks that the saved entries follow the
        // order of SLOTS.
        assertEquals("[0,0,0,1,2,3,4]", JSONArray.toJSONString(files.stream().map(f -> ((JSONObject) f).getIntValue("fileType")).toArray()));
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Confirming the dialog moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Reopening loads the saved application, and the status label is filled asynchronously,
        // hence the wait.
        open();
        Button button = login.findViewById(R.id.btn_login);
        BackendRule.waitFor(() -> "审核中".equals(button.getText().toString()));
        assertEquals("玻璃门店", ((EditText) login.findViewById(R.id.et_name)).getText().toString());
        assertEquals("北京市 北京市 东城区", ((TextView) login.findViewById(R.id.tv_address)).getText().toString());
        assertFalse(button.isEnabled());
        assertFalse(login.findViewById(R.id.et_name).isEnabled());

        // Status 2 together with its name marks the stored record as rejected; the form reads both
        // when it is next opened.
        store.put("storeVerifyStatus", 2);
        store.put("storeVerifyStatusName", "审核未通过");
        open();
        Button rejected = login.findViewById(R.id.btn_login);
        BackendRule.waitFor(() -> "审核未通过".equals(rejected.getText().toString()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_commit).getVisibility());
        assertFalse(rejected.isEnabled());
        assertTrue(login.findViewById(R.id.et_name).isEnabled());
        // Files and region are snapshotted before resubmitting, to prove that changing only the
        // name leaves them as they were.
        String sent = files.toJSONString();
        List<Object> region = Arrays.asList(store.get("provinceId"), store.get("cityId"), store.get("areaId"));
        ((EditText) login.findViewById(R.id.et_name)).setText("玻璃门店二店");
        login.findViewById(R.id.btn_commit).performClick();
        BackendRule.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("玻璃门店二店", store.getString("storeName"));
        assertEquals(0, store.getIntValue("storeVerifyStatus"));
        assertEquals(sent, store.getJSONArray("storeSetupFiles").toJSONString());
        assertEquals(region, Arrays.asList(store.get("provinceId"), store.get("cityId"), store.get("areaId")));

        // Status 1 is the verified state, which locks the fields again.
        store.put("storeVerifyStatus", 1);
        store.put("storeVerifyStatusName", "已认证");
        open();
        Button verified = login.findViewById(R.id.btn_login);
        BackendRule.waitFor(() -> "已认证".equals(verified.getText().toString()));
        assertFalse(login.findViewById(R.id.et_name).isEnabled());
    }

    @Test
    public void aRejectedFormKeepsTheKeptPhotosAndDropsOnlyTheReplacedOne() throws Exception {
        open();
        fill("11010519491231002X");
        pickRegion();
        File picture = File.createTempFile("store", ".jpg");
        for (int slot : SLOTS) {
            pick(slot, picture);
        }
        login.findViewById(R.id.btn_login).performClick();
        BackendRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        JSONObject store = rule.backend.store.stores.get(PHONE);
        store.put("storeVerifyStatus", 2);
        store.put("storeVerifyStatusName", "审核未通过");
        JSONArray files = store.getJSONArray("storeSetupFiles");
        // the server may list the files in another order than the form's slots
        Collections.reverse(files);
        // After the reversal, index 0 is the entry sent from the last slot (fileType 4, the back
        // of the ID card), and index 4 is the entry sent at index 2, a fileType 0 store photo.
        JSONObject idBack = files.getJSONObject(0);
        JSONObject first = files.getJSONObject(4);

        open();
        BackendRule.waitFor(() -> "审核未通过".equals(((Button) login.findViewById(R.id.btn_login)).getText().toString()));
        // the first store photo is picked again as it was, the back of the ID card is replaced
        login.findViewById(R.id.iv_one).performClick();
        // The kept photo comes back from the picker with the saved url as its path and the saved
        // fileId as its file name, not as a new local file.
        LocalMedia kept = new LocalMedia();
        kept.setPath(first.getJSONObject("picFile").getString("url"));
        kept.setFileName(first.getString("fileId"));
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(kept)));
        pick(R.id.iv_sf_three, picture);
        login.findViewById(R.id.btn_commit).performClick();
        BackendRule.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // The record is checked by content. The kept entry is still present as it was, the old
        // back photo is gone, and its replacement, fileType 4, sits last.
        JSONArray now = store.getJSONArray("storeSetupFiles");
        assertEquals(7, now.size());
        assertTrue(now.contains(first));
        assertFalse(now.contains(idBack));
        assertEquals(4, now.getJSONObject(6).getIntValue("fileType"));
    }

    @Test
    public void formMistakesAreNamedInOrder() throws Exception {
        // Each submit below fixes one more field, so each toast shows the next check in order:
        // name, region, ID number, photos.
        open();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
        // This ID number is entered as text but rejected later by the form's ID check; the one
        // ending in X passes.
        fill("110105194912310021");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("省市信息不能为空!", ShadowToast.getTextOfLatestToast());
        pickRegion();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("身份证号有误,请检查重试!", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.tv_card)).setText("11010519491231002X");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请上传完整门店照片", ShadowToast.getTextOfLatestToast());
        // None of the failed submits reached the backend.
        assertTrue(rule.backend.store.stores.isEmpty());
    }

    /** Opens the store form as the profile step does, for a signed-in account. */
    private void open() {
        // Signs in before each build, so every new activity sees the account.
        rule.signIn(PHONE);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and the idle then runs the work it posted
        // to the main looper, such as loading a saved application.
        login.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new FillCompanyInfoFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills every text field except the region and the photos. The ID number is a parameter so
     * that a test can start with one the form rejects.
     */
    private void fill(String idCard) {
        ((EditText) login.findViewById(R.id.et_name)).setText("玻璃门店");
        ((EditText) login.findViewById(R.id.tv_name)).setText("李四");
        ((EditText) login.findViewById(R.id.tv_phone)).setText("13800000004");
        ((EditText) login.findViewById(R.id.tv_address_detail)).setText("长安街1号");
        ((EditText) login.findViewById(R.id.tv_card)).setText(idCard);
    }

    /** Picks the picture for a photo slot in the album. */
    private void pick(int slot, File picture) {
        // The click opens the album picker, which leaves its result callback in
        // PictureSelectionConfig.listener; calling that callback delivers the picked picture.
        login.findViewById(slot).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Both the path and the compress path point at the same temp file.
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // Advances the main looper by a second, so delayed work posted by the pick runs before the
        // next slot is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Picks the first province, city and district in the region popup and confirms. */
    private void pickRegion() {
        login.findViewById(R.id.tv_address).performClick();
        // Child 2 of the popup content is the list that shows each level in turn, so clicking
        // position 0 three times descends from province to city to district. Child 1 of child 0 is
        // the confirm button.
        ViewGroup picker = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = (ListView) picker.getChildAt(2);
        for (int level = 0; level < 3; level++) {
            list.performItemClick(null, 0, 0);
        }
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
    }
}
