/*
 * Builds a two-tab pager: position 1 gets a note-list fragment and any other position gets a
 * note-editing fragment. Each fragment is created on first request and cached in a map, so later
 * getItem calls for that position return the same instance. Titles are read from a fixed two-entry
 * array by position, so positions must stay below getCount's value of 2.
 */
package com.weltevik.pinbobo.ui.notepad.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevik.pinbobo.ui.notepad.EditNoteFragment;
import com.weltevik.pinbobo.ui.notepad.NoteListFragment;

import java.util.HashMap;
import java.util.Map;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TAB_TITLES = new String[]{"记事本", "我的记录"};
    private final Context mContext;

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
        return TAB_TITLES[position];
    }

    /**
     * 获取fragment
     */
    public Fragment getFragment(int position) {
        Fragment frag = mFragments.get(position);
        if (frag == null) {
            // Only position 1 is the list; 0 and any other position fall through to the editor.
            if (position == 1) {
                frag = NoteListFragment.newInstance();
            } else {
                frag = EditNoteFragment.newInstance();
            }
            mFragments.put(position, frag);
        }
        return frag;
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }
}
