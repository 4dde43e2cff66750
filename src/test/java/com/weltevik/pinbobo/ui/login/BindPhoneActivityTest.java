/*
 * Covers binding a phone number to a new WeChat account. WXEntryActivity receives a login code,
 * finishes, and starts BindPhoneActivity. On that screen the user agrees, types the phone,
 * requests an SMS code and types it into the code input. The tests check that a correct code
 * records the binding under "wx-code" and opens MainActivity, that a failed code request is
 * reported while the phone step stays in use, and that a wrong code only shows a message.
 */
package com.weltevik.pinbobo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.widget.VerificationCodeInput;
import com.weltevik.pinbobo.wxapi.WXEntryActivity;
import com.weltevik.pinbobo.wxapi.WeChat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private static final String PHONE = "13800000002";

    @Rule
    public BackendRule rule = new BackendRule();

    /** WeChat answers for a new account; the phone is typed on the screen that follows. */
    private BindPhoneActivity askCode() throws Exception {
        // WeChat.login("wx-code") builds the intent carrying the login code. The entry activity
        // finishes once it has chosen the next screen, and that next screen is built from the very
        // intent it started.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, WeChat.login("wx-code")).setup().get();
        BackendRule.waitFor(entry::isFinishing);
        Intent bind = shadowOf(entry).getNextStartedActivity();
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        activity.findViewById(R.id.btn_login).performClick();
        // ll_code becoming visible marks the switch from the phone step to the SMS code step.
        BackendRule.waitFor(() -> activity.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        assertEquals("短信已发送至+86" + PHONE, ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
        return activity;
    }

    private static void type(BindPhoneActivity activity, String code) {
        VerificationCodeInput input = activity.findViewById(R.id.input);
        // Puts one character in each box of the code input, in order, so the input must have at
        // least code.length() boxes.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void bindingWithTheSmsCodeLogsIn() throws Exception {
        BindPhoneActivity activity = askCode();
        // lastCode reads back the code the backend sent to PHONE.
        type(activity, rule.backend.identity.lastCode(PHONE));

        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it.
        BackendRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, rule.backend.identity.wechatPhones.get("wx-code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedRequestForTheCodeIsShownAndTheScreenStaysUsable() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, WeChat.login("wx-code")).setup().get();
        BackendRule.waitFor(entry::isFinishing);
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        // A one-element array lets the route lambda see the answer the test swaps in later.
        String[] answer = {"服务维护中"};
        rule.backend.route("POST", "/connect/token", request -> {
            // A body starting with "<" is thrown as a raw 502 page; any other text is thrown
            // through HttpError.message with status 503.
            throw answer[0].startsWith("<") ? new Backend.HttpError(502, answer[0]) : Backend.HttpError.message(503, answer[0]);
        });

        activity.findViewById(R.id.btn_login).performClick();
        // Running the main looper lets the failure callback show its toast and close the dialog
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("服务维护中", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_phone).getVisibility());

        ShadowToast.reset();
        // The second round answers with an HTML page; only the presence of some toast is asserted,
        // not its wording.
        answer[0] = "<html><body>502 Bad Gateway</body></html>";
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_phone).getVisibility());
    }

    @Test
    public void wrongSmsCodeShowsTheMessage() throws Exception {
        BindPhoneActivity activity = askCode();
        // Picks a six-digit code that is certain to differ from the one that was sent.
        String wrong = rule.backend.identity.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        type(activity, wrong);

        BackendRule.waitFor(() -> "请输入正确的验证码!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.input).isEnabled());
        // A rejected code leaves the input usable and records no binding.
        assertTrue(rule.backend.identity.wechatPhones.isEmpty());
    }
}
