/*
 * Maps pager positions 0 to 4 to new tab fragments. The pager asks getItem only for a position
 * whose fragment it does not yet hold, so each call builds a fresh one.
 */
package com.weltevik.pinbobo.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevik.pinbobo.ui.Inquiry.InquiryFragment;
import com.weltevik.pinbobo.ui.home.fragment.HomeFragment;
import com.weltevik.pinbobo.ui.mine.fragment.MineFragment;
import com.weltevik.pinbobo.ui.notepad.NotepadFragment;
import com.weltevik.pinbobo.ui.order.OrderFragment;

/**
 * The main screen's five tabs, in the order of the bottom bar: home, notes, inquiries, orders,
 * mine.
 */
public class MainFragementAdapter extends FragmentPagerAdapter {

    public MainFragementAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return NotepadFragment.newInstance();
            case 2:
                return InquiryFragment.newInstance();
            case 3:
                return OrderFragment.newInstance();
            // Position 4, and any other position not listed, gives the mine tab.
            default:
                return MineFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must match the five cases above; a larger count would add more mine tabs.
        return 5;
    }
}
