/*
 * Drives the picture-inquiry commit screen under Robolectric against the in-process backend held
 * by BackendRule, and checks both the inquiry the backend receives and the screen the app opens
 * next. Each test signs in, builds PicOrderCommitActivity from a Bundle of extras ("pics" and
 * "remark", plus "type", "needDelNote" and "noteId" for a note), clicks tv_commit, and reads the
 * stored inquiry from rule.backend.inquiries under the signed-in phone. A CustomDialog becoming
 * the latest dialog is the sign that the submit has returned. The last test stops and restarts the
 * backend between clicks so that a commit can be retried after failing at different points.
 */
package com.weltevik.pinbobo.ui.home;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.NoteListEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PicOrderCommitActivityTest {
    /**
     * The account every test signs in with, and the key under which the backend keeps its
     * addresses, inquiries and notes.
     */
    private static final String PHONE = "13900000001";

    @Rule
    public BackendRule rule = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void submitsTheInquiryWithPicturesToTheDefaultAddress() throws Exception {
        rule.signIn(PHONE);
        // Seeds one default address for PHONE, wrapped in a mutable ArrayList. The later checks on
        // inquiryCellPhoneNo "13800000000" and areaId 310101 can only pass if the inquiry was
        // built from this record.
        rule.backend.checkout.addresses.put(PHONE, new ArrayList<>(List.of(JSON.parseObject("{\"id\":7,\"consignee\":\"张三\","
                + "\"cellPhoneNo\":\"13800000000\",\"provinceId\":310000,\"cityId\":310100,\"areaId\":310101,"
                + "\"addressDetail\":\"1号\",\"fullAddressForShow\":\"上海市上海市黄浦区\",\"isDefault\":true}"))));
        // A real file with non-empty bytes, so the upload during commit has something to send.
        File picture = folder.newFile("a.jpg");
        Files.write(picture.toPath(), "picture".getBytes());
        Bundle extras = new Bundle();
        // Here "pics" holds file path strings; the note test puts a Serializable list of note file
        // beans under the same key.
        extras.putStringArrayList("pics", new ArrayList<>(List.of(picture.getPath())));
        extras.putString("remark", "两块钢化");
        // setup() takes the activity through create, start and resume before the test touches any
        // views.
        PicOrderCommitActivity activity = Robolectric.buildActivity(PicOrderCommitActivity.class, new Intent().putExtras(extras)).setup().get();
        // The default address arrives asynchronously. Waiting for the consignee to show ensures
        // the commit below runs with the address already on screen.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_name)).getText().toString().equals("张三"));
        assertEquals("两块钢化", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());

        activity.findViewById(R.id.tv_commit).performClick();
        // The success dialog appears only after the inquiry request has returned, so the inquiry
        // can be read from the backend after this wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        JSONObject inquiry = rule.backend.inquiries.inquiries.get(PHONE).get(0);
        assertEquals("两块钢化", inquiry.getString("remark"));
        assertEquals("13800000000", inquiry.getString("inquiryCellPhoneNo"));
        assertEquals(310101, inquiry.getJSONObject("inquiryShipment").getIntValue("areaId"));
        // One picture passed in gives exactly one storeInquiryFiles entry, and that entry must
        // carry a non-empty uploaded URL.
        assertEquals(1, inquiry.getJSONArray("storeInquiryFiles").size());
        assertTrue(inquiry.getJSONArray("storeInquiryFiles").getJSONObject(0).getString("fileUrl").length() > 0);
        // No factory id was passed in the extras, so the request carries no factoryId key at all.
        assertFalse(inquiry.containsKey("factoryId"));

        // Confirming the success dialog returns to MainActivity with goActivity set to
        // "inquiryActivity".
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("inquiryActivity", next.getStringExtra("goActivity"));
    }

    @Test
    public void aNoteSentAsInquiryIsDeleted() throws Exception {
        rule.signIn(PHONE);
        // A note whose single file is already stored on the server (fileId "5"), so nothing needs
        // to be uploaded for it.
        JSONObject note = JSON.parseObject("{\"id\":\"41\",\"remark\":\"门窗\",\"noteBookFiles\":[{\"fileId\":\"5\","
                + "\"fileName\":\"a.jpg\",\"fileSize\":\"7\",\"fileUrl\":\"https://app.example/files/5/a.jpg\"}]}");
        rule.backend.notes.notes.put(PHONE, new ArrayList<>(List.of(note)));
        // Converts the JSON into the same entity that the note list holds, and the extras below
        // are filled from it.
        NoteListEntity.ItemsBean item = note.toJavaObject(NoteListEntity.ItemsBean.class);
        Bundle extras = new Bundle();
        extras.putString("type", "up_note_list");
        // The note's files are passed as Serializable beans rather than as local paths.
        extras.putSerializable("pics", new ArrayList<>(item.noteBookFiles));
        extras.putString("remark", item.remark);
        extras.putBoolean("needDelNote", true);
        extras.putString("noteId", item.id);
        PicOrderCommitActivity activity = Robolectric.buildActivity(PicOrderCommitActivity.class, new Intent().putExtras(extras)).setup().get();

        activity.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        JSONObject inquiry = rule.backend.inquiries.inquiries.get(PHONE).get(0);
        // Already-uploaded note files go out under inquiryFiles, with fileGuid taken from the
        // note's fileId.
        assertEquals("5", inquiry.getJSONArray("inquiryFiles").getJSONObject(0).getString("fileGuid"));
        // No address is seeded for this account, so the inquiry has no shipment.
        assertNull(inquiry.get("inquiryShipment"));
        // With needDelNote set and noteId "41", a successful commit also removes the note from the
        // backend.
        assertTrue(rule.backend.notes.notes.get(PHONE).isEmpty());
    }

    @Test
    public void aCommitCutOffByTheNetworkCanBeRepeated() throws Exception {
        rule.signIn(PHONE);
        Bundle extras = new Bundle();
        ArrayList<String> pics = new ArrayList<>();
        // Two pictures with different contents, so the final inquiry can show whether each one is
        // counted once.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File picture = folder.newFile(name);
            Files.write(picture.toPath(), ("picture " + name).getBytes());
            pics.add(picture.getPath());
        }
        extras.putStringArrayList("pics", pics);
        extras.putString("remark", "两块钢化");
        PicOrderCommitActivity activity = Robolectric.buildActivity(PicOrderCommitActivity.class, new Intent().putExtras(extras)).setup().get();
        // The first attempt fails at its very start, before any picture is uploaded.
        rule.backend.stop(); // no network
        activity.findViewById(R.id.tv_commit).performClick();
        // At this point the latest dialog is the loading dialog. The same reference is reused to
        // wait out each later attempt.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());

        // A fresh backend is started and the phone is signed in to it again before the retry.
        rule.backend = Backend.start();
        rule.signIn(PHONE);
        activity.findViewById(R.id.tv_commit).performClick();
        rule.backend.stop(); // the pictures are up, the network drops before the inquiry is sent
        waitFor(() -> !loading.isShowing());

        rule.backend = Backend.start();
        rule.signIn(PHONE);
        activity.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        // The inquiry on the final backend must list exactly two files, one for each picture, even
        // after two interrupted attempts.
        JSONObject inquiry = rule.backend.inquiries.inquiries.get(PHONE).get(0);
        assertEquals(2, inquiry.getJSONArray("storeInquiryFiles").size());
        // The loading dialog must be closed once the final attempt succeeds.
        assertFalse(loading.isShowing());
    }
}
