/*
 * Opens the factory screen, FactoryOrderActivity, in two ways. With a factory id, the details load
 * from the test backend; with no id, the screen shows the self-operated factory. Each test then
 * taps the picture and size order entries and checks where they lead.
 */
package com.weltevik.pinbobo.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FactoryOrderActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static String text(FactoryOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void factoryShowsItsDetailsAndTakesPictureOrders() throws Exception {
        // The id extra names the factory to load; details arrive later, so the test waits for
        // tv_name to fill.
        FactoryOrderActivity activity = Robolectric.buildActivity(FactoryOrderActivity.class,
                new Intent().putExtra("id", "factory-sh")).setup().get();
        BackendRule.waitFor(() -> text(activity, R.id.tv_name).length() > 0);
        assertEquals("上海浦江玻璃厂", text(activity, R.id.tv_title));
        assertEquals("上海市黄浦区中山南路100号", text(activity, R.id.tv_address));
        assertEquals("全国", text(activity, R.id.tv_distribution));
        assertEquals("钢化、夹胶玻璃加工，日产3000平方米。", text(activity, R.id.tv_info));
        // The recycler is visible for this factory.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler).getVisibility());

        activity.findViewById(R.id.ll_pic_order).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicOrderActivity.class.getName(), next.getComponent().getClassName());
        // A picture order from a factory carries isFactory true and the factory id on to
        // PicOrderActivity.
        assertTrue(next.getBooleanExtra("isFactory", false));
        assertEquals("factory-sh", next.getStringExtra("factoryId"));
        // For this factory the size order entry shows a toast.
        activity.findViewById(R.id.ll_bom_order).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selfOperatedFactoryOrdersBySize() {
        // No id and no wait: the self-operated name is already set once the screen is created.
        FactoryOrderActivity activity = Robolectric.buildActivity(FactoryOrderActivity.class).setup().get();
        assertEquals("自营工厂", text(activity, R.id.tv_name));
        // Here the size order entry opens BomOrderActivity.
        activity.findViewById(R.id.ll_bom_order).performClick();
        assertEquals(BomOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
