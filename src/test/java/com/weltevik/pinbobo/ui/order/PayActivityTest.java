/*
 * Robolectric tests of the cashier screen. openCashier signs in, stores one unpaid order
 * (payStatus 10, 75.0 due) for the phone, and builds PayActivity with the extras the confirmation
 * screen passes. The order field is the object the backend keeps, so each test reads what the
 * payment calls wrote, such as payRequest, straight from it.
 */
package com.weltevik.pinbobo.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.ui.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    static final String PHONE = "13900000001";
    @Rule
    public BackendRule rule = new BackendRule();
    /**
     * Starts empty and is filled in openCashier. The list put into the backend holds this
     * instance, so backend writes show up here.
     */
    JSONObject order = new JSONObject();
    PayActivity activity;

    /** The cashier as the confirmation screen opens it for an unpaid order. */
    @Before
    public void openCashier() {
        rule.signIn(PHONE);
        order.put("orderNo", "PB2026001");
        order.put("needPaymentAmount", 75.0);
        order.put("payStatus", 10);
        rule.backend.checkout.orders.put(PHONE, new ArrayList<>(Arrays.asList(order)));
        // outTradeNo and orderNo both carry the stored order's number, and totalFee matches its
        // 75.0 due.
        Intent intent = new Intent().putExtra("outTradeNo", "PB2026001").putExtra("orderNo", "PB2026001")
                .putExtra("body", "钢化玻璃").putExtra("subject", "钢化玻璃").putExtra("totalFee", 75.0);
        activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    @Test
    public void alipayWithoutItsAppShowsThePaymentFailedAndTheOrderStaysUnpaid() throws Exception {
        assertEquals("订单编号：PB2026001", ((TextView) activity.findViewById(R.id.tv_no)).getText().toString());
        // The Alipay row is chosen before paying. The result screen is started asynchronously, so
        // the test waits until a start is queued.
        activity.findViewById(R.id.rl_ali).performClick();
        activity.findViewById(R.id.tv_pay).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliPayResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(AliPayResultActivity.class, next).setup().get();
        assertEquals("付款失败", ((TextView) result.findViewById(R.id.tv)).getText().toString());
        assertEquals("订单编号：PB2026001", ((TextView) result.findViewById(R.id.tvNo)).getText().toString());
        // The payment request reached the backend, which kept its biz_content under payRequest,
        // yet payStatus is still 10.
        assertEquals(10, order.getIntValue("payStatus"));
        assertNotNull(order.getJSONObject("payRequest").getString("biz_content"));
    }

    @Test
    public void wechatGetsItsPaymentParametersAndTheOrderStaysUnpaid() throws Exception {
        // Without choosing Alipay, paying stores the order number in the application and yields a
        // payRequest whose package is Sign=WXPay, the fixed WeChat Pay value.
        activity.findViewById(R.id.tv_pay).performClick();

        waitFor(() -> order.containsKey("payRequest"));
        assertEquals("PB2026001", ((AppApplication) RuntimeEnvironment.getApplication()).getOrderNo());
        assertEquals("Sign=WXPay", order.getJSONObject("payRequest").getString("package"));
        assertEquals(10, order.getIntValue("payStatus"));
    }

    @Test
    public void leavingTheCashierAsksThenOpensTheOrders() {
        // Back shows a dialog titled 确定离开收银台? instead of leaving. Its confirm opens the main
        // screen with goActivity set to order.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定离开收银台?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        dialog.findViewById(R.id.tv_confirm).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("order", next.getStringExtra("goActivity"));
    }
}
