/*
 * Opens the main screen as a signed-in user whose store is seeded in the fake backend, switches to
 * its fifth tab, and checks what the mine page shows and where its rows lead. The @Before method
 * runs before each test and leaves mine holding the MineFragment's view. tap() clicks a view
 * inside mine and returns the intent that the click queued. Tests assert on that intent or build
 * the started activity from it. SPUtils holds the cached user and token that logging out and the
 * phone screen read and change.
 */
package com.weltevik.pinbobo.ui.mine;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.login.LoginActivity;
import com.weltevik.pinbobo.ui.mine.fragment.MineFragment;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.weltevik.pinbobo.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();
    MainActivity main;
    View mine;

    /** Opens the main screen of a signed-in user on the mine tab. */
    @Before
    public void open() {
        rule.signIn("13900000001");
        // This store, with storeVerifyStatus 1, is what makes the header test expect 企业用户 and the
        // 企业认证信息 row.
        rule.backend.store.stores.put("13900000001", JSON.parseObject("{\"id\":\"1\",\"storeName\":\"玻璃门店\",\"storeVerifyStatus\":1}"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(4).performClick();
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = ((MineFragment) fragment).requireView();
            }
        }
    }

    private Intent tap(int id) {
        mine.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the queue, so each tap's intent can be
        // read once, and a later call sees only later starts.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void headerShowsTheUserAndTheStoreStatus() throws Exception {
        TextView type = mine.findViewById(R.id.tv_type);
        TextView name = mine.findViewById(R.id.tv_name);
        // The header fills after the user and store are loaded, so both fields are awaited
        // together.
        waitFor(() -> "企业用户".equals(type.getText().toString()) && "王明".equals(name.getText().toString()));
        assertEquals("企业认证信息", ((TextView) mine.findViewById(R.id.tv_lin)).getText().toString());
        // Loading also caches the user JSON in SPUtils under "user", holding the phone number.
        assertTrue(SPUtils.getInstance().getString("user").contains("13900000001"));
    }

    @Test
    public void logOutOpensLoginWithoutTheAccount() {
        assertEquals(LoginActivity.class.getName(), tap(R.id.tv_logout).getComponent().getClassName());
        // Logging out clears the login flag and the stored token, and finishes the main screen.
        assertFalse(AppApplication.isLogin);
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void agreementPagesOpenByTheirKeys() {
        int[] rows = {R.id.rl_about_us, R.id.rl_agreement, R.id.rl_privacy};
        String[][] pages = {{"关于我们", "AboutUs"}, {"用户协议", "UserAgreement"}, {"隐私政策", "PrivacyPolicy"}};
        // Each row is tapped in turn and its intent is consumed, so each check sees only its own
        // row's start.
        for (int i = 0; i < rows.length; i++) {
            Intent page = tap(rows[i]);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("title"));
            // The url extra holds a page key, not an address, and WebViewActivity receives it as
            // it is.
            assertEquals(pages[i][1], page.getStringExtra("url"));
        }
    }

    @Test
    public void versionShowsTheAppVersion() {
        // The version screen is built from the intent the row started; it shows the title and the
        // fixed version text.
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, tap(R.id.rl_version)).setup().get();
        assertEquals("版本信息", ((TextView) version.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("V1.0", ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void boundPhoneIsShownAndUnbindingIsNotOpenYet() throws Exception {
        // The cached profile is emptied first, so the number that appears cannot come from the
        // cache and must come from the signed-in account.
        SPUtils.getInstance().put("user", "");
        UnBindPhoneActivity phone = Robolectric.buildActivity(UnBindPhoneActivity.class, tap(R.id.tv_phone)).setup().get();
        EditText number = phone.findViewById(R.id.et_phone);
        waitFor(() -> "13900000001".equals(number.getText().toString()));
        // The bound number is shown but cannot be edited.
        assertFalse(number.isEnabled());

        phone.findViewById(R.id.btn_login).performClick();
        // Tapping the button only opens a dialog; nothing is unbound.
        assertEquals("正在开发，敬请期待", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
