/*
 * Checks account cancellation. The setup walks from the personal info screen through the account
 * security screen to CancelActivity, building each activity from the intent the previous one
 * started. Submitting with the agreement ticked files a feedback record of type 99 carrying the
 * phone number, shows a confirmation dialog, and finishes the screen on confirm. Without the tick,
 * a toast blocks the request.
 */
package com.weltevik.pinbobo.ui.mine;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.widget.dialog.CustomDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CancelActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    CancelActivity activity;

    @Before
    public void open() {
        rule.signIn("13900000001");
        // Puts the user's name and phone under "user" in SPUtils for the screens to read.
        SPUtils.getInstance().put("user", "{\"name\":\"王明\",\"phoneNumber\":\"13900000001\"}");
        // 账号 → 账户与安全 → 账户注销
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Both screens use rl_user_manager as the row that leads on to the next one.
        info.findViewById(R.id.rl_user_manager).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        AccountCancelActivity security = Robolectric.buildActivity(AccountCancelActivity.class, next).setup().get();
        security.findViewById(R.id.rl_user_manager).performClick();
        next = shadowOf(security).getNextStartedActivity();
        activity = Robolectric.buildActivity(CancelActivity.class, next).setup().get();
    }

    @Test
    public void requestsCancellationOfTheAccount() throws Exception {
        activity.findViewById(R.id.cb).performClick();
        activity.findViewById(R.id.btn_login).performClick();

        // The dialog appears only after the backend accepts, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您已提交注销账户申请，\n工作人员会尽快进行审核，\n请留意审核信息，谢谢！",
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The cancellation travels as feedback of type 99 with the user's phone number.
        assertEquals(99, rule.backend.mine.feedback.get(0).getIntValue("feedBackType"));
        assertEquals("13900000001", rule.backend.mine.feedback.get(0).getString("phoneNo"));
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void needsTheAgreementTicked() {
        activity.findViewById(R.id.btn_login).performClick();

        // The check runs before any request is made, so no feedback is recorded.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.backend.mine.feedback.isEmpty());
    }
}
