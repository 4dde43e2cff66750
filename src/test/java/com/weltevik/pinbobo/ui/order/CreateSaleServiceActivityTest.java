/*
 * Robolectric tests of the after-sales request screen, reached through the order list that
 * OrdersTabTest sets up. Each test seeds an order, ships it and sets its status so its row appears
 * in tab 4. It then clicks tv_two on that row and builds CreateSaleServiceActivity from the intent
 * the list started. The tests cover the description, part and quantity rules, the stepper's edge
 * cases, and a submission that is stored with its picture and then listed in tab 5 of the same
 * fragment.
 */
package com.weltevik.pinbobo.ui.order;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateSaleServiceActivityTest extends OrdersTabTest {

    /** Opens after-sales from the 申请售后 button of a received order in the list. */
    OrderFragment orders;

    CreateSaleServiceActivity openAfterSales() throws Exception {
        // Seeds order S100 and opens after-sales for it.
        order("S100", 0, null);
        return openAfterSales("S100");
    }

    CreateSaleServiceActivity openAfterSales(String orderNo) throws Exception {
        rule.backend.orders.ship(orderNo);
        // Sets orderStatus on the first order stored for the phone number rather than on one found
        // by orderNo, so the order being opened must be the first one stored.
        rule.backend.checkout.orders.get(PHONE).get(0).put("orderStatus", 211);
        orders = ordersTab(4);
        RecyclerView rv = rows(list(orders, 4));
        // Waits until the tab lists exactly one order before clicking its tv_two button.
        waitFor(() -> count(rv) == 1);
        click(rv, 0, R.id.tv_two);
        // Takes the intent the list started and builds the after-sales screen from it.
        Intent intent = shadowOf(orders.requireActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(CreateSaleServiceActivity.class, intent).setup().get();
    }

    @Test
    public void applyForAfterSales() throws Exception {
        CreateSaleServiceActivity activity = openAfterSales();
        ((EditText) activity.findViewById(R.id.et_content)).setText("玻璃破损");
        RecyclerView parts = activity.findViewById(R.id.rv_select_p);
        parts.getChildAt(0).findViewById(R.id.check).performClick();
        // Five presses leave the quantity at 4, not 5.
        for (int i = 0; i < 5; i++) {
            parts.getChildAt(0).findViewById(R.id.iv_1_add).performClick();
        }
        assertEquals("4", ((TextView) parts.getChildAt(0).findViewById(R.id.tv_1_num)).getText().toString());
        // Attaches a picture through the upload list; the stored request refers to it by
        // pictureGuid, which is the key of the file the backend store kept.
        pick(activity.findViewById(R.id.rv_up), "broken.jpg");
        activity.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject service = rule.backend.orders.saleServices.get(PHONE).get(0);
        assertEquals("玻璃破损", service.getString("refundDescription"));
        // The backend holds the quantity as the string "4".
        assertEquals("4", service.getJSONArray("listSaleItemDto").getJSONObject(0).getString("quantity"));
        String picture = service.getJSONArray("refundPicture").getJSONObject(0).getString("pictureGuid");
        assertEquals("broken.jpg", rule.backend.store.files.get(Integer.valueOf(picture)).getString("name"));

        // the after-sales tab lists the request
        ((ViewPager) orders.getView().findViewById(R.id.view_pager)).setCurrentItem(5);
        RecyclerView requests = rows(list(orders, 5));
        // Waits for both the item count and a laid-out row before that row's views are read.
        waitFor(() -> count(requests) >= 1 && requests.getChildCount() >= 1);
        assertEquals("订单编号：S100", text(requests, 0, R.id.tv_no));
        assertEquals("备注信息：玻璃破损", text(requests, 0, R.id.tv));
        assertEquals("待处理", text(requests, 0, R.id.tv_state));
    }

    @Test
    public void stepperOnAClearedQuantityAndOnAPartWithoutData() throws Exception {
        JSONObject bare = new JSONObject(); // an item without part data, which the lists show as "-"
        bare.put("orderItemId", rule.backend.nextId());
        bare.put("orderItemName", "配件");
        bare.put("orderItemFiles", new JSONArray());
        // The bare item is appended to S100's orderDetails, so it becomes the second part row.
        order("S100", 0, null).getJSONArray("orderDetails").add(bare);
        CreateSaleServiceActivity activity = openAfterSales("S100");
        RecyclerView parts = activity.findViewById(R.id.rv_select_p);
        EditText first = parts.getChildAt(0).findViewById(R.id.tv_1_num);

        // An emptied quantity counts as 0: minus keeps it at 0, and plus makes it 1.
        first.setText("");
        parts.getChildAt(0).findViewById(R.id.iv_1_red).performClick();
        assertEquals("0", first.getText().toString());
        first.setText("");
        parts.getChildAt(0).findViewById(R.id.iv_1_add).performClick();
        assertEquals("1", first.getText().toString());

        // The part row without data shows "-", and its plus button leaves the quantity at 0.
        assertEquals("-", ((TextView) parts.getChildAt(1).findViewById(R.id.tv_info)).getText().toString());
        parts.getChildAt(1).findViewById(R.id.iv_1_add).performClick();
        assertEquals("0", ((TextView) parts.getChildAt(1).findViewById(R.id.tv_1_num)).getText().toString());
    }

    @Test
    public void afterSalesNeedsADescriptionAPartAndItsQuantity() throws Exception {
        CreateSaleServiceActivity activity = openAfterSales();
        // The checks run in a fixed order: description first, then a ticked part, then a quantity
        // above zero.
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_content)).setText("玻璃破损");
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("售后申请订单零件不能为空", ShadowToast.getTextOfLatestToast());
        RecyclerView parts = activity.findViewById(R.id.rv_select_p);
        // Ticking a part without raising its quantity leaves 0, which is refused.
        parts.getChildAt(0).findViewById(R.id.check).performClick();
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("售后申请订单零件数量不能为0", ShadowToast.getTextOfLatestToast());
    }
}
