/*
 * Supplies the two pages of a tabbed pager, creating each page fragment on first request and
 * caching it in a map keyed by position. Repeated calls for a position return that same instance.
 * Titles come from a fixed two-entry array that matches the count of two.
 */
package com.weltevik.pinbobo.ui.mine.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevik.pinbobo.ui.mine.fragment.InvoiceFragment;
import com.weltevik.pinbobo.ui.mine.fragment.ReceiptsFragment;

import java.util.HashMap;
import java.util.Map;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;

    /**
     * Indexed directly by position with no bounds check, so it must hold as many entries as
     * getCount returns; asking for position 2 would throw.
     */
    private static final String[] TAB_TITLES = new String[]{ "发票管理", "抬头管理"};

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

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    /**
     * Looks up the cache first and creates the page only when absent. Position 1 gets a
     * ReceiptsFragment and every other position, including 0, gets an InvoiceFragment.
     */
    public Fragment getFragment(int position){
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            if (position == 1) {
                fragment = ReceiptsFragment.newInstance();
            } else {
                fragment = InvoiceFragment.newInstance();
            }
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
