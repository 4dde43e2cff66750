/*
 * Robolectric tests of the cart screen against the in-process backend that BackendRule provides.
 * Each test signs in one phone number, seeds two cart items, opens CartActivity and waits until
 * the first load has bound both rows. The tests then tick rows through their rlCb areas and check
 * four things: the footer total, the toast for an empty selection, deletion in edit mode, and the
 * intent that hands the ticked ids to ConfirmOrderActivity. Rows are looked up by laid-out child
 * index, so every check runs only after a forced layout has produced the expected row count.
 */
package com.weltevik.pinbobo.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
    static final String PHONE = "13900000001";
    @Rule
    public BackendRule rule = new BackendRule();
    JSONObject first, second;

    /** A cart item as the BOM form puts it into the cart. */
    static JSONObject item(String name, int type, int quantity, int quotePrice) {
        JSONObject item = new JSONObject();
        item.put("orderItemName", name);
        item.put("glassInterlayerType", type);
        item.put("productSkuCategoryName", "钢化玻璃");
        item.put("productSkuName", "5mm白玻");
        item.put("maxWidth", 1000);
        item.put("maxLength", 800);
        item.put("quantity", quantity);
        item.put("area", 0.8 * quantity);
        item.put("areaStr", String.valueOf(0.8 * quantity));
        item.put("quotePrice", quotePrice);
        item.put("totalPrice", quantity * quotePrice);
        item.put("otherFee", 0);
        return item;
    }

    @Before
    public void fillCart() {
        rule.signIn(PHONE);
        // The backend returns the stored item, and later asserts compare its orderItemId with the
        // ids the cart sends on; glass-2 is added second, so it is the newest and shows at the
        // top.
        first = rule.backend.checkout.addToCart(PHONE, item("glass-1", 20, 2, 60));
        second = rule.backend.checkout.addToCart(PHONE, item("glass-2", 30, 1, 80));
    }

    /**
     * Builds and fully sets up the activity, then blocks until the first load shows both seeded
     * rows.
     */
    static Activity cart() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        refreshed(rv, 2);
        return activity;
    }

    /** Lets the pull-to-refresh animation run (it moves with the looper's clock) until the list shows its rows. */
    static void refreshed(RecyclerView rv, int rows) throws InterruptedException {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return layout(rv) == rows;
        });
    }

    /**
     * Forces a measure and layout pass at a fixed 1080 by 4000 pixel size so the RecyclerView
     * attaches its rows; the waits poll the child count this returns.
     */
    static int layout(RecyclerView rv) {
        View root = rv.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return rv.getChildCount();
    }

    /**
     * Indexes laid-out children, so it gives a row only after layout() has run.
     */
    static View row(Activity activity, int position, int id) {
        return ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(position).findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCartNewestFirst() throws Exception {
        Activity activity = cart();

        // Row 0 is glass-2, the last item added, and the type 30 and type 20 items show different
        // interlayer labels.
        assertEquals("glass-2", ((TextView) row(activity, 0, R.id.et_interlayer_name)).getText().toString());
        assertEquals("双层中空", ((TextView) row(activity, 0, R.id.et_interlayer_types)).getText().toString());
        assertEquals("双层夹胶", ((TextView) row(activity, 1, R.id.et_interlayer_types)).getText().toString());
        // For glass-1, tv_price shows the row total 2 × 60 = 120 and tv5 shows the unit quote of
        // 60.
        assertEquals("￥120", ((TextView) row(activity, 1, R.id.tv_price)).getText().toString());
        assertEquals("￥60", ((TextView) row(activity, 1, R.id.tv5)).getText().toString());
    }

    @Test
    public void tickedRowsAddUpInTheFooter() throws Exception {
        Activity activity = cart();

        // Ticking both rows sums 80 + 120 = 200; unticking row 0 (glass-2, 80) leaves 120.
        row(activity, 0, R.id.rlCb).performClick();
        row(activity, 1, R.id.rlCb).performClick();
        assertEquals("合计商品费用：￥200", text(activity, R.id.tv_add_cart));
        row(activity, 0, R.id.rlCb).performClick();
        assertEquals("合计商品费用：￥120", text(activity, R.id.tv_add_cart));
    }

    @Test
    public void aPullToRefreshDropsTheTicks() throws Exception {
        Activity activity = cart();
        row(activity, 1, R.id.rlCb).performClick();
        assertEquals("合计商品费用：￥120", text(activity, R.id.tv_add_cart));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The refresh rebinds the rows, so the wait checks both the row count and that row 1's
            // CheckBox came back unticked.
            return layout(activity.findViewById(R.id.rv)) == 2 && !((CheckBox) row(activity, 1, R.id.rb)).isChecked();
        });
        assertEquals("合计商品费用：￥0", text(activity, R.id.tv_add_cart));
        // With the ticks gone, the order button refuses the empty selection with the same toast as
        // before any tick.
        activity.findViewById(R.id.tv_add_order).performClick();
        assertEquals("请选择产品！", ShadowToast.getTextOfLatestToast());

        row(activity, 1, R.id.rlCb).performClick();
        assertEquals("合计商品费用：￥120", text(activity, R.id.tv_add_cart));
        activity.findViewById(R.id.tv_add_order).performClick();
        // Ticking row 1 again sends only glass-1's id, so nothing of the earlier selection
        // survives the refresh.
        assertEquals(Arrays.asList(first.getInteger("orderItemId")), shadowOf(activity).getNextStartedActivity().getIntegerArrayListExtra("ids"));
    }

    @Test
    public void deletesTheTickedRows() throws Exception {
        Activity activity = cart();
        // tv_right puts the screen into edit mode, where the order button becomes the delete
        // button.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("删除", text(activity, R.id.tv_add_order));
        activity.findViewById(R.id.tv_add_order).performClick();
        assertEquals("请选择产品！", ShadowToast.getTextOfLatestToast());

        row(activity, 1, R.id.rlCb).performClick();
        activity.findViewById(R.id.tv_add_order).performClick();

        // Deletion is asynchronous, so the test waits for the success toast before reading the
        // backend cart, which must then hold only glass-2.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(second), rule.backend.checkout.carts.get(PHONE));
        assertEquals("合计商品费用：￥0", text(activity, R.id.tv_add_cart));
        // The list reloads after the deletion and settles on the one remaining row.
        refreshed(activity.findViewById(R.id.rv), 1);
    }

    @Test
    public void checksOutTheTickedRows() throws Exception {
        Activity activity = cart();
        activity.findViewById(R.id.tv_add_order).performClick();
        assertEquals("请选择产品！", ShadowToast.getTextOfLatestToast());

        row(activity, 1, R.id.rlCb).performClick();
        activity.findViewById(R.id.tv_add_order).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bom", next.getStringExtra("type"));
        // The intent carries type "bom" and only the ticked ids, and the cart finishes itself once
        // it hands over.
        assertEquals(Arrays.asList(first.getInteger("orderItemId")), next.getIntegerArrayListExtra("ids"));
        assertTrue(activity.isFinishing());
    }
}
