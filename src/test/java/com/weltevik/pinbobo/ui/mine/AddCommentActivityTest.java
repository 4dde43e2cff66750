/*
 * Exercises the comment screen for received orders through the helpers and the BackendRule
 * inherited from OrdersTabTest. One test comments through that base class's comment helper and
 * checks the stored comment, its uploaded picture and the order's new status. The other makes the
 * backend refuse the first submit and checks that the retry still carries exactly one picture.
 */
package com.weltevik.pinbobo.ui.mine;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.order.OrderFragment;
import com.weltevik.pinbobo.ui.order.OrdersTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCommentActivityTest extends OrdersTabTest {

    @Test
    public void commentAReceivedOrder() throws Exception {
        JSONObject order = order("M100", 0, null);
        comment(order);
        // The backend files comments by account; this is the first one.
        JSONObject comment = rule.backend.mine.comments.get(PHONE).get(0);
        assertEquals(order.getIntValue("id"), comment.getIntValue("referenceId"));
        assertEquals(4, comment.getIntValue("qualityScore"));
        assertEquals("很好", comment.getString("content"));
        JSONObject picture = rule.backend.store.files.get(rule.backend.store.files.keySet().iterator().next());
        assertEquals("glass.jpg", picture.getString("name"));
        assertEquals(picture.getString("url"), comment.getJSONArray("files").getString(0));
        // The order's status becomes 219 once the comment is saved.
        assertEquals(219, order.getIntValue("orderStatus"));
    }

    @Test
    public void aRefusedCommentIsSentAgainWithItsPicture() throws Exception {
        JSONObject order = order("M101", 0, null);
        // With status 211 the order shows as the single row below and its comment is accepted; 201
        // makes the backend refuse.
        order.put("orderStatus", 211);
        OrderFragment orders = ordersTab(4);
        RecyclerView rv = rows(list(orders, 4));
        waitFor(() -> count(rv) == 1);
        // tv_one on the only row starts AddCommentActivity, which is then built from that intent.
        click(rv, 0, R.id.tv_one);
        AddCommentActivity activity = Robolectric.buildActivity(AddCommentActivity.class,
                shadowOf(orders.requireActivity()).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("很好");
        pick(activity.findViewById(R.id.rv), "glass.jpg");
        order.put("orderStatus", 201); // the backend refuses the first submit
        activity.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("cannot be commented"));

        order.put("orderStatus", 211);
        activity.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject comment = rule.backend.mine.comments.get(PHONE).get(0);
        assertEquals(1, comment.getJSONArray("files").size());
        // The picture is uploaded on each of the two submits, so two files exist, yet the saved
        // comment refers to just one.
        assertEquals(2, rule.backend.store.files.size());
    }
}
