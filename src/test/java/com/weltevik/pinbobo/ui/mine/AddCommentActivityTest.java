package com.weltevik.pinbobo.ui.mine;

import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.ui.order.OrdersTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddCommentActivityTest extends OrdersTabTest {

    @Test
    public void commentAReceivedOrder() throws Exception {
        JSONObject order = order("M100", 0, null);
        comment(order);
        JSONObject comment = rule.backend.mine.comments.get(PHONE).get(0);
        assertEquals(order.getIntValue("id"), comment.getIntValue("referenceId"));
        assertEquals(4, comment.getIntValue("qualityScore"));
        assertEquals("很好", comment.getString("content"));
        JSONObject picture = rule.backend.store.files.get(rule.backend.store.files.keySet().iterator().next());
        assertEquals("glass.jpg", picture.getString("name"));
        assertEquals(picture.getString("url"), comment.getJSONArray("files").getString(0));
        assertEquals(219, order.getIntValue("orderStatus"));
    }
}
