package com.weltevik.pinbobo.ui.home;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.order.ConfirmOrderActivity;
import com.weltevik.pinbobo.ui.other.LocalPicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BomOrderActivityTest {
    private static final String PHONE = "13900000001";

    @Rule
    public BackendRule rule = new BackendRule();

    private BomOrderActivity open() throws InterruptedException {
        rule.signIn(PHONE);
        BomOrderActivity activity = Robolectric.buildActivity(BomOrderActivity.class).setup().get();
        waitFor(() -> activity.mQuoteAllEntity != null);
        return activity;
    }

    /** Taps the item at a position of the list dialog that a header or customisation tap opened. */
    private static void pick(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(BomOrderActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.rv_hold)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Chooses 双层夹胶 (its first variety and model, 180 元/m²) and types one row's size and quantity. */
    private static void fillRow(BomOrderActivity activity, String width, String length, String quantity) {
        activity.findViewById(R.id.et_interlayer_types).performClick();
        pick(1);
        View row = row(activity, 0);
        ((EditText) row.findViewById(R.id.et_width)).setText(width);
        ((EditText) row.findViewById(R.id.et_length)).setText(length);
        ((EditText) row.findViewById(R.id.et_quantity)).setText(quantity);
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
        assertEquals("180.0 元/m²", text(activity, R.id.et_price));
        waitFor(() -> text(activity, R.id.tv_count).equals("￥180"));
        assertEquals("2", text(activity, R.id.tv_price));

        ((EditText) row(activity, 0).findViewById(R.id.et_length)).setText("1000");
        waitFor(() -> text(activity, R.id.tv_count).equals("￥360"));
        assertEquals("结算面积: 2.0 m²", text(row(activity, 0).findViewById(R.id.tvArea)));

        // a hole at 5 元 a piece, then the edging at 8 元 a metre instead (4 m of edge a piece)
        row(activity, 0).findViewById(R.id.tv_hold).performClick();
        waitFor(() -> text(activity, R.id.tv_count).equals("￥370"));
        RecyclerView customisations = row(activity, 0).findViewById(R.id.rvCustomizeCategories);
        customisations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll1).performClick();
        pick(1);
        waitFor(() -> text(activity, R.id.tv_count).equals("￥424"));
    }

    @Test
    public void addsRowsToTheCart() throws InterruptedException {
        BomOrderActivity activity = open();
        fillRow(activity, "1000", "500", "2");
        waitFor(() -> text(activity, R.id.tv_count).equals("￥180"));

        activity.findViewById(R.id.tv_add_cart).performClick();
        waitFor(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> cart = rule.backend.checkout.carts.get(PHONE);
        assertEquals(1, cart.size());
        assertEquals("glass-1", cart.get(0).getString("orderItemName"));
        assertEquals(90, cart.get(0).getIntValue("quotePrice"));
        assertEquals(180, cart.get(0).getIntValue("totalPrice"));
    }

    @Test
    public void ordersNowWithTheCreatedRows() throws InterruptedException {
        BomOrderActivity activity = open();
        fillRow(activity, "1000", "500", "2");
        waitFor(() -> text(activity, R.id.tv_count).equals("￥180"));

        activity.findViewById(R.id.tv_add_order).performClick();
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bom", next.getStringExtra("type"));
        int id = rule.backend.checkout.carts.get(PHONE).get(0).getIntValue("orderItemId");
        assertEquals(List.of(id), next.getIntegerArrayListExtra("ids"));
    }

    @Test
    public void incompleteRowIsNotAdded() throws InterruptedException {
        BomOrderActivity activity = open();
        View row = row(activity, 0);
        ((EditText) row.findViewById(R.id.et_width)).setText("1000");
        ((EditText) row.findViewById(R.id.et_length)).setText("500");
        ((EditText) row.findViewById(R.id.et_quantity)).setText("2");

        activity.findViewById(R.id.tv_add_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择完整数据才能添加哦！", ShadowToast.getTextOfLatestToast());
        assertNull(rule.backend.checkout.carts.get(PHONE));
    }

    @Test
    public void withoutTheCatalogueNoRowIsAdded() throws InterruptedException {
        rule.signIn(PHONE);
        rule.backend.stop();
        BomOrderActivity activity = Robolectric.buildActivity(BomOrderActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        activity.findViewById(R.id.tv_add).performClick();
        assertEquals("请先选择玻璃参数", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_hold)).getAdapter().getItemCount());
    }

    @Test
    public void varietyNeedsAGlassType() throws InterruptedException {
        BomOrderActivity activity = open();
        activity.findViewById(R.id.et_varieties).performClick();
        assertEquals("请先选择玻璃类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheLastRowIsRefused() throws InterruptedException {
        BomOrderActivity activity = open();
        row(activity, 0).findViewById(R.id.ll_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("数据不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_hold)).getAdapter().getItemCount());
    }

    @Test
    public void demoShowsTheSamplePicture() throws InterruptedException {
        BomOrderActivity activity = open();
        activity.findViewById(R.id.tv_demo).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        LocalPicActivity sample = Robolectric.buildActivity(LocalPicActivity.class, next).setup().get();
        assertEquals("示例图片", text(sample, R.id.tv_title));
    }
}
