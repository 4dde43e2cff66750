/*
 * Switches the fragmentContainer view between a picture-note fragment and a bom-note fragment.
 * initData shows a new PicNoteFragment. selectPicFragment and selectBomFragment each create their
 * fragment the first time and reuse that same instance on later switches. Every transaction goes
 * through the host activity's fragment manager and is committed allowing state loss.
 */
package com.weltevik.pinbobo.ui.notepad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.databinding.FragmentEditNoteBinding;

public class EditNoteFragment extends BaseFragment<FragmentEditNoteBinding> {


    Fragment picNoteFragment;
    Fragment bomNoteFragment;

    public static EditNoteFragment newInstance() {
        Bundle args = new Bundle();
        EditNoteFragment fragment = new EditNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_edit_note;
    }

    @Override
    public void initData() {
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        // Always creates a fresh instance, overwriting any earlier one, so selectPicFragment
        // reuses the fragment shown here.
        picNoteFragment = new PicNoteFragment();
        ft.replace(R.id.fragmentContainer, picNoteFragment);
        ft.commitAllowingStateLoss();
    }

    public void selectPicFragment() {
        // Lazily created once; the replace below then reattaches the same instance on each switch
        // back.
        if (picNoteFragment == null) {
            picNoteFragment = new PicNoteFragment();
        }
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, picNoteFragment);
        ft.commitAllowingStateLoss();
    }

    public void selectBomFragment() {
        if (bomNoteFragment == null) {
            bomNoteFragment = new BomNoteFragment();
        }
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, bomNoteFragment);
        ft.commitAllowingStateLoss();
    }
}
