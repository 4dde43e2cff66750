/*
 * Checks the message list and detail screens against the test backend's notifications for one
 * account. Opening the list marks every stored message read, while a row's unread mark stays shown
 * until that row is tapped. Opening a detail marks only its own message read. Rows exist as views
 * only after layout() has run a layout pass.
 */
package com.weltevik.pinbobo.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.NotificationEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void signIn() {
        rule.signIn("13900000001");
    }

    /**
     * The backend's notification list for the signed-in phone; the detail test checks it for null
     * before use.
     */
    private List<JSONObject> notifications() {
        return rule.backend.home.notifications.get("13900000001");
    }

    /**
     * Measures and lays out the window at exactly 1080 by 1920 pixels so the list binds its row
     * views, then returns how many there are.
     */
    static int layout(RecyclerView rv) {
        View root = rv.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return rv.getChildCount();
    }

    @Test
    public void listShowsMessagesMarksAllReadAndOpensOne() throws Exception {
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Three bound rows and every stored notification with state true must both hold before the
        // checks run.
        BackendRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the pull-down animation runs with the clock
            return layout(rv) == 3 && notifications().stream().allMatch(n -> n.getBooleanValue("state"));
        });

        TextView state = rv.getChildAt(0).findViewById(R.id.tvState);
        // Row 0's unread mark is still shown although the backend already has it read.
        assertTrue(state.isShown());
        assertEquals("五一发货安排", ((TextView) rv.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("2024-04-28 09:30", ((TextView) rv.getChildAt(0).findViewById(R.id.tvTime)).getText().toString());

        rv.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row is the message with id 3, passed as the id extra.
        assertEquals(3, next.getIntExtra("id", 0));
        // Layout again so row 0 is rebound before its mark is checked; by then the tap has hidden
        // it.
        layout(rv);
        assertFalse(rv.getChildAt(0).findViewById(R.id.tvState).isShown());
    }

    @Test
    public void detailShowsMessageAndMarksOnlyItRead() throws Exception {
        // The detail screen gets the message through the data extra and its id through id; the
        // content is shown straight from the item.
        NotificationEntity.ItemsBean item = new NotificationEntity.ItemsBean();
        item.id = 2;
        item.content = "南京金陵玻璃厂已入驻平台。";
        Intent intent = new Intent().putExtra("id", 2).putExtra("data", item);
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals("南京金陵玻璃厂已入驻平台。", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // Only the second stored notification becomes read; the first and third keep state false.
        BackendRule.waitFor(() -> notifications() != null && notifications().get(1).getBooleanValue("state"));
        assertFalse(notifications().get(0).getBooleanValue("state"));
        assertFalse(notifications().get(2).getBooleanValue("state"));
    }
}
