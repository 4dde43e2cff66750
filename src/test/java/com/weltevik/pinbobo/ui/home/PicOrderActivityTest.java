/*
 * Checks the picture order screen, PicOrderActivity, opened as from Home. Two album pictures are
 * added through the picker's result listener and a remark is typed. The tests then go on to the
 * inquiry screen, save the pictures as a note on the test backend, or repeat a save the network
 * cut off. A save uploads the pictures and then creates the note, so the tests stop and restart
 * the backend around those steps. They check that a later save still stores both files.
 */
package com.weltevik.pinbobo.ui.home;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.weltevik.pinbobo.Album;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;


@RunWith(RobolectricTestRunner.class)
public class PicOrderActivityTest {
    private static final String PHONE = "13900000001";

    @Rule
    public BackendRule rule = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the screen from Home (empty bundle) and picks two photos in the album, compressed as the picker does. */
    private PicOrderActivity openWithPictures() throws Exception {
        rule.signIn(PHONE);
        PicOrderActivity activity = Robolectric.buildActivity(PicOrderActivity.class, new Intent().putExtras(new android.os.Bundle())).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Idling lets the picture grid bind its first item before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000); // the picker ignores a second open within its double-click time, counted on the real clock
        // Position 0 is the "+" tile while the grid is empty. Its tap opens the picker, and
        // onResult on PictureSelectionConfig.listener then hands over a.jpg and b.jpg.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        PictureSelectionConfig.listener.onResult(Album.photos(folder, "a.jpg", "b.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_content)).setText("两块钢化");
        return activity;
    }

    @Test
    public void picturesGoOnToTheInquiry() throws Exception {
        PicOrderActivity activity = openWithPictures();
        // Two pictures plus the "+" tile give 3 items.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());

        activity.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicOrderCommitActivity.class.getName(), next.getComponent().getClassName());
        // The next screen gets the local paths in picking order and the remark; this screen had no
        // isFactory extra, so none is passed on.
        assertEquals(2, next.getStringArrayListExtra("pics").size());
        assertEquals(folder.getRoot() + "/a.jpg", next.getStringArrayListExtra("pics").get(0));
        assertEquals("两块钢化", next.getStringExtra("remark"));
        assertFalse(next.hasExtra("isFactory"));
    }

    @Test
    public void savesThePicturesAsANote() throws Exception {
        PicOrderActivity activity = openWithPictures();
        activity.findViewById(R.id.tv_save).performClick();
        // The save is done once the result dialog, a CustomDialog, is the latest dialog in place
        // of the loading one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.weltevik.pinbobo.widget.dialog.CustomDialog);

        JSONObject note = rule.backend.notes.notes.get(PHONE).get(0);
        assertEquals("两块钢化", note.getString("remark"));
        // The note holds the remark and one file per picture.
        assertEquals(2, note.getJSONArray("noteBookFiles").size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming goes back to MainActivity with goActivity set to noteListActivity.
        dialog.findViewById(R.id.tvConfirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("noteListActivity", next.getStringExtra("goActivity"));
    }

    @Test
    public void aSaveCutOffByTheNetworkCanBeRepeated() throws Exception {
        PicOrderActivity activity = openWithPictures();
        rule.backend.stop(); // no network
        activity.findViewById(R.id.tv_save).performClick();
        // The loading dialog from the first attempt is kept and checked after every attempt.
        Dialog loading = ShadowDialog.getLatestDialog();
        // With no server the upload fails and the loading closes without a note.
        waitFor(() -> !loading.isShowing());

        rule.backend = Backend.start();
        // A new backend needs the account signed in again before the next save.
        rule.signIn(PHONE);
        activity.findViewById(R.id.tv_save).performClick();
        rule.backend.stop(); // the pictures are up, the network drops before the note is sent
        waitFor(() -> !loading.isShowing());

        rule.backend = Backend.start();
        rule.signIn(PHONE);
        activity.findViewById(R.id.tv_save).performClick();
        // The third save reaches a backend started after both earlier attempts, yet the note still
        // has both files and the loading is closed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.weltevik.pinbobo.widget.dialog.CustomDialog);
        JSONObject note = rule.backend.notes.notes.get(PHONE).get(0);
        assertEquals(2, note.getJSONArray("noteBookFiles").size());
        assertFalse(loading.isShowing());
    }

    @Test
    public void needsAPicture() {
        rule.signIn(PHONE);
        // Opened with no picture picked.
        PicOrderActivity activity = Robolectric.buildActivity(PicOrderActivity.class).setup().get();
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择图片上传下单", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next check prove that the save tap shows the toast
        // itself.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择图片上传下单", ShadowToast.getTextOfLatestToast());
        // Neither tap started another screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
