/*
 * Gives typed access to activity_show_img_web, exposing the WebView with id tbs_content as a final
 * field. The static inflate and bind methods all resolve to ViewDataBinding calls keyed by
 * R.layout.activity_show_img_web and cast the result to this type. Overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent(). A subclass finds the WebView and
 * passes it to the protected constructor, which sets the field once.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

/**
 * Holds activity_show_img_web: the web view that shows the picture.
 */
public abstract class ActivityShowImgWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView tbsContent;

    /**
     * tbsContent is assigned only here, so the reference does not change after construction.
     */
    protected ActivityShowImgWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView tbsContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbsContent = tbsContent;
    }

    @NonNull
    public static ActivityShowImgWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and continues through the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShowImgWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShowImgWebBinding>inflateInternal(inflater, R.layout.activity_show_img_web, root, attachToRoot, component);
    }

    /**
     * Passes through the two-argument form with a null parent and attachToRoot false, so the
     * caller must add the root to a view hierarchy.
     */
    @NonNull
    public static ActivityShowImgWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShowImgWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShowImgWebBinding>inflateInternal(inflater, R.layout.activity_show_img_web, null, false, component);
    }

    @NonNull
    public static ActivityShowImgWebBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShowImgWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the base call looks up the binding by this same layout id.
        return (ActivityShowImgWebBinding)bind(component, view, R.layout.activity_show_img_web);
    }
}
