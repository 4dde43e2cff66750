/*
 * Holds the TabLayout and ViewPager of the fragment_notepad layout and offers static ways to
 * inflate it or bind an already inflated view. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. The twin calls inflateInternal or
 * the base bind with R.layout.fragment_notepad. The concrete binding returned fills tabs and
 * viewPager through the protected constructor.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.widget.vslidingTab.TabLayout;

public abstract class FragmentNotepadBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass passes 0 local fields, so nothing here is observed. The two views are assigned
     * once and never change.
     */
    protected FragmentNotepadBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentNotepadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotepadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root, while false only uses root for layout
        // params.
        return ViewDataBinding.<FragmentNotepadBinding>inflateInternal(inflater, R.layout.fragment_notepad, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNotepadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotepadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container.
        return ViewDataBinding.<FragmentNotepadBinding>inflateInternal(inflater, R.layout.fragment_notepad, null, false, component);
    }
    @NonNull
    public static FragmentNotepadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotepadBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_notepad layout.
        return (FragmentNotepadBinding)bind(component, view, R.layout.fragment_notepad);
    }
}
