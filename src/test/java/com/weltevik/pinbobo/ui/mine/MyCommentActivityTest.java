package com.weltevik.pinbobo.ui.mine;

import static com.weltevik.pinbobo.ui.mine.Rows.count;
import static com.weltevik.pinbobo.ui.mine.Rows.row;
import static com.weltevik.pinbobo.ui.mine.Rows.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void listsAndDeletesMyComments() throws Exception {
        rule.signIn("13900000001");
        SPUtils.getInstance().put("user", "{\"userName\":\"wangming\",\"phoneNumber\":\"13900000001\"}");
        List<JSONObject> comments = new ArrayList<>();
        comments.add(JSON.parseObject("{\"id\":\"c1\",\"content\":\"玻璃很好\",\"referenceId\":7,\"creationTime\":\"2024-05-01T10:20:30\","
                + "\"punctualityScore\":5,\"qualityScore\":4,\"deliveryScore\":3,\"files\":[]}"));
        rule.backend.mine.comments.put("13900000001", comments);
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        View list = activity.findViewById(R.id.rv);

        waitRunning(() -> count(list) == 1);
        View row = row(list, 0);
        assertEquals("玻璃很好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("7", ((TextView) row.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("2024-05-01 10:20", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("wangming", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.rab_quan)).getRating(), 0);

        row.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitRunning(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comments.isEmpty());
        waitRunning(() -> count(list) == 0);
    }
}
