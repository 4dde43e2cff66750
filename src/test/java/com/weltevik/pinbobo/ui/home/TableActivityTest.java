package com.weltevik.pinbobo.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TableActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void tableShowsPricesByFactoryAndOpensFactory() throws Exception {
        TableActivity activity = Robolectric.buildActivity(TableActivity.class).setup().get();
        ListView left = activity.findViewById(R.id.left_container_listview);
        BackendRule.waitFor(() -> left.getAdapter().getCount() == 3);

        ViewGroup header = activity.findViewById(R.id.right_title_container);
        assertEquals(2, header.getChildCount());
        assertEquals("南京金陵玻璃厂", text(header.getChildAt(1), R.id.tv_1));
        View row = left.getAdapter().getView(1, null, left);
        assertEquals("2", text(row, R.id.tv_table_content_item_left));
        assertEquals("8mm白玻", text(row, R.id.tv_table_content_item_left3));
        ListView right = activity.findViewById(R.id.right_container_listview);
        ViewGroup cells = (ViewGroup) right.getAdapter().getView(1, null, right);
        assertEquals("¥88/m²", text(cells.getChildAt(1), R.id.tv1));
        assertEquals("4天", text(cells.getChildAt(1), R.id.tv2));

        cells.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FactoryOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("factory-nj", next.getStringExtra("id"));
        header.getChildAt(0).performClick();
        assertEquals("factory-sh", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void chartPagesByIndex() throws Exception {
        HorizontalChartActivity activity = Robolectric.buildActivity(HorizontalChartActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = activity.findViewById(R.id.rv);
        activity.onRefresh(activity.findViewById(R.id.refreshLayout));
        BackendRule.waitFor(() -> rv.getAdapter().getItemCount() == 3 && activity.page == 1);
        activity.onLoadMore(activity.findViewById(R.id.refreshLayout));
        BackendRule.waitFor(() -> activity.page == 2);
        assertEquals(3, rv.getAdapter().getItemCount());
    }
}
