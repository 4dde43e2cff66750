/*
 * Abstract binding for activity_main that exposes the layout's ViewPager and BottomNavigationBar
 * as final public fields, set once by the subclass constructor. Static inflate overloads without a
 * component read DataBindingUtil's default component and delegate to the deprecated versions.
 * Those inflate R.layout.activity_main through ViewDataBinding.inflateInternal. bind resolves an
 * existing root view the same way, by layout id.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.widget.bottomnavigationbar.BottomNavigationBar;

/**
 * Holds activity_main: the tab pager and the bottom navigation bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Non-null after construction; the subclass fills it from slot 2 of its mapped views,
     * R.id.nav_view.
     */
    @NonNull
    public final BottomNavigationBar navView;
    /**
     * Filled from slot 1 of the mapped views, R.id.nav_viewpager.
     */
    @NonNull
    public final ViewPager navViewpager;

    /**
     * The views arrive as navView then navViewpager, and the subclass must pass its casts in that
     * same order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationBar navView, ViewPager navViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navView = navView;
        this.navViewpager = navViewpager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
