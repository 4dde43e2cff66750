/*
 * Checks the price table screen and the horizontal chart screen against the backend's seeded home
 * data. In the table, products fill the left list, factories fill the header, and each right-hand
 * row holds one cell per factory; clicking a cell or a header opens FactoryOrderActivity with that
 * factory's id. One table test edits the seed before the activity is built so that a product has
 * no factory at all. The chart tests rebind a single row to imitate recycling, and call the
 * refresh and load-more callbacks directly to step through pages.
 */
package com.weltevik.pinbobo.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TableActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Reads the text of the TextView with the given id inside a row or header view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void tableShowsPricesByFactoryAndOpensFactory() throws Exception {
        TableActivity activity = Robolectric.buildActivity(TableActivity.class).setup().get();
        ListView left = activity.findViewById(R.id.left_container_listview);
        // The seed holds three products; the left list has three rows once loading is done.
        BackendRule.waitFor(() -> left.getAdapter().getCount() == 3);

        ViewGroup header = activity.findViewById(R.id.right_title_container);
        // Two factories give two header columns; column 1 is the Nanjing factory.
        assertEquals(2, header.getChildCount());
        assertEquals("南京金陵玻璃厂", text(header.getChildAt(1), R.id.tv_1));
        // Asking the adapter for position 1 with a null convertView builds a fresh row, without
        // needing the ListView to be laid out.
        View row = left.getAdapter().getView(1, null, left);
        assertEquals("2", text(row, R.id.tv_table_content_item_left));
        assertEquals("8mm白玻", text(row, R.id.tv_table_content_item_left3));
        ListView right = activity.findViewById(R.id.right_container_listview);
        ViewGroup cells = (ViewGroup) right.getAdapter().getView(1, null, right);
        // Cell 1 of row 1 is the Nanjing factory's offer for 8mm白玻: the price per square metre and
        // the delivery time in days.
        assertEquals("¥88/m²", text(cells.getChildAt(1), R.id.tv1));
        assertEquals("4天", text(cells.getChildAt(1), R.id.tv2));

        // A cell opens the factory of its column ("factory-nj"), and header 0 opens "factory-sh".
        cells.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FactoryOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("factory-nj", next.getStringExtra("id"));
        header.getChildAt(0).performClick();
        assertEquals("factory-sh", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void tableShowsEveryRowWhenTheFirstProductHasNoFactory() throws Exception {
        // Each factory loses its delivery entry for sku-10-5. The seed must be changed before the
        // activity is built, because the activity loads data during setup.
        for (Object factory : rule.backend.seed.getJSONObject("home").getJSONArray("factories")) {
            ((JSONObject) factory).getJSONObject("deliveries").remove("sku-10-5"); // no factory makes 5mm白玻 now
        }
        TableActivity activity = Robolectric.buildActivity(TableActivity.class).setup().get();
        // page reaching 1 marks the first load as done; the counts below are read only after it.
        BackendRule.waitFor(() -> activity.page == 1);

        ListView left = activity.findViewById(R.id.left_container_listview);
        // All three products stay in the list even though the first one has no factory.
        assertEquals(3, left.getAdapter().getCount());
        assertEquals("8mm白玻", text(left.getAdapter().getView(1, null, left), R.id.tv_table_content_item_left3));
        ListView right = activity.findViewById(R.id.right_container_listview);
        // Row 0 has no cells, while row 1 still has both, so the left and right lists stay aligned
        // row by row.
        assertEquals(0, ((ViewGroup) right.getAdapter().getView(0, null, right)).getChildCount());
        assertEquals(2, ((ViewGroup) right.getAdapter().getView(1, null, right)).getChildCount());
    }

    @Test
    public void chartLoadsOnOpenAndARecycledRowKeepsItsCells() throws Exception {
        HorizontalChartActivity activity = Robolectric.buildActivity(HorizontalChartActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = activity.findViewById(R.id.rv);
        BackendRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the pull-down animation runs with the clock
            return rv.getAdapter().getItemCount() == 3;
        });

        // One holder is created by hand and bound twice, standing in for a row that the
        // RecyclerView recycled.
        BaseViewHolder row = (BaseViewHolder) rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(row, 0);
        rv.getAdapter().bindViewHolder(row, 1); // the row scrolled out and back in as another item
        // After the second bind the row must still have 3 + 18 children, and its product text must
        // belong to item 1.
        assertEquals(3 + 18, ((ViewGroup) row.itemView).getChildCount());
        assertEquals("8mm白玻", ((TextView) row.getView(R.id.tv3)).getText().toString());
    }

    @Test
    public void chartPagesByIndex() throws Exception {
        HorizontalChartActivity activity = Robolectric.buildActivity(HorizontalChartActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = activity.findViewById(R.id.rv);
        // The refresh and load-more callbacks are called directly with the refresh layout, instead
        // of through a swipe gesture.
        activity.onRefresh(activity.findViewById(R.id.refreshLayout));
        BackendRule.waitFor(() -> rv.getAdapter().getItemCount() == 3 && activity.page == 1);
        activity.onLoadMore(activity.findViewById(R.id.refreshLayout));
        BackendRule.waitFor(() -> activity.page == 2);
        // After page 2 loads, the list still holds 3 items.
        assertEquals(3, rv.getAdapter().getItemCount());
    }
}
