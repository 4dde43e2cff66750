/*
 * Builds a horizontally scrolling row of equal-width text tabs from a ViewPager's adapter and
 * draws a line under the selected tab. setupWithViewPager stores the pager, subscribes to its page
 * changes and fills the strip. While a swipe runs, each scroll callback passes its position and
 * offset to onDraw, which slides the line toward the next tab. Once a page is selected, select
 * recolours the tabs and scrolls the chosen one toward the middle. A tap on a tab only asks the
 * pager to change page, so taps and swipes update the strip through the same callbacks.
 */
package com.weltevik.pinbobo.widget.vslidingTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A sliding tab strip for a ViewPager: one tab for each page title of its adapter, a line under
 * the selected tab that follows the swipe, and a tap on a tab shows that page.
 */
public class TabLayout extends HorizontalScrollView {
    /**
     * The scroll view's only child, with one TextView per adapter page in page order, so a child's
     * index equals its page index.
     */
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager viewPager;
    private int normalColor = Color.parseColor("#FF666666");
    private int selectedColor = Color.parseColor("#448EF6");
    private int selectedPosition;
    private float selectionOffset;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the strip to at least the view's width, so with few tabs the weighted tabs
        // fill the whole row.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; without this the indicator is never painted.
        setWillNotDraw(false);
        // Two density-independent pixels, truncated by the cast: at density 3.0 this gives 6 px.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the pair on screen and positionOffset is the
                // fraction (0 to 1) already moved toward the next one; onDraw interpolates between
                // them.
                selectedPosition = position;
                selectionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after the listener is added and reads the adapter once, so the pager needs its
        // adapter before this call; with none, the strip stays empty.
        populate();
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        updateTabColors();
    }

    private void populate() {
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            // Gives each click lambda its own page number.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Zero width with weight 1 splits the strip's width equally among all tabs.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Matches the colours and the line to the page the pager already shows.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selectedPosition = position;
        // Clears any leftover swipe fraction so the line sits exactly under the chosen tab until
        // the next scroll callback.
        selectionOffset = 0;
        updateTabColors();
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab. For example, a tab with left edge 600 and width 200 in a 1000 px
            // view gives 600 - (1000 - 200) / 2 = 200. The scroll view keeps the target within its
            // scroll range, so tabs near the edges stop short of the centre.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    private void updateTabColors() {
        // Colours follow the pager's current item, not selectedPosition. Before a pager is set,
        // tab 0 gets the selected colour.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == current ? selectedColor : normalColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when there are no tabs or the position is past the last one; nothing is drawn then.
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabStrip.getChildAt(selectedPosition + 1);
        // Example: with an offset of 0.25, tab 0 spanning 0–200 and tab 1 spanning 200–400, the
        // line runs from 50 to 250.
        if (next != null && selectionOffset > 0) {
            left += (next.getLeft() - left) * selectionOffset;
            right += (next.getRight() - right) * selectionOffset;
        }
        indicatorPaint.setColor(selectedColor);
        // Fills the bottom indicatorHeight pixels of the view, across the interpolated span.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
