/*
 * Robolectric tests of the orders tab's lists, built on the inherited helpers. order stores an
 * order for the signed-in phone in the backend, ordersTab opens the tab at a page, and waitFor
 * runs the main looper until the list's adapter holds the expected data, because rows arrive
 * asynchronously. Each test then taps a row control. It checks either the backend's JSON objects,
 * which the app's calls change in place, or the next started intent, which it builds into the
 * target screen.
 */
package com.weltevik.pinbobo.ui.order;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.PayOrderEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.widget.bottomnavigationbar.BottomNavigationBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest extends OrdersTabTest {

    @Test
    public void countersAndListsByStatus() throws Exception {
        // NO3 is shipped right after it is created, so of the three orders two await payment and
        // one awaits receipt, which is what the counters should read.
        rule.backend.orders.ship(order("NO3", 0, null).getString("orderNo"));
        order("NO2", 0, null);
        order("NO1", 0, null);
        OrderFragment orders = ordersTab(0);
        TextView payNum = orders.getView().findViewById(R.id.tv_pay_num);
        TextView receiverNum = orders.getView().findViewById(R.id.tv_receiver_num);
        waitFor(() -> "2".equals(payNum.getText().toString()) && "1".equals(receiverNum.getText().toString()));
        RecyclerView all = rows(list(orders, 0));
        waitFor(() -> count(all) == 3);
        // The order stored last, NO1, is expected as the first row. It shows the pay and cancel
        // buttons, the down-payment label and the 300.0 due, and a countdown because it is zero
        // milliseconds old.
        assertEquals("订单编号：NO1", text(all, 0, R.id.tv_no));
        assertEquals("待支付", text(all, 0, R.id.tv_state));
        assertEquals("立即付款", text(all, 0, R.id.tv_two));
        assertEquals("取消订单", text(all, 0, R.id.tv_one));
        assertEquals("首付比例：", text(all, 0, R.id.tv_ra_0));
        assertEquals("300.0", text(all, 0, R.id.tv_dp));
        assertTrue(text(all, 0, R.id.tvEndTime).startsWith("剩余"));

        ((ViewPager) orders.getView().findViewById(R.id.view_pager)).setCurrentItem(3);
        idle();
        RecyclerView shipped = rows(list(orders, 3));
        waitFor(() -> count(shipped) == 1);
        assertEquals("订单编号：NO3", text(shipped, 0, R.id.tv_no));
        assertEquals("确认收货", text(shipped, 0, R.id.tv_two));
    }

    @Test
    public void searchByNumber() throws Exception {
        order("A100", 0, null);
        order("B200", 0, null);
        OrderFragment orders = ordersTab(0);
        View list = list(orders, 0);
        // Both orders must be listed before typing, so the one-row result below comes from the
        // search and not from a half-loaded list.
        waitFor(() -> count(rows(list)) == 2);
        ((EditText) list.findViewById(R.id.et_search)).setText("B2");
        idle();
        waitFor(() -> count(rows(list)) == 1);
        assertEquals("订单编号：B200", text(rows(list), 0, R.id.tv_no));
    }

    @Test
    public void aSearchLoadsMoreOfItsOwnOrders() throws Exception {
        // Eleven B orders (B210 to B220) are stored first and ten A orders (A110 to A119) after
        // them, 21 in all. The unfiltered first page of 10 rows is therefore all A orders, newest
        // first.
        for (int i = 0; i < 11; i++) {
            order("B2" + (10 + i), 0, null);
        }
        for (int i = 0; i < 10; i++) {
            order("A1" + (10 + i), 0, null);
        }
        OrderFragment orders = ordersTab(0);
        View list = list(orders, 0);
        waitFor(() -> count(rows(list)) == 10);
        assertEquals("订单编号：A119", text(rows(list), 0, R.id.tv_no));
        ((EditText) list.findViewById(R.id.et_search)).setText("B2");
        idle();
        // The search's first page also has 10 rows, so the row count cannot show that it replaced
        // the unfiltered page. The test waits for B220 to be at the top of the adapter data
        // instead.
        waitFor(() -> "B220".equals(((PayOrderEntity.ItemsBean) ((BaseQuickAdapter<?, ?>) rows(list).getAdapter()).getData().get(0)).orderNo));

        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> count(rows(list)) > 10);
        idle();
        List<String> numbers = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) rows(list).getAdapter()).getData()) {
            numbers.add(((PayOrderEntity.ItemsBean) item).orderNo);
        }
        assertEquals(Arrays.asList("B220", "B219", "B218", "B217", "B216", "B215", "B214", "B213", "B212", "B211", "B210"), numbers);
    }

    @Test
    public void openDetailsById() throws Exception {
        order("D100", 0, null);
        OrderFragment orders = ordersTab(0);
        RecyclerView rv = rows(list(orders, 0));
        waitFor(() -> count(rv) >= 1);
        click(rv, 0, R.id.cl_root);
        Intent intent = shadowOf(orders.requireActivity()).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        // The detail screen is built from the intent the row's root tap started. The consignee
        // loads asynchronously, the amount is the order's 300.0 due, and the glass count is the
        // first item's quantity of 4.
        waitFor(() -> "张三".equals(name.getText().toString()));
        assertEquals("首付金额：¥300.0", ((TextView) detail.findViewById(R.id.tv_add_cart)).getText().toString());
        assertEquals("玻璃总数：4", ((TextView) detail.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("立即购买", ((TextView) detail.findViewById(R.id.tv_buy)).getText().toString());
    }

    @Test
    public void cancelAndDeleteAnUnpaidOrder() throws Exception {
        order("C100", 0, null);
        OrderFragment orders = ordersTab(0);
        RecyclerView rv = rows(list(orders, 0));
        waitFor(() -> count(rv) >= 1);
        // The first button of an unpaid row cancels it. After confirming, the order must be gone
        // from the backend's store for the phone, not merely marked.
        click(rv, 0, R.id.tv_one);
        confirmDialog();
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rule.backend.checkout.orders.get(PHONE).isEmpty());
    }

    @Test
    public void confirmReceiptOfAShippedOrder() throws Exception {
        JSONObject order = order("R100", 0, null);
        // receive ships R100 and confirms it from the tab. The backend changes the very object
        // that order returned, so the status 211 is read from it.
        receive("R100");
        assertEquals(211, order.getIntValue("orderStatus"));
    }

    @Test
    public void reInquireAnOrderLeftUnpaid() throws Exception {
        // The inquiry starts at statuses 4 and 2 and is stored as this same object, so the reset
        // to 1 and 1 caused by re-inquiring is read from it below.
        JSONObject inquiry = JSON.parseObject("{'id':'77','inquiryStatusEnum':4,'quoteStatusEnum':2}");
        List<JSONObject> inquiries = new ArrayList<>();
        inquiries.add(inquiry);
        rule.backend.inquiries.inquiries.put(PHONE, inquiries);
        // 25 * 3600 * 1000 = 90,000,000 ms makes the order 25 hours old and links it to inquiry
        // 77. It should then show as cancelled, with a second button that re-inquires.
        order("Q100", 25 * 3600 * 1000L, "77");
        OrderFragment orders = ordersTab(0);
        RecyclerView rv = rows(list(orders, 0));
        waitFor(() -> count(rv) >= 1);
        assertEquals("已取消", text(rv, 0, R.id.tv_state));
        click(rv, 0, R.id.tv_two);
        // This dialog's confirm has the id tvConfirm, not the tv_confirm that confirmDialog taps.
        // Confirming returns to the main screen with goActivity naming the inquiry screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null);
        assertEquals(1, inquiry.getIntValue("inquiryStatusEnum"));
        assertEquals(1, inquiry.getIntValue("quoteStatusEnum"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        Intent intent = shadowOf(orders.requireActivity()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("inquiryActivity", intent.getStringExtra("goActivity"));
    }

    @Test
    public void payFromTheList() throws Exception {
        order("P100", 0, null);
        // Page 1 lists unpaid orders. Its second button starts the cashier with the 300.0 due as
        // totalFee, shown there as ¥300.0.
        OrderFragment orders = ordersTab(1);
        RecyclerView rv = rows(list(orders, 1));
        waitFor(() -> count(rv) >= 1);
        click(rv, 0, R.id.tv_two);
        Intent intent = shadowOf(orders.requireActivity()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(300.0, intent.getDoubleExtra("totalFee", 0), 0);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("¥300.0", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void payAnOrderWhoseFirstItemHasNoPartData() throws Exception {
        // Removing orderBom from the stored object before the tab opens makes the list receive a
        // first item without part data. Paying must still pass the body 钢化玻璃 and the 300.0 due.
        order("P200", 0, null).getJSONArray("orderDetails").getJSONObject(0).remove("orderBom");
        OrderFragment orders = ordersTab(1);
        RecyclerView rv = rows(list(orders, 1));
        waitFor(() -> count(rv) >= 1);
        click(rv, 0, R.id.tv_two);
        Intent intent = shadowOf(orders.requireActivity()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("钢化玻璃", intent.getStringExtra("body"));
        assertEquals(300.0, intent.getDoubleExtra("totalFee", 0), 0);
    }

    @Test
    public void serviceOpensChatOnceStorageIsAllowed() {
        OrderFragment orders = ordersTab(0);
        MainActivity activity = (MainActivity) orders.requireActivity();
        // A refused storage permission shows the SDK's no-permission text and starts nothing. A
        // grant on the second tap opens the chat screen.
        orders.getView().findViewById(R.id.iv_kefu).performClick();
        BackendRule.answerPermission(activity, false);
        assertEquals(activity.getString(R.string.mq_sdcard_no_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        orders.getView().findViewById(R.id.iv_kefu).performClick();
        BackendRule.answerPermission(activity, true);
        assertEquals(MQConversationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
