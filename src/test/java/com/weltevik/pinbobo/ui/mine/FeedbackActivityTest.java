/*
 * Checks the feedback screen, with a phone number prefilled in setup. A typed message and a chosen
 * type are sent to the backend, after which a success toast shows and the screen finishes. With no
 * message, a toast stops the send.
 */
package com.weltevik.pinbobo.ui.mine;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    FeedbackActivity activity;

    @Before
    public void open() {
        rule.signIn("13900000001");
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000001");
    }

    @Test
    public void sendsFeedbackOfTheChosenType() throws Exception {
        ((EditText) activity.findViewById(R.id.et_content)).setText("送货慢");
        // Choosing rb_2 sends feedBackType 5.
        activity.findViewById(R.id.rb_2).performClick();
        activity.findViewById(R.id.btn).performClick();

        // The screen finishes after the submit completes, so waiting on it lets the asserts see
        // the stored record.
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, rule.backend.mine.feedback.get(0).getIntValue("feedBackType"));
        assertEquals("送货慢", rule.backend.mine.feedback.get(0).getString("content"));
    }

    @Test
    public void asksForContentFirst() {
        activity.findViewById(R.id.rb_1).performClick();
        activity.findViewById(R.id.btn).performClick();

        // The content check fires even with a type chosen, and nothing is sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.backend.mine.feedback.isEmpty());
    }
}
