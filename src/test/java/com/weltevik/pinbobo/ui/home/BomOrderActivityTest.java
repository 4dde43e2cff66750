/*
 * Exercises the size-based order screen, BomOrderActivity, against the test backend. A test signs
 * in and waits for the glass catalogue. It fills a row by picking an interlayer type from a list
 * dialog and typing width, length and quantity. It then checks the total in tv_count, worked from
 * the catalogue's 180 元/m² and its customisation rates, or checks what adding to the cart or
 * ordering sends. Several tests stop the backend and start a new one to show that a failed send
 * leaves the row's pictures to be uploaded again. Dialog and picker steps run their posted work by
 * idling the main looper.
 */
package com.weltevik.pinbobo.ui.home;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltevik.pinbobo.Album;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.order.ConfirmOrderActivity;
import com.weltevik.pinbobo.ui.other.LocalPicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BomOrderActivityTest {
    private static final String PHONE = "13900000001";

    @Rule
    public BackendRule rule = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Signs in first because the screen loads its catalogue when created; the catalogue is ready
     * once mQuoteAllEntity is set.
     */
    private BomOrderActivity open() throws InterruptedException {
        rule.signIn(PHONE);
        BomOrderActivity activity = Robolectric.buildActivity(BomOrderActivity.class).setup().get();
        waitFor(() -> activity.mQuoteAllEntity != null);
        return activity;
    }

    /** Taps the item at a position of the list dialog that a header or customisation tap opened. */
    private static void pick(int position) {
        // Idling lets the dialog's list bind its rows before a view holder is looked up; the
        // second idle runs what the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(BomOrderActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for an unbound position, so the main
        // looper is idled first to let the row list lay out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.rv_hold)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Chooses 双层夹胶 (its first variety and model, 180 元/m²) and types one row's size and quantity. */
    private static void fillRow(BomOrderActivity activity, String width, String length, String quantity) {
        // Opens the interlayer list and picks position 1 in it; row 0 is the row the screen starts
        // with.
        activity.findViewById(R.id.et_interlayer_types).performClick();
        pick(1);
        View row = row(activity, 0);
        ((EditText) row.findViewById(R.id.et_width)).setText(width);
        ((EditText) row.findViewById(R.id.et_length)).setText(length);
        ((EditText) row.findViewById(R.id.et_quantity)).setText(quantity);
    }

    /** Taps the "+" of a row's picture grid and hands back what the album picker returns. */
    private static void pickPictures(BomOrderActivity activity, int position, List<LocalMedia> picked) throws InterruptedException {
        Thread.sleep(1000); // the picker ignores a second open within its double-click time, counted on the real clock
        RecyclerView grid = row(activity, position).findViewById(R.id.rv);
        // The grid's last item is the "+" tile that opens the album picker. onResult is then
        // called on the listener the tap left in PictureSelectionConfig, handing over picked as
        // the album's choice, so the tap must come first.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        PictureSelectionConfig.listener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server is up again after being down: a new backend stand-in, the same account signed in. */
    private void serverBack() throws IOException {
        // Backend.start() gives a server separate from the stopped one, so the account signs in
        // again on it before the next request.
        rule.backend = Backend.start();
        rule.signIn(PHONE);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    @Test
    public void quoteFollowsSizeAndCustomisations() throws InterruptedException {
        BomOrderActivity activity = open();
        fillRow(activity, "1000", "500", "2");
        // 1000 × 500 mm is 0.5 m², so one piece costs 0.5 × 180 = 90 and two cost 180; tv_price
        // shows the quantity, 2.
        assertEquals("180.0 元/m²", text(activity, R.id.et_price));
        waitFor(() -> text(activity, R.id.tv_count).equals("￥180.0"));
        assertEquals("2", text(activity, R.id.tv_price));

        ((EditText) row(activity, 0).findViewById(R.id.et_length)).setText("1000");
        // With length 1000 each piece is 1 m² and 180 元, so two cost 360; the row's settlement
        // area is 1 m² × 2 = 2.0 m².
        waitFor(() -> text(activity, R.id.tv_count).equals("￥360.0"));
        assertEquals("结算面积: 2.0 m²", text(row(activity, 0).findViewById(R.id.tvArea)));

        // a hole at 5 元 a piece, then the edging at 8 元 a metre instead (4 m of edge a piece)
        row(activity, 0).findViewById(R.id.tv_hold).performClick();
        // One hole at 5 元 on each of the two pieces adds 10: 360 + 10 = 370.
        waitFor(() -> text(activity, R.id.tv_count).equals("￥370.0"));
        RecyclerView customisations = row(activity, 0).findViewById(R.id.rvCustomizeCategories);
        // ll1 of the first customisation opens its list. Position 1 there replaces the hole with
        // edging: 4 m × 8 元 × 2 pieces = 64, and 360 + 64 = 424.
        customisations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll1).performClick();
        pick(1);
        waitFor(() -> text(activity, R.id.tv_count).equals("￥424.0"));
    }

    @Test
    public void totalKeepsTheFractionOfThePrices() throws InterruptedException {
        BomOrderActivity activity = open();
        // 1234 x 567 mm is 0.699678 m² at 180 元/m²: 125.94 a piece
        fillRow(activity, "1234", "567", "1");
        // 0.699678 × 180 = 125.94204, shown as ￥125.94, so the total keeps two decimals rather
        // than whole yuan.
        waitFor(() -> text(activity, R.id.tv_count).equals("￥125.94"));
        assertEquals("1", text(activity, R.id.tv_price));
    }

    @Test
    public void customisationCountTypedAfterClearingIt() throws InterruptedException {
        BomOrderActivity activity = open();
        fillRow(activity, "1000", "500", "2");
        row(activity, 0).findViewById(R.id.tv_hold).performClick();
        // One hole on each of two pieces of 90: 180 + 2 × 5 = 190.
        waitFor(() -> text(activity, R.id.tv_count).equals("￥190.0"));

        // the hole's count of 1 is cleared, then 3 holes are typed; 3 pieces of 90 + 3 x 5
        RecyclerView customisations = row(activity, 0).findViewById(R.id.rvCustomizeCategories);
        EditText count = customisations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_1_num);
        // The count passes through an empty value before 3 is typed, and the quote must follow the
        // final text.
        count.setText("");
        count.setText("3");
        ((EditText) row(activity, 0).findViewById(R.id.et_quantity)).setText("3");
        // Three pieces of 90 make 270, and 3 holes at 5 元 on each of the 3 pieces add 45: 270 + 45
        // = 315.
        waitFor(() -> text(activity, R.id.tv_count).equals("￥315.0"));
    }

    @Test
    public void deletingACustomisationRequotesItsOwnRow() throws InterruptedException {
        BomOrderActivity activity = open();
        fillRow(activity, "1000", "500", "2");
        // tv_add appends a second row, bound at position 1.
        activity.findViewById(R.id.tv_add).performClick();
        View second = row(activity, 1);
        ((EditText) second.findViewById(R.id.et_width)).setText("1000");
        ((EditText) second.findViewById(R.id.et_length)).setText("500");
        ((EditText) second.findViewById(R.id.et_quantity)).setText("1");
        // First row 2 × 90 = 180, second row 1 × 90 = 90, together 270.
        waitFor(() -> text(activity, R.id.tv_count).equals("￥270.0"));

        // a hole on each row, the second row's last; then the first row's hole is deleted
        row(activity, 0).findViewById(R.id.tv_hold).performClick();
        // Row 0's hole adds 2 × 5 = 10, then row 1's adds 1 × 5 = 5, giving 280 and then 285.
        waitFor(() -> text(activity, R.id.tv_count).equals("￥280.0"));
        row(activity, 1).findViewById(R.id.tv_hold).performClick();
        waitFor(() -> text(activity, R.id.tv_count).equals("￥285.0"));
        RecyclerView customisations = row(activity, 0).findViewById(R.id.rvCustomizeCategories);
        customisations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDel).performClick();
        // 275 is 285 less the first row's 10; taking the second row's 5 instead would show 280.
        waitFor(() -> text(activity, R.id.tv_count).equals("￥275.0"));
    }

    @Test
    public void afterAFailedCreateTheRowsPicturesAreSentAgain() throws Exception {
        BomOrderActivity activity = open();
        fillRow(activity, "1000", "500", "2");
        waitFor(() -> text(activity, R.id.tv_count).equals("￥180.0"));
        List<LocalMedia> picked = Album.photos(folder, "a.jpg");
        pickPictures(activity, 0, picked);
        // Only the create call is replaced, with one that answers 500 and the message busy.
        rule.backend.route("POST", "/api/Order/bom/public/create", request -> {
            throw Backend.HttpError.message(500, "busy");
        });

        activity.findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
        // A failed create leaves the screen open with the row and its pictures kept.
        assertFalse(activity.isFinishing());
        // the user stays and picks one more picture for the row, then sends it again
        List<LocalMedia> more = new ArrayList<>(picked);
        more.addAll(Album.photos(folder, "b.jpg"));
        pickPictures(activity, 0, more);
        // Two pictures plus the "+" tile make 3 grid items.
        assertEquals(3, ((RecyclerView) row(activity, 0).findViewById(R.id.rv)).getAdapter().getItemCount());
        // The backend that took the first upload is replaced, so the 2 files on the cart item
        // below can come only from this second send.
        rule.backend.stop();
        serverBack();

        activity.findViewById(R.id.tv_add_cart).performClick();
        waitFor(activity::isFinishing);
        List<JSONObject> cart = rule.backend.checkout.carts.get(PHONE);
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getJSONArray("orderItemFiles").size());
    }

    @Test
    public void afterAFailedUploadTheUserCanSendAgain() throws Exception {
        BomOrderActivity activity = open();
        fillRow(activity, "1000", "500", "2");
        waitFor(() -> text(activity, R.id.tv_count).equals("￥180.0"));
        pickPictures(activity, 0, Album.photos(folder, "a.jpg", "b.jpg"));

        // the network is down: the uploads fail and the loading closes
        rule.backend.stop();
        // With the backend stopped the uploads fail; the loading dialog closing with no cart shows
        // the attempt ended without creating anything.
        activity.findViewById(R.id.tv_add_cart).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(rule.backend.checkout.carts.get(PHONE));

        serverBack();
        // Once the server is back, the same tap sends both pictures and creates the item.
        activity.findViewById(R.id.tv_add_cart).performClick();
        waitFor(activity::isFinishing);
        List<JSONObject> cart = rule.backend.checkout.carts.get(PHONE);
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getJSONArray("orderItemFiles").size());
    }

    @Test
    public void addsRowsToTheCart() throws InterruptedException {
        BomOrderActivity activity = open();
        fillRow(activity, "1000", "500", "2");
        waitFor(() -> text(activity, R.id.tv_count).equals("￥180.0"));

        activity.findViewById(R.id.tv_add_cart).performClick();
        waitFor(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> cart = rule.backend.checkout.carts.get(PHONE);
        assertEquals(1, cart.size());
        // One cart item for the row: name glass-1, 90 per piece and 180 for two.
        assertEquals("glass-1", cart.get(0).getString("orderItemName"));
        assertEquals(90, cart.get(0).getIntValue("quotePrice"));
        assertEquals(180, cart.get(0).getIntValue("totalPrice"));
    }

    @Test
    public void ordersNowWithTheCreatedRows() throws InterruptedException {
        BomOrderActivity activity = open();
        fillRow(activity, "1000", "500", "2");
        waitFor(() -> text(activity, R.id.tv_count).equals("￥180.0"));

        // Ordering now creates the row as a cart item, closes the screen and passes the item's id
        // to the confirmation screen with type bom.
        activity.findViewById(R.id.tv_add_order).performClick();
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bom", next.getStringExtra("type"));
        int id = rule.backend.checkout.carts.get(PHONE).get(0).getIntValue("orderItemId");
        // ids holds exactly the orderItemId the backend gave the created item.
        assertEquals(List.of(id), next.getIntegerArrayListExtra("ids"));
    }

    @Test
    public void incompleteRowIsNotAdded() throws InterruptedException {
        BomOrderActivity activity = open();
        // No interlayer type is picked, so the row lacks glass data even with size and quantity
        // typed.
        View row = row(activity, 0);
        ((EditText) row.findViewById(R.id.et_width)).setText("1000");
        ((EditText) row.findViewById(R.id.et_length)).setText("500");
        ((EditText) row.findViewById(R.id.et_quantity)).setText("2");

        activity.findViewById(R.id.tv_add_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择完整数据才能添加哦！", ShadowToast.getTextOfLatestToast());
        // Nothing reached the cart: the account has no cart list at all.
        assertNull(rule.backend.checkout.carts.get(PHONE));
    }

    @Test
    public void withoutTheCatalogueNoRowNorCustomisationIsAdded() throws InterruptedException {
        rule.signIn(PHONE);
        // The backend stops before the screen opens, so the catalogue request fails and the screen
        // shows a toast, awaited below.
        rule.backend.stop();
        BomOrderActivity activity = Robolectric.buildActivity(BomOrderActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        activity.findViewById(R.id.tv_add).performClick();
        assertEquals("请先选择玻璃参数", ShadowToast.getTextOfLatestToast());
        // tv_add is refused and the screen keeps its single starting row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_hold)).getAdapter().getItemCount());
        row(activity, 0).findViewById(R.id.tv_hold).performClick();
        // Without the catalogue a hole tap adds no customisation to the row.
        assertEquals(0, ((RecyclerView) row(activity, 0).findViewById(R.id.rvCustomizeCategories)).getAdapter().getItemCount());
    }

    @Test
    public void varietyNeedsAGlassType() throws InterruptedException {
        BomOrderActivity activity = open();
        // Variety depends on the glass type, so with none chosen the tap shows a toast.
        activity.findViewById(R.id.et_varieties).performClick();
        assertEquals("请先选择玻璃类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheLastRowIsRefused() throws InterruptedException {
        BomOrderActivity activity = open();
        // ll_right asks to delete the row; confirming on the last row is refused with a toast and
        // the row stays.
        row(activity, 0).findViewById(R.id.ll_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("数据不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_hold)).getAdapter().getItemCount());
    }

    @Test
    public void demoShowsTheSamplePicture() throws InterruptedException {
        BomOrderActivity activity = open();
        activity.findViewById(R.id.tv_demo).performClick();
        // tv_demo starts LocalPicActivity; building it from the started intent shows the
        // sample-picture title.
        Intent next = shadowOf(activity).getNextStartedActivity();
        LocalPicActivity sample = Robolectric.buildActivity(LocalPicActivity.class, next).setup().get();
        assertEquals("示例图片", text(sample, R.id.tv_title));
    }
}
