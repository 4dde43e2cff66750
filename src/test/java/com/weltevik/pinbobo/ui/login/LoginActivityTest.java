/*
 * Drives LoginActivity through SMS login, a wrong code followed by a new account filling its
 * profile, a code that cannot be sent, phone validation, guest entry and the user agreement page.
 * askCode opens the code step for a phone, and type fills the code boxes one character each. click
 * performs a click and then runs the main looper, so toasts and posted work are done before the
 * next assert. Every helper works on the login field, which each test sets either directly or
 * through askCode.
 */
package com.weltevik.pinbobo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.login.fragment.FillInfoFragment;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.weltevik.pinbobo.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13900000001";
    @Rule
    public BackendRule rule = new BackendRule();
    /**
     * Set by askCode or directly by a test before any helper is used.
     */
    private LoginActivity login;

    @Test
    public void smsLoginWithTheSentCodeOpensMain() throws Exception {
        askCode(PHONE);
        // The "发送成功" toast and the tip naming the phone both come from the askCode call just
        // above.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("短信已发送至+86" + PHONE, ((TextView) login.findViewById(R.id.tv_tip)).getText().toString());

        type(rule.backend.identity.lastCode(PHONE));
        // A full correct code logs in, finishes the login screen, opens MainActivity, and stores
        // the token type and the user in SPUtils.
        BackendRule.waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppApplication.isLogin);
        assertEquals("Bearer", SPUtils.getInstance().getString("token_type"));
        assertTrue(SPUtils.getInstance().getString("user").contains("王明"));
    }

    @Test
    public void wrongCodeIsRefusedAndANewAccountCompletesItsProfile() throws Exception {
        String phone = "13800000002";
        askCode(phone);
        String code = rule.backend.identity.lastCode(phone);
        // Five digits are one short, so nothing is submitted and the input stays enabled.
        type(code.substring(0, 5));
        assertTrue(login.findViewById(R.id.input).isEnabled());

        // A complete but wrong code is refused without logging in.
        type(code.equals("000000") ? "111111" : "000000");
        BackendRule.waitFor(() -> "请输入正确的验证码!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.findViewById(R.id.input).isEnabled());
        assertFalse(AppApplication.isLogin);

        // The right code typed over the same boxes logs in. Because 13800000002 is a new account,
        // the profile step in FillInfoFragment follows.
        type(code);
        BackendRule.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof FillInfoFragment);
        assertTrue(AppApplication.isLogin);
    }

    @Test
    public void aCodeThatCannotBeSentIsSaidSo() throws Exception {
        askCode(PHONE);
        // The wildcard route makes every later send-code request fail with an HTML 502 page, which
        // the screen reports as "发送失败".
        rule.backend.route("GET", "/api/identity/account/sendLoginCode/*", request -> {
            throw new Backend.HttpError(502, "<html><body>502 Bad Gateway</body></html>");
        });
        click(R.id.tv_code);
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // ivBack returns to the phone step, and the agreement box is checked again before
        // btn_login.
        click(R.id.ivBack);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(R.id.btn_login);
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        // When sending fails from the phone step, the code input is never shown.
        assertNull(login.findViewById(R.id.input));
    }

    @Test
    public void phoneMistakesAreNamedAndNoCodeIsSent() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same opening step that askCode uses before the phone is typed.
        click(R.id.btn_code);
        click(R.id.btn_login);
        // The checks come in this order: agreement first, then an empty phone, then a ten-digit
        // number.
        assertEquals("请先阅读并同意用户协议与隐私政协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(R.id.btn_login);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("1390000000");
        click(R.id.btn_login);
        assertEquals("请输入正确手机号！", ShadowToast.getTextOfLatestToast());
        // An invalid number never reaches the backend, so no code is recorded for it.
        assertNull(rule.backend.identity.lastCode("1390000000"));
    }

    @Test
    public void guestEntersMainAfterAgreeing() {
        // isLogin is set to true beforehand, so the false read at the end shows that guest entry
        // clears it.
        AppApplication.isLogin = true;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(R.id.tv_next);
        assertEquals("请先阅读并同意用户协议与隐私政协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(R.id.tv_next);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(AppApplication.isLogin);
    }

    @Test
    public void agreementShowsTheBackendsText() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(R.id.tv_agreement);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The agreement HTML is loaded asynchronously into the WebView and must equal the first
        // seeded statement's content.
        BackendRule.waitFor(() -> shadowOf(page.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertEquals(rule.backend.seed.getJSONArray("statements").getJSONObject(0).getString("content"), html);
    }

    private void askCode(String phone) throws InterruptedException {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(R.id.btn_code);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(R.id.btn_login);
        // A non-null code input marks the code step; by then the backend must hold a code for the
        // phone.
        BackendRule.waitFor(() -> login.findViewById(R.id.input) != null);
        assertNotNull(rule.backend.identity.lastCode(phone));
    }

    /** Types the code into the boxes of the code input, one digit each. */
    private void type(String code) {
        ViewGroup input = login.findViewById(R.id.input);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // Runs the main looper so that work posted by the click, such as toasts, is done before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
