package com.weltevik.pinbobo.widget.tablayout;

import androidx.viewpager.widget.ViewPager;

import com.weltevik.pinbobo.widget.vslidingTab.TabLayout;

/**
 * Joins a ViewPager to the tab strip above it: the strip shows the adapter's page titles, a tap on
 * a tab shows its page, and a swipe moves the selection.
 */
public class ViewPager1Delegate {
    public static final Companion Companion = new Companion();

    private final ViewPager viewPager;
    private final TabLayout tabLayout;

    public ViewPager1Delegate(ViewPager viewPager, TabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        tabLayout.setupWithViewPager(viewPager);
    }

    public static final class Companion {
        private Companion() {
        }

        public ViewPager1Delegate install(ViewPager viewPager, TabLayout tabLayout) {
            return new ViewPager1Delegate(viewPager, tabLayout);
        }
    }
}
