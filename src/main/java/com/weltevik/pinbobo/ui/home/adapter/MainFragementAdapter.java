package com.weltevik.pinbobo.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevik.pinbobo.ui.Inquiry.InquiryFragment;
import com.weltevik.pinbobo.ui.home.fragment.HomeFragment;
import com.weltevik.pinbobo.ui.mine.fragment.MineFragment;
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
            case 2:
                return InquiryFragment.newInstance();
            case 3:
                return OrderFragment.newInstance();
            case 4:
                return MineFragment.newInstance();
            default:
                // A tab's fragment joins here when its screens are in the build.
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return 5;
    }
}
