/*
 * Hosts a tab strip bound to a pager whose child fragments come from `SectionsPagerAdapter`. It
 * treats the page at index 1 as the `NoteListFragment`. Events posted on the default EventBus are
 * compared by their string form, and they can switch to that page and refresh it. Registration
 * happens in `initData` and is undone in `onDestroyView`.
 */
package com.weltevik.pinbobo.ui.notepad;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.databinding.FragmentNotepadBinding;
import com.weltevik.pinbobo.ui.notepad.adapter.SectionsPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotepadFragment extends BaseFragment<FragmentNotepadBinding> {
    SectionsPagerAdapter sectionsPagerAdapter;

    public NotepadFragment() {
        // Required empty public constructor
    }

    public static NotepadFragment newInstance() {
        Bundle args = new Bundle();
        NotepadFragment fragment = new NotepadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        sectionsPagerAdapter = new SectionsPagerAdapter(requireActivity(), getChildFragmentManager());
        binding.viewPager.setAdapter(sectionsPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so they are not torn down
        // when the user swipes away.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.tabs.setTabTextColors(Color.parseColor("#FF666666"), Color.parseColor("#448EF6"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
        // Every posted event reaches this method, and its `toString()` picks the action.
        // "notepad_list" animates to page 1 and then refreshes it, while "refreshNotePadFragment"
        // refreshes without switching. When the adapter returns no fragment for index 1, both
        // cases skip the refresh.
        if (TextUtils.equals(o.toString(), "notepad_list")) {
            binding.viewPager.setCurrentItem(1, true);
            NoteListFragment fragment = (NoteListFragment) sectionsPagerAdapter.getFragment(1);
            if (fragment != null) {
                fragment.refresh();
            }
        } else if (TextUtils.equals(o.toString(), "refreshNotePadFragment")) {
            NoteListFragment fragment = (NoteListFragment) sectionsPagerAdapter.getFragment(1);
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_notepad;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View status_bar = view.findViewById(R.id.fake_status_bar);
        status_bar.setBackgroundColor(Color.parseColor("#cccccc"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the `register` call in `initData`, so events stop arriving once the view and
        // its binding are gone.
        EventBus.getDefault().unregister(this);
    }
}
