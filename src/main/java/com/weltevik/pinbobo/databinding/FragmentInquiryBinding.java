/*
 * Exposes the tab strip, the two count labels and the pager of the fragment_inquiry layout as
 * public final fields. Static inflate and bind entry points all resolve to
 * R.layout.fragment_inquiry through ViewDataBinding. The subclass those calls return fills the
 * fields through the protected constructor.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.widget.vslidingTab.TabLayout;

/**
 * Declares no bindable variables, so the four fields are the whole surface. The TabLayout here is
 * the one in the app's vslidingTab package, not a library class.
 */
public abstract class FragmentInquiryBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView tvPayNum;
    @NonNull
    public final TextView tvReceiverNum;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Receives views a subclass has already located and only stores them. Callers never invoke it
     * directly, since it is protected and the class is abstract.
     */
    protected FragmentInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, TextView tvPayNum, TextView tvReceiverNum, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.tvPayNum = tvPayNum;
        this.tvReceiverNum = tvReceiverNum;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When root is non-null, it supplies layout
        // parameters for the inflated root even if attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInquiryBinding>inflateInternal(inflater, R.layout.fragment_inquiry, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build LayoutParams from
        // until the view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentInquiryBinding>inflateInternal(inflater, R.layout.fragment_inquiry, null, false, component);
    }
    @NonNull
    public static FragmentInquiryBinding bind(@NonNull View view) {
        // Expects the root view of an inflated fragment_inquiry tree. DataBindingUtil returns the
        // binding already tagged on that view if one exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInquiryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInquiryBinding)bind(component, view, R.layout.fragment_inquiry);
    }
}
