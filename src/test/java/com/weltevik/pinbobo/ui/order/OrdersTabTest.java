package com.weltevik.pinbobo.ui.order;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.weltevik.pinbobo.Album;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.mine.AddCommentActivity;
import com.weltevik.pinbobo.widget.bottomnavigationbar.BottomNavigationBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backend, orders of the signed-in user and the orders tab, for the tests of the orders tab's screens. */
public abstract class OrdersTabTest {
    protected static final String PHONE = "13800000012";
    @Rule
    public BackendRule rule = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An order of the signed-in user as checkout keeps it, created the given milliseconds ago. */
    protected JSONObject order(String orderNo, long age, String inquiryId) {
        JSONObject order = JSON.parseObject("{'orderStatus':1,'payStatus':10,'factoryId':'','orderAmount':1000.0,"
                + "'needPaymentAmount':300.0,'productAmount':900.0,'shippingFee':50.0,'totalOtherFee':50.0,'downpaymentRatio':30,"
                + "'shipment':{'consignee':'张三','cellPhoneNo':'13900000000','addressDetail':'上海市黄浦区一号'},"
                + "'orderDetails':[{'orderItemName':'窗','orderItemFiles':[{'fileUrl':'http://files.example/1.jpg'}],"
                + "'orderBom':{'maxWidth':1200,'maxLength':800,'quantity':4,'area':3.84,'areaStr':'3.84','quotePrice':225,'bomTotalPrice':900,"
                + "'glassInterlayerTypeStr':'单层','bomSkuEx':{'productSkuName':'5mm','productSkuCategoryName':'钢化玻璃'},'bomCustomize':[]}}]}");
        order.put("id", rule.backend.nextId());
        order.put("orderNo", orderNo);
        order.put("creationTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - age)));
        order.getJSONArray("orderDetails").getJSONObject(0).put("orderItemId", rule.backend.nextId());
        order.getJSONArray("orderDetails").getJSONObject(0).put("inquiryId", inquiryId);
        rule.backend.checkout.orders.computeIfAbsent(PHONE, p -> new ArrayList<>()).add(order);
        return order;
    }

    /** Opens the main screen, taps the orders tab and shows the order tab at position. */
    protected OrderFragment ordersTab(int position) {
        rule.signIn(PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = activity.findViewById(R.id.nav_view);
        bar.getChildAt(3).performClick();
        idle();
        OrderFragment orders = (OrderFragment) activity.getSupportFragmentManager().getFragments().get(3);
        ((ViewPager) orders.getView().findViewById(R.id.view_pager)).setCurrentItem(position);
        idle();
        return orders;
    }

    /** The factory ships the order and the customer confirms its receipt on the orders tab. */
    protected void receive(String orderNo) throws InterruptedException {
        rule.backend.orders.ship(orderNo);
        RecyclerView rv = rows(list(ordersTab(0), 0));
        waitFor(() -> count(rv) >= 1);
        click(rv, 0, R.id.tv_two);
        confirmDialog();
        waitFor(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Comments on a received order from the orders tab's 去评价: 5, 4 and 3 stars, "很好" and a picture. */
    protected void comment(JSONObject order) throws Exception {
        order.put("orderStatus", 211);
        OrderFragment orders = ordersTab(4);
        RecyclerView rv = rows(list(orders, 4));
        waitFor(() -> count(rv) == 1);
        click(rv, 0, R.id.tv_one);
        Intent intent = shadowOf(orders.requireActivity()).getNextStartedActivity();
        AddCommentActivity activity = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
        ((RatingBar) activity.findViewById(R.id.ratingBar1)).setRating(5);
        ((RatingBar) activity.findViewById(R.id.ratingBar2)).setRating(4);
        ((RatingBar) activity.findViewById(R.id.ratingBar3)).setRating(3);
        ((EditText) activity.findViewById(R.id.et_content)).setText("很好");
        pick(activity.findViewById(R.id.rv), "glass.jpg");
        activity.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the clock run, so that the list's refresh animations end, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        BackendRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    protected static View list(OrderFragment orders, int position) {
        Fragment list = orders.sectionsPagerAdapter.getFragment(position);
        return list.getView();
    }

    protected static RecyclerView rows(View list) {
        return list.findViewById(R.id.rv);
    }

    /** The number of rows the list holds. */
    protected static int count(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    protected static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    protected static void click(RecyclerView rv, int row, int id) {
        rv.getChildAt(row).findViewById(id).performClick();
        idle();
    }

    /** Taps the add cell of a picture grid and picks the named photos in the album, compressed as the picker does. */
    protected void pick(RecyclerView grid, String... names) throws Exception {
        Thread.sleep(1000); // the picker ignores a second open within its double-click time, counted on the real clock
        grid.getChildAt(0).performClick();
        PictureSelectionConfig.listener.onResult(Album.photos(folder, names));
        idle();
    }

    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }
}
