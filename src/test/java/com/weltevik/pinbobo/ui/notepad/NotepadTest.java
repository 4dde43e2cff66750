/*
 * Exercises the main screen's notes tab, with its picture form, its BOM form of quoted rows, the
 * "我的记录" list and the note detail screen, against BackendRule's fake backend, using photos made in
 * a temporary folder. Tests seed notes with seed() when needed, open the tab through openTab() or
 * openList(), and drive views with item(), type() and pick(). pick() answers the album picker
 * through its static listener. The local waitFor advances the main looper 100 ms between checks,
 * so queued work and refresh animations finish. Every activity controller is kept in controllers
 * and ended in close(). Assertions read the backend's notes and carts, keyed by phone.
 */
package com.weltevik.pinbobo.ui.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.pinbobo.Album;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.home.PicOrderCommitActivity;
import com.weltevik.pinbobo.ui.order.ConfirmOrderActivity;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotepadTest {
    /**
     * Signs in and keys the backend's notes and carts.
     */
    private static final String PHONE = "13900000001";

    @Rule
    public BackendRule rule = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity main;
    /**
     * Holds the main screen and every detail screen a test opens, so close() can end them all.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Ends the screens, so that the main screen's tabs leave the EventBus; waits out the album
     * picker's double-tap time, so that the next test's first tap on "+" opens it.
     */
    @After
    public void close() throws InterruptedException {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        Thread.sleep(1000);
    }

    /** Lets the clock run too, so that the list's refresh animations end, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        BackendRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so rows off screen count too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Signs in, opens the main screen and taps its second tab (notes); the picture form shows. */
    private NotepadFragment openTab() {
        rule.signIn(PHONE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        main = controller.get();
        ((android.view.ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(1).performClick();
        // Idling runs the tab switch, so the NotepadFragment is attached before notepad() scans
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        return notepad();
    }

    private NotepadFragment notepad() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NotepadFragment) {
                return (NotepadFragment) fragment;
            }
        }
        // Fails the test plainly when the tab was never added.
        throw new AssertionError("no notes tab");
    }

    /** Opens the notes tab on "我的记录" and waits for the first page. */
    private RecyclerView openList(int rows) throws InterruptedException {
        NotepadFragment notepad = openTab();
        ((ViewPager) notepad.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // The list page's own fragment comes from the pager adapter; the wait holds until exactly
        // the expected first page is bound.
        RecyclerView list = notepad.sectionsPagerAdapter.getFragment(1).getView().findViewById(R.id.rv);
        waitFor(() -> count(list) == rows);
        return list;
    }

    /** A note as the app's create sends it, stored for the signed-in phone. */
    private JSONObject seed(String contact, int pictures) {
        JSONObject note = new JSONObject();
        // Ids come from the backend's counter, so seeded notes and files share no ids with ones
        // the backend hands out.
        note.put("id", String.valueOf(rule.backend.nextId()));
        note.put("contact", contact);
        note.put("phoneCall", "13800000000");
        note.put("address", "");
        note.put("remark", "remark " + contact);
        note.put("creationTime", "2024-05-06T07:08:09");
        // Type 0 here is a picture note; BOM notes saved by the app carry 20.
        note.put("noteBookType", 0);
        JSONArray files = new JSONArray();
        for (int i = 0; i < pictures; i++) {
            JSONObject file = new JSONObject();
            String id = String.valueOf(rule.backend.nextId());
            file.put("fileId", id);
            file.put("fileGuid", id);
            file.put("fileName", i + ".jpg");
            file.put("fileSize", "10");
            // The URL lies under the backend's sitefile path, the same path that uploaded files
            // get.
            file.put("fileUrl", rule.backend.url() + "api/Common/sitefile/" + id + "/" + i + ".jpg");
            files.add(file);
        }
        note.put("noteBookFiles", files);
        note.put("noteBookItems", new JSONArray());
        // The phone's list is created on the first seed only; until something is stored,
        // get(PHONE) stays null, which the failure tests assert.
        rule.backend.notes.notes.computeIfAbsent(PHONE, p -> new ArrayList<>()).add(note);
        return note;
    }

    /** Taps the "+" of a picture grid and hands back what the album picker returns: given media plus new photos. */
    private List<LocalMedia> pick(RecyclerView grid, List<LocalMedia> kept, String... names) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // The "+" is the grid's last item; with two pictures it sits at position 2.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        List<LocalMedia> picked = new ArrayList<>(kept);
        picked.addAll(Album.photos(folder, names));
        // The picker's static listener gets the full selection, the kept media followed by the new
        // photos, just as the picker hands back the current choice plus its additions.
        PictureSelectionConfig.listener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
        return picked;
    }

    private static View item(RecyclerView list, int position, int id) {
        // Idling lets the list bind its holders, so the position is found.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private Activity detail(RecyclerView list, int button) {
        item(list, 0, button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity consumes the intent; the check proves the tap opened the detail
        // screen.
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<NoteDetailActivity> controller = Robolectric.buildActivity(NoteDetailActivity.class, next).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void picNoteIsSavedAndTheListShowsIt() throws Exception {
        View tab = openTab().getView();
        type(tab, R.id.et_name, "张三");
        type(tab, R.id.et_content, "两块钢化");
        pick(tab.findViewById(R.id.recycler), List.of(), "a.jpg", "b.jpg");
        tab.findViewById(R.id.tv_save).performClick();
        // The CustomDialog appears only after the note is saved, so the backend can be read right
        // after.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        JSONObject note = rule.backend.notes.notes.get(PHONE).get(0);
        assertEquals("两块钢化", note.getString("remark"));
        assertEquals(2, note.getJSONArray("noteBookFiles").size());

        // Confirming clears the form and turns the pager to the list page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("", text(tab.findViewById(R.id.et_name)));
        ViewPager pager = tab.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = notepad().sectionsPagerAdapter.getFragment(1).getView().findViewById(R.id.rv);
        waitFor(() -> count(list) == 1);
        assertEquals("联系人：张三", text(item(list, 0, R.id.tv_contact)));
        assertEquals("两块钢化", text(item(list, 0, R.id.tv_mark)));
        // An empty address hides its line; a note with pictures shows tv_xp, which the
        // picture-less notes of the paging test hide.
        assertEquals(View.GONE, item(list, 0, R.id.tv_address).getVisibility());
        assertEquals(View.VISIBLE, item(list, 0, R.id.tv_xp).getVisibility());
    }

    @Test
    public void listPagesRefreshesAndFollowsTheEvent() throws Exception {
        // Twelve notes are seeded, more than the ten of a first page.
        for (int i = 0; i < 12; i++) {
            seed("c" + i, 0);
        }
        RecyclerView list = openList(10);
        // The last seeded note heads the list; after loading more, c0 is at index 11.
        assertEquals("联系人：c11", text(item(list, 0, R.id.tv_contact)));
        // The stored stamp is shown to the minute, with a space in place of the T.
        assertEquals("记录时间：2024-05-06 07:08", text(item(list, 0, R.id.tv_time)));
        assertEquals(View.GONE, item(list, 0, R.id.tv_xp).getVisibility());

        ((SmartRefreshLayout) ((View) list.getParent()).findViewById(R.id.refreshLayout)).autoLoadMore();
        // autoLoadMore on the surrounding layout fetches the next page, taking the count from 10
        // to 12.
        waitFor(() -> count(list) == 12);
        assertEquals("c0", ((com.weltevik.pinbobo.entity.NoteListEntity.ItemsBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(11)).contact);

        seed("c12", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The refresh arrives as a plain string event; the list reloads only its first page, so
        // the count falls back to 10 with c12 on top.
        EventBus.getDefault().post("refreshNotePadFragment");
        waitFor(() -> count(list) == 10);
        assertEquals("联系人：c12", text(item(list, 0, R.id.tv_contact)));
    }

    @Test
    public void aRowRefreshedToANoteWithoutFilesShowsNoPictures() throws Exception {
        seed("c0", 2);
        RecyclerView list = openList(1);
        seed("c1", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EventBus.getDefault().post("refreshNotePadFragment");
        waitFor(() -> count(list) == 2);
        assertEquals("联系人：c1", text(item(list, 0, R.id.tv_contact)));
        RecyclerView pictures = (RecyclerView) item(list, 0, R.id.rv);
        // Row 0 first bound c0 with two pictures; after the refresh it binds c1, and the check
        // makes sure the recycled row shows no leftover picture grid.
        assertFalse(pictures.isShown() && pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 0);
    }

    @Test
    public void deletesANoteAfterTheConfirm() throws Exception {
        seed("c0", 1);
        RecyclerView list = openList(1);
        item(list, 0, R.id.tv_del).performClick();
        // Tapping delete only opens the confirm dialog; the note stays in the backend until
        // tv_confirm is tapped.
        assertEquals(1, rule.backend.notes.notes.get(PHONE).size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rule.backend.notes.notes.get(PHONE).size());
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void ordersFromASavedPicNote() throws Exception {
        JSONObject note = seed("c0", 2);
        RecyclerView list = openList(1);
        // tv_xp orders from the note; the intent carries the note's id, its pictures and its
        // remark.
        item(list, 0, R.id.tv_xp).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PicOrderCommitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("up_note_list", next.getStringExtra("type"));
        assertEquals(note.getString("id"), next.getStringExtra("noteId"));
        assertEquals(2, ((List<?>) next.getSerializableExtra("pics")).size());
        assertEquals("remark c0", next.getStringExtra("remark"));
    }

    @Test
    public void opensASavedNoteReadOnly() throws Exception {
        seed("c0", 2);
        Activity activity = detail(openList(1), R.id.cl_root);
        assertEquals("详情", text(activity.findViewById(R.id.tv_title)));
        assertEquals("c0", text(activity.findViewById(R.id.et_name)));
        // An empty address is shown as "-".
        assertEquals("-", text(activity.findViewById(R.id.et_address)));
        assertFalse(activity.findViewById(R.id.et_content).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_save).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void editsAPicNoteRemovingAndAddingPictures() throws Exception {
        JSONObject note = seed("c0", 2);
        // The second file's id, which should lead the saved list once the first picture is
        // deleted.
        String kept = note.getJSONArray("noteBookFiles").getJSONObject(1).getString("fileId");
        Activity activity = detail(openList(1), R.id.tv_edit);
        View root = activity.getWindow().getDecorView();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        item(grid, 0, R.id.iv_del).performClick();
        // The grid's remaining data is passed as kept, so the result holds the kept file followed
        // by c.jpg.
        pick(grid, new ArrayList<>(((com.weltevik.pinbobo.ui.home.adapter.GridImageAdapter) grid.getAdapter()).getData()), "c.jpg");
        type(root, R.id.et_content, "改过");
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The seeded object is the one the backend stores, so the edit is seen in place: two
        // files, the kept one first and then c.jpg.
        assertEquals("改过", note.getString("remark"));
        JSONArray files = note.getJSONArray("noteBookFiles");
        assertEquals(2, files.size());
        assertEquals(kept, files.getJSONObject(0).getString("fileId"));
        assertEquals("c.jpg", files.getJSONObject(1).getString("fileName"));
    }

    /** The first save fails on a picture gone from the device; saved again without it, the note holds each picture once. */
    @Test
    public void picNoteSavedAgainAfterAFailedUploadHoldsEachPictureOnce() throws Exception {
        View tab = openTab().getView();
        type(tab, R.id.et_name, "张三");
        RecyclerView grid = tab.findViewById(R.id.recycler);
        pick(grid, List.of(), "b.jpg", "a.jpg");
        // b.jpg sits at position 0; deleting its file makes its upload fail.
        new File(folder.getRoot(), "b.jpg").delete();
        tab.findViewById(R.id.tv_save).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog closes on the failure, and the backend then holds no list for the
        // phone.
        waitFor(() -> !loading.isShowing());
        assertNull(rule.backend.notes.notes.get(PHONE));
        // With b removed, only a.jpg is left, and the second save must hold it once, whatever the
        // failed attempt uploaded.
        item(grid, 0, R.id.iv_del).performClick();
        tab.findViewById(R.id.tv_save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        JSONArray files = rule.backend.notes.notes.get(PHONE).get(0).getJSONArray("noteBookFiles");
        assertEquals(1, files.size());
        assertEquals("a.jpg", files.getJSONObject(0).getString("fileName"));
    }

    /** Switches to the BOM form carrying the contact, chooses 双层夹胶 and fills row 1 with a hole and a picture. */
    private BomNoteFragment fillBomNote() throws Exception {
        View tab = openTab().getView();
        type(tab, R.id.et_name, "李四");
        type(tab, R.id.et_phone, "13800000000");
        type(tab, R.id.et_address, "上海");
        // Switching to the BOM form carries the contact typed on the picture form, as checked just
        // below.
        tab.findViewById(R.id.ll_bom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BomNoteFragment bom = (BomNoteFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Pricing needs the quote data, so the form is used only after it has loaded.
        waitFor(() -> bom.mQuoteAllEntity != null);
        View form = bom.getView();
        assertEquals("李四", text(form.findViewById(R.id.et_name)));
        form.findViewById(R.id.et_interlayer_types).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView rows = form.findViewById(R.id.rv_hold);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        type(row, R.id.et_width, "1000");
        type(row, R.id.et_length, "500");
        type(row, R.id.et_quantity, "2");
        // A 1000 by 500 row of 2 pieces is quoted 180, 90 a piece.
        waitFor(() -> text(form.findViewById(R.id.tv_count)).equals("￥180.0"));
        row.findViewById(R.id.tv_hold).performClick();
        // The hole adds 5 a piece, 10 for two pieces, giving 190.
        waitFor(() -> text(form.findViewById(R.id.tv_count)).equals("￥190.0"));
        // The row is looked up again because it may have rebound; d.jpg goes into the row's own
        // picture grid.
        pick(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv), List.of(), "d.jpg");
        // Drains the start that the "+" tap queued, so later peeks see only the order screen.
        shadowOf(main).getNextStartedActivity();
        return bom;
    }

    @Test
    public void savesABomNoteWithRowsCustomisationsAndPictures() throws Exception {
        BomNoteFragment bom = fillBomNote();
        View form = bom.getView();
        RecyclerView rows = form.findViewById(R.id.rv_hold);
        item(rows, 0, R.id.tvCustomMore).performClick(); // a second hole on row 1
        // The second hole line adds another 5 a piece for two pieces: 200.
        waitFor(() -> text(form.findViewById(R.id.tv_count)).equals("￥200.0"));
        EditText holes = (EditText) item((RecyclerView) item(rows, 0, R.id.rvCustomizeCategories), 1, R.id.tv_1_num);
        holes.setText(""); // line 2's count is cleared, then 3 holes are typed
        holes.setText("3");
        ((EditText) item(rows, 0, R.id.et_quantity)).setText("3");
        waitFor(() -> text(form.findViewById(R.id.tv_count)).equals("￥330.0")); // 3 x (90 + 5 x 1 + 5 x 3)
        form.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject note = rule.backend.notes.notes.get(PHONE).get(0);
        assertEquals("李四", note.getString("contact"));
        // 20 marks a BOM note.
        assertEquals(20, note.getIntValue("noteBookType"));
        JSONObject row = note.getJSONArray("noteBookItems").getJSONObject(0);
        assertEquals(1000, row.getIntValue("width"));
        assertEquals(3, row.getJSONArray("customizeQuotes").getJSONObject(1).getIntValue("customizecount"));
        assertEquals("d.jpg", row.getJSONArray("files").getJSONObject(0).getString("fileName"));
        // After the save, the tab's pager shows the list page.
        assertEquals(1, ((ViewPager) notepad().getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void bomNoteOpenedFromTheListShowsItsSavedRows() throws Exception {
        // The filled note is saved, then opened from the list; its detail must show the row's
        // width, length and quantity as typed.
        fillBomNote().getView().findViewById(R.id.tv_save).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = notepad().sectionsPagerAdapter.getFragment(1).getView().findViewById(R.id.rv);
        waitFor(() -> count(list) == 1);
        RecyclerView rows = detail(list, R.id.cl_root).findViewById(R.id.rv_hold);
        assertEquals(1, count(rows));
        assertEquals("1000", text(item(rows, 0, R.id.et_width)));
        assertEquals("500", text(item(rows, 0, R.id.et_length)));
        assertEquals("2", text(item(rows, 0, R.id.et_quantity)));
    }

    /** Row 2 gets a hole last; deleting row 1's hole quotes row 1 again: 180 + 95. */
    @Test
    public void deletingACustomisationLineRequotesItsOwnRow() throws Exception {
        View form = fillBomNote().getView();
        RecyclerView rows = form.findViewById(R.id.rv_hold);
        // tv_add appends row 2.
        form.findViewById(R.id.tv_add).performClick();
        ((EditText) item(rows, 1, R.id.et_width)).setText("1000");
        ((EditText) item(rows, 1, R.id.et_length)).setText("500");
        ((EditText) item(rows, 1, R.id.et_quantity)).setText("1");
        // Row 2, 1000 by 500 with 1 piece, adds 90 to row 1's 190: 280.
        waitFor(() -> text(form.findViewById(R.id.tv_count)).equals("￥280.0"));
        item(rows, 1, R.id.tv_hold).performClick();
        // Row 2's hole adds 5 for its one piece: 285.
        waitFor(() -> text(form.findViewById(R.id.tv_count)).equals("￥285.0"));
        item((RecyclerView) item(rows, 0, R.id.rvCustomizeCategories), 0, R.id.ivDel).performClick();
        // Row 1 drops from 190 back to 180 while row 2 keeps 95: 275.
        waitFor(() -> text(form.findViewById(R.id.tv_count)).equals("￥275.0"));
    }

    /** The row's picture is gone from the device, so its upload fails: the loading ends and nothing is saved. */
    @Test
    public void aFailedBomPictureUploadEndsTheLoading() throws Exception {
        View form = fillBomNote().getView();
        new File(folder.getRoot(), "d.jpg").delete();
        form.findViewById(R.id.tv_save).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog shows as soon as save is tapped, before any upload answers.
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        assertNull(rule.backend.notes.notes.get(PHONE));
    }

    /** The connection drops after the pictures are sent and before the order: the rows can still be shown again. */
    @Test
    public void aFailedBomOrderLeavesTheRowsUsable() throws Exception {
        View form = fillBomNote().getView();
        form.findViewById(R.id.tv_order).performClick();
        // Stopping the backend right after the tap makes the rest of the order fail, and the test
        // waits for the failure toast.
        rule.backend.stop();
        waitFor(() -> "发送失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.tv_add).performClick();
        RecyclerView rows = form.findViewById(R.id.rv_hold);
        // A new row can still be added, and row 1 keeps its width, so the rows stay usable after
        // the failure.
        assertEquals(2, count(rows));
        assertEquals("1000", text(item(rows, 0, R.id.et_width)));
    }

    @Test
    public void ordersFromTheBomForm() throws Exception {
        BomNoteFragment bom = fillBomNote();
        bom.getView().findViewById(R.id.tv_order).performClick();
        // The order screen starts only after the backend calls, so peek waits without consuming
        // the intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bom", next.getStringExtra("type"));
        JSONObject cartItem = rule.backend.checkout.carts.get(PHONE).get(0);
        // The ids extra is a one-item list holding the orderItemId of the cart item the order
        // created.
        assertEquals(List.of(cartItem.getIntValue("orderItemId")), next.getIntegerArrayListExtra("ids"));
        assertEquals(1, cartItem.getJSONArray("orderItemFiles").size());
        // Ordering from the form puts the item in the cart but saves no note.
        assertNull(rule.backend.notes.notes.get(PHONE));
    }

    @Test
    public void switchingFormsCarriesTheContact() {
        View tab = openTab().getView();
        type(tab, R.id.et_name, "王五");
        tab.findViewById(R.id.ll_bom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The phone is typed while the BOM form is showing; both fields must come back after
        // switching to the picture form.
        type(tab, R.id.et_phone, "13700000000");
        tab.findViewById(R.id.ll_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PicNoteFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
        assertEquals("王五", text(tab.findViewById(R.id.et_name)));
        assertEquals("13700000000", text(tab.findViewById(R.id.et_phone)));
    }

    @Test
    public void savingNeedsPicturesOrAContact() {
        View tab = openTab().getView();
        // The picture form refuses to save without pictures, and the BOM form refuses without a
        // contact; nothing reaches the backend.
        tab.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择图片上传", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.ll_bom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        assertNull(rule.backend.notes.notes.get(PHONE));
    }
}
