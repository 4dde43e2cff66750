/*
 * Abstract binding for activity_note_detail with no public view fields and no variables, so its
 * only job is to inflate or bind that layout. The convenience overloads fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that carry the component. Those call
 * ViewDataBinding.inflateInternal, or the inherited bind, with R.layout.activity_note_detail.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public abstract class ActivityNoteDetailBinding extends ViewDataBinding {

    /**
     * Receives the observed-field count from ActivityNoteDetailBindingImpl, which passes 0.
     */
    protected ActivityNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates the layout and builds its binding, so the inflated root
        // view is reached through getRoot().
        return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, null, false, component);
    }
    @NonNull
    public static ActivityNoteDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated root by the activity_note_detail layout id
        // and casts it.
        return (ActivityNoteDetailBinding)bind(component, view, R.layout.activity_note_detail);
    }
}
