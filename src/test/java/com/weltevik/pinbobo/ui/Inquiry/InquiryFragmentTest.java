/*
 * Drives the main screen's inquiry tab against the rule's backend. Each test signs in one phone,
 * creates inquiries over HTTP and changes their state directly in the backend's store, by quoting
 * them or setting status or expiry. It then opens MainActivity, selects a page of the inquiry
 * pager and waits until that page has loaded and laid out the expected rows. Helpers read the rows
 * back, answer the confirmation dialog and take the activity the app starts next, so the checks
 * cover both screen text and what the backend holds. The activity that tab() builds is torn down
 * after each test.
 */
package com.weltevik.pinbobo.ui.Inquiry;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.databinding.ActivityBomDetailsBinding;
import com.weltevik.pinbobo.entity.ConfirmOrderEntity;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.home.adapter.ShowImgAdapter;
import com.weltevik.pinbobo.ui.order.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InquiryFragmentTest {
    /**
     * Every inquiry is created under this phone, and inquiry() looks up the backend's list for it.
     */
    static final String PHONE = "13900000001";
    @Rule
    public BackendRule rule = new BackendRule();

    ActivityController<MainActivity> main;

    @Before
    public void signIn() throws Exception {
        // Runs after the rule's before(), which has already cleared preferences and started the
        // backend.
        rule.signIn(PHONE);
    }

    @After
    public void close() {
        if (main != null) {
            // Only tests that called tab() set main.
            main.pause().stop().destroy();
        }
    }

    /** Submits a picture inquiry with so many pictures the way the picture order screen sends it; returns its id. */
    String submit(int pictures) throws Exception {
        JSONArray files = new JSONArray();
        for (int i = 0; i < pictures; i++) {
            JSONObject file = new JSONObject();
            file.put("fileUrl", "https://app.example/files/p" + i + ".png");
            files.add(file);
        }
        JSONObject body = new JSONObject();
        body.put("remark", "阳台窗");
        body.put("inquiryFiles", files);
        // Bypasses the app's client and calls the backend's URL directly with the same Bearer
        // token signIn stored.
        Request request = new Request.Builder().url(rule.backend.url() + "api/order/publicInquiry/create")
                .header("Authorization", "Bearer " + rule.backend.identity.tokenFor(PHONE))
                .post(RequestBody.create(body.toJSONString(), MediaType.get("application/json"))).build();
        // The create answer's whole body is taken as the new inquiry's id.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    static JSONObject row(String name, int width, int length, int quantity, int price) {
        JSONObject row = new JSONObject();
        row.put("orderItemName", name);
        // Every row shares these glass fields, and only name, size, quantity and price vary.
        row.put("glassInterlayerType", 30);
        row.put("productSkuCategoryName", "白玻");
        row.put("productSkuName", "5mm");
        row.put("maxWidth", width);
        row.put("maxLength", length);
        row.put("quantity", quantity);
        row.put("quotePrice", price);
        return row;
    }

    /** Quotes the inquiry with two rows: 2 × ￥120 and 3 × ￥90, 4.32 m² in all. */
    void quote(String id) {
        // 2 × 120 = 240 plus 3 × 90 = 270 gives 510. The area is 1.2 × 0.8 × 2 + 1.0 × 0.8 × 3 =
        // 1.92 + 2.4 = 4.32 m², and there are 5 pieces.
        rule.backend.inquiries.quote(id, Arrays.asList(row("客厅", 1200, 800, 2, 120), row("卧室", 1000, 800, 3, 90)));
    }

    JSONObject inquiry(String id) {
        // Searches the backend's live objects, so the put calls in the tests change what the app
        // will load.
        for (JSONObject inquiry : rule.backend.inquiries.inquiries.get(PHONE)) {
            if (inquiry.getString("id").equals(id)) {
                return inquiry;
            }
        }
        return null;
    }

    /** The inquiry tab of the main screen, selected as the user does, with the given page's rows shown. */
    InquiryFragment tab(int page, int rows) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(2).performClick();
        InquiryFragment tab = (InquiryFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InquiryFragment).findFirst().get();
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(page);
        // Both the adapter count and the laid-out child count must match, so rows can be read with
        // getChildAt right away.
        waitFor(() -> list(tab, page).getAdapter().getItemCount() == rows && layout(list(tab, page)) == rows);
        return tab;
    }

    static RecyclerView list(InquiryFragment tab, int page) {
        Fragment fragment = tab.sectionsPagerAdapter.getFragment(page);
        return fragment.getView().findViewById(R.id.rv);
    }

    static int rows(InquiryFragment tab, int page) {
        return ((BaseQuickAdapter<?, ?>) list(tab, page).getAdapter()).getData().size();
    }

    static int layout(RecyclerView rv) {
        View root = rv.getRootView();
        // Forces a full layout of the window at 1080 × 6000 px, so the RecyclerView creates a
        // child for each row that fits, and returns how many it made.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return rv.getChildCount();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void confirmDialog(String content) {
        assertEquals(content, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // Uses the latest dialog, so it must be called right after the click that opens it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** Waits for the order confirmation screen that the app opens for an inquiry and returns what it was handed. */
    ConfirmOrderEntity confirmation(android.app.Activity from, String id) throws Exception {
        // Polls because the app may start the next screen only after a backend answer.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TBCOrder", next.getStringExtra("type"));
        assertEquals(id, next.getStringExtra("inquryId"));
        return (ConfirmOrderEntity) next.getSerializableExtra("confirmOrder");
    }

    @Test
    public void submittedInquiryShowsUnderItsTabWithItsPictures() throws Exception {
        String id = submit(5);
        InquiryFragment tab = tab(0, 1);
        View row = list(tab, 0).getChildAt(0);
        assertEquals("询盘编号：" + inquiry(id).getString("inquiryNo"), text(row, R.id.tv_no));
        assertEquals("阳台窗", text(row, R.id.tv_mark));
        ShowImgAdapter pictures = (ShowImgAdapter) ((RecyclerView) row.findViewById(R.id.rv)).getAdapter();
        // The list row holds three of the five pictures, while the details screen below lists all
        // five.
        assertEquals(3, ((ShowImgEntity) pictures.getData().get(0)).urls.size());
        // The quoted-count badge stays hidden while nothing is quoted.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.tv_pay_num).getVisibility());

        row.findViewById(R.id.ly_root).performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        PicDetailsActivity details = Robolectric.buildActivity(PicDetailsActivity.class, next).setup().get();
        assertEquals(5, ((RecyclerView) details.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("询盘详情", text(details.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void quotedInquiryMovesToTheQuotesTabAndConfirmingOpensTheOrder() throws Exception {
        String id = submit(1);
        quote(id);
        InquiryFragment tab = tab(1, 1);
        // Once quoted, the inquiry leaves page 0, and the badge counts one quote.
        assertEquals(0, rows(tab, 0));
        assertEquals("1", text(tab.getView(), R.id.tv_pay_num));
        View row = list(tab, 1).getChildAt(0);
        // The quantities 2 + 3 give 5 pieces.
        assertEquals("5片", text(row, R.id.tvNum));
        assertEquals("￥510.0", text(row, R.id.tvPrice));
        assertEquals("￥50.0", text(row, R.id.tvFreight));
        // The order fee is the 510 price plus the 50 freight.
        assertEquals("￥560.0", text(row, R.id.tvOrderFee));
        // Lets the row's posted countdown update run before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("剩余23小时59分钟", text(row, R.id.tvEndTime));

        row.findViewById(R.id.tv_confirm).performClick();
        confirmDialog("确认信息即表示认可本次询盘的费用及工期，确认后请尽快在待支付订单中进行支付。");
        ConfirmOrderEntity order = confirmation(tab.requireActivity(), id);
        assertEquals(510, order.productAmount, 0);
        assertEquals(50, order.shippingFee, 0);
        assertEquals(2, order.products.size());
        // Confirming moves the inquiry to status 4, the status page 2 shows.
        assertEquals(4, inquiry(id).getIntValue("inquiryStatusEnum"));
        // The order item created for checkout carries the inquiry's id.
        assertEquals(id, rule.backend.checkout.orderItems.get(order.orderItemIdArray.get(0)).getString("inquiryId"));
    }

    @Test
    public void detailOfAQuoteShowsItsPriceTable() throws Exception {
        String id = submit(2);
        quote(id);
        // Sets confirmed status directly so the inquiry shows on page 2 without going through the
        // confirm flow.
        inquiry(id).put("inquiryStatusEnum", 4);
        InquiryFragment tab = tab(2, 1);
        list(tab, 2).getChildAt(0).findViewById(R.id.tv_detail).performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals("tbc2", next.getStringExtra("from"));
        BomDetailsActivity details = Robolectric.buildActivity(BomDetailsActivity.class, next).setup().get();
        RecyclerView table = details.findViewById(R.id.rv2);
        // Three children: the two quoted rows at 1 and 2, with the child at 0 ahead of them.
        assertEquals(3, layout(table));
        // The line totals are 2 × 120 = 240 and 3 × 90 = 270.
        assertEquals("￥240", text(table.getChildAt(1), R.id.tv6));
        assertEquals("￥270", text(table.getChildAt(2), R.id.tv6));
        assertEquals("玻璃总数：5", text(details.getWindow().getDecorView(), R.id.tvNum));

        details.findViewById(R.id.btnCommit).performClick();
        assertEquals(2, confirmation(details, id).products.size());
    }

    @Test
    public void aRowReusedForARowWithoutOtherFeeHidesTheFeeRemark() throws Exception {
        String id = submit(1);
        JSONObject fee = row("客厅", 1200, 800, 2, 120);
        fee.put("otherFee", 30);
        fee.put("otherFeeRemark", "加急");
        rule.backend.inquiries.quote(id, Arrays.asList(fee, row("卧室", 1000, 800, 3, 90)));
        inquiry(id).put("inquiryStatusEnum", 4);
        InquiryFragment tab = tab(2, 1);
        list(tab, 2).getChildAt(0).findViewById(R.id.tv_detail).performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        BomDetailsActivity details = Robolectric.buildActivity(BomDetailsActivity.class, next).setup().get();
        // Takes the list from the binding the table belongs to, which holds one child per quoted
        // row.
        RecyclerView rows = DataBindingUtil.<ActivityBomDetailsBinding>findBinding(details.findViewById(R.id.rv2)).rv;
        assertEquals(2, layout(rows));
        View first = rows.getChildAt(0);
        // Only the first row carries an other fee, so only it shows the fee remark.
        assertEquals("费用备注:  加急", text(first, R.id.tv4));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv4).getVisibility());
        // The first row's holder is bound to the second row, as when it is scrolled off and reused.
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(rows.getChildViewHolder(first), 1);
        // After the rebind to the fee-less row, both fee views must hide again instead of keeping
        // the first row's values.
        assertEquals(View.GONE, first.findViewById(R.id.tv3).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv4).getVisibility());
    }

    @Test
    public void aRowBoundAgainLaterShowsTheTimeLeftNow() throws Exception {
        String quoted = submit(1);
        quote(quoted);
        String confirmed = submit(1);
        quote(confirmed);
        inquiry(confirmed).put("inquiryStatusEnum", 4);
        InquiryFragment tab = tab(1, 1);
        // Advances the looper's clock 30 minutes, so the next bind must show 30 minutes less than
        // a fresh quote's 23 h 59 min.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("剩余23小时29分钟", text(rebind(list(tab, 1)), R.id.tvEndTime));

        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2 loads on selection, so this waits for its single confirmed row before advancing
        // the clock again.
        waitFor(() -> rows(tab, 2) == 1 && layout(list(tab, 2)) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("剩余23小时29分钟", text(rebind(list(tab, 2)), R.id.tvEndTime));
    }

    /** Binds the list's rows again, as when they scroll back into view; answers the first row. */
    static View rebind(RecyclerView rv) {
        // Forces every visible row through onBindViewHolder again with the current time.
        rv.getAdapter().notifyDataSetChanged();
        layout(rv);
        // Runs countdown updates that the bind posted before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.getChildAt(0);
    }

    @Test
    public void generatesTheOrderOfAConfirmedInquiry() throws Exception {
        String id = submit(1);
        quote(id);
        inquiry(id).put("inquiryStatusEnum", 4);
        InquiryFragment tab = tab(2, 1);
        assertEquals("1", text(tab.getView(), R.id.tv_receiver_num));
        View row = list(tab, 2).getChildAt(0);
        assertEquals("确认生成订单", text(row, R.id.tv_confirm));
        assertEquals(View.GONE, row.findViewById(R.id.tv_one).getVisibility());

        row.findViewById(R.id.tv_confirm).performClick();
        ConfirmOrderEntity order = confirmation(tab.requireActivity(), id);
        assertEquals(560, order.orderAmount, 0);
        // The order screen gets the same order item ids the backend stored on the inquiry.
        assertEquals(order.orderItemIdArray, inquiry(id).getJSONArray("orderItemIds").toJavaList(Integer.class));
    }

    @Test
    public void stopsAnInquiry() throws Exception {
        String id = submit(1);
        InquiryFragment tab = tab(0, 1);
        list(tab, 0).getChildAt(0).findViewById(R.id.tv_one).performClick();
        confirmDialog("停止询盘后本条记录将消失，是否确认取消?");
        // The toast appears only after the backend answers the stop request.
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads through the pull-to-refresh animation, which runs as the clock goes on.
        waitFor(() -> {
            // Each poll moves the clock 200 ms, so the refresh animation can finish and the reload
            // can empty the list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return rows(tab, 0) == 0;
        });
        // A stopped inquiry gets status 2 in the backend.
        assertEquals(2, inquiry(id).getIntValue("inquiryStatusEnum"));
    }

    @Test
    public void anExpiredQuoteCannotBeConfirmed() throws Exception {
        String id = submit(1);
        quote(id);
        // Sets the expiry one millisecond in the past, so the quote has already run out when the
        // tab loads.
        inquiry(id).put("expireAt", System.currentTimeMillis() - 1);
        InquiryFragment tab = tab(1, 1);
        View row = list(tab, 1).getChildAt(0);
        // Time already past shows as zero hours and minutes.
        assertEquals("剩余0小时0分钟", text(row, R.id.tvEndTime));
        row.findViewById(R.id.tv_confirm).performClick();
        confirmDialog("确认信息即表示认可本次询盘的费用及工期，确认后请尽快在待支付订单中进行支付。");
        waitFor(() -> "报价已过期".equals(ShadowToast.getTextOfLatestToast()));
        // No order screen opens, and the status stays 1 because the backend refused the confirm.
        assertNull(shadowOf(tab.requireActivity()).getNextStartedActivity());
        assertEquals(1, inquiry(id).getIntValue("inquiryStatusEnum"));
    }
}
