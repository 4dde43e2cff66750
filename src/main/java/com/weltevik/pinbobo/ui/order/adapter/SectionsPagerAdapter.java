/*
 * Supplies the six order tabs of a pager. The first five show order lists keyed by their tab
 * position, and the last shows the after-sale list. Fragments are cached per position, so each tab
 * gets one instance for the adapter's lifetime.
 */
package com.weltevik.pinbobo.ui.order.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevik.pinbobo.ui.order.OrderListFragment;
import com.weltevik.pinbobo.ui.order.SaleSerListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private static final String[] TAB_TITLES = new String[]{
            "全部", "待支付", "已付款", "待收货", "已完成", "售后"
    };
    /**
     * Position-to-fragment cache, filled on first request by getFragment.
     */
    private Map<Integer, Fragment> mFragments;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        mFragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {

        return getFragment(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Position must be 0..5, and getCount keeps the pager within the array.
        return TAB_TITLES[position];
    }


    public Fragment getFragment(int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            // Position 5 is the last title, the after-sale tab. Every other position passes its
            // own index, for example 1 for the second tab.
            if (position == 5) {
                fragment = SaleSerListFragment.newInstance();
                mFragments.put(position, fragment);
            } else {
                fragment = OrderListFragment.newInstance(position);
                mFragments.put(position, fragment);
            }

        }
        return fragment;
    }


    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
