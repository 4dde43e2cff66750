/*
 * Drives a CommonDialog on a Robolectric activity: it sets the title and content and shows the
 * dialog, then checks that cancel only dismisses it, while confirm dismisses it and passes the
 * clicked view to the listener.
 */
package com.weltevik.pinbobo.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.weltevik.pinbobo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void showsTextsAndRunsListenerOnConfirmOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonDialog dialog = new CommonDialog(activity);
        // Collects each view the listener receives, so an empty list proves that cancel never
        // called it.
        List<View> clicks = new ArrayList<>();
        dialog.setOnclickListener(clicks::add);
        dialog.setTitle("提示");
        dialog.setContent("确定删除吗？");
        dialog.show();

        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定删除吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(clicks.isEmpty());

        // Shows the dismissed dialog again, so the same instance is checked on the confirm path.
        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The first recorded view is the confirm button itself.
        assertEquals(R.id.tv_confirm, clicks.get(0).getId());
    }
}
