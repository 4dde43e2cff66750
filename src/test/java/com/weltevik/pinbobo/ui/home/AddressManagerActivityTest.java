package com.weltevik.pinbobo.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.UserAddressEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {
    static final String PHONE = "13900000001";
    @Rule
    public BackendRule rule = new BackendRule();
    List<JSONObject> addresses;

    @Before
    public void signIn() {
        rule.signIn(PHONE);
        addresses = rule.backend.checkout.addresses.computeIfAbsent(PHONE, p -> new java.util.ArrayList<>());
    }

    /** An address as the backend keeps it. */
    static JSONObject address(int id, String consignee, boolean isDefault) {
        JSONObject address = new JSONObject();
        address.put("id", id);
        address.put("addressName", "公司");
        address.put("consignee", consignee);
        address.put("cellPhoneNo", "13800000000");
        address.put("provinceId", 310000);
        address.put("cityId", 310100);
        address.put("areaId", 310101);
        address.put("addressDetail", "南京东路1号");
        address.put("isDefault", isDefault);
        address.put("fullAddressForShow", "上海市 上海市 黄浦区");
        address.put("fullDetailsAddressForShow", "上海市 上海市 黄浦区 南京东路1号");
        return address;
    }

    /** The list screen once its rows are shown. */
    static Activity list(Intent intent, int rows) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(AddressManagerActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == rows && layout(rv) == rows);
        return activity;
    }

    static int layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return view instanceof RecyclerView ? ((RecyclerView) view).getChildCount() : 0;
    }

    static View row(Activity activity, int position, int id) {
        return ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(position).findViewById(id);
    }

    @Test
    public void addsAnAddressAfterTheFormIsComplete() throws Exception {
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class).setup().get();

        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("地址名称不能为空!", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_name)).setText("公司");
        ((EditText) activity.findViewById(R.id.et_consignee)).setText("张三");
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("省市信息不能为空!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_address).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup picker = popup.getContentView().findViewById(R.id.apvAddress);
        ListView regions = (ListView) picker.getChildAt(2);
        for (String name : new String[]{"上海市", "上海市", "黄浦区"}) {
            for (int i = 0; i < regions.getAdapter().getCount(); i++) {
                if (name.equals(regions.getAdapter().getItem(i))) {
                    regions.performItemClick(null, i, i);
                    break;
                }
            }
        }
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_address_detail)).setText("南京东路1号");
        ((EditText) activity.findViewById(R.id.et_cellphone)).setText("13800000000");
        ((Switch) activity.findViewById(R.id.sw)).setChecked(true);
        activity.findViewById(R.id.tv_save).performClick();

        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = addresses.get(0);
        assertEquals("张三", saved.getString("consignee"));
        assertEquals(310101, saved.getIntValue("areaId"));
        assertEquals("上海市 上海市 黄浦区", saved.getString("fullAddressForShow"));
        assertEquals("上海市 上海市 黄浦区 南京东路1号", saved.getString("fullDetailsAddressForShow"));
        assertTrue(saved.getBooleanValue("isDefault"));
    }

    @Test
    public void listShowsAddressesAndARowOpensItsEditor() throws Exception {
        addresses.add(address(7, "张三", false));
        Activity activity = list(new Intent(), 1);
        assertEquals("张三", ((TextView) row(activity, 0, R.id.tv_name)).getText().toString());
        assertEquals("上海市 上海市 黄浦区 南京东路1号", ((TextView) row(activity, 0, R.id.tv_address_detail)).getText().toString());

        row(activity, 0, R.id.rl_root).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        EditAddressActivity editor = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        assertEquals("上海市 上海市 黄浦区", ((TextView) editor.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_consignee)).setText("李四");
        editor.findViewById(R.id.tv_save).performClick();

        waitFor(editor::isFinishing);
        assertEquals(1, addresses.size());
        assertEquals("李四", addresses.get(0).getString("consignee"));
        assertEquals(310101, addresses.get(0).getIntValue("areaId"));
    }

    @Test
    public void radioMakesAnAddressTheOnlyDefault() throws Exception {
        addresses.add(address(7, "张三", true));
        addresses.add(address(8, "李四", false));
        Activity activity = list(new Intent(), 2);

        row(activity, 1, R.id.rb).performClick();

        waitFor(() -> addresses.get(1).getBooleanValue("isDefault"));
        assertFalse(addresses.get(0).getBooleanValue("isDefault"));
        waitFor(() -> layout(activity.findViewById(R.id.rv)) == 2 && !((RadioButton) row(activity, 0, R.id.rb)).isChecked());
        assertTrue(((RadioButton) row(activity, 1, R.id.rb)).isChecked());
    }

    @Test
    public void deletesAnAddressAfterConfirming() throws Exception {
        addresses.add(address(7, "张三", false));
        Activity activity = list(new Intent(), 1);

        row(activity, 0, R.id.tv_del).performClick();
        assertEquals("确认删除该数据吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        waitFor(addresses::isEmpty);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickingAnAddressReturnsIt() throws Exception {
        addresses.add(address(7, "张三", false));
        Activity activity = list(new Intent().putExtra("type", "selectAddr"), 1);

        row(activity, 0, R.id.rl_root).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
        UserAddressEntity.ItemsBean picked = (UserAddressEntity.ItemsBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(Integer.valueOf(7), picked.id);
    }
}
