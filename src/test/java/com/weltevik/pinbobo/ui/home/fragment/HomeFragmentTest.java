/*
 * Exercises the home fragment inside MainActivity against the seeded backend. It covers the
 * counters and banners, the chart banner, the location label, the region picker that filters the
 * chart, choosing the current location on the address screen, the permission gate in front of
 * customer chat, and the entry buttons that open other screens. home() builds MainActivity, keeps
 * its first fragment in the activity and fragment fields, and returns the fragment's view only
 * after the chart banner has data. The tests that need a position supply it through system
 * properties set by locate(), and clearLocation removes the coordinates after each test.
 */
package com.weltevik.pinbobo.ui.home.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.CustomBannerCharEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.home.AddressManagerActivity;
import com.weltevik.pinbobo.ui.home.BomOrderActivity;
import com.weltevik.pinbobo.ui.home.MessageListActivity;
import com.weltevik.pinbobo.ui.home.PicOrderActivity;
import com.weltevik.pinbobo.ui.home.TableActivity;
import com.weltevik.pinbobo.ui.order.CartActivity;
import com.weltevik.pinbobo.ui.order.QRCodeActivity;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * activity and fragment are set by home(); they are null until a test calls it.
     */
    MainActivity activity;
    Fragment fragment;

    @After
    public void clearLocation() {
        // System properties outlive a single test in the JVM, so the coordinates set by locate()
        // are removed here.
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
    }

    private View home() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = activity.getSupportFragmentManager().getFragments().get(0);
        View view = fragment.getView();
        // A non-empty chart banner is the sign that the home data request has completed.
        BackendRule.waitFor(() -> ((Banner) view.findViewById(R.id.chart_banner)).getRealCount() > 0);
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static CustomBannerCharEntity chartPage(View view, int position) {
        // getRealData indexes the banner's own data list, not the banner's looping page positions.
        return (CustomBannerCharEntity) ((Banner) view.findViewById(R.id.chart_banner)).getAdapter().getRealData(position);
    }

    private void locate() {
        // locate() supplies coordinates plus city, district and street; the location label
        // asserted later joins city, district and street.
        System.setProperty("location.latitude", "31.23");
        System.setProperty("location.longitude", "121.47");
        System.setProperty("location.city", "上海市");
        System.setProperty("location.district", "黄浦区");
        System.setProperty("location.street", "中山南路");
    }

    @Test
    public void dashboardShowsBackendDataAndLocationAndBannerOpensItsLink() throws Exception {
        rule.signIn("13900000001");
        // A single item in the cart is why tv_cart_num is expected to read "1".
        rule.backend.checkout.addToCart("13900000001", new JSONObject());
        locate();

        View view = home();
        // The counters, the cart count and the banner are filled by separate requests, so the test
        // waits for all three.
        BackendRule.waitFor(() -> text(view, R.id.tv1).length() > 0 && text(view, R.id.tv_cart_num).length() > 0
                && ((Banner) view.findViewById(R.id.banner)).getRealCount() > 0);

        assertEquals(2, ((Banner) view.findViewById(R.id.banner)).getRealCount());
        assertEquals(1, ((Banner) view.findViewById(R.id.top_line)).getRealCount());
        assertEquals("2", text(view, R.id.tv1));
        assertEquals("1", text(view, R.id.tv2));
        assertEquals("3", text(view, R.id.tv_msg_num));
        assertEquals("1", text(view, R.id.tv_cart_num));
        assertEquals(2, ((Banner) view.findViewById(R.id.chart_banner)).getRealCount());
        // The test does not fix the order of chart pages, so it picks the page named 钢化炉 wherever
        // it sits.
        CustomBannerCharEntity tempered = chartPage(view, chartPage(view, 0).name.equals("钢化炉") ? 0 : 1);
        assertEquals(3, tempered.list.size()); // the first product, then both products
        assertEquals(2, tempered.list.get(1).factoryList.size());
        assertEquals("上海市黄浦区中山南路", text(view, R.id.tv_loc));

        Banner banner = view.findViewById(R.id.banner);
        // Position 1 of the looping banner is its first real item. Passing false skips the
        // animation.
        banner.setCurrentItem(1, false); // the first banner
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The ViewPager2's inner RecyclerView is laid out by hand so that a view holder exists at
        // position 1 to be clicked.
        pages.layout(0, 0, 1080, 400);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The first banner's link is opened in WebViewActivity through the "url" extra.
        assertEquals("https://app.shop.example/activity/new-customer", next.getStringExtra("url"));
    }

    @Test
    public void pickedRegionFiltersChartOnNextRefresh() throws Exception {
        View view = home();
        // tv_add_condi opens the region picker as a popup window; child 2 of its content is the
        // list of regions.
        view.findViewById(R.id.tv_add_condi).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup picker = (ViewGroup) popup.getContentView();
        ListView regions = (ListView) picker.getChildAt(2);
        // Each click moves one level deeper, so three clicks at positions 2, 0 and 0 pick
        // province, city and district.
        regions.performItemClick(null, 2, 0); // 江苏省
        regions.performItemClick(null, 0, 0); // 南京市
        regions.performItemClick(null, 0, 0); // 玄武区
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // The label changes as soon as the pick is confirmed, but the chart still holds the
        // unfiltered two factories at that point.
        assertEquals("江苏省 南京市 玄武区", text(view, R.id.tv_add_condi));
        assertEquals(2, chartPage(view, 0).list.get(0).factoryList.size());

        ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
        BackendRule.waitFor(() -> chartPage(view, 0).list.get(0).factoryList.size() == 1);
        assertEquals("南京金陵玻璃厂", chartPage(view, 0).list.get(0).factoryList.get(0).factoryName);
    }

    @Test
    public void pickedRegionFiltersChartAtOnce() throws Exception {
        View view = home();
        view.findViewById(R.id.tv_add_condi).performClick();
        ViewGroup picker = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView regions = (ListView) picker.getChildAt(2);
        regions.performItemClick(null, 2, 0); // 江苏省
        regions.performItemClick(null, 0, 0); // 南京市
        regions.performItemClick(null, 0, 0); // 玄武区
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();

        // Without any refresh, the filtered chart arrives on its own after the pick is confirmed.
        BackendRule.waitFor(() -> chartPage(view, 0).list.get(0).factoryList.size() == 1);
        assertEquals("南京金陵玻璃厂", chartPage(view, 0).list.get(0).factoryList.get(0).factoryName);
        assertEquals("江苏省 南京市 玄武区", text(view, R.id.tv_add_condi));
    }

    @Test
    public void currentLocationChosenOnAddressScreenBecomesLabel() throws Exception {
        View view = home();
        locate();
        // tv_loc opens the address screen with showLoc set, and that intent is used to build the
        // screen below.
        view.findViewById(R.id.tv_loc).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("showLoc", false));

        AddressManagerActivity addresses = Robolectric.buildActivity(AddressManagerActivity.class, next).setup().get();
        // tv_dw is filled once the address screen has resolved the position set by locate().
        BackendRule.waitFor(() -> text(addresses.getWindow().getDecorView(), R.id.tv_dw).length() > 0);
        addresses.findViewById(R.id.rlDw).performClick();
        // Choosing the current location sets the home label to district plus street, without the
        // city that appears in the dashboard test.
        assertEquals("黄浦区中山南路", text(view, R.id.tv_loc));
    }

    @Test
    public void serviceOpensChatOnceStorageIsAllowed() throws Exception {
        View view = home();
        // The service icon asks for storage permission first: a denial shows a toast and starts
        // nothing, while a grant opens the chat activity.
        view.findViewById(R.id.iv_kefu).performClick();
        BackendRule.answerPermission(activity, false);
        assertEquals(activity.getString(R.string.mq_sdcard_no_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        view.findViewById(R.id.iv_kefu).performClick();
        BackendRule.answerPermission(activity, true);
        assertEquals(MQConversationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        View view = home();
        // ids and screens are parallel arrays, so the view at index i must open the screen at
        // index i.
        int[] ids = {R.id.fab, R.id.iv_zk, R.id.iv_msg, R.id.ll_bom_order, R.id.ll_pic_order, R.id.iv_qr};
        Class<?>[] screens = {CartActivity.class, TableActivity.class, MessageListActivity.class, BomOrderActivity.class,
                PicOrderActivity.class, QRCodeActivity.class};
        for (int i = 0; i < ids.length; i++) {
            view.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // This entry opens no screen and only shows the "敬请期待" toast.
        view.findViewById(R.id.ll_orc_order).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
