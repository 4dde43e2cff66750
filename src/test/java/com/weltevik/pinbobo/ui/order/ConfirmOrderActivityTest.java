/*
 * Robolectric tests of the order confirmation screen, fed either cart item ids (type "bom") or a
 * ConfirmOrderEntity already fetched for an inquiry (type "TBCOrder"). On the cart path the tests
 * wait for the backend to price the items, then check the totals, the shipping fee and the default
 * address. Buying needs an address; the tests supply one by running AddressManagerActivity and
 * passing its result back with receiveResult. A placed order is checked on the backend (stored
 * order, emptied cart) and through the intent that opens PayActivity.
 */
package com.weltevik.pinbobo.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.ConfirmOrderEntity;
import com.weltevik.pinbobo.ui.home.AddressManagerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static com.weltevik.pinbobo.ui.home.AddressManagerActivityTest.address;
import static com.weltevik.pinbobo.ui.order.CartActivityTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    static final String PHONE = "13900000001";
    @Rule
    public BackendRule rule = new BackendRule();
    ArrayList<Integer> ids = new ArrayList<>();

    @Before
    public void fillCart() {
        rule.signIn(PHONE);
        ids.add(rule.backend.checkout.addToCart(PHONE, item("glass-1", 20, 2, 60)).getInteger("orderItemId"));
        ids.add(rule.backend.checkout.addToCart(PHONE, item("glass-2", 30, 1, 80)).getInteger("orderItemId"));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The confirmation screen as the cart opens it, once the backend has priced the items. */
    Activity fromCart() throws InterruptedException {
        // Mirrors the intent CartActivity sends on checkout.
        Intent intent = new Intent().putExtra("type", "bom").putIntegerArrayListExtra("ids", ids);
        Activity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // The glass count is the sum of quantities, 2 + 1 = 3, and it appears only once the
        // confirm request has returned, so it marks the screen as loaded.
        waitFor(() -> text(activity, R.id.tv_num).equals("玻璃总数：3"));
        return activity;
    }

    @Test
    public void cartItemsArePricedWithShippingAndTheDefaultAddress() throws Exception {
        // This address is flagged as default, so the screen fills it in without a pick.
        rule.backend.checkout.addresses.put(PHONE, new ArrayList<>(Arrays.asList(address(7, "张三", true))));
        Activity activity = fromCart();

        assertEquals("张三", text(activity, R.id.tv_name));
        // Goods cost 120 + 80 = 200; adding the 50 shipping the backend returns gives 250.
        assertEquals("¥200.0", text(activity, R.id.tv_count_content));
        assertEquals("¥50.0", text(activity, R.id.tv_shipping_fee_content));
        assertEquals("¥250.0", text(activity, R.id.tv_fee_content));
        assertEquals("合计金额：¥250.0", text(activity, R.id.tv_add_cart));
        assertEquals("首付30%", text(activity, R.id.tv_payment_mode_content));
    }

    @Test
    public void placesTheOrderUnpaidAtThePickedAddressAndOpensTheCashier() throws Exception {
        // This address is not the default, so nothing is preset and the first buy is refused.
        rule.backend.checkout.addresses.put(PHONE, new ArrayList<>(Arrays.asList(address(7, "张三", false))));
        Activity activity = fromCart();
        activity.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_address).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Empties the started-activity queue so the later getNextStartedActivity returns the
        // cashier and not the address picker.
        shadowOf(activity).clearNextStartedActivities();
        Activity picker = Robolectric.buildActivity(AddressManagerActivity.class, pick).setup().get();
        waitFor(() -> com.weltevik.pinbobo.ui.home.AddressManagerActivityTest.layout(picker.findViewById(R.id.rv)) == 1);
        ((androidx.recyclerview.widget.RecyclerView) picker.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.rl_root).performClick();
        // Feeds the picker's result code and intent back into the confirmation screen as if the
        // picker had finished.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("上海市 上海市 黄浦区 南京东路1号", text(activity, R.id.tv_address));
        activity.findViewById(R.id.tv_buy).performClick();

        waitFor(() -> rule.backend.checkout.orders.containsKey(PHONE));
        JSONObject order = rule.backend.checkout.orders.get(PHONE).get(0);
        // The order is stored unpaid, with the full 250 as orderAmount and 30% of it, 75, as the
        // amount due now.
        assertEquals(10, order.getIntValue("payStatus"));
        assertEquals(250.0, order.getDoubleValue("orderAmount"), 0);
        assertEquals(75.0, order.getDoubleValue("needPaymentAmount"), 0);
        assertEquals("张三", order.getJSONObject("shipment").getString("consignee"));
        assertTrue(rule.backend.checkout.carts.get(PHONE).isEmpty());
        // The cashier opens only after the order call returns, so the test waits before reading
        // the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getString("orderNo"), pay.getStringExtra("outTradeNo"));
        // The cashier gets the order number and the 75 due now, not the 250 total.
        assertEquals(75.0, pay.getDoubleExtra("totalFee", 0), 0.001);
    }

    @Test
    public void buyingBeforeTheOrderIsConfirmedAsksToWait() throws Exception {
        rule.backend.checkout.addresses.put(PHONE, new ArrayList<>(Arrays.asList(address(7, "张三", false))));
        // one of the rows is no longer there: the order can't be confirmed
        ids.set(0, -1);
        // Built by hand instead of with fromCart, whose wait for a glass count of 3 would never be
        // met.
        Intent intent = new Intent().putExtra("type", "bom").putIntegerArrayListExtra("ids", ids);
        Activity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // Any toast shows that the confirm request has come back, here with an error.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        activity.findViewById(R.id.rl_address).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(AddressManagerActivity.class, pick).setup().get();
        waitFor(() -> com.weltevik.pinbobo.ui.home.AddressManagerActivityTest.layout(picker.findViewById(R.id.rv)) == 1);
        ((androidx.recyclerview.widget.RecyclerView) picker.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.rl_root).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        activity.findViewById(R.id.tv_buy).performClick();

        // Even with an address picked, buying is refused and no order reaches the backend.
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(!rule.backend.checkout.orders.containsKey(PHONE));
    }

    @Test
    public void inquiryOrderShowsItsItemsAndFetchesTheDefaultAddress() throws Exception {
        // Stores an order item outside the cart, as an inquiry supplies it.
        JSONObject inquiryItem = rule.backend.checkout.addOrderItem(PHONE, item("glass-3", 10, 4, 50));
        List<ConfirmOrderEntity> confirmed = new ArrayList<>();
        // Calls the confirm endpoint directly with the user's bearer token, the item id and the
        // inquiry id, and collects the parsed entity so it can travel as an intent extra.
        RxHttp.postJson("https://app.store.example/api/Order/publicOrder/ConfirmOrder")
                .addHeader("Authorization", "Bearer " + rule.backend.identity.tokenFor(PHONE))
                .add("itemIds", Arrays.asList(inquiryItem.getInteger("orderItemId")))
                .add("inquryId", "inquiry-1")
                .asClass(ConfirmOrderEntity.class)
                .subscribe(confirmed::add, Throwable::printStackTrace);
        waitFor(() -> confirmed.size() == 1);
        // No address exists yet, so the entity carries no default address; one is added only
        // afterwards.
        assertNull(confirmed.get(0).userDefaultAddress);
        rule.backend.checkout.addresses.put(PHONE, new ArrayList<>(Arrays.asList(address(7, "张三", true))));

        Intent intent = new Intent().putExtra("type", "TBCOrder").putExtra("inquryId", "inquiry-1").putExtra("confirmOrder", confirmed.get(0));
        Activity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // The counts come from the passed entity without a request: 4 pieces at 50 each make 200.
        assertEquals("玻璃总数：4", text(activity, R.id.tv_num));
        assertEquals("¥200.0", text(activity, R.id.tv_count_content));
        // The name appears only later, so the screen must fetch the default address itself rather
        // than take it from the entity.
        waitFor(() -> text(activity, R.id.tv_name).equals("张三"));
        activity.findViewById(R.id.tv_buy).performClick();

        waitFor(() -> rule.backend.checkout.orders.containsKey(PHONE));
        // The placed order keeps the inquiry id given in the intent.
        assertEquals("inquiry-1", rule.backend.checkout.orders.get(PHONE).get(0).getString("inquiryId"));
    }
}
