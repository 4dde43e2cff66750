/*
 * Reuses OrdersTabTest's setup, its PHONE and its order and comment helpers to post a comment on
 * an order, then checks that MyCommentActivity lists the comment and deletes it. The cached user
 * supplies the row's name, and the backend's comment store supplies the expected time. The delete
 * passes through a confirm dialog, and then both the store and the list must be empty.
 */
package com.weltevik.pinbobo.ui.mine;

import static com.weltevik.pinbobo.ui.mine.Rows.row;
import static com.weltevik.pinbobo.ui.mine.Rows.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.order.OrdersTabTest;
import com.weltevik.pinbobo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest extends OrdersTabTest {

    @Test
    public void listsAndDeletesMyComments() throws Exception {
        // The row's author name is taken from this cached userName, not from the backend.
        SPUtils.getInstance().put("user", "{\"userName\":\"wangming\",\"phoneNumber\":\"" + PHONE + "\"}");
        JSONObject order = order("M100", 0, null);
        comment(order);
        // The stamp is read back from the backend, so the shown time is checked against what was
        // actually stored.
        String written = rule.backend.mine.comments.get(PHONE).get(0).getString("creationTime");
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv);

        waitRunning(() -> Rows.count(list) == 1);
        View row = row(list, 0);
        assertEquals("很好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(order.getString("id"), ((TextView) row.findViewById(R.id.tv_no)).getText().toString());
        // The row shows the stamp cut to the minute, its first 16 characters.
        assertEquals(written.substring(0, 16), ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("wangming", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The comment helper's rating shows as 4 stars; a delta of 0 demands an exact match.
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.rab_quan)).getRating(), 0);

        row.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitRunning(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's list is already empty when the toast shows; the row leaves the screen only
        // after the list reloads.
        assertTrue(rule.backend.mine.comments.get(PHONE).isEmpty());
        waitRunning(() -> Rows.count(list) == 0);
    }
}
