/*
 * Runs WXEntryActivity on the Intent that WeChat returns after a login request, against the
 * backend kept by BackendRule. A new account goes to BindPhoneActivity with its code, and a bound
 * one is logged in with its token stored. A cancel or a failed token request ends with a toast and
 * no next screen.
 */
package com.weltevik.pinbobo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.login.BindPhoneActivity;
import com.weltevik.pinbobo.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void newAccountIsSentToBindPhoneWithItsCode() throws Exception {
        // WeChat.login wraps a SendAuth.Resp with code "wx-new" and state "none"; unlike in the
        // bound case, no phone is put under this code in wechatPhones.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, WeChat.login("wx-new")).setup().get();

        BackendRule.waitFor(activity::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-new", next.getStringExtra("code"));
    }

    @Test
    public void boundAccountLogsStraightIn() throws Exception {
        // Links this code to a phone in the backend's identity state, so that the code counts as
        // bound.
        rule.backend.identity.wechatPhones.put("wx-bound", "13800000001");
        // Cleared first, so that the later assertTrue shows the activity itself set the flag.
        AppApplication.isLogin = false;
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, WeChat.login("wx-bound")).setup().get();

        BackendRule.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppApplication.isLogin);
        assertEquals("Bearer", SPUtils.getInstance().getString("token_type"));
        assertFalse(SPUtils.getInstance().getString("access_token").isEmpty());
    }

    @Test
    public void cancelledLoginAsksForNoPhone() throws Exception {
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancel.state = "none";
        // A user cancel goes through WeChat.answer directly, because WeChat.login only builds the
        // authorized case.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, WeChat.answer(WXEntryActivity.class, cancel)).setup().get();

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No log under tag "veb" starts with URL_SEND_LOGIN, so no login request was logged.
        assertFalse(ShadowLog.getLogsForTag("veb").stream().anyMatch(log -> log.msg.startsWith("URL_SEND_LOGIN:")));
    }

    @Test
    public void aFailedLoginIsShownAndClosesTheScreen() throws Exception {
        // route stores this handler under the key "POST /connect/token", replacing any handler
        // already held under that key in the route table.
        rule.backend.route("POST", "/connect/token", request -> {
            throw new Backend.HttpError(502, "<html><body>502 Bad Gateway</body></html>");
        });
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, WeChat.login("wx-bound")).setup().get();

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The backend sends the HTML body as plain text; the toast carries only the text inside
        // its tags.
        assertEquals("502 Bad Gateway", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppApplication.isLogin);
    }
}
