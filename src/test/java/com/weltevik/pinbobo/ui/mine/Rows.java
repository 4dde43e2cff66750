package com.weltevik.pinbobo.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltevik.pinbobo.BackendRule;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Rows of the lists on the mine screens, as the user sees them. */
public class Rows {
    /** BackendRule.waitFor with the screen's clock running: pull-to-refresh starts after its animation. */
    public static void waitRunning(BooleanSupplier condition) throws InterruptedException {
        BackendRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    /** The number of items that a list shows (its empty view aside). */
    public static int count(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    /** The view of a row, after laying the list out as the screen does. */
    public static View row(View list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }
}
