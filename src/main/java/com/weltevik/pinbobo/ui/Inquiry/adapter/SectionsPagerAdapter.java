/*
 * Supplies the three tabs of a view pager. Titles come from a fixed array. Fragments are created
 * on first request and cached in a map keyed by position, so getItem returns the same instance for
 * a position on every later call.
 */
package com.weltevik.pinbobo.ui.Inquiry.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevik.pinbobo.ui.Inquiry.CommitInFragment;
import com.weltevik.pinbobo.ui.Inquiry.TBC2Fragment;
import com.weltevik.pinbobo.ui.Inquiry.TBCFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

  private static final String[] TAB_TITLES = new String[]{"已提交", "待确认", "待生成"};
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
   * Position 1 yields TBCFragment and position 2 yields TBC2Fragment. Any other position,
   * including 0, falls through to CommitInFragment. Each new fragment is stored, so a second call
   * for the same position returns the cached one.
   */
  public Fragment getFragment(int position) {
    Fragment fragment = mFragments.get(position);
    if (fragment == null) {
     if (position == 1) {
        fragment = TBCFragment.newInstance();
     } else if (position == 2) {
       fragment = TBC2Fragment.newInstance();
      }else{
       fragment = CommitInFragment.newInstance();
     }
      mFragments.put(position, fragment);
    }
    return fragment;
  }

  @Override
  public int getCount() {
    // Must equal the length of TAB_TITLES, because getPageTitle indexes that array directly and
    // would throw for any position past 2.
    return 3;
  }
}
