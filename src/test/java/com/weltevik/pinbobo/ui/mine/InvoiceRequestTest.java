/*
 * Drives the invoice flow from the invoice management screen. The setup prepares a received order
 * and two invoice titles in BackendRule's backend, opens the request screen from InvoiceFragment,
 * and selects the order. The tests send a request with an address and a chosen title and then
 * delete it from the list, check that a missing title blocks the send, and check that checkboxes
 * in a scrolled, recycled table stay with their own orders. Helpers such as order, receive and
 * PHONE come from OrdersTabTest, and rows are read through Rows.
 */
package com.weltevik.pinbobo.ui.mine;

import static com.weltevik.pinbobo.ui.mine.Rows.row;
import static com.weltevik.pinbobo.ui.mine.Rows.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.ui.mine.fragment.InvoiceFragment;
import com.weltevik.pinbobo.ui.order.OrdersTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceRequestTest extends OrdersTabTest {
    /**
     * Handed to the backend as this account's request list, so requests it saves or deletes show
     * up here directly.
     */
    List<JSONObject> requests = new ArrayList<>();
    JSONObject order;
    InvoiceActivity invoices;
    /**
     * The InvoiceFragment's view, whose list shows the sent requests.
     */
    View page;
    AddInvoiceAskForActivity ask;

    /** An order of 1000 yuan received through the orders tab and two titles; opens 申请开票 from the 发票管理 tab. */
    @Before
    public void open() throws Exception {
        order = order("PB41", 0, null);
        receive("PB41");
        order.getJSONArray("orderDetails").add(JSON.parseObject("{\"orderBom\":{\"quantity\":2}}")); // a second item of 2 parts
        List<JSONObject> titles = new ArrayList<>();
        // Two titles: id 5, of invoiceType 2, for an organization, and id 6, of invoiceType 30,
        // for a person. The selector later lists only one of them, and the chosen one is id 6.
        titles.add(JSON.parseObject("{\"id\":5,\"invoiceType\":2,\"organizationName\":\"玻璃公司\"}"));
        titles.add(JSON.parseObject("{\"id\":6,\"invoiceType\":30,\"invoiceTitle\":\"王明\"}"));
        rule.backend.mine.invoices.put(PHONE, titles);
        rule.backend.mine.invoiceRequests.put(PHONE, requests);
        invoices = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // Scans the tab's fragments for InvoiceFragment; page is set only when one is found.
        for (Object fragment : invoices.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InvoiceFragment) {
                page = ((InvoiceFragment) fragment).requireView();
            }
        }
        // tv_invoice starts the request screen, which is built from that intent.
        page.findViewById(R.id.tv_invoice).performClick();
        ask = Robolectric.buildActivity(AddInvoiceAskForActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        View table = ask.findViewById(R.id.rv);
        // One order gives two rows, so row 0 is not an order row and row 1 is PB41; clicking it
        // selects the order.
        waitRunning(() -> Rows.count(table) == 2);
        row(table, 1).performClick();
    }

    @Test
    public void requestsAnInvoiceForAnOrderAndDeletesIt() throws Exception {
        View table = ask.findViewById(R.id.rv);
        assertEquals("PB41", ((TextView) row(table, 1).findViewById(R.id.tv2)).getText().toString());
        assertEquals("6", ((TextView) row(table, 1).findViewById(R.id.tv3)).getText().toString());
        // The finish time is shown cut to its first 16 characters.
        assertEquals(order.getString("doneTime").substring(0, 16), ((TextView) row(table, 1).findViewById(R.id.tv5)).getText().toString());
        assertEquals("（可开发票金额:￥1000.0）", ((TextView) ask.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("￥1000.0", ((TextView) ask.findViewById(R.id.tv_price)).getText().toString());

        ask.findViewById(R.id.tv_add).performClick();
        UserAddressEntity.ItemsBean address = new UserAddressEntity.ItemsBean();
        address.id = 3;
        address.consignee = "王明";
        address.cellPhoneNo = "13900000001";
        address.fullInfoForShow = "王明 13900000001 北京市东城区长安街1号";
        // Returns the address picker's answer with result code 200 and the chosen address under
        // "data".
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, 200, new Intent().putExtra("data", address));
        ask.findViewById(R.id.tv_ask_for).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        // SelectInvoiceActivity is built from the intent the screen started for a result, and its
        // answer is passed back below.
        SelectInvoiceActivity select = Robolectric.buildActivity(SelectInvoiceActivity.class, pick.intent).setup().get();
        View titles = select.findViewById(R.id.rv);
        // Only one of the two titles is listed; picking it shows 王明 and saves title id 6.
        waitRunning(() -> Rows.count(titles) == 1);
        row(titles, 0).findViewById(R.id.cl_root).performClick();
        shadowOf(ask).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("王明", ((TextView) ask.findViewById(R.id.tv_ask_for)).getText().toString());
        ((EditText) ask.findViewById(R.id.tv_mail)).setText("wangming@example.com");
        ((EditText) ask.findViewById(R.id.tv_phone)).setText("13900000001");
        ask.findViewById(R.id.btn_commit).performClick();

        // The screen finishes after the request is saved.
        waitRunning(ask::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The requested total equals the selected order's 1000.0.
        assertEquals(1000.0, requests.get(0).getDoubleValue("invoiceTotalMoney"), 0);
        assertEquals("6", requests.get(0).getString("cache_InvoiceId"));
        View list = page.findViewById(R.id.rv);
        // The invoice page's list picks up the saved request.
        waitRunning(() -> Rows.count(list) == 1);
        assertEquals("金额：￥1000.0", ((TextView) row(list, 0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("普通发票", ((TextView) row(list, 0).findViewById(R.id.tv_type)).getText().toString());

        // A long press asks for confirmation, and confirming deletes the request on the backend,
        // which empties both the list and the shared requests.
        row(list, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitRunning(() -> Rows.count(list) == 0);
        assertTrue(requests.isEmpty());
    }

    @Test
    public void asksForATitleBeforeSending() {
        ask.findViewById(R.id.tv_add).performClick();
        // Only an empty address is returned and no title is chosen, so the send stops at the title
        // check.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, 200,
                new Intent().putExtra("data", new UserAddressEntity.ItemsBean()));
        ask.findViewById(R.id.btn_commit).performClick();

        assertEquals("请选择抬头", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.isEmpty());
    }

    /** Twenty more orders of 10 yuan in a table that shows a few rows: scrolled rows show their own checks, a tap adds its order. */
    @Test
    public void scrolledRowsKeepTheirOwnChecks() throws Exception {
        // Adds 20 orders of 10 yuan each with status 211, so 21 orders plus the extra row make 22
        // rows.
        for (int i = 0; i < 20; i++) {
            JSONObject more = order("PB5" + i, 0, null);
            more.put("orderStatus", 211);
            more.put("orderAmount", 10.0);
        }
        page.findViewById(R.id.tv_invoice).performClick();
        // A fresh request screen lists all the orders. Its selection starts empty, so the earlier
        // screen's choice does not carry over.
        AddInvoiceAskForActivity many = Robolectric.buildActivity(AddInvoiceAskForActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        RecyclerView table = many.findViewById(R.id.rv);
        waitRunning(() -> Rows.count(table) == 22);
        // A table 300 pixels tall shows only a few rows, so scrolling reuses row views and would
        // expose a checkbox state left over from another row.
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 1080, 300);
        // Position 1 is PB41, so the total becomes 1000.0.
        table.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("￥1000.0", ((TextView) many.findViewById(R.id.tv_price)).getText().toString());

        // Scrolls 20 pixels at a time to the end, checking at each step that among the visible
        // order rows only position 1 is ticked.
        while (table.canScrollVertically(1)) {
            table.scrollBy(0, 20);
            for (int i = 0; i < table.getChildCount(); i++) {
                int position = table.getChildAdapterPosition(table.getChildAt(i));
                if (position > 0) {
                    assertEquals("row " + position, position == 1, ((CheckBox) table.getChildAt(i).findViewById(R.id.box)).isChecked());
                }
            }
        }
        // After scrolling, the last visible row is a 10-yuan order, so the total rises from 1000.0
        // to 1010.0.
        table.getChildAt(table.getChildCount() - 1).performClick();
        assertEquals("￥1010.0", ((TextView) many.findViewById(R.id.tv_price)).getText().toString());
    }
}
