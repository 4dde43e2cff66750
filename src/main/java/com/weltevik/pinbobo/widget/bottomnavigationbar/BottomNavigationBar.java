/*
 * setEntities copies the entities and rebuilds one weighted child per entity: a vertical layout
 * with the icon as child 0 and the text as child 1. setCurrentPosition walks those children by
 * index and swaps each icon and text colour. It therefore relies on that child order and on
 * entities matching the children one to one.
 */
package com.weltevik.pinbobo.widget.bottomnavigationbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: one item (icon over text) for each entity. A tap selects the item
 * and tells the listener its position; setCurrentPosition only shows the selection.
 */
public class BottomNavigationBar extends LinearLayout {
    private final List<BottomNavigationEntity> entities = new ArrayList<>();
    private IBnbItemSelectListener listener;
    /**
     * Kept across setEntities, which reapplies it to the rebuilt items.
     */
    private int currentPosition;

    public interface IBnbItemSelectListener {
        void onBnbItemSelect(int position);
    }

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setEntities(List<BottomNavigationEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        // Old items are removed first, so the children and entities keep the same count and order.
        removeAllViews();
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            // 24dp in pixels, e.g. 72 on a density-3 screen.
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            item.addView(icon, new LayoutParams(size, size));
            TextView text = new TextView(getContext());
            text.setText(entities.get(i).text);
            text.setTextSize(12);
            item.addView(text);
            item.setOnClickListener(v -> {
                // The bar updates its own look before notifying, so the listener already sees the
                // new item selected.
                setCurrentPosition(position);
                if (listener != null) {
                    listener.onBnbItemSelect(position);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Reapplies the stored position to the new items; setCurrentPosition ignores it if it is
        // out of range for the new list.
        setCurrentPosition(currentPosition);
    }

    public void setBnbItemSelectListener(IBnbItemSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentPosition(int position) {
        // Out-of-range positions, including any position on an empty bar, change nothing.
        if (position < 0 || position >= entities.size()) {
            return;
        }
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout item = (LinearLayout) getChildAt(i);
            boolean selected = i == position;
            BottomNavigationEntity entity = entities.get(i);
            ((ImageView) item.getChildAt(0)).setImageResource(selected ? entity.selectIconRes : entity.unSelectIconRes);
            ((TextView) item.getChildAt(1)).setTextColor(Color.parseColor(selected ? "#448EF6" : "#FF666666"));
            item.setSelected(selected);
        }
    }
}
