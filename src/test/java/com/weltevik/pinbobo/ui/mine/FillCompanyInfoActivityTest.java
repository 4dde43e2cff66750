/*
 * Opens the store form from the mine tab of MainActivity on a rejected application seeded directly
 * into the backend. The tests check that resubmitting sends the seeded files back and that delete
 * icons follow which slots hold a saved file. rejected(count) builds the record, opens the form
 * through the tab's rl_auth row, and waits until the form shows the rejected status.
 */
package com.weltevik.pinbobo.ui.mine;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.mine.fragment.MineFragment;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FillCompanyInfoActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * The seeded record; the backend keeps this same object, so the tests read the resubmitted
     * values from it.
     */
    JSONObject store;

    /** Opens the store form from the mine tab on a rejected application that holds the files of the first count slots. */
    private FillCompanyInfoActivity rejected(int count) throws Exception {
        rule.signIn("13900000001");
        store = JSON.parseObject("{\"id\":\"8\",\"storeName\":\"旧门店\",\"storePersonInCharge\":\"李四\",\"contactNumber\":\"13800000004\","
                + "\"addressDetail\":\"长安街1号\",\"idCardNo\":\"11010519491231002X\",\"storeVerifyStatus\":2,\"storeVerifyStatusName\":\"审核未通过\","
                + "\"province\":{\"id\":110000,\"regionName\":\"北京市\"},\"city\":{\"id\":110100,\"regionName\":\"北京市\"},"
                + "\"area\":{\"id\":110101,\"regionName\":\"东城区\"},\"storeSetupFiles\":[]}");
        // File types in slot order. Entry i gets id "r"+i, fileId "f"+i and a url ending in i.jpg,
        // so count 6 leaves out the last slot, type 4.
        int[] types = {0, 0, 0, 1, 2, 3, 4};
        for (int i = 0; i < count; i++) {
            store.getJSONArray("storeSetupFiles").add(JSON.parseObject("{\"id\":\"r" + i + "\",\"fileId\":\"f" + i + "\",\"fileType\":" + types[i]
                    + ",\"picFile\":{\"url\":\"http://files.example/" + i + ".jpg\"}}"));
        }
        // Filed under the signed-in number, so the form loads it.
        rule.backend.store.stores.put("13900000001", store);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        mine.requireView().findViewById(R.id.rl_auth).performClick();
        FillCompanyInfoActivity form = Robolectric.buildActivity(FillCompanyInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        Button status = form.findViewById(R.id.btn_login);
        // The form loads the record asynchronously, and its status label shows the rejected name
        // once loaded.
        waitFor(() -> "审核未通过".equals(status.getText().toString()));
        return form;
    }

    @Test
    public void rejectedStoreFormIsResubmittedWithItsFiles() throws Exception {
        FillCompanyInfoActivity form = rejected(7);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_commit).getVisibility());
        // The region text joins the seeded province, city and area names with spaces.
        assertEquals("北京市 北京市 东城区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("新门店");
        form.findViewById(R.id.btn_commit).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals("新门店", store.getString("storeName"));
        assertEquals(0, store.getIntValue("storeVerifyStatus"));
        JSONArray files = store.getJSONArray("storeSetupFiles");
        assertEquals(7, files.size());
        // Index 3 still holds fileId f3, the type 1 file, so the seeded files are sent back by
        // their ids.
        assertEquals("f3", files.getJSONObject(3).getString("fileId"));
    }

    @Test
    public void aSlotWithoutASavedFileShowsNoDeleteIcon() throws Exception {
        FillCompanyInfoActivity form = rejected(6);
        // With count 6, the type 3 slot has a file and shows its delete icon, while the type 4
        // slot has none and hides it.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_sf_two_del).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.iv_sf_three_del).getVisibility());
    }
}
