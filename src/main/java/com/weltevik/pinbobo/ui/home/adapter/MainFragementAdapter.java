package com.weltevik.pinbobo.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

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
        // A tab's fragment joins here when its screens are in the build.
        switch (position) {
            case 1:
                return NotepadFragment.newInstance();
            case 3:
                return OrderFragment.newInstance();
            default:
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return 5;
    }
}
